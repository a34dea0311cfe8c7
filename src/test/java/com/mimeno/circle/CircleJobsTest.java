package com.mimeno.circle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleAddCommentSC;
import com.mimeno.app.circle.entity.CommentConfig;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.ui.friend.activity.FriendApplyMoreActivity;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;
import com.mimeno.circle.entity.msg.CircleMsgSC;
import com.mimeno.circle.ui.favort.presenter.DynamicDetailPresenter;
import com.mimeno.circle.ui.favort.presenter.DynamicTranspondPresenter;
import com.mimeno.circle.ui.favort.view.DynamicShareView;
import com.mimeno.circle.ui.favort.view.FavortDetailView;
import com.mimeno.circle.ui.home.activity.PersonalCircleActivity;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.circle.ui.msg.activity.CircleMsgListActivity;
import com.mimeno.circle.ui.publish.activity.PublishActivity;
import com.mimeno.circle.ui.publish.service.PublishCircleDynamicService;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImCalls;
import com.mimeno.im.ui.userinfo.activity.AddFriendVerificationActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;
import com.mimeno.stubs.backend.ImBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle beyond the feed, each through the code its screen calls, against the circle
 * stand-in with a signed-in user (the game user's certificate, which the common session
 * interceptor sends to the circle API): a text-only post from the publish page (its media menu
 * and the reminder of a very short text with their words), a video from the album posted with its
 * length and its cover served where the feed reads it, sharing
 * a piece of music through the forward page's presenter, a like
 * and a comment through the dynamic detail's presenter, with what it recommends, a forward
 * through the forward page's presenter, the personal circle through the
 * personal page's presenter, and the author's circle messages as the message list asks for them
 * and its page shows them, beside each the post it was on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CircleJobsTest {

    private CircleBackend circle;
    /** What a presenter told its view: method names, and the last argument objects. */
    private final List<String> told = new ArrayList<>();
    private final List<Object> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ImCalls.network(new BasicParamsInterceptor.Builder().setContext(RuntimeEnvironment.getApplication()).build());
        BackendServer server = BackendServer.get();
        ShareUrls.setCircleApiUrl(server.url() + "/circle_api");
        circle = server.api(CircleBackend.class);
    }

    @After
    public void signOut() {
        CpaOwnedSdk.clearAllInfo();
        StoreGameUserDatas.getInstance().saveGameUserInfo(new GameUserInfo());
    }

    @Test
    public void aTextOnlyPostFromThePublishPageAddsItToTheAuthorsDynamics() throws Exception {
        int before = circle.postCount("10001");
        PublishActivity page = openPublishPage();
        // The picture menu opens first, with its three words; back closes it, and the picked
        // game's row is not shown.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("拍摄", ((TextView) menu.findViewById(com.mimeno.app.market.R.id.mimeno_popu_media_menu_camara)).getText().toString());
        assertEquals("从相册选择", ((TextView) menu.findViewById(com.mimeno.app.market.R.id.mimeno_popu_media_menu_photo)).getText().toString());
        assertEquals("取消", ((TextView) menu.findViewById(com.mimeno.app.market.R.id.mimeno_popu_media_menu_clean)).getText().toString());
        menu.onBackPressed();
        assertFalse(page.findViewById(CircleResources.Id.ll_game).isShown());
        // A very short text is reminded of as low quality; the reminder's left button posts it.
        ((TextView) page.findViewById(CircleResources.Id.mimeno_game_circle_addnew_dynamics_thinking)).setText("凉快");
        page.findViewById(CircleResources.Id.tv_dynamic_publish).performClick();
        Dialog reminder = ShadowDialog.getLatestDialog();
        TextView go = reminder.findViewById(com.mimeno.app.market.R.id.mimeno_back_dialog_left_btn);
        assertEquals("继续发布", go.getText().toString());
        assertEquals("我再想想", ((TextView) reminder.findViewById(com.mimeno.app.market.R.id.mimeno_back_dialog_right_btn)).getText().toString());
        RedEnvelopeCalls.allowTap();
        go.performClick();
        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(PublishCircleDynamicService.class, publish).create().startCommand(0, 1);
        waitFor(() -> circle.postCount("10001") == before + 1);
    }

    @Test
    public void aVideoFromTheAlbumIsPostedWithItsLengthAndItsCoverIsServed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A video on the device, as the media store reads it: 65 seconds, a frame at one second.
        File video = new File(app.getCacheDir(), "sea.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        DataSource source = DataSource.toDataSource(app, Uri.fromFile(video));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addFrame(source, 1000000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PublishActivity page = openPublishPage();
        int before = circle.postCount("10001");
        ShadowDialog.getLatestDialog().findViewById(com.mimeno.app.market.R.id.mimeno_popu_media_menu_photo).performClick();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(video.getPath());
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", picked));
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) page.findViewById(CircleResources.Id.mimeno_game_circle_addnew_dynamics_thinking)).setText("海边的浪");
        RedEnvelopeCalls.allowTap();
        page.findViewById(CircleResources.Id.tv_dynamic_publish).performClick();
        Intent publish = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(PublishCircleDynamicService.class, publish).create().startCommand(0, 1);
        waitFor(() -> circle.postCount("10001") == before + 1);
        CircleTabItem post = call((PageCallback<PersonalCircleListSC> cb) -> CircleRequests.fetchPersonalCircles("10001", 1, 10, cb))
                .Data.pageObject.dataList.get(0);
        assertEquals("海边的浪", post.introduce);
        assertEquals(65, post.videoInfo.videoLength);
        try (InputStream in = new URL(BackendServer.get().url() + "/app/" + post.videoInfo.videoImgInfo.compressImage).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** Logs Lin in, as the login page does, and opens the publish page from its route. */
    private PublishActivity openPublishPage() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> login = new AtomicReference<>();
        CpaOwnedSdk.loginUser("13800000001", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.set(errorCode + " " + errorMessage);
            }
        });
        waitFor(() -> login.get() != null);
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openPublish(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PublishActivity.class, opened).setup().visible().get();
    }

    @Test
    public void aLikeAndACommentShowInTheDynamicsDetailAndTheAuthorsMessages() {
        int id = circle.publish("10002", "3", "湖边钓到一条大鱼");
        signIn("10002", "Zhou");
        int unread = call((PageCallback<CircleMsgCountSC> cb) -> CircleRequests.fetchMsgCount("2", cb)).Data.count;
        signIn("10001", "Lin");
        DynamicDetailPresenter presenter = new DynamicDetailPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(view(FavortDetailView.class));
        presenter.praise("10002", String.valueOf(id));
        waitFor(() -> told.contains("praiseSucceed"));
        CommentConfig config = new CommentConfig();
        config.id = id;
        config.fromUserId = "10002";
        presenter.addComment("真大，哪个湖？", 0, config);
        waitFor(() -> told.contains("addCommentResultDetail"));
        presenter.loadDynamicDetail(String.valueOf(id), "", 0, 1, 10, false, null);
        waitFor(() -> told.contains("showDynamicDetail"));
        DynamicDetailData detail = (DynamicDetailData) shown.get(shown.size() - 1);
        assertEquals(1, detail.praiseCount);
        assertTrue(detail.loginUserPraiseFlag);
        assertEquals(1, detail.commentCount);

        signIn("10002", "Zhou");
        CircleMsgCountSC count = call(cb -> CircleRequests.fetchMsgCount("2", cb));
        assertEquals(unread + 2, count.Data.count);
        CircleMsgSC messages = call(cb -> CircleRequests.fetchMsgList(0, 1, 10, cb));
        assertEquals("10001", messages.Data.page.dataList.get(0).fromUserId);
        assertEquals("真大，哪个湖？", messages.Data.page.dataList.get(0).commentContent);
        assertEquals("10001", messages.Data.page.dataList.get(1).fromUserId);

        // The author, logged in on the app, opens the message page: beside each message the post it was on.
        List<String> login = new ArrayList<>();
        CpaOwnedSdk.loginUser("13800000002", "123456", false, new MOwnedCallBack() {
            @Override
            public void onSuccess() {
                login.add("ok");
            }

            @Override
            public void onCancel(Throwable e, int errorCode, String errorMessage, boolean isMsgShow) {
                login.add(errorMessage);
            }
        });
        waitFor(() -> !login.isEmpty());
        assertEquals("ok", login.get(0));
        RouteRegister.registerAll();
        ARouter.init(RuntimeEnvironment.getApplication());
        PageRouter.openCircleMsgList(RuntimeEnvironment.getApplication(), 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(CircleMsgListActivity.class, started).setup().visible().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("湖边钓到一条大鱼"));
    }

    /**
     * A new author with two full pages of messages (twenty comments of Lin's on their post) draws
     * the message page up to its end: the twenty are listed once, the oldest last, and below them
     * the list says it has no more.
     */
    @Test
    public void theMessageListEndsAfterItsLastFullPage() throws Exception {
        RedEnvelopeCalls.register();
        String author = CpaOwnedSdk.getCpaUserId();
        int id = circle.publish(author, "3", "阳台上的小番茄红了");
        signIn("10001", "Lin");
        for (int i = 1; i <= 20; i++) {
            String words = "留言" + i;
            call((PageCallback<CircleAddCommentSC> cb) -> CircleRequests.addComment(0, String.valueOf(id), "", "", words, 1, author, 0, null, cb));
        }
        signIn(author, "番茄");
        RouteRegister.registerAll();
        ARouter.init(RuntimeEnvironment.getApplication());
        PageRouter.openCircleMsgList(RuntimeEnvironment.getApplication(), 0);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(CircleMsgListActivity.class, started).setup().visible().get();
        waitFor(() -> texts(page.getWindow().getDecorView()).contains("留言20"));
        RecyclerView list = ((RefreshRecyclerView) page.findViewById(CircleResources.Id.mimeno_refresh_recyclerview)).getRecyclerView();
        RedEnvelopeCalls.runUntil(() -> {
            CircleSpecialScreenTest.draw(list, 1f);
            return texts(list).contains("没有更多了") ? true : null;
        });
        List<String> shown = RedEnvelopeCalls.shownTexts(list, CircleResources.Id.mimeno_game_circle_message_item_content);
        assertEquals(Arrays.asList("留言2", "留言1"), shown.subList(shown.size() - 2, shown.size()));
        // The twenty rows and the row that ends the list.
        assertEquals(20 + 1, list.getAdapter().getItemCount());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.isShown() && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void aSharedPieceOfMusicBecomesAPostOfItsAuthor() {
        signIn("10004", "Wang");
        // As the share page sends it: objectType 8, the music kind 203, the media message, the words.
        DynamicTranspondPresenter presenter = new DynamicTranspondPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(view(DynamicShareView.class));
        presenter.publishTranspond(8, 203, "{\"title\":\"晴天小调\"}", "循环一整天", 0, null);
        waitFor(() -> told.contains("dynamicShareSuccess") || told.contains("dynamicShareFail"));
        assertTrue(told.contains("dynamicShareSuccess"));
        CircleTabItem post = call((PageCallback<PersonalCircleListSC> cb) -> CircleRequests.fetchPersonalCircles("10004", 1, 10, cb))
                .Data.pageObject.dataList.get(0);
        assertEquals(203, post.subObjectType);
        assertEquals("循环一整天", post.articleTitle);
    }

    @Test
    public void aForwardReachesTheAuthorAsAForwardMessage() {
        int id = circle.publish("10005", "3", "山顶的云海");
        signIn("10006", "阿杰");
        // As the forward page sends it (DynamicTranspondActivity.postTranspond), without a comment.
        DynamicTranspondPresenter presenter = new DynamicTranspondPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(view(DynamicShareView.class));
        presenter.sendTranspond(0, "10005", "10005", id, null, "", "", "一起去看", 11, 0, null);
        waitFor(() -> told.contains("dynamicTranspondSuccess"));
        signIn("10005", "老陈");
        CircleMsgSC messages = call(cb -> CircleRequests.fetchMsgList(0, 1, 10, cb));
        // The message list shows type 6 as a forward (its icon and the forward chain).
        assertEquals(6, messages.Data.page.dataList.get(0).messageType);
        assertEquals("10006", messages.Data.page.dataList.get(0).fromUserId);

        // The forwarder's page shows the forward's card with the post it carries.
        RouteRegister.registerAll();
        ARouter.init(RuntimeEnvironment.getApplication());
        PageRouter.openPersonalCircle(RuntimeEnvironment.getApplication(), "10006", "阿杰");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PersonalCircleActivity.class, opened).setup().visible().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), "山顶的云海"));
        assertFalse(texts(page.getWindow().getDecorView()).contains("该动态已删除！"));
    }

    @Test
    public void aDynamicsDetailRecommendsOtherArticlesOfItsChannel() {
        circle.publish("10002", "4", "今晚五排缺一");
        int id = circle.publish("10003", "4", "新赛季上分心得");
        DynamicDetailPresenter presenter = new DynamicDetailPresenter(RuntimeEnvironment.getApplication());
        presenter.attach(view(FavortDetailView.class));
        presenter.loadRecommendList(String.valueOf(id));
        waitFor(() -> told.contains("showRecommendList"));
        @SuppressWarnings("unchecked")
        List<CircleTabItem> list = (List<CircleTabItem>) shown.get(shown.size() - 1);
        // The row shows only the title, so a post without one is not recommended.
        assertEquals("副本通关记", list.get(0).articleTitle);
        for (CircleTabItem item : list) {
            assertTrue(item.id != id && item.articleTitle != null);
        }
    }

    @Test
    public void thePersonalCircleListsTheUsersOwnPostsNewestFirst() throws Exception {
        circle.publish("10002", "3", "新买的登山杖");
        int newest = circle.publish("10002", "3", "明天去爬梧桐山");
        circle.publish("10001", "3", "不是我的动态");
        // Chen, who is not Zhou's friend.
        signIn("10003", "Chen");
        RedEnvelopeCalls.login("13800000003");
        CircleHomePresenter presenter = new CircleHomePresenter(RuntimeEnvironment.getApplication());
        presenter.attach(view(PersonalCircleView.class));
        presenter.loadPersonalDynamics(1, "10002", 1, 10);
        waitFor(() -> told.contains("setPersonalCircleListData"));
        PersonalCircleListSC list = (PersonalCircleListSC) shown.get(shown.size() - 1);
        assertEquals("10002", list.Data.userInfo.userId);
        assertEquals(newest, list.Data.pageObject.dataList.get(0).id);
        for (CircleTabItem item : list.Data.pageObject.dataList) {
            assertEquals("10002", item.userInfo.userId);
        }

        // The personal page opens on that list.
        RouteRegister.registerAll();
        ARouter.init(RuntimeEnvironment.getApplication());
        PageRouter.openPersonalCircle(RuntimeEnvironment.getApplication(), "10002", "Zhou");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PersonalCircleActivity.class, opened).setup().visible().get();
        waitFor(() -> shows(page.getWindow().getDecorView(), "明天去爬梧桐山"));
        // Above them the name the chats give the user.
        TextView name = page.findViewById(CircleResources.Id.mimeno_circle_personal_user_name);
        assertEquals(BackendServer.get().api(ImBackend.class).user(10002).userName, name.getText().toString());
        // Another's page offers no 消息, and its 加好友 opens the request page, whose 发送 Zhou receives.
        assertFalse(page.findViewById(R.id.mimeno_circle_personal_message).isShown());
        TextView add = page.findViewById(R.id.mimeno_circle_personal_attention);
        assertEquals("加好友", add.getText().toString());
        RedEnvelopeCalls.allowTap();
        RedEnvelopeCalls.fingerTap(add);
        Intent request = shadowOf(page).getNextStartedActivity();
        Activity requestPage = Robolectric.buildActivity(AddFriendVerificationActivity.class, request).setup().visible().get();
        RedEnvelopeCalls.fingerTap(requestPage.findViewById(R.id.mimeno_common_title_right_txt));
        RedEnvelopeCalls.runUntil(() -> requestPage.isFinishing() ? requestPage : null);
        RedEnvelopeCalls.login("13800000002");
        Activity applies = Robolectric.buildActivity(FriendApplyMoreActivity.class).setup().get();
        RedEnvelopeCalls.runUntil(() -> RedEnvelopeCalls.shownTexts(applies.getWindow().getDecorView(),
                R.id.red_envelope_friend_apply_item_name).contains("Chen") ? applies : null);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Signs userId in: the certificate the app keeps for the game user, known to the stand-in. */
    private void signIn(String userId, String nickName) {
        GameUserInfo user = new GameUserInfo();
        user.userCertificate = "circle-test-" + userId;
        StoreGameUserDatas.getInstance().saveGameUserInfo(user);
        circle.signIn(user.userCertificate, userId, nickName);
    }

    /** A view that records what the presenter tells it. */
    private <V> V view(Class<V> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (args != null && args.length > 0) {
                shown.add(args[method.getName().equals("setPersonalCircleListData") ? 1 : 0]);
            }
            told.add(method.getName());
            return null;
        }));
    }

    private interface Request<T> {
        void send(PageCallback<T> callback);
    }

    private static <T> T call(Request<T> request) {
        final List<T> answer = new ArrayList<>();
        request.send(new PageCallback<T>() {
            @Override
            public void onSuccess(T data) {
                answer.add(data);
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                fail(errorCode + " " + errorMessage);
            }
        });
        waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
