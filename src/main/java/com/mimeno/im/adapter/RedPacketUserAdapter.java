package com.mimeno.im.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.OpenRedPacketBean;
import com.mimeno.im.util.DateTimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 红包详情: who took how much and when. The best share of a packet that is all taken is marked.
 */
public class RedPacketUserAdapter extends BaseAdapter {

    private final Activity activity;
    private final int layoutId;
    private final List<OpenRedPacketBean.UserBean> users = new ArrayList<>();
    private final DecimalFormat moneyFormat = new DecimalFormat("0.00");
    private OpenRedPacketBean packet;

    public RedPacketUserAdapter(Activity activity, ListView listView, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
    }

    public void setPacket(OpenRedPacketBean packet) {
        this.packet = packet;
        notifyDataSetChanged();
    }

    public void add(OpenRedPacketBean.UserBean user) {
        users.add(user);
        notifyDataSetChanged();
    }

    public void addAll(List<OpenRedPacketBean.UserBean> list) {
        if (list != null) {
            users.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The share that is the largest, once every share is taken; -1 before. */
    private int bestIndex() {
        if (packet == null || users.size() < packet.redNum || users.size() < 2) {
            return -1;
        }
        int best = 0;
        for (int i = 1; i < users.size(); i++) {
            if (users.get(i).moeny > users.get(best).moeny) {
                best = i;
            }
        }
        return best;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layoutId, parent, false);
        OpenRedPacketBean.UserBean user = users.get(position);
        ImageView head = view.findViewById(ImResource.ImId.mimeno_im_red_envelope_detail_item_head);
        if (TextUtils.isEmpty(user.userIcon)) {
            head.setImageResource(ImResource.Drawable2.user_circle_defalut_icon);
        } else {
            ImageLoaderUtil.display(activity, user.userIcon, head);
        }
        ((TextView) view.findViewById(ImResource.ImId.mimeno_im_red_envelope_detail_item_name)).setText(user.userName);
        ((TextView) view.findViewById(ImResource.ImId.mimeno_im_red_envelope_detail_item_money))
                .setText(moneyFormat.format(user.moeny));
        String time = "";
        if (!TextUtils.isEmpty(user.receiveTime) && TextUtils.isDigitsOnly(user.receiveTime)) {
            time = DateTimeUtil.formatChatListTime(Long.parseLong(user.receiveTime));
        }
        ((TextView) view.findViewById(ImResource.ImId.mimeno_im_red_envelope_detail_item_time)).setText(time);
        view.findViewById(ImResource.ImId.mimeno_im_red_envelope_detail_item_best)
                .setVisibility(position == bestIndex() ? View.VISIBLE : View.GONE);
        return view;
    }
}
