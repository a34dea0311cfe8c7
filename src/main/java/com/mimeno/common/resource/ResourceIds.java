package com.mimeno.common.resource;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.resource.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Id {
        public static final int et_id_number = R.id.et_id_number;
        public static final int et_true_name = R.id.et_true_name;
        public static final int iv_ready_user_photo = R.id.iv_ready_user_photo;
        public static final int iv_verified_close = R.id.iv_verified_close;
        public static final int mimeno_btnCancel = R.id.mimeno_btnCancel;
        public static final int mimeno_btnOK = R.id.mimeno_btnOK;
        public static final int mimeno_btnYes = R.id.mimeno_btnYes;
        public static final int mimeno_dialog_alert_customview = R.id.mimeno_dialog_alert_customview;
        public static final int mimeno_dialog_title_divide_line = R.id.mimeno_dialog_title_divide_line;
        public static final int mimeno_llTwoButton = R.id.mimeno_llTwoButton;
        public static final int mimeno_tvContent = R.id.mimeno_tvContent;
        public static final int mimeno_tvTitle = R.id.mimeno_tvTitle;
        public static final int rl_end_verified = R.id.rl_end_verified;
        public static final int rl_ready_verified = R.id.rl_ready_verified;
        public static final int rl_start_verified = R.id.rl_start_verified;
        public static final int tv_end_verified = R.id.tv_end_verified;
        public static final int tv_ready_verified = R.id.tv_ready_verified;
        public static final int tv_start_verified = R.id.tv_start_verified;
    }

    public static final class Layout2 {
        public static final int mimeno_cpa_verified_dialog_view = R.layout.mimeno_cpa_verified_dialog_view;
        public static final int mimeno_dialog_alert = R.layout.mimeno_dialog_alert;
    }

    public static final class Strings {
        public static final int mimeno_cpa_input_id_card = R.string.mimeno_cpa_input_id_card;
        public static final int mimeno_cpa_input_true_name = R.string.mimeno_cpa_input_true_name;
        public static final int mimeno_cpa_network_no_available_pls_check = R.string.mimeno_cpa_network_no_available_pls_check;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
    }

    public static final class string {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }
}
