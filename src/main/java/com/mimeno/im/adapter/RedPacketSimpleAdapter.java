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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 真心话红包详情: each taker's answer and share.
 */
public class RedPacketSimpleAdapter extends BaseAdapter {

    private final Activity activity;
    private final int layoutId;
    private final List<OpenRedPacketBean.UserBean> users = new ArrayList<>();
    private final DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public RedPacketSimpleAdapter(Activity activity, ListView listView, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layoutId, parent, false);
        OpenRedPacketBean.UserBean user = users.get(position);
        ImageView head = view.findViewById(ImResource.ImId.mimeno_im_trueword_red_envelope_item_head);
        if (TextUtils.isEmpty(user.userIcon)) {
            head.setImageResource(ImResource.Drawable2.mimeno_im_ic_room_list_default_icon);
        } else {
            ImageLoaderUtil.display(activity, user.userIcon, head);
        }
        ((TextView) view.findViewById(ImResource.ImId.mimeno_im_trueword_red_envelope_item_name)).setText(user.userName);
        ((TextView) view.findViewById(ImResource.ImId.mimeno_im_trueword_red_envelope_item_answer))
                .setText(user.answer == null ? "" : user.answer);
        ((TextView) view.findViewById(ImResource.ImId.mimeno_im_trueword_red_envelope_item_money))
                .setText(moneyFormat.format(user.moeny));
        return view;
    }
}
