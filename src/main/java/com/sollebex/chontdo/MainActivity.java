/*
 * Main tabbed screen built on IndicatorFragmentActivity. supplyTabs gives the base class five tabs
 * and the index of the first tab to show. A static field holds the running instance so other code
 * can reach it through getInstance. Other code can change tabs through switchTab, or by sending an
 * Intent with a "currentPosition" extra, which arrives in onNewIntent. Pressing back twice within
 * two seconds exits the app. Listeners registered here see each ACTION_DOWN touch before the
 * normal touch dispatch runs.
 */
package com.sollebex.chontdo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.sollebex.chontdo.fragment.CartFragment;
import com.sollebex.chontdo.fragment.CartFragment1;
import com.sollebex.chontdo.fragment.ClassifyFragment;
import com.sollebex.chontdo.fragment.MainFragment;
import com.sollebex.chontdo.fragment.MyFragment;
import com.sollebex.chontdo.fragment.ProjectFragment;
import com.sollebex.chontdo.ui.IndicatorFragmentActivity;
import com.sollebex.chontdo.utils.ab.AbToastUtil;
import com.sollebex.chontdo.utils.sys.Lg;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends IndicatorFragmentActivity {

    /**
     * 单例模型
     */
    public static MainActivity mainActivity;
    /**
     * The running main screen, or null while none is created.
     */
    public static MainActivity getInstance() {
        return mainActivity;
    }

    /**
     * Tab ids passed to TabInfo and later to navigate. They are not final, so changing one at
     * runtime would break the match with the tabs already supplied.
     */
    public int FRAGMENT_MAIN = 0;
    public int FRAGMENT_CLASSIFY = 1;
    public int FRAGMENT_PROJECT = 2;
    public int FRAGMENT_CART = 3;
    public int FRAGMENT_MY = 4;
    //当前fragment的位置
    private int currentPosition = -1;
    //切换Tab时由Bundle传入的mode
    public String currentType = "";

    /**
     * Listeners are notified in the order they registered. A listener must not register or
     * unregister from inside its callback, because that would change the list while it is being
     * iterated.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so getInstance points to this instance from now on. onDestroy
        // clears it.
        mainActivity = this;
        overridePendingTransition(R.anim.main_in, 0);

        //判断分辨率
        Lg.i("comeonBaby", "---------1--------");
        // The screen size is only logged here and is not used anywhere else.
        Display display = getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        Lg.i("Display==", "高度： " + height + "--宽度： " + width);
    }

    @Override
    protected int supplyTabs(List<TabInfo> tabs) {

        Lg.i("BUile-", "-----------2------" + android.os.Build.MODEL);

        tabs.add(
                new TabInfo(
                        FRAGMENT_MAIN,
                        getString(R.string.fragment_main),
                        R.drawable.icon_table_main_selector,
                        MainFragment.class
                )
        );

        tabs.add(
                new TabInfo(
                        FRAGMENT_CLASSIFY,
                        getString(R.string.fragment_classify),
                        R.drawable.icon_table_classify_selector,
                        ClassifyFragment.class
                )
        );
        tabs.add(
                new TabInfo(
                        FRAGMENT_PROJECT,
                        getString(R.string.fragment_pro),
                        R.drawable.icon_table_pro_selector,
                        ProjectFragment.class
                )
        );

        //根据不同的系统设置不通的CartFragment
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            tabs.add(
                    new TabInfo(
                            FRAGMENT_CART,
                            getString(R.string.fragment_cart),
                            R.drawable.icon_table_cart_selector,
                            CartFragment1.class
                    )
            );
        } else {
            tabs.add(
                    new TabInfo(
                            FRAGMENT_CART,
                            getString(R.string.fragment_cart),
                            R.drawable.icon_table_cart_selector,
                            CartFragment.class
                    )
            );
        }

        tabs.add(
                new TabInfo(
                        FRAGMENT_MY,
                        getString(R.string.fragment_my),
                        R.drawable.icon_table_my_selector,
                        MyFragment.class
                )
        );

        // The returned value is the index of the tab shown first, which is the main tab.
        return 0;//默认显示第一个

    }

    private long lastTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long nowTime = System.currentTimeMillis();
            // lastTime starts at 0, so the first back press always shows the toast. For example, a
            // press at 10000 ms shows the toast and sets lastTime. A second press at 11500 ms is
            // 1500 ms later, which is not more than 2000, so the app exits.
            if (nowTime - lastTime > 2000) {
                AbToastUtil.showToast(this, "再按一次退出程序");
                lastTime = nowTime;
                return true;
            } else {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                // Ends the whole process right after finish, not just this screen.
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Checks identity first, so an older instance being destroyed cannot clear a newer
        // instance that onCreate has already stored.
        if (mainActivity == this) {
            mainActivity = null;
        }
        super.onDestroy();
    }

    public void switchTab(int position, Bundle bundle) {
        if (bundle != null) {
            // If the bundle has no "mode" key, currentType becomes null. A null bundle leaves the
            // previous value in place.
            currentType = bundle.getString("mode");
        }
        navigate(position);
    }

    //切换到Intent中指定位置的Fragment
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        currentPosition = intent.getIntExtra("currentPosition", -1);
        Lg.i("comeonBaby", "我知道会走。|**。" + currentPosition);
        // An Intent without the extra gives -1. In that case the current tab stays, and the tips
        // are not changed.
        if (currentPosition != -1) {
            navigate(currentPosition);
            setTipsVisible(currentPosition, true);
        }
    }

    public void registerMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.add(myTouchListener);
    }

    public void unRegisterMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.remove(myTouchListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            for (MyTouchListener listener : myTouchListeners) {
                listener.onTouchEvent(ev);
            }
            // Listeners only ever receive ACTION_DOWN. After they run, the event takes the normal
            // Activity dispatch path.
            ret = super.dispatchTouchEvent(ev);
        } else {
            // Move and up events skip Activity.dispatchTouchEvent. They go to the window first and
            // fall back to onTouchEvent if the window does not consume them.
            ret = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return ret;
    }

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

}
