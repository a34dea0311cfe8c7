package com.mimeno.circle;

import com.mimeno.app.market.R;

/**
 * Resource ids of the circle screens, read by name from the generated R.
 */
public final class CircleResources {

    public static final class Array {
        public static final int mimeno_circle_baidu_guide_animations = R.array.mimeno_circle_baidu_guide_animations;
    }

    public static final class CircleStrings {
        public static final int mimeno_circle_delete_hit = R.string.mimeno_circle_delete_hit;
        public static final int mimeno_circle_favort_people = R.string.mimeno_circle_favort_people;
        public static final int mimeno_circle_my_played_games = R.string.mimeno_circle_my_played_games;
        public static final int mimeno_circle_publish = R.string.mimeno_circle_publish;
        public static final int mimeno_circle_publish_dynamic = R.string.mimeno_circle_publish_dynamic;
        public static final int mimeno_circle_publish_hit = R.string.mimeno_circle_publish_hit;
        public static final int mimeno_circle_shortcut_select = R.string.mimeno_circle_shortcut_select;
        public static final int mimeno_main_services_add_fail_tips = R.string.mimeno_main_services_add_fail_tips;
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }

    public static final class Color {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int common_content = R.color.common_content;
        public static final int im_font_color_text_hint = R.color.im_font_color_text_hint;
        public static final int mimeno_color_0bcf99 = R.color.mimeno_color_0bcf99;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_333333 = R.color.mimeno_color_333333;
        public static final int mimeno_color_4dabf5 = R.color.mimeno_color_4dabf5;
        public static final int mimeno_color_507daf = R.color.mimeno_color_507daf;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_848484 = R.color.mimeno_color_848484;
        public static final int mimeno_color_999999 = R.color.mimeno_color_999999;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int text_little_gray_color = R.color.text_little_gray_color;
        public static final int white = R.color.white;
    }

    public static final class ColorRes {
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int dianyou_common_color_f7f7f7_h1px_list_divider = R.drawable.dianyou_common_color_f7f7f7_h1px_list_divider;
        public static final int dianyou_common_rectangle_solid_f7f7f7_r12 = R.drawable.dianyou_common_rectangle_solid_f7f7f7_r12;
        public static final int mimeno_circle_bottom_share_icon = R.drawable.mimeno_circle_bottom_share_icon;
        public static final int mimeno_circle_chat_beauty = R.drawable.mimeno_circle_chat_beauty;
        public static final int mimeno_circle_controler_end = R.drawable.mimeno_circle_controler_end;
        public static final int mimeno_circle_del_message = R.drawable.mimeno_circle_del_message;
        public static final int mimeno_circle_eco_connected_number = R.drawable.mimeno_circle_eco_connected_number;
        public static final int mimeno_circle_eco_connector = R.drawable.mimeno_circle_eco_connector;
        public static final int mimeno_circle_eco_consumer = R.drawable.mimeno_circle_eco_consumer;
        public static final int mimeno_circle_eco_creation_number = R.drawable.mimeno_circle_eco_creation_number;
        public static final int mimeno_circle_eco_expend_services = R.drawable.mimeno_circle_eco_expend_services;
        public static final int mimeno_circle_eco_guide_selector = R.drawable.mimeno_circle_eco_guide_selector;
        public static final int mimeno_circle_eco_msg_connected_number = R.drawable.mimeno_circle_eco_msg_connected_number;
        public static final int mimeno_circle_eco_offer_services = R.drawable.mimeno_circle_eco_offer_services;
        public static final int mimeno_circle_eco_people_number = R.drawable.mimeno_circle_eco_people_number;
        public static final int mimeno_circle_eco_per_income = R.drawable.mimeno_circle_eco_per_income;
        public static final int mimeno_circle_eco_producer = R.drawable.mimeno_circle_eco_producer;
        public static final int mimeno_circle_eco_servicer = R.drawable.mimeno_circle_eco_servicer;
        public static final int mimeno_circle_eco_spread = R.drawable.mimeno_circle_eco_spread;
        public static final int mimeno_circle_eco_spread_number = R.drawable.mimeno_circle_eco_spread_number;
        public static final int mimeno_circle_eco_total_income = R.drawable.mimeno_circle_eco_total_income;
        public static final int mimeno_circle_filmgive = R.drawable.mimeno_circle_filmgive;
        public static final int mimeno_circle_filmreview = R.drawable.mimeno_circle_filmreview;
        public static final int mimeno_circle_fullset = R.drawable.mimeno_circle_fullset;
        public static final int mimeno_circle_home_ic_enter_music_mode = R.drawable.mimeno_circle_home_ic_enter_music_mode;
        public static final int mimeno_circle_home_ic_exit_music_mode = R.drawable.mimeno_circle_home_ic_exit_music_mode;
        public static final int mimeno_circle_ic_add_pic = R.drawable.mimeno_circle_ic_add_pic;
        public static final int mimeno_circle_list_divider = R.drawable.mimeno_circle_list_divider;
        public static final int mimeno_circle_men = R.drawable.mimeno_circle_men;
        public static final int mimeno_circle_msg_list_comment = R.drawable.mimeno_circle_msg_list_comment;
        public static final int mimeno_circle_msg_list_praise = R.drawable.mimeno_circle_msg_list_praise;
        public static final int mimeno_circle_msg_list_transpond = R.drawable.mimeno_circle_msg_list_transpond;
        public static final int mimeno_circle_no_link = R.drawable.mimeno_circle_no_link;
        public static final int mimeno_circle_oval_solid_e0e0e0 = R.drawable.mimeno_circle_oval_solid_e0e0e0;
        public static final int mimeno_circle_praise = R.drawable.mimeno_circle_praise;
        public static final int mimeno_circle_praise_on = R.drawable.mimeno_circle_praise_on;
        public static final int mimeno_circle_ps_ic_advertisement = R.drawable.mimeno_circle_ps_ic_advertisement;
        public static final int mimeno_circle_ps_ic_anonymity_chat = R.drawable.mimeno_circle_ps_ic_anonymity_chat;
        public static final int mimeno_circle_ps_ic_audio_chat = R.drawable.mimeno_circle_ps_ic_audio_chat;
        public static final int mimeno_circle_ps_ic_cifu = R.drawable.mimeno_circle_ps_ic_cifu;
        public static final int mimeno_circle_ps_ic_game = R.drawable.mimeno_circle_ps_ic_game;
        public static final int mimeno_circle_ps_ic_game_center = R.drawable.mimeno_circle_ps_ic_game_center;
        public static final int mimeno_circle_ps_ic_image_text_chat = R.drawable.mimeno_circle_ps_ic_image_text_chat;
        public static final int mimeno_circle_ps_ic_join_group = R.drawable.mimeno_circle_ps_ic_join_group;
        public static final int mimeno_circle_ps_ic_link = R.drawable.mimeno_circle_ps_ic_link;
        public static final int mimeno_circle_ps_ic_movie = R.drawable.mimeno_circle_ps_ic_movie;
        public static final int mimeno_circle_ps_ic_music = R.drawable.mimeno_circle_ps_ic_music;
        public static final int mimeno_circle_ps_ic_news = R.drawable.mimeno_circle_ps_ic_news;
        public static final int mimeno_circle_ps_ic_qiufu = R.drawable.mimeno_circle_ps_ic_qiufu;
        public static final int mimeno_circle_ps_ic_read_film_review = R.drawable.mimeno_circle_ps_ic_read_film_review;
        public static final int mimeno_circle_ps_ic_search = R.drawable.mimeno_circle_ps_ic_search;
        public static final int mimeno_circle_ps_ic_small_video = R.drawable.mimeno_circle_ps_ic_small_video;
        public static final int mimeno_circle_ps_ic_tv = R.drawable.mimeno_circle_ps_ic_tv;
        public static final int mimeno_circle_ps_ic_video_chat = R.drawable.mimeno_circle_ps_ic_video_chat;
        public static final int mimeno_circle_ps_ic_zengpian = R.drawable.mimeno_circle_ps_ic_zengpian;
        public static final int mimeno_circle_publish_ic_add_service = R.drawable.mimeno_circle_publish_ic_add_service;
        public static final int mimeno_circle_push_record_music_pause = R.drawable.mimeno_circle_push_record_music_pause;
        public static final int mimeno_circle_push_record_music_play = R.drawable.mimeno_circle_push_record_music_play;
        public static final int mimeno_circle_recruit_ranking_1c9ffb_r2 = R.drawable.mimeno_circle_recruit_ranking_1c9ffb_r2;
        public static final int mimeno_circle_recruit_ranking_fa820d_r2 = R.drawable.mimeno_circle_recruit_ranking_fa820d_r2;
        public static final int mimeno_circle_recruit_ranking_ff5548_r2 = R.drawable.mimeno_circle_recruit_ranking_ff5548_r2;
        public static final int mimeno_circle_rectangle_solid_ff5548_corners_4 = R.drawable.mimeno_circle_rectangle_solid_ff5548_corners_4;
        public static final int mimeno_circle_rectangle_solid_white_corners_4 = R.drawable.mimeno_circle_rectangle_solid_white_corners_4;
        public static final int mimeno_circle_samllvideo_like = R.drawable.mimeno_circle_samllvideo_like;
        public static final int mimeno_circle_samllvideo_recommand = R.drawable.mimeno_circle_samllvideo_recommand;
        public static final int mimeno_circle_transpond_delete = R.drawable.mimeno_circle_transpond_delete;
        public static final int mimeno_circle_video_chat_beauty = R.drawable.mimeno_circle_video_chat_beauty;
        public static final int mimeno_circle_video_play = R.drawable.mimeno_circle_video_play;
        public static final int mimeno_circle_voice_chat_beauty = R.drawable.mimeno_circle_voice_chat_beauty;
        public static final int mimeno_circle_woman = R.drawable.mimeno_circle_woman;
        public static final int mimeno_color_576b95 = R.color.mimeno_color_576b95;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_999999 = R.color.mimeno_color_999999;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
        public static final int mimeno_common_back_black_selector = R.drawable.mimeno_common_back_black_selector;
        public static final int mimeno_common_platfrom_classroom = R.drawable.mimeno_common_platfrom_classroom;
        public static final int mimeno_common_rectangle_solid_fb5858_r12 = R.drawable.mimeno_common_rectangle_solid_fb5858_r12;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2 = R.drawable.mimeno_common_rectangle_solid_ffffff_stroke_4590e5_r2;
        public static final int mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2 = R.drawable.mimeno_common_rectangle_solid_ffffff_stroke_fcb497_r2;
        public static final int mimeno_common_search = R.drawable.mimeno_common_search;
        public static final int mimeno_common_title_btn_style1_bg = R.drawable.mimeno_common_title_btn_style1_bg;
        public static final int mimeno_game_circle_default_head = R.drawable.mimeno_game_circle_default_head;
        public static final int user_circle_defalut_icon = R.drawable.user_circle_defalut_icon;
        public static final int white = R.color.white;
    }

    public static final class ColorRes2 {
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_333333 = R.color.mimeno_color_333333;
        public static final int mimeno_color_999999 = R.color.mimeno_color_999999;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
    }

    public static final class ColorValue {
        public static final int color_666666 = R.color.color_666666;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_333333 = R.color.mimeno_color_333333;
        public static final int mimeno_color_3377aa = R.color.mimeno_color_3377aa;
        public static final int mimeno_color_4590e5 = R.color.mimeno_color_4590e5;
        public static final int mimeno_color_576b95 = R.color.mimeno_color_576b95;
        public static final int mimeno_color_666666 = R.color.mimeno_color_666666;
        public static final int mimeno_color_f85959 = R.color.mimeno_color_f85959;
        public static final int mimeno_color_fe7d4c = R.color.mimeno_color_fe7d4c;
        public static final int mimeno_color_ff5548 = R.color.mimeno_color_ff5548;
        public static final int white = R.color.white;
    }

    public static final class ColorValues {
        public static final int mimeno_color_576b95 = R.color.mimeno_color_576b95;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
        public static final int mimeno_color_ff6a24 = R.color.mimeno_color_ff6a24;
        public static final int mimeno_color_ff8548 = R.color.mimeno_color_ff8548;
        public static final int mimeno_color_ffe5d8 = R.color.mimeno_color_ffe5d8;
        public static final int mimeno_color_ffffff = R.color.mimeno_color_ffffff;
    }

    public static final class Colors {
        public static final int btn_more_green_color = R.color.btn_more_green_color;
        public static final int colorPrimary = R.color.colorPrimary;
        public static final int white = R.color.white;
    }

    public static final class Drawable {
        public static final int dianyou_common_rectangle_solid_f7f7f7_r12 = R.drawable.dianyou_common_rectangle_solid_f7f7f7_r12;
        public static final int mimeno_circle_list_divider = R.drawable.mimeno_circle_list_divider;
        public static final int mimeno_circle_publish_ic_add_service = R.drawable.mimeno_circle_publish_ic_add_service;
        public static final int mimeno_common_rectangle_solid_fb5858_r12 = R.drawable.mimeno_common_rectangle_solid_fb5858_r12;
    }

    public static final class DrawableRes {
        public static final int dianyou_common_rectangle_solid_f7f7f7_r12 = R.drawable.dianyou_common_rectangle_solid_f7f7f7_r12;
        public static final int mimeno_circle_no_link = R.drawable.mimeno_circle_no_link;
        public static final int mimeno_circle_publish_ic_add_service = R.drawable.mimeno_circle_publish_ic_add_service;
        public static final int mimeno_common_rectangle_solid_fb5858_r12 = R.drawable.mimeno_common_rectangle_solid_fb5858_r12;
        public static final int mimeno_common_title_btn_style1_bg = R.drawable.mimeno_common_title_btn_style1_bg;
    }

    public static final class Id {
        public static final int add_service_layout = R.id.add_service_layout;
        public static final int applay = R.id.applay;
        public static final int author = R.id.author;
        public static final int awaken_dialog_close = R.id.awaken_dialog_close;
        public static final int bg_layout = R.id.bg_layout;
        public static final int bottom_hint_tv = R.id.bottom_hint_tv;
        public static final int bottom_question_hint_tv = R.id.bottom_question_hint_tv;
        public static final int bottom_view = R.id.bottom_view;
        public static final int celebrity_iv_icon = R.id.celebrity_iv_icon;
        public static final int celebrity_tv_name = R.id.celebrity_tv_name;
        public static final int celebrity_tv_rank = R.id.celebrity_tv_rank;
        public static final int comment_content = R.id.comment_content;
        public static final int comment_detail_item_favort = R.id.comment_detail_item_favort;
        public static final int comment_detail_recyclerview_author = R.id.comment_detail_recyclerview_author;
        public static final int comment_detail_recyclerview_content_text = R.id.comment_detail_recyclerview_content_text;
        public static final int comment_detail_recyclerview_time = R.id.comment_detail_recyclerview_time;
        public static final int comment_detail_recyclerview_user_icon = R.id.comment_detail_recyclerview_user_icon;
        public static final int comment_detail_recyclerview_username = R.id.comment_detail_recyclerview_username;
        public static final int comment_item = R.id.comment_item;
        public static final int container_server_btn_group = R.id.container_server_btn_group;
        public static final int container_server_btn_tag_layout = R.id.container_server_btn_tag_layout;
        public static final int delete_comment = R.id.delete_comment;
        public static final int desc = R.id.desc;
        public static final int dev_iclap_common_title = R.id.dev_iclap_common_title;
        public static final int eco_top_view = R.id.eco_top_view;
        public static final int ecoview_praise_iv = R.id.ecoview_praise_iv;
        public static final int ecoview_praise_num_tv = R.id.ecoview_praise_num_tv;
        public static final int edt_introduce = R.id.edt_introduce;
        public static final int featured_game = R.id.featured_game;
        public static final int fine_comment_tv = R.id.fine_comment_tv;
        public static final int fl_video_layout = R.id.fl_video_layout;
        public static final int game_ranking = R.id.game_ranking;
        public static final int game_sort = R.id.game_sort;
        public static final int guideGroup = R.id.guideGroup;
        public static final int head_icon = R.id.head_icon;
        public static final int head_name = R.id.head_name;
        public static final int img = R.id.img;
        public static final int img_bottom_left = R.id.img_bottom_left;
        public static final int img_bottom_right = R.id.img_bottom_right;
        public static final int img_delete_history = R.id.img_delete_history;
        public static final int img_icon = R.id.img_icon;
        public static final int img_title_share_more = R.id.img_title_share_more;
        public static final int img_top_left = R.id.img_top_left;
        public static final int img_top_right = R.id.img_top_right;
        public static final int img_userinfo_share_more = R.id.img_userinfo_share_more;
        public static final int iv_add = R.id.iv_add;
        public static final int iv_common_title_return = R.id.iv_common_title_return;
        public static final int iv_dynamic_transpond_img = R.id.iv_dynamic_transpond_img;
        public static final int iv_dynamicdetail_title_head = R.id.iv_dynamicdetail_title_head;
        public static final int iv_game_icon = R.id.iv_game_icon;
        public static final int iv_header = R.id.iv_header;
        public static final int iv_icon = R.id.iv_icon;
        public static final int iv_pic = R.id.iv_pic;
        public static final int iv_recruit_change_income = R.id.iv_recruit_change_income;
        public static final int iv_recruit_excellent_content = R.id.iv_recruit_excellent_content;
        public static final int iv_recruit_ranking = R.id.iv_recruit_ranking;
        public static final int iv_recruit_time = R.id.iv_recruit_time;
        public static final int iv_recruit_url_image = R.id.iv_recruit_url_image;
        public static final int iv_recruit_url_title = R.id.iv_recruit_url_title;
        public static final int iv_recruit_user_head = R.id.iv_recruit_user_head;
        public static final int iv_recruit_user_name = R.id.iv_recruit_user_name;
        public static final int iv_user_icon = R.id.iv_user_icon;
        public static final int iv_video_bg = R.id.iv_video_bg;
        public static final int iv_video_cover = R.id.iv_video_cover;
        public static final int line = R.id.line;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int ll_channel_feature_entrance = R.id.ll_channel_feature_entrance;
        public static final int ll_check_dynamic = R.id.ll_check_dynamic;
        public static final int ll_circle_interact = R.id.ll_circle_interact;
        public static final int ll_favort_list_item = R.id.ll_favort_list_item;
        public static final int ll_game = R.id.ll_game;
        public static final int ll_jingxuan = R.id.ll_jingxuan;
        public static final int ll_mimeno_content = R.id.ll_mimeno_content;
        public static final int ll_movie = R.id.ll_movie;
        public static final int ll_result = R.id.ll_result;
        public static final int ll_search_dynamic = R.id.ll_search_dynamic;
        public static final int ll_title = R.id.ll_title;
        public static final int ll_tv = R.id.ll_tv;
        public static final int ll_with_idiograph = R.id.ll_with_idiograph;
        public static final int ll_world_cup_jingcai = R.id.ll_world_cup_jingcai;
        public static final int ll_world_cup_jingsai = R.id.ll_world_cup_jingsai;
        public static final int ll_world_cup_saicheng = R.id.ll_world_cup_saicheng;
        public static final int ll_world_cup_shuju = R.id.ll_world_cup_shuju;
        public static final int lv_comment = R.id.lv_comment;
        public static final int message_user_rv = R.id.message_user_rv;
        public static final int mimeno_circle_awaken_dialog_name_apprentice = R.id.mimeno_circle_awaken_dialog_name_apprentice;
        public static final int mimeno_circle_awaken_dialog_name_customer = R.id.mimeno_circle_awaken_dialog_name_customer;
        public static final int mimeno_circle_awaken_dialog_viewpager = R.id.mimeno_circle_awaken_dialog_viewpager;
        public static final int mimeno_circle_bottom_search = R.id.mimeno_circle_bottom_search;
        public static final int mimeno_circle_center_tv = R.id.mimeno_circle_center_tv;
        public static final int mimeno_circle_common_emptyview = R.id.mimeno_circle_common_emptyview;
        public static final int mimeno_circle_empty_view = R.id.mimeno_circle_empty_view;
        public static final int mimeno_circle_group_rv = R.id.mimeno_circle_group_rv;
        public static final int mimeno_circle_group_small_title = R.id.mimeno_circle_group_small_title;
        public static final int mimeno_circle_group_title = R.id.mimeno_circle_group_title;
        public static final int mimeno_circle_group_title_view = R.id.mimeno_circle_group_title_view;
        public static final int mimeno_circle_home_bottomsheet = R.id.mimeno_circle_home_bottomsheet;
        public static final int mimeno_circle_home_head_img = R.id.mimeno_circle_home_head_img;
        public static final int mimeno_circle_home_iv_service = R.id.mimeno_circle_home_iv_service;
        public static final int mimeno_circle_home_layout_not_attention_user = R.id.mimeno_circle_home_layout_not_attention_user;
        public static final int mimeno_circle_home_layout_user = R.id.mimeno_circle_home_layout_user;
        public static final int mimeno_circle_home_no_network_ll = R.id.mimeno_circle_home_no_network_ll;
        public static final int mimeno_circle_home_tab = R.id.mimeno_circle_home_tab;
        public static final int mimeno_circle_home_tab_more_img = R.id.mimeno_circle_home_tab_more_img;
        public static final int mimeno_circle_home_tag = R.id.mimeno_circle_home_tag;
        public static final int mimeno_circle_home_title_rl = R.id.mimeno_circle_home_title_rl;
        public static final int mimeno_circle_home_tv_comment_num = R.id.mimeno_circle_home_tv_comment_num;
        public static final int mimeno_circle_home_tv_name = R.id.mimeno_circle_home_tv_name;
        public static final int mimeno_circle_home_tv_service = R.id.mimeno_circle_home_tv_service;
        public static final int mimeno_circle_home_tv_service_more = R.id.mimeno_circle_home_tv_service_more;
        public static final int mimeno_circle_home_tv_time = R.id.mimeno_circle_home_tv_time;
        public static final int mimeno_circle_home_vp = R.id.mimeno_circle_home_vp;
        public static final int mimeno_circle_left_tv = R.id.mimeno_circle_left_tv;
        public static final int mimeno_circle_message_item_content_img = R.id.mimeno_circle_message_item_content_img;
        public static final int mimeno_circle_message_item_content_ll = R.id.mimeno_circle_message_item_content_ll;
        public static final int mimeno_circle_message_item_expendTv = R.id.mimeno_circle_message_item_expendTv;
        public static final int mimeno_circle_new_img = R.id.mimeno_circle_new_img;
        public static final int mimeno_circle_no_interesting = R.id.mimeno_circle_no_interesting;
        public static final int mimeno_circle_personal_attention_ll = R.id.mimeno_circle_personal_attention_ll;
        public static final int mimeno_circle_personal_attention_num_tv = R.id.mimeno_circle_personal_attention_num_tv;
        public static final int mimeno_circle_personal_fans_ll = R.id.mimeno_circle_personal_fans_ll;
        public static final int mimeno_circle_personal_fans_num_tv = R.id.mimeno_circle_personal_fans_num_tv;
        public static final int mimeno_circle_personal_head = R.id.mimeno_circle_personal_head;
        public static final int mimeno_circle_personal_head_img = R.id.mimeno_circle_personal_head_img;
        public static final int mimeno_circle_personal_head_ll = R.id.mimeno_circle_personal_head_ll;
        public static final int mimeno_circle_personal_recycler_view = R.id.mimeno_circle_personal_recycler_view;
        public static final int mimeno_circle_personal_user_intro = R.id.mimeno_circle_personal_user_intro;
        public static final int mimeno_circle_personal_user_name = R.id.mimeno_circle_personal_user_name;
        public static final int mimeno_circle_personal_user_sex = R.id.mimeno_circle_personal_user_sex;
        public static final int mimeno_circle_publish_music_progress = R.id.mimeno_circle_publish_music_progress;
        public static final int mimeno_circle_publish_play_btn = R.id.mimeno_circle_publish_play_btn;
        public static final int mimeno_circle_publish_tfl_service = R.id.mimeno_circle_publish_tfl_service;
        public static final int mimeno_circle_recommend_item_group = R.id.mimeno_circle_recommend_item_group;
        public static final int mimeno_circle_recycler_view = R.id.mimeno_circle_recycler_view;
        public static final int mimeno_circle_right_tv = R.id.mimeno_circle_right_tv;
        public static final int mimeno_circle_service = R.id.mimeno_circle_service;
        public static final int mimeno_circle_service_position_id = R.id.mimeno_circle_service_position_id;
        public static final int mimeno_circle_special_home_tab = R.id.mimeno_circle_special_home_tab;
        public static final int mimeno_circle_special_home_vp = R.id.mimeno_circle_special_home_vp;
        public static final int mimeno_circle_special_tab_emptyview = R.id.mimeno_circle_special_tab_emptyview;
        public static final int mimeno_circle_special_tab_recycler_view = R.id.mimeno_circle_special_tab_recycler_view;
        public static final int mimeno_circle_tab_attention_btn = R.id.mimeno_circle_tab_attention_btn;
        public static final int mimeno_circle_tab_attention_null_login = R.id.mimeno_circle_tab_attention_null_login;
        public static final int mimeno_circle_tab_attention_null_refresh = R.id.mimeno_circle_tab_attention_null_refresh;
        public static final int mimeno_circle_tab_attention_null_refresh_ll = R.id.mimeno_circle_tab_attention_null_refresh_ll;
        public static final int mimeno_circle_tab_attention_null_rematch = R.id.mimeno_circle_tab_attention_null_rematch;
        public static final int mimeno_circle_tab_attention_null_tip = R.id.mimeno_circle_tab_attention_null_tip;
        public static final int mimeno_circle_tab_img_llbtn_container = R.id.mimeno_circle_tab_img_llbtn_container;
        public static final int mimeno_circle_tab_item_attention = R.id.mimeno_circle_tab_item_attention;
        public static final int mimeno_circle_tab_item_comment_count = R.id.mimeno_circle_tab_item_comment_count;
        public static final int mimeno_circle_tab_item_deleteBtn = R.id.mimeno_circle_tab_item_deleteBtn;
        public static final int mimeno_circle_tab_item_expendTv = R.id.mimeno_circle_tab_item_expendTv;
        public static final int mimeno_circle_tab_item_head_img = R.id.mimeno_circle_tab_item_head_img;
        public static final int mimeno_circle_tab_item_label = R.id.mimeno_circle_tab_item_label;
        public static final int mimeno_circle_tab_item_named = R.id.mimeno_circle_tab_item_named;
        public static final int mimeno_circle_tab_item_official = R.id.mimeno_circle_tab_item_official;
        public static final int mimeno_circle_tab_item_praise_count = R.id.mimeno_circle_tab_item_praise_count;
        public static final int mimeno_circle_tab_item_publish_delete = R.id.mimeno_circle_tab_item_publish_delete;
        public static final int mimeno_circle_tab_item_read_refresh = R.id.mimeno_circle_tab_item_read_refresh;
        public static final int mimeno_circle_tab_item_state_tv = R.id.mimeno_circle_tab_item_state_tv;
        public static final int mimeno_circle_tab_item_timeTv = R.id.mimeno_circle_tab_item_timeTv;
        public static final int mimeno_circle_tab_item_transpond_count = R.id.mimeno_circle_tab_item_transpond_count;
        public static final int mimeno_circle_tab_item_viewStub = R.id.mimeno_circle_tab_item_viewStub;
        public static final int mimeno_circle_tab_item_view_stub_moments = R.id.mimeno_circle_tab_item_view_stub_moments;
        public static final int mimeno_circle_tab_item_view_stub_news = R.id.mimeno_circle_tab_item_view_stub_news;
        public static final int mimeno_circle_tab_live_img = R.id.mimeno_circle_tab_live_img;
        public static final int mimeno_circle_tab_live_llbtn_container = R.id.mimeno_circle_tab_live_llbtn_container;
        public static final int mimeno_circle_tab_transpond_content = R.id.mimeno_circle_tab_transpond_content;
        public static final int mimeno_circle_tab_transpond_icon = R.id.mimeno_circle_tab_transpond_icon;
        public static final int mimeno_circle_tab_transpond_root_ll = R.id.mimeno_circle_tab_transpond_root_ll;
        public static final int mimeno_circle_tab_transpond_title = R.id.mimeno_circle_tab_transpond_title;
        public static final int mimeno_circle_temp_item_gridview = R.id.mimeno_circle_temp_item_gridview;
        public static final int mimeno_circle_temp_ps_publish_btn_detail = R.id.mimeno_circle_temp_ps_publish_btn_detail;
        public static final int mimeno_circle_temp_ps_publish_btn_sure = R.id.mimeno_circle_temp_ps_publish_btn_sure;
        public static final int mimeno_circle_temp_ps_publish_et_id = R.id.mimeno_circle_temp_ps_publish_et_id;
        public static final int mimeno_circle_temp_ps_publish_tfl_service = R.id.mimeno_circle_temp_ps_publish_tfl_service;
        public static final int mimeno_circle_temp_ps_publish_titlebar = R.id.mimeno_circle_temp_ps_publish_titlebar;
        public static final int mimeno_circle_temp_special_btn_cancel = R.id.mimeno_circle_temp_special_btn_cancel;
        public static final int mimeno_circle_temp_special_btn_sure = R.id.mimeno_circle_temp_special_btn_sure;
        public static final int mimeno_circle_temp_special_copy_recyclerView = R.id.mimeno_circle_temp_special_copy_recyclerView;
        public static final int mimeno_circle_temp_special_copy_titlebar = R.id.mimeno_circle_temp_special_copy_titlebar;
        public static final int mimeno_circle_temp_special_name = R.id.mimeno_circle_temp_special_name;
        public static final int mimeno_circle_temp_special_root = R.id.mimeno_circle_temp_special_root;
        public static final int mimeno_circle_temp_special_title = R.id.mimeno_circle_temp_special_title;
        public static final int mimeno_circle_title_attention = R.id.mimeno_circle_title_attention;
        public static final int mimeno_common_new_article_name = R.id.mimeno_common_new_article_name;
        public static final int mimeno_common_new_icon = R.id.mimeno_common_new_icon;
        public static final int mimeno_common_new_platform_root_ll = R.id.mimeno_common_new_platform_root_ll;
        public static final int mimeno_common_new_play_time = R.id.mimeno_common_new_play_time;
        public static final int mimeno_common_new_title = R.id.mimeno_common_new_title;
        public static final int mimeno_common_special_frament = R.id.mimeno_common_special_frament;
        public static final int mimeno_dynamic_collect_cb_edit = R.id.mimeno_dynamic_collect_cb_edit;
        public static final int mimeno_game_addnew_dynamics_common_title = R.id.mimeno_game_addnew_dynamics_common_title;
        public static final int mimeno_game_checked = R.id.mimeno_game_checked;
        public static final int mimeno_game_circle_addnew_dynamics_thinking = R.id.mimeno_game_circle_addnew_dynamics_thinking;
        public static final int mimeno_game_circle_attention_layout = R.id.mimeno_game_circle_attention_layout;
        public static final int mimeno_game_circle_item_commentList_commentTv = R.id.mimeno_game_circle_item_commentList_commentTv;
        public static final int mimeno_game_circle_message_item_content = R.id.mimeno_game_circle_message_item_content;
        public static final int mimeno_game_circle_message_item_headimg = R.id.mimeno_game_circle_message_item_headimg;
        public static final int mimeno_game_circle_message_item_name = R.id.mimeno_game_circle_message_item_name;
        public static final int mimeno_game_circle_message_item_right_rl = R.id.mimeno_game_circle_message_item_right_rl;
        public static final int mimeno_game_circle_message_item_time = R.id.mimeno_game_circle_message_item_time;
        public static final int mimeno_game_circle_message_item_type_attention = R.id.mimeno_game_circle_message_item_type_attention;
        public static final int mimeno_game_circle_message_item_type_img = R.id.mimeno_game_circle_message_item_type_img;
        public static final int mimeno_game_circle_message_item_type_txt = R.id.mimeno_game_circle_message_item_type_txt;
        public static final int mimeno_game_circle_message_root_ll = R.id.mimeno_game_circle_message_root_ll;
        public static final int mimeno_game_circle_msg_list_common_title = R.id.mimeno_game_circle_msg_list_common_title;
        public static final int mimeno_game_circle_video_img = R.id.mimeno_game_circle_video_img;
        public static final int mimeno_game_name = R.id.mimeno_game_name;
        public static final int mimeno_game_select_delete_name = R.id.mimeno_game_select_delete_name;
        public static final int mimeno_game_select_quick_list = R.id.mimeno_game_select_quick_list;
        public static final int mimeno_game_select_quick_list_empty = R.id.mimeno_game_select_quick_list_empty;
        public static final int mimeno_game_select_search = R.id.mimeno_game_select_search;
        public static final int mimeno_game_select_search_name = R.id.mimeno_game_select_search_name;
        public static final int mimeno_im_share_video_play_img = R.id.mimeno_im_share_video_play_img;
        public static final int mimeno_refresh_recyclerview = R.id.mimeno_refresh_recyclerview;
        public static final int mimeno_szh_author_icon = R.id.mimeno_szh_author_icon;
        public static final int mimeno_szh_author_name = R.id.mimeno_szh_author_name;
        public static final int multiImagView = R.id.multiImagView;
        public static final int news_content = R.id.news_content;
        public static final int news_img = R.id.news_img;
        public static final int news_related_movie_rv = R.id.news_related_movie_rv;
        public static final int news_related_music_rv = R.id.news_related_music_rv;
        public static final int news_related_rv = R.id.news_related_rv;
        public static final int news_view_from_tv = R.id.news_view_from_tv;
        public static final int pager = R.id.pager;
        public static final int play = R.id.play;
        public static final int product_calculation = R.id.product_calculation;
        public static final int product_service_content_id = R.id.product_service_content_id;
        public static final int product_service_user_id = R.id.product_service_user_id;
        public static final int product_todo = R.id.product_todo;
        public static final int product_value = R.id.product_value;
        public static final int recommand_info = R.id.recommand_info;
        public static final int recruit_rv = R.id.recruit_rv;
        public static final int recruit_tip = R.id.recruit_tip;
        public static final int recruit_title_tip_tv = R.id.recruit_title_tip_tv;
        public static final int recruit_title_tv = R.id.recruit_title_tv;
        public static final int recruit_tv = R.id.recruit_tv;
        public static final int refresh_header_img = R.id.refresh_header_img;
        public static final int refresh_header_rl = R.id.refresh_header_rl;
        public static final int refresh_header_tips_rl = R.id.refresh_header_tips_rl;
        public static final int refresh_header_tips_txt = R.id.refresh_header_tips_txt;
        public static final int refresh_layout = R.id.refresh_layout;
        public static final int related_movie_content_iv = R.id.related_movie_content_iv;
        public static final int related_music_song_tv = R.id.related_music_song_tv;
        public static final int rl_comment_layout = R.id.rl_comment_layout;
        public static final int rl_dynamic_detail_title = R.id.rl_dynamic_detail_title;
        public static final int rl_dynamic_layout = R.id.rl_dynamic_layout;
        public static final int rl_dynamicdetail_title_user_info = R.id.rl_dynamicdetail_title_user_info;
        public static final int rl_serach = R.id.rl_serach;
        public static final int rl_top_layout = R.id.rl_top_layout;
        public static final int rv_pictures = R.id.rv_pictures;
        public static final int share_circle = R.id.share_circle;
        public static final int share_friend = R.id.share_friend;
        public static final int small_video_rv = R.id.small_video_rv;
        public static final int sv_comment = R.id.sv_comment;
        public static final int tag_recruit_service = R.id.tag_recruit_service;
        public static final int title = R.id.title;
        public static final int title_bottom_left = R.id.title_bottom_left;
        public static final int title_bottom_right = R.id.title_bottom_right;
        public static final int title_content_total = R.id.title_content_total;
        public static final int title_top_left = R.id.title_top_left;
        public static final int title_top_right = R.id.title_top_right;
        public static final int top_income = R.id.top_income;
        public static final int trueword_room_list_tab_layout = R.id.trueword_room_list_tab_layout;
        public static final int trueword_room_list_vp = R.id.trueword_room_list_vp;
        public static final int tv_add_game = R.id.tv_add_game;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_author = R.id.tv_author;
        public static final int tv_bookrack = R.id.tv_bookrack;
        public static final int tv_check_comment = R.id.tv_check_comment;
        public static final int tv_choiceness = R.id.tv_choiceness;
        public static final int tv_classify = R.id.tv_classify;
        public static final int tv_comment_content = R.id.tv_comment_content;
        public static final int tv_comment_delete = R.id.tv_comment_delete;
        public static final int tv_comment_report = R.id.tv_comment_report;
        public static final int tv_comment_time = R.id.tv_comment_time;
        public static final int tv_common_title_text = R.id.tv_common_title_text;
        public static final int tv_delete = R.id.tv_delete;
        public static final int tv_desc = R.id.tv_desc;
        public static final int tv_dynamic_content = R.id.tv_dynamic_content;
        public static final int tv_dynamic_name = R.id.tv_dynamic_name;
        public static final int tv_dynamic_publish = R.id.tv_dynamic_publish;
        public static final int tv_dynamicdetail_title_nickname = R.id.tv_dynamicdetail_title_nickname;
        public static final int tv_edit = R.id.tv_edit;
        public static final int tv_game_name = R.id.tv_game_name;
        public static final int tv_label = R.id.tv_label;
        public static final int tv_no_idiograph_username = R.id.tv_no_idiograph_username;
        public static final int tv_praise = R.id.tv_praise;
        public static final int tv_quality_comment_initiative = R.id.tv_quality_comment_initiative;
        public static final int tv_refresh_header_txt = R.id.tv_refresh_header_txt;
        public static final int tv_reply = R.id.tv_reply;
        public static final int tv_search = R.id.tv_search;
        public static final int tv_search_content = R.id.tv_search_content;
        public static final int tv_title_comment_num = R.id.tv_title_comment_num;
        public static final int tv_title_comment_return = R.id.tv_title_comment_return;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_video_item_title = R.id.tv_video_item_title;
        public static final int tv_video_name = R.id.tv_video_name;
        public static final int tv_video_time = R.id.tv_video_time;
        public static final int tv_with_idiograph_content = R.id.tv_with_idiograph_content;
        public static final int tv_with_idiograph_username = R.id.tv_with_idiograph_username;
        public static final int tx_op_name = R.id.tx_op_name;
        public static final int tx_type_name = R.id.tx_type_name;
        public static final int urlBody = R.id.urlBody;
        public static final int urlContentTv = R.id.urlContentTv;
        public static final int urlImageIv = R.id.urlImageIv;
        public static final int v_video_item_bg = R.id.v_video_item_bg;
        public static final int value_bottom_left = R.id.value_bottom_left;
        public static final int value_bottom_right = R.id.value_bottom_right;
        public static final int value_top_left = R.id.value_top_left;
        public static final int value_top_right = R.id.value_top_right;
        public static final int video_rl = R.id.video_rl;
        public static final int video_tip = R.id.video_tip;
        public static final int video_top_income = R.id.video_top_income;
        public static final int view_content = R.id.view_content;
        public static final int view_service_select = R.id.view_service_select;
    }

    public static final class Layout {
        public static final int mimeno_circle_learn_more_view_layout = R.layout.mimeno_circle_learn_more_view_layout;
        public static final int mimeno_circle_related_movie_adapter_layout = R.layout.mimeno_circle_related_movie_adapter_layout;
        public static final int mimeno_circle_related_music_adapter_layout = R.layout.mimeno_circle_related_music_adapter_layout;
        public static final int mimeno_circle_related_news_view_adapter_layout = R.layout.mimeno_circle_related_news_view_adapter_layout;
        public static final int mimeno_circle_user_view_adapter_layout = R.layout.mimeno_circle_user_view_adapter_layout;
        public static final int mimeno_circle_view_product_service_detail = R.layout.mimeno_circle_view_product_service_detail;
        public static final int mimeno_circle_view_product_service_footer = R.layout.mimeno_circle_view_product_service_footer;
        public static final int mimeno_circle_view_product_service_header = R.layout.mimeno_circle_view_product_service_header;
        public static final int mimeno_circle_view_product_service_message_desc = R.layout.mimeno_circle_view_product_service_message_desc;
        public static final int mimeno_circle_view_product_service_message_user = R.layout.mimeno_circle_view_product_service_message_user;
        public static final int mimeno_circle_view_product_service_news_baike = R.layout.mimeno_circle_view_product_service_news_baike;
        public static final int mimeno_circle_view_product_service_news_related_movie = R.layout.mimeno_circle_view_product_service_news_related_movie;
        public static final int mimeno_circle_view_product_service_news_related_music = R.layout.mimeno_circle_view_product_service_news_related_music;
        public static final int mimeno_circle_view_product_service_news_related_news = R.layout.mimeno_circle_view_product_service_news_related_news;
        public static final int mimeno_circle_view_product_service_title = R.layout.mimeno_circle_view_product_service_title;
    }

    public static final class Layout2 {
        public static final int mimeno_circle_activity_baidu_guide = R.layout.mimeno_circle_activity_baidu_guide;
        public static final int mimeno_circle_activity_my_collect = R.layout.mimeno_circle_activity_my_collect;
        public static final int mimeno_circle_activity_publish = R.layout.mimeno_circle_activity_publish;
        public static final int mimeno_circle_activity_select_game = R.layout.mimeno_circle_activity_select_game;
        public static final int mimeno_circle_activity_temp_ps_publish = R.layout.mimeno_circle_activity_temp_ps_publish;
        public static final int mimeno_circle_activity_temp_special = R.layout.mimeno_circle_activity_temp_special;
        public static final int mimeno_circle_activity_temp_transfer = R.layout.mimeno_circle_activity_temp_transfer;
        public static final int mimeno_circle_detail_news_item = R.layout.mimeno_circle_detail_news_item;
        public static final int mimeno_circle_detail_recomnand = R.layout.mimeno_circle_detail_recomnand;
        public static final int mimeno_circle_detail_top_header = R.layout.mimeno_circle_detail_top_header;
        public static final int mimeno_circle_dialog_awaken_main = R.layout.mimeno_circle_dialog_awaken_main;
        public static final int mimeno_circle_dynamic_detail_ecoview = R.layout.mimeno_circle_dynamic_detail_ecoview;
        public static final int mimeno_circle_dynamic_detail_item_service = R.layout.mimeno_circle_dynamic_detail_item_service;
        public static final int mimeno_circle_dynamic_detail_itme = R.layout.mimeno_circle_dynamic_detail_itme;
        public static final int mimeno_circle_dynamic_detail_title1 = R.layout.mimeno_circle_dynamic_detail_title1;
        public static final int mimeno_circle_eco_pager_fragment = R.layout.mimeno_circle_eco_pager_fragment;
        public static final int mimeno_circle_favort_list = R.layout.mimeno_circle_favort_list;
        public static final int mimeno_circle_favort_list_item = R.layout.mimeno_circle_favort_list_item;
        public static final int mimeno_circle_fragment_dynamic_collect = R.layout.mimeno_circle_fragment_dynamic_collect;
        public static final int mimeno_circle_game_channel_view = R.layout.mimeno_circle_game_channel_view;
        public static final int mimeno_circle_home_fragment = R.layout.mimeno_circle_home_fragment;
        public static final int mimeno_circle_home_item_service_more = R.layout.mimeno_circle_home_item_service_more;
        public static final int mimeno_circle_home_special_fragment = R.layout.mimeno_circle_home_special_fragment;
        public static final int mimeno_circle_home_view_music_mode = R.layout.mimeno_circle_home_view_music_mode;
        public static final int mimeno_circle_item_comment = R.layout.mimeno_circle_item_comment;
        public static final int mimeno_circle_item_select_game = R.layout.mimeno_circle_item_select_game;
        public static final int mimeno_circle_item_selected_image = R.layout.mimeno_circle_item_selected_image;
        public static final int mimeno_circle_message_item = R.layout.mimeno_circle_message_item;
        public static final int mimeno_circle_movie_channel_view = R.layout.mimeno_circle_movie_channel_view;
        public static final int mimeno_circle_msg_list_activity = R.layout.mimeno_circle_msg_list_activity;
        public static final int mimeno_circle_musiclist_item = R.layout.mimeno_circle_musiclist_item;
        public static final int mimeno_circle_novel_channel_view = R.layout.mimeno_circle_novel_channel_view;
        public static final int mimeno_circle_recom_small_video = R.layout.mimeno_circle_recom_small_video;
        public static final int mimeno_circle_recommend_group_item_fragment = R.layout.mimeno_circle_recommend_group_item_fragment;
        public static final int mimeno_circle_recruit_activity = R.layout.mimeno_circle_recruit_activity;
        public static final int mimeno_circle_recruit_item_content_layout = R.layout.mimeno_circle_recruit_item_content_layout;
        public static final int mimeno_circle_recruit_item_title_layout = R.layout.mimeno_circle_recruit_item_title_layout;
        public static final int mimeno_circle_refresh_header_view = R.layout.mimeno_circle_refresh_header_view;
        public static final int mimeno_circle_search_history_list_itme = R.layout.mimeno_circle_search_history_list_itme;
        public static final int mimeno_circle_service_type_item = R.layout.mimeno_circle_service_type_item;
        public static final int mimeno_circle_serviceoperation_item = R.layout.mimeno_circle_serviceoperation_item;
        public static final int mimeno_circle_tab_attention_root_layout = R.layout.mimeno_circle_tab_attention_root_layout;
        public static final int mimeno_circle_tab_item = R.layout.mimeno_circle_tab_item;
        public static final int mimeno_circle_tab_item_comment = R.layout.mimeno_circle_tab_item_comment;
        public static final int mimeno_circle_tab_special_group_fragment = R.layout.mimeno_circle_tab_special_group_fragment;
        public static final int mimeno_circle_tab_viewstub_imgbody = R.layout.mimeno_circle_tab_viewstub_imgbody;
        public static final int mimeno_circle_tab_viewstub_live_body = R.layout.mimeno_circle_tab_viewstub_live_body;
        public static final int mimeno_circle_tab_viewstub_moments = R.layout.mimeno_circle_tab_viewstub_moments;
        public static final int mimeno_circle_tab_viewstub_news = R.layout.mimeno_circle_tab_viewstub_news;
        public static final int mimeno_circle_tab_viewstub_share_body = R.layout.mimeno_circle_tab_viewstub_share_body;
        public static final int mimeno_circle_tab_viewstub_single_image = R.layout.mimeno_circle_tab_viewstub_single_image;
        public static final int mimeno_circle_tab_viewstub_transpond_body = R.layout.mimeno_circle_tab_viewstub_transpond_body;
        public static final int mimeno_circle_tab_viewstub_urlbody = R.layout.mimeno_circle_tab_viewstub_urlbody;
        public static final int mimeno_circle_tab_viewstub_video = R.layout.mimeno_circle_tab_viewstub_video;
        public static final int mimeno_circle_temp_item_transfer_adapter = R.layout.mimeno_circle_temp_item_transfer_adapter;
        public static final int mimeno_circle_temp_item_transfer_adapter2 = R.layout.mimeno_circle_temp_item_transfer_adapter2;
        public static final int mimeno_circle_transpond_activity = R.layout.mimeno_circle_transpond_activity;
        public static final int mimeno_circle_userinfo_head = R.layout.mimeno_circle_userinfo_head;
        public static final int mimeno_circle_world_cup_channel_view = R.layout.mimeno_circle_world_cup_channel_view;
        public static final int mimeno_common_home_item_service = R.layout.mimeno_common_home_item_service;
        public static final int mimeno_common_platform_new_record_view = R.layout.mimeno_common_platform_new_record_view;
    }

    public static final class StyleRes2 {
        public static final int custom_dialog_style = R.style.custom_dialog_style;
        public static final int mimeno_circle_comment_dialog = R.style.mimeno_circle_comment_dialog;
        public static final int mimeno_circle_dialogSlideAnim = R.style.mimeno_circle_dialogSlideAnim;
    }

    public static final class Styleable {
        public static final int[] PraiseListView = R.styleable.PraiseListView;
        public static final int PraiseListView_item_color = R.styleable.PraiseListView_item_color;
        public static final int PraiseListView_item_selector_color = R.styleable.PraiseListView_item_selector_color;
    }

    public static final class color {
        public static final int im_font_color_text_hint = R.color.im_font_color_text_hint;
        public static final int mimeno_color_222222 = R.color.mimeno_color_222222;
        public static final int mimeno_color_576b95 = R.color.mimeno_color_576b95;
        public static final int mimeno_color_cccccc = R.color.mimeno_color_cccccc;
    }

    public static final class id {
        public static final int common_title = R.id.common_title;
        public static final int ll_bottom = R.id.ll_bottom;
        public static final int mimeno_circle_common_emptyview = R.id.mimeno_circle_common_emptyview;
        public static final int mimeno_circle_personal_attention = R.id.mimeno_circle_personal_attention;
        public static final int mimeno_circle_personal_back_ll = R.id.mimeno_circle_personal_back_ll;
        public static final int mimeno_circle_personal_body_layout = R.id.mimeno_circle_personal_body_layout;
        public static final int mimeno_circle_personal_common_emptyview = R.id.mimeno_circle_personal_common_emptyview;
        public static final int mimeno_circle_personal_game_appbar_layout = R.id.mimeno_circle_personal_game_appbar_layout;
        public static final int mimeno_circle_personal_game_toolbar = R.id.mimeno_circle_personal_game_toolbar;
        public static final int mimeno_circle_personal_head_ll = R.id.mimeno_circle_personal_head_ll;
        public static final int mimeno_circle_personal_message = R.id.mimeno_circle_personal_message;
        public static final int mimeno_circle_personal_recycler_view = R.id.mimeno_circle_personal_recycler_view;
        public static final int mimeno_circle_personal_toolbar_name = R.id.mimeno_circle_personal_toolbar_name;
        public static final int rl_serach = R.id.rl_serach;
        public static final int tv_all_seclect = R.id.tv_all_seclect;
        public static final int tv_delete = R.id.tv_delete;
    }

    public static final class layout {
        public static final int mimeno_circle_fragment_dynamic_collect = R.layout.mimeno_circle_fragment_dynamic_collect;
        public static final int mimeno_circle_personal_activity = R.layout.mimeno_circle_personal_activity;
        public static final int mimeno_circle_personal_collect_dynamic_activity = R.layout.mimeno_circle_personal_collect_dynamic_activity;
        public static final int mimeno_circle_tab_item = R.layout.mimeno_circle_tab_item;
    }

    public static final class string {
        public static final int mimeno_network_not_available = R.string.mimeno_network_not_available;
    }
}
