/*
 * Sends a POST with a string body through Volley and parses the reply into a JSONObject. It keeps
 * the first session cookie found in any reply in a static field that every instance shares. That
 * cookie is added to the parsed object under "Cookie" before the object reaches the listener.
 * Outgoing headers come only from setSendCookie, which must be called before the request is queued
 * for the cookie to be sent.
 */
package com.sollebex.chontdo.utils.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.sys.Lg;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectPostRequest extends JsonRequest<JSONObject> {

	private Map<String, String> sendHeader = new HashMap<String, String>(1);
	private Response.Listener<JSONObject> mListener;
	public String cookieFromResponse;
	private String mHeader;
	public static String JSPSESSID = null;

	public JsonObjectPostRequest(String url, String params,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, params, listener, errorListener);
		mListener = listener;
		setShouldCache(false);
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(
			NetworkResponse response) {
		try {
			String jsonString = new String(response.data, HttpHeaderParser
					.parseCharset(response.headers));
			// Runs only while no cookie is stored, so once JSPSESSID is set, later replies are not
			// scanned. If nothing matches, it stays null and the next reply is scanned again.
			if (JSPSESSID == null) {
				mHeader = response.headers.toString();
				Lg.w("Log---", "get headers in parseNetworkResponse");

				// Scans the header map's toString. For example, "{Set-Cookie=JSESSIONID=abc;
				// Path=/}" matches "Set-Cookie=JSESSIONID=abc;". The substring below then drops
				// the first 11 characters and the trailing semicolon, leaving "JSESSIONID=abc".
				String PATTERN = "Set-Cookie.*?;";
				Pattern pattern = Pattern.compile(PATTERN);
				Matcher m = pattern.matcher(mHeader);
				if (m.find()) {
					cookieFromResponse = m.group();
					Lg.w("Log---", "Cookie from server received");
				}
				if (!AbStrUtil.isEmpty(cookieFromResponse)) {
					// 去掉 "Set-Cookie=" 前缀和结尾的 ";"
					cookieFromResponse = cookieFromResponse.substring(11,
							cookieFromResponse.length() - 1);
				}
				JSPSESSID = cookieFromResponse;
			}
			JSONObject jsonObject = new JSONObject(jsonString);
			// 将Cookie也封装到Response里面，同时带给接口调用处
			jsonObject.put("Cookie", JSPSESSID);
			Lg.w("Log---", "JsonObject-- " + jsonString);
			return Response
					.success(jsonObject, HttpHeaderParser.parseCacheHeaders(
							response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}
	}

	// 5 second timeout, one retry. One policy per request, so its retry count adds up.
	private RetryPolicy retryPolicy = new DefaultRetryPolicy(
			5000, 1,
			DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

	@Override
	public RetryPolicy getRetryPolicy() {
		return retryPolicy;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {

		return sendHeader;
	}

	public void setSendCookie(String cookie) {
		sendHeader.put("Cookie", cookie);
	}

}
