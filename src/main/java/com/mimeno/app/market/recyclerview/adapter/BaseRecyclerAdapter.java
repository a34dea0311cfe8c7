package com.mimeno.app.market.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, with the list edits the screens make (set, append,
 * prepend, clear). Subclasses build and bind their holders either through
 * {@link #onCreateBaseViewHolder}/{@link #onBindBaseViewHolder} or through
 * {@link #createItemHolder}/{@link #bindItem}, which the first two call by default.
 * With a head layout set, position 0 is the header row (view type 111) and item i sits at
 * position i + 1; with a loading text set, an empty list shows one row (view type 333) with it.
 * In a vlayout DelegateAdapter its rows lie in one column unless a subclass gives another helper.
 */
public class BaseRecyclerAdapter<T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> dataList;
    private boolean loadMoreEnabled = true;
    protected OnItemClickListener onItemClickListener;
    private int headLayoutId;
    private View headerView;
    private String loadingText;

    /** Told when an item's view is tapped. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, long id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public Context getContext() {
        return context;
    }

    /** Puts the given layout as a header row (view type 111) above the items. */
    public void setHeadLayout(int layoutId) {
        headLayoutId = layoutId;
        notifyDataSetChanged();
    }

    /** The header row's view once it was created, else null. */
    public View getHeaderView() {
        return headerView;
    }

    /** The text of the row shown while the list is empty (view type 333). */
    public void setLoadingText(String text) {
        loadingText = text;
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return headLayoutId != 0 ? 1 : 0;
    }

    private boolean showsLoadingRow() {
        return loadingText != null && dataList.isEmpty();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return 111;
        }
        if (showsLoadingRow()) {
            return 333;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 333) {
            TextView loadingView = new TextView(parent.getContext());
            loadingView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            loadingView.setGravity(Gravity.CENTER);
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            loadingView.setPadding(padding, padding, padding, padding);
            return new BaseViewHolder2(loadingView);
        }
        final BaseViewHolder2 holder = onCreateBaseViewHolder(parent, viewType);
        if (viewType == 111) {
            headerView = holder.itemView;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, getItemId(position));
                } else {
                    holder.onItemViewClick(holder.getData());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 333) {
            ((TextView) holder.itemView).setText(loadingText);
            return;
        }
        onBindBaseViewHolder((BaseViewHolder2) holder, position);
    }

    public BaseViewHolder2 onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void onBindBaseViewHolder(BaseViewHolder2 holder, int position) {
        bindItem(holder, position);
    }

    /** By default the head layout for the header row and a holder on an empty view for items. */
    public BaseViewHolder2 createItemHolder(ViewGroup viewGroup, int itemType) {
        if (itemType == 111 && headLayoutId != 0) {
            return new BaseViewHolder2(LayoutInflater.from(viewGroup.getContext())
                    .inflate(headLayoutId, viewGroup, false));
        }
        return new BaseViewHolder2(new View(viewGroup.getContext()));
    }

    public void bindItem(BaseViewHolder2 holder, int position) {
        holder.setData(getItem(position - getHeaderCount()));
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + (showsLoadingRow() ? 1 : getCount());
    }

    public int getDataCount() {
        return dataList.size();
    }

    public int getDataSize() {
        return dataList.size();
    }

    /** Whether the RefreshRecyclerView showing this adapter asks for more at the end. */
    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public int getCount() {
        return dataList.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public List<T> getItems() {
        return dataList;
    }

    public void clearItems() {
        clearData();
    }

    /** Removes the item and its row. */
    public void removeItem(T item) {
        int index = dataList.indexOf(item);
        if (index >= 0) {
            dataList.remove(index);
            if (showsLoadingRow()) {
                notifyItemChanged(getHeaderCount());
            } else {
                notifyItemRemoved(index + getHeaderCount());
            }
        }
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setData(List<T> datas) {
        dataList.clear();
        if (datas != null) {
            dataList.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> datas) {
        appendData(datas);
    }

    public void appendData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        boolean wasLoadingRow = showsLoadingRow();
        int start = dataList.size();
        dataList.addAll(datas);
        if (wasLoadingRow) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderCount(), datas.size());
        }
    }

    public void addDataToHead(List<T> datas) {
        prependData(datas);
    }

    public void prependData(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        dataList.addAll(0, datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
