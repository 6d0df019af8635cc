/*
 * Builds an ACTION_PICK intent limited to image MIME types; setPhotoCount adds a MAX_COUNT extra
 * carrying the caller's photo limit.
 */
package com.sollebex.api.photo.utils;

import android.content.Context;
import android.content.Intent;

/**
 * 选择多张图片的Intent, 选中的路径在结果的 SELECTED_PHOTOS 里
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context context) {
        super(Intent.ACTION_PICK);
        setType("image/*");
    }

    public void setPhotoCount(int photoCount) {
        putExtra("MAX_COUNT", photoCount);
    }
}
