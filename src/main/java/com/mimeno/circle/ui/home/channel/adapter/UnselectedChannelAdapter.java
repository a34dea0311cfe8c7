/*
 * Shows the channels that are not chosen as tap-to-take-out rows. A tap goes through
 * ClickableAdapter, which reports the channel to the remove listener and drops it from this list.
 * Rows reuse the channel layout, with the delete view hidden and a plus sign before the name.
 */
package com.mimeno.circle.ui.home.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.channel.holder.ChannelViewHolder;

import java.util.List;

public class UnselectedChannelAdapter extends ClickableAdapter<CircleTypeData, RecyclerView.ViewHolder> {

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe only because onCreateViewHolder always builds a ChannelViewHolder.
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        bindChannel(channelViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelHolder(parent, viewType);
    }

    protected void bindChannel(final ChannelViewHolder holder, int position) {
        // The delete view is hidden on every bind, so a reused holder never shows a delete button.
        holder.hideDeleteView();

        holder.titleView.setText("+" + items.get(holder.getAdapterPosition()).channel_name);
    }

    public ChannelViewHolder createChannelHolder(ViewGroup parent, int viewType) {
        View channelView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mimeno_circle_home_item_channel, parent, false);
        return new ChannelViewHolder(channelView);
    }

    public void setChannels(List<CircleTypeData> newChannels) {
        items.clear();
        items.addAll(newChannels);
        notifyDataSetChanged();
    }
}
