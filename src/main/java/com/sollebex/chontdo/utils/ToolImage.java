/*
 * Converts bitmaps to Base64 PNG text and shrinks images. comp scales the longer side down to
 * 800px, then hands off to compressImage, which lowers JPEG quality in steps of 10 until the bytes
 * fit under 100 KB. decodeThumbBitmapForFile picks a power-of-two sample size so that decoding a
 * file reads fewer pixels.
 */
package com.sollebex.chontdo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 图片压缩和Base64转换
 */
public class ToolImage {

    /** 压缩后图片的最大字节数 */
    private static final int MAX_BYTES = 100 * 1024;
    /** 按比例压缩时的最大边长 */
    private static final int MAX_SIDE = 800;

    /**
     * Bitmap转换为Base64字符串(PNG)
     */
    public static String bitmapToString1(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 质量压缩, 直到不超过100K
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Stops at quality 10 even if the bytes are still too large, so there are at most nine
        // re-encodes (100, 90, and so on down to 10).
        while (out.toByteArray().length > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Decoding the JPEG bytes bakes the quality loss into the result; the pixel dimensions
        // stay the same.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
    }

    /**
     * 先按比例缩小到最大边长, 再质量压缩
     */
    public static Bitmap comp(Bitmap image) {
        int side = Math.max(image.getWidth(), image.getHeight());
        if (side > MAX_SIDE) {
            // Integer math keeps the aspect ratio: 1600x1200 has side 1600 and becomes 800x600.
            image = Bitmap.createScaledBitmap(image, image.getWidth() * MAX_SIDE / side,
                    image.getHeight() * MAX_SIDE / side, true);
        }
        return compressImage(image);
    }

    /**
     * 按目标宽高取样解码图片文件
     */
    public static Bitmap decodeThumbBitmapForFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills only outWidth and outHeight; no bitmap is returned.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // A non-positive width or height leaves the sample at 1, so the file is decoded at full
        // size.
        if (width > 0 && height > 0) {
            // Doubles while half the next sample still meets both targets. For 4000x3000 with
            // target 1000x750: sample 2 checks 2000/1500, sample 4 checks 1000/750, sample 8 fails
            // at 500, so the sample is 4.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
