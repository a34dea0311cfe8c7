/*
 * Asked to begin dragging a holder after an EditableAdapter long press.
 */
package com.mimeno.circle.ui.home.channel.listener;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
