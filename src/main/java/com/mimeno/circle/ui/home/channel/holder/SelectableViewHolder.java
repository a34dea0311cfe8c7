package com.mimeno.circle.ui.home.channel.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A channel row that can be picked up and dragged, and that shows a delete mark while the channel
 * list is being edited.
 */
public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {

    public SelectableViewHolder(View itemView) {
        super(itemView);
    }

    /** The row was picked up for dragging. */
    public abstract void onSelected();

    /** The drag of the row ended. */
    public abstract void onCleared();

    public abstract void showDeleteView();

    public abstract void hideDeleteView();
}
