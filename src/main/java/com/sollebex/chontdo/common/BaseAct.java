/*
 * Base activity for the app's screens. onCreate gathers shared state from the application
 * (preferences, the shared user, a request queue, dialog helpers and a Gson with a Timestamp
 * adapter and a fixed date pattern), registers a connectivity receiver and only then calls the
 * subclass's initView. onStart then calls initData and afterwards refreshes the stored login on
 * the shared user. Requests go through volleyAdd, which applies one retry policy before queuing,
 * or through Http, which wraps JSON text in an HttpRequest. onStop cancels requests tagged with
 * this activity, and onDestroy undoes the registrations made in onCreate.
 */
package com.sollebex.chontdo.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.sollebex.chontdo.app.MyApp;
import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.interf.SelectTable;
import com.sollebex.chontdo.utils.ActivityManager;
import com.sollebex.chontdo.app.XfUtils;
import com.sollebex.chontdo.utils.MyPreferences;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.dia.DialogUtil;
import com.sollebex.chontdo.utils.dia.PortraitDialog;
import com.sollebex.chontdo.utils.exception.ExceptionUtils;
import com.sollebex.chontdo.utils.gson.GsonUtils;
import com.sollebex.chontdo.utils.gson.TimestampTypeAdapter;
import com.sollebex.chontdo.utils.http.RequestManager;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.http.requests.HttpRequest;
import com.sollebex.chontdo.utils.sys.FileUtils;
import com.sollebex.chontdo.utils.sys.Lg;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.sql.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAct extends Activity implements Base {

    protected Activity mAct;//父类Activity
    protected DialogUtil dialogUtil;//progressDialog工具类
    protected String className;//类名
    protected String dialogMsg = "正在加载...";//progressDialog提示语
    protected File cache;//获取系统缓存
    protected RequestQueue mQueue;//请求队列
    private RetryPolicy policy;//请求策略
    protected PortraitDialog portraitDialog;//图片选择dialog工具类
    protected User user;//用户信息
    protected ExceptionUtils mExceptionUtils;//全局异常捕获类
    protected GsonUtils mGsonUtils;//自己封装的Gson转换类
    protected MyPreferences preferences;//首选项工具类
    protected Gson gson;//Gson();
    protected MyApp app;//Application
    public SelectTable selectTable;//公共的 下拉选择框的数据

    /**
     * onCreate()初始化方法
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = MyApp.getInstance();
        mAct = this;// 保存当前活动界面引用
        // Both preferences and user are references held by the application object, so initUser's
        // writes to user are seen by every screen that reads app.user.
        preferences=app.preferences;
        cache = FileUtils.getDiskCacheDir(mAct, "cache");
        dialogUtil = new DialogUtil(mAct);// 实例化一个pdUtils
        className = mAct.getClass().getName();// 获取当前界面名
        mQueue = RequestManager.init(mAct);//请求队列初始化
        portraitDialog = new PortraitDialog(mAct);
        user = app.user;
        // Volley's DefaultRetryPolicy: 5000 ms first timeout, 1 retry, backoff 1.0. The retry's
        // timeout grows by timeout × multiplier, so the second attempt gets 5000 + 5000 = 10000
        // ms.
        policy = new DefaultRetryPolicy(
                5000,
                1,//重试次数
                1.0f
        );
        // Paired with removeActivity in onDestroy, so ActivityManager holds only activities that
        // have not yet been destroyed.
        ActivityManager.addActivity(this);//将当前Activity添加到ActivityManager集合中
        mGsonUtils = GsonUtils.getInstance();//Gson转换类实例化
        mExceptionUtils = ExceptionUtils.init(mAct);//异常捕获类实例化
        gson = new GsonBuilder()
                .registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")//自定义时间格式
                .create();//自定义gson解析
        // Every field above is set before initView runs, so subclasses may use mQueue, gson, user
        // and the dialogs while building their views.
        initBroadCast();//监听网络连接变化的广播
        initView(savedInstanceState);//初始化界面
    }

    /**
     * Copies the stored mobile and password onto the shared user, only while app.IsLogin is true.
     * It runs after initData in onStart, so initData still sees the user as it was before this
     * refresh.
     */
    private void initUser() {
        if (app.IsLogin) {
            user.setMobile(preferences.getMobile());
            user.setPasswd(preferences.getPasswd());
            AbLogUtil.d("user",user.toString());
        }
    }

    /**
     * 抽象出的初始UI的方法，之后新建的Activity都要复写
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);

    /**
     * 抽象出的初始化数据的方法，之后新建的Activity都要复写
     */
    public abstract void initData();


    /**
     * 初始化广播
     */
    private void initBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//监听网络连接变化等
        registerReceiver(connectionReceiver, intentFilter);
    }

    /**
     * 监听网络连接变化的广播接收者
     */
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // The offline toast shows only when neither mobile nor Wi-Fi is connected. A null
            // mobile NetworkInfo counts as not connected.
            if ((mobNetInfo == null || !mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
                // 网络不可用
                AbToastUtil.showToast(mAct, "当前网络无连接");
            } else {
                Lg.i("服务已连接");
            }
        }
    };

    /**
     * 将base64转换成bitmap图片
     *
     * @param image
     * @return
     */
    public Bitmap StringToBitmap(String image) {
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input. An empty
        // string gives an empty array, for which bytesToBitmap returns null.
        byte[] bytes = Base64.decode(image, Base64.DEFAULT);

        // bytesToBitmap is an instance method, so a throwaway XfUtils is created just to call it.
        return new XfUtils().bytesToBitmap(bytes);
    }

    /**
     * Bitmap转byte数组
     *
     * @param bitmap
     * @return
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is JPEG's highest setting. JPEG keeps no alpha channel, so transparent
        // pixels do not survive the round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray still
        // returns the full compressed data.
        return out.toByteArray();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity, so subclasses' initData
        // reloads each time the screen becomes visible again.
        initData();
        initUser();
    }

    /**
     * Json时间转化
     *
     * @param jsontime
     * @return
     */
    public String JsonTimeConvert(long jsontime) {
        String s_time = gson.toJson(new Date(jsontime), Date.class);
        // gson.toJson yields a quoted JSON string, and the substring drops the first and last
        // characters, which are those quotes.
        return s_time.substring(1, s_time.length() - 1);
    }


    /**
     * 判断是否要隐藏键盘，该方法在 【 activity】  的dispatchTouch
     *
     * @param v,event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Stays false when nothing has focus or the focused view is not an EditText, so the
        // keyboard is hidden only when leaving an EditText.
        boolean hidden=false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict, so a touch exactly on an edge counts as outside. With left
            // 100 and width 200, right is 300, and x = 300 hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                hidden=false;
            } else {
                hidden=true;
            }
        }
        return hidden;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN means one gesture triggers at most one hide, not one per move
        // event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // v cannot be null here, because isShouldHideInput returns true only for a
                // non-null EditText.
                hideSoftInput(v.getWindowToken(), im);
            }
        }
        // The event is always passed on, so the tapped view still receives it after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软键盘
     *
     * @param token
     * @param im
     */
    public static void hideSoftInput(IBinder token, InputMethodManager im) {
        if (token != null) {
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获得当前的模式
     *
     * @return
     */
    public String getCurrMode() {
        return app.CurrMode;
    }

    /**
     * 设置当前模式
     *
     * @param currMode
     */
    public void setCurrMode(String currMode) {
        // The mode lives on the application object, so a change here is seen by every activity
        // that reads getCurrMode.
        this.app.CurrMode = currMode;
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered here, matching its registration in onCreate through
        // initBroadCast.
        if (connectionReceiver != null)
            unregisterReceiver(connectionReceiver);
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (dialogUtil.isShow()) {
            dialogUtil.dismissDialog();
        }
        ActivityManager.removeActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only requests whose tag is this activity are cancelled. Requests with other tags keep
        // running after the screen stops.
        mQueue.cancelAll(mAct);
    }

    @Override
    public void volleyAdd(Request request) {
        // The shared policy replaces any retry policy the caller set on the request.
        request.setRetryPolicy(policy);
        mQueue.add(request);
    }

    @Override
    public void Http(String url, String content, String msg, HttpCallBack httpCallBack, boolean showDialog) {
        // If content is not valid JSON, the error is only logged, no request is sent and
        // httpCallBack is never called.
        HttpRequest httpRequest = null;
        try {
            httpRequest = new HttpRequest(mAct, url, new JSONObject(content), msg, httpCallBack, showDialog);
        } catch (JSONException e) {
            e.printStackTrace();
            AbLogUtil.d(mAct, "e--JSONException-" + e.getMessage());
        }
        if (httpRequest != null) {
            httpRequest.getHttpRequest();
        }
    }

    /**
     * 跳转界面
     *
     * @param activityClass 要跳转的目的Activity
     */
    public void jump(Class activityClass) {
        // A plain intent with no extras or flags. The current activity stays on the back stack.
        Intent intent = new Intent(this,
                activityClass);
        startActivity(intent);
    }

}
