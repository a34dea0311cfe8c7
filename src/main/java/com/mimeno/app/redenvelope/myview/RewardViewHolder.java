package com.mimeno.app.redenvelope.myview;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.widget.PropRewarViewGroup;

/**
 * 奖励消息（消息类型 4）：标题、奖励列表和领取按钮
 */
public class RewardViewHolder extends RedEnvelopeMsgViewHolder {
    public TextView titleView;
    public PropRewarViewGroup propListView;
    public TextView receiveView;

    public RewardViewHolder(View itemView) {
        super(itemView, 4);
    }

    @Override
    public void bindStub(int viewType, ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.mimeno_item_red_envelopes_msg_reward);
        View view = viewStub.inflate();
        titleView = (TextView) view.findViewById(R.id.mimeno_red_envelopes_msg_reward_title);
        propListView = (PropRewarViewGroup) view.findViewById(R.id.mimeno_red_envelopes_msg_reward_props);
        receiveView = (TextView) view.findViewById(R.id.mimeno_red_envelopes_msg_reward_receive);
    }
}
