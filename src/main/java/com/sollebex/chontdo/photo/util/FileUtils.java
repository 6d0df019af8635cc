/*
 * File helpers rooted at a chontdo folder on external storage. They resolve content or file Uris
 * to paths, and download a remote image into that folder while registering it as a selected image.
 * SDPATH is computed and its folder created once, when the class loads.
 */
package com.sollebex.chontdo.photo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * SD卡上的文件
 */
public class FileUtils {

    public static String SDPATH = Environment.getExternalStorageDirectory() + "/chontdo";

    static {
        // The mkdirs result is ignored; an existing folder is left as it is.
        new File(SDPATH).mkdirs();
    }

    /**
     * 媒体库的Uri转换为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return null;
        try {
            // Returns null when the query yields no row; getColumnIndexOrThrow throws if the
            // provider has no DATA column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * 把网络图片下载到SD卡, 并加入选中的图片, 以便编辑时重新提交
     */
    public static Uri getImageURI(Context context, final String url) {
        // The name comes from the URL's hash in hex, so the same URL maps to the same file and is
        // fetched only while that file is absent.
        final File file = new File(SDPATH, "img_" + Integer.toHexString(url.hashCode()) + ".png");
        if (!file.exists()) {
            // The download runs in the background and the method returns at once, so the file may
            // not exist yet when the returned Uri is used.
            new Thread() {
                @Override
                public void run() {
                    try {
                        InputStream in = new URL(url).openStream();
                        // Writing to a .part file and renaming it when complete keeps a partial
                        // download from passing the exists check as a finished file.
                        File part = new File(file.getPath() + ".part");
                        OutputStream out = new FileOutputStream(part);
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                        out.close();
                        in.close();
                        part.renameTo(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // The item is added whether or not the file exists yet; its getBitmap returns null until
        // the file can be decoded.
        ImageItem item = new ImageItem();
        item.setImagePath(file.getPath());
        Bimp.tempSelectBitmap.add(item);
        return Uri.fromFile(file);
    }
}
