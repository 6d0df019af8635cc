/*
 * Dialog that previews an image file and, when its button is pressed, hands that file to the
 * system share chooser. The path given to the constructor is decoded for the preview in onCreate.
 * The same path is reused as a file Uri in the ACTION_SEND intent, and the dialog dismisses itself
 * after starting the chooser.
 */
package com.sollebex.chontdo.act.my.myson;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sollebex.chontdo.R;

import java.io.File;

/**
 * 分享截图的对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private String imagePath;

    public ShareDialog(Context context, String imagePath) {
        super(context);
        this.imagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_share);
        ImageView iv_share = (ImageView) findViewById(R.id.iv_share);
        Button bt_share = (Button) findViewById(R.id.bt_share);
        // decodeFile returns null for an unreadable path, which leaves the preview empty.
        iv_share.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        bt_share.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        getContext().startActivity(Intent.createChooser(intent, "分享到"));
        dismiss();
    }
}
