/*
 * Drives a screen that either registers an account or resets a forgotten password, chosen by the
 * "mode" intent extra. initInfo copies the edit texts into String fields on each click, focus
 * change, text change and restart, and the other methods read those copies. The verification-code
 * and register buttons go through initValidate, whose server code decides whether
 * getVerification_Code asks for a code or initMyCommit submits a registration. Password reset goes
 * straight to initMyCommit2. A successful register or reset returns the mobile and password with
 * result code 101 and finishes.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sollebex.chontdo.R;
import com.sollebex.chontdo.app.MyApp;
import com.sollebex.chontdo.common.BaseAct;
import com.sollebex.chontdo.entity.gsoninfo.JEntity;
import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.utils.Submit;
import com.sollebex.chontdo.utils.TimeCountUtil;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.ab.AbStrUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.sys.Lg;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册及找回密码页面
 */
public class RegisterAct extends BaseAct implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * This button stays disabled until a phone is passed in, or until the text watcher sees a
     * phone of at least 11 characters. It is also handed to TimeCountUtil with a 120000 ms total
     * and 1000 ms steps.
     */
    @InjectView(R.id.bt_verification_code)
    Button bt_verification_code;//获取验证码
    @InjectView(R.id.et_verify)
    EditText et_verify;//验证码
    /**
     * This view is bound to the title_liv id. init makes it visible, and a click on it finishes
     * the activity.
     */
    @InjectView(R.id.title_liv)
    ImageView back;
    @InjectView(R.id.bt_regist)
    Button bt_regist;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_password)
    EditText et_password;
    @InjectView(R.id.et_repassword)
    EditText et_repassword;
    @InjectView(R.id.et_referees)
    EditText et_referees;
    @InjectView(R.id.clear_phone)
    ImageButton clear_phone;
    @InjectView(R.id.clear_verify)
    ImageButton clear_verify;
    @InjectView(R.id.clearPwd)
    ImageButton clearPwd;
    @InjectView(R.id.clearPwd2)
    ImageButton clearPwd2;
    //推荐人
    @InjectView(R.id.clear_referees)
    ImageButton clear_referees;
    /**
     * This row is visible only in Register mode. Reset mode hides it, because password reset sends
     * no referee.
     */
    @InjectView(R.id.ll_referees)
    LinearLayout ll_referees;
    @InjectView(R.id.title)
    TextView title;
    /**
     * These five strings are trimmed copies of the edit texts, refreshed by initInfo. Code that
     * reads them must call initInfo first or it sees the text as it was at the last refresh.
     */
    private String password;//密码
    private String repassword;//二次输入密码
    private String verify;//验证码
    private String phone;//用户名=手机号
    private String introducePerson;//推荐人
    /**
     * "Register" selects registration, and any other non-empty value selects password reset. When
     * mode is null or empty, init leaves the layout's title and texts unchanged and the register
     * button only runs its input checks.
     */
    private String mode;//模式：注册操作或找回密码操作

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, because the required views are looked
        // up in it.
        setContentView(R.layout.act_my_regist);
        Lg.i("className", "++++++++++进入模式+++++++++++++" + className);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // A phone extra prefills et_phone through initRegisteButton, so the user can go straight
        // to requesting a code.
        mode = getIntent().getStringExtra("mode");
        phone = getIntent().getStringExtra("phone");
        if (!AbStrUtil.isEmpty(mode)) {
            if (mode.equals("Register")) {//注册操作
                title.setText("注册");
                bt_regist.setText("注册");
                ll_referees.setVisibility(View.VISIBLE);
            } else {//找回密码-重置密码操作
                title.setText("找回密码");
                bt_regist.setText("找回密码");
                ll_referees.setVisibility(View.GONE);
            }
        }
        back.setVisibility(View.VISIBLE);
        // This is called before the text watchers are attached, so its et_phone.setText does not
        // fire them.
        initRegisteButton();
        back.setOnClickListener(this);
        bt_regist.setOnClickListener(this);
        bt_verification_code.setOnClickListener(this);
        // Each field gets its own watcher instance, but every instance re-checks all fields.
        // Typing in any one of them re-evaluates the whole form.
        et_phone.addTextChangedListener(new EditChangedListener());
        et_password.addTextChangedListener(new EditChangedListener());
        et_repassword.addTextChangedListener(new EditChangedListener());
        et_verify.addTextChangedListener(new EditChangedListener());
        et_referees.addTextChangedListener(new EditChangedListener());
        // One focus handler serves all five fields and tells them apart by view id.
        et_phone.setOnFocusChangeListener(this);//焦点监听
        et_password.setOnFocusChangeListener(this);
        et_repassword.setOnFocusChangeListener(this);
        et_verify.setOnFocusChangeListener(this);
        et_referees.setOnFocusChangeListener(this);
        clear_phone.setOnClickListener(this);
        clear_verify.setOnClickListener(this);
        clearPwd.setOnClickListener(this);
        clearPwd2.setOnClickListener(this);
        clear_referees.setOnClickListener(this);
    }

    /**
     * @category 初始化 注册按钮
     */
    public void initRegisteButton() {
        // With a prefilled phone, the code button is enabled whatever its length. Register stays
        // disabled in both cases until the watcher sees a verification code.
        if (AbStrUtil.isEmpty(phone)) {
            bt_regist.setEnabled(false);
            bt_verification_code.setEnabled(false);
        } else {
            bt_verification_code.setEnabled(true);
            bt_regist.setEnabled(false);
            et_phone.setText(phone);
            et_phone.requestFocus();
        }
    }



    @Override
    public void initData() {
    }

    @Override
    protected void onRestart() {
        // The snapshots are refreshed when the user returns to this screen, so later reads match
        // what the fields now show.
        super.onRestart();
        initInfo();
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // The snapshots are refreshed first so every branch below sees the current text.
        initInfo();
        switch (v.getId()) {
            case R.id.bt_verification_code:
                AbLogUtil.i("bt_verification_code", "你点到我了。");
                // An invalid phone clears et_phone and sends no request.
                if (!AbStrUtil.isMobileNo(phone)) {
                    AbToastUtil.showToast(mAct, "手机号码格式不正确");
                    et_phone.setText("");
                } else {//正常验证
                    // The type string "bt_verification_code" makes the callback in initValidate
                    // take the code-request path instead of the referee path.
                    initValidate(phone, "bt_verification_code");
                }
                break;
            case R.id.clear_phone:
                et_phone.setText("");
                break;
            case R.id.clear_verify:
                et_verify.setText("");
                break;

            case R.id.clearPwd:
                et_password.setText("");
                break;
            case R.id.clearPwd2:
                et_repassword.setText("");
                break;
            case R.id.clear_referees:
                et_referees.setText("");
                break;
            case R.id.bt_regist://注册按钮
                initInfo();
                // The checks run in order, and the first failure shows its message and focuses its
                // field, so only one error shows at a time. The phone is checked for empty, for
                // more than 11 by AbStrUtil.strLength, then for format. Each password is then
                // checked for empty, below 6 and above 20. Equality, then the code, come last. For
                // example, a 5-character password stops at the "< 6" check with error_pwd_length1.
                if (TextUtils.isEmpty(phone)) {//判断输入
                    AbToastUtil.showToast(mAct, R.string.error_phone);
                    et_phone.setFocusable(true);
                    et_phone.requestFocus();
                } else if (AbStrUtil.strLength(phone) > 11) {
                    AbToastUtil.showToast(mAct, R.string.error_phone_length1);
                    et_phone.setFocusable(true);
                    et_phone.requestFocus();
                } else if (!AbStrUtil.isMobileNo(phone)) {
                    AbToastUtil.showToast(mAct, R.string.error_phone_type);
                    et_phone.setFocusable(true);
                    et_phone.requestFocus();
                } else if (TextUtils.isEmpty(password)) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd);
                    et_password.setFocusable(true);
                    et_password.requestFocus();
                } else if (AbStrUtil.strLength(password) < 6) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd_length1);
                    et_password.setFocusable(true);
                    et_password.requestFocus();
                } else if (AbStrUtil.strLength(password) > 20) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd_length2);
                    et_password.setFocusable(true);
                    et_password.requestFocus();
                } else if (TextUtils.isEmpty(repassword)) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd);
                    et_repassword.setFocusable(true);
                    et_repassword.requestFocus();
                } else if (AbStrUtil.strLength(repassword) < 6) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd_length1);
                    et_repassword.setFocusable(true);
                    et_repassword.requestFocus();
                } else if (AbStrUtil.strLength(repassword) > 20) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd_length2);
                    et_repassword.setFocusable(true);
                    et_repassword.requestFocus();
                } else if (!password.equals(repassword)) {
                    AbToastUtil.showToast(mAct, R.string.error_pwd_match);
                    et_repassword.setFocusable(true);
                    et_repassword.requestFocus();
                } else if (AbStrUtil.isEmpty(verify)) {
                    AbToastUtil.showToast(mAct, R.string.error_verify);
                    et_verify.setFocusable(true);
                    et_verify.requestFocus();
                } else {
                    // When mode is empty, a form that passes every check sends nothing.
                    if (!AbStrUtil.isEmpty(mode)) {
                        /**
                         * 注册操作
                         */
                        if (mode.equals("Register")) {
                            //推荐人判断
                            if (TextUtils.isEmpty(introducePerson)) {
                                AbToastUtil.showToast(mAct, R.string.error_introducePerson);
                                et_referees.setFocusable(true);
                                et_referees.requestFocus();
                            } else if (!AbStrUtil.isEmpty(introducePerson)) {
                                if (AbStrUtil.strLength(introducePerson) < 11) {
                                    AbToastUtil.showToast(mAct, R.string.error_phone_length);
                                    et_referees.setFocusable(true);
                                    et_referees.requestFocus();
                                } else if (!AbStrUtil.isMobileNo(introducePerson)) {
                                    AbToastUtil.showToast(mAct, R.string.error_refe);
                                    et_referees.setFocusable(true);
                                    et_referees.requestFocus();
                                } else {
                                    // The referee's number is checked on the server first. The
                                    // registration itself is sent from the callback when the code
                                    // is 104.
                                    initValidate(introducePerson, "Register");
                                }
                            } else {
                                AbToastUtil.showToast(mAct, R.string.error_refe_phone);
                                initValidate(introducePerson, "Register");
                            }
                        } else {//找回密码操作
                            // Password reset skips the server existence check and sends the code
                            // with both passwords.
                            initMyCommit2(verify, phone, password, repassword);
                        }
                        break;
                    }
                }

                break;
            case R.id.title_liv://点击返回按钮
                finish();
                break;
        }
    }

    /**
     * 验证是否存在
     *
     * @param phoneNumber
     */
    private void initValidate(String phoneNumber, final String Type) {
        // This checks a mobile number with the server. Type "Register" means the number is a
        // referee. Type "bt_verification_code" means it is the user's own phone, about to receive
        // a code.
        String Url = "https://203.0.113.10:8080/Led/mobile/user/validatephone";
        JSONObject u_params = new JSONObject();
        JSONObject d_params = new JSONObject();
        try {
            d_params.put("mobile", phoneNumber);
            // Submit.postSubmit builds the request body from u_params, which is empty here, and
            // d_params, which holds the mobile.
            String content = Submit.postSubmit(u_params, d_params);
            Lg.i(className, content);
            Http(Url, content, dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("RegisterAct_VALIDATEPHONE", jsonObject.toString());

                    // The reply is parsed into JEntity, and its info code selects the branch. The
                    // dialog is dismissed before branching, so a toast or the follow-up request
                    // does not appear under it.
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();

                    // Type is compared against string literals, so any other value only dismisses
                    // the dialog.
                    if (Type.equals("Register")) {
                        switch (infoCode) {

                            case "104"://推荐人存在，提交注册
                                // These are the activity fields at callback time, not the numbers
                                // that were checked. Edits made while the request ran are
                                // therefore sent.
                                initMyCommit(phone, password, verify, introducePerson);
                                break;
                            case "888"://推荐人不存在
                                AbToastUtil.showToast(mAct, "推荐人手机号码不存在。");
                                break;
                            default:
                                mExceptionUtils.showPresentation(infoCode);
                                break;
                        }
                    } else if (Type.equals("bt_verification_code")) {//获取验证码操作
                        // The codes count the other way round in the two modes. Registering needs
                        // the phone unknown (888) before a code is sent, and reset needs it known
                        // (104).
                        if (mode.equals("Register")) {//注册获取验证码操作
                            switch (infoCode) {

                                case "888"://不存在，提示验证码，验证码判断提交
                                    // 启动全局的计时器，获取验证码
                                    TimeCountUtil timeCountUtil = new TimeCountUtil(mAct, 120000, 1000, bt_verification_code);
                                    timeCountUtil.start();
                                    // 获取验证码
                                    getVerification_Code();
                                    break;
                                case "104"://账号已存在
                                    AbToastUtil.showToast(mAct, "账号已存在，请直接登录");
                                    break;
                                default:
                                    mExceptionUtils.showPresentation(infoCode);
                                    break;
                            }
                        } else {//修改密码获取验证码操作
                            switch (infoCode) {
                                case "104"://账号已存在
                                    // 启动全局的计时器，获取验证码
                                    TimeCountUtil timeCountUtil = new TimeCountUtil(mAct, 120000, 1000, bt_verification_code);
                                    timeCountUtil.start();
                                    // 获取验证码
                                    getVerification_Code();

                                    break;
                                // In reset mode an unknown number gets no message beyond the
                                // dialog being dismissed.
                                case "888"://不存在

                                    break;
                                default:
                                    mExceptionUtils.showPresentation(infoCode);
                                    break;
                            }
                        }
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
     * 注册——接口提交
     */
    private void initMyCommit(final String regPhone, final String regPassword, String regVerify, String regReferee) {
        // This registers the account. The password is sent as its MD5 hash, while the plain
        // password is what is returned to the caller on success.
        String Url = "https://203.0.113.10:8080/Led/mobile/user/edit/reg";

        JSONObject u_params = new JSONObject();
        JSONObject d_params = new JSONObject();
        try {
            //md5加密
            String md5ofStr = AbMd5.MD5(regPassword);
            d_params.put("mobile", regPhone);
            d_params.put("vcode", regVerify);
            d_params.put("passwd", md5ofStr);
            d_params.put("introducePerson", regReferee);
            // All four values go in d_params, and u_params stays empty.
            String content = Submit.postSubmit(u_params, d_params);


            Http(Url, content, "注册中，请稍侯...", new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    Lg.i("RegisterAct", jsonObject.toString());

                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class);
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();

                    switch (infoCode) {
                        // Code 888 returns mobile and plain password with result 101, so the
                        // calling screen can fill in the login, then finishes.
                        case "888":
                            Intent intent = new Intent();
                            intent.putExtra("mobile", regPhone);
                            intent.putExtra("passwd", regPassword);
                            setResult(101, intent);
                            AbToastUtil.showToast(mAct, "注册成功，果断登录");
                            finish();
                            break;
                        case "104"://账号已存在
                            AbToastUtil.showToast(mAct, "账号已存在，请直接登录");
                            break;
                        case "102":
                            AbToastUtil.showToast(mAct, "验证码失效");//验证码失效
                            break;
                        // Codes 100, 101 and 103 are only logged through AbLogUtil. They show no
                        // toast.
                        case "100":
                            AbLogUtil.i(mAct, "请检查网络并重新点击");
                            break;
                        case "101":
                            AbLogUtil.i(mAct, "手机号空/密码空");
                            break;
                        case "103":
                            AbLogUtil.i(mAct, "推荐人为空");
                            break;
                        case "117":
                            AbToastUtil.showToast(mAct, "验证码错误");//验证码错误
                            break;
                        // Code 999 shows the raw code text as the toast.
                        case "999":
                            AbToastUtil.showToast(mAct, infoCode);
                            break;
                        default:
                            mExceptionUtils.showPresentation(infoCode);
                            break;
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
     * 修改密码——接口提交
     */
    private void initMyCommit2(String verifyCode, String mobileNo, String newPassword, String confirmPassword) {
        // This resets the password. The mobile goes in u_params, and the code with both MD5-hashed
        // passwords goes in d_params, so the server compares hashes.
        String Url = "https://203.0.113.10:8080/Led/mobile/user/edit/forgetpwd";

        JSONObject u_params = new JSONObject();
        JSONObject d_params = new JSONObject();
        try {
            //修改本地用户信息 用户名密码
            Lg.i("mobile", preferences.getMobile());
            // A fresh User replaces the inherited field here, and the success callback fills it
            // with the new credentials.
            user = new User();

            u_params.put("mobile", mobileNo);

            d_params.put("vcode", verifyCode);
            d_params.put("newPwd", AbMd5.MD5(newPassword));
            d_params.put("confirmNewPwd", AbMd5.MD5(confirmPassword));

            String content = Submit.postSubmit(u_params, d_params);
            // The body is parsed and turned back into a string before it is sent, as
            // getVerification_Code also does.
            JSONObject obj = new JSONObject(content);
            Http(Url, String.valueOf(obj), dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {


                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class

                    );
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();

                    if (infoCode.equals("888")) {

                        // These are the phone and repassword fields rather than the method's
                        // arguments. They matched at submit time, because the click handler
                        // required password to equal repassword.
                        user.setMobile(phone);
                        user.setPasswd(repassword);


                        // The stored user info is replaced with the mobile and the plain new
                        // password before the result goes back to the caller.
                        preferences.setUserInfo(user);
                        Intent intent = new Intent();
                        intent.putExtra("mobile", phone);
                        intent.putExtra("passwd", repassword);
                        setResult(101, intent);
                        AbToastUtil.showToast(mAct, "密码修改成功 ，请登录");
                        finish();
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
     * 获取验证码
     */
    private void getVerification_Code() {
        // This asks the server to send a verification code. The body comes from Submit.postSubmit1
        // with the user object carrying the phone, and d_params stays empty.
        String Url = "https://203.0.113.10:8080/Led/mobile/user/vcode";

        JSONObject u_params = new JSONObject();
        JSONObject d_params = new JSONObject();

        try {
            // The phone field must already be refreshed. Both callers reach this only after
            // initInfo ran in onClick.
            user.setMobile(phone);
            String content = Submit.postSubmit1(user, d_params);
            Lg.i(className, content);
            JSONObject obj = new JSONObject(content);
            Http(Url, String.valueOf(obj), dialogMsg, new HttpCallBack() {
                @Override
                public void success(JSONObject jsonObject) {
                    AbLogUtil.i("VCODE", jsonObject.toString());
                    JEntity jEntity = mGsonUtils.jsonToObject(jsonObject.toString(), JEntity.class

                    );
                    JEntity.JInfoEntity jInfo = jEntity.getJInfo();
                    String infoCode = jInfo.getInfoCode();
                    dialogUtil.dismissDialog();

                    // Only code 888 counts as sent. Any other code goes to mExceptionUtils.
                    if (infoCode.equals("888")) {
                        AbToastUtil.showToast(mAct, "请查看后填写验证码");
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
     * createAccountOnServer is synchronous, so it runs on a new thread. Its result and its failure
     * are both handled back on the UI thread through runOnUiThread.
     */
    private void RegisterEase(final String username, final String pwd) {
        // When either value is empty, no thread starts and nothing is reported.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(pwd)) {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        //注册失败会抛出EaseMobException
                        EMChatManager.getInstance().createAccountOnServer(username, pwd);//同步方法
                        runOnUiThread(new Runnable() {
                            public void run() {
                                //保存用户名
                                MyApp.getInstance().setUserName(username);
                                AbLogUtil.i(getApplicationContext(), "注册成功", 1);
                                finish();
                            }
                        });
                    } catch (final EaseMobException e) {//注册失败
                        runOnUiThread(new Runnable() {
                            public void run() {
                                int errorCode = e.getErrorCode();
                                // Four error codes map to their own string resources. Any other
                                // code shows the generic failure text followed by the exception
                                // message.
                                if (errorCode == -1001) {
                                    AbLogUtil.i(getApplicationContext(), getResources().getString(R.string.network_anomalies), 0);
                                } else if (errorCode == -1015) {
                                    AbLogUtil.i(getApplicationContext(), getResources().getString(R.string.User_already_exists), 0);
                                } else if (errorCode == -1021) {
                                    AbLogUtil.i(getApplicationContext(), getResources().getString(R.string.registration_failed_without_permission), 0);
                                } else if (errorCode == -1025) {
                                    AbLogUtil.i(getApplicationContext(), getResources().getString(R.string.illegal_user_name), 0);
                                } else {
                                    AbLogUtil.i(getApplicationContext(), getResources().getString(R.string.Registration_failed) + e.getMessage(), 0);
                                }
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * 初始化变量
     */
    private void initInfo() {
        // Trimming here means leading or trailing spaces never reach the length or format checks.
        // For example, " 123456 " counts as six characters.
        password = et_password.getText().toString().trim();//同步数据
        repassword = et_repassword.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        verify = et_verify.getText().toString().trim();
        introducePerson = et_referees.getText().toString().trim();
    }

    /**
     * 焦点监听
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The same snapshots are refreshed, and each field is then checked only when it has lost
        // focus, by re-testing hasFocus.
        initInfo();
        switch (v.getId()) {
            case R.id.et_password:
                if (!et_password.hasFocus()) {
                    if (!AbStrUtil.isEmpty(password)) {
                        // This tests plain String length, whereas the submit path uses
                        // AbStrUtil.strLength. An empty password shows nothing here.
                        if (password.length() < 6) {
                            AbToastUtil.showToast(mAct, "密码位数不能小于6");
                        }
                    }
                }
                break;
            case R.id.et_phone:
                if (!et_phone.hasFocus()) {
                    Lg.i("et_phone");
                    if (!AbStrUtil.isEmpty(phone)) {
                        // A phone fails here either when isMobileNo rejects it or when it has
                        // fewer than 11 characters.
                        if (!AbStrUtil.isMobileNo(phone) || phone.length() < 11) {
                            AbToastUtil.showToast(mAct, "手机号码格式不正确或少于11位");
                        }
                    }
                }
                break;
            case R.id.et_repassword:
                if (!et_repassword.hasFocus()) {
                    // The comparison runs only when both passwords are non-empty. A mismatch
                    // clears both fields, which fires the watcher and hides both clear buttons.
                    if (!AbStrUtil.isEmpty(password) && !AbStrUtil.isEmpty(repassword)) {
                        if (!repassword.equals(password)) {
                            AbToastUtil.showToast(mAct, "两次密码输入不一致，请重新输入");
                            et_password.getText().clear();
                            et_repassword.getText().clear();
                        }
                    }
                }
                break;
            case R.id.et_verify:
                if (!et_verify.hasFocus()) {

                }
                break;
            case R.id.et_referees:
                if (!et_referees.hasFocus()) {

                }
                break;
        }
    }

    /**
     * Each callback of this watcher re-reads every field through initInfo. Only onTextChanged does
     * any work, and the other two are empty.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            initInfo();
            if (phone.length() > 0) {
                clear_phone.setVisibility(View.VISIBLE);
                // The last character is dropped on the assumption that it is the one just typed.
                // For example, "138#" becomes "138". The setText call fires this watcher again
                // with the shorter text, which then passes.
                if (!AbStrUtil.isNumberLetter(phone)) {//输入类型限制
                    phone = phone.substring(0, phone.length() - 1);
                    et_phone.setText(phone);
                    String tempPhone = et_phone.getText().toString().trim();
                    // setText moves the cursor to the start, so this puts it back at the end of
                    // the text.
                    et_phone.setSelection(tempPhone.length());//定位
                    AbToastUtil.showToast(mAct, R.string.error_phone_type);
                }
                //验证按钮使能
                if (!AbStrUtil.isEmpty(phone) && phone.length() >= 11) {//验证按钮使能
                    bt_verification_code.setEnabled(true);
                }
                else {
                    bt_verification_code.setEnabled(false);
                }
            } else {
                clear_phone.setVisibility(View.INVISIBLE);
            }
            if (verify.length() > 0) {
                clear_verify.setVisibility(View.VISIBLE);
                if (!AbStrUtil.isNumber(verify)) {//输入类型限制
                    verify = verify.substring(0, verify.length() - 1);
                    et_verify.setText(verify);
                    String tempPhone = et_verify.getText().toString().trim();
                    et_verify.setSelection(tempPhone.length());//定位
                    AbToastUtil.showToast(mAct, R.string.error_verify_expr2);
                }
                // The code, password and repeat fields are emptied while the phone is shorter than
                // 11, so the phone has to be entered first. For example, with the phone "138",
                // typing "1" into the code field clears it again.
                if (AbStrUtil.isEmpty(phone) || phone.length() < 11) {
                    et_verify.setText("");
                }
            } else {
                clear_verify.setVisibility(View.INVISIBLE);
            }
            if (password.length() > 0) {
                clearPwd.setVisibility(View.VISIBLE);

                if (!AbStrUtil.isNumberLetter(password)) {//输入类型限制
                    password = password.substring(0, password.length() - 1);
                    et_password.setText(password);
                    String tempPhone = et_password.getText().toString().trim();
                    et_password.setSelection(tempPhone.length());//定位
                    AbToastUtil.showToast(mAct, R.string.error_letter_num_expr);
                }
                if (AbStrUtil.isEmpty(phone) || phone.length() < 11) {
                    et_password.setText("");
                }
            } else {
                clearPwd.setVisibility(View.INVISIBLE);
            }
            if (repassword.length() > 0) {
                clearPwd2.setVisibility(View.VISIBLE);
                if (!AbStrUtil.isNumberLetter(repassword)) {//输入类型限制
                    repassword = repassword.substring(0, repassword.length() - 1);
                    et_repassword.setText(repassword);
                    String tempPhone = et_repassword.getText().toString().trim();
                    et_repassword.setSelection(tempPhone.length());//定位
                    AbToastUtil.showToast(mAct, R.string.error_letter_num_expr);
                }
                if (AbStrUtil.isEmpty(phone) || phone.length() < 11) {
                    et_repassword.setText("");
                }
            } else {
                clearPwd2.setVisibility(View.INVISIBLE);
            }
            // The referee field is filtered only in Register mode. Its value is read again here
            // even though initInfo already read it.
            if (mode.equals("Register")) {
                introducePerson = et_referees.getText().toString().trim();
                if (introducePerson.length() > 0) {
                    clear_referees.setVisibility(View.VISIBLE);
                    if (!AbStrUtil.isNumberLetter(introducePerson)) {//输入类型限制
                        introducePerson = introducePerson.substring(0, introducePerson.length() - 1);
                        et_referees.setText(introducePerson);
                        String tempPhone = et_referees.getText().toString().trim();
                        et_referees.setSelection(tempPhone.length());//定位
                        AbToastUtil.showToast(mAct, R.string.error_phone_type);
                    }
                } else {
                    clear_referees.setVisibility(View.INVISIBLE);
                }
            }

            //控制注册按钮
            if (!AbStrUtil.isEmpty(phone) && phone.length() >= 11 && !AbStrUtil.isEmpty(verify)) {
                if (AbStrUtil.isEmpty(password) && AbStrUtil.isEmpty(repassword)
                        && AbStrUtil.isEmpty(introducePerson)) {
                    bt_regist.setEnabled(false);
                } else {
                    bt_regist.setEnabled(true);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


}
