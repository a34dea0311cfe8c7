package com.mimeno.music.myview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.flowlayout.TagFlowLayout;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.music.adapter.PublishRecordListAdapter;
import com.mimeno.music.adapter.SearchHotAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel under a search box before a search: the hot words as tags on top, the recent
 * searches below them as rows with a delete button. Taps go to the listener with the word.
 */
public class PublishSearchRecordView extends LinearLayout {

    public interface OnSearchRecordClickListener {
        void onRecordItemClick(BaseQuickAdapter adapter, View view, int position, Object data);

        void onRecordItemChildClick(BaseQuickAdapter adapter, View view, int position, Object data);

        void onFlowItemClick(View view, int position, FlowLayout parent, Object data);
    }

    private final TagFlowLayout hotLayout;
    private final PublishRecordListAdapter recordAdapter = new PublishRecordListAdapter();
    private final List<String> hotWords = new ArrayList<>();
    private OnSearchRecordClickListener listener;

    public PublishSearchRecordView(Context context) {
        this(context, null);
    }

    public PublishSearchRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hotLayout = new TagFlowLayout(context);
        hotLayout.setAdapter(new SearchHotAdapter(hotLayout, hotWords));
        addView(hotLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclerView recordList = new RecyclerView(context);
        recordList.setLayoutManager(new LinearLayoutManager(context));
        recordList.setAdapter(recordAdapter);
        addView(recordList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        hotLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listener != null) {
                    listener.onFlowItemClick(view, position, parent, hotWords.get(position));
                }
                return true;
            }
        });
        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onRecordItemClick(adapter, view, position, adapter.getItem(position));
                }
            }
        });
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object word = adapter.getItem(position);
                if (listener != null) {
                    listener.onRecordItemChildClick(adapter, view, position, word);
                }
                // The row goes at once; the listener removes the word from the stored list.
                adapter.remove(position);
            }
        });
    }

    public void setOnSearchRecordClickListener(OnSearchRecordClickListener listener) {
        this.listener = listener;
    }

    /** Shows these recent searches, in place of the shown ones when refresh is true, else after them. */
    public void setRecordList(boolean refresh, List<String> records) {
        List<String> words = records == null ? new ArrayList<String>() : records;
        if (refresh) {
            recordAdapter.setNewData(new ArrayList<>(words));
        } else {
            recordAdapter.addData(words);
        }
    }

    /** Shows these hot words, in place of the shown ones when refresh is true, else after them; null shows none. */
    public void setHotList(boolean refresh, List<String> words) {
        if (refresh) {
            hotWords.clear();
        }
        if (words != null) {
            hotWords.addAll(words);
        }
        hotLayout.getAdapter().notifyDataChanged();
        hotLayout.setVisibility(hotWords.isEmpty() ? GONE : VISIBLE);
    }
}
