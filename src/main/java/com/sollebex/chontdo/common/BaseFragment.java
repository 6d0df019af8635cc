/*
 * Fragment counterpart of BaseAct. onAttach builds the same shared state (request queue, retry
 * policy, Gson, preferences, user, dialogs) plus PackageUtils and MoreDialogUtil, and registers a
 * connectivity receiver on the host activity. Page visibility drives loading: setUserVisibleHint
 * calls lazyLoad each time the fragment becomes visible and dismisses the progress dialog when it
 * is hidden. onStart takes a snapshot of LocationUtils.currentAddress and refreshes the shared
 * user's stored login. onStop cancels requests tagged with the host activity, and onDestroy
 * unregisters the receiver through that activity.
 */
package com.sollebex.chontdo.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.sollebex.chontdo.app.MyApp;
import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.utils.LocationUtils;
import com.sollebex.chontdo.utils.MyPreferences;
import com.sollebex.chontdo.utils.ab.AbLogUtil;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.dia.DialogUtil;
import com.sollebex.chontdo.utils.dia.MoreDialogUtil;
import com.sollebex.chontdo.utils.exception.ExceptionUtils;
import com.sollebex.chontdo.utils.gson.GsonUtils;
import com.sollebex.chontdo.utils.gson.TimestampTypeAdapter;
import com.sollebex.chontdo.utils.http.RequestManager;
import com.sollebex.chontdo.utils.http.requests.HttpCallBack;
import com.sollebex.chontdo.utils.http.requests.HttpRequest;
import com.sollebex.chontdo.utils.sys.Lg;
import com.sollebex.chontdo.utils.sys.PackageUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.Timestamp;
import java.sql.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements Base {
    protected Activity mAct;//父类Activity
    protected MyApp app;
    protected DialogUtil dialogUtil;
    protected String className;//类名
    protected String dialogMsg = "正在加载...";//progressDialog提示语
    protected RequestQueue mQueue;//请求队列
    private RetryPolicy policy;//请求策略
    protected User user;//用户信息
    protected ExceptionUtils mExceptionUtils;//全局异常捕获类
    protected boolean isVisible;// 是否可见状态
    protected String location;
    public MoreDialogUtil moreDialogUtil;//自己封装弹出框的类
    public PackageUtils packageUtils;
    protected GsonUtils mGsonUtils;//自己封装的Gson转换类
    protected MyPreferences preferences;//首选项工具类
    protected Gson gson;//Gson


    /**
     * Fragment当前状态是否可见
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers can call this before onAttach, when dialogUtil is still null; onInvisible checks
        // for null for that case.
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        // Called on every change to visible, not only the first, so lazyLoad implementations run
        // again each time the page is shown.
        lazyLoad();
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
        if (dialogUtil!=null&&dialogUtil.isShow()) dialogUtil.dismissDialog();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // After super.onAttach, getActivity() returns the same activity as the parameter, and mAct
        // is the context used by every helper created below.
        mAct = getActivity();
        mQueue = RequestManager.init(mAct);
        // Same policy as BaseAct: 5000 ms first timeout, 1 retry whose timeout doubles to 10000 ms
        // with backoff 1.0.
        policy = new DefaultRetryPolicy(
                5000,
                1,//重试次数
                1.0f
        );
        app = MyApp.getInstance();
        packageUtils = PackageUtils.getInstance(mAct);
        mGsonUtils = GsonUtils.getInstance();//Gson转换类实例化
        mExceptionUtils = ExceptionUtils.init(mAct);//异常捕获类实例化
        className = mAct.getClass().getName();// 获取当前界面名
        dialogUtil = new DialogUtil(mAct);// 实例化一个pdUtils
        preferences=app.preferences;
        user = app.user;
        // The receiver is registered on the host activity, so its lifetime follows the activity's
        // context, not the fragment's view.
        initBroadCast();//监听网络连接变化的广播
        moreDialogUtil = new MoreDialogUtil(mAct);
        gson = new GsonBuilder()
                .registerTypeAdapter(Timestamp.class, new TimestampTypeAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")//自定义时间格式
                .create();//自定义gson解析

    }

    @Override
    public void onStart() {
        super.onStart();
        // The address is read once per start. Later changes to LocationUtils.currentAddress are
        // not seen until the next onStart.
        this.location = LocationUtils.currentAddress;
        initUser();
    }

    private void initUser() {
        if (app.IsLogin) {
            user.setMobile(preferences.getMobile());
            user.setPasswd(preferences.getPasswd());
            AbLogUtil.d("user",user.toString());
        }
    }

    /**
     * 初始化广播
     */
    private void initBroadCast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//监听网络连接变化等
        getActivity().registerReceiver(connectionReceiver, intentFilter);
    }

    /**
     * 监听网络连接变化的广播接收者
     */
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Goes through getActivity(), so the receiver relies on the fragment still being
            // attached when a broadcast arrives.
            ConnectivityManager connectMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiNetInfo = connectMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobNetInfo == null || !mobNetInfo.isConnected()) && !wifiNetInfo.isConnected()) {
                // 网络不可用
                AbToastUtil.showToast(mAct, "当前无网络连接");
            } else {
                Lg.i("服务已连接");
            }
        }
    };


    /**
     * Json时间转化
     *
     * @param jsontime
     * @return
     */
    public String JsonTimeConvert(long jsontime) {
        String s_time = gson.toJson(new Date(jsontime), Date.class);
        // Strips the surrounding quotes that gson.toJson puts on the formatted date string.
        return s_time.substring(1, s_time.length() - 1);
    }


    @Override
    public void volleyAdd(Request request) {
        request.setRetryPolicy(policy);
        mQueue.add(request);
    }

    @Override
    public void Http(String url, String content, String msg, HttpCallBack httpCallBack, boolean showDialog) {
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

    @Override
    public void onStop() {
        super.onStop();
        // The tag is the host activity, so this also cancels requests made by that activity and by
        // any sibling fragment using the same tag.
        mQueue.cancelAll(mAct);
    }

    @Override
    public void onDestroy() {
        // getActivity() is still set during onDestroy, because detaching comes after it. That
        // allows unregistering from the activity that registered the receiver in onAttach.
        if (connectionReceiver!=null)
            getActivity().unregisterReceiver(connectionReceiver);
        super.onDestroy();

    }
}
