/*
 * Holds the title and delete views of one channel row. The adapters show or hide the delete view,
 * and the drag hooks onSelected and onCleared do nothing here.
 */
package com.mimeno.circle.ui.home.channel.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.circle.R;

public class ChannelViewHolder extends SelectableViewHolder {

    public ChannelViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id
                .mimeno_circle_channel_dialog_channel_tv);
        deleteView = (ImageView) itemView.findViewById(R.id
                .mimeno_circle_channel_dialog_channel_delete_iv);
        // It starts hidden, so rows outside edit mode show no delete button.
        deleteView.setVisibility(View.GONE);

    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onCleared() {

    }

    @Override
    public void showDeleteView() {
        deleteView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDeleteView() {
        deleteView.setVisibility(View.GONE);
    }

    public TextView titleView;
    public ImageView deleteView;
}
