/*
 * Robolectric tests drive MainActivity's home tab and the screens it opens against the test
 * server, editing the server's store to cause refreshes and failures. openHome builds the activity
 * into the shared controller and main fields, so every test calls it first. home looks views up
 * inside MainFragment, next waits for the next started intent and takes it, and drain throws away
 * the intents queued so far. pull fakes a swipe-down gesture and then ends the spinner's animation
 * by hand. Screens named in intents are created with the inherited open helper and inspected by
 * id.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.main.GBoxAct;
import com.sollebex.chontdo.act.main.HeadDetailsAct;
import com.sollebex.chontdo.act.main.LedCollegeAct;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.fragment.MainFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import easemob.chatui.act.ChatActivity;

/** The home tab, its news, the LED college, the toolbox and the customer-service chat. */
public class HomeTest extends ShopTesting {

    /**
     * Set by openHome. Tests use it to take the activity through pause, stop, restart and destroy,
     * and to hand it new intents.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Test
    public void homeShowsCarouselAndTilesFromServerAndReloadsOnPull() throws Exception {
        openHome();
        // tile -> goods it shows: new goods 1, 5, 9; two per section
        int[] tiles = {R.id.iv_network, R.id.iv_network1, R.id.iv_network2, R.id.iv_led_show1, R.id.iv_led_show2,
                R.id.iv_led_lighting1, R.id.iv_led_lighting2, R.id.iv_led_brighten1, R.id.iv_led_brighten2,
                R.id.iv_other_show1, R.id.iv_other_show2};
        String[] goods = {"1", "5", "9", "1", "2", "5", "6", "9", "10", "13", "14"};
        // Each tile must show the image path of its goods id and, when clicked, start
        // GoodsDetailsAct with that id; next() consumes each intent, so every tile's click is
        // checked on its own.
        for (int i = 0; i < tiles.length; i++) {
            SimpleDraweeView tile = home(tiles[i]);
            assertTrue(String.valueOf(tile.getController()).contains("/Led/img/goods" + goods[i] + ".png"));
            assertTrue(tile.performClick());
            Intent opened = next();
            assertEquals(GoodsDetailsAct.class.getName(), opened.getComponent().getClassName());
            assertEquals(goods[i], opened.getStringExtra("idItem"));
        }

        // Goods 1 stops being new and news 3 is removed, so after the pull the viewGroup layout
        // should drop from three children to two, and the first new-goods tile should move on to
        // goods 5.
        server.store.find("goods", "id", "1").addProperty("isNew", false);
        server.store.delete("news", server.store.find("news", "id", "3"));
        pull(this.<SwipeRefreshLayout>home(R.id.chat_swipe_layout));
        waitUntil(() -> this.<LinearLayout>home(R.id.viewGroup).getChildCount() == 2);
        waitUntil(() -> !this.<SwipeRefreshLayout>home(R.id.chat_swipe_layout).isRefreshing());
        // the spinner stops at the first reply; the goods list may come a moment later
        waitUntil(() -> String.valueOf(this.<SimpleDraweeView>home(R.id.iv_network).getController()).contains("/Led/img/goods5.png"));
        assertTrue(home(R.id.iv_network).performClick());
        assertEquals("5", next().getStringExtra("idItem"));
    }

    @Test
    public void carouselImageOpensItsNewsRecord() throws Exception {
        openHome();
        ViewPager carousel = home(R.id.vp);
        View page = null;
        for (int i = 0; i < carousel.getChildCount(); i++) {
            View img = carousel.getChildAt(i).findViewById(R.id.page_img);
            // Pages carry their position as a string tag, so the page on show is the child whose
            // tag equals the current item.
            if (String.valueOf(carousel.getCurrentItem()).equals(img.getTag())) {
                page = img;
            }
        }
        // Three news images cycle, so position p maps to news id p % 3 + 1; for example, current
        // item 4 gives news 2.
        int n = carousel.getCurrentItem() % 3 + 1;
        assertTrue(page.performClick());
        Activity details = open(HeadDetailsAct.class, next());
        assertEquals("信息详情 " + n, ShopTesting.<TextView>view(details, R.id.title).getText().toString());
        WebView web = view(details, R.id.web_content);
        // The record's text field is expected as the data of the web view's last
        // loadDataWithBaseURL call.
        assertEquals(server.store.find("news", "id", String.valueOf(n)).get("text").getAsString(),
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void pullWhileTheNetworkIsDownStopsTheSpinner() throws Exception {
        openHome();
        // With the server stopped the refresh request fails, and the test requires both the error
        // toast and the spinner stopping.
        server.stop();
        SwipeRefreshLayout layout = home(R.id.chat_swipe_layout);
        pull(layout);
        waitForToast("网络-异常");
        waitUntil(() -> !layout.isRefreshing());
    }

    @Test
    public void carouselKeepsOnlyThePagesBesideTheShownOne() throws Exception {
        openHome();
        ViewPager carousel = home(R.id.vp);
        // After five steps forward without animation, the pager keeps only the shown page and one
        // page on each side, which gives three children.
        for (int i = 0; i < 5; i++) {
            carousel.setCurrentItem(carousel.getCurrentItem() + 1, false);
        }
        assertEquals(3, carousel.getChildCount());
    }

    @Test
    public void carouselPlaysOnAfterARefreshBringsNoImages() throws Exception {
        openHome();
        // Deleting news 1 to 3 makes the refresh return no carousel images; the carousel must
        // still advance by itself afterwards, which the test checks by waiting for the current
        // item to grow.
        for (int id = 1; id <= 3; id++) {
            server.store.delete("news", server.store.find("news", "id", String.valueOf(id)));
        }
        SwipeRefreshLayout layout = home(R.id.chat_swipe_layout);
        pull(layout);
        waitUntil(() -> !layout.isRefreshing());
        settle();
        ViewPager carousel = home(R.id.vp);
        int shown = carousel.getCurrentItem();
        waitUntil(() -> carousel.getCurrentItem() > shown);
    }

    @Test
    public void ledGuideListsCollegeTitlesAndOpensOne() throws Exception {
        openHome();
        assertTrue(home(R.id.ll_led).performClick());
        Activity college = open(LedCollegeAct.class, next());
        settle();
        ListView list = view(college, R.id.lv_address);
        // These are the texts of the whole window: the title and then the two college entries, in
        // order.
        assertEquals(Arrays.asList("LED学院", "LED显示屏的选购指南", "LED灯珠的安装视频"),
                texts(college.getWindow().getDecorView()));
        // Clicking the entry at position 1 opens a video details page, whose web view must load
        // the content field of news 5.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Activity details = open(HeadDetailsAct.class, next());
        assertEquals("视频详情", ShopTesting.<TextView>view(details, R.id.title).getText().toString());
        assertEquals(server.store.find("news", "id", "5").get("content").getAsString(),
                shadowOf(ShopTesting.<WebView>view(details, R.id.web_content)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void sectionMoreSwitchesToItsCategory() throws Exception {
        openHome();
        // The section's "more" link switches the main pager to the classify page at index 1 and
        // sets currentType to that category's name.
        assertTrue(home(R.id.ll_led_brighten_more).performClick());
        assertEquals(1, ShopTesting.<ViewPager>view(main, R.id.pager).getCurrentItem());
        assertEquals("LED亮化", main.currentType);
    }

    @Test
    public void toolboxOpensItsPages() throws Exception {
        openHome();
        assertTrue(home(R.id.ll_all).performClick());
        Activity box = open(GBoxAct.class, next());

        // The logistics page loads a URL rather than inline data, so it is checked through
        // getLastLoadedUrl.
        click(box, R.id.ll_logistics);
        Activity page = open(HeadDetailsAct.class, next());
        assertEquals("物流查询", ShopTesting.<TextView>view(page, R.id.title).getText().toString());
        assertEquals("http://www.kuaidi100.com", shadowOf(ShopTesting.<WebView>view(page, R.id.web_content)).getLastLoadedUrl());
        // For this entry only the content extra is checked; its screen is not opened.
        click(box, R.id.ll_add_chontdo);
        assertEquals("http://www.led-maker.example/", next().getStringExtra("content"));

        // The LED entry passes its list as a serializable extra holding two items.
        click(box, R.id.ll_led);
        assertEquals(2, ((List<?>) next().getSerializableExtra("data")).size());

        click(box, R.id.ll_about_chontdo);
        assertTrue(texts(follow(box).getWindow().getDecorView()).contains("关于我们"));

        // The service-call entry asks in a dialog first; only pressing the confirm button starts
        // the ACTION_CALL intent.
        click(box, R.id.ll_a_custom);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("友情提示 :", ((TextView) ask.findViewById(R.id.title)).getText().toString());
        assertTrue(ask.findViewById(R.id.btn_sure).performClick());
        Intent dial = next();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:01000000000", dial.getDataString());

        // Collect needs a login. Before login it shows a toast and starts LoginAct; after login,
        // drain clears the intents queued on the way so that next() returns the CollectAct one.
        click(box, R.id.ll_collect);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), next().getComponent().getClassName());
        login("13800000002", "123456");
        drain();
        click(box, R.id.ll_collect);
        assertEquals(CollectAct.class.getName(), next().getComponent().getClassName());

        // The product-center entry's intent is handed back to MainActivity through newIntent and
        // must switch the pager to index 1.
        click(box, R.id.ll_pro_center);
        controller.newIntent(next());
        assertEquals(1, ShopTesting.<ViewPager>view(main, R.id.pager).getCurrentItem());
    }

    @Test
    public void onlineServiceOpensChatWithAgentOnDuty() throws Exception {
        openHome();
        // The chat entry also needs a login. The home is taken through stop and restart around the
        // login, as leaving for the login screen and coming back would.
        assertTrue(home(R.id.ll_custom).performClick());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), next().getComponent().getClassName());
        controller.pause().stop();
        login("13800000002", "123456");
        drain();
        controller.restart().resume();

        assertTrue(home(R.id.ll_custom).performClick());
        Activity chat = open(ChatActivity.class, next());
        // The first text of the chat window names the agent account that is marked online in the
        // store.
        assertEquals("正在与 kefu001 聊天", texts(chat.getWindow().getDecorView()).get(0));
        assertTrue(home(R.id.ll_all).performClick());
        Activity box = open(GBoxAct.class, next());
        // The toolbox's chat entry must pick the same agent and pass it as the userId extra.
        click(box, R.id.ll_custom);
        assertEquals("kefu001", next().getStringExtra("userId"));

        // Once the agent is marked offline, the next attempt must show a toast instead of opening
        // a chat.
        server.store.find("customAccounts", "account", "kefu001").addProperty("online", false);
        assertTrue(home(R.id.ll_custom).performClick());
        waitForToast("当前无客服在线");
    }

    @Test
    public void chatLoginAnsweringAfterTheHomeClosedOpensNothing() throws Exception {
        openHome();
        controller.pause().stop();
        login("13800000002", "123456");
        drain();
        controller.restart().resume();
        assertTrue(home(R.id.ll_custom).performClick());
        // The click above starts the search for an agent; because the home is destroyed before the
        // answer arrives, no activity may be started once settle has run the reply.
        controller.pause().stop().destroy();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Opens MainActivity on its home tab and waits for the home lists and the carousel's three images. */
    private void openHome() throws Exception {
        // setup() runs create, start and resume before the test looks at any view.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Intents started during startup are discarded so that next() only sees the ones the test
        // triggers.
        drain();
        // The home is ready once viewGroup holds three children and the last new-goods tile has an
        // image controller, that is, once both the news and the goods lists are applied.
        waitUntil(() -> this.<LinearLayout>home(R.id.viewGroup).getChildCount() == 3
                && this.<SimpleDraweeView>home(R.id.iv_network2).hasController());
    }

    /**
     * The home views have to be looked up through MainFragment. If no such fragment is attached,
     * the AssertionError below is thrown.
     */
    private <V extends View> V home(int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no home tab");
    }

    /** The next screen the app asked Android to start, once it has asked. */
    private Intent next() throws Exception {
        // peek only checks the queue while waiting; the get call then removes the intent, so each
        // intent is returned once.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private void drain() {
        // Each getNextStartedActivity call removes one intent, so the loop ends when the queue is
        // empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens started on the way (the splash's or the login's) are not under test here
        }
    }

    /** Pulls the list down by a finger's drag, as far as a refresh needs. */
    private static void pull(ViewGroup layout) throws Exception {
        // All events share one timestamp. The down at y 100 and ten moves in 50-pixel steps make a
        // 500-pixel drag ending at y 600.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 600; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // The spinner then slides into place; with no drawing surface here its animation never
        // steps, so end it as its last frame would (the layout's own end-of-animation path).
        View spinner = layout.getChildAt(0) instanceof ScrollView ? layout.getChildAt(1) : layout.getChildAt(0);
        // onAnimationEnd is protected on View, so reflection with setAccessible is needed to call
        // it from here.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
    }
}
