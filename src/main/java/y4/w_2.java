package y4;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用唯一的请求队列。
 */
public class w_2 {

	private static w_2 instance;

	private final RequestQueue queue;

	private w_2(Context context) {
		queue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static synchronized w_2 b(Context context) {
		if (instance == null) instance = new w_2(context);
		return instance;
	}

	// 加入队列
	public void a(Request request) {
		queue.add(request);
	}
}
