package com.sollebex.chontdo.common;

import com.android.volley.Request;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;

/**
 * 网络请求接口
 */
public interface Base {




    void volleyAdd(Request request);

    /**
     * content must be JSON object text. The other arguments go to HttpRequest.
     */
    void Http(String url, String content, String msg, HttpCallBack httpCallBack, boolean showDialog);


}
