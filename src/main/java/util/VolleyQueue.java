/*
 * Creates one Volley request queue on the application context at first use and returns that queue
 * to every later caller.
 */
package util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用唯一的请求队列。
 */
public class VolleyQueue {

	private static RequestQueue queue;

	public static synchronized RequestQueue get(Context context) {
		if (queue == null) queue = Volley.newRequestQueue(context.getApplicationContext());
		return queue;
	}
}
