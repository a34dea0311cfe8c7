/*
 * Shows one comment in a bottom sheet, lists its replies page by page, and lets the user reply,
 * praise or unpraise, copy or report it. The constructor runs initViews, bindComment and
 * bindListeners in that order: the first creates the views, the adapter and popupHelper, the
 * second fills them and requests reply page 1, and the third wires the clicks and builds
 * loadController. Reply pages come from CircleVideoApi.fetchReplies and are appended to adapter
 * while pageIndex moves forward. A reply the user sends is built locally from the add response and
 * appended to the list. The praising flag stops a second praise request while one is still
 * pending.
 */
package com.mimeno.video.activity;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleAddCommentDataBean;
import com.mimeno.app.circle.entity.CircleAddCommentSC;
import com.mimeno.app.circle.entity.CommentConfig;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.myview.CopyReportDialog;
import com.mimeno.app.market.myview.ReportDialog;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.common.library.chat.util.EmojiUtil;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelper;
import com.mimeno.common.movieorgirl.myview.loadmore.LoadMoreHelperFactory;
import com.mimeno.common.view.CircleCommentEdit;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.helper.ScreenUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.resource.app.R;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.video.adapter.CommentDetailAdapter;
import com.mimeno.video.api.CircleVideoApi;
import com.mimeno.video.api.CircleVideoApi2;
import com.mimeno.video.entity.CircleAllMessageBean;
import com.mimeno.video.entity.CircleUserInfo;
import com.mimeno.video.entity.VideoAllCommentBean;
import com.mimeno.video.util.KeyboardUtil;

import java.util.HashMap;
import java.util.List;

public class CircleCommentDialog extends BottomSheetDialog {
    private RecruitServiceTagBinder serviceHelper;
    private TagFlowLayoutNew serviceTags;
    private View rootView;
    private CommentDetailAdapter adapter;
    private RecyclerView commentList;
    private CircleCommentEdit commentEdit;
    private ImageView userIcon;
    private TextView userName;
    private TextView contentText;
    private TextView timeText;
    private TextView closeButton;
    private CircleAllMessageBean comment;
    private Context context;
    private LoadMoreHelper loadController;
    /**
     * The next reply page to request, starting at 1. It advances only after a page returns at
     * least one reply, so an empty page is requested again on the next load-more and a failed one
     * is retried the same way.
     */
    private int pageIndex = 1;
    private TextView praiseText;
    private TextView replyCountText;
    /**
     * Set while a praise or unpraise request is pending. Both praise methods return early while it
     * is true. Both the success and failure callbacks clear it, so the button works again after
     * either outcome.
     */
    private boolean praising = false;
    /**
     * Sent as fromUserId in the reply config and as the user argument of
     * CircleVideoApi2.addComment.
     */
    private String userId;
    private CopyReportDialog popupHelper;
    /**
     * Handed to CommentDetailAdapter, so it must be assigned before initViews builds the adapter.
     */
    private String sourceType;

    /**
     * The fields are assigned before initViews runs because it reads comment for the praise label
     * and sourceType for the adapter. bindListeners must come last because it uses adapter,
     * commentList and popupHelper, which initViews creates.
     */
    public CircleCommentDialog(@NonNull Context context, CircleAllMessageBean comment,
            String userId, String sourceType) {
        super(context);
        this.comment = comment;
        this.context = context;
        this.userId = userId;
        this.sourceType = sourceType;
        initViews(context);
        bindComment();
        bindListeners();
    }

    private void bindListeners() {
        // A reply to someone else's comment cannot carry product services, so the add-service
        // control only shows a notice. initViews also hides this control.
        commentEdit.getAddServicell().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance().showToast("评论他人评论不能添加产品服务");
            }
        });
        commentEdit.getTv_send().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = commentEdit.getInput_content();
                // Blank input shows a prompt, and nothing is sent or cleared.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.getInstance().showToast("请输入评论内容");
                    return;
                }
                CommentConfig config = new CommentConfig();
                config.commentType = 2;
                config.fromUserId = userId;
                // With exactly one tag, services are off and an empty string is sent. Otherwise
                // the flag is 1 and the tags are sent as JSON, and the last tag is left out when
                // its serviceTypeId is 0. For example, with three tags whose last has
                // serviceTypeId 0, only the first two are serialized. When there is no tag
                // adapter, the config keeps its default values.
                if (commentEdit.getTagAdapter() != null) {
                    if (commentEdit.getTagAdapter().getCount() == 1) {
                        config.productServiceFlag = 0;
                        config.circleContentServices = "";
                    } else {
                        config.productServiceFlag = 1;
                        if (commentEdit.getTagAdapter()
                                .getItem(commentEdit.getTagAdapter().getCount() - 1).serviceTypeId
                                == 0) {
                            config.circleContentServices = JsonHelper.getInstance()
                                    .toJson(commentEdit.getTagAdapter().subList(0,
                                            commentEdit.getTagAdapter().getCount() - 1));
                        } else {
                            config.circleContentServices = JsonHelper.getInstance()
                                    .toJson(commentEdit.getTagAdapter().getList());
                        }
                    }
                }
                ToastUtil.getInstance().showToast("发布中...");
                // The input is cleared right after the request starts, not when it succeeds.
                // sendComment's failure callback puts the text back.
                sendComment(content, config);
                commentEdit.getEdt_input().setText("");
                commentEdit.getEdt_input().clearFocus();
                KeyboardUtil.hideKeyboard(context, commentEdit);
                commentEdit.resetServices();
            }
        });
        praiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment's current flag picks the request: an already praised comment is
                // unpraised, and any other is praised. The ids are turned into strings by
                // concatenating them with an empty string.
                if (comment.loginUserPraiseFlag) {
                    cancelPraise(comment.circleContentId + "", comment.id + "",
                            comment.toUserId + "", comment);
                } else {
                    praiseComment(comment.circleContentId + "", comment.id + "",
                            comment.toUserId + "", comment);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Auto-load is off. The listener fetches the next page only when the helper reports a
        // load-more state; in any other state it just refreshes the adapter.
        loadController = LoadMoreHelperFactory.with(adapter)
                .setAutoLoad(false)
                .setOnLoadMoreListener(new LoadMoreHelper.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreHelper.LoadMoreState loadMoreState) {
                        if (loadMoreState.isLoadMore()) {
                            loadComments(pageIndex);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .attachTo(commentList);
        // A long press needs a login, then opens the copy and report popup anchored on the content
        // with the comment text. It always returns true, so the press is consumed even when
        // nothing opens.
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (LoginUtil.checkLogin(context)) {
                    if (comment != null) {
                        popupHelper.showWithText(contentText, comment.commentContent, true);
                    }
                }
                return true;
            }
        });
        // Reporting needs a login and a comment. Reporting your own comment, checked by its
        // fromUserId, shows an error toast instead of opening the report flow.
        popupHelper.reportTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginUtil.checkLogin(context) || comment == null) {
                    return;
                }
                if (!CpaOwnedSdk.isMyself(String.valueOf(comment.fromUserId))) {
                    reportComment(comment);
                } else {
                    ToastUtil.getInstance().showErrorToast("你不能举报自己!");
                }
            }
        });
    }

    private void initViews(Context context) {
        rootView = getLayoutInflater().inflate(
                R.layout.mimeno_video_comment_detail_view,
                null
        );
        setContentView(rootView);
        int height = ScreenUtil.getInstance(context).getScreenHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // The sheet is five eighths of the screen height, using integer math. For example, a
        // 1920-pixel screen gives 1920 * 5 / 8 = 1200 pixels.
        params.height = height * 5 / 8;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rootView.setLayoutParams(params);

        // The context is cast to Activity here, so the dialog must be built with an Activity
        // context or this cast throws.
        adapter = new CommentDetailAdapter((Activity) context, 0, sourceType);

        commentList = (RecyclerView) rootView.findViewById(
                R.id.comment_list
        );
        commentList.setLayoutManager(
                new LinearLayoutManager(context)
        );
        commentList.setAdapter(adapter);
        commentEdit = (CircleCommentEdit) rootView.findViewById(
                R.id.ed_comment_edit
        );
        closeButton = (TextView) rootView.findViewById(
                R.id.comment_close
        );
        serviceTags = (TagFlowLayoutNew) rootView.findViewById(
                R.id.mimeno_circle_service
        );
        userIcon = (ImageView) rootView.findViewById(
                R.id.comment_detail_recyclerview_user_icon
        );
        userName = (TextView) rootView.findViewById(R.id.comment_detail_recyclerview_username);
        contentText = (TextView) rootView.findViewById(R.id.comment_detail_recyclerview_content_text);
        timeText = (TextView) rootView.findViewById(R.id.comment_detail_recyclerview_time);
        praiseText = (TextView) rootView.findViewById(R.id.comment_detail_item_favort);
        replyCountText = (TextView) rootView.findViewById(R.id.reply_count);
        // The reply count and the editor's forward, collect, share, comment-icon and add-service
        // controls are hidden here. addComment hides several of them again after each reply.
        replyCountText.setVisibility(View.GONE);
        commentEdit.hideTagLayout();
        commentEdit.getTv_check_transpond().setVisibility(View.GONE);

        commentEdit.getTv_check_transpond().setVisibility(View.GONE);
        commentEdit.getIv_collect().setVisibility(View.GONE);
        commentEdit.getIv_share().setVisibility(View.GONE);
        commentEdit.getIv_comment_icon().setVisibility(View.GONE);
        commentEdit.getAddServicell().setVisibility(View.GONE);
        popupHelper = new CopyReportDialog(context);
        // A count of 0 shows the word label instead of the number. cancelPraise uses the same rule
        // when the count drops back to 0.
        praiseText.setText(comment.praiseCount == 0 ? "赞" : comment.praiseCount + "");
        if (comment.loginUserPraiseFlag) {
            praiseText.setSelected(true);
        } else {
            praiseText.setSelected(false);
        }
    }

    /**
     * Fills the header when comment is set. The name is the remark name looked up by user id and
     * nickname. The content goes through emoji parsing only when it contains emoji. The time is
     * formatted, and the avatar path is resolved through the CDN helper. It then requests the
     * current reply page.
     */
    private void bindComment() {
        if (comment != null) {
            CircleUserInfo user = comment.userInfoFrom;
            String name = RemarkNameManager.getInstance().getRemarkName(
                    user.userId,
                    user.nickName
            );
            userName.setText(name);
            if (EmojiUtil.containsEmoji(comment.commentContent)) {
                contentText.setText(
                        EmojiUtil.getInstance().parseEmoji(comment.commentContent)
                );
            } else {
                contentText.setText(comment.commentContent);
            }
            String time = comment.createTimeDesc;
            time = KeyboardUtil.formatTime(time);
            timeText.setText(time);
            ImageLoaderUtil.displayCircle(
                    context,
                    CdnUrlUtils.resolveUrl(user.headPath),
                    userIcon
            );
            // Service tags are bound only when parsing yields a non-empty list. Otherwise
            // serviceHelper stays null and serviceTags is left as it is.
            List<ProductServiceBtnArgs> args = ProductServiceHelper.parseServiceBtnArgs(comment.productServiceFlag, comment.productServiceContent);
            if (args != null && !args.isEmpty()) {
                serviceHelper = new RecruitServiceTagBinder(
                        context,
                        1
                );
                serviceHelper.bindServiceTags(serviceTags, args);
            }
        }
        loadComments(pageIndex);
    }

    /**
     * Requests 10 replies per page for this comment. A full page leaves load-more open, and a
     * shorter page that is not empty marks everything loaded. For example, 7 replies on page 2 are
     * appended, load-all is set, and pageIndex becomes 3. An empty list changes nothing, and a
     * failure only shows the server message.
     */
    private void loadComments(int pageIndex) {
        CircleVideoApi.fetchReplies(
                comment.circleContentId + "", comment.id + "",
                pageIndex, 10,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleComments((VideoAllCommentBean) result);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String message,
                            boolean isNetError) {

                        ToastUtil.getInstance().showToast(message);
                    }

                    public void handleComments(VideoAllCommentBean bean) {
                        if (bean != null && bean.Data.page.dataList != null) {
                            int length = bean.Data.page.dataList.size();
                            if (length != 0) {
                                adapter.addData(bean.Data.page.dataList);
                                adapter.notifyDataSetChanged();
                                if (length < 10) {
                                    loadController.setLoadAllComplete(true);
                                } else {
                                    loadController.setLoadAllComplete(false);
                                }
                                // The outer class is named here because the parameter pageIndex
                                // shadows the field. Without it the increment would not last past
                                // this call.
                                CircleCommentDialog.this.pageIndex++;
                            }
                        }
                    }
                }
        );
    }

    /**
     * Posts the typed text as a reply to this comment, with the config's type, service flag and
     * services string. The literal 0 and the empty string are passed to the API as they are. On
     * failure the typed text goes back into the input so it can be sent again.
     */
    public void sendComment(final String content, final CommentConfig config) {
        CircleVideoApi2.addComment(
                0,
                comment.circleContentId + "",
                comment.id + "",
                "",
                content,
                config.commentType,
                userId,
                config.productServiceFlag,
                config.circleContentServices,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleAddResult((CircleAddCommentSC) result);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int errorCode, String message,
                            boolean isNetError) {
                        commentEdit.getEdt_input().setText(content);
                        ToastUtil.getInstance().showToast(message);
                    }

                    public void handleAddResult(CircleAddCommentSC result) {
                        // Builds the reply locally from the response and the typed text, so it
                        // appears without reloading. Failures restore the text and show the message.
                        if (result.Data != null) {
                            CircleAddCommentDataBean bean = result.Data;
                            // The new item takes its id and author-reply flag from the response.
                            // It copies the content and comment ids from the comment shown in the
                            // header, and uses the local typed text as its content.
                            CircleAllMessageBean ideo = new CircleAllMessageBean();
                            ideo.id = bean.id;
                            ideo.circleContentId = comment.circleContentId;
                            ideo.commentId = comment.commentId;
                            ideo.commentContent = content;
                            ideo.isAuthorReply = bean.isAuthorReply;
                            PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                            // The author comes from the logged-in user's info, and the anonymous
                            // fields are copied from the response message when it has author info.
                            // Without logged-in user info, userInfoFrom stays unset.
                            if (userInfo != null) {
                                CircleUserInfo user = new CircleUserInfo();
                                user.headPath = userInfo.headPath;
                                user.nickName = userInfo.userName;
                                user.userId = userInfo.userId;
                                if (bean.circleMessage != null && bean.circleMessage.userInfoFrom != null) {
                                    com.mimeno.app.circle.entity.CircleUserInfo temp =
                                            bean.circleMessage.userInfoFrom;
                                    user.isAnonymous = temp.isAnonymous;
                                    user.anonymousName = temp.anonymousName;
                                    user.anonymousIcon = temp.anonymousIcon;
                                }
                                ideo.userInfoFrom = user;
                            }
                            // fromUserId is filled only when the response message carries a
                            // non-empty id string. The string is converted to the int field.
                            if (bean.circleMessage != null && !TextUtils.isEmpty(bean.circleMessage.fromUserId)) {
                                ideo.fromUserId = Integer.parseInt(bean.circleMessage.fromUserId);
                            }
                            addComment(ideo);
                        }
                    }
                }
        );
    }

    /**
     * Appends the reply to the end of the adapter's list and refreshes it. It hides the editor's
     * extra controls again and confirms with a toast.
     */
    private void addComment(CircleAllMessageBean msg) {
        adapter.addData(msg);
        adapter.notifyDataSetChanged();
        commentEdit.getTv_check_transpond().setVisibility(View.GONE);
        commentEdit.getIv_collect().setVisibility(View.GONE);
        commentEdit.getIv_share().setVisibility(View.GONE);
        commentEdit.getIv_comment_icon().setVisibility(View.GONE);
        ToastUtil.getInstance().showToast("添加评论成功!");
    }

    /**
     * Checks the network first and then the praising guard, so an offline tap shows a notice
     * without setting the flag. The request is CircleVideoApi.addComment with 3 as the action
     * argument. On success the passed comment is marked praised and its count goes up, for example
     * from 4 to 5. The label and selected state are updated, and Circle_PraiseComment is logged
     * with the comment id.
     */
    public void praiseComment(String contentId, final String commentId, String toUserId,
            final CircleAllMessageBean comment) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(
                    R.string.mimeno_network_not_available
            );
            return;
        }
        if (praising) {
            return;
        }
        praising = true;
        CircleVideoApi.addComment(
                contentId,
                commentId, 3, toUserId,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handlePraiseResult((ApiError) result);
                    }

                    @Override
                    public void onFailure(Throwable throwable,
                            int errorCode, String message, boolean isNetError) {
                        praising = false;
                        ToastUtil.getInstance().showToast(message);
                    }

                    public void handlePraiseResult(ApiError result) {
                        praising = false;
                        comment.loginUserPraiseFlag = true;
                        comment.praiseCount++;
                        praiseText.setText(comment.praiseCount + "");
                        praiseText.setSelected(true);
                        HashMap<String, String> data = new HashMap<>();
                        data.put("commentId", commentId);
                        StatisticsManager.get().onDyEvent(
                                context, "Circle_PraiseComment", data
                        );
                    }
                }
        );
    }

    /**
     * Mirrors praiseComment but sends action 4. On success the comment is marked unpraised, the
     * count goes down, and the selection is cleared. A count that reaches 0, for example after
     * going from 1 to 0, shows the word label again. Circle_CancelPraiseComment is logged with the
     * comment id.
     */
    public void cancelPraise(String contentId, final String commentId, String toUserId,
            final CircleAllMessageBean comment) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToastRes(
                    R.string.mimeno_network_not_available
            );
            return;
        }
        if (praising) {
            return;
        }
        praising = true;
        CircleVideoApi.addComment(contentId, commentId, 4, toUserId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleCancelResult((ApiError) result);
            }

            @Override
            public void onFailure(Throwable throwable, int errorCode, String message,
                    boolean isNetError) {
                praising = false;
                ToastUtil.getInstance().showToast(message);
            }

            public void handleCancelResult(ApiError result) {
                praising = false;
                comment.loginUserPraiseFlag = false;
                comment.praiseCount--;
                praiseText.setSelected(false);
                if (comment.praiseCount == 0) {
                    praiseText.setText("赞");
                } else {
                    praiseText.setText(comment.praiseCount + "");
                }
                HashMap<String, String> data = new HashMap<>();
                data.put("commentId", commentId);
                StatisticsManager.get().onDyEvent(
                        context, "Circle_CancelPraiseComment", data
                );
            }
        });
    }

    /**
     * Builds the report payload from the comment's ids with objectType 2, and the current user as
     * the complaining user.
     */
    private void reportComment(CircleAllMessageBean commentBean) {
        ReportFinishData reportFinishData = new ReportFinishData();
        reportFinishData.objectId = String.valueOf(commentBean.id);
        reportFinishData.circleContentId = String.valueOf(commentBean.id);
        reportFinishData.objectType = 2;
        reportFinishData.complainUserId = CpaOwnedSdk.getCpaUserId();
        reportFinishData.commentId = String.valueOf(commentBean.commentId);

        // Report reasons are read from the cache under the key "comment". When none are cached, no
        // dialog opens and nothing is reported.
        List<ReportDataSC.ChildReportBean> list = ReportDataCache.getInstance().getReports("comment");
        if (list != null) {
            new ReportDialog(context, R.style.mimeno_circle_comment_dialog, list, reportFinishData).show();
        }

    }

}
