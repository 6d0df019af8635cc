/*
 * Wraps one lazily created, shared Gson instance to turn objects into JSON text and JSON text back
 * into one object or a list.
 */
package com.sollebex.chontdo.utils.gson;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * 使用gson将json字符串转换为对象 或将 集合转换为json字符串
 */
public class GsonUtils {

	private static GsonUtils gsonUtils;
	private Gson gson;

	private GsonUtils() {
		gson = new Gson();
	}

	/**
	 * Synchronized so racing first calls still create only one instance.
	 */
	public static synchronized GsonUtils getInstance() {
		if (null == gsonUtils) {
			gsonUtils = new GsonUtils();
		}
		return gsonUtils;
	}

	// 得到json字符串
	public <T> String objectToJson(T t) {
		return gson.toJson(t);
	}

	// 传入json字符串和类对象
	public <T> T jsonToObject(String json, Class<T> classT) {
		// Null or empty input yields null rather than a parse error.
		return TextUtils.isEmpty(json) ? null : gson.fromJson(json, classT);
	}

	// 传入json字符串和类对象，返回类对象的集合
	public <T> List<T> jsonToObjectList(String json, Class<T> classT) {
		return TextUtils.isEmpty(json) ? null : gson.fromJson(json,
				new ListOfSomething<T>(classT));
	}
}
