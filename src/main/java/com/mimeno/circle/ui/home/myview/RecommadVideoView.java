/*
 * Shows a horizontal strip of recommended short videos. The constructor inflates the layout, sets
 * up the list and its click handlers, and starts the data request right away. A successful
 * response fills the adapter, attaches it to the list and reveals the tip view. While the view is
 * attached to a window, a ListenerRegistry callback keeps the like and comment counts up to date
 * and can scroll to a given video. That callback is registered in onAttachedToWindow and removed
 * in onDetachedFromWindow, and is rebuilt on each attach.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.entity.favort.SmallVideoRecomBean;
import com.mimeno.circle.ui.home.helper.CircleTabItemUpdater;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.smallvideo.adapter.VideoListGridAdapter;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.smallvideo.list.VideoListOperateUtil;

import java.util.List;

public class RecommadVideoView extends FrameLayout {
    private RefreshRecyclerView recyclerView;
    private TextView tipView;
    private ListenerRegistry.EventCallback listener;
    private VideoListGridAdapter adapter;

    public RecommadVideoView(final Context context) {
        super(context);
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_recom_small_video,this,true);
        recyclerView = (RefreshRecyclerView)findViewById(CircleResources.Id.small_video_rv);
        tipView = (TextView)findViewById(CircleResources.Id.video_tip);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The arguments are in left, right, top, bottom order, 4 px each.
        recyclerView.addItemDecoration(new GridSpacingDecoration(4,4,4,4));
        adapter = new VideoListGridAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 9, the tenth tile, opens the small-video page with 1 instead of playing
                // that tile.
                if(position == 9){
                    PageRouter.openSmallVideo(context,1);
                }else {
                    Rect location = new Rect();
                    view.getGlobalVisibleRect(location);
                    // The tile's on-screen rectangle and its size are passed to the launcher as
                    // six ints, in the order left, top, right, bottom, width, height.
                    int[] locplay = new int[]{location.left,location.top,location.right,location.bottom,view.getWidth(),view.getHeight()};
                    ShortVideoLauncher.launchListWithRegion(context,RecommadVideoView.this.adapter.getData(),position,1,10,5,locplay);
                }
            }
        });
        tipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleEventDispatcher.getInstance().notifyHeadInfoAdded("小视频");
            }
        });
        // The request starts as soon as the view is built, even before it is attached to a window.
        getRecommandVideoData();
    }

    public void getRecommandVideoData(){
        CircleRequests.fetchSmallVideoRecom(new PageCallback<SmallVideoRecomBean>(){

            @Override
            public void onSuccess(SmallVideoRecomBean t) {
                handleData(t);
            }
            public void handleData(SmallVideoRecomBean data){
                // If any level of the response is null or the list is empty, nothing changes: the
                // adapter stays unattached and the tip keeps its current visibility.
                if(data.Data == null || data.Data.pageObject == null || data.Data.pageObject.dataList == null
                        || data.Data.pageObject.dataList.isEmpty()){
                    return;
                }
                int size = data.Data.pageObject.dataList.size();
                // The last item of the response list is changed in place before the list goes to
                // the adapter.
                data.Data.pageObject.dataList.get(size-1).gameId = "10";
                adapter.setNewData(data.Data.pageObject.dataList);
                // The adapter is attached only after data arrives, so until then the list has no
                // adapter.
                recyclerView.setAdapter(adapter);
                tipView.setVisibility(VISIBLE);
            }

            @Override
            public void onFailure(Throwable t, int code, String msg, boolean isNetError) {

            }
        });
    }

    private void registerListener() {
        // An existing callback is reused. Because detach sets the field to null, each new attach
        // builds a fresh one.
        if (listener == null) {
            listener = new ListenerRegistry.EventCallback() {
            @Override
            public void onEventText(int position, String msg) {
                // Position 1 passes true and position 0 passes false to updatePraise. Any other
                // position is ignored.
                if (position == 1) {
                    CircleTabItemUpdater.updatePraise(getContext(), true, msg, adapter, adapter.getData());
                } else if (position == 0) {
                    CircleTabItemUpdater.updatePraise(getContext(), false, msg, adapter, adapter.getData());
                }
            }

            @Override
            public void onEvent(String msg) {
            }

            @Override
            public void onEventC(int position, String msg) {
                CircleTabItemUpdater.updateCommentCount(position, msg, adapter, adapter.getData());
            }

                @Override
                public void onEventList(String msg, List<ProductServiceBtnArgs> list) {

                }

                @Override
                public void onEventWithIds(int position, int gameId, String uniqueId) {
                    if (recyclerView == null)
                        return;
                    // Only gameId 5 is handled. Every other id does nothing.
                    switch (gameId) {
                        case 5:
                            boolean hasData = false;
                            for (CircleTabItem data : adapter.getData()) {
                                // The uniqueId is compared with each item's id as a string. On the
                                // first match the list scrolls to the position from the event, not
                                // to the index of the match.
                                if (uniqueId.equals(String.valueOf(data.id))) {
                                    hasData = true;
                                    VideoListOperateUtil.scrollTo(recyclerView.getRecyclerView(), position);
                                    break;
                                }
                            }
                            // If no item matches, a notifyIds call with null goes out to the
                            // registry.
                            if (!hasData) {
                                ListenerRegistry.getInstance().notifyIds((int[]) null);
                            }
                            break;
                    }
                }

                @Override
                public void onEventB(int position, String msg) {

                }
            };
        }
        // This runs on every attach. The matching removal in onDetachedFromWindow keeps the same
        // callback from piling up.
        ListenerRegistry.getInstance().addEventCallback(listener);
        DyLog.logDebug("RecommadVideoView","register listener");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            ListenerRegistry.getInstance().removeEventCallback(listener);
            listener = null;
        }
    }

    /**
     * Every item gets top and bottom insets. Adapter position 0 gets no left inset and the last
     * position no right inset. With 4 px each, neighbouring items sit 8 px apart.
     */
    private class GridSpacingDecoration extends RecyclerView.ItemDecoration{
        int top,bottom,left,right;

        GridSpacingDecoration(int left,int right,int top,int bottom){
            this.left = left;
            this.right = right;
            this.bottom = bottom;
            this.top = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = top;
            outRect.bottom = bottom;
            // A view that has no adapter position yet reports -1, so it falls into the middle
            // branch and gets both insets. With a single item, the position 0 branch wins.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.left = 0;
                outRect.right = right;
            }else if(parent.getChildAdapterPosition(view) == state.getItemCount() - 1){
                outRect.left = left;
                outRect.right = 0;
            }else {
                outRect.left = left;
                outRect.right = right;
            }
        }
    }
}
