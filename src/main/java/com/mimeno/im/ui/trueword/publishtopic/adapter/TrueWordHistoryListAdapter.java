/*
 * Binds each true-word history entry to one row: an avatar loaded from the entry's anonymous icon
 * through the CDN resolver, a nickname with an anonymous prefix, the question text, a red packet
 * amount, a formatted creation time and a look button. Empty field values clear their view or fall
 * back to the default icon, so a reused row never keeps the previous entry's content. One click
 * listener set from outside is shared by every row's look button, and the row's entry travels with
 * it as the view tag.
 */
package com.mimeno.im.ui.trueword.publishtopic.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.TrueWordHistoryBean;
import com.mimeno.im.util.DateTimeUtil;

public class TrueWordHistoryListAdapter extends BaseQuickAdapter<TrueWordHistoryBean, BaseViewHolder> {

    Context context;
    /**
     * Views of the row bound most recently; fillItem reassigns them for each row, so they only
     * mean something inside that call.
     */
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView messageView;
    private TextView moneyView;
    private TextView timeView;
    private TextView lookView;
    private View.OnClickListener clickListener;

    @Override
    protected void convert(BaseViewHolder holder, TrueWordHistoryBean item) {
        fillItem(holder, item);
    }

    public TrueWordHistoryListAdapter(Activity activity) {
        super(ImResource.ImLayout.mimeno_im_itme_trueword_history, null);
        this.context = activity;
    }

    /**
     * Takes effect for rows bound after this call; rows already on screen get the listener only
     * when they are bound again.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void fillItem(BaseViewHolder holder, TrueWordHistoryBean item) {
        avatarView = holder.getView(ImResource.ImId.img_head);
        nicknameView = holder.getView(ImResource.ImId.tv_nickname);
        messageView = holder.getView(ImResource.ImId.tv_message);
        moneyView = holder.getView(ImResource.ImId.tv_money);
        timeView = holder.getView(ImResource.ImId.tv_time);
        lookView = holder.getView(ImResource.ImId.tv_look);

        if (!TextUtils.isEmpty(item.anonyIcon)) {
            ImageLoaderUtil.displayBitmapWithSize(context,
                    CdnUrlUtils.resolveUrl(item.anonyIcon),
                    avatarView,
                    ImResource.Drawable2.mimeno_im_ic_room_list_default_icon,
                    ImResource.Drawable2.mimeno_im_ic_room_list_default_icon);
        } else {
            avatarView.setImageResource(ImResource.Drawable2.mimeno_im_ic_room_list_default_icon);
        }

        if (!TextUtils.isEmpty(item.anonyName)){
            nicknameView.setText("【匿名】" + item.anonyName);
        } else {
            nicknameView.setText("");
        }
        if (TextUtils.isEmpty(item.money)){
            moneyView.setText("");
        } else {
            moneyView.setText("红包金额:" + item.money + "元");
        }
        if (TextUtils.isEmpty(item.createTime)){
            timeView.setText("");
        } else {
            // createTime must hold a numeric value, because it is parsed as a long before it goes
            // to the chat list time formatter.
            String time = DateTimeUtil.formatChatListTime(Long.parseLong(item.createTime));
            timeView.setText(time);
        }
        messageView.setText(item.questionName);
        if (clickListener != null) {
            // The listener reads the entry back from this tag to know which row's look button was
            // tapped.
            lookView.setOnClickListener(clickListener);
            lookView.setTag(item);
        }
    }
}
