/*
 * Provides helpers for a feed list. One raises the read count of a matching item. The other
 * scrolls a RecyclerView to a position, then after 500 ms on the main handler measures an item's
 * on-screen region and broadcasts it through ListenerRegistry. The region uses the same six-int
 * layout as the short video launcher.
 */
package com.mimeno.smallvideo.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.MainHandler;

import java.util.List;

/**
 * 提供给其他调用的操作类
 */
public class VideoListOperateUtil {
    /**
     * Only the first item whose id equals msgid is incremented, and the whole adapter is then
     * refreshed; if nothing matches, nothing changes.
     */
    public static void markRead(int msgid, int pos, BaseQuickAdapter adapter, List<CircleTabItem> datas) {
        for (CircleTabItem smallVideoList: datas) {
            if (msgid == smallVideoList.id) {
                smallVideoList.readCount++;
                DyLog.logDebug("SmallVideoListOperateUtil", "item.readCount:" + smallVideoList.readCount);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public static void scrollTo(final RecyclerView recyclerView, final int pos){
        scrollToPositionAnchored(recyclerView,pos,0,null);
    }

    public static void scrollToWithView(final RecyclerView recyclerView, final int pos,final View view){
        scrollToPositionAnchored(recyclerView,pos,0,view);
    }

    /**
     * Both wrappers pass rollDirection 0. The delay gives the RecyclerView time to lay out after
     * scrollToPosition, since the target view may not exist until then.
     */
    public static void scrollToPositionAnchored(final RecyclerView recyclerView, final int position, final int rollDirection, final View view) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    View v = null;
                    // A supplied view overrides lookup by position.
                    if (view != null) {
                        v = view;
                    } else {
                        if (recyclerView.getLayoutManager() != null){
                            v =recyclerView.getLayoutManager().findViewByPosition(position);
                        }
                    }
                    DyLog.logDebug("SmallVideoListOperateUtil", "scrollToPostion:" + position + ", view:" + v);
                    int[] region = null;
                    if (v != null) {
                        Rect fromRect = new Rect();
                        v.getGlobalVisibleRect(fromRect);
                        int newHeight;
                        int newTop;
                        // Only for positions 1 and 2 with a positive rollDirection does the top
                        // move down and the height shrink by that amount. For example, top 200,
                        // height 400 and rollDirection 50 give top 250 and height 350, while the
                        // bottom stays the visible bottom.
                        if(rollDirection > 0 && (position == 1 || position == 2)){
                            newHeight = v.getHeight() - rollDirection;
                            newTop = fromRect.top + rollDirection;
                        }else{
                            newHeight = v.getHeight();
                            newTop = fromRect.top;
                        }

                        region = new int[]{fromRect.left, newTop, fromRect.right, fromRect.bottom, v.getWidth(),  newHeight};
                    }
                    // When no view is found, null is still broadcast, so listeners hear of every
                    // scroll.
                    ListenerRegistry.getInstance().notifyIds(region);
                }
            }, 500);
        }
    }
}
