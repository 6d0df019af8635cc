/*
 * Robolectric tests drive the catalogue screens against a test server whose store each test reads
 * or edits: the 分类 tab of MainActivity, goods details, reviews, cart, follow and the shop page.
 * Each test opens a screen through classifyTab or details, acts on views by id, and then checks
 * shown texts, toasts, started intents or stored rows. The static helpers search, tap and count
 * work on any root view. count and tap need the id to name an AdapterView that has an adapter set.
 * Opening, waiting, clicking, login and the server come from the ShopTesting base class.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.classify.ShopDetailAct;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.fragment.ClassifyFragment;
import com.sollebex.chontdo.ui.sal.LinearLayoutForListView;
import com.sollebex.chontdo.utils.dia.ShowEnlargeImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The catalogue's jobs: categories, search, goods details and reviews, cart, follow and shop page. */
public class CatalogueTest extends ShopTesting {

    @Test
    public void browseCategoriesAndGoods() throws Exception {
        View tab = classifyTab();
        // On first load the tab shows the first category's sub-types and the goods of the first
        // sub-type, with prices as ￥ plus two decimals.
        assertTrue(texts(tab).containsAll(asList("LED显示", "LED照明", "LED亮化", "其它", "户外全彩屏", "室内小间距屏",
                "P10户外全彩屏", "￥1280.00", "P8户外全彩屏")));

        // Picking the category at position 1 in the left list reloads the sub-type grid, so the
        // test waits for its new names instead of asserting at once.
        tap(tab, R.id.left, 1);
        waitForTexts(tab, "P2.5室内屏", "P1.8小间距屏");
        // Picking sub-type position 1 loads that sub-type's goods into the right list.
        tap(tab, R.id.grid_title, 1);
        waitForTexts(tab, "LED球泡灯", "LED面板灯", "5W球泡灯", "￥9.90");
        MainActivity main = (MainActivity) tab.getContext();
        // Leaving the tab and coming back must keep the current selection: the check below
        // requires the bulb goods to stay and the first sub-type's goods not to return.
        main.navigate(0);
        main.navigate(1);
        // Several settle passes let any reload started by showing the tab again finish first, so a
        // reset would be visible to the assertion.
        for (int i = 0; i < 3; i++) {
            settle();
        }
        assertTrue(texts(tab).contains("5W球泡灯") && !texts(tab).contains("P10户外全彩屏"));

        tap(tab, R.id.right, 0);
        // Tapping the first goods row must start GoodsDetailsAct with the goods id as the idItem
        // extra; in the test store the 5W bulb has id 5.
        Intent details = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("idItem"));
    }

    @Test
    public void searchGoods() throws Exception {
        View tab = classifyTab();
        // Searching P8 narrows the right list to a single row.
        search(tab, "P8");
        waitUntil(() -> count(tab, R.id.right) == 1);
        assertTrue(texts(tab).contains("P8户外全彩屏"));
        tap(tab, R.id.right, 0);
        Intent details = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals("2", details.getStringExtra("idItem"));
        // After the details screen is started, the list is expected to hold two rows again.
        waitUntil(() -> count(tab, R.id.right) == 2);

        // A term with no match and an empty term each give their own toast, and neither may change
        // the list, which still has two rows at the end.
        search(tab, "球泡");
        waitForToast("没有搜索到商品");
        search(tab, "");
        waitForToast("请输入要搜索的内容！！！");
        waitUntil(() -> count(tab, R.id.right) == 2);
    }

    @Test
    public void goodsDetails() throws Exception {
        // Goods 1 has two gallery images, so the pager and the dot row must both have two entries,
        // and its specification rows show as label and value texts.
        GoodsDetailsAct details = details("1");
        assertEquals("1280.00", text(details, R.id.tv_goods_value));
        assertEquals(2, ((ViewPager) view(details, R.id.vp)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) view(details, R.id.vdot_line)).getChildCount());
        assertTrue(texts(view(details, R.id.lv_details)).containsAll(asList("品牌:", "创明", "质保:", "2年")));

        // Goods 5 has no detail rows: after switching to the detail tab the placeholder text shows
        // and the list is gone.
        details = details("5");
        click(details, R.id.tv_good_detail);
        assertEquals(asList("商品详情暂无。。。"), texts(view(details, R.id.tv_no_data)));
        assertEquals(View.GONE, view(details, R.id.lv_details).getVisibility());
    }

    @Test
    public void goodsReviews() throws Exception {
        GoodsDetailsAct details = details("1");
        click(details, R.id.tv_shop_evalue);
        LinearLayoutForListView reviews = view(details, R.id.xlv_details);
        waitUntil(() -> reviews.getChildCount() == 1);
        // The expected time is formatted with this pattern in the JVM's default time zone, so it
        // matches on any machine as long as the app formats the review time the same way.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1764568000000L));
        assertEquals(asList("138****0002", date, "综合评分 ：4.5 分", "画面清晰，安装师傅很专业。"), texts(reviews));
    }

    @Test
    public void addToCart() throws Exception {
        GoodsDetailsAct details = details("1");
        // Without a login, adding to the cart only shows a toast and starts LoginAct.
        click(details, R.id.add_cart);
        waitForToast("请先登录");
        assertEquals(LoginAct.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        login("13800000002", "123456");
        // A fresh details screen is opened after login so that it runs as the logged-in user, who
        // is user 2 in the store.
        details = details("1");
        // Starting from 1, two plus taps and one minus give 2, which the cart row stores as
        // gnumber; the shown count of 1 afterwards means a successful add puts the counter back.
        click(details, R.id.iv_plus);
        click(details, R.id.iv_plus);
        click(details, R.id.iv_reduction);
        click(details, R.id.add_cart);
        waitForToast("添加购物车成功！");
        assertEquals("1", text(details, R.id.tv_num));
        JsonObject line = server.store.find("cart", "goodsId", "1");
        assertEquals("2", line.get("userId").getAsString());
        assertEquals(2, line.get("gnumber").getAsInt());

        // MainActivity is built first so that the cart button's intent can be delivered to it with
        // newIntent; the button finishes the details screen and must move the main pager to index
        // 3.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(details, R.id.shop_cart);
        assertTrue(details.isFinishing());
        main.newIntent(shadowOf(details).getNextStartedActivity());
        assertEquals(3, ((ViewPager) view(main.get(), R.id.pager)).getCurrentItem());
    }

    @Test
    public void followAndUnfollow() throws Exception {
        login("13800000002", "123456");
        GoodsDetailsAct details = details("1");
        // Following marks the star as selected, and the goods then appear in CollectAct; a new
        // details screen for the same goods must also show it selected.
        click(details, R.id.add_collect);
        waitForToast("关注成功！");
        assertTrue(view(details, R.id.iv_add_collect).isSelected());
        CollectAct collect = open(CollectAct.class, new Intent());
        waitUntil(() -> texts(view(collect, R.id.list_collect)).contains("P10户外全彩屏"));
        GoodsDetailsAct again = details("1");
        assertTrue(view(again, R.id.iv_add_collect).isSelected());

        // Unfollowing must delete the row of type collection from the store's cart table, after
        // which CollectAct shows its empty view.
        click(again, R.id.add_collect);
        waitForToast("关注取消");
        assertTrue(server.store.where("cart", "type", "collection").isEmpty());
        CollectAct after = open(CollectAct.class, new Intent());
        waitUntil(() -> view(after, R.id.ll_no_data).isShown());
    }

    @Test
    public void shopPageAndSearch() throws Exception {
        GoodsDetailsAct details = details("1");
        // The shop button leads to ShopDetailAct, whose grid lists the shop's four goods together
        // with its number and description.
        click(details, R.id.in_store);
        ShopDetailAct shop = (ShopDetailAct) follow(details);
        waitUntil(() -> count(shop, R.id.gv_goods_show) == 4);
        assertTrue(texts(shop.getWindow().getDecorView()).containsAll(asList("店铺编号：SP0001",
                "店铺介绍：专注LED显示屏的生产与安装，十年品质保证。")));

        // Shop search filters the grid. P8 leaves one goods, a term with no match gives a toast,
        // and clearing the field restores all four without pressing search.
        type(shop, R.id.et_search, "P8");
        click(shop, R.id.tv_search);
        waitUntil(() -> count(shop, R.id.gv_goods_show) == 1);
        type(shop, R.id.et_search, "灯");
        click(shop, R.id.tv_search);
        waitForToast("抱歉，没有相关商品");
        type(shop, R.id.et_search, "");
        assertEquals(4, count(shop, R.id.gv_goods_show));

        // Tapping the shop image opens the enlarged image screen, which closes on a tap on its
        // root layout.
        click(shop, R.id.iv_network);
        Activity image = follow(shop);
        assertTrue(image instanceof ShowEnlargeImage);
        click(image, R.id.ll_parent);
        assertTrue(image.isFinishing());
    }

    /** MainActivity's 分类 tab, once the goods of the first sub-type are shown. */
    private View classifyTab() throws Exception {
        // navigate(1) selects the classify page. The fragment is found by type because the
        // fragment manager also holds the other tabs' fragments.
        MainActivity main = open(MainActivity.class, new Intent());
        main.navigate(1);
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassifyFragment) {
                tab = fragment.getView();
            }
        }
        // The lambda needs an effectively final variable, and tab is reassigned inside the loop.
        View shown = tab;
        waitUntil(() -> count(shown, R.id.right) > 0);
        // One more settle after the first goods appear lets work queued by that load run before
        // the tests assert.
        settle();
        return tab;
    }

    private GoodsDetailsAct details(String id) throws Exception {
        // The data container becoming visible is what the tests take as the goods having loaded.
        GoodsDetailsAct details = open(GoodsDetailsAct.class, new Intent().putExtra("idItem", id));
        waitUntil(() -> view(details, R.id.ll_show_data).isShown());
        return details;
    }


    private static void search(View tab, String text) {
        ((TextView) tab.findViewById(R.id.et_search)).setText(text);
        tab.findViewById(R.id.tv_search).performClick();
    }

    private static void tap(View root, int id, int position) {
        AdapterView<?> list = root.findViewById(id);
        // No row view is passed and the position doubles as the id, so this only suits item
        // listeners that read the position.
        list.performItemClick(null, position, position);
    }

    private static int count(Object root, int id) {
        // The root may be an Activity or a View; any other type fails the cast, and so does an id
        // that is not an AdapterView or has no adapter.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((AdapterView<?>) view).getAdapter().getCount();
    }

    private static void waitForTexts(View root, String... expected) throws Exception {
        waitUntil(() -> texts(root).containsAll(asList(expected)));
    }
}
