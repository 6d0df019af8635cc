/*
 * Stores the application context rather than the one passed in, so no activity is held in a static
 * field.
 */
package com.sollebex.chontdo.photo.util;

import android.content.Context;

/**
 * 相册模块使用的上下文
 */
public class Res {

    private static Context context;

    public static void init(Context context) {
        Res.context = context.getApplicationContext();
    }
}
