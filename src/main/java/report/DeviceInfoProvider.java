/*
 * Collects device and app facts for reports from android.os.Build, the telephony and connectivity
 * services and the package manager. One process-wide instance is created on the first getInstance
 * call and keeps that caller's application context; contexts passed in later calls are ignored.
 */
package report;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备信息：厂商、品牌、型号、系统版本、运营商，以及应用版本和联网状态。
 */
public class DeviceInfoProvider {

	private static DeviceInfoProvider instance;

	private final Context context;

	private DeviceInfoProvider(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized DeviceInfoProvider getInstance(Context context) {
		if (instance == null) instance = new DeviceInfoProvider(context);
		return instance;
	}

	/**
	 * Builds a new map on each call; the carrier is an empty string when no telephony service is
	 * available.
	 */
	public Map<String, String> getDeviceInfo() {
		Map<String, String> info = new HashMap<>();
		info.put("_mfr", Build.MANUFACTURER);
		info.put("_brand", Build.BRAND);
		info.put("_dev_model", Build.MODEL);
		info.put("_os_ver", Build.VERSION.RELEASE);
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		info.put("_carrier", telephony != null ? telephony.getNetworkOperatorName() : "");
		return info;
	}

	/**
	 * 应用的versionName，取不到时为null。
	 */
	public String getAppVersion() {
		// Returns null when the package manager does not know this package, so callers must handle
		// a missing version.
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * 当前网络类型名，如WIFI、MOBILE，无网络时为"none"。
	 */
	public String getNetworkType() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Either a missing connectivity service or no active network gives "none".
		NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
		return network != null ? network.getTypeName() : "none";
	}
}
