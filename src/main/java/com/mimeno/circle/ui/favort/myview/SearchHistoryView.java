/*
 * Shows a list of recent search strings with a clear control, hiding its root layout whenever
 * there is nothing to show. Callers push the strings with setSearchHistoryData and register a
 * listener that receives the text of a tapped row. A click on a row's child view deletes that
 * entry from the adapter and from the stored recent list under the search_history_record key. The
 * clear control overwrites that stored record and hides the section.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.RecentListUtils;
import com.mimeno.circle.R;
import com.mimeno.circle.ui.favort.adapter.SearchHistotyListAdapter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;

import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryView  extends LinearLayout implements View.OnClickListener{

    OnHistoryItemClickListener itemClickListener;

    RefreshRecyclerView recyclerView;
    SearchHistotyListAdapter adapter;
    TextView clearView;
    LinearLayout rootLayout;
    public SearchHistoryView(Context context) {
        // Both shorter constructors chain to the three-argument one, ending with a style of 0.
        this(context,null);
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SearchHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Created before inflation so that initListeners can attach to it.
        adapter=new SearchHistotyListAdapter();
        LayoutInflater.from(context).inflate(R.layout.mimeno_circle_search_history_list_view,this);
        rootLayout=findViewById(R.id.ll_search_history_root_layout);
        clearView=findViewById(R.id.tv_clear_search_histoty);
        recyclerView=findViewById(R.id.mimeno_circle_search_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        initListeners();
    }

    private void initListeners() {
        clearView.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a registered listener, row taps are ignored.
                if (itemClickListener!=null){
                    // Rows hold the strings given to setSearchHistoryData, so toString returns the
                    // search text itself.
                    String content= adapter.getData().get(position).toString();
                    itemClickListener.onHistoryItemClick(content);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                removeItem(position);
            }
        });
    }

    private void removeItem(int itemPosition){
        // The stored entry is removed first because getItem needs the row to still be in the
        // adapter.
        RecentListUtils.removeRecentItem(adapter.getItem(itemPosition),"search_history_record");
        adapter.remove(itemPosition);
        // Removing the last row hides the whole section.
        if ((adapter.getItemCount()<1)){
            rootLayout.setVisibility(GONE);
        }
    }


    public void setSearchHistoryData(List<String> data){
        // Null or empty input hides the section and leaves any earlier rows in the adapter.
        if (data==null||data.isEmpty()){
            rootLayout.setVisibility(GONE);
            return;
        }
        adapter.setNewData(data);
        rootLayout.setVisibility(VISIBLE);
    }

    public void setSearchItmeClickListener(OnHistoryItemClickListener clickListener){
        this.itemClickListener=clickListener;
    }

    @Override
    public void onClick(View v) {
        if (v==clearView){
            // Only the stored record is overwritten; the adapter rows stay as they are until the
            // next setSearchHistoryData call.
            RecentListUtils.saveRecentString("search_history_record","");
            rootLayout.setVisibility(GONE);
        }
    }

    public interface OnHistoryItemClickListener{
        void onHistoryItemClick(String txt);
    }


}
