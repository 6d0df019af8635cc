package com.sollebex.chontdo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.photo.util.FileUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * What the job tests share: the shop's stand-in server, started fresh for each test, and the ways a
 * user drives the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTesting {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        // The app makes its SD-card folder once per process; the host clears storage after each test.
        new File(FileUtils.SDPATH).mkdirs();
    }

    /** Replies still on their way arrive before the server stops, not in the next test. */
    @After
    public void stopServer() throws Exception {
        settle();
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (at most 20 s), its clock moving on with the
     * real one, so delayed messages and network replies both arrive as on a device.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Lets the app's pending work run: queued messages now, and network replies within a moment. */
    public static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Starts a screen the way another screen would, and shows it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen));
        return controller.setup().get();
    }

    /** The tab 我的 of the main screen. */
    public static MainActivity myTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        main.navigate(4);
        settle();
        return main;
    }

    /** Starts the screen that the given one asked Android to start, the way Android would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return open(screen, next);
    }

    /** Waits until the text of the latest toast is the given one. */
    public static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    public static <V extends View> V view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void type(Activity activity, int id, String text) {
        EditText edit = view(activity, id);
        edit.setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        assertTrue(view(activity, id).performClick());
    }

    /** The texts of the shown views, in order (those scrolled out of sight too). */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, false);
        return texts;
    }

    /** The texts a user sees on the screen right now: shown and within the window, in order. */
    public static List<String> textsOnScreen(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts, true);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (!view.isShown() || onScreen && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, onScreen);
            }
        }
    }

    /** Logs in through the login screen, as a user would. */
    public static void login(String mobile, String password) throws Exception {
        final LoginAct login = open(LoginAct.class, new Intent());
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }
}
