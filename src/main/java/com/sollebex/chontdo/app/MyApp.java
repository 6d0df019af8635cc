/*
 * Process-wide Application that holds login state, the current User and preferences, reachable
 * through the static getInstance once onCreate has run. On start it initializes Fresco and builds
 * MyPreferences. It marks the user logged in when both a saved mobile and a saved password are
 * present, and copies them into user.
 */
package com.sollebex.chontdo.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sollebex.chontdo.entity.info.User;
import com.sollebex.chontdo.utils.MyPreferences;
import com.sollebex.chontdo.utils.ab.AbStrUtil;

/**
 * Application: 保存登录状态, 用户和首选项
 */
public class MyApp extends Application {

    private static MyApp instance;

    public boolean IsLogin;
    public String CurrMode = "";
    public MyPreferences preferences;
    public User user;
    private String userName;
    private String password;

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        preferences = new MyPreferences(getApplicationContext());
        user = new User();
        // 上次登录的用户还保存着, 启动页据此自动登录
        IsLogin = !AbStrUtil.isEmpty(preferences.getMobile()) && !AbStrUtil.isEmpty(preferences.getPasswd());
        if (IsLogin) {
            user.setMobile(preferences.getMobile());
            user.setPasswd(preferences.getPasswd());
        }
        XfUtils.startAssService(this, 0);
    }

    /**
     * 聊天服务器的用户名
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 聊天服务器的密码
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
