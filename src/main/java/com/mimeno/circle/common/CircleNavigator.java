/*
 * Central entry point for leaving the circle screens: each method either hands a payload to
 * PageRouter or builds an explicit Intent with extras and starts one of the circle activities
 * directly. Callers get the single shared instance through getInstance. The object holds no state,
 * so its methods can be called in any order. The share methods turn a CircleTabItem into JSON
 * first, so the target page receives text rather than the object itself.
 */
package com.mimeno.circle.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.circle.ui.favort.activity.CommentDetailActivity;
import com.mimeno.circle.ui.favort.activity.FavortListActivity;
import com.mimeno.circle.ui.temp.TempTransferActivity;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;

public class CircleNavigator {

    private CircleNavigator() {
    }

    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which happens only inside getInstance, so
         * the instance is built lazily and the JVM's class initialization yields one object across
         * threads.
         */
        private static CircleNavigator INSTANCE = new CircleNavigator();
    }

    public static CircleNavigator getInstance() {
        return CircleNavigator.SingletonHolder.INSTANCE;
    }

    public void shareText(Context context, String routerUrl, String content) {
        PageRouter.openPersonalCircle(context, routerUrl, content);
    }

    public void shareCircleItem(Context context, String routerUrl, CircleTabItem item, boolean isPersonalCircle) {
        // Trims introduce on the caller's own item before serializing, so the trimmed text stays
        // visible to the caller afterwards; a null item or null introduce skips the trim.
        if (item != null && item.introduce != null) {
            item.introduce = item.introduce.trim();
        }
        String content = JsonHelper.getInstance().toJson(item);
        PageRouter.openDynamicDetailWithDataFlag(context, routerUrl, content, isPersonalCircle);
    }

    public void shareCircleItemForResult(Activity activity, String routerUrl, CircleTabItem item, int requestCode) {
        // Same in-place trim as shareCircleItem, so both share paths serialize the same text for
        // the same item.
        if (item != null && item.introduce != null) {
            item.introduce = item.introduce.trim();
        }
        String content = JsonHelper.getInstance().toJson(item);
        PageRouter.openDynamicDetailForResult(activity, routerUrl, content, requestCode);
    }

    public void openFavortList(Context context, String commentId, String circleContentId) {
        Intent intent = new Intent(context, FavortListActivity.class);
        intent.putExtra("commentId", commentId);
        intent.putExtra("circleContentId", circleContentId);
        context.startActivity(intent);
    }

    public void openCommentDetail(Context context, int commentId, int position, DynamicDetailData dynamicDetailData) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("dynamicDetailData", dynamicDetailData);
        // The id travels as a String, so 42 becomes "42", while the position goes under the key
        // commentNuber; the receiving activity must read these exact keys and types.
        intent.putExtra("commentId", commentId + "");
        intent.putExtra("commentNuber", position);
        context.startActivity(intent);
    }

    public void transpond(Context context, TranspondBean bean) {
        // Fixed defaults here: channel 0, isLiked 0 and empty content.
        transpondWithParams(context, 0, 0, "", bean);
    }

    public void transpondWithParams(Context context, int channel, int isLiked, String content, TranspondBean bean) {
        // The context passes through ContextUtil.resolveContext before PageRouter opens the repost
        // page with the bean and channel.
        PageRouter.openDynamicTranspond(ContextUtil.getInstance().resolveContext(context), bean, channel);
    }

    public void openTempTransfer(Context context, String circleId) {
        Intent intent = new Intent(context, TempTransferActivity.class);
        intent.putExtra("circleId", circleId);
        context.startActivity(intent);
    }
}
