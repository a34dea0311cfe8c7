/*
 * Turns each row into a tap-to-take-out entry. Binding hands the row content to bindItem and
 * installs a click handler that reports the tapped item to the remove listener and then deletes it
 * from this list. Items can be inserted at a position or appended, and moveItem always refuses a
 * drag.
 */
package com.mimeno.circle.ui.home.channel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.ui.home.channel.listener.OnItemRemoveListener;

public abstract class ClickableAdapter<T, VH extends RecyclerView.ViewHolder> extends DataListAdapter<T, VH> {
    @Override
    public void onBindViewHolder(final VH holder, int position) {
        bindItem(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                // Nothing happens without a listener, or when the holder has no adapter position
                // (-1, meaning it is no longer tied to an item). The listener runs before
                // removeItem so that items.get still finds the tapped item.
                if (removeListener != null && holder.getAdapterPosition() != -1) {
                    removeListener.onItemRemove(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()));
                    removeItem(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setRemoveListener(OnItemRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    protected abstract void bindItem(VH holder, int position);

    @Override
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void addItem(T item) {
        insertItem(items.size(), item);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        return false;
    }

    private OnItemRemoveListener removeListener;

}
