/*
 * Shows the music player's current playlist, or the stored play history when that playlist is
 * empty. Entries with the same id are merged before the list goes back to the player and into the
 * adapter. In normal mode, tapping a row posts a play task to the main handler. The title bar's
 * submit action switches to edit mode, where taps toggle check marks and the select-all and delete
 * buttons act on the checked rows. Dragging a row swaps stored insert times and pushes the new
 * order to the player. The activity registers as a playback listener in setEvent; onDestroy
 * unregisters it, cancels any queued play and destroys the banner that initData loads at its end.
 */
package com.mimeno.app.market.activity.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.callback.ItemDragAndSwipeCallback;
import com.mimeno.common.library.recyclerview.library.listener.OnItemDragListener;
import com.mimeno.common.util.MainHandler;
import com.mimeno.cpa.helper.ReflectUtils;
import com.mimeno.music.adapter.MusicListAdapter;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.sdk.gdtunion.AdLoader;
import com.mimeno.sdk.gdtunion.LoggingBannerAdListener;
import com.qq.e.ads.banner.BannerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * =======================================================
 * 类描述：音乐播放列表
 * =======================================================
 */
public class MusicPlayListActivity extends BaseActivity implements MusicPlayer.PlaybackListener {
    private CommonTitleView titleBar;
    private RefreshRecyclerView playList;
    /**
     * Built in findViews but attached to the list only in initUI. It holds the rows with their
     * checked and playing state and supplies the counts that drive the select-all and delete
     * buttons.
     */
    private MusicListAdapter adapter;
    private ItemDragAndSwipeCallback dragCallback;
    /**
     * Created in initUI around the adapter; toggleEditMode hands it back to the adapter to turn
     * dragging on.
     */
    private ItemTouchHelper itemTouchHelper;
    private LinearLayout batchButtonLayout;
    private TextView selectAllButton;
    private TextView deleteButton;
    private LinearLayout emptyView;
    private LinearLayout adContainer;
    /**
     * Null whenever no banner is live. loadAd creates one only while this is null and releaseAd
     * resets it, so at most one banner exists at a time.
     */
    private BannerView bannerAd;
    //当前播放列表
    private List<CircleMusicServiceBean> musicList;
    //播放任务
    private PlayMusicTask playTask;
    //播放列表页面显示模式：普通模式(点击播放音乐)、编辑模式(显示列表编辑元素，点击编辑元素)
    private boolean normalMode = true;

    //模块间通信：该变量参数自动拦截并赋值
    String objectKey;

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        // Runs after the base class has read its arguments and fills objectKey through the
        // generated injector.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected int getLayoutResId() {
        return ResourceIds.Layout2.mimeno_common_music_list_activity;
    }

    @Override
    protected void findViews() {
        // The title view is stored in the base class's titleView and, cast, in titleBar. The cast
        // fails if the layout's title id is not a CommonTitleView.
        titleBar = (CommonTitleView) (titleView = findViewById(ResourceIds.Id.mimeno_game_home_title));
        playList = findViewById(ResourceIds.Id.mimeno_refresh_recyclerview);
        adContainer = findView(ResourceIds.Id.mimeno_common_ad_ll);
        batchButtonLayout = findView(ResourceIds.Id.mimeno_common_btn_ll);
        selectAllButton = findView(ResourceIds.Id.mimeno_common_btn_select);
        deleteButton = findView(ResourceIds.Id.mimeno_common_btn_delete);
        // Delete starts disabled because no row can be checked until edit mode is entered.
        deleteButton.setEnabled(false);
        emptyView = findView(ResourceIds.Id.mimeno_common_empty);
        playList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicListAdapter();
    }

    @Override
    protected void setEvent() {
        // Removed again in onDestroy. Of the listener callbacks, only onPlayStateChanged does
        // anything, and it just logs.
        MusicPlayer.getInstance().addListener(this);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onSecondRightClick() {
                DyLog.logDebug("casey", "=======  onSecondRightClick ");
            }

            @Override
            public void OnSubmitClick() {
                // Edit mode is offered only when musicList holds entries; with a null or empty
                // list the action does nothing.
                if (musicList != null && !musicList.isEmpty()) {
                    toggleEditMode();
                }
            }
        });
        //设置recyclerView 点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int entityPosition) {
                CircleMusicServiceBean musicBean = adapter.getItem(entityPosition);
                if (musicBean != null) {
                    // In edit mode a tap flips the row's check mark, redraws that row and
                    // refreshes both batch buttons. In normal mode it marks the row as playing and
                    // schedules playback.
                    if (!normalMode) {
                        musicBean.isChecked = !musicBean.isChecked;
                        adapter.setData(entityPosition, musicBean);
                        updateSelectionState();
                    } else {
                        adapter.setPlaying(musicBean);
                        playMusic(musicBean);
                    }
                }
            }
        });

        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle. Example: with 3 of 5 rows checked it checks all five; with 5
                // of 5 it clears every check through exitEditMode, and the screen stays in edit
                // mode.
                if (adapter.getCheckedCount() != adapter.getDataCount()) {
                    selectAll();
                } else {
                    exitEditMode();
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showUpdateNowConfirm(MusicPlayListActivity.this, "是否删除所选选项？",
                        new UpdateAppDialog.UpdateListener() {
                            @Override
                            public void onButtonClick(int buttonType) {
                                // Deletion happens only after the dialog reports the confirm
                                // button. The checked rows are then removed from the adapter and
                                // toggleEditMode returns to normal mode.
                                if (buttonType == 2) {
                                    //确认删除
                                    adapter.deleteChecked();
                                    toggleEditMode();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Cancels a still-queued task before posting the new one, so rapid taps start only the latest
     * bean whose task has not run yet. Exceptions are logged and swallowed so the click handler
     * never throws.
     */
    private void playMusic(CircleMusicServiceBean playBean) {
        try {
            if (playTask != null) {
                MainHandler.getInstance().removeCallbacks(playTask);
                playTask = null;
            }
            playTask = new PlayMusicTask(playBean);
            MainHandler.getInstance().post(playTask);
        } catch (IllegalStateException i) {
            DyLog.logDebug("casey", "MusicPlayListActivity>>>playMusic i:" + i.getMessage());
        } catch (Exception e) {
            DyLog.logDebug("casey", "MusicPlayListActivity>>>playMusic e:" + e.getMessage());
        }
    }

    /**
     * Each call flips the mode and resets the select-all label. Entering edit mode shows the batch
     * buttons, makes rows checkable and turns dragging on. Leaving it restores the edit label,
     * hides the buttons, clears all checks and turns dragging off.
     */
    private void toggleEditMode() {
        selectAllButton.setText("全选");
        if (normalMode) {
            // The right title text shows which mode is active: cancel while editing, edit
            // otherwise.
            titleBar.setRightText("取消");
            batchButtonLayout.setVisibility(View.VISIBLE);
            adapter.setCheckable(true);
            normalMode = false;
            //开启编辑模式 同时支持拖拽音乐排序功能
            adapter.enableDragItem(itemTouchHelper);
        } else {
            titleBar.setRightText("编辑");
            adapter.setCheckable(false);
            normalMode = true;
            batchButtonLayout.setVisibility(View.GONE);
            exitEditMode();
            adapter.disableDragItem();
        }

    }

    @Override
    protected void initUI() {
        //标题栏配置项
        titleBar.setTitleReturnImg(ResourceIds.DrawableRes.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.white));
        titleBar.setCenterTitle("播放列表");
        titleBar.setRightTitle("编辑");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setOtherViewVisibility(false);
        //设置标题栏字体颜色
        titleBar.setCenterTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_222222));
        titleBar.setRightTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_222222));
        //拖拽监听设置
        dragCallback = new ItemDragAndSwipeCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(playList.getRecyclerView());
        // Gives the callback both horizontal directions as its swipe-move flags.
        dragCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        // 开启拖动
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(dragListener);
        playList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Starts from the player's live playlist; history is read only when that list is null or
        // empty.
        musicList = MusicPlayer.getInstance().getPlaylist();
        //若本地播放列表无数据，默认加载本地播放历史记录
        if (isListEmpty(musicList)) {
            musicList = MusicHistoryManager.getInstance().queryAllHistory();
        }
        // Both sources may be null. In that case the adapter gets no data and no ad is loaded.
        if (musicList == null) return;
        // A LinkedHashMap keyed by id keeps each id at the position where it first appears, but
        // stores the last bean seen for it. Example: ids A, B, A give [A (second bean), B].
        Map<String, CircleMusicServiceBean> removeRepeat = new LinkedHashMap<>();
        for (CircleMusicServiceBean musicServiceBean : musicList) {
            // Each playing flag is set from the player by music_url so the row highlight matches
            // the current track.
            musicServiceBean.isPlaying = MusicPlayer.getInstance().isCurrentPlaying(musicServiceBean.music_url);
            removeRepeat.put(musicServiceBean.id, musicServiceBean);
        }
        List<CircleMusicServiceBean> noRepeatList = new ArrayList<>(removeRepeat.values());
        boolean isListEmpty = isListEmpty(noRepeatList);
        if (isListEmpty) {
            playList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Only a non-empty, merged list is written back, replacing the player's playlist.
            MusicPlayer.getInstance().setPlaylist(noRepeatList);
            playList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        //显示播放列表
        adapter.setNewData(noRepeatList);
        //加载广告
        loadAd();
    }

    private boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Runnable posted to the main handler. Keeping it in playTask lets playMusic and onDestroy
     * cancel a play that has not started.
     */
    private class PlayMusicTask implements Runnable {
        private CircleMusicServiceBean musicBean;

        public PlayMusicTask(CircleMusicServiceBean playBean) {
            musicBean = playBean;
        }

        @Override
        public void run() {
            // A null bean makes the task do nothing.
            if (musicBean != null) {
                DyLog.logDebug("casey", "MediaPlayerSingletonUtil===========" + " :" + musicBean.music_name
                        + " MediaPlayerSingletonUtil --------" +
                        " musicServiceBean.isPlaying： " + musicBean.isPlaying);
                MusicPlayer.getInstance().playAtPosition(musicBean, 1);
            }

        }
    }

    @Override
    public void onDestroy() {
        // Runs history cleanup, unregisters from the player, cancels a queued play and destroys
        // the banner, all before the base class teardown.
        MusicHistoryManager.getInstance().deleteOverData();
        MusicPlayer.getInstance().removeListener(this);
        if (playTask != null) {
            MainHandler.getInstance().removeCallbacks(playTask);
            playTask = null;
        }
        releaseAd();
        super.onDestroy();
    }

    @Override
    public void onPlayStateChanged(int currentState) {
        // Only logs the state; the list does not react to this or to any other player callback.
        DyLog.logDebug("casey", "MusicPlayListActivity >> updateStatus currentState:" + currentState);
    }

    @Override
    public void onMusicChanged(CircleMusicServiceBean currentBean) {

    }

    @Override
    public void onProgress(int max) {

    }

    @Override
    public void onPrepared2(MediaPlayer mp) {

    }

    @Override
    public void onCompletion2(MediaPlayer mp) {

    }

    @Override
    public void onError2(MediaPlayer mp, int what, int extra) {

    }

    private void loadAd() {
        // The container is shown before loading and hidden again if the loader returns no banner.
        if (bannerAd == null) {
            adContainer.setVisibility(View.VISIBLE);
            bannerAd = AdLoader.loadBanner(this, adContainer, "YOUR_GDT_BANNER_POS_ID", new LoggingBannerAdListener() {
                @Override
                public void onADClosed() {
                    super.onADClosed();
                    // Closing destroys the banner and hides its container. bannerAd becomes null,
                    // so a later loadAd call could create a new one.
                    releaseAd();
                    adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onADExposure() {
                    super.onADExposure();
                    // Exposure is reported with type id "1" and a click with "2", as the
                    // reportAdEvent comment describes.
                    reportAdEvent("1");
                }

                @Override
                public void onADClicked() {
                    super.onADClicked();
                    reportAdEvent("2");
                }
            });
            if (bannerAd != null) {
                bannerAd.loadAD();
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    private void releaseAd() {
        // A second call finds bannerAd null and does nothing. Both onADClosed and onDestroy call
        // this method.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /**
     * 广告统计
     * typeId    必填 类型  1：广告展示  2：广告点击
     * sdkAdId 腾讯广告id;
     */
    private void reportAdEvent(String typeId) {
        // The ad id is read from the current banner; the other arguments are fixed values passed
        // unchanged to the statistics request.
        String sdkAdId = ReflectUtils.readAdIdAlt(bannerAd);
        HttpClientCommon.advertiseStatistical("3", sdkAdId
                , "YOUR_GDT_BANNER_POS_ID", "2", "1", "2", typeId, "0");
    }

    /**
     * Clears every check and resets both buttons without changing the mode. toggleEditMode calls
     * it when leaving edit mode, and select-all calls it to deselect everything.
     */
    private void exitEditMode() {
        adapter.setAllChecked(false);
        updateSelectAllText(false);
        disableDeleteButton();
    }

    private void selectAll() {
        adapter.setAllChecked(true);
        updateSelectAllText(true);
        // Every row is now checked, so the row count is passed as the delete count.
        updateDeleteButton(adapter.getDataCount());
    }

    private void updateSelectionState() {
        // Recomputes both buttons after a single row toggles. Example: 0 checked disables delete;
        // 2 of 4 enables it with count 2; 4 of 4 also switches the label to cancel-select-all.
        int count = adapter.getCheckedCount();
        if (count > 0) {
            updateDeleteButton(count);
        } else {
            disableDeleteButton();
        }
        updateSelectAllText(count == adapter.getDataCount());
    }

    private void updateDeleteButton(int count) {
        // Enables delete in the highlight color. The label left on screen comes from the formatted
        // string resource, filled with the adapter's checked count.
        deleteButton.setEnabled(true);
        deleteButton.setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_ff5548));
        deleteButton.setText("删除" + count);
        deleteButton.setText(String.format(getResources().getString(ResourceIds.StringRes.mimeno_common_btn_delete_count), adapter.getCheckedCount()));
    }

    private void disableDeleteButton() {
        // Disables delete, greys it out and drops the count from its label.
        deleteButton.setEnabled(false);
        deleteButton.setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_666666));
        deleteButton.setText("删除");
    }

    private void updateSelectAllText(boolean isSelectAll) {
        // True shows cancel-select-all and false shows select-all, so the label always offers the
        // opposite action.
        if (isSelectAll) {
            selectAllButton.setText("取消全选");
        } else
            selectAllButton.setText("全选");
    }

    //拖拽监听
    private OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            DyLog.logDebug("casey", "======  onItemDragMoving from:" + from + " to:" + to);
            // Skips the move when the adapter is empty or the source position is greater than its
            // row count.
            if (adapter.getDataCount() == 0 || adapter.getDataCount() < from) return;
            //拖拽排序过程中，这里只需要改变音乐的插入时间，然后更新插入时间即可
            CircleMusicServiceBean form_mData = adapter.getItem(from);
            CircleMusicServiceBean to_mData = adapter.getItem(to);
            long fromStamp = form_mData.insert_time;
            long toStamp = to_mData.insert_time;
            form_mData.insert_time = toStamp;
            to_mData.insert_time = fromStamp;
            MusicHistoryManager.getInstance().updateInsertTime(form_mData, String.valueOf(form_mData.music_id));
            MusicHistoryManager.getInstance().updateInsertTime(to_mData, String.valueOf(to_mData.music_id));
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder holder, int position) {
            //拖拽排序后，需要把新的排序后的列表，设置给播放列表
            List<CircleMusicServiceBean> orderedList = new ArrayList<>();
            for (int i = 0; i < adapter.getDataCount(); i++) {
                orderedList.add(adapter.getItem(i));
            }
            MusicPlayer.getInstance().setPlaylist(orderedList);
            CircleMusicServiceBean currentMusic = MusicPlayer.getInstance().getCurrentMusic();
            if (currentMusic != null) {
                MusicPlayer.getInstance().locateInPlaylist(String.valueOf(currentMusic.music_id));
            }
        }
    };
}
