/*
 * Binds each comment of a comment-detail page into a row: avatar, remark name, emoji-parsed text,
 * relative time, author badge and praise count. It also wires the row actions: open the author's
 * profile, praise or cancel a praise, confirm and delete one's own comment, and long-press to
 * report. Praise and delete requests go through CircleRequests. Their success callbacks change the
 * bean, rebind this list and copy the change into the hot-comment list held by the
 * CommentDetailData and HotCommentAdapter that setSource supplies. The praiseBusy and deleteBusy
 * flags allow only one praise-type request and one delete request in flight at a time, and a
 * successful delete also notifies the OnCommentRemovedListener.
 */
package com.mimeno.circle.ui.favort.adapter;

import android.app.Activity;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.myview.CopyReportDialog;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.ReportDialog;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.entity.favort.CircleAllMessageBean;
import com.mimeno.circle.entity.favort.CircleHotMessageBean;
import com.mimeno.circle.entity.favort.CommentDetailData;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;

/**
 * 详情Adapter
 *
 */
public class CommentDetailAdapter extends BaseQuickAdapter {


    /**
     * The logged-in user is read once in the constructor. bindItem compares it with each comment
     * author to show the delete button, and the report action uses it to refuse self-reports.
     */
    private PluginCPAUserInfo userInfo;
    int grayColor;
    /**
     * This is set to -1 in the constructor and passed to setRippleBackground for every row that
     * bindItem draws.
     */
    int selectedIndex;
    /**
     * A single popup is shared by all rows; each long-press rewires its report button for the
     * comment pressed.
     */
    CopyReportDialog popupHelper;
    private HotCommentAdapter hotAdapter;
    private CommentDetailData detailData;
    private String circleContentId;
    /**
     * One flag covers both praiseComment and cancelPraise, so a tap on any row's praise button is
     * dropped silently while any praise or cancel request is pending.
     */
    private boolean praiseBusy = false;
    private boolean deleteBusy = false;
    /**
     * These view fields are overwritten on every bindItem call, so they point at the row bound
     * most recently; loadHeadIcon and the praise callbacks read them from here.
     */
    private RelativeLayout itemLayout;
    private ImageView iconView;
    private TextView usernameView;
    private TextView authorView;
    private TextView praiseView;
    private TextView timeView;
    private TextView reportView;
    private TextView deleteView;
    private OnCommentRemovedListener removeListener;
    private Activity activity;

    public CommentDetailAdapter(Activity activity) {
        // The adapter starts with null data; comments arrive later through addData or
        // insertComment.
        super(R.layout.mimeno_circle_comment_detail_recycleview_item, null);
        this.activity = activity;
        grayColor = activity.getResources().getColor(R.color.text_little_gray_color);
        selectedIndex = -1;
        popupHelper = new CopyReportDialog(this.activity);
        userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
    }


    /**
     * Must be called before a praise or delete succeeds; while detailData is null, updateHotPraise
     * and removeFromHot return early and the hot list stays unchanged.
     */
    public void setSource(HotCommentAdapter adapter, CommentDetailData detailData, String circleContentId) {
        this.hotAdapter = adapter;
        this.detailData = detailData;
        this.circleContentId = circleContentId;
    }

    public void setRemoveListener(final OnCommentRemovedListener listener) {
        this.removeListener = listener;
    }

    @Override
    public void addData(@IntRange(from = 0) int position, @NonNull Object data) {
        // The cast means that any object that is not a CircleAllMessageBean throws
        // ClassCastException.
        insertComment(position, (CircleAllMessageBean) data);
    }

    public void insertComment(@IntRange(from = 0) int position, @NonNull CircleAllMessageBean data) {
        // Calls the base implementation directly, so the override above does not recurse.
        super.addData(position, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CircleAllMessageBean) item);
    }

    protected void bindItem(BaseViewHolder helper, final CircleAllMessageBean item) {
        // The row views must be looked up before loadHeadIcon runs, because it draws into the
        // iconView field set here.
        itemLayout = (RelativeLayout) helper
                .getView(R.id.comment_item);
        iconView = (ImageView) helper.getView(R.id.comment_detail_recyclerview_user_icon);
        usernameView = (TextView) helper.getView(R.id.comment_detail_recyclerview_username);
        authorView = (TextView) helper.getView(R.id.comment_detail_recyclerview_author);
        praiseView = (TextView) helper.getView(R.id.comment_detail_item_favort);
        final TextView contentText = (TextView) helper.getView(R.id.comment_detail_recyclerview_content_text);
        timeView = (TextView) helper.getView(R.id.comment_detail_recyclerview_time);
        deleteView = (TextView) helper.getView(R.id.delete_comment);
        reportView = (TextView) helper.getView(R.id.tv_comment_report);

        final CircleUserInfo fromUserInfo = item.userInfoFrom;
        if (fromUserInfo != null) {
            // 头像
            loadHeadIcon(fromUserInfo);
            // RemarkNameManager is given both the user id and the nickname; its result is what the
            // row shows as the name.
            String remarkName = RemarkNameManager.getInstance().getRemarkName(fromUserInfo.userId, fromUserInfo.nickName);
            usernameView.setText(remarkName);
            // 内容
            if (EmojiUtil.containsEmoji(item.commentContent)) {
                contentText.setText(EmojiUtil.getInstance().parseEmoji(item.commentContent));
            } else {
                contentText.setText(item.commentContent);
            }

            // 时间
            String time = item.createTimeDesc;
            timeView.setText(CircleViewUtils.formatRelativeTime(time));

            // 作者标识
            int hasAuthor = item.isAuthorReply;
            // Only isAuthorReply == 1 shows the author badge; any other value hides it.
            authorView.setVisibility(hasAuthor == 1 ? View.VISIBLE : View.GONE);
            // 赞数
            int praiseCount = item.praiseCount;
            // A count of 0 shows the label text instead of a number; for example 0 shows "赞" and 3
            // shows "3".
            praiseView.setText(praiseCount == 0 ? "赞" : praiseCount + "");

            boolean hasPraise = item.loginUserPraiseFlag;
            if (hasPraise) {
                praiseView.setSelected(true);
            } else {
                praiseView.setSelected(false);
            }

            // The delete button appears only on comments whose author id matches the logged-in
            // user's id.
            if (TextUtils.equals(item.userInfoFrom.userId,userInfo.userId)) {
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
        } else {
            // A comment with no author is reset field by field, because recycled rows would
            // otherwise keep the previous comment's text, avatar and buttons.
            iconView.setImageResource(R.mipmap.mimeno_game_circle_default_head);
            deleteView.setVisibility(View.GONE);
            authorView.setVisibility(View.GONE);
            praiseView.setSelected(item.loginUserPraiseFlag);
            usernameView.setText("");
            contentText.setText("");
            timeView.setText("");
        }

        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored before the login check runs.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The profile opens only when the comment has an author and the login check
                // passes.
                if (fromUserInfo != null && LoginUtil.checkLogin(mContext)) {
                    PageRouter.openUserInfoById(mContext, item.userInfoFrom.userId);
                }
            }
        };
        iconView.setOnClickListener(listener);
        usernameView.setOnClickListener(listener);

        View.OnClickListener praiseClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The bean's current flag decides the request: a praised comment sends a cancel,
                // an unpraised one sends a praise.
                if (item.loginUserPraiseFlag) {
                    cancelPraise(item.circleContentId + "", item.id + "", item.toUserId + "", item);
                } else {
                    praiseComment(item.circleContentId + "", item.id + "", item.toUserId + "", item);
                }
            }
        };
        praiseView.setOnClickListener(praiseClickListener);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(item, circleContentId);
            }
        });
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (LoginUtil.checkLogin(mContext)) {
                    // The listener is replaced on each long-press, so the shared popup reports the
                    // comment that was pressed rather than the one pressed before it.
                    popupHelper.reportTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (LoginUtil.checkLogin(mContext)) {
                                // Reporting one's own comment only shows a toast; the report
                                // dialog is not opened.
                                if (!TextUtils.equals(userInfo.userId,item.userInfoFrom.userId)) {
                                    showReportDialog(item);
                                } else {
                                    ToastUtil.getInstance().showToast("你不能举报自己!");
                                }
                            }
                        }
                    });
                    popupHelper.showFor(contentText);
                }
                // Returning true consumes the long-press, whether or not the popup was shown.
                return true;
            }
        });

        // The ripple background is reapplied on every bind, using the row layout and the fixed
        // selectedIndex.
        DrawableUtils.setRippleBackground(
                itemLayout,
                grayColor,
                selectedIndex);

    }

    /**
     * Builds the report payload from the comment's ids and the reporter's id, then shows a
     * ReportDialog using the cached report reasons for the "comment" key.
     */
    private void showReportDialog(CircleAllMessageBean item) {
        final ReportFinishData reportFinishData = new ReportFinishData();
        reportFinishData.objectId = String.valueOf(item.id);
        reportFinishData.circleContentId = String.valueOf(item.id);
        reportFinishData.objectType = 3;
        reportFinishData.complainUserId = userInfo.userId;
        reportFinishData.commentId = String.valueOf(item.commentId);
        List<ReportDataSC.ChildReportBean> reportLists = ReportDataCache.getInstance().getReports("comment");
        // When the cache has no "comment" reasons, nothing is shown and nothing tells the user.
        if (reportLists != null) {
            ReportDialog reportDialog = new ReportDialog(activity, R.style.mimeno_circle_comment_dialog, reportLists, reportFinishData);
            reportDialog.show();
        }
    }

    /**
     * 弹窗确认后删除评论
     *
     * @param item 数据
     * @param circleContentId 动态id
     */
    public void confirmDelete(final CircleAllMessageBean item, final String circleContentId) {
        String tipMsg = "确定删除此评论？";
        // The listener runs for any button of the alert; only viewId 2 goes on to deleteComment.
        DialogUtil.showAlertWithButtons(mContext, "提示", tipMsg, "确定", "取消", new CustomAlertDialog.ButtonClickListener() {

            @Override
            public void onDialogButtonClickListener(int viewId) {
                if (viewId == 2) {
                    deleteComment(item, circleContentId);
                }
            }
        });
    }

    /**
     * 删除评论
     */
    public void deleteComment(final CircleAllMessageBean item,
            final String circleContentId) {
        // The network check comes before the busy flag, so an offline tap shows a toast and leaves
        // deleteBusy unset.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(
                    R.string.mimeno_network_not_available);
            return;
        }

        // While a delete is pending, further delete taps on any row are dropped.
        if (deleteBusy) {
            return;
        }
        deleteBusy = true;
        // The comment id is turned into a string by concatenation before it is sent with the
        // post's content id.
        CircleRequests.deleteCommentReply(item.id+"", circleContentId,
                new PageCallback<ApiError>() {

                    @Override
                    public void onSuccess(ApiError result) {
                        // The flag is cleared in both success and failure, so the next delete is
                        // always allowed once the request ends.
                        deleteBusy = false;

                        // 从全部删除
                        getData().remove(item);
                        // 从热门删除
                        removeFromHot(item, hotAdapter, detailData);
                        // The whole list is rebound after the bean is removed from the adapter's
                        // data and from the hot list.
                        notifyDataSetChanged();

                        // The listener is optional; it is called only after a delete that the
                        // server reported as successful.
                        if (removeListener != null) {
                            removeListener.onRemoved();
                        }
                    }


                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg,
                            boolean isNetError) {
                        deleteBusy = false;
                        ToastUtil.getInstance().showErrorToast(strMsg);
                    }
                });
    }
    /**
     * 加载用户头像
     *
     * @param userInfo 用户数据
     */
    private void loadHeadIcon(CircleUserInfo userInfo) {
        // 用户头像
        if (!TextUtils.isEmpty(userInfo.headPath)) {
            // The head path is resolved through CdnUrlUtils before being loaded as a round image;
            // an empty path falls back to the default head image below.
            ImageLoaderUtil.displayCircle(activity, CdnUrlUtils.resolveUrl(userInfo.headPath), iconView);
        } else {
            iconView.setImageResource(R.mipmap.mimeno_game_circle_default_head);
        }
    }

    /**
     * 点赞评论
     */
    public void praiseComment(String circleContentId, final String commentId,
            String toUserId, final CircleAllMessageBean item) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(
                    R.string.mimeno_network_not_available);
            return;
        }

        // A praise or cancel already in flight on any row blocks this request.
        if (praiseBusy) {
            return;
        }
        praiseBusy = true;
        // 3 点赞评论
        CircleRequests.replyComment(circleContentId, commentId, 3, toUserId,
                new PageCallback<ApiError>() {

                    @Override
                    public void onSuccess(ApiError result) {
                        praiseBusy = false;

                        // The bean is changed only after the server succeeds, so a failure leaves
                        // the flag and count as they were.
                        item.loginUserPraiseFlag = true;

                        // 赞数加1
                        item.praiseCount++;
                        // This writes to the praiseView field, the most recently bound row; the
                        // notifyDataSetChanged below then redraws every row from the updated
                        // beans.
                        praiseView.setText(item.praiseCount + "");

                        // 统计事件
                        HashMap<String, String> map = new HashMap<>();
                        map.put("commentId", commentId);
                        StatisticsManager.get().onDyEvent(mContext,
                                "Circle_PraiseComment", map);

                        // The local list is rebound before the hot list is updated, so both
                        // reflect the new flag.
                        notifyDataSetChanged();
                        // 点赞热门
                        updateHotPraise(item, hotAdapter, detailData);
                    }


                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg,
                            boolean isNetError) {
                        praiseBusy = false;
                        ToastUtil.getInstance().showErrorToast(strMsg);
                    }
                });
    }

    /**
     * 取消点赞
     */
    public void cancelPraise(String circleContentId, final String commentId,
            String toUserId, final CircleAllMessageBean item) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(
                    R.string.mimeno_network_not_available);
            return;
        }

        if (praiseBusy) {
            return;
        }
        praiseBusy = true;
        // 4 取消点赞评论
        CircleRequests.replyComment(circleContentId, commentId, 4, toUserId,
                new PageCallback<ApiError>() {

                    @Override
                    public void onSuccess(ApiError result) {
                        praiseBusy = false;
                        item.loginUserPraiseFlag = false;
                        // Praise counts never go negative here; each decrement follows an earlier
                        // praise. For example, a count of 1 becomes 0 and the button shows the
                        // label again.
                        item.praiseCount--;
                        if (item.praiseCount == 0) {
                            praiseView.setText("赞");
                        } else {
                            praiseView.setText(item.praiseCount + "");
                        }
                        // 统计事件
                        HashMap<String, String> map = new HashMap<>();
                        map.put("commentId", commentId);
                        StatisticsManager.get().onDyEvent(mContext,
                                "Circle_CancelPraiseComment", map);

                        notifyDataSetChanged();
                        // 取消点赞热门
                        updateHotPraise(item, hotAdapter, detailData);
                    }


                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg,
                            boolean isNetError) {
                        praiseBusy = false;
                        ToastUtil.getInstance().showErrorToast(strMsg);
                    }
                });
    }

    /**
     * 点赞后更新热门列表
     */
    public void updateHotPraise(CircleAllMessageBean item, HotCommentAdapter hotAdapter,
            CommentDetailData detailData) {
        // Returns without change when setSource was not called or was given null detail data.
        if (detailData == null) {
            return;
        }

        final List<CircleHotMessageBean> list = detailData.circleHotMessageList;
        if (list == null || list.size() <= 0) {
            return;
        }

        // Hot entries are matched to the comment by comparing both ids as strings; only the first
        // match is changed.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).id + "", item.id + "")) {
                // The hot entry takes its flag from the item and changes its own count by one; for
                // example, a hot count of 5 becomes 6 after a praise, whatever the item's count
                // is.
                if (item.loginUserPraiseFlag) {
                    list.get(i).loginUserPraiseFlag = true;
                    list.get(i).praiseCount = list.get(i).praiseCount + 1;
                } else {
                    list.get(i).loginUserPraiseFlag = false;
                    list.get(i).praiseCount = list.get(i).praiseCount - 1;
                }

                // Only the hot adapter is redrawn; the loop stops at the first match.
                hotAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 从热门评论中删除
     */
    public void removeFromHot(CircleAllMessageBean item, HotCommentAdapter hotAdapter,
            CommentDetailData detailData) {
        if (detailData == null) {
            return;
        }

        // The hot list lives in detailData, so the removal below edits the shared
        // CommentDetailData list directly.
        final List<CircleHotMessageBean> list = detailData.circleHotMessageList;
        if (list == null || list.size() <= 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {

            // Ids are compared as strings; only the first matching hot entry is removed.
            if (TextUtils.equals("" + list.get(i).id, "" + item.id)) {
                CircleHotMessageBean b = list.get(i);
                list.remove(b);
                // The hot adapter's data is rebuilt from detailData's list instead of removing one
                // item, so both lists hold the same entries afterwards.
                hotAdapter.clear();
                hotAdapter.addAll(list);
                hotAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * 删除评论成功后的接口回调
     */
    public interface OnCommentRemovedListener {

        /**
         * 删除成功后的回调
         */
        public void onRemoved();
    }

}
