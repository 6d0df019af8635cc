/*
 * Runs a menu screen of eight entries plus a back arrow, all routed through one onClick switch on
 * the view id. Most entries only start another activity with extras. The collection and
 * customer-service entries first check app.IsLogin and open LoginAct when it is false. The LED
 * entry posts infotype 2 to the server and opens LedCollegeAct with the returned list. The
 * customer-service entry chains an account request, a chat login and ChatActivity, and the
 * isClickAlone flag guards that chain: it is cleared when the chain starts and set true again in
 * every callback and in the exception path.
 */
package com.sollebex.chontdo.act.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.MainActivity;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.main.main_son.AboutUsAct;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import easemob.chatui.act.ChatActivity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百宝箱
 */
public class GBoxAct extends BaseAct implements View.OnClickListener {
    /**
     * These fields are filled by GBoxAct$$ViewInjector, which assigns them directly, so they
     * cannot be private.
     */
    @InjectView(R.id.ll_collect)
    LinearLayout ll_collect;
    @InjectView(R.id.ll_led)
    LinearLayout ll_led;
    @InjectView(R.id.ll_custom)
    LinearLayout ll_custom;
    @InjectView(R.id.ll_logistics)
    LinearLayout ll_logistics;
    @InjectView(R.id.ll_pro_center)
    LinearLayout ll_pro_center;
    @InjectView(R.id.ll_a_custom)
    LinearLayout ll_a_custom;
    @InjectView(R.id.ll_add_chontdo)
    LinearLayout ll_add_chontdo;
    @InjectView(R.id.ll_about_chontdo)
    LinearLayout ll_about_chontdo;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView title_liv;
    //  防止重复点击客服入口
    private boolean isClickAlone = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_main_gbox);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        // Injection must follow setContentView because the injector looks each id up in the
        // inflated layout; the listener calls below rely on the fields no longer being null.
        ButterKnife.inject(this);

        ll_collect.setOnClickListener(this);
        ll_led.setOnClickListener(this);
        ll_custom.setOnClickListener(this);
        ll_logistics.setOnClickListener(this);
        ll_pro_center.setOnClickListener(this);
        ll_a_custom.setOnClickListener(this);
        ll_add_chontdo.setOnClickListener(this);
        ll_about_chontdo.setOnClickListener(this);
        title.setText("百宝箱");
        title_liv.setOnClickListener(this);
        // The back arrow is shown here, and its click is handled by finish() in onClick.
        title_liv.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //  我的收藏
            case R.id.ll_collect:
               // Without login a toast asks the user to log in and LoginAct opens instead of the
               // collection screen.
               if(app.IsLogin) {
                   Intent intent = new Intent(mAct, CollectAct.class);
                   startActivity(intent);
               }else {
                   AbToastUtil.showToast(mAct,"请先登录");
                   Intent intent = new Intent(mAct, LoginAct.class);
                   startActivity(intent);
               }
                break;
            //  LED学院
            case R.id.ll_led:
                // Asks for infotype 2; initHttpHead opens LedCollegeAct only when the response
                // carries a non-empty list.
                initHttpHead(2);
                break;
            //  联系专属客服
            case R.id.ll_custom:
            {
                if(app.IsLogin) {
                    // While a previous account request or chat login is still running,
                    // isClickAlone is false and the tap does nothing; the callbacks in
                    // initCreatCustom and initEaseLogin set it back to true.
                    if (isClickAlone) {
                        isClickAlone = false;
                        initCreatCustom();
                    }
                }else {
                    AbToastUtil.showToast(mAct,"请先登录");
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                }

            }

                break;
            //  物流查询
            case R.id.ll_logistics:
                // HeadDetailsAct reads the mode, title and content extras; mode "GBoxAct" tells
                // this caller apart from LedCollegeAct, which sends "LedCollege", and content here
                // is a web address.
                Intent logisticsIntent = new Intent(this, HeadDetailsAct.class);
                logisticsIntent.putExtra("mode", "GBoxAct");
                logisticsIntent.putExtra("title", "物流查询");
                logisticsIntent.putExtra("content", "http://www.kuaidi100.com");
                startActivity(logisticsIntent);
                break;
            //  产品中心
            case R.id.ll_pro_center:
                Intent intent = new Intent(mAct, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//关闭其他的Activity并打开新的一页
                // Position 1 is handed to MainActivity, which CLEAR_TOP brings back as the top
                // activity, and the fade animations replace the default transition.
                intent.putExtra("currentPosition", 1);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            //  拨打客服电话
            case R.id.ll_a_custom:
                // No call is placed here; dialing happens only when the user confirms in ShowDia's
                // dialog.
                ShowDia("友情提示 :","通话过程中产生的所有费用由运营商收取,是否直接拨号？");
                break;
            //  加入我们
            case R.id.ll_add_chontdo:
                Intent addIntent = new Intent(this, HeadDetailsAct.class);
                addIntent.putExtra("mode", "GBoxAct");
                addIntent.putExtra("title", "加入我们");
                addIntent.putExtra("content", "http://www.led-maker.example/");
                startActivity(addIntent);
                break;
            //  关于我们
            case R.id.ll_about_chontdo:
                Intent aboutIntent = new Intent(this, AboutUsAct.class);
                startActivity(aboutIntent);
                break;
            case R.id.title_liv:
                finish();
                break;
        }

    }

    /**
     * Builds a confirm dialog from ch_alert_dialog with the given title and message. Both buttons
     * dismiss the dialog first, and only the confirm button then dials a fixed number through
     * ACTION_CALL.
     */
    public void ShowDia(String titlemsg, String contentmsg ) {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is configured so that the window exists, and the
        // custom layout set below replaces the default alert content instead of being replaced by
        // it.
        dlg.show();
        Window window = dlg.getWindow();

        //设置窗口的内容页面,ch_alert_dialog.xml文件中定义view内容
        dlg.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 使window获取焦点
        window.setContentView(R.layout.ch_alert_dialog);

        // The buttons and text views are looked up in the window only after its content view is
        // set; an earlier lookup would find none of these ids.
        Button ok = (Button) window.findViewById(R.id.btn_sure);
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        cancel.setVisibility(View.VISIBLE);
        TextView tv_content = (TextView) window.findViewById(R.id.alert_message);
        tv_content.setGravity(Gravity.LEFT);
        TextView title = (TextView) window.findViewById(R.id.title);
        title.setText(titlemsg);
        tv_content.setText(contentmsg);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                Intent i = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:01000000000"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });

    }


    //  获取专属客服账号
    private void initCreatCustom() {
        // The request body comes from Submit.postSubmit1 applied to the current user and an empty
        // parameter object.
        String url = "https://203.0.113.10:8080/Led/mobile/user/view/getCustomAccount";
        Lg.i(mAct + "---url", url);
        JSONObject d_params = new JSONObject();
        try {
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "--*---", content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("head----", jsonObject.toString());
                    // The response is parsed into JEntity: the info block carries the status code,
                    // and jData carries the payload list.
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    // The progress dialog is closed and isClickAlone is reset before branching, so
                    // every parsed response frees the button again, even when no chat login
                    // follows.
                    dialogUtil.dismissDialog();
                    isClickAlone = true;
                    // Only code "888" with at least one jData entry goes on to the chat login,
                    // using the first entry's account. Code "203" shows a no-agent-online toast,
                    // and any other code goes to mExceptionUtils.
                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            String account =  jDataEntity.getAccount();
                            initEaseLogin(account);
                        }
                    }else if(infoCode.equals("203")){
                        AbToastUtil.showToast(mAct,"当前无客服在线");
                    }
                    else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                @Override
                public void failed(String result) {
                    // On failure only the flag is reset, so the user can tap again.
                    isClickAlone = true;
                }
            }, false);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON error while building the request also frees the button, because no callback
            // will run for it.
            isClickAlone = true;
        }
    }

    /**
     * 登录环信后打开与客服账号的聊天
     */
   private void initEaseLogin(final String account) {
// 以user.getMobile()作为用户的环信ID登录
        EMChatManager.getInstance().login(user.getMobile(), AbMd5.MD5(user.getPasswd()), new EMCallBack() {
            // 通常异步工作要在回调完成函数中，刷新ui
            @Override
            public void onSuccess() {
                // The chat login uses the user's mobile number as id and the MD5 of the stored
                // password. On success the UI work is posted to the main thread: groups and
                // conversations are loaded, then ChatActivity opens with userId set to the service
                // account the server returned.
                GBoxAct.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isClickAlone = true;
                        EMGroupManager.getInstance().loadAllGroups();//加载所有群组
                        EMChatManager.getInstance().loadAllConversations();//获取所有回话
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
                // 提示登陆失败
                isClickAlone = true;
                Log.d("main", "登陆聊天服务器失败！");
                // isClickAlone is reset at once, while the toast joining the Login_failed string
                // and the error message is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AbToastUtil.showToast(mAct, getString(R.string.Login_failed) + message);
                    }
                });
            }
        });
    }

    //  按infotype获取信息列表
    private void initHttpHead(final int code) {
        // The request carries infotype equal to code; for the LED button this is 2.
        String url = "https://203.0.113.10:8080/Led/mobile/business/list/info";
        Lg.i(mAct + "---url", url);
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("infotype", code);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className + "---*2*---", content);

            Http(url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("head----", jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    List<JDataEntity> jData = jEntity.getJData();
                    // Unlike initCreatCustom, this handler does not touch isClickAlone; it only
                    // closes the progress dialog before branching.
                    dialogUtil.dismissDialog();

                    if (infoCode.equals("888")) {
                        if (jData != null && jData.size() > 0) {
                            JDataEntity jDataEntity = jData.get(0);
                            // With code 2 from the LED button this check passes, and the
                            // tbInfoReleaseList of the first jData entry is taken.
                            if(code != 1){
                                List<JDataEntity.TbInfoReleaseListEntity> tbInfoReleaseList = jDataEntity.getTbInfoReleaseList();

                                    // A missing or empty list opens nothing and shows no message.
                                    if(tbInfoReleaseList!=null&&tbInfoReleaseList.size()>0){
                                        Intent intent = new Intent(mAct, LedCollegeAct.class);
                                        // LedCollegeAct reads this list back with
                                        // getSerializableExtra("data").
                                        intent.putExtra("data", (Serializable) tbInfoReleaseList);
                                        startActivity(intent);
                                    }

                            }
                        }
                    } else {
                        mExceptionUtils.showPresentation(infoCode);
                    }
                }

                // A failed request leaves the screen unchanged: no message and no state change.
                @Override
                public void failed(String result) {
                }
            }, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
