package y4;

import com.android.volley.DefaultRetryPolicy;

/**
 * 请求的超时与重试策略。
 */
public class e_2 extends DefaultRetryPolicy {

	public e_2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
		super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
	}
}
