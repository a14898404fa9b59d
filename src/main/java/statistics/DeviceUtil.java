/*
 * Reads device and install facts for statistics reports. The package name, Android ID, locale and
 * time zone come from the platform. Two more values are kept in the NSStatistics_DeviceUtil
 * preferences: a generated device id and the version seen on first use. parseInt turns text into
 * an int with a fallback.
 */
package statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import report.DeviceInfoProvider;

/**
 * 设备与安装信息。
 */
class DeviceUtil {

	private static final String PREFS_NAME = "NSStatistics_DeviceUtil";
	private static final String DeviceIdKey = "Device_Id_Key";
	private static final String FirstInstallVersionKey = "First_Install_Version_Key";

	static String getPackageName(Context context) {
		return context.getPackageName();
	}

	static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * 设备id：首次使用时生成，之后从本地读取。
	 */
	static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String deviceId = prefs.getString(DeviceIdKey, null);
		// Only the first call generates a random UUID; apply writes it in the background, and
		// later calls read it back.
		if (deviceId == null) {
			deviceId = UUID.randomUUID().toString();
			prefs.edit().putString(DeviceIdKey, deviceId).apply();
		}
		return deviceId;
	}

	/**
	 * 首次安装时间，取不到时为0。
	 */
	static long getFirstInstallTime(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * 首次使用时的版本号，之后从本地读取。
	 */
	static String getFirstInstallVersion(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String version = prefs.getString(FirstInstallVersionKey, null);
		if (version == null) {
			// If the version is null, storing null removes the key, so the next call tries again.
			version = DeviceInfoProvider.getInstance(context).getAppVersion();
			prefs.edit().putString(FirstInstallVersionKey, version).apply();
		}
		return version;
	}

	static String getLanguage(Context context) {
		return Locale.getDefault().getLanguage();
	}

	static String getZone(Context context) {
		return TimeZone.getDefault().getID();
	}

	/**
	 * 当前时区相对UTC的小时数。
	 */
	static float getZoneOffset() {
		// Uses the offset at the current moment, so daylight saving counts. For example, 19800000
		// ms for UTC+5:30 gives 5.5.
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000f;
	}

	static int parseInt(String value, int defaultValue) {
		// Null or non-numeric text such as "12a" gives defaultValue; "42" gives 42.
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
