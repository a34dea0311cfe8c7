/*
 * Turns each string into a tag view for a flow layout by inflating one item layout and setting its
 * title text.
 */
package com.mimeno.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.flowlayout.TagAdapter;
import com.mimeno.common.library.flowlayout.TagFlowLayout;
import com.mimeno.common.res.ResourceIds;

import java.util.List;

public class SearchHotAdapter extends TagAdapter<String> {

    private FlowLayout flowLayout;

    public SearchHotAdapter(TagFlowLayout flowLayout,List<String> datas) {
        super(datas);
        this.flowLayout = flowLayout;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // The stored layout is passed as parent only for layout parameters; attachToRoot is false,
        // so the flow layout adds the returned view itself.
        View tv = mInflater.inflate(ResourceIds.Layout2.mimeno_circle_musiclist_search_hot_item, flowLayout, false);
        TextView textView = tv.findViewById(ResourceIds.Id.title);
        textView.setText(s);
        return tv;
    }
}
