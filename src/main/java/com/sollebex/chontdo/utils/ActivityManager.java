/*
 * Adds and removes activities in the shared static PublicWay.activityList, so other code can reach
 * every activity registered there.
 */
package com.sollebex.chontdo.utils;

import android.app.Activity;

import com.sollebex.chontdo.photo.util.PublicWay;

/**
 * 记录打开着的Activity
 */
public class ActivityManager {

    public static void addActivity(Activity activity) {
        PublicWay.activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        PublicWay.activityList.remove(activity);
    }
}
