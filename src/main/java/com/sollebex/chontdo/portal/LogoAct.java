/*
 * Splash screen that shows the app version, then either goes to the main screen after a two-second
 * delay or, when the app is flagged as logged in, first logs in again with the saved mobile number
 * and password. The auto-login posts the number and an MD5 of the password to the server and
 * switches on the returned info code: on success it also logs into the chat SDK, rebuilds the user
 * and preferences, and publishes them on the app object. Every server callback path ends in
 * goHome, either through a GO_HOME message on mHandler or directly, and the wrong-password path
 * then opens the login screen on top.
 */
package com.sollebex.chontdo.portal;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollebex.chontdo.MainActivity;
import com.sollebex.chontdo.R;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JDataEntity;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.utils.MyPreferences;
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

import easemob.chatui.utils.CommonUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导页
 *
 */
public class LogoAct extends BaseAct {

    private boolean isFirst = false;
    private static final int GO_HOME = 1000;
    private static final int GO_GUIDE = 1001;
    private static final int JUMP_GUIDE = 0;

    private RelativeLayout rootLayout;
    private TextView versionText;
    /**
     * Delay in milliseconds before GO_HOME is handled, shared by every delayed jump, so a value of
     * 2000 keeps the splash up for about two seconds.
     */
    private static final long SPLASH_DELAY_MILLIS = 2000;
    private String phone;
    private String password;

    private static final int sleepTime = 2000;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ch_activity_splash);
        rootLayout = (RelativeLayout) findViewById(R.id.splash_root);
        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText(getVersion());

        // app.IsLogin picks the route: when set, the jump waits for the server reply in
        // initMyCommit, otherwise GO_HOME is queued at once. An empty saved mobile or password
        // leaves the matching field null.
        if (app.IsLogin) {
            // 自动登陆
            if (!AbStrUtil.isEmpty(preferences.getMobile())) {
                phone = preferences.getMobile();
            }
            if (!AbStrUtil.isEmpty(preferences.getPasswd())) {
                password = preferences.getPasswd();
            }
            initMyCommit();
        } else {
            mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
        }
    }

    @Override
    public void initData() {
    }

    //用handler来控制延迟
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only GO_HOME is acted on; any other code falls to default and is ignored.
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 得到当前版本号
     *
     * @return
     */
    private String getVersion() {
        // Fallback text returned when the package lookup fails, since the catch leaves it
        // unchanged.
        String version = getResources().getString(R.string.Version_number_is_wrong);
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packinfo = pm.getPackageInfo(getPackageName(), 0);
            version = packinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 跳转到主页
     */
    private void goHome() {
        Intent intent = new Intent(LogoAct.this, MainActivity.class);
        startActivity(intent);
        // No enter animation and an exit animation for this screen; finish removes the splash so
        // Back from the main screen does not come back here.
        overridePendingTransition(0, R.anim.firstactivity_exit);
        finish();
    }

    /**
     * 提交数据
     */
    private void initMyCommit() {
        // 请求地址
        String url = "https://203.0.113.10:8080/Led/mobile/user/vlogin";
        // u_params carries the credentials and d_params stays empty; both go to Submit.postSubmit
        // to build the request body.
        final JSONObject u_params = new JSONObject();
        JSONObject d_params = new JSONObject();
        // The server and the chat login both get this MD5 of the password; the plain password is
        // kept only in the local User.
        final String md5ofStr = AbMd5.MD5(password);
        try {
            u_params.put("mobile", phone);
            u_params.put("passwd", md5ofStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 提交数据
        String content = Submit.postSubmit(u_params, d_params);
        Lg.i(className, content);
        // The message is the wait text for the request; success dismisses the dialog itself before
        // branching on the reply.
        Http(url, content, "登录中，请等待...", new HttpCallBack() {

            @Override
            public void success(final JSONObject jsonObject) {
                // The reply is mapped to JEntity: the info code chooses the branch below, and
                // jData holds the user record on success.
                final JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                final JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                final String infoCode = jInfo.getInfoCode();
                final List<JDataEntity> jData = jEntity.getJData();
                dialogUtil.dismissDialog();
                switch (infoCode) {
                    case "888": // 登录成功
                        // A missing or empty jData skips the user update but still queues GO_HOME,
                        // so the main screen opens with the earlier app state.
                        if (jData != null && jData.size() > 0) {
                            final JDataEntity jDataEntity = jData.get(0);
                            final String androidCode = jDataEntity.getAndroidCode();
                            final String iosCode = jDataEntity.getIosCode();
                            final String userimage = jDataEntity.getUserimage();
                            final String name = jDataEntity.getUserName();
                            final String userLevel = jDataEntity.getUserLevel();
                            Lg.i(className, infoCode);
                            // Chat login runs alongside the delayed jump and uses the hashed
                            // password, matching what the server received.
                            login(phone, md5ofStr);
                            // app.preferences is cleared first, a fresh MyPreferences saves the
                            // new User, and then user, preferences and IsLogin are published on
                            // app together.
                            app.preferences = null;
                            user = new User();
                            preferences = new MyPreferences(
                                    getApplicationContext());
                            // Device codes and head picture are set only when non-empty; name and
                            // level are copied as given.
                            if (!AbStrUtil.isEmpty(androidCode)) {
                                user.setAndroidCode(androidCode);
                            }
                            if (!AbStrUtil.isEmpty(iosCode)) {
                                user.setIosCode(iosCode);
                            }
                            if (!AbStrUtil.isEmpty(userimage)) {
                                user.setHeadpic(userimage);
                            }
                            user.setMobile(phone);
                            user.setPasswd(password);
                            user.setName(name);
                            user.setUserLevel(userLevel);
                            preferences.setUserInfo(user);
                            AbLogUtil.i(mAct + "-----", user.toString());
                            app.user = user;
                            app.preferences = preferences;
                            app.IsLogin = true;
                        }
                        mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                        break;
                    case "107": // 密码错误
                        AbToastUtil.showToast(mAct, "登录密码错误");
                        // Clears the saved password and the logged-in flag before leaving this
                        // screen.
                        user.setPasswd("");
                        preferences.setUserInfo(user);
                        app.IsLogin = false;
                        // 登录页盖在首页上, 登录或返回后回到首页
                        goHome();
                        jump(LoginAct.class);
                        break;
                    case "106": // 账号未注册
                    case "105": // 账号或密码为空
                        // No break: these codes fall through to default, which queues the delayed
                        // GO_HOME; unknown codes take the same route without touching IsLogin.
                        app.IsLogin = false;
                        // 未登录进入首页
                    default:
                        mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
                        break;
                }
            }

            @Override
            public void failed(final String result) {
                // 连不上服务器时仍进入首页
                mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
            }

        }, false);
    }

    /**
     * Logs into the chat SDK with the given name and password; without a network it only shows a
     * toast and returns, while the HTTP flow still reaches the main screen on its own timer.
     */
    public void login(String currentUsername, String currentPassword) {
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        long loginStartTime = System.currentTimeMillis();
        // Results come back through EMCallBack; UI work inside it is posted with runOnUiThread.
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                Lg.i(className,"+++++++++++++" + currentUsername + app.IsLogin + "+++++++++++++");
                // Credentials are stored on app only after the chat server accepts them.
                app.setUserName(currentUsername);
                app.setPassword(currentPassword);

                // If loading local groups or conversations throws, a toast is posted to the UI
                // thread and the method returns before finish.
                try {
                    // ** 第一次登录或者之前logout后，加载所有本地群和回话
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "登录失败: " , Toast.LENGTH_LONG).show();
                        }
                    });
                    return;
                }
                // 关闭这个页面
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                // Errors are only reported with the server message; the splash still moves on
                // through the HTTP flow's timer.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AbLogUtil.i(getApplicationContext(), getString(R.string.Login_failed) + message, Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }
}
