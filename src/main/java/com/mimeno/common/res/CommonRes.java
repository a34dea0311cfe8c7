package com.mimeno.common.res;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.res.CommonRes, taken from the generated R.
 */
public final class CommonRes {

    public static final class Id {
        public static final int cancle = R.id.cancle;
        public static final int confirm = R.id.confirm;
        public static final int content = R.id.content;
    }

    public static final class LayoutRes {
        public static final int mimeno_common_shower_close_dialog = R.layout.mimeno_common_shower_close_dialog;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }
}
