package com.mimeno.common;

import com.mimeno.app.market.R;

/**
 * Resource ids read through com.mimeno.common.CommonResources, taken from the generated R.
 */
public final class CommonResources {

    public static final class Res {

        public static final class Id {
            public static final int btn_title_submit = R.id.btn_title_submit;
            public static final int fl_energy = R.id.fl_energy;
            public static final int iv_common_title_other = R.id.iv_common_title_other;
            public static final int iv_common_title_return = R.id.iv_common_title_return;
            public static final int iv_common_title_second_img = R.id.iv_common_title_second_img;
            public static final int mimeno_common_title_center_txt = R.id.mimeno_common_title_center_txt;
            public static final int mimeno_common_title_center_user_relationship = R.id.mimeno_common_title_center_user_relationship;
            public static final int mimeno_common_title_layout = R.id.mimeno_common_title_layout;
            public static final int mimeno_common_title_right_txt = R.id.mimeno_common_title_right_txt;
            public static final int tv_common_title_text = R.id.tv_common_title_text;
        }

        public static final class Layout {
            public static final int mimeno_common_title_item = R.layout.mimeno_common_title_item;
        }
    }
}
