/*
 * Exercises the 项目 tab of the main screen against the test server's projects store. It covers the
 * login prompt, the list and its pull-down reload, the details screen with its photo grid and
 * gallery, the form for a new or edited project with camera and album photos, and confirming or
 * rejecting a proposed solution. resultOf passes a finished screen's result code and data back to
 * the screen that started it, as Android would. Picked photos are kept in the static
 * Bimp.tempSelectBitmap list, and the @Before step empties it so photos from one test do not carry
 * into the next. Store entries are inserted or changed directly to set up data, and read back to
 * check what the form sent.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.act.pro.NewProjectAct;
import com.sollebex.chontdo.act.pro.NewProjectAct_copy;
import com.sollebex.chontdo.act.pro.ProOrderDetailsAct;
import com.sollebex.chontdo.act.pro.ProOrderDetailsAct_copy;
import com.sollebex.chontdo.act.pro.ShowGalleryAct;
import com.sollebex.chontdo.fragment.ProjectFragment;
import com.sollebex.chontdo.photo.act.AlbumActivity;
import com.sollebex.chontdo.photo.act.GalleryActivity;
import com.sollebex.chontdo.photo.util.Bimp;

import easemob.chatui.act.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** The 项目 tab: listing, submitting, viewing, editing and answering project support requests. */
public class ProjectsTest extends ShopTesting {

    @Before
    public void noPickedPhotos() {
        Bimp.tempSelectBitmap.clear();
    }

    @Test
    public void listsMyProjectsAndReloadsOnPullDown() throws Exception {
        MainActivity main = projectsTab();
        View page = projectFragment(main).getView();
        // Without a login the tab shows a prompt. Logging in from it and handing the login result
        // back is what makes the tab load the list.
        assertTrue(texts(page).contains("您还未登录"));
        click(main, R.id.tv_login);
        LoginAct login = (LoginAct) follow(main);
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        waitUntil(login::isFinishing);
        resultOf(login, main);
        waitUntil(() -> texts(page).contains("体育馆显示屏改造"));
        List<String> shown = texts(page);
        // The first five texts are the title, the publish button, and the first row's name, status
        // and scope. The sixth begins with the creation date.
        assertEquals(Arrays.asList("项目列表", "发布", "体育馆显示屏改造", "待确认", "产品供应,施工工程"), shown.subList(0, 5));
        assertTrue(shown.get(5).startsWith("2025-11-01"));

        // dataStat 2 shows as 已确认 (confirmed) after the reload.
        server.store.find("projects", "id", "1").addProperty("dataStat", "2");
        ListView list = view(main, R.id.lv_pro_list);
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp. The 200-pixel drag from y 100 to y 300 is what the
        // list treats as a pull-down.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300, 0));
        waitUntil(() -> texts(page).contains("已确认"));
    }

    @Test
    public void showsAProjectAndItsPhotos() throws Exception {
        login("13800000002", "123456");
        MainActivity main = projectsTab();
        ListView list = view(main, R.id.lv_pro_list);
        waitUntil(() -> list.getChildCount() > 2);
        clickRow(list, "体育馆显示屏改造");
        ProOrderDetailsAct_copy details = (ProOrderDetailsAct_copy) follow(main);
        View root = details.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("体育馆显示屏改造"));
        List<String> shown = texts(root);
        assertTrue(shown.containsAll(Arrays.asList("项目详情", "产品供应,施工工程", "显示屏", "市级", "全款", "30工作日",
                "更换主屏为P4全彩屏", "李明", "张工", "2年", "杭州仓", "已电话沟通安装时间", "P4全彩", "80", "控制卡", "确定", "不同意")));
        // Product and quantity appear as separate texts, never joined into a single line.
        assertFalse(shown.contains("P4全彩屏80平方米"));
        GridView photos = view(details, R.id.gv_imgflow);
        waitUntil(() -> photos.getChildCount() == 2);

        // Tapping the second photo opens the gallery on page 2/2. Dragging right by 80 percent of
        // the width goes back to the first page.
        clickCell(photos, 1);
        ShowGalleryAct gallery = (ShowGalleryAct) follow(details);
        TextView page = view(gallery, R.id.tv_page);
        assertEquals("2/2", page.getText().toString());
        ViewPager pager = view(gallery, R.id.gallery01);
        // Gallery pages are tagged with their index. Waiting for page 1's image makes sure its
        // download has finished before the drag.
        waitUntil(() -> ((ImageView) pager.findViewWithTag("1")).getDrawable() != null);
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", page.getText().toString());
    }

    @Test
    public void galleryKeepsOnlyThePagesBesideTheShownOne() throws Exception {
        // Two more attachments on the first project give four photos in the grid.
        JsonArray attachments = server.store.find("projects", "id", "1").getAsJsonArray("attachments");
        attachments.add(ShopServer.HOST + ShopServer.IMG + "project1c.png");
        attachments.add(ShopServer.HOST + ShopServer.IMG + "project1d.png");
        login("13800000002", "123456");
        MainActivity main = projectsTab();
        ListView list = view(main, R.id.lv_pro_list);
        waitUntil(() -> list.getChildCount() > 2);
        clickRow(list, "体育馆显示屏改造");
        Activity details = follow(main);
        GridView photos = view(details, R.id.gv_imgflow);
        waitUntil(() -> photos.getChildCount() == 4);
        clickCell(photos, 0);
        ViewPager pager = view(follow(details), R.id.gallery01);
        // Jumps to the last page without smooth scrolling. The pager then holds only the current
        // page and its neighbour, which makes two children.
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i, false);
        }
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void submitsAProjectWithPhotos() throws Exception {
        login("13800000002", "123456");
        MainActivity main = projectsTab();
        View page = projectFragment(main).getView();
        waitUntil(() -> texts(page).contains("发布"));
        click(main, R.id.title_rtext);
        Intent toForm = shadowOf(main).getNextStartedActivity();
        ActivityController<NewProjectAct_copy> screen = Robolectric.buildActivity(NewProjectAct_copy.class, toForm).setup();
        NewProjectAct_copy form = screen.get();
        assertEquals("项目支持", ((TextView) view(form, R.id.title)).getText().toString());
        // An empty contact name blocks submission with the required-contact toast.
        type(form, R.id.et_name, "");
        click(form, R.id.title_rtext);
        waitForToast("项目联系人及电话为必填项");

        type(form, R.id.et_projectname, "园区路灯");
        type(form, R.id.et_project_grade, "县级");
        type(form, R.id.et_project_time, "15");
        type(form, R.id.et_project_demand, "路灯200盏");
        type(form, R.id.et_name, "李明");
        type(form, R.id.et_project_address, "嘉兴市南湖区");
        // Scope and type are stored as lists in which each entry ends with a comma. They hold the
        // preset 产品供应 and 显示屏 plus the two options ticked here.
        view(form, R.id.rb_financial_support).performClick();
        view(form, R.id.cb_lighting).performClick();

        GridView grid = view(form, R.id.noScrollgridview);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device with its storage
        clickCell(grid, 0);
        // The camera is started for a result with an output Uri. The test writes a picture into
        // that entry's file, as a camera app would, before returning RESULT_OK.
        popupButton(R.id.item_popupwindows_camera);
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(shot);
        // The form is paused, stopped and restarted around the result, as when a camera app covers
        // it, and resumed afterwards.
        screen.pause().stop().restart();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        screen.resume();

        clickCell(grid, 1);
        popupButton(R.id.item_popupwindows_Photo);
        // The new media store row gets the current time as DATE_ADDED, and cell 0 of the album is
        // expected to be this picture.
        ContentValues saved = new ContentValues();
        saved.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        picture(form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved));
        AlbumActivity album = (AlbumActivity) follow(form);
        GridView albumGrid = view(album, R.id.gv_album);
        settle();
        clickCell(albumGrid, 0);
        // 2/18 counts the camera shot plus this pick, out of the 18 the album allows.
        assertEquals("完成(2/18)", ((TextView) view(album, R.id.title_rtext)).getText().toString());
        click(album, R.id.title_rtext);
        assertTrue(album.isFinishing());
        screen.pause().stop().restart().resume();
        // Three cells: the two photos and the add cell.
        waitUntil(() -> grid.getChildCount() == 3);

        clickCell(grid, 1);
        GalleryActivity preview = (GalleryActivity) follow(form);
        assertEquals("2/2", ((TextView) view(preview, R.id.tv_page)).getText().toString());
        click(preview, R.id.gallery_back);

        click(form, R.id.title_rtext);
        waitForToast("提交成功！");
        // The form's result makes the tab reload and show the new project as 已提交 (submitted).
        resultOf(form, main);
        waitUntil(() -> texts(page).contains("园区路灯"));
        assertTrue(texts(page).contains("已提交"));
        JsonObject stored = server.store.find("projects", "projectName", "园区路灯");
        assertEquals("产品供应,其他支持,", stored.get("projectScope").getAsString());
        assertEquals("显示屏,照明,", stored.get("projectType").getAsString());
        assertEquals("全款", stored.get("projectPayWay").getAsString());
        // Both photos are uploaded as attachments.
        assertEquals(2, stored.getAsJsonArray("attachments").size());
    }

    @Test
    public void editsASubmittedProject() throws Exception {
        // A project with status 0 and one attachment, owned by user 2, is inserted so that it can
        // be edited. Its stored scope 施工工程 is checked against the form's checkboxes below.
        JsonObject project = new JsonParser().parse("{userId:'2', projectName:'仓库照明', projectScope:'施工工程,',"
                + " projectType:'照明,', projectAddress:'宁波市北仑区', projectGrade:'县级', projectPayWay:'其他',"
                + " projectTime:'10', userProjectDemand:'换LED灯', userName:'李明', userPhone:'13800000002', dataStat:'0',"
                + " createDate:1764000000000, attachments:['https://203.0.113.10:8080/Led/img/project3.png']}").getAsJsonObject();
        server.store.insert("projects", project);
        login("13800000002", "123456");
        MainActivity main = projectsTab();
        ListView list = view(main, R.id.lv_pro_list);
        waitUntil(() -> list.getChildCount() > 3);
        clickRow(list, "仓库照明");
        ProOrderDetailsAct_copy details = (ProOrderDetailsAct_copy) follow(main);
        View root = details.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("换LED灯"));
        // the photo is downloaded again, to be sent with the changed project
        waitUntil(() -> Bimp.tempSelectBitmap.size() == 1 && new File(Bimp.tempSelectBitmap.get(0).getImagePath()).isFile());
        assertEquals("编辑", ((TextView) view(details, R.id.title_rtext)).getText().toString());

        click(details, R.id.title_rtext);
        NewProjectAct_copy form = (NewProjectAct_copy) follow(details);
        assertEquals("项目编辑", ((TextView) view(form, R.id.title)).getText().toString());
        assertEquals("仓库照明", ((TextView) view(form, R.id.et_projectname)).getText().toString());
        // The form is filled from the stored project. A scope of 施工工程 leaves
        // rb_engineering_construction unchecked and checks rb_technical_support.
        assertFalse(((CheckBox) view(form, R.id.rb_engineering_construction)).isChecked());
        assertTrue(((CheckBox) view(form, R.id.rb_technical_support)).isChecked());
        assertTrue(((CheckBox) view(form, R.id.cb_lighting)).isChecked());
        assertEquals("其他", ((Spinner) view(form, R.id.sp_project_payway)).getSelectedItem());
        type(form, R.id.et_project_demand, "加装感应灯");
        click(form, R.id.title_rtext);
        waitForToast("提交成功！");
        resultOf(form, details);
        waitUntil(() -> texts(root).contains("加装感应灯"));
        // Only the demand was changed, so the scope, the payment way and the single attachment
        // stay as they were.
        assertEquals("施工工程,", project.get("projectScope").getAsString());
        assertEquals("其他", project.get("projectPayWay").getAsString());
        assertEquals(1, project.getAsJsonArray("attachments").size());
    }

    @Test
    public void editFormSendsThePhotosPickedForIt() throws Exception {
        JsonObject project = new JsonParser().parse("{userId:'2', projectName:'车间照明', projectScope:'产品供应,',"
                + " projectType:'照明,', projectAddress:'温州市鹿城区', projectGrade:'县级', projectPayWay:'全款',"
                + " projectTime:'7', userProjectDemand:'换LED灯', userName:'李明', userPhone:'13800000002', dataStat:'0',"
                + " createDate:1764000000000, attachments:[]}").getAsJsonObject();
        server.store.insert("projects", project);
        login("13800000002", "123456");
        // This test uses the other details and form screens, and passes them the project id from
        // the inserted entry and status 0 directly.
        Activity details = open(ProOrderDetailsAct.class, new Intent()
                .putExtra("id", project.get("id").getAsString()).putExtra("statue", "0"));
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("车间照明"));
        click(details, R.id.title_rtext);
        NewProjectAct form = (NewProjectAct) follow(details);
        click(form, R.id.iv_add_pictre);
        // The form starts a picker for a result. The reply lists file paths under SELECTED_PHOTOS,
        // here one 40x30 PNG in the cache directory.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        click(form, R.id.title_rtext);
        waitForToast("提交成功！");
        // The picked photo is sent, so the project goes from no attachments to one.
        assertEquals(1, project.getAsJsonArray("attachments").size());
    }

    @Test
    public void answersTheProposedSolution() throws Exception {
        login("13800000002", "123456");
        MainActivity main = projectsTab();
        View page = projectFragment(main).getView();
        ListView list = view(main, R.id.lv_pro_list);
        waitUntil(() -> list.getChildCount() > 2);
        clickRow(list, "体育馆显示屏改造");
        Activity details = follow(main);
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("张工"));
        // Confirming the solution stores dataStat 2.
        click(details, R.id.bt_sure);
        waitForToast("需求已确认");
        resultOf(details, main);
        waitUntil(() -> texts(page).contains("已确认"));
        assertEquals("2", server.store.find("projects", "id", "1").get("dataStat").getAsString());

        clickRow(list, "商场亮化工程");
        Activity other = follow(main);
        waitUntil(() -> texts(other.getWindow().getDecorView()).contains("王工"));
        click(other, R.id.bt_no_sure);
        // Rejecting opens a separate confirmation screen. Its last view with the text 确定 is taken
        // as the button, because the question text 确定不同意？ also contains 确定.
        AlertDialog dialog = (AlertDialog) follow(other);
        View question = dialog.getWindow().getDecorView();
        assertTrue(texts(question).contains("确定不同意？"));
        ArrayList<View> ok = new ArrayList<>();
        question.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(ok.get(ok.size() - 1) instanceof Button && ok.get(ok.size() - 1).performClick());
        // The dialog's result goes to the details screen, which finishes and passes its own result
        // to the tab; the project ends with dataStat 4.
        resultOf(dialog, other);
        waitUntil(other::isFinishing);
        resultOf(other, main);
        waitUntil(() -> texts(page).contains("确认不同意"));
        assertEquals("4", server.store.find("projects", "id", "2").get("dataStat").getAsString());
    }

    private static MainActivity projectsTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Index 2 is the 项目 tab; settle lets its fragment attach before the test reads it.
        main.navigate(2);
        settle();
        return main;
    }

    private static ProjectFragment projectFragment(MainActivity main) {
        // The fragment is found by type; if none is a ProjectFragment, the test fails with an
        // assertion error.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProjectFragment) {
                return (ProjectFragment) fragment;
            }
        }
        throw new AssertionError("no 项目 tab");
    }

    private static void clickCell(AdapterView<?> grid, int position) {
        // Child indices count from the first visible cell, so that offset is subtracted from the
        // adapter position.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
    }

    /** Clicks a button of the photo popup (拍照 / 从相册中选择). */
    private static void popupButton(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(id).performClick());
    }

    /** Writes a picture into the file that a media store entry names, as the camera does. */
    private static void picture(Uri entry) throws Exception {
        File file;
        // The DATA column gives the file path that the entry names, and the row has to exist.
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver()
                .query(entry, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            file = new File(row.getString(0));
        }
        // The parent folders may not exist yet in the test's storage.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Hands the result of a finished screen back to the one that started it, as Android does. */
    private static void resultOf(Activity finished, Activity caller) {
        // The screen must have called finish. Its own launching intent is passed as the request
        // intent.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Taps the row of a list whose texts include the given one. */
    private static void clickRow(AdapterView<?> list, String text) {
        // Only rows that are currently laid out are searched, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                // The adapter position is taken from the view itself, because child index and
                // position differ once the list has scrolled.
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
