/*
 * Routes clicks in unified search result lists to their actions, chosen by a type string given per
 * adapter: opening chats, playing music, opening video pages, or packaging the item as a
 * CircleContentServicesBean. A picked service goes back to the calling activity through setResult
 * and finish while UnityServiceDataHelper reports a search in progress, and otherwise goes to the
 * search service manager page. attachAdapter subscribes to MusicPlayer so play events refresh the
 * row at playingPosition, and release removes that subscription. handleDeepLink opens pages from
 * the two URI schemes it handles.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.receiver.pushbean.OpenVideoPlayerBean;
import com.mimeno.app.market.ui.unitysearch.SearchChatRecordActivity;
import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.circle.entity.MusicListBean;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.entity.RouterBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.SafeHandler;
import com.mimeno.common.util.SessionConfig;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.im.entity.SearchChatHistoryBean;
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.util.MovieJumpHelper;
import com.mimeno.smallvideo.list.ShortVideoLauncher;

import java.util.ArrayList;
import java.util.List;

public class UnitySearchClickHelper {

    /**
     * Row index of the music item last started from its play button; -1 means none, and the
     * refresh handler then skips the redraw.
     */
    private int playingPosition = -1;
    /**
     * Created by attachAdapter and cleared by release; the player callbacks check it for null
     * before posting.
     */
    private SafeHandler playHandler;
    private MusicPlayer.PlaybackListener musicPlayerListener;
    /**
     * Held for the helper's whole lifetime and used for every result, finish and page launch
     * below.
     */
    private Activity activity;

    public UnitySearchClickHelper(Activity activity){
        this.activity = activity;
    }

    /**
     * 条目中view点击处理
     */
    public void bindItemChildClick(final String type, DelegateAdapter.Adapter delegateAdapterItem) {
        // An adapter that is not a BaseQuickAdapter gets no listener, and the call does nothing.
        if (delegateAdapterItem != null && delegateAdapterItem instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) delegateAdapterItem).setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A click that ClickGuard.isFastClick(1000) flags is dropped before any type
                    // handling.
                    if (ClickGuard.isFastClick(1000)) {
                        return;
                    }
                    // type decides how the adapter's item is cast, so it must match the adapter it
                    // was bound to; an unknown type leaves the click without effect.
                    if (type.equals("music")) {
                        //歌曲
                        UnitySearchCollectionEntity.DataBean.MusicListBean bean = (UnitySearchCollectionEntity.DataBean.MusicListBean) adapter.getItem(position);
                        if (view.getId() == MarketResources.Id.mimeno_circle_publish_play_btn) {
                            //歌曲播放
                            playingPosition = position; //记录当前播放item的位置 方便刷新ui
                            // The position is stored before toggling because the player callbacks
                            // redraw only playingPosition; notifyDataSetChanged then redraws every
                            // row, so a row that was playing before is updated too.
                            toggleMusicPlayback(bean);
                            adapter.notifyDataSetChanged();
                        } else if (view.getId() == MarketResources.Id.view_service_select) {
                            //服务项选择
                            if (UnityServiceDataHelper.getServiceLimit() != 1) {
                                // Selection is handled only while getServiceLimit() returns
                                // exactly 1; any other value makes the click do nothing.
                                return;
                            }
                            // A row already checked as a service is rejected with a toast instead
                            // of being added again.
                            if (((SmallServiceSelectView) view).isChecked()) {
                                ToastUtil.getInstance().show("");
                                return;
                            }
                            // The list is positional: icon, name, url, an empty slot, singer, id,
                            // music id and the fixed "-100", eight strings serialized to JSON as
                            // the bean's param; an id of 42 is added as "42".
                            List<String> param = new ArrayList<>();
                            param.add(bean.getMusicIcon());
                            param.add(bean.getMusicName());
                            param.add(bean.getMusicUrl());
                            param.add("");
                            param.add(bean.getSingerName());
                            param.add(bean.getId() + "");
                            param.add(bean.getMusicId() + "");
                            param.add("-100");
                            CircleContentServicesBean contentServicesBean = new CircleContentServicesBean();
                            // 18 is the same type value that handleServiceAction handles as a
                            // single song.
                            contentServicesBean.serviceTypeId = 18;
                            contentServicesBean.serviceName = bean.getMusicName();
                            contentServicesBean.content = bean.getMusicName();
                            contentServicesBean.param = JsonHelper.getInstance().toJson(param);
                            // During a search the bean returns to the caller as the
                            // "ContentServices" extra with RESULT_OK and this activity finishes;
                            // otherwise the bean's JSON and content open the service manager page
                            // with request code 13.
                            if (UnityServiceDataHelper.getSearching()) {
                                Intent intent = new Intent();
                                intent.putExtra("ContentServices", contentServicesBean);
                                DyLog.logDebug("UnitySearchEventHelper","activity :" + activity);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            } else {
                                PageRouter.openSearchServiceManager(activity,  JsonHelper.getInstance().toJson(contentServicesBean), contentServicesBean.content, -1, "", 13);
                            }
                        }
                    } else if (type.equals("movie")) {
                        //视频 选中服务列表处理
                        UnitySearchCollectionEntity.DataBean.MovieListBean bean = (UnitySearchCollectionEntity.DataBean.MovieListBean) adapter.getItem(position);
                        if (view.getId() == MarketResources.Id.mimeno_item_game_icon) {
                            // A missing item or an empty video path only shows a toast.
                            if (bean == null || TextUtils.isEmpty(bean.getVideoPath())) {
                                ToastUtil.getInstance().show("视频暂时不能播放");
                                return;
                            }
                            // A video path that fails isUniqueService(1, ...) is refused with a
                            // toast, and nothing below runs.
                            if (!UnityServiceDataHelper.isUniqueService(1, bean.getVideoPath())) {
                                ToastUtil.getInstance().show("");
                                return;
                            }
                            // The game name and video path are written to SessionConfig before
                            // either navigation branch runs.
                            SessionConfig.getInstance().setSessionToken(bean.getGameName());
                            SessionConfig.getInstance().setSessionKey(bean.getVideoPath());
                            String url = bean.getVideoPath();
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }
                            // Only type 1 with jump type 2 opens the movie detail page by id;
                            // every other combination parses the video path as a URI for
                            // handleDeepLink, which opens nothing for schemes it does not handle.
                            if (bean.getType() == 1 && bean.getJumpType() == 2) {
                                //电影详情
                                MovieDetailBean detailBean = new MovieDetailBean();
                                detailBean.movieId = String.valueOf(bean.getId());
                                detailBean.movieType = bean.getType();
                                PageRouter.openMovieDetailForResult(activity, detailBean, 13);
                            } else {
                                Uri uri = Uri.parse(url);
                                handleDeepLink(uri, 13);
                            }
                            // Watch history is recorded after either branch, even when
                            // handleDeepLink opened no page.
                            GameInfoBean gameInfoBean = new GameInfoBean();
                            gameInfoBean.setId(String.valueOf(bean.getId()));
                            gameInfoBean.setGameName(bean.getGameName());
                            gameInfoBean.setVideoPath(bean.getVideoPath());
                            gameInfoBean.setLogoPath(bean.getLogoPath());
                            gameInfoBean.setJumpType(bean.getJumpType());
                            gameInfoBean.setMovieType(bean.getType());
                            WatchHistoryManager.getInstance(ContextUtil.getInstance().getContext(activity)).recordGameInfoById(gameInfoBean);
                        } else if (view.getId() == MarketResources.Id.mimeno_movie_comment_img) {
                            //跳第三方
                            if (bean != null) {
                                // The third-party opener gets both the third-party URL and the
                                // video path; a null item is skipped without a message.
                                MovieJumpHelper.getInstance().openPlayUrl(activity, bean.getThirdOperUrl(), bean.getVideoPath());
                            }
                        } else if (view.getId() == MarketResources.Id.view_service_select) {
                            if (UnityServiceDataHelper.getServiceLimit() != 1) {
                                return;
                            }
                            if (((SmallServiceSelectView) view).isChecked()) {
                                ToastUtil.getInstance().show("");
                                return;
                            }
                            List<String> param = new ArrayList<>();
                            CircleContentServicesBean contentServicesBean = new CircleContentServicesBean();
                            // Type 2 builds serviceTypeId 20 with param [id, "2", part], so id 7
                            // with part 3 gives ["7","2","3"]; any other type builds serviceTypeId
                            // 1 with just the video path, or an empty list when that path is
                            // empty.
                            if (bean.getType() == 2) {
                                //电视剧
                                contentServicesBean.serviceTypeId = 20;
                                if (Integer.valueOf(bean.getId()) != null) {
                                    param.add(String.valueOf(bean.getId()));
                                }
                                param.add("2");
                                if (Integer.valueOf(bean.getMoviePart()) != null) {
                                    param.add(String.valueOf(bean.getMoviePart()));//电视剧集数
                                }
                            } else {
                                //1.电影
                                contentServicesBean.serviceTypeId = 1;
                                if (!TextUtils.isEmpty(bean.getVideoPath())) {
                                    param.add(bean.getVideoPath());
                                }
                            }
                            contentServicesBean.serviceName = bean.getGameName();
                            contentServicesBean.content = bean.getGameName();
                            contentServicesBean.param = JsonHelper.getInstance().toJson(param);
                            if (UnityServiceDataHelper.getSearching()) {
                                Intent intent = new Intent();
                                intent.putExtra("ContentServices", contentServicesBean);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            } else {
                                PageRouter.openSearchServiceManager(activity, JsonHelper.getInstance().toJson(contentServicesBean), contentServicesBean.content, -1, "", 13);
                            }
                        }
                    } else if (type.equals("smallVideo")) {
                        //小视频
                        UnitySearchCollectionEntity.DataBean.SmallVideoBean bean = (UnitySearchCollectionEntity.DataBean.SmallVideoBean) adapter.getItem(position);
                        // Here the limit check is nested rather than an early return, with the
                        // same effect: nothing happens unless the limit is 1.
                        if (view.getId() == MarketResources.Id.view_service_select) {
                            if (UnityServiceDataHelper.getServiceLimit() == 1) {
                                if (((SmallServiceSelectView) view).isChecked()) {
                                    ToastUtil.getInstance().show("");
                                    return;
                                }
                                List<String> param = new ArrayList<>();
                                // param is the content id followed by the fixed "3", so content id
                                // 55 gives ["55","3"], sent with serviceTypeId 21.
                                param.add(String.valueOf(bean.getCircleContentId()));
                                param.add(String.valueOf(3));
                                CircleContentServicesBean contentServicesBean = new CircleContentServicesBean();
                                contentServicesBean.serviceTypeId = 21;
                                contentServicesBean.serviceName = bean.getTitle();
                                contentServicesBean.content = bean.getTitle();
                                contentServicesBean.param = JsonHelper.getInstance().toJson(param);
                                if (UnityServiceDataHelper.getSearching()) {
                                    Intent intent = new Intent();
                                    intent.putExtra("ContentServices", contentServicesBean);
                                    activity.setResult(Activity.RESULT_OK, intent);
                                    activity.finish();
                                } else {
                                    PageRouter.openSearchServiceManager(activity, JsonHelper.getInstance().toJson(contentServicesBean), contentServicesBean.content, -1, "", 13);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 条目点击事件
     */
    public void bindItemClick(final String type,DelegateAdapter.Adapter delegateAdapterItem) {
        // Uses the same adapter check as bindItemChildClick, but binds whole-row clicks, while
        // that method binds clicks on child views inside a row.
        if (delegateAdapterItem != null && delegateAdapterItem instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) delegateAdapterItem).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (ClickGuard.isFastClick(1000)) {
                        return;
                    }
                    if (type.equals("user")) {
                        Friend item = (Friend) adapter.getItem(position);
                        if (item != null) {
                            PageRouter.openChatPanelBasic(activity, String.valueOf(item.getUserId()), item.getUsername());
                        }
                    } else if (type.equals("chat")) {//聊天记录
                        SearchChatHistoryBean bean = (SearchChatHistoryBean) adapter.getItem(position);
                        if (bean != null) {
                            // A record with exactly one message opens the chat at that message id;
                            // zero or several messages open SearchChatRecordActivity with the
                            // whole record serialized as JSON.
                            if (bean.dataList.size() == 1) {
                                PageRouter.openChatPanelWithMessageId(activity, bean.chatId, bean.chatName, bean.chatType, bean.groupType, bean.groupAdminId, bean.dataList.get(0).id);
                            } else {
                                activity.startActivity(SearchChatRecordActivity.newIntent(activity, JsonHelper.getInstance().toJson(bean)));
                            }
                        }
                    } else if (type.equals("music")) {//歌曲
                        UnitySearchCollectionEntity.DataBean.MusicListBean bean = (UnitySearchCollectionEntity.DataBean.MusicListBean) adapter.getItem(position);
                        // The selector is looked up inside the tapped row, so the row layout must
                        // contain view_service_select; a row already selected only shows a toast.
                        SmallServiceSelectView viewById = (SmallServiceSelectView) view.findViewById(MarketResources.Id.view_service_select);
                        if (viewById.isChecked()) {
                            ToastUtil.getInstance().show("");
                            return;
                        }
                        // The song starts playing at once, and the lyric list page then opens with
                        // request code 13.
                        CircleMusicServiceBean musicListBean = buildSearchMusicBean(bean);
                        //播放音乐
                        MusicPlayer.getInstance().playMusic(musicListBean, 1);
                        PageRouter.openMusicLyricListForResult(activity, 13);
                    } else if (type.equals("smallVideo")) {
                        //小视频
                        UnitySearchCollectionEntity.DataBean.SmallVideoBean bean = (UnitySearchCollectionEntity.DataBean.SmallVideoBean) adapter.getItem(position);
                        SmallServiceSelectView viewById = (SmallServiceSelectView) view.findViewById(MarketResources.Id.view_service_select);
                        if (viewById.isChecked()) {
                            ToastUtil.getInstance().show("");
                            return;
                        }
                        if (bean != null) {
                            // The tapped row view goes to the launcher together with the content
                            // id and request code 13.
                            ShortVideoLauncher.launchContentFromActivity(activity, String.valueOf(bean.getCircleContentId()), view, 13);
                        }
                    }
                }
            });
        }
    }


    /**
     * 处理选中服务（视频或单首音乐）
     */
    public void handleServiceAction(int type, String text, String url, MusicListBean.DataBean.DataListBean bean) {
        // type 1 needs a non-empty url and type 18 a non-null bean; any other type is ignored.
        if (type == 1) {
            //视频
            if (TextUtils.isEmpty(url)) {
                return;
            }
            SessionConfig.getInstance().setSessionToken(text);
            SessionConfig.getInstance().setSessionKey(url);
            Uri uri = Uri.parse(url);
            // The first selection, while the limit is 0, raises it to 1 and uses request code 13;
            // later selections keep the limit and use 15. The song branch below follows the same
            // pattern.
            if (UnityServiceDataHelper.getServiceLimit() == 0) {
                UnityServiceDataHelper.setServiceLimit(1);
                handleDeepLink(uri, 13);
            } else {
                handleDeepLink(uri, 15);
            }
        } else if (type == 18) {
            //单首音乐播放
            if (bean == null) {
                return;
            }
            CircleMusicServiceBean musicListBean = buildMusicListBean(bean);
            //播放音乐
            MusicPlayer.getInstance().playMusic(musicListBean, 1);
            if (UnityServiceDataHelper.getServiceLimit() == 0) {
                UnityServiceDataHelper.setServiceLimit(1);
                PageRouter.openMusicLyricListForResult(activity, 13);
            } else {
                PageRouter.openMusicLyricListForResult(activity, 15);
            }
        }
    }

    /**
     * 服务条目与搜索的条目联动
     */
    public void removeChannelByCode(String channelCode) {
        // Every selected tag whose channel code equals channelCode has its search type key passed
        // to ListenerRegistry.notifyNumber; channelCode must be non-null because equals is called
        // on it.
        if(GlobalState.selectedTags.size()>0){
            for (int search_type : GlobalState.selectedTags.keySet()) {
                if(channelCode.equals(GlobalState.selectedTags.get(search_type).getChannelCode())){
                    ListenerRegistry.getInstance().notifyNumber(search_type);
                }
            }
        }
    }

    /**
     * 播放音乐
     */
    private void toggleMusicPlayback(UnitySearchCollectionEntity.DataBean.MusicListBean bean) {
        // Three cases by URL: the same track playing is paused, the same track paused resumes, and
        // any other track starts from a bean built by buildSearchMusicBean, so tapping one row
        // repeatedly alternates between pause and play.
        if (MusicPlayer.getInstance().isCurrentPlaying(bean.getMusicUrl())) {
            MusicPlayer.getInstance().pause(false);
        } else if (MusicPlayer.getInstance().isCurrentPaused(bean.getMusicUrl())) {
            MusicPlayer.getInstance().startPlayback();
        } else {
            CircleMusicServiceBean musicListBean = buildSearchMusicBean(bean);
            MusicPlayer.getInstance().playMusic(musicListBean, 1);
        }
    }

    /**
     * Copies the six fields the player uses; id becomes a string, while music_id is copied as the
     * getter returns it.
     */
    private CircleMusicServiceBean buildSearchMusicBean(UnitySearchCollectionEntity.DataBean.MusicListBean bean) {
        CircleMusicServiceBean musicListBean = new CircleMusicServiceBean();
        musicListBean.music_name = bean.getMusicName();
        musicListBean.id = String.valueOf(bean.getId());
        musicListBean.music_url = bean.getMusicUrl();
        musicListBean.music_icon = bean.getMusicIcon();
        musicListBean.singer_name = bean.getSingerName();
        musicListBean.music_id = bean.getMusicId();
        return musicListBean;
    }

    /**
     * Same mapping as buildSearchMusicBean, applied to items from a music list instead of search
     * results.
     */
    private CircleMusicServiceBean buildMusicListBean(MusicListBean.DataBean.DataListBean bean2) {
        CircleMusicServiceBean musicListBean = new CircleMusicServiceBean();
        musicListBean.music_name = bean2.getMusicName();
        musicListBean.id = String.valueOf(bean2.getId());
        musicListBean.music_url = bean2.getMusicUrl();
        musicListBean.music_icon = bean2.getMusicIcon();
        musicListBean.singer_name = bean2.getSingerName();
        musicListBean.music_id = bean2.getMusicId();
        return musicListBean;
    }

    public void attachAdapter(DelegateAdapter.Adapter adapter) {
        // Player callbacks only post message 1, and this handler then redraws just the row at
        // playingPosition, so the adapter is touched only from the handler.
        playHandler = new SafeHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (adapter != null) {
                        if (playingPosition != -1) {
                            adapter.notifyItemChanged(playingPosition);
                        }
                    }
                }
                return false;
            }
        });

        // onMusicChanged and onPrepared2 trigger no refresh; state changes, progress, completion
        // and errors do.
        musicPlayerListener = new MusicPlayer.PlaybackListener() {
            @Override
            public void onMusicChanged(CircleMusicServiceBean music) {

            }

            @Override
            public void onPlayStateChanged(int state) {
                if (playHandler != null) {
                    playHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onPrepared2(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onProgress(int progress) {
                if (playHandler != null) {
                    playHandler.sendEmptyMessage(1);
                }
            }

            // On completion and on error the player is stopped before the refresh, so the row
            // redraws in its stopped state.
            @Override
            public void onCompletion2(MediaPlayer mp) {
                //音乐播放完
                MusicPlayer.getInstance().stop();
                if (playHandler != null) {
                    playHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onError2(MediaPlayer mediaPlayer, int what, int extra) {
                MusicPlayer.getInstance().stop();
                if (playHandler != null) {
                    playHandler.sendEmptyMessage(1);
                }
            }
        };
        // Each attachAdapter call adds another listener to the shared player but keeps only the
        // latest in the field, so release removes only that one; call it once per helper.
        MusicPlayer.getInstance().addListener(musicPlayerListener);
    }

    /**
     * After release the player no longer calls this helper's listener and no further refreshes are
     * posted.
     */
    public void release(){
        if (musicPlayerListener != null) {
            MusicPlayer.getInstance().removeListener(musicPlayerListener);
            musicPlayerListener = null;
        }
        if (playHandler != null) {
            playHandler = null;
        }
    }

    /**
     * Setting -1 stops the player callbacks from redrawing any row.
     */
    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    /**
     * Handles only the "dycircle" and "dypush" schemes with a non-empty path; a null URI or any
     * other scheme opens nothing. The query goes through CryptoUtil.encrypt and the result is
     * parsed as JSON, so an empty result stops here.
     */
    private void handleDeepLink(Uri uri,int pageId){
        String queryParam;
        if (uri != null) {
            String path = uri.getPath();
            String scheme = uri.getScheme();
            PushBean pushBean;
            if ("dycircle".equals(scheme)) {
                if (!TextUtils.isEmpty(path)) {
                    queryParam = CryptoUtil.encrypt(uri.getQuery());
                    if (!TextUtils.isEmpty(queryParam)) {
                        // "dycircle" acts only on the path "/videoPlayer" and opens the video
                        // player with pageId as the request code; a query that does not parse
                        // shows a toast.
                        if (path.equals("/videoPlayer")) {
                            OpenVideoPlayerBean bean = JsonHelper.getInstance().fromJsonClass(queryParam, OpenVideoPlayerBean.class);
                            if (bean != null) {
                                PageRouter.openCircleVideoPlayerForResult(activity, bean.url, bean.videoImgUrl, bean.videoLength, true, true,pageId);
                            } else {
                                ToastUtil.getInstance().toast("");
                            }
                        }
                    }
                }
            } else if ("dypush".equals(scheme)) {
                if (!TextUtils.isEmpty(path)) {
                    queryParam = CryptoUtil.encrypt(uri.getQuery());
                    if (!TextUtils.isEmpty(queryParam)) {
                        pushBean = JsonHelper.getInstance().fromJsonClass(queryParam, PushBean.class);
                        if (pushBean != null) {
                            // "dypush" acts only on push type 312, whose value is itself JSON for
                            // a RouterBean; a router bean without routerpath opens nothing.
                            if (312 == pushBean.getType()) {
                                String value = pushBean.getValue();
                                if (TextUtils.isEmpty(value)) {
                                    return;
                                }
                                RouterBean bean = JsonHelper.getInstance().fromJsonClass(value, RouterBean.class);
                                if (bean != null) {
                                    if (!TextUtils.isEmpty(bean.routerpath)) {
                                        PageRouter.openRouteWithParamsForResult(activity,bean.routerpath,bean.routerparams,pageId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
