package com.sollebex.chontdo.common;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Tools {

    /**
     * 获取其他界面的View
     *
     * @param parent         原来界面
     * @param id             将要跳入的Activity的tag
     * @param intent         intent
     * @param savedInstanceState savedInstanceState
     * @return 将要跳入界面的View
     */
    public static View getActivityView(Activity parent, String id, Intent intent, Bundle savedInstanceState) {
        // Single mode keeps one embedded activity running. A new manager each call means the id
        // never reuses an earlier activity.
        LocalActivityManager lactManager = new LocalActivityManager(parent, true);
        lactManager.dispatchCreate(savedInstanceState);
        return lactManager.startActivity(id, intent).getDecorView();
    }
}
