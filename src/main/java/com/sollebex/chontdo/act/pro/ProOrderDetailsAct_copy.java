/*
 * Shows the details of one project order, loaded from the server by the id passed in the launching
 * intent. initView reads the intent and starts the detail request; its callback fills the text
 * fields, the attachment image grid and the support-parameter list, and shows or hides sections
 * according to the "statue" extra held in dataStat. The buttons lead to three follow-up actions:
 * confirming or declining the order through a second request, editing through NewProjectAct_copy,
 * or opening a customer-service chat after a lookup request and a chat-server login. Results from
 * launched screens come back through onActivityResult under request code 2 and either reload the
 * details or send a decline. Each of onDestroy, the back key and getLocList clears the static
 * Bimp.tempSelectBitmap collection.
 */
package com.sollebex.chontdo.act.pro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.adapter.ProOrderDetailsGrideAdp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.common.SimpleBaseAdapter;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.entity.gsoninfo.SupportParamList;
import com.sollebex.chontdo.photo.util.Bimp;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import easemob.chatui.act.AlertDialog;
import easemob.chatui.act.ChatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the title bar and the two bottom buttons, and as the
 * item-click listener for the attachment grid.
 */
public class ProOrderDetailsAct_copy extends BaseAct implements View.OnClickListener, AdapterView.OnItemClickListener {
    @InjectView(R.id.tv_projectname)
    TextView tv_projectname;
    @InjectView(R.id.tv_project_grade)
    TextView tv_project_grade;
    @InjectView(R.id.tv_project_payway)
    TextView tv_project_payway;
    @InjectView(R.id.tv_project_time)
    TextView tv_project_time;
    @InjectView(R.id.tv_project_demand)
    TextView tv_project_demand;
    @InjectView(R.id.tv_pro_type)
    TextView tv_pro_type;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_follow_person)
     TextView tv_follow_person;
    @InjectView(R.id.tv_solution)
     TextView tv_solution;
    @InjectView(R.id.ll_solution)
     LinearLayout ll_solution;
    @InjectView(R.id.tv_communication_content)
     TextView tv_communication_content;
    @InjectView(R.id.tv_quality_time)
     TextView tv_quality_time;
    @InjectView(R.id.tv_project_address)
     TextView tv_project_address;
    @InjectView(R.id.tv_pro_scope)
     TextView tv_pro_scope;
    @InjectView(R.id.ll_show_data)
     LinearLayout ll_show_data;
    /**
     * Receives a SupportAdp built from the response's support parameter list; it is only given an
     * adapter when that list is non-empty.
     */
    @InjectView(R.id.lv_solution)
    LinearLayoutForListView lv_solution;
    @InjectView(R.id.ll_bottom)
     LinearLayout ll_bottom;
    @InjectView(R.id.ll_pro_charge)
     LinearLayout ll_pro_charge;
    @InjectView(R.id.ll_parent)
     RelativeLayout ll_parent;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.gv_imgflow)
     GridView gv_imgflow;
    @InjectView(R.id.tv_gv_imgflow)
    TextView tv_gv_imgflow;
    @InjectView(R.id.bt_sure)
    Button bt_sure;
    @InjectView(R.id.bt_no_sure)
     Button bt_no_sure;

    /*Title Bar*/
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_rtext)
    TextView title_rtext;
    @InjectView(R.id.title_riv)
    ImageView title_riv;
    @InjectView(R.id.title_liv)
    ImageView title_liv;

    /**
     * id is the order id sent with both the detail request and the confirm request; dataStat is
     * the "statue" extra, where "0" enables the edit action and "1" shows the confirm/decline bar,
     * and any other value shows the chat icon and the solution section.
     */
    private String id,dataStat;
    /**
     * Holds the detail response's data list; it is replaced wholesale on each successful response,
     * so it can become null, which the edit handler checks before using it.
     */
    private List<JDataEntity> jData;
    /**
     * Starts as the empty list the grid adapter is built with and is later replaced by the
     * response's attachment list; it is also what showImageView passes to the gallery.
     */
    private List<JDataEntity.ProjectAttachmentList> projectAttachmentList;
    private ProOrderDetailsGrideAdp proOrderDetailsGrideAdp;
    /**
     * Used only to post the scroll-to-bottom step so it runs after the views made visible in the
     * same callback have been laid out.
     */
    Handler handler = new Handler();


    /**
     * setContentView must come before ButterKnife.inject, because inject looks up every field's
     * view in the content set here. The detail section stays hidden until a response has filled
     * it.
     */
    @Override
    public  void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_pro_order_detail_copy);
        Lg.i("className","++++++++++进入模式+++++++++++++"+className+"------"+Bimp.tempSelectBitmap.size());
        ButterKnife.inject(this);
        id = getIntent().getStringExtra("id");
        dataStat = getIntent().getStringExtra("statue");
        AbLogUtil.i("dataStat", "++++" + dataStat);
        ll_show_data.setVisibility(View.GONE);
        projectAttachmentList = new ArrayList<JDataEntity.ProjectAttachmentList>();
		// The grid adapter is created over an empty list before any data arrives, so the grid can
		// be bound now and filled later through replaceAll.
		proOrderDetailsGrideAdp = new ProOrderDetailsGrideAdp(mAct,projectAttachmentList);
        gv_imgflow.setAdapter(proOrderDetailsGrideAdp);
        jData = new ArrayList<>();
        initHttpList(id);
    }

    /**
     * Reads dataStat, which initView sets from the intent; a launching intent without the "statue"
     * extra leaves it null.
     */
    @Override
    public  void initData() {
        title.setText("项目详情");
        title_liv.setOnClickListener(this);
        title_liv.setVisibility(View.VISIBLE);
        title_rtext.setOnClickListener(this);
        bt_sure.setOnClickListener(this);
        bt_no_sure.setOnClickListener(this);
        gv_imgflow.setOnItemClickListener(this);
        // Only status "1" shows the bottom bar holding the confirm and decline buttons.
        if (dataStat.equals("1")){
            ll_bottom.setVisibility(View.VISIBLE);
        }else {
            ll_bottom.setVisibility(View.GONE);
        }

        // Status "0" turns the right title text into the edit action; every other status hides it
        // and shows the right icon, whose click starts the customer-service chat.
        if (dataStat.equals("0")){
            title_rtext.setText("编辑");
        }else {
            title_rtext.setVisibility(View.GONE);
            title_riv.setOnClickListener(this);
            title_riv.setImageResource(R.mipmap.online_img);
            title_riv.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Posts the order id to the detail endpoint and fills the screen from the first item of the
     * returned data list. Called from initView and again from onActivityResult when a launched
     * screen returns 200, so every view update here has to work on a screen that already holds
     * data.
     */
    private void initHttpList(String id) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/find/support";
        Lg.i(mAct + "url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("id", id);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            // Emptying jData before the request means the edit action does nothing until a
            // response has arrived.
            jData.clear();
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject result) {
                    JEntity jEntity = mGsonUtils.jsonToObject(result.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    // jData is replaced by the parsed list before the code check, so a failed
                    // response with no data also leaves it null or empty.
                    jData = jEntity.getJData();
                    dialogUtil.dismissDialog();
                    if (infoCode.equals("888")) {
                        // A success code with no data items is treated as a failure: a toast is
                        // shown and the screen closes.
                        if(jData!=null && jData.size()>0){
                            JDataEntity jDataEntity = jData.get(0);
                            if (!AbStrUtil.isEmpty(jDataEntity.getUserName())){
                                tv_name.setText(jDataEntity.getUserName());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getUserPhone())){
                                tv_phone.setText(jDataEntity.getUserPhone());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectScope())){
                                // Drops the last character of the scope text, so a value such as
                                // "ABCD" is shown as "ABC"; the isEmpty check keeps this off empty
                                // strings, where length()-1 would be negative. The project type
                                // below is shortened the same way.
                                tv_pro_scope.setText(jDataEntity.getProjectScope().substring(0,jDataEntity.getProjectScope().length()-1));
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectAddress())){
                                tv_project_address.setText(jDataEntity.getProjectAddress());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getUserProjectDemand())){
                                tv_project_demand.setText(jDataEntity.getUserProjectDemand());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectType())){
                                tv_pro_type.setText(jDataEntity.getProjectType().substring(0,jDataEntity.getProjectType().length()-1));
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectGrade())){
                                tv_project_grade.setText(jDataEntity.getProjectGrade());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectPayWay())){
                                tv_project_payway.setText(jDataEntity.getProjectPayWay());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectName())){
                                tv_projectname.setText(jDataEntity.getProjectName());
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getProjectTime())){
                                // The project time is shown as a number of working days, with the
                                // unit appended to the raw value.
                                tv_project_time.setText(jDataEntity.getProjectTime()+"工作日");
                            }
                            if (!AbStrUtil.isEmpty(jDataEntity.getDeliveryLocale())){
                                tv_address.setText(jDataEntity.getDeliveryLocale());
                            }

                            // Replaces the empty starting list with the response's attachments, so
                            // the gallery started from showImageView receives these items.
                            projectAttachmentList = jDataEntity.getProjectAttachmentList();

                            if (projectAttachmentList != null && projectAttachmentList.size() > 0) {
                                Lg.i("Image**", projectAttachmentList.size() + "--------------+++");
                                proOrderDetailsGrideAdp.replaceAll(projectAttachmentList);
                                Lg.i("Image**",Bimp.tempSelectBitmap.size()+"------+++"+gv_imgflow.getAdapter().getItem(0));
                                // Only in edit status "0" are the attachment paths handed to
                                // getLocList; other statuses only show them in the grid.
                                if (dataStat.equals("0")) {
                                    getLocList();
                                }
                            }else {
                                proOrderDetailsGrideAdp.replaceAll(projectAttachmentList);
                            }

                            List<SupportParamList> supportParamList = jDataEntity.getSupportParamList();

                            // When the response has no support parameters, the previous adapter,
                            // if any, stays on lv_solution.
                            if(supportParamList!=null && supportParamList.size()>0){
                                lv_solution.setAdapter(new SupportAdp(mAct,supportParamList));
                            }

                            // The follow-up fields, the solution section and the charge section
                            // are filled or shown only outside status "0". Inside that block,
                            // status "1" hides the solution section and every other status shows
                            // it.
                            if (!dataStat.equals("0")){
                                if (!AbStrUtil.isEmpty(jDataEntity.getFollowPerson())){
                                    tv_follow_person.setText(jDataEntity.getFollowPerson());
                                }
                                if (!AbStrUtil.isEmpty(jDataEntity.getQualityTime())){
                                    tv_quality_time.setText(jDataEntity.getQualityTime());
                                }
                                if (!AbStrUtil.isEmpty(jDataEntity.getConfirmDemand())){
                                    tv_communication_content.setText(jDataEntity.getConfirmDemand());
                                }
                                if (dataStat.equals("1")){
                                    ll_solution.setVisibility(View.GONE);
                                }else {
                                    ll_solution.setVisibility(View.VISIBLE);
                                }
                                if (!AbStrUtil.isEmpty(jDataEntity.getProejctPlan())){
                                    tv_solution.setText(jDataEntity.getProejctPlan());
                                }
                                ll_pro_charge.setVisibility(View.VISIBLE);
                            }
                            ll_show_data.setVisibility(View.VISIBLE);
                            if (dataStat.equals("1")){
                                // Posting the scroll lets the detail section just made visible be
                                // measured first; scrolling at once could use the old, shorter
                                // content height.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                    }
                                });

                            }
                        }else {
                            AbToastUtil.showToast(mAct, "请求失败");
                            finish();
                        }
                    } else {
                        // Non-success codes are handed to the shared exception helper, which
                        // decides what the user sees.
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
     * Clears the shared static Bimp.tempSelectBitmap, then passes each attachment with a non-empty
     * file path to FileUtils.getImageURI. An exception for one attachment is printed and the loop
     * goes on with the next, so one bad path does not stop the others.
     */
    private void getLocList() {
        Bimp.tempSelectBitmap.clear();
        for(int i=0;i<projectAttachmentList.size();i++){
            JDataEntity.ProjectAttachmentList projectAttachment = projectAttachmentList.get(i);
            if(projectAttachment!= null && !AbStrUtil.isEmpty(projectAttachment.getFilePath())){
                try {
                    FileUtils.getImageURI(ProOrderDetailsAct_copy.this,projectAttachment.getFilePath());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Routes each view that has this activity as its click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                initCommit(1);
                break;
            case R.id.bt_no_sure:
                String msg="确定不同意？";
                // Opens the confirmation dialog under request code 2 with a cancel option; only a
                // RESULT_OK reply makes onActivityResult send the decline.
                startActivityForResult(new Intent(this, AlertDialog.class).putExtra("titleIsCancel", false)
                        .putExtra("msg", msg).putExtra("cancel", true), 2);
                break;
            case R.id.title_liv:
                // Result 200 is the value this screen returns when leaving via the back icon, so
                // the caller sees it the same way as a confirmed order.
                setResult(200);
                finish();
                break;
            case R.id.title_rtext:
                // The edit screen receives the whole current data list as a Serializable extra and
                // is started under request code 2, so its returning 200 reloads the details here.
                if (jData != null && jData.size() > 0) {
                    Intent intent = new Intent(this, NewProjectAct_copy.class);
                    intent.putExtra("jData", (Serializable)jData);
                    intent.putExtra("mode", "ProOrderDetailsAct");
                    startActivityForResult(intent, 2);
                }
                break;
            case R.id.title_riv:
                initCreatCustom();
                break;
        }
    }

    /**
     * Asks the server for the customer-service account, sending only the user block and no extra
     * parameters, and logs into chat with it when one comes back.
     */
    private void initCreatCustom() {
        String url = "https://203.0.113.10:8080/Led/mobile/user/view/getCustomAccount";
        Lg.i(mAct + "---url", url);
        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "--*---", content);
            Http(url, content, dialogMsg, new HttpCallBack() {

                @Override
                public void success(JSONObject result) {
                    Lg.i("head----", result.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(result.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    dialogUtil.dismissDialog();
                    // A success code without data items does nothing at all.
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            final String account = jDataEntity.getAccount();
                            // 开启登陆
                            initEaseLogin(account);
                        }
                    } else if (infoCode.equals("203")) {
                        // Code "203" gets its own toast instead of going to the exception helper.
                        AbToastUtil.showToast(mAct, "当前无客服在线");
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
     * Logs the current user into the chat server with their mobile number and the MD5 of their
     * password; only after that login succeeds is the chat screen opened with the service account
     * as its peer.
     */
    private void initEaseLogin(final String account) {
        EMChatManager.getInstance().login(user.getMobile(), AbMd5.MD5(user.getPasswd()), new EMCallBack() {// 回调
            @Override
            public void onSuccess() {
                // The login callbacks are wrapped in runOnUiThread, so loading groups and
                // conversations and starting ChatActivity happen on the main thread. Both loads
                // finish before the chat screen starts.
                runOnUiThread(new Runnable() {
                    public void run() {
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        Log.d("main", "登陆聊天服务器成功！");
                        Intent intent = new Intent(mAct, ChatActivity.class);
                        intent.putExtra("userId", account);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                Log.d("main", "登陆聊天服务器失败！");
                runOnUiThread(new Runnable() {
                    public void run() {
                        AbToastUtil.showToast(mAct, getString(R.string.Login_failed) + message);
                    }
                });
            }
        });
    }

    /**
     * Sends the order id with isAgree to the confirm endpoint: the confirm button passes 1 and an
     * OK reply from the decline dialog passes 2. Every non-empty response code closes the screen,
     * with a toast for success or failure; only success also returns 200 to the caller.
     */
    private void initCommit(final int agree) {
        String url = "https://203.0.113.10:8080/Led/mobile/business/edit/confirm";
        Lg.i(mAct + "url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("id", id);
            d_params.put("isAgree", agree);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject result) {
                    JEntity jEntity = mGsonUtils.jsonToObject(result.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    // An empty code skips dismissing the progress dialog and goes straight to the
                    // exception helper.
                    if (!AbStrUtil.isEmpty(infoCode)) {
                        dialogUtil.dismissDialog();
                        if (infoCode.equals("888")) {
                            ll_show_data.setVisibility(View.VISIBLE);
                            AbToastUtil.showToast(mAct, "需求已确认");
                            setResult(200);
                            finish();
                        } else {
                            AbToastUtil.showToast(mAct, "请求失败");
                            finish();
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
     * Request code 2 is shared by the edit screen and the decline dialog, so both result checks
     * run for any reply: 200 reloads the details and RESULT_OK sends a decline with isAgree 2.
     * Since RESULT_OK is -1, one reply can never trigger both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                if (resultCode == 200) {
                    initHttpList(id);
                }
                if (resultCode == RESULT_OK){
                    initCommit(2);
                }

                break;
            // Nothing in this class starts a request with code 3; a 300 result on it only rebuilds
            // the attachment paths through getLocList.
            case 3:
                if (resultCode == 300){
                    getLocList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds each SupportParamList item to one row of item_supportparam, showing its model, number,
     * standard and requirement text.
     */
    private class SupportAdp extends SimpleBaseAdapter{

        public SupportAdp(Context context,List<SupportParamList> data) {
            super(context, data);
        }

        @Override
        public int getItemResource() {
            return R.layout.item_supportparam;
        }


        @Override
        public View getInflaterView(int resourec, ViewGroup parent) {
            // Inflates with no parent, so the row is not attached at this point.
            return View.inflate(context, resourec, null);
        }

        /**
         * Looks up the four row text views through the holder the base adapter passes in and sets
         * them from the item at position, returning the row it was given.
         */
        @Override
        public View getItemView(int position, View convertView, ViewHolder holder) {

            SupportParamList  supportParamList = (SupportParamList) data.get(position);

            TextView tv_product_moder  = holder.getView(R.id.tv_product_moder);
            TextView product_number = holder.getView(R.id.product_number);
            TextView tv_product_startand  = holder.getView(R.id.tv_product_startand);
            TextView tv_product_require  = holder.getView(R.id.tv_product_require);

            tv_product_moder.setText(supportParamList.getProductModel());
            product_number.setText(supportParamList.getProductNumber());
            tv_product_startand.setText(supportParamList.getProductStartand());
            tv_product_require.setText(supportParamList.getProductRequire());

            return convertView;
        }

    }

    /**
     * Empties the shared static image collection before the activity goes away, so later screens
     * don't see stale entries.
     */
    @Override
    protected void onDestroy() {
        if(Bimp.tempSelectBitmap!=null && Bimp.tempSelectBitmap.size()>0) {
            Bimp.tempSelectBitmap.clear();
        }
        super.onDestroy();
    }

    /**
     * The tapped item is read back from the grid's own adapter, so it matches what the grid
     * displays even after replaceAll.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        JDataEntity.ProjectAttachmentList projectAttachment = (JDataEntity.ProjectAttachmentList) parent.getAdapter().getItem(position);
        showImageView(projectAttachment.getFilePath(), position);
    }

    private void showImageView(String localFullSizePath, int position) {
        AbLogUtil.i("imggg///--2-",localFullSizePath);
        Intent intent = new Intent(mAct, ShowGalleryAct.class);
        intent.putExtra("uri",localFullSizePath);
        // The gallery gets a 1-based index, so tapping the first image sends 1, along with the
        // whole attachment list.
        intent.putExtra("position", position+1);
        intent.putExtra("data", (Serializable)projectAttachmentList);
        AbLogUtil.i(className, "here need to check why download everytime");
        startActivity(intent);
        overridePendingTransition(R.anim.main_in, 0);
    }
    /**
     * The back key clears the shared image collection as onDestroy does, then still leaves normal
     * back handling to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (Bimp.tempSelectBitmap!=null && Bimp.tempSelectBitmap.size()>0){

                Bimp.tempSelectBitmap.clear();

            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
