package com.example.duteshenzhenghao;

/**
 * Holds integer identifiers as compile-time constants, grouped by kind in nested classes. Every
 * field that is a static final int set from a literal is a constant variable, so Java copies its
 * number into each class that reads it. Changing a value here without recompiling those classes
 * leaves them with the old number.
 */
public final class ResourceIds
{
    
    /**
     * Identifiers for views, listed by field name in ascending character-code order, with values
     * rising in the same order. A new entry has to keep both orders. Insert it where its name
     * sorts and give it a number strictly between its neighbours' values. The gaps in the sequence
     * sometimes allow that and sometimes do not.
     */
    public static final class ViewIds
    {
        
        /**
         * This is the lowest value in the listing. The highest is history at 2131298434, so the
         * entries span 1298 numbers but declare only a few hundred names. A view's position in
         * this list therefore says nothing about its numeric distance from another view.
         */
        public static final int mimeno_circle_tab_live_llbtn_container=2131297136;
        public static final int mimeno_circle_tab_live_root_ll=2131297137;
        public static final int mimeno_circle_tab_recycler_view=2131297138;
        public static final int mimeno_circle_tab_transpond_content=2131297139;
        public static final int mimeno_circle_tab_transpond_icon=2131297140;
        public static final int mimeno_circle_tab_transpond_root_ll=2131297141;
        public static final int mimeno_circle_tab_transpond_title=2131297142;
        public static final int mimeno_circle_temp_item_gridview=2131297143;
        public static final int mimeno_circle_temp_ps_publish_btn_detail=2131297144;
        public static final int mimeno_circle_temp_ps_publish_btn_sure=2131297145;
        public static final int mimeno_circle_temp_ps_publish_et_id=2131297146;
        public static final int mimeno_circle_temp_ps_publish_tfl_service=2131297147;
        public static final int mimeno_circle_temp_ps_publish_titlebar=2131297148;
        public static final int mimeno_circle_temp_special_btn_cancel=2131297149;
        public static final int mimeno_circle_temp_special_btn_sure=2131297150;
        public static final int mimeno_circle_temp_special_copy_recyclerView=2131297151;
        public static final int mimeno_circle_temp_special_copy_titlebar=2131297152;
        public static final int mimeno_circle_temp_special_name=2131297153;
        public static final int mimeno_circle_temp_special_root=2131297154;
        public static final int mimeno_circle_temp_special_title=2131297155;
        public static final int mimeno_circle_textview3=2131297156;
        public static final int mimeno_circle_textview4=2131297157;
        public static final int mimeno_circle_textview5=2131297158;
        public static final int mimeno_circle_title=2131297159;
        public static final int mimeno_circle_title_attention=2131297160;
        public static final int mimeno_circle_transpond_contentTv=2131297161;
        public static final int mimeno_circle_tv_clear_search_histoty=2131297162;
        public static final int mimeno_circle_view=2131297163;
        /**
         * The sequence skips here. mimeno_circle_view is 2131297163 and this entry is 2131297167,
         * so 2131297164 to 2131297166 belong to no name in this class. One identifier can never be
         * derived from another by adding or subtracting an offset.
         */
        public static final int mimeno_common_ad_ll=2131297167;
        public static final int mimeno_common_bg=2131297168;
        public static final int mimeno_common_btn_delete=2131297169;
        public static final int mimeno_common_btn_ll=2131297170;
        public static final int mimeno_common_btn_select=2131297171;
        public static final int mimeno_common_comment_panel_bottom_func=2131297172;
        public static final int mimeno_common_dialog_bottom_btn=2131297173;
        public static final int mimeno_common_dialog_close_img=2131297174;
        public static final int mimeno_common_dialog_edit=2131297175;
        public static final int mimeno_common_dialog_edit_clear=2131297176;
        public static final int mimeno_common_dialog_payment_iv_image=2131297177;
        public static final int mimeno_common_dialog_payment_iv_next=2131297178;
        public static final int mimeno_common_dialog_payment_ll_layout=2131297179;
        public static final int mimeno_common_dialog_payment_tv_text1=2131297180;
        public static final int mimeno_common_dialog_payment_tv_text2=2131297181;
        public static final int mimeno_common_dialog_payment_tv_winning_hit=2131297182;
        public static final int mimeno_common_dialog_title=2131297183;
        public static final int mimeno_common_draggable=2131297184;
        public static final int mimeno_common_empty=2131297185;
        public static final int mimeno_common_empty_btn=2131297186;
        public static final int mimeno_common_empty_content=2131297187;
        public static final int mimeno_common_empty_progressbar=2131297188;
        public static final int mimeno_common_empty_progressbar_fl=2131297189;
        public static final int mimeno_common_empty_progressbar_iv=2131297190;
        public static final int mimeno_common_empty_root_ll=2131297191;
        public static final int mimeno_common_emptyview;
        public static final int mimeno_common_image_preview_video_play=2131297194;
        public static final int mimeno_common_img=2131297195;
        public static final int mimeno_common_iv_back=2131297197;
        public static final int mimeno_common_login_rl=2131297198;
        public static final int mimeno_common_login_tv=2131297199;
        public static final int mimeno_common_lyric_author_name=2131297200;
        public static final int mimeno_common_lyric_music_name=2131297201;
        public static final int mimeno_common_lyric_music_return_img=2131297202;
        public static final int mimeno_common_lyric_music_title_rl=2131297203;
        public static final int mimeno_common_music_author_name=2131297204;
        public static final int mimeno_common_music_checkbox=2131297205;
        public static final int mimeno_common_music_icon=2131297206;
        public static final int mimeno_common_music_lyric_btn=2131297207;
        public static final int mimeno_common_music_lyric_next_img=2131297208;
        public static final int mimeno_common_music_lyric_pause_play_img=2131297209;
        public static final int mimeno_common_music_lyric_play_model_img=2131297210;
        public static final int mimeno_common_music_lyric_prev_img=2131297211;
        public static final int mimeno_common_music_lyric_seekbar=2131297212;
        public static final int mimeno_common_music_lyric_share_btn=2131297213;
        public static final int mimeno_common_music_lyric_time_total=2131297214;
        public static final int mimeno_common_music_lyric_time_user=2131297215;
        public static final int mimeno_common_music_name=2131297216;
        public static final int mimeno_common_music_to_list_img=2131297217;
        public static final int mimeno_common_new_article_name=2131297218;
        public static final int mimeno_common_new_icon=2131297219;
        public static final int mimeno_common_new_platform_root_ll=2131297220;
        public static final int mimeno_common_new_play_time=2131297221;
        public static final int mimeno_common_new_title=2131297222;
        public static final int mimeno_common_pb_loading=2131297223;
        public static final int mimeno_common_pf_fl_badge=2131297224;
        public static final int mimeno_common_pf_iv_head=2131297225;
        public static final int mimeno_common_pf_iv_image=2131297226;
        public static final int mimeno_common_pf_layout=2131297227;
        public static final int mimeno_common_pf_pb_music=2131297228;
        public static final int mimeno_common_pf_tv_liveness=2131297229;
        public static final int mimeno_common_preview=2131297230;
        public static final int mimeno_common_preview_return=2131297231;
        public static final int mimeno_common_preview_root_view=2131297232;
        public static final int mimeno_common_preview_title_checkbox=2131297233;
        public static final int mimeno_common_preview_title_name=2131297234;
        public static final int mimeno_common_preview_title_rl=2131297235;
        public static final int mimeno_common_publish_root_ll=2131297236;
        public static final int mimeno_common_rv_list=2131297237;
        public static final int mimeno_common_rv_payment_method=2131297238;
        public static final int mimeno_common_search_et_content=2131297239;
        public static final int mimeno_common_search_iv_back=2131297241;
        public static final int mimeno_common_search_iv_delete_content=2131297242;
        public static final int mimeno_common_search_tv_action=2131297243;
        public static final int mimeno_common_search_tv_content=2131297244;
        public static final int mimeno_common_send=2131297245;
        public static final int mimeno_common_special_frament=2131297246;
        public static final int mimeno_common_tag_layout_helper_bg=2131297247;
        public static final int mimeno_common_title_center_txt=2131297248;
        public static final int mimeno_common_title_center_user_relationship=2131297249;
        public static final int mimeno_common_title_layout=2131297250;
        public static final int mimeno_common_title_right_layout=2131297251;
        public static final int mimeno_common_title_right_txt=2131297252;
        public static final int mimeno_common_tv_name=2131297253;
        public static final int mimeno_common_tv_title=2131297254;
        /**
         * Another skip, from 2131297254 to 2131297272, leaves 17 numbers unused. A name placed
         * between mimeno_common_tv_title and mimeno_dialog_alert_customview has room for a value
         * here.
         */
        public static final int mimeno_dialog_alert_customview=2131297272;
        public static final int mimeno_dialog_close_imgview=2131297274;
        public static final int mimeno_dialog_content_image=2131297275;
        public static final int mimeno_dialog_edit_dynamic=2131297276;
        public static final int mimeno_dialog_image_outline=2131297277;
        public static final int mimeno_dialog_publish_dynamic=2131297278;
        public static final int mimeno_dialog_title_divide_line=2131297280;
        public static final int mimeno_dute_common_empty_content=2131297291;
        public static final int mimeno_dynamic_collect_cb_edit=2131297293;
        /**
         * This is the widest skip among the mimeno_ names. mimeno_dynamic_collect_cb_edit is
         * 2131297293 and this entry is 2131297349, leaving the 55 numbers from 2131297294 to
         * 2131297348 unused by this class.
         */
        public static final int mimeno_game_addnew_dynamics_common_title=2131297349;
        public static final int mimeno_game_checked=2131297356;
        public static final int mimeno_game_circle_addnew_dynamics_content=2131297362;
        public static final int mimeno_game_circle_addnew_dynamics_thinking=2131297363;
        public static final int mimeno_game_circle_attention_layout=2131297364;
        public static final int mimeno_game_circle_comment_edittext=2131297365;
        public static final int mimeno_game_circle_dialog_comment_copyTv=2131297366;
        public static final int mimeno_game_circle_dialog_comment_deleteTv=2131297367;
        public static final int mimeno_game_circle_dialog_comment_divide_line=2131297368;
        public static final int mimeno_game_circle_dialog_comment_reportTv=2131297369;
        public static final int mimeno_game_circle_dialog_image_pager_save=2131297370;
        public static final int mimeno_game_circle_dialog_image_pager_scan=2131297371;
        public static final int mimeno_game_circle_edittext=2131297372;
        public static final int mimeno_game_circle_edittext_add_service_ll=2131297373;
        public static final int mimeno_game_circle_head_bkg=2131297374;
        public static final int mimeno_game_circle_head_login_txt=2131297375;
        public static final int mimeno_game_circle_head_new_message_count=2131297376;
        public static final int mimeno_game_circle_head_new_message_head=2131297377;
        public static final int mimeno_game_circle_head_new_message_ll=2131297378;
        public static final int mimeno_game_circle_head_unlogin_ll=2131297379;
        public static final int mimeno_game_circle_item_commentList_commentTv=2131297380;
        public static final int mimeno_game_circle_item_contentTv=2131297381;
        public static final int mimeno_game_circle_item_contentTv_original=2131297382;
        public static final int mimeno_game_circle_message_item_content=2131297383;
        public static final int mimeno_game_circle_message_item_headimg=2131297384;
        public static final int mimeno_game_circle_message_item_name=2131297385;
        public static final int mimeno_game_circle_message_item_right_rl=2131297386;
        public static final int mimeno_game_circle_message_item_time=2131297387;
        public static final int mimeno_game_circle_message_item_type_attention=2131297388;
        public static final int mimeno_game_circle_message_item_type_img=2131297389;
        public static final int mimeno_game_circle_message_item_type_txt=2131297390;
        public static final int mimeno_game_circle_message_root_ll=2131297391;
        public static final int mimeno_game_circle_msg_list_common_title=2131297392;
        public static final int mimeno_game_circle_video_body=2131297393;
        public static final int mimeno_game_circle_video_img=2131297394;
        public static final int mimeno_game_circle_video_titleTv=2131297395;
        public static final int mimeno_game_home_title=2131297427;
        public static final int mimeno_game_name=2131297463;
        public static final int mimeno_game_pf_tv_float_ball=2131297503;
        public static final int mimeno_game_photo_common_title;
        public static final int mimeno_game_select_delete_name=2131297524;
        public static final int mimeno_game_select_quick_list=2131297525;
        public static final int mimeno_game_select_quick_list_empty=2131297526;
        public static final int mimeno_game_select_search=2131297527;
        public static final int mimeno_game_select_search_name=2131297528;
        public static final int mimeno_game_webview_titleTv=2131297538;
        public static final int mimeno_have_an_answer_emptyview;
        public static final int mimeno_im_chat_toolbar_cb_voice=2131297568;
        public static final int mimeno_im_chat_toolbar_et_text=2131297569;
        public static final int mimeno_im_chat_toolbar_iv_add=2131297570;
        public static final int mimeno_im_chat_toolbar_iv_face=2131297571;
        public static final int mimeno_im_chat_toolbar_rl_root=2131297572;
        public static final int mimeno_im_chat_toolbar_tv_send=2131297573;
        public static final int mimeno_im_chat_toolbar_tv_voice=2131297574;
        public static final int mimeno_im_common_face_ll_point=2131297575;
        public static final int mimeno_im_common_face_view_pager=2131297576;
        public static final int mimeno_im_custom_face_iv_download_image=2131297578;
        public static final int mimeno_im_custom_face_ll_point=2131297579;
        public static final int mimeno_im_custom_face_rl_download=2131297580;
        public static final int mimeno_im_custom_face_tv_download_progress=2131297581;
        public static final int mimeno_im_custom_face_tv_download_text=2131297582;
        public static final int mimeno_im_custom_face_view_pager=2131297583;
        public static final int mimeno_im_function_ll_point=2131297617;
        public static final int mimeno_im_function_view_pager=2131297618;
        public static final int mimeno_im_rv_common_face_page=2131297674;
        public static final int mimeno_im_rv_custom_face_page=2131297675;
        public static final int mimeno_im_rv_function=2131297676;
        public static final int mimeno_im_share_video_play_img=2131297683;
        public static final int mimeno_im_tab_layout=2131297684;
        /**
         * mimeno_im_tab_layout is 2131297684 and this entry is 2131297719, a gap of 34 unused
         * numbers. The names still run in order, since "tab" sorts before "view".
         */
        public static final int mimeno_im_view_pager=2131297719;
        public static final int mimeno_img_crop_common_title=2131297720;
        public static final int mimeno_invite_phone_book_friend_dialog=2131297729;
        public static final int mimeno_invite_phone_book_friend_sidebar=2131297731;
        /**
         * Names sort by character code, not case-insensitively. Uppercase letters come before the
         * underscore, which comes before lowercase letters, so mimeno_llTwoButton precedes
         * mimeno_ll_commontitle. The same rule puts guideGroup before guide_bar, and guide_bar
         * before guideline.
         */
        public static final int mimeno_llTwoButton=2131297772;
        public static final int mimeno_ll_commontitle=2131297773;
        public static final int mimeno_ll_webviewtitle=2131297775;
        public static final int mimeno_message_home_dialog_QRCode=2131297845;
        public static final int mimeno_message_home_dialog_add_friend=2131297846;
        public static final int mimeno_message_home_dialog_group_chat=2131297847;
        public static final int mimeno_message_home_dialog_scan=2131297848;
        public static final int mimeno_mg_lib_item_bg_line=2131297850;
        public static final int mimeno_organization_home_head_img;
        public static final int mimeno_organization_new_img;
        public static final int mimeno_permission_dialog_close=2131297954;
        public static final int mimeno_permission_dialog_set_btn=2131297955;
        public static final int mimeno_permission_dialog_tv_desc=2131297956;
        public static final int mimeno_photo_grid_item_root=2131297957;
        public static final int mimeno_popu_media_menu_camara=2131297958;
        public static final int mimeno_popu_media_menu_clean=2131297959;
        public static final int mimeno_popu_media_menu_photo=2131297960;
        public static final int mimeno_prompt_edittext=2131297961;
        public static final int mimeno_ptr_container=2131297967;
        public static final int mimeno_ptr_listview=2131297968;
        public static final int mimeno_ptr_recyclerview=2131297969;
        public static final int mimeno_red_envelope_common_dialog_close=2131297997;
        public static final int mimeno_red_envelope_common_dialog_content=2131297998;
        public static final int mimeno_red_envelope_common_dialog_custom_view=2131297999;
        public static final int mimeno_red_envelope_common_dialog_left_btn=2131298000;
        public static final int mimeno_red_envelope_common_dialog_ok_btn=2131298001;
        public static final int mimeno_red_envelope_common_dialog_right_btn=2131298002;
        public static final int mimeno_red_envelope_common_dialog_title=2131298003;
        public static final int mimeno_red_envelope_common_dialog_two_btn_ll=2131298004;
        public static final int mimeno_refresh_recyclerview=2131298093;
        public static final int mimeno_refresh_recyclerview_ll=2131298094;
        public static final int mimeno_shenzhehao_home_title_rl;
        public static final int mimeno_szh_author_icon=2131298114;
        public static final int mimeno_szh_author_name=2131298115;
        public static final int mimeno_title_name=2131298122;
        public static final int mimeno_toast_tv=2131298123;
        public static final int mimeno_toast_tv2=2131298124;
        public static final int mimeno_tvContent=2131298125;
        public static final int mimeno_tvTitle=2131298127;
        public static final int mimeno_update_app_dialog_cancel_common_bt=2131298129;
        public static final int mimeno_update_app_dialog_cancel_common_iv=2131298130;
        public static final int mimeno_update_app_dialog_confirm_common_bt=2131298131;
        public static final int mimeno_update_app_dialog_content_common_tv=2131298132;
        public static final int mimeno_update_app_dialog_title_common_tv=2131298133;
        public static final int mimeno_video_fabulous_image=2131298137;
        public static final int mimeno_video_fabulous_number=2131298138;
        public static final int mimeno_video_item_image=2131298139;
        public static final int mimeno_video_list_item_image=2131298140;
        public static final int mimeno_video_list_item_title=2131298141;
        public static final int mimeno_video_play_image=2131298142;
        public static final int mimeno_video_play_number=2131298143;
        /**
         * The unprefixed names start here and continue the same ordering. dimensions sorts after
         * every mimeno_ name because "m" follows "a" at the third character. Its value 2131298170
         * follows mimeno_video_play_number at 2131298143, with 26 numbers unused between them.
         */
        public static final int dimensions=2131298170;
        public static final int direct=2131298172;
        public static final int disableHome=2131298173;
        public static final int dislike_praise_container=2131298176;
        public static final int download=2131298178;
        public static final int dragView=2131298184;
        public static final int drawer_layout=2131298185;
        public static final int duration_image_tip=2131298186;
        public static final int duration_progressbar=2131298187;
        public static final int dy_commont_titleview=2131298190;
        public static final int dy_video_play=2131298192;
        public static final int dynamic_detail_author_icon;
        public static final int dynamic_detail_author_name;
        public static final int dynamic_detail_content;
        public static final int dynamic_detail_subscribe_tv;
        public static final int dynamic_detail_title;
        public static final int dynamic_detail_title1=2131298200;
        public static final int dynamic_detail_video=2131298201;
        public static final int eat_melon_classroom_tv=2131298215;
        public static final int eco_top_view=2131298218;
        public static final int ecoview_praise_iv=2131298219;
        public static final int ecoview_praise_num_tv=2131298220;
        public static final int ed_service_name=2131298222;
        public static final int ed_service_type_input=2131298223;
        public static final int edit_comment=2131298225;
        public static final int edit_income=2131298227;
        public static final int edit_layout=2131298228;
        public static final int edit_query=2131298229;
        public static final int edt_comment=2131298232;
        public static final int edt_introduce=2131298233;
        public static final int edt_search_dynamic=2131298236;
        public static final int empty_view=2131298243;
        public static final int end=2131298244;
        public static final int end_padder=2131298245;
        public static final int et_id_number=2131298253;
        public static final int et_true_name=2131298265;
        public static final int et_verification_code=2131298266;
        public static final int expand_activities_button=2131298269;
        public static final int expand_collapse=2131298270;
        public static final int expand_dot=2131298271;
        public static final int expandable_text=2131298272;
        public static final int expanded_menu=2131298273;
        public static final int expend_point=2131298275;
        public static final int extend_header=2131298279;
        public static final int extend_webView_root=2131298280;
        public static final int faviconBookmark=2131298281;
        public static final int faviconTab=2131298282;
        public static final int featured_game=2131298283;
        public static final int fill=2131298284;
        public static final int fine_comment_tv=2131298287;
        public static final int fit_center=2131298288;
        public static final int fit_end=2131298289;
        public static final int fit_start=2131298290;
        public static final int fit_xy=2131298291;
        public static final int fixed=2131298294;
        public static final int fl=2131298295;
        public static final int fl_circle_detail_bottom=2131298296;
        public static final int fl_circle_detail_center=2131298297;
        public static final int fl_content=2131298298;
        public static final int fl_mimeno_circle_dynamic=2131298299;
        public static final int fl_dynamicdetail_title_music_head_img=2131298300;
        public static final int fl_energy=2131298301;
        public static final int fl_float_view=2131298302;
        public static final int fl_fragment=2131298303;
        public static final int fl_headview_userinfo=2131298305;
        public static final int fl_video_below_userinfo=2131298307;
        public static final int fl_video_layout=2131298308;
        public static final int fl_webview_layout=2131298309;
        public static final int float_ball_image_flag=2131298310;
        public static final int forever=2131298311;
        public static final int fouce_view=2131298312;
        public static final int fragment_common_preview_item_photoview=2131298317;
        public static final int fragment_master_dialog=2131298321;
        public static final int fragment_share_entry=2131298323;
        public static final int full_bg=2131298335;
        public static final int full_web_webview=2131298336;
        public static final int fullscreen=2131298337;
        public static final int game_collapsing_toolbar_layout=2131298353;
        public static final int game_desc=2131298359;
        public static final int game_icon=2131298373;
        public static final int game_name=2131298380;
        public static final int game_ranking=2131298382;
        public static final int game_sort=2131298387;
        public static final int game_toolbar_content_layout=2131298388;
        public static final int gaode_map=2131298393;
        public static final int gdt_media_view=2131298394;
        public static final int ghost_view=2131298395;
        public static final int gl_btn=2131298397;
        public static final int go_img=2131298399;
        public static final int gone=2131298400;
        /**
         * Values rise with name order even across case. guideGroup is 2131298418, below guide_bar
         * at 2131298419. Renaming a field so that it sorts elsewhere breaks that pairing unless
         * its value moves too.
         */
        public static final int guideGroup=2131298418;
        public static final int guide_bar=2131298419;
        public static final int guideline=2131298421;
        public static final int head_icon=2131298425;
        public static final int head_layout=2131298427;
        public static final int head_name=2131298428;
        public static final int heat_lv=2131298430;
        public static final int hide=2131298431;
        public static final int hint_content_tv=2131298432;
        /**
         * The highest value shown, 2131298434, is still 16185213 below Integer.MAX_VALUE
         * (2147483647), so every assigned identifier is a positive int. Any new value must also
         * stay distinct from all others. Two equal constants used as case labels in one switch
         * fail to compile, and wherever only the int is compared, the two names cannot be told
         * apart.
         */
        public static final int history=2131298434;
    }
}
