package com.mimeno.common.resources;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.resources.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Color {
        public static final int mimeno_color_000000 = R.color.mimeno_color_000000;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_333333 = R.color.mimeno_color_333333;
        public static final int mimeno_color_aaaaaa = R.color.mimeno_color_aaaaaa;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
    }

    public static final class ColorRes {
        public static final int transparent = R.color.transparent;
    }

    public static final class DrawableRes {
        public static final int mimeno_clear_edit_delete_selector = R.drawable.mimeno_clear_edit_delete_selector;
        public static final int mimeno_gray_line = R.drawable.mimeno_gray_line;
        public static final int mimeno_green_line = R.drawable.mimeno_green_line;
    }

    public static final class Id {
        public static final int chronometer = R.id.chronometer;
        public static final int listview = R.id.listview;
        public static final int loadingdialog_msg = R.id.loadingdialog_msg;
        public static final int mimeno_common_empty_progressbar_iv = R.id.mimeno_common_empty_progressbar_iv;
        public static final int mimeno_update_app_dialog_cancel_common_bt = R.id.mimeno_update_app_dialog_cancel_common_bt;
        public static final int mimeno_update_app_dialog_cancel_common_iv = R.id.mimeno_update_app_dialog_cancel_common_iv;
        public static final int mimeno_update_app_dialog_confirm_common_bt = R.id.mimeno_update_app_dialog_confirm_common_bt;
        public static final int mimeno_update_app_dialog_content_common_tv = R.id.mimeno_update_app_dialog_content_common_tv;
        public static final int mimeno_update_app_dialog_title_common_tv = R.id.mimeno_update_app_dialog_title_common_tv;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int report_dialog_close = R.id.report_dialog_close;
        public static final int report_dialog_other_problem = R.id.report_dialog_other_problem;
        public static final int report_dialog_other_problem_ll = R.id.report_dialog_other_problem_ll;
        public static final int report_dialog_text = R.id.report_dialog_text;
        public static final int report_dialog_undo = R.id.report_dialog_undo;
        public static final int tv_name = R.id.tv_name;
        public static final int view_waveprogress = R.id.view_waveprogress;
    }

    public static final class Layout2 {
        public static final int mimeno_circle_dialog_report_item = R.layout.mimeno_circle_dialog_report_item;
        public static final int mimeno_circle_report_dialog = R.layout.mimeno_circle_report_dialog;
        public static final int mimeno_common_dialog_update_app = R.layout.mimeno_common_dialog_update_app;
        public static final int mimeno_common_view_energy = R.layout.mimeno_common_view_energy;
        public static final int mimeno_loadingdialog_layout = R.layout.mimeno_loadingdialog_layout;
        public static final int mimeno_loadingdialog_white_bg_layout = R.layout.mimeno_loadingdialog_white_bg_layout;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
        public static final int mimeno_TranslucentDialog = R.style.mimeno_TranslucentDialog;
        public static final int mimeno_circle_comment_dialog = R.style.mimeno_circle_comment_dialog;
        public static final int mimeno_circle_dialogSlideAnim = R.style.mimeno_circle_dialogSlideAnim;
    }

    public static final class Styleable {
        public static final int energy_bottomTextColor = R.styleable.energy_bottomTextColor;
        public static final int energy_bottomTextSize = R.styleable.energy_bottomTextSize;
        public static final int energy_diameter = R.styleable.energy_diameter;
        public static final int energy_showTextBorder = R.styleable.energy_showTextBorder;
        public static final int[] energy = R.styleable.energy;
    }
}
