package com.mimeno.res;

/**
 * Resource ids read through com.mimeno.res.CommonResources, taken from the generated R.
 */
public final class CommonResources {

    private CommonResources() {
    }

    public static final class Drawable2 {
        public static final int img_loading_default_color = R.drawable.img_loading_default_color;
        public static final int mimeno_game_detail_collection_green_icon = R.drawable.mimeno_game_detail_collection_green_icon;
        public static final int mimeno_game_detail_collection_green_solid_icon = R.drawable.mimeno_game_detail_collection_green_solid_icon;
        public static final int mimeno_paiming_1 = R.drawable.mimeno_paiming_1;
        public static final int mimeno_paiming_2 = R.drawable.mimeno_paiming_2;
        public static final int mimeno_paiming_3 = R.drawable.mimeno_paiming_3;
    }

    public static final class Id {
        public static final int btn_delete = R.id.btn_delete;
        public static final int iv_discounted_game_icon_view = R.id.iv_discounted_game_icon_view;
        public static final int mimeno_item_game_big_desc = R.id.mimeno_item_game_big_desc;
        public static final int mimeno_item_game_big_img = R.id.mimeno_item_game_big_img;
        public static final int mimeno_item_game_big_name_rl = R.id.mimeno_item_game_big_name_rl;
        public static final int mimeno_item_game_collection = R.id.mimeno_item_game_collection;
        public static final int mimeno_item_game_icon = R.id.mimeno_item_game_icon;
        public static final int mimeno_item_game_name = R.id.mimeno_item_game_name;
        public static final int mimeno_item_game_progress_btn = R.id.mimeno_item_game_progress_btn;
        public static final int mimeno_item_game_size = R.id.mimeno_item_game_size;
        public static final int mimeno_wallet_bill_item_balance = R.id.mimeno_wallet_bill_item_balance;
        public static final int mimeno_wallet_bill_item_time = R.id.mimeno_wallet_bill_item_time;
        public static final int mimeno_wallet_bill_item_title = R.id.mimeno_wallet_bill_item_title;
        public static final int mimeno_wallet_bill_item_transaction_amount = R.id.mimeno_wallet_bill_item_transaction_amount;
        public static final int star = R.id.star;
        public static final int tv_app_desc = R.id.tv_app_desc;
        public static final int tv_appname = R.id.tv_appname;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_date = R.id.tv_date;
        public static final int tv_notice_type = R.id.tv_notice_type;
        public static final int tv_num = R.id.tv_num;
    }

    public static final class Layout2 {
        public static final int mimeno_item_game_big = R.layout.mimeno_item_game_big;
        public static final int mimeno_item_module_game = R.layout.mimeno_item_module_game;
        public static final int mimeno_item_msg_notice = R.layout.mimeno_item_msg_notice;
        public static final int mimeno_wallet_bill_item = R.layout.mimeno_wallet_bill_item;
    }
}
