/*
 * Wraps a caller-supplied RecyclerView adapter in a grid. The constructor inflates the shared grid
 * layout, then installs a GridLayoutManager with spanCount columns, the adapter and a
 * SpacingItemDecoration built from the four spacing fields. All setup runs inside the constructor,
 * so the spanCount and spacing values in effect at that moment are the ones used. The AttributeSet
 * constructors never receive an adapter, which leaves adapter null when the RecyclerView is set
 * up.
 */
package com.mimeno.common.movieorgirl.myview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.movie.res.R;

/**
 * 常用自定义六宫格控件
 */

public class CommonSixGridView extends LinearLayout {

    private View rootView;
    private Context context;
    private RecyclerView recyclerView;

    /**
     * Supplied only by the (Context, Adapter) constructor, which assigns it before initView so
     * that it is in place when setAdapter runs.
     */
    private RecyclerView.Adapter adapter;

    //间隔
    private int leftSpacing = 3;
    private int rightSpacing = 3;
    private int topSpacing = 0;
    private int bottomSpacing = 32;

    private int spanCount = 3;

    public CommonSixGridView(Context context, RecyclerView.Adapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        initView();
    }

    public CommonSixGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CommonSixGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setGridLayoutManagerCount(int spanCount){
        this.spanCount = spanCount;
    }

    private void initView(){
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.mimeno_mg_lib_item_type_grid_view, this);
        initRecyclerView();
    }

    private void initRecyclerView(){
        recyclerView = rootView.findViewById(R.id.mimeno_common_item_type_grid);

        // spanCount is read here, during construction, so it defaults to 3 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new SpacingItemDecoration(leftSpacing,
                rightSpacing,
                topSpacing,
                bottomSpacing));
    }

}
