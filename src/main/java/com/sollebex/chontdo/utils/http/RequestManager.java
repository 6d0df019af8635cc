/*
 * Lazily creates one Volley RequestQueue for the process. init must run first, because
 * getRequestQueue returns null until then.
 */
package com.sollebex.chontdo.utils.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的Volley请求队列
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    public static RequestQueue init(Context context) {
        if (mRequestQueue == null) {
            // The application context keeps the queue from holding on to an Activity.
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
