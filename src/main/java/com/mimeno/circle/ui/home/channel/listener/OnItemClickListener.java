/*
 * Receives a row tap together with its holder and its current adapter position.
 */
package com.mimeno.circle.ui.home.channel.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemClickListener {

    void onItemClick(RecyclerView.ViewHolder holder, int position);
}
