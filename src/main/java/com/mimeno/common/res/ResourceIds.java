package com.mimeno.common.res;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.res.ResourceIds, taken from the generated R.
 */
public final class ResourceIds {

    public static final class Anim {
        public static final int act_enter_anim = R.anim.act_enter_anim;
        public static final int act_exit_anim = R.anim.act_exit_anim;
    }

    public static final class Array {
        public static final int mimeno_common_click_float_ball_guide = R.array.mimeno_common_click_float_ball_guide;
        public static final int mimeno_common_float_ball_guide_animations = R.array.mimeno_common_float_ball_guide_animations;
    }

    public static final class Color {
        public static final int color_666666 = R.color.color_666666;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_848484 = R.color.mimeno_color_848484;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
    }

    public static final class ColorRes {
        public static final int dialog_btn_gray_color = R.color.dialog_btn_gray_color;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_302e3b = R.color.mimeno_color_302e3b;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_919191 = R.color.mimeno_color_919191;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int mimeno_notification_color = R.color.mimeno_notification_color;
        public static final int mimeno_ptrlistview_red = R.color.mimeno_ptrlistview_red;
        public static final int white = R.color.white;
    }

    public static final class Colors {
        public static final int black = R.color.black;
    }

    public static final class DrawableRes {
        public static final int dialog_notify = R.drawable.dialog_notify;
        public static final int mimeno_common_anchor = R.drawable.mimeno_common_anchor;
        public static final int mimeno_common_back_black_selector = R.drawable.mimeno_common_back_black_selector;
        public static final int mimeno_common_film_donate = R.drawable.mimeno_common_film_donate;
        public static final int mimeno_common_function_browser = R.drawable.mimeno_common_function_browser;
        public static final int mimeno_common_function_desktop = R.drawable.mimeno_common_function_desktop;
        public static final int mimeno_common_function_update = R.drawable.mimeno_common_function_update;
        public static final int mimeno_common_game = R.drawable.mimeno_common_game;
        public static final int mimeno_common_ic_default_music_cover = R.drawable.mimeno_common_ic_default_music_cover;
        public static final int mimeno_common_knowledge_currency = R.drawable.mimeno_common_knowledge_currency;
        public static final int mimeno_common_liveness = R.drawable.mimeno_common_liveness;
        public static final int mimeno_common_makefriends = R.drawable.mimeno_common_makefriends;
        public static final int mimeno_common_music_blurred_ic_bg = R.drawable.mimeno_common_music_blurred_ic_bg;
        public static final int mimeno_common_music_lyric_music_loop_list_selector = R.drawable.mimeno_common_music_lyric_music_loop_list_selector;
        public static final int mimeno_common_music_lyric_music_loop_single_selector = R.drawable.mimeno_common_music_lyric_music_loop_single_selector;
        public static final int mimeno_common_music_lyric_music_pause_selector = R.drawable.mimeno_common_music_lyric_music_pause_selector;
        public static final int mimeno_common_music_lyric_music_playing_selector = R.drawable.mimeno_common_music_lyric_music_playing_selector;
        public static final int mimeno_common_music_lyric_music_random_selector = R.drawable.mimeno_common_music_lyric_music_random_selector;
        public static final int mimeno_common_notify_switch = R.drawable.mimeno_common_notify_switch;
        public static final int mimeno_common_pf_anim_liveness = R.drawable.mimeno_common_pf_anim_liveness;
        public static final int mimeno_common_stockpkg = R.drawable.mimeno_common_stockpkg;
        public static final int mimeno_edittext_search_delete = R.drawable.mimeno_edittext_search_delete;
        public static final int mimeno_game_pf_ic_float_ball_normal = R.drawable.mimeno_game_pf_ic_float_ball_normal;
        public static final int mimeno_game_pf_ic_float_ball_pressed = R.drawable.mimeno_game_pf_ic_float_ball_pressed;
        public static final int mimeno_im_chat_face_point_normal = R.drawable.mimeno_im_chat_face_point_normal;
        public static final int mimeno_im_chat_face_point_selected = R.drawable.mimeno_im_chat_face_point_selected;
        public static final int mimeno_im_chat_true_word_voice_selector = R.drawable.mimeno_im_chat_true_word_voice_selector;
        public static final int mimeno_im_diamond_icon = R.drawable.mimeno_im_diamond_icon;
        public static final int mimeno_im_emoji_big = R.drawable.mimeno_im_emoji_big;
        public static final int mimeno_im_emoji_frighting = R.drawable.mimeno_im_emoji_frighting;
        public static final int mimeno_im_emoji_tab_one = R.drawable.mimeno_im_emoji_tab_one;
        public static final int mimeno_im_emoji_undownload_big = R.drawable.mimeno_im_emoji_undownload_big;
        public static final int mimeno_im_emoji_undownload_frighting = R.drawable.mimeno_im_emoji_undownload_frighting;
        public static final int mimeno_im_face_del_ico = R.drawable.mimeno_im_face_del_ico;
        public static final int mimeno_im_ic_default_pic = R.drawable.mimeno_im_ic_default_pic;
        public static final int mimeno_im_ic_room_add = R.drawable.mimeno_im_ic_room_add;
        public static final int mimeno_im_ic_room_face = R.drawable.mimeno_im_ic_room_face;
        public static final int mimeno_im_payment_ic_gold = R.drawable.mimeno_im_payment_ic_gold;
        public static final int mimeno_im_payment_ic_red_cash = R.drawable.mimeno_im_payment_ic_red_cash;
        public static final int mimeno_im_payment_ic_stock = R.drawable.mimeno_im_payment_ic_stock;
        public static final int mimeno_im_payment_ic_wallet = R.drawable.mimeno_im_payment_ic_wallet;
        public static final int mimeno_im_room_text_input_bg = R.drawable.mimeno_im_room_text_input_bg;
        public static final int mimeno_im_voice_dashu = R.drawable.mimeno_im_voice_dashu;
        public static final int mimeno_im_voice_luoli = R.drawable.mimeno_im_voice_luoli;
        public static final int mimeno_im_voice_record = R.drawable.mimeno_im_voice_record;
        public static final int mimeno_map_location = R.drawable.mimeno_map_location;
        public static final int mimeno_notification_small_icon = R.drawable.mimeno_notification_small_icon;
        public static final int mimeno_progress_horizontal = R.drawable.mimeno_progress_horizontal;
        public static final int mimeno_qidong_title = R.drawable.mimeno_qidong_title;
    }

    public static final class Id {
        public static final int alter_info_cancel = R.id.alter_info_cancel;
        public static final int alter_info_content = R.id.alter_info_content;
        public static final int alter_info_content_tv = R.id.alter_info_content_tv;
        public static final int alter_info_hint = R.id.alter_info_hint;
        public static final int alter_info_ok = R.id.alter_info_ok;
        public static final int alter_info_title = R.id.alter_info_title;
        public static final int account_locking_title = R.id.account_locking_title;
        public static final int ad_container = R.id.ad_container;
        public static final int ad_poster = R.id.ad_poster;
        public static final int anthology = R.id.anthology;
        public static final int bottom_seek_progress = R.id.bottom_seek_progress;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_nomore = R.id.btn_nomore;
        public static final int btn_onlyone = R.id.btn_onlyone;
        public static final int call = R.id.call;
        public static final int cancle = R.id.cancle;
        public static final int cb_original = R.id.cb_original;
        public static final int cb_status = R.id.cb_status;
        public static final int close = R.id.close;
        public static final int close_imgview = R.id.close_imgview;
        public static final int composition_drawable_1 = R.id.composition_drawable_1;
        public static final int composition_drawable_2 = R.id.composition_drawable_2;
        public static final int composition_drawable_3 = R.id.composition_drawable_3;
        public static final int composition_drawable_4 = R.id.composition_drawable_4;
        public static final int composition_drawable_5 = R.id.composition_drawable_5;
        public static final int confirm = R.id.confirm;
        public static final int content = R.id.content;
        public static final int content_email = R.id.content_email;
        public static final int content_qq = R.id.content_qq;
        public static final int copy = R.id.copy;
        public static final int dev_iclap_btn_red_envelope_dialog_payment_confirm = R.id.dev_iclap_btn_red_envelope_dialog_payment_confirm;
        public static final int dev_iclap_ig_im_chat_bottom_add_item = R.id.dev_iclap_ig_im_chat_bottom_add_item;
        public static final int dev_iclap_im_chat_big_emoticon_item_faceIcon = R.id.dev_iclap_im_chat_big_emoticon_item_faceIcon;
        public static final int dev_iclap_im_chat_big_emoticon_item_name = R.id.dev_iclap_im_chat_big_emoticon_item_name;
        public static final int dev_iclap_im_chat_face_item_faceIcon = R.id.dev_iclap_im_chat_face_item_faceIcon;
        public static final int dev_iclap_im_chat_voice_cancel_send = R.id.dev_iclap_im_chat_voice_cancel_send;
        public static final int dev_iclap_im_chat_voice_show = R.id.dev_iclap_im_chat_voice_show;
        public static final int dev_iclap_im_chat_voice_to_diffusion_04 = R.id.dev_iclap_im_chat_voice_to_diffusion_04;
        public static final int dev_iclap_iv_red_envelope_dialog_payment_method = R.id.dev_iclap_iv_red_envelope_dialog_payment_method;
        public static final int dev_iclap_rl_red_envelope_dialog_back = R.id.dev_iclap_rl_red_envelope_dialog_back;
        public static final int dev_iclap_rl_red_envelope_dialog_close = R.id.dev_iclap_rl_red_envelope_dialog_close;
        public static final int dev_iclap_rl_red_envelope_dialog_payment_method = R.id.dev_iclap_rl_red_envelope_dialog_payment_method;
        public static final int dev_iclap_tv_im_chat_bottom_add_item = R.id.dev_iclap_tv_im_chat_bottom_add_item;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method = R.id.dev_iclap_tv_red_envelope_dialog_payment_method;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method_hit = R.id.dev_iclap_tv_red_envelope_dialog_payment_method_hit;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_money = R.id.dev_iclap_tv_red_envelope_dialog_payment_money;
        public static final int dialog_close = R.id.dialog_close;
        public static final int dialog_gif = R.id.dialog_gif;
        public static final int dialog_go_setting = R.id.dialog_go_setting;
        public static final int dialog_title = R.id.dialog_title;
        public static final int edit_comment = R.id.edit_comment;
        public static final int float_ball_image_flag = R.id.float_ball_image_flag;
        public static final int gdt_media_view = R.id.gdt_media_view;
        public static final int id_bottom_ly = R.id.id_bottom_ly;
        public static final int id_stickynavlayout_indicator = R.id.id_stickynavlayout_indicator;
        public static final int id_stickynavlayout_innerscrollview = R.id.id_stickynavlayout_innerscrollview;
        public static final int id_stickynavlayout_topview = R.id.id_stickynavlayout_topview;
        public static final int id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;
        public static final int im_voice_record = R.id.im_voice_record;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_face = R.id.iv_face;
        public static final int ll_voice_type = R.id.ll_voice_type;
        public static final int location = R.id.location;
        public static final int login_window_header_title_tv = R.id.login_window_header_title_tv;
        public static final int lrc_view = R.id.lrc_view;
        public static final int mimeno_back_dialog_close = R.id.mimeno_back_dialog_close;
        public static final int mimeno_back_dialog_content_one = R.id.mimeno_back_dialog_content_one;
        public static final int mimeno_back_dialog_content_three = R.id.mimeno_back_dialog_content_three;
        public static final int mimeno_back_dialog_content_two = R.id.mimeno_back_dialog_content_two;
        public static final int mimeno_back_dialog_left_btn = R.id.mimeno_back_dialog_left_btn;
        public static final int mimeno_back_dialog_right_btn = R.id.mimeno_back_dialog_right_btn;
        public static final int mimeno_back_dialog_title = R.id.mimeno_back_dialog_title;
        public static final int mimeno_circle_dialog_awaken_empty = R.id.mimeno_circle_dialog_awaken_empty;
        public static final int mimeno_circle_dialog_awaken_recycle = R.id.mimeno_circle_dialog_awaken_recycle;
        public static final int mimeno_circle_didv_view = R.id.mimeno_circle_didv_view;
        public static final int mimeno_circle_home_iv_service = R.id.mimeno_circle_home_iv_service;
        public static final int mimeno_circle_home_tv_service = R.id.mimeno_circle_home_tv_service;
        public static final int mimeno_circle_publish_delete_btn = R.id.mimeno_circle_publish_delete_btn;
        public static final int mimeno_common_ad_ll = R.id.mimeno_common_ad_ll;
        public static final int mimeno_common_btn_delete = R.id.mimeno_common_btn_delete;
        public static final int mimeno_common_btn_ll = R.id.mimeno_common_btn_ll;
        public static final int mimeno_common_btn_select = R.id.mimeno_common_btn_select;
        public static final int mimeno_common_dialog_payment_iv_image = R.id.mimeno_common_dialog_payment_iv_image;
        public static final int mimeno_common_dialog_payment_iv_next = R.id.mimeno_common_dialog_payment_iv_next;
        public static final int mimeno_common_dialog_payment_tv_text1 = R.id.mimeno_common_dialog_payment_tv_text1;
        public static final int mimeno_common_dialog_payment_tv_text2 = R.id.mimeno_common_dialog_payment_tv_text2;
        public static final int mimeno_common_dialog_payment_tv_winning_hit = R.id.mimeno_common_dialog_payment_tv_winning_hit;
        public static final int mimeno_common_empty = R.id.mimeno_common_empty;
        public static final int mimeno_common_img = R.id.mimeno_common_img;
        public static final int mimeno_common_lyric_author_name = R.id.mimeno_common_lyric_author_name;
        public static final int mimeno_common_lyric_music_name = R.id.mimeno_common_lyric_music_name;
        public static final int mimeno_common_lyric_music_return_img = R.id.mimeno_common_lyric_music_return_img;
        public static final int mimeno_common_lyric_music_title_rl = R.id.mimeno_common_lyric_music_title_rl;
        public static final int mimeno_common_music_author_name = R.id.mimeno_common_music_author_name;
        public static final int mimeno_common_music_checkbox = R.id.mimeno_common_music_checkbox;
        public static final int mimeno_common_music_icon = R.id.mimeno_common_music_icon;
        public static final int mimeno_common_music_lyric_btn = R.id.mimeno_common_music_lyric_btn;
        public static final int mimeno_common_music_lyric_next_img = R.id.mimeno_common_music_lyric_next_img;
        public static final int mimeno_common_music_lyric_pause_play_img = R.id.mimeno_common_music_lyric_pause_play_img;
        public static final int mimeno_common_music_lyric_play_model_img = R.id.mimeno_common_music_lyric_play_model_img;
        public static final int mimeno_common_music_lyric_prev_img = R.id.mimeno_common_music_lyric_prev_img;
        public static final int mimeno_common_music_lyric_seekbar = R.id.mimeno_common_music_lyric_seekbar;
        public static final int mimeno_common_music_lyric_share_btn = R.id.mimeno_common_music_lyric_share_btn;
        public static final int mimeno_common_music_lyric_time_total = R.id.mimeno_common_music_lyric_time_total;
        public static final int mimeno_common_music_lyric_time_user = R.id.mimeno_common_music_lyric_time_user;
        public static final int mimeno_common_music_name = R.id.mimeno_common_music_name;
        public static final int mimeno_common_music_to_list_img = R.id.mimeno_common_music_to_list_img;
        public static final int mimeno_common_pf_fl_badge = R.id.mimeno_common_pf_fl_badge;
        public static final int mimeno_common_pf_iv_head = R.id.mimeno_common_pf_iv_head;
        public static final int mimeno_common_pf_iv_image = R.id.mimeno_common_pf_iv_image;
        public static final int mimeno_common_pf_layout = R.id.mimeno_common_pf_layout;
        public static final int mimeno_common_pf_pb_music = R.id.mimeno_common_pf_pb_music;
        public static final int mimeno_common_pf_tv_liveness = R.id.mimeno_common_pf_tv_liveness;
        public static final int mimeno_common_preview = R.id.mimeno_common_preview;
        public static final int mimeno_common_publish_root_ll = R.id.mimeno_common_publish_root_ll;
        public static final int mimeno_common_rv_payment_method = R.id.mimeno_common_rv_payment_method;
        public static final int mimeno_common_send = R.id.mimeno_common_send;
        public static final int mimeno_game_circle_dialog_image_pager_save = R.id.mimeno_game_circle_dialog_image_pager_save;
        public static final int mimeno_game_circle_dialog_image_pager_scan = R.id.mimeno_game_circle_dialog_image_pager_scan;
        public static final int mimeno_game_home_title = R.id.mimeno_game_home_title;
        public static final int mimeno_game_photo_common_title = R.id.mimeno_game_photo_common_title;
        public static final int mimeno_im_chat_toolbar_cb_voice = R.id.mimeno_im_chat_toolbar_cb_voice;
        public static final int mimeno_im_chat_toolbar_et_text = R.id.mimeno_im_chat_toolbar_et_text;
        public static final int mimeno_im_chat_toolbar_iv_add = R.id.mimeno_im_chat_toolbar_iv_add;
        public static final int mimeno_im_chat_toolbar_iv_face = R.id.mimeno_im_chat_toolbar_iv_face;
        public static final int mimeno_im_chat_toolbar_rl_root = R.id.mimeno_im_chat_toolbar_rl_root;
        public static final int mimeno_im_chat_toolbar_tv_send = R.id.mimeno_im_chat_toolbar_tv_send;
        public static final int mimeno_im_chat_toolbar_tv_voice = R.id.mimeno_im_chat_toolbar_tv_voice;
        public static final int mimeno_im_common_face_ll_point = R.id.mimeno_im_common_face_ll_point;
        public static final int mimeno_im_common_face_view_pager = R.id.mimeno_im_common_face_view_pager;
        public static final int mimeno_im_custom_face_iv_download_image = R.id.mimeno_im_custom_face_iv_download_image;
        public static final int mimeno_im_custom_face_ll_point = R.id.mimeno_im_custom_face_ll_point;
        public static final int mimeno_im_custom_face_rl_download = R.id.mimeno_im_custom_face_rl_download;
        public static final int mimeno_im_custom_face_tv_download_progress = R.id.mimeno_im_custom_face_tv_download_progress;
        public static final int mimeno_im_custom_face_tv_download_text = R.id.mimeno_im_custom_face_tv_download_text;
        public static final int mimeno_im_custom_face_view_pager = R.id.mimeno_im_custom_face_view_pager;
        public static final int mimeno_im_function_ll_point = R.id.mimeno_im_function_ll_point;
        public static final int mimeno_im_function_view_pager = R.id.mimeno_im_function_view_pager;
        public static final int mimeno_im_rv_common_face_page = R.id.mimeno_im_rv_common_face_page;
        public static final int mimeno_im_rv_custom_face_page = R.id.mimeno_im_rv_custom_face_page;
        public static final int mimeno_im_rv_function = R.id.mimeno_im_rv_function;
        public static final int mimeno_im_tab_layout = R.id.mimeno_im_tab_layout;
        public static final int mimeno_im_view_pager = R.id.mimeno_im_view_pager;
        public static final int mimeno_invite_phone_book_friend_dialog = R.id.mimeno_invite_phone_book_friend_dialog;
        public static final int mimeno_invite_phone_book_friend_sidebar = R.id.mimeno_invite_phone_book_friend_sidebar;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int phone_num = R.id.phone_num;
        public static final int product_service_content_id = R.id.product_service_content_id;
        public static final int product_service_user_id = R.id.product_service_user_id;
        public static final int recycler_view = R.id.recycler_view;
        public static final int red_envelope_friend_count_txt = R.id.red_envelope_friend_count_txt;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int rv_camera_roll_list = R.id.rv_camera_roll_list;
        public static final int text_count_down = R.id.text_count_down;
        public static final int title = R.id.title;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_confirm = R.id.tv_confirm;
        public static final int tv_dashu_voice_type = R.id.tv_dashu_voice_type;
        public static final int tv_header_message = R.id.tv_header_message;
        public static final int tv_loading = R.id.tv_loading;
        public static final int tv_luoli_voice_type = R.id.tv_luoli_voice_type;
        public static final int tv_normal_voice_type = R.id.tv_normal_voice_type;
        public static final int tv_subcontent = R.id.tv_subcontent;
        public static final int tv_subtitle = R.id.tv_subtitle;
        public static final int tv_text = R.id.tv_text;
        public static final int tv_tips = R.id.tv_tips;
        public static final int tv_title = R.id.tv_title;
        public static final int video_player = R.id.video_player;
        public static final int view_point = R.id.view_point;
        public static final int viewpage_voice = R.id.viewpage_voice;
        public static final int retry_btn = R.id.retry_btn;
        public static final int surface_container = R.id.surface_container;
        public static final int tv_retry_tips = R.id.tv_retry_tips;
    }

    public static final class Layout {
        public static final int mimeno_common_alter_info_dialog = R.layout.mimeno_common_alter_info_dialog;
        public static final int mimeno_common_activity_video_player = R.layout.mimeno_common_activity_video_player;
        public static final int mimeno_common_refuse_permissions_dialog = R.layout.mimeno_common_refuse_permissions_dialog;
        public static final int mimeno_dialog_account_locking_layout = R.layout.mimeno_dialog_account_locking_layout;
        public static final int mimeno_game_circle_dialog_image_pager = R.layout.mimeno_game_circle_dialog_image_pager;
        public static final int photo_activity_main = R.layout.photo_activity_main;
    }

    public static final class Layout2 {
        public static final int mimeno_back_dialog = R.layout.mimeno_back_dialog;
        public static final int mimeno_call_phone_dialog = R.layout.mimeno_call_phone_dialog;
        public static final int mimeno_circle_dialog_awaken_apprentice_fragment = R.layout.mimeno_circle_dialog_awaken_apprentice_fragment;
        public static final int mimeno_circle_musiclist_search_hot_item = R.layout.mimeno_circle_musiclist_search_hot_item;
        public static final int mimeno_common_anchor_dialog = R.layout.mimeno_common_anchor_dialog;
        public static final int mimeno_common_contacts_permission_dialog = R.layout.mimeno_common_contacts_permission_dialog;
        public static final int mimeno_common_home_item_service = R.layout.mimeno_common_home_item_service;
        public static final int mimeno_common_item_payment_method = R.layout.mimeno_common_item_payment_method;
        public static final int mimeno_common_jz_layout_standard = R.layout.mimeno_common_jz_layout_standard;
        public static final int mimeno_common_master_dialog_activity = R.layout.mimeno_common_master_dialog_activity;
        public static final int mimeno_common_music_list_activity = R.layout.mimeno_common_music_list_activity;
        public static final int mimeno_common_music_list_activity_item_draggable = R.layout.mimeno_common_music_list_activity_item_draggable;
        public static final int mimeno_common_music_list_lyric_activity = R.layout.mimeno_common_music_list_lyric_activity;
        public static final int mimeno_common_platform_func_float_ball = R.layout.mimeno_common_platform_func_float_ball;
        public static final int mimeno_common_publish_list_item = R.layout.mimeno_common_publish_list_item;
        public static final int mimeno_cpa_common_dialog = R.layout.mimeno_cpa_common_dialog;
        public static final int mimeno_cpa_load_dialog = R.layout.mimeno_cpa_load_dialog;
        public static final int mimeno_dialog_location_dialog = R.layout.mimeno_dialog_location_dialog;
        public static final int mimeno_dialog_new_float_lock = R.layout.mimeno_dialog_new_float_lock;
        public static final int mimeno_floatball_close_activity = R.layout.mimeno_floatball_close_activity;
        public static final int mimeno_friend_grab_foot_view = R.layout.mimeno_friend_grab_foot_view;
        public static final int mimeno_gdt_view_native_ad = R.layout.mimeno_gdt_view_native_ad;
        public static final int mimeno_im_bottom_voice_view = R.layout.mimeno_im_bottom_voice_view;
        public static final int mimeno_im_chat_big_emoticon_item = R.layout.mimeno_im_chat_big_emoticon_item;
        public static final int mimeno_im_chat_bottom_gridview_item = R.layout.mimeno_im_chat_bottom_gridview_item;
        public static final int mimeno_im_chat_face_item = R.layout.mimeno_im_chat_face_item;
        public static final int mimeno_im_face_tab_view = R.layout.mimeno_im_face_tab_view;
        public static final int mimeno_im_fragment_common_face = R.layout.mimeno_im_fragment_common_face;
        public static final int mimeno_im_fragment_common_face_page = R.layout.mimeno_im_fragment_common_face_page;
        public static final int mimeno_im_fragment_custom_face = R.layout.mimeno_im_fragment_custom_face;
        public static final int mimeno_im_fragment_custom_face_page = R.layout.mimeno_im_fragment_custom_face_page;
        public static final int mimeno_im_fragment_function = R.layout.mimeno_im_fragment_function;
        public static final int mimeno_im_payment_dialog = R.layout.mimeno_im_payment_dialog;
        public static final int mimeno_im_payment_method_dialog = R.layout.mimeno_im_payment_method_dialog;
        public static final int mimeno_im_view_chat_toolbar = R.layout.mimeno_im_view_chat_toolbar;
        public static final int mimeno_im_view_face = R.layout.mimeno_im_view_face;
        public static final int mimeno_im_view_function = R.layout.mimeno_im_view_function;
        public static final int mimeno_im_view_true_words_face = R.layout.mimeno_im_view_true_words_face;
        public static final int mimeno_im_voice_record_view = R.layout.mimeno_im_voice_record_view;
        public static final int mimeno_im_voice_volume_dialog = R.layout.mimeno_im_voice_volume_dialog;
        public static final int mimeno_recyclerview_refresh = R.layout.mimeno_recyclerview_refresh;
        public static final int mimeno_replace_tab_dialog = R.layout.mimeno_replace_tab_dialog;
        public static final int mimeno_view_short_video = R.layout.mimeno_view_short_video;
    }

    public static final class Str {
        public static final int mimeno_game_str_no_network = R.string.mimeno_game_str_no_network;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class StringRes {
        public static final int mimeno_common_btn_delete_count = R.string.mimeno_common_btn_delete_count;
        public static final int mimeno_common_contact_permission_has_share_red_tips = R.string.mimeno_common_contact_permission_has_share_red_tips;
        public static final int mimeno_common_contact_permission_has_share_tips = R.string.mimeno_common_contact_permission_has_share_tips;
        public static final int mimeno_common_contact_permission_share_master_tips = R.string.mimeno_common_contact_permission_share_master_tips;
        public static final int mimeno_common_contact_permission_share_red_tips = R.string.mimeno_common_contact_permission_share_red_tips;
        public static final int mimeno_common_contact_permission_share_tips = R.string.mimeno_common_contact_permission_share_tips;
        public static final int mimeno_common_dialog_payment_not_sufficient_funds = R.string.mimeno_common_dialog_payment_not_sufficient_funds;
        public static final int mimeno_foreground_service_started = R.string.mimeno_foreground_service_started;
        public static final int mimeno_im_chat_face_downloading_success = R.string.mimeno_im_chat_face_downloading_success;
        public static final int mimeno_im_chat_face_undownload_btn_text = R.string.mimeno_im_chat_face_undownload_btn_text;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_format = R.string.mimeno_im_red_envelope_dialog_payment_cash_format;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_hit = R.string.mimeno_im_red_envelope_dialog_payment_cash_hit;
        public static final int mimeno_im_red_envelope_dialog_payment_cash_nsf_format = R.string.mimeno_im_red_envelope_dialog_payment_cash_nsf_format;
        public static final int mimeno_im_red_envelope_dialog_payment_coin_format = R.string.mimeno_im_red_envelope_dialog_payment_coin_format;
        public static final int mimeno_im_red_envelope_dialog_payment_diamond_format = R.string.mimeno_im_red_envelope_dialog_payment_diamond_format;
        public static final int mimeno_im_red_envelope_dialog_payment_diamond_hit = R.string.mimeno_im_red_envelope_dialog_payment_diamond_hit;
        public static final int mimeno_im_red_envelope_dialog_payment_diamond_nsf_format = R.string.mimeno_im_red_envelope_dialog_payment_diamond_nsf_format;
        public static final int mimeno_im_red_envelope_dialog_payment_recharge = R.string.mimeno_im_red_envelope_dialog_payment_recharge;
        public static final int mimeno_im_red_envelope_dialog_payment_red_cash_hit = R.string.mimeno_im_red_envelope_dialog_payment_red_cash_hit;
        public static final int mimeno_im_together_play = R.string.mimeno_im_together_play;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
        public static final int mimeno_permissions_call_phone = R.string.mimeno_permissions_call_phone;
        public static final int mimeno_permissions_camera = R.string.mimeno_permissions_camera;
        public static final int mimeno_permissions_dialog_text = R.string.mimeno_permissions_dialog_text;
        public static final int mimeno_permissions_location = R.string.mimeno_permissions_location;
        public static final int mimeno_permissions_read_contacts = R.string.mimeno_permissions_read_contacts;
        public static final int mimeno_permissions_record_audio = R.string.mimeno_permissions_record_audio;
        public static final int mimeno_permissions_send_sms = R.string.mimeno_permissions_send_sms;
        public static final int mimeno_permissions_storage_phone = R.string.mimeno_permissions_storage_phone;
        public static final int mimeno_serverInnerException = R.string.mimeno_serverInnerException;
        public static final int movie_add_services_tips = R.string.movie_add_services_tips;
        public static final int music_add_services_tips = R.string.music_add_services_tips;
    }

    public static final class Strings {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class Style {
        public static final int Widget_GifView = R.style.Widget_GifView;
        public static final int mimeno_CustomDialog = R.style.mimeno_CustomDialog;
        public static final int mimeno_VerifiedDialog = R.style.mimeno_VerifiedDialog;
        public static final int mimeno_call_phone_dialog = R.style.mimeno_call_phone_dialog;
        public static final int mimeno_game_circle_comment_dialog = R.style.mimeno_game_circle_comment_dialog;
    }

    public static final class Styleable {
        public static final int CustomTheme_gifViewStyle = R.styleable.CustomTheme_gifViewStyle;
        public static final int[] FlowLayout = R.styleable.FlowLayout;
        public static final int FlowLayout_android_gravity = R.styleable.FlowLayout_android_gravity;
        public static final int FlowLayout_flChildSpacing = R.styleable.FlowLayout_flChildSpacing;
        public static final int FlowLayout_flChildSpacingForLastRow = R.styleable.FlowLayout_flChildSpacingForLastRow;
        public static final int FlowLayout_flFlow = R.styleable.FlowLayout_flFlow;
        public static final int FlowLayout_flMaxRows = R.styleable.FlowLayout_flMaxRows;
        public static final int FlowLayout_flMinChildSpacing = R.styleable.FlowLayout_flMinChildSpacing;
        public static final int FlowLayout_flMinChildWidth = R.styleable.FlowLayout_flMinChildWidth;
        public static final int FlowLayout_flRowSpacing = R.styleable.FlowLayout_flRowSpacing;
        public static final int FlowLayout_flRowVerticalGravity = R.styleable.FlowLayout_flRowVerticalGravity;
        public static final int FlowLayout_flRtl = R.styleable.FlowLayout_flRtl;
        public static final int[] GifView = R.styleable.GifView;
        public static final int GifView_gif = R.styleable.GifView_gif;
        public static final int GifView_paused = R.styleable.GifView_paused;
        public static final int[] RefreshRecyclerView = R.styleable.RefreshRecyclerView;
        public static final int RefreshRecyclerView_refresh_able = R.styleable.RefreshRecyclerView_refresh_able;
        public static final int[] SeekBar = R.styleable.SeekBar;
        public static final int SeekBar_img = R.styleable.SeekBar_img;
        public static final int SeekBar_text = R.styleable.SeekBar_text;
        public static final int SeekBar_textcolor = R.styleable.SeekBar_textcolor;
        public static final int SeekBar_textsize = R.styleable.SeekBar_textsize;
        public static final int[] StrokeTextView = R.styleable.StrokeTextView;
        public static final int StrokeTextView_stroke_color = R.styleable.StrokeTextView_stroke_color;
        public static final int StrokeTextView_stroke_width = R.styleable.StrokeTextView_stroke_width;
        public static final int[] mimeno_im_ButtonProgressView = R.styleable.mimeno_im_ButtonProgressView;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_background = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_background;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_foreground = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_foreground;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_max = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_max;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_progress = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_progress;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_text = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_text;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_textSize = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_textSize;
        public static final int mimeno_im_ButtonProgressView_mimeno_im_textcolor = R.styleable.mimeno_im_ButtonProgressView_mimeno_im_textcolor;
    }

    public static final class color {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int color_8290AF = R.color.color_8290AF;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int transparent = R.color.transparent;
    }

    public static final class drawable {
        public static final int marker = R.drawable.marker;
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
    }

    public static final class id {
        public static final int BarContent = R.id.BarContent;
        public static final int adv_pager = R.id.adv_pager;
        public static final int imageCycle_view = R.id.imageCycle_view;
        public static final int mimeno_circle_center_tv = R.id.mimeno_circle_center_tv;
        public static final int mimeno_circle_left_tv = R.id.mimeno_circle_left_tv;
        public static final int mimeno_circle_right_tv = R.id.mimeno_circle_right_tv;
        public static final int mimeno_common_search_et_content = R.id.mimeno_common_search_et_content;
        public static final int mimeno_common_search_iv_back = R.id.mimeno_common_search_iv_back;
        public static final int mimeno_common_search_iv_delete_content = R.id.mimeno_common_search_iv_delete_content;
        public static final int mimeno_common_search_tv_action = R.id.mimeno_common_search_tv_action;
        public static final int mimeno_common_search_tv_content = R.id.mimeno_common_search_tv_content;
        public static final int red_envelope_friend_list_item_catalog = R.id.red_envelope_friend_list_item_catalog;
        public static final int red_envelope_friend_list_item_catalog_title_ll = R.id.red_envelope_friend_list_item_catalog_title_ll;
        public static final int red_envelope_friend_list_item_content = R.id.red_envelope_friend_list_item_content;
        public static final int red_envelope_friends_list_item_active = R.id.red_envelope_friends_list_item_active;
        public static final int red_envelope_friends_list_item_head_icon = R.id.red_envelope_friends_list_item_head_icon;
        public static final int red_envelope_friends_list_item_name = R.id.red_envelope_friends_list_item_name;
        public static final int viewGroup = R.id.viewGroup;
    }

    public static final class layout {
        public static final int mimeno_autocycle_viewpager = R.layout.mimeno_autocycle_viewpager;
        public static final int mimeno_circle_dutei_shenzhenhao_channel_view = R.layout.mimeno_circle_dutei_shenzhenhao_channel_view;
        public static final int mimeno_common_view_search = R.layout.mimeno_common_view_search;
        public static final int mimeno_fragment_friend_grab_apprentice_item = R.layout.mimeno_fragment_friend_grab_apprentice_item;
    }

    public static final class string {
        public static final int mimeno_alert_title = R.string.mimeno_alert_title;
        public static final int mimeno_game_str_no_network = R.string.mimeno_game_str_no_network;
        public static final int mimeno_version_download_title = R.string.mimeno_version_download_title;
        public static final int mimeno_version_update_title = R.string.mimeno_version_update_title;
        public static final int mimeno_web_silencepro_copy_exc_code = R.string.mimeno_web_silencepro_copy_exc_code;
    }

    public static final class styleable {
        public static final int[] StrokeTextView = R.styleable.StrokeTextView;
        public static final int StrokeTextView_stroke_color = R.styleable.StrokeTextView_stroke_color;
        public static final int StrokeTextView_stroke_width = R.styleable.StrokeTextView_stroke_width;
        public static final int[] TextImageView = R.styleable.TextImageView;
        public static final int TextImageView_drawableBottomHeight = R.styleable.TextImageView_drawableBottomHeight;
        public static final int TextImageView_drawableBottomWidth = R.styleable.TextImageView_drawableBottomWidth;
        public static final int TextImageView_drawableLeftHeight = R.styleable.TextImageView_drawableLeftHeight;
        public static final int TextImageView_drawableLeftWidth = R.styleable.TextImageView_drawableLeftWidth;
        public static final int TextImageView_drawableRightHeight = R.styleable.TextImageView_drawableRightHeight;
        public static final int TextImageView_drawableRightWidth = R.styleable.TextImageView_drawableRightWidth;
        public static final int TextImageView_drawableTopHeight = R.styleable.TextImageView_drawableTopHeight;
        public static final int TextImageView_drawableTopWidth = R.styleable.TextImageView_drawableTopWidth;
        public static final int[] timeline_style = R.styleable.timeline_style;
        public static final int timeline_style_line = R.styleable.timeline_style_line;
        public static final int timeline_style_lineOrientation = R.styleable.timeline_style_lineOrientation;
        public static final int timeline_style_linePadding = R.styleable.timeline_style_linePadding;
        public static final int timeline_style_lineSize = R.styleable.timeline_style_lineSize;
        public static final int timeline_style_marker = R.styleable.timeline_style_marker;
        public static final int timeline_style_markerInCenter = R.styleable.timeline_style_markerInCenter;
        public static final int timeline_style_markerSize = R.styleable.timeline_style_markerSize;
    }
}
