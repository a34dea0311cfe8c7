/*
 * Shows a video's comments in a bottom sheet sized to 65% of the screen height, with a paged list,
 * a count title and a comment bar that only reports taps. The constructor builds the views and
 * listeners; refresh must then be called with a video to set the content id and load page 1. Later
 * pages load through the load-more helper, which calls back into loadComments. The loading flag
 * keeps one request in flight, and requestSeq makes callbacks from before the last refresh do
 * nothing. Deletions reported by the adapter lower commentTotal, and taps on a reply count open a
 * reply dialog.
 */
package com.mimeno.video.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.entity.VideoDetailEntity;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelperFactory;
import com.mimeno.common.view.CircleCommentEdit;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.video.Res;
import com.mimeno.video.adapter.CommentDetailAdapter;
import com.mimeno.video.api.CircleVideoApi;
import com.mimeno.video.entity.CircleAllMessageBean;
import com.mimeno.video.entity.VideoAllCommentBean;

/**
 * 视频评论弹框（BottomSheet样式）
 */
public class CommentDialog extends BottomSheetDialog implements View.OnClickListener {
    /**
     * 评论列表
     */
    private RecyclerView commentList;
    /**
     * Shown only when a load returns no rows and the adapter holds none; every other load outcome
     * hides it.
     */
    private TextView emptyView;
    /**
     * 评论关闭
     */
    private TextView closeView;
    /**
     * 评论（0）
     */
    private TextView titleView;
    /**
     * 评论输入框
     */
    private CircleCommentEdit commentEdit;
    /**
     * 评论列表加载
     */
    private TextView loadingView;
    /**
     * 评论适配器
     */
    private CommentDetailAdapter adapter;
    /**
     * True while a fetch is pending; loadComments returns at once while it is set, so one page is
     * requested at a time.
     */
    private boolean loading;
    /**
     * Next page number to request; refresh sets it to 1 and it moves forward only after a full
     * page of 10 arrives.
     */
    private int page;
    /**
     * Server total from the last successful load, lowered by one for each deletion so the title
     * can be rebuilt without a new request.
     */
    private int commentTotal;
    /**
     * Raised on every refresh; each request keeps the value it started with and drops its result
     * if the two no longer match.
     */
    private int requestSeq;
    /**
     * 视频id
     */
    private String circleContentId;
    /**
     * 评论监听（点击输入框）
     */
    private CommentActionListener listener;
    /**
     * 视频作者id
     */
    private String userId;
    /**
     * Set after initView and bindListeners have run; initView uses its own parameter, and this
     * field is read later when the reply dialog opens.
     */
    private Context context;
    private LoadMoreHelper loadMoreHelper;
    private View rootView;

    /**
     * The video's content id is not stored here, so nothing loads until refresh is called; userId
     * keeps the video author's id for the reply dialog.
     */
    public CommentDialog(@NonNull Context context, VideoDetailEntity videoDetailEntity) {
        super(context, Res.StyleRes2.custom_dialog_style2);
        initView(context, videoDetailEntity.getCircleContentId());
        bindListeners();
        this.context = context;
        this.page = 0;
        this.loading = false;
        this.userId = videoDetailEntity.getUserInfo().userId;
    }


    /**
     * On API 19 and above the window draws under a translucent status bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DyLog.logDebug("VideoCommentDialog", "oncreate()");
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * The videiId parameter is not read; paging uses the circleContentId field set by refresh.
     */
    private void initView(Context context, String videiId) {
        DyLog.logDebug("VideoCommentDialog", "initUI()");
        rootView = getLayoutInflater().inflate(Res.LayoutRes2.mimeno_video_comment_view, null);
        setContentView(rootView);
        //设置宽高
        int maxHeight = ScreenUtil.getInstance(context).getScreenHeight();
        // The cast works because the bottom sheet places the content view inside a FrameLayout;
        // for example a 2000 px screen gives a 1300 px tall sheet.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.height = (int) ((maxHeight) * 0.65);
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(params);

        // A peek height equal to the view height makes the sheet open at its full 65% height
        // instead of part of it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setPeekHeight(params.height);

        commentList = rootView.findViewById(Res.IdRes2.comment_list);
        emptyView = rootView.findViewById(Res.IdRes2.empty_view);
        closeView = rootView.findViewById(Res.IdRes2.comment_close);
        titleView = rootView.findViewById(Res.IdRes2.comment_title);
        commentEdit = rootView.findViewById(Res.IdRes2.ed_comment_edit);
        loadingView = rootView.findViewById(Res.IdRes2.tv_loading);
        // Type 1 makes rows show the reply count, and the empty author id is what rows compare
        // commenter ids against for the author badge.
        adapter = new CommentDetailAdapter((Activity) context, 1, "");
        commentList.setLayoutManager(new LinearLayoutManager(context));
        commentList.setAdapter(adapter);
        commentEdit.hideTagLayout();

        commentEdit.getTv_check_transpond().setVisibility(View.GONE);
        commentEdit.getIv_collect().setVisibility(View.GONE);
        commentEdit.getIv_share().setVisibility(View.GONE);
        commentEdit.getIv_comment_icon().setVisibility(View.GONE);
        // With no input type the soft keyboard does not open; focusing the field is turned into a
        // click that the host handles through onEditClick.
        commentEdit.getEdt_input().setInputType(InputType.TYPE_NULL);

        //分页帮助类
        loadMoreHelper = LoadMoreHelperFactory
                .with(adapter)
                .setAutoLoad(false)
                .setOnLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
                    // Auto load is off, so this runs only when the helper decides the user asked
                    // for more; a non-load state just redraws the rows.
                    @Override
                    public void onLoadMore(LoadMoreHelper.LoadMoreState state) {
                        if (state.isLoadMore()) {
                            loadComments(circleContentId);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .attachTo(commentList);
    }


    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        //删除评论监听
        adapter.setListener(new CommentDetailAdapter.DeleteListener() {
            @Override
            public void onCommentDeleted() {
                // Lowers the server total by one and uses the same title format as after a load.
                if (--commentTotal > 0) {
                    // For example a total of 3 becomes 2 and shows "评论（ 2 ）"; a total of 1 becomes
                    // 0 and shows "评论" alone.
                    titleView.setText("评论（ " + commentTotal + " ）");
                } else {
                    titleView.setText("评论");
                }
            }
        });
        //评论列表点击事件（弹出二级回复框）
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //未登录，点击评论失效
                if (!LoginUtil.checkLogin(getContext())) {
                    return;
                }
                // A comment without user info opens nothing, as its avatar and name do not.
                CircleAllMessageBean messageBean = (CircleAllMessageBean) adapter.getItem(position);
                // Child clicks come from the reply count view, the only child view the adapter
                // registers for them.
                if (messageBean.userInfoFrom == null) {
                    return;
                }
                String fromUserId = messageBean.userInfoFrom.userId;
                // Passes the comment, its author's id and the video author's id, so the reply
                // dialog knows who wrote the comment and who owns the video.
                new CircleCommentDialog(CommentDialog.this.context, messageBean, fromUserId, userId).show();
            }
        });
        //设置评论监听
        commentEdit.resetClickListener(this);
        // Clicks on the whole bar go to onClick below, which forwards them to the host listener.
        commentEdit.setOnClickListener(this);
        commentEdit.getEdt_input().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DyLog.logDebug("VideoCommentDialog","hasFocus:"+hasFocus);
                // Because the input cannot type, gaining focus is turned into a click so the host
                // opens its own input on the first touch.
                if(hasFocus){
                    commentEdit.performClick();
                }
            }
        });
        //关闭评论按钮
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows are cleared before closing, so a reopened dialog shows nothing until
                // refresh loads again.
                adapter.clearData();
                dismiss();
            }
        });
    }


    /**
     * 刷新评论框
     */
    public void refresh(VideoDetailEntity videoDetailEntity) {
        // Clears the old rows first, then restarts at page 1. A load still in flight is
        // ignored when it returns, and a first-page request is made for the new video.
        if (adapter != null) {
            // The backing list is emptied in place and the view is told at once, so old rows are
            // not shown while page 1 loads.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        this.circleContentId = videoDetailEntity.getCircleContentId();
        // Paging restarts at the first page for the new video.
        this.page = 1;
        // Raising the sequence makes any callback still pending from the previous video return
        // without touching the views.
        requestSeq++;
        // Cleared so an in-flight request from before does not block the new first-page load,
        // because that request will never clear it.
        loading = false;
        loadComments(this.circleContentId);
    }


    /**
     * 返回评论输入框
     */
    public CircleCommentEdit getCommentEdit() {
        return commentEdit;
    }

    /**
     * 评论加载
     */
    private void loadComments(String videiId) {
        // A second call while a page is loading, such as a repeated load-more, does nothing.
        if (loading) {
            return;
        }
        loading = true;
        // The sequence value at request time, checked in both callbacks against the current one.
        final int seq = requestSeq;
        // The loading label appears only for the first page, and only while the empty view is
        // hidden.
        if (page == 1 && emptyView.getVisibility() == View.GONE) {
            //第一次显示加载中
            loadingView.setVisibility(View.VISIBLE);
        }

        // Requests 10 rows per page, the same size the success handler uses to decide whether
        // another page may exist.
        CircleVideoApi.fetchComments(videiId, page, 1, 10, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // A result from before the last refresh is dropped, and loading stays as refresh
                // left it.
                if (seq != requestSeq) {
                    return;
                }
                onCommentsLoaded((VideoAllCommentBean) data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean needReLogin) {
                if (seq != requestSeq) {
                    return;
                }
                //评论列表请求失败
                loading = false;
                // Page is not advanced on failure, so a later load asks for the same page again.
                loadingView.setVisibility(View.GONE);
                ToastUtil.getInstance().showError(message);
                if (loadMoreHelper != null) {
                    /* 加载下一页失败  */
                    loadMoreHelper.setLoadAllComplete(true);
                }
                // A failed load hides the empty view instead of showing it, so an error does not
                // look like a video with no comments.
                emptyView.setVisibility(View.GONE);
            }

            private void onCommentsLoaded(VideoAllCommentBean data) {

                // The flag is cleared first so a load-more started by the steps below is not
                // blocked.
                loading = false;
                loadingView.setVisibility(View.GONE);

                // A missing body or page object ends paging entirely: load-more is marked complete
                // and also turned off.
                if (data == null || data.Data == null || data.Data.page == null) {
                    /* 没有更多数据 */
                    emptyView.setVisibility(View.GONE);
                    if (loadMoreHelper != null) {
                        loadMoreHelper.setLoadAllComplete(true);
                        loadMoreHelper.setLoadMoreEnabled(false);
                    }
                    return;
                }
                VideoAllCommentBean.CircleAllMessageListPageObject
                        messageListPageObject = data.Data.page;
                int totalCount = messageListPageObject.totalData;
                // The server total replaces any count lowered by earlier deletions.
                commentTotal = totalCount;
                int dataCount = messageListPageObject.dataList.size();
                titleView.setText("评论（ " + totalCount + " ）");

                // Hidden here, but a zero total with an empty adapter still shows the empty view
                // in the next branch.
                if (totalCount == 0) {
                    emptyView.setVisibility(View.GONE);
                }

                // An empty page, such as page 3 when there are exactly 20 comments, ends paging;
                // the empty view shows only if no rows were loaded before.
                if (dataCount == 0 || messageListPageObject.dataList.isEmpty()) {
                    /* 加载下一页也没有数据，不再加载下一页  */
                    loadMoreHelper.setLoadAllComplete(true);
                    // getDataCount counts rows already in the adapter, so earlier pages keep the
                    // empty view hidden.
                    if (adapter.getDataCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Rows are appended, so pages build up in server order after the earlier ones.
                    adapter.addData(messageListPageObject.dataList);
                    // For example 25 comments load as 10, 10 and 5 rows; the short third page ends
                    // paging and hides the footer.
                    if (dataCount < 10) {
                        /* 不足一页，不再加载下一页  */
                        loadMoreHelper.setLoadAllComplete(true);
                        if (loadMoreHelper.getFooterView() != null) {
                            loadMoreHelper.getFooterView().setVisibility(View.GONE);
                        }
                    } else {
                        /* 满一页，可继续加载下一页 */
                        loadMoreHelper.setLoadAllComplete(false);
                        // Only a full page moves the counter, so the next load asks for the page
                        // that follows it.
                        page++;
                    }
                    emptyView.setVisibility(View.GONE);
                }
                // Redraws every row after all view changes, whichever branch ran.
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * The listener receives taps on the comment bar and the service button; with none set, those
     * taps do nothing.
     */
    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    /**
     * The bar, its input and its edit area all count as a tap to comment, so any of them opens the
     * host's input.
     */
    @Override
    public void onClick(View v) {
        // Views are compared by reference with those the comment bar exposes; clicks from any
        // other view are ignored.
        if (v == commentEdit || v == commentEdit.getEdt_input() || v == commentEdit.getLlEdit()) {
            //评论按钮
            if (listener != null) {
                listener.onEditClick();
            }
        } else if (v == commentEdit.getAddServicell()) {
            /*关联服务按钮*/
            if (listener != null) {
                listener.onAddServiceClick();
            }
        }
    }

    /**
     * 监听回调
     */
    public interface CommentActionListener {
        /**
         * Called when the user taps to write a comment; the dialog has no text input of its own.
         */
        void onEditClick();

        void onAddServiceClick();
    }


}
