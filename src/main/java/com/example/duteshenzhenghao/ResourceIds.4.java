package com.example.duteshenzhenghao;

/**
 * Holds plain int copies of generated resource ids so other code can refer to them through one
 * class. Every value is read from R when the nested class is initialised, so it always equals the
 * R entry of the same build.
 */
public final class ResourceIds {

    // View identifier constants.
    public static final class ViewIds {
        /**
         * Fields are sorted by plain character-code order, in which upper-case letters sort before
         * '_'. For example, buttonPanel comes before button_back, and deleteAction and
         * deleteButton come before delete_comment. New fields should keep that order so duplicates
         * are easy to spot.
         */
        public static final int big_image_icon_iv = R.id.big_image_icon_iv;
        public static final int big_image_szh_author_icon = R.id.big_image_szh_author_icon;
        public static final int big_image_szh_author_name = R.id.big_image_szh_author_name;
        public static final int big_image_time_tv = R.id.big_image_time_tv;
        public static final int big_image_title_tv = R.id.big_image_title_tv;
        public static final int binding_master_ll = R.id.binding_master_ll;
        /**
         * This is the app's own R.id entry. Any platform id with a similar name is a separate
         * android.R.id value and is never equal to this field.
         */
        public static final int blocking = R.id.blocking;
        public static final int bookmark_back_button = R.id.bookmark_back_button;
        public static final int bookmark_folder = R.id.bookmark_folder;
        public static final int bookmark_title = R.id.bookmark_title;
        public static final int bookmark_url = R.id.bookmark_url;
        public static final int bottom = R.id.bottom;
        public static final int bottom_hint_tv = R.id.bottom_hint_tv;
        public static final int bottom_progress = R.id.bottom_progress;
        public static final int bottom_question_hint_tv = R.id.bottom_question_hint_tv;
        public static final int bottom_seek_progress = R.id.bottom_seek_progress;
        public static final int bottom_view = R.id.bottom_view;
        public static final int brightness_progressbar = R.id.brightness_progressbar;
        public static final int btn_bottom = R.id.btn_bottom;
        public static final int btn_cancel = R.id.btn_cancel;
        public static final int btn_confirm = R.id.btn_confirm;
        public static final int btn_delete = R.id.btn_delete;
        public static final int btn_exit = R.id.btn_exit;
        public static final int btn_nomore = R.id.btn_nomore;
        public static final int btn_onlyone = R.id.btn_onlyone;
        public static final int btn_title_submit = R.id.btn_title_submit;
        public static final int buttonPanel = R.id.buttonPanel;
        public static final int button_back = R.id.button_back;
        public static final int button_next = R.id.button_next;
        public static final int button_quit = R.id.button_quit;
        public static final int caidan = R.id.caidan;
        public static final int call = R.id.call;
        public static final int cameraView = R.id.cameraView;
        public static final int cancel_action = R.id.cancel_action;
        /**
         * The name is taken exactly as R.id spells it. Changing the spelling here alone leaves the
         * right-hand side pointing at an entry that does not exist.
         */
        public static final int cancle = R.id.cancle;
        public static final int capture_layout = R.id.capture_layout;
        public static final int cbLoopViewPager = R.id.cbLoopViewPager;
        public static final int cb_item_tag = R.id.cb_item_tag;
        public static final int cb_original = R.id.cb_original;
        public static final int cb_status = R.id.cb_status;
        public static final int celebrity_iv_icon = R.id.celebrity_iv_icon;
        public static final int celebrity_tv_name = R.id.celebrity_tv_name;
        public static final int celebrity_tv_rank = R.id.celebrity_tv_rank;
        /**
         * A generic name such as center maps to a single id for the whole app. Every layout that
         * uses it shares this one int, so a lookup has to start from the right root view to find
         * the intended widget.
         */
        public static final int center = R.id.center;
        public static final int center_crop = R.id.center_crop;
        public static final int center_inside = R.id.center_inside;
        public static final int chains = R.id.chains;
        /**
         * This is R.id.checkbox from the app package, not android.R.id.checkbox. Code that
         * compares against one will not match views tagged with the other.
         */
        public static final int checkbox = R.id.checkbox;
        public static final int checkbox_ll = R.id.checkbox_ll;
        public static final int chronometer = R.id.chronometer;
        public static final int circleIndicator = R.id.circleIndicator;
        public static final int circle_comment_edit = R.id.circle_comment_edit;
        public static final int clamp = R.id.clamp;
        public static final int clarity = R.id.clarity;
        public static final int close = R.id.close;
        public static final int close_imgview = R.id.close_imgview;
        public static final int close_iv;
        public static final int collapseActionView = R.id.collapseActionView;
        public static final int collapsingToolbar = R.id.collapsingToolbar;
        public static final int collect_layout = R.id.collect_layout;
        public static final int collect_tab_icon = R.id.collect_tab_icon;
        public static final int collect_tab_tv = R.id.collect_tab_tv;
        public static final int comment_content = R.id.comment_content;
        public static final int comment_detail_item_favort = R.id.comment_detail_item_favort;
        public static final int comment_detail_recyclerview_author = R.id.comment_detail_recyclerview_author;
        public static final int comment_detail_recyclerview_content_text = R.id.comment_detail_recyclerview_content_text;
        public static final int comment_detail_recyclerview_time = R.id.comment_detail_recyclerview_time;
        public static final int comment_detail_recyclerview_user_icon = R.id.comment_detail_recyclerview_user_icon;
        public static final int comment_detail_recyclerview_username = R.id.comment_detail_recyclerview_username;
        public static final int comment_detail_title = R.id.comment_detail_title;
        public static final int comment_detail_title_attention_status = R.id.comment_detail_title_attention_status;
        public static final int comment_detail_title_content_text = R.id.comment_detail_title_content_text;
        /**
         * The numbered favort ids are separate entries. Their int values are not consecutive or
         * ordered in any guaranteed way, so each one must be read by name rather than computed
         * from favort1 plus an offset.
         */
        public static final int comment_detail_title_favort1 = R.id.comment_detail_title_favort1;
        public static final int comment_detail_title_favort2 = R.id.comment_detail_title_favort2;
        public static final int comment_detail_title_favort3 = R.id.comment_detail_title_favort3;
        public static final int comment_detail_title_favort_arrow_right = R.id.comment_detail_title_favort_arrow_right;
        public static final int comment_detail_title_favort_iv = R.id.comment_detail_title_favort_iv;
        public static final int comment_detail_title_favort_num = R.id.comment_detail_title_favort_num;
        public static final int comment_detail_title_favort_person = R.id.comment_detail_title_favort_person;
        public static final int comment_detail_title_praise_rl = R.id.comment_detail_title_praise_rl;
        public static final int comment_detail_title_reply = R.id.comment_detail_title_reply;
        public static final int comment_detail_title_time = R.id.comment_detail_title_time;
        public static final int comment_detail_title_user_icon = R.id.comment_detail_title_user_icon;
        public static final int comment_detail_title_username = R.id.comment_detail_title_username;
        public static final int comment_empty_tv = R.id.comment_empty_tv;
        public static final int comment_icon_layout = R.id.comment_icon_layout;
        public static final int comment_item = R.id.comment_item;
        public static final int comment_num_tv = R.id.comment_num_tv;
        public static final int common_line = R.id.common_line;
        public static final int common_line1 = R.id.common_line1;
        public static final int common_title = R.id.common_title;
        /**
         * composition_drawable_1 to composition_drawable_5 are five independent ids. Loops over
         * them need an explicit array of these fields, because adding 1 to one value does not give
         * the next.
         */
        public static final int composition_drawable_1 = R.id.composition_drawable_1;
        public static final int composition_drawable_2 = R.id.composition_drawable_2;
        public static final int composition_drawable_3 = R.id.composition_drawable_3;
        public static final int composition_drawable_4 = R.id.composition_drawable_4;
        public static final int composition_drawable_5 = R.id.composition_drawable_5;
        public static final int confirm = R.id.confirm;
        /**
         * container and content_frame are generic names that many layouts may reuse. Each resolves
         * to one shared int, which does not tell you which layout the view came from.
         */
        public static final int container = R.id.container;
        public static final int container_hot_search_msg_group = R.id.container_hot_search_msg_group;
        public static final int container_server_btn_group = R.id.container_server_btn_group;
        public static final int container_server_btn_tag_layout = R.id.container_server_btn_tag_layout;
        /**
         * This is the app's R.id.content, which is different from android.R.id.content, the
         * platform's window content frame. Passing this field where the platform id is expected
         * finds a different view or nothing.
         */
        public static final int content = R.id.content;
        public static final int contentPanel = R.id.contentPanel;
        public static final int content_email = R.id.content_email;
        public static final int content_frame = R.id.content_frame;
        public static final int content_frame_layout;
        public static final int content_qq = R.id.content_qq;
        public static final int content_tv = R.id.content_tv;
        public static final int coordinator = R.id.coordinator;
        public static final int coordinator_layout = R.id.coordinator_layout;
        /**
         * R.id.copy here is the app's id. The platform defines its own android.R.id.copy for text
         * context menus, and the two values are not interchangeable.
         */
        public static final int copy = R.id.copy;
        public static final int cpb_record = R.id.cpb_record;
        public static final int current = R.id.current;
        public static final int custom = R.id.custom;
        public static final int customPanel = R.id.customPanel;
        public static final int cycle_player_banner = R.id.cycle_player_banner;
        public static final int daohang = R.id.daohang;
        public static final int day = R.id.day;
        public static final int decor_content_parent = R.id.decor_content_parent;
        public static final int default_activity_button = R.id.default_activity_button;
        public static final int deleteAction = R.id.deleteAction;
        public static final int deleteButton = R.id.deleteButton;
        public static final int delete_comment = R.id.delete_comment;
        public static final int desc = R.id.desc;
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        public static final int design_navigation_view = R.id.design_navigation_view;
        public static final int dev_iclap_btn_red_envelope_dialog_payment_confirm = R.id.dev_iclap_btn_red_envelope_dialog_payment_confirm;
        public static final int dev_iclap_common_title = R.id.dev_iclap_common_title;
        public static final int dev_iclap_cube_views_load_more_default_footer_text_view = R.id.dev_iclap_cube_views_load_more_default_footer_text_view;
        public static final int dev_iclap_ig_im_chat_bottom_add_item = R.id.dev_iclap_ig_im_chat_bottom_add_item;
        public static final int dev_iclap_im_chat_big_emoticon_item_faceIcon = R.id.dev_iclap_im_chat_big_emoticon_item_faceIcon;
        public static final int dev_iclap_im_chat_big_emoticon_item_name = R.id.dev_iclap_im_chat_big_emoticon_item_name;
        public static final int dev_iclap_im_chat_face_item_faceIcon = R.id.dev_iclap_im_chat_face_item_faceIcon;
        public static final int dev_iclap_im_chat_voice_cancel_icon = R.id.dev_iclap_im_chat_voice_cancel_icon;
        public static final int dev_iclap_im_chat_voice_cancel_send = R.id.dev_iclap_im_chat_voice_cancel_send;
        public static final int dev_iclap_im_chat_voice_cancel_text = R.id.dev_iclap_im_chat_voice_cancel_text;
        /**
         * The voice_rela ids are numbered 1, 2, 3 and 7, with nothing in between. Code that builds
         * these from an index must list them explicitly rather than looping over a range.
         */
        public static final int dev_iclap_im_chat_voice_rela1 = R.id.dev_iclap_im_chat_voice_rela1;
        public static final int dev_iclap_im_chat_voice_rela2 = R.id.dev_iclap_im_chat_voice_rela2;
        public static final int dev_iclap_im_chat_voice_rela3 = R.id.dev_iclap_im_chat_voice_rela3;
        public static final int dev_iclap_im_chat_voice_rela7 = R.id.dev_iclap_im_chat_voice_rela7;
        public static final int dev_iclap_im_chat_voice_show = R.id.dev_iclap_im_chat_voice_show;
        public static final int dev_iclap_im_chat_voice_to_diffusion_04 = R.id.dev_iclap_im_chat_voice_to_diffusion_04;
        public static final int dev_iclap_im_chat_voice_up_slide_text = R.id.dev_iclap_im_chat_voice_up_slide_text;
        public static final int dev_iclap_iv_red_envelope_dialog_payment_method = R.id.dev_iclap_iv_red_envelope_dialog_payment_method;
        public static final int dev_iclap_rl_red_envelope_dialog_back = R.id.dev_iclap_rl_red_envelope_dialog_back;
        public static final int dev_iclap_rl_red_envelope_dialog_close = R.id.dev_iclap_rl_red_envelope_dialog_close;
        public static final int dev_iclap_rl_red_envelope_dialog_payment_method = R.id.dev_iclap_rl_red_envelope_dialog_payment_method;
        public static final int dev_iclap_tv_im_chat_bottom_add_item = R.id.dev_iclap_tv_im_chat_bottom_add_item;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method = R.id.dev_iclap_tv_red_envelope_dialog_payment_method;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_method_hit = R.id.dev_iclap_tv_red_envelope_dialog_payment_method_hit;
        public static final int dev_iclap_tv_red_envelope_dialog_payment_money = R.id.dev_iclap_tv_red_envelope_dialog_payment_money;
        public static final int dialog_close = R.id.dialog_close;
        public static final int dialog_context = R.id.dialog_context;
        public static final int dialog_customer_service = R.id.dialog_customer_service;
        public static final int dialog_edit_text = R.id.dialog_edit_text;
        public static final int dialog_gif = R.id.dialog_gif;
        public static final int dialog_go_setting = R.id.dialog_go_setting;
        public static final int dialog_help = R.id.dialog_help;
        public static final int dialog_list = R.id.dialog_list;
        public static final int dialog_rela = R.id.dialog_rela;
        public static final int dialog_title = R.id.dialog_title;
        public static final int dialog_title_rl = R.id.dialog_title_rl;
        public static final int dialogplus_content_container = R.id.dialogplus_content_container;
        public static final int dialogplus_footer_container = R.id.dialogplus_footer_container;
        public static final int dialogplus_header_container = R.id.dialogplus_header_container;
        public static final int dialogplus_list = R.id.dialogplus_list;
        public static final int dialogplus_outmost_container = R.id.dialogplus_outmost_container;
        public static final int dialogplus_view_container = R.id.dialogplus_view_container;
        public static final int mimeno_back_dialog_close = R.id.mimeno_back_dialog_close;
        public static final int mimeno_back_dialog_content_one = R.id.mimeno_back_dialog_content_one;
        public static final int mimeno_back_dialog_content_three = R.id.mimeno_back_dialog_content_three;
        public static final int mimeno_back_dialog_content_two = R.id.mimeno_back_dialog_content_two;
        public static final int mimeno_back_dialog_left_btn = R.id.mimeno_back_dialog_left_btn;
        public static final int mimeno_back_dialog_right_btn = R.id.mimeno_back_dialog_right_btn;
        public static final int mimeno_back_dialog_title = R.id.mimeno_back_dialog_title;
        public static final int mimeno_btnCancel = R.id.mimeno_btnCancel;
        public static final int mimeno_btnOK = R.id.mimeno_btnOK;
        public static final int mimeno_btnYes = R.id.mimeno_btnYes;
        /**
         * View.setTag(int, Object) only accepts keys that are id resources. Fields in this class
         * qualify because every value comes from R.id.
         */
        public static final int mimeno_circle_ad_position_id = R.id.mimeno_circle_ad_position_id;
        public static final int mimeno_circle_ad_view = R.id.mimeno_circle_ad_view;
        public static final int mimeno_circle_awaken_dialog_name_apprentice = R.id.mimeno_circle_awaken_dialog_name_apprentice;
        public static final int mimeno_circle_awaken_dialog_name_customer = R.id.mimeno_circle_awaken_dialog_name_customer;
        /**
         * An id assigned to a ViewPager or similar container should be unique within one screen.
         * Two views with the same id in one hierarchy can make saved state restore into the wrong
         * view.
         */
        public static final int mimeno_circle_awaken_dialog_viewpager = R.id.mimeno_circle_awaken_dialog_viewpager;
        public static final int mimeno_circle_award_iv = R.id.mimeno_circle_award_iv;
        public static final int mimeno_circle_bottom_collect_icon = R.id.mimeno_circle_bottom_collect_icon;
        public static final int mimeno_circle_bottom_comment_icon = R.id.mimeno_circle_bottom_comment_icon;
        public static final int mimeno_circle_bottom_parise_icon = R.id.mimeno_circle_bottom_parise_icon;
        public static final int mimeno_circle_bottom_search = R.id.mimeno_circle_bottom_search;
        public static final int mimeno_circle_bottom_share_icon = R.id.mimeno_circle_bottom_share_icon;
        public static final int mimeno_circle_cash_iv = R.id.mimeno_circle_cash_iv;
        public static final int mimeno_circle_center_tv = R.id.mimeno_circle_center_tv;
        public static final int mimeno_circle_channel_dialog_channel_delete_iv = R.id.mimeno_circle_channel_dialog_channel_delete_iv;
        public static final int mimeno_circle_channel_dialog_channel_root_rl = R.id.mimeno_circle_channel_dialog_channel_root_rl;
        public static final int mimeno_circle_channel_dialog_channel_tv = R.id.mimeno_circle_channel_dialog_channel_tv;
        public static final int mimeno_circle_channel_dialog_close_iv = R.id.mimeno_circle_channel_dialog_close_iv;
        public static final int mimeno_circle_channel_dialog_manage_iv = R.id.mimeno_circle_channel_dialog_manage_iv;
        public static final int mimeno_circle_channel_dialog_title_describe_tv = R.id.mimeno_circle_channel_dialog_title_describe_tv;
        public static final int mimeno_circle_channel_dialog_title_tv = R.id.mimeno_circle_channel_dialog_title_tv;
        public static final int mimeno_circle_channel_scroll_view = R.id.mimeno_circle_channel_scroll_view;
        public static final int mimeno_circle_comment_iv = R.id.mimeno_circle_comment_iv;
        public static final int mimeno_circle_comment_send_txt = R.id.mimeno_circle_comment_send_txt;
        public static final int mimeno_circle_common_emptyview = R.id.mimeno_circle_common_emptyview;
        public static final int mimeno_circle_detail_comment_view = R.id.mimeno_circle_detail_comment_view;
        public static final int mimeno_circle_detail_recomnand = R.id.mimeno_circle_detail_recomnand;
        public static final int mimeno_circle_dialog_awaken_empty = R.id.mimeno_circle_dialog_awaken_empty;
        public static final int mimeno_circle_dialog_awaken_recycle = R.id.mimeno_circle_dialog_awaken_recycle;
        /**
         * Ids copied here stay valid only while some layout or values file still declares the
         * matching R.id entry. Deleting the last declaration removes the R field and breaks this
         * line at compile time.
         */
        public static final int mimeno_circle_didv_view = R.id.mimeno_circle_didv_view;
        public static final int mimeno_circle_dynamic_detail_fl_video = R.id.mimeno_circle_dynamic_detail_fl_video;
        public static final int mimeno_circle_dynamic_iv_service = R.id.mimeno_circle_dynamic_iv_service;
        public static final int mimeno_circle_dynamic_rv_service = R.id.mimeno_circle_dynamic_rv_service;
        public static final int mimeno_circle_dynamic_tv_service = R.id.mimeno_circle_dynamic_tv_service;
        public static final int mimeno_circle_dynamic_tv_special = R.id.mimeno_circle_dynamic_tv_special;
        public static final int mimeno_circle_eco_view = R.id.mimeno_circle_eco_view;
        public static final int mimeno_circle_empty_view = R.id.mimeno_circle_empty_view;
        public static final int mimeno_circle_face_iv = R.id.mimeno_circle_face_iv;
        public static final int mimeno_circle_flowlayout = R.id.mimeno_circle_flowlayout;
        public static final int mimeno_circle_group_emptyview = R.id.mimeno_circle_group_emptyview;
        public static final int mimeno_circle_group_rv = R.id.mimeno_circle_group_rv;
        public static final int mimeno_circle_group_small_title = R.id.mimeno_circle_group_small_title;
        public static final int mimeno_circle_group_strip = R.id.mimeno_circle_group_strip;
        public static final int mimeno_circle_group_title = R.id.mimeno_circle_group_title;
        public static final int mimeno_circle_group_title_view = R.id.mimeno_circle_group_title_view;
        public static final int mimeno_circle_home_bottomsheet = R.id.mimeno_circle_home_bottomsheet;
        public static final int mimeno_circle_home_head_img = R.id.mimeno_circle_home_head_img;
        public static final int mimeno_circle_home_iv_service = R.id.mimeno_circle_home_iv_service;
        public static final int mimeno_circle_home_iv_service_arrow = R.id.mimeno_circle_home_iv_service_arrow;
        public static final int mimeno_circle_home_layout_not_attention_user = R.id.mimeno_circle_home_layout_not_attention_user;
        public static final int mimeno_circle_home_layout_user = R.id.mimeno_circle_home_layout_user;
        public static final int mimeno_circle_home_no_network_ll = R.id.mimeno_circle_home_no_network_ll;
        public static final int mimeno_circle_home_no_network_tv = R.id.mimeno_circle_home_no_network_tv;
        public static final int mimeno_circle_home_szh_author_icon = R.id.mimeno_circle_home_szh_author_icon;
        public static final int mimeno_circle_home_szh_author_name = R.id.mimeno_circle_home_szh_author_name;
        public static final int mimeno_circle_home_tab = R.id.mimeno_circle_home_tab;
        public static final int mimeno_circle_home_tab_more_img = R.id.mimeno_circle_home_tab_more_img;
        public static final int mimeno_circle_home_tag = R.id.mimeno_circle_home_tag;
        public static final int mimeno_circle_home_title_rl = R.id.mimeno_circle_home_title_rl;
        public static final int mimeno_circle_home_tv_comment_num = R.id.mimeno_circle_home_tv_comment_num;
        public static final int mimeno_circle_home_tv_name = R.id.mimeno_circle_home_tv_name;
        public static final int mimeno_circle_home_tv_service = R.id.mimeno_circle_home_tv_service;
        public static final int mimeno_circle_home_tv_service_more = R.id.mimeno_circle_home_tv_service_more;
        public static final int mimeno_circle_home_tv_time = R.id.mimeno_circle_home_tv_time;
        public static final int mimeno_circle_home_unity_search_history_del = R.id.mimeno_circle_home_unity_search_history_del;
        public static final int mimeno_circle_home_unity_search_history_record = R.id.mimeno_circle_home_unity_search_history_record;
        public static final int mimeno_circle_home_unity_search_history_title = R.id.mimeno_circle_home_unity_search_history_title;
        public static final int mimeno_circle_home_unity_search_hot_record = R.id.mimeno_circle_home_unity_search_hot_record;
        public static final int mimeno_circle_home_unity_search_hot_title = R.id.mimeno_circle_home_unity_search_hot_title;
        public static final int mimeno_circle_home_vp = R.id.mimeno_circle_home_vp;
        public static final int mimeno_circle_imageview2 = R.id.mimeno_circle_imageview2;
        public static final int mimeno_circle_iv_image = R.id.mimeno_circle_iv_image;
        public static final int mimeno_circle_left_tv = R.id.mimeno_circle_left_tv;
        public static final int mimeno_circle_linearlayout = R.id.mimeno_circle_linearlayout;
        public static final int mimeno_circle_live_flprogress = R.id.mimeno_circle_live_flprogress;
        public static final int mimeno_circle_live_llbtn_container = R.id.mimeno_circle_live_llbtn_container;
        public static final int mimeno_circle_live_pb = R.id.mimeno_circle_live_pb;
        public static final int mimeno_circle_live_txcloud_video_view = R.id.mimeno_circle_live_txcloud_video_view;
        public static final int mimeno_circle_message_item_content_img = R.id.mimeno_circle_message_item_content_img;
        public static final int mimeno_circle_message_item_content_ll = R.id.mimeno_circle_message_item_content_ll;
        public static final int mimeno_circle_message_item_expendTv = R.id.mimeno_circle_message_item_expendTv;
        public static final int mimeno_circle_movie_dynamic_layout = R.id.mimeno_circle_movie_dynamic_layout;
        public static final int mimeno_circle_movie_dynamic_transpond_img = R.id.mimeno_circle_movie_dynamic_transpond_img;
        public static final int mimeno_circle_movie_play_img = R.id.mimeno_circle_movie_play_img;
        public static final int mimeno_circle_movie_tv_dynamic_content = R.id.mimeno_circle_movie_tv_dynamic_content;
        public static final int mimeno_circle_movie_tv_dynamic_name = R.id.mimeno_circle_movie_tv_dynamic_name;
        public static final int mimeno_circle_new_img = R.id.mimeno_circle_new_img;
        public static final int mimeno_circle_no_interesting = R.id.mimeno_circle_no_interesting;
        public static final int mimeno_circle_personal_attention = R.id.mimeno_circle_personal_attention;
        public static final int mimeno_circle_personal_attention_ll = R.id.mimeno_circle_personal_attention_ll;
        public static final int mimeno_circle_personal_attention_num_tv = R.id.mimeno_circle_personal_attention_num_tv;
        public static final int mimeno_circle_personal_back_ll = R.id.mimeno_circle_personal_back_ll;
        public static final int mimeno_circle_personal_body_layout = R.id.mimeno_circle_personal_body_layout;
        public static final int mimeno_circle_personal_common_emptyview = R.id.mimeno_circle_personal_common_emptyview;
        public static final int mimeno_circle_personal_fans_ll = R.id.mimeno_circle_personal_fans_ll;
        public static final int mimeno_circle_personal_fans_num_tv = R.id.mimeno_circle_personal_fans_num_tv;
        public static final int mimeno_circle_personal_game_appbar_layout = R.id.mimeno_circle_personal_game_appbar_layout;
        public static final int mimeno_circle_personal_game_toolbar = R.id.mimeno_circle_personal_game_toolbar;
        public static final int mimeno_circle_personal_head = R.id.mimeno_circle_personal_head;
        public static final int mimeno_circle_personal_head_img = R.id.mimeno_circle_personal_head_img;
        public static final int mimeno_circle_personal_head_ll = R.id.mimeno_circle_personal_head_ll;
        public static final int mimeno_circle_personal_message = R.id.mimeno_circle_personal_message;
        public static final int mimeno_circle_personal_recycler_view = R.id.mimeno_circle_personal_recycler_view;
        public static final int mimeno_circle_personal_toolbar_name = R.id.mimeno_circle_personal_toolbar_name;
        public static final int mimeno_circle_personal_user_intro = R.id.mimeno_circle_personal_user_intro;
        public static final int mimeno_circle_personal_user_name = R.id.mimeno_circle_personal_user_name;
        public static final int mimeno_circle_personal_user_sex = R.id.mimeno_circle_personal_user_sex;
        public static final int mimeno_circle_publish_delete_btn = R.id.mimeno_circle_publish_delete_btn;
        public static final int mimeno_circle_publish_img = R.id.mimeno_circle_publish_img;
        public static final int mimeno_circle_publish_music_progress = R.id.mimeno_circle_publish_music_progress;
        public static final int mimeno_circle_publish_play_btn = R.id.mimeno_circle_publish_play_btn;
        public static final int mimeno_circle_publish_text_ll = R.id.mimeno_circle_publish_text_ll;
        public static final int mimeno_circle_publish_tfl_service = R.id.mimeno_circle_publish_tfl_service;
        public static final int mimeno_circle_reason = R.id.mimeno_circle_reason;
        /**
         * mimeno_circle_reason_1 to mimeno_circle_reason_6 are six independent ids. Code mapping
         * a chosen reason to a view should keep an explicit list of these fields in the same
         * order.
         */
        public static final int mimeno_circle_reason_1 = R.id.mimeno_circle_reason_1;
        public static final int mimeno_circle_reason_2 = R.id.mimeno_circle_reason_2;
        public static final int mimeno_circle_reason_3 = R.id.mimeno_circle_reason_3;
        public static final int mimeno_circle_reason_4 = R.id.mimeno_circle_reason_4;
        public static final int mimeno_circle_reason_5 = R.id.mimeno_circle_reason_5;
        public static final int mimeno_circle_reason_6 = R.id.mimeno_circle_reason_6;
        public static final int mimeno_circle_recommend_item_group = R.id.mimeno_circle_recommend_item_group;
        public static final int mimeno_circle_recruit_rl = R.id.mimeno_circle_recruit_rl;
        public static final int mimeno_circle_recycler_view = R.id.mimeno_circle_recycler_view;
        public static final int mimeno_circle_right_tv = R.id.mimeno_circle_right_tv;
        public static final int mimeno_circle_search_music_record_view = R.id.mimeno_circle_search_music_record_view;
        public static final int mimeno_circle_search_record_root_layout = R.id.mimeno_circle_search_record_root_layout;
        public static final int mimeno_circle_search_recycler_view = R.id.mimeno_circle_search_recycler_view;
        public static final int mimeno_circle_search_tv = R.id.mimeno_circle_search_tv;
        public static final int mimeno_circle_service = R.id.mimeno_circle_service;
        public static final int mimeno_circle_service_position_id = R.id.mimeno_circle_service_position_id;
        public static final int mimeno_circle_special_home_tab = R.id.mimeno_circle_special_home_tab;
        public static final int mimeno_circle_special_home_vp = R.id.mimeno_circle_special_home_vp;
        public static final int mimeno_circle_special_tab_emptyview = R.id.mimeno_circle_special_tab_emptyview;
        public static final int mimeno_circle_special_tab_recycler_view = R.id.mimeno_circle_special_tab_recycler_view;
        public static final int mimeno_circle_tab_attention_btn = R.id.mimeno_circle_tab_attention_btn;
        public static final int mimeno_circle_tab_attention_fans = R.id.mimeno_circle_tab_attention_fans;
        public static final int mimeno_circle_tab_attention_fragment = R.id.mimeno_circle_tab_attention_fragment;
        public static final int mimeno_circle_tab_attention_head_path = R.id.mimeno_circle_tab_attention_head_path;
        public static final int mimeno_circle_tab_attention_label = R.id.mimeno_circle_tab_attention_label;
        public static final int mimeno_circle_tab_attention_name = R.id.mimeno_circle_tab_attention_name;
        public static final int mimeno_circle_tab_attention_null_login = R.id.mimeno_circle_tab_attention_null_login;
        public static final int mimeno_circle_tab_attention_null_num = R.id.mimeno_circle_tab_attention_null_num;
        public static final int mimeno_circle_tab_attention_null_refresh = R.id.mimeno_circle_tab_attention_null_refresh;
        public static final int mimeno_circle_tab_attention_null_refresh_ll = R.id.mimeno_circle_tab_attention_null_refresh_ll;
        public static final int mimeno_circle_tab_attention_null_rematch = R.id.mimeno_circle_tab_attention_null_rematch;
        public static final int mimeno_circle_tab_attention_null_tip = R.id.mimeno_circle_tab_attention_null_tip;
        public static final int mimeno_circle_tab_emptyview = R.id.mimeno_circle_tab_emptyview;
        public static final int mimeno_circle_tab_img_llbtn_container = R.id.mimeno_circle_tab_img_llbtn_container;
        public static final int mimeno_circle_tab_item_ads = R.id.mimeno_circle_tab_item_ads;
        public static final int mimeno_circle_tab_item_attention = R.id.mimeno_circle_tab_item_attention;
        public static final int mimeno_circle_tab_item_comment_count = R.id.mimeno_circle_tab_item_comment_count;
        public static final int mimeno_circle_tab_item_deleteBtn = R.id.mimeno_circle_tab_item_deleteBtn;
        public static final int mimeno_circle_tab_item_expendTv = R.id.mimeno_circle_tab_item_expendTv;
        public static final int mimeno_circle_tab_item_head_img = R.id.mimeno_circle_tab_item_head_img;
        public static final int mimeno_circle_tab_item_label = R.id.mimeno_circle_tab_item_label;
        public static final int mimeno_circle_tab_item_line = R.id.mimeno_circle_tab_item_line;
        public static final int mimeno_circle_tab_item_named = R.id.mimeno_circle_tab_item_named;
        public static final int mimeno_circle_tab_item_official = R.id.mimeno_circle_tab_item_official;
        public static final int mimeno_circle_tab_item_praise_count = R.id.mimeno_circle_tab_item_praise_count;
        public static final int mimeno_circle_tab_item_publish_delete = R.id.mimeno_circle_tab_item_publish_delete;
        public static final int mimeno_circle_tab_item_read_refresh = R.id.mimeno_circle_tab_item_read_refresh;
        public static final int mimeno_circle_tab_item_state_tv = R.id.mimeno_circle_tab_item_state_tv;
        public static final int mimeno_circle_tab_item_timeTv = R.id.mimeno_circle_tab_item_timeTv;
        public static final int mimeno_circle_tab_item_transpond_count = R.id.mimeno_circle_tab_item_transpond_count;
        /**
         * The stub-related ids here are plain R.id values like the rest. Whatever view they end up
         * on, the int only identifies a name and does not reflect the view's type or inflation
         * state.
         */
        public static final int mimeno_circle_tab_item_viewStub = R.id.mimeno_circle_tab_item_viewStub;
        public static final int mimeno_circle_tab_item_view_stub_moments = R.id.mimeno_circle_tab_item_view_stub_moments;
        public static final int mimeno_circle_tab_item_view_stub_news = R.id.mimeno_circle_tab_item_view_stub_news;
        /**
         * Adding a field means adding the same-named id to a resource file first. Otherwise R.id
         * has no such member and the initialiser fails to compile.
         */
        public static final int mimeno_circle_tab_live_img = R.id.mimeno_circle_tab_live_img;

    }
}
