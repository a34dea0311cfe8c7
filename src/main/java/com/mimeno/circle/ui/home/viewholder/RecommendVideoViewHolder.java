/*
 * Hosts a single RecommadVideoView supplied from outside inside a FrameLayout, swapping it in only
 * when it differs from the current child.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.circle.R;
import com.mimeno.circle.ui.home.myview.RecommadVideoView;

/**
 * 推荐视频
 */

public class RecommendVideoViewHolder extends BaseViewHolder2 {
    private FrameLayout container;
    public RecommendVideoViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.mimeno_circle_recommend_item_group);
    }

    public void setVideoView(RecommadVideoView videoView) {
        // Returns early when the same view is already the first child, so a rebind does not detach
        // and reattach it. Any other content is cleared first, so the container ends up holding
        // only videoView.
        if (container.getChildCount() > 0
                && container.getChildAt(0) == videoView) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        container.addView(videoView);
    }


}
