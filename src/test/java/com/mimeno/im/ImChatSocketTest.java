package com.mimeno.im;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.activity.center.CenterSettingActivity;
import com.mimeno.app.market.activity.center.LoginActivity;
import com.mimeno.app.market.photo.ImagePagerActivity;
import com.mimeno.app.market.photo.bean.ImagePreviewBean;
import com.mimeno.app.market.photo.PhotoSelectActivity;
import com.mimeno.app.market.photo.SelectPicActivity;
import com.mimeno.app.market.start.QueryProvider;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.widget.LoadingDialog;
import com.mimeno.browser.MainActivity;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.ReceiverMsgFileBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.trueword.RoomItemBean;
import com.mimeno.im.service.CoreService;
import com.mimeno.im.service.PublishSmallVideoService;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.im.ui.chatpanel.activity.ChatPanelActivity;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.im.util.push.PushClient;
import com.mimeno.im.widget.ResendDialog;
import com.mimeno.im.widget.VoicePlayView;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.ImBackend;
import com.mimeno.stubs.backend.ImSocketServer;
import com.mimeno.stubs.backend.ObjectStoreBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import static com.mimeno.im.ImCalls.idleSending;
import static com.mimeno.im.ImCalls.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chatting over the IM socket: a text message that a newly registered user's app sends
 * reaches the other user's app, whose CoreService connection stores it in the chat with the sender and whose 消息 tab
 * counts it; one sent while the other was logged out reaches that app at its next login; a text, a voice note and a
 * picture sent from one user's chat panel, and a link, show on the other's; after a logout in settings the next user
 * on the login page has the app to himself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImChatSocketTest {

    @Test
    public void messageSentByOneUserReachesTheOther() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();

        // The new user's phone: a connection logged in with the token of the account just registered.
        RedEnvelopeCalls.register();
        String me = CpaOwnedSdk.getCpaUserId();
        PushClient newUser = new PushClient(app);
        newUser.connect();
        ImCalls.idleUntil(() -> socket.isOnline(Integer.parseInt(me)));
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the login started (the heartbeat) are not this phone's
        }

        // Zhou's app: after the login CoreService starts and its connection logs in.
        ImCalls.appLogin("13800000002");
        CoreServiceLauncher.startLoginAsync(app, true);
        Intent start = ImCalls.startedAction(app, "IM_LOGIN_ACTION");
        ServiceController<CoreService> zhou = Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1);
        ImCalls.idleUntil(() -> socket.isOnline(10002));
        // Zhou's main screen: its 消息 tab counts no unread message yet.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        ImCalls.idleUntil(() -> messagesBadge(main.get()) != null && messagesBadge(main.get()).getBadgeNumber() == 0);

        // The new user writes to Zhou as the chat panel sends a text; the connection carries it.
        sendText(app, newUser, "Ready at nine?");

        ImCalls.idleUntil(() -> received(me, "Ready at nine?") != null);
        assertEquals(me, received(me, "Ready at nine?").sendUserId);
        // The text shows as one unread on Zhou's 消息 tab.
        ImCalls.idleUntil(() -> messagesBadge(main.get()).isShown() && messagesBadge(main.get()).getBadgeNumber() == 1);
        main.destroy();
        zhou.destroy();
        newUser.disconnect();
        ImCalls.idleUntil(() -> !socket.isOnline(Integer.parseInt(me)) && !socket.isOnline(10002));
    }

    /**
     * A friend's text that reaches Zhou right after his login, before any page has bound his IM
     * session, titles his chat with the friend by the friend's name, not 陌生人.
     */
    @Test
    public void aFriendsTextBeforeTheSessionIsBoundIsTitledWithTheFriendsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImBackend im = BackendServer.get().api(ImBackend.class);
        RedEnvelopeCalls.register();
        String friend = CpaOwnedSdk.getCpaUserId();
        im.befriend(Integer.parseInt(friend), 10002);
        PushClient client = new PushClient(app);
        client.connect();
        ImCalls.idleUntil(() -> im.socket().isOnline(Integer.parseInt(friend)));

        ServiceController<CoreService> zhou = ImCalls.logInThroughCoreService("13800000002", 10002);
        sendText(app, client, "Just logged in?");

        String table = TableUtils.getSingleChatTableName(friend);
        ImCalls.idleUntil(() -> ChatDataManager.getInstance().getTableInfo(table) != null);
        assertEquals(im.user(Integer.parseInt(friend)).userName, ChatDataManager.getInstance().getTableInfo(table).title);
        zhou.destroy();
        client.disconnect();
    }

    @Test
    public void messageSentWhileAwayArrivesAtTheNextLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        PushClient lin = ImCalls.connectPushClient("13800000001", 10001);

        // Zhou is logged out; the server has Lin's message for him once it acknowledges it.
        ImCalls.idleUntil(() -> !socket.isOnline(10002));
        AtomicBoolean kept = new AtomicBoolean();
        ListenerRegistry.getInstance().register("away-test", (data, flag) -> {
            if (flag == PushClient.FLAG_SENT) {
                kept.set(true);
            }
        });
        sendText(app, lin, "Call me when you are back");
        ImCalls.idleUntil(kept::get);
        ListenerRegistry.getInstance().unregister("away-test", null);
        lin.disconnect();

        // Zhou's phone: logged out, with the CoreService his logout's exit left running, and the
        // main screen; Zhou logs in on the login page.
        CpaOwnedSdk.clearAllInfo();
        CoreServiceLauncher.startExit(app, null);
        ServiceController<CoreService> zhou = Robolectric.buildService(CoreService.class,
                ImCalls.startedAction(app, "IM_EXIT_ACTION")).create().startCommand(0, 1);
        Robolectric.buildActivity(MainTabActivity.class).setup();
        PageRouter.openLoginPage(app);
        Intent page;
        do {
            ImCalls.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            page = shadowOf(app).getNextStartedActivity();
        } while (page.getComponent() == null || !LoginActivity.class.getName().equals(page.getComponent().getClassName()));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, page).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        ImCalls.idleUntil(login::isFinishing);

        // The main screen hands the login to CoreService, which takes in what was kept meanwhile
        // (the home tab's own starts, such as its countdown's stop, name no component).
        ImCalls.idleUntil(() -> {
            Intent start = shadowOf(app).getNextStartedService();
            if (start != null && start.getComponent() != null && CoreService.class.getName().equals(start.getComponent().getClassName())) {
                zhou.withIntent(start).startCommand(0, 1);
            }
            return received("10001", "Call me when you are back") != null;
        });
        zhou.destroy();
    }

    /**
     * Lin, with the 组织 tab and her applies under 新的朋友 open, logs out in settings (退出登录): the
     * 组织 tab lists the rooms again, with no error toast. Wang logs in on the login page: his login
     * toasts no error, the 组织 tab lists his rooms (Night owls as one of them), the contacts page
     * keeps no apply of hers, and the IM stand-in has him online and her no longer.
     */
    @Test
    public void theNextUserOnTheLoginPageHasTheAppToHimself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        CommonPrefs.getInstance().put("main_tab_fifth_tab", "组织");
        CpaOwnedSdk.clearAllInfo();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        List<ServiceController<CoreService>> core = new ArrayList<>();
        try {
            logIn(app, core, "13800000001");
            tapTab(main, "组织");
            running(app, core, () -> main.findViewById(R.id.room_list_detail_recycleview) != null);
            RecyclerView rooms = ((RefreshRecyclerView) main.findViewById(R.id.room_list_detail_recycleview)).getRecyclerView();
            running(app, core, () -> !((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().isEmpty());
            tapTab(main, "消息");
            running(app, core, () -> main.findViewById(R.id.mimeno_message_home_content) != null);
            ((ViewPager) main.findViewById(R.id.mimeno_message_home_content)).setCurrentItem(1);
            running(app, core, () -> main.findViewById(R.id.mimeno_new_friend_apply) != null);
            RedEnvelopeCalls.allowTap();
            main.findViewById(R.id.mimeno_new_friend_apply).performClick();
            View applies = main.findViewById(R.id.mimeno_refresh_recyclerview);
            running(app, core, () -> RedEnvelopeCalls.shownTexts(applies, R.id.red_envelope_friend_apply_item_name).contains("Wang"));

            Robolectric.buildActivity(CenterSettingActivity.class).setup().get().findViewById(R.id.btn_exit_login).performClick();
            // The 组织 tab reloads its list at the logout, and its presenter drops a load asked for
            // while one is pending: Wang logs in once the rooms are back, as a user would.
            running(app, core, () -> !((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().isEmpty());
            assertFalse(ShadowToast.showedToast("jwtToken is Empty") || ShadowToast.showedToast("登录已过期"));
            logIn(app, core, "13800000004");
            running(app, core, () -> socket.isOnline(10004) && applies.isShown());
            running(app, core, () -> !socket.isOnline(10001));
            assertEquals(Collections.emptyList(), RedEnvelopeCalls.shownTexts(applies, R.id.red_envelope_friend_apply_item_name));
            tapTab(main, "组织");
            running(app, core, () -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().stream()
                    .anyMatch(room -> "Night owls".equals(((RoomItemBean) room).groupName) && ((RoomItemBean) room).selfGroup));
            assertFalse(ShadowToast.showedToast("session invalid") || ShadowToast.showedToast("登录已过期"));
        } finally {
            CommonPrefs.getInstance().put("main_tab_fifth_tab", "");
            if (!core.isEmpty()) {
                core.get(0).destroy();
            }
        }
    }

    /** A logged-in user whose IM session was never bound opens the 消息 tab offline: no loading dialog stays over it. */
    @Test
    public void theMessagesTabOpenedOfflineLeavesNoLoadingOnScreen() throws Exception {
        ImCalls.appNetwork();
        ImCalls.appLogin("13800000002");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        try {
            tapTab(main.get(), "消息");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof LoadingDialog && dialog.isShowing()));
        } finally {
            main.destroy();
            shadowOf(cm).setActiveNetworkInfo(online);
            CpaOwnedSdk.clearAllInfo();
        }
    }

    /** Opens the login page and logs in there with this phone's seeded password. */
    private static void logIn(Application app, List<ServiceController<CoreService>> core, String phone) throws Exception {
        PageRouter.openLoginPage(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, ImCalls.started(LoginActivity.class)).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        running(app, core, login::isFinishing);
    }

    /** The sender's app writes a text to Zhou (10002) as the chat panel sends one; its connection carries it. */
    private static void sendText(Application app, PushClient sender, String msg) {
        MessageModel text = new MessageModel();
        text.objId = "10002";
        text.type = 1;
        text.msgType = 1;
        text.msgContent = new ReceiverMsgContent();
        text.msgContent.msg = msg;
        ChatMessageUtil.sendMessages(app, true, false, Collections.singletonList(text));
        sender.handleAction(ImCalls.startedAction(app, "SEND_MESSAGE_ACTION").getExtras());
    }

    /** Taps the bottom bar's tab of this title. */
    private static void tapTab(MainTabActivity main, String title) {
        TabWidget bar = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
        for (int i = 0; i < bar.getTabCount(); i++) {
            View tab = bar.getChildTabViewAt(i).findViewById(R.id.mimeno_tvTab);
            if (title.contentEquals(((TextView) tab).getText())) {
                while (!tab.hasOnClickListeners()) {
                    tab = (View) tab.getParent();
                }
                tab.performClick();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Lets the app run until the condition holds, for at most about twenty seconds, starting
     * CoreService (one, as the system does) with what the app starts it with.
     */
    private static void running(Application app, List<ServiceController<CoreService>> core, BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
                if (start.getComponent() != null && CoreService.class.getName().equals(start.getComponent().getClassName())) {
                    if (core.isEmpty()) {
                        core.add(Robolectric.buildService(CoreService.class, start).create());
                    }
                    core.get(0).withIntent(start).startCommand(0, 1);
                }
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The badge beside the indicator of the main screen's 消息 tab, or null before it is bound. */
    private static QBadgeView messagesBadge(MainTabActivity main) {
        TabWidget bar = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
        for (int i = 0; i < bar.getTabCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildTabViewAt(i);
            if ("消息".contentEquals(((TextView) tab.findViewById(R.id.mimeno_tvTab)).getText())) {
                View badge = tab.getChildAt(tab.getChildCount() - 1);
                return badge instanceof QBadgeView ? (QBadgeView) badge : null;
            }
        }
        throw new AssertionError("no tab 消息");
    }

    /** The message with this text in Zhou's chat with this user, or null. */
    private static StoreChatBean received(String from, String text) {
        for (StoreChatBean bean : ChatDataManager.getInstance().getMessages(TableUtils.getSingleChatTableName(from), 1)) {
            if (text.equals(bean.msgContent.msg)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Lin, on her chat panel with Zhou, types a text, records a voice note on the voice bar,
     * picks a picture, and a link (26) is sent to him as the app sends one; each is sent (the files once uploaded) and shows in her chat list. Zhou,
     * logged in later, finds the four in his chat panel with Lin; the chat's cards answer his
     * taps: the link opens its address in the app's web page, the picture opens its preview, the voice plays
     * (on his phone's player) and is heard.
     */
    @Test
    public void textVoiceAndPictureFromTheChatPanelShowOnTheFriendsPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        Set<Object> acknowledged = ImCalls.acknowledgedMessages();
        Set<Object> arriving = ImCalls.arrivingMessages();
        PushClient lin = ImCalls.connectPushClient("13800000001", 10001);
        ActivityController<ChatPanelActivity> linScreen = ImCalls.openChat("10002", "Zhou");
        ChatPanelActivity linChat = linScreen.get();
        Set<Object> before = ImCalls.ids(shown(linChat, 0));

        // A text typed in the input bar.
        ((EditText) linChat.findViewById(R.id.mimeno_im_chat_toolbar_et_text)).setText("Hear this, then look");
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_tv_send).performClick();

        // A voice note held for over a second on the voice bar, which the voice box's text opens.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        recordingPhone();
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_cb_voice).performClick();
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_tv_voice).performClick();
        ImCalls.idleUntil(() -> linChat.findViewById(R.id.im_voice_record) != null);
        View record = linChat.findViewById(R.id.im_voice_record);
        touch(record, MotionEvent.ACTION_DOWN);
        Thread.sleep(1300);
        touch(record, MotionEvent.ACTION_UP);
        idleSending(lin::handleAction, () -> ImCalls.added(linChat, before, arriving).size() == 2
                && sent(ImCalls.added(linChat, before, arriving), acknowledged));

        // A picture picked with the photo picker from the add panel, back in typing.
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_cb_voice).performClick();
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_iv_add).performClick();
        ImCalls.idleUntil(() -> linChat.findViewById(R.id.mimeno_im_rv_function) != null);
        View pictureTool = ((RecyclerView) linChat.findViewById(R.id.mimeno_im_rv_function)).getChildAt(0);
        assertEquals("图片", ((TextView) pictureTool.findViewById(R.id.dev_iclap_tv_im_chat_bottom_add_item)).getText().toString());
        pictureTool.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(linChat).getNextStartedActivityForResult();
        assertEquals(PhotoSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        File picture = new File(app.getCacheDir(), "beach.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(linChat).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("data", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        idleSending(lin::handleAction, () -> ImCalls.added(linChat, before, arriving).size() == 3
                && sent(ImCalls.added(linChat, before, arriving), acknowledged));
        // A link (msgType 26, its address the message), sent and shown as the app sends one.
        MessageModel link = new MessageModel();
        link.objId = "10002";
        link.type = 1;
        link.msgType = 26;
        link.msgContent = new ReceiverMsgContent();
        link.msgContent.msg = "https://news.example/boats";
        ChatMessageUtil.sendMessages(app, false, true, Collections.singletonList(link));
        idleSending(lin::handleAction, () -> ImCalls.added(linChat, before, arriving).size() == 4
                && sent(ImCalls.added(linChat, before, arriving), acknowledged));
        Set<Object> hers = ImCalls.ids(ImCalls.added(linChat, before, arriving));
        assertEquals(Arrays.asList(200, 203, 202, 210), itemTypes(ImCalls.added(linChat, before, arriving)));
        linScreen.destroy();
        lin.disconnect();

        // Zhou logs in later; his chat panel with Lin takes in what the server kept for him.
        ServiceController<CoreService> zhou = ImCalls.logInThroughCoreService("13800000002", 10002);
        ActivityController<ChatPanelActivity> zhouScreen = ImCalls.openChat("10001", "Lin");
        ChatPanelActivity zhouChat = zhouScreen.get();
        ImCalls.bindAndFetchOffline();
        idleSending(extras -> zhou.withIntent(new Intent().putExtras(extras)).startCommand(0, 2),
                () -> ImCalls.ids(shown(zhouChat, 0)).containsAll(hers));
        List<StoreChatBean> received = shown(zhouChat, 0);
        received.removeIf(message -> !hers.contains(message.msgId));
        assertEquals("Hear this, then look", received.get(0).msgContent.msg);
        assertEquals(Arrays.asList(100, 103, 102, 110), itemTypes(received));
        // The picture he gets is the one she uploaded, at its size.
        ReceiverMsgFileBean got = received.get(2).msgContent.fileInfo;
        assertEquals(64, got.imageWidth);
        assertNotNull(BackendServer.get().api(ObjectStoreBackend.class).object(
                got.url.substring((BackendServer.get().url() + "/oss/").length())));

        // The chat's cards answer taps: a finger on the link opens its address in the app's web page,
        // the picture opens its preview, the voice plays and is heard.
        ImCalls.idleUntil(() -> ImCalls.inRow(zhouChat, received.get(3).msgId, R.id.im_chat_website_link_layout) != null);
        RedEnvelopeCalls.fingerTap(ImCalls.inRow(zhouChat, received.get(3).msgId, R.id.im_chat_website_link_layout));
        assertEquals("https://news.example/boats", ImCalls.started(MainActivity.class).getStringExtra("url"));
        RecyclerView list = zhouChat.findViewById(R.id.mimeno_im_chat_panel_list);
        list.scrollToPosition(shown(zhouChat, 0).indexOf(ImCalls.message(zhouChat, received.get(2).msgId)));
        ImCalls.idleUntil(() -> ImCalls.inRow(zhouChat, received.get(2).msgId, R.id.im_chat_picture) != null);
        ImCalls.inRow(zhouChat, received.get(2).msgId, R.id.im_chat_picture).performClick();
        Intent preview = ImCalls.started(ImagePagerActivity.class);
        // (Both phones share this test's disk, so her copy of the picture is found on his.)
        assertTrue(Arrays.asList(got.url, got.filePath).contains(((ImagePreviewBean) preview.getSerializableExtra(
                "com.mimeno.app.market.photo.ImagePagerActivity.PARAM")).imageList.get(0).imageUrl));
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, preview).setup().get();
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.pager)).getAdapter().getCount());
        // His phone's player plays the voice note, from the server or from her copy on the disk.
        ReceiverMsgFileBean voice = received.get(1).msgContent.fileInfo;
        for (String source : Arrays.asList(voice.url, voice.filePath)) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(String.valueOf(source)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // He scrolls up to the voice note, which shows unheard.
        list.scrollToPosition(shown(zhouChat, 0).indexOf(ImCalls.message(zhouChat, received.get(1).msgId)));
        ImCalls.idleUntil(() -> ImCalls.inRow(zhouChat, received.get(1).msgId, R.id.im_chat_record) != null);
        assertNotNull(ImCalls.inRow(zhouChat, received.get(1).msgId, R.id.im_chat_left_record_unread));
        VoicePlayView bubble = (VoicePlayView) ImCalls.inRow(zhouChat, received.get(1).msgId, R.id.im_chat_record);
        bubble.performClick();
        ImCalls.idleUntil(() -> bubble.isPlaying() && ImCalls.inRow(zhouChat, received.get(1).msgId, R.id.im_chat_left_record_unread) == null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(bubble.isPlaying());
        zhouScreen.destroy();
        zhou.destroy();
        ListenerRegistry.getInstance().unregister("acknowledged", null);
        ListenerRegistry.getInstance().unregister("arriving", null);
        ImCalls.idleUntil(() -> !socket.isOnline(10001) && !socket.isOnline(10002));
    }

    /** Lin's text in her open chat with Zhou loses its sending mark once the server acknowledges it. */
    @Test
    public void anAcknowledgedTextLosesItsSendingMark() throws Exception {
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        Set<Object> arriving = ImCalls.arrivingMessages();
        PushClient lin = ImCalls.connectPushClient("13800000001", 10001);
        ActivityController<ChatPanelActivity> screen = ImCalls.openChat("10002", "Zhou");
        ChatPanelActivity chat = screen.get();
        Set<Object> before = ImCalls.ids(shown(chat, 0));
        ((EditText) chat.findViewById(R.id.mimeno_im_chat_toolbar_et_text)).setText("On my way");
        chat.findViewById(R.id.mimeno_im_chat_toolbar_tv_send).performClick();
        idleSending(lin::handleAction, () -> {
            List<StoreChatBean> added = ImCalls.added(chat, before, arriving);
            View text = added.size() == 1 ? ImCalls.inRow(chat, added.get(0).msgId, R.id.im_chat_text) : null;
            return text != null && "On my way".contentEquals(((TextView) text).getText())
                    && !((View) text.getParent()).findViewById(R.id.im_chat_right_send_status).isShown();
        });
        screen.destroy();
        lin.disconnect();
        ListenerRegistry.getInstance().unregister("arriving", null);
        ImCalls.idleUntil(() -> !socket.isOnline(10001));
    }

    /**
     * Lin, in her chat with Zhou, taps 图片 and picks the video on her phone in the picker (its
     * folder 所有视频): her chat shows it with its cover while PublishSmallVideoService uploads and
     * publishes it, with its failed mark when the upload fails, whose resend starts the service
     * again; then the small video it sent, with no sending mark once acknowledged. Zhou's chat
     * with Lin shows the small-video card (msgType 39) with the cover she uploaded.
     */
    @Test
    public void aVideoPickedInTheChatReachesTheFriendAsASmallVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ImCalls.appNetwork();
        ImSocketServer socket = BackendServer.get().api(ImBackend.class).socket();
        // Her phone: a five-second video in its media store (no pictures), a frame at one and three seconds.
        File video = new File(app.getCacheDir(), "kite.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        DataSource source = DataSource.toDataSource(app, Uri.fromFile(video));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        for (long at : new long[] {1000000L, 3000000L}) {
            ShadowMediaMetadataRetriever.addFrame(source, at, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new QueryProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(projection);
                if (MediaStore.Video.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
                    rows.addRow(new Object[] {video.getPath(), video.length()});
                }
                return rows;
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Set<Object> acknowledged = ImCalls.acknowledgedMessages();
        PushClient lin = ImCalls.connectPushClient("13800000001", 10001);
        ActivityController<ChatPanelActivity> linScreen = ImCalls.openChat("10002", "Zhou");
        ChatPanelActivity linChat = linScreen.get();
        View screen = linChat.getWindow().getDecorView();

        // 图片 in the add panel opens the picker; its video folder lists the video, which she ticks and sends.
        linChat.findViewById(R.id.mimeno_im_chat_toolbar_iv_add).performClick();
        ImCalls.idleUntil(() -> ImCalls.tool(screen, "图片") != null);
        ImCalls.tool(screen, "图片").performClick();
        ShadowActivity.IntentForResult picker = shadowOf(linChat).getNextStartedActivityForResult();
        PhotoSelectActivity albums = Robolectric.buildActivity(PhotoSelectActivity.class, picker.intent).setup().visible().get();
        ImCalls.idleUntil(() -> ImCalls.last(albums.getWindow().getDecorView(), R.id.id_dir_item_name) != null);
        TextView folder = (TextView) ImCalls.last(albums.getWindow().getDecorView(), R.id.id_dir_item_name);
        assertEquals("所有视频", folder.getText().toString());
        ((View) folder.getParent()).performClick();
        ShadowActivity.IntentForResult grid = shadowOf(albums).getNextStartedActivityForResult();
        SelectPicActivity pictures = Robolectric.buildActivity(SelectPicActivity.class, grid.intent).setup().visible().get();
        View videos = pictures.findViewById(R.id.rv_camera_roll_list);
        ImCalls.idleUntil(() -> ImCalls.last(videos, R.id.cb_status) != null);
        ImCalls.last(videos, R.id.cb_status).performClick();
        RedEnvelopeCalls.allowTap();
        pictures.findViewById(R.id.mimeno_common_send).performClick();
        ImCalls.idleUntil(pictures::isFinishing);
        shadowOf(albums).receiveResult(grid.intent, Activity.RESULT_OK, shadowOf(pictures).getResultIntent());
        shadowOf(linChat).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(albums).getResultIntent());

        // Her chat shows the video with its cover at once, as its service is started with it.
        AtomicReference<Intent> publish = new AtomicReference<>();
        Consumer<Bundle> linPhone = extras -> {
            if (extras.containsKey("store_chat_bean")) {
                publish.set(new Intent(app, PublishSmallVideoService.class).putExtras(extras));
            } else {
                lin.handleAction(extras);
            }
        };
        idleSending(linPhone, () -> publish.get() != null);
        StoreChatBean sent = ImCalls.message(linChat, ((StoreChatBean) publish.get().getSerializableExtra("store_chat_bean")).msgId);
        assertEquals(222, sent.getItemType());
        assertNotNull(ImCalls.inRow(linChat, sent.msgId, R.id.im_chat_layout_video));
        // The video is gone from her phone as it would be uploaded: it stays with its failed mark,
        // which sends it again once the file is back.
        byte[] bytes = Files.readAllBytes(video.toPath());
        assertTrue(video.delete());
        Robolectric.buildIntentService(PublishSmallVideoService.class, publish.getAndSet(null)).create().startCommand(0, 1);
        ImCalls.idleUntil(() -> ImCalls.inRow(linChat, sent.msgId, R.id.dev_iclap_iv_failed) != null);
        Files.write(video.toPath(), bytes);
        ImCalls.idleUntil(() -> {
            View mark = ImCalls.inRow(linChat, sent.msgId, R.id.im_chat_right_send_status);
            if (mark != null) {
                mark.performClick();
            }
            return ShadowDialog.getLatestDialog() instanceof ResendDialog;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dev_iclap_ll_im_resend_dialog_submit).performClick();
        idleSending(linPhone, () -> publish.get() != null);
        Robolectric.buildIntentService(PublishSmallVideoService.class, publish.get()).create().startCommand(0, 1);
        idleSending(lin::handleAction, () -> ImCalls.message(linChat, sent.msgId) != null
                && ImCalls.message(linChat, sent.msgId).getItemType() == 220 && acknowledged.contains(sent.msgId));
        // The acknowledged card shows no sending mark.
        ImCalls.idleUntil(() -> ImCalls.inRow(linChat, sent.msgId, R.id.im_chat_layout_small_video) != null
                && !((View) ImCalls.inRow(linChat, sent.msgId, R.id.im_chat_layout_small_video).getParent()).findViewById(R.id.im_chat_right_send_status).isShown());
        linScreen.destroy();
        lin.disconnect();

        // Zhou logs in later; his chat with Lin shows the small-video card under the same id.
        ServiceController<CoreService> zhou = ImCalls.logInThroughCoreService("13800000002", 10002);
        ActivityController<ChatPanelActivity> zhouScreen = ImCalls.openChat("10001", "Lin");
        ChatPanelActivity zhouChat = zhouScreen.get();
        ImCalls.bindAndFetchOffline();
        idleSending(extras -> zhou.withIntent(new Intent().putExtras(extras)).startCommand(0, 2),
                () -> shown(zhouChat, 0).stream().anyMatch(m -> sent.msgId.equals(m.msgId)));
        StoreChatBean card = shown(zhouChat, 0).stream().filter(m -> sent.msgId.equals(m.msgId)).findFirst().get();
        assertEquals(120, card.getItemType());
        String cover = CGMediaMessageUtil.getVideoObject(card.msgContent.msg).mediaObject.videoCover;
        assertTrue(cover, cover.startsWith("http://media.example/") && cover.endsWith(".jpg"));
        assertNotNull(BackendServer.get().api(ObjectStoreBackend.class).object(cover.substring("http://media.example/".length())));
        zhouScreen.destroy();
        zhou.destroy();
        ListenerRegistry.getInstance().unregister("acknowledged", null);
        ImCalls.idleUntil(() -> !socket.isOnline(10001) && !socket.isOnline(10002));
    }

    /**
     * The phone's storage, its microphone (silence at 16 kHz, 16 bit, as fast as it is spoken) and
     * its AMR-NB encoder, which Robolectric's device lacks.
     */
    private static void recordingPhone() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                SystemClock.sleep(Math.max(1, sizeInBytes / 32));
                return sizeInBytes;
            }
        });
        MediaFormat amr = new MediaFormat();
        amr.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        amr.setInteger(MediaFormat.KEY_SAMPLE_RATE, 8000);
        amr.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        amr.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(amr).setIsEncoder(true).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("amrnb.encoder")
                .setIsEncoder(true).setCapabilities(capabilities).build());
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AMR_NB,
                new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
    }

    /** A finger put down on (or lifted from) the middle of the view. */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        MotionEvent event = MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static boolean sent(List<StoreChatBean> messages, Set<Object> acknowledged) {
        for (StoreChatBean message : messages) {
            if (!acknowledged.contains(message.msgId)) {
                return false;
            }
        }
        return true;
    }

    private static List<Integer> itemTypes(List<StoreChatBean> messages) {
        List<Integer> types = new ArrayList<>();
        for (StoreChatBean message : messages) {
            types.add(message.getItemType());
        }
        return types;
    }
}
