/*
 * Hosts a movie or series detail screen: a video player above a two-page ViewPager. The first page
 * is a MovieDetailMainFragment, which receives the detail JSON taken from the launch intent and
 * reports back through the MovieDetailListener callbacks. The loaded detail bean arrives through
 * onDetailLoaded and drives playback, sharing and search-service results, so most paths return
 * early until it is set. Player events come in as broadcasts with a playCode extra and are handled
 * by stateReceiver, which is registered in findViews and unregistered in onDestroy. Episode
 * selection is mirrored into MovieListCache, which is cleared when the activity is destroyed.
 */
package com.mimeno.movie.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.util.BadLinkReporter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.entity.WXSendMessageModel;
import com.mimeno.common.library.threadpool.ThreadPoolHolder;
import com.mimeno.common.movieorgirl.b.EventDispatcher;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.dialog.VideoAnthologyDialog;
import com.mimeno.movie.entity.MovieNextBean;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.fragment.MovieDetailMainFragment;
import com.mimeno.movie.fragment.MovieDetailReviewFragment;
import com.mimeno.movie.listener.MovieDetailListener;
import com.mimeno.movie.myview.DyVideoPlayerStandardNew;
import com.mimeno.movie.util.MovieListCache;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *   电影详情页：整体布局包含播放器、详情和评论
 */
public class MovieDetailActivity extends DyBaseActivity implements View.OnClickListener, MovieDetailListener{

    private static final String TAG = MovieDetailActivity.class.getSimpleName();

    /**
     * Shared timestamp that the elapsed-time debug logs in the setup callbacks subtract from the
     * current time; nothing in this class assigns it.
     */
    public static long startTime ;

    /**
     * Filled by ARouter injection from the "arouter_object_key" intent extra; it is
     * package-private so the injector in the same package can write it.
     */
    String paramsJson;
    private MovieDetailBean movieDetailBean;
    /**
     * Raw JSON of the detail bean, kept alongside the parsed copy because initViewPager hands the
     * string itself to MovieDetailMainFragment.
     */
    private String movieDetailBeanJson;
    private DyVideoPlayerStandardNew videoPlayer;
    private ImageView returnInVideoBtn;
    private FrameLayout videoContainer;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * One title per ViewPager page, indexed by getPageTitle, so its length must match the two
     * fragments built in initViewPager.
     */
    private String[] tabTitles = {"", ""};
    private ShareDialog shareDialog;
    private IWXAPI wxApi;
    private ImageView shareBtn;
    /**
     * Null until the main fragment calls onDetailLoaded; throughout, type 1 is handled as a movie
     * and type 2 as a series.
     */
    private MovieTVDetailSC.MovieTVDetailBean movieDetail;
    /**
     * Episode currently loaded; onPlaySourceChanged sets it, and the completion handler and the
     * series share URL read it.
     */
    private int currentEpisode = 1;
    /**
     * Position in movieDetail.videoList of the source now playing; only playNextVideo changes it,
     * moving it forward one step at a time.
     */
    private int videoListIndex = 0;

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        DyLog.logDebug("jerry" , TAG +" Trace View 3>>"+( System.currentTimeMillis() - startTime));
        // Injection has to come before the null check, because injection is what fills paramsJson.
        ARouter.getInstance().inject(this);
        if (paramsJson != null){
            // The extras arrive as a JSON string map; only its "movie_detail_bean" entry is read,
            // and that entry is then parsed a second time into a MovieDetailBean.
            Map<String, String> params = JsonHelper.getInstance().fromJson(paramsJson,
                    new TypeReference<Map<String, String>>() {
                    });
            if (params != null){
                movieDetailBeanJson = params.get("movie_detail_bean");
                movieDetailBean = JsonHelper.getInstance().fromJsonClass(movieDetailBeanJson,MovieDetailBean.class);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        DyLog.logDebug("jerry" , TAG +" Trace View 4>>"+ (System.currentTimeMillis() - startTime));
        return MovieResources.layout.mimeno_movie_activity_detail_main;
    }

    @Override
    protected void findViews() {
        DyLog.logDebug("jerry" , TAG +"Trace View 5>>"+ (System.currentTimeMillis() - startTime));
        setSwipeBackEnable(false);
        videoPlayer = findViewById(MovieResources.id.videoplayer);
        returnInVideoBtn = findViewById(MovieResources.id.mimeno_movie_detail_iv_return_in_video);
        videoContainer = findViewById(MovieResources.id.mimeno_movie_detail_fl_video);
        tabLayout = findViewById(MovieResources.id.tabs);
        viewPager = findViewById(MovieResources.id.mimeno_movie_viewpager);
        shareBtn = findViewById(MovieResources.id.mimeno_movie_detail_share_btn);
        videoPlayer.setPlayLanspace();
        videoPlayer.setRetryLayout(4);
        wxApi = WeiXinUtil.getApi();
        // The receiver is registered here and unregistered in onDestroy, so player broadcasts are
        // handled only between those two callbacks.
        registerStateReceiver();
    }

    @Override
    protected void setEvent() {
        returnInVideoBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
    }

    /**
     * Runs on playCode 4. For a series the episode is announced only while it does not exceed
     * updateNum: with updateNum 10, episode 10 is announced and 11 is not.
     */
    private void handlePlayComplete(){
        // 播放完成后: 剧集则通知当前集数；电影在全屏时退出全屏

        if (isSeries()){
            if (currentEpisode <= movieDetail.updateNum){
                EventDispatcher.getInstance().notifyIntListeners(currentEpisode);
            }
        }else{
            JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
            if (player instanceof DyVideoPlayerStandardNew){
                DyVideoPlayerStandardNew dyVideoPlayer = (DyVideoPlayerStandardNew) player;
                if (dyVideoPlayer.getCurrentScreen() == 2){
                    // 当前是全屏且是电影才退出全屏
                    dyVideoPlayer.backToNormalScreen();
                }
            }
        }
    }

    /**
     * Works on the globally current player rather than the videoPlayer field, and does nothing
     * until the layout is bound and that player is a DyVideoPlayerStandardNew.
     */
    private void setPlayerShowOrHide(boolean isShow){
        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
        if (videoPlayer == null || !(player instanceof DyVideoPlayerStandardNew)) return;
        if (isSeries()){
            ((DyVideoPlayerStandardNew)player).setShowOrHide(isShow, "");
        }else{
            ((DyVideoPlayerStandardNew)player).setShowOrHide(isShow, "");
        }
    }

    /**
     * Runs on playCode 6. It advances to the next source only for movies (type 1) that have a list
     * entry after videoListIndex and whose playback position is still 0. For example, with three
     * sources the index goes 0, 1, 2, and the next call then falls to the error branch.
     */
    private void playNextVideo() {
        if (movieDetail.type == 1 && movieDetail.videoList != null && !movieDetail.videoList.isEmpty()
                && videoListIndex < movieDetail.videoList.size() - 1 && JZMediaManager.getCurrentPosition() == 0){
            videoListIndex++;
            // Switching goes through the same path as a source the user picked; the cached episode
            // list is then updated so the new source shows as selected.
            this.onPlaySourceChanged(movieDetail.videoList.get(videoListIndex), movieDetail.gameName, 1);
            this.markSelectedEpisode(movieDetail.videoList.get(videoListIndex));
        }else{
            // With no next source, the player is put into its error state and the item is
            // reported: type 2 items report code "4" and all others report "2".
            JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
            if (videoPlayer != null && player instanceof DyVideoPlayerStandardNew){
                ((DyVideoPlayerStandardNew)player).handleStateError();
            }

            if (movieDetail.type == 2){
                BadLinkReporter.uploadBadLink("4", movieDetail.id);
            }else{
                BadLinkReporter.uploadBadLink("2", movieDetail.id);
            }
        }
    }

    private boolean isSeries(){
        // 判断是否是剧集
        return movieDetail != null && movieDetail.type == 2;
    }

    @Override
    protected void initUI() {
        DyLog.logDebug("jerry" , TAG +"Trace View 5>>"+ (System.currentTimeMillis() - startTime));
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Two pages: the main detail fragment, which gets the raw bean JSON and this activity as
        // its callback, and the review fragment.
        List<Fragment> fragments = new ArrayList<>();
        MovieDetailMainFragment movieDetailMainFragment = MovieDetailMainFragment.newInstance(movieDetailBeanJson);
        movieDetailMainFragment.setCallback(this);
        fragments.add(movieDetailMainFragment);
        fragments.add(MovieDetailReviewFragment.newInstance());

        FragmentPagerAdapter viewPagerAdapter =
                new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public int getCount() {
                        return fragments.size();
                    }

                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return tabTitles[position];
                    }
                };
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive whichever tab is
        // shown.
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 显示分享弹出框
     */
    private void showShareDialog() {
        // getShareDialog builds the dialog on first use and returns the same instance afterwards,
        // so all four calls act on one dialog.
        getShareDialog().showDialog(false);
        getShareDialog().addFriendItem();
        getShareDialog().addCircleItem();
        getShareDialog().addWechatItems(0);
    }

    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        }

        shareDialog = new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is cast to ShareDialogItemBean, and its type id selects the
                // share target.
                ShareDialogItemBean itemBean = (ShareDialogItemBean) parent.getAdapter().getItem(position);
                switch (itemBean.getTypeId()) {
                    case 1:
                        // APP内分享
                        shareMovie(true);
                        break;
                    case 2:
                        // 朋友圈
                        shareMovie(false);
                        break;
                    case 3:
                        // 微信好友
                        sendWxShare(0);
                        break;
                    case 4:
                        // 微信朋友圈
                        sendWxShare(1);
                        break;
                    default:
                        break;

                }
                // Reached for every item, including unmatched type ids, so any click closes the
                // dialog.
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }


    /**
     * Needs a loaded detail and a true result from checkLogin. The message text depends on whether
     * the type is 1 or not, and isToSession chooses between the session route and the timeline
     * route.
     */
    private void shareMovie(boolean isToSession){
        // 分享电影或电视剧到APP
        if (movieDetail == null) return;
        if (!LoginUtil.checkLogin(this)) return;
        String msg = movieDetail.type == 1 ? "这部电影里面的故事情节太赞了，分享给你一起看" : "这部剧里面的故事情节太赞了，分享给你一起看";
        CGMediaMessage message = CGMediaMessageAssembleUtil.getMovieObject(movieDetail.gameName, msg, movieDetail.logoPath, movieDetail.type, movieDetail.id, 0);
        if (isToSession){
            PageRouter.shareMediaToSession(this, message);
        }else{
            PageRouter.shareMediaToTimeLine(this, message);
        }
    }

    private void sendWxShare(int sceneValue){
        // Copied into a local so the background task keeps the instance read now, even after
        // onDestroy sets the field to null.
        final IWXAPI api = wxApi;
        if (movieDetail == null || api == null) return;
        // Building the URL, loading the image and sending the request all run on the shared thread
        // pool, not on the calling thread; the task reads movieDetail and currentEpisode when it
        // runs.
        ThreadPoolHolder.ThreadPool.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String url = "" , desc = "";
                if (movieDetail.type == 1){
                    url = ShareUrls.getMovieShareUrl(movieDetail.id);
                    desc = "这部电影里面的故事情节太赞了，分享给你一起看";
                }else{
                    // Series links carry currentEpisode as it stands when the task runs, not when
                    // the share was tapped.
                    url = ShareUrls.getTvShareUrl(movieDetail.id, currentEpisode);
                    desc = "这部剧里面的故事情节太赞了，分享给你一起看";
                }
                WXSendMessageModel model = WeiXinUtil.buildModel(movieDetail.gameName , url , desc ,
                        WeiXinUtil.loadImageBytes(movieDetail.logoPath) , "video" , sceneValue);
                api.sendReq(WeiXinUtil.toRequest(model));
            }
        });

    }

    @Override
    public void onDetailLoaded(MovieTVDetailSC.MovieTVDetailBean bean) {
        // Called by the main fragment; until then movieDetail is null and most handlers here
        // return early.
        movieDetail = bean;
    }

    @Override
    public void onPlaySourceChanged(String playSource, String title , int episode) {
        // 更改视频播放源
        if (TextUtils.isEmpty(playSource)) return;
        // Needs both a bound player and a loaded detail; otherwise the request is dropped and
        // currentEpisode stays unchanged.
        if (videoPlayer != null && movieDetail != null){
            currentEpisode = episode;
            if (movieDetail.type == 2){
                String updateInfo = movieDetail.gameName + "";
                // For series the title is rebuilt by using the item name as a format pattern, with
                // the episode as its argument.
                title = String.format(updateInfo , episode);
            }
            // The current player is read before setUp, so the fullscreen check below sees the
            // screen state of the previous playback.
            JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
            if (player != null){
                // Any existing media player is released before the new source is set up.
                JZMediaManager.instance().releaseMediaPlayer();
            }

            videoPlayer.setUp(playSource , 0, title);
            if (movieDetail.type == 2){
                videoPlayer.clearTipsClickEvent();
            }
                videoPlayer.setIJKMediaPlayer();
                videoPlayer.startVideo();
            if (player instanceof DyVideoPlayerStandardNew){
                if (((DyVideoPlayerStandardNew)player).getCurrentScreen() == 2){
                    // A source change made while the previous player was in screen state 2 reopens
                    // the window fullscreen for the new source.
                    videoPlayer.startWindowFullscreen();
                }
            }
            if (movieDetail.videoList != null) {
                DyLog.logDebug("jerry", TAG + "--------- setVideoData url : " + playSource + " size:" + movieDetail.videoList.size());
            }
        }
    }

    @Override
    public void onProgressUpdate(int type, int position) {
        // Does anything only when the service limit is 1 and a detail is loaded.
        if (UnityServiceDataHelper.getServiceLimit() != 1) return;
        if (movieDetail == null) return;

        // For type 2 the param list is [id, "2", position] with serviceTypeId 20; otherwise it
        // holds only the video path, with serviceTypeId 1.
        CircleContentServicesBean contentServicesBean = new CircleContentServicesBean();
        List<String> params = new ArrayList<>();
        if (type == 2){
            params.add(String.valueOf(movieDetail.id));
            params.add("2");
            params.add(String.valueOf(position));
            contentServicesBean.serviceTypeId = 20;
        }else{
            params.add(String.valueOf(movieDetail.videoPath));
            contentServicesBean.serviceTypeId = 1;
        }
        if (position == 0){
            contentServicesBean.serviceName = "" + movieDetail.gameName;
        }else{
            contentServicesBean.serviceName = movieDetail.gameName + "" + position + "";
        }
        contentServicesBean.content = movieDetail.gameName;
        contentServicesBean.param = JsonHelper.getInstance().toJson(params);

        // While a search is in progress, the bean is returned as this activity's result and the
        // screen closes. Otherwise the search-service manager opens with 14 as its last argument,
        // the value that onActivityResult checks.
        if (UnityServiceDataHelper.getSearching()) {
            Intent intent = new Intent();
            intent.putExtra("ContentServices",contentServicesBean);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            PageRouter.openSearchServiceManager(this,
                    JsonHelper.getInstance().toJson(contentServicesBean),
                    contentServicesBean.content,
                    RESULT_OK, "", 14);
        }
    }

    /**
     * Rewrites the cached episode list so that only the first entry whose playSource equals
     * selectedUrl is selected; it returns without writing if the cache holds no value.
     */
    private void markSelectedEpisode(String selectedUrl) {
        String userInfoStr = MovieListCache.getInstance().getValue();
        if (userInfoStr == null) return;

        List<MovieNextBean> decodeBeans = JsonHelper.getInstance()
                .fromJson(userInfoStr, new TypeReference<List<MovieNextBean>>() {
                });
        if (decodeBeans != null && !decodeBeans.isEmpty()) {
            // 先将所有数据设置为false
            for (MovieNextBean bean : decodeBeans) {
                bean.isSelect = false;
            }
            // 然后将playSource匹配的元素的isSelect设为true
            for (MovieNextBean bean : decodeBeans) {
                if (bean.playSource.equals(selectedUrl)) {
                    bean.isSelect = true;
                    break;
                }
            }
        }
        // The list is written back even when no entry matched, which leaves every entry
        // unselected.
        MovieListCache.getInstance().setValue(JsonHelper.getInstance().toJson(decodeBeans));
    }

    @Override
    public void onClick(View v) {
        // returnInVideoBtn closes the screen and shareBtn opens the share dialog; other views are
        // ignored.
        if (v == returnInVideoBtn){
            finish();
        }else if (v == shareBtn){
            showShareDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        DyLog.logDebug("jerry", TAG + "-------------  onResume");
        // Resume and pause are passed to the player library, so playback follows the activity's
        // lifecycle.
        JZVideoPlayer.goOnPlayOnResume();

        // Sends this close action as a broadcast on every resume.
        sendBroadcast(new Intent("market.ui.platformfunc.PlatformFuncDialogFragment.close"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DyLog.logDebug("jerry", TAG + "-------------  onRestart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
        DyLog.logDebug("jerry", TAG + "-------------  onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With wxApi cleared, later sendWxShare calls return early; tasks already queued keep
        // their own copy.
        wxApi = null;
        JZVideoPlayer.releaseAllVideos();
        // The cached episode list is dropped along with this screen.
        MovieListCache.getInstance().clear();
        unregisterStateReceiver();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 14 matches the last argument passed to openSearchServiceManager; an OK result is passed
        // straight back to this activity's caller.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DyLog.logDebug("jerry", TAG + "onConfigurationChanged");
        // A configuration change resets the player's back behaviour before the orientation is
        // checked.
        resetPlayerBackState();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ){
            // 竖屏时如果正在显示选集Dialog，则将其关闭
            VideoAnthologyDialog dialog = (VideoAnthologyDialog) getSupportFragmentManager().findFragmentByTag("fragment_show_video");
            if (dialog != null && dialog.isVisible()){
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The status bar is adjusted only if findViews found the video container.
        if (videoContainer != null) {
            StatusBarUtil.adjustForStatusBar(this, videoContainer);
            StatusBarUtil.setColor(this, Color.BLACK);
            StatusBarUtil.applyStyle(this);
        }
    }

    @Override
    public void onBackPressed() {
        DyLog.logDebug("jerry", "----------------- onBackPressed");
        // In landscape with a DyVideoPlayerStandardNew as the current player, back only leaves
        // screen state 2 and does not close the activity. In portrait, or with no such player, the
        // default back handling runs.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
            if (player instanceof DyVideoPlayerStandardNew){
                if (((DyVideoPlayerStandardNew)player).getCurrentScreen() == 2){
                    ((DyVideoPlayerStandardNew)player).backToNormalScreen();
                }
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Called after a configuration change and on playCode 2. Series players also lose their tips
     * click handler, and every matching player is told not to finish on back.
     */
    private void resetPlayerBackState(){
        // 重置播放器Back状态
        JZVideoPlayer player = JZVideoPlayerManager.getCurrentJzvd();
        if (videoPlayer == null || !(player instanceof DyVideoPlayerStandardNew)) return;
        if (isSeries()){
            ((DyVideoPlayerStandardNew)player).clearTipsClickEvent();
        }
        ((DyVideoPlayerStandardNew)player).setBackToFinish(false);
    }

    private void registerStateReceiver(){
        IntentFilter filter = new IntentFilter("com.mimeno.movie.activity.MovieDetailActivity.state");
        registerReceiver(stateReceiver, filter);
    }

    private void unregisterStateReceiver(){
        unregisterReceiver(stateReceiver);
    }

    /**
     * Dispatches on the playCode extra: 1 only logs; 2 and 3 change the status bar and call
     * setPlayerShowOrHide with true or false; 4 handles completion; 5 opens the episode dialog; 6
     * tries the next source; 7 closes the screen. Code 0 and unknown codes do nothing.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals("com.mimeno.movie.activity.MovieDetailActivity.state")){
                int stateCode = intent.getIntExtra("playCode", 0);
                switch (stateCode){
                    case 1:
                        DyLog.logDebug("jerry", TAG + "--------- onVideoPlaying :");
                        break;
                    case 2:
                        StatusBarUtil.setColorWithAlpha(MovieDetailActivity.this, Color.TRANSPARENT, 0);
                        setPlayerShowOrHide(true);
                        resetPlayerBackState();
                        DyLog.logDebug("jerry", TAG + "--------- onVideoFullScreen :");
                        break;
                    case 3:
                        StatusBarUtil.setColorWithAlpha(MovieDetailActivity.this, Color.TRANSPARENT, 1);
                        DyLog.logDebug("jerry", TAG + "--------- onVideoTiny :");
                        setPlayerShowOrHide(false);
                        break;
                    case 4:
                        handlePlayComplete();
                        DyLog.logDebug("jerry", TAG + "--------- playVideoComplete :");
                        break;
                    case 5:
                        // 显示选集Dialog
                        if (movieDetail != null)
                            VideoAnthologyDialog.newInstance(movieDetail.type).show(MovieDetailActivity.this.getSupportFragmentManager() , "fragment_show_video");
                        DyLog.logDebug("jerry", TAG + "");
                        break;
                    case 6:
                        // Guarded here because playNextVideo reads movieDetail without checking
                        // it.
                        if (movieDetail != null) {
                            playNextVideo();
                        }
                        break;
                    case 7:
                        finish();
                        break;
                }
            }
        }
    };
}
