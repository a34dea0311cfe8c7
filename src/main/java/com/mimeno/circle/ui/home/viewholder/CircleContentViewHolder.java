/*
 * Binds the content area of a circle feed card and routes its taps to detail, video, movie, music
 * or service pages. Subclasses inflate a feed-type-specific body into a ViewStub and bind it,
 * while this class handles the expandable text, product tags, the edit-mode checkbox, the feature
 * entrance row and the service selector. Construction finds the views and attaches shared
 * listeners. bind() then pushes the current CircleTabItem into those listeners, so later taps act
 * on the most recently bound item. The span listener sets skipNextClick and the body click
 * consumes it, while transpond and listTag decide how text and product tags are shown.
 */
package com.mimeno.circle.ui.home.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUrlInfo;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ProductServiceModel;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.browser.view.SmallServiceSelectView;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.common.CircleNavigator;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.ProductServiceHelper;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.dynamic.ServiceButtonFilter;
import com.mimeno.circle.ui.home.adapter.CircleTabManager;
import com.mimeno.circle.ui.home.fragment.CircleHomeFragment;
import com.mimeno.circle.ui.home.myview.CircleExpandTextView;
import com.mimeno.circle.ui.home.myview.CircleTagLayout;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.productservicedetail.fragment.ProductServiceDetailFragment;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.entity.MovieDetailBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.ServiceSelectHelper;
import com.mimeno.common.util.StringUtils;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.component.share.modelmsg.CGMovieObject;
import com.mimeno.component.share.modelmsg.CGMusicObject;
import com.mimeno.component.share.modelmsg.CGVideoObject;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.smallvideo.list.ShortVideoLauncher;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 内容区域
 */
public abstract class CircleContentViewHolder extends BaseViewHolder2 {

    /**
     * Home presenter handed in at construction; this class only stores it.
     */
    public CircleHomePresenter homeCallback;
    protected LinearLayout contentLayout;
    public CircleExpandTextView expandTextView;
    public CircleTagLayout tagLayout;
    /**
     * 正文点击监听器
     */
    protected ContentClickListener contentClickListener = new ContentClickListener();
    /**
     * 展开/收起状态监听器
     */
    private ExpandClickListener expandListener = new ExpandClickListener();
    /**
     * 文本内条目点击后，拦截随后的一次正文点击
     */
    private boolean skipNextClick = false;

    /**
     * 是否是转发项（转发项的商品列表需要过滤）
     */
    private boolean transpond = false;

    /**
     * Read by product tag filtering, by the choice of transpond text, by the portrait-video check
     * and by the flag passed to shareCircleItem in openDetail.
     */
    public boolean isTranspond() {
        return transpond;
    }

    public void setTranspond(boolean transpond) {
        this.transpond = transpond;
    }

    /**
     * Whether the card shows its body alone, without the user and interaction rows: the card of
     * feed type 204 (a video in a special's group list).
     */
    public boolean isCompact() {
        // Uses the feedType fixed in the constructor, so the answer never changes for a given
        // holder.
        return feedType == 204;
    }

    /**
     * 文本内条目点击监听器
     */
    private CircleExpandTextView.OnTranspondClickListener textClickListener =
            new CircleExpandTextView.OnTranspondClickListener() {
                @Override
                public void onTranspondClick(String url, String pcUrl) {
                    // Repeated taps within the guard's interval are dropped before any state
                    // changes.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // The same tap also reaches the body TextView's click listener; this flag
                    // makes ContentClickListener swallow that one click, so only the share page
                    // opens.
                    skipNextClick = true;
                    CircleNavigator.getInstance()
                            .shareText(getHostContext(), url, pcUrl);
                }
            };

    public String getListTag() {
        return listTag;
    }

    /**
     * Only a setter; onInitializeView runs during construction, before any caller can set this.
     */
    public void setListTag(String listTag) {
        this.listTag = listTag;
    }

    /**
     * 列表页标识
     */
    private String listTag;
    /**
     * 商品点击监听器
     */
    private ProductTagListener tagClickListener = new ProductTagListener();
    /**
     * 动态类型
     */
    private int feedType;
    /**
     * Set on each bind; used by the portrait-video check and sent with expand-state events.
     */
    private int itemType;
    /**
     * Both cached in onInitializeView and used for colors, navigation and launching.
     */
    private Resources resources;
    private Context context;
    /**
     * Passed to ShortVideoLauncher when a video opens from this card.
     */
    protected String sourceTag;
    /**
     * Passed to the video launcher; one specific value also switches the service-select tap into
     * its share branch.
     */
    private String sourcePage;
    /**
     * 编辑选中框
     */
    private FrameLayout checkDynamicLayout;
    private CheckBox collectCheckBox;
    /**
     * 点击刷新
     */
    private View readRefreshView;
    private LinearLayout featureEntranceLayout;
    /**
     * 服务选择器
     */
    private SmallServiceSelectView serviceSelectView;

    /**
     * 构造方法
     *
     * @param itemView     布局对象
     * @param feedType     动态类型
     * @param homeCallback 主页面回调对象
     */
    public CircleContentViewHolder(View itemView, int feedType, CircleHomePresenter homeCallback) {
        // Per the method's own note, this super call already runs onInitializeView once, while it
        // still returns early.
        super(itemView);
        this.feedType = feedType;
        this.homeCallback = homeCallback;
        // This second call does the real lookup. bindListeners must come after it, because it
        // dereferences readRefreshView and checkDynamicLayout without null checks.
        onInitializeView();
        bindListeners();
    }

    /**
     * BaseViewHolder2's constructor calls this before feedType and this class's fields are set
     * (contentClickListener is still null then); that call does nothing, and the views are found
     * and the content inflated for feedType when this class's constructor calls it.
     */
    @Override
    public void onInitializeView() {
        // During the super constructor, field initializers have not run yet, so a null listener
        // marks the early call.
        if (contentClickListener == null) {
            return;
        }
        context = itemView.getContext();
        resources = context.getResources();
        contentLayout = (LinearLayout) itemView.findViewById(CircleResources.Id.ll_mimeno_content);
        ViewStub contentStub = (ViewStub) itemView.findViewById(CircleResources.Id.mimeno_circle_tab_item_viewStub);
        // expandTextView and tagLayout are public fields that stay null unless assigned during
        // this inflation or later; every later use checks them for null.
        inflateContentStub(feedType, contentStub);
        readRefreshView = itemView.findViewById(CircleResources.Id.mimeno_circle_tab_item_read_refresh);
        checkDynamicLayout = (FrameLayout) itemView.findViewById(CircleResources.Id.ll_check_dynamic);

        // The checkbox only mirrors item.isSeclected; taps are handled through checkDynamicLayout.
        collectCheckBox = (CheckBox) itemView.findViewById(CircleResources.Id.mimeno_dynamic_collect_cb_edit);

        featureEntranceLayout = (LinearLayout) itemView.findViewById(CircleResources.Id.ll_channel_feature_entrance);
        serviceSelectView = (SmallServiceSelectView) itemView.findViewById(CircleResources.Id.view_service_select);

        // listTag is still null here, and TextUtils.equals("", null) is false, so the gray
        // background is applied when the holder is created.
        if (!TextUtils.equals("", listTag)) {
            DrawableUtils.setColorBackground(itemView, resources.getColor(CircleResources.Color.text_little_gray_color)
                    , -1);
        }
    }

    /**
     * 子类填充区域内容
     *
     * @param feedType    动态类型
     * @param contentStub 内容区域
     */
    protected abstract void inflateContentStub(int feedType, ViewStub contentStub);

    protected void bindListeners() {

        // These views are used without null checks, so every layout given to this holder must
        // contain both ids.
        readRefreshView.setOnClickListener(contentClickListener);
        checkDynamicLayout.setOnClickListener(contentClickListener);
        if (expandTextView != null) {
            // Body taps share the content listener, which tells its sources apart by view
            // identity.
            expandTextView.getContentTextView().setOnClickListener(contentClickListener);
            expandTextView.setOnExpandStateChangeListener(expandListener);
            expandTextView.setOnItemClickListener(textClickListener);
        }
    }

    public Context getHostContext() {
        return context;
    }

    /**
     * 填充数据
     *
     * @param item         数据模型
     * @param position     位置
     * @param sourceTag    来源
     */
    @SuppressWarnings("Duplicates")
    public void bind(CircleTabItem item, int position, int itemType, String sourceTag, String sourcePage) {
        // These values are stored before any navigation, because openVideo and the service branch
        // read them later.
        this.sourceTag = sourceTag;
        this.sourcePage = sourcePage;
        this.itemType = itemType;
        // Holders are recycled, so both listeners get the current item and position on every bind;
        // otherwise a tap would act on an earlier row's item.
        contentClickListener.setItem(item, position);
        expandListener.setItem(item, position);
        // The subclass binds its body before the text, product check state and service selector
        // are set here.
        onBindContent(item, position);

        // Text is bound for a non-empty listTag other than "video". A null listTag also passes,
        // because TextUtils.equals treats "" and null as unequal.
        if (!TextUtils.equals("", listTag) && !TextUtils.equals("video", listTag)
                && !TextUtils.equals("", listTag)) {
            bindContentText(item, position, itemType);
        } else {
            if (expandTextView != null) {
                expandTextView.setVisibility(View.GONE);
            }
        }

        onBindItem(item);

        // Restores the edit-mode selection from the item, since the recycled view may still show
        // the previous row's state.
        collectCheckBox.setChecked(item.isSeclected);

        // A new helper is made per bind. The 16 matches the serviceTypeId used when the service
        // branch builds a CircleContentServicesBean, and contentClickListener is passed so the
        // serviceSelectView branch can see the tap.
        ServiceSelectHelper selectHelper = new ServiceSelectHelper(context);
        selectHelper.setupServiceView(serviceSelectView, 16, String.valueOf(item.id), contentClickListener);
        // Selected status is only switched on here, when the item is already applied.
        if (item.isApply) {
            serviceSelectView.setSelectStatus(true);
        }
    }

    /**
     * 绑定子项点击事件时的回调方法
     *
     * @param entity 子项绑定的数据模型
     */
    @Override
    public void onItemViewClick(Object entity) {
        //拦截事件统一处理。
        Log.e("", "onItemViewClick");
        // An external item click listener takes priority, so no routing happens below.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(itemView, getAdapterPosition(), getItemId());
            return;
        }
        // The entity must be a CircleTabItem; any other type throws ClassCastException.
        CircleTabItem item = (CircleTabItem) entity;
        String dynamicId = String.valueOf(item.id);
        openContent(dynamicId, item);
    }

    /**
     * 设置编辑选中框是否可见
     *
     * @param visible
     */
    public void setCheckDynamicVisible(boolean visible) {
        checkDynamicLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any earlier entrance view, so the row holds at most one child; null hides the row.
     */
    public void setFeatureEntrance(View featureEntrance) {
        if (featureEntrance != null) {
            featureEntranceLayout.setVisibility(View.VISIBLE);
            featureEntranceLayout.removeAllViews();
            featureEntranceLayout.addView(featureEntrance);
        } else {
            featureEntranceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 高亮关键字
     *
     * @param list 关键字列表
     */
    public void highlightKeywords(List<String> list) {
        if (expandTextView != null) {
            // The current text is flattened to a String, so existing spans such as links are lost.
            // Keywords are then wrapped as HTML and re-parsed; call this after bind, because bind
            // resets the text.
            String contentStr = StringUtils.highlightKeywords(list, expandTextView.getContentTextView().getText()
                    .toString());
            DyLog.logDebug("showKeyword", "contentStr:" + contentStr);
            expandTextView.getContentTextView().setText(Html.fromHtml(contentStr));
        }
    }

    /**
     * 打开动态详情
     */
    private void openDynamicDetail(String dynamicId, CircleTabItem item) {
        // The whole item is serialized to JSON and handed to the detail page with its id.
        PageRouter.openDynamicDetail(getHostContext(), dynamicId, JsonHelper.getInstance().toJson(item));
    }

    /**
     * 跳转到内容详情
     *
     * @param dynamicId
     * @param item
     */
    public void openContent(String dynamicId, CircleTabItem item) {
        // Dispatches on objectType and subObjectType. Media parsing errors, such as a missing
        // media object or a wrong media class, are printed and then fall through to the
        // portrait-video and detail path below.
        try {
            //短视频
            if (item.objectType == 6 && (item.subObjectType == 100 || item.subObjectType == 101)) {
                // objectType 6 with subtype 100 or 101 is tested first, so it wins over the later
                // subtype checks.
                openVideo(item, "default");
                return;
            } else if (item.subObjectType == 204) {
                //短视频
                MediaMessageBean bean = CGMediaMessageUtil.getVideoObject(item.introduce);
                CGVideoObject videoObject = (CGVideoObject) bean.mediaObject;
                View photoView = findViewById(CircleResources.Id.mimeno_game_circle_video_img);
                // Opens the short video by the id parsed from introduce, with the card's cover
                // view.
                ShortVideoLauncher.launchContentFromView(getHostContext(), videoObject.videoId + "", photoView);
                return;
            } else if (item.subObjectType == 202) {
                //影视
                MediaMessageBean bean = CGMediaMessageUtil.getMovieObject(item.introduce);
                MovieDetailBean detailBean = new MovieDetailBean();
                CGMovieObject movieObject = (CGMovieObject) bean.mediaObject;
                detailBean.movieId = movieObject.movieId + "";
                detailBean.movieType = movieObject.movieType;
                // Movie detail always starts at part 0.
                detailBean.moviePart = 0;
                PageRouter.openMovieDetail(getHostContext(), detailBean);
                return;
            } else if (item.subObjectType == 203) {
                //音乐
                CircleMusicServiceBean detailBean = new CircleMusicServiceBean();
                MediaMessageBean bean = CGMediaMessageUtil.getMusicObject(item.introduce);
                CGMusicObject musicObject = (CGMusicObject) bean.mediaObject;
                // Each field of the parsed music object is copied into the bean that the lyric
                // list page takes.
                detailBean.id = String.valueOf(musicObject.musicId);
                detailBean.music_name = musicObject.musicName;
                detailBean.music_url = musicObject.musicUrl;
                detailBean.music_icon = musicObject.musicIcon;
                detailBean.singer_name = musicObject.singerName;
                detailBean.music_id = musicObject.musicLyricId;
                detailBean.anchor = String.valueOf(musicObject.musicAnchor);
                PageRouter.openMusicLyricList(getHostContext(), detailBean);
                return;
            } else if (item.subObjectType == 102 && item.objectType == 6) {
                //课程小视频
                openVideo(item, "class_room");
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Reached when no media subtype matched or parsing threw; a portrait video still opens as
        // a video instead of a detail page.
        if (isPortraitVideo(item)) {
            return;
        }
        //跳详情
        openDetail(dynamicId, item, false);
    }

    private boolean isPortraitVideo(CircleTabItem item) {
        // Applies to item type 3 or transpond cards showing an objectType 6 video with known size.
        // For example, a 720x1280 cover opens the player, while a 1280x720 cover returns false and
        // the detail page opens.
        if ((itemType == 3 || transpond)
                && item.objectType == 6
                && item.videoInfo != null
                && item.videoInfo.videoImgInfo != null
                && item.videoInfo.videoImgInfo.height > item.videoInfo.videoImgInfo.width) {
            openVideo(item, "default");
            return true;
        }
        return false;
    }

    /**
     * 打开普通动态详情
     *
     * @param dynamicId     动态ID
     * @param item          动态内容对象
     * @param isTranspond   是否转发
     */
    public void openDetail(String dynamicId, CircleTabItem item, boolean isTranspond) {
        // A special item showing its label opens the detail page by subjectId, not by dynamicId,
        // and is not recorded as read.
        if (item != null && item.isShowLabel && item.isSpecial) {
            openDynamicDetail(item.subjectId, item);
        } else {
            //有外部点击监听时交由其处理
            if (itemClickListener != null) {
                // An external listener takes over here too, so nothing below runs and no read is
                // recorded.
                itemClickListener.onItemClick(itemView, getAdapterPosition(), getItemId());
                return;
            } else if (item != null) {
                // Items that carry a dynamicBean stop here without navigation or a read record.
                if (item.dynamicBean != null) {
                    return;
                }
            }

            // With service limit 1 the item is opened for a result with request code 13, and
            // context must be an Activity for the cast. In that mode a null item still reaches
            // recordRead.
            if (UnityServiceDataHelper.getServiceLimit() == 1) {
                CircleNavigator.getInstance()
                        .shareCircleItemForResult((Activity) context, dynamicId, item, 13);
            } else {
                if (item == null) {
                    return;
                }
                // This branch returns before recordRead, so these items are not marked read here.
                if (item.isShenZhenHaoFragment) {
                    PageRouter.openDuteDynamicDetails(context, item);
                    return;
                } else {
                    // The share flag is true only when this holder shows a transpond card and the
                    // caller did not pass isTranspond.
                    if (transpond && !isTranspond) {
                        CircleNavigator.getInstance()
                                .shareCircleItem(context, dynamicId, item, true);
                    } else {
                        CircleNavigator.getInstance()
                                .shareCircleItem(context, dynamicId, item, false);
                    }
                }
            }

            // Runs after either navigation path that did not return early.
            recordRead(dynamicId, item);
        }
    }

    /**
     * 标记为已读并上报统计
     */
    public void recordRead(String dynamicId, CircleTabItem item) {

        if (item != null) {
            // The flag lets bindExpandText keep the read color after the view is recycled; the
            // color change below updates the visible text at once.
            item.isRead = true;
        }
        if (expandTextView != null) {
            expandTextView.getContentTextView().setTextColor(resources.getColor(CircleResources.Color
                    .mimeno_color_999999));
        }
        // The statistics event carries only the dynamic id.
        HashMap<String, String> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        StatisticsManager.get().onDyEvent(context, "Circle_Detail", map);
    }

    /**
     * 打开视频
     *
     * @param item   列表数据模型
     * @param action 打开方式
     */
    public void openVideo(CircleTabItem item, String action) {
        // The top activity's class name decides publishType: a name containing
        // PersonalCircleActivity gives "1", one containing MainTabActivity gives "0", and anything
        // else or no activity leaves it empty.
        Activity activity = ActivityStack.getTopActivity();
        String classRoomName = "";
        if (activity != null) {
            classRoomName = activity.getClass().getCanonicalName();
        }
        String publishType = "";
        if (!TextUtils.isEmpty(classRoomName)) {
            if (classRoomName.contains("PersonalCircleActivity")) {
                publishType = "1";
            } else if (classRoomName.contains("MainTabActivity")) {
                publishType = "0";
            }
        }
        View photoView = findViewById(CircleResources.Id.mimeno_game_circle_video_img);
        // When the cover view exists, this holds six ints: left, top, right and bottom of its
        // visible screen rect, then its width and height. It stays null otherwise.
        int[] location = null;
        if (photoView != null) {
            Rect rBound = new Rect();
            photoView.getGlobalVisibleRect(rBound);
            location = new int[]{rBound.left, rBound.top, rBound.right, rBound.bottom, photoView.getWidth(),
                    photoView.getHeight()};
        }

        // "share" launches by item id; "class_room" uses code 7 with a null publishType; any other
        // action uses the branch below.
        if ("share".equals(action)) {
            ShortVideoLauncher.launchContentFromView(getHostContext(), item.id + "", photoView);
        } else if ("class_room".equals(action)) {
            ShortVideoLauncher.launchFromCircleItem(context, item, sourceTag, null, action, 7, location, this.sourcePage);
        } else {
            // Without a publishType the video plays from its URL with its cover. This path needs
            // videoInfo and videoImgInfo to be non-null.
            if (TextUtils.isEmpty(publishType)) {
                ShortVideoLauncher.launchVideoUrl(context, item.videoInfo.videoUrl,
                        item.videoInfo.videoImgInfo.circleContentImage);
            } else {
                ShortVideoLauncher.launchFromCircleItem(context, item, sourceTag, publishType, action, 6, location, this.sourcePage);
            }
        }
    }

    /**
     * 通过回调实现：绑定商品服务数据, hidden = false
     * {@link #bindProductServiceHidable(CircleTabItem, SpanSelectMovement, int, int, RecruitServiceTagBinder, boolean)}
     */
    public void bindProductService(CircleTabItem item, SpanSelectMovement movement, int position, int productItemPostion
            , RecruitServiceTagBinder productCallback) {
        // Same as the hidable variant with hidden fixed to false.
        bindProductServiceHidable(item, movement, position, productItemPostion, productCallback, false);
    }

    /**
     * 通过回调实现：绑定商品服务数据
     *
     * @param item               列表数据模型
     * @param movement
     * @param position           列表子项在列表中的位置
     * @param productItemPosition 商品项在当前页所有商品项中的位置
     * @param productCallback    商品数据回调
     * @param hidden             是否隐藏
     */
    public void bindProductServiceHidable(CircleTabItem item, SpanSelectMovement movement, int position
            , int productItemPosition, RecruitServiceTagBinder productCallback, boolean hidden) {
        // The subclass binds its product area before the tags are decided.
        onBindProduct(item, movement, productItemPosition);
        showProductTags(item, productCallback, hidden);
    }

    private void showProductTags(CircleTabItem item, RecruitServiceTagBinder productCallback, boolean hidden) {
        // The model is built once and cached on the item, so later binds and ProductTagListener
        // reuse the same instance.
        if (item.uiPSModel == null) {
            item.uiPSModel = ProductServiceHelper.buildProductServiceModel(item);
        }
        ProductServiceModel psModel = item.uiPSModel;
        if (tagLayout != null) {
            //如果有售卖商品，显示标签
            tagLayout.setVisibility(View.GONE);
            // Tags need a listTag other than "" (null passes), some products, and a label type
            // other than 2. A top item that is also special has label type 1, so it still shows
            // tags.
            if (!"".equals(listTag) && psModel != null && getLabelType(item) != 2 && psModel.productList != null
                    && !psModel.productList.isEmpty()) {
                if (transpond) {
                    // The filtered list replaces the cached one on the item, so the filtering
                    // persists into later binds and into the index lookup in ProductTagListener.
                    psModel.productList = ServiceButtonFilter.filterExcludedServices(psModel.productList);
                }
                // Filtering can remove every product; the tags then stay hidden.
                if (psModel.productList.isEmpty()) {
                    return;
                }
                // Must come before setData, so a click on the new tags resolves against this
                // item's list.
                tagClickListener.setData2(productCallback, item);
                tagLayout.setData(psModel, tagClickListener);
                // With hidden set, the tags still get their data, only their visibility differs.
                if (hidden) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 0:无标签 1:有置顶标签 2:有特别关注标签
     */
    protected int getLabelType(CircleTabItem item) {
        // isTop is checked first, so an item that is both top and special with a label returns 1.
        if (item.isTop) {
            return 1;
        } else if (item.isSpecial && item.isShowLabel) {
            return 2;
        }
        return 0;
    }

    protected int getItemPosition() {
        return getAdapterPosition();
    }

    /**
     * 填充内容文本
     *
     * @param item         列表数据模型
     * @param position     项位置
     */
    private void bindContentText(CircleTabItem item, int position, int itemType) {
        if (expandTextView == null) {
            return;
        }
        // For transpond cards, subtypes 202, 203, 204 and 206 show articleTitle instead of
        // introduce. bindExpandText returns early for them, so that title stays, with no expand
        // state or read color. Empty introduce hides the text even if a title exists.
        String content = item.introduce;
        if (transpond) {
            if (!TextUtils.isEmpty(content)) {
                if (item.subObjectType == 202
                        || item.subObjectType == 203
                        || item.subObjectType == 204
                        || item.subObjectType == 206) {
                    content = item.articleTitle;
                    expandTextView.setContentText(content, item.transpondInfo);
                } else {
                    expandTextView.setContentText(UrlUtils.linkifyText(context, content.trim()), item.transpondInfo);
                }
                bindExpandText(item, position);
            } else {
                expandTextView.setVisibility(View.GONE);
            }
        } else {
            String title = item.articleTitle;
            // For ordinary cards the title wins when present. Example: title "A" with introduce
            // "B" sets "A" here, then bindExpandText replaces it with "B"; title "A" with empty
            // introduce keeps "A".
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                expandTextView.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(title)) {
                    content = title;
                }
                // content cannot be null here, since the check above rules out both being empty.
                expandTextView.setContentText(UrlUtils.linkifyText(context, content.trim()), item.transpondInfo);
                bindExpandText(item, position);
            }
        }
    }

    /**
     * 绑定文本数据及已读颜色
     *
     * @param item     列表数据模型
     * @param position 列表子项位置
     */
    private void bindExpandText(CircleTabItem item, int position) {
        // Media subtypes keep the text set by bindContentText and skip expand state and read
        // color.
        if (item.subObjectType == 202
                || item.subObjectType == 203
                || item.subObjectType == 204
                || item.subObjectType == 206) {
            return;
        }
        if (expandTextView != null) {
            // Restores the expanded state that ExpandClickListener stored on the item.
            expandTextView.setExpand(item.isExpand);
            // A card without body text keeps the title that bindContentText set.
            if (!TextUtils.isEmpty(item.introduce)) {
                expandTextView.setContentText(UrlUtils.linkifyText(context, item.introduce.trim()), item.transpondInfo);
            }
            //是否已读
            if (item.isRead) {
                expandTextView.getContentTextView().setTextColor(resources.getColor(CircleResources.Color.mimeno_color_999999));
            } else {
                expandTextView.getContentTextView().setTextColor(resources.getColor(CircleResources.Color.mimeno_color_333333));
            }
            expandTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 数据模型构造为转发请求参数数据模型
     *
     * @param item     列表数据模型
     */
    protected TranspondBean buildTranspondBean(CircleTabItem item) {
        // Returns an empty bean when item or its userInfo is null; only a bean built from both
        // gets the id, names and objectType below.
        TranspondBean transpondItem = new TranspondBean();
        if (item != null && item.userInfo != null) {

            CircleUserInfo userInfo = item.userInfo;
            transpondItem.circleContentId = item.id;
            transpondItem.nickName = userInfo.nickName;
            switch (item.objectType) {
                case 0:
                case 1:
                case 7:
                    // Image and text types use the first image's compressed URL, or the author's
                    // avatar when there are no images.
                    if (item.circleContentImageList != null && !item.circleContentImageList.isEmpty()) {
                        transpondItem.imgUrl = item.circleContentImageList.get(0).compressImage;
                    } else {
                        transpondItem.imgUrl = item.userInfo.headPath;
                    }
                    transpondItem.dynamicContent = item.introduce;
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                case 8:
                    // Link types take icon, title and content from urlInfo, overriding nickName
                    // with the link title; the original text and author are kept in the old
                    // fields.
                    CircleUrlInfo temp = item.urlInfo;
                    if (temp != null) {
                        transpondItem.imgUrl = temp.urlIcon;
                        transpondItem.nickName = temp.urlTitle;
                        transpondItem.dynamicContent = temp.urlContent;
                        transpondItem.urlObjectId = temp.urlObjectId;
                    }
                    transpondItem.transpondInfo = item.transpondInfo;
                    transpondItem.oldDynamicContent = item.introduce;
                    transpondItem.oldNickName = userInfo.nickName;
                    transpondItem.oldUserId = userInfo.userId;
                    break;
                case 6:
                    // Videos use the cover's compressed image. Any objectType not listed keeps
                    // only id, nickname, target user and type.
                    if (item.videoInfo != null && item.videoInfo.videoImgInfo != null) {
                        transpondItem.imgUrl = item.videoInfo.videoImgInfo.compressImage;
                    }
                    transpondItem.dynamicContent = item.introduce;
                    break;
            }
            transpondItem.toUserId = item.userInfo.userId;
            // Any built bean gets objectType 8, whatever the source type.
            transpondItem.objectType = 8;
        }

        return transpondItem;
    }

    /**
     * 子项数据及子项内容元素点击事件点击监听器
     *
     */
    private class ContentClickListener implements View.OnClickListener {
        private CircleTabItem item;
        private int position;

        /**
         * 填充数据
         *
         * @param item     子项数据模型
         * @param position 列表子项位置
         */
        public void setItem(CircleTabItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @SuppressWarnings({"deprecation", "ConstantConditions"})
        @Override
        public void onClick(View v) {
            // Taps before the first bind are ignored.
            if (item == null) {
                return;
            }
            // Taps within 1000 ms of the previous accepted one are dropped.
            if (ClickGuard.isFastClick(1000)) {
                return;
            }
            //有外部点击监听时交由其处理
            if (itemClickListener != null) {
                // An external listener overrides every branch below, including refresh, edit
                // selection and the service selector.
                itemClickListener.onItemClick(itemView, getAdapterPosition(), getItemId());
                return;
            }
            if (v == readRefreshView) {
                CircleEventDispatcher.getInstance().notifyRefresh();
            } else if (v == checkDynamicLayout) {
                toggleSelect();
            } else if (v == (expandTextView == null ? null : expandTextView.getContentTextView())) {
                //文本内条目刚被点击时，需要拦截
                if (skipNextClick) {
                    // Consumes the flag set by the span listener, so only the tap that follows a
                    // span click is skipped.
                    skipNextClick = false;
                    return;
                }
                if (expandTextView != null) {
                    // Taps that land on a span inside the text do not open the content.
                    if (!expandTextView.isSpanClicked()) {
                        if (item.isShenZhenHaoFragment) {
                            PageRouter.openDuteDynamicDetails(context, item);
                        } else {
                            openContent(String.valueOf(item.id), item);
                        }
                    }
                }
            } else if (v == serviceSelectView) {
                // The service limit chooses the mode. Limit 1 wraps the item id as a one-element
                // JSON list in a bean with serviceTypeId 16, using the title as name, or introduce
                // when the title is empty.
                if (UnityServiceDataHelper.getServiceLimit() == 1) {
                    List<String> strings = new ArrayList<>();
                    strings.add(String.valueOf(item.id));
                    CircleContentServicesBean servicesBean = new CircleContentServicesBean();
                    servicesBean.serviceTypeId = 16;
                    servicesBean.serviceName = TextUtils.isEmpty(item.articleTitle) ? item.introduce : item.articleTitle;
                    servicesBean.content = TextUtils.isEmpty(item.introduce) ? "" : item.introduce;
                    servicesBean.param = JsonHelper.getInstance().toJson(strings);
                    boolean searching = UnityServiceDataHelper.getSearching();
                    // While a search is running, the bean goes back as the current activity's
                    // result and that activity finishes; otherwise the search service manager
                    // opens with request code 13.
                    if (searching) {
                        Intent intent = new Intent();
                        intent.putExtra("ContentServices", servicesBean);
                        BaseApplication.getInstance().getCurrentActivity().setResult(Activity.RESULT_OK, intent);
                        BaseApplication.getInstance().getCurrentActivity().finish();
                    } else {
                        PageRouter.openSearchServiceManager(BaseApplication.getInstance().getCurrentActivity()
                                , JsonHelper.getInstance().toJson(servicesBean), servicesBean.content, -1, ""
                                , 13);
                    }
                } else if (UnityServiceDataHelper.getServiceLimit() == 2) {  //点击服务选择器
                    // Limit 2: a selector that is already selected ignores further taps.
                    if (serviceSelectView.isSelectStatus()) {//已是选中状态时不再响应点击
                        return;
                    }
                    // For that source page the share is notified with the first image, or an empty
                    // string, and the item is marked applied locally. Other pages pass feedType
                    // and the item's JSON to notifyEntry.
                    if (!TextUtils.isEmpty(sourcePage) && "ChiGuaClassroomDialog".equals(sourcePage)) {
                        String pic = "";
                        if (item.circleContentImageList != null && !item.circleContentImageList.isEmpty()) {
                            pic = item.circleContentImageList.get(0).compressImage;
                        }
                        ListenerRegistry.getInstance()
                                .notifyShare(item.id, pic, item.articleTitle);
                        item.isApply = true;
                        serviceSelectView.setSelectStatus(true);
                    } else {
                        ListenerRegistry.getInstance().notifyEntry(feedType, JsonHelper.getInstance().toJson(item));
                    }
                } else {
                    // Any other service limit only shows a toast.
                    ToastUtil.getInstance().showToast("entrances error!!");
                }

            } else {
                // Clicks from any other view that uses contentClickListener go to the subclass
                // after the guards above.
                onViewClick(v, item);
            }
        }

        /**
         * 切换选中状态
         */
        private void toggleSelect() {
            // Keeps the item flag, the checkbox and the CircleTabManager selection in step by
            // flipping all three together.
            if (item.isSeclected) {
                collectCheckBox.setChecked(false);
                item.isSeclected = false;
                CircleTabManager.getInstance().removeItem(item);
            } else {
                collectCheckBox.setChecked(true);
                item.isSeclected = true;
                CircleTabManager.getInstance().addItem(item);
            }
        }
    }

    /**
     * 商品处理的点击监听器
     */
    private class ProductTagListener implements CircleTagLayout.OnServiceClickListener {
        /**
         * 商品处理的回调
         */
        private RecruitServiceTagBinder productCallback;
        private CircleTabItem item;

        /**
         * Called from showProductTags before the tag layout gets its data.
         */
        public void setData2(RecruitServiceTagBinder productCallback, CircleTabItem item) {
            this.productCallback = productCallback;
            this.item = item;
        }

        @Override
        public void onItemClick(View v) {
            // Ignores clicks before data is set or when the item has no products.
            if (productCallback != null && getProductCount() > 0) {
                // The view's tag holds its index in the item's current product list, possibly the
                // filtered one; it must parse as an int within that list's range.
                Object positionTag = v.getTag(CircleResources.Id.mimeno_circle_service_position_id);
                // The transpond bean is rebuilt from the item on every click.
                productCallback.setTranspondBean(buildTranspondBean(item));
                productCallback.onServiceClick(item.uiPSModel.productList.get(Integer.parseInt(positionTag.toString())));
            }
        }

        @Override
        public void onItemLongClick(View v) {
            // A long click shows the product detail bottom sheet only when the context is a
            // FragmentActivity and the fragment found is a CircleHomeFragment; otherwise it does
            // nothing.
            if (!(context instanceof FragmentActivity)) {
                return;
            }

            Fragment fragment = ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("");
            if (!(fragment instanceof CircleHomeFragment)) {
                return;
            }

            CircleHomeFragment circleHomeFragment = (CircleHomeFragment) fragment;
            ProductServiceDetailFragment.Companion.newInstance().show(circleHomeFragment.getFragmentManager(), CircleResources.Id.mimeno_circle_home_bottomsheet);
        }

        @Override
        public void bindItem(TextView tv, ImageView bgIV, ProductServiceBtnArgs args) {
            // Button look is delegated to ProductServiceHelper with the args given by the tag
            // layout.
            ProductServiceHelper.bindServiceButton(tv.getContext(), tv, bgIV, args);
        }

        /**
         * 获取商品项的数量
         *
         * @return 商品项的数量
         */
        private int getProductCount() {
            // Returns 0 when the item, its model or its list is missing.
            if (item != null && item.uiPSModel != null && item.uiPSModel.productList != null) {
                return item.uiPSModel.productList.size();
            }
            return 0;
        }
    }

    /**
     * 展开/收起的状态变化事件
     *
     */
    private class ExpandClickListener implements CircleExpandTextView.OnExpandStateChangeListener {
        private CircleTabItem item;
        private int position;

        public void setItem(CircleTabItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onExpandStateChanged(TextView textView, boolean isExpanded) {
            // Changes before the first bind are ignored.
            if (item == null) {
                return;
            }
            // Listeners get the new state with the row position and item type, then the item keeps
            // it so bindExpandText can restore it after recycling.
            CircleEventDispatcher.getInstance().notifyFollowState(isExpanded, position, itemType);
            item.isExpand = isExpanded;
        }
    }

    /**
     * 绑定其他项元素
     *
     * @param item
     */
    private void onBindItem(CircleTabItem item) {
    }

    /**
     * contentClickListener is protected, so subclasses can attach it to their own views; those
     * taps land here after the item, fast-click and external-listener checks.
     */
    protected abstract void onViewClick(View v, CircleTabItem item);

    /**
     * 内容绑定（放在父类 bind 方法中）
     *
     * @param item
     * @param position
     * @see #bind(CircleTabItem, int, int, String, String)
     */
    protected abstract void onBindContent(CircleTabItem item, int position);

    /**
     * 商品绑定（放在父类 bindProduct 方法中）
     *
     * @param item
     * @param movement
     * @param position
     * @see #bindProductService(CircleTabItem, SpanSelectMovement, int, int, RecruitServiceTagBinder)
     */
    protected abstract void onBindProduct(CircleTabItem item, SpanSelectMovement movement, int position);

}
