/*
 * Wraps one private SharedPreferences file holding the logged-in user's fields and a first-entry
 * flag. setUserInfo writes all user fields in one commit and skips nulls. Getters return null for
 * keys never written. Every write uses commit, which blocks until the data is saved.
 */
package com.sollebex.chontdo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollebex.chontdo.entity.info.User;

/**
 * 首选项: 保存登录的用户和是否第一次进入
 */
public class MyPreferences {

    /**
     * A fixed file name, so every instance reads and writes the same values.
     */
    private static final String NAME = "chontdo";
    private SharedPreferences sp;

    public MyPreferences(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息, 为null的字段保留原值
     */
    public void setUserInfo(User user) {
        // One editor batches all fields into a single commit.
        SharedPreferences.Editor editor = sp.edit();
        put(editor, "mobile", user.getMobile());
        put(editor, "passwd", user.getPasswd());
        put(editor, "name", user.getName());
        put(editor, "headpic", user.getHeadpic());
        put(editor, "userLevel", user.getUserLevel());
        put(editor, "androidCode", user.getAndroidCode());
        put(editor, "iosCode", user.getIosCode());
        editor.commit();
    }

    private void put(SharedPreferences.Editor editor, String key, String value) {
        // Null fields are skipped, so a partially filled User updates only its non-null fields;
        // empty strings are still written.
        if (value != null) {
            editor.putString(key, value);
        }
    }

    public String getMobile() {
        return sp.getString("mobile", null);
    }

    public String getPasswd() {
        return sp.getString("passwd", null);
    }

    public String getName() {
        return sp.getString("name", null);
    }

    public String getHeadpic() {
        return sp.getString("headpic", null);
    }

    public void setHeadpic(String headpic) {
        // Unlike setUserInfo, a null here is passed to putString, which removes the key.
        sp.edit().putString("headpic", headpic).commit();
    }

    public String getUserLevel() {
        return sp.getString("userLevel", null);
    }

    public String getAndroidCode() {
        return sp.getString("androidCode", null);
    }

    public String getIosCode() {
        return sp.getString("iosCode", null);
    }

    public boolean isFirstComein() {
        // Defaults to true, so a fresh install counts as a first entry until setComeState(false).
        return sp.getBoolean("firstComein", true);
    }

    public void setComeState(boolean state) {
        sp.edit().putBoolean("firstComein", state).commit();
    }

    public void clear() {
        // Removes every key, firstComein included, so afterwards isFirstComein returns true again.
        sp.edit().clear().commit();
    }
}
