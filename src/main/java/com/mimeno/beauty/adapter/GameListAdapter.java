/*
 * RecyclerView adapter that shows GameSimpleInfoBean entries in grid cells held by
 * GameItemViewHolder. Each holder receives the caller's message listener. setGames swaps in a new
 * list and refreshes every row. Until setGames is first called, the adapter reports zero items.
 */
package com.mimeno.beauty.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.adapter.game.GameItemViewHolder;
import com.mimeno.beauty.entity.GameSimpleInfoBean;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter {
    private List<GameSimpleInfoBean> games;
    private LayoutInflater inflater;
    private GameItemViewHolder.MessageClickListener listener;

    public GameListAdapter(Context context, GameItemViewHolder.MessageClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public GameItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newHolder(parent, viewType);
    }

    @NonNull
    public GameItemViewHolder newHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the root layout parameters from the XML are not resolved
        // against the RecyclerView.
        return new GameItemViewHolder(inflater.inflate(ResourceIds.Layout2.mimeno_beauty_grid_item_view, null),
                parent.getContext(), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((GameItemViewHolder) holder, position);
    }

    public void bindHolder(@NonNull GameItemViewHolder holder, int position) {
        // Relies on setGames having supplied a list; getItemCount is 0 before that, so no bind
        // happens.
        holder.bind(games.get(position));
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return games != null ? games.size() : 0;
    }

    public void setGames(List<GameSimpleInfoBean> games) {
        // A null list is ignored and the current items stay. A non-null list is held by reference,
        // not copied.
        if (games != null) {
            this.games = games;
            notifyDataSetChanged();
        }
    }
}
