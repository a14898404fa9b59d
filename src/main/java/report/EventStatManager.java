/*
 * Queues events in memory and has one daemon thread send them in batches. onEvent stamps each
 * event with the time from timeProvider and appends it under the events lock. start launches a
 * loop that checks every 100 ms whether the interval from intervalProvider has passed, and then
 * calls upload. init must supply the sender, params provider and context before upload can send
 * anything, and the ReportConfig switch is read on every upload.
 */
package report;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.Logger;
import util.RequestSender;

/**
 * 事件上报：事件先进入队列，由后台循环按时间间隔打包上传。发送失败的事件留在队列中，下一轮再发。
 */
public class EventStatManager {

	private static final String TAG = "DBT-EventStatManager";

	// 检查是否到了上传时间的间隔，毫秒
	private static final long TICK = 100;

	private static EventStatManager instance;

	public interface IntervalProvider {
		int getInterval();
	}

	public interface TimeProvider {
		long getTime();
	}

	public interface EventParamsProvider {
		JSONObject getParams();
	}

	private final List<JSONObject> events = new ArrayList<>();
	private IntervalProvider intervalProvider;
	private TimeProvider timeProvider;
	private EventParamsProvider paramsProvider;
	private RequestSender sender;
	private Context context;
	private Thread loop;

	public static synchronized EventStatManager getInstance() {
		if (instance == null) instance = new EventStatManager();
		return instance;
	}

	public void setIntervalProvider(IntervalProvider intervalProvider) {
		this.intervalProvider = intervalProvider;
	}

	public void setTimeProvider(TimeProvider timeProvider) {
		this.timeProvider = timeProvider;
	}

	public void init(Context context, EventParamsProvider paramsProvider, RequestSender sender) {
		this.context = context.getApplicationContext();
		this.paramsProvider = paramsProvider;
		this.sender = sender;
	}

	/**
	 * 事件连同时间和参数进入队列，等待下一次上传。
	 */
	public void onEvent(String eventId, JSONObject params) {
		JSONObject event = new JSONObject();
		try {
			event.put("event_id", eventId);
			event.put("time", timeProvider.getTime());
			event.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		synchronized (events) {
			events.add(event);
		}
	}

	/**
	 * 启动上传循环，只启动一次。
	 */
	public synchronized void start(Context context) {
		// Repeated calls return here, and because loop stays set after the thread ends, an
		// interrupted loop is never started again.
		if (loop != null) return;
		loop = new Thread(new Runnable() {
			@Override
			public void run() {
				long last = System.currentTimeMillis();
				while (true) {
					try {
						Thread.sleep(TICK);
					} catch (InterruptedException e) {
						return;
					}
					// With no interval provider nothing is sent. For example, an interval of 200
					// and ticks of 100 ms give sends about 200 to 300 ms apart.
					if (intervalProvider == null || System.currentTimeMillis() - last < intervalProvider.getInterval()) continue;
					// The time is reset before upload, so even an empty or failed round waits a
					// full interval before the next try.
					last = System.currentTimeMillis();
					upload();
				}
			}
		}, "EventStatManager");
		loop.setDaemon(true);
		loop.start();
	}

	/**
	 * 把公共参数和队列中的事件合成一次请求；send正常返回后，这些事件才离开队列。
	 */
	private void upload() {
		List<JSONObject> batch;
		synchronized (events) {
			// Copying under the lock lets onEvent keep adding while the request is built and sent.
			batch = new ArrayList<>(events);
		}
		if (batch.isEmpty() || sender == null || !ReportConfig.getInstance(context).isEnabled()) return;
		try {
			JSONObject post = new JSONObject();
			post.put("params", paramsProvider.getParams());
			post.put("events", new JSONArray(batch));
			sender.send(null, post.toString(), true, null);
			synchronized (events) {
				// Removing only the copied events, rather than clearing the list, keeps events
				// queued during send for the next round.
				events.removeAll(batch);
			}
		} catch (Exception e) {
			Logger.warn(TAG, "events kept for the next upload: " + e);
		}
	}
}
