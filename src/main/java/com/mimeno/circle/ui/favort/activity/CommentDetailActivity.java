/*
 * Shows one comment's detail page. The header holds the author, the text, the time, praise
 * avatars, service tags and a list of hot replies; a paged list of all replies follows, and an
 * input bar at the bottom is used for replying. initData reads the parent post and the comment id
 * from the Intent and asks the presenter to load the detail. The presenter answers through the
 * CommentDetailView callbacks, which bind the header, the hot list and the paged list from one
 * CommentDetailData object. Later praise and follow callbacks change that object in place and
 * rebind, instead of reloading. replyCount is kept locally and moved up on adds and down on
 * deletes, so the title, the badge and the empty hint follow it without a new request. Listeners
 * registered in setEvent with the event dispatcher and the window registry are removed again in
 * onDestroy.
 */
package com.mimeno.circle.ui.favort.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleInspectManyTimesBean;
import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.circle.playback.CircleInspectUtil;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.CopyReportDialog;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.NoScrollListView;
import com.mimeno.app.market.myview.ReportDialog;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.dynamic.AnonymousContentChecker;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.dynamic.ServiceButtonFilter;
import com.mimeno.circle.entity.favort.CircleAllMessageBean;
import com.mimeno.circle.entity.favort.CircleHotMessageBean;
import com.mimeno.circle.entity.favort.CommentDetailData;
import com.mimeno.circle.ui.favort.adapter.CommentDetailAdapter;
import com.mimeno.circle.ui.favort.adapter.HotCommentAdapter;
import com.mimeno.circle.ui.favort.presenter.CommentDetailPresenter;
import com.mimeno.circle.ui.favort.view.CommentDetailView;
import com.mimeno.common.dialog.LowQualityRemindDialog;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.chat.view.CommonSmallFaceView;
import com.mimeno.common.library.chat.view.FaceView;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CircleCommentEdit;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays three roles: the click listener for every header and input-bar view, the presenter's view
 * callback, and the comment service that the input bar asks through canComment whether a reply may
 * carry product services.
 */
public class CommentDetailActivity extends DyBaseActivity implements View.OnClickListener, CommentDetailView, CircleCommentEdit.CommentService {

    // 评论详情头部
    private View headerView;
    private RelativeLayout commentTitleLayout;
    private ImageView userIconView;
    private TextView usernameText;
    private TextView attentionStatusText;
    private TextView contentText;
    private TextView timeText;
    private TextView replyText;
    private ImageView favortIcon1;
    private ImageView favortIcon2;
    private ImageView favortIcon3;
    private TextView favortPersonText;
    private LinearLayout praiseLayout;
    private TextView favortNumText;
    private ImageView favortIconView;
    private LinearLayout praiseNumLayout;

    private CommonTitleView commonTitleView;
    private TextView allCommentText;
    private TextView hotCommentText;
    private QBadgeView commentNumBadge;
    private TextView noPraiseText;
    private TextView commentEmptyText;
    private TextView deleteCommentText;
    private TextView reportText;
    /**
     * Looked up in the activity layout, not in headerView like the other header views around it.
     */
    private LinearLayout praiseIconsLayout;
    private LinearLayout praiseLevelLayout;
    private NoScrollListView hotCommentListView;
    private CircleCommentEdit commentEdit;
    private CommonEmptyView contentEmptyView;
    private CopyReportDialog copyReportDialog;
    /**
     * Handed to HotCommentAdapter at construction. onHotCommentsLoaded later points this field at
     * the server list but refills the adapter through clear and addAll, so the adapter's contents
     * do not follow this field.
     */
    private List<CircleHotMessageBean> hotMessages = new ArrayList<>();
    /**
     * Holds only the most recently loaded page of replies; each load replaces it rather than
     * appending.
     */
    private List<CircleAllMessageBean> allMessages = new ArrayList<>();
    private HotCommentAdapter hotCommentAdapter;
    /**
     * 网络请求数据类
     */
    private CommentDetailData detailData;
    /**
     * Created and attached in findViews, then detached and set to null in onDestroy, which is why
     * loadComments and onCommentAdded check it for null.
     */
    private CommentDetailPresenter presenter;
    private String commentId;
    /**
     * Starts from the server's replyCount in bindReplyCount. After that, decreaseReplyCount lowers
     * it by one and onCommentAdded raises it by one, and a value of zero or below switches the
     * page to its no-replies state.
     */
    private int replyCount;
    // 封装数据
    private DynamicDetailData dynamicDetailData;
    private ShareDialog shareDialog;
    private TextView sendText;
    private TextView checkTranspondText;
    private ImageView praiseIcon;
    private ImageView shareIcon;
    /**
     * Reversed copy of detailData.praiseUserList, rebuilt on every bindPraise. The three avatar
     * clicks index into it with positions 0, 1 and 2.
     */
    private List<CircleUserInfo> praiseUsers;
    private int grayColor;
    private int whiteColor;
    /**
     * 1 while the transpond check in the input bar is selected, 0 otherwise. It decides which
     * inspection path submitComment takes, whether sendComment writes service tags into
     * detailData, and what canComment answers.
     */
    private int productServiceMode = 1;
    /**
     * Registered in setEvent and removed in onDestroy; every broadcast of an added comment makes
     * this page reload from the server.
     */
    private CircleEventDispatcher.OnCommentAddedListener commentAddedListener;
    /**
     * Created only when the shared preference check in setEvent passes, so it may stay null;
     * onDestroy checks for that.
     */
    private ListenerRegistry.WindowListener windowListener;

    /**
     * Created in bindHeader only when at least one service tag survives filtering; released in
     * onDestroy when present.
     */
    private RecruitServiceTagBinder recruitTagBinder;
    /**
     * Built lazily by ensureFaceView and added to panelLayout once.
     */
    private CommonSmallFaceView smallFaceView;
    private KPSwitchPanelFrameLayout panelLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_circle_comment_detail;
    }

    @Override
    protected void findViews() {
        // The dialogs and the presenter are built before any view lookup; setEvent later attaches
        // listeners to copyReportDialog.reportTv and shareDialog.
        shareDialog = new ShareDialog(this);
        copyReportDialog = new CopyReportDialog(this);
        presenter = new CommentDetailPresenter(this);
        presenter.attach(this);
        commonTitleView = (CommonTitleView) findView(R.id.dev_iclap_common_title);
        // Also stores the title view in the base activity's titleView field.
        this.titleView = commonTitleView;
        commonTitleView.setTitleReturnVisibility(true);
        // 加载头部
        View headerViewTemp = View.inflate(this, R.layout.mimeno_circle_comment_detail_view, null);
        // Inflated without a parent. It is attached to the screen only when initAdapters adds it
        // as the recycler adapter's header, so it scrolls together with the replies.
        headerView = headerViewTemp;
        commentTitleLayout = (RelativeLayout) headerView.findViewById(R.id.comment_detail_title);
        userIconView = (ImageView) headerView.findViewById(R.id.comment_detail_title_user_icon);
        usernameText = (TextView) headerView.findViewById(R.id.comment_detail_title_username);
        attentionStatusText = (TextView) headerView.findViewById(R.id.comment_detail_title_attention_status);
        contentText = (TextView) headerView.findViewById(R.id.comment_detail_title_content_text);
        timeText = (TextView) headerView.findViewById(R.id.comment_detail_title_time);
        replyText = (TextView) headerView.findViewById(R.id.comment_detail_title_reply);
        deleteCommentText = (TextView) headerView.findViewById(R.id.title_delete_comment);
        reportText = (TextView) headerView.findViewById(R.id.tv_comment_report);
        praiseLevelLayout = (LinearLayout) headerView.findViewById(R.id.ll_praise_level);
        praiseNumLayout = (LinearLayout) headerView.findViewById(R.id.praise_num_and_arrow);
        praiseIconsLayout = (LinearLayout) findViewById(R.id.ll_praise_icons);
        favortIcon1 = (ImageView) headerView.findViewById(R.id.comment_detail_title_favort1);
        favortIcon2 = (ImageView) headerView.findViewById(R.id.comment_detail_title_favort2);
        favortIcon3 = (ImageView) headerView.findViewById(R.id.comment_detail_title_favort3);
        favortPersonText = (TextView) headerView.findViewById(R.id.comment_detail_title_favort_person);
        // 点赞
        praiseLayout = (LinearLayout) headerView.findViewById(R.id.comment_detail_title_praise_rl);
        favortIconView = (ImageView) headerView.findViewById(R.id.comment_detail_title_favort_iv);
        favortNumText = (TextView) headerView.findViewById(R.id.comment_detail_title_favort_num);
        hotCommentListView = (NoScrollListView) headerView.findViewById(R.id.hot_comment_noscrollistview);
        titleContentLine = headerView.findViewById(R.id.title_content_line);
        allCommentLine = headerView.findViewById(R.id.all_comment_line);
        hotCommentText = (TextView) headerView.findViewById(R.id.hot_comment);
        allCommentText = (TextView) headerView.findViewById(R.id.all_comment);
        noPraiseText = (TextView) headerView.findViewById(R.id.no_praise_person);
        serviceTagLayout = (TagFlowLayoutNew) headerView.findViewById(R.id.mimeno_circle_service);
        // Looked up in the activity layout, since the empty view sits outside the header.
        contentEmptyView = (CommonEmptyView) findViewById(R.id.empty_view);
        commentEmptyText = (TextView) headerView.findViewById(R.id.comment_empty_tv);
        commentEdit = (CircleCommentEdit) findViewById(R.id.circle_comment_edit);
        // recyclerView, adapter, pageIndex, pageSize and emptyView are not declared in this class
        // and come from the base activity.
        recyclerView = (RefreshRecyclerView) findViewById(R.id.mimeno_refresh_recyclerview);
        recyclerView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        panelLayout = (KPSwitchPanelFrameLayout) findViewById(R.id.view_func);
        // The send, praise, share and transpond views and the badge all come from the comment bar.
        // setEvent and the other methods use them without checking for null, so they rely on this
        // bar existing in the layout.
        if (commentEdit != null) {
            commentEdit.setIsCommentDetail(true);
            commentEdit.hideCollectIcon();
            commentEdit.hideShareIncome();
            commentEdit.setICommentService(this);
            commentEdit.setQualityInitiativeTv(true);
            commentEdit.setFromType(1);
            commentEdit.setIsShowEmoticon(true);
            commentNumBadge = commentEdit.getCommentNumView();
            sendText = commentEdit.getTv_send();
            praiseIcon = commentEdit.getIv_parise();
            shareIcon = commentEdit.getIv_share();
            checkTranspondText = commentEdit.getTv_check_transpond();
        }
        // Starts hidden; bindAttention only changes its text, colour and background, or hides it
        // again.
        attentionStatusText.setVisibility(View.GONE);
    }

    /**
     * Wires two adapters: the hot-reply list inside the header and the paged reply list that
     * carries the header. Both report deletions back to decreaseReplyCount so the count stays in
     * step.
     */
    private void initAdapters() {
        hotCommentAdapter = new HotCommentAdapter(this, R.layout.mimeno_circle_comment_detail_recycleview_item, hotMessages);
        hotCommentListView.setAdapter(hotCommentAdapter);

        adapter = new CommentDetailAdapter(this);
        ((CommentDetailAdapter) adapter).addHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Loading more uses the current pageIndex and pageSize with isRefresh false, so
        // onCommentDetailLoaded appends the page instead of replacing the list.
        recyclerView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                presenter.loadCommentDetail(commentId, pageIndex, pageSize, false);
            }
        });
        ((CommentDetailAdapter) adapter).setRemoveListener(new CommentDetailAdapter.OnCommentRemovedListener() {
            @Override
            public void onRemoved() {
                decreaseReplyCount();
            }
        });
        hotCommentAdapter.setDeleteListener(new HotCommentAdapter.OnDeleteListener() {
            @Override
            public void onDeleted() {
                decreaseReplyCount();
            }
        });
    }

    /**
     * Called after a reply is removed from either list. It lowers replyCount by one and refreshes
     * every view that shows it. For example, 5 becomes 4 and the title reads "4条回复"; 1 becomes 0,
     * which shows "暂无回复", hides the all-replies label and shows the empty hint.
     */
    public void decreaseReplyCount() {
        replyCount = replyCount - 1;
        if (replyCount == 0 || replyCount < 0) {
            commonTitleView.setCenterTitle("暂无回复");
            allCommentText.setVisibility(View.GONE);
            commentEmptyText.setVisibility(View.VISIBLE);
        } else {
            allCommentText.setVisibility(View.VISIBLE);
            commentEmptyText.setVisibility(View.GONE);
            commonTitleView.setCenterTitle(replyCount + "条回复");
        }
        // The badge receives the same count, including zero or a negative value if deletions
        // outrun the loaded count.
        commentNumBadge.setBadgeNumber(replyCount);
        // Checked after the adapter has already dropped the deleted item, so the hot label
        // disappears when the last hot reply goes.
        if (hotCommentAdapter.getCount() == 0) {
            hotCommentText.setVisibility(View.GONE);
        } else {
            hotCommentText.setVisibility(View.VISIBLE);
        }
        // Broadcasts the new count so other screens can update their reply markers.
        CircleEventDispatcher.getInstance().notifyRedPointCount(replyCount);
    }

    /**
     * Reloads from the current pageIndex with isRefresh true. initData calls it for the first
     * load, and the comment-added listener calls it after any broadcast.
     */
    private void loadComments() {
        if (null != presenter) {
            presenter.loadCommentDetail(commentId, pageIndex, pageSize, true);
        }
    }

    private TagFlowLayoutNew serviceTagLayout;

    @Override
    protected void setEvent() {
        // Only the left (back) action does anything; the other title callbacks just write an empty
        // debug log.
        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                DyLog.logDebug("", "");
            }

            @Override
            public void onSecondRightClick() {
                DyLog.logDebug("", "");
            }

            @Override
            public void OnSubmitClick() {
                DyLog.logDebug("", "");
            }
        });
        // 用户信息
        userIconView.setOnClickListener(this);
        usernameText.setOnClickListener(this);
        attentionStatusText.setOnClickListener(this);
        // 回复
        replyText.setOnClickListener(this);
        timeText.setOnClickListener(this);
        // 点赞用户列表
        favortIcon1.setOnClickListener(this);
        favortIcon2.setOnClickListener(this);
        favortIcon3.setOnClickListener(this);
        praiseNumLayout.setOnClickListener(this);
        commentEmptyText.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        praiseIcon.setOnClickListener(this);
        sendText.setOnClickListener(this);
        checkTranspondText.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        commentTitleLayout.setOnClickListener(this);
        deleteCommentText.setOnClickListener(this);
        reportText.setOnClickListener(this);
        // Any comment added anywhere in the app triggers a full refresh of this page through
        // loadComments.
        commentAddedListener = new CircleEventDispatcher.OnCommentAddedListener() {
            @Override
            public void onCommentAdded(DynamicDetailCommentItem item) {
                CommentDetailActivity.this.loadComments();
            }
        };
        CircleEventDispatcher.getInstance().addCommentListener(commentAddedListener);
        // A long press opens the copy/report dialog with the raw commentContent, but only for a
        // logged-in user and after the detail has loaded. Returning true consumes the press in
        // every case, so no click follows it.
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (LoginUtil.checkLogin(CommentDetailActivity.this) && null != detailData) {
                    copyReportDialog.showWithText(contentText, detailData.commentContent, false);
                }
                return true;
            }
        });
        // The dialog's report button is routed to onClick, which recognises it by identity and
        // blocks reporting one's own comment.
        copyReportDialog.reportTv.setOnClickListener(this);
        // Share items are dispatched on their type id. Type 1 opens the transpond page and type 2
        // opens the transpond dialog; any other type does nothing and leaves the dialog open.
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                ShareDialogItemBean item = (ShareDialogItemBean) adapter.getAdapter().getItem(position);
                switch (item.getTypeId()) {
                    case 1:
                        if (LoginUtil.checkLogin(CommentDetailActivity.this)) {
                            TranspondBean transpondBean = buildTranspondBean();
                            // The forwarded text is the comment author's nickname, "//", and the
                            // shown comment text. For example, a nickname "Ann" and the text "hi"
                            // give "Ann//hi".
                            String content = transpondBean.commentUserNickname + "//" + contentText.getText().toString();
                            PageRouter.toTranspondPage(CommentDetailActivity.this, transpondBean.imgUrl, transpondBean.nickName, transpondBean.dynamicContent,
                                    content, transpondBean.circleContentId, 11, dynamicDetailData.objectType);
                            // The dialog is closed only after a successful login check; a user who
                            // is not logged in leaves it open.
                            shareDialog.cancel();
                        }
                        break;
                    case 2:
                        showTranspondDialog();
                        shareDialog.cancel();
                        break;
                }
            }
        });
        // Window-close events are followed only when this preference is true. State 0 only clears
        // focus. State 1 also restores a plain-text input type and makes the field focusable again
        // before clearing focus. Other states are ignored.
        if (CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
            windowListener = new ListenerRegistry.WindowListener() {
                @Override
                public void closeWindow(int state) {
                    if (null != commentEdit && null != commentEdit.getEdt_input()) {
                        switch (state) {
                            case 0:
                                commentEdit.getEdt_input().clearFocus();
                                break;
                            case 1:
                                commentEdit.getEdt_input().setInputType(InputType.TYPE_CLASS_TEXT);
                                commentEdit.getEdt_input().setFocusable(true);
                                commentEdit.getEdt_input().setFocusableInTouchMode(true);
                                commentEdit.getEdt_input().clearFocus();
                                break;
                        }
                    }
                }
            };
            ListenerRegistry.getInstance().addWindowListener(windowListener);
        }
        // Touching the reply list resets the input bar and hides both the emoticon panel and the
        // keyboard. Returning false lets the list still scroll and handle the touch.
        recyclerView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (commentEdit != null) {
                    commentEdit.resetInputState();
                    commentEdit.clearFocus();
                }
                if (panelLayout != null) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
                }
                return false;
            }
        });
    }

    @Override
    protected void initUI() {
        // The input bar starts hidden here.
        commentEdit.setVisibility(View.GONE);
        // The mode follows whatever selection state the comment bar gave the transpond check;
        // later taps on that check flip both together in onClick.
        if (checkTranspondText.isSelected()) {
            productServiceMode = 1;
        } else {
            productServiceMode = 0;
        }
        // Adapters are created here, after findViews has found headerView and recyclerView.
        initAdapters();
    }

    @Override
    protected void initData() {
        // Read once here; neither colour is used elsewhere in this class.
        grayColor = getResources().getColor(R.color.text_little_gray_color);
        whiteColor = Color.WHITE;
        // The empty view starts in status 1 until the first response arrives;
        // onCommentDetailLoaded moves it to status 4 and hides it.
        contentEmptyView.setStatus(1);
        // The parent post may be absent. showTranspondDialog and the share checks test it for
        // null, and buildTranspondBean reads it directly.
        dynamicDetailData = (DynamicDetailData) getIntent().getSerializableExtra("dynamicDetailData");
        commentId = getIntent().getStringExtra("commentId");
        loadComments();
        // Called after findViews has set commentEdit and panelLayout, both of which bindKeyboard
        // dereferences.
        bindKeyboard();
    }

    @Override
    public void showSuccess(String message) {
        toast(message);
    }

    @Override
    public void showFailure(int code, String message) {
        toast(message);
    }

    /**
     * 评论详情加载完成
     */
    @Override
    public void onCommentDetailLoaded(boolean isRefresh, CommentDetailData detailData) {
        // A null response changes nothing, so the empty view stays in its loading status.
        if (null == detailData) {
            return;
        }
        contentEmptyView.setStatus(4);
        contentEmptyView.setVisibility(View.GONE);
        // The header, the reply count and the hot list are bound only when the id is positive. A
        // non-positive id keeps the previous detailData, so later clicks still act on the last
        // valid comment.
        if (detailData.id > 0) {
            this.detailData = detailData;
            if (commentEdit != null && detailData.userInfoFrom != null) {
                // An anonymous author hides the transpond check so the reply cannot be forwarded
                // with services.
                if (detailData.userInfoFrom.isAnonymous == 1) {
                    commentEdit.getTv_check_transpond().setVisibility(View.GONE);
                }
            }
            // The reply count is bound before the header and the hot list. bindReplyCount may hide
            // the hot label and list, and onHotCommentsLoaded then only hides them again when
            // there is no hot list.
            bindReplyCount(detailData);
            bindHeader(detailData);
            onHotCommentsLoaded(detailData);
        }
        // 加载全部留言
        onCommentListLoaded(isRefresh, detailData);
    }

    /**
     * Feeds one page of replies to the base paging logic and hands the adapter the newest detail
     * data. The all-replies list is processed even when the comment id in the response is not
     * positive.
     */
    private void onCommentListLoaded(boolean isRefresh, CommentDetailData detailData) {
        if (null != detailData) {
            // With no page object, the base empty view goes to status 4 and onPageLoaded is not
            // called for this response.
            if (detailData.pageObject == null) {
                emptyView.setStatus(4);
                return;
            }

            // On a refresh the count of already shown items is taken as 0, so only this page is
            // compared with totalData. When appending, the adapter's current count is added first.
            allMessages = detailData.pageObject.dataList;
            // The third argument is true while the items loaded so far, this page included, are
            // fewer than totalData. For example, 20 items against a totalData of 45 gives true.
            onPageLoaded(isRefresh, allMessages, (isRefresh ? 0 : adapter.getDataCount()) + allMessages.size() < detailData.pageObject.totalData);
            ((CommentDetailAdapter) adapter).setSource(hotCommentAdapter, detailData, commentId);
        }
    }

    /**
     * Refills the hot-reply adapter from the response. When the server sends no hot list, only the
     * label is hidden and the adapter keeps whatever it showed before.
     */
    private void onHotCommentsLoaded(CommentDetailData detailData) {
        hotMessages = detailData.circleHotMessageList;
        if (hotMessages == null) {
            hotCommentText.setVisibility(View.GONE);
        }
        if (null != hotMessages) {
            // Clearing before adding keeps a refresh from duplicating hot replies; an empty list
            // leaves the adapter empty.
            hotCommentAdapter.clear();
            hotCommentAdapter.addAll(hotMessages);
            // Gives the hot adapter the reply adapter, the current detail and the comment id so
            // the two lists can work on the same comment.
            hotCommentAdapter.setDetailSource(((CommentDetailAdapter) adapter), detailData, commentId);
        }
    }

    /**
     * Fills the header from the loaded detail: avatar, name, follow state, text, time, delete
     * button, praise row and service tags.
     */
    private void bindHeader(CommentDetailData detailData) {
        // Anonymous authors show their anonymous icon; an empty path on either branch falls back
        // to the default head image.
        if (detailData.userInfoFrom != null) {
            String headPath = null;
            if (detailData.userInfoFrom.isAnonymous == 1) {
                headPath = detailData.userInfoFrom.anonymousIcon;
            } else {
                headPath = detailData.userInfoFrom.headPath;
            }
            if (!TextUtils.isEmpty(headPath)) {
                ImageLoaderUtil.displayBitmapWithSize(this, CdnUrlUtils.resolveUrl(headPath), userIconView, R.drawable.mimeno_game_circle_default_head, R.drawable.mimeno_game_circle_default_head);
            } else {
                userIconView.setImageResource(R.drawable.mimeno_game_circle_default_head);
            }
        }

        // 昵称
        if (null != detailData.userInfoFrom) {
            String nickName;
            if (detailData.userInfoFrom.isAnonymous == 1) {
                // Anonymous authors get the "【匿名】" prefix before their anonymous name. Others show
                // the remark name, which the manager looks up by user id with the nickname as
                // fallback.
                nickName = "【匿名】" + detailData.userInfoFrom.anonymousName;
            } else {
                nickName = RemarkNameManager.getInstance().getRemarkName(detailData.userInfoFrom.userId, detailData.userInfoFrom.nickName);
            }
            usernameText.setText(nickName);
        }
        bindAttention(detailData);
        // 内容
        if (EmojiUtil.containsEmoji(detailData.commentContent)) {
            contentText.setText(EmojiUtil.getInstance().parseEmoji(detailData.commentContent));
        } else {
            LinkifyUtil.linkifyPhoneNumbers(this, contentText, detailData.commentContent);
        }

        // 创建时间
        String refreshTime = detailData.createTimeDesc;
        // The server's time description is passed through relative-time formatting before display.
        timeText.setText(CircleViewUtils.formatRelativeTime(refreshTime));
        // 是否显示删除 根据用户id判定
        if (CpaOwnedSdk.isMyself(detailData.userInfoFrom.userId)) {
            // The delete button is shown only when the author's user id belongs to the logged-in
            // user.
            deleteCommentText.setVisibility(View.VISIBLE);
        } else {
            deleteCommentText.setVisibility(View.GONE);
        }
        // 点赞列表
        bindPraise(detailData);

        serviceTagLayout.setVisibility(View.GONE);
        // The service tags are first hidden. They are bound only when parsing the flag and the
        // content yields entries and at least one survives the exclusion filter.
        List<ProductServiceBtnArgs> serviceBtnArgsList =
                ProductServiceHelper.parseServiceBtnArgs(detailData.productServiceFlag, detailData.productServiceContent);
        if (serviceBtnArgsList != null && !serviceBtnArgsList.isEmpty()) {
            List<ProductServiceBtnArgs> filterServiceList =
                    ServiceButtonFilter.filterExcludedServices(serviceBtnArgsList);
            if (!filterServiceList.isEmpty()) {
                recruitTagBinder = new RecruitServiceTagBinder(this, 1);
                recruitTagBinder.bindServiceTags(serviceTagLayout, filterServiceList);
            }
        }
    }

    // titleContentLine
    private View titleContentLine;
    /**
     * Hidden together with the hot views when the reply count is zero or below.
     */
    private View allCommentLine;

    /**
     * Copies the server count into replyCount and sets the title and badge. A count of zero or
     * below hides the hot label, the hot list, the divider and the all-replies label, and shows
     * the empty hint.
     */
    private void bindReplyCount(CommentDetailData detailData) {
        if (null == detailData) {
            return;
        }
        replyCount = detailData.replyCount;
        if (replyCount == 0 || replyCount < 0) {
            hotCommentText.setVisibility(View.GONE);
            hotCommentListView.setVisibility(View.GONE);
            allCommentLine.setVisibility(View.GONE);
            allCommentText.setVisibility(View.GONE);
            commentEmptyText.setVisibility(View.VISIBLE);
            commonTitleView.setCenterTitle("暂无回复");
        } else {
            // A positive count only sets the title and hides the empty hint; it does not show the
            // hot views again.
            commonTitleView.setCenterTitle(replyCount + "条回复");
            commentEmptyText.setVisibility(View.GONE);
        }
        commentNumBadge.setBadgeNumber(replyCount);
    }

    /**
     * Redraws the praise row from detailData. It fills up to three avatars from a reversed copy of
     * praiseUserList, so an entry appended last, as onPraiseAdded does for the current user, shows
     * first. It expects praiseUserList to be non-null.
     */
    private void bindPraise(CommentDetailData detailData) {
        List<CircleUserInfo> praiseUserList = detailData.praiseUserList;
        praiseUsers = new ArrayList<>();

        for (int i = praiseUserList.size() - 1; i >= 0; i--) {
            praiseUsers.add(praiseUserList.get(i));
        }
        // The big praise icon and the input bar's praise icon both follow loginUserPraiseFlag.
        int circleFavortResource = detailData.loginUserPraiseFlag ? R.drawable.mimeno_circle_praise_on : R.drawable.mimeno_circle_praise;
        favortIconView.setImageResource(circleFavortResource);
        if (detailData.loginUserPraiseFlag) {
            praiseIcon.setSelected(true);
        } else {
            praiseIcon.setSelected(false);
        }
        // Branches on praiseCount. Zero hides the avatar row, shows "赞" in grey and shows the
        // no-praise hint. One, two, or three and more show that many avatars, up to three. The
        // count turns red when the user has praised. For example, praiseCount 5 shows avatars 0 to
        // 2 and the text "5人赞过".
        if (detailData.praiseCount == 0) {
            praiseLevelLayout.setVisibility(View.GONE);
            favortNumText.setText("赞");
            favortNumText.setTextColor(getResources().getColor(R.color.mimeno_color_999999));
            noPraiseText.setVisibility(View.VISIBLE);
        } else if (detailData.praiseCount == 1) {
            noPraiseText.setVisibility(View.GONE);
            favortNumText.setText(String.valueOf(detailData.praiseCount));
            favortNumText.setTextColor(detailData.loginUserPraiseFlag ? Color.RED : getResources().getColor(R.color.mimeno_color_999999));
            favortPersonText.setText(detailData.praiseCount + "人赞过");
            // Avatar indexes are chosen from praiseCount, while loadPraiseIcon reads from the
            // list, so the list must hold at least as many entries as avatars requested.
            loadPraiseIcon(praiseUsers, 0, favortIcon1);
            favortIcon2.setVisibility(View.GONE);
            favortIcon3.setVisibility(View.GONE);
            praiseLevelLayout.setVisibility(View.VISIBLE);
        } else if (detailData.praiseCount == 2) {
            noPraiseText.setVisibility(View.GONE);
            favortNumText.setText(String.valueOf(detailData.praiseCount));
            favortNumText.setTextColor(detailData.loginUserPraiseFlag ? Color.RED : getResources().getColor(R.color.mimeno_color_999999));
            favortPersonText.setText(detailData.praiseCount + "人赞过");
            loadPraiseIcon(praiseUsers, 0, favortIcon1);
            loadPraiseIcon(praiseUsers, 1, favortIcon2);
            favortIcon3.setVisibility(View.GONE);
            favortIcon2.setVisibility(View.VISIBLE);
            praiseLevelLayout.setVisibility(View.VISIBLE);
        } else {
            noPraiseText.setVisibility(View.GONE);
            favortNumText.setText(String.valueOf(detailData.praiseCount));
            favortNumText.setTextColor(detailData.loginUserPraiseFlag ? Color.RED : getResources().getColor(R.color.mimeno_color_999999));
            favortPersonText.setText(detailData.praiseCount + "人赞过");
            loadPraiseIcon(praiseUsers, 0, favortIcon1);
            loadPraiseIcon(praiseUsers, 1, favortIcon2);
            loadPraiseIcon(praiseUsers, 2, favortIcon3);
            praiseLevelLayout.setVisibility(View.VISIBLE);
            favortIcon2.setVisibility(View.VISIBLE);
            favortIcon3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定关注按钮状态
     *
     * @param detailData
     */
    private void bindAttention(CommentDetailData detailData) {
        // loginUserAttFlag 0 hides the button, 1 shows "+关注" in green and 2 shows "已关注" in grey.
        // Any other value leaves the button as it was.
        if (detailData == null) {
            return;
        }
        if (detailData.loginUserAttFlag == 0) {
            attentionStatusText.setVisibility(View.GONE);
        } else if (detailData.loginUserAttFlag == 1) {
            attentionStatusText.setText("+关注");
            attentionStatusText.setTextColor(getResources().getColor(R.color.colorPrimary));
            attentionStatusText.setBackgroundResource(R.drawable.mimeno_hollow_oval_green_selector_20_dp);
        } else if (detailData.loginUserAttFlag == 2) {
            attentionStatusText.setText("已关注");
            attentionStatusText.setTextColor(getResources().getColor(R.color.mimeno_color_999999));
            attentionStatusText.setBackgroundResource(R.drawable.mimeno_hollow_oval_gray_selector_20_dp);
        }
    }


    /**
     * Applies a successful praise locally instead of reloading. It sets the flag, adds one to the
     * count, appends the current user built from the plugin user info and rebinds the row, so that
     * user appears as the first avatar.
     */
    @Override
    public void onPraiseAdded() {

        detailData.loginUserPraiseFlag = true;
        detailData.praiseCount++;
        // 刷新点赞图标
        PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        CircleUserInfo userInfo = new CircleUserInfo();
        userInfo.headPath = cpaUserInfo.headPath;
        userInfo.userId = cpaUserInfo.userId;
        userInfo.nickName = cpaUserInfo.userName;
        // A comment with no praises yet may come back with a null list, so one is created before
        // the append.
        if (detailData.praiseUserList == null) {
            detailData.praiseUserList = new ArrayList<>();
        }
        detailData.praiseUserList.add(userInfo);
        bindPraise(detailData);
        // Broadcasts an unread-count change with the argument 0; onPraiseCanceled uses 1.
        CircleEventDispatcher.getInstance().notifyUnreadCount(0);
    }

    /**
     * Reverses a praise locally: clears the flag, lowers the count, removes the current user from
     * praiseUserList and rebinds. The flag and count change before the list check, so an empty
     * list returns with them already updated and nothing rebound.
     */
    @Override
    public void onPraiseCanceled() {
        if (detailData == null) {
            return;
        }
        detailData.loginUserPraiseFlag = false;
        detailData.praiseCount--;

        PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        List<CircleUserInfo> praiseUsers = detailData.praiseUserList;
        if (praiseUsers == null || praiseUsers.isEmpty()) {
            return;
        }
        CircleUserInfo userInfoToCancel = null;
        // The loop keeps the last entry whose userId matches. If none matches, remove(null) finds
        // nothing and the list is left as it was.
        for (CircleUserInfo userInfo : praiseUsers) {
            if (TextUtils.equals(userInfo.userId, cpaUserInfo.userId)) {
                userInfoToCancel = userInfo;
            }
        }
        detailData.praiseUserList.remove(userInfoToCancel);
        bindPraise(detailData);
        CircleEventDispatcher.getInstance().notifyUnreadCount(1);
    }

    /**
     * The follow callbacks only set loginUserAttFlag (1 after a cancel, 2 after a follow) and
     * rebind the button. They expect detailData to be loaded.
     */
    @Override
    public void onFollowCanceled() {
        detailData.loginUserAttFlag = 1;
        bindAttention(detailData);
    }

    @Override
    public void onFollowed() {
        detailData.loginUserAttFlag = 2;
        bindAttention(detailData);
    }

    /**
     * Uses the "暂无评论" title and empty-view status 3.
     */
    @Override
    public void onCommentEmpty() {
        commonTitleView.setCenterTitle("暂无评论");
        contentEmptyView.setStatus(3);
    }

    /**
     * Broadcasts -1 as the red-point count and closes the page once the presenter reports the
     * deletion.
     */
    @Override
    public void onCommentDeleted() {
        CircleEventDispatcher.getInstance().notifyRedPointCount(-1);
        finish();
    }

    /**
     * 加载数据
     *
     * @param isConnected
     */
    @Override
    protected void onNetConnected(int isConnected) {
        // Reloads on reconnect only if no valid detail has been stored yet, so a page that already
        // shows data is not reset.
        if (null == detailData) {
            presenter.loadCommentDetail(commentId, pageIndex, pageSize, true);
        }
    }

    /**
     * Undoes what setEvent and bindHeader registered. The presenter is detached and set to null so
     * late callbacks from loadComments and onCommentAdded are skipped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detach();
            presenter = null;
        }
        if (commentAddedListener != null) {
            CircleEventDispatcher.getInstance().removeCommentListener(commentAddedListener);
        }
        if (recruitTagBinder != null) {
            recruitTagBinder.release();
        }
        if (null != windowListener) {
            ListenerRegistry.getInstance().removeWindowListener(windowListener);
            windowListener = null;
        }
    }

    @Override
    public void onClick(View v) {
        // A fast second tap on any of these views is dropped before dispatch.
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Views are matched by identity, and each branch that changes server state first requires
        // a login.
        if (v == userIconView || v == usernameText) {
            openAuthorInfo();
        } else if (v == attentionStatusText) {
            if (LoginUtil.checkLogin(this)) {
                toggleFollow();
            }
        } else if (v == replyText || v == commentEmptyText || v == timeText) {
            // Reply, empty hint and time all open the keyboard on the comment bar.
            CircleViewUtils.showKeyboard(this, replyText);
            DensityUtil.showSoftInput(commentEdit.getContext(), commentEdit);
        } else if (v == favortIcon1) {
            // Avatar positions 0, 1 and 2 map to the same indexes in praiseUsers, the reversed
            // list built by bindPraise.
            openPraiseUserInfo(praiseUsers, 0);
        } else if (v == favortIcon2) {
            openPraiseUserInfo(praiseUsers, 1);
        } else if (v == favortIcon3) {
            openPraiseUserInfo(praiseUsers, 2);
        } else if (v == praiseNumLayout) {
            openFavortPage();
        } else if (v == praiseIcon || v == praiseLayout) {
            if (LoginUtil.checkLogin(this)) {
                togglePraise();
            }
        } else if (v == deleteCommentText) {
            if (LoginUtil.checkLogin(this)) {
                confirmDeleteComment();
            }
        } else if (v == reportText) {
            if (LoginUtil.checkLogin(this)) {
                reportComment();
            }
        } else if (v == copyReportDialog.reportTv) {
            if (LoginUtil.checkLogin(this)) {
                // The dialog's report item refuses the author's own comment with a toast; the
                // header report button calls reportComment without that check.
                boolean isMine = CpaOwnedSdk.isMyself(detailData.userInfoFrom.userId);
                if (!isMine) {
                    reportComment();
                } else {
                    ToastUtil.getInstance().showToast("你不能举报自己!");
                }
            }
        } else if (v == sendText) {
            if (LoginUtil.checkLogin(this)) {
                submitComment();
            }
        } else if (v == checkTranspondText) {
            // Tapping the transpond check flips it and productServiceMode. Turning it off warns
            // when the tag adapter holds more than one entry; sendComment treats a count of
            // exactly one as having no services.
            if (checkTranspondText.isSelected()) {
                checkTranspondText.setSelected(false);
                productServiceMode = 0;
                if (commentEdit != null && commentEdit.getTagAdapter() != null && commentEdit.getTagAdapter().getCount() > 1) {
                    ToastUtil.getInstance().showShortToast("您添加的产品服务已禁用");
                }
            } else {
                checkTranspondText.setSelected(true);
                productServiceMode = 1;
            }
        } else if (v == shareIcon) {
            // Sharing is blocked when the parent post's author or the comment's author is
            // anonymous, as decided by the checker with type 1.
            if (dynamicDetailData != null && AnonymousContentChecker.blockAnonymousAction(1, dynamicDetailData.userInfo)) {
                return;
            }
            if (detailData != null && AnonymousContentChecker.blockAnonymousAction(1, detailData.userInfoFrom)) {
                return;
            }
            shareDialog.showDialog(true);
        }
    }

    /**
     * Builds a report for this comment. Both objectId and circleContentId carry detailData.id,
     * with objectType 2 and the reporter's user id. The dialog opens only when the cache holds
     * reasons for the "comment" key; otherwise the tap does nothing.
     */
    private void reportComment() {
        ReportFinishData reportFinishData = new ReportFinishData();
        reportFinishData.objectId = String.valueOf(detailData.id);
        reportFinishData.circleContentId = String.valueOf(detailData.id);
        reportFinishData.objectType = 2;
        reportFinishData.complainUserId = CpaOwnedSdk.getCpaUserId();
        List<ReportDataSC.ChildReportBean> childReportBeans =
                ReportDataCache.getInstance().getReports("comment");
        if (childReportBeans != null) {
            ReportDialog mReportDialog = new ReportDialog(this, R.style.mimeno_circle_comment_dialog,
                    childReportBeans, reportFinishData);
            mReportDialog.show();
        }
    }

    /**
     * Only dialog button 2 starts the deletion; any other button just closes the dialog. The page
     * closes later in onCommentDeleted.
     */
    private void confirmDeleteComment() {
        DialogUtil.showAlertWithButtons(this, "提示", "确定删除此评论？", "确定", "取消",
                new CustomAlertDialog.ButtonClickListener() {
                    @Override
                    public void onDialogButtonClickListener(int button) {
                        if (button == 2) {
                            presenter.deleteComment(commentId);
                        }
                    }
                });
    }

    /**
     * 打开用户信息
     */
    private void openAuthorInfo() {
        // Anonymous authors open the anonymous profile page with the comment id and anonymityType
        // 2. Others open the normal profile page, which requires a login.
        if (null != detailData && null != detailData.userInfoFrom) {
            CircleUserInfo userInfo = detailData.userInfoFrom;
            if (userInfo.isAnonymous == 1) {
                AnonymityUserInfoBean anonymityUserInfoBean = new AnonymityUserInfoBean();
                anonymityUserInfoBean.businessId = String.valueOf(detailData.id);
                anonymityUserInfoBean.anonymityType = 2;
                anonymityUserInfoBean.userName = userInfo.anonymousName;
                anonymityUserInfoBean.userImg = userInfo.anonymousIcon;
                anonymityUserInfoBean.userId = userInfo.userId;
                PageRouter.toAnonymousUserPage(CommentDetailActivity.this, anonymityUserInfoBean);
            } else {
                openUserInfoPage(userInfo.userId);
            }
        }
    }

    private void openUserInfoPage(String userId) {
        if (LoginUtil.checkLogin(this)) {
            PageRouter.toUserInfoPage(this, userId);
        }
    }

    /**
     * Opens the transpond flow only when the parent post is present. The statistics event is sent
     * every time, with this comment id under the key "dynamicId".
     */
    private void showTranspondDialog() {
        if (null != dynamicDetailData) {
            TranspondBean bean = buildTranspondBean();
            CircleNavigator.getInstance().transpondWithParams(this, dynamicDetailData.commentCount,
                    dynamicDetailData.productServiceFlag, dynamicDetailData.productServiceContent, bean);
        }
        //反馈转发动态
        Map<String, String> map = new HashMap<>();
        map.put("dynamicId", commentId);
        StatisticsManager.get().onDyEvent(this, "Circle_Transpond", map);
    }


    /**
     * Last gate before sending. It sends at once when the content is over the inspection limit,
     * when there is no comment bar, or when the tag adapter holds two or more entries. Otherwise
     * it shows a low-quality reminder and sends only if the user answers with result 1.
     */
    private boolean checkCommentLimit(final String content) {
        if (CircleInspectUtil.isContentOverLimit(content) || commentEdit == null || commentEdit.getTagAdapter().getCount() >= 2) {
            sendComment(content);
            return false;
        }
        LowQualityRemindDialog.showDialog(this, 0, true,
                new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int result) {
                        if (result == 1) {
                            sendComment(content);
                        }
                    }
                });
        // Returns true when the reminder dialog was shown and false when the comment was sent
        // directly.
        return true;
    }

    /**
     * Collects what the transpond screens need and expects dynamicDetailData to be non-null. The
     * preview image depends on the post's viewType: 1 uses the link icon, 3 the video cover, 8 the
     * urlInfo icon, and any other value the first image.
     */
    private TranspondBean buildTranspondBean() {
        String imgUrl = "";
        int viewType = dynamicDetailData.viewType;
        if (viewType == 1) {
            // For viewType 1, the icon is taken when either the icon or the title is non-empty, so
            // a title alone still yields an empty image url.
            if (!TextUtils.isEmpty(dynamicDetailData.urlIcon) || !TextUtils.isEmpty(dynamicDetailData.urlTitle)) {
                imgUrl = dynamicDetailData.urlIcon;
            }
        } else if (viewType == 3) {
            if (null != dynamicDetailData.videoInfo) {
                imgUrl = dynamicDetailData.videoInfo.videoImgInfo.circleContentImage;
            }
        } else if (viewType == 8) {
            if (null != dynamicDetailData.urlInfo && !TextUtils.isEmpty(dynamicDetailData.urlInfo.urlIcon)) {
                imgUrl = dynamicDetailData.urlInfo.urlIcon;
            }
        } else {
            // pic
            List<CirclePhotoInfo> imageInfos = dynamicDetailData.circleContentImageList;
            if (null != imageInfos && !imageInfos.isEmpty()) {
                imgUrl = imageInfos.get(0).circleContentImage;
            }
        }
        // With no post image, the comment author's head path is used. For example, viewType 0, no
        // images and a head path "a.png" give imgUrl "a.png".
        if (TextUtils.isEmpty(imgUrl) && null != detailData && null != detailData.userInfoFrom) {
            imgUrl = detailData.userInfoFrom.headPath;
        }
        TranspondBean bean = new TranspondBean();
        // Comment fields are filled only after the detail has loaded. The post's text, nickname
        // and owner id are added only when the post carries user info.
        if (null != detailData) {
            bean.circleContentId = detailData.circleContentId;
            bean.commentIntroduce = detailData.commentContent;
            CircleUserInfo userInfo = detailData.userInfoFrom;
            if (null != userInfo) {
                bean.commentUserId = userInfo.userId;
                bean.toUserId = userInfo.userId;
                bean.commentUserNickname = userInfo.nickName;
            }
            if (null != dynamicDetailData.userInfo) {
                bean.dynamicContent = dynamicDetailData.introduce;
                bean.nickName = dynamicDetailData.userInfo.nickName;
                bean.originalContentUserId = dynamicDetailData.userInfo.userId;
            }
        }
        bean.imgUrl = imgUrl;
        bean.objectType = 9;
        bean.commentId = commentId;
        return bean;
    }

    /**
     * 切换点赞状态
     */
    private void togglePraise() {
        // Asks the presenter to undo or add the praise, based on the current flag, and logs the
        // matching statistics event. The local state changes only when onPraiseCanceled or
        // onPraiseAdded is called back.
        if (null == detailData) {
            return;
        }
        if (detailData.loginUserPraiseFlag) {
            presenter.cancelCollectDynamic(detailData.circleContentId + "", commentId,
                    detailData.toUserId + "");
            Map<String, String> map = new HashMap<>();
            map.put("commentId", commentId);
            StatisticsManager.get().onDyEvent(this, "Circle_CancelPraiseComment", map);

        } else {
            presenter.collectDynamic(detailData.circleContentId + "", commentId,
                    detailData.toUserId + "");
            Map<String, String> map = new HashMap<>();
            map.put("commentId", commentId);
            StatisticsManager.get().onDyEvent(this, "Circle_PraiseComment", map);
        }
    }

    /**
     * 切换关注按钮点击
     */
    private void toggleFollow() {
        // Sends the author's id as a string, empty when there is no author info. Flag 1 calls
        // praiseComment with 1; any other flag calls cancelPraiseComment with 0. The button
        // updates through onFollowed or onFollowCanceled.
        if (null != detailData) {
            String userId = "";
            if (null != detailData.userInfoFrom) {
                userId += detailData.userInfoFrom.userId;
            }
            if (detailData.loginUserAttFlag == 1) {
                presenter.praiseComment(1, userId);
            } else {
                presenter.cancelPraiseComment(0, userId);
            }
        }
    }

    /**
     * 绑定表情面板
     */
    private synchronized void bindKeyboard() {
        // The face view must exist before the bar binds the panel, because the bar receives it as
        // the panel content.
        ensureFaceView();
        commentEdit.bindKeyboard(panelLayout, smallFaceView);
    }

    /**
     * Builds the emoticon view once and puts it in panelLayout. Picking a face inserts its
     * spannable text into the bar, delete removes the last character, and custom face clicks are
     * ignored.
     */
    private void ensureFaceView() {
        if (null == smallFaceView) {
            smallFaceView = new CommonSmallFaceView(this, new FaceView.FaceListener() {
                @Override
                public void insertCommonFace(SpannableString spanStr) {
                    commentEdit.insertText(spanStr);
                }

                @Override
                public void deleteCommonFace() {
                    commentEdit.deleteLastChar();
                }

                @Override
                public void onCustomFaceItemClick(String groupId, ImChatChildEmoticon emotion) {

                }
            });
            panelLayout.addView(smallFaceView);
        }
    }

    private void openFavortPage() {
        // Opens the praise list for this comment with an empty second argument.
        CircleNavigator.getInstance().openFavortList(this, commentId, "");
    }

    /**
     * 提交评论
     */
    public void submitComment() {
        // Entry point for the send button. It trims the input, rejects an empty result with a
        // toast, resets the bar, then chooses the path by mode: mode 1 runs the publish-frequency
        // inspection first, mode 0 goes straight to the quality check.
        if (null == commentEdit) {
            return;
        }
        final String content = commentEdit.getInput_content().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().showShortToast("请输入评论内容");
            return;
        }
        commentEdit.resetInputState();
        if (productServiceMode == 1) {
            sendCommentWithInspect(content);
        } else {
            checkCommentLimit(content);
        }
    }

    /**
     * Sends the reply and clears the bar, doing nothing until the detail has loaded. In mode 1 it
     * first writes the bar's service tags into detailData.productServiceFlag and
     * circleContentServices.
     */
    private void sendComment(final String content) {
        if (detailData != null) {
            if (productServiceMode == 1 && commentEdit.getTagAdapter() != null) {
                // A tag count of 1 means no services and sets the flag to 0, keeping the previous
                // services string. More entries set the flag to 1 and serialise the tags to JSON.
                if (commentEdit.getTagAdapter().getCount() == 1) {
                    detailData.productServiceFlag = 0;
                } else {
                    detailData.productServiceFlag = 1;
                    // A trailing entry with serviceTypeId 0 is left out of the JSON. For example,
                    // [A, B, entry with id 0] is sent as [A, B].
                    if (commentEdit.getTagAdapter().getItem(commentEdit.getTagAdapter().getCount() - 1).serviceTypeId == 0) {
                        detailData.circleContentServices =
                                JsonHelper.getInstance().toJson(
                                        commentEdit.getTagAdapter().subList(0, commentEdit.getTagAdapter().getCount() - 1));
                    } else {
                        detailData.circleContentServices = JsonHelper.getInstance().toJson(commentEdit.getTagAdapter().getList());
                    }
                }
            }
            ToastUtil.getInstance().showShortToast("发布中...");
            // The publish is recorded for the frequency inspection before the request goes out, so
            // the next isPublishAllowed check sees it.
            CircleInspectUtil.recordPublish(buildInspectBean());
            // The request carries the mode, the post id, this comment id, this comment's text, the
            // new reply text, the comment's fromUserId and the service flag and JSON.
            presenter.addComment(productServiceMode, detailData.circleContentId + "", commentId,
                    detailData.commentContent, content, detailData.fromUserId + "", detailData.productServiceFlag, detailData.circleContentServices);
            // The input is cleared and the panel and keyboard hidden right away, without waiting
            // for the server result that arrives in onCommentAdded.
            commentEdit.getEdt_input().setText("");
            commentEdit.getEdt_input().clearFocus();
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelLayout);
            CircleViewUtils.hideKeyboard(this, commentEdit);
            commentEdit.resetServices();
        }
    }

    /**
     * Skips the frequency reminder when the inspection allows the publish or the preference says
     * so. Otherwise it shows reminder type 1 and continues to checkCommentLimit only on result 1,
     * so a reply can pass through two reminder dialogs.
     */
    private void sendCommentWithInspect(final String content) {
        if (CircleInspectUtil.isPublishAllowed(buildInspectBean())
                || CirclePrefs.getInstance().isCheckTipsTimes()) {
            checkCommentLimit(content);
            return;
        }
        LowQualityRemindDialog.showDialog(this, 1, false,
                new LowQualityRemindDialog.LowQualityCallback() {
                    @Override
                    public void onButtonClick(int result) {
                        if (result == 1) {
                            checkCommentLimit(content);
                        }
                    }
                });
    }

    /**
     * Describes one publish for the frequency inspection: the current time, a count of 1, type 1,
     * the logged-in user, and the post id once the detail has loaded.
     */
    private CircleInspectManyTimesBean.CircleDetailsBean buildInspectBean() {
        CircleInspectManyTimesBean.CircleDetailsBean bean = new CircleInspectManyTimesBean.CircleDetailsBean();
        bean.time = System.currentTimeMillis();
        bean.counts = 1;
        if (detailData != null) {
            bean.id = detailData.circleContentId;
        }
        bean.type = 1;
        bean.userId = CpaOwnedSdk.getCpaUserId();
        return bean;
    }

    /**
     * Called when the server accepts a reply. An empty list is reloaded from page 1 so the header
     * data refreshes too; otherwise the reply is appended locally without a request.
     */
    @Override
    public void onCommentAdded(CircleAllMessageBean circleAllMessageBean) {
        if (adapter.getDataCount() == 0) {
            if (null != presenter) {
                pageIndex = 1;
                presenter.loadCommentDetail(commentId, pageIndex, pageSize, true);
            }
        } else {
            adapter.addData(circleAllMessageBean);
        }
        commentEdit.getEdt_input().setText("");
        // Scrolls toward the end of the list so the new reply is visible.
        recyclerView.getRecyclerView().scrollToPosition(adapter.getDataCount() + 1);
        ToastUtil.getInstance().showShortToast("添加评论成功!");
        // The local count, title, badge and labels move by one. The broadcast, however, sends the
        // adapter's item count rather than replyCount.
        replyCount++;
        commonTitleView.setCenterTitle(replyCount + "条回复");
        commentNumBadge.setBadgeNumber(replyCount);
        commentEmptyText.setVisibility(View.GONE);
        allCommentText.setVisibility(View.VISIBLE);
        CircleEventDispatcher.getInstance().notifyRedPointCount(adapter.getDataCount());
        //创建评论回复
        Map<String, String> map = new HashMap<>();
        map.put("commentId", commentId);
        StatisticsManager.get().onDyEvent(this, "Circle_CommentOnComment", map);
    }

    /**
     * The input bar asks this before letting a reply carry product services; mode 0 refuses with a
     * toast.
     */
    @Override
    public boolean canComment() {
        if (productServiceMode == 0) {
            ToastUtil.getInstance().showShortToast("评论他人评论无法添加产品服务");
            return false;
        }
        return true;
    }

    /**
     * Loads one praise avatar. A null list or null entry leaves the icon unchanged, and an empty
     * head path shows the default head. The index must be below the list size, or List.get throws
     * IndexOutOfBoundsException.
     */
    public void loadPraiseIcon(List<CircleUserInfo> list, int index, ImageView icon) {
        if (list == null) return;
        CircleUserInfo userInfo = list.get(index);
        if (userInfo == null) return;
        String headPath = userInfo.headPath;
        if (!TextUtils.isEmpty(headPath)) {
            ImageLoaderUtil.displayBitmapWithSize(this, CdnUrlUtils.resolveUrl(headPath), icon, R.drawable.mimeno_game_circle_default_head, R.drawable.mimeno_game_circle_default_head);
        } else {
            icon.setImageResource(R.drawable.mimeno_game_circle_default_head);
        }
    }

    /**
     * Opens the profile of the praising user at this index, with the same index precondition as
     * loadPraiseIcon and a login check in openUserInfoPage.
     */
    public void openPraiseUserInfo(List<CircleUserInfo> list, int index) {
        if (list == null) return;
        CircleUserInfo userInfo = list.get(index);
        if (userInfo == null) return;
        openUserInfoPage(userInfo.userId);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the outside-touch helper before normal dispatch; the dispatch result
        // itself is returned unchanged.
        if (commentEdit != null) {
            CircleViewUtils.handleTouchOutside(this, ev, commentEdit);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of the service editor opened with request code 13. A position of 0 or
        // more replaces that tag; -1 inserts the new tag before the last entry.
        if (requestCode == 13
                && resultCode == RESULT_OK) {
            CircleContentServicesBean bean = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                if (bean != null && commentEdit != null && commentEdit.getTagAdapter() != null) {
                    commentEdit.getTagAdapter().set(position, bean);
                    commentEdit.getTagAdapter().notifyDataChanged();
                }
            } else {
                if (bean != null && commentEdit != null && commentEdit.getTagAdapter() != null) {
                    commentEdit.getTagAdapter().add(commentEdit.getTagAdapter().getCount() - 1, bean);
                    // After an insert, a count of 4 drops the last entry. For example, [A, B,
                    // last] plus C becomes [A, B, C, last], then [A, B, C].
                    if (commentEdit.getTagAdapter().getCount() == 4) {
                        commentEdit.getTagAdapter().remove(commentEdit.getTagAdapter().getCount() - 1);
                    }
                    commentEdit.getTagAdapter().notifyDataChanged();
                }
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Translucent status is requested only on API 19 and later, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Connects the emoticon panel to keyboard height changes for this window; the show or hide
        // notification itself is ignored.
        KeyboardUtil.attach(this, panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
            }
        });
    }
}
