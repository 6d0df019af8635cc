/*
 * Works the address list, the region picker, invoice titles and the followed goods list as the
 * customer 13800000002, who is logged in before each test. Rows are put straight into the server
 * store with userId 2 to set up a case, and the store is read afterwards to see what the app
 * saved. The isUse helper lists a table's default flags in store order, which is how changes of
 * default are checked. List rows are reached through row and rows, which settle the UI first and
 * read only the rows a ListView has laid out, and delete prompts are answered through the dialog's
 * sure button.
 */
package com.sollebex.chontdo;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sollebex.chontdo.act.classify.GoodsDetailsAct;
import com.sollebex.chontdo.act.my.CollectAct;
import com.sollebex.chontdo.act.my.InvoiceAct;
import com.sollebex.chontdo.act.my.MultipAdresMntnceAct;
import com.sollebex.chontdo.act.my.myson.AddAdressSelectAct;
import com.sollebex.chontdo.act.my.myson.AddNewAdressAct;
import com.sollebex.chontdo.act.my.myson.NewInvoiceRiceAct;
import com.sollebex.chontdo.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The address, invoice title and followed goods jobs, from the 我的 tab. */
public class AddressTest extends ShopTesting {

    @Before
    public void logIn() throws Exception {
        login("13800000002", "123456");
    }

    @Test
    public void addAnAddress() throws Exception {
        // With no address yet, the list opened from the 我的 tab shows ll_no_address.
        MultipAdresMntnceAct list = (MultipAdresMntnceAct) fromMyTab(R.id.ll_multi_address);
        waitUntil(() -> view(list, R.id.ll_no_address).isShown());
        click(list, R.id.bt_add_newaddress);
        AddNewAdressAct add = (AddNewAdressAct) follow(list);
        assertEquals("添加地址", text(add, R.id.title));
        // Saving the empty form is refused with 请输入详细地址.
        click(add, R.id.title_rtext);
        waitForToast("请输入详细地址");

        // Waits until the latest dialog has closed before the region row is tapped.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(add, R.id.rl_select_address);
        // peek leaves the intent for follow, and it is kept here to hand the picker's result back
        // to AddNewAdressAct.
        Intent pick = shadowOf(add).peekNextStartedActivity();
        AddAdressSelectAct select = (AddAdressSelectAct) follow(add);
        // The picker shows cities first. Tapping 深圳市 (row 0) replaces them with its districts, and
        // tapping 福田区 (row 1) finishes the picker with 深圳市福田区 as its result.
        assertEquals(asList("深圳市", "广州市"), rows(select, R.id.lv_address));
        tap(select, R.id.lv_address, 0);
        assertEquals(asList("南山区", "福田区"), rows(select, R.id.lv_address));
        tap(select, R.id.lv_address, 1);
        assertTrue(select.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("深圳市福田区", text(add, R.id.tv_address));

        type(add, R.id.detailed_address, "科技园1号");
        click(add, R.id.title_rtext);
        waitUntil(add::isFinishing);
        MultipAdresMntnceAct again = open(MultipAdresMntnceAct.class, new Intent());
        // The only address is listed as 默认, the default.
        waitUntil(() -> texts(view(again, R.id.lv_address)).containsAll(asList("深圳市福田区", "科技园1号", "默认")));
        // The saved row keeps the code of the picked district, 440304 for 福田区.
        assertEquals("440304", server.store.find("addresses", "address", "科技园1号").get("regionCode").getAsString());
        // The title's 新建 opens the same add form as the button on the empty list.
        assertEquals("新建", text(again, R.id.title_rtext));
        click(again, R.id.title_rtext);
        assertEquals("添加地址", text(follow(again), R.id.title));
    }

    @Test
    public void editDefaultAndDeleteAddresses() throws Exception {
        // Two addresses are seeded, and the first is the default (isUse 1).
        address("深圳市", "440300", "南山区", "440305", "南山路1号", "1");
        address("广州市", "440100", "天河区", "440106", "天河路2号", "0");
        MultipAdresMntnceAct list = open(MultipAdresMntnceAct.class, new Intent());
        waitUntil(() -> rows(list, R.id.lv_address).size() == 2);

        // bt_edit on the first row opens the form filled with its city, district and street.
        row(list, R.id.lv_address, 0).findViewById(R.id.bt_edit).performClick();
        AddNewAdressAct edit = (AddNewAdressAct) follow(list);
        assertEquals(asList("编辑地址", "深圳市南山区", "南山路1号"),
                asList(text(edit, R.id.title), text(edit, R.id.tv_address), text(edit, R.id.detailed_address)));
        type(edit, R.id.detailed_address, "南山路9号");
        click(edit, R.id.title_rtext);
        waitUntil(edit::isFinishing);
        assertEquals("南山路9号", server.store.find("addresses", "id", "1").get("address").getAsString());

        // Making the second row the default flips the flags, which in store order go from 1,0 to
        // 0,1.
        row(list, R.id.lv_address, 1).findViewById(R.id.rb_set_default).performClick();
        waitForToast("设置成功");
        assertEquals(asList("0", "1"), isUse("addresses"));

        // Deleting the first row, once confirmed, leaves only the default one. Deleting that one
        // too empties the list.
        row(list, R.id.lv_address, 0).findViewById(R.id.bt_del).performClick();
        confirm();
        waitForToast("删除成功");
        assertEquals(asList("1"), isUse("addresses"));
        row(list, R.id.lv_address, 0).findViewById(R.id.bt_del).performClick();
        confirm();
        waitUntil(() -> view(list, R.id.ll_no_address).isShown());

        // after an edit, 添加新地址 still opens an empty new address
        click(list, R.id.bt_add_newaddress);
        AddNewAdressAct add = (AddNewAdressAct) follow(list);
        assertEquals(asList("添加地址", ""), asList(text(add, R.id.title), text(add, R.id.detailed_address)));
    }

    @Test
    public void invoiceTitles() throws Exception {
        InvoiceAct list = (InvoiceAct) fromMyTab(R.id.ll_invoice);
        waitUntil(() -> view(list, R.id.ll_no_invoice).isShown());
        click(list, R.id.bt_add_invoice);
        NewInvoiceRiceAct add = (NewInvoiceRiceAct) follow(list);
        assertEquals("新增发票信息", text(add, R.id.title));
        // An empty title is refused with 请输入抬头.
        click(add, R.id.title_rtext);
        waitForToast("请输入抬头");
        type(add, R.id.et_new_rice, "深圳某某科技有限公司");
        click(add, R.id.title_rtext);
        waitForToast("提交成功！");
        assertTrue(add.isFinishing());

        InvoiceAct again = open(InvoiceAct.class, new Intent());
        waitUntil(() -> rows(again, R.id.lv_invoice).size() == 1);
        click(again, R.id.title_rtext);
        NewInvoiceRiceAct second = (NewInvoiceRiceAct) follow(again);
        type(second, R.id.et_new_rice, "个人");
        click(second, R.id.title_rtext);
        waitUntil(second::isFinishing);

        InvoiceAct both = open(InvoiceAct.class, new Intent());
        waitUntil(() -> rows(both, R.id.lv_invoice).size() == 2);
        // The second row is 个人. Its edit form opens with that title, and saving updates invoice id
        // 2, the second one stored.
        row(both, R.id.lv_invoice, 1).findViewById(R.id.ll_edit).performClick();
        NewInvoiceRiceAct edit = (NewInvoiceRiceAct) follow(both);
        assertEquals(asList("编辑发票信息", "个人"), asList(text(edit, R.id.title), text(edit, R.id.et_new_rice)));
        type(edit, R.id.et_new_rice, "李明");
        click(edit, R.id.title_rtext);
        waitUntil(edit::isFinishing);
        assertEquals("李明", server.store.find("invoices", "id", "2").get("titleName").getAsString());

        // After row 1 is made the default the flags read 0,1, and deleting row 0 leaves only the
        // 1.
        row(both, R.id.lv_invoice, 1).findViewById(R.id.rb_set_default).performClick();
        waitForToast("设置成功");
        assertEquals(asList("0", "1"), isUse("invoices"));
        row(both, R.id.lv_invoice, 0).findViewById(R.id.ll_del).performClick();
        confirm();
        waitForToast("删除成功");
        assertEquals(asList("1"), isUse("invoices"));
    }

    @Test
    public void followedGoods() throws Exception {
        // A followed item is a row of the cart table with type collection. Goods 3 shows with its
        // name and its price ￥2600.0.
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", "2");
        follow.addProperty("goodsId", "3");
        follow.addProperty("shopsId", "1");
        follow.addProperty("gnumber", 1);
        follow.addProperty("type", "collection");
        server.store.insert("cart", follow);
        CollectAct list = (CollectAct) fromMyTab(R.id.ll_collect);
        waitUntil(() -> texts(view(list, R.id.list_collect)).containsAll(asList("P2.5室内屏", "￥2600.0")));

        // Tapping the row opens GoodsDetailsAct for goods 3 through the idItem extra.
        tap(list, R.id.list_collect, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodsDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("idItem"));

        // Deleting it, once confirmed, removes the row from the cart table and shows ll_no_data.
        row(list, R.id.list_collect, 0).findViewById(R.id.iv_del).performClick();
        confirm();
        waitForToast("删除成功");
        assertTrue(server.store.table("cart").isEmpty());
        assertTrue(view(list, R.id.ll_no_data).isShown());
    }

    /** Taps an entry of the 我的 tab in MainActivity and follows it to the screen it opens. */
    private static Activity fromMyTab(int entry) throws Exception {
        MainActivity main = myTab();
        // The click goes to the entry inside MyFragment's view, found among all the attached
        // fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                assertTrue(fragment.getView().findViewById(entry).performClick());
            }
        }
        return follow(main);
    }

    /**
     * Seeds an address of customer 2 with an empty streetId. isUse is 1 for the default and 0
     * otherwise.
     */
    private void address(String city, String cityCode, String region, String regionCode, String address, String isUse) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", "2");
        row.addProperty("cityCode", cityCode);
        row.addProperty("regionCode", regionCode);
        row.addProperty("streetId", "");
        row.addProperty("cityName", city);
        row.addProperty("regionName", region);
        row.addProperty("address", address);
        row.addProperty("isUse", isUse);
        server.store.insert("addresses", row);
    }

    /**
     * Collects the isUse flag of every row in the table, in the store's order.
     */
    private List<String> isUse(String table) {
        List<String> flags = new ArrayList<>();
        for (JsonObject row : server.store.table(table)) {
            flags.add(row.get("isUse").getAsString());
        }
        return flags;
    }

    /**
     * Presses sure on the latest dialog, the confirm prompt of a delete.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.sure).performClick());
    }


    private static void tap(Activity activity, int id, int position) {
        AdapterView<?> list = view(activity, id);
        // performItemClick is given no row view and uses the position as the item id too. It
        // reaches the list's item click listener as a tap on that row would.
        list.performItemClick(null, position, position);
    }

    /** The shown row of a list at that position. */
    private static View row(Activity activity, int id, int position) throws Exception {
        settle();
        ListView list = view(activity, id);
        // A ListView holds views only for the rows on screen, so the child index is the position
        // minus the first visible one. With rows 0 and 1 both shown, position 1 is child 1.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The first text of each row of a list. */
    private static List<String> rows(Activity activity, int id) throws Exception {
        // settle runs first, so rows the adapter has just changed are laid out before they are
        // read.
        settle();
        ListView list = view(activity, id);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).get(0));
        }
        return rows;
    }
}
