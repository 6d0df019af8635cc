/*
 * Holds the process-wide list of selected images shared by the album, gallery and grid screens,
 * and decodes image files down to a bounded size.
 */
package com.sollebex.chontdo.photo.util;

import android.graphics.Bitmap;

import com.sollebex.chontdo.utils.ToolImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 当前选中的图片
 */
public class Bimp {

    /** 图片解码后的最大边长 */
    private static final int MAX_SIDE = 1000;

    /**
     * Public and mutable; each screen reads and edits this one list directly.
     */
    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<ImageItem>();

    /**
     * 按最大边长取样解码图片文件
     */
    public static Bitmap revitionImageSize(String path) throws IOException {
        // A null path, or one that is not an existing file, fails with FileNotFoundException
        // before any decoding.
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        return ToolImage.decodeThumbBitmapForFile(path, MAX_SIDE, MAX_SIDE);
    }
}
