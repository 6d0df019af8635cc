/*
 * ImageView whose setImageURI fetches http and https Uris on a background thread and posts the
 * decoded bitmap back to the UI thread. Other Uris go to the normal ImageView handling.
 */
package com.sollebex.chontdo.photo.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 查看大图的ImageView, 网络图片在后台下载后显示
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(final Uri uri) {
        // String.valueOf turns a null scheme into "null", so a Uri without a scheme falls through
        // to super instead of throwing.
        if (uri == null || !String.valueOf(uri.getScheme()).startsWith("http")) {
            super.setImageURI(uri);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(uri.toString()).openStream();
                    // decodeStream returns null for data it cannot decode, and posting that null
                    // clears the image.
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // post runs the update on the view's UI thread, the only thread allowed to
                    // change views.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
