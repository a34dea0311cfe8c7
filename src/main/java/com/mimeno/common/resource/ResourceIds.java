package com.mimeno.common.resource;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.resource.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Id {
        public static final int mimeno_btnCancel = R.id.mimeno_btnCancel;
        public static final int mimeno_btnOK = R.id.mimeno_btnOK;
        public static final int mimeno_btnYes = R.id.mimeno_btnYes;
        public static final int mimeno_dialog_alert_customview = R.id.mimeno_dialog_alert_customview;
        public static final int mimeno_dialog_title_divide_line = R.id.mimeno_dialog_title_divide_line;
        public static final int mimeno_llTwoButton = R.id.mimeno_llTwoButton;
        public static final int mimeno_tvContent = R.id.mimeno_tvContent;
        public static final int mimeno_tvTitle = R.id.mimeno_tvTitle;
    }

    public static final class Layout2 {
        public static final int mimeno_dialog_alert = R.layout.mimeno_dialog_alert;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }
}
