/*
 * Holds one lazily created PackageUtils per process; getInstance ignores the Context it is given
 * and returns that same object on every call.
 */
package com.sollebex.chontdo.utils.sys;

import android.content.Context;

/**
 * 应用包信息
 */
public class PackageUtils {

    private static PackageUtils instance;

    public static PackageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PackageUtils();
        }
        return instance;
    }
}
