/*
 * Backs a watch-history list that mixes header rows (type 0) and movie entry rows (type 1), each
 * drawn with its own layout and view holder. In edit mode each entry shows a checkbox and headers
 * get a wider left padding. selectedCount is kept by setItemSelected, clearSelection and
 * selectAll. deleteSelected removes selected entries from the list and the database, then drops
 * empty headers and reports the new list to the HistoryItemsListener. moveToTop moves one entry to
 * index 1, under a leading header.
 */
package com.mimeno.movie.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.mimeno.movie.database.WatchHistoryManager;
import com.mimeno.movie.entity.HistoryListViewItemBean;
import com.mimeno.movie.entity.WatchHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryListAdapter extends BaseAdapter {
    /**
     * Public and replaced outright by deleteSelected when no entries remain, so callers holding
     * the old list reference no longer see the adapter's data.
     */
    public List<HistoryListViewItemBean> items;
    private Context context;
    private boolean editMode = false;
    /**
     * Number of entry rows marked selected, as tracked by the selection methods. It is not
     * recomputed from the isSelect flags.
     */
    private int selectedCount = 0;
    private int spareCount = 0;

    public void setWatchHistoryAdapter(HistoryItemsListener listener) {
        this.watchHistoryAdapter = listener;
    }

    /**
     * Called at the end of deleteSelected with the list that is left.
     */
    private HistoryItemsListener watchHistoryAdapter;

    public HistoryListAdapter(Context context, List<HistoryListViewItemBean> items) {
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

        HistoryItemHolder holder = null;
        HistoryTitleHolder titleHolder = null;

        HistoryListViewItemBean bean = items.get(position);
        DyLog.logDebug("---------", "========   convertView:" + (convertView == null) + " itemBean:" + bean.getType());
        if (convertView == null) {
            if (bean.getType() == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(MovieResources.MovieLayouts.mimeno_movie_history_title, parent, false);
                titleHolder = new HistoryTitleHolder(convertView);
                convertView.setTag(titleHolder);
            } else {
                convertView = LayoutInflater.from(parent.getContext()).inflate(MovieResources.MovieLayouts.mimeno_movie_item_recycle_history, parent, false);
                holder = new HistoryItemHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            if (bean.getType() == 0) {
                titleHolder = (HistoryTitleHolder) convertView.getTag();
            } else {
                holder = (HistoryItemHolder) convertView.getTag();
            }
        }

        // For header rows this may carry no entry; it is only read in the entry branch below.
        WatchHistoryBean watchHistoryBean = bean.getItemBean();

        if (bean.getType() == 0 && titleHolder != null) {
            titleHolder.titleView.setText(bean.text);
            if (editMode) {
                // setPadding takes pixels, so headers shift right by 80 px in edit mode to line up
                // with the checkbox column.
                titleHolder.titleView.setPadding(110, 30, 0, 0);
            } else {
                titleHolder.titleView.setPadding(30, 30, 0, 0);
            }
        } else if (holder != null) {
            ViewSizeUtils.applySizeByMode(context, holder.coverView, 206, 116, 1);
            ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(watchHistoryBean.getImageUrl()), holder.coverView);
            holder.titleView.setText(watchHistoryBean.getMovieTitle());

            if (editMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                // The checkbox mirrors the bean's isSelect flag; it is set on every bind so a
                // recycled view never keeps another row's check state.
                holder.checkBox.setChecked(bean.isSelect);
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            DyLog.logDebug("jerry","===========  watchHistoryBean.getWatchNumber() : "+watchHistoryBean.getWatchNumber()+" type:"+watchHistoryBean.getMovieType());
            // The episode label shows only when a watch number is present and the movie type
            // equals 2. Otherwise it is hidden so a recycled row does not show a stale number.
            if (!TextUtils.isEmpty(watchHistoryBean.getWatchNumber()) && watchHistoryBean.getMovieType() == 2) {
                holder.numberView.setText(String.format(context.getResources().getString(MovieResources.MovieStrings.mimeno_movie_history_watch_number), watchHistoryBean.getWatchNumber()));
                holder.numberView.setVisibility(View.VISIBLE);
            } else {
                holder.numberView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: header (type 0) and entry (type 1). Each bean's type must be 0 or 1 to stay
        // within this range.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public void setEditMode(boolean mode) {
        // Only the counter is reset; each item's isSelect flag stays as it was until
        // clearSelection or selectAll runs.
        editMode = mode;
        selectedCount = 0;
        notifyDataSetChanged();
    }

    public void setItemSelected(int position, boolean isSelect, boolean isRefresh) {
        items.get(position).isSelect = isSelect;
        if (isRefresh) {
            // With isRefresh set, only the flag is written and the counter is left alone, so
            // re-applying a known state does not count it twice.
            return;
        }

        if (isSelect) {
            selectedCount++;
        } else {
            // The counter never goes below zero, even for a deselect with no matching select.
            if (selectedCount > 0) {
                selectedCount--;
            }
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void clearSelection() {
        for (HistoryListViewItemBean itemBean : items) {
            itemBean.isSelect = false;
        }
        selectedCount = 0;
        notifyDataSetChanged();
    }

    /**
     * The row at position is removed, and bean goes to index 1, so bean is expected to be that
     * row. Example: [header "x", A] with moveToTop(A, 1) becomes [header "x"]. A leading header
     * with the literal text is inserted, then A goes to index 1, giving [literal header, A, header
     * "x"]. If the first row already has that text, no header is added.
     */
    public void moveToTop(HistoryListViewItemBean bean, int position) {
        // A list of one row or less is left unchanged; for larger lists the list is still
        // non-empty after the removal, so items.get(0) is safe.
        if (items == null || items.size() <= 1) {
            return;
        }
        //移除位置
        items.remove(position);
        if (items.get(0).getType() == 0 && !items.get(0).getText().equals("今天")) {
            HistoryListViewItemBean temp = new HistoryListViewItemBean();
            temp.setType(0);
            temp.text = "今天";
            items.add(0, temp);
        }
        items.add(1, bean);
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedCount = 0;
        for (HistoryListViewItemBean itemBean : items) {
            // Only entry rows are marked, so afterwards selectedCount equals the number of type-1
            // rows.
            if (itemBean.type == 1) {
                itemBean.isSelect = true;
                selectedCount++;
            }
        }
        notifyDataSetChanged();
    }

    public void deleteSelected() {
        // Each selected entry is also deleted from the database by movie id. i is decremented
        // after a removal so the item shifted into slot i is checked too. Headers are not deleted
        // for being selected; a header left with no entries under it is removed.
        for (int i = 0; i < items.size(); i++) {
            HistoryListViewItemBean itemBean = items.get(i);
            if (itemBean.isSelect) {
                if (itemBean.type == 1) {
                    WatchHistoryManager.getInstance(context).deleteByMovieId(itemBean.getItemBean().getMovieId());
                    items.remove(itemBean);
                    i--;
                }
                DyLog.logDebug("------------", "========= bean.isSelect:" + i + " =  " + itemBean.isSelect);
            }
        }
        // Scans from the end so removals do not shift rows still to be checked. Example: [H1,
        // A(selected), H2, B] becomes [H1, H2, B] after the first loop. H1 is followed by another
        // header and is dropped, leaving [H2, B].
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).type == 0 && (i == items.size() - 1 || items.get(i + 1).type == 0)) {
                items.remove(i);
            }
        }
        List<HistoryListViewItemBean> tempItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).type;
            if (type == 1) {
                tempItems.add(items.get(i));
            }
        }
        // When no entry rows remain, the adapter switches to a new empty list rather than keeping
        // stray headers.
        if (tempItems.size() < 1) {
            items = tempItems;
        }
        if (watchHistoryAdapter != null) watchHistoryAdapter.onItemsChanged(items);
        notifyDataSetChanged();
    }

    private static class HistoryItemHolder {
        private TextView titleView;
        private TextView numberView;
        private ImageView coverView;
        private CheckBox checkBox;

        HistoryItemHolder(View view) {

            // Finds the cover, title, checkbox and watch-number views in
            // mimeno_movie_item_recycle_history once per inflated row.
            coverView = (ImageView) view.findViewById(MovieResources.MovieIds.mimeno_item_game_icon);
            titleView = (TextView) view.findViewById(MovieResources.MovieIds.mimeno_item_game_name);
            checkBox = (CheckBox) view.findViewById(MovieResources.MovieIds.mimeno_movie_history_checkbox);
            numberView = (TextView) view.findViewById(MovieResources.MovieIds.mimeno_item_game_number);
        }

    }

    private static class HistoryTitleHolder {

        private TextView titleView;

        HistoryTitleHolder(View view) {

            titleView = (TextView) view.findViewById(MovieResources.MovieIds.title);

        }

    }

    /**
     * Implemented by the owner to learn the list contents after a delete, for example to update an
     * empty state or a count.
     */
    public interface HistoryItemsListener {
        void onItemsChanged(List<HistoryListViewItemBean> items);
    }


}
