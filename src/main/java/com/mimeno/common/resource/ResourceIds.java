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
        public static final int btn_exit = R.id.btn_exit;
        public static final int cb_status = R.id.cb_status;
        public static final int id_dir_item_checked = R.id.id_dir_item_checked;
        public static final int id_dir_item_count = R.id.id_dir_item_count;
        public static final int id_dir_item_image = R.id.id_dir_item_image;
        public static final int id_dir_item_name = R.id.id_dir_item_name;
        public static final int iv_pic = R.id.iv_pic;
        public static final int mimeno_dialog_close_imgview = R.id.mimeno_dialog_close_imgview;
        public static final int mimeno_dialog_content_image = R.id.mimeno_dialog_content_image;
        public static final int mimeno_dialog_image_outline = R.id.mimeno_dialog_image_outline;
        public static final int mimeno_game_circle_dialog_comment_copyTv = R.id.mimeno_game_circle_dialog_comment_copyTv;
        public static final int mimeno_game_circle_dialog_comment_reportTv = R.id.mimeno_game_circle_dialog_comment_reportTv;
        public static final int mimeno_game_photo_common_title = R.id.mimeno_game_photo_common_title;
        public static final int mimeno_prompt_edittext = R.id.mimeno_prompt_edittext;
        public static final int need_talk_title_back = R.id.need_talk_title_back;
        public static final int need_talk_title_edit_text = R.id.need_talk_title_edit_text;
        public static final int red_case_title_tv = R.id.red_case_title_tv;
        public static final int red_equity_currency_title_tv = R.id.red_equity_currency_title_tv;
        public static final int red_title_iv = R.id.red_title_iv;
        public static final int rl_tag = R.id.rl_tag;
        public static final int rv_camera_roll_list = R.id.rv_camera_roll_list;
        public static final int tv_tag = R.id.tv_tag;
        public static final int tv_video_tag = R.id.tv_video_tag;
        public static final int mimeno_common_iv_back = R.id.mimeno_common_iv_back;
        public static final int mimeno_common_rv_list = R.id.mimeno_common_rv_list;
        public static final int mimeno_common_tv_name = R.id.mimeno_common_tv_name;
        public static final int mimeno_common_tv_title = R.id.mimeno_common_tv_title;
    }

    public static final class Layout2 {
        public static final int mimeno_cpa_verified_dialog_view = R.layout.mimeno_cpa_verified_dialog_view;
        public static final int mimeno_dialog_alert = R.layout.mimeno_dialog_alert;
        public static final int mimeno_circle_dialog_copy_report = R.layout.mimeno_circle_dialog_copy_report;
        public static final int mimeno_circle_report_need_talk_dialog = R.layout.mimeno_circle_report_need_talk_dialog;
        public static final int mimeno_common_item_camera_roll = R.layout.mimeno_common_item_camera_roll;
        public static final int mimeno_common_photo_list_dir_item = R.layout.mimeno_common_photo_list_dir_item;
        public static final int mimeno_common_view_send_red_title = R.layout.mimeno_common_view_send_red_title;
        public static final int mimeno_dialog_image = R.layout.mimeno_dialog_image;
        public static final int mimeno_dialog_prompt = R.layout.mimeno_dialog_prompt;
        public static final int mimeno_verified_dialog_layout_view = R.layout.mimeno_verified_dialog_layout_view;
        public static final int mimeno_common_dialog_dropdown_list_title = R.layout.mimeno_common_dialog_dropdown_list_title;
        public static final int mimeno_common_item_dropdown_list_title = R.layout.mimeno_common_item_dropdown_list_title;
        public static final int mimeno_common_view_dropdown_list_title = R.layout.mimeno_common_view_dropdown_list_title;
    }

    public static final class StringRes {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class Strings {
        public static final int mimeno_cpa_input_id_card = R.string.mimeno_cpa_input_id_card;
        public static final int mimeno_cpa_input_true_name = R.string.mimeno_cpa_input_true_name;
        public static final int mimeno_cpa_network_no_available_pls_check = R.string.mimeno_cpa_network_no_available_pls_check;
    }

    public static final class Style {
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
        public static final int mimeno_VerifiedDialog = R.style.mimeno_VerifiedDialog;
        public static final int mimeno_circle_comment_dialog_no_dim = R.style.mimeno_circle_comment_dialog_no_dim;
        public static final int mimeno_circle_dialogSlideAnim = R.style.mimeno_circle_dialogSlideAnim;
        public static final int custom_dialog_style = R.style.custom_dialog_style;
    }

    public static final class string {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class DrawableRes {
        public static final int mimeno_progress_horizontal = R.drawable.mimeno_progress_horizontal;
        public static final int mimeno_common_dropdown_list_expand = R.drawable.mimeno_common_dropdown_list_expand;
        public static final int mimeno_common_red_check_mark_selector = R.drawable.mimeno_common_red_check_mark_selector;
    }

    public static final class Layout {
        public static final int photo_activity_main = R.layout.photo_activity_main;
    }

    public static final class StyleableRes {
        public static final int[] CircleWebView = R.styleable.CircleWebView;
        public static final int CircleWebView_need_circle = R.styleable.CircleWebView_need_circle;
    }

    public static final class color {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int common_title = R.color.common_title;
    }
}
