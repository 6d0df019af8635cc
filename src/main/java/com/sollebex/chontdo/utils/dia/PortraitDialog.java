/*
 * A dialog that offers the camera or the album as a photo source. Each choice starts an activity
 * for result on the host activity with its request code, then closes the dialog. The caller tells
 * results apart by code: for the camera it reads the file path from getPhotoUri, since
 * EXTRA_OUTPUT directs the image there; for the album it converts the returned Uri with getPath.
 */
package com.sollebex.chontdo.utils.dia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.photo.util.FileUtils;

import java.io.File;

/**
 * 选择图片来源: 拍照(请求码3023)或相册(请求码3021)
 */
public class PortraitDialog extends Dialog implements View.OnClickListener {

    public static final int PHOTO_PICKED_WITH_DATA = 3021;
    public static final int CAMERA_WITH_DATA = 3023;

    /**
     * Results return to this activity's onActivityResult, not to the dialog.
     */
    private Activity activity;
    /**
     * Set only when the camera is chosen; null before that and replaced on each choice.
     */
    private String photoPath;

    public PortraitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_photo_popupwindows);
        // The parent area and cancel fall through to the default case, which only dismisses.
        findViewById(R.id.parent).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_camera).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_Photo).setOnClickListener(this);
        findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_popupwindows_camera:
                // A millisecond timestamp name gives each shot its own file under
                // FileUtils.SDPATH.
                File photo = new File(FileUtils.SDPATH, System.currentTimeMillis() + ".jpg");
                photoPath = photo.getPath();
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes the full image to this file, so the path is
                // kept here rather than read from the result.
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                activity.startActivityForResult(camera, CAMERA_WITH_DATA);
                break;
            case R.id.item_popupwindows_Photo:
                // ACTION_PICK on external images returns a content Uri in the result intent.
                Intent album = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(album, PHOTO_PICKED_WITH_DATA);
                break;
            default:
                break;
        }
        // Every button dismisses the dialog after handling.
        dismiss();
    }

    /**
     * 相册返回的Uri转换为文件路径
     */
    public String getPath(Uri uri) {
        return FileUtils.getPath(activity, uri);
    }

    /**
     * 拍照保存的文件路径
     */
    public String getPhotoUri() {
        return photoPath;
    }
}
