/*
 * Screen for filling in and submitting a project support request, or for editing an existing
 * request when started with the mode extra "ProOrderDetailsAct". initView inflates the layout and
 * binds the views. init wires the title buttons, photo grid, pay-way spinner and checkboxes, then
 * initViewData fills the fields from the passed record in edit mode. Checkbox changes are mirrored
 * into isScopeChecked and isTypeChecked, and the spinner writes mCurrentPayWay. Tapping the right
 * title text reads the text fields, encodes both arrays, requires a name and phone, and posts a
 * JSON payload with the images converted to strings. Pictures live in the shared
 * Bimp.tempSelectBitmap list, which the grid shows, the camera result appends to and a successful
 * new submission clears.
 */
package com.sollebex.chontdo.act.pro;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.adapter.GridAdapter;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.photo.act.AlbumActivity;
import com.sollebex.chontdo.photo.act.GalleryActivity;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.photo.util.ImageItem;
import com.sollebex.chontdo.photo.util.PublicWay;
import com.sollebex.chontdo.photo.util.Res;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ToolImage;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the title bar and its own checked-change listener for
 * all eight checkboxes; each callback switches on the view id.
 */
public class NewProjectAct_copy extends BaseAct implements OnClickListener ,CompoundButton.OnCheckedChangeListener {

    /**
     * Grid adapter over the selected images. update() is called once in init, and
     * notifyDataSetChanged is called on every onRestart.
     */
    private GridAdapter adapter;
    /**
     * Container inside the bottom popup. It gets an entrance animation when the popup opens, and
     * each popup button clears that animation when the popup closes.
     */
    private LinearLayout ll_popup;
    @InjectView(R.id.title) TextView title;
    @InjectView(R.id.title_rtext) TextView title_rtext;
    @InjectView(R.id.title_liv) ImageView title_liv;
    @InjectView(R.id.et_projectname)
    EditText et_projectname;
    @InjectView(R.id.et_project_grade)
    EditText et_project_grade;
    @InjectView(R.id.sp_project_payway)
    Spinner sp_project_payway;
    @InjectView(R.id.et_project_time)
    EditText et_project_time;
    @InjectView(R.id.et_project_demand)
    EditText et_project_demand;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_project_address)
    EditText et_project_address;
    @InjectView(R.id.rb_engineering_construction)
    CheckBox rb_engineering_construction;
    @InjectView(R.id.rb_technical_support)
    CheckBox rb_technical_support;
    @InjectView(R.id.rb_financial_support)
    CheckBox rb_financial_support;
    @InjectView(R.id.noScrollgridview)
    GridView noScrollgridview;
    @InjectView(R.id.cb_display_screen)
    CheckBox cb_display_screen;
    @InjectView(R.id.cb_lighting)
    CheckBox cb_lighting;
    @InjectView(R.id.cb_brighten)
    CheckBox cb_brighten;
    @InjectView(R.id.cb_solar_power_station)
    CheckBox cb_solar_power_station;
    @InjectView(R.id.cb_other)
    CheckBox cb_other;
    /**
     * MediaStore entry created just before the camera is launched. onActivityResult reads it back,
     * so it must still hold that entry when the result arrives.
     */
    private Uri photoUri;
    /**
     * Trimmed copies of the text fields. initInfo fills them right before validation and
     * initCommit reads them, so they are stale until the submit text is tapped.
     */
    private String phone, name, demand, grade, time, projectName, proAdress; //联系人电话,联系人,项目需求
    // 业务范围，类型
    private StringBuffer scope, type;
    // 业务范围状态
    private Boolean[] isScopeChecked = {true, false, false};
    // 类型状态
    private Boolean[] isTypeChecked = {true, false, false, false, false,};
    /**
     * Bottom popup offering camera, album and cancel. initPopWindow builds it inside init before
     * the grid listener is attached, because that listener shows it.
     */
    private PopupWindow pop = null;

    /**
     * Guard against repeat submission. onClick calls initCommit only while this is true and clears
     * it first. Every outcome of initCommit sets it back: the success callback, the failed
     * callback and a JSON error. A second tap while a request is pending therefore sends nothing.
     */
    private boolean isAlone = true;

    /**
     * Empty for a new project. Edit mode copies the record's id here, and initCommit always sends
     * it.
     */
    private String id = "";
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 8;

    /**
     * Add-picture icon, decoded again on each initView and kept in a public static field.
     */
    public static Bitmap bimap;
    /**
     * Spinner labels. The selected label's text, not its index, becomes mCurrentPayWay. Edit mode
     * finds the index to select by an exact text match against this array.
     */
    public String[] project_payway = {"全款", "预付≤30%,发货前全款", "预付≤30%,按照发货前,安装验收,质保金进度支付", "其他",};
    /**
     * Value sent as projectPayWay. It holds "0" only until the spinner reports a selection through
     * PayWayItemClick.
     */
    private String mCurrentPayWay = "0";

    /**
     * Order matters here. setContentView must come before ButterKnife.inject so the ids resolve,
     * and init needs the views that inject binds.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className + "------" + Bimp.tempSelectBitmap.size());
        Res.init(this);
        bimap = BitmapFactory.decodeResource(
                getResources(),
                R.mipmap.icon_addpic_focused);
        // Caps the shared image list at 18 entries. onActivityResult adds a camera photo only
        // while the list holds fewer than that.
        PublicWay.num = 18;
        setContentView(R.layout.act_pro_new_copy);
        ButterKnife.inject(this);
        init();
    }

    /**
     * Wires all views, then calls initViewData last. Because the checkbox listeners are attached
     * by then, the setChecked calls in edit mode also run onCheckedChanged whenever a box's state
     * actually changes.
     */
    private void init() {
        title_rtext.setText("提交");
        title_liv.setVisibility(View.VISIBLE);
        title_rtext.setOnClickListener(this);
        title_liv.setOnClickListener(this);
        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        initPopWindow();
        adapter.update();
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the list size is the cell just past the last image. For
                // example, with 3 images, position 3 opens the picker popup, while positions 0 to
                // 2 open GalleryActivity with that image index as ID.
                if (position == Bimp.tempSelectBitmap.size()) {
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(NewProjectAct_copy.this, R.anim.activity_translate_in));
                    pop.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
                } else {
                    Intent intent = new Intent(NewProjectAct_copy.this, GalleryActivity.class);
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });

        // Prefills the contact from the saved preferences; in edit mode, initViewData overwrites
        // both fields with the record's values.
        if (!AbStrUtil.isEmpty(preferences.getMobile())) {
            et_phone.setText(preferences.getMobile());
        }
        if (!AbStrUtil.isEmpty(preferences.getName())) {
            et_name.setText(preferences.getName());
        }

        ArrayAdapter<String> payway_adp = new ArrayAdapter<String>(mAct, R.layout.simple_item_text_1, project_payway);
        sp_project_payway.setAdapter(payway_adp);
        sp_project_payway.setOnItemSelectedListener(new PayWayItemClick());


        // All eight checkboxes report to onCheckedChanged, which keeps the two state arrays in
        // step with them.
        rb_technical_support.setOnCheckedChangeListener(this);
        rb_financial_support.setOnCheckedChangeListener(this);
        rb_engineering_construction.setOnCheckedChangeListener(this);
        cb_display_screen.setOnCheckedChangeListener(this);
        cb_lighting.setOnCheckedChangeListener(this);
        cb_brighten.setOnCheckedChangeListener(this);
        cb_solar_power_station.setOnCheckedChangeListener(this);
        cb_other.setOnCheckedChangeListener(this);

        initViewData();
    }
    private void initViewData() {
        // equals is called on the literal, so a missing mode extra (null) simply takes the
        // new-project branch.
        if("ProOrderDetailsAct".equals(getIntent().getStringExtra("mode"))){
            title.setText("项目编辑");
            @SuppressWarnings("unchecked")
            JDataEntity jDataEntity = ((List<JDataEntity>)getIntent().getSerializableExtra("jData")).get(0);
            //别忘了设置ID :)
            id = jDataEntity.getId();
            et_name.setText(jDataEntity.getUserName());
            et_phone.setText(jDataEntity.getUserPhone());

            // A non-empty scope replaces the default. Box and slot 0 are cleared first, then each
            // comma-separated label checks its box, and unknown labels are ignored. For example,
            // "产品供应,其他支持" checks rb_engineering_construction and rb_financial_support, giving
            // {true,false,true}.
            String projectScope = jDataEntity.getProjectScope();
            if(!AbStrUtil.isEmpty(projectScope)){
                String[] split = projectScope.split(",");
                rb_engineering_construction.setChecked(false);
                isScopeChecked[0] = false;
                for(String type : split){
                    switch (type){
                        case "施工工程":
                            rb_technical_support.setChecked(true);
                            isScopeChecked[1] = true;
                            break;
                        case "其他支持":
                            rb_financial_support.setChecked(true);
                            isScopeChecked[2] = true;
                            break;
                        case "产品供应":
                            rb_engineering_construction.setChecked(true);
                            isScopeChecked[0] = true;
                            break;
                    }
                }
            }

            // Same scheme for types, with the display-screen default cleared first. For example,
            // "照明,其他" yields {false,true,false,false,true}; an empty type keeps the default
            // {true,false,false,false,false}.
            String projectType = jDataEntity.getProjectType();
            if(!AbStrUtil.isEmpty(projectType)){
                if(!AbStrUtil.isEmpty(projectType)){
                    String[] split = projectType.split(",");
                    cb_display_screen.setChecked(false);
                    isTypeChecked[0] = false;
                    for(String type : split){
                        switch (type){
                            case "显示屏":
                                cb_display_screen.setChecked(true);
                                isTypeChecked[0] = true;
                                break;
                            case "照明":
                                cb_lighting.setChecked(true);
                                isTypeChecked[1] = true;
                                break;
                            case "亮化":
                                cb_brighten.setChecked(true);
                                isTypeChecked[2] = true;
                                break;
                            case "EMC/APP/分布式光伏电站":
                                cb_solar_power_station.setChecked(true);
                                isTypeChecked[3] = true;
                                break;
                            case "其他":
                                cb_other.setChecked(true);
                                isTypeChecked[4] = true;
                                break;
                        }
                    }
                }
            }
            et_project_address.setText(jDataEntity.getProjectAddress());
            et_project_demand.setText(jDataEntity.getUserProjectDemand());
            et_project_grade.setText(jDataEntity.getProjectGrade());
            AbLogUtil.d("et_projectname", jDataEntity.getProjectName());
            et_projectname.setText(jDataEntity.getProjectName());
            et_project_time.setText(jDataEntity.getProjectTime());
            // Selects the first spinner entry whose label equals the stored pay way. With no
            // match, the loop ends and the spinner keeps its current selection.
            for (int i = 0; i < project_payway.length; i++) {
                String s = jDataEntity.getProjectPayWay();
                AbLogUtil.d("et_projectpayway", jDataEntity.getProjectPayWay());
                if(s.equals(project_payway[i])){
                    sp_project_payway.setSelection(i);
                    break;
                }
            }
        }else {
            title.setText("项目支持");
        }
    }

    /**
     * Refreshes the grid on return, so images added to or removed from Bimp.tempSelectBitmap while
     * this screen was stopped are shown.
     */
    @Override
    protected void onRestart() {
        adapter.notifyDataSetChanged();
        super.onRestart();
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
            case R.id.title_rtext:
                // The text fields must be read before validation, because the check below and
                // initCommit both use the copied values.
                initInfo();
                // Each checked scope slot i appends i+1 and a bar. For example, slots 0 and 2 give
                // "1|3|", and no checked slot gives an empty buffer.
                scope = new StringBuffer();
                for (int i = 0; i < isScopeChecked.length; i++) {
                    Boolean b = isScopeChecked[i];
                    AbLogUtil.d("scope", b.toString() + i);
                    if (b) {
                        scope.append(i + 1 + "|");
                    }
                }
                AbLogUtil.d("scope", scope.toString());

                // Type slots append the zero-based index instead. For example, slots 0 and 3 give
                // "0|3|".
                type = new StringBuffer();
                for (int i = 0; i < isTypeChecked.length; i++) {
                    Boolean b = isTypeChecked[i];
                    AbLogUtil.d("type", b.toString() + i);
                    if (b) {
                        type.append(i + "|");
                    }
                }
                AbLogUtil.d("type", type.toString());
                // Stops before isAlone is touched, so after filling in the missing name or phone
                // the user can tap again.
                if ((AbStrUtil.isEmpty(phone) || AbStrUtil.isEmpty(name))) {
                    AbToastUtil.showToast(mAct, "项目联系人及电话为必填项");
                    break;
                }
                if (isAlone) {
                    isAlone = false;
                    initCommit();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Converts every image in the shared list, in list order, to a string with
     * ToolImage.bitmapToString1. An empty list gives an empty result, which means no attachments.
     */
    private List<String> bitmapTo() {
        List<String> listByte = new ArrayList<String>();
        Lg.i("Tag", "++++++++++++++" + Bimp.tempSelectBitmap.size());
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
            ImageItem imageItem = Bimp.tempSelectBitmap.get(i);
            Bitmap bitmap = imageItem.getBitmap();
            String simg = ToolImage.bitmapToString1(bitmap);
            listByte.add(simg);
        }
        return listByte;
    }

    /**
     * 提交项目申请
     */
    private void initCommit() {
        String url = "https://203.0.113.10:8080/Led/mobile/business/edit/support";
        Lg.i(mAct + "url", url);
        // d_params is the request payload; m_params collects one {imgFlow, suffix} object per
        // image, each labelled ".PNG".
        JSONObject d_params = new JSONObject();
        JSONArray m_params = new JSONArray();
        try {
            d_params.put("projectName", projectName);
            d_params.put("projectScope", scope);
            d_params.put("projectType", type);
            d_params.put("projectAddress", proAdress);
            d_params.put("projectGrade", grade);
            d_params.put("projectPayWay", mCurrentPayWay);
            d_params.put("projectTime", time);
            d_params.put("userProjectDemand", demand);
            d_params.put("userName", name);
            d_params.put("userPhone", phone);
            List<String> bytes = bitmapTo();
            Lg.i(className, "" + bytes.size());
            for (int i = 0; i < bytes.size(); i++) {
                JSONObject temp = new JSONObject();
                temp.put("imgFlow", bytes.get(i));
                temp.put("suffix", ".PNG");
                m_params.put(temp);
            }
            d_params.put("attachments", m_params);
            d_params.put("id", id);
            // Submit.postSubmit1 combines the user with the payload into the string body that Http
            // posts.
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            Http(url, content, "项目发布中，请等待...", new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    // Parses the response into JEntity and branches on its info code. The progress
                    // dialog is dismissed and isAlone reset before the switch, so every code
                    // allows a new submission.
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();
                    isAlone = true;
                    switch (infoCode) {
                        // "888" is the success code. The shared image list is cleared only for a
                        // new project, not in edit mode. Result code 200 is then set for the
                        // caller and the screen closes.
                        case "888":

                            AbToastUtil.showToast(mAct, "提交成功！");
                            if (AbStrUtil.isEmpty(getIntent().getStringExtra("mode")) || !getIntent().getStringExtra("mode").equals("ProOrderDetailsAct")) {
                                Bimp.tempSelectBitmap.clear();
                            }
                            setResult(200);
                            finish();
                            break;
                        // Codes 401 to 403 each show a fixed message, and the screen stays open
                        // for another try.
                        case "401":
                            AbToastUtil.showToast(mAct, "账号或密码为空");
                            break;
                        case "402":
                            AbToastUtil.showToast(mAct, "检查申请参数是否为空（项目名称，地址,联系人，联系方式等）");
                            break;
                        case "403":
                            AbToastUtil.showToast(mAct, "上传文件为空");
                            break;
                        default:
                            // Any other code is passed to mExceptionUtils to present.
                            mExceptionUtils.showPresentation(infoCode);
                            break;
                    }
                }

                @Override
                public void failed(String result) {
                    // Only the guard is reset; the form and images stay as they are.
                    isAlone = true;
                }
            }, true);

        } catch (JSONException e) {
            // No request was sent, so the guard is reset to allow a retry.
            isAlone = true;

            e.printStackTrace();
        }
    }

    /**
     * Must run before the checks in onClick and before initCommit, which read these fields.
     */
    private void initInfo() {
        phone = et_phone.getText().toString().trim();
        name = et_name.getText().toString().trim();
        demand = et_project_demand.getText().toString().trim();
        grade = et_project_grade.getText().toString().trim();
        time = et_project_time.getText().toString().trim();
        projectName = et_projectname.getText().toString().trim();
        proAdress = et_project_address.getText().toString().trim();

    }

    /**
     * Builds the popup once. Touching the background, choosing camera or album, or cancelling each
     * dismisses it and clears the animation on ll_popup.
     */
    private void initPopWindow() {
        pop = new PopupWindow(mAct);
        View view = getLayoutInflater().inflate(R.layout.item_photo_popupwindows, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(LayoutParams.FILL_PARENT);
        pop.setHeight(LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
        Button bt_photo = (Button) view.findViewById(R.id.item_popupwindows_camera);
        Button bt_album = (Button) view.findViewById(R.id.item_popupwindows_Photo);
        Button bt_cancle = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        parent.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt_photo.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The camera is launched only when external storage is mounted. A new MediaStore
                // row, titled with a yyyy_MM_dd_HH_mm_ss timestamp, gives the camera a target URI
                // through EXTRA_OUTPUT, and the photo is read back through photoUri.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 激活相机
                    SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                    String filename = timeStampFormat.format(new Date());
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, filename);
                    photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(intent, TAKE_PICTURE);
                } else {
                    Toast.makeText(NewProjectAct_copy.this, "内存卡不存在",
                            Toast.LENGTH_LONG).show();
                }
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt_album.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The album is not started for a result; the grid picks up changes to the shared
                // list in onRestart.
                Intent intent = new Intent(mAct, AlbumActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_translate_in,
                        R.anim.activity_translate_out);
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
        bt_cancle.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }

    /**
     * Cancelled results are ignored. For the camera, photoUri is resolved to a file path and a
     * path-only ImageItem is appended, unless the list already holds PublicWay.num (18) images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case TAKE_PICTURE:
                    if (Bimp.tempSelectBitmap.size() < PublicWay.num && resultCode == RESULT_OK) {
                        Lg.i("tag", "++++++++++++++");
                        Lg.i("tagtt", "++++++++++++++" + photoUri);
                        ImageItem takePhoto = new ImageItem();
                        takePhoto.setImagePath(FileUtils.getPath(mAct, photoUri));
                        Lg.i("tagtt", "++++++++++++++" + FileUtils.getPath(mAct, photoUri));
                        Bimp.tempSelectBitmap.add(takePhoto);
                    }
                    break;
            }
        }
    }

    /**
     * Mirrors each checkbox into its slot: the three rb_ boxes go to isScopeChecked 0 to 2 and the
     * five cb_ boxes to isTypeChecked 0 to 4. onClick encodes these arrays, not the boxes
     * themselves.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AbLogUtil.i("scope--", isChecked + "");
        switch (buttonView.getId()) {
            case R.id.rb_engineering_construction:
                isScopeChecked[0] = isChecked ? true : false;
                break;
            case R.id.rb_technical_support:
                isScopeChecked[1] = isChecked ? true : false;
                break;
            case R.id.rb_financial_support:
                isScopeChecked[2] = isChecked ? true : false;
                break;
            case R.id.cb_display_screen:
                isTypeChecked[0] = isChecked ? true : false;
                break;
            case R.id.cb_lighting:
                isTypeChecked[1] = isChecked ? true : false;
                break;
            case R.id.cb_brighten:
                isTypeChecked[2] = isChecked ? true : false;
                break;
            case R.id.cb_solar_power_station:
                isTypeChecked[3] = isChecked ? true : false;
                break;
            case R.id.cb_other:
                isTypeChecked[4] = isChecked ? true : false;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Keeps mCurrentPayWay in step with the pay-way spinner.
     */
    private class PayWayItemClick implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 可以取得选中的Spinner中的值parent.getItemAtPosition(position)
            mCurrentPayWay = parent.getItemAtPosition(position).toString();//获得选中项的
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
