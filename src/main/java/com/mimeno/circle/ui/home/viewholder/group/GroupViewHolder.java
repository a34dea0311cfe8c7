/*
 * Places one prebuilt CircleGroupVideoView inside this row's FrameLayout, replacing whatever the
 * container held before.
 */
package com.mimeno.circle.ui.home.viewholder.group;

import android.view.View;
import android.widget.FrameLayout;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.publish.myview.CircleGroupVideoView;

public class GroupViewHolder extends BaseViewHolder2 {
    private FrameLayout groupContainer;

    public GroupViewHolder(View itemView) {
        super(itemView);
        groupContainer = itemView.findViewById(CircleResources.Id.mimeno_circle_recommend_item_group);
    }

    public void setGroupView(CircleGroupVideoView view) {
        try {
            // If the container's first child is already this view, nothing changes, which avoids a
            // remove and re-add on every bind.
            if (groupContainer.getChildCount() > 0) {
                if (groupContainer.getChildAt(0) == view) {
                    return;
                }
            }
            if (groupContainer.getChildCount() > 0) {
                groupContainer.removeAllViews();
            }
            // addView throws IllegalStateException when the view still has another parent, such as
            // another holder's container. That exception and any other one is only logged, and the
            // container is left empty.
            groupContainer.addView(view);
        } catch (IllegalStateException i) {
            DyLog.logDebug("jerry", "GroupViewHolder>>>setDateView i:" +i.getMessage());
        } catch (Exception e) {
            DyLog.logDebug("jerry", "GroupViewHolder>>>setDateView e:" +e.getMessage());
        }
    }
}
