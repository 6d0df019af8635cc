/*
 * Pairs a file path with a bitmap that is decoded on first request through Bimp.revitionImageSize
 * and cached for later calls.
 */
package com.sollebex.chontdo.photo.util;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 选中的一张图片, 用到时才从文件解码
 */
public class ImageItem {

    private String imagePath;
    private Bitmap bitmap;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getBitmap() {
        // A failed decode leaves bitmap null, so the next call tries again.
        if (bitmap == null) {
            try {
                bitmap = Bimp.revitionImageSize(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
