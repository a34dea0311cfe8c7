/*
 * Backs a flat list of watch-history entries, with no headers, using one collection-style row
 * layout. Edit mode shows a checkbox per row bound to each item's isSelect flag. selectedCount is
 * maintained by setItemSelected, clearSelection, selectAll and deleteSelected. getSelectedIds
 * builds a comma-separated id string for the selected rows. Unlike HistoryListAdapter, deleting
 * here only changes the in-memory list.
 */
package com.mimeno.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.entity.HistoryListViewItemBean;
import com.mimeno.movie.entity.WatchHistoryBean;

import java.util.List;

public class WatchHistoryAdapter extends BaseAdapter {
    private List<HistoryListViewItemBean> items;
    private Context context;
    private boolean editMode = false;
    /**
     * Number of items counted as selected. getSelectedIds relies on it to know which selected item
     * is the last one.
     */
    private int selectedCount = 0;

    public WatchHistoryAdapter(Context context, List<HistoryListViewItemBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        WatchHistoryHolder holder = null;
        // Only one row layout exists, so any recycled convertView carries a WatchHistoryHolder
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(MovieResources.MovieLayouts.mimeno_movie_item_list_collection, parent, false);
            holder = new WatchHistoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WatchHistoryHolder) convertView.getTag();
        }

        WatchHistoryBean watchHistoryBean = items.get(position).itemBean;
        holder.titleView.setText(watchHistoryBean.getMovieTitle());
        ViewSizeUtils.applySizeByMode(parent.getContext(), holder.coverView, 206, 116, 1);
        ImageLoaderUtil.display(parent.getContext(), CdnUrlUtils.resolveUrl(watchHistoryBean.getImageUrl()), holder.coverView);

        if(editMode){
            holder.checkBox.setVisibility(View.VISIBLE);
            // Checked state is written on every bind so recycled rows do not keep another row's
            // checkbox.
            holder.checkBox.setChecked(items.get(position).isSelect);
        }else{
            holder.checkBox.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void setEditMode(boolean mode){
        // Only the mode changes; selection flags and the count are kept.
        editMode = mode;
        notifyDataSetChanged();
    }

    public void setItemSelected(int position,boolean isSelect,boolean isRefresh){
        items.get(position).isSelect = isSelect;
        if(isRefresh){
            // With isRefresh set only the flag changes, so the count is not bumped twice for a
            // state being restored.
            return;
        }

        if(isSelect){
            selectedCount++;
        }else{
            // Keeps the counter from dropping below zero.
            if(selectedCount >0){
                selectedCount--;
            }
        }
    }

    public int getSelectedCount(){
        return selectedCount;
    }

    public void clearSelection(){
        selectedCount = 0;
        for(HistoryListViewItemBean itemBean:items){
            itemBean.isSelect = false;
        }
        notifyDataSetChanged();
    }

    public void selectAll(){
        selectedCount = 0;
        for(HistoryListViewItemBean itemBean:items){
            // Every row is an entry here, so the count ends equal to items.size().
            itemBean.isSelect = true;
            selectedCount++;
        }
        notifyDataSetChanged();
    }

    public void deleteSelected(){
        for(int i=0;i<items.size();i++){
            HistoryListViewItemBean itemBean = items.get(i);
            if(itemBean.isSelect){
                items.remove(itemBean);
                // Stepping back after a removal makes the next pass re-check the item that slid
                // into index i. Without it, two adjacent selected rows would leave the second one
                // in place.
                i--;
                DyLog.logDebug("------------","========= bean.isSelect:"+i+" =  "+itemBean.isSelect);
            }
        }
        // After the loop no item is flagged, so the count is reset to match.
        selectedCount = 0;

        notifyDataSetChanged();

    }

    /**
     * Appends each selected item's collect id, adding a comma after all but the one at index
     * selectedCount - 1. Example: selected ids 5 and 9 with selectedCount 2 give "5,9". With
     * nothing selected the result is an empty string.
     */
    public String getSelectedIds(){

        StringBuilder sb = new StringBuilder();
        int i=0;
        for (HistoryListViewItemBean itemBean : items) {
            if(itemBean.isSelect){
                if(i == selectedCount -1){
                    sb.append(itemBean.itemBean.getCollectId());
                }else{
                    sb.append(itemBean.itemBean.getCollectId()).append(",");
                }
                i++;
            }
        }
        return sb.toString();
    }

    public static class WatchHistoryHolder {

        private TextView titleView;
        private ImageView coverView;
        private CheckBox checkBox;

        /**
         * Looks up the title, cover and collection checkbox views in the collection row layout
         * once per inflated row.
         */
        WatchHistoryHolder(View view) {

            titleView = (TextView) view.findViewById(MovieResources.MovieIds.mimeno_item_game_name);
            coverView = (ImageView) view.findViewById(MovieResources.MovieIds.mimeno_item_game_icon);
            checkBox = (CheckBox) view.findViewById(MovieResources.MovieIds.mimeno_movie_collection_checkbox);
        }

    }


}
