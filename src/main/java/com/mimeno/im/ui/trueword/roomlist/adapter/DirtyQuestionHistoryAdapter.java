/*
 * Renders history rows of anonymous answers, each with an avatar, a nickname, a message, a
 * red-packet amount and a time, in one fixed row layout. convert passes each item to bindHistory,
 * which first looks up the row's views into fields and then fills them one by one. Avatar,
 * nickname, amount and time each have an empty-value branch that sets the default icon or clears
 * the text. Because of this, a recycled row does not keep those values from an earlier item.
 */
package com.mimeno.im.ui.trueword.roomlist.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.TrueWordHistoryBean;
import com.mimeno.im.util.DateTimeUtil;

public class DirtyQuestionHistoryAdapter extends BaseQuickAdapter<TrueWordHistoryBean, BaseViewHolder> {

    Context context;

    /**
     * The Activity is kept for image loading. Passing null data starts the adapter empty, so rows
     * appear only once the base adapter is given data.
     */
    public DirtyQuestionHistoryAdapter(Activity context) {
        super(ImResource.ImLayout.mimeno_im_itme_trueword_history, null);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, TrueWordHistoryBean item) {
        bindHistory(helper, item);
    }

    private ImageView avatarView;
    private TextView nicknameView;
    private TextView messageView;
    private TextView moneyView;
    private TextView timeView;

    protected void bindHistory(BaseViewHolder holder, TrueWordHistoryBean bean) {
        avatarView = holder.getView(ImResource.ImId.img_head);
        nicknameView = holder.getView(ImResource.ImId.tv_nickname);
        messageView = holder.getView(ImResource.ImId.tv_message);
        moneyView = holder.getView(ImResource.ImId.tv_money);
        timeView = holder.getView(ImResource.ImId.tv_time);

        // A non-empty icon path goes through CdnUrlUtils.resolveUrl before loading, and the
        // default icon is passed twice to the loader. An empty path sets the default icon
        // directly.
        if (!TextUtils.isEmpty(bean.anonyIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(context, CdnUrlUtils.resolveUrl(bean.anonyIcon), avatarView, ImResource.Drawable2.mimeno_im_ic_room_list_default_icon, ImResource.Drawable2.mimeno_im_ic_room_list_default_icon);
        } else {
            avatarView.setImageResource(ImResource.Drawable2.mimeno_im_ic_room_list_default_icon);
        }

        // With an empty anonyName, the nickname view's text is cleared
        // so a recycled row shows no earlier text.
        if (!TextUtils.isEmpty(bean.anonyName))
            nicknameView.setText("【匿名】" + bean.anonyName);
        else
            nicknameView.setText("");

        // money is a string and is shown as given inside the label. For example, "5.20" becomes
        // 红包金额:5.20元.
        if (TextUtils.isEmpty(bean.money)) {
            moneyView.setText("");
        } else {
            moneyView.setText("红包金额:" + bean.money + "元");
        }

        if (TextUtils.isEmpty(bean.createTime)) {
            timeView.setText("");
        } else {
            // createTime must hold a decimal long. Text such as "abc" makes Long.parseLong throw
            // NumberFormatException while the row is bound.
            String timeText = DateTimeUtil.formatChatListTime(Long.parseLong(bean.createTime));
            timeView.setText(timeText);
        }

        // questionName is set with no empty check, unlike the fields above.
        messageView.setText(bean.questionName);

    }
}
