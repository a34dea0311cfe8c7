/*
 * Binds each comment row on a post's detail screen, and handles the actions started from that row.
 * Each row shows the author's avatar and name, a featured badge, praise and reply counts, the
 * comment text, a preview of hot replies and service tags. Taps on a row lead to a praise or
 * cancel-praise request, a report dialog, or a delete confirmation followed by a delete request.
 * On success, those requests change the bound item in place and redraw it, or remove it.
 * setDetailData must be called first, because the post id used in praise requests comes from it.
 * One praiseInProgress flag is shared by all rows, so only one praise request can be pending at a
 * time.
 */
package com.mimeno.circle.ui.favort.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleCommentItem;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.myview.CopyReportDialog;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.ReportDialog;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.dynamic.ServiceButtonFilter;
import com.mimeno.circle.ui.favort.activity.RecruitActivity;
import com.mimeno.circle.ui.home.myview.CircleCommentListView;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;

public class DynamicDetailAdapter extends BaseQuickAdapter<DynamicDetailCommentItem, BaseViewHolder> {


    /**
     * Parent post of the comments; its id is sent as the circle id in praise requests, and while
     * it is null every praise tap is ignored.
     */
    private DynamicDetailData detailData;
    /**
     * Told only after a delete request succeeds and the row has already been removed from the
     * data.
     */
    private DynamicDetailAdapter.DeleteCallback listener;
    /**
     * Shared by all rows: set just before a praise or cancel request is sent and cleared in both
     * callbacks, so while one request is pending no other row can start another.
     */
    private boolean praiseInProgress = false;
    /**
     * Built on the first bind and then reused for every row; release() frees it.
     */
    private RecruitServiceTagBinder tagHelper;

    public DynamicDetailAdapter() {
        super(CircleResources.Layout2.mimeno_circle_dynamic_detail_itme);
    }

    public void setDetailData(DynamicDetailData data) {
        this.detailData = data;
    }

    public void setListener(DynamicDetailAdapter.DeleteCallback listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(final BaseViewHolder helper, DynamicDetailCommentItem item) {
        bindComment(helper, item);
    }

    /**
     * Visibility is reset on every bind because a recycled holder keeps whatever the previous
     * comment left in its views.
     */
    protected void bindComment(BaseViewHolder helper, final DynamicDetailCommentItem comment) {
        TextView fineCommentTv = helper.getView(CircleResources.Id.fine_comment_tv);
        // Only highQuality == 1 shows the featured badge; any other value hides it.
        if (comment.highQuality == 1) {
            fineCommentTv.setVisibility(View.VISIBLE);
        } else {
            fineCommentTv.setVisibility(View.GONE);
        }

        if (tagHelper == null) {
            tagHelper = new RecruitServiceTagBinder(mContext, 15);
        }

        // A new copy/report dialog is created on each bind, and the long-press and report handlers
        // below capture that instance.
        final CopyReportDialog copyDialog = new CopyReportDialog(this.mContext);
        CircleUserInfo userInfo = comment.userInfoFrom;
        if (userInfo != null) {
            // Anonymous comments (isAnonymous == 1) use the anonymous icon and name. Other
            // comments ask RemarkNameManager for a name from the userId and nickName.
            String headPath = userInfo.isAnonymous == 1 ? userInfo.anonymousIcon : userInfo.headPath;
            String name = userInfo.isAnonymous == 1 ? (userInfo.anonymousName + "") : RemarkNameManager.getInstance().getRemarkName(userInfo.userId, userInfo.nickName);
            ImageView headImage = helper.getView(CircleResources.Id.iv_header);
            // An empty head path falls back to the default head resource instead of loading a URL.
            if (!TextUtils.isEmpty(headPath)) {
                ImageLoaderUtil.displayCircle(mContext, CdnUrlUtils.resolveUrl(headPath), headImage);
            } else {
                headImage.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
            }
            helper.setText(CircleResources.Id.tv_user_name, name);
        }

        helper.setVisible(CircleResources.Id.tv_author, comment.isAuthorReply == 1);

        TextView praiseTv = helper.getView(CircleResources.Id.tv_praise);
        // The selected state mirrors loginUserPraiseFlag, and the praise click handler reads the
        // same flag to choose between praise and cancel.
        praiseTv.setSelected(comment.loginUserPraiseFlag);
        praiseTv.setText(String.valueOf(comment.praiseCount));

        final TextView commentContentTv = helper.getView(CircleResources.Id.tv_comment_content);
        // Text that contains emoji is rendered through the emoji parser. Other text goes through
        // phone-number linkifying, so a comment never gets both.
        if (EmojiUtil.containsEmoji(comment.commentContent)) {
            commentContentTv.setText(EmojiUtil.getInstance().parseEmoji(comment.commentContent));
        } else {
            LinkifyUtil.linkifyPhoneNumbers(mContext, commentContentTv, comment.commentContent);
        }
        helper.setText(CircleResources.Id.tv_comment_time, CircleViewUtils.formatRelativeTime(comment.createTimeDesc));

        TextView replyTv = (TextView) helper.getView(CircleResources.Id.tv_reply);
        final TextView deleteTv = helper.getView(CircleResources.Id.tv_comment_delete);
        TextView tvRecruit = helper.getView(CircleResources.Id.recruit_tv);

        final CircleCommentListView lv = helper.getView(CircleResources.Id.lv_comment);
        // The reply list is hidden first and shown again below only when hot replies exist, so a
        // recycled row never keeps another comment's replies.
        lv.setVisibility(View.GONE);
        // Only the comment's own author sees the delete button. For others it is INVISIBLE rather
        // than GONE, so it still takes up its layout space.
        if (CpaOwnedSdk.isMyself(comment.fromUserId)) {
            deleteTv.setVisibility(View.VISIBLE);
        } else {
            deleteTv.setVisibility(View.INVISIBLE);
        }



        commentContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copyDialog.showWithText(commentContentTv, comment.commentContent, false);
                return true;
            }
        });
        // Login is required first. Reporting your own comment shows a toast instead of the report
        // dialog, and after login the copy dialog is dismissed in both cases.
        copyDialog.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginUtil.checkLogin(mContext)) {
                    return;
                }
                if (!CpaOwnedSdk.isMyself(comment.fromUserId)) {
                    reportComment(comment);
                } else {
                    ToastUtil.getInstance().showToast("你不能举报你自己!");
                }
                copyDialog.dismiss();
            }
        });

        List<CircleCommentItem> mDatas = comment.circleHotMessageList;

        if (mDatas != null && !mDatas.isEmpty()) {
            // The total reply count is passed along with the preview list, which may hold fewer
            // items.
            lv.setDatas(mDatas, comment.replyCount, 2);
            lv.setVisibility(View.VISIBLE);
        }
        // For example, replyCount 5 shows "5" in the link colour, while 0 shows empty text in
        // grey.
        if (comment.replyCount > 0) {
            replyTv.setText(comment.replyCount + "");
            replyTv.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_507daf));
        } else {
            replyTv.setText("");
            replyTv.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_666666));
        }

        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(comment);
            }
        });

        praiseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.checkLogin(mContext)) {
                    return;
                }
                // The tap is dropped when the post is unknown or another praise request is still
                // in flight.
                if (detailData == null || praiseInProgress) {
                    return;
                }
                // An already-praised comment sends a cancel (action 4); otherwise a praise (action
                // 3) is sent.
                if (comment.loginUserPraiseFlag) {
                    cancelPraiseComment(String.valueOf(detailData.id), comment);
                } else {
                    praiseComment(String.valueOf(detailData.id), comment);
                }
            }
        });

        // The featured badge and the recruit label both open RecruitActivity.
        fineCommentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecruitActivity.class);
                mContext.startActivity(intent);
            }
        });
        tvRecruit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RecruitActivity.class);
                mContext.startActivity(intent);
            }
        });
        TagFlowLayoutNew tagLayout = helper.getView(CircleResources.Id.mimeno_circle_service);
        // Hidden first so a row without service buttons shows no tags left over from a recycled
        // row; showing it is left to bindServiceTags.
        tagLayout.setVisibility(View.GONE);

        // 解析服务按钮数据
        List<ProductServiceBtnArgs> btnArgs = ProductServiceHelper.parseServiceBtnArgs(
                comment.productServiceFlag,
                comment.productServiceContent
        );

        // Parsing may give null or an empty list, and filtering may remove every entry, so the
        // tags are bound only when something remains.
        if (btnArgs != null && !btnArgs.isEmpty()) {
            // 过滤掉需要排除的服务
            List<ProductServiceBtnArgs> filtered = ServiceButtonFilter.filterExcludedServices(btnArgs);

            if (!filtered.isEmpty()) {
                tagHelper.bindServiceTags(tagLayout, filtered);
            }
        }

        // The whole row and the avatar are registered as child clicks, which hands them to the
        // hosting screen's child-click listener.
        helper.addOnClickListener(CircleResources.Id.rl_comment_layout);
        helper.addOnClickListener(CircleResources.Id.iv_header);


    }
    /**
     * Frees the shared tag binder, and does nothing if no row was ever bound.
     */
    public void release() {
        if (tagHelper != null) {
            tagHelper.release();
        }
    }

    /**
     * The comment id is used as both objectId and circleContentId, with objectType 2. The dialog
     * opens only when cached "comment" report reasons exist; otherwise the tap has no visible
     * effect.
     */
    private void reportComment(DynamicDetailCommentItem comment) {
        ReportFinishData reportFinishData = new ReportFinishData();
        reportFinishData.objectId = String.valueOf(comment.id);
        reportFinishData.circleContentId = String.valueOf(comment.id);
        reportFinishData.objectType = 2;
        reportFinishData.complainUserId = CpaOwnedSdk.getCpaUserId();

        List<ReportDataSC.ChildReportBean> childReportBeans = ReportDataCache.getInstance().getReports("comment");
        if (childReportBeans != null) {
            ReportDialog mReportDialog = new ReportDialog(mContext, CircleResources.StyleRes2.mimeno_circle_comment_dialog, childReportBeans, reportFinishData);
            mReportDialog.show();
        }
    }

    private void showDeleteDialog(final DynamicDetailCommentItem comment) {
        // Only button id 2 goes on to delete; every other button just closes the dialog.
        DialogUtil.showAlertWithButtons(mContext, "", "", "", "", new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int btnId) {
                if (btnId == 2) {
                    deleteComment(comment);
                }
            }
        });
    }

    /**
     * With no network this shows a toast and leaves praiseInProgress untouched, so further taps
     * still work.
     */
    private void praiseComment(String circleId, final DynamicDetailCommentItem item) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        praiseInProgress = true;
        CircleRequests.replyComment(circleId, String.valueOf(item.id), 3, item.fromUserId, new PageCallback() {
            @Override
            public void onSuccess(Object stringObjectApiResult) {
                handlePraiseResult((ApiError) stringObjectApiResult);
            }

            // The local item is updated instead of reloading the list. For example, a count of 4
            // becomes 5, and the flag turns true.
            public void handlePraiseResult(ApiError result) {
                praiseInProgress = false;
                item.loginUserPraiseFlag = true;
                item.praiseCount += 1;
                int position = DynamicDetailAdapter.this.getData().indexOf(item);
                // The data index is shifted by the header count to get the adapter position; for
                // example, with one header, data index 2 redraws adapter position 3.
                notifyItemChanged(position + getHeaderLayoutCount());
                HashMap<String, String> params = new HashMap<>();
                params.put("commentId", item.id + "");
                StatisticsManager.get().onDyEvent(mContext, "Circle_PraiseComment", params);
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String errorMsg, boolean submitReport) {
                // Clearing the flag lets the user retry. The item itself is left unchanged and the
                // server's message is shown.
                praiseInProgress = false;
                ToastUtil.getInstance().showToast(errorMsg);
            }
        });
    }



    /**
     * Mirrors praiseComment, but sends action 4, clears the flag and lowers the count by one (5
     * becomes 4).
     */
    private void cancelPraiseComment(String circleId, final DynamicDetailCommentItem item) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        praiseInProgress = true;
        CircleRequests.replyComment(circleId, String.valueOf(item.id),
                4, item.fromUserId, new PageCallback() {
                    @Override
                    public void onSuccess(Object stringObjectApiResult) {
                        handlePraiseResult((ApiError) stringObjectApiResult);
                    }

                    public void handlePraiseResult(ApiError result) {
                        praiseInProgress = false;
                        item.loginUserPraiseFlag = false;
                        item.praiseCount -= 1;
                        int position = DynamicDetailAdapter.this.getData().indexOf(item);
                        notifyItemChanged(position + getHeaderLayoutCount());
                        HashMap<String, String> params = new HashMap<>();
                        params.put("commentId", item.id + "");
                        StatisticsManager.get().onDyEvent(mContext, "Circle_CancelPraiseComment", params);
                    }

                    @Override
                    public void onFailure(Throwable error, int errorNo, String errorMsg, boolean submitReport) {
                        praiseInProgress = false;
                        ToastUtil.getInstance().showToast(errorMsg);
                    }
                });
    }

    /**
     * Unlike the praise paths, a missing network returns silently with no toast. ClickGuard drops
     * a repeat tap that comes in quick succession.
     */
    private void deleteComment(final DynamicDetailCommentItem item) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (ClickGuard.isFastClick()) {
            return;
        }
        CircleRequests.deleteComment(String.valueOf(item.id), new PageCallback() {
            @Override
            public void onSuccess(Object stringObjectApiResult) {
                handleDeleteResult((ApiError) stringObjectApiResult);

            }

            public void handleDeleteResult(ApiError result) {
                // The item is removed from the backing list and the whole list redrawn before the
                // listener is told.
                getData().remove(item);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDeleted();
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String errorMsg, boolean submitReport) {
                ToastUtil.getInstance().showToast(errorMsg);
            }
        });
    }

    /**
     * Implemented by the host screen to react once a comment is gone.
     */
    public interface DeleteCallback {
        void onDeleted();
    }
}
