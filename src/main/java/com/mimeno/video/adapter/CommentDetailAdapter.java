/*
 * Binds CircleAllMessageBean comments to list rows and runs their praise, delete and report
 * actions. bindItem fills avatar, name, text, time, author badge, service tags and reply count,
 * and attaches click listeners that capture that row's bean. Praise, cancel and delete go to
 * CircleVideoApi; on success the bean or the list is changed and every row is redrawn, and a
 * deletion is also reported through DeleteListener. The view fields are set again on each bind, so
 * between binds they point at the last row drawn. The praising and deleting flags are shared by
 * all rows, so one request of each kind runs at a time.
 */
package com.mimeno.video.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.dynamic.ServiceButtonFilter;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.AnonymityUserInfoBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.video.Res;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.video.api.CircleVideoApi;
import com.mimeno.video.entity.CircleAllMessageBean;
import com.mimeno.video.entity.CircleUserInfo;
import com.mimeno.video.util.KeyboardUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 评论展开适配器
 */
public class CommentDetailAdapter extends BaseQuickAdapter {
    /**
     * Passed to confirmDelete from every row; nothing in this class assigns it.
     */
    private String contentId;
    /** 赞 */
    private TextView praiseView;
    /** 评论回复数 */
    private TextView replyCountView;
    /** 评论条目背景 */
    private RelativeLayout itemView;
    /** 删除评论 */
    private TextView deleteView;
    /** 举报 */
    private TextView reportView;
    /** 点赞 */
    private boolean praising = false;
    /**
     * Set while a delete request is pending and cleared by either callback, so a second delete for
     * any row is ignored until then.
     */
    private boolean deleting = false;
    /**
     * Told after a deleted comment has left the list, so the owner can update its count.
     */
    private DeleteListener listener;
    /** 用户头像 */
    private ImageView avatarView;
    /** 用户昵称 */
    private TextView nameView;
    /** 作者标识 */
    private TextView authorView;
    /** 发表时间 */
    private TextView timeView;
    /** 商品服务 */
    private RecruitServiceTagBinder serviceHelper;
    /**
     * Pressed and normal colours passed to the ripple background set at the end of bindItem.
     */
    int grayColor;
    int defaultColor;

    /**
     * Type 1 shows the reply count text; any other value hides it.
     */
    private int type;
    /**
     * Rows whose commenter id equals this value show the author badge.
     */
    private String authorUserId;
    private Activity activity;

    /**
     * Every positional insert goes through insertData, which casts the item to a comment.
     */
    @Override
    public void addData(@IntRange(from = 0) int position, @NonNull Object data) {
        insertData(position, (CircleAllMessageBean) data);
    }

    /**
     * Each row binding is handed to bindItem with the item cast to a comment.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CircleAllMessageBean) item);
    }

    /**
     * Starts with no data; rows are added later through addData.
     */
    public CommentDetailAdapter(Activity activity, int type, String authorUserId) {
        super(Res.LayoutRes2.mimeno_video_comment_item, null);
        this.activity = activity;
        grayColor = activity.getResources().getColor(Res.ColorRes.text_little_gray_color);
        defaultColor = Color.WHITE;
        // The logged-in user is read once here, so the delete button follows the user present when
        // the adapter was built.
        this.loginUser = CpaOwnedSdk.getPluginCPAUserInfo();
        this.type = type;
        this.authorUserId = authorUserId;
    }
    /** 登录用户 */
    private PluginCPAUserInfo loginUser;

    /**
     * Callback fired once for each comment removed after a successful delete.
     */
    public interface DeleteListener{
        void onCommentDeleted();
    }

    /**
     * A later call replaces the earlier listener; with none set, deletes still update the list.
     */
    public void setListener(DeleteListener listener){
        this.listener = listener;
    }

    /** 插入数据 */
    public void insertData(@IntRange(from = 0) int position, @NonNull CircleAllMessageBean newData){
        // Calls the parent method directly, since calling this class's addData would lead back
        // here.
        super.addData(position,newData);
    }


    /**
     * Recycled rows are filled again here, so every view that one case sets must be set or reset
     * in the other cases too.
     */
    protected void bindItem(BaseViewHolder helper, CircleAllMessageBean item) {
        // These fields are overwritten on each bind and then refer to this row until the next
        // bind.
        itemView = helper.getView(Res.IdRes2.comment_item);
        avatarView = helper.getView(Res.IdRes2.comment_detail_recyclerview_user_icon);
        nameView = helper.getView(Res.IdRes2.comment_detail_recyclerview_username);
        authorView = helper.getView(Res.IdRes2.comment_detail_recyclerview_author);
        praiseView = helper.getView(Res.IdRes2.comment_detail_item_favort);
        replyCountView = helper.getView(Res.IdRes2.reply_count);
        replyCountView.setVisibility(View.VISIBLE);
        final TextView contentText = helper.getView(Res.IdRes2.comment_detail_recyclerview_content_text);
        timeView = helper.getView(Res.IdRes2.comment_detail_recyclerview_time);
        //删除评论
        deleteView = helper.getView(Res.IdRes2.delete_comment);

        // Service buttons are parsed from the comment's flag and content; the row shows only if
        // filtering leaves at least one button.
        TagFlowLayoutNew tagFlowLayout = (TagFlowLayoutNew) helper.getView(Res.IdRes2.mimeno_circle_service);
        /**解析商品关联按钮数据 */
        List<ProductServiceBtnArgs> productServiceBtnArgses = ProductServiceHelper.parseServiceBtnArgs(item.productServiceFlag, item.productServiceContent);
        /**判断商品关联按钮数据是否为空 */
        if(productServiceBtnArgses != null){
            // Excluded services are removed; if none remain the tag area is hidden just as when
            // parsing gave nothing.
            List<ProductServiceBtnArgs> usedDataList  = ServiceButtonFilter.filterExcludedServices(productServiceBtnArgses);
            /**评论区没有可以跳转的商品关联按钮 直接不显示 */
            if (!usedDataList.isEmpty()) {
                //加载关联服务
                serviceHelper = new RecruitServiceTagBinder(activity, 1);
                // A new binder is made on each bind and fills the flow layout with the filtered
                // buttons.
                serviceHelper.bindServiceTags(tagFlowLayout, usedDataList);
                tagFlowLayout.setVisibility(View.VISIBLE);
            } else {
                tagFlowLayout.setVisibility(View.GONE);
            }
        }else{
            tagFlowLayout.setVisibility(View.GONE);
        }

        reportView = helper.getView(Res.IdRes2.tv_comment_report);
        // For example a reply count of "5" shows "5回复", while null or "0" shows "回复" alone.
        if (type == 1) {
            replyCountView.setVisibility(View.VISIBLE);
            if (item.replyCount == null || item.replyCount.equals("0")) {
                replyCountView.setText("回复");
            } else {
                replyCountView.setText(item.replyCount + "回复");
            }
        } else {
            replyCountView.setVisibility(View.GONE);
        }
        // Without user info the row is cleared, because a recycled row could still hold another
        // comment's text and avatar.
        final CircleUserInfo userInfo = item.userInfoFrom;
        if (userInfo != null) {
            loadAvatar(userInfo);

            // An isAnonymous of 1 shows the anonymous name; otherwise the remark name service is
            // asked with the user id and nickname.
            if (userInfo.isAnonymous == 1) {
                nameView.setText(userInfo.anonymousName);
            } else {
                String name = RemarkNameManager.getInstance().getRemarkName(userInfo.userId, userInfo.nickName);
                nameView.setText(name);
            }

            // Text with emoji is run through the emoji parser; plain text is set as it is.
            if (EmojiUtil.containsEmoji(item.commentContent)) {
                contentText.setText(EmojiUtil.getInstance().parseEmoji(item.commentContent));
            } else {
                contentText.setText(item.commentContent);
            }

            String timeStr = item.createTimeDesc;
            //处理评论时间
            timeView.setText(KeyboardUtil.formatTime(timeStr));
            // The badge marks comments whose commenter id equals the author id given to the
            // constructor.
            if (userInfo.userId.equals(authorUserId)) {
                //作者
                authorView.setVisibility(View.VISIBLE);
            } else {
                authorView.setVisibility(View.GONE);
            }

            //赞按钮
            praiseView.setText(item.praiseCount == 0 ? "赞" : item.praiseCount + "");
            //当前登录用户是否点赞
            if (item.loginUserPraiseFlag) {
                // The selected state follows the server flag, so a praised comment is drawn
                // selected; for example a count of 0 reads "赞" and 12 reads "12".
                praiseView.setSelected(true);
            } else {
                praiseView.setSelected(false);
            }

            // Delete shows only on comments written by the user captured in the constructor.
            if (TextUtils.equals(item.userInfoFrom.userId, loginUser.userId)) {
                //当前登录用户展示删除
                deleteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
            }
        } else {
            // Praise text and the reply label are not reset here; they were set earlier or follow
            // from type.
            avatarView.setImageResource(Res.DrawableRes.mimeno_game_circle_default_head);
            nameView.setText("");
            contentText.setText("");
            timeView.setText("");
            authorView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        }
        //用户信息跳转点击
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored, so one profile page opens.
                if (ClickGuard.isFastDoubleClick()) {
                    return;
                }
                // Nothing opens for comments without user info or when the login check fails.
                if(item.userInfoFrom != null && LoginUtil.checkLogin(mContext)) {
                    if (item.userInfoFrom.isAnonymous == 1) {
                        // Anonymous commenters open an anonymous profile built from the comment's
                        // anonymous icon and name, with the comment id as business id.
                        AnonymityUserInfoBean anonymityUserInfoBean = new AnonymityUserInfoBean();
                        anonymityUserInfoBean.userImg = item.userInfoFrom.anonymousIcon;
                        anonymityUserInfoBean.userName = item.userInfoFrom.anonymousName;
                        anonymityUserInfoBean.businessId = String.valueOf(item.commentId);
                        anonymityUserInfoBean.anonymityType = 2;
                        anonymityUserInfoBean.userId = item.userInfoFrom.userId;
                        PageRouter.openTrueWordsUserInfo(mContext, anonymityUserInfoBean);
                    } else {
                        PageRouter.openUserInfoById(mContext, item.userInfoFrom.userId);
                    }
                }
            }
        };
        avatarView.setOnClickListener(onClickListener);
        nameView.setOnClickListener(onClickListener);
        //点赞
        final CircleAllMessageBean bean = item;
        // The captured bean decides between praise and cancel when tapped, so the choice follows
        // the flag as it is at tap time.
        View.OnClickListener praiseListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginUtil.checkLogin(mContext)){
                    //未登录不能点赞
                    return;
                }
                // A praised comment is un-praised and an unpraised one is praised, both with the
                // comment's content id, id and target user.
                if (bean.loginUserPraiseFlag) {
                    cancelPraise(bean.circleContentId + "", bean.id + "", bean.toUserId + "", bean);
                } else {
                    praiseComment(bean.circleContentId + "", bean.id + "", bean.toUserId + "", bean);
                }
            }
        };
        // Each bind sets the listener again, so the view always acts on the comment currently
        // shown.
        praiseView.setOnClickListener(praiseListener);
        //删除评论
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!LoginUtil.checkLogin(mContext)){
                    //未登录不能删除
                    return;
                }
                // Deletion needs a confirmation first; the request goes out only if the dialog
                // returns the expected button.
                confirmDelete(bean,contentId);
            }
        });
        //回复点击事件
        helper.addOnClickListener(Res.IdRes2.reply_count);


        /**举报评论*/
        final CopyReportDialog copyDialog = new CopyReportDialog(mContext);
        // A new copy-and-report dialog is made on each bind and opens on a long press of the text
        // when the user is logged in.
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(LoginUtil.checkLogin(mContext)) {
                    copyDialog.showWithText(contentText, item.commentContent, true);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
        // The report button is wired to this row's comment each time the row binds.
        copyDialog.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.checkLogin(mContext)) {
                    // Users cannot report their own comments; that case shows a toast and opens no
                    // report dialog.
                    if (!CpaOwnedSdk.isMyself(String.valueOf(item.fromUserId))) {
                        reportComment(item);
                    } else {
                        ToastUtil.getInstance().showToast("你不能举报自己!");
                    }
                }
            }
        });

        // The gray and white colours from the constructor give every row the same touch ripple.
        DrawableUtils.setRippleBackground(itemView, grayColor, defaultColor);
    }



    /**举报评论*/
    private void reportComment(CircleAllMessageBean item) {

        // The comment id fills both objectId and circleContentId, with object type 2 and the
        // current user as the complainant.
        ReportFinishData finishData = new ReportFinishData();
        finishData.objectId = String.valueOf( item.id);
        finishData.circleContentId = String.valueOf( item.id);
        finishData.objectType =  (2);
        finishData.complainUserId = ( CpaOwnedSdk.getCpaUserId());//用户id
        finishData.commentId = String.valueOf( item.commentId);
        // Report reasons come from a cache under the "comment" key; when none are cached, no
        // dialog opens.
        List<ReportDataSC.ChildReportBean> list = ReportDataCache.getInstance().getReports("comment");
        if (list != null) {
            ReportDialog reportDialog = new ReportDialog(activity, Res.StyleRes2.mimeno_circle_comment_dialog, list, finishData);
            reportDialog.show();
        }
    }


    /**弹出删除对话框*/
    public void confirmDelete(final CircleAllMessageBean commentBean, final String contentId){
        // Shows a two-button alert; the callback receives the index of the pressed button.
        DialogUtil.showAlertWithButtons(mContext, "提示", "确定删除此评论？", "确定", "取消", new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int which) {
                // Only a button index of 2 starts the deletion; any other index closes with no
                // request.
                if (which == 2) {
                    deleteComment( commentBean, contentId);
                }
            }
        });
    }

    /**删除评论请求服务器*/
    public void deleteComment(final CircleAllMessageBean bean,String contentId){

        // With no network a toast is shown and no request starts, and the deleting flag is left
        // unchanged.
        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtil.getInstance().showToast(Res.StringIds.mimeno_network_not_available);
            return;
        }
        // A second delete, for this or another row, is dropped while one is pending.
        if (deleting) {
            return;
        }
        deleting = true;

        // Sends the comment's id and the given content id; both callbacks clear the deleting flag.
        CircleVideoApi.deleteComment(String.valueOf(bean.id), contentId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleDeleteSuccess((ApiError) data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean needReLogin) {
                deleting = false;
                ToastUtil.getInstance().showError(message);
            }

            // On success the flag is cleared before the list changes, so a new delete can start
            // right after.
            private void handleDeleteSuccess(ApiError data) {
                deleting = false;
                // The bean passed in is removed from the list, and every row is then redrawn.
                getData().remove(bean);
                notifyDataSetChanged();
                // The owner is told after the row is gone, so its count drops only for deletes the
                // server accepted.
                if(listener != null){
                    listener.onCommentDeleted();
                }
            }
        });
    }

    /** 展示头像 */
    private void loadAvatar(CircleUserInfo userInfo) {
        // Anonymous users show their anonymous icon, others their head image, both resolved
        // through the CDN URL helper; an empty path shows the default head.
        if (userInfo.isAnonymous == 1) {
            if (!TextUtils.isEmpty(userInfo.anonymousIcon)) {
                ImageLoaderUtil.displayCircle(activity, CdnUrlUtils.resolveUrl(userInfo.anonymousIcon), avatarView);
            } else {
                avatarView.setImageResource(Res.DrawableRes.mimeno_game_circle_default_head);
            }
        } else {
            if (!TextUtils.isEmpty(userInfo.headPath)) {
                ImageLoaderUtil.displayCircle(activity, CdnUrlUtils.resolveUrl(userInfo.headPath), avatarView);
            } else {
                avatarView.setImageResource(Res.DrawableRes.mimeno_game_circle_default_head);
            }
        }

    }

    /** 赞按钮 */
    public void praiseComment(final String circleId, final String commentId, String toUserId, final CircleAllMessageBean bean){

        // With no network the request is skipped before the praising flag is touched.
        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtil.getInstance().showToast(Res.StringIds.mimeno_network_not_available);
            return;
        }
        // praising is shared with cancelPraise, so one praise or cancel runs at a time across all
        // rows.
        if(praising){
            return;
        }
        praising = true;
        // Same endpoint as cancelPraise but with action code 3 instead of 4.
        CircleVideoApi.addComment(circleId, commentId, 3, toUserId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handlePraiseSuccess((ApiError) data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean needReLogin) {
                praising = false;
                ToastUtil.getInstance().showError(message);
            }

            // On success the bean's flag and count change locally with no reload; for example 4
            // praises become 5.
            private void handlePraiseSuccess(ApiError data) {
                praising = false;
                bean.loginUserPraiseFlag = true;
                bean.praiseCount += 1;
                // praiseView is the last row bound; the redraw at the end of this method sets each
                // row's text again from its bean.
                praiseView.setText( bean.praiseCount + "");
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("commentId", commentId);
                StatisticsManager.get().onDyEvent(mContext, "Circle_PraiseComment", map);

                // Every row is redrawn so the praised row shows the new count and its selected
                // state.
                notifyDataSetChanged();
            }
        });
    }


    /** 取消点赞 */
    public void cancelPraise(final String circleId, final String commentId, String toUserId, final CircleAllMessageBean bean){

        // With no network the request is skipped and the praising flag stays as it was.
        if(!NetworkUtil.isNetworkAvailable()){
            ToastUtil.getInstance().showToast(Res.StringIds.mimeno_network_not_available);
            return;
        }
        if(praising){
            return;
        }
        praising = true;
        // Same endpoint as praiseComment but with action code 4.
        CircleVideoApi.addComment(circleId, commentId, 4, toUserId, new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                handleCancelSuccess((ApiError) data);
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean needReLogin) {
                praising = false;
                ToastUtil.getInstance().showError(message);
            }

            // On success the flag is cleared and the count drops by one, again with no reload.
            private void handleCancelSuccess(ApiError data) {
                praising = false;
                bean.loginUserPraiseFlag = false;
                bean.praiseCount -= 1;
                // For example a count that drops from 1 to 0 shows "赞", as bindItem does for zero.
                if(bean.praiseCount == 0){
                    praiseView.setText("赞");
                }else{
                    praiseView.setText(bean.praiseCount + "");
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("commentId", commentId);
                StatisticsManager.get().onDyEvent(mContext, "Circle_CancelPraiseComment", map);
                notifyDataSetChanged();
            }
        });
    }

}
