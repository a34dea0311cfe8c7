package com.mimeno.sdk.amap;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.sdk.amap.AmapResource, taken from the generated R.
 */
public final class AmapResource {

    public static final class DrawableRes {
        public static final int mimeno_map_contact_list_selected = R.drawable.mimeno_map_contact_list_selected;
        public static final int mimeno_map_icon_null = R.drawable.mimeno_map_icon_null;
        public static final int mimeno_map_location_chatbox = R.drawable.mimeno_map_location_chatbox;
        public static final int mimeno_map_my_place = R.drawable.mimeno_map_my_place;
        public static final int mimeno_map_point1 = R.drawable.mimeno_map_point1;
        public static final int mimeno_map_point2 = R.drawable.mimeno_map_point2;
        public static final int mimeno_map_point3 = R.drawable.mimeno_map_point3;
        public static final int mimeno_map_point4 = R.drawable.mimeno_map_point4;
        public static final int mimeno_map_point5 = R.drawable.mimeno_map_point5;
        public static final int mimeno_map_point6 = R.drawable.mimeno_map_point6;
    }

    public static final class IdRes {
        public static final int address = R.id.address;
        public static final int address_tip = R.id.address_tip;
        public static final int daohang = R.id.daohang;
        public static final int location_img = R.id.location_img;
        public static final int lv_content = R.id.lv_content;
        public static final int mapview = R.id.mapview;
        public static final int mimeno_common_search_et_content = R.id.mimeno_common_search_et_content;
        public static final int pb_loading = R.id.pb_loading;
        public static final int place_adress = R.id.place_adress;
        public static final int place_name = R.id.place_name;
        public static final int place_select = R.id.place_select;
        public static final int search_edit = R.id.search_edit;
        public static final int share = R.id.share;
        public static final int txt_right = R.id.txt_right;
        public static final int txt_title = R.id.txt_title;
        public static final int weizhi = R.id.weizhi;
    }

    public static final class LayoutRes {
        public static final int activity_map = R.layout.activity_map;
        public static final int listitem_place = R.layout.listitem_place;
    }
}
