/*
 * Runs StatisticHelper end to end under Robolectric against an in-process HTTP server on a free
 * local port. Each test clears the SDK singletons by reflection. The server records every report
 * and answers with a code taken from per-path queues, and helpers wait for reports while idling
 * the main looper. The tests cover user attribute uploads on first start and on version change,
 * event batching, dropped malformed input and retries after refused uploads.
 */
package statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import crypto.CryptoUtil;
import report.DeviceInfoProvider;
import report.EventStatManager;
import report.ReportConfig;
import report.UserStatManager;
import util.VolleyQueue;

@RunWith(RobolectricTestRunner.class)
public class StatisticHelperTest {

	private static final String EVENT_PATH = "/EventStatServ/report.do";
	private static final String USER_PATH = "/UserStatServ/reportV2";
	private static final String PKG = "com.vallaria.doll.decor.life.home.design.love.match.makeover.games";

	/** One report as the server got it: path, headers, form fields and the decoded JSON. */
	static class Report {
		String path;
		Map<String, String> form = new HashMap<>();
		String dbtid;
		String pkg;
		String raw;
		JSONObject data;
	}

	private HttpServer server;
	private final LinkedBlockingQueue<Report> reports = new LinkedBlockingQueue<>();
	// codes to answer, taken one per report; empty means accepted
	private final Deque<String> eventCodes = new ArrayDeque<>();
	private final Deque<String> userCodes = new ArrayDeque<>();
	private Context context;

	@Before
	public void setUp() throws Exception {
		// Clearing these statics gives each test new singletons, so queues, threads and switches
		// from a previous test do not leak in.
		for (Class<?> type : new Class<?>[] {StatisticHelper.class, EventStatManager.class, UserStatManager.class, DeviceInfoProvider.class, ReportConfig.class, VolleyQueue.class}) {
			resetStatics(type);
		}
		context = RuntimeEnvironment.getApplication();
		// Port 0 lets the system pick a free port, which userInfo reads back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			Report report = new Report();
			report.path = exchange.getRequestURI().getPath();
			report.dbtid = exchange.getRequestHeaders().getFirst("dbtid");
			report.pkg = exchange.getRequestHeaders().getFirst("pkg");
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				report.form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
			try {
				// Reverses CryptoUtil.encode. An undecodable body throws inside the handler, so no
				// report is queued and the waiting test times out.
				report.raw = new String(Base64.getDecoder().decode(report.form.get("ENCODE_DATA")), StandardCharsets.UTF_8);
				report.data = new JSONObject(report.raw);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			String code;
			// Inside the lambda, this is the test instance; the lock guards the code queues shared
			// with the test thread. Events default to "0" and user uploads to "0000" when nothing
			// was queued.
			synchronized (this) {
				code = EVENT_PATH.equals(report.path) ? (eventCodes.isEmpty() ? "0" : eventCodes.poll()) : (userCodes.isEmpty() ? "0000" : userCodes.poll());
			}
			// The report is queued before the answer is written, so a test may see it before the
			// client has processed the response.
			reports.add(report);
			byte[] body = ("{\"code\":\"" + code + "\",\"msg\":\"\"}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private static void resetStatics(Class<?> type) throws Exception {
		for (Field field : type.getDeclaredFields()) {
			int mod = field.getModifiers();
			if (!Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
			field.setAccessible(true);
			Class<?> t = field.getType();
			// Booleans become false, ints 0 and references null, so each getInstance builds a new
			// object; final fields are skipped because they cannot be set.
			field.set(null, t == boolean.class ? Boolean.FALSE : t == int.class ? Integer.valueOf(0) : null);
		}
	}

	private StatisticHelper.UserInfo userInfo() {
		String host = "http://127.0.0.1:" + server.getAddress().getPort();
		// Both the event host and the user host point at the local server.
		StatisticHelper.UserInfo info = new StatisticHelper.UserInfo().setDbtId("130423").setOriChannel("google").setEventHost(host);
		info.setUserHost(host);
		return info;
	}

	/** A new start of the app: the statistics state of the last one is gone, its files stay. */
	private void start() throws Exception {
		// Only these two classes are reset and preferences are kept, so saved values such as the
		// request version carry over as they would after a real restart.
		resetStatics(StatisticHelper.class);
		resetStatics(EventStatManager.class);
		StatisticHelper.init(context, userInfo());
	}

	/** Next report on that path, idling the main looper (where Volley answers) while it waits; null after the timeout. */
	private Report next(String path, long timeoutMs) throws Exception {
		long deadline = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			// Reports on other paths are taken off the queue and discarded while waiting.
			Report report = reports.poll(20, TimeUnit.MILLISECONDS);
			if (report != null && report.path.equals(path)) return report;
		}
		return null;
	}

	private String savedVersion() throws Exception {
		SharedPreferences prefs = context.getSharedPreferences("NSStatistics_StatisticHelper", Context.MODE_PRIVATE);
		// Waits up to 100 rounds of 20 ms, about 2 s, for the version to appear, so a null result
		// means it was not saved in that time.
		for (int i = 0; i < 100 && prefs.getString("Request_Version_Key", null) == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return prefs.getString("Request_Version_Key", null);
	}

	private void fastEvents() {
		// An interval of 200 ms makes batches go out within a few hundred milliseconds.
		EventStatManager.getInstance().setIntervalProvider(() -> 200);
	}

	@Test
	public void initUploadsUserAttributesOnFirstStartAndVersionChange() throws Exception {
		StatisticHelper.init(context, userInfo());
		// The first start must send user attributes with trigger type 1 and save the app version.
		Report first = next(USER_PATH, 10000);
		assertNotNull(first);
		assertEquals("130423", first.dbtid);
		assertEquals(PKG, first.pkg);
		assertNull(first.form.get("apiVer"));
		assertEquals(1, first.data.getInt("_trigger_type"));
		assertEquals(PKG, first.data.getString("_pkg"));
		assertEquals("1.3.1", first.data.getString("_app_version"));
		assertEquals("1.3.1", savedVersion());

		start();
		// A restart with the same saved version sends no user report.
		assertNull(next(USER_PATH, 1000));

		// Faking an older saved version makes the next start report a version change with trigger
		// type 5.
		context.getSharedPreferences("NSStatistics_StatisticHelper", Context.MODE_PRIVATE).edit().putString("Request_Version_Key", "1.3.0").commit();
		start();
		Report changed = next(USER_PATH, 10000);
		assertEquals(5, changed.data.getInt("_trigger_type"));
	}

	@Test
	public void onEventGoesOutInTheNextBatch() throws Exception {
		StatisticHelper.init(context, userInfo());
		StatisticHelper.onEvent(context, "level_start");
		// Without fastEvents the normal upload interval applies, hence the 40 s wait.
		Report report = next(EVENT_PATH, 40000);
		assertNotNull(report);
		assertEquals("3.7", report.form.get("apiVer"));
		// The sign must be the MD5 of the decoded data, matching CryptoUtil.sign.
		assertEquals(CryptoUtil.sign(report.raw), report.form.get("sign"));
		assertEquals("130423", report.dbtid);
		assertEquals(PKG, report.pkg);
		JSONObject params = report.data.getJSONObject("params");
		assertEquals("130423", params.getString("_dbt_id"));
		assertEquals(PKG, params.getString("_pkg"));
		assertEquals("1.3.1", params.getString("_app_ver"));
		assertFalse(params.getString("_dev_id").isEmpty());
		assertEquals(8, params.getString("_date").length());
		JSONArray events = report.data.getJSONArray("events");
		assertEquals(1, events.length());
		assertEquals("level_start", events.getJSONObject(0).getString("event_id"));
		// Each event's own params also carry the app version.
		assertEquals("1.3.1", events.getJSONObject(0).getJSONObject("params").getString("_app_ver"));
	}

	@Test
	public void onEventJsonSendsAttributesAndDropsMalformedJsonAndEventsBeforeInit() throws Exception {
		// This event is sent before init and must not appear in any batch.
		StatisticHelper.onEvent(context, "before_init");
		StatisticHelper.init(context, userInfo());
		fastEvents();
		StatisticHelper.onEventJson(context, "level_end", "{\"level\":3}");
		StatisticHelper.onEventJson(context, "broken", "{level");
		Report report = next(EVENT_PATH, 5000);
		JSONArray events = report.data.getJSONArray("events");
		assertEquals(1, events.length());
		assertEquals("level_end", events.getJSONObject(0).getString("event_id"));
		assertEquals(3, events.getJSONObject(0).getJSONObject("params").getInt("level"));
		// The absence of a second batch shows that neither dropped event stayed queued.
		assertNull(next(EVENT_PATH, 1000));
	}

	@Test
	public void refusedEventBatchIsSentAgain() throws Exception {
		// The first event upload gets code 1 and is refused; later uploads default to accepted.
		eventCodes.add("1");
		StatisticHelper.init(context, userInfo());
		fastEvents();
		StatisticHelper.onEvent(context, "level_start");
		Report refused = next(EVENT_PATH, 5000);
		Report again = next(EVENT_PATH, 5000);
		// The refused batch must come back unchanged, and once it is accepted nothing more is
		// sent.
		assertEquals(refused.data.getJSONArray("events").toString(), again.data.getJSONArray("events").toString());
		assertNull(next(EVENT_PATH, 1000));
	}

	@Test
	public void loadUserInfoSendsPropertiesWithTriggerType() throws Exception {
		StatisticHelper.init(context, userInfo());
		// Consumes the report from init, so the next report is the one that loadUserInfo triggers.
		next(USER_PATH, 10000);
		StatisticHelper.loadUserInfo(3, "{\"level\":\"5\"}");
		Report report = next(USER_PATH, 10000);
		assertEquals(3, report.data.getInt("_trigger_type"));
		assertEquals("5", report.data.getString("level"));

		// Malformed JSON must send nothing.
		StatisticHelper.loadUserInfo(3, "{level");
		assertNull(next(USER_PATH, 1000));
	}

	@Test
	public void flushUserInfoSendsOnlyAfterInit() throws Exception {
		// This call comes before init and is dropped, so the init report lacks early.
		StatisticHelper.flushUserInfo("{\"early\":\"1\"}");
		StatisticHelper.init(context, userInfo());
		assertFalse(next(USER_PATH, 10000).data.has("early"));
		StatisticHelper.flushUserInfo("{\"vip\":\"1\"}");
		Report report = next(USER_PATH, 10000);
		// A flush reports trigger type 0.
		assertEquals(0, report.data.getInt("_trigger_type"));
		assertEquals("1", report.data.getString("vip"));
	}

	@Test
	public void setUserPropertyIsKeptAndSent() throws Exception {
		StatisticHelper.init(context, userInfo());
		next(USER_PATH, 10000);
		StatisticHelper.setUserProperty("vip", "2");
		assertEquals("2", next(USER_PATH, 10000).data.getString("vip"));
		// The property is also kept in UserStatManager after the upload.
		assertEquals("2", UserStatManager.getInstance().getUserProperties().getString("vip"));
	}

	@Test
	public void refusedUserUploadLeavesVersionUnsaved() throws Exception {
		// Refuses the first user upload, so the version must stay unsaved.
		userCodes.add("1");
		StatisticHelper.init(context, userInfo());
		assertNotNull(next(USER_PATH, 10000));
		assertNull(savedVersion());

		start();
		// Because nothing was saved, the restart counts as a first start again, and this time the
		// upload succeeds.
		assertEquals(1, next(USER_PATH, 10000).data.getInt("_trigger_type"));
		assertEquals("1.3.1", savedVersion());
	}
}
