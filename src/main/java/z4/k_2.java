package z4;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;

import java.util.concurrent.ExecutionException;

/**
 * 同步等待请求结果：既是结果监听，也是错误监听。
 */
public class k_2<T> implements Response.Listener<T>, Response.ErrorListener {

	private final RequestFuture<T> future = RequestFuture.newFuture();

	public static <T> k_2<T> d() {
		return new k_2<T>();
	}

	// 等待结果；请求出错时抛出ExecutionException
	public T get() throws InterruptedException, ExecutionException {
		return future.get();
	}

	@Override
	public void onResponse(T response) {
		future.onResponse(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		future.onErrorResponse(error);
	}
}
