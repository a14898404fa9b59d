/*
 * Current wall-clock time in epoch milliseconds, from System.currentTimeMillis.
 */
package time;

public class TimeUtil {

	/**
	 * 当前时间，毫秒。
	 */
	public static long currentTime() {
		return System.currentTimeMillis();
	}
}
