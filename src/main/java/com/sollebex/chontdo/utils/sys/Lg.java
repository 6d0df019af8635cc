/*
 * Logging wrappers that all go silent when isDebug is cleared; the one-argument forms use a fixed
 * tag.
 */
package com.sollebex.chontdo.utils.sys;

import android.util.Log;

/**
 * 日志工具类, 单参数的方法使用默认的tag
 */
public class Lg {

    public static boolean isDebug = true;
    private static final String TAG = "chontdo";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null tag or message into the text null before it reaches Log.
        if (isDebug) Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    /**
     * Only a two-argument form exists for warnings, so a caller must always pass a tag.
     */
    public static void w(String tag, String msg) {
        if (isDebug) Log.w(String.valueOf(tag), String.valueOf(msg));
    }
}
