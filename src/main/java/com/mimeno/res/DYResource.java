package com.mimeno.res;

/**
 * Resource ids read through com.mimeno.res.DYResource, taken from the generated R.
 */
public final class DYResource {

    private DYResource() {
    }

    public static final class Drawable {
        public static final int img_loading_default_color = R.drawable.img_loading_default_color;
    }

    public static final class Id {
        public static final int imageView = R.id.imageView;
        public static final int keyWordText = R.id.keyWordText;
        public static final int mimeno_game_classify_gameClassify_recyclerView = R.id.mimeno_game_classify_gameClassify_recyclerView;
        public static final int mimeno_game_classify_game_recommend_gridview = R.id.mimeno_game_classify_game_recommend_gridview;
        public static final int mimeno_game_classify_spec_topic_gridview = R.id.mimeno_game_classify_spec_topic_gridview;
    }

    public static final class Layout {
        public static final int mimeno_fragment_classification_new_game_classify = R.layout.mimeno_fragment_classification_new_game_classify;
        public static final int mimeno_fragment_classification_new_game_recommend = R.layout.mimeno_fragment_classification_new_game_recommend;
        public static final int mimeno_fragment_classification_new_spec_topic = R.layout.mimeno_fragment_classification_new_spec_topic;
        public static final int mimeno_item_recommend = R.layout.mimeno_item_recommend;
        public static final int mimeno_item_spec_topic = R.layout.mimeno_item_spec_topic;
    }
}
