/*
 * Stand-in for the stats server, which these machines don't have. Not the real service: it serves
 * the two report endpoints that StatisticHelper posts to, on 127.0.0.1, and prints each report.
 *
 *   java stubs/StatServer.java [port]      (port 8080 when left out)
 *
 * It reads the form fields apiVer, ENCODE_DATA and sign and the headers dbtid and pkg, reverses
 * CryptoUtil's encoding (Base64 of UTF-8), checks the sign (lowercase hex MD5 of the decoded data)
 * and answers {"code":..,"msg":..}: "0" (events) or "0000" (user attributes) when the sign matches
 * and the data is JSON, else code "1" with a msg saying why, which the client refuses.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StatServer {

	private static final Pattern LITERAL = Pattern.compile("-?\\d+(\\.\\d+)?([eE][+-]?\\d+)?|true|false|null");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/EventStatServ/report.do", exchange -> report(exchange, "0"));
		server.createContext("/UserStatServ/reportV2", exchange -> report(exchange, "0000"));
		server.start();
		System.out.println("StatServer listening on http://127.0.0.1:" + port);
	}

	private static void report(HttpExchange exchange, String okCode) throws IOException {
		Map<String, String> form = new HashMap<>();
		String data = null;
		String msg = "";
		try {
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
			data = new String(Base64.getDecoder().decode(form.getOrDefault("ENCODE_DATA", "")), StandardCharsets.UTF_8);
			if (!md5(data).equals(form.get("sign"))) msg = "sign does not match ENCODE_DATA";
			else if (!isJson(data)) msg = "ENCODE_DATA is not JSON";
		} catch (IllegalArgumentException e) {
			msg = "form or ENCODE_DATA cannot be decoded";
		}
		String code = msg.isEmpty() ? okCode : "1";
		System.out.println(exchange.getRequestURI().getPath() + " apiVer=" + form.get("apiVer")
				+ " dbtid=" + exchange.getRequestHeaders().getFirst("dbtid") + " pkg=" + exchange.getRequestHeaders().getFirst("pkg")
				+ " code=" + code + (msg.isEmpty() ? "" : " (" + msg + ")") + "\n  " + data);
		byte[] body = ("{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String md5(String data) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** True when s is one JSON value with nothing after it. */
	static boolean isJson(String s) {
		int[] at = {0};
		return value(s, at) && skip(s, at) == s.length();
	}

	private static int skip(String s, int[] at) {
		while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
		return at[0];
	}

	private static boolean value(String s, int[] at) {
		if (skip(s, at) == s.length()) return false;
		char c = s.charAt(at[0]);
		if (c == '{' || c == '[') {
			char end = c == '{' ? '}' : ']';
			at[0]++;
			if (skip(s, at) < s.length() && s.charAt(at[0]) == end) {
				at[0]++;
				return true;
			}
			while (true) {
				// an object member starts with a string key and a colon
				if (c == '{' && (skip(s, at) == s.length() || s.charAt(at[0]) != '"' || !value(s, at) || skip(s, at) == s.length() || s.charAt(at[0]++) != ':')) return false;
				if (!value(s, at) || skip(s, at) == s.length()) return false;
				char next = s.charAt(at[0]++);
				if (next == end) return true;
				if (next != ',') return false;
			}
		}
		if (c == '"') {
			for (at[0]++; at[0] < s.length(); at[0]++) {
				char d = s.charAt(at[0]);
				if (d == '\\') at[0]++;
				else if (d == '"') {
					at[0]++;
					return true;
				}
			}
			return false;
		}
		Matcher literal = LITERAL.matcher(s).region(at[0], s.length());
		if (!literal.lookingAt()) return false;
		at[0] = literal.end();
		return true;
	}
}
