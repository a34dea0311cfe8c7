package com.mimeno.common.library.loadmore;

import android.support.v7.widget.RecyclerView;

/**
 * Builds the LoadHelper of a list's adapter.
 */
public class LoadHelperFactory {

    private final RecyclerView.Adapter adapter;
    private boolean autoLoad = true;
    private LoadHelper.LoadListener listener;

    private LoadHelperFactory(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static LoadHelperFactory create(RecyclerView.Adapter adapter) {
        return new LoadHelperFactory(adapter);
    }

    /**
     * true: reaching the end marks the helper loading itself; false: the listener does.
     */
    public LoadHelperFactory setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        return this;
    }

    public LoadHelperFactory setLoadListener(LoadHelper.LoadListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadHelper attach(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        LoadHelper helper = new LoadHelper(autoLoad, listener);
        helper.attach(recyclerView);
        return helper;
    }
}
