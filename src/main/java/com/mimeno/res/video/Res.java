package com.mimeno.res.video;

import com.mimeno.app.market.R;

/**
 * Resource ids that the app's classes read through this holder, taken from R.
 */
public final class Res {

    public static final class IdRes2 {
        public static final int edt_comment = R.id.edt_comment;
        public static final int mimeno_common_comment_panel_bottom_func = R.id.mimeno_common_comment_panel_bottom_func;
    }

    public static final class LayoutRes2 {
        public static final int mimeno_video_dialog_comment_edit = R.layout.mimeno_video_dialog_comment_edit;
    }

    public static final class StyleRes2 {
        public static final int mimeno_TranslucentDialog2 = R.style.mimeno_TranslucentDialog2;
    }
}
