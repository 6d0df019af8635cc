/*
 * Shows two QR code images and lets the user share a screenshot of them. initView binds the views
 * and, for a logged-in user, loads the Android and iOS code URIs stored in preferences into the
 * two image views. Tapping the share button captures ll_show to a PNG through takeScreenShot and
 * passes that file's path to a ShareDialog. getQrCode requests the codes from the server and walks
 * the image URLs of the returned rows.
 */
package com.sollebex.chontdo.act.my;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.myson.ShareDialog;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONObject;

public class QrCodeAct extends BaseAct implements View.OnClickListener {
    @InjectView(R.id.title_liv)
    ImageView back;//标题栏左按钮
    @InjectView(R.id.iv_qrcode)
    SimpleDraweeView iv_qrcode;
    @InjectView(R.id.iv_qrcode1)
    SimpleDraweeView iv_qrcode1;
    @InjectView(R.id.title_riv)
    ImageView share;//标题栏分享按钮
    @InjectView(R.id.title)
    TextView title;//标题栏
    @InjectView(R.id.ll_show)
    LinearLayout ll_show;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_qrcode);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        ButterKnife.inject(this);
        title.setText("App二维码");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        share.setOnClickListener(this);
        share.setImageResource(R.drawable.tm_actionbar_btn_share);
        share.setVisibility(View.VISIBLE);
        // Each image loads only when the user is logged in and the stored value is non-empty;
        // otherwise the view keeps whatever the layout gives it.
        if(app.IsLogin && !AbStrUtil.isEmpty(preferences.getAndroidCode())) {
            Lg.e(className + "+11+++++++", preferences.getAndroidCode());
            iv_qrcode.setImageURI(Uri.parse(preferences.getAndroidCode()));
        }
        if(app.IsLogin && !AbStrUtil.isEmpty(preferences.getIosCode())) {
            Lg.e(className + "+11+++++++", preferences.getIosCode());
            iv_qrcode1.setImageURI(Uri.parse(preferences.getIosCode()));
        }
    }
    @Override
    public void initData() {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_liv:
                finish();
                break;
            case R.id.title_riv:
                // The path returned by takeScreenShot goes to ShareDialog whether or not writing
                // the file succeeded.
                String file = takeScreenShot(ll_show);
                ShareDialog shareDialog = new ShareDialog(this, file);
                shareDialog.setTitle("分享");
                shareDialog.show();
        }
    }
    /**
     * 获取截图
     *
     * @param view
     * @return 截图文件路径
     */
    public static String takeScreenShot(View view) {
        // Writes to the fixed file Screen_1.png under FileUtils.SDPATH/ScreenImage, so each call
        // overwrites the previous capture. The path is set inside the try and still returned when
        // a later write step fails, since the catch only prints the trace.
        String filepath = null;
        // The drawing cache must be enabled and built before getDrawingCache yields a bitmap. That
        // bitmap is then cut to the view's current width and height before the cache is destroyed.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();
        // 获取视图宽和高
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap b = Bitmap.createBitmap(b1, 0, 0, width, height);
        view.destroyDrawingCache();
        String SavePath = FileUtils.SDPATH + "/ScreenImage";
        try {
            File path = new File(SavePath);
            filepath = SavePath + "/Screen_1.png";
            File file = new File(filepath);
            FileOutputStream fos = null;
            // The folder and the file are created on demand, so the first share also sets up the
            // directory.
            if (!path.exists()) {
                path.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            if (fos != null) {

                // PNG is lossless, so the quality value 90 does not change the output.
                b.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }
            AbLogUtil.i("FilePath__", filepath);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filepath;

    }

    /**
     * Posts an empty JSON object as the body. When infoCode is 888 and JData is present, it reads
     * and logs the image URL of each returned row.
     */
    private void getQrCode(){
        String url = "https://203.0.113.10:8080/Led/mobile/user/view/qrCode";
        JSONObject d_params = new JSONObject();
        Http(url, d_params.toString(), dialogMsg, new HttpCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                JEntity qrCodejEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                Lg.e(className + "qrCodejEntity+++++++++", qrCodejEntity.toString());
                JEntity.JInfoEntity jInfo = qrCodejEntity.getJInfo();
                // The loading dialog is closed before the status check, so it goes away whatever
                // code comes back.
                dialogUtil.dismissDialog();
                String infoCode = jInfo.getInfoCode();
                if (infoCode.equals("888") && qrCodejEntity != null) {
                    List<JDataEntity> qrCodejData = qrCodejEntity.getJData();
                    if(qrCodejData!=null){
                        for(int i = 0;i<qrCodejData.size();i++){
                            JDataEntity jDataEntity = qrCodejData.get(i);
                            String qrCodeString = jDataEntity.getImgUrl();
                            Lg.e(className + "qrCodejData+++++++++", qrCodeString);
                            if(!AbStrUtil.isEmpty(qrCodeString)){

                            }



                        }
                    }

                }
            }
            // A failed request leaves the screen unchanged.
            @Override
            public void failed(String result) {
            }
        }, true);
    }
}
