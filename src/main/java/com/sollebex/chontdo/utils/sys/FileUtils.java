/*
 * Returns a named entry under the app's cache directory, preferring the external cache when
 * storage is mounted; the entry itself is not created.
 */
package com.sollebex.chontdo.utils.sys;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录
 */
public class FileUtils {

    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        // The external cache can be null even when storage is mounted, so the internal cache is
        // the fallback.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }
}
