/*
 * Turns different kinds of input into a ShortVideoEntity and hands it to PageRouter to open the
 * short video player. The input can be one feed item, a list of feed items, a content id, a
 * prepared entity or a video URL. List launches all go through buildEntity and then take the
 * plain, user-scoped or for-result route. Content-id launches set scene 3 and can record the
 * tapped view's on-screen rectangle as the region. The URL launch uses scene 2. A null or empty
 * primary input opens nothing.
 */
package com.mimeno.smallvideo.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.common.entity.ShortVideoEntity;
import com.mimeno.common.entity.VideoDetailEntity;
import com.mimeno.common.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频页跳转辅助类
 */
public class ShortVideoLauncher {

    /**
     * 根据动态CircleTabItem进入小视频页面
     *
     * @param context  上下文
     * @param item     动态
     * @param scene    2:视频链接  3: 播放单个小视频
     * @param region   点击和显示位置区域
     * @param page     具体页面：详情页、小视频
     */
    public static void launchFromCircleItem(Context context, CircleTabItem item, String userId, String uploadUrl, String targetUrl, int scene, int[] region, String page) {
        // The entity starts on page 0 with page size 10 and a one-element list, so the player
        // receives only this item.
        if (item != null) {
            ShortVideoEntity entity = new ShortVideoEntity();
            entity.setScene(scene);
            entity.setCurPage(0);
            entity.setPageSize(10);
            // uploadUrl and targetUrl are stored in the entity's type and subType fields.
            entity.setType(uploadUrl);
            entity.setSubType(targetUrl);
            entity.setRegion(region);
            // The explicit userId wins unless it is empty; then the item author's id is used if
            // userInfo exists. For example, userId "" with author id "42" gives "42", while a null
            // userInfo keeps the empty userId.
            entity.setUserId(TextUtils.isEmpty(userId) && item.userInfo != null ? item.userInfo.userId : userId);
            List<VideoDetailEntity> catchList = new ArrayList<>();
            VideoDetailEntity videoDetailEntity = new VideoDetailEntity();
            videoDetailEntity.setCircleContentId(String.valueOf(item.id));
            videoDetailEntity.setFullScreen(false);
            videoDetailEntity.setPraiseCount(item.praiseCount);
            videoDetailEntity.setCommentCount(item.commentCount);
            videoDetailEntity.setUserInfo(item.userInfo);
            videoDetailEntity.setVideoInfo(item.videoInfo);
            videoDetailEntity.setFollow(item.loginUserAttFlag);
            // The article title takes priority as the introduction; the plain introduce text is
            // used only when the title is null or empty.
            if (!TextUtils.isEmpty(item.articleTitle)) {
                videoDetailEntity.setIntroduce(item.articleTitle);
            } else {
                videoDetailEntity.setIntroduce(item.introduce);
            }

            videoDetailEntity.setLoginUserPraiseFlag(item.loginUserPraiseFlag);
            catchList.add(videoDetailEntity);
            entity.setList(catchList);
            PageRouter.openShortVideoPlayerFromPage(context, entity, page);
        }
    }

    /**
     * 根据动态列表进入小视频页面
     *
     * @param context  上下文
     * @param list     列表
     * @param position 点击位置
     * @param scene    2:视频链接  3: 播放单个小视频
     */
    public static void launchList(Context context, List<CircleTabItem> list, int position, int scene, String dataKey, String appendId, String appendKey) {
        // Page 0, page size 0 and no region are passed, but the dataKey trio is kept, so a
        // non-empty dataKey sends the launch to the user-scoped player.
        launchListWithSource(context, list, position, 0, 0, scene, dataKey, appendId, appendKey, null);
    }

    /**
     * 根据动态列表进入小视频页面
     *
     * @param context  上下文
     * @param list     列表
     * @param position 点击位置
     * @param scene    2:视频链接  3: 播放单个小视频
     */
    public static void launchListSimple(Context context, List<CircleTabItem> list, int position, int scene) {
        // With a null dataKey, this always takes the plain openShortVideoPlayer route.
        launchListWithSource(context, list, position, 0, 0, scene, null, null, null, null);
    }

    /**
     * 根据动态列表进入小视频页面
     *
     * @param context   上下文
     * @param list      列表
     * @param position  点击位置[当前几个]
     * @param curPage   当前页数
     * @param pageCount 一页数量
     * @param scene     2:视频链接  3: 播放单个小视频
     * @param region    点击和显示位置区域
     */
    public static void launchListWithRegion(Context context, List<CircleTabItem> list, int position, int curPage, int pageCount, int scene, int[] region) {
        // The region and paging values are forwarded, but with no dataKey the plain route is
        // always used.
        launchListWithSource(context, list, position, curPage, pageCount, scene, null, null, null, region);
    }

    /**
     * @param context   上下文
     * @param list      列表
     * @param position  点击位置
     * @param curPage   当前页数
     * @param pageCount 一页数量
     * @param scene     2:视频链接  3: 播放单个小视频
     * @param dataKey   数据类型key，非空时连同appendId、appendKey一起传给播放页
     * @param appendId  对应dataKey的值
     * @param appendKey 查询条件
     * @param region    点击和显示位置区域
     */
    public static void launchListWithSource(Context context, List<CircleTabItem> list, int position, int curPage, int pageCount, int scene, String dataKey, String appendId, String appendKey, int[] region) {
        // A null or empty list yields a null entity, and nothing opens.
        ShortVideoEntity entity = buildEntity(list, position, curPage, pageCount, scene, region);
        if (entity != null) {
            // appendId and appendKey reach the player only together with a non-empty dataKey;
            // otherwise they are dropped.
            if (!TextUtils.isEmpty(dataKey))
                PageRouter.openShortVideoPlayerWithUser(context, entity, dataKey, appendId, appendKey);
            else
                PageRouter.openShortVideoPlayer(context, entity);
        }
    }


    /**
     * 根据动态列表进入小视频页面
     *
     * @param activity  上下文
     * @param list      列表
     * @param position  点击位置[当前几个]
     * @param curPage   当前页数
     * @param pageCount 一页数量
     * @param scene     2:视频链接  3: 播放单个小视频
     * @param requestId 请求码
     */
    public static void launchListFromActivity(Activity activity, List<CircleTabItem> list, int position, int curPage, int pageCount, int scene, int requestId, int[] region) {
        // Builds the same entity as the list launches, but opens it through the for-result route
        // under requestId.
        ShortVideoEntity entity = buildEntity(list, position, curPage, pageCount, scene, region);
        if (entity != null) {
            PageRouter.openShortVideoPlayerForResult(activity, entity, requestId);
        }
    }

    /**
     * 由动态列表构建ShortVideoEntity，列表为空时返回null
     */
    public static ShortVideoEntity buildEntity(List<CircleTabItem> list, int position, int curPage, int pageCount, int scene, int[] region) {
        ShortVideoEntity entity = null;
        // Every item in the list is converted, not only the one at position; position is stored
        // beside the full list and is not checked against its size.
        if (list != null && !list.isEmpty()) {
            entity = new ShortVideoEntity();
            entity.setScene(scene);
            entity.setCurPage(curPage);
            entity.setPageSize(pageCount);
            entity.setPosition(position);
            entity.setRegion(region);
            List<VideoDetailEntity> catchList = new ArrayList<>();

            // The per-item mapping matches launchFromCircleItem, including the rule that the title
            // overrides introduce.
            for (CircleTabItem item : list) {
                VideoDetailEntity videoDetailEntity = new VideoDetailEntity();
                videoDetailEntity.setCircleContentId(String.valueOf(item.id));
                videoDetailEntity.setFullScreen(false);
                videoDetailEntity.setPraiseCount(item.praiseCount);
                videoDetailEntity.setCommentCount(item.commentCount);
                videoDetailEntity.setUserInfo(item.userInfo);
                videoDetailEntity.setVideoInfo(item.videoInfo);
                videoDetailEntity.setFollow(item.loginUserAttFlag);
                if (!TextUtils.isEmpty(item.articleTitle)) {
                    videoDetailEntity.setIntroduce(item.articleTitle);
                } else {
                    videoDetailEntity.setIntroduce(item.introduce);
                }
                videoDetailEntity.setLoginUserPraiseFlag(item.loginUserPraiseFlag);
                catchList.add(videoDetailEntity);
            }
            entity.setList(catchList);

        }
        return entity;
    }

    /**
     * 根据内容id进入小视频页面
     *
     * @param context   上下文
     * @param contentId 小视频id
     */
    public static void launchContent(Context context, String contentId) {
        // No full-screen flag and no source view are given, so no region is set.
        launchContentWithOptions(context, contentId, false, null);
    }


    /**
     * 根据内容id进入小视频页面
     *
     * @param context   上下文
     * @param contentId 小视频id
     * @param fromView  点击和显示位置的View
     */
    public static void launchContentFromView(Context context, String contentId, View fromView) {
        launchContentWithOptions(context, contentId, false, fromView);
    }

    /**
     * 根据内容id进入小视频页面
     *
     * @param context     上下文
     * @param contentId   小视频id
     * @param openComment 设置是否全屏
     * @param fromView    点击和显示位置的View
     */
    public static void launchContentWithOptions(Context context, String contentId, boolean openComment, View fromView) {
        // An empty id returns early; openComment is stored as the entity's fullScreen flag.
        if (TextUtils.isEmpty(contentId)) {
            return;
        }

        ShortVideoEntity entity = new ShortVideoEntity();
        entity.setContentId(contentId);
        entity.setFullScreen(openComment);
        // Scene 3 is the single-video mode, so only the content id identifies what to play.
        entity.setScene(3);
        launchEntity(context, entity, fromView);
    }

    /**
     * 根据ShortVideoEntity进入小视频页面
     *
     * @param context 上下文
     * @param entity  设置的实体类
     * @param fromView  点击和显示位置的View
     */
    public static void launchEntity(Context context, ShortVideoEntity entity, View fromView) {
        if (entity == null) return;

        // The region holds six ints: the view's visible rectangle in global coordinates, followed
        // by its full width and height. For example, a fully visible 300x400 view at left 20, top
        // 100 gives {20, 100, 320, 500, 300, 400}. If the view is partly clipped, the first four
        // values shrink but the last two do not. Without a view, any region already on the entity
        // is kept.
        if (fromView != null) {
            Rect fromRect = new Rect();
            fromView.getGlobalVisibleRect(fromRect);
            entity.setRegion(new int[]{fromRect.left, fromRect.top, fromRect.right, fromRect.bottom, fromView.getWidth(), fromView.getHeight()});
        }

        PageRouter.openShortVideoPlayer(context, entity);
    }

    /**
     * 根据内容id进入小视频页面
     *
     * @param activity  上下文
     * @param contentId 小视频id
     */
    public static void launchContentFromActivity(Activity activity, String contentId, View fromView, int requestId) {
        if (TextUtils.isEmpty(contentId)) {
            return;
        }

        // Builds the same entity as launchContentWithOptions, without a fullScreen flag, and opens
        // it for a result under requestId.
        ShortVideoEntity entity = new ShortVideoEntity();
        entity.setContentId(contentId);
        entity.setScene(3);
        if (fromView != null) {
            Rect fromRect = new Rect();
            fromView.getGlobalVisibleRect(fromRect);
            entity.setRegion(new int[]{fromRect.left, fromRect.top, fromRect.right, fromRect.bottom, fromView.getWidth(), fromView.getHeight()});
        }
        PageRouter.openShortVideoPlayerForResult(activity, entity, requestId);
    }


    /**
     * 根据视频链接地址进入小视频页面
     *
     * @param context  上下文
     * @param videoUrl 视频链接地址
     * @param coverUrl 视频封面
     */
    public static void launchVideoUrl(Context context, String videoUrl, String coverUrl) {
        // Scene 2 carries only the URL and the cover; there is no content id or list.
        if (TextUtils.isEmpty(videoUrl)) return;
        ShortVideoEntity entity = new ShortVideoEntity();
        entity.setScene(2);
        entity.setUrl(videoUrl);
        entity.setVideoImageUrl(coverUrl);
        PageRouter.openShortVideoPlayer(context, entity);
    }
}
