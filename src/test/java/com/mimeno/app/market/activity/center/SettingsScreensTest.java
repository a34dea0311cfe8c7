package com.mimeno.app.market.activity.center;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.AllowExamineRangeActivity;
import com.mimeno.app.market.activity.ContactBlacklistActivity;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.entity.MsgInfo;
import com.mimeno.app.market.myview.VerifiedDialog;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.CommonResources;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.AnonymityChatDialog;
import com.mimeno.im.ui.userinfo.activity.MoreFunctionActivity;
import com.mimeno.res.AppResources;
import com.mimeno.res.R;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CpaAccountBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import static com.mimeno.app.market.activity.center.AccountScreens.await;
import static com.mimeno.app.market.activity.center.AccountScreens.click;
import static com.mimeno.app.market.activity.center.AccountScreens.next;
import static com.mimeno.app.market.activity.center.AccountScreens.open;
import static com.mimeno.app.market.activity.center.AccountScreens.shows;
import static com.mimeno.app.market.activity.center.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For a logged-in user: the settings screen offers the real-name check, whose
 * dialog sends the name and ID number and shows the result; the nickname page (its route) saves a
 * new nickname; the profile's sex, a preset head (which the drawer then shows) and the user's own photo, the switches and the
 * message notices reach the server, and the message notices list the welcome with its day; a
 * user's page puts them on the blacklist, which lists them, and takes them off again. The drawer's
 * help and QR-code card (the user's code, which 保存 keeps), the about page's privacy policy and the
 * privacy section's viewing range show their pages; the privacy section's friend-circle permission
 * page closes from its title row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingsScreensTest {

    private static final String PHONE = "13800000002";

    @Test
    public void realNameIsVerifiedFromTheSettings() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        CenterSettingActivity settings = open(new Intent(app, CenterSettingActivity.class));
        TextView status = settings.findViewById(AppResources.Id.tv_setting_real_name);
        assertEquals("立即实名", status.getText().toString());

        // Scrolled until the entry shows whole, as a finger scrolls the settings.
        status.requestRectangleOnScreen(new Rect(0, 0, status.getWidth(), status.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        RedEnvelopeCalls.fingerTap(status);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VerifiedDialog);
        // The window is the 280dp its root asks for, the submit finger-sized with its word.
        View root = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        TextView submit = dialog.findViewById(ResourceIds.Id.tv_start_verified);
        await(() -> submit.getHeight() > 0);
        assertEquals(Math.round(280 * app.getResources().getDisplayMetrics().density), root.getWidth());
        assertEquals("立即验证", submit.getText().toString());
        assertEquals("真实姓名", ((TextView) dialog.findViewById(ResourceIds.Id.et_true_name)).getHint().toString());
        assertEquals("身份证号", ((TextView) dialog.findViewById(ResourceIds.Id.et_id_number)).getHint().toString());
        ((TextView) dialog.findViewById(ResourceIds.Id.et_true_name)).setText("Li Ming");
        ((TextView) dialog.findViewById(ResourceIds.Id.et_id_number)).setText("11010519491231002X");
        RedEnvelopeCalls.fingerTap(submit);
        View done = dialog.findViewById(ResourceIds.Id.tv_end_verified);
        await(done::isShown);
        assertFalse(submit.isShown());
        assertEquals("完成验证", ((TextView) done).getText().toString());
        // The user is verified: at the server, in the kept user info, and the settings say so.
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        assertEquals("Li Ming", CpaAccountBackend.get().userInfo(userId).get("userRealname"));
        assertEquals("11010519491231002X", CpaOwnedSdk.getPluginCPAUserInfo().userIdcard);
        assertEquals("已实名", status.getText().toString());
    }

    @Test
    public void nicknameIsSaved() throws Exception {
        BaseApplication app = AccountScreens.start();
        // A new user of its own: other tests read the seeded users' names.
        String userId = CpaAccountBackend.get().userIdOfJwt(RedEnvelopeCalls.register());
        PageRouter.openAlterNickName(app);
        AlterNickNameActivity nickname = open(shadowOf(app).getNextStartedActivity());
        type(nickname, com.mimeno.resource.AppResources.Id.et_nickname, "Wanderer");
        click(nickname, CommonResources.Res.Id.btn_title_submit);
        await(nickname::isFinishing);
        assertEquals("Wanderer", CpaAccountBackend.get().userInfo(userId).get("nickname"));
    }

    @Test
    public void sexAndPresetHeadAreSavedFromTheProfile() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        profileRow(app, 3).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(AppResources.Id.tv_sex_man_woman).performClick());
        await(() -> "F".equals(CpaAccountBackend.get().userInfo(userId).get("sex")));
        assertEquals("F", CpaAccountBackend.get().userInfo(userId).get("sex"));

        View headRow = profileRow(app, 0);
        headRow.performClick();
        SelectPictureActivity picture = open(next((Activity) headRow.getContext()));
        click(picture, AppResources.Id.rl_select_system);
        GridView heads = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(AppResources.Id.gridview_photo);
        await(() -> heads.getAdapter() != null);
        shadowOf(heads).performItemClick(1);
        click(picture, CommonResources.Res.Id.btn_title_submit);
        await(picture::isFinishing);
        assertEquals(BackendServer.get().url() + "/app/head/default_2.png", CpaAccountBackend.get().userInfo(userId).get("headPath"));
        // The drawer shows it (the picture, not the default head).
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.mimeno_game_main_drawer_layout);
        await(drawer::isLaidOut);
        drawer.openDrawer(Gravity.START, false);
        ImageView drawerHead = main.findViewById(R.id.mimeno_game_my_iv_head);
        BooleanSupplier loaded = () -> drawerHead.getDrawable() instanceof GlideDrawable || drawerHead.getDrawable() instanceof TransitionDrawable;
        await(loaded);
        assertTrue(String.valueOf(drawerHead.getDrawable()), loaded.getAsBoolean());

        // The user's own photo, picked from the gallery, is uploaded; its head is the address the CDN serves it at.
        headRow = profileRow(app, 0);
        headRow.performClick();
        SelectPictureActivity own = open(next((Activity) headRow.getContext()));
        click(own, AppResources.Id.rl_select);
        File photo = File.createTempFile("own", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(own).receiveResult(shadowOf(own).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(own, CommonResources.Res.Id.btn_title_submit);
        await(own::isFinishing);
        String head = (String) CpaAccountBackend.get().userInfo(userId).get("headPath");
        assertTrue(head, head.startsWith(BackendServer.get().url() + "/app/upload/"));
        try (InputStream in = new URL(head).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** The row of the settings' profile section, laid out and ready for a tap. */
    private static View profileRow(BaseApplication app, int position) throws Exception {
        CenterSettingActivity settings = open(new Intent(app, CenterSettingActivity.class));
        click(settings, AppResources.Id.edit_layout);
        CenterSettingCommonActivity profile = open(next(settings));
        RecyclerView rows = profile.findViewById(AppResources.Id.rv_info);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5);
        layOut(rows);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 8000);
    }

    @Test
    public void switchesAndNoticesAreKeptByTheServer() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        String userId = CpaAccountBackend.get().findByAccount(PHONE);
        CommonPrefs prefs = CommonPrefs.getInstance();
        prefs.put("pf_float_ball_control", 1);
        CenterSettingActivity settings = open(new Intent(app, CenterSettingActivity.class));
        assertTrue(shows(settings, "其他设置"));
        click(settings, AppResources.Id.other_setting);
        CenterSettingCommonActivity other = open(next(settings));
        // The page shows its own section only: the float ball, not the message alerts.
        assertTrue(other.findViewById(AppResources.Id.btn_ball).isShown());
        assertFalse(other.findViewById(AppResources.Id.rece_message).isShown());
        click(other, AppResources.Id.btn_ball);
        await(() -> Boolean.FALSE.equals(CpaAccountBackend.get().setting(userId, "kqxfq")));
        // Switched on again on this phone only: the settings page takes the server's state back.
        prefs.put("pf_float_ball_control", 1);
        open(new Intent(app, CenterSettingActivity.class));
        await(() -> (int) prefs.getOrDefault("pf_float_ball_control", 1) == 0);
        assertEquals(0, (int) prefs.getOrDefault("pf_float_ball_control", 1));

        prefs.put("msg_notifi", 0);
        click(settings, AppResources.Id.new_message);
        CenterSettingCommonActivity notices = open(next(settings));
        await(() -> (int) prefs.getOrDefault("msg_notifi", 0) == 1);
        click(notices, AppResources.Id.rece_message);
        await(() -> (int) prefs.getOrDefault("msg_notifi", 0) == 2);
        assertEquals(2, (int) prefs.getOrDefault("msg_notifi", 0));
    }

    @Test
    public void messageNoticesListTheWelcomeWithItsDay() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        MsgNoticeActivity notices = open(new Intent(app, MsgNoticeActivity.class));
        RecyclerView rows = ((RefreshRecyclerView) notices.findViewById(AppResources.Id.mimeno_refresh_recyclerview)).getRecyclerView();
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        layOut(rows);
        assertTrue(shows(notices, "\u6b22\u8fce\u6765\u5230\u5e73\u53f0"));
        // The day the welcome was sent: a seeded account's comes when the stand-in starts, maybe the day before.
        Calendar sent = Calendar.getInstance();
        sent.setTimeInMillis(Long.parseLong(((MsgInfo) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getItem(0)).createTime));
        assertTrue(shows(notices, (sent.get(Calendar.MONTH) + 1) + "\u6708" + sent.get(Calendar.DAY_OF_MONTH) + "\u65e5"));
    }

    @Test
    public void blacklistListsWhomTheUserBlocked() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        // A user's page → more → add to blacklist, confirmed in its dialog.
        PageRouter.openUserInfoById(app, "10003");
        Activity userPage = open(shadowOf(app).getNextStartedActivity());
        click(userPage, CommonResources.Res.Id.iv_common_title_other);
        MoreFunctionActivity more = open(next(userPage));
        await(() -> {
            more.findViewById(ImResource.ImId.add_blacklist_bt).performClick();
            return ShadowDialog.getLatestDialog() instanceof AnonymityChatDialog;
        });
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(confirm.findViewById(com.mimeno.app.market.R.id.mimeno_im_btnYes).performClick());
        ContactBlacklistActivity blacklist = openBlacklist(app, 1);
        assertTrue(shows(blacklist, "Chen"));
        // Tapped again, the same button takes them off the list.
        click(more, ImResource.ImId.add_blacklist_bt);
        openBlacklist(app, 0);
    }

    @Test
    public void helpPrivacyPolicyAndViewingRangeShowTheirPages() throws Exception {
        BaseApplication app = AccountScreens.start();
        AccountScreens.login(PHONE);
        // The drawer's help loads the help centre's page (the drawer opened as the circle's head
        // opens it, without the slide).
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.mimeno_game_main_drawer_layout);
        await(drawer::isLaidOut);
        drawer.openDrawer(Gravity.START, false);
        RedEnvelopeCalls.allowTap();
        click(main, R.id.mimeno_game_my_tv_help);
        Activity help = open(next(main));
        assertTrue(RedEnvelopeCalls.shownPage(help.getWindow().getDecorView()).contains("帮助中心"));
        // Its QR icon, tapped with a finger, opens the user's QR-code card, which shows the user's code
        // at a size a phone can scan; 保存 keeps it in the album.
        RedEnvelopeCalls.allowTap();
        View qrIcon = main.findViewById(R.id.qr_icon);
        // The drawer is scrolled until the icon shows whole, as a user's finger scrolls it.
        qrIcon.requestRectangleOnScreen(new Rect(0, 0, qrIcon.getWidth(), qrIcon.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        RedEnvelopeCalls.fingerTap(qrIcon);
        Activity card = open(next(main));
        assertTrue(shows(card, "二维码名片"));
        ImageView code = card.findViewById(ImResource.ImId.personal_details_qr_code_iv);
        BooleanSupplier drawn = () -> code.getDrawable() instanceof GlideDrawable || code.getDrawable() instanceof TransitionDrawable;
        await(drawn);
        assertTrue(String.valueOf(code.getDrawable()), drawn.getAsBoolean());
        float dp = app.getResources().getDisplayMetrics().density;
        assertTrue(code.isShown() && code.getWidth() >= 150 * dp && code.getHeight() >= 150 * dp);
        assertTrue(card.findViewById(CommonResources.Res.Id.btn_title_submit).isShown());
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        BooleanSupplier saved = () -> album.listFiles() != null && Arrays.stream(album.listFiles()).anyMatch(f -> f.length() > 0);
        for (int i = 0; i < 20 && !saved.getAsBoolean(); i++) {
            // A tap before the picture for saving came writes an empty file: the user taps again.
            int toasts = ShadowToast.shownToastCount();
            click(card, CommonResources.Res.Id.btn_title_submit);
            await(() -> ShadowToast.shownToastCount() > toasts);
        }
        assertTrue(saved.getAsBoolean());

        // Settings → about → privacy policy opens its page.
        CenterSettingActivity settings = open(new Intent(app, CenterSettingActivity.class));
        click(settings, R.id.rl_about);
        AboutActivity about = open(next(settings));
        assertTrue(shows(about, "星阅"));
        click(about, R.id.mimeno_about_tv_privacy_policy);
        DuteAboutActivity policy = open(next(about));
        assertTrue(shows(policy, "隐私策略"));
        assertTrue(RedEnvelopeCalls.shownPage(policy.getWindow().getDecorView()).contains("隐私策略"));

        // The privacy section's viewing range offers its three ranges; the one picked shows there.
        click(settings, R.id.private_layout);
        CenterSettingCommonActivity privacy = open(next(settings));
        click(privacy, R.id.look_over_time_tv);
        Intent pick = next(privacy);
        AllowExamineRangeActivity range = open(pick);
        assertTrue(shows(range, "最近三天") && shows(range, "全部"));
        click(range, R.id.half_a_year_tv);
        click(range, R.id.mimeno_common_title_right_txt);
        shadowOf(privacy).receiveResult(pick, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        assertTrue(shows(privacy, "最近半年"));
        // Its 不让他（她）看我的朋友圈 page: the title row's close control is finger-sized and closes the page.
        click(privacy, R.id.no_allow_he_look_friends_circle_tv);
        Activity hide = open(next(privacy));
        View close = hide.findViewById(R.id.close_iv);
        assertTrue(close.getWidth() >= 40 * app.getResources().getDisplayMetrics().density && close.getHeight() >= 40 * app.getResources().getDisplayMetrics().density
                && AccountScreens.top(close) + close.getHeight() <= close.getRootView().getHeight());
        assertTrue(close.performClick() && hide.isFinishing());
    }

    /** The settings' blacklist page, once it lists this many users. */
    private static ContactBlacklistActivity openBlacklist(BaseApplication app, int count) throws Exception {
        CenterSettingActivity settings = open(new Intent(app, CenterSettingActivity.class));
        click(settings, AppResources.Id.Contact_blacklist_rl);
        ContactBlacklistActivity blacklist = open(next(settings));
        RecyclerView rows = blacklist.findViewById(R.id.blacklist_rv);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        assertEquals(count, rows.getAdapter().getItemCount());
        layOut(rows);
        return blacklist;
    }
}
