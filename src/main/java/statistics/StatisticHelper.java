/*
 * Provides the static entry point for statistics reporting. init stores the caller's UserInfo,
 * builds a shared base-parameter object, and wires EventStatManager with interval, time, parameter
 * and sender callbacks. It also wires UserStatManager with its own providers, version callbacks
 * and sender. Events flow from onEvent/onEventJson through buildCommonParams into
 * EventStatManager, whose sender posts them through postSyncV2; user properties flow from
 * setUserProperty/loadUserInfo into the static userProps and triggerType fields, which the user
 * callbacks consume and reset before posting through postSyncV1. All state is static, so init must
 * run first; event calls and flushUserInfo made earlier are logged and dropped.
 */
package statistics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import util.JsonUtil;
import util.Logger;
import util.RequestSender;
import util.VolleyQueue;

import com.pdragon.common.UserAppEnv;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;

import report.DeviceInfoProvider;
import report.EventStatManager;
import report.ReportConfig;
import report.UserStatManager;

import crypto.CryptoUtil;

import time.TimeUtil;

/**
 * 统计工具类，统计接口调用入口，提供原始接口和兼容原来的接口。
 */
public abstract class StatisticHelper {

	/**
	 * Log tag for every message here; logUserInfo appends a suffix to it so user-property logs can
	 * be filtered apart from event logs.
	 */
	private static final String TAG = "DBT-NDStatisticHelper";
	
	/**
	 * Key under which the last reported app version is kept in the private preferences file read
	 * by getSavedVersion and written by saveVersion.
	 */
	private static final String RequestVersionKey = "Request_Version_Key";

	/**
	 * Set once by init and read by the providers and senders each time they run, so they see the
	 * getter values current at that moment, not values copied at init.
	 */
	static UserInfo appInfo;
	
	/**
	 * Lazily set to false by isFirstRun; this class assigns it nowhere else.
	 */
	private static Boolean firstRun;
	
	// 事件上报是否已初始化
	private static boolean initialized = false;
	
	// 用户属性上报是否已初始化
	private static boolean userStatStarted;

	// 获取上传事件的时间间隔
	private static Integer reportInterval;

	// 用于保存版本信息
	private static SharedPreferences prefs;

	// 基本信息
	private static JSONObject baseParams;
	/**
	 * Replaced with the newest object on every user-property build.
	 */
	private static JSONObject userStatParams;
	/**
	 * Refreshed from UserStatManager each time setUserProperty runs.
	 */
	private static JSONObject extraInfo;

	// 用户属性参数
	private static int triggerType;
	/**
	 * Pending extra user properties: the next user build merges them in and then nulls this field,
	 * so each set is sent once.
	 */
	private static JSONObject userProps = new JSONObject();
	private static Boolean newApi;


	/**
	 * Sets the field to null rather than to an empty object; the user builder checks for null
	 * before merging.
	 */
	private static void clearUserProps() {
		userProps = null;
	}

	/**
	 * Zero is the trigger type flushUserInfo passes, and the value left after each user request
	 * has read its trigger type.
	 */
	private static void resetTriggerType() {
		triggerType = 0;
	}

	/**
	 * 获取保存的版本号
	 */
	private static String getSavedVersion(Context context) {
		// The preferences handle is created lazily here and in saveVersion, whichever runs first.
		if(prefs == null) prefs = context.getSharedPreferences("NSStatistics_StatisticHelper", Context.MODE_PRIVATE);
		// Returns null when no version has been saved yet, which isVersionChanged reports as
		// trigger type 1.
		return prefs.getString(RequestVersionKey, null);
	}

	/**
	 * 初始化统计数据上报sdk，请在入口由主线程调用此方法，
	 * 需要先初始化statistics, 才能调用其他任何的接口
	 *
	 */
	public static void init(Context context, UserInfo userInfo) {
		logInfo("正式初始化SDK");
		UserAppEnv.getAppEnv();

		// Must be assigned before buildBaseInfo, which reads the id and channels from it.
		appInfo = userInfo;

		// Built once, so the device values in it are captured at init and shared by every later
		// event.
		baseParams = buildBaseInfo(context);

		// isFirstRun returns false in the shown code, so event reporting is set up on every init.
		if (!isFirstRun()) {
			initEventReport(context);
		}
		//初始化接口上报
		EventStatManager.getInstance().start(context);

		// The user report is wired after the event manager has started; userStatStarted is only
		// set at the end of this call.
		initUserReport(context);
	}

	/**
	 * 设置事件解析的URL，同时启动事件解析循环上传事件
	 *
	 */
	static void initEventReport(final Context context) {

		Logger.setEnabled(appInfo.sendEnabled);

		// With the old API the ReportConfig is switched off; with the new API it is left as it is.
		if (!isNewApi()) {
			ReportConfig config = ReportConfig.getInstance(context);
			if (config != null) {
				config.setEnabled(false);
			}
		}
		// 配置上传事件的时间间隔
		EventStatManager.getInstance().setIntervalProvider(new EventStatManager.IntervalProvider() {
			@Override
			public int getInterval() {
				// Falls back to 30000 on the first call and caches that value in the static field.
				if (reportInterval == null) {
					reportInterval = 30000;
				}
				return reportInterval.intValue();
			}
		});

		// 配置取时间的provider
		EventStatManager.getInstance().setTimeProvider(new EventStatManager.TimeProvider() {
			@Override
			public long getTime() {
				return TimeUtil.currentTime();
			}
		});

		// 配置事件参数的provider
		EventStatManager.getInstance().init(context, new EventStatManager.EventParamsProvider() {
			@Override
			public JSONObject getParams() {

				// Both dates are formatted in the Asia/Shanghai zone with a fixed locale, so the
				// strings do not depend on the device's own zone or language.
				TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
				DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
				dateFormat.setTimeZone(timeZone);
				String nowDateStr = dateFormat.format(new Date());
				DateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.CHINA);
				long time = DeviceUtil.getFirstInstallTime(context);
				format.setTimeZone(timeZone);
				String firstInstalledTime = format.format(new Date(time));
				String afId = appInfo.getAfId() != null ? appInfo.getAfId() : "";
				String afSource = appInfo.getAfSource() != null ? appInfo.getAfSource() : "";
				String afCampaign = appInfo.getAfCampaign() != null ? appInfo.getAfCampaign() : "";
				String afSite = appInfo.getAfSite() != null ? appInfo.getAfSite() : "";
				String chnlAb = appInfo.getChnlAb() != null ? appInfo.getChnlAb() : "";

				JSONObject obj = new JSONObject();
				try {
					// baseParams is merged into a fresh object, and the per-call keys below are
					// put on that object, not on the shared baseParams.
					JsonUtil.merge(baseParams, obj);
					obj.put("_date", nowDateStr);
					obj.put("_oaid", "");
					obj.put("_inst_ver", DeviceUtil.getFirstInstallVersion(context));
					obj.put("_fst_time", firstInstalledTime);
					obj.put("_gaid", "");
					obj.put("afid", afId);
					obj.put("afsource", afSource);
					obj.put("afcampaign", afCampaign);
					obj.put("afsite", afSite);
					obj.put("_chnl_ab", chnlAb);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return obj;
			}
		}, new RequestSender() {
			@Override
			public String send(String baseUrl, String postString, boolean userJsonString, SSLSocketFactory sslSocketFactory) throws RequestSender.RequestException, JSONException {

				String url =baseUrl;

				// A configured event host replaces the manager's baseUrl and adds a fixed path;
				// with no host, baseUrl is used unchanged.
				if (appInfo.getEventHost() != null) {
					url = appInfo.getEventHost() + "/EventStatServ/report.do";
				}

				logInfo("Current request url is ==" + url + ",param is ==" +postString );
				// 发送post数据请求,这里可以先进行加密

				Object result = postSyncV2(context, url, postString); // 请求第二版的接口

				if (result != null) {
					if(result instanceof String) {
						// 获取服务器的返回值
						int code = 10;
						// The new API expects a JSON body; org.json's getString throws
						// JSONException if code or msg is missing, and send passes that exception
						// on.
						if(isNewApi()) {
							// 新标准接口
							JSONObject obj = null;
							try {
								obj = new JSONObject((String)result);
							} catch (JSONException e) {
								logUserInfo("request successful， but response is not valid date format.");
								throw new RequestException("Service unavailable");
							}
							String resCode = obj.getString("code");
							String msg = obj.getString("msg");
							// A non-empty msg is logged as an error, but the request still counts
							// as successful if the code is accepted.
							if (!TextUtils.isEmpty(msg)) {
								Logger.error(TAG,"【紧急】存在事件未注册，请联系对应添加该事件的开发。！！！，事件信息 = " + msg);
							}
							code = DeviceUtil.parseInt(resCode, 10);
						} else {
							// 老接口
							code = DeviceUtil.parseInt((String)result, 10);
						}
						// Only these four codes count as success and are rewritten to one form;
						// for example a body {"code":"-2","msg":""} returns "{code:0}", while a
						// code of 1 throws.
						if (code == -3 || code == -2 || code == -1 || code == 0) {
							logInfo("Request successful res code is==" + code);
							result = "{code:0}";
						} else {
							logInfo("request successful， but code is not valid");
							throw new RequestException("Service unavailable");
						}
					} else {
						logInfo("Request successful but res fail");
						throw new RequestException("Service unavailable");
					}
				} else {
					logInfo("Bad Request");
					throw new RequestException("Service unavailable");
				}
				return (String) result;
			}
		});
		// Set only after all providers are registered, so onEvent calls made before this point are
		// dropped.
		initialized = true;
	}


	static void initUserReport(final Context context) {
		UserStatManager.getInstance().setEnabled(true);
		UserStatManager.getInstance().init(context, new UserStatManager.UserParamsProvider() {
			@Override
			public JSONObject getParams() {
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("_dev_id", DeviceUtil.getDeviceId(context));
					jsonObject.put("_dbt_id", appInfo.getDbtId());
					jsonObject.put("apiver", "3.6");
					// The trigger type is read and then reset to 0, so a type set by loadUserInfo
					// or isVersionChanged goes out with one request only.
					jsonObject.put("_trigger_type", triggerType);
					resetTriggerType();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return jsonObject;
			}
		}, new UserStatManager.UserParamsBuilder() {
			@Override
			public JSONObject build() {

				JSONObject userStatObject = new JSONObject();
				userStatParams = userStatObject;

				// valueOrNull turns empty strings and nulls into null, and org.json's put with a
				// null value removes the key, so these fields are left out of the object, unlike
				// _ad_id, which is sent as an empty string.
				String imei = valueOrNull("");
				String imsi = valueOrNull("");
				String mac = valueOrNull("");

				String afId = valueOrNull(appInfo.getAfId());
				String afSource = valueOrNull(appInfo.getAfSource());
				String afCampaign = valueOrNull(appInfo.getAfCampaign());
				String afSite = valueOrNull(appInfo.getAfSite());

				String gaid = valueOrNull("");
				String chnlFlag = valueOrNull("");
				String chnl2Flag = valueOrNull("");
				String chnlAzb = valueOrNull("");
				String chnlAb = valueOrNull(appInfo.getChnlAb());
				String oaid = valueOrNull("");
				String cpuAbi = valueOrNull("");

				// 首次安装时间
				TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
				// Uses a different pattern from the event provider's "yyyyMMdd HH:mm:ss", although
				// both are formatted in the same zone.
				String pattern = "yyyy-MM-dd HH:mm:ss";
				SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
				long time = DeviceUtil.getFirstInstallTime(context);
				sdf.setTimeZone(timeZone);
				String firstInstalledTime = sdf.format(new Date(time));


				// A raw Map, so get returns Object and any missing key puts null, which removes
				// that field.
				Map deviceInfo = DeviceInfoProvider.getInstance(context).getDeviceInfo();

				try {
					userStatObject.put("_pkg", DeviceUtil.getPackageName(context));
					userStatObject.put("_app_version", DeviceInfoProvider.getInstance(context).getAppVersion());
					userStatObject.put("_chnl", appInfo.getChannel() != null ? appInfo.getChannel() : "");
					//系统信息
					// 设备厂商
					userStatObject.put("_manufacturer", deviceInfo.get("_mfr"));

					// 品牌
					userStatObject.put("_brand", deviceInfo.get("_brand"));
					// AFID
					userStatObject.put("afid", afId);
					// AFSource
					userStatObject.put("afsource", afSource);
					// AFCampaign
					userStatObject.put("afcampaign", afCampaign);
					// AFSite
					userStatObject.put("afsite", afSite);
					// 语言
					userStatObject.put("lang", DeviceUtil.getLanguage(context));
					// 时区
					userStatObject.put("zone", DeviceUtil.getZone(context));
					// 广告id
					userStatObject.put("_ad_id", "");
					// Android_id
					userStatObject.put("_andr_id", DeviceUtil.getAndroidId(context));
					// 设备型号
					userStatObject.put("_dev_model", deviceInfo.get("_dev_model"));
					// IMEI
					userStatObject.put("_imei", imei);
					// IMSI
					userStatObject.put("_imsi", imsi);
					// 首次安装时间 Inst time
					userStatObject.put("_inst_time", firstInstalledTime);
					// 首次安装版本
					userStatObject.put("_inst_ver", DeviceUtil.getFirstInstallVersion(context));
					// MAC地址
					userStatObject.put("_mac", mac);
					// 原始渠道
					userStatObject.put("_ori_chnl", appInfo.getOriChannel());
					// 系统类型
					userStatObject.put("_os_type", 1);
					// 设备类型
					userStatObject.put("_dev_type", 1);
					// 设备系统版本号
					userStatObject.put("_os_version", deviceInfo.get("_os_ver"));
					// 用户地区 Region
					userStatObject.put("_region", "");
					// 谷歌广告id
					userStatObject.put("_gaid", gaid);

					userStatObject.put("_chnl_flag", chnlFlag);
					userStatObject.put("_chnl2_flag", chnl2Flag);
					userStatObject.put("_chnl_country", "");
					userStatObject.put("_chnl_azb", chnlAzb);
					userStatObject.put("_chnl_ab", chnlAb);
					userStatObject.put("_oaid", oaid);
					userStatObject.put("_cpu_abi", cpuAbi);
					// Extra properties from loadUserInfo are merged after the fixed fields and
					// then cleared, so each load affects only the next build.
					if (userProps != null && userProps.length() > 0) {
						JsonUtil.merge(userProps, userStatObject);
						clearUserProps();
					}
				} catch (JSONException ex) {
					ex.printStackTrace();
				}

				return userStatObject;
			}
		}, new UserStatManager.UserStatCallback() {

			@Override
			public void saveVersion() {
				saveVersionIfChanged(context);
			}

			@Override
			public boolean isVersionChanged() {
				// Besides answering, isVersionChanged sets triggerType to 1 or 5, which the params
				// provider then sends.
				return StatisticHelper.isVersionChanged(context);
			}
		}, new RequestSender() {
			@Override
			public String send(String baseUrl, String postString, boolean userJsonString, SSLSocketFactory sslSocketFactory) throws RequestException, JSONException {

				String url =baseUrl;

				// A configured user host replaces baseUrl with a fixed path; unlike events, these
				// requests go through postSyncV1, which sends no apiVer field.
				if (appInfo.getUserHost() != null) {
					url = appInfo.getUserHost() + "/UserStatServ/reportV2";
				}

				logUserInfo("Current request url is ==" + url + ",param is ==" +postString );
				// 发送post数据请求,这里可以先进行加密
				Object resultObject = postSyncV1(context, url, postString);
				String resultCode = "1";

				// 根据服务器回传结果判断result的合法性，否则抛出异常
				if (resultObject != null) {
					if(resultObject instanceof String) {
						JSONObject obj = null;
						try {
							obj = new JSONObject((String)resultObject);
						} catch (JSONException e) {
							logUserInfo("request successful， but response is not valid date format.");
							throw new RequestException("Service unavailable");
						}
						String resCode = obj.getString("code");
						String msg = obj.getString("msg");
						// Four codes are accepted: "0000" returns "{code:0}", "3001" does too but
						// first logs any non-empty msg as an error, and a code such as "3002"
						// throws.
						switch (resCode) {
							case "0000":
							case "3009":
							case "9999":
							case "3001":
								if ("3001".equals(resCode) && !TextUtils.isEmpty(msg)) {
									Logger.error(TAG,"【紧急】用户属性接口存在报错信息，请根据报错信息联系对应开发。！！！，报错信息 = " + msg);
								}
								logUserInfo("Request successful res code is==" + resCode);
								resultCode = "{code:0}";
								break;
							default:
								logUserInfo("request successful， but code is not valid");
								throw new RequestException("Service unavailable");
						}
					} else {
						logUserInfo("Request successful but res fail");
						throw new RequestException("Service unavailable");
					}
				} else {
					logUserInfo("Bad Request");
					throw new RequestException("Service unavailable");
				}
				return resultCode;
			}
		});
		// Gate read by flushUserInfo; it stays false until every user callback is registered.
		userStatStarted = true;
	}

	private static boolean isFirstRun() {
		// 判断是否是第一次运行
		if (firstRun == null) {
			firstRun = false;
		}
		return firstRun;
	}

	/**
	 * 判断版本号是否发生了改变：本地未保存版本号时触发类型为1，与当前版本号不同时触发类型为5。
	 */
	private static boolean isVersionChanged(Context context) {
		String savedVersion = getSavedVersion(context);
		String currentVersion = DeviceInfoProvider.getInstance(context).getAppVersion();
		// A missing saved version (first report) gives trigger type 1, a differing one gives 5,
		// and an equal one returns false with triggerType left as it was.
		if (savedVersion == null) {
			triggerType = 1;
			return true;
		} else if (!savedVersion.equals(currentVersion)) {
			triggerType = 5;
			return true;
		}

		return false;
	}

	/**
	 * 保存版本号，本地保存的版本号与当前版本号相同时不进行保存
	 *
	 */
	private static void saveVersionIfChanged(Context context) {
		String savedVersion = getSavedVersion(context);
		String version = DeviceInfoProvider.getInstance(context).getAppVersion();

		// 如果本地保存的版本号为空，或者本地保存的版本号不为空并且已经发生了改变，则重新记录一次
		if (savedVersion == null || !savedVersion.equals(version)) {
			saveVersion(context, version);
		}
	}

	/**
	 * 保存版本号。
	 *
	 * @param context
	 * @param version
	 *            版本号.
	 */
	private static void saveVersion(Context context, String version) {
		if(prefs == null) prefs = context.getSharedPreferences("NSStatistics_StatisticHelper", Context.MODE_PRIVATE);
		// apply updates the in-memory preferences at once and writes to disk in the background.
		prefs.edit().putString(RequestVersionKey, version).apply();
	}

	/**
	 * 加载用户属性参数并触发上传用户属性。
	 *
	 * @param triggerType
	 *            触发类型。
	 * @param jsonStr
	 *            json格式的用户参数。
	 */
	public static void loadUserInfo(int triggerType, String jsonStr) {
		// The trigger type is set before parsing; if the JSON is invalid, both it and userProps
		// are reset, so nothing stale is sent later.
		StatisticHelper.triggerType = triggerType;
		try {
			StatisticHelper.userProps = new JSONObject(jsonStr);
			// The flush asks UserStatManager to report, and its builder picks up userProps and
			// triggerType from the static fields.
			UserStatManager.getInstance().flush();
		} catch (JSONException e) {
			resetTriggerType();
			clearUserProps();
			e.printStackTrace();
		}
	}

	/**
	 * 加载用户属性参数，用于重新设置用户属性，立即加载并上传用户属性。
	 *
	 * @param jsonStr
	 *            json格式的用户参数。
	 */
	public static void flushUserInfo(String jsonStr) {
		// Unlike loadUserInfo, this path checks that user reporting has started and drops the call
		// otherwise.
		if (!userStatStarted) {
			logUserInfo("SDK 未初始化，请检查SDK是否已经初始化或者调用【flushCurrentUserInfo(triggerType)】过早");
			return;
		}
		loadUserInfo(0, jsonStr);
	}

	/**
	 * value为空字符串或者null时返回null，否则返回value。
	 */
	static String valueOrNull(String value) {
		return nonEmptyOrNull(value);
	}

	private static JSONObject buildBaseInfo(final Context context) {
		Map deviceInfo = DeviceInfoProvider.getInstance(context).getDeviceInfo();

		// ------------------基本信息-------------------
		String androidId =  DeviceUtil.getAndroidId(context);
		// A float offset, so zones with half-hour offsets keep their fraction.
		float zoneOffset = DeviceUtil.getZoneOffset();
		JSONObject obj = new JSONObject();
		try{
			//唯一标识
			obj.put("_dbt_id", appInfo.getDbtId());
			//设备id
			obj.put("_dev_id",  DeviceUtil.getDeviceId(context));
			// 用户id
			obj.put("_user_id", "");
			// 设备厂商
			obj.put("_mfr", deviceInfo.get("_mfr"));
			// 品牌
			obj.put("_brand", deviceInfo.get("_brand"));
			// 原始渠道号
			obj.put("_ori_chnl", appInfo.getOriChannel());
			// 2级渠道号
			obj.put("_chnl2_flag", "");
			//一级渠道号
			obj.put("_chnl", appInfo.getChannel() != null ? appInfo.getChannel() : "");
			//包名
			obj.put("_pkg", DeviceUtil.getPackageName(context));
			//mac地址
			obj.put("_mac", "");
			// 广告id
			obj.put("_ad_id", "");
			//设备imei号
			obj.put("_imei", "");
			//设备imsi号
			obj.put("_imsi", "");
			//设备sn号
			obj.put("_devsn", "");
			//androidId
			obj.put("_andr_id", androidId);
			//时区值
			obj.put("_zone_offset", zoneOffset);

			// With the new API these device fields travel once in the base info; with the old API
			// buildCommonParams adds them to each event instead.
			if (isNewApi()) {
				//附加参数
				obj.put("_app_ver", DeviceInfoProvider.getInstance(context).getAppVersion());
				// 设备系统版本
				obj.put("_os_ver", deviceInfo.get("_os_ver"));
				// 运营商名称
				obj.put("_carrier", deviceInfo.get("_carrier"));
			}
			obj.put("_chnl_flag", "");
			obj.put("_chnl_country", "");
			obj.put("_chnl_azb", "");
			obj.put("_chnl_ab", "");
		}catch (JSONException e){
			e.printStackTrace();
		}

		return obj;
	}

	private static boolean isNewApi() {
		if (newApi == null) {
			// Defaults to true and is cached, so every branch here takes the new-API path.
			newApi = true;
		}
		return newApi;
	}

	/*
	 * 统计事件接口，只包含event_id，没有额外参数值
	 */
	public static void onEvent(Context context, String event_id) {
		if(initialized) {
			// Events without extra properties still get the common app-version fields.
			JSONObject params = buildCommonParams(context, null);
			EventStatManager.getInstance().onEvent(event_id, params);
		} else {
			logInfo("统计SDK未初始化，丢弃传入事件" + event_id);
			Logger.warn(TAG, "");
		}
	}

	/*
	 * 统计事件接口，带有自定义属性
	 */
	public static void onEventJson(Context context, String event_id, String json) {
		if(initialized) {
			try {
				// Invalid JSON is logged and the event is dropped; it is not sent without its
				// properties.
				JSONObject params = buildCommonParams(context, new JSONObject(json));
				EventStatManager.getInstance().onEvent(event_id, params);
			} catch (JSONException e) {
				e.printStackTrace();
				logInfo("Json Format Error!");
			}
		} else {
			logInfo("统计SDK未初始化，丢弃传入事件" + event_id);
			Logger.warn(TAG, "");
		}
	}

	private static JSONObject buildCommonParams(Context context, JSONObject extraParams) {
		Map deviceInfo = DeviceInfoProvider.getInstance(context).getDeviceInfo();

		JSONObject params = new JSONObject();

		try {
			// This branch is the counterpart of buildBaseInfo: the old API carries the version,
			// OS, carrier and network type per event.
			if (!isNewApi()) {
				params.put("_app_ver", DeviceInfoProvider.getInstance(context).getAppVersion());
				// 设备系统版本
				params.put("_os_ver", deviceInfo.get("_os_ver"));
				// 运营商名称
				params.put("_carrier", deviceInfo.get("_carrier"));
				//联网状态
				params.put("_network_type", DeviceInfoProvider.getInstance(context).getNetworkType());
			} else {
				params.put("_app_ver", DeviceInfoProvider.getInstance(context).getAppVersion());
				// The new API always sends an active duration of 0 from here.
				params.put("_active_duration", 0);
			}
			// Caller properties are merged after the common fields, on the same object that is
			// returned.
			if (extraParams != null) {
				JsonUtil.merge(extraParams, params);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return params;
	}

	private static void logInfo(String s) {
		Logger.info(TAG, s);
	}

	static void logUserInfo(String s) {
		Logger.info(TAG + "【User Info】", s);
	}

	/**
	 * Only null and the exact empty string map to null; a string of spaces is returned unchanged.
	 */
	private static String nonEmptyOrNull(String str) {
		if(str == null) return null;
		if("".equals(str)) return null;
		return str;
	}

	private static void refreshExtraInfo() {
		extraInfo = UserStatManager.getInstance().getUserProperties();
	}

	/**
	 * 对用户属性进行http请求，返回postSync的结果。 其中postData请使用form data的形式
	 */
	private static Object postSyncV1(final Context context, String url, String postData) {
		// The future serves as both success and error listener, so get returns the response string
		// or throws ExecutionException.
		RequestFuture requestFuture = RequestFuture.newFuture();
		Request request = new StringRequest(Request.Method.POST, url, requestFuture, requestFuture) {

			@Override
			protected Map getParams() {
				//做参数的签名
				return buildRequestParams(postData);
			}

			@Override
			public Map getHeaders() {
				// Each request carries the app id and package name as headers.
				Map headers = new HashMap<String, String>();

				headers.put("dbtid", appInfo.getDbtId());
				headers.put("pkg", DeviceUtil.getPackageName(context));

				return headers;
			}
		};

		// The tag lets queued statistics requests be cancelled together through Volley's
		// cancelAll.
		request.setTag("NDStatisticsThread");
		// One attempt with a 5000 ms timeout and no retries, so a slow server fails fast and the
		// sender throws.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));

		VolleyQueue.get(context).add(request);

		try {

			return requestFuture.get();
		} catch (InterruptedException e) {
			// The interrupt flag is restored and null is returned, which the caller's sender
			// reports as a bad request.
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			// Volley errors such as timeouts or non-2xx responses arrive wrapped here and also
			// return null.
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 对event进行http请求，返回postSync的结果。 其中postData请使用form data的形式
	 */
	private static Object postSyncV2(final Context context, String url, String postData) {
		RequestFuture requestFuture = RequestFuture.newFuture();
		// Same as postSyncV1 except that the body is built by buildRequestParamsV2, which adds
		// apiVer.
		Request request = new StringRequest(Request.Method.POST, url, requestFuture, requestFuture) {

			@Override
			protected Map getParams() {
				//做参数的签名
				return buildRequestParamsV2(postData);
			}

			@Override
			public Map getHeaders() {
				Map headers = new HashMap<String, String>();

				headers.put("dbtid", appInfo.getDbtId());
				headers.put("pkg", DeviceUtil.getPackageName(context));

				return headers;
			}
		};

		request.setTag("NDStatisticsThread");
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0F));

		VolleyQueue.get(context).add(request);

		try {

			return requestFuture.get();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * The property is stored in UserStatManager even when user reporting has not started; only the
	 * flush is skipped then.
	 */
	public static void setUserProperty(String key, String value) {
		UserStatManager.getInstance().setUserProperty(key, value);
		refreshExtraInfo();
		JSONObject json = new JSONObject();
		try {
			// A null value removes the key, so the flushed text is "{}", and the builder then
			// merges nothing because userProps has length 0.
			json.put(key, value);
			flushUserInfo(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 构建加密请求参数，第二版
	 */
	private static Map buildRequestParamsV2(String postData) {
		HashMap paramsMap = new HashMap();

		// 先判断是否是新接口
		String reportApi = "3.7";
		// The event body carries apiVer 3.7 (or 3.5 on the old API), while the user params
		// provider sends its own "3.6".
		if (!isNewApi()) {
			reportApi = "3.5"; // 兼容旧接口
		}

		paramsMap.put("apiVer", reportApi);
		paramsMap.put("ENCODE_DATA", CryptoUtil.encode(postData));

		try {
			// If signing throws, the map has no sign entry, but the request is still sent.
			paramsMap.put("sign", CryptoUtil.sign(postData));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return paramsMap;
	}

	/**
	 * 构建加密请求参数，第一版
	 */
	private static Map buildRequestParams(String postData)  {
		// Same as the V2 builder but without an apiVer entry.
		HashMap paramsMap = new HashMap();
		paramsMap.put("ENCODE_DATA", CryptoUtil.encode(postData));
		try {
			paramsMap.put("sign", CryptoUtil.sign(postData));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return paramsMap;
	}

	/**
	 * Holds the caller-supplied identity, channel and host settings that init stores in appInfo;
	 * most setters return this for chaining, while setUserHost and setChnlAb return void, so a
	 * chain ends at them.
	 */
	public static class UserInfo {

		private String dbtId;
		private String oriChannel;
		private String channel;
		private String afSource;
		private String afId;
		private String afSite;
		private String afCampaign;
		/**
		 * Passed to Logger.setEnabled when event reporting is set up.
		 */
		private boolean sendEnabled;
		private String chnlAb;

		/**
		 * When null, the event sender posts to the baseUrl given by EventStatManager; otherwise to
		 * this host plus a fixed path.
		 */
		private String eventHost;
		/**
		 * When null, the user sender posts to the baseUrl given by UserStatManager.
		 */
		private String userHost;

		public UserInfo() {

		}

		// 请求地址
		public String getEventHost() {
			return eventHost;
		}

		public UserInfo setEventHost(String eventHost)
		{
			this.eventHost = eventHost;
			return this;
		}

		public String getUserHost() {
			return userHost;
		}

		public  void setUserHost(String userHost)
		{
			this.userHost = userHost;
		}

		// APPID
		public String getDbtId() {
			return dbtId;
		}

		public UserInfo setDbtId(String dbtId) {
			this.dbtId = dbtId;
			return this;
		}

		//原始渠道
		public String getOriChannel() {
			return oriChannel;
		}

		public UserInfo setOriChannel(String oriChannel) {
			this.oriChannel = oriChannel;
			return this;
		}

		public String getChannel() {
			return channel;
		}

		public String getAfSource() {
			return afSource;
		}

		public UserInfo setAfSource(String afSource) {
			this.afSource = afSource;
			return this;
		}

		public String getAfId() {
			return afId;
		}

		public String getChnlAb() {
			return chnlAb;
		}

		public void setChnlAb(String chnlAb) {
			this.chnlAb = chnlAb;
		}

		public String getAfCampaign() {
			return afCampaign;
		}

		public UserInfo setAfCampaign(String afCampaign) {
			this.afCampaign = afCampaign;
			return this;
		}

		public String getAfSite() {
			return afSite;
		}
	}
}
