/*
 * Bundles one JSON request with its URL, body, optional waiting dialog and callback.
 * getHttpRequest shows the dialog and queues the request on the shared RequestManager queue. When
 * the reply or error arrives, it dismisses the dialog and passes the result to the HttpCallBack.
 */
package com.sollebex.chontdo.utils.http.requests;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.dia.DialogUtil;
import com.sollebex.chontdo.utils.http.RequestManager;
import com.sollebex.chontdo.utils.sys.Lg;

import org.json.JSONObject;

/**
 * 简单的网络获取数据工具类，进行了简单的封装
 */
public class HttpRequest {

	/** 需要提交的url */
	private String url;
	/** 需要提交的数据 */
	private JSONObject params;
	/** 提交时显示的信息 */
	private String msg;
	/** 请求回调接口 */
	private HttpCallBack httpCallBack;
	/** 上下文对象 */
	private Context mAct;

	/** 是否显示dialog */
	private Boolean showDialog;

	private DialogUtil dialogUtil;

	public HttpRequest(Context ctx, String url, JSONObject params, String msg,
			HttpCallBack httpCallBack, boolean showDialog) {
		mAct = ctx;
		this.url = url;
		this.params = params;
		this.msg = msg;
		this.httpCallBack = httpCallBack;
		this.showDialog = showDialog;
		dialogUtil = new DialogUtil(mAct);
	}

	public void getHttpRequest() {
		if (showDialog) {
			// 显示等待dialog
			if (!dialogUtil.isShow()) {
				dialogUtil.showDialog(msg);
			}
		}
		// 向系统发起网络请求
		JsonObjectRequest req = new JsonObjectRequest(url, params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						Lg.i(mAct + "-----2-", jsonObject.toString());
						dialogUtil.dismissDialog();

						// 成功时，处理返回的数据
						httpCallBack.success(jsonObject);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// The dialog is dismissed on both paths whether or not showDialog was set.
						// failed always receives null here, so callers get no error text.
						dialogUtil.dismissDialog();

						// 失败时，返回提示信息
						httpCallBack.failed(null);
						AbToastUtil.showToast(mAct, "网络-异常");
						AbLogUtil.d(mAct, "volleyError---"
								+ volleyError.getMessage());
					}
				});
		// The first attempt times out after 20 seconds, with one retry. With a multiplier of 1.0,
		// the retry waits 20000 + 20000 × 1.0 = 40000 ms.
		req.setRetryPolicy(new DefaultRetryPolicy(
				20000, 
				1,
				1.0f));
		// 发起请求
		RequestManager.getRequestQueue().add(req);
	}

}
