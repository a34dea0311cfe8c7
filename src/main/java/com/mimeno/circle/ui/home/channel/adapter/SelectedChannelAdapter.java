/*
 * Shows the chosen channels in the editable list, building each row from the channel layout as a
 * ChannelViewHolder. Binding colours the title by state and wires the row's delete button to
 * EditableAdapter.removeItem, so every deletion also reaches the remove listener.
 */
package com.mimeno.circle.ui.home.channel.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.channel.holder.ChannelViewHolder;
import com.mimeno.circle.ui.home.channel.holder.SelectableViewHolder;
import com.mimeno.circle.ui.home.channel.listener.OnStartDragListener;

public class SelectedChannelAdapter extends EditableAdapter<CircleTypeData, SelectableViewHolder> {
    public SelectedChannelAdapter(OnStartDragListener listener) {
        super(listener);
    }

    @Override
    protected void bindHolder(SelectableViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ChannelViewHolder instances.
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
        bindChannel(channelViewHolder, position);
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChannelHolder(parent, viewType);
    }

    public ChannelViewHolder createChannelHolder(ViewGroup parent, int viewType) {
        View channelView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mimeno_circle_home_item_channel, parent, false);
        return new ChannelViewHolder(channelView);
    }

    protected void bindChannel(final ChannelViewHolder holder, int position) {
        // The item is read at the holder's current adapter position, not at the position argument.
        CircleTypeData channel = items.get(holder.getAdapterPosition());
        String color;
        // A selected channel is drawn in #ff655a even on a pinned row. Otherwise pinned rows (view
        // type Integer.MIN_VALUE) get #999999 and all other rows get #333333.
        if (channel.isSelected) {
            color = "#ff655a";
        } else {
            if (holder.getItemViewType() == Integer.MIN_VALUE) {
                color = "#999999";
            } else {
                color = "#333333";
            }
        }
        holder.titleView.setTextColor(Color.parseColor(color));
        holder.titleView.setText(channel.channel_name);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                // A position of -1 means the holder is no longer tied to an item, so there is
                // nothing to remove.
                if (holder.getAdapterPosition() != -1) {
                    Log.d(toString(), "[CurrentRemovedPosition:] " + holder.getAdapterPosition());
                    Log.d(toString(), "[CurrentRemovedItem:] " + items.get(holder.getAdapterPosition())
                    );
                    removeItem(holder.getAdapterPosition());
                }
            }
        });
    }
}
