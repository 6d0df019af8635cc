/*
 * Walks a logged-in member through their orders against the test server's store. It covers the
 * paged order list with pull-to-refresh and a load-more footer, the cancelled list, and the order
 * details screen, whose two action buttons change label and effect with the order's dataStat. The
 * @Before login runs before every test. Tests change the store directly to imitate changes on the
 * server side, check the result through the screens, and read the store back through order after
 * each action. The pull, rate and answer helpers simulate a finger drag, a tap on a rating bar and
 * confirming a dialog.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.classify.ShopDetailAct;
import com.sollebex.chontdo.act.my.OrderAct;
import com.sollebex.chontdo.act.my.myson.CancelOrderAct;
import com.sollebex.chontdo.act.my.myson.EvaluateAct;
import com.sollebex.chontdo.act.my.myson.RefundAct;
import com.sollebex.chontdo.act.my.myson.ShowOrderAct;
import com.sollebex.chontdo.ui.listView.XListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** My orders (paged), the cancelled ones, an order's details and what can be done to it. */
public class OrdersTest extends ShopTesting {

    @Before
    public void logIn() throws Exception {
        login("13800000002", "123456");
    }

    @Test
    public void myOrdersPaged() throws Exception {
        MainActivity main = myTab();
        main.findViewById(R.id.ll_order).performClick();
        OrderAct orders = (OrderAct) follow(main);
        XListView list = view(orders, R.id.list_order);
        // The first page holds ten orders; rows leaves out the header and footer views that the
        // list adds.
        waitUntil(() -> rows(list) == 10);
        assertTrue(texts(list).containsAll(List.of("已付款", "待付款", "备货中", "商铺编号 ：SP0002", "订 单 号 ：DD000014")));
        // Changing order 14's status in the store lets the refresh show that it fetched new data:
        // the row at child index 1 should then read 已发货 (shipped, dataStat 4).
        server.store.find("orders", "id", "14").addProperty("dataStat", "4");
        // A 200-pixel pull starts the refresh, and idling three seconds lets the list's delayed
        // work run.
        pull(list, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil(() -> ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().equals("已发货"));
        // A refresh replaces the first page instead of adding to it, so the count stays at ten.
        assertEquals(10, rows(list));
        // The footer is the adapter's last view. Clicking it loads the next page, which adds three
        // orders for 13 in all.
        View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> rows(list) == 13);
        // With all 13 orders loaded, another click only gives the no-more-data toast and leaves
        // the count unchanged.
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitForToast("没有更多数据了。。");
        assertEquals(13, rows(list));
    }

    @Test
    public void cancelledOrders() throws Exception {
        OrderAct orders = open(OrderAct.class, new Intent());
        click(orders, R.id.title_rtext);
        CancelOrderAct cancelled = (CancelOrderAct) follow(orders);
        XListView list = view(cancelled, R.id.list_order);
        waitUntil(() -> rows(list) == 1);
        assertTrue(texts(list).containsAll(List.of("已取消", "订 单 号 ：DD000004")));
    }

    @Test
    public void cancelledOrdersRefreshWithoutNetworkStops() throws Exception {
        XListView list = view(open(CancelOrderAct.class, new Intent()), R.id.list_order);
        waitUntil(() -> rows(list) == 1);
        // Stopping the server makes the refresh fail. The header has to leave its refreshing text
        // after the error toast instead of staying stuck.
        server.stop();
        pull(list, 200);
        assertTrue(texts(list).contains("正在刷新..."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForToast("网络-异常");
        assertFalse(texts(list).contains("正在刷新..."));
    }

    @Test
    public void orderDetails() throws Exception {
        OrderAct orders = open(OrderAct.class, new Intent());
        XListView list = view(orders, R.id.list_order);
        waitUntil(() -> rows(list) == 10);
        // Tapping the row at position 2 opens that order's details.
        list.performItemClick(list.getChildAt(2), 2, 2);
        ShowOrderAct order = (ShowOrderAct) follow(orders);
        ListView goods = view(order, R.id.lv_goods);
        waitUntil(() -> goods.getChildCount() == 1);
        assertTrue(texts(order.getWindow().getDecorView()).containsAll(List.of("待付款", "DD000013", "深圳市光明科技有限公司",
                "李明", "13800000002", "深圳市科技园科苑路15号", "SP0001", "P1.8小间距屏", "x1",
                "物流到付(参考￥10.00)", "￥3200.00", "取消订单", "去支付")));
        // A tap on a goods row starts goods details with the item's id, and the shop code starts
        // the shop screen with the shop id. Both intents are only checked, not run.
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        Intent detail = shadowOf(order).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("idItem"));
        click(order, R.id.tv_shop_code);
        Intent shop = shadowOf(order).getNextStartedActivity();
        assertEquals(ShopDetailAct.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("ShopId"));
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        // Order 8 is unpaid, so its left button reads 取消订单 (cancel order).
        ShowOrderAct order = details("8");
        assertEquals("取消订单", text(order, R.id.bt_evaluate));
        click(order, R.id.bt_evaluate);
        answer("是否要取消");
        waitForToast("订单已取消");
        assertTrue(order.isFinishing());
        // The screen returns result code 300 to the list that opened it. dataStat 8 is the
        // cancelled state, and the cancelled list grows from one order to two.
        assertEquals(300, shadowOf(order).getResultCode());
        assertEquals("8", order("8").get("dataStat").getAsString());
        XListView cancelled = view(open(CancelOrderAct.class, new Intent()), R.id.list_order);
        waitUntil(() -> rows(cancelled) == 2);
        assertTrue(texts(cancelled).contains("订 单 号 ：DD000008"));
    }

    @Test
    public void confirmReceipt() throws Exception {
        // Order 5 has been shipped. Confirming receipt moves it to dataStat 5, shown as 待评价
        // (awaiting review), and the buttons change to delete and review.
        ShowOrderAct order = details("5");
        assertEquals("已发货", text(order, R.id.tv_status));
        click(order, R.id.bt_evaluate);
        answer("货物是否收到");
        waitForToast("订单收货成功");
        waitUntil(() -> text(order, R.id.tv_status).equals("待评价"));
        assertEquals("删除订单", text(order, R.id.bt_evaluate));
        assertEquals("评价订单", text(order, R.id.bt_andpay));
        assertEquals("5", order("5").get("dataStat").getAsString());
    }

    @Test
    public void reviewAndReadBack() throws Exception {
        ShowOrderAct order = details("3");
        click(order, R.id.bt_andpay);
        Intent toReview = shadowOf(order).getNextStartedActivity();
        // The review screen is built from the captured intent so that toReview can later be handed
        // back through receiveResult.
        EvaluateAct review = open(EvaluateAct.class, toReview);
        settle();
        // With only one of the three bars rated and no text, the submission is rejected with the
        // empty-content toast.
        rate(view(review, R.id.rtb_guide));
        click(review, R.id.bt_commit);
        waitForToast("评价内容不能为空");
        rate(view(review, R.id.rtb_pro_qui));
        rate(view(review, R.id.rtb_ser_qui));
        type(review, R.id.et_evaluate, "灯很亮，发货快");
        click(review, R.id.bt_commit);
        waitUntil(review::isFinishing);
        assertEquals(300, shadowOf(review).getResultCode());
        JsonObject kept = server.store.find("evaluations", "orderId", "3");
        assertEquals("灯很亮，发货快", kept.get("content").getAsString());
        // The stored review holds one item per rating bar, three here, and the id of the ordered
        // goods. The order moves to dataStat 7.
        assertEquals(3, kept.getAsJsonArray("items").size());
        assertEquals("5", kept.getAsJsonArray("goodsIds").get(0).getAsString());
        assertEquals("7", order("3").get("dataStat").getAsString());
        // receiveResult delivers what Android would pass to the details screen when the review
        // closes; the screen then reloads and offers 查看评价 (view review).
        shadowOf(order).receiveResult(toReview, 300, null);
        waitUntil(() -> text(order, R.id.bt_andpay).equals("查看评价"));
        click(order, R.id.bt_andpay);
        EvaluateAct shown = open(EvaluateAct.class, shadowOf(order).getNextStartedActivity());
        waitUntil(() -> text(shown, R.id.tv_evaluate_content).equals("灯很亮，发货快"));
        // When a review is shown read-back, the input area is hidden and each rating bar only
        // displays its value.
        assertFalse(view(shown, R.id.ll_evaluate).isShown());
        assertTrue(texts(view(shown, R.id.lv_evaluation)).containsAll(List.of("导购", "产品质量", "服务质量")));
        RatingBar first = view(shown, R.id.lv_evaluation).findViewById(R.id.rtb_value);
        assertTrue(first.isIndicator() && first.getRating() > 0);
    }

    @Test
    public void refundAndFollowIt() throws Exception {
        ShowOrderAct order = details("6");
        // Order 6 offers a refund on its right button.
        assertEquals("申请退款", text(order, R.id.bt_andpay));
        click(order, R.id.bt_andpay);
        Intent toRefund = shadowOf(order).getNextStartedActivity();
        RefundAct refund = open(RefundAct.class, toRefund);
        settle();
        click(refund, R.id.title_rtext);
        // Submitting without a reason shows this toast; the expected text ends with a space.
        waitForToast("请输入退款说明 ");
        // With the business reason row chosen, the store keeps refundType 2 and aduitFlag 0, and
        // the order gets orderRefundFlag 1.
        click(refund, R.id.rl_business_reason);
        type(refund, R.id.et_content, "工程延期，暂不需要");
        click(refund, R.id.title_rtext);
        waitForToast("提交成功！");
        // The refund screen returns 200, not the 300 that the other order actions return.
        assertEquals(200, shadowOf(refund).getResultCode());
        JsonObject kept = server.store.find("refunds", "orderId", "6");
        assertEquals("2", kept.get("refundType").getAsString());
        assertEquals("0", kept.get("aduitFlag").getAsString());
        assertEquals("1", order("6").get("orderRefundFlag").getAsString());
        shadowOf(order).receiveResult(toRefund, 200, null);
        waitUntil(() -> text(order, R.id.tv_status).equals("退款申请中"));
        assertEquals("退款详情", text(order, R.id.bt_andpay));
        click(order, R.id.bt_andpay);
        // Opening the refund details first shows a fee notice, which has to be confirmed before
        // the read-only refund screen is started.
        answer("因为个人原因造成退款的，商家会收取部分手续费作为违约金，具体以实际费用为主，谢谢！");
        RefundAct shown = open(RefundAct.class, shadowOf(order).getNextStartedActivity());
        waitUntil(() -> text(shown, R.id.tv_pass).equals("审核中"));
        assertEquals("工程延期，暂不需要", text(shown, R.id.tv_refund_content));
        // In the read-only refund view, the reason field and the reason row are disabled.
        assertFalse(view(shown, R.id.et_content).isEnabled());
        assertFalse(view(shown, R.id.rl_business_reason).isEnabled());
    }

    @Test
    public void deleteOrder() throws Exception {
        ShowOrderAct order = details("4");
        assertEquals("删除订单", text(order, R.id.bt_evaluate));
        click(order, R.id.bt_evaluate);
        answer("是否要删除");
        waitForToast("订单已删除");
        assertEquals(300, shadowOf(order).getResultCode());
        // A deleted order is removed from the store rather than given a new status. Order 4 was
        // the only cancelled order, so the cancelled list ends up empty.
        assertNull(order("4"));
        CancelOrderAct cancelled = open(CancelOrderAct.class, new Intent());
        waitUntil(() -> view(cancelled, R.id.ll_no_data).isShown());
    }

    /** An order's details, as a row of the order lists opens them. */
    private ShowOrderAct details(String id) throws Exception {
        // The button bar appearing shows that the order has loaded, because the buttons are set
        // from its status.
        ShowOrderAct order = open(ShowOrderAct.class, new Intent().putExtra("OrderId", id));
        waitUntil(() -> view(order, R.id.ll_btn_evaluate).isShown());
        return order;
    }

    private JsonObject order(String id) {
        return server.store.find("orders", "id", id);
    }

    /** The order rows of a list, without its pull header and load-more footer. */
    private static int rows(ListView list) {
        // XListView wraps its adapter to add the header and footer, so the wrapped adapter's count
        // is the number of orders.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** A finger pulling the list down by this many pixels. */
    private static void pull(View list, int distance) {
        // Finger down at y 50, two moves reaching y 50 + distance, then up. With distance 200, the
        // moves land at 150 and 250.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 50 + distance / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, 50 + distance, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 100, 50 + distance, 0));
    }

    /** A tap near the right end of a rating bar. */
    private static void rate(RatingBar bar) {
        long now = SystemClock.uptimeMillis();
        // A tap at 90 percent of the bar's width lands near the last star, giving a rating above
        // zero.
        float x = bar.getWidth() * 0.9f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Confirms the two-button dialog asking this question. */
    private static void answer(String question) {
        // The question text is checked before confirming, so a different dialog fails the test
        // instead of being accepted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialogtext)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();
    }
}
