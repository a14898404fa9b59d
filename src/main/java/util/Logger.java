/*
 * Wraps android.util.Log; the static switch silences only info messages, while warn and error
 * always reach the log.
 */
package util;

import android.util.Log;

/**
 * 统计SDK的日志。关闭后只保留warn和error日志。
 */
public class Logger {

	private static boolean enabled = true;

	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	public static void info(String tag, String msg) {
		if (enabled) Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}
}
