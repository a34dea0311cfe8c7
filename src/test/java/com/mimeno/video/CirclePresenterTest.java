package com.mimeno.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.CommentConfig;
import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.im.ImCalls;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;
import com.mimeno.video.circle.presenter.CirclePresenter;
import com.mimeno.video.circle.presenter.LikePresenter;
import com.mimeno.video.detail.DynamicDetailView;
import com.mimeno.video.detail.LikeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The short-video player's presenter: a comment reaches the player as its reply (the player then
 * counts it), a video liked in the player is the one the liked tab lists, swiping from a
 * user's page goes through that user's videos, requests made offline report -1 with the network
 * message, and a comment without its config is dropped before anything is checked or sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CirclePresenterTest {

    private final List<String> told = new ArrayList<>();
    private final List<Object[]> args = new ArrayList<>();
    private CirclePresenter presenter;

    @Before
    public void setUp() throws Exception {
        // The session interceptor sends the signed-in user's certificate, as the application sets it up.
        ImCalls.network(new BasicParamsInterceptor.Builder().setContext(RuntimeEnvironment.getApplication()).build());
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        presenter = new CirclePresenter(RuntimeEnvironment.getApplication());
        presenter.attach((DynamicDetailView) Proxy.newProxyInstance(DynamicDetailView.class.getClassLoader(),
                new Class<?>[]{DynamicDetailView.class}, (proxy, method, a) -> {
                    told.add(method.getName());
                    args.add(a);
                    return null;
                }));
    }

    @After
    public void signOut() {
        StoreGameUserDatas.getInstance().saveGameUserInfo(new GameUserInfo());
    }

    @Test
    public void aCommentReachesThePlayerAsItsReply() throws InterruptedException {
        CircleBackend circle = BackendServer.get().api(CircleBackend.class);
        int id = circle.publish("10005", "3", "Kite over the beach");
        GameUserInfo user = new GameUserInfo();
        user.userCertificate = "video-comment-10006";
        StoreGameUserDatas.getInstance().saveGameUserInfo(user);
        circle.signIn(user.userCertificate, "10006", "Mira");

        presenter.addComment("What a wind", 4, config(id));
        for (int i = 0; i < 400 && told.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("onCommentReply"), told);
        assertEquals("What a wind", ((DynamicDetailCommentItem) args.get(0)[0]).commentContent);
        assertEquals(4, args.get(0)[1]);
    }

    @Test
    public void theLikedTabListsTheVideosTheViewerLiked() throws InterruptedException {
        signIn("10007");
        int liked = publishVideo("/video/lake.mp4");
        publishVideo("/video/pier.mp4");

        presenter.attentionUser("10007", String.valueOf(liked));
        CircleTabItemSC[] shown = new CircleTabItemSC[1];
        LikePresenter likes = new LikePresenter();
        likes.attach((LikeView) Proxy.newProxyInstance(LikeView.class.getClassLoader(), new Class<?>[]{LikeView.class},
                (proxy, method, a) -> {
                    if (method.getName().equals("showLikeVideos")) shown[0] = (CircleTabItemSC) a[1];
                    return null;
                }));
        waitFor("hideLoading");
        likes.loadLikeVideos(true, 1, 10, 0, 0);
        for (int i = 0; i < 400 && shown[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList(liked), ids(shown[0]));
    }

    @Test
    public void swipingFromAUsersPageGoesThroughThatUsersVideosNearestFirst() throws InterruptedException {
        signIn("10008");
        int first = publishVideo("/video/a.mp4");
        int second = publishVideo("/video/b.mp4");
        int third = publishVideo("/video/c.mp4");
        signIn("10009");
        publishVideo("/video/other.mp4");

        // As the player asks from a personal page (type 1): left for older, right for newer.
        presenter.doCircleAction("left", String.valueOf(third), "10008", "1", 1, 10);
        waitFor("showCircleTab");
        assertEquals(Arrays.asList(second, first), ids((CircleTabItemSC) args.get(told.indexOf("showCircleTab"))[0]));
        told.clear();
        args.clear();
        presenter.doCircleAction("right", String.valueOf(first), "10008", "1", 0, 10);
        waitFor("showCircleTab");
        assertEquals(Arrays.asList(second, third), ids((CircleTabItemSC) args.get(told.indexOf("showCircleTab"))[0]));
    }

    /** A follow the circle refuses (the viewer's own +关注 on their video) reaches the player as a failure to show. */
    @Test
    public void aRefusedFollowReachesThePlayerAsAFailure() throws InterruptedException {
        signIn("10010");
        presenter.followUser(1, "10010");
        waitFor("showFailure");
        assertEquals(Arrays.asList("showFailure"), told);
        assertEquals(CircleBackend.BAD_PARAMS, args.get(0)[0]);
        assertEquals("不能关注该用户", args.get(0)[1]);
    }

    /** Signs userId in with a certificate the circle stand-in knows. */
    private static void signIn(String userId) {
        GameUserInfo user = new GameUserInfo();
        user.userCertificate = "video-" + userId;
        StoreGameUserDatas.getInstance().saveGameUserInfo(user);
        BackendServer.get().api(CircleBackend.class).signIn(user.userCertificate, userId, "User " + userId);
    }

    /** Publishes a video as PublishCircleDynamicService does; the answer names the new dynamic. */
    private static int publishVideo(String url) {
        Map<String, String> video = new HashMap<>();
        video.put("video_url", url);
        return HttpClientCommon.addCircleDynamicWithSync(null, url, "", "100", 0, null, video).Data.contentid;
    }

    private void waitFor(String call) throws InterruptedException {
        for (int i = 0; i < 400 && !told.contains(call); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static List<Integer> ids(CircleTabItemSC list) {
        List<Integer> ids = new ArrayList<>();
        for (CircleTabItem item : list.Data.pageObject.dataList) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void offlineARequestReportsTheNetworkAndACommentWithoutConfigNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        presenter.addComment("Lost", 0, null);
        assertTrue(told.isEmpty());
        presenter.addComment("Lost", 0, config(1));
        assertEquals(Arrays.asList("showFailure"), told);
        assertEquals(-1, args.get(0)[0]);
        assertEquals("网络异常，请检查网络情况", args.get(0)[1]);
    }

    private static CommentConfig config(int id) {
        CommentConfig config = new CommentConfig();
        config.id = id;
        config.commentType = 1;
        config.fromUserId = "10005";
        config.circleContentServices = "";
        return config;
    }
}
