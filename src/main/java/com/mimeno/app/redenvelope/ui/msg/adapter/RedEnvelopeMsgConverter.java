package com.mimeno.app.redenvelope.ui.msg.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.adapter.common.CommonAdapter;
import com.mimeno.app.market.adapter.common.CommonViewHolder;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessage;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 红包消息分类列表
 */

public class RedEnvelopeMsgConverter extends CommonAdapter {

    private String activityImage;
    private String extraText;
    private int activityCount;
    private int secretaryCount;

    private View topView;
    private ImageView photoIcon;
    private TextView redPointView;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;

    /**
     * The activity image and both counts apply to whole categories, not to single messages. They
     * are fixed when the adapter is built.
     */
    public RedEnvelopeMsgConverter(Activity activity, AbsListView gv, int layoutId, List<RedEnvelopesMessage> list, String activityImage, String extraText, int activityCount, int secretaryCount) {
        super(activity, gv, layoutId, list);
        this.activityImage = activityImage;
        this.extraText = extraText;
        this.activityCount = activityCount;
        this.secretaryCount = secretaryCount;
    }

    @Override
    protected void convert(final CommonViewHolder holder, Object item, final int position) {
        bindItem(holder, (RedEnvelopesMessage) item, position);
    }

    /**
     * These view fields are overwritten on every bind, so they only ever refer to the row bound
     * last.
     */
    protected void bindItem(final CommonViewHolder holder, final RedEnvelopesMessage item, int position) {
        topView = holder.getView(RedEnvelopeRes.ViewIds.red_envelope_msg_item_top_view);
        photoIcon = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.iv_photo_icon);
        redPointView = (TextView) holder.getView(RedEnvelopeRes.ViewIds.iv_message_red_point);
        titleView = (TextView) holder.getView(RedEnvelopeRes.ViewIds.tv_titile);
        timeView = (TextView) holder.getView(RedEnvelopeRes.ViewIds.tv_time);
        contentView = (TextView) holder.getView(RedEnvelopeRes.ViewIds.tv_content);
        if (position == 0) {
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
        String icon = null;
        String title = null;
        int count = 0;
        // Classify 1 uses the activity image and count, 2 uses the secretary count, and 3 uses the
        // message's own image and title. Any other value leaves icon and title null and count 0.
        switch (item.getMessageClassify()) {
            case 1://红包活动
                icon = activityImage;
                title = "红包活动";
                count = activityCount;
                break;
            case 2://小秘书
                title = "小秘书";
                // The shown title falls back to the fixed name when the message has none. The
                // title passed to the message list stays the fixed name.
                if (TextUtils.isEmpty(item.getMessageTitle())) {
                    titleView.setText("小秘书");
                } else {
                    titleView.setText(item.getMessageTitle());
                }
                count = secretaryCount;
                break;
            case 3:
                //图标
                icon = item.getMessageImg();
                title = item.getMessageTitle();
                break;
        }
        // Classify 2 always shows the local drawable, and its icon is null anyway.
        if (item.getMessageClassify() == 2) {
            photoIcon.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_red_envelope_msg_housekeeper_icon);
        } else {
            if (!TextUtils.isEmpty(icon)) {
                ImageLoaderUtil.displayRoundedNoAnim(activity, icon, photoIcon, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, 5);
            }
        }

        if (item.getMessageClassify() != 2) {
            titleView.setText(title);
        }

        if (item.getMessageClassify() == 3) {
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
        timeView.setText(formatDate(item.getCreateTime()));
        contentView.setText(item.getMessageContent());

        // A non-empty theme replaces the content set just above.
        if (!TextUtils.isEmpty(item.getMessageTheme())) {
            contentView.setText(item.getMessageTheme());
        }

        redPointView.setText("" + count);
        // The red point is hidden when count is 0, for classify 3, or once status is 2, which the
        // click handler below sets.
        redPointView.setVisibility(count == 0 || item.getMessageClassify() == 3 || item.getMessageStatus() == 2 ? View.GONE : View.VISIBLE);
        // Classify 3 rows get no click handler.
        if (item.getMessageClassify() != 3) {
            final String finalIcon = icon;
            final String finalTitle = title;
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting status 2 on the item keeps the point hidden when this row is bound
                    // again.
                    item.setMessageStatus(2);
                    holder.setVisible(RedEnvelopeRes.ViewIds.iv_message_red_point, false);
                    RedEnvelopeNavigator.getInstance().openMsgList(getActivity(), item.getMessageClassify(), finalIcon, finalTitle);
                }
            });
        }
    }

    private String formatDate(long time) {
        // A time of 0 yields an empty string instead of a formatted date.
        if (time != 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            return format.format(time);
        }
        return "";
    }
}
