/*
 * Shows a horizontal strip of recommended small videos that loads itself as soon as the view is
 * built. Construction inflates the layout, sets up the list and its spacing, attaches click
 * handlers, then requests the recommendation page. A successful reply binds its list into the
 * adapter, while a failure or an incomplete reply hides the whole view. Tapping an item opens a
 * video player seeded with the adapter's current list and the tapped cell's on-screen bounds.
 * Tapping the tip or any other part of the view sends the same event through the dispatcher.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.entity.favort.SmallVideoRecomBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.smallvideo.adapter.VideoListGridAdapter;
import com.mimeno.smallvideo.list.ShortVideoLauncher;

import java.util.List;

/**
 * 小视频显示
 */
public class CircleRecomSmallVideoView extends LinearLayout {

    private RefreshRecyclerView recyclerView;
    private VideoListGridAdapter adapter;
    /**
     * Kept from the constructor and passed to the router and the video launcher when an item is
     * tapped.
     */
    private Context context;
    private TextView tipView;
    private View contentView;

    public CircleRecomSmallVideoView(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CircleRecomSmallVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CircleRecomSmallVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     *  初始化控件
     */
    private void init(){
        // Inflating with this view as root attaches the layout directly, so the returned view is
        // this container itself and its click listener covers the whole strip.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.mimeno_circle_recom_small_video, this);
        // Must run before initListeners, which uses the adapter and tip view created here and
        // would hit null otherwise.
        initRecyclerView();
        initListeners();
        // The request fires from the constructor, so every instance issues its own fetch.
        getData();
    }

    private void getData() {
        getRecommandVideoData();
    }

    private void initRecyclerView() {
        recyclerView = (RefreshRecyclerView) findViewById(R.id.small_video_rv);
        tipView = (TextView) findViewById(R.id.video_tip);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The orientation is set after the manager is attached, which still works because the
        // manager reads it when it lays out.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置排列方向
        recyclerView.addItemDecoration(new SpaceItemDecoration2(4,4,4,4));
        // The adapter is only attached in bindData, so the list shows nothing until data arrives.
        adapter = new VideoListGridAdapter();

    }

    private void getRecommandVideoData() {
                CircleRequests.fetchSmallVideoRecom(new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast expects the callback to deliver a SmallVideoRecomBean; any
                        // other type throws ClassCastException.
                        bindData((SmallVideoRecomBean) data);
                    }

                    @Override
                    public void onFailure(Throwable error, int errorCode, String msg, boolean hasError) {
                        setVisibility(GONE);
                    }
                });
            }


    private void bindData(SmallVideoRecomBean bean){
        // A missing level anywhere in the response chain hides the strip; an empty list passes
        // this check and binds zero items.
        if (bean.Data == null || bean.Data.pageObject==null||bean.Data.pageObject.dataList==null) {
            setVisibility(View.GONE);
            return;
        }
        //设置游戏id
        int size=bean.Data.pageObject.dataList.size();
        if (size > 0) {
            // Only the last item is tagged, so with 10 items index 9 gets the value and the others
            // keep theirs.
            bean.Data.pageObject.dataList.get(size-1).gameId="10";
        }
        adapter.setNewData(bean.Data.pageObject.dataList);
        // Attaching here means the RecyclerView gets its adapter only once the first reply has
        // arrived.
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tenth cell opens the small video page rather than the player.
                if (position==9){
                    PageRouter.openSmallVideo(context,1);
                    return;
                }
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // The first four values are the visible part on screen, which can be smaller than
                // the full width and height in the last two when the cell is clipped.
                int array[] = new int[]{rect.left, rect.top, rect.right, rect.bottom, view.getWidth(), view.getHeight()};
                // The player receives the whole adapter list plus the tapped index, so it can
                // start at that item.
                ShortVideoLauncher.launchListWithRegion(context,
                        CircleRecomSmallVideoView.this.adapter.getData(),  position, 1, 10, 5, array);
            }
        });
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleEventDispatcher.getInstance().notifyHeadInfoAdded("小视频");
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircleEventDispatcher.getInstance().notifyHeadInfoAdded("小视频");
            }
        });
    }


    /**
     * Every item gets the same top and bottom gap. Position 0 has no left gap and the last position
     * has no right gap. With 4 px on each side, neighbours end up 8 px apart.
     */
    private class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

        /**
         * Gaps in pixels, applied as item offsets.
         */
        int left,right,bottom,top;

        SpaceItemDecoration2(int l,int r,int t,int b){
            this.left = l;
            this.right = r;
            this.bottom = b;
            this.top = t;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top =top;
            outRect.bottom = bottom;
            // A single item matches this first branch, so it gets no left gap and a 4 px right
            // gap.
            if (parent.getChildAdapterPosition(view)==0){
                outRect.left = 0;
                outRect.right = right;
            }else if (parent.getChildAdapterPosition(view)==state.getItemCount() - 1){
                outRect.left =left;
                outRect.right = 0;
            }else {
                outRect.left =left;
                outRect.right = right;
            }
        }
    }


    public void setData(String title, List<CircleTabItem> dataList) {

    }
}
