/*
 * Runs the phone-and-password login screen. initView sets the layout, binds the widgets and wires
 * the listeners. Every edit, focus change and click first copies the trimmed field texts into
 * phone and password through initInfo, so every check reads those two shared fields. A valid
 * submit posts the mobile number and an MD5 of the password to the server. On success it starts
 * the chat login, saves a new User to preferences and the application object, sets result 300 and
 * finishes. The register and forgot-password links open RegisterAct, and a register result refills
 * both fields.
 */
package com.sollebex.chontdo.act.my;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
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
 * 登录界面
 *
 */
public class LoginAct extends BaseAct implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Trimmed copies of the two edit fields. initInfo refreshes them before each check, and init
     * fills them from preferences when already logged in.
     */
    private String phone;
    private String password;

    private boolean autoLogin = false;

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.title_liv)
    ImageView back;
    @InjectView(R.id.register_now)
    TextView now_register;
    @InjectView(R.id.forget_password)
    TextView pass_forget;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.bt_login)
    Button bt_login;

    /**
     * The layout must be set before ButterKnife.inject, because the injector looks the views up in
     * it. init then relies on every bound field being non-null.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        setContentView(R.layout.act_my_login);
        ButterKnife.inject(this);

        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        title.setText("登录");

        // When the app is marked as logged in, the saved mobile and password prefill both the
        // fields and the edit texts. initloginButton below can then enable the button at once.
        if (app.IsLogin) {
            phone = preferences.getMobile();
            password = preferences.getPasswd();

            et_phone.setText(phone);
            et_password.setText(password);
        }

        initloginButton();

        now_register.setOnClickListener(this);
        pass_forget.setOnClickListener(this);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        et_password.setOnFocusChangeListener(this);
        et_phone.setOnFocusChangeListener(this);
        // Both edit texts share one watcher class, and each change re-reads both fields. This lets
        // an edit in one field affect the other, as the watcher's password clearing shows.
        et_phone.addTextChangedListener(new EditChangedListener());
        et_password.addTextChangedListener(new EditChangedListener());
    }

    /**
     * 获取信息
     */
    private void initInfo() {
        password = et_password.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
    }

    @Override
    public void initData() {
    }

    /**
     * Re-reads both fields and re-evaluates the button when the activity returns to the
     * foreground, for example after RegisterAct closes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initInfo();
        initloginButton();
    }

    /**
     * 按钮是否可点击
     */
    public void initloginButton() {
        // The button is enabled only when both strings are non-empty. Format checks are left to
        // the click handler.
        if (!AbStrUtil.isEmpty(phone) && !AbStrUtil.isEmpty(password)) {
            bt_login.setEnabled(true);
        } else {
            bt_login.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the register screen started in onClick. Result 101 must carry a non-null
        // intent with mobile and passwd extras. Writing them into the edit texts also fires the
        // text watchers, which refresh state and the button.
        switch (requestCode) {
            case 2:
                if (resultCode == 101) {

                    String mobile = data.getStringExtra("mobile");
                    String passwd = data.getStringExtra("passwd");

                    et_phone.setText(mobile);
                    et_password.setText(passwd);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every click refreshes phone and password first, so the links below pass along the number
        // currently typed.
        initInfo();
        switch (v.getId()) {
            case R.id.bt_login:
                initInfo();
                // The checks run in order and stop at the first failure, with a toast and focus on
                // the field at fault. They test for an empty phone, a phone longer than 11 by
                // AbStrUtil.strLength, a non-mobile format (which also clears the phone), then an
                // empty password. Only when all pass is the request sent.
                if (TextUtils.isEmpty(phone)) {
                    AbToastUtil.showToast(mAct, R.string.error_phone);
                    et_phone.setFocusable(true);
                    et_phone.requestFocus();
                    break;
                }
                if (AbStrUtil.strLength(phone) > 11) {
                    AbToastUtil.showToast(mAct, R.string.error_phone_length1);
                    et_phone.setFocusable(true);
                    et_phone.requestFocus();
                    break;
                }
                if (!AbStrUtil.isMobileNo(phone)) {
                    AbToastUtil.showToast(mAct, R.string.error_phone_type);
                    et_phone.setText("");
                    et_phone.setFocusable(true);
                    et_phone.requestFocus();
                    break;
                }
                if (TextUtils.isEmpty(password)) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd);
                    et_password.setFocusable(true);
                    et_password.requestFocus();
                    break;
                }

                //请求服务器登录
                initMyCommit();

                break;
            case R.id.forget_password:
                Intent intent1    = new Intent(this, RegisterAct.class);
                intent1.putExtra("mode", "ForgetPassword");
                // The phone is passed only when non-empty, so RegisterAct can prefill it.
                // Forgot-password is started without expecting a result, unlike register.
                if (!TextUtils.isEmpty(phone)) {
                    intent1.putExtra("phone", phone);
                }
                startActivity(intent1);
                break;
            case R.id.register_now:
                Intent intent2 = new Intent(this, RegisterAct.class);
                intent2.putExtra("mode", "Register");
                if (!TextUtils.isEmpty(phone)) {
                    intent2.putExtra("phone", phone);
                }
                // Request code 2 is the one onActivityResult checks for returned credentials.
                startActivityForResult(intent2, 2);
                break;
            case R.id.title_liv:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 登录请求服务器
     */
    private void initMyCommit() {
        String url = "https://203.0.113.10:8080/Led/mobile/user/vlogin";

        JSONObject u_params = new JSONObject();
        JSONObject d_params = new JSONObject();
        // The server gets the MD5 digest, not the typed text. The same digest later becomes the
        // chat login password, while the User stores the plain password.
        final String md5ofStr = AbMd5.MD5(password);
        try {
            u_params.put("mobile", phone);
            u_params.put("passwd", md5ofStr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built from the user parameters and an empty data object. The response is
        // handled in success, which dismisses the waiting dialog before acting on the code.
        String content = Submit.postSubmit(u_params, d_params);
        Http(url, content, "登录中，请等待...", new HttpCallBack() {
            @Override
            public void success(JSONObject jsonObject) {
                JEntity mJEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                JEntity.JInfoEntity jInfo = mJEntity.getJInfo();
                String infoCode = jInfo.getInfoCode();
                List<JDataEntity> jData = mJEntity.getJData();
                dialogUtil.dismissDialog();

                // infoCode picks the outcome. 888 with at least one data entry completes the
                // login; 105 is only logged; 106 and 107 show not-registered and wrong-password
                // toasts. Any other code, or 888 with no data, leaves the screen open.
                switch (infoCode) {
                    case "888":
                        if (jData != null && jData.size() > 0) {

                            JDataEntity jDataEntity = jData.get(0);
                            String androidCode = jDataEntity.getAndroidCode();
                            String iosCode = jDataEntity.getIosCode();
                            String userimage = jDataEntity.getUserimage();
                            String name = jDataEntity.getUserName();
                            String userLevel = jDataEntity.getUserLevel();
                            Lg.i(className, infoCode);
                            // Starts the chat-server login with the phone and the digest. Its
                            // callback is separate from the steps below, which save the user and
                            // finish without waiting for it.
                            login(phone, md5ofStr);
                            // app.preferences is cleared, a new MyPreferences is built, and the
                            // app is given that instance at the end. As a result, the app ends up
                            // holding the preferences that contain this user.
                            app.preferences = null;
                            user = new User();
                            preferences = new MyPreferences(getApplicationContext());
                            // The two codes and the head picture are set only when non-empty,
                            // leaving the User defaults otherwise. Mobile, password, name and
                            // level are always set.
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
                            AbToastUtil.showToast(mAct, "登录成功");
                            // Result code 300 tells the starting activity that the login
                            // succeeded.
                            setResult(300);
                            finish();
                        }
                        break;
                    case "105":
                        AbLogUtil.i(mAct, "登陆账号空、密码空");
                        break;
                    case "106":
                        AbToastUtil.showToast(mAct, "该用户尚未注册");

                        break;
                    case "107":
                        AbToastUtil.showToast(mAct, "登录密码错误");

                        break;

                    default:
                        break;
                }

            }

            @Override
            public void failed(String result) {

            }
        }, true);
    }

    /**
     * With no network this only shows a toast and returns. The server login in initMyCommit still
     * completes, and the screen still finishes, without a chat session.
     */
    public void login(final String currentUsername, final String currentPassword) {
        if (!CommonUtils.isNetWorkConnected(LoginAct.this)) {
            Toast.makeText(LoginAct.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // 调用sdk登陆方法登陆聊天服务器
        EMChatManager.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
            @Override
            public void onSuccess() {
                // The username and password are saved on the app, then local groups and
                // conversations are loaded. If loading throws, a toast is posted to the UI thread
                // and this callback returns without calling finish.
                Lg.i(className, "+++++++++++++" + currentUsername + app.IsLogin + "+++++++++++++");
                // 登陆成功，保存用户名密码
                app.setUserName(currentUsername);
                app.setPassword(currentPassword);

                try {
                    // 加载所有本地群和会话
                    EMGroupManager.getInstance().loadAllGroups();
                    EMChatManager.getInstance().loadAllConversations();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "登录失败: ", Toast.LENGTH_LONG).show();
                        }
                    });

                    return;
                }
                finish();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, final String message) {
                // The failure text plus the message is handed to AbLogUtil.i on the UI thread. The
                // screen stays open.
                runOnUiThread(new Runnable() {
                    public void run() {
                        AbLogUtil.i(getApplicationContext(), getString(R.string.Login_failed) + message, 0);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (autoLogin) {
            return;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks run only when a field loses focus. A non-empty password under 6 characters
        // triggers a toast. For the phone, a toast appears when it is non-empty and not a mobile
        // number, or when it has fewer than 11 characters.
        initInfo();
        switch (v.getId()) {
            case R.id.et_password:
                if (!et_password.hasFocus()) {
                    if (!AbStrUtil.isEmpty(password)) {
                        if (password.length() < 6) {
                            AbToastUtil.showToast(mAct, "密码位数不能小于6");
                        }
                    }
                }
                break;
            case R.id.et_phone:
                if (!et_phone.hasFocus()) {
                    Lg.i("et_phone");
                    if (!AbStrUtil.isEmpty(phone) && !AbStrUtil.isMobileNo(phone) || phone.length() < 11) {
                        AbToastUtil.showToast(mAct, "手机号码格式不正确或少于11位");
                    }
                }
                break;

            default:
                break;
        }
    }


    /**
     * Runs on every edit of either field. When phone or password fails AbStrUtil.isNumberLetter,
     * its last character is dropped: a 4-character text becomes its first 3, and the cursor moves
     * to the end. Typing in the password while the phone is shorter than 11 characters empties the
     * password.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            initInfo();
            if (phone.length() > 0) {
                if (!AbStrUtil.isNumberLetter(phone)) {
                    phone = phone.substring(0, phone.length() - 1);
                    // setText re-enters onTextChanged, which re-reads the shortened text and
                    // checks it again.
                    et_phone.setText(phone);
                    String etStr = et_phone.getText().toString().trim();
                    et_phone.setSelection(etStr.length());
                    AbToastUtil.showToast(mAct, R.string.error_phone_type);
                }

            }
            if (password.length() > 0) {
                if (!AbStrUtil.isNumberLetter(password)) {
                    password = password.substring(0, password.length() - 1);
                    et_password.setText(password);
                    String etStr = et_password.getText().toString().trim();
                    et_password.setSelection(etStr.length());
                    AbToastUtil.showToast(mAct, R.string.error_letter_num_expr);
                }
                if (AbStrUtil.isEmpty(phone) || phone.length() < 11) {
                    // Any password change with a short phone empties the password field. The
                    // re-entered call then sees an empty password and skips this block.
                    et_password.setText("");
                }
            }


            // The button state reflects the values after any trimming or clearing above.
            initloginButton();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
