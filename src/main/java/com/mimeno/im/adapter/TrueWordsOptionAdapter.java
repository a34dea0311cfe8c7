package com.mimeno.im.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.im.ImResource;
import com.mimeno.im.entity.TrueWordsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 真心话题目的选项, lettered A, B, C...
 */
public class TrueWordsOptionAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<TrueWordsBean.TrueWordsOptionBean> options = new ArrayList<>();

    public TrueWordsOptionAdapter(Activity activity, ListView listView) {
        this.activity = activity;
    }

    public void replaceAll(List<TrueWordsBean.TrueWordsOptionBean> list) {
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(ImResource.ImLayout.mimeno_im_item_true_words_option, parent, false);
        TextView text = view.findViewById(ImResource.ImId.tv_true_words_option);
        text.setText((char) ('A' + position % 26) + ". " + options.get(position).answer);
        return view;
    }
}
