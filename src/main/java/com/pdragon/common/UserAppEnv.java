/*
 * Holds one lazily created instance; synchronized access hands every caller the same one.
 */
package com.pdragon.common;

/**
 * 应用环境，全局唯一，首次调用时创建。
 */
public class UserAppEnv {

	private static UserAppEnv appEnv;

	public static synchronized UserAppEnv getAppEnv() {
		if (appEnv == null) appEnv = new UserAppEnv();
		return appEnv;
	}
}
