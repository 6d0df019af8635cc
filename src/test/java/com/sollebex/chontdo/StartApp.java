/*
 * Drives one launch from start to end by borrowing ShopTesting's static helpers without extending
 * it, so no server comes from its @Before and this test starts and stops its own. The splash is
 * built from the launcher intent and its start request is polled, then replayed as the next
 * screen. That screen's views are walked to drop image fades before it is drawn into a bitmap.
 */
package com.sollebex.chontdo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollebex.chontdo.portal.LogoAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * The app's start under Robolectric (not a test): with the shop's stand-in server running, Android
 * launches the launcher, the splash waits, and MainActivity shows its home tab. Prints the screen's
 * texts and saves a picture of it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName("com.sollebex.chontdo", LogoAct.class.getName()));
        final LogoAct logo = Robolectric.buildActivity(LogoAct.class, launcher).setup().get();
        System.out.println("Splash: " + ShopTesting.texts(logo.getWindow().getDecorView()));
        // peekNextStartedActivity leaves the intent in place, so follow can still take it with
        // getNextStartedActivity.
        ShopTesting.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(logo).peekNextStartedActivity() != null;
            }
        });
        Activity main = ShopTesting.follow(logo);
        ShopTesting.settle();
        View root = main.getWindow().getDecorView();
        // Fades are turned off before the pause, so images that load during it are drawn whole
        // rather than partway through fading in.
        noFades(root);
        // The real-time sleep gives work on other threads time to finish; the settle after it runs
        // the main-thread callbacks that work queued.
        Thread.sleep(1500);
        ShopTesting.settle();
        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Texts on screen: " + ShopTesting.textsOnScreen(root));
        // The bitmap takes the decor view's laid-out size, so the picture covers the whole window.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png.getAbsolutePath());
        server.stop();
    }

    /** Images show at once instead of fading in over the placeholder. */
    private static void noFades(View view) {
        // Only drawee views that already have a hierarchy are changed; the recursion reaches every
        // descendant, so nested images lose their fade too.
        if (view instanceof SimpleDraweeView && ((SimpleDraweeView) view).hasHierarchy()) {
            ((SimpleDraweeView) view).getHierarchy().setFadeDuration(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                noFades(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
