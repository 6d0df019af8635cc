/*
 * Issues a GET through Volley and turns the body into an instance of the given class with
 * GsonUtils. When the body is a JSON array, it becomes a list of that class instead. The result is
 * handed to the listener on delivery.
 */
package com.sollebex.chontdo.utils.http.requests;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.sollebex.chontdo.utils.gson.GsonUtils;
import com.sollebex.chontdo.utils.sys.Lg;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * 基于gson的request
 * */
public class GsonRequest<T> extends Request<T> {
	private final Response.Listener<T> mListener;
	private final Class<T> clazz;

	public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.clazz = clazz;
		this.mListener = listener;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// The first character picks the shape, so a body with leading whitespace or an empty
			// body falls to the error branch.
			if (jsonString.startsWith("[")) {
				Lg.d("[");
				// The raw Response cast lets a List be returned where T is declared. A listener
				// typed on clazz therefore receives a List at runtime when the body is an array.
				return (Response) Response.success(GsonUtils.getInstance()
						.jsonToObjectList(jsonString, clazz),
						HttpHeaderParser.parseCacheHeaders(response));
			} else if (jsonString.startsWith("{")) {
				Lg.d("{");
				return Response.success(GsonUtils.getInstance().jsonToObject(
						jsonString, clazz), HttpHeaderParser
						.parseCacheHeaders(response));
			} else {
				Lg.d("VolleyError");
				return Response.error(new VolleyError("json解析出错"));
			}
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		Lg.i("deliverResponse");
		mListener.onResponse(response);
	}
}
