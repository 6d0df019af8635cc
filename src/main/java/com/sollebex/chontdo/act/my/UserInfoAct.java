/*
 * Shows and edits the user's identity verification data: name, ID number, company, address and
 * four certificate images. initView hides the data panel and requests the stored record. The
 * response fills the text fields and the fileUrl map, chooses edit mode (isCharge true, via
 * compileInfo) or read-only mode (loseFocuse), and sets the audit icon. In edit mode, tapping an
 * image row opens portraitDialog, and onActivityResult stores the picked local path in fileUrl
 * under the key held in type. Saving reads the fields, turns each fileUrl entry into an ImageInfo
 * (server URLs kept as they are, local files compressed to Base64) and posts everything in
 * initCommit.
 */
package com.sollebex.chontdo.act.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ToolImage;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.dia.PortraitDialog;
import com.sollebex.chontdo.utils.dia.ShowEnlargeImage;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改身份信息
 */
public class UserInfoAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.title_liv)
    ImageView back;
    @InjectView(R.id.iv_pass)
    ImageView iv_pass;
    /**
     * The right-hand title text works as the edit/save toggle. compileInfo labels it 保存 and
     * loseFocuse labels it 编辑, and onClick picks the action from isCharge.
     */
    @InjectView(R.id.title_rtext)
    TextView charge;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.et_user_name)
    EditText et_user_name;
    @InjectView(R.id.et_identity)
    EditText et_identity;
    @InjectView(R.id.et_company_name)
    EditText et_company_name;
    @InjectView(R.id.et_address)
    EditText et_address;

    /**
     * These four views show the certificate images. Server images load from a URI in setImageView,
     * and picked images get a bitmap in getPicter; in both cases the view gets aspect ratio 2.75
     * once it holds an image.
     */
    @InjectView(R.id.iv_identity)
    SimpleDraweeView iv_identity;
    @InjectView(R.id.iv_identity_reverse_side)
    SimpleDraweeView iv_identity_reverse_side;
    @InjectView(R.id.iv_business_license)
    SimpleDraweeView iv_business_license;
    @InjectView(R.id.iv_tax)
    SimpleDraweeView iv_tax;

    /**
     * Rows that wrap each image. Their clicks, not the image views' clicks, choose the slot in
     * onClick. setIsEnable attaches the listeners in both modes, so read-only mode uses the same
     * rows to open the enlarged image.
     */
    @InjectView(R.id.ll_identity)
    LinearLayout ll_identity;
    @InjectView(R.id.ll_identity_reverse_side)
    LinearLayout ll_identity_reverse_side;
    @InjectView(R.id.ll_tax)
    LinearLayout ll_tax;
    @InjectView(R.id.ll_business_license)
    LinearLayout ll_business_license;
    @InjectView(R.id.ll_show_data)
    LinearLayout ll_show_data;

    /**
     * Text values from the server response. initInfo overwrites them from the EditTexts just
     * before saving, and etVisible writes them back into the fields.
     */
    private String username, identity, address, company_name;
    /**
     * Slot keys in a fixed order. Indexes 0 to 3 match the identity, reverse side, tax and
     * business license rows in onClick, the attachment names from the server, and the
     * attachmentName sent on save.
     */
    private String[] arr = {"identity", "identityReverseSide", "taxRegistrationCertificate", "businessLicense"};
    private List<ImageInfo> imageInfos;
    /**
     * Maps a slot key to its image source: a server path, a local file path from the picker, or an
     * empty string for a slot the server sent no attachment for. Only keys from arr are ever
     * stored here, so the size is at most four.
     */
    private Map<Object, String> fileUrl = new HashMap<>();//存放要上传的图片url
    /**
     * Key of the slot that the next picked image goes to. onClick sets it before opening
     * portraitDialog, and getPicter reads it when the result comes back. setImageView also
     * overwrites it while looping.
     */
    private String type = "";
    /**
     * True while the screen is in edit mode. It decides whether a row tap picks a new image or
     * enlarges the current one, and whether the title button saves or switches to edit.
     */
    private boolean isCharge = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_userinfo);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + this.className);
        // The layout must be set before inject, because every lookup is required. The data panel
        // stays hidden until the response decides the mode, and it stays hidden if the response
        // carries no audit status.
        ButterKnife.inject(this);
        ll_show_data.setVisibility(View.GONE);
        initHttpList();
    }

    @Override
    public void initData() {
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        title.setText("身份认证");
        // The edit button is made visible here, but the response handler can hide it again
        // depending on the audit status.
        charge.setVisibility(View.VISIBLE);
        charge.setOnClickListener(this);
    }

    /**
     * @Description 请求userInfo 数据
     */
    private void initHttpList() {
        String url = "https://203.0.113.1:8080/Led/mobile/user/find/userInfo";
        Lg.i(mAct + "url", url);
        JSONObject d_params = new JSONObject();
        try {
            // The request adds no parameters of its own; Submit.postSubmit1 builds the body from
            // user and an empty JSON object.
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            Http(url, content, dialogMsg, new HttpCallBack() {

                @Override
                public void success(JSONObject jsonObject) {
                    Lg.e("UserInfo_Data**", jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();
                    // Only infoCode "888" takes the data path; any other code is passed to
                    // mExceptionUtils.showPresentation. The first element of jData is the record,
                    // and a null or empty list leaves the screen unchanged with the panel still
                    // hidden.
                    if (infoCode.equals("888")) {
                        List<JDataEntity> jData = jEntity.getJData();
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            username = jDataEntity.getUserName();//姓名
                            identity = jDataEntity.getCardCode();//身份证号
                            address = jDataEntity.getAddress();//地址
                            company_name = jDataEntity.getEnterpriseName();//企业名称

                            // An empty audit status skips everything below, so the panel stays
                            // hidden. Status "0" with no stored name opens straight in edit mode.
                            // Every other case, for example status "0" with a name, or status "2",
                            // shows the stored data read-only.
                            if (!AbStrUtil.isEmpty(jDataEntity.getAuditStatus())) {
                                if (jDataEntity.getAuditStatus().equals("0") && AbStrUtil.isEmpty(username)) {
                                    //可编辑
                                    isCharge = true;
                                    compileInfo();
                                    // The add-picture backgrounds are set here directly because
                                    // fileUrl is still empty at this point. The setImageView(true)
                                    // call inside compileInfo therefore loops zero times and sets
                                    // nothing.
                                    iv_identity.setBackgroundResource(R.mipmap.icon_addpic_focused);
                                    iv_identity_reverse_side.setBackgroundResource(R.mipmap.icon_addpic_focused);
                                    iv_business_license.setBackgroundResource(R.mipmap.icon_addpic_focused);
                                    iv_tax.setBackgroundResource(R.mipmap.icon_addpic_focused);
                                    ll_show_data.setVisibility(View.VISIBLE);
                                } else {
                                    isCharge = false;
                                    etVisible(false);
                                    // Every slot is first set to an empty string so that fileUrl
                                    // holds all four keys. setImageView then visits all four slots
                                    // and clears the background of any slot that has no
                                    // attachment.
                                    for (int j = 0; j < arr.length; j++) {
                                        fileUrl.put(arr[j], "");
                                    }
                                    List<JDataEntity.Attachments> attachments = jDataEntity.getAttachments();
                                    if (attachments != null && attachments.size() > 0) {
                                        for (int i = 0; i < attachments.size(); i++) {
                                            JDataEntity.Attachments attachments2 = attachments.get(i);
                                            String attachmentName = attachments2.getAttachmentName();
                                            String filePath = attachments2.getFilePath();
                                            String id = attachments2.getId();
                                            AbLogUtil.i("imggg", id + attachmentName + filePath);
                                            try {
                                                for (int j = 0; j < arr.length; j++) {
                                                    // Only attachments whose name equals one of the arr
                                                    // keys are kept. Other attachments are ignored, and
                                                    // a later attachment with the same name replaces the
                                                    // earlier path.
                                                    if (arr[j].equals(attachmentName)) {
                                                        fileUrl.remove(attachmentName);
                                                        fileUrl.put(attachmentName, filePath);
                                                        AbLogUtil.i("imggg///---", filePath);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        AbLogUtil.i("imggg///", "" + fileUrl.size());
                                        // false gives empty slots no background, since nothing can
                                        // be added in read-only mode. This runs only when the
                                        // server sent attachments; otherwise the images keep their
                                        // state from the layout.
                                        setImageView(false);

                                    }
                                    ll_show_data.setVisibility(View.VISIBLE);
                                    loseFocuse();
                                }
                                // Any status other than "1" or "2", such as "0", counts as under
                                // review: the auditing icon replaces the edit button, unless the
                                // record just opened in edit mode. "1" hides the button. "2" keeps
                                // it visible so the user can edit and submit again.
                                if (!jDataEntity.getAuditStatus().equals("1") && !jDataEntity.getAuditStatus().equals("2")) {
                                    //审核中
                                    if (!isCharge) {
                                        charge.setVisibility(View.GONE);
                                        iv_pass.setVisibility(View.VISIBLE);
                                        iv_pass.setImageResource(R.drawable.icon_auditing);
                                    }
                                } else {
                                    //通过、不通过设置状态icon
                                    if (jDataEntity.getAuditStatus().equals("1")) {
                                        charge.setVisibility(View.GONE);
                                        iv_pass.setImageResource(R.drawable.icon_pass);
                                    } else if (jDataEntity.getAuditStatus().equals("2")) {
                                        charge.setVisibility(View.VISIBLE);
                                        iv_pass.setImageResource(R.drawable.icon_no_pass);
                                    }
                                    iv_pass.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {

                }
            }, true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 fileUrl 设置各证件图片
     *
     * @param isView 为 true 时无图片的位置显示添加图标
     */
    private void setImageView(boolean isView) {
        // The loop is bounded by the map size but reads keys from arr by index, so it relies on
        // fileUrl holding only arr keys. With all four keys present, it visits identity, reverse
        // side, tax and license in that order; with fewer, it visits only that many leading keys
        // of arr. Each slot shows its URI if the URI is non-empty. Otherwise it shows the add icon
        // when isView is true, or no background when isView is false.
        if (fileUrl != null && fileUrl.size() > 0) {
            Lg.i("name--11--0****", fileUrl.size() + "");
            for (int i = 0; i < fileUrl.size(); i++) {

                // This overwrites the type field, so after the loop type holds the last key
                // visited.
                type = arr[i];
                Lg.i("name----0****", type + "");
                String urlPic = fileUrl.get(type);
                if ("identity".equals(type)) {
                    if (!AbStrUtil.isEmpty(urlPic)) {
                        // The ratio is width over height for the drawee, so each slot gets the
                        // same card-shaped frame. getPicter uses the same value when it shows a
                        // picked bitmap.
                        iv_identity.setAspectRatio(2.75f);
                        iv_identity.setImageURI(Uri.parse(urlPic));

                    } else if (isView) {
                        iv_identity.setBackgroundResource(R.mipmap.icon_addpic_focused);
                    } else {
                        iv_identity.setBackgroundResource(0);
                    }
                }
                if ("identityReverseSide".equals(type)) {
                    if (!AbStrUtil.isEmpty(urlPic)) {
                        iv_identity_reverse_side.setAspectRatio(2.75f);
                        iv_identity_reverse_side.setImageURI(Uri.parse(urlPic));
                    } else if (isView) {
                        iv_identity_reverse_side.setBackgroundResource(R.mipmap.icon_addpic_focused);
                    } else {
                        iv_identity_reverse_side.setBackgroundResource(0);
                    }
                }
                if ("taxRegistrationCertificate".equals(type)) {
                    if (!AbStrUtil.isEmpty(urlPic)) {
                        iv_tax.setAspectRatio(2.75f);
                        iv_tax.setImageURI(Uri.parse(urlPic));
                    } else if (isView) {
                        iv_tax.setBackgroundResource(R.mipmap.icon_addpic_focused);
                    } else {
                        iv_tax.setBackgroundResource(0);
                    }
                }
                if ("businessLicense".equals(type)) {
                    if (!AbStrUtil.isEmpty(urlPic)) {
                        iv_business_license.setAspectRatio(2.75f);
                        iv_business_license.setImageURI(Uri.parse(urlPic));
                    } else if (isView) {
                        iv_business_license.setBackgroundResource(R.mipmap.icon_addpic_focused);
                    } else {
                        iv_business_license.setBackgroundResource(0);
                    }
                }
            }
        }
    }

     /*
     * @method编辑信息
     */

    private void compileInfo() {
        // Switches to edit mode. The button becomes 保存, the EditTexts become focusable by touch
        // and get the platform edit_text background, the images are enabled, and empty values show
        // as "" instead of "无". Only et_user_name requests focus, so it gets the cursor first.
        charge.setText("保存");
        et_user_name.setFocusableInTouchMode(true);
        et_address.setFocusableInTouchMode(true);
        et_company_name.setFocusableInTouchMode(true);
        et_identity.setFocusableInTouchMode(true);
        et_user_name.setFocusable(true);
        et_user_name.requestFocus();
        iv_identity.setEnabled(true);
        iv_identity_reverse_side.setEnabled(true);
        iv_business_license.setEnabled(true);
        iv_tax.setEnabled(true);
        setImageView(true);
        etVisible(true);
        et_identity.setBackgroundResource(android.R.drawable.edit_text);
        et_user_name.setBackgroundResource(android.R.drawable.edit_text);
        et_address.setBackgroundResource(android.R.drawable.edit_text);
        et_company_name.setBackgroundResource(android.R.drawable.edit_text);
        setIsEnable();
    }

    /**
     * Attaches this activity as the listener of all four rows. It is called from both compileInfo
     * and loseFocuse, so the rows always respond and onClick branches on isCharge.
     */
    private void setIsEnable() {
        ll_business_license.setOnClickListener(this);
        ll_identity.setOnClickListener(this);
        ll_identity_reverse_side.setOnClickListener(this);
        ll_tax.setOnClickListener(this);
    }

    private void loseFocuse() {
        // Switches to read-only mode, mirroring compileInfo. Both focus flags are turned off and
        // the edit backgrounds are removed, so the fields look like plain text, while the rows
        // stay clickable for viewing.
        charge.setText("编辑");
        et_user_name.setFocusable(false);
        et_company_name.setFocusable(false);
        et_address.setFocusable(false);
        et_identity.setFocusable(false);
        //焦点不可获得
        et_user_name.setFocusableInTouchMode(false);
        et_address.setFocusableInTouchMode(false);
        et_company_name.setFocusableInTouchMode(false);
        et_identity.setFocusableInTouchMode(false);
        iv_identity.setEnabled(false);
        iv_identity_reverse_side.setEnabled(false);
        iv_business_license.setEnabled(false);
        iv_tax.setEnabled(false);
        et_user_name.setBackgroundResource(0);
        et_address.setBackgroundResource(0);
        et_company_name.setBackgroundResource(0);
        et_identity.setBackgroundResource(0);
        setIsEnable();
    }

    @Override
    public void onClick(View v) {
        // The four row cases share one pattern. Each stores its slot key in type, then either
        // opens portraitDialog to pick a replacement (edit mode) or opens the stored image at full
        // size (read-only).
        switch (v.getId()) {
            case R.id.ll_identity://身份证正面
                type = arr[0];
                if (isCharge) {//编辑
                    portraitDialog.show();
                } else {
                    showImageView(fileUrl.get(type));
                }

                break;
            case R.id.ll_identity_reverse_side://身份证反面
                type = arr[1];
                if (isCharge) {//编辑
                    portraitDialog.show();
                } else {
                    showImageView(fileUrl.get(type));
                }
                break;
            case R.id.ll_tax://税务登记证
                type = arr[2];
                if (isCharge) {//编辑
                    portraitDialog.show();
                } else {
                    showImageView(fileUrl.get(type));
                }
                break;
            case R.id.ll_business_license://营业执照
                type = arr[3];
                if (isCharge) {//编辑
                    portraitDialog.show();
                } else {
                    showImageView(fileUrl.get(type));
                }
                break;
            case R.id.title_liv:
                finish();
                break;
            case R.id.title_rtext:
                //编辑
                iv_pass.setVisibility(View.GONE);
                if (isCharge) {//保存提交
                    // Save path: initInfo first copies the trimmed EditText values into the fields
                    // that initCommit sends. imageInfos is rebuilt on every save.
                    initInfo();
                    imageInfos = new ArrayList<ImageInfo>();
                    //将图片文件转换成Base64字符串,并为每个对象设置Name（用于字段建立）
                    for (int i = 0; i < arr.length; i++) {
                        AbLogUtil.i("3333", fileUrl.get(arr[i]));
                        // Slots with no entry are skipped. An entry starting with "http" is a
                        // server image and is sent as its URL. Any other entry is treated as a
                        // local file path: Bimp.revitionImageSize resizes it and getImageInfo
                        // Base64-encodes it. An IOException drops that one slot, and the other
                        // slots still go through.
                        if (fileUrl.get(arr[i]) != null) {
                            ImageInfo info = null;
                            try {
                                if (fileUrl.get(arr[i]).contains("http") && fileUrl.get(arr[i]).startsWith("http")) {
                                    info = new ImageInfo();
                                    info.setImage(fileUrl.get(arr[i]));
                                    info.setName(arr[i]);
                                } else {
                                    Bitmap bitmap = Bimp.revitionImageSize(fileUrl.get(arr[i]));
                                    info = getImageInfo(bitmap, i);
                                }


                                imageInfos.add(info);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A name is required. With an empty name nothing is sent and showDialog asks
                    // for the real name, while edit mode stays on so the user can fill it in and
                    // tap again.
                    if (!AbStrUtil.isEmpty(username)) {
                        initCommit();
                    } else {
                        showDialog();
                    }

                } else {//编辑信息
                    // Switching to edit mode only changes the UI; nothing is sent until the next
                    // tap.
                    isCharge = true;
                    compileInfo();
                }
                break;
            default:
                break;
        }
    }

    private void showDialog() {
        // 创建提示对话框
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow(); // 得到对话框
        dlg.setCanceledOnTouchOutside(false);//不监听外面的点击事件
        // 设置窗口属性
        window.setContentView(R.layout.dialog_two_text);
        Button ok = (Button) window.findViewById(R.id.sure);
        Button cancle = (Button) window.findViewById(R.id.cancle);
        cancle.setText(getResources().getString(R.string.okBtn));//确定
        ok.setText(getResources().getString(R.string.cancelBtn));//取消
        TextView tvmsg = (TextView) window.findViewById(R.id.dialogtext);
        tvmsg.setText("请输入真实姓名");
        // The view with id cancle carries the okBtn label and the one with id sure carries the
        // cancelBtn label. Either click only dismisses the dialog, and the entered values stay in
        // the fields.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }

        });
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    @NonNull
    private ImageInfo getImageInfo(Bitmap bp, int position) {
        ImageInfo info = new ImageInfo();
        Bitmap bitmap = ToolImage.comp(bp);
        //将Bitmap转化字符串（base64）
        byte[] simg = Base64.encode(getBitmapByte(bitmap), Base64.DEFAULT);
        info.setImage(new String(simg));
        info.setName(arr[position]);
        return info;
    }

    /**
     * One attachment for upload. Image holds either a server URL or Base64 image data, and name
     * holds the slot key from arr. initCommit maps them to imgFlow and attachmentName.
     */
    class ImageInfo {
        private String Image;
        private String name;

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 将数据显示到 EditText 控件上
     *
     * @param isVisib 为 true 时空数据显示为空字符串，否则显示“无”
     */
    private void etVisible(boolean isVisib) {
        // An empty value first gets "无", then "" in edit mode, so the user starts with an empty
        // box. For example, an empty address shows 无 when read-only and nothing when editing.
        if (!AbStrUtil.isEmpty(address)) {
            et_address.setText(address);
        } else {
            et_address.setText("无");
            if (isVisib)
                et_address.setText("");
        }
        if (!AbStrUtil.isEmpty(company_name)) {
            et_company_name.setText(company_name);
        } else {
            et_company_name.setText("无");
            if (isVisib)
                et_company_name.setText("");
        }
        if (!AbStrUtil.isEmpty(identity)) {
            et_identity.setText(identity);
        } else {
            et_identity.setText("无");
            if (isVisib)
                et_identity.setText("");
        }
        if (!AbStrUtil.isEmpty(username)) {
            et_user_name.setText(username);
        } else {
            et_user_name.setText("无");
            if (isVisib)
                et_user_name.setText("");
        }
    }

    // 从相册或相机获取图片
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent mIntent) {
        // A cancelled or failed pick returns without touching fileUrl, so the slot keeps its
        // earlier image.
        if (resultCode != RESULT_OK) {
            Log.e("tt", "ActivityResult resultCode error");
            return;
        }
        Bitmap bitmap = null;
        switch (requestCode) {
            // Gallery pick: portraitDialog.getPath resolves the content URI to a file path. A
            // thumbnail is then decoded at the size of iv_identity, which serves as the size for
            // all four slots. Any exception ends the method without storing the pick.
            case PortraitDialog.PHOTO_PICKED_WITH_DATA:
                // 从相册选取
                Uri uri = mIntent.getData();

                AbLogUtil.d(mAct, "图片的路++径是 = " + uri);
                String currentFilePath = portraitDialog.getPath(uri);
                try {

                    bitmap = ToolImage.decodeThumbBitmapForFile(currentFilePath, iv_identity.getWidth(), iv_identity.getHeight());

                    AbLogUtil.d(mAct, "图片的路**径是 = " + currentFilePath);

                    getPicter(bitmap, currentFilePath);

                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                break;
            case PortraitDialog.CAMERA_WITH_DATA:
                // 从相机获取
                String path = portraitDialog.getPhotoUri();

                if (!AbStrUtil.isEmpty(path)) {
                    AbLogUtil.d(mAct, "图片的路径是 = " + path);
                    bitmap = ToolImage.decodeThumbBitmapForFile(new File(path).toString(), iv_identity.getWidth(), iv_identity.getHeight());
                    AbLogUtil.d(mAct, "图片的路**径是 = " + path);

                    getPicter(bitmap, path);
                }
                break;

            default:
                break;
        }
    }

    private void getPicter(Bitmap bitmap, String currentFilePath) {
        // Uses the slot key that onClick stored. The bitmap is only for display; fileUrl gets the
        // file path, which the save step later loads again and encodes. An unknown or empty type
        // does nothing.
        switch (type) {
            case "identity":
                // Clearing the background removes the add-picture icon behind the new image.
                iv_identity.setBackgroundResource(0);
                iv_identity.setAspectRatio(2.75f);
                iv_identity.setImageBitmap(bitmap);
                Lg.i("bitmap", "111111111111111111111111111");
                fileUrl.remove(type);
                fileUrl.put(type, currentFilePath);
                break;
            case "identityReverseSide":
                iv_identity_reverse_side.setBackgroundResource(0);
                iv_identity_reverse_side.setAspectRatio(2.75f);
                iv_identity_reverse_side.setImageBitmap(bitmap);
                Lg.i("bitmap", "111111111111111111111111111");
                fileUrl.remove(type);
                fileUrl.put(type, currentFilePath);
                break;
            case "taxRegistrationCertificate":
                iv_tax.setBackgroundResource(0);
                iv_tax.setAspectRatio(2.75f);
                iv_tax.setImageBitmap(bitmap);
                Lg.i("bitmap", "2222222222222222222222222222");
                fileUrl.remove(type);
                fileUrl.put(type, currentFilePath);
                break;
            case "businessLicense":
                iv_business_license.setBackgroundResource(0);
                iv_business_license.setAspectRatio(2.75f);
                iv_business_license.setImageBitmap(bitmap);
                Lg.i("bitmap", "3333333333333333333333333333");
                fileUrl.remove(type);
                fileUrl.put(type, currentFilePath);
                break;
            default:
                break;
        }
    }


    /**
     * @param localFullSizePath 图片路径
     * @Description 显示图片
     */
    private void showImageView(String localFullSizePath) {
        AbLogUtil.i("imggg///--2-", localFullSizePath);
        // An empty path, meaning a slot with no image, does nothing. Otherwise ShowEnlargeImage
        // gets the path or URL in the "uri" extra.
        if (!AbStrUtil.isEmpty(localFullSizePath)) {
            Intent intent = new Intent(mAct, ShowEnlargeImage.class);
            intent.putExtra("uri", localFullSizePath);
            AbLogUtil.i(className, "here need to check why download everytime");
            startActivity(intent);
            overridePendingTransition(R.anim.main_in, 0);
        }
    }

    /**
     * @Description 上传用户身份信息
     */
    private void initCommit() {
        String url = "https://203.0.113.1:8080/Led/mobile/user/edit/attachment";
        Lg.i(mAct + "url_commit", url);
        JSONObject d_params = new JSONObject();
        JSONArray m_params = new JSONArray();

        try {
            // Sends the values that initInfo read. Every image goes into the attachments array
            // with its slot name and the suffix ".png", whether imgFlow holds Base64 data or a
            // server URL. With no images, the array is sent empty.
            d_params.put("userName", username);
            d_params.put("cardCode", identity);
            AbLogUtil.i("imggg**", "*****----" + company_name);
            d_params.put("enterpriseName", company_name);
            d_params.put("address", address);

            if (imageInfos != null) {
                for (int i = 0; i < imageInfos.size(); i++) {
                    JSONObject temp = new JSONObject();
                    ImageInfo info = imageInfos.get(i);
                    temp.put("imgFlow", info.getImage());
                    AbLogUtil.i("imggg", "--2--" + info.getName() + info.getImage());
                    temp.put("attachmentName", info.getName());
                    temp.put("suffix", ".png");
                    m_params.put(temp);
                }
            }
            d_params.put("attachments", m_params);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            Http(url, content, dialogMsg, new HttpCallBack() {

                @Override
                public void success(JSONObject jsonObject) {
                    Lg.e(className, jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();
                    // On "888" a toast shows and the activity closes, so the new audit status
                    // appears only on the next visit. Other codes go to mExceptionUtils, and the
                    // screen stays in edit mode.
                    if (infoCode.equals("888")) {
                        AbToastUtil.showToast(mAct, "提交成功！");
                        isCharge = false;
                        finish();
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {

                }

            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void initInfo() {
        // The values are trimmed, so a name made only of spaces counts as empty for the name check
        // in onClick.
        address = et_address.getText().toString().trim();
        company_name = et_company_name.getText().toString().trim();
        username = et_user_name.getText().toString().trim();
        identity = et_identity.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        if (fileUrl != null && fileUrl.size() > 0) {
            fileUrl.clear();
        }
        super.onDestroy();
    }
}
