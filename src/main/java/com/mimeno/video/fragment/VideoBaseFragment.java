/*
 * Holds the paging and list-state logic shared by the video list fragments. Subclasses create
 * refreshView, adapter and emptyView, call requestData before each request, and hand each reply to
 * onDataReceived or finishLoadMore. pageIndex starts at 1, is reset on a fresh load and is
 * advanced after each delivered reply. Each reply either replaces the list, goes in front of it or
 * is appended, and the batch size sets the adapter's load-more state. The class also sizes the
 * right-hand button column from the screen and fires hooks when the list settles at or away from
 * its top.
 */
package com.mimeno.video.fragment;

import android.content.Context;
import android.graphics.Point;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.movieorgirl.shortcut.AddHomeTabDialog;
import com.mimeno.common.view.CommonEmptyView;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoBaseFragment extends BaseFragment{
    protected final int PAGE_SIZE = 10;
    /**
     * The next page to request. requestData resets it to 1 on a fresh load, and applyData
     * increments it after each delivered reply, even an empty one.
     */
    protected int pageIndex = 1;
    protected RefreshRecyclerView refreshView;
    protected BaseQuickAdapter adapter;
    protected CommonEmptyView emptyView;
    protected ImageView searchIcon;
    protected ImageView desktopIcon;
    protected ViewGroup rightBtnList;
    protected AddHomeTabDialog movieOrGirlPopup;
    protected long visibleTimestamp = 0;
    protected boolean isPrepared = false;
    protected boolean initDataPending = true;
    protected boolean visibleToUser = false;
    /**
     * When true, settling at the top of the list calls onTopReached; when false, any idle scroll
     * state calls onTopLeft.
     */
    protected boolean loadOnTop = true;

    protected void requestData(boolean isUp) {
        // Offline, status 3 is shown and the list is cleared, for fresh loads and next pages
        // alike. Online, only a fresh load resets paging, disables load-more, shows status 1 and
        // clears the list; other loads leave everything as it is.
        if(!NetworkUtil.isNetworkAvailable()){
            if(emptyView != null) {
                emptyView.setStatus(3);
            }
            clearData();
        }else {
            if(isUp) {
                pageIndex = 1;
                if(adapter != null){
                   adapter.setEnableLoadMore(false);
                }
                if(emptyView != null) {
                    emptyView.setStatus(1);
                }
                clearData();
            }
        }
    }

    /**
     * refresh is the caller's fresh-load flag and up is the prepend flag; in applyData they become
     * isUp and isRefresh. Example: a fresh load with an empty reply and no header views shows
     * status 2, clears the list and still advances pageIndex.
     */
    protected void onDataReceived(boolean refresh,List data,boolean hasData,boolean up){
        if(adapter == null){
            return;
        }
        if(refresh){
            adapter.setEnableLoadMore(true);
        }
        //对没有数据需要做一个提示
        if (data != null && !data.isEmpty() && emptyView != null) {
            emptyView.setStatus(4);
        } else if(adapter.getDataCount() == 0 && adapter.getHeaderViewsCount() == 0){
            if(emptyView != null) {
                emptyView.setStatus(2);
            }
            clearData();
        }

        applyData(refresh,data,hasData,up);
    }

    protected void clearData(){
        if(adapter != null){
            adapter.setNewData(null);
        }
    }

    private void applyData(boolean isUp,List data,boolean hasData,boolean isRefresh){
        if(adapter == null) return;
        if(refreshView == null) return;
        if(refreshView.getRefreshAble()){
            refreshView.dismissSwipeRefresh();
        }
        // Advanced before the batch is applied, whatever its size.
        pageIndex ++;

        int itemCount = data == null ? 0 : data.size();// 新加载的数据条数

        // A fresh load with items replaces the list. A fresh load with no items scrolls to the top
        // and empties the list.
        if(isUp){
            //刷新数据
            if(itemCount > 0){
                adapter.setNewData(data);
            }else{
                //用户已经看到的数据都被移除了
                if(emptyView != null && adapter.getHeaderViewsCount() > 0) {
                    emptyView.setStatus(4);
                }
                refreshView.getRecyclerView().scrollToPosition(0);
                adapter.replaceData(new ArrayList());
            }
        }else{
            //下拉刷新
            if(isRefresh){
                appendData(data);
            }else {
                if(itemCount > 0) {
                    adapter.addData(data);
                }
            }
        }
        //数据小于分页数量
        if(itemCount < PAGE_SIZE){
            // Fewer than PAGE_SIZE items means the last page. For example, 7 items end load-more;
            // 10 items with hasData true mark it complete; 10 items with hasData false end it,
            // passing isUp through.
            adapter.loadMoreEnd(false);
        }else{
            if(hasData){
                adapter.loadMoreComplete();
            }else{
                adapter.loadMoreEnd(isUp);
            }
        }
    }

    protected void finishLoadMore(boolean isUp){
        // A failed fresh load re-enables load-more and stops the swipe spinner, and this branch
        // needs adapter to be set. A failed next page marks load-more as failed.
        if(isUp){
            adapter.setEnableLoadMore(true);
            if (refreshView != null && refreshView.getRefreshAble()) {
                refreshView.dismissSwipeRefresh();
            }
        }else{
            if(adapter != null){
                adapter.loadMoreFail();
            }
        }
    }


    private void appendData(List data){
        if(data != null && !data.isEmpty()){
            int len = data.size();
            // Inserting each item at its own index keeps the batch's order at the front: [A, B]
            // plus [X, Y] gives [X, Y, A, B].
            for(int i=0;i<len;i++){
                adapter.getData().add(i,data.get(i));
            }
            adapter.notifyDataSetChanged();
        }
    }

    protected void addScrollListener() {
        if (refreshView != null) {
            refreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(-1) returning false means nothing is above. Both
                    // branches act only once scrolling is idle.
                    if (!recyclerView.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE && loadOnTop) {
                        //UI置顶了
                        onTopReached();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && !loadOnTop) {
                        onTopLeft();
                    }
                }
            });
        }

    }

    /**
     * 按屏幕尺寸调整右侧按钮栏的高度和右边距
     */
    protected void adjustHeaderHeight() {
        if(getActivity() == null || rightBtnList == null) {
            return ;
        }
        Point size = new Point();
        WindowManager wm = getActivity().getWindowManager();
        if(wm != null){
            wm.getDefaultDisplay().getSize(size);
            int width = size.x;
            int height = size.y;
            int statusHeight = StatusBarUtil.getStatusBarHeight((Context) getActivity());
            // Pixel math from the display size. On 1080 by 1920 with a 60 px status bar,
            // round(1920 x 0.29) = 557, and subtracting 90 and 60 gives a height of 407.
            // round(1080 x 0.02) = 22 is the right margin.
            int top = Math.round(height * 0.29f);
            top = top - 90 - statusHeight;
            int rightMargin = Math.round(width * 0.02f);
            // The cast requires rightBtnList to sit in a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rightBtnList.getLayoutParams();
            params.height = top;
            params.setMargins(0, 0, rightMargin, 0);
            rightBtnList.setLayoutParams(params);
        }

    }

    /**
     * Empty hooks for subclasses. RecommendFragment calls onTopReached once after building its
     * views and calls onTopLeft on an empty reply.
     */
    protected void onTopReached() {
    }

    protected void onTopLeft(){

    }
}
