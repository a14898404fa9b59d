package y4;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import java.util.Collections;
import java.util.Map;

/**
 * 网络请求：t()给出表单参数，q()给出请求头。
 */
public abstract class n_2<T> extends Request<T> {

	public n_2(int method, String url, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
	}

	// 表单参数
	protected Map t() {
		return null;
	}

	// 请求头
	public Map q() {
		return Collections.emptyMap();
	}

	@Override
	protected Map<String, String> getParams() {
		return t();
	}

	@Override
	public Map<String, String> getHeaders() {
		return q();
	}

	// 设置tag
	public void S(Object tag) {
		setTag(tag);
	}

	// 设置重试策略
	public void Q(RetryPolicy retryPolicy) {
		setRetryPolicy(retryPolicy);
	}
}
