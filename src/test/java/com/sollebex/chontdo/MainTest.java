/*
 * Drives the app under Robolectric, starting from the launcher intent. startApp opens the splash
 * screen, waits until it starts the main screen, then builds that screen from the captured intent
 * and keeps its controller in a field so later steps can deliver new intents to it. The tests
 * check the five-tab bar and its fragments, and tab changes by tap, by switchTab and by a new
 * intent carrying currentPosition. They also check the two-press back exit and how AssistService
 * tracks the network state set on the connectivity shadow. Helpers such as open, texts, waitUntil
 * and settle are inherited from ShopTesting.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.sollebex.chontdo.app.XfUtils;
import com.sollebex.chontdo.fragment.CartFragment;
import com.sollebex.chontdo.fragment.ClassifyFragment;
import com.sollebex.chontdo.fragment.MainFragment;
import com.sollebex.chontdo.fragment.MyFragment;
import com.sollebex.chontdo.fragment.ProjectFragment;
import com.sollebex.chontdo.portal.LogoAct;
import com.sollebex.chontdo.services.AssistService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** The start, the five tabs, leaving the app and the network watch. */
public class MainTest extends ShopTesting {

    /**
     * Set by startApp and read when a new intent is delivered to the running main screen, so
     * startApp must run before this field is used.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity startApp() throws Exception {
        final LogoAct logo = open(LogoAct.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The splash shows just two texts, the app name and a version, in this order.
        assertEquals(Arrays.asList("chontdo", "1.0"), texts(logo.getWindow().getDecorView()));
        // The splash starts the next screen later rather than at once, so the test polls until the
        // shadow has recorded a started activity.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(logo).peekNextStartedActivity() != null;
            }
        });
        // The splash is expected to close itself once it has moved on.
        assertTrue(logo.isFinishing());
        // getNextStartedActivity consumes the recorded intent, unlike the peek in the wait above.
        // setup runs create, start and resume on the new screen.
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(logo).getNextStartedActivity()).setup();
        return controller.get();
    }

    /**
     * Reads the tab index as the pager holds it; 0 is the home tab.
     */
    private static int currentTab(MainActivity main) {
        return ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem();
    }

    /**
     * Relies on the fragment manager listing the tab fragments in pager order, so position 0 is
     * the home fragment.
     */
    private static Fragment fragment(MainActivity main, int position) {
        return main.getSupportFragmentManager().getFragments().get(position);
    }

    @Test
    public void startsAtTheSplashAndReachesTheHomeTab() throws Exception {
        MainActivity main = startApp();
        // The network indicator showing up is taken as the sign that the main screen has finished
        // building its views.
        waitUntil(() -> main.findViewById(R.id.iv_network) != null);
        assertEquals(0, currentTab(main));
        ViewGroup tabBar = main.findViewById(R.id.tab_bar);
        assertEquals(Arrays.asList("首页", "分类", "项目", "购物车", "我的"), texts(tabBar));
        assertTrue(tabBar.getChildAt(0).isSelected());
        assertTrue(fragment(main, 0) instanceof MainFragment && fragment(main, 0).isResumed());
    }

    @Test
    public void switchesTabsByTapSwitchTabAndNewIntent() throws Exception {
        MainActivity main = startApp();
        ViewGroup tabBar = main.findViewById(R.id.tab_bar);
        Class<?>[] fragments = {MainFragment.class, ClassifyFragment.class, ProjectFragment.class,
                CartFragment.class, MyFragment.class};
        // Walks the tabs from last to first so that every tap changes the current item, including
        // the final tap on tab 0, which is the starting tab.
        for (int i = fragments.length - 1; i >= 0; i--) {
            tabBar.getChildAt(i).performClick();
            assertEquals(i, currentTab(main));
            assertTrue(tabBar.getChildAt(i).isSelected());
            // getUserVisibleHint marks which pager fragment is the visible one; the others stay
            // attached.
            assertTrue(fragments[i].isInstance(fragment(main, i)) && fragment(main, i).getUserVisibleHint());
        }
        Bundle mode = new Bundle();
        mode.putString("mode", "LED照明");
        // switchTab is reached through the static instance, the way other screens would call it,
        // and the bundle's mode value ends up in currentType.
        MainActivity.getInstance().switchTab(1, mode);
        assertEquals(1, currentTab(main));
        assertEquals("LED照明", main.currentType);

        // newIntent hands the intent to the screen that is already running, so the tab changes
        // without a new activity being created.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("currentPosition", 3));
        assertEquals(3, currentTab(main));
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = startApp();
        // The first back press is consumed and only shows the "press again to exit" toast, so the
        // screen stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press is expected to call System.exit, which would end the test JVM. The
        // replacement security manager turns that exit into a SecurityException carrying the
        // status, and it allows every other permission check.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so that later tests run with the original manager.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    @Test
    public void assistServiceFollowsTheNetwork() throws Exception {
        // No screen is opened in this test, so the service start recorded here comes from
        // application setup.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AssistService.ACTION, started.getAction());
        // sIsNetOK is a static flag shared across tests. It is cleared first so that the wait
        // below proves the started service sets it.
        AssistService.sIsNetOK = false;
        Robolectric.buildService(AssistService.class, started).create().startCommand(0, 1);
        waitUntil(() -> AssistService.sIsNetOK);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both mobile and Wi-Fi are marked disconnected before the connectivity broadcast, so the
        // service finds no connected network of either type.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // settle lets the broadcast be delivered before the flag is read.
        settle();
        assertFalse(AssistService.sIsNetOK);
    }

    @Test
    public void assistServiceStartsWithExtraText() throws Exception {
        // Clears the services recorded earlier so that getNextStartedService returns the one
        // started on the next line.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        XfUtils.startAssService(RuntimeEnvironment.getApplication(), 0, "检查网络");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AssistService.ACTION, started.getAction());
        assertEquals("检查网络", started.getStringExtra("extra_content"));
    }

    @Test
    public void wifiOnlyDeviceWatchesTheNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry models a device without a mobile network, so the service has only
        // the Wi-Fi state to go by.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        startApp();
        Robolectric.buildService(AssistService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        AssistService.sIsNetOK = false;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertTrue(AssistService.sIsNetOK);
        // Neither wording of the no-connection toast may appear while Wi-Fi is connected.
        assertFalse(ShadowToast.showedToast("当前网络无连接") || ShadowToast.showedToast("当前无网络连接"));
    }
}
