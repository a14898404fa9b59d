/*
 * Holds a shared game id, assigned once when the class loads.
 */
package com.bz.updatedomestic.pluginloader;

/**
 * <p>描述:用于传递外部参数信息</p>
 */

public class ExtraParams {
    // 游戏id
    public static String gameId;
    static {
        // Field stays public and non-final, so callers can reassign it later.
        gameId="130423";
    }
}
