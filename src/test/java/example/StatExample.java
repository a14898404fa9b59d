package example;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import statistics.StatisticHelper;

/**
 * The app's part, run under Robolectric against the stats server named by -Dstat.host (see
 * README): start the statistics, report events and user attributes, then keep the main looper
 * running until the first event batch (every 30 s) has gone out and been answered.
 */
@RunWith(RobolectricTestRunner.class)
public class StatExample {

	@Test
	public void run() throws Exception {
		String host = System.getProperty("stat.host");
		assertNotNull("give the server's address, e.g. -Dstat.host=http://127.0.0.1:8080", host);
		Context context = RuntimeEnvironment.getApplication();

		StatisticHelper.UserInfo userInfo = new StatisticHelper.UserInfo()
				.setDbtId("130423")
				.setOriChannel("google")
				.setAfSource("organic")
				.setAfCampaign("launch")
				.setEventHost(host);
		userInfo.setUserHost(host);
		userInfo.setChnlAb("b");
		StatisticHelper.init(context, userInfo);

		StatisticHelper.onEvent(context, "game_start");
		StatisticHelper.onEventJson(context, "level_end", "{\"level\":3,\"stars\":2}");
		StatisticHelper.onEventJson(context, "broken", "{level");
		StatisticHelper.setUserProperty("vip", "1");
		StatisticHelper.loadUserInfo(2, "{\"level\":\"3\"}");

		long end = System.currentTimeMillis() + 36000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}
}
