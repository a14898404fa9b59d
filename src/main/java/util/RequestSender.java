/*
 * Contract for posting a report; EventStatManager and UserStatManager treat a normal return as
 * accepted and any exception as failure, keeping their data for a retry.
 */
package util;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;

/**
 * 上报请求的发送者：把拼好的上报数据发往服务器，返回服务器认可的结果，否则抛出异常。
 */
public interface RequestSender {

	String send(String baseUrl, String postString, boolean userJsonString, SSLSocketFactory sslSocketFactory) throws RequestException, JSONException;

	class RequestException extends Exception {
		public RequestException(String message) {
			super(message);
		}
	}
}
