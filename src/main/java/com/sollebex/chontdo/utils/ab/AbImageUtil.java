/*
 * Encodes a bitmap at quality 100 into a byte array in the given format, optionally recycling it
 * afterwards.
 */
package com.sollebex.chontdo.utils.ab;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理类
 */
public class AbImageUtil {

    /**
     * Bitmap转换为byte数组
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        // Recycling happens after compress has written the bytes, so the result is valid, but the
        // caller must not use the bitmap again.
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }
}
