/*
 * Turns a button into a countdown: every tick disables it and shows the remaining seconds, and the
 * finish restores the saved label and re-enables it. It runs only after the caller calls start().
 */
package com.sollebex.chontdo.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码按钮的倒计时
 */
public class TimeCountUtil extends CountDownTimer {

    private Button btn;
    private CharSequence text;

    public TimeCountUtil(Activity mActivity, long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);
        this.btn = btn;
        // The label is captured at construction so onFinish can restore it.
        this.text = btn.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        // Integer division truncates, so 59,500 ms shows 59.
        btn.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        btn.setText(text);
        btn.setEnabled(true);
    }
}
