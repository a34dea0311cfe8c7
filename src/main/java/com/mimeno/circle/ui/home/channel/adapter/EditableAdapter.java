/*
 * Base adapter for an editable, reorderable list whose first fixedCount rows are pinned with view
 * type Integer.MIN_VALUE, which ItemTouchCallback and subclasses check to block dragging and to
 * style those rows. A long press turns on edit mode, rebinds every row so the delete views appear,
 * and passes the holder to the drag-start listener. Taps reach the click listener only outside
 * edit mode. Moves and removals change the list, tell the matching listener and notify
 * RecyclerView.
 */
package com.mimeno.circle.ui.home.channel.adapter;

import android.view.View;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.ui.home.channel.holder.SelectableViewHolder;
import com.mimeno.circle.ui.home.channel.listener.OnEditStartListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemClickListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemMoveListener;
import com.mimeno.circle.ui.home.channel.listener.OnItemRemoveListener;
import com.mimeno.circle.ui.home.channel.listener.OnStartDragListener;

public abstract class EditableAdapter<T, VH extends SelectableViewHolder> extends DataListAdapter<T, VH> {
    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    protected abstract void bindHolder(VH holder, int position);

    /**
     * 标记是否处于编辑模式，即显示可操作按钮
     */
    private boolean editMode = false;

    /**
     * 固定项个数
     */
    private int fixedCount = 1;

    /**
     * 外部传入的开始拖动事件监听
     */
    private OnStartDragListener dragStartListener;

    public EditableAdapter(OnStartDragListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With the default fixedCount of 1, position 0 returns Integer.MIN_VALUE and position 1
        // falls through to the base type, which is 0.
        if (position <= fixedCount - 1) {
            return Integer.MIN_VALUE;
        }
        return super.getItemViewType(position);
    }

    public void bindItem(final VH holder, int position) {
        bindHolder(holder, holder.getAdapterPosition());

        // The delete view of a pinned row is never touched here, so it stays as its holder left
        // it.
        if (holder.getItemViewType() != Integer.MIN_VALUE) {
            if (editMode) {
                holder.showDeleteView();
            } else {
                holder.hideDeleteView();
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                if (!editMode && itemClickListener != null) {
                    itemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only the first long press acts. It turns edit mode on, rebinds all rows so the
                // delete views show, and starts a drag through dragStartListener, which must not
                // be null. When already editing, it returns false and leaves the press unconsumed.
                if (!editMode) {
                    editMode = true;
                    notifyDataSetChanged();
                    dragStartListener.onStartDrag(holder);

                    if (editStartListener != null) {
                        editStartListener.onEditStart();
                    }
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void removeItem(int position) {
        // The listener runs before the removal so that items.get(position) still returns the
        // removed item. The range change then rebinds the rows that shifted up.
        if (removeListener != null) {
            removeListener.onItemRemove(position, items.get(position));
        }
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // The listener receives the indices from before the list changes.
        if (moveListener != null) {
            moveListener.onItemMove(fromPosition, toPosition);
        }

        swapItems(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * This moves the item instead of swapping it. For [A, B, C, D] with from 1 and to 3, B is
     * taken out, giving [A, C, D], and is put back at index 3, giving [A, C, D, B].
     */
    private void swapItems(int from, int to) {
        if (from == to) {
            return;
        }

        T tempItem = items.get(from);
        items.remove(tempItem);
        items.add(to, tempItem);
    }

    public void insertItem(int position, T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        notifyItemRangeChanged(items.size() - 1, items.size());
    }

    public void setFixedCount(int fixedCount) {
        // A new count changes which rows are pinned, so every row is rebound.
        this.fixedCount = fixedCount;
        notifyDataSetChanged();
    }

    private OnItemRemoveListener<T> removeListener;

    private OnItemMoveListener moveListener;

    private OnItemClickListener itemClickListener;

    private OnEditStartListener editStartListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setEditStartListener(OnEditStartListener editStartListener) {
        this.editStartListener = editStartListener;
    }

    public void setRemoveListener(OnItemRemoveListener<T> removeListener) {
        this.removeListener = removeListener;
    }

    public void setMoveListener(OnItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void exitEditMode() {
        // Both mode switches redraw only when the mode actually changes. Unlike a long press,
        // enterEditMode starts no drag and does not call the edit-start listener.
        if (editMode) {
            editMode = false;
            notifyDataSetChanged();
        }
    }

    public void enterEditMode() {
        if (!editMode) {
            editMode = true;
            notifyDataSetChanged();
        }
    }

    public boolean isEditMode() {
        return editMode;
    }
}
