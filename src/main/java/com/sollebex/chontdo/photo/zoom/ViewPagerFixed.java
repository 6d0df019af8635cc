/*
 * ViewPager that treats an IllegalArgumentException thrown while deciding whether to intercept
 * touches as "not intercepting", so the event reaches the child instead of crashing the app.
 */
package com.sollebex.chontdo.photo.zoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 多点触控缩放图片时, ViewPager会抛出pointerIndex越界的异常, 这里忽略它
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the child view, such as an image being
            // zoomed.
            return false;
        }
    }
}
