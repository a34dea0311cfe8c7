/*
 * Binds a list of hot comments to recycled rows, showing avatar, name, text, relative time, praise
 * count, an author tag and, for the current user's own comments, a delete button. Each row's
 * clicks lead to a praise or cancel-praise request, a report dialog reached through a long-press
 * popup, the user's page via CircleNavigator, or a confirm-then-delete request. A successful
 * request changes the bean in place, refreshes this adapter, and then mirrors the change into the
 * all-comments page data and CommentDetailAdapter given to setDetailSource. Until setDetailSource
 * is called that data is null, so the mirroring does nothing. Two flags let only one praise and
 * one delete request be pending at a time, and deleteListener is told of each successful delete.
 */
package com.mimeno.circle.ui.favort.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.circle.playback.ReportDataCache;
import com.mimeno.app.market.myview.CopyReportDialog;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.myview.ReportDialog;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.entity.favort.CircleAllMessageBean;
import com.mimeno.circle.entity.favort.CircleAllMessageListPageObject;
import com.mimeno.circle.entity.favort.CircleHotMessageBean;
import com.mimeno.circle.entity.favort.CommentDetailData;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;

/**
 * Rows are reused through ViewHolder tags, so each bind resets the delete button, author tag and
 * praise selection for the new bean.
 */
public class HotCommentAdapter extends ArrayAdapter {

    /**
     * Context
     */
    private Context context;
    /**
     * resource id
     */
    private int layoutResId;

    /**
     * Read once in the constructor and passed with selectedPosition to the ripple background when
     * a row is tapped.
     */
    int grayColor;
    /**
     * Set to -1 in the constructor and not changed in this class.
     */
    int selectedPosition;

    /**
     * item list
     */
    List<CircleHotMessageBean> items;

    /**
     * Shared by praiseComment and cancelPraiseComment, so while any praise request on any row is
     * pending, further taps are ignored; the callback clears it on both success and failure.
     */
    private boolean praiseInProgress = false;
    /**
     * Same guard for deleteComment, cleared in both callbacks.
     */
    private boolean deleteInProgress = false;

    /**
     * One popup for the whole adapter, created in the constructor and attached to the pressed
     * row's text on each long press.
     */
    com.mimeno.app.market.myview.CopyReportDialog copyReportDialog;
    private com.mimeno.circle.ui.favort.adapter.CommentDetailAdapter commentDetailAdapter;
    /**
     * All-comments page data that praise and delete results are mirrored into; null until
     * setDetailSource, which makes updatePraiseInList and removeFromList do nothing.
     */
    private CommentDetailData commentDetailData;
    /**
     * Sent with every delete request; null until setDetailSource is called.
     */
    private String sourceId;
    private OnDeleteListener deleteListener;

    /**
     * Fired after a delete succeeds, once the bean is gone from items and both lists are
     * refreshed.
     */
    public interface OnDeleteListener {
        void onDeleted();
    }

    public void setDetailSource(CommentDetailAdapter commentDetailAdapter, CommentDetailData commentDetailData, String sourceId) {
        this.commentDetailAdapter = commentDetailAdapter;
        this.commentDetailData = commentDetailData;
        this.sourceId = sourceId;
    }

    /**
     * Keeps the caller's list object as items, so deletes here also shrink that list.
     */
    public HotCommentAdapter(@NonNull Context context, @LayoutRes int resource, List<CircleHotMessageBean> objects) {
        super(context, resource, objects);
        this.context = context;
        layoutResId = resource;
        items = objects;
        grayColor = context.getResources().getColor(CircleResources.Color.text_little_gray_color);
        selectedPosition = -1;
        copyReportDialog = new CopyReportDialog(this.context);
    }

    /**
     *
     * @param deleteListener null if no need
     */
    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        // Counts items, which deleteComment shrinks on success.
        return items.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Nullable
    public CircleHotMessageBean getMessage(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids of later rows shift by one after a delete.
        return position;
    }

    @Override
    public @NonNull
    View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final CircleHotMessageBean bean = items.get(position);
        ViewHolder holder;
        // Views are looked up only when a row is first inflated and are then cached in the row's
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            holder = new ViewHolder();
            holder.itemLayout = (RelativeLayout) convertView.findViewById(CircleResources.Id.comment_item);
            holder.avatarView = (ImageView) convertView.findViewById(
                    CircleResources.Id.comment_detail_recyclerview_user_icon);
            holder.contentText = (TextView) convertView.findViewById(
                    CircleResources.Id.comment_detail_recyclerview_content_text);
            holder.userNameText = (TextView) convertView.findViewById(
                    CircleResources.Id.comment_detail_recyclerview_username);
            holder.praiseText = (TextView) convertView.findViewById(
                    CircleResources.Id.comment_detail_item_favort);
            holder.timeText = (TextView) convertView.findViewById(
                    CircleResources.Id.comment_detail_recyclerview_time);
            holder.authorTag = (TextView) convertView.findViewById(CircleResources.Id.comment_detail_recyclerview_author);
            holder.deleteButton = (TextView) convertView.findViewById(CircleResources.Id.delete_comment);
            holder.reportButton = (TextView) convertView.findViewById(CircleResources.Id.tv_comment_report);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A non-empty head path is resolved through CdnUrlUtils and loaded as a circle; an empty
        // one shows the default head. When userInfoFrom is null, neither the avatar nor the name
        // is set on this bind.
        if (bean.userInfoFrom != null) {
            String headPath = bean.userInfoFrom.headPath;
            if (!TextUtils.isEmpty(headPath)) {
                ImageLoaderUtil.displayCircle(context, CdnUrlUtils.resolveUrl(headPath), holder.avatarView);
            } else {
                holder.avatarView.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
            }
        }
        if (bean.userInfoFrom != null) {
            // The shown name comes from RemarkNameManager, given the user id and nickname.
            String userName = RemarkNameManager.getInstance().getRemarkName(bean.userInfoFrom.userId, bean.userInfoFrom.nickName);
            holder.userNameText.setText(userName);
        }

        holder.contentText.setText(bean.commentContent);

        // Built on each bind so that it captures this row's bean. It requires login and, for the
        // user's own comment, shows a toast instead of the dialog.
        final View.OnClickListener reportClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginUtil.checkLogin(context)) {
                            if (!CpaOwnedSdk.isMyself(bean.userInfoFrom.userId)) {
                                showReportDialog(bean);
                            } else {
                                ToastUtil.getInstance().showToast("你不能举报自己!");
                            }
                        }
                    }
                };
        final ViewHolder finalHolder = holder;
        // Returns true, so the long press is consumed even when the login check fails.
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (LoginUtil.checkLogin(context)) {
                    // the popup is shared by all rows, so its report action is bound to the pressed row here
                    copyReportDialog.reportTv.setOnClickListener(reportClickListener);
                    copyReportDialog.showFor(finalHolder.contentText);
                }
                return true;
            }
        });

        String createTimeDesc = bean.createTimeDesc;
        // createTimeDesc is formatted into relative time by CircleViewUtils.
        holder.timeText.setText(CircleViewUtils.formatRelativeTime(createTimeDesc));

        // Delete is offered only when the comment's author is the logged-in user.
        if (bean.userInfoFrom != null && CpaOwnedSdk.isMyself(bean.userInfoFrom.userId)) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // The author tag shows only when isAuthorReply is exactly 1.
        if (bean.isAuthorReply == 1) {
            holder.authorTag.setVisibility(View.VISIBLE);
        } else {
            holder.authorTag.setVisibility(View.GONE);
        }
        // A count of zero shows the word 赞 instead of a number, so 0 shows 赞 and 5 shows "5". The
        // selected state marks the user's own praise.
        holder.praiseText.setText(bean.praiseCount == 0 ? "赞" : bean.praiseCount + "");
        if (bean.loginUserPraiseFlag) {
            holder.praiseText.setSelected(true);
        } else {
            holder.praiseText.setSelected(false);
        }

        // Looks up the bean by the captured position when clicked, then opens shareText with that
        // user's id and nickname; a null userInfoFrom does nothing.
        View.OnClickListener userClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items == null) {
                    return;
                }
                CircleHotMessageBean bean = items.get(position);
                if (bean.userInfoFrom != null) {
                    CircleNavigator.getInstance().shareText(context,bean.userInfoFrom.userId, bean.userInfoFrom.nickName);
                }
            }
        };
        holder.avatarView.setOnClickListener(userClickListener);
        holder.userNameText.setOnClickListener(userClickListener);

        final ViewHolder finalHolder1 = holder;
        // Chooses cancel or add from the bound bean's praise flag, and sends the content id, the
        // comment id and the target user id as strings.
        View.OnClickListener praiseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items == null) {
                    return;
                }
                CircleHotMessageBean itemBean = items.get(position);
                if (bean.loginUserPraiseFlag) {
                    cancelPraiseComment(bean.circleContentId + "", itemBean.id + "", itemBean.toUserId + "", itemBean, finalHolder1.praiseText);
                } else {
                    praiseComment(bean.circleContentId + "", itemBean.id + "", itemBean.toUserId + "", itemBean, finalHolder1.praiseText);
                }


            }
        };
        holder.praiseText.setOnClickListener(praiseClickListener);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row only applies the ripple background with the gray color.
                DrawableUtils.setRippleBackground(finalHolder.itemLayout, grayColor, selectedPosition);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first; the actual request is made in deleteComment.
                confirmDelete(bean, sourceId);
            }
        });

        return convertView;
    }

    /**
     * Fills a ReportFinishData with object type 3, the comment's id as both object and content id,
     * and the reporting user's id. The dialog opens only when ReportDataCache holds reasons under
     * "comment"; otherwise nothing is shown.
     */
    private void showReportDialog(CircleHotMessageBean populatedData) {
        ReportFinishData bean = new ReportFinishData();
        bean.objectId = String.valueOf(populatedData.id);
        bean.circleContentId = String.valueOf(populatedData.id);
        bean.objectType = 3;
        bean.complainUserId = CpaOwnedSdk.getCpaUserId();
        bean.commentId = String.valueOf(populatedData.commentId);

        List<ReportDataSC.ChildReportBean> dataList = ReportDataCache.getInstance().getReports("comment");
        if (dataList != null) {
            ReportDialog dialog = new ReportDialog(context, CircleResources.StyleRes2.mimeno_circle_comment_dialog, dataList, bean);
            dialog.show();
        }
    }

    private void confirmDelete(final CircleHotMessageBean bean, final String sourceId) {
        DialogUtil.showAlertWithButtons(context, "提示", "确定删除此评论？", "确定", "取消", new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int which) {
                // Only button value 2 leads to deleteComment; any other button closes without a
                // request.
                if (which == 2) {
                    deleteComment(bean, sourceId);
                }
            }
        });
    }

    /**
     * Holds the views of one row, found once when the row is inflated.
     */
    class ViewHolder {
        RelativeLayout itemLayout;
        ImageView avatarView;
        TextView contentText;
        TextView userNameText;
        TextView praiseText;
        TextView timeText;
        TextView authorTag;
        TextView deleteButton;
        TextView reportButton;
    }

    /**
     * Checks the network and the shared flag, then sends updateCommentPraise with action 3. On
     * success it marks the bean praised, adds one to its count (4 becomes 5), sets that number on
     * the tapped view, logs a statistics event with the comment id, refreshes this list and
     * mirrors into the all-comments list. On failure it only clears the flag and shows the server
     * message, so the bean and the view stay unchanged.
     */
    public void praiseComment(String contentId, final String commentId, String toUserId, final CircleHotMessageBean bean, final TextView praiseView) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        // Returns with no feedback while another praise request is pending.
        if (praiseInProgress) {
            return;
        }
        praiseInProgress = true;
        PageCallback<ApiError> renderer = new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                praiseInProgress = false;
                bean.loginUserPraiseFlag = true;
                bean.praiseCount = bean.praiseCount + 1;
                // The view is set directly because the count is at least 1 here, so the zero text
                // is not needed.
                praiseView.setText(bean.praiseCount + "");

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("commentId", commentId);
                StatisticsManager.get().onDyEvent(context,
                        "Circle_CancelPraiseComment", map);
                notifyDataSetChanged();
                updatePraiseInList(bean, commentDetailAdapter, commentDetailData);

            }

            @Override
            public void onFailure(Throwable t, int errorCode, String errorMsg, boolean netWorkError) {
                praiseInProgress = false;
                ToastUtil.getInstance().showErrorToast(errorMsg);
            }
        };
        CircleRequests.updateCommentPraise(contentId, commentId, 3, toUserId, renderer);
    }

    /**
     * Like praiseComment but with action 4. On success it clears the flag and takes one from the
     * count; a count of 1 drops to 0 and the view shows 赞 again.
     */
    public void cancelPraiseComment(String contentId, final String commentId, String toUserId, final CircleHotMessageBean bean, final TextView praiseView) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        if (praiseInProgress) {
            return;
        }
        praiseInProgress = true;
        PageCallback<ApiError> renderer = new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                praiseInProgress = false;
                bean.loginUserPraiseFlag = false;
                bean.praiseCount = bean.praiseCount - 1;
                if (bean.praiseCount == 0) {
                    praiseView.setText("赞");
                } else {
                    praiseView.setText(bean.praiseCount + "");
                }

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("commentId", commentId);
                StatisticsManager.get().onDyEvent(context,
                        "Circle_CancelPraiseComment", map);

                notifyDataSetChanged();
                updatePraiseInList(bean, commentDetailAdapter, commentDetailData);


            }

            @Override
            public void onFailure(Throwable t, int errorCode, String errorMsg, boolean netWorkError) {
                praiseInProgress = false;
                ToastUtil.getInstance().showErrorToast(errorMsg);
            }
        };
        CircleRequests.updateCommentPraise(contentId, commentId, 4, toUserId, renderer);
    }

    /**
     * Checks the network and the delete flag, then sends deleteCommentReply with the bean id and
     * sourceId. On success it removes the bean from items, mirrors the removal into the
     * all-comments list, refreshes, and then calls deleteListener if one is set.
     */
    private void deleteComment(final CircleHotMessageBean bean, final String sourceId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(CircleResources.CircleStrings.mimeno_network_not_available);
            return;
        }
        if (deleteInProgress) {
            return;
        }
        deleteInProgress = true;
        PageCallback<ApiError> renderer = new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                deleteInProgress = false;
                // Removes by equality with the bound bean object, not by position.
                items.remove(bean);
                removeFromList(bean, commentDetailAdapter, commentDetailData);
                notifyDataSetChanged();
                if (deleteListener != null) {
                    deleteListener.onDeleted();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String errorMsg, boolean netWorkError) {
                deleteInProgress = false;
                ToastUtil.getInstance().showErrorToast(errorMsg);
            }
        };
        CircleRequests.deleteCommentReply(String.valueOf(bean.id), sourceId, renderer);
    }

    /**
     * Finds the first entry whose id matches the bean's and sets its flag from the bean. It moves
     * that entry's own count by one in the same direction, so 7 there becomes 8 even if this row
     * showed 5. It then refreshes the given adapter and stops.
     */
    public void updatePraiseInList(CircleHotMessageBean bean, CommentDetailAdapter adapter, CommentDetailData data) {
        if (data != null) {
            CircleAllMessageListPageObject pageObject = data.pageObject;
            if (pageObject != null) {
                List<CircleAllMessageBean> dataList = pageObject.dataList;
                for (int i = 0; i < dataList.size(); i++) {
                    // Ids are compared by their string forms.
                    if (TextUtils.equals(dataList.get(i).id+"",bean.id+"")) {
                        if (bean.loginUserPraiseFlag) {
                            dataList.get(i).loginUserPraiseFlag = true;
                            dataList.get(i).praiseCount = dataList.get(i).praiseCount + 1;
                        } else {
                            dataList.get(i).loginUserPraiseFlag = false;
                            dataList.get(i).praiseCount = dataList.get(i).praiseCount - 1;
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Removes the first entry with a matching id, hands the list back through setNewData,
     * refreshes and returns. Later entries with the same id stay, and a null data or page object
     * skips the step.
     */
    public void removeFromList(CircleHotMessageBean bean, CommentDetailAdapter adapter, CommentDetailData data) {
        if (data != null) {
            CircleAllMessageListPageObject pageObject = data.pageObject;
            if (pageObject != null) {
                List<CircleAllMessageBean> dataList = pageObject.dataList;
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.equals(String.valueOf(dataList.get(i).id), String.valueOf(bean.id))) {
                        dataList.remove(dataList.get(i));
                        DyLog.logDebug("devuser","deleteCommentInAllCommentList从热门评论删除，已经调试好");
                        adapter.setNewData(dataList);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }
}
