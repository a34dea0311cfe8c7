/*
 * Builds the header of a movie or TV detail page. It inflates a layout, fills the title, score,
 * actors, episode status and synopsis from a detail bean, and shows a horizontal episode list and
 * a service selector. The constructor runs findViews, bindData and bindListeners in that order,
 * because binding needs the looked-up views and the listeners need the adapter. The play listener
 * is fixed at construction and passed to the adapter and the selector. The episode listener can be
 * set later and is read only when a click happens. updateBean rebinds the same views to a new
 * bean, and setItemData and scrollToEpisode drive the episode list.
 */
package com.mimeno.movie.myview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.util.ServiceSelectHelper;
import com.mimeno.common.view.ExpandableTextView;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.adapter.MovieDetailSelectAdapter;
import com.mimeno.movie.entity.MovieNextBean;
import com.mimeno.movie.entity.MovieTVDetailSC;

import java.util.List;

public class MovieDetailTopView extends LinearLayout{

    private static final String TAG = "MovieDetailTopView" ;

    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 评分
     */
    private TextView scoreView;
    /**
     * 主演
     */
    private TextView starView;
    /**
     * 选集
     */
    private TextView anthologyView;
    /**
     * 更新
     */
    private TextView updateView;
    /**
     * 列表
     */
    private RecyclerView episodeRecycler;
    /**
     * Horizontal manager, so the episodes scroll sideways in a single row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Created in findViews, so it is non-null for the life of the view; setItemData and
     * bindListeners rely on this.
     */
    private MovieDetailSelectAdapter adapter;
    /**
     * 简介
     */
    private ExpandableTextView introduceView;
    private TextView introduceTitleView;
    /**
     * 选服
     */
    private SmallServiceSelectView smallServiceView;

    /**
     * Divider under the synopsis, shown or hidden together with it.
     */
    private View dividerView;


    private Context context;
    /**
     * May be null. bindData then returns early and the layout's own defaults stay on screen.
     */
    private MovieTVDetailSC.MovieTVDetailBean bean;
    private OnPlayActionListener playListener;
    /**
     * A value of 1 hides the update text, the episode heading and the episode list; any other
     * value leaves them as the layout defines them.
     */
    private int displayMode;
    /**
     * The fields are assigned before the layout is inflated, because init reads the listener and
     * the display mode.
     */
    public MovieDetailTopView(Context context, MovieTVDetailSC.MovieTVDetailBean data, OnPlayActionListener listener,int displayMode) {
        super(context);
        this.context = context;
        this.bean = data;
        playListener = listener;
        this.displayMode = displayMode;
        LayoutInflater.from(context).inflate(MovieResources.layout.mimeno_movie_activity_tv_detail_top_view, this, true);
        init();
    }

    private void init() {
        findViews();
        bindData();
        bindListeners();
    }

    private void findViews() {
        titleView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_title);
        scoreView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_score);
        starView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_star);
        anthologyView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_anthology);
        updateView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_update);
        episodeRecycler = (RecyclerView) findViewById(MovieResources.id.mimeno_movie_detail_recycleview);
        introduceView = (ExpandableTextView) findViewById(MovieResources.id.mimeno_movie_detail_item_contentTv);
        introduceTitleView = (TextView) findViewById(MovieResources.id.mimeno_movie_detail_introduce_title);

        layoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        episodeRecycler.setLayoutManager(layoutManager);
        // The list's own size does not depend on adapter changes, so replacing the data does not
        // force a relayout of the header.
        episodeRecycler.setHasFixedSize(true);
        episodeRecycler.addItemDecoration(new SpaceItemDecoration(8, 0, 8, 0));
        adapter = new MovieDetailSelectAdapter();
        // The adapter keeps the listener given here. No setter exists to replace it after
        // construction.
        adapter.setPlayActionListener(playListener);
        episodeRecycler.setAdapter(adapter);

        smallServiceView = (SmallServiceSelectView) findViewById(MovieResources.id.view_smallselect);
        dividerView = findViewById(MovieResources.id.mimeno_movie_detail_line2);

        if (displayMode == 1) {
            anthologyView.setVisibility(GONE);
            updateView.setVisibility(GONE);
            episodeRecycler.setVisibility(GONE);
        }

        // The synopsis wraps and collapses to three lines until the user expands it.
        introduceView.setSingleLine(false);
        introduceView.setMaxCollapsedLines(3);
    }

    private void bindData() {
        if (bean == null){
            return;
        }

        titleView.setText(bean.gameName);

        // A score of exactly 0.0 counts as no score and shows empty text. Otherwise the float is
        // printed as is, for example 8.5 shows as "8.5".
        if (bean.average == 0.0f) {
            scoreView.setText("");
        } else {
            scoreView.setText(String.format("%s", bean.average));
        }
        // The literal text "null" is treated like a missing value, so the label is blanked instead
        // of showing "主演:null".
        if (TextUtils.isEmpty(bean.actors) || "null".equals(bean.actors)) {
            starView.setText("");
        } else {
            starView.setText(String.format("主演:%s", bean.actors));
        }

        // Only type 2 sets the update text. For example, isFinish 1 with updateNum 24 gives
        // "24集全", and any other isFinish gives "更新至第24集".
        if (bean.type==2){
            if (bean.isFinish == 1) {
                updateView.setText(String.format("%s集全", bean.updateNum));
            } else {
                updateView.setText(String.format("更新至第%s集", bean.updateNum));
            }
        }

        // An empty synopsis hides its title, its text and the divider together, so no bare heading
        // is left behind.
        if (!TextUtils.isEmpty(bean.introduce)) {
            introduceTitleView.setVisibility(VISIBLE);
            introduceView.setText(Html.fromHtml(bean.introduce));
            introduceView.setVisibility(VISIBLE);
            dividerView.setVisibility(VISIBLE);
        } else {
            introduceView.setVisibility(GONE);
            introduceTitleView.setVisibility(GONE);
            dividerView.setVisibility(GONE);
        }

        // The type is copied at bind time, so a click handler keeps reporting the type of the bean
        // it was set up with.
        final int type = bean.type;
        if (bean.type==2){
            ServiceSelectHelper helper = new ServiceSelectHelper(getContext());
                // Type 2 passes 20 and a key made of the id plus ",0", for example id 123 gives
                // "123,0". Both branches report index 0 to the play listener.
                helper.setupServiceView(smallServiceView, 20, String.valueOf(bean.id)+",0", new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (playListener!=null){
                            playListener.onPlayAction(type,0);
                        }
                    }
                });
        }else{
            ServiceSelectHelper helper = new ServiceSelectHelper(getContext());
                // Other types pass 1 and the video path. String.valueOf turns a null path into the
                // text "null".
                helper.setupServiceView(smallServiceView, 1, String.valueOf(bean.videoPath), new OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (playListener!=null){
                            playListener.onPlayAction(type,0);
                        }
                    }
                });
        }
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from this view's adapter field. A click on a missing item, or on
                // one whose isSelect is already true, is ignored, so tapping the current episode
                // does nothing.
                MovieNextBean item = (MovieNextBean) MovieDetailTopView.this.adapter.getItem(position);
                if (episodeListener != null && item != null && !item.isSelect) {
                    episodeListener.onEpisodeSelected(position);
                }
            }
        });
        // Tapping the update text asks the episode listener for the full list through onMoreClick.
        updateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (episodeListener != null) {
                    episodeListener.onMoreClick();
                }
            }
        });
    }

    /**
     * Rebinds the views without looking them up again. Each call sets up the service selector
     * again with a new helper.
     */
    public void updateBean(MovieTVDetailSC.MovieTVDetailBean bean) {
        this.bean = bean;
        bindData();
    }

    public interface OnPlayActionListener{
        /**
         * type : 播放类型
         * index ： 播放剧集索引，播电影时为0
         */
        void onPlayAction(int type,int index);
    }

    /**
     * Null until setOnItemClickListener is called; both click handlers check it on every click.
     */
    private OnEpisodeClickListener episodeListener;

    public void setItemData(List<MovieNextBean> beans) {
        if (adapter != null) adapter.replaceData(beans);
    }

    public void setOnItemClickListener(OnEpisodeClickListener listener) {
        episodeListener = listener;
    }

    /**
     * -1 means there is no current episode, and then the list is not scrolled.
     */
    public void scrollToEpisode(int currentNum) {
        if (currentNum != -1 && episodeRecycler != null) {
            episodeRecycler.scrollToPosition(currentNum);
        }
    }
    public interface OnEpisodeClickListener{
        void onEpisodeSelected(int position);
        void onMoreClick();
    }
}
