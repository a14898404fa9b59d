/*
 * Uploads user attributes as one JSON object per flush, built on the caller's thread and sent in
 * order on a single background thread. setEnabled must come before init, because enabled starts
 * false and init only flushes when it is set and the callback reports a changed version. The
 * version is saved through the callback only after send returns normally, so a failed upload
 * leaves the version to be checked again.
 */
package report;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import util.JsonUtil;
import util.Logger;
import util.RequestSender;

/**
 * 用户属性上报：版本变化时和flush时取一次用户属性，在后台线程上传；上传成功后才保存版本号。
 */
public class UserStatManager {

	private static final String TAG = "DBT-UserStatManager";

	private static UserStatManager instance;

	public interface UserParamsProvider {
		JSONObject getParams();
	}

	public interface UserParamsBuilder {
		JSONObject build();
	}

	public interface UserStatCallback {
		void saveVersion();

		boolean isVersionChanged();
	}

	private final JSONObject userProperties = new JSONObject();
	private boolean enabled;
	private UserParamsProvider paramsProvider;
	private UserParamsBuilder paramsBuilder;
	private UserStatCallback callback;
	private RequestSender sender;
	private final ExecutorService uploader = Executors.newSingleThreadExecutor();

	public static synchronized UserStatManager getInstance() {
		if (instance == null) instance = new UserStatManager();
		return instance;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void init(Context context, UserParamsProvider paramsProvider, UserParamsBuilder paramsBuilder, UserStatCallback callback, RequestSender sender) {
		this.paramsProvider = paramsProvider;
		this.paramsBuilder = paramsBuilder;
		this.callback = callback;
		this.sender = sender;
		if (enabled && callback.isVersionChanged()) {
			flush();
		}
	}

	/**
	 * 立即取一次用户属性，在后台线程按顺序上传。
	 */
	public void flush() {
		// Does nothing while disabled or before init has supplied a sender.
		if (!enabled || sender == null) return;
		final JSONObject post = paramsBuilder.build();
		try {
			// On duplicate keys the later merge wins: the builder's fields come first, then the
			// provider params, then the user properties. For example, a property vip=2 replaces a
			// vip from the provider.
			JsonUtil.merge(paramsProvider.getParams(), post);
			JsonUtil.merge(getUserProperties(), post);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		uploader.execute(new Runnable() {
			@Override
			public void run() {
				try {
					sender.send(null, post.toString(), true, null);
					callback.saveVersion();
				} catch (Exception e) {
					Logger.warn(TAG, "user upload failed, version not saved: " + e);
				}
			}
		});
	}

	public void setUserProperty(String key, String value) {
		synchronized (userProperties) {
			try {
				// Guarded because getUserProperties may run on other threads; a null value removes
				// the key.
				userProperties.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public JSONObject getUserProperties() {
		synchronized (userProperties) {
			try {
				// Returns a copy made by a text round trip, so callers cannot change the stored
				// properties.
				return new JSONObject(userProperties.toString());
			} catch (JSONException e) {
				return new JSONObject();
			}
		}
	}
}
