package com.mimeno.app.market.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, with the list edits the screens make (set, append,
 * prepend, clear). Subclasses build and bind their holders either through
 * {@link #onCreateBaseViewHolder}/{@link #onBindBaseViewHolder} or through
 * {@link #createItemHolder}/{@link #bindItem}, which the first two call by default.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> dataList;
    private boolean loadMoreEnabled = true;
    private OnItemClickListener onItemClickListener;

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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder2 holder = onCreateBaseViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position, getItemId(position));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindBaseViewHolder((BaseViewHolder2) holder, position);
    }

    public BaseViewHolder2 onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void onBindBaseViewHolder(BaseViewHolder2 holder, int position) {
        bindItem(holder, position);
    }

    /** By default a holder on an empty view. */
    public BaseViewHolder2 createItemHolder(ViewGroup viewGroup, int itemType) {
        return new BaseViewHolder2(new View(viewGroup.getContext()));
    }

    public void bindItem(BaseViewHolder2 holder, int position) {
        holder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return getCount();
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
            notifyItemRemoved(index);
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
        int start = dataList.size();
        dataList.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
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
