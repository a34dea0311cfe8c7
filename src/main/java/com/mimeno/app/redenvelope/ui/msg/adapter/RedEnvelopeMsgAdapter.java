/*
 * Adapts a list of red-envelope messages into list rows, choosing one of four row styles from each
 * message's type. getView inflates one row layout, keeps a style-specific holder in the view's
 * tag, and has bindViewHolder fill the shared time, icon and title views before the style-specific
 * ones. Reward messages (type 4) parse their JSON content into a list of props and coins. Their
 * claim button calls receiveReward, which asks the server to mark the message read. On success it
 * sets the message status to 3, which both the button label and the click handler treat as
 * claimed.
 */
package com.mimeno.app.redenvelope.ui.msg.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.entity.PropRewarBean;
import com.mimeno.app.redenvelope.entity.PropRewarBeanEntity;
import com.mimeno.app.redenvelope.entity.RedEnvelopesMessage;
import com.mimeno.app.redenvelope.myview.ImageTimeViewHolder;
import com.mimeno.app.redenvelope.myview.ImageViewHolder;
import com.mimeno.app.redenvelope.myview.RewardViewHolder;
import com.mimeno.app.redenvelope.myview.TimeViewHolder;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包消息详情列表
 */

public class RedEnvelopeMsgAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is kept by reference and read on every call, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<RedEnvelopesMessage> messages;
    private String category;
    /**
     * getItemViewType only returns 1 to 4, all below this count, so the type slot 0 is never used.
     */
    private final int viewTypeCount = 5;//总共有几种风格

    public RedEnvelopeMsgAdapter(Context context, List<RedEnvelopesMessage> messages, String category) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.category = category;
    }

    @Override
    public int getCount() {
        // Returns the list size, so an empty list gives an empty view.
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions and are not stable across data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Message types 1 to 4 keep their value, and any other type falls back to style 1 (time
        // plus text); for example, type 7 is shown as style 1.
        RedEnvelopesMessage en = (RedEnvelopesMessage) getItem(position);
        int reType;
        switch (en.getMessageType()) {
            case 1:
                reType = 1;
                break;
            case 2:
                reType = 2;
                break;
            case 3:
                reType = 3;
                break;
            case 4:
                reType = 4;
                break;
            default:
                reType = 1;
                break;
        }
        return reType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The list view recycles rows per view type, so a reused convertView's tag holds a holder
        // created for this same type.
        int itemViewType = getItemViewType(position);
        BaseViewHolder2 holder;
        if (convertView == null) {
            // Every style inflates the same row layout; only the holder class created for it
            // differs.
            convertView = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_item_red_envelopes_msg_list, parent, false);
            // Only newly inflated rows get a holder, and the tag carries it to later reuse of this
            // row.
            holder = createViewHolder(convertView, itemViewType);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder2) convertView.getTag();
        }

        // Binding runs for both new and recycled rows, so each branch below must reset every view
        // it touches; otherwise values from an earlier message would stay visible.
        bindViewHolder(holder, itemViewType, position);

        return convertView;
    }

    private BaseViewHolder2 createViewHolder(View convertView, int viewType) {
        BaseViewHolder2 baseViewHolder2 = null;
        // Only types 1 to 4 reach here, so one of these branches always matches and null is not
        // returned in practice.
        if (viewType == 1) {
            baseViewHolder2 = new TimeViewHolder(convertView);
        } else if (viewType == 2) {
            baseViewHolder2 = new ImageViewHolder(convertView);
        } else if (viewType == 3) {
            baseViewHolder2 = new ImageTimeViewHolder(convertView);
        } else if (viewType == 4) {
            baseViewHolder2 = new RewardViewHolder(convertView);
        }
        return baseViewHolder2;
    }

    /**
     * 操作控件数据
     *
     * @param holder 控件
     * @param type   布局风格
     */
    public void bindViewHolder(BaseViewHolder2 holder, int type, final int position) {
        //公用控件
        ImageView itv_message_time_icon = (ImageView) holder.findViewById(RedEnvelopeRes.ViewIds.itv_message_time_icon);
        // These shared views are set for every style before the switch applies the style-specific
        // part.
        TextView tv_message_time = (TextView) holder.findViewById(RedEnvelopeRes.ViewIds.tv_message_time);
        TextView tv_msg_title = (TextView) holder.findViewById(RedEnvelopeRes.ViewIds.tv_msg_title);

        // The create time is in milliseconds; zero shows as an empty time.
        tv_message_time.setText(formatTime(messages.get(position).getCreateTime()));
        if (!TextUtils.isEmpty(messages.get(position).getMessageImg())) {
            // Loads the message image as a rounded icon with corner value 10, using the default
            // head drawable both while loading and on error.
            ImageLoaderUtil.displayRounded(context, messages.get(position).getMessageImg(), itv_message_time_icon, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, RedEnvelopeRes.DrawableRes.mimeno_game_circle_default_head, 10);
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous message's icon.
            itv_message_time_icon.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(messages.get(position).getMessageTitle())) {
            tv_msg_title.setVisibility(View.VISIBLE);
            tv_msg_title.setText(messages.get(position).getMessageTitle());
        } else {
            tv_msg_title.setVisibility(View.GONE);
        }
        switch (type) {
            case 1:
                if (holder instanceof TimeViewHolder) {
                    TimeViewHolder viewHolder = (TimeViewHolder) holder;
                    viewHolder.contentView.setText(getContentText(position));
                }
                break;
            case 2:
                if (holder instanceof ImageViewHolder) {
                    ImageViewHolder viewHolder = (ImageViewHolder) holder;
                    if (!TextUtils.isEmpty(messages.get(position).getMessageImg())) {
                        ImageLoaderUtil.display(context, messages.get(position).getMessageImg(), viewHolder.imageView);
                    } else {
                        viewHolder.imageView.setImageDrawable(null);
                    }
                }
                break;
            case 3:
                if (holder instanceof ImageTimeViewHolder) {
                    ImageTimeViewHolder viewHolder = (ImageTimeViewHolder) holder;
                    if (!TextUtils.isEmpty(messages.get(position).getMessageImg())) {
                        ImageLoaderUtil.display(context, messages.get(position).getMessageImg(), viewHolder.imageView);
                    } else {
                        viewHolder.imageView.setImageDrawable(null);
                    }
                    viewHolder.contentView.setText(getContentText(position));
                }
                break;
            case 4:
                // Reward rows hide the shared title because the reward holder shows the title in
                // its own titleView.
                tv_msg_title.setVisibility(View.GONE);
                if (holder instanceof RewardViewHolder) {
                    final RewardViewHolder viewHolder = (RewardViewHolder) holder;
                    final RedEnvelopesMessage message = messages.get(position);
                    // When content is empty, the reward list is cleared and the claim button does
                    // nothing. Otherwise the content is parsed as JSON into the reward bean.
                    if (!TextUtils.isEmpty(message.getMessageContent())) {
                        // The reward bean becomes one flat list through toPropList, and that list
                        // feeds the prop list view.
                        PropRewarBean beanEntity = JsonHelper.getInstance().fromJsonClass(message.getMessageContent(), PropRewarBean.class);
                        List<PropRewarBeanEntity> propRewarBeanEntityList = toPropList(beanEntity);
                        // Status 3 means claimed. The label uses the status at bind time; the
                        // click handler reads the current status.
                        final int status = message.getMessageStatus();
                        if (status == 3) {
                            viewHolder.receiveView.setText("已领取");
                        } else {
                            viewHolder.receiveView.setText("领取");
                        }
                        viewHolder.propListView.setData(propRewarBeanEntityList);
                        viewHolder.titleView.setText("" + message.getMessageTitle());
                        viewHolder.receiveView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the live status rather than the bound value, so after
                                // receiveReward sets status 3 a second tap shows a toast instead
                                // of sending another request.
                                if (message.getMessageStatus() == 3) {//已领取
                                    ToastUtil.getInstance().showToast("已领取过奖励");
                                } else {
                                    receiveReward(message.getMessageId(), message, viewHolder.receiveView);
                                }
                            }
                        });
                    } else {
                        // Empty content gives an empty prop list and no claim handler.
                        viewHolder.propListView.setData(new ArrayList<PropRewarBeanEntity>());
                        viewHolder.titleView.setText("" + message.getMessageTitle());
                        // Removing the listener stops a recycled row from claiming a reward for
                        // the message it showed before.
                        viewHolder.receiveView.setOnClickListener(null);
                    }
                }
                break;
        }
    }

    /**
     * Builds the displayed reward list in a fixed order: all entries of propMapList, then all of
     * propPacksMapList (each skipped when null). After those come golden coin, platform coin, free
     * cash, experience and wealth value.
     */
    private List<PropRewarBeanEntity> toPropList(PropRewarBean beanEntity) {
        List<PropRewarBeanEntity> propRewarBeanEntityList;
        final List<PropRewarBeanEntity> propRewarBeanEntityList1 = beanEntity.propMapList;
        final List<PropRewarBeanEntity> propRewarBeanEntityList2 = beanEntity.propPacksMapList;
        propRewarBeanEntityList = new ArrayList<>();
        propRewarBeanEntityList.clear();
        if (propRewarBeanEntityList1 != null) {
            propRewarBeanEntityList.addAll(propRewarBeanEntityList1);
        }
        if (propRewarBeanEntityList2 != null) {
            propRewarBeanEntityList.addAll(propRewarBeanEntityList2);
        }
        if (!TextUtils.isEmpty(beanEntity.goldenCoin)) {
            // Each non-empty amount becomes a pseudo-prop whose name is the amount text and whose
            // icon is the matching image field. For example, a bean with two props and only
            // goldenCoin set yields three entries.
            PropRewarBeanEntity entity = new PropRewarBeanEntity();
            entity.propIcon = beanEntity.goldenCoinImg;
            entity.propName = beanEntity.goldenCoin;
            propRewarBeanEntityList.add(entity);
        }
        if (!TextUtils.isEmpty(beanEntity.platformCoin)) {
            PropRewarBeanEntity entity = new PropRewarBeanEntity();
            entity.propIcon = beanEntity.platformCoinImg;
            entity.propName = beanEntity.platformCoin;
            propRewarBeanEntityList.add(entity);
        }
        if (!TextUtils.isEmpty(beanEntity.freeCash)) {
            PropRewarBeanEntity entity = new PropRewarBeanEntity();
            entity.propIcon = beanEntity.freeCashImg;
            entity.propName = beanEntity.freeCash;
            propRewarBeanEntityList.add(entity);
        }
        if (!TextUtils.isEmpty(beanEntity.currentExperience)) {
            PropRewarBeanEntity entity = new PropRewarBeanEntity();
            entity.propIcon = beanEntity.currentExperienceImg;
            entity.propName = beanEntity.currentExperience;
            propRewarBeanEntityList.add(entity);
        }
        if (!TextUtils.isEmpty(beanEntity.wealthValue)) {
            PropRewarBeanEntity entity = new PropRewarBeanEntity();
            entity.propIcon = beanEntity.wealthValueImg;
            entity.propName = beanEntity.wealthValue;
            propRewarBeanEntityList.add(entity);
        }
        return propRewarBeanEntityList;
    }

    /**
     * Returns the message content, or an empty string when it is null or empty, so setText never
     * receives null.
     */
    private String getContentText(final int position) {
        String MessageContent = "";
        if (!TextUtils.isEmpty(messages.get(position).getMessageContent())) {
            MessageContent = MessageContent + messages.get(position).getMessageContent();
        }
        return MessageContent;
    }

    private String formatTime(long time) {
        if (time != 0) {
            // SimpleDateFormat.format accepts the boxed long as epoch milliseconds and uses the
            // default time zone; a new instance is made per call.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        }
        // A time of zero means no time was set, and the row shows nothing.
        return "";
    }

    /**
     * 领取道具奖励
     */
    private void receiveReward(final int messId, final RedEnvelopesMessage message, final TextView textView) {
        // Claiming is done by marking the message read on the server; the message id identifies
        // the reward.
        com.mimeno.app.redenvelope.api.RedEnvelopeRequests.markMessageRead(messId, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                ToastUtil.getInstance().showToast("领取道具奖励成功!");
                // Updating the shared message object makes later binds and the click check treat
                // the reward as claimed without reloading the list.
                message.setMessageStatus(3);
                // Updates the button passed in at click time; if the row has been recycled
                // meanwhile, this is the view now bound to the recycled row.
                textView.setText("已领取");
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetError) {
                // On failure the status stays unchanged, so the user can tap again to retry.
                ToastUtil.getInstance().showToast(msg);
            }
        });
    }
}
