/*
 * Receives the outcome of a JSON request: either the parsed reply or a failure.
 */
package com.sollebex.chontdo.utils.http.requests;

import org.json.JSONObject;

/**
 * 网络请求的回调接口
 */
public interface HttpCallBack {
    void success(JSONObject response);

    void failed(String response);
}
