/*
 * Drives MainActivity's cart tab, the confirm-order screen and the pay screen against the
 * ShopServer store. Each test first seeds cart lines, addresses or invoice titles for customer 2,
 * whose mobile is 13800000002. It then opens the cart through openCart, which fills the main,
 * shown and cart fields that the row, rows, text and click helpers read. MainActivity picks its
 * cart fragment from SDK_INT at creation, so openCart fakes Android 4.3 to get CartFragment1.
 * Orders the app creates are told from seeded ones by an id above 14.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.sollebex.chontdo.act.cart.IndentAct;
import com.sollebex.chontdo.act.cart.cart_son.CheckstandAct;
import com.sollebex.chontdo.act.cart.cart_son.DetailsAddressAct;
import com.sollebex.chontdo.act.cart.cart_son.DetailsInvoiceAct;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.act.my.OrderAct;
import com.sollebex.chontdo.act.my.myson.ShowOrderAct;
import com.sollebex.chontdo.fragment.CartFragment;
import com.sollebex.chontdo.fragment.CartFragment1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import easemob.chatui.act.AlertDialog;

/** The cart tab, checkout (IndentAct with its address and invoice pickers) and the pay screen. */
public class CartTest extends ShopTesting {

    /**
     * Set by openCart. checkout reads null here as no cart opened yet in this test, and so no
     * login yet.
     */
    private MainActivity main;
    /**
     * Kept so that placeOrders can pause and resume the same MainActivity.
     */
    private ActivityController<MainActivity> shown;
    /**
     * The root view of the fragment openCart looked for; rows are read from its list_cart.
     */
    private View cart;

    @Test
    public void viewCartLoggedOutThenIn() throws Exception {
        // Lines for goods 1 and 6 exist before the cart is opened while logged out.
        line("1", 1);
        line("6", 2);
        openCart(CartFragment.class);
        assertTrue(cart.findViewById(R.id.ll_no_login).isShown());
        click(cart, R.id.tv_login);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), toLogin.getComponent().getClassName());
        login("13800000002", "123456");
        // 300 is the code LoginAct returns after a successful login. Receiving it makes the cart
        // reload for the customer now logged in.
        shadowOf(main).receiveResult(toLogin, 300, null);
        waitUntil(() -> rows() == 2);
        assertFalse(cart.findViewById(R.id.ll_no_login).isShown());
        assertTrue(((CheckBox) row(0).findViewById(R.id.goods_select)).isChecked());
        assertTrue(((CheckBox) row(1).findViewById(R.id.goods_select)).isChecked());
        assertTrue(texts(cart).containsAll(List.of("P10户外全彩屏", "￥1280.00", "9W球泡灯", "￥15.50")));
        // Both lines are ticked, so the total is 1280.00 × 1 + 15.50 × 2 = 1280 + 31 = 1311.0.
        assertEquals("￥1311.0", text(cart, R.id.tv_goods_total));
    }

    @Test
    public void changeQuantity() throws Exception {
        // Puts the window in touch mode, as a phone is after a tap, before focus is moved to the
        // quantity field by hand.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        JsonObject bulbs = line("6", 2);
        loggedInCart(CartFragment.class, 1);
        // Going down from 2 saves 1. A second minus at 1 leaves the field at 1.
        click(row(0), R.id.iv_reduction);
        saved(bulbs, 1);
        click(row(0), R.id.iv_reduction);
        assertEquals("1", text(row(0), R.id.tv_num));
        click(row(0), R.id.iv_plus);
        saved(bulbs, 2);
        // 2 × 15.50 = 31.0.
        assertEquals("￥31.0", text(cart, R.id.tv_goods_total));
        EditText num = row(0).findViewById(R.id.tv_num);
        num.requestFocus();
        num.setText("5");
        tapOutside();
        // Leaving the field saves the typed 5, and the total becomes 5 × 15.50 = 77.5.
        waitUntil(() -> text(cart, R.id.tv_goods_total).equals("￥77.5"));
        saved(bulbs, 5);
        // Saved once: a quantity the server holds after that save stays.
        synchronized (server.store) {
            bulbs.addProperty("gnumber", 4);
        }
        settle();
        assertEquals(4, bulbs.get("gnumber").getAsInt());
        ((EditText) row(0).findViewById(R.id.tv_num)).setText("9999");
        click(row(0), R.id.iv_plus);
        waitForToast("最大可购买数量为9999");
        assertEquals(4, bulbs.get("gnumber").getAsInt());
        // More digits than a count holds: the field goes back to 1, nothing is saved.
        num = row(0).findViewById(R.id.tv_num);
        num.requestFocus();
        // 12345678901 is larger than Integer.MAX_VALUE, 2147483647.
        num.setText("12345678901");
        tapOutside();
        settle();
        assertEquals("1", text(row(0), R.id.tv_num));
        assertEquals(4, bulbs.get("gnumber").getAsInt());
    }

    @Test
    public void removeLines() throws Exception {
        line("1", 1);
        line("6", 2);
        loggedInCart(CartFragment.class, 2);
        // Deleting asks 是否删除. After the yes, the P10 line goes and 9W球泡灯 becomes row 0.
        click(row(0), R.id.iv_del);
        answer("是否删除");
        waitUntil(() -> rows() == 1);
        assertEquals("9W球泡灯", text(row(0), R.id.tv_good_name));
        click(row(0), R.id.iv_del);
        answer("是否删除");
        waitUntil(() -> cart.findViewById(R.id.ll_no_data).isShown());
        // With no lines left, the total reads ￥0.00 and the server's cart table is empty.
        assertEquals("￥0.00", text(cart, R.id.tv_goods_total));
        assertTrue(server.store.table("cart").isEmpty());
    }

    @Test
    public void chooseLines() throws Exception {
        line("1", 1);
        line("6", 2);
        loggedInCart(CartFragment.class, 2);
        // Unticking the P10 line leaves only the bulbs, 2 × 15.50 = 31.0, and clears select-all.
        click(row(0), R.id.goods_select);
        assertEquals("￥31.0", text(cart, R.id.tv_goods_total));
        assertFalse(((CheckBox) cart.findViewById(R.id.shops_select_all)).isChecked());
        // Select-all ticks both lines, giving 1311.0, and a second tap unticks both, giving 0.00.
        click(cart, R.id.shops_select_all);
        assertEquals("￥1311.0", text(cart, R.id.tv_goods_total));
        click(cart, R.id.shops_select_all);
        assertEquals("￥0.00", text(cart, R.id.tv_goods_total));
        // 结算 with nothing ticked toasts 请选择商品 and starts no screen.
        click(cart, R.id.tv_complete);
        waitForToast("请选择商品");
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void placeOrders() throws Exception {
        line("1", 1);
        line("6", 2);
        // A default address lets the confirm screen fill in the address, consignee name and phone
        // by itself.
        address("科技园科苑路15号", "1");
        IndentAct indent = checkout(2);
        waitUntil(() -> text(indent, R.id.tv_select_address).equals("深圳市南山区科技园科苑路15号"));
        assertEquals("￥1311.0", text(indent, R.id.total_value));
        assertEquals("李明", text(indent, R.id.et_consignee_name));
        assertEquals("13800000002", text(indent, R.id.et_consignee_phone));
        assertTrue(texts(indent.getWindow().getDecorView()).containsAll(List.of("P10户外全彩屏", "9W球泡灯", "x 2")));
        // Submitting finishes IndentAct, which opens OrderAct, and OrderAct in turn opens the
        // AlertDialog activity that tells how many orders were made.
        click(indent, R.id.tv_complete);
        waitUntil(indent::isFinishing);
        Activity orders = follow(indent);
        assertTrue(orders instanceof OrderAct);
        Activity alert = follow(orders);
        assertTrue(alert instanceof AlertDialog);
        assertTrue(texts(alert.getWindow().getDecorView()).contains("当前生成了2个订单"));
        assertTrue(server.store.table("cart").isEmpty());
        // Two new orders come from the two lines here: 1280.0 for one P10 screen and 31.0 for two
        // bulbs. Both have dataStat 1 and the default address's street.
        List<JsonObject> made = newOrders();
        assertEquals(2, made.size());
        assertEquals("1", made.get(0).get("dataStat").getAsString());
        assertEquals("1280.0", made.get(0).get("orderTotalAmount").getAsString());
        assertEquals("31.0", made.get(1).get("orderTotalAmount").getAsString());
        assertEquals("科技园科苑路15号", made.get(1).get("address").getAsString());
        // Back on the cart, the ordered lines are gone.
        shown.pause().resume();
        waitUntil(() -> cart.findViewById(R.id.ll_no_data).isShown());
        settle();
        assertEquals(0, rows());
    }

    @Test
    public void orderNeedsConsigneeAndInvoiceTitle() throws Exception {
        line("1", 1);
        IndentAct indent = checkout(1);
        // With no address, the row shows a placeholder and submitting toasts 请输入收货人信息！.
        waitUntil(() -> text(indent, R.id.tv_select_address).equals("还木有添加地址哟》_《"));
        click(indent, R.id.tv_complete);
        waitForToast("请输入收货人信息！");
        address("科技园科苑路15号", "1");
        // checkout builds a new MainActivity but skips the login, because main is already set.
        IndentAct again = checkout(1);
        waitUntil(() -> text(again, R.id.tv_select_address).equals("深圳市南山区科技园科苑路15号"));
        // Asking for an invoice while no title is stored is refused with 请填写发票抬头, and no order is
        // made.
        view(again, R.id.rb_invoice_yes).performClick();
        click(again, R.id.tv_complete);
        waitForToast("请填写发票抬头");
        assertTrue(newOrders().isEmpty());
    }

    @Test
    public void pickDeliveryAddress() throws Exception {
        line("1", 1);
        address("科技园科苑路15号", "1");
        address("深南大道6008号", "0");
        IndentAct indent = checkout(1);
        waitUntil(() -> text(indent, R.id.tv_select_address).equals("深圳市南山区科技园科苑路15号"));
        click(indent, R.id.select_address);
        Intent toList = shadowOf(indent).getNextStartedActivity();
        // The picker is built through a controller so that its lifecycle can be run as if it were
        // left for 编辑 and then returned to.
        ActivityController<DetailsAddressAct> shownList = Robolectric.buildActivity(DetailsAddressAct.class, toList).setup();
        DetailsAddressAct list = shownList.get();
        ListView rows = view(list, R.id.lv_address);
        waitUntil(() -> rows.getChildCount() == 2);
        // A look at 编辑 and back, without a change, keeps the list to pick from.
        click(list, R.id.title_rtext);
        shownList.pause().stop().restart().resume();
        click(rows.getChildAt(1), R.id.rl_address_item);
        assertTrue(list.isFinishing());
        // 100 is the code handed back to IndentAct here, and the picker's result intent carries
        // the second address.
        shadowOf(indent).receiveResult(toList, 100, shadowOf(list).getResultIntent());
        assertEquals("深圳市南山区深南大道6008号", text(indent, R.id.tv_select_address));
        click(indent, R.id.tv_complete);
        waitUntil(indent::isFinishing);
        // The order takes the picked street, not the default one.
        assertEquals("深南大道6008号", newOrders().get(0).get("address").getAsString());
    }

    @Test
    public void pickInvoiceTitle() throws Exception {
        line("1", 1);
        address("科技园科苑路15号", "1");
        invoice("深圳市光明科技有限公司", "1");
        invoice("南山照明工程部", "0");
        IndentAct indent = checkout(1);
        waitUntil(() -> text(indent, R.id.tv_select_address).equals("深圳市南山区科技园科苑路15号"));
        view(indent, R.id.rb_invoice_yes).performClick();
        // Asking for an invoice preselects the default title and shows the select_invoice row.
        waitUntil(() -> text(indent, R.id.tv_invoice).equals("深圳市光明科技有限公司"));
        assertTrue(view(indent, R.id.select_invoice).isShown());
        click(indent, R.id.select_invoice);
        Intent toList = shadowOf(indent).getNextStartedActivity();
        ActivityController<DetailsInvoiceAct> shownList = Robolectric.buildActivity(DetailsInvoiceAct.class, toList).setup();
        DetailsInvoiceAct list = shownList.get();
        ListView rows = view(list, R.id.lv_address);
        waitUntil(() -> rows.getChildCount() == 2);
        // A look at 编辑 and back, without a change, keeps the list to pick from.
        click(list, R.id.title_rtext);
        shownList.pause().stop().restart().resume();
        click(rows.getChildAt(1), R.id.rl_address_item);
        shadowOf(indent).receiveResult(toList, 100, shadowOf(list).getResultIntent());
        assertEquals("南山照明工程部", text(indent, R.id.tv_invoice));
        click(indent, R.id.tv_complete);
        waitUntil(indent::isFinishing);
        JsonObject order = newOrders().get(0);
        // isInvoice 1 and the picked title are stored on the order.
        assertEquals("1", order.get("isInvoice").getAsString());
        assertEquals("南山照明工程部", order.get("titleName").getAsString());
    }

    @Test
    public void lineImageOpensItsGoods() throws Exception {
        line("1", 1);
        line("6", 2);
        loggedInCart(CartFragment.class, 2);
        // The row answers a click. Its image, iv_network, then starts an intent with idItem 6, the
        // second line.
        assertTrue(row(1).performClick());
        click(row(1), R.id.iv_network);
        assertEquals("6", shadowOf(main).getNextStartedActivity().getStringExtra("idItem"));
    }

    @Test
    public void payAnsweredUnpaid() throws Exception {
        login("13800000002", "123456");
        // Order 8 is seeded unpaid and shows 去支付. The pay screen is started with an OrderID extra,
        // not the OrderId extra that ShowOrderAct was opened with.
        ShowOrderAct order = open(ShowOrderAct.class, new Intent().putExtra("OrderId", "8"));
        waitUntil(() -> text(order, R.id.bt_andpay).equals("去支付"));
        click(order, R.id.bt_andpay);
        Intent toPay = shadowOf(order).getNextStartedActivity();
        assertEquals("8", toPay.getStringExtra("OrderID"));
        CheckstandAct pay = open(CheckstandAct.class, toPay);
        assertTrue(texts(pay.getWindow().getDecorView()).contains("￥72.00"));
        // The payment does not complete here. The toast is 支付未完成 and the result code is 300, after
        // which the order reloads still unpaid with dataStat 1.
        click(pay, R.id.bt_andpay);
        waitForToast("支付未完成");
        assertEquals(300, shadowOf(pay).getResultCode());
        shadowOf(order).receiveResult(toPay, 300, null);
        waitUntil(() -> view(order, R.id.ll_show_data).isShown());
        assertEquals("待付款", text(order, R.id.tv_status));
        assertEquals("去支付", text(order, R.id.bt_andpay));
        assertEquals("1", server.store.find("orders", "id", "8").get("dataStat").getAsString());
    }

    @Test
    public void cartBelowAndroid44() throws Exception {
        JsonObject bulbs = line("6", 2);
        line("1", 1);
        // The bulbs are inserted first, so here row 0 is the bulbs and row 1 is the P10 screen.
        loggedInCart(CartFragment1.class, 2);
        assertEquals("￥1311.0", text(cart, R.id.tv_goods_total));
        // In CartFragment1 the quantity is typed into a dialog. An empty entry, 0 and 11 digits
        // are each refused with their own toast.
        click(row(0), R.id.tv_num);
        Dialog input = ShadowDialog.getLatestDialog();
        assertEquals("请输入购买数量：", ((TextView) input.findViewById(R.id.title)).getText().toString());
        EditText count = input.findViewById(R.id.dialogtext);
        count.setText("");
        input.findViewById(R.id.sure).performClick();
        waitForToast("您输入的内容不能为空");
        count.setText("0");
        input.findViewById(R.id.sure).performClick();
        waitForToast("购买数量不能为0");
        count.setText("12345678901");
        input.findViewById(R.id.sure).performClick();
        waitForToast("购买数量格式不正确");
        count.setText("3");
        input.findViewById(R.id.sure).performClick();
        // With 3 bulbs the total is 1280.00 + 3 × 15.50 = 1326.5, and the server's line holds 3.
        waitUntil(() -> text(cart, R.id.tv_goods_total).equals("￥1326.5"));
        saved(bulbs, 3);
        // Deleting the P10 line leaves one row in the cart table.
        click(row(1), R.id.iv_del);
        answer("是否删除");
        waitUntil(() -> rows() == 1);
        assertEquals(1, server.store.table("cart").size());
    }

    /** A line of the seeded customer's cart. */
    private JsonObject line(String goodsId, int gnumber) {
        // userId 2 is the customer 13800000002. shopsId is copied from the goods row, and the
        // inserted row is returned so a test can watch its gnumber.
        JsonObject row = new JsonObject();
        row.addProperty("userId", "2");
        row.addProperty("goodsId", goodsId);
        row.addProperty("shopsId", server.store.find("goods", "id", goodsId).get("shopsId").getAsString());
        row.addProperty("gnumber", gnumber);
        row.addProperty("type", "cart");
        return server.store.insert("cart", row);
    }

    /** Waits until the server holds this quantity of the line and the app has its answer. */
    private static void saved(JsonObject line, int gnumber) throws Exception {
        // The object is the row the store returned from insert, so the wait sees the server's
        // writes. settle then lets the app handle the answer.
        waitUntil(() -> line.get("gnumber").getAsInt() == gnumber);
        settle();
    }

    private void address(String street, String isUse) {
        // Uses fixed codes and names for 深圳市南山区, so the confirm screen shows that prefix followed
        // by the street.
        JsonObject row = new JsonObject();
        row.addProperty("userId", "2");
        row.addProperty("cityCode", "440300");
        row.addProperty("regionCode", "440305");
        row.addProperty("cityName", "深圳市");
        row.addProperty("regionName", "南山区");
        row.addProperty("address", street);
        row.addProperty("isUse", isUse);
        server.store.insert("addresses", row);
    }

    private void invoice(String title, String isUse) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", "2");
        row.addProperty("titleName", title);
        row.addProperty("isUse", isUse);
        server.store.insert("invoices", row);
    }

    /** The orders past the seeded ones, oldest first. */
    private List<JsonObject> newOrders() {
        List<JsonObject> made = new ArrayList<>();
        for (JsonObject order : server.store.table("orders")) {
            // Ids are stored as strings. 14 is the last seeded order, so ids from 15 up were made
            // during the test.
            if (Integer.parseInt(order.get("id").getAsString()) > 14) {
                made.add(order);
            }
        }
        return made;
    }

    /**
     * Shows the cart tab of MainActivity. MainActivity picks CartFragment1 only below Android 4.4,
     * so for that one it is created as on such a device.
     */
    private void openCart(Class<? extends Fragment> tab) throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent());
        int sdk = Build.VERSION.SDK_INT;
        // 18 is Android 4.3, below 4.4 (API 19). It is set only around create, when MainActivity
        // chooses its cart fragment.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", tab == CartFragment1.class ? 18 : sdk);
        try {
            controller.create();
        } finally {
            // Restored in finally even if create throws, so the rest of the run sees the real
            // level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The rest of the lifecycle runs at the real SDK level.
        shown = controller.start().postCreate(null).resume().visible();
        main = shown.get();
        // navigate(3) shows the cart tab.
        main.navigate(3);
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The class must match exactly, so only the fragment of the requested kind supplies
            // the view. If none matches, cart keeps its old value.
            if (f.getClass() == tab) {
                cart = f.getView();
            }
        }
    }

    private void loggedInCart(Class<? extends Fragment> tab, int lines) throws Exception {
        login("13800000002", "123456");
        openCart(tab);
        waitUntil(() -> rows() == lines);
    }

    /** The cart's 结算 with every line ticked, and the confirm-order screen it starts. */
    private IndentAct checkout(int lines) throws Exception {
        if (main == null) {
            login("13800000002", "123456");
        }
        openCart(CartFragment.class);
        waitUntil(() -> rows() == lines);
        click(cart, R.id.tv_complete);
        return (IndentAct) follow(main);
    }

    private int rows() {
        View list = cart.findViewById(R.id.list_cart);
        // list_cart is a RecyclerView in one cart fragment and a ListView in the other. Either
        // way, only laid-out rows are counted.
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildCount() : ((ListView) list).getChildCount();
    }

    private View row(int i) {
        View list = cart.findViewById(R.id.list_cart);
        return list instanceof RecyclerView ? ((RecyclerView) list).getChildAt(i) : ((ListView) list).getChildAt(i);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on the cart's title, outside the quantity field, as on a phone. */
    private void tapOutside() {
        // Robolectric's Activity does not read its current focus from the window, as Android does.
        shadowOf(main).setCurrentFocus(main.getWindow().getCurrentFocus());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make one tap.
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static void click(View root, int id) {
        // performClick returns true only when a click listener ran, so a view without one fails
        // the test.
        assertTrue(root.findViewById(id).performClick());
    }

    /** Confirms the two-button dialog asking this question. */
    private static void answer(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is checked first, so a different dialog is never confirmed by mistake.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialogtext)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();
    }
}
