/*
 * Shows message notices with a type label, content and a month-day date, and lets each row be
 * deleted after confirmation. convert casts each item to MsgInfo and bindViews fills the texts and
 * sets a delete click. The click opens a confirm dialog, sends a delete request with the message
 * id, and on success removes the row at the position captured when it was bound.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.market.activity.center.MsgNoticeActivity;
import com.mimeno.app.market.entity.MsgInfo;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.CommonResources;

import java.util.Calendar;
import java.util.Date;

/**
 * 我的消息里的消息通知adapter
 */
public class MsgNoticeAdapter extends BaseQuickAdapter {
    private MsgNoticeActivity activity;

    public MsgNoticeAdapter(Activity activity) {
        super(CommonResources.Layout2.mimeno_item_msg_notice);
        // The constructor requires a MsgNoticeActivity; any other Activity throws
        // ClassCastException.
        this.activity = (MsgNoticeActivity) activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MsgInfo msgInfo = (MsgInfo) item;
        bindViews(helper, msgInfo);
    }

    protected void bindViews(BaseViewHolder holder, final MsgInfo info) {

        // This position is captured at bind time and reused later in the delete callback.
        final int position = holder.getAdapterPosition();

        // Only type 1 sets the type label. Other types clear the label text.
        if (info.type == 1) {
            holder.setText(CommonResources.Id.tv_notice_type, "系统消息");
        } else {
            holder.setText(CommonResources.Id.tv_notice_type, "");
        }
        holder.setText(CommonResources.Id.tv_content, info.content);
        // The raw createTime is set first. A non-empty value is then parsed as epoch milliseconds
        // and replaced by the formatted date, or by blank when it is 0. A non-numeric value throws
        // NumberFormatException.
        holder.setText(CommonResources.Id.tv_date, info.createTime);
        if (!TextUtils.isEmpty(info.createTime)) {
            if (Long.parseLong(info.createTime) != 0) {
                holder.setText(CommonResources.Id.tv_date, formatDate(Long.parseLong(info.createTime)));
            } else {
                holder.setText(CommonResources.Id.tv_date, "");
            }
        }

        holder.getView(CommonResources.Id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showAlertMessage(activity, "是否删除？", new CustomAlertDialog.ButtonClickListener
                        () {

                    @Override
                    public void onDialogButtonClickListener(int whichButton) {
                        // Only button 2 of the dialog starts the delete; any other button just
                        // closes the dialog.
                        if (whichButton == 2) {
                            LoadingDialogManager.getInstance().show(activity);
                            HttpClient.deleteMsg(info.id, new PageCallback<ApiError>() {
                                @Override
                                public void onSuccess(ApiError data) {
                                    LoadingDialogManager.getInstance().dismiss();
                                    ToastUtil.getInstance().showToast("删除成功");
                                    // Removes the row at the position captured during bind rather
                                    // than looking the message up again.
                                    MsgNoticeAdapter.this.remove(position);
                                }

                                @Override
                                public void onFailure(Throwable error, int code, String msg, boolean
                                        netWork) {
                                    LoadingDialogManager.getInstance().dismiss();
                                    // The failure toast appears only when the callback flags
                                    // netWork. Otherwise the dialog is dismissed with no message.
                                    if (netWork) {
                                        ToastUtil.getInstance().showToast("删除失败");
                                    }

                                }
                            });
                        }
                    }
                });
            }

        });
    }

    /**
     * Uses the default Calendar time zone. MONTH is zero-based, so +1 is needed: MONTH 2 and day 5
     * give "3月5日".
     */
    private String formatDate(long createTime) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(createTime);
        calendar.setTime(date);
        return (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
    }


}
