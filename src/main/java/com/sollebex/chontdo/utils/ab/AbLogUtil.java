/*
 * Logging wrappers gated by the static flags D and I. The Context overloads use the context's
 * simple class name as the tag, and the three-argument i also shows a Toast.
 */
package com.sollebex.chontdo.utils.ab;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * 日志工具类, Context的方法以类名作tag
 */
public class AbLogUtil {

    public static boolean D = true;
    public static boolean I = true;

    public static void d(String tag, String message) {
        // String.valueOf turns a null tag or message into the text null before it reaches Log.
        if (D) Log.d(String.valueOf(tag), String.valueOf(message));
    }

    public static void d(Context context, String message) {
        d(context.getClass().getSimpleName(), message);
    }

    public static void i(String tag, String message) {
        if (I) Log.i(String.valueOf(tag), String.valueOf(message));
    }

    public static void i(Context context, String message) {
        i(context.getClass().getSimpleName(), message);
    }

    /**
     * 打印日志并提示用户
     *
     * @param duration Toast的显示时长
     */
    public static void i(Context context, String message, int duration) {
        i(context, message);
        Toast.makeText(context, message, duration).show();
    }
}
