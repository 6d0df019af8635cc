/*
 * Builds a request body as a JSON object with two nested objects under u_params and d_params.
 * postSubmit1 derives u_params from the user's mobile and the MD5 hex of the password.
 */
package com.sollebex.chontdo.utils;

import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.utils.ab.AbMd5;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼接提交的数据: {"u_params":通用参数, "d_params":特有参数}
 */
public class Submit {

    public static String postSubmit(JSONObject u_params, JSONObject d_params) {
        JSONObject content = new JSONObject();
        try {
            content.put("u_params", u_params);
            content.put("d_params", d_params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * 通用参数取自用户: 手机号和MD5后的密码
     */
    public static String postSubmit1(User user, JSONObject d_params) throws JSONException {
        JSONObject u_params = new JSONObject();
        // JSONObject.put with a null value drops the key. MD5 returns null for a null password, so
        // that case gives no passwd key.
        u_params.put("mobile", user.getMobile());
        u_params.put("passwd", AbMd5.MD5(user.getPasswd()));
        return postSubmit(u_params, d_params);
    }
}
