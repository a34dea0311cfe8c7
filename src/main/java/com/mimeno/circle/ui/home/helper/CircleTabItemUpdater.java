/*
 * Static helpers that apply one user action to a list of feed items held in memory, then refresh
 * the adapter with notifyDataSetChanged. Praise, attention and delete first log a statistics
 * event. Items are matched either by comparing the string id to String.valueOf(item.id) or by
 * comparing int ids directly. updateAttention changes every item by the given user, while the
 * other updaters stop at the first matching item.
 */
package com.mimeno.circle.ui.home.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ProductServiceModel;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.ui.home.adapter.CircleTabAdapter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CircleTabItemUpdater {

    /**
     * Logs Circle_Praise or Circle_CancelPraise, then sets the flag on the first matching item and
     * moves praiseCount by one. Calling this twice with true adds two, and the adapter is
     * refreshed only when an item matched.
     */
    public static void updatePraise(Context context, boolean loginUserPraiseFlag, String dynamicId, RecyclerView.Adapter adapter, final List<CircleTabItem> itemList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        StatisticsManager.get().onDyEvent(context, loginUserPraiseFlag ? "Circle_Praise" : "Circle_CancelPraise", map);

        for (CircleTabItem item : itemList) {
            // dynamicId must be non-null, because equals is called on it.
            if (dynamicId.equals(String.valueOf(item.id))) {
                item.loginUserPraiseFlag = loginUserPraiseFlag;
                if (loginUserPraiseFlag) {
                    item.praiseCount++;
                } else {
                    item.praiseCount--;
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Every item whose author matches gets loginUserAttFlag 2 after a follow and 1 after an
     * unfollow. The adapter is always refreshed, and the dispatcher then receives -1 or -2.
     */
    public static void updateAttention(Context context,boolean isAttentionOrCancel, String userId, RecyclerView.Adapter adapter, final List<CircleTabItem> itemList) {

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        StatisticsManager.get().onDyEvent(context, isAttentionOrCancel ? "Circle_Attention" : "Circle_CancelAttention", map);

        for (CircleTabItem item : itemList) {
            if (item.userInfo != null && userId.equals(item.userInfo.userId)) {
                item.loginUserAttFlag = isAttentionOrCancel?2:1;
            }
        }
        adapter.notifyDataSetChanged();
        CircleEventDispatcher.getInstance().notifyTabSelected(isAttentionOrCancel?-1:-2);
    }

    /**
     * Sets the count to the given value rather than adding to it.
     */
    public static void updateCommentCount(int count, String dynamicId, RecyclerView.Adapter adapter, final List<CircleTabItem> itemList) {
        for (CircleTabItem item : itemList) {
            if (dynamicId.equals(String.valueOf(item.id))) {
                item.commentCount = count;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public static void updateTranspondCount(String dynamicId, BaseRecyclerAdapter adapter, final List<CircleTabItem> itemList) {
        for (CircleTabItem item : itemList) {
            if (dynamicId.equals(String.valueOf(item.id))) {
                item.transpondCount++;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Example: an item with flag 1 whose content parses to 2 entries, given 3 new ones, gets
     * content reserialized with 5 entries and productServiceCount raised by 3. If the flag was not
     * 1, the old content is ignored and the flag becomes 1.
     */
    public static void updateProductService(final int dynamicId, final List<ProductServiceBtnArgs> productList, BaseRecyclerAdapter adapter, final List<CircleTabItem> itemList) {
        for (CircleTabItem item : itemList) {
            if (dynamicId != item.id) {
                continue;
            }

            List<ProductServiceBtnArgs> args = null;
            if (item.productServiceFlag == 1) {
                args = ProductServiceHelper.parseServiceBtnArgs(item.productServiceFlag, item.productServiceContent);
            } else {
                item.productServiceFlag = 1;
            }
            // Covers both a flag other than 1 and a parse that returns null.
            if (args == null) {
                args = new ArrayList<>();
            }
            args.addAll(productList);
            item.productServiceContent = JsonHelper.getInstance().toJson(args);
            item.productServiceCount = item.productServiceCount + productList.size();

            ProductServiceModel model = item.uiPSModel;
            if (model != null) {
                StringBuilder sb = new StringBuilder();
                sb.append(TextUtils.isEmpty(model.totalServiceDesc) ? "" : model.totalServiceDesc);
                for (ProductServiceBtnArgs btnArgs : productList) {
                    sb.append(btnArgs.serviceDesc);
                }
                // When the model has no list, it keeps the passed list itself, so a later call's
                // addAll grows that same list.
                if (model.productList != null) {
                    model.productList.addAll(productList);
                } else {
                    model.productList = productList;
                }
                model.totalServiceDesc = sb.toString();
                model.serviceNum = item.productServiceCount;
            }

            adapter.notifyDataSetChanged();
            break;
        }
    }

    /**
     * Logs Circle_DeleteCircle, then removes the first matching item through the adapter. The loop
     * stops right after the removal, and the adapter is refreshed whether or not an item matched.
     */
    public static void deleteItem(Context context, String dynamicId, BaseRecyclerAdapter adapter, final List<CircleTabItem> itemList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        StatisticsManager.get().onDyEvent(context, "Circle_DeleteCircle", map);

        for (CircleTabItem item : itemList) {
            if (dynamicId.equals(String.valueOf(item.id))) {
                adapter.removeItem(item);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches on circleId alone and adds one to the first matching item's readCount.
     */
    public static void updateReadCount(final int circleId, final int basicId, CircleTabAdapter adapter, final List<CircleTabItem> itemList) {
        for (CircleTabItem item : itemList) {
            if (circleId == item.id) {
                item.readCount++;

                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
