/*
 * Detail tab of a game page: setData fills a screenshot strip, a five-line expandable
 * introduction, version, size, company, creation date and a comment list from one
 * GameDetailInfoBean, then requests related games over HTTP. The response fills a same-company row
 * and a "may like" row, each hidden when empty and showing its "more" link only at six or more
 * items. One click listener routes the comment link, both "more" links and the report link to a
 * tab broadcast or new activities, using gameId, moduleId and detailInfo stored by setData and the
 * HTTP callback. recycle releases images and views and nulls most view fields, so it has to be the
 * last call.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.activity.GameDetailsRelatedActivity;
import com.mimeno.app.market.activity.ReportSubmissionActivity;
import com.mimeno.app.market.adapter.GameCommentAdapter;
import com.mimeno.app.market.adapter.GameDetailRelatedAdapter;
import com.mimeno.app.market.entity.GameDetailCommentList;
import com.mimeno.app.market.entity.GameDetailInfoBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameRelatedDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 游戏详情-详情
 */
public class GameDetailInfoLinearLayout extends LinearLayout {

    /**
     * Last bean accepted by setData; the report click reads its gameInfo, so that click needs
     * setData to have run first.
     */
    private GameDetailInfoBean detailInfo;

    /**
     * Kept from initView for starting activities, inflating gallery items and sending the tab
     * broadcast.
     */
    private Context context;

    // 图片list
    private LinearLayout galleryLayout;

    // 详情
    private ExpandableTextView detailText;

    // 版本、大小、时间
    private TextView versionText, sizeText, timeText;

    // 厂商
    private TextView companyText;

    // 评论列表
    private TextView commentMoreText;
    private LinearLayout commentLayout;
    private RecyclerView commentRecycler;
    private GameCommentAdapter commentAdapter;

    // 联动更多
    private TextView relatedOneMore;
    private LinearLayout companyLayout;
    private RecyclerView companyRecycler;
    private GameDetailRelatedAdapter companyAdapter;

    // 可能喜欢列表
    private LinearLayout likeLayout;
    private TextView relatedTwoTitle, relatedTwoMore;
    private RecyclerView likeRecycler;
    private GameDetailRelatedAdapter likeAdapter;

    // 举报
    private TextView reportText;

    /**
     * Set by setData and put into both related-games intents; null until setData runs.
     */
    private String gameId;
    /**
     * Taken from the first module in the related-games response and sent only with the second
     * "more" link; stays 0 if no module has arrived.
     */
    private int moduleId;

    public GameDetailInfoLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public GameDetailInfoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameDetailInfoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;

        // Inflation has to come first: findViews looks up children of this layout, and bindClicks
        // then attaches the listener to those references.
        LayoutInflater.from(context).inflate(R.layout.mimeno_game_detail_info_layout, this);

        findViews();
        bindClicks();
    }

    private void findViews() {
        galleryLayout = findViewById(R.id.layout_game_detail_info_gallery);

        detailText = findViewById(R.id.tv_game_detail_info_detail);

        versionText = findViewById(R.id.tv_game_detail_info_version);
        sizeText = findViewById(R.id.tv_game_detail_info_size);
        companyText = findViewById(R.id.tv_game_detail_info_company);
        timeText = findViewById(R.id.tv_game_detail_info_time);

        commentMoreText = findViewById(R.id.tv_game_detail_comment_more);
        commentLayout = findViewById(R.id.layout_game_detail_info_comment);
        commentRecycler = findViewById(R.id.recyclerview_game_detail_info_comment);

        companyLayout = findViewById(R.id.layout_game_detail_info_company);
        relatedOneMore = findViewById(R.id.tv_game_detail_related_one_more);
        companyRecycler = findViewById(R.id.recyclerview_game_detail_info_company);

        likeLayout = findViewById(R.id.layout_game_detail_info_like);
        relatedTwoTitle = findViewById(R.id.tv_game_detail_related_two_title);
        relatedTwoMore = findViewById(R.id.tv_game_detail_related_two_more);
        likeRecycler = findViewById(R.id.recyclerview_game_detail_info_like);

        reportText = findViewById(R.id.tv_game_detail_report);
    }

    private void bindClicks() {
        // One shared listener tells the four targets apart by identity. Because of the
        // short-circuit &&, LoginUtil.checkLogin runs only for the report view, and the report
        // screen opens only when it returns true.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == commentMoreText) {
                    sendTabBroadcast();
                } else if (v == relatedOneMore) {
                    Intent intent = new Intent(context, GameDetailsRelatedActivity.class);
                    Bundle bundle = new Bundle();
                    // fromList 1 marks the same-company list, which needs only gameId.
                    bundle.putInt("fromList", 1);
                    bundle.putString("gameId", gameId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (v == relatedTwoMore) {
                    Intent intent = new Intent(context,GameDetailsRelatedActivity.class);
                    Bundle bundle = new Bundle();
                    // fromList 0 marks the module list, which also needs moduleId from the HTTP
                    // response.
                    bundle.putInt("fromList",0);
                    bundle.putString("gameId", gameId);
                    bundle.putInt("moduleId", moduleId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (v == reportText && LoginUtil.checkLogin(context)){
                    Intent intent = new Intent(context, ReportSubmissionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("gameInfo", detailInfo.gameInfo);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        };

        commentMoreText.setOnClickListener(listener);
        relatedOneMore.setOnClickListener(listener);
        relatedTwoMore.setOnClickListener(listener);
        reportText.setOnClickListener(listener);
    }

    public void setData(GameDetailInfoBean info) {
        // A null bean or gameInfo returns before any view is touched, so the previous content
        // stays on screen.
        if (info == null) return;
        if (info.gameInfo == null) return;
        this.detailInfo = info;

        setGalleryViews(info.gameInfo);

        // The line limit is set before the text so the expandable view can fold an introduction
        // longer than five lines.
        detailText.setMaxLineNumber(5);
        detailText.setContentText(info.gameInfo.getIntroduce());

        String version = info.gameInfo.getVersion();
        versionText.setText(TextUtils.isEmpty(version) ? "" : version);
        // A size of 0 leaves sizeText unchanged rather than showing a zero size.
        if (info.gameInfo.getOriginalPackageSize() != 0)
            sizeText.setText(AppUtils.formatSizeMK(info.gameInfo.getOriginalPackageSize()));

        String companyName = info.gameInfo.getCompanyName();
        companyText.setText(TextUtils.isEmpty(companyName) ? "" : companyName);

        setCreateTime(info.gameInfo);

        // The comment section shows only for a non-null, non-empty list; otherwise it is set to
        // GONE and takes no space.
        if (info.commentInfo != null && info.commentInfo.list != null && info.commentInfo.list.size() > 0) {
            setCommentList(info.commentInfo.list);
            commentRecycler.addItemDecoration(new SpaceItemDecoration(1));
            commentLayout.setVisibility(VISIBLE);
        } else {
            commentLayout.setVisibility(GONE);
        }

        // Stored so the "more" links can pass it once the related rows appear.
        gameId = info.gameInfo.getId();
        loadRelatedGames(info.gameInfo.getId());
    }

    /**
     * 设置图集的相关view
     */
    private void setGalleryViews(final GameInfoBean gameInfo) {
        // Screenshot URLs arrive as one comma-separated string; an empty string adds no gallery
        // items.
        final String screenshotPath = gameInfo.getScreenshotPath();
        if (!TextUtils.isEmpty(screenshotPath)) {
            // Shared by all thumbnails; each thumbnail carries its index as a tag, so with "a,b" a
            // tap on the second one opens the preview of the full list at index 1.
            OnClickListener clickListener = new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Taps in quick succession are dropped so only one preview opens.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    String[] usePicArr = null;
                    //拼接图片赋值
                    if (!TextUtils.isEmpty(screenshotPath)) {
                        usePicArr = gameInfo.getScreenshotPath().split(",");
                    }
                    if (null != usePicArr) {
                        List<String> backImageUrl = Arrays.asList(usePicArr);
                        PageRouter.openImagePreview(context, backImageUrl, true, (Integer) v.getTag());
                    }
                }
            };
            // Each piece is resolved through CdnUrlUtils before loading, with the same default
            // drawable as placeholder and error image, and the views are appended to galleryLayout
            // in string order.
            String[] usePicArr = gameInfo.getScreenshotPath().split(",");
            for (int i = 0; i < usePicArr.length; i++) {
                View galleryView = View.inflate(context, R.layout.mimeno_item_detail_bmp, null);
                RecycleImageView itemIv = (RecycleImageView) galleryView.findViewById(R.id.coupon_ad_iv);
                ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(usePicArr[i]), itemIv, R.drawable.mimeno_game_details_default, R.drawable.mimeno_game_details_default);
                galleryView.setTag(i);
                galleryView.setOnClickListener(clickListener);
                galleryLayout.addView(galleryView);
            }
        }
    }

    private void setCreateTime(GameInfoBean info) {
        // A createTime of 0 leaves timeText as it was; other values are read as epoch milliseconds
        // in the device's default time zone.
        if (info.getCreateTime() != 0) {
            long createTime = info.getCreateTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(createTime));
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so the first month reads 0 and is shown as 1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int date = calendar.get(Calendar.DATE);
            // Year, month and day are printed without zero padding, so month 3 and day 5 appear as
            // 3 and 5.
            String createTimeStr = String.format("%s年%s月%s日", year, month, date);
            timeText.setText(createTimeStr);
        }
    }

    private void setCommentList(List<GameDetailCommentList> list) {
        // A fresh adapter and a vertical LinearLayoutManager are created on each call, replacing
        // whatever the recycler held.
        commentAdapter = new GameCommentAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        commentRecycler.setLayoutManager(layoutManager);
        commentRecycler.setAdapter(commentAdapter);
        commentAdapter.setData(list);
    }

    private void setCompanyList(List<GameInfoBean> list) {
        companyAdapter = new GameDetailRelatedAdapter(getContext());
        // One span with HORIZONTAL orientation gives a single row of games that scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        companyRecycler.setLayoutManager(layoutManager);
        companyRecycler.setAdapter(companyAdapter);
        companyAdapter.setData(list);
        // The "more" link appears only from six items up: a list of five hides it, a list of six
        // shows it.
        if (list.size() < 6) {
            relatedOneMore.setVisibility(GONE);
        } else {
            relatedOneMore.setVisibility(VISIBLE);
        }
    }

    private void setLikeList(List<GameInfoBean> list) {
        // Same single-row layout and six-item rule as setCompanyList, but it drives the second
        // "more" link.
        likeAdapter = new GameDetailRelatedAdapter(getContext());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        likeRecycler.setLayoutManager(layoutManager);
        likeRecycler.setAdapter(likeAdapter);
        likeAdapter.setData(list);
        if (list.size() < 6) {
            relatedTwoMore.setVisibility(GONE);
        } else {
            relatedTwoMore.setVisibility(VISIBLE);
        }
    }

    // 加载最有联动、可能喜欢
    private void loadRelatedGames(final String gameId) {
        // Without a network the user sees a toast and no request is sent, so the related sections
        // keep whatever visibility they already had.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(R.string.mimeno_network_not_available);
            return;
        }

        HttpClient.getNewGameDetailRelatedGameInfo(gameId, new PageCallback<GameRelatedDataBean>() {
            @Override
            public void onFailure(Throwable error, int statusCode, String responseString, boolean isSuccess) {
                TextUtils.isEmpty(responseString);
            }

            @Override
            public void onSuccess(GameRelatedDataBean result) {
                // recycle() has already discarded the views.
                if (companyLayout == null) return;
                // A missing response or Data body hides both related sections.
                if (result == null || result.Data == null) {
                    companyLayout.setVisibility(GONE);
                    likeLayout.setVisibility(GONE);
                    return;
                }

                // The company row needs at least one cpList entry to be shown.
                if (result.Data.cpList == null || result.Data.cpList.size() < 1) {
                    companyLayout.setVisibility(GONE);
                } else {
                    setCompanyList(result.Data.cpList);
                    companyLayout.setVisibility(VISIBLE);
                }

                // Only the first module in dataList is used: its id becomes moduleId for the
                // second "more" link, its name the section title, and its gameList the row's
                // items.
                if (result.Data.dataList != null && result.Data.dataList.size() >= 1) {
                    moduleId = result.Data.dataList.get(0).getId();
                    relatedTwoTitle.setText(result.Data.dataList.get(0).getName());
                    setLikeList(result.Data.dataList.get(0).gameList);
                    likeLayout.setVisibility(VISIBLE);
                } else {
                    likeLayout.setVisibility(GONE);
                }
            }
        });
    }

    private void sendTabBroadcast() {
        // The comment "more" link sends this broadcast instead of opening a screen; tabId 1 names
        // the tab to switch to.
        Intent intent = new Intent();
        intent.setAction("com.mimeno.app.market.activity.RECEIVER_GAMEDETAIL_TAB");
        intent.putExtra("tabId", 1);
        context.sendBroadcast(intent);
    }


    /**
     * Teardown for the tab: gallery images go through ViewRecycler.recycleImage, then the comment
     * views, the related rows' children and each adapter's held item view are released, and most
     * view fields are set to null. After this, setData would throw on the nulled fields; only the
     * HTTP callback checks companyLayout to skip its work when it arrives later.
     */
    public void recycle() {
        if (galleryLayout != null && galleryLayout.getChildCount() > 0) {
            for (int i = 0; i < galleryLayout.getChildCount(); i++) {
                try {
                    // Each gallery item is expected to be a FrameLayout whose first child is the
                    // image; a failure on one item is caught so the loop still reaches the rest.
                    FrameLayout v = (FrameLayout) galleryLayout.getChildAt(i);
                    if (v == null) {
                        continue;
                    }
                    ImageView imageView = (ImageView) v.getChildAt(0);
                    if (imageView != null) {
                        ViewRecycler.recycleImage(imageView, "游戏详情llGameDetailInfoGallery");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (commentLayout != null) {
            try {
                ViewRecycler.recycleView(commentLayout);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (commentRecycler != null) {
            ViewRecycler.recycleView(commentRecycler);
        }
        // Drops the child views of both related rows; their adapters stay attached.
        likeRecycler.removeAllViews();
        companyRecycler.removeAllViews();

        // Each adapter exists only if its list was ever set, hence the checks before its held view
        // is released.
        if (commentAdapter != null) {
            if (commentAdapter.getCurrentView() != null) {
                ViewRecycler.recycleView(commentAdapter.getCurrentView());
            }
        }
        if (companyAdapter != null) {
            if (companyAdapter.getItemView() != null) {
                ViewRecycler.recycleView(companyAdapter.getItemView());
            }
        }
        if (likeAdapter != null) {
            if (likeAdapter.getItemView() != null) {
                ViewRecycler.recycleView(likeAdapter.getItemView());
            }
        }
        detailText = null;
        versionText = null;
        sizeText = null;
        companyText = null;
        timeText = null;
        commentMoreText = null;
        companyLayout = null;
        relatedOneMore = null;
        likeLayout = null;
        relatedTwoTitle = null;
        relatedTwoMore = null;
        reportText = null;
        // Only asks the runtime to collect garbage; the collection may run later or not at all.
        System.gc();
    }
}
