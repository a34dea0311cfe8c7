package com.mimeno.circle.ui.publish.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.RecentListUtils;
import com.mimeno.circle.R;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.entity.MusicListBean;
import com.mimeno.circle.ui.publish.adapter.MusicListAdapter;
import com.mimeno.circle.ui.publish.presenter.MusicListPresenter;
import com.mimeno.circle.ui.publish.view.MusicListView;
import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.music.myview.PublishSearchRecordView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @desc: 音乐列表页面
 */
public class MusicListActivity extends DyBaseActivity implements View.OnClickListener,
        MusicPlayer.PlaybackListener, MusicListView {

    String routeArgsJson;
    private ImageView backButton;
    private EditText searchEdit;
    private TextView cancelText;
    private RelativeLayout titleBarLayout;
    private LinearLayout noResultLayout;
    private MusicListAdapter musicAdapter;
    private MusicListPresenter musicPresenter;
    private TextView heatLevelText;
    private CommonEmptyView emptyView7;
    private PublishSearchRecordView searchRecordView;

    private String keyword = "";
    private Handler messageHandler;
    private String requestCode;
    // Drops characters outside the Basic Multilingual Plane (e.g. emoji)
    InputFilter nonBmpFilter = new InputFilter() {
        Pattern nonBmpPattern = Pattern.compile("[^\\u0000-\\uFFFF]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = nonBmpPattern.matcher(source.subSequence(start, end));
            if (m.find()) {
                return m.replaceAll("");
            }
            return null;
        }
    };

    private PublishSearchRecordView.OnSearchRecordClickListener recordClickListener = new PublishSearchRecordView.OnSearchRecordClickListener() {
        @Override
        public void onRecordItemClick(BaseQuickAdapter adapter, View parentView, int position, Object data) {
            String item = (String) data;
            if (!TextUtils.isEmpty(item)) {
                searchEdit.setText(item);
                searchEdit.setSelection(item.length()); //将光标移至文字末尾
                search();
            }
        }

        @Override
        public void onRecordItemChildClick(BaseQuickAdapter adapter, View parentView, int position, Object data) {
            int viewId = parentView.getId();
            if (viewId == R.id.mimeno_circle_publish_delete_btn) {
                String keyword = (String) data;
                RecentListUtils.removeRecentItem(keyword, "circle_publish_search_music_record_%s");
            }
        }

        @Override
        public void onFlowItemClick(View item, int position, FlowLayout parent, Object data) {
            String keyword = (String) data;
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length()); //将光标移至文字末尾
            search();
        }
    };

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        ARouter.getInstance().inject(this); //fetchArgs时调用
        if (getIntent().hasExtra("arouter_object_key")) {
            routeArgsJson = getIntent().getStringExtra("arouter_object_key");
            Map<String, String> routeArgs = JsonHelper.getInstance().fromJson(routeArgsJson, new TypeReference<Map<String, String>>() {
            });
            if (routeArgs != null) {
                requestCode = routeArgs.get("requestCode");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_activity_music_list;
    }

    @Override
    protected void findViews() {
        setSwipeBackEnable(false);
        emptyView7 = findView(R.id.search_empty);
        backButton = findViewById(R.id.iv_common_title_return);
        searchEdit = findViewById(R.id.edt_search_dynamic);
        cancelText = findViewById(R.id.tx_cancel);
        recyclerView = findViewById(R.id.mimeno_circle_search_recycler_view);
        noResultLayout = findViewById(R.id.ll_no_search_result);
        titleBarLayout = findViewById(R.id.mimeno_circle_home_title_rl);
        titleView = titleBarLayout;
        heatLevelText = findViewById(R.id.heat_lv);
        searchRecordView = findView(R.id.mimeno_circle_search_music_record_view);
        musicAdapter = new MusicListAdapter();
        adapter = musicAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        searchEdit.requestFocus();
        searchEdit.setFilters(new InputFilter[]{nonBmpFilter});

        messageHandler = new MessageHandler(this);
    }

    @Override
    protected void setEvent() {
        backButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        noResultLayout.setOnClickListener(this);

        searchRecordView.setOnSearchRecordClickListener(recordClickListener);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return true;
            }
        });

        emptyView7.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                search();
            }
        });

        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                if (TextUtils.isEmpty(keyword)) {
                    adapter.loadMoreEnd(true);
                    return;
                }
                musicPresenter.loadMusicList(pageIndex, pageSize, keyword, false);
            }
        });
        recyclerView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                search();
            }
        });

        musicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View parentView, int position) {
                MusicListBean.DataBean.DataListBean dataListBean = (MusicListBean.DataBean.DataListBean) musicAdapter.getItem(position);
                if (dataListBean == null) return;

                DyLog.logDebug("musiclist", "========= ItemClickListener :" + dataListBean.getMusicName());
                CircleViewUtils.hideKeyboard(MusicListActivity.this, parentView);

                if (!TextUtils.isEmpty(requestCode) && requestCode.equals(String.valueOf(513))) {
                    togglePlayback(dataListBean);
                    setResult(RESULT_OK);
                    finish();
                } else if (!TextUtils.isEmpty(requestCode) && "BallMusicView".equals(requestCode)) {
                    togglePlayback(dataListBean);
                    PageRouter.openMusicLyricListDefault(MusicListActivity.this);
                    finish();
                } else {
                    Intent data = new Intent();
                    data.putExtra("music", dataListBean);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        musicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View parentView, int position) {
                MusicListBean.DataBean.DataListBean dataListBean = (MusicListBean.DataBean.DataListBean) musicAdapter.getItem(position);
                if (dataListBean == null) return;

                DyLog.logDebug("musiclist", "====== onItemChildClick url :" + dataListBean.getMusicUrl() + " position:" + position);

                int viewId = parentView.getId();
                if (viewId == R.id.mimeno_circle_publish_play_btn) {
                    togglePlayback(dataListBean);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if (TextUtils.isEmpty(txt)) {
                    recyclerView.setVisibility(View.GONE);
                    searchRecordView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void togglePlayback(MusicListBean.DataBean.DataListBean musicInfo) {
        if (MusicPlayer.getInstance().isCurrentPlaying(musicInfo.getMusicUrl())) {
            MusicPlayer.getInstance().pause(false);
        } else if (MusicPlayer.getInstance().isCurrentPaused(musicInfo.getMusicUrl())) { //是当前已暂停的音乐
            MusicPlayer.getInstance().startPlayback();
        } else {
            CircleMusicServiceBean serviceBean = toServiceBean(musicInfo);
            MusicPlayer.getInstance().playMusic(serviceBean, 1);
        }
    }

    private CircleMusicServiceBean toServiceBean(MusicListBean.DataBean.DataListBean musicInfo) {
        CircleMusicServiceBean bean = new CircleMusicServiceBean();
        bean.music_name = musicInfo.getMusicName();
        bean.id = String.valueOf(musicInfo.getId());
        bean.music_url = musicInfo.getMusicUrl();
        bean.music_icon = musicInfo.getMusicIcon();
        bean.singer_name = musicInfo.getSingerName();
        bean.music_id = musicInfo.getMusicId();
        return bean;
    }

    private List<String> extractMusicNames(List<MusicListBean.DataBean.DataListBean> list) {
        List<String> musicNames = new ArrayList<>();
        if (list == null) {
            return musicNames;
        }
        for (MusicListBean.DataBean.DataListBean data : list) {
            musicNames.add(data.getMusicName());
        }
        return musicNames;
    }

    private void loadFirstPage() {
        recyclerView.setVisibility(View.VISIBLE);
        prepareLoad(true);
        musicPresenter.loadMusicList(pageIndex, pageSize, keyword, true);
    }

    @Override
    protected void initUI() {
        MusicPlayer.getInstance().addListener(this);
    }

    @Override
    protected void initData() {
        musicPresenter = new MusicListPresenter(this);
        musicPresenter.attach(this);

        search();

        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void onMusicListLoaded(boolean isFirstPage, MusicListBean result) {
        emptyView7.setStatus(4);
        boolean noData = result == null || result.getData() == null;
        if (TextUtils.isEmpty(keyword) && !noData) {
            searchRecordView.setHotList(isFirstPage, extractMusicNames(result.getData().getDataList()));
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            onPageLoaded(isFirstPage, noData ? null : result.getData().getDataList(), !(noData || adapter.getDataCount() >= result.getData().getTotalData()));
        }

        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showFailure(int requestType, String msg) {
        if (adapter != null && adapter.getDataCount() > 0) {
            adapter.loadMoreEnd(true);
        } else {
            if (requestType == 2) {
                emptyView7.setStatus(2);
            }
            if (!NetworkUtil.isNetworkAvailable()) {
                emptyView7.setStatus(3);
            }
            emptyView7.setVisibility(View.VISIBLE);
            LoadingDialogManager.getInstance().dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == cancelText) {
            finish();
        } else if (v == noResultLayout) {
            search();
        }
    }

    public void resetAdapter() {
        List<String> recentSearchList = RecentListUtils.getRecentList("circle_publish_search_music_record_%s");
        List<String> dataWrap = new ArrayList<>();
        if (recentSearchList != null && !recentSearchList.isEmpty()) {
            dataWrap.addAll(recentSearchList);
        } else {
            dataWrap.add("");
        }
        searchRecordView.setRecordList(true, dataWrap);
    }

    private void search() {
        keyword = searchEdit.getText().toString();
        noResultLayout.setVisibility(View.GONE);
        emptyView7.setVisibility(View.GONE);
        if (TextUtils.isEmpty(keyword)) {
            heatLevelText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            searchRecordView.setVisibility(View.VISIBLE);
        } else {
            RecentListUtils.addRecentItem(20, keyword, "circle_publish_search_music_record_%s");
            heatLevelText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            searchRecordView.setVisibility(View.GONE);
        }
        resetAdapter();

        loadFirstPage();
    }

    private void dispatchMessage(Message msg) {
        if (msg.what == 1) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCompletion2(MediaPlayer mp) {
        MusicPlayer.getInstance().stop();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepared2(MediaPlayer mp) {

    }

    @Override
    public void onError2(MediaPlayer mp, int what, int extra) {
        MusicPlayer.getInstance().stop();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(int progress) {
        messageHandler.sendEmptyMessage(1);
    }

    @Override
    public void onMusicChanged(CircleMusicServiceBean musicInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicPlayer.getInstance().removeListener(this);
    }

    private static class MessageHandler extends Handler {
        private WeakReference<MusicListActivity> activityRef;

        MessageHandler(MusicListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MusicListActivity activity = activityRef.get();
            if (activity != null) {
                activity.dispatchMessage(msg);
            }
        }
    }

    @Override
    public void showSuccess(String message) {

    }
}
