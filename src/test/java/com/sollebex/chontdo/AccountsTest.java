/*
 * Drives the account screens under Robolectric against the ShopServer, whose store each test reads
 * or edits directly to set up a case or to check what the app saved. Tests type into views, click,
 * and wait for toasts or started screens through helpers inherited from ShopTesting. When a screen
 * finishes, its result goes back to the screen that started it through receiveResult, as Android
 * would deliver it. getNextStartedActivity takes the latest started intent, while
 * peekNextStartedActivity leaves it in place. The auto-login cases rebuild MyApp over the
 * preferences an earlier login saved and then open the splash.
 */
package com.sollebex.chontdo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.sollebex.chontdo.act.my.LoginAct;
import com.sollebex.chontdo.act.my.QrCodeAct;
import com.sollebex.chontdo.act.my.RegisterAct;
import com.sollebex.chontdo.act.my.SetAct;
import com.sollebex.chontdo.act.my.UserInfoAct;
import com.sollebex.chontdo.act.my.myson.ChangePassAct;
import com.sollebex.chontdo.act.my.myson.ShareDialog;
import com.sollebex.chontdo.app.MyApp;
import com.sollebex.chontdo.photo.util.FileUtils;
import com.sollebex.chontdo.portal.LogoAct;
import com.sollebex.chontdo.utils.ab.AbMd5;
import com.sollebex.chontdo.utils.dia.ShowEnlargeImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import shopserver.ShopServer;

/** The account jobs: register, reset a password, log in, auto-login, log out, change password, update, avatar, identity, QR codes. */
public class AccountsTest extends ShopTesting {

    /**
     * Registration opened from the login screen stores the referrer's mobile as introducer and the
     * MD5 of the password. The finished register screen then hands the mobile and password back,
     * so the login form is filled in.
     */
    @Test
    public void registerWithReferrer() throws Exception {
        LoginAct login = open(LoginAct.class, new Intent());
        click(login, R.id.register_now);
        // peek leaves the started-for-result intent queued for follow below, and the intent is
        // kept here to deliver the register screen's result to LoginAct at the end.
        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterAct register = (RegisterAct) follow(login);
        assertEquals("注册", text(register, R.id.title));
        registerWithCode(server, register, "13900000009", "13800000001");
        waitForToast("注册成功，果断登录");
        assertTrue(register.isFinishing());
        assertEquals("13800000001", server.store.find("users", "mobile", "13900000009").get("introducer").getAsString());
        // The server keeps only the MD5 of the password, so the check compares hashes of abc123,
        // not the plain text.
        assertEquals(AbMd5.MD5("abc123"), server.store.find("users", "mobile", "13900000009").get("passwd").getAsString());

        // Delivering the register screen's result code and intent is what makes LoginAct fill its
        // fields with 13900000009 and abc123, checked next.
        shadowOf(login).receiveResult(asked, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("13900000009", text(login, R.id.et_phone));
        assertEquals("abc123", text(login, R.id.et_password));
    }

    @Test
    public void registerRefusesWrongCodeAndUnknownReferrer() throws Exception {
        RegisterAct register = open(RegisterAct.class, new Intent().putExtra("mode", "Register"));
        type(register, R.id.et_phone, "13900000009");
        click(register, R.id.bt_verification_code);
        waitForToast("请查看后填写验证码");
        // 000000 is typed instead of the code the server sent, and the referrer 13800000001 is an
        // existing account, so the first refusal comes from the code alone.
        type(register, R.id.et_verify, "000000");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_repassword, "abc123");
        type(register, R.id.et_referees, "13800000001");
        click(register, R.id.bt_regist);
        waitForToast("验证码错误");
        // With the real code, the only wrong field left is the referrer, which is replaced by a
        // number that has no account, so this refusal comes from the referrer check.
        type(register, R.id.et_verify, server.smsCode("13900000009"));
        type(register, R.id.et_referees, "13912345678");
        click(register, R.id.bt_regist);
        waitForToast("推荐人手机号码不存在。");
        // Neither attempt may create the user, and the screen stays open for another try.
        assertNull(server.store.find("users", "mobile", "13900000009"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        LoginAct login = open(LoginAct.class, new Intent());
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.forget_password);
        RegisterAct reset = (RegisterAct) follow(login);
        assertEquals("找回密码", text(reset, R.id.title));
        // No phone is typed on this screen. The code is requested for 13800000002, the number
        // entered on the login screen before forget_password was tapped.
        click(reset, R.id.bt_verification_code);
        waitForToast("请查看后填写验证码");
        type(reset, R.id.et_verify, server.smsCode("13800000002"));
        type(reset, R.id.et_password, "newpw1");
        type(reset, R.id.et_repassword, "newpw1");
        click(reset, R.id.bt_regist);
        waitForToast("密码修改成功 ，请登录");
        assertEquals(AbMd5.MD5("newpw1"), server.store.find("users", "mobile", "13800000002").get("passwd").getAsString());
        // Logging in with the new password shows that the app's login matches the hash the reset
        // stored.
        login("13800000002", "newpw1");
        assertTrue(MyApp.getInstance().IsLogin);
    }

    @Test
    public void logIn() throws Exception {
        LoginAct login = open(LoginAct.class, new Intent());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.bt_login);
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        // 300 is the result code LoginAct sets after a successful login; CartTest feeds the same
        // code back to MainActivity.
        assertEquals(300, shadowOf(login).getResultCode());

        MainActivity main = myTab();
        assertEquals("13800000001", text(main, R.id.user_phone));
        // getCreatedFromResId names the resource a drawable was loaded from, so this checks that
        // the avatar came from icon_land.
        assertEquals(R.mipmap.icon_land, shadowOf(((ImageView) view(main, R.id.iv_head)).getDrawable()).getCreatedFromResId());
        click(main, R.id.ll_set);
        assertEquals(SetAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInRefusesWrongPasswordAndEmptyPhone() throws Exception {
        LoginAct login = open(LoginAct.class, new Intent());
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "654321");
        click(login, R.id.bt_login);
        waitForToast("登录密码错误");
        // Only the phone is cleared and the wrong password stays, so the toast now comes from the
        // empty phone and carries the app's error_phone string.
        type(login, R.id.et_phone, "");
        click(login, R.id.bt_login);
        waitForToast(login.getString(R.string.error_phone));
        assertFalse(login.isFinishing());
        // Neither attempt logs in or closes the screen.
        assertFalse(MyApp.getInstance().IsLogin);
    }

    @Test
    public void autoLoginAtStart() throws Exception {
        // The login leaves the account in the preferences. restart rebuilds MyApp over them, so
        // the splash logs in on its own and stays logged in on the way home.
        login("13800000001", "123456");
        goesHome(restart());
        assertTrue(MyApp.getInstance().IsLogin);
    }

    @Test
    public void autoLoginWithChangedPasswordOpensLogin() throws Exception {
        login("13800000001", "123456");
        // Changing the hash on the server, without the app, makes the saved password wrong at the
        // next start.
        server.store.find("users", "mobile", "13800000001").addProperty("passwd", AbMd5.MD5("elsewhere1"));
        LogoAct logo = restart();
        waitForToast("登录密码错误");
        // The latest screen started is the login screen, over the home screen, so logging in or going back lands there.
        assertEquals(LoginAct.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes after starting both screens, and the app stays logged out with its
        // saved password emptied.
        assertTrue(logo.isFinishing());
        assertFalse(MyApp.getInstance().IsLogin);
        assertEquals("", MyApp.getInstance().preferences.getPasswd());
    }

    @Test
    public void autoLoginOfRemovedAccountGoesHomeLoggedOut() throws Exception {
        login("13800000001", "123456");
        // Renaming the mobile leaves no user with 13800000001, as if the account were gone. The
        // splash still goes home, but logged out.
        server.store.find("users", "mobile", "13800000001").addProperty("mobile", "13800000091");
        goesHome(restart());
        assertFalse(MyApp.getInstance().IsLogin);
    }

    @Test
    public void autoLoginWithoutServerGoesHome() throws Exception {
        login("13800000001", "123456");
        // With the server stopped the auto-login request fails, the splash shows 网络-异常, and it
        // still moves on to the home screen.
        server.stop();
        LogoAct logo = restart();
        waitForToast("网络-异常");
        goesHome(logo);
    }

    @Test
    public void logOut() throws Exception {
        login("13800000001", "123456");
        SetAct set = open(SetAct.class, new Intent());
        assertEquals("(13800000001)", text(set, R.id.tv_user));
        click(set, R.id.ll_exit);
        // The login screen is started when the logout completes, not during the click, so the test
        // waits for it.
        waitUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals(LoginAct.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyApp.getInstance().IsLogin);
        // Logging out clears the saved mobile, and the My tab shows its 立即登录 prompt again.
        assertNull(MyApp.getInstance().preferences.getMobile());
        assertTrue(texts(myTab().getWindow().getDecorView()).contains("立即登录"));
    }

    @Test
    public void changePassword() throws Exception {
        login("13800000001", "123456");
        SetAct set = open(SetAct.class, new Intent());
        click(set, R.id.ll_charge_pass);
        Activity change = follow(set);
        type(change, R.id.et_password, "123456");
        type(change, R.id.et_newpassword, "654321");
        type(change, R.id.et_renewpassword, "654321");
        click(change, R.id.bt_submit);
        waitForToast("密码更改成功");
        assertEquals(AbMd5.MD5("654321"), server.store.find("users", "mobile", "13800000001").get("passwd").getAsString());
        // Nothing is typed on the login screen this opens, so it must arrive filled with the
        // account and a password that works after the change.
        LoginAct login = (LoginAct) follow(change);
        click(login, R.id.bt_login);
        waitForToast("登录成功");
    }

    @Test
    public void changePasswordRefusesWrongCurrentPassword() throws Exception {
        login("13800000001", "123456");
        Activity change = open(ChangePassAct.class, new Intent());
        // 111111 is not the current password 123456, so the change is refused and the stored hash
        // stays the MD5 of 123456.
        type(change, R.id.et_password, "111111");
        type(change, R.id.et_newpassword, "654321");
        type(change, R.id.et_renewpassword, "654321");
        click(change, R.id.bt_submit);
        waitForToast("账号密码错误");
        assertEquals(AbMd5.MD5("123456"), server.store.find("users", "mobile", "13800000001").get("passwd").getAsString());
    }

    @Test
    public void checkForUpdates() throws Exception {
        login("13800000001", "123456");
        SetAct current = open(SetAct.class, new Intent());
        // The version check answers only after SetAct opens, so the label is waited for. With the
        // seeded versions row it reads 已是最新, and tapping ll_about_version only toasts.
        waitUntil(() -> "已是最新".equals(text(current, R.id.tv_current_version)));
        click(current, R.id.ll_about_version);
        waitForToast("当前已是最新");

        // Raising upNumber on the versions row with ftype 1 turns the check's answer into an offer
        // to update, as the rest of the test shows.
        server.store.find("versions", "ftype", "1").addProperty("upNumber", "2");
        open(MainActivity.class, new Intent());
        // Opening MainActivity runs the same check and shows the update prompt without being
        // asked. The wait is for a dialog that carries alert_message, the view holding the release
        // note.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alert_message) != null);
        assertEquals("发现新版本，是否更新 ? ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        SetAct set = open(SetAct.class, new Intent());
        // Once its check answers, SetAct marks the newer version by showing iv_update_red. Tapping
        // ll_about_version then shows the prompt with the note 修复已知问题 from the server.
        waitUntil(() -> view(set, R.id.iv_update_red).getVisibility() == View.VISIBLE);
        click(set, R.id.ll_about_version);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，是否更新 ? ", ((TextView) update.findViewById(R.id.title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.alert_message)).getText().toString());
        // Accepting starts the download. It is done when a ProgressDialog is the latest dialog and
        // is no longer showing.
        assertTrue(update.findViewById(R.id.btn_sure).performClick());
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        // The stand-in's file is no package signed like the app: it is deleted and the installer stays closed.
        assertEquals("stand-in APK".length(), ((ProgressDialog) ShadowDialog.getLatestDialog()).getMax());
        assertFalse(new File(FileUtils.SDPATH, "chontdo.apk").exists());
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    /**
     * Picking from the album starts ACTION_PICK. The picked content URI goes on to a crop intent,
     * and the cropped 300x300 bitmap, returned in the data extra, is uploaded and shown as the
     * avatar.
     */
    @Test
    public void changeAvatar() throws Exception {
        login("13800000001", "123456");
        MainActivity main = myTab();
        chooseAvatarSource(main, R.id.item_popupwindows_Photo);
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        waitForToast("上传成功！");
        assertTrue(((ImageView) view(main, R.id.iv_head)).getDrawable() instanceof BitmapDrawable);
        String avatar = server.store.find("users", "mobile", "13800000001").get("userimage").getAsString();
        assertFalse(avatar.isEmpty());
        // The preferences are cleared first, so the head picture read next can only come from this
        // new login, which must return the path the upload stored.
        MyApp.getInstance().preferences.clear();
        login("13800000001", "123456");
        assertEquals(avatar, MyApp.getInstance().preferences.getHeadpic());
    }

    @Test
    public void changeAvatarWithoutCropApp() throws Exception {
        login("13800000001", "123456");
        MainActivity main = myTab();
        chooseAvatarSource(main, R.id.item_popupwindows_Photo);
        Intent pick = shadowOf(main).getNextStartedActivity();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a phone without a crop app. It is switched on only
        // after the pick intent was taken, so only the crop start meets it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitForToast("未找到裁剪图片的程序");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cameraPhotoIsCroppedAfterTheAppWasKilled() throws Exception {
        login("13800000001", "123456");
        // The controller is kept so the same activity can be recreated. navigate(4) brings up the
        // tab holding the avatar.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        main.navigate(4);
        settle();
        chooseAvatarSource(main, R.id.item_popupwindows_camera);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // recreate destroys this MainActivity and builds a new one from its saved state, as when
        // the system kills the app while the camera is open.
        MainActivity again = controller.recreate().get();
        // The camera result has no data intent, because the picture went to the EXTRA_OUTPUT file.
        // The new instance can find that file only through what survived recreate, and the last
        // assert checks that the crop reads the same URI.
        shadowOf(again).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Intent crop = shadowOf(again).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
    }

    @Test
    public void verifyIdentity() throws Exception {
        // 13800000003 is the account both identity tests use. Its form opens for editing, with 保存
        // in the title bar.
        login("13800000003", "123456");
        MainActivity main = myTab();
        click(main, R.id.ll_user_info);
        UserInfoAct form = (UserInfoAct) follow(main);
        waitUntil(() -> view(form, R.id.ll_show_data).getVisibility() == View.VISIBLE);
        assertEquals("保存", text(form, R.id.title_rtext));
        assertTrue(view(form, R.id.title_rtext).isShown());
        type(form, R.id.et_user_name, "张华");
        type(form, R.id.et_identity, "110101199001011234");
        type(form, R.id.et_company_name, "华光照明");
        type(form, R.id.et_address, "北京市朝阳区");
        // One small real PNG serves for all four pictures, each picked from the album entry of the
        // dialog its row opens.
        File photo = File.createTempFile("card", ".png");
        ImageIO.write(new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The tax row is the third one filled, and the last lines of the test expect its file at
        // index 2 of the stored attachments.
        for (int row : new int[]{R.id.ll_identity, R.id.ll_identity_reverse_side, R.id.ll_tax, R.id.ll_business_license}) {
            click(form, row);
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_Photo).performClick());
            Intent album = shadowOf(form).getNextStartedActivity();
            shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        click(form, R.id.title_rtext);
        waitForToast("提交成功！");
        JsonObject user = server.store.find("users", "mobile", "13800000003");
        assertEquals("张华", user.get("userName").getAsString());
        assertEquals("华光照明", user.get("enterpriseName").getAsString());
        // One attachment is stored for each of the four picture rows.
        assertEquals(4, user.getAsJsonArray("attachments").size());

        UserInfoAct again = open(UserInfoAct.class, new Intent());
        // Reopened after the submit, the form loads the saved data and shows the icon_auditing
        // badge in iv_pass.
        waitUntil(() -> view(again, R.id.iv_pass).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_auditing, shadowOf(((ImageView) view(again, R.id.iv_pass)).getDrawable()).getCreatedFromResId());
        assertEquals("张华", text(again, R.id.et_user_name));
        assertEquals("110101199001011234", text(again, R.id.et_identity));
        // Tapping a row that already has a picture opens ShowEnlargeImage, with the stored file
        // path in the uri extra.
        click(again, R.id.ll_tax);
        Intent enlarge = shadowOf(again).getNextStartedActivity();
        assertEquals(ShowEnlargeImage.class.getName(), enlarge.getComponent().getClassName());
        assertEquals(user.getAsJsonArray("attachments").get(2).getAsJsonObject().get("filePath").getAsString(), enlarge.getStringExtra("uri"));
    }

    @Test
    public void identityWithoutNameIsRefused() throws Exception {
        login("13800000003", "123456");
        UserInfoAct form = open(UserInfoAct.class, new Intent());
        waitUntil(() -> view(form, R.id.ll_show_data).getVisibility() == View.VISIBLE);
        // Only the identity number is typed and the name stays empty, so saving shows the 请输入真实姓名
        // dialog and the stored cardCode stays empty.
        type(form, R.id.et_identity, "110101199001011234");
        click(form, R.id.title_rtext);
        settle();
        assertEquals("请输入真实姓名", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogtext)).getText().toString());
        assertEquals("", server.store.find("users", "mobile", "13800000003").get("cardCode").getAsString());
    }

    @Test
    public void identityWithoutAuditStatus() throws Exception {
        login("13800000003", "123456");
        // With no auditStatus in the user row, the form must still load: it neither finishes nor
        // shows the status badge.
        server.store.find("users", "mobile", "13800000003").remove("auditStatus");
        UserInfoAct form = open(UserInfoAct.class, new Intent());
        // The test waits for the latest dialog to close, and settle then runs whatever the load
        // posted, before the checks.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertFalse(form.isFinishing());
        assertFalse(view(form, R.id.iv_pass).isShown());
    }

    @Test
    public void qrCodesAndShare() throws Exception {
        login("13800000001", "123456");
        MainActivity main = myTab();
        click(main, R.id.ll_qrcode);
        QrCodeAct qr = (QrCodeAct) follow(main);
        // Each image is requested from the URL that came with the login.
        assertTrue(((SimpleDraweeView) view(qr, R.id.iv_qrcode)).getController().toString().contains("/Led/img/qr_android.png"));
        assertTrue(((SimpleDraweeView) view(qr, R.id.iv_qrcode1)).getController().toString().contains("/Led/img/qr_ios.png"));
        // title_riv saves a screenshot as ScreenImage/Screen_1.png under FileUtils.SDPATH and
        // opens ShareDialog. Its bt_share starts a chooser that wraps an ACTION_SEND intent.
        click(qr, R.id.title_riv);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        assertTrue(new File(FileUtils.SDPATH, "ScreenImage/Screen_1.png").exists());
        assertTrue(share.findViewById(R.id.bt_share).performClick());
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }


    /** Taps the My tab's avatar and, in the popup it opens, the given source of the new picture. */
    private static void chooseAvatarSource(MainActivity main, int source) {
        click(main, R.id.iv_head);
        // A PopupWindow is not a Dialog, so it is found through the application shadow's latest
        // popup rather than through ShadowDialog.
        PopupWindow photos = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(photos.getContentView().findViewById(source).performClick());
    }

    /**
     * The app starts again in a new process: the Application is created anew over the stored preferences,
     * and the launcher opens the splash.
     */
    private static LogoAct restart() {
        MyApp.getInstance().onCreate();
        // Clears the toasts shown so far, so any toast waited for after the restart must come from
        // the new start.
        ShadowToast.reset();
        return open(LogoAct.class, new Intent(Intent.ACTION_MAIN));
    }

    /** The splash moves on to the home screen. */
    private static void goesHome(LogoAct logo) throws Exception {
        // The splash starts the next screen later, not while it is created, so the test waits for
        // it.
        waitUntil(() -> shadowOf(logo).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
    }

    /** Fills RegisterAct for the mobile, with the code the server sent, password abc123 and the referrer, and submits. */
    static void registerWithCode(ShopServer server, RegisterAct register, String mobile, String referrer) throws Exception {
        type(register, R.id.et_phone, mobile);
        click(register, R.id.bt_verification_code);
        waitForToast("请查看后填写验证码");
        // The code is read after the toast, once the app's request has made the server issue a
        // code for this mobile.
        type(register, R.id.et_verify, server.smsCode(mobile));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_repassword, "abc123");
        type(register, R.id.et_referees, referrer);
        click(register, R.id.bt_regist);
    }
}
