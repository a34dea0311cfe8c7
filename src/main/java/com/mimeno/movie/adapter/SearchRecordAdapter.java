/*
 * Binds search-history strings to list rows with a title and a delete button whose clicks go
 * through the adapter's child-click listener. An empty string hides the row content and its
 * divider, and a non-empty one shows them again, so recycled rows recover their visibility.
 */
package com.mimeno.movie.adapter;

import android.text.TextUtils;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.movie.MovieResources;

import java.util.ArrayList;

public class SearchRecordAdapter extends BaseQuickAdapter {

    public SearchRecordAdapter() {
        super(MovieResources.MovieLayouts.mimeno_common_publish_list_item, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (String) item);
    }

    protected void bindItem(BaseViewHolder helper, String str) {
        helper.setText(MovieResources.MovieIds.title, str);
        helper.addOnClickListener(MovieResources.MovieIds.mimeno_circle_publish_delete_btn);

        // setVisible is called in both branches because a recycled row may have been hidden by an
        // earlier empty entry.
        if (TextUtils.isEmpty(str)) {
            helper.setVisible(MovieResources.MovieIds.mimeno_common_publish_root_ll, false);
            helper.setVisible(MovieResources.MovieIds.mimeno_circle_didv_view, false);
        } else {
            helper.setVisible(MovieResources.MovieIds.mimeno_common_publish_root_ll, true);
            helper.setVisible(MovieResources.MovieIds.mimeno_circle_didv_view, true);
        }
    }
}
