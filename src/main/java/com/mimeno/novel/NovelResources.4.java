package com.mimeno.novel;

/**
 * Resource identifier constants; the nested ViewIds class holds view identifiers.
 */
public final class NovelResources {

    /**
     * Each field copies the R.id field of the same name, and nothing is computed. Because every
     * initializer names its R.id field directly, deleting or renaming a view id in the resource
     * files makes this class fail to compile. A stale name therefore cannot survive here
     * unnoticed.
     */
    public static final class ViewIds {
        /**
         * A static final int whose initializer is a constant expression is itself a compile-time
         * constant. If the R.id fields are final constants, each class that reads these fields
         * gets the number copied into its own class file. Changing an id then means recompiling
         * those readers too. If the R.id fields are not final, as Android builds generate them for
         * library modules, the values are read when ViewIds is first initialized. They then cannot
         * be used as case labels in a switch statement, so callers must compare them with if/else.
         */
        public static final int mimeno_movie_tab_global
                = R.id.mimeno_movie_tab_global;
        public static final int mimeno_movie_tab_recycleview
                = R.id.mimeno_movie_tab_recycleview;
        public static final int mimeno_movie_tag_layout_helper_bg
                = R.id.mimeno_movie_tag_layout_helper_bg;
        public static final int mimeno_movie_title_root
                = R.id.mimeno_movie_title_root;
        public static final int mimeno_novel_banner_dec
                = R.id.mimeno_novel_banner_dec;
        /**
         * Resource ids carry no arithmetic relation to their names. mimeno_novel_banner_dec2 is
         * its own entry, not mimeno_novel_banner_dec plus one. Code must name each field rather
         * than step from one id to the next.
         */
        public static final int mimeno_novel_banner_dec2
                = R.id.mimeno_novel_banner_dec2;
        public static final int mimeno_permission_dialog_close
                = R.id.mimeno_permission_dialog_close;
        public static final int mimeno_permission_dialog_set_btn
                = R.id.mimeno_permission_dialog_set_btn;
        public static final int mimeno_permission_dialog_tv_desc
                = R.id.mimeno_permission_dialog_tv_desc;
        public static final int mimeno_photo_grid_item_root
                = R.id.mimeno_photo_grid_item_root;
        public static final int mimeno_prompt_edittext
                = R.id.mimeno_prompt_edittext;
        public static final int mimeno_ptr_container
                = R.id.mimeno_ptr_container;
        public static final int mimeno_ptr_listview
                = R.id.mimeno_ptr_listview;
        public static final int mimeno_ptr_recyclerview
                = R.id.mimeno_ptr_recyclerview;
        public static final int mimeno_red_envelope_common_dialog_close
                = R.id.mimeno_red_envelope_common_dialog_close;
        public static final int mimeno_red_envelope_common_dialog_content
                = R.id.mimeno_red_envelope_common_dialog_content;
        public static final int mimeno_red_envelope_common_dialog_custom_view
                = R.id.mimeno_red_envelope_common_dialog_custom_view;
        public static final int mimeno_red_envelope_common_dialog_left_btn
                = R.id.mimeno_red_envelope_common_dialog_left_btn;
        public static final int mimeno_red_envelope_common_dialog_ok_btn
                = R.id.mimeno_red_envelope_common_dialog_ok_btn;
        public static final int mimeno_red_envelope_common_dialog_right_btn
                = R.id.mimeno_red_envelope_common_dialog_right_btn;
        public static final int mimeno_red_envelope_common_dialog_title
                = R.id.mimeno_red_envelope_common_dialog_title;
        public static final int mimeno_red_envelope_common_dialog_two_btn_ll
                = R.id.mimeno_red_envelope_common_dialog_two_btn_ll;
        public static final int mimeno_refresh_recyclerview
                = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_refresh_recyclerview_ll
                = R.id.mimeno_refresh_recyclerview_ll;
        public static final int mimeno_six_game_view_title_right_img
                = R.id.mimeno_six_game_view_title_right_img;
        public static final int mimeno_title_name
                = R.id.mimeno_title_name;
        public static final int mimeno_toast_tv
                = R.id.mimeno_toast_tv;
        public static final int mimeno_tvContent
                = R.id.mimeno_tvContent;
        public static final int mimeno_tvTitle
                = R.id.mimeno_tvTitle;
        public static final int mimeno_update_app_dialog_cancel_common_bt
                = R.id.mimeno_update_app_dialog_cancel_common_bt;
        public static final int mimeno_update_app_dialog_cancel_common_iv
                = R.id.mimeno_update_app_dialog_cancel_common_iv;
        public static final int mimeno_update_app_dialog_confirm_common_bt
                = R.id.mimeno_update_app_dialog_confirm_common_bt;
        public static final int mimeno_update_app_dialog_content_common_tv
                = R.id.mimeno_update_app_dialog_content_common_tv;
        public static final int mimeno_update_app_dialog_title_common_tv
                = R.id.mimeno_update_app_dialog_title_common_tv;
        public static final int mimeno_video_fabulous_image
                = R.id.mimeno_video_fabulous_image;
        public static final int mimeno_video_fabulous_number
                = R.id.mimeno_video_fabulous_number;
        public static final int mimeno_video_list_item_image
                = R.id.mimeno_video_list_item_image;
        public static final int mimeno_video_list_item_title
                = R.id.mimeno_video_list_item_title;
        public static final int mimeno_video_play_image
                = R.id.mimeno_video_play_image;
        public static final int mimeno_video_play_number
                = R.id.mimeno_video_play_number;
        public static final int dimensions
                = R.id.dimensions;
        public static final int direct
                = R.id.direct;
        public static final int disableHome
                = R.id.disableHome;
        public static final int download
                = R.id.download;
        public static final int drawer_layout
                = R.id.drawer_layout;
        public static final int duration_image_tip
                = R.id.duration_image_tip;
        public static final int duration_progressbar
                = R.id.duration_progressbar;
        /**
         * This field, like every other here, only forwards R.id. Whether a view with this id
         * exists at run time depends on which layout was inflated, not on this class. A lookup in
         * a hierarchy without it yields null.
         */
        public static final int dy_commont_titleview
                = R.id.dy_commont_titleview;
        public static final int edit_comment
                = R.id.edit_comment;
        public static final int edit_income
                = R.id.edit_income;
        public static final int edit_layout
                = R.id.edit_layout;
        public static final int edit_query
                = R.id.edit_query;
        public static final int edit_search
                = R.id.edit_search;
        public static final int edit_search_text
                = R.id.edit_search_text;
        public static final int empty_view
                = R.id.empty_view;
        public static final int end
                = R.id.end;
        public static final int end_padder
                = R.id.end_padder;
        public static final int end_tv
                = R.id.end_tv;
        public static final int et_id_number
                = R.id.et_id_number;
        public static final int et_true_name
                = R.id.et_true_name;
        public static final int et_verification_code
                = R.id.et_verification_code;
        public static final int expand_activities_button
                = R.id.expand_activities_button;
        public static final int expand_collapse
                = R.id.expand_collapse;
        public static final int expand_dot
                = R.id.expand_dot;
        public static final int expandable_text
                = R.id.expandable_text;
        public static final int expanded_menu
                = R.id.expanded_menu;
        public static final int expend_point
                = R.id.expend_point;
        public static final int extend_header
                = R.id.extend_header;
        public static final int extend_webView_root
                = R.id.extend_webView_root;
        public static final int faviconBookmark
                = R.id.faviconBookmark;
        public static final int faviconTab
                = R.id.faviconTab;
        public static final int fill
                = R.id.fill;
        public static final int fit_center
                = R.id.fit_center;
        public static final int fit_end
                = R.id.fit_end;
        public static final int fit_start
                = R.id.fit_start;
        public static final int fit_xy
                = R.id.fit_xy;
        public static final int fixed
                = R.id.fixed;
        public static final int fl
                = R.id.fl;
        public static final int fl_content
                = R.id.fl_content;
        public static final int fl_energy
                = R.id.fl_energy;
        public static final int fl_float_view
                = R.id.fl_float_view;
        public static final int float_ball_image_flag
                = R.id.float_ball_image_flag;
        public static final int forever
                = R.id.forever;
        /**
         * Field names copy the R.id names character for character, including their spelling.
         * Changing the spelling here alone leaves the initializer pointing at an R.id field that
         * does not exist, and compilation fails. The resource file and this line have to change
         * together.
         */
        public static final int fouce_view
                = R.id.fouce_view;
        public static final int fragment_common_preview_item_photoview
                = R.id.fragment_common_preview_item_photoview;
        public static final int fragment_master_dialog
                = R.id.fragment_master_dialog;
        public static final int fragment_share_entry
                = R.id.fragment_share_entry;
        public static final int fullscreen
                = R.id.fullscreen;
        public static final int game_change
                = R.id.game_change;
        public static final int gdt_media_view
                = R.id.gdt_media_view;
        public static final int ghost_view
                = R.id.ghost_view;
        public static final int gl_btn
                = R.id.gl_btn;
        public static final int gone
                = R.id.gone;
        public static final int guideGroup
                = R.id.guideGroup;
        public static final int guide_bar
                = R.id.guide_bar;
        public static final int guideline
                = R.id.guideline;
        public static final int hide
                = R.id.hide;
        public static final int hint_content_tv
                = R.id.hint_content_tv;
        public static final int history
                = R.id.history;
        public static final int home
                = R.id.home;
        public static final int homeAsUp
                = R.id.homeAsUp;
        public static final int homepage
                = R.id.homepage;
        public static final int horizontal
                = R.id.horizontal;
        public static final int hour
                = R.id.hour;
        public static final int i_know_tv
                = R.id.i_know_tv;
        public static final int icon
                = R.id.icon;
        public static final int icon_back
                = R.id.icon_back;
        public static final int icon_desktop
                = R.id.icon_desktop;
        public static final int icon_forward
                = R.id.icon_forward;
        public static final int icon_group
                = R.id.icon_group;
        public static final int icon_home
                = R.id.icon_home;
        public static final int icon_layout
                = R.id.icon_layout;
        public static final int icon_plus
                = R.id.icon_plus;
        public static final int icon_reading
                = R.id.icon_reading;
        public static final int icon_star
                = R.id.icon_star;
        public static final int id_bottom_ly
                = R.id.id_bottom_ly;
        public static final int id_choose_dir_popupview
                = R.id.id_choose_dir_popupview;
        public static final int id_dir_item_checked
                = R.id.id_dir_item_checked;
        public static final int id_dir_item_count
                = R.id.id_dir_item_count;
        public static final int id_dir_item_image
                = R.id.id_dir_item_image;
        public static final int id_dir_item_name
                = R.id.id_dir_item_name;
        public static final int id_item_image
                = R.id.id_item_image;
        public static final int id_item_select
                = R.id.id_item_select;
        public static final int id_list_dir
                = R.id.id_list_dir;
        public static final int id_outside_dir
                = R.id.id_outside_dir;
        public static final int id_stickynavlayout_indicator
                = R.id.id_stickynavlayout_indicator;
        public static final int id_stickynavlayout_innerscrollview
                = R.id.id_stickynavlayout_innerscrollview;
        public static final int id_stickynavlayout_topview
                = R.id.id_stickynavlayout_topview;
        public static final int id_stickynavlayout_viewpager
                = R.id.id_stickynavlayout_viewpager;
        public static final int ifRoom
                = R.id.ifRoom;
        public static final int im_voice_record
                = R.id.im_voice_record;
        public static final int image
                = R.id.image;
        public static final int imageCycle_view
                = R.id.imageCycle_view;
        public static final int image_flash
                = R.id.image_flash;
        public static final int image_over_view
                = R.id.image_over_view;
        public static final int image_photo
                = R.id.image_photo;
        public static final int image_switch
                = R.id.image_switch;
        public static final int img_add_home_tab
                = R.id.img_add_home_tab;
        public static final int img_dialog_copy_url
                = R.id.img_dialog_copy_url;
        public static final int img_dialog_share_gridview
                = R.id.img_dialog_share_gridview;
        public static final int img_dialog_share_item_icon
                = R.id.img_dialog_share_item_icon;
        public static final int img_dialog_share_item_name
                = R.id.img_dialog_share_item_name;
        public static final int img_dialog_share_report
                = R.id.img_dialog_share_report;
        public static final int img_dialog_share_send_circle
                = R.id.img_dialog_share_send_circle;
        public static final int img_dialog_share_send_friends
                = R.id.img_dialog_share_send_friends;
        public static final int img_dialog_share_tv
                = R.id.img_dialog_share_tv;
        public static final int img_icon
                = R.id.img_icon;
        public static final int img_more
                = R.id.img_more;
        public static final int indicatorInside
                = R.id.indicatorInside;
        public static final int info
                = R.id.info;
        public static final int inner
                = R.id.inner;
        public static final int inside
                = R.id.inside;
        public static final int invert_item
                = R.id.invert_item;
        public static final int invisible
                = R.id.invisible;
        public static final int italic
                = R.id.italic;
        public static final int item
                = R.id.item;
        public static final int item_delete_message
                = R.id.item_delete_message;
        public static final int item_message_top
                = R.id.item_message_top;
        public static final int item_one
                = R.id.item_one;
        public static final int item_touch_helper_previous_elevation
                = R.id.item_touch_helper_previous_elevation;
        public static final int item_two
                = R.id.item_two;
        public static final int iv_account_buttom
                = R.id.iv_account_buttom;
        public static final int iv_back
                = R.id.iv_back;
        public static final int iv_close
                = R.id.iv_close;
        public static final int iv_common_title_other
                = R.id.iv_common_title_other;
        public static final int iv_common_title_return
                = R.id.iv_common_title_return;
        public static final int iv_common_title_second_img
                = R.id.iv_common_title_second_img;
        public static final int iv_confirm
                = R.id.iv_confirm;
        public static final int iv_del_user
                = R.id.iv_del_user;
        public static final int iv_desktop
                = R.id.iv_desktop;
        public static final int iv_desktop_big
                = R.id.iv_desktop_big;
        public static final int iv_mimeno_game_top_button_icon
                = R.id.iv_mimeno_game_top_button_icon;
        public static final int iv_end_bg
                = R.id.iv_end_bg;
        public static final int iv_end_content
                = R.id.iv_end_content;
        public static final int iv_end_title
                = R.id.iv_end_title;
        public static final int iv_face
                = R.id.iv_face;
        public static final int iv_float_view_icon
                = R.id.iv_float_view_icon;
        public static final int iv_front_back_camera_switcher
                = R.id.iv_front_back_camera_switcher;
        public static final int iv_go_search
                = R.id.iv_go_search;
        public static final int iv_manage_red_point
                = R.id.iv_manage_red_point;
        public static final int iv_passowrd_show_hidden
                = R.id.iv_passowrd_show_hidden;
        public static final int iv_photograph
                = R.id.iv_photograph;
        public static final int iv_pic
                = R.id.iv_pic;
        public static final int iv_pull_arrow
                = R.id.iv_pull_arrow;
        public static final int iv_ready_content
                = R.id.iv_ready_content;
        public static final int iv_ready_title
                = R.id.iv_ready_title;
        public static final int iv_ready_user_photo
                = R.id.iv_ready_user_photo;
        public static final int iv_return
                = R.id.iv_return;
        public static final int iv_right
                = R.id.iv_right;
        public static final int iv_search
                = R.id.iv_search;
        public static final int iv_search_big
                = R.id.iv_search_big;
        public static final int iv_verification_code
                = R.id.iv_verification_code;
        public static final int iv_verified_close
                = R.id.iv_verified_close;
        public static final int iv_verified_content
                = R.id.iv_verified_content;
        public static final int iv_verified_title
                = R.id.iv_verified_title;
        public static final int jz_fullscreen_id
                = R.id.jz_fullscreen_id;
        public static final int jz_tiny_id
                = R.id.jz_tiny_id;
        public static final int keyWord
                = R.id.keyWord;
        public static final int keyWordText
                = R.id.keyWordText;
        public static final int largeLabel
                = R.id.largeLabel;
        public static final int layout_bottom
                = R.id.layout_bottom;
        public static final int layout_consumption
                = R.id.layout_consumption;
        public static final int layout_desktop
                = R.id.layout_desktop;
        public static final int layout_exit
                = R.id.layout_exit;
        public static final int layout_loading
                = R.id.layout_loading;
        public static final int layout_one_key_register
                = R.id.layout_one_key_register;
        public static final int layout_personal
                = R.id.layout_personal;
        public static final int layout_pull_arrow
                = R.id.layout_pull_arrow;
        public static final int layout_register_verification_code
                = R.id.layout_register_verification_code;
        public static final int layout_top
                = R.id.layout_top;
        public static final int layout_user_show_history
                = R.id.layout_user_show_history;
        public static final int left
                = R.id.left;
        public static final int left_drawer
                = R.id.left_drawer;
        public static final int line
                = R.id.line;
        public static final int line1
                = R.id.line1;
        /**
         * line1 and line3 are two unrelated entries, and there is no line2 field between them. A
         * loop that builds the name or value of the middle one would find no such field here.
         */
        public static final int line3
                = R.id.line3;
        public static final int linear_wheel
                = R.id.linear_wheel;
        public static final int list
                = R.id.list;
        public static final int listMode
                = R.id.listMode;
        public static final int list_item
                = R.id.list_item;
        public static final int listview
                = R.id.listview;
        public static final int ll_add_bottom_home_tab
                = R.id.ll_add_bottom_home_tab;
        public static final int ll_add_desktop
                = R.id.ll_add_desktop;
        public static final int ll_change_next
                = R.id.ll_change_next;
        public static final int ll_collection
                = R.id.ll_collection;
        public static final int ll_mimeno_game_top_root_view
                = R.id.ll_mimeno_game_top_root_view;
        public static final int ll_history
                = R.id.ll_history;
        public static final int ll_main_content
                = R.id.ll_main_content;
        public static final int ll_menu
                = R.id.ll_menu;
        public static final int ll_need_talk
                = R.id.ll_need_talk;
        public static final int ll_no_date
                = R.id.ll_no_date;
        public static final int ll_right
                = R.id.ll_right;
        public static final int ll_root
                = R.id.ll_root;
        public static final int ll_search_box
                = R.id.ll_search_box;
        public static final int ll_search_content
                = R.id.ll_search_content;
        public static final int ll_title
                = R.id.ll_title;
        public static final int ll_voice_type
                = R.id.ll_voice_type;
        public static final int loPageTurningPoint
                = R.id.loPageTurningPoint;
        public static final int load_more_load_end_view
                = R.id.load_more_load_end_view;
        public static final int load_more_load_fail_view
                = R.id.load_more_load_fail_view;
        public static final int load_more_loading_view
                = R.id.load_more_loading_view;
        public static final int load_more_txt
                = R.id.load_more_txt;
        public static final int load_more_view
                = R.id.load_more_view;
        public static final int loading
                = R.id.loading;
        public static final int loading_progress
                = R.id.loading_progress;
        public static final int loading_text
                = R.id.loading_text;
        public static final int loadingdialog_msg
                = R.id.loadingdialog_msg;
        public static final int location
                = R.id.location;
        /**
         * The window number is part of each name, and every login window has its own set of
         * fields. For example, login_window_1_account_et, login_window_2_account_et and
         * login_window_3_account_et are three separate values. Code that serves more than one
         * window must pick the field for the window actually inflated.
         */
        public static final int login_window_1_account_et
                = R.id.login_window_1_account_et;
        public static final int login_window_1_login_btn
                = R.id.login_window_1_login_btn;
        public static final int login_window_1_one_key_login_btn
                = R.id.login_window_1_one_key_login_btn;
        public static final int login_window_1_pwd_1_et
                = R.id.login_window_1_pwd_1_et;
        public static final int login_window_1_root
                = R.id.login_window_1_root;
        public static final int login_window_2_account_et
                = R.id.login_window_2_account_et;
        public static final int login_window_2_checkcode_1_et
                = R.id.login_window_2_checkcode_1_et;
        public static final int login_window_2_getcode_1_btn
                = R.id.login_window_2_getcode_1_btn;
        public static final int login_window_2_pwd_1_et
                = R.id.login_window_2_pwd_1_et;
        public static final int login_window_2_root
                = R.id.login_window_2_root;
        public static final int login_window_2_submit_btn
                = R.id.login_window_2_submit_btn;
        public static final int login_window_3_account_et
                = R.id.login_window_3_account_et;
        public static final int login_window_3_bottom_1_tv
                = R.id.login_window_3_bottom_1_tv;
        public static final int login_window_3_bottom_2_tv
                = R.id.login_window_3_bottom_2_tv;
        public static final int login_window_3_checkcode_1_et
                = R.id.login_window_3_checkcode_1_et;
        public static final int login_window_3_getcode_1_btn
                = R.id.login_window_3_getcode_1_btn;
        public static final int login_window_3_pwd_1_et
                = R.id.login_window_3_pwd_1_et;
        public static final int login_window_3_root
                = R.id.login_window_3_root;
        public static final int login_window_3_submit_btn
                = R.id.login_window_3_submit_btn;
        public static final int login_window_already_account_3_bottom_1_tv
                = R.id.login_window_already_account_3_bottom_1_tv;
        public static final int login_window_already_account_bottom_2_tv
                = R.id.login_window_already_account_bottom_2_tv;
        public static final int login_window_header_iv
                = R.id.login_window_header_iv;
        public static final int login_window_header_title_tv
                = R.id.login_window_header_title_tv;
        public static final int login_window_login_bottom_2_tv
                = R.id.login_window_login_bottom_2_tv;
        public static final int login_window_login_bottom_3_tv
                = R.id.login_window_login_bottom_3_tv;
        public static final int login_window_no_account_3_bottom_2_tv
                = R.id.login_window_no_account_3_bottom_2_tv;
        public static final int login_window_register_bottom_2_tv
                = R.id.login_window_register_bottom_2_tv;
        public static final int long_image
                = R.id.long_image;
        public static final int lrc_view
                = R.id.lrc_view;
        public static final int lv_user_history_record
                = R.id.lv_user_history_record;
        public static final int masked
                = R.id.masked;
        public static final int matrix
                = R.id.matrix;
        public static final int media_actions
                = R.id.media_actions;
        public static final int menu
                = R.id.menu;
        public static final int message
                = R.id.message;
        public static final int middle
                = R.id.middle;
        public static final int mini
                = R.id.mini;
        public static final int minute
                = R.id.minute;
        public static final int mirror
                = R.id.mirror;
        public static final int month
                = R.id.month;
        public static final int more
                = R.id.more;
        public static final int more_tv
                = R.id.more_tv;
        public static final int movie_score
                = R.id.movie_score;
        public static final int multiply
                = R.id.multiply;
        public static final int navigation_header_container
                = R.id.navigation_header_container;
        public static final int need_talk_title_back
                = R.id.need_talk_title_back;
        public static final int need_talk_title_edit_text
                = R.id.need_talk_title_edit_text;
        public static final int need_talk_title_rl
                = R.id.need_talk_title_rl;
        public static final int network
                = R.id.network;
        public static final int never
                = R.id.never;
        public static final int new_tab_button
                = R.id.new_tab_button;
        public static final int no_more_view
                = R.id.no_more_view;
        public static final int none
                = R.id.none;
        public static final int normal
                = R.id.normal;
        public static final int notification_background
                = R.id.notification_background;
        public static final int notification_main_column
                = R.id.notification_main_column;
        public static final int notification_main_column_container
                = R.id.notification_main_column_container;
        public static final int numIndicator
                = R.id.numIndicator;
        public static final int numIndicatorInside
                = R.id.numIndicatorInside;
        public static final int one_key_login_window_1_root
                = R.id.one_key_login_window_1_root;
        public static final int onekey_login_bind
                = R.id.onekey_login_bind;
        public static final int onekey_login_later_say
                = R.id.onekey_login_later_say;
        public static final int onekey_submit_register
                = R.id.onekey_submit_register;
        public static final int outer
                = R.id.outer;
        public static final int packed
                = R.id.packed;
        public static final int pager
                = R.id.pager;
        public static final int parallax
                = R.id.parallax;
        public static final int parent
                = R.id.parent;
        public static final int parentPanel
                = R.id.parentPanel;
        public static final int parent_matrix
                = R.id.parent_matrix;
        public static final int parise_layout
                = R.id.parise_layout;
        public static final int percent
                = R.id.percent;
        public static final int phone_num
                = R.id.phone_num;
        public static final int phone_tip
                = R.id.phone_tip;
        public static final int photo_preview_container
                = R.id.photo_preview_container;
        public static final int pin
                = R.id.pin;
        public static final int plusIcon
                = R.id.plusIcon;
        public static final int previewAspectFrameLayout
                = R.id.previewAspectFrameLayout;
        public static final int previewContainer
                = R.id.previewContainer;
        public static final int preview_activity_container
                = R.id.preview_activity_container;
        public static final int product_service_content_id
                = R.id.product_service_content_id;
        public static final int product_service_user_id
                = R.id.product_service_user_id;
        public static final int progress
                = R.id.progress;
        public static final int progress_circular
                = R.id.progress_circular;
        public static final int progress_horizontal
                = R.id.progress_horizontal;
        public static final int progress_indicator
                = R.id.progress_indicator;
        public static final int progress_view
                = R.id.progress_view;
        public static final int proxyHost
                = R.id.proxyHost;
        public static final int proxyPort
                = R.id.proxyPort;
        public static final int pull_to_refresh_header_content
                = R.id.pull_to_refresh_header_content;
        public static final int radio
                = R.id.radio;
        public static final int read
                = R.id.read;
        public static final int read_progress
                = R.id.read_progress;
        public static final int recruit_send_cash_close_iv
                = R.id.recruit_send_cash_close_iv;
        public static final int recruit_send_cash_get_cash_tv
                = R.id.recruit_send_cash_get_cash_tv;
        public static final int recruit_send_cash_num_tv
                = R.id.recruit_send_cash_num_tv;
        public static final int recruit_send_cash_progress_bar
                = R.id.recruit_send_cash_progress_bar;
        public static final int recruit_send_cash_progress_bar_hint_tv
                = R.id.recruit_send_cash_progress_bar_hint_tv;
        public static final int recruit_send_cash_recruit_bt
                = R.id.recruit_send_cash_recruit_bt;
        public static final int recruit_send_cash_title_tv
                = R.id.recruit_send_cash_title_tv;
        public static final int recycler_view
                = R.id.recycler_view;
        public static final int red_case_title_tv
                = R.id.red_case_title_tv;
        public static final int red_envelope_friend_count_txt
                = R.id.red_envelope_friend_count_txt;
        public static final int red_envelope_friend_list_item_catalog
                = R.id.red_envelope_friend_list_item_catalog;
        public static final int red_envelope_friend_list_item_catalog_title_ll
                = R.id.red_envelope_friend_list_item_catalog_title_ll;
        public static final int red_envelope_friend_list_item_content
                = R.id.red_envelope_friend_list_item_content;
        public static final int red_envelope_friends_list_item_active
                = R.id.red_envelope_friends_list_item_active;
        public static final int red_envelope_friends_list_item_head_icon
                = R.id.red_envelope_friends_list_item_head_icon;
        public static final int red_envelope_friends_list_item_name
                = R.id.red_envelope_friends_list_item_name;
        public static final int red_equity_currency_title_tv
                = R.id.red_equity_currency_title_tv;
        public static final int red_title_iv
                = R.id.red_title_iv;
        public static final int refresh_layout
                = R.id.refresh_layout;
        public static final int remove
                = R.id.remove;
        public static final int repeat
                = R.id.repeat;
        public static final int replay_text
                = R.id.replay_text;
        public static final int report_dialog_close
                = R.id.report_dialog_close;
        public static final int report_dialog_other_problem
                = R.id.report_dialog_other_problem;
        public static final int report_dialog_other_problem_ll
                = R.id.report_dialog_other_problem_ll;
        public static final int report_dialog_rl
                = R.id.report_dialog_rl;
        public static final int report_dialog_text
                = R.id.report_dialog_text;
        public static final int report_dialog_title
                = R.id.report_dialog_title;
        public static final int report_dialog_undo
                = R.id.report_dialog_undo;
        public static final int retry_btn
                = R.id.retry_btn;
        public static final int retry_layout
                = R.id.retry_layout;
        public static final int right
                = R.id.right;
        public static final int right_drawer
                = R.id.right_drawer;
        public static final int right_drawer_list
                = R.id.right_drawer_list;
        public static final int right_icon
                = R.id.right_icon;
        public static final int right_side
                = R.id.right_side;
        public static final int rl_control_panel
                = R.id.rl_control_panel;
        public static final int rl_crop
                = R.id.rl_crop;
        public static final int rl_end_verified
                = R.id.rl_end_verified;
        public static final int rl_photograph_record
                = R.id.rl_photograph_record;
        public static final int rl_ready_verified
                = R.id.rl_ready_verified;
        public static final int rl_root
                = R.id.rl_root;
        public static final int rl_share
                = R.id.rl_share;
        public static final int rl_start_verified
                = R.id.rl_start_verified;
        public static final int rl_tag
                = R.id.rl_tag;
        public static final int rv_camera_roll_list
                = R.id.rv_camera_roll_list;
        public static final int save_image_matrix
                = R.id.save_image_matrix;
        public static final int save_non_transition_alpha
                = R.id.save_non_transition_alpha;
        public static final int save_scale_type
                = R.id.save_scale_type;
        public static final int screen
                = R.id.screen;
        public static final int scrollIndicatorDown
                = R.id.scrollIndicatorDown;
        public static final int scrollIndicatorUp
                = R.id.scrollIndicatorUp;
        public static final int scrollView
                = R.id.scrollView;
        public static final int scrollable
                = R.id.scrollable;
        public static final int search
                = R.id.search;
        public static final int searchIcon
                = R.id.searchIcon;
        public static final int searchTitle
                = R.id.searchTitle;
        public static final int search_badge
                = R.id.search_badge;
        public static final int search_bar
                = R.id.search_bar;
        public static final int search_button
                = R.id.search_button;
        public static final int search_close_btn
                = R.id.search_close_btn;
        public static final int search_container
                = R.id.search_container;
        public static final int search_edit_frame
                = R.id.search_edit_frame;
        public static final int search_go_btn
                = R.id.search_go_btn;
        public static final int search_list
                = R.id.search_list;
        public static final int search_mag_icon
                = R.id.search_mag_icon;
        public static final int search_no_data_one_tv
                = R.id.search_no_data_one_tv;
        public static final int search_no_data_tv
                = R.id.search_no_data_tv;
        public static final int search_plate
                = R.id.search_plate;
        public static final int search_query
                = R.id.search_query;
        public static final int search_src_text
                = R.id.search_src_text;
        public static final int search_title
                = R.id.search_title;
        public static final int search_voice_btn
                = R.id.search_voice_btn;
        public static final int select_dialog_listview
                = R.id.select_dialog_listview;
        public static final int setting
                = R.id.setting;
        public static final int share
                = R.id.share;
        public static final int share_circle
                = R.id.share_circle;
        public static final int share_friend
                = R.id.share_friend;
        public static final int share_income
                = R.id.share_income;
        public static final int share_layout
                = R.id.share_layout;
        public static final int shortcut
                = R.id.shortcut;
        public static final int showCustom
                = R.id.showCustom;
        public static final int showHome
                = R.id.showHome;
        public static final int showTitle
                = R.id.showTitle;
        public static final int skip_view
                = R.id.skip_view;
        public static final int smallLabel
                = R.id.smallLabel;
        public static final int snackbar_action
                = R.id.snackbar_action;
        public static final int snackbar_text
                = R.id.snackbar_text;
        public static final int spacer
                = R.id.spacer;
        public static final int splash_container
                = R.id.splash_container;
        public static final int split_action_bar
                = R.id.split_action_bar;
        public static final int spread
                = R.id.spread;
        public static final int spread_inside
                = R.id.spread_inside;
        public static final int src_atop
                = R.id.src_atop;
        public static final int src_in
                = R.id.src_in;
        public static final int src_over
                = R.id.src_over;
        public static final int standard
                = R.id.standard;
        public static final int starIcon
                = R.id.starIcon;
        public static final int start
                = R.id.start;
        public static final int start_layout
                = R.id.start_layout;
        public static final int status_bar_latest_event_content
                = R.id.status_bar_latest_event_content;
        public static final int statusbar_view
                = R.id.statusbar_view;
        public static final int statusbarutil_fake_status_bar_view
                = R.id.statusbarutil_fake_status_bar_view;
        public static final int statusbarutil_translucent_view
                = R.id.statusbarutil_translucent_view;
        public static final int submenuarrow
                = R.id.submenuarrow;
        public static final int submit_area
                = R.id.submit_area;
        public static final int suggestionIcon
                = R.id.suggestionIcon;
        public static final int surface_container
                = R.id.surface_container;
        public static final int swipe
                = R.id.swipe;
        public static final int tabMode
                = R.id.tabMode;
        public static final int tab_header_button
                = R.id.tab_header_button;
        public static final int tab_item_background
                = R.id.tab_item_background;
        public static final int tab_text
                = R.id.tab_text;
        public static final int tabs
                = R.id.tabs;
        public static final int tabs_list
                = R.id.tabs_list;
        public static final int tabs_toolbar_container
                = R.id.tabs_toolbar_container;
        public static final int tag_layout
                = R.id.tag_layout;
        public static final int tag_layout_helper_bg
                = R.id.tag_layout_helper_bg;
        public static final int tag_transition_group
                = R.id.tag_transition_group;
        public static final int test
                = R.id.test;
        /**
         * One id can be used in many layouts, and more than once in a single hierarchy.
         * findViewById returns the first match it reaches in the searched subtree and null when
         * there is none. Generic entries such as text, icon, image, item, list and message
         * therefore resolve against whichever view the search starts from. Callers must handle the
         * null case.
         */
        public static final int text
                = R.id.text;
        public static final int text2
                = R.id.text2;
        public static final int textBookmark
                = R.id.textBookmark;
    }
}
