package com.mimeno.common.res;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.res.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Id {
        public static final int recycler_view = R.id.recycler_view;
        public static final int refresh_layout = R.id.refresh_layout;
    }

    public static final class Layout2 {
        public static final int mimeno_recyclerview_refresh = R.layout.mimeno_recyclerview_refresh;
    }

    public static final class Styleable {
        public static final int[] RefreshRecyclerView = R.styleable.RefreshRecyclerView;
        public static final int RefreshRecyclerView_refresh_able = R.styleable.RefreshRecyclerView_refresh_able;
    }
}
