/*
 * Copies top-level JSON keys between objects, which lets one upload be assembled from several
 * parameter sources.
 */
package util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/**
	 * 把from中的每个键值放入to，同名键以from为准。
	 */
	public static void merge(JSONObject from, JSONObject to) throws JSONException {
		Iterator<String> keys = from.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			to.put(key, from.get(key));
		}
	}
}
