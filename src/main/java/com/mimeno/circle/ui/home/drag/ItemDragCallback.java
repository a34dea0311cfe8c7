/*
 * Extends the drag listener with a request to start dragging a given view holder.
 */
package com.mimeno.circle.ui.home.drag;

import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public interface ItemDragCallback extends ItemDragListener {
    void onStartDrag(BaseViewHolder viewHolder);
}
