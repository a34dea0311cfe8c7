/*
 * Shows a group's short videos as a two-column grid nested inside one row of an outer list, and
 * opens a video list player when a cell is tapped. The constructor builds the inner RecyclerView,
 * its layout, spacing and adapter once. bind then replaces the adapter's data and installs the
 * click handlers. The page name, id and extra info passed to bind are kept in fields and read only
 * at click time, so a tap uses the values from the latest bind that got past the null check.
 */
package com.mimeno.circle.ui.home.viewholder.group;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.smallvideo.adapter.VideoListGridAdapter;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.smallvideo.list.StaggeredSpacingDecoration;

public class GroupVideoViewHolder extends BaseViewHolder2 {
    private RecyclerView recyclerView;
    private VideoListGridAdapter videoAdapter;


    /**
     * These three are set by bind and read by the click listener; they stay null until the first
     * bind that carries video data.
     */
    private String sourcePage;
    private String extraId;
    private String extraInfo;

    public GroupVideoViewHolder(View view) {
        super(view);
        recyclerView = (RecyclerView) view.findViewById(CircleResources.Id.mimeno_circle_group_rv);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        // When the RecyclerView is detached from the window, the grid's children go back to the
        // recycled pool, so cells are not held while this row is off screen.
        layoutManager.setRecycleChildrenOnDetach(true);

        // A cache size of zero sends scrolled-off cells straight to the recycled pool instead of
        // keeping them ready for their old positions.
        recyclerView.setItemViewCacheSize(0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredSpacingDecoration(4, 4, 4, 4));

        videoAdapter = new VideoListGridAdapter();
        recyclerView.setAdapter(videoAdapter);
    }

    public void bind(final CircleTabItem item, String extraId, String sourcePage, String extraInfo) {
        // With no video data the row keeps its previous grid contents and stored fields untouched.
        if (item.groupVideoData == null) {
            return;
        }

        this.sourcePage = sourcePage;
        this.extraInfo = extraInfo;
        this.extraId = extraId;

        videoAdapter.setNewData(item.groupVideoData);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickGuard.isFastClick(1000) flags are dropped without launching
                // anything.
                if (ClickGuard.isFastClick(1000)) {
                    return;
                } else {
                    // The isEmpty test keeps a null page name away from equals. Only this one page
                    // name gets the launch that also carries page, id and extra info.
                    if (!TextUtils.isEmpty(GroupVideoViewHolder.this.sourcePage)
                            && GroupVideoViewHolder.this.sourcePage.equals("ChiGuaClassroomDialog")) {
                        ShortVideoLauncher.launchList(itemView.getContext(), item.groupVideoData, position, 7,
                                GroupVideoViewHolder.this.sourcePage,
                                GroupVideoViewHolder.this.extraId,
                                GroupVideoViewHolder.this.extraInfo);
                    } else {
                        // Every other page name, including a null or empty one, gets the plain
                        // launch with only the list and the tapped position.
                        ShortVideoLauncher.launchListSimple(itemView.getContext(), item.groupVideoData, position, 7);
                    }
                }
            }
        });
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
