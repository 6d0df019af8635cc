/*
 * Checks the member and earnings screens reached from the 我的 tab, logging in as several accounts
 * against the test server. One account develops members, one has none, and one registration in
 * membersDeveloped adds a member under the developing account. That is why that test expects three
 * members, while searchMembers, where nobody registers, expects two. Searches go through the
 * search helper, and an empty search only shows a prompt toast.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollebex.chontdo.act.my.DevelopMemberAct;
import com.sollebex.chontdo.act.my.MyEarningsAct;
import com.sollebex.chontdo.act.my.RegisterAct;

import org.junit.Test;

import java.util.List;

/** A dealer's members and earnings, and their searches. */
public class MembersTest extends ShopTesting {

    @Test
    public void membersDeveloped() throws Exception {
        login("13800000002", "123456");
        // The first account's 我的 tab keeps the development section hidden.
        assertEquals(View.GONE, view(myTab(), R.id.ll_development_show).getVisibility());

        RegisterAct register = open(RegisterAct.class, new Intent().putExtra("mode", "Register"));
        // Registers a new number, giving the developing account's number as the referrer argument;
        // the member list later has to include the new number.
        AccountsTest.registerWithCode(server, register, "13900000009", "13800000001");
        waitForToast("注册成功，果断登录");

        login("13800000001", "123456");
        MainActivity main = myTab();
        click(main, R.id.tv_development_member);
        Activity members = follow(main);
        // The member count is filled in when the server reply arrives, so the test waits for the
        // text instead of reading it as soon as the screen opens.
        waitUntil(() -> "3".equals(text(members, R.id.tv_member_quantity)));
        List<String> seen = texts(members.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("李明", "13800000002", "2025-10-07", "2025-12-01", "13800000003", "13900000009")));
    }

    @Test
    public void searchMembers() throws Exception {
        login("13800000001", "123456");
        DevelopMemberAct members = open(DevelopMemberAct.class, new Intent());
        waitUntil(() -> "2".equals(text(members, R.id.tv_member_quantity)));
        // The title bar's right item opens the search screen, which follow picks up.
        click(members, R.id.title_riv);
        Activity search = follow(members);
        click(search, R.id.bt_search);
        waitForToast("请输入查询的姓名或手机号");
        search(search, "李明");
        waitUntil(() -> "1".equals(text(search, R.id.tv_member_quantity)));
        List<String> seen = texts(search.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains("13800000002"));
        assertFalse(seen.contains("13800000003"));
        // A number that matches no member gives a count of 0. Searching the name again shows that
        // the screen still works after an empty result.
        search(search, "13912345678");
        waitUntil(() -> "0".equals(text(search, R.id.tv_member_quantity)));
        search(search, "李明");
        waitUntil(() -> "1".equals(text(search, R.id.tv_member_quantity)));

        // An account with no members gets the empty view, and its search item only shows a toast
        // instead of opening a search.
        login("13800000003", "123456");
        DevelopMemberAct none = open(DevelopMemberAct.class, new Intent());
        waitUntil(() -> view(none, R.id.ll_no_data).getVisibility() == View.VISIBLE);
        click(none, R.id.title_riv);
        waitForToast("暂无发展");
    }

    @Test
    public void myEarnings() throws Exception {
        login("13800000001", "123456");
        MainActivity main = myTab();
        click(main, R.id.tv_my_earnings);
        Activity earnings = follow(main);
        // The total of ￥ 163.03 equals the two commission amounts listed below, 120.00 plus 43.03.
        waitUntil(() -> "￥ 163.03".equals(text(earnings, R.id.tv_my_earnings_total)));
        List<String> seen = texts(earnings.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("李明", "2025-11-13", "￥ 2400.0", "￥ 120.00", "￥ 860.5", "￥ 43.03")));
    }

    @Test
    public void searchEarnings() throws Exception {
        login("13800000001", "123456");
        MyEarningsAct earnings = open(MyEarningsAct.class, new Intent());
        waitUntil(() -> view(earnings, R.id.ll_show_data).getVisibility() == View.VISIBLE);
        click(earnings, R.id.title_riv);
        Activity search = follow(earnings);
        click(search, R.id.bt_search);
        waitForToast("请输入查询的姓名或手机号");
        search(search, "13800000002");
        waitUntil(() -> "￥ 163.03".equals(text(search, R.id.tv_my_earnings_total)));
        // A member with no earnings gives ￥ 0.00, and the other member's rows disappear from the
        // list.
        search(search, "13800000003");
        waitUntil(() -> "￥ 0.00".equals(text(search, R.id.tv_my_earnings_total)));
        assertFalse(texts(search.getWindow().getDecorView()).contains("李明"));
        search(search, "李明");
        waitUntil(() -> "￥ 163.03".equals(text(search, R.id.tv_my_earnings_total)));

        login("13800000003", "123456");
        MyEarningsAct none = open(MyEarningsAct.class, new Intent());
        waitUntil(() -> view(none, R.id.ll_no_data).getVisibility() == View.VISIBLE);
        click(none, R.id.title_riv);
        waitForToast("暂无收益");
    }

    /** Types the name or mobile into the search screen and searches. */
    private static void search(Activity search, String text) {
        // The button reads the field when it is pressed, so the text has to be typed first.
        type(search, R.id.et_develop_search, text);
        click(search, R.id.bt_search);
    }
}
