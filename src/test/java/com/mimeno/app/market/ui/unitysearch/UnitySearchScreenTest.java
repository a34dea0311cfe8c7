package com.mimeno.app.market.ui.unitysearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.alibaba.fastjson.JSON;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.music.MusicLyricListActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.favort.activity.DynamicDetailActivity;
import com.mimeno.circle.ui.home.activity.CircleRouteActivity;
import com.mimeno.circle.ui.home.activity.CircleVideoPlayerActivity;
import com.mimeno.circle.ui.publish.activity.PublishActivity;
import com.mimeno.circle.ui.publish.service.PublishCircleDynamicService;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.view.SearchView;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.config.ApiConfig;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.MediaCalls;
import com.mimeno.movie.activity.MovieDetailActivity;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CircleBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unity search opened from its route takes its tabs from the circle stand-in's search
 * channels; a word typed and searched lists the posts that hold it. Opened from the publish page
 * to add a service, it offers the circle's kinds of service and the web tab, and a series found on
 * the movie tab is added to the post as its service under the name given; published, the post's
 * row in the search shows that tag, which opens the series. A published short video
 * and a song, found under their kinds of service, are added to a post as its services; published, the
 * short video's tag opens that video in the player, where the back key's 退出 closes it. A chat whose texts hold the word,
 * tapped on the 聊天记录 tab, opens its records page, which lists those texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class UnitySearchScreenTest {

    @Test
    public void aTypedWordListsThePostsThatHoldIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        MediaCalls.initNetwork();
        BackendServer server = BackendServer.get();
        ShareUrls.setCircleApiUrl(server.url() + "/circle_api");
        server.api(CircleBackend.class).publish("10002", "3", "湖边的落日很好看");
        // Lin shares a link to the circle (as the forward page does), a post of objectType 9 that holds the word too.
        ApiError[] shared = new ApiError[1];
        HttpClientCommon.addCircleUrlDynamic("海边观景台", null, "看落日的好去处", "http://media.example/sunset", 0, 0, null, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                shared[0] = result;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                throw new AssertionError(errorCode + " " + errorMessage);
            }
        });
        RedEnvelopeCalls.waitFor(() -> shared[0] != null);
        StoreGameUserDatas.getInstance().saveGameUserInfo(new GameUserInfo());
        RouteRegister.registerAll();
        ARouter.init(app);

        UnitySearchActivity page = search(app, "落日");
        List<String> shown = texts(page);
        assertTrue(shown.toString(), shown.contains("综合") && shown.contains("动态"));
        assertTrue(shown.toString(), shown.toString().contains("湖边的落日很好看"));
        // The link's row shows its text and, as in the circle feed, its body.
        View body = find(page.getWindow().getDecorView(), "看落日的好去处", CircleResources.Id.mimeno_circle_tab_live_img);
        assertTrue(shown.toString(), body != null && body.isShown());
    }

    @Test
    public void aSeriesFoundOnItsTabIsAddedAsAServiceOfAPostWhoseRowOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        // The 综合 tab lists the songs that hold the word too, beside the posts.
        BackendServer.get().api(CircleBackend.class).publish("10002", "3", "晴天去湖边");
        assertTrue(texts(search(app, "晴天")).contains("晴天小调"));
        // The publish page's add-service tag opens the search for a service.
        PageRouter.openPublish(app);
        ActivityController<PublishActivity> publishing = Robolectric.buildActivity(PublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        PublishActivity post = publishing.get();
        ShadowDialog.getLatestDialog().onBackPressed();
        ViewGroup services = post.findViewById(CircleResources.Id.mimeno_circle_publish_tfl_service);
        RedEnvelopeCalls.allowTap();
        services.getChildAt(0).performClick();
        Intent searching = shadowOf(post).getNextStartedActivity();
        publishing.pause().stop();
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, searching).setup().get();
        run(2);
        // It offers the kinds of service the circle names.
        assertTrue(texts(page).toString(), texts(page).contains("音乐"));
        // A name typed for the new service (none is saved yet) turns its confirm on.
        EditText newName = page.findViewById(MarketResources.Id.ed_service_name);
        TextView newConfirm = page.findViewById(MarketResources.Id.tv_confirm);
        assertTrue(newName.isShown() && !newConfirm.isEnabled());
        newName.setText("湖边听歌");
        assertTrue(newConfirm.isEnabled());
        newName.setText("");

        EditText input = ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt();
        input.setText("Harbour");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(2);
        TabLayout tabs = page.findViewById(MarketResources.Id.v_tab);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertTrue(titles.toString(), titles.contains("网页"));
        tabs.getTabAt(titles.indexOf("影视")).select();
        run(2);
        View select = find(page.getWindow().getDecorView(), "Harbour Family", MarketResources.Id.view_service_select);
        RedEnvelopeCalls.allowTap();
        select.performClick();
        Intent managing = shadowOf(page).getNextStartedActivity();
        Activity manager = Robolectric.buildActivity(UnitySearchServiceManagerActivty.class, managing).setup().get();
        run(1);
        ((EditText) manager.findViewById(MarketResources.Id.ed_service_name)).setText("周末追剧");
        RedEnvelopeCalls.allowTap();
        manager.findViewById(MarketResources.Id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), manager.isFinishing());

        // The series comes back to the publish page as its service, under the name given.
        shadowOf(page).receiveResult(managing, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        shadowOf(post).receiveResult(searching, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(texts(post).toString(), texts(post).contains("周末追剧"));

        // Published, the post's row shows the service's tag, and a tap on it opens the series.
        ((TextView) post.findViewById(CircleResources.Id.mimeno_game_circle_addnew_dynamics_thinking)).setText("港湾一家周末更新");
        int before = BackendServer.get().api(CircleBackend.class).postCount("10001");
        RedEnvelopeCalls.allowTap();
        post.findViewById(CircleResources.Id.tv_dynamic_publish).performClick();
        Robolectric.buildIntentService(PublishCircleDynamicService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        RedEnvelopeCalls.runUntil(() -> BackendServer.get().api(CircleBackend.class).postCount("10001") > before ? true : null);
        UnitySearchActivity found = search(app, "港湾一家");
        View tag = find(found.getWindow().getDecorView(), "周末追剧", CircleResources.Id.mimeno_circle_home_tv_service);
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        RedEnvelopeCalls.allowTap();
        tag.performClick();
        Activity route = Robolectric.buildActivity(CircleRouteActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
        Intent detail = shadowOf(route).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), detail.getComponent().getClassName());
        String opened = JSON.parseObject(detail.getStringExtra("arouter_object_key")).getString("movie_detail_bean");
        assertEquals("2001", JSON.parseObject(opened).getString("movieId"));
        // The row opens the post's page, which shows the service too.
        ArrayList<View> row = new ArrayList<>();
        found.getWindow().getDecorView().findViewsWithText(row, "港湾一家周末更新", View.FIND_VIEWS_WITH_TEXT);
        RedEnvelopeCalls.allowTap();
        row.get(0).performClick();
        Activity page2 = Robolectric.buildActivity(DynamicDetailActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
        RedEnvelopeCalls.runUntil(() -> texts(page2).contains("周末追剧") ? true : null);
    }

    @Test
    public void aVideoAndASongFoundOnTheirTabsAreAddedAsServicesOfAPost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        HttpClientCommon.addCircleDynamicWithSync(null, "灯塔下的浪花", null, "100", 0, null,
                Map.of("video_url", "/video/lighthouse.mp4", "video_img_url", "/video/lighthouse.png"));
        PageRouter.openPublish(app);
        ActivityController<PublishActivity> publishing = Robolectric.buildActivity(PublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        PublishActivity post = publishing.get();
        ShadowDialog.getLatestDialog().onBackPressed();
        publishing.pause().stop();
        ViewGroup services = post.findViewById(CircleResources.Id.mimeno_circle_publish_tfl_service);
        // The word typed, the kind of service tapped lists what holds the word; the row's pick adds it.
        String[][] picks = {{"浪花", "小视频", "灯塔下的浪花"}, {"晴天", "音乐", "晴天小调"}};
        for (String[] pick : picks) {
            RedEnvelopeCalls.allowTap();
            services.getChildAt(services.getChildCount() - 1).performClick();
            Intent searching = shadowOf(post).getNextStartedActivity();
            ActivityController<UnitySearchActivity> searchPage = Robolectric.buildActivity(UnitySearchActivity.class, searching).setup();
            UnitySearchActivity page = searchPage.get();
            run(2);
            ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt().setText(pick[0]);
            ArrayList<View> kind = new ArrayList<>();
            page.getWindow().getDecorView().findViewsWithText(kind, pick[1], View.FIND_VIEWS_WITH_TEXT);
            View tap = kind.get(0);
            while (!tap.hasOnClickListeners()) {
                tap = (View) tap.getParent();
            }
            tap.performClick();
            run(2);
            TabLayout tabs = page.findViewById(MarketResources.Id.v_tab);
            int selected = tabs.getSelectedTabPosition();
            assertEquals(pick[1], String.valueOf(tabs.getTabAt(selected).getText()));
            View select = find(page.getWindow().getDecorView(), pick[2], MarketResources.Id.view_service_select);
            RedEnvelopeCalls.allowTap();
            select.performClick();
            Intent managing = shadowOf(page).getNextStartedActivity();
            Activity manager = Robolectric.buildActivity(UnitySearchServiceManagerActivty.class, managing).setup().get();
            run(1);
            RedEnvelopeCalls.allowTap();
            manager.findViewById(MarketResources.Id.tv_confirm).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast(), manager.isFinishing());
            shadowOf(page).receiveResult(managing, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
            shadowOf(post).receiveResult(searching, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            searchPage.pause().stop();
        }
        assertTrue(texts(post).toString(), texts(post).containsAll(Arrays.asList("灯塔下的浪花", "晴天小调")));

        // Published, the post's short-video tag opens that video in the player.
        ((TextView) post.findViewById(CircleResources.Id.mimeno_game_circle_addnew_dynamics_thinking)).setText("浪花拍岸的午后");
        int before = BackendServer.get().api(CircleBackend.class).postCount("10001");
        RedEnvelopeCalls.allowTap();
        post.findViewById(CircleResources.Id.tv_dynamic_publish).performClick();
        Robolectric.buildIntentService(PublishCircleDynamicService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        RedEnvelopeCalls.runUntil(() -> BackendServer.get().api(CircleBackend.class).postCount("10001") > before ? true : null);
        publishing.destroy();
        UnitySearchActivity found = search(app, "浪花拍岸");
        View tag = find(found.getWindow().getDecorView(), "灯塔下的浪花", CircleResources.Id.mimeno_circle_home_tv_service);
        while (!tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        RedEnvelopeCalls.allowTap();
        tag.performClick();
        Activity route = Robolectric.buildActivity(CircleRouteActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
        Intent player = shadowOf(route).getNextStartedActivity();
        assertEquals(CircleVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getStringExtra("arouter_object_key"), player.getStringExtra("arouter_object_key").contains("/video/lighthouse.mp4"));
        // There the back key asks 是否退出播放?, whose 退出 shows and closes the player.
        ActivityController<CircleVideoPlayerActivity> playing = Robolectric.buildActivity(CircleVideoPlayerActivity.class, player).setup().visible();
        playing.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        RedEnvelopeCalls.fingerTap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(playing.get().isFinishing());
        playing.pause().stop().destroy();
    }

    @Test
    public void backOnTheWebTabOfAServiceSearchGoesBackInTheWebPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        // The publish page's add-service tag opens the search for a service (its tabs leave out chats and contacts).
        PageRouter.openPublish(app);
        ActivityController<PublishActivity> publishing = Robolectric.buildActivity(PublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        PublishActivity post = publishing.get();
        ShadowDialog.getLatestDialog().onBackPressed();
        ViewGroup services = post.findViewById(CircleResources.Id.mimeno_circle_publish_tfl_service);
        RedEnvelopeCalls.allowTap();
        services.getChildAt(0).performClick();
        Intent searching = shadowOf(post).getNextStartedActivity();
        publishing.pause().stop();
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, searching).setup().visible().get();
        run(2);
        EditText input = ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt();
        input.setText("Harbour");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(2);
        TabLayout tabs = page.findViewById(MarketResources.Id.v_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("网页".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        com.tencent.smtt.sdk.WebView web = RedEnvelopeCalls.runUntil(() -> {
            page.getWindow().getDecorView().draw(frame);
            View found = page.findViewById(MarketResources.Id.webview);
            return found != null && found.getGlobalVisibleRect(new Rect()) ? (com.tencent.smtt.sdk.WebView) found : null;
        });
        // A second word searched loads its results page in the tab; Robolectric's web view keeps
        // no history of its own, so each page loaded is entered as a web view does.
        ShadowWebView history = shadowOf((android.webkit.WebView) web.getView());
        String first = history.getLastLoadedUrl();
        history.pushEntryToHistory(first);
        input.setText("Family");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(2);
        history.pushEntryToHistory(history.getLastLoadedUrl());
        RedEnvelopeCalls.fingerTap(page.findViewById(R.id.mimeno_common_search_iv_back));
        assertTrue(!page.isFinishing() && tabs.isShown());
        assertEquals(first, web.getUrl());
        publishing.destroy();
    }

    /** The search bar's back shows a picture at a finger's size, and a finger on it leaves the page. */
    @Test
    public void aChatFoundOnTheChatRecordTabListsItsMatchingRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        String me = CpaOwnedSdk.getCpaUserId();
        ApiConfig.setBaseUrl(BackendServer.get().url() + "/im_center");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        // Three texts that Zhou (10002) sent, stored as the connection stores a received one.
        String[] texts = {"湖边的落日很好看", "明天再去看落日", "晚饭吃什么"};
        for (int i = 0; i < texts.length; i++) {
            ReceiverMsgBean received = new ReceiverMsgBean();
            received.id = "record-" + i;
            received.type = 1;
            received.msgType = 1;
            received.objId = me;
            received.sendUserId = "10002";
            received.receiveUserId = me;
            received.datatime = 1000L + i;
            received.msgContent = new ReceiverMsgContent();
            received.msgContent.msg = texts[i];
            StoreChatBean chatBean = ChatMessageUtil.toStoreChatBean(received);
            chatBean.msgFromType = 2002;
            ChatDataManager.getInstance().saveMessage(chatBean);
        }

        UnitySearchActivity page = search(app, "落日");
        TabLayout tabs = page.findViewById(MarketResources.Id.v_tab);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("聊天记录".contentEquals(tabs.getTabAt(i).getText())) {
                RedEnvelopeCalls.fingerTap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            }
        }
        run(2);
        // The pager slides to the tab as frames are drawn; the chat's row, with its two records.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        View chat = RedEnvelopeCalls.runUntil(() -> {
            page.getWindow().getDecorView().draw(frame);
            View found = find(page.getWindow().getDecorView(), "2条相关的聊天记录", R.id.mimeno_main_search_chat_record_tv_content);
            return found != null && found.getGlobalVisibleRect(new Rect()) ? found : null;
        });
        View row = chat;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        RedEnvelopeCalls.fingerTap(row);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchChatRecordActivity.class.getName(), started.getComponent().getClassName());
        SearchChatRecordActivity records = Robolectric.buildActivity(SearchChatRecordActivity.class, started).setup().visible().get();
        RecyclerView list = records.findViewById(MarketResources.Id.mimeno_main_search_chat_record_rv_data);
        RedEnvelopeCalls.waitFor(() -> list.getChildCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RedEnvelopeCalls.fingerSized(list.getChildAt(i));
            collect(list.getChildAt(i), shown);
        }
        assertTrue(shown.toString(), shown.toString().contains("湖边的落日很好看") && shown.toString().contains("明天再去看落日"));
        // A word only one of the chat's texts holds, searched in the page's own box, lists that text.
        EditText own = ((SearchView) records.findViewById(MarketResources.Id.mimeno_main_view_search_chat_record)).getContentEt();
        own.setText("湖边");
        own.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RedEnvelopeCalls.waitFor(() -> list.getChildCount() == 1);
        shown.clear();
        collect(list.getChildAt(0), shown);
        assertTrue(shown.toString(), shown.toString().contains("湖边的落日很好看"));
    }

    @Test
    public void theSearchBarsBackIsAFingerSizedPictureThatLeavesThePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openUnitySearch(app);
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        run(2);
        ImageView back = page.findViewById(R.id.mimeno_common_search_iv_back);
        assertNotNull(back.getDrawable());
        RedEnvelopeCalls.fingerTap(back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void anEmojiTypedWithAWordLeavesTheWordInTheBox() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaCalls.initNetwork();
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        UnitySearchActivity page = search(app, "落日\uD83C\uDF05");
        EditText input = ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt();
        assertEquals("落日", input.getText().toString());
    }

    /** A song picked as a post's service: the anchor tip on its service page opens the song's lyric page. */
    @Test
    public void aSongServicesAnchorTipOpensItsLyricPage() throws Exception {
        Activity manager = servicePage("晴天", "音乐", "晴天小调");
        RedEnvelopeCalls.allowTap();
        manager.findViewById(MarketResources.Id.tx_service_type_input_tips).performClick();
        Intent lyricIntent = shadowOf(manager).getNextStartedActivity();
        assertEquals(MusicLyricListActivity.class.getName(), lyricIntent.getComponent().getClassName());
        ActivityController<MusicLyricListActivity> lyric = Robolectric.buildActivity(MusicLyricListActivity.class, lyricIntent).setup();
        assertTrue(lyric.get().findViewById(R.id.mimeno_common_music_lyric_seekbar) != null && !lyric.get().isFinishing());
        lyric.destroy();
        MusicPlayer.getInstance().stop();
        UnityServiceDataHelper.setServiceLimit(0);
    }

    /** A film picked as a post's service: the anchor tip on its service page leaves the page open. */
    @Test
    public void aFilmServicesAnchorTipLeavesItsServicePageOpen() throws Exception {
        Activity manager = servicePage("River", "影视", "River Town");
        RedEnvelopeCalls.allowTap();
        manager.findViewById(MarketResources.Id.tx_service_type_input_tips).performClick();
        assertFalse(manager.isFinishing());
        UnityServiceDataHelper.setServiceLimit(0);
    }

    /** Logged in, opens a new post's service search, searches the word on the kind's tab and picks the
     * result with that name; the service page it opens. */
    private static Activity servicePage(String word, String kindWord, String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RedEnvelopeCalls.login("13800000001");
        ShareUrls.setCircleApiUrl(BackendServer.get().url() + "/circle_api");
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openPublish(app);
        ActivityController<PublishActivity> publishing = Robolectric.buildActivity(PublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible();
        PublishActivity post = publishing.get();
        ShadowDialog.getLatestDialog().onBackPressed();
        publishing.pause().stop();
        ViewGroup services = post.findViewById(CircleResources.Id.mimeno_circle_publish_tfl_service);
        RedEnvelopeCalls.allowTap();
        services.getChildAt(services.getChildCount() - 1).performClick();
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        run(2);
        ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt().setText(word);
        ArrayList<View> kind = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(kind, kindWord, View.FIND_VIEWS_WITH_TEXT);
        View tap = kind.get(0);
        while (!tap.hasOnClickListeners()) {
            tap = (View) tap.getParent();
        }
        tap.performClick();
        run(2);
        RedEnvelopeCalls.allowTap();
        find(page.getWindow().getDecorView(), name, MarketResources.Id.view_service_select).performClick();
        Activity manager = Robolectric.buildActivity(UnitySearchServiceManagerActivty.class, shadowOf(page).getNextStartedActivity()).setup().get();
        run(1);
        return manager;
    }

    /** Opens the unity search from its route and searches the word; the page with its results. */
    private static UnitySearchActivity search(Application app, String word) throws InterruptedException {
        PageRouter.openUnitySearch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UnitySearchActivity.class.getName(), started.getComponent().getClassName());
        UnitySearchActivity page = Robolectric.buildActivity(UnitySearchActivity.class, started).setup().get();
        run(2);
        EditText input = ((SearchView) page.findViewById(MarketResources.Id.mimeno_main_search_view)).getContentEt();
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run(2);
        return page;
    }

    /** The view with this id in the row (the nearest group) that shows the text. */
    private static View find(View view, String text, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
            List<String> shown = new ArrayList<>();
            collect(group, shown);
            return shown.contains(text) ? group.findViewById(id) : null;
        }
        return null;
    }

    /** Lets the looper's clock and the wall clock run together (the tabs wait a second before they load). */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(300);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    private static List<String> texts(Activity page) {
        List<String> out = new ArrayList<>();
        collect(page.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
