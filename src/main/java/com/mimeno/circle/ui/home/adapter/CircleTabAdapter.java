/*
 * Adapts a list of circle feed items into RecyclerView rows: an optional header row, ad rows,
 * recommend-video rows, group rows and many kinds of content rows. getItemViewType turns each
 * item's objectType and subObjectType into a numeric view type, with a second branch of types used
 * when the feed is not shown in full. onCreateBaseViewHolder builds the holder for that type, and
 * onBindBaseViewHolder fills it. setData and addData first insert synthetic items (type 104 and
 * 105) into the incoming list. Native express ads are loaded once in the constructor and arrive
 * later through adListener. The listener stores the ads and triggers a redraw, and each ad is kept
 * tied to its item in adMap.
 */
package com.mimeno.circle.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.span.SpanSelectMovement;
import com.mimeno.app.market.recyclerview.adapter.BaseRecyclerAdapter;
import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.circle.R;
import com.mimeno.circle.dute.viewholder.DuteBigImageViewHolder;
import com.mimeno.circle.dynamic.RecruitServiceTagBinder;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.myview.BeautyChannelView;
import com.mimeno.circle.ui.home.myview.CircleGmaeChannelView;
import com.mimeno.circle.ui.home.myview.MovieChannelView;
import com.mimeno.circle.ui.home.myview.NovelChannelView;
import com.mimeno.circle.ui.home.myview.RecommadVideoView;
import com.mimeno.circle.ui.home.myview.SmallViewChannelView;
import com.mimeno.circle.ui.home.myview.WorldCupChannelView;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.AdViewHolder;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.circle.ui.home.viewholder.CyclePlayerViewHolder;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.NewMessageViewHolder;
import com.mimeno.circle.ui.home.viewholder.NewsViewHolder;
import com.mimeno.circle.ui.home.viewholder.RecommendVideoViewHolder;
import com.mimeno.circle.ui.home.viewholder.SingleImageViewHolder;
import com.mimeno.circle.ui.home.viewholder.VideoItemViewHolder;
import com.mimeno.circle.ui.home.viewholder.group.GroupViewHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type1StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type202StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type3StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.Type4StubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.TypeFiveStubHolder;
import com.mimeno.circle.ui.home.viewholder.moments.TypeTwoStubHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type51LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type52LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type53LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type54LazyHolder;
import com.mimeno.circle.ui.home.viewholder.news.Type55LazyHolder;
import com.mimeno.circle.ui.publish.myview.CircleGroupVideoView;
import com.mimeno.common.util.PackageVerifier;
import com.mimeno.common.view.ShenzhenHaoChannelView;
import com.mimeno.component.share.util.CGMediaMessageUtil;
import com.mimeno.sdk.gdtunion.AdLoader;
import com.mimeno.sdk.gdtunion.LoggingNativeExpressAdListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Every data lookup subtracts headOffset from the adapter position, so the header row, when shown,
 * never maps onto a data item.
 */
public class CircleTabAdapter extends BaseRecyclerAdapter<CircleTabItem> {

    /**
     * Count of rows in front of the first data item: 1 when a header row is shown, 0 otherwise.
     * With the default of 1, adapter position 3 reads data item 2.
     */
    private int headOffset = 1;

    private Context context;

    private int circleType;
    private boolean isLoggedIn;

    private SpanSelectMovement divider;
    private RecruitServiceTagBinder playerHelper;
    private int loadCount = 0;

    /**
     * Index and title handed to the header row's NewMessageViewHolder when that row is bound. The
     * index stays -1 until setHeader is called.
     */
    private int headPosition = -1;
    private String headTitle;

    private boolean hasSelection = false;
    private CircleTabChangeListener selectionCallback;

    /**
     * A non-zero value makes getItemViewType pick the full-view layouts for every item. The value
     * is also handed to each content row's bindProductService.
     */
    private int attentionState = 0;

    private String userId;
    private String userName;
    private String userAvatar;

    private ArrayList<String> tagList;

    private Random random;
    private boolean insertAd;

    /**
     * Supplies the channel name used to choose the feature entrance view and the list tag. Its id
     * goes into ad statistics reports, and ads are reported only while it is set.
     */
    private CircleTypeData channelData;
    private CircleHomePresenter itemListener;

    /**
     * Every holder comes from onCreateBaseViewHolder as a BaseViewHolder2, so the cast holds. All
     * binding goes through onBindBaseViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindBaseViewHolder((BaseViewHolder2) holder, position);
    }

    public CircleTabAdapter(Context context, int circleType) {
        this(context, circleType, false);
    }


    /**
     * The adListener and map fields are declared further down, but their initializers run before
     * this body, so adListener is already set when the ad load starts here. For circleType 3 the
     * header offset drops to 0.
     */
    public CircleTabAdapter(Context context, int circleType, boolean isLoggedIn) {
        super(context);
        this.context = context;
        this.circleType = circleType;
        this.isLoggedIn = isLoggedIn;
        if (circleType == 3) {
            headOffset = 0;
        }
        // The same colour is passed twice, so both colour arguments of the span movement are
        // identical.
        divider = new SpanSelectMovement(context.getResources().getColor(R.color.mimeno_color_cccccc),
                context.getResources().getColor(R.color.mimeno_color_cccccc));
        playerHelper = new RecruitServiceTagBinder(context, 30);
        playerHelper.setFilterEnabled(false);
        // Ads load only for circleType 1 while logged out. The load is asynchronous, and ad rows
        // show nothing until adListener.onADLoaded stores the results.
        adEnabled = circleType == 1 && !isLoggedIn;
        if (adEnabled) {
            AdLoader.loadNativeExpressAd(context, adListener);
        }
        insertAd = false;
    }

    /**
     * Same as the three-argument constructor, except that ads also need showAd to be true.
     */
    public CircleTabAdapter(Context context, int circleType, boolean isLoggedIn, boolean showAd) {
        super(context);
        this.context = context;
        this.circleType = circleType;
        this.isLoggedIn = isLoggedIn;
        if (circleType == 3) {
            headOffset = 0;
        }
        divider = new SpanSelectMovement(context.getResources().getColor(R.color.mimeno_color_cccccc),
                context.getResources().getColor(R.color.mimeno_color_cccccc));
        playerHelper = new RecruitServiceTagBinder(context, 30);
        playerHelper.setFilterEnabled(false);
        adEnabled = circleType == 1 && !isLoggedIn && showAd;
        if (adEnabled) {
            AdLoader.loadNativeExpressAd(context, adListener);
        }
        insertAd = false;
    }

    public void setChannelData(CircleTypeData channelData) {
        this.channelData = channelData;
    }

    /**
     * Unregisters the selection callback, destroys every loaded ad view and releases the player
     * helper. The adapter should not bind ad rows after this.
     */
    public void release() {
        // Drops the callback registered by startSelection, so the tab manager no longer calls into
        // this adapter.
        CircleTabManager.getInstance().removeListener(selectionCallback);
        destroyAds();
        playerHelper.release();
    }

    /**
     * Destroys every ad view delivered by onADLoaded. Before any ads arrive, adViews is null and
     * nothing happens.
     */
    private void destroyAds() {
        if (adViews != null) {
            for (NativeExpressADView adView : adViews) {
                adView.destroy();
            }
        }
    }

    /**
     * Returns a value in [min, max] with both ends included, creating the Random on first use. For
     * example, min 0 and max 4 gives nextInt(5) + 0, which is 0 to 4.
     */
    private int randomInt(int min, int max) {
        if (random == null) {
            random = new Random();
        }
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * The user fields are passed to content rows only when all three are non-empty. Even then,
     * only userId and userName reach bind.
     */
    public void setUserInfo(String userId, String userName, String userAvatar) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Enables insertAdItem, which adds a type-104 item to each sufficiently large batch given to
     * setData or addData.
     */
    public void setInsertAd(boolean insertAd) {
        this.insertAd = insertAd;
    }

    /**
     * Together with setChannelLocation, enables insertSpecialItem to add one type-105 group item
     * at that index.
     */
    public void setSpecialTopic(boolean specialTopic) {
        hasSpecialTopic = specialTopic;
    }

    public void setItemListener(CircleHomePresenter itemListener) {
        this.itemListener = itemListener;
    }

    public void startSelection(CircleTabChangeListener callback) {
        hasSelection = true;
        // Only the latest callback stays registered; release drops it.
        CircleTabManager.getInstance().removeListener(selectionCallback);
        selectionCallback = callback;
        CircleTabManager.getInstance().addListener(callback);
        notifyDataSetChanged();
    }

    /**
     * Clears the selected flag on every item the CircleTabManager holds, not only the visible ones,
     * then redraws without checkboxes.
     */
    public void cancelSelection() {
        hasSelection = false;
        Iterator<CircleTabItem> iterator = CircleTabManager.getInstance().getItems().iterator();
        while (iterator.hasNext()) {
            iterator.next().isSeclected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Type 111 (header) and 333 come straight from the base adapter and are never remapped, and so
     * does every type while the list is empty. For all other rows the item's objectType picks the
     * type. The full-view types (1, 2, 3, 4, 5, -1) use the moments holders, and the other branch
     * (51 to 56, -51) uses the news holders.
     */
    @Override
    public int getItemViewType(int position) {
        int layout = super.getItemViewType(position);
        if (layout != 111 && !getDataList().isEmpty()) {
            if (layout == 333) {
                return layout;
            }

            // getItem may return null for an offset position with no item, and the base type is
            // kept in that case.
            final CircleTabItem item = getItem(position - headOffset);
            if (item == null) {
                return layout;
            }

            // Full view applies when logged in, when attentionState is non-zero, or when
            // circleType is 3 and the item's loginUserAttFlag is 2. For example, a logged-out user
            // with attentionState 0 in circleType 1 gets the non-full branch.
            boolean fullView = isLoggedIn || attentionState != 0 || (item.loginUserAttFlag == 2 && circleType == 3);
            switch (item.objectType) {
                case 0:
                case 1:
                case 7:
                case 10:
                    layout = getPhotoViewType(item, fullView);
                    break;
                case 6:
                    layout = getVideoViewType(item, fullView);
                    break;
                case 2:
                case 3:
                case 4:
                case 5:
                    if (fullView) {
                        layout = 1;
                    } else {
                        layout = 51;
                    }
                    break;
                case 9:
                    if (fullView) {
                        layout = 5;
                    } else {
                        layout = 55;
                    }
                    break;
                case 8:
                case 11:
                    layout = getShareViewType(item, fullView);
                    break;
                case 99:
                    layout = 6;
                    break;
                case 101:
                    layout = 101;
                    break;
                case 104:
                    layout = 7;
                    break;
                case 105:
                    layout = 205;
                    break;
                case 402:
                    layout = 8;
                    break;
                case 403:
                    layout = 9;
                    break;
                default:
                    if (fullView) {
                        layout = -1;
                    } else {
                        layout = -51;
                    }
                    break;
            }
        }
        return layout;
    }

    /**
     * An item with photos maps to 2 in full view. Outside full view it maps to 56 (single-image
     * holder) for one or two photos and 52 for three or more. An item with a null or empty photo
     * list falls back to -1 or -51.
     */
    private int getPhotoViewType(CircleTabItem item, boolean fullView) {
        List<CirclePhotoInfo> photoList = item.circleContentImageList;
        if (photoList != null && !photoList.isEmpty()) {
            if (fullView) {
                return 2;
            } else {
                if (photoList.size() < 3) {
                    return 56;
                } else {
                    return 52;
                }
            }
        } else {
            if (fullView) {
                return -1;
            } else {
                return -51;
            }
        }
    }

    /**
     * The checks run in order. Outside full view, subObjectType 101 gives 101 (video item holder).
     * Otherwise subObjectType 100 or full view gives 3, and anything else gives 53. For example,
     * fullView false with subObjectType 100 gives 3.
     */
    private int getVideoViewType(CircleTabItem item, boolean fullView) {
        int type;
        if (!fullView && item.subObjectType == 101) {
            type = 101;
        } else if (item.subObjectType == 100 || fullView) {
            type = 3;
        } else {
            type = 53;
        }
        return type;
    }

    /**
     * subObjectType is compared with the share types for 2, 3, 4 and 6 in that order, and the
     * first match wins. Share types 2 and 6 both give 202. Unmatched items use 4 in full view and
     * 54 otherwise.
     */
    private int getShareViewType(CircleTabItem item, boolean fullView) {
        if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(2)) {
            return 202;
        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(3)) {
            return 203;
        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(4)) {
            return 3;
        } else if (item.subObjectType == CGMediaMessageUtil.getCircleShareType(6)) {
            return 202;
        } else {
            if (fullView) {
                return 4;
            } else {
                return 54;
            }
        }
    }

    /**
     * Header (111) and ad (6) rows are inflated fresh. Recommend-video (7) and group (205) rows
     * take a view from ViewPoolManager and inflate only when the pool returns null. All other
     * types share the tab item layout and differ only in the holder class.
     */
    @Override
    public BaseViewHolder2 onCreateBaseViewHolder(ViewGroup parent, int orgType) {
        long time = System.currentTimeMillis();
        int viewType = orgType;
        BaseViewHolder2 holder;
        if (viewType == 111) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mimeno_circle_head_unlogin_layout, parent, false);
            holder = new NewMessageViewHolder(root);
        } else if (viewType == 6) {
            View rootV = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mimeno_circle_home_item_ad_layout, parent, false);
            holder = new AdViewHolder(rootV);
        } else if (viewType == 7) {
            // getContext is cast to Activity here and in the other pooled branches, so this
            // adapter needs an Activity context.
            View view = ViewPoolManager.getInstance().obtainView((Activity) getContext(),
                    R.layout.mimeno_circle_recommend_group_item,
                    new LayoutParamsProvider() {
                        @Override
                        public ViewGroup.LayoutParams createLayoutParams(View view) {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
            if (view == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mimeno_circle_recommend_group_item, parent, false);
            }
            holder = new RecommendVideoViewHolder(view);
        } else if (viewType == 205) {
            View view = ViewPoolManager.getInstance().obtainView((Activity) getContext(),
                    R.layout.mimeno_circle_recommend_group_item,
                    new LayoutParamsProvider() {
                        @Override
                        public ViewGroup.LayoutParams createLayoutParams(View view) {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
            if (view == null) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mimeno_circle_recommend_group_item, parent, false);
            }
            holder = new GroupViewHolder(view);
        } else {
            // Converts 12 dp to pixels. The value is used only as the bottom padding of the
            // content area in type 53 rows.
            int spacing = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(12.0F);
            View view = ViewPoolManager.getInstance().obtainView((Activity) getContext(),
                    R.layout.mimeno_circle_tab_item,
                    new LayoutParamsProvider() {
                        @Override
                        public ViewGroup.LayoutParams createLayoutParams(View view) {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    });
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mimeno_circle_tab_item, parent, false);
            }
            // Padding is set on every pooled or inflated tab item view, so a reused view never
            // keeps padding from an earlier holder. Type 9 then overrides it with zero.
            view.setPadding(
                    DensityUtil.dp2px(getContext(), 15.0F), DensityUtil.dp2px(getContext(), 15.0F),
                    DensityUtil.dp2px(getContext(), 15.0F), DensityUtil.dp2px(getContext(), 12.0F));

            DyLog.logDebug("CircleTabAdapter LayoutInflater", "orgType=" + orgType + ",viewType=" + viewType + ", costtime = " + (System.currentTimeMillis() - time));
            switch (viewType) {
                case -51:
                    holder = new NewsViewHolder.DefaultNewsViewHolder(view, itemListener);
                    break;
                case -1:
                    holder = new MomentsViewHolder.DefaultMomentsViewHolder(view, itemListener);
                    break;
                case 1:
                    holder = new Type1StubHolder(view, itemListener);
                    break;
                case 2:
                    holder = new TypeTwoStubHolder(view, itemListener);
                    break;
                case 3:
                    holder = new Type3StubHolder(view, itemListener);
                    break;
                case 4:
                    holder = new Type4StubHolder(view, itemListener);
                    break;
                case 5:
                    holder = new TypeFiveStubHolder(view, itemListener);
                    break;
                case 53:
                    holder = new Type53LazyHolder(view, itemListener);
                    // The content area may be absent from the layout, hence the null check before
                    // padding it.
                    LinearLayout content = (LinearLayout) view.findViewById(R.id.ll_mimeno_content);
                    if (content != null) {
                        content.setPadding(0, 0, 0, spacing);
                    }
                    break;
                case 51:
                    holder = new Type51LazyHolder(view, itemListener);
                    break;
                case 52:
                    holder = new Type52LazyHolder(view, itemListener);
                    break;
                case 54:
                    holder = new Type54LazyHolder(view, itemListener);
                    break;
                case 55:
                    holder = new Type55LazyHolder(view, itemListener);
                    break;
                case 56:
                    holder = new SingleImageViewHolder(view, itemListener);
                    break;
                case 8:
                    holder = new DuteBigImageViewHolder(view, itemListener);
                    break;
                case 9:
                    holder = new CyclePlayerViewHolder(view, itemListener);
                    // Cyclic player rows take the full width and height of the item, undoing the
                    // padding applied above.
                    view.setPadding(0, 0, 0, 0);
                    break;
                case 101:
                    holder = new VideoItemViewHolder(view, itemListener);
                    break;
                case 202:
                case 203:
                    holder = new Type202StubHolder(view, itemListener);
                    break;
                case 204:
                    holder = new Type3StubHolder(view, itemListener);
                    break;
                default:
                    holder = null;
                    break;
            }
        }
        DyLog.logDebug("CircleTabAdapter onCreateBaseViewHolder", "orgType=" + orgType + ",viewType=" + viewType + ",costtime=" + (System.currentTimeMillis() - time));
        return holder;
    }


    @Override
    public void onBindBaseViewHolder(BaseViewHolder2 holder, int position) {
        long time = System.currentTimeMillis();
        if (getDataList().isEmpty()) {
            super.onBindBaseViewHolder(holder, position);
        }
        final int viewType = getItemViewType(position);
        DyLog.logDebug("lee", position + "");
        long itemBindtime = 0L;
        long bindProductServiceTime = 0L;
        // The header row is wrapped in a fresh NewMessageViewHolder on each bind instead of
        // reusing the created holder, and receives the values stored by setHeader.
        if (viewType == 111) {
            NewMessageViewHolder messageViewHolder = new NewMessageViewHolder(holder.itemView);
            messageViewHolder.bindNewMessage(headPosition, headTitle);
        } else if (viewType == 6) {  //广告
            DyLog.logDebug("lee", "广告数据");
            long statrTime = System.currentTimeMillis();
            AdViewHolder holder1 = (AdViewHolder) holder;
            CircleTabItem it = getItem(position - headOffset);
            // getAdView returns the ad already tied to this item when one exists. bindAdTag then
            // records the pair, so later rebinds show the same ad and onADClosed can find the
            // item. Before ads load, the ad row is hidden.
            final NativeExpressADView adView = getAdView(it);
            boolean adViewNotNull = adView != null;
            if (adViewNotNull) {
                bindAdTag(adView, it);
                holder1.showAd(adView);
            } else {
                holder1.hideAd();
            }
            DyLog.logDebug("CircleTabAdapter", "adViewNotNull = " + adViewNotNull + ",position:" + position + ",time=" + (System.currentTimeMillis() - statrTime));
        } else if (viewType == 7) {
            RecommendVideoViewHolder holder1 = (RecommendVideoViewHolder) holder;
            CircleTabItem it = getItem(position - headOffset);
            RecommadVideoView recommendVideoView = getRecommendVideoView(it);
            if (recommendVideoView != null) {
                holder1.setVideoView(recommendVideoView);
            }
            DyLog.logDebug("lee", "小视频数据");
        }else if (viewType == 205){
            GroupViewHolder holder1 = (GroupViewHolder) holder;
            CircleTabItem it = getItem(position - headOffset);
            CircleGroupVideoView groupVideoView = getGroupVideoView(it, position);
            if (groupVideoView != null) {
                holder1.setGroupView(groupVideoView);
            }
        } else if (viewType != 333) {
            DyLog.logDebug("lee", "圈子数据");
            int adapterPosition = position - headOffset;
            // Every view type not handled above and not 333 must have been created as a
            // CircleContentViewHolder, or this cast fails.
            CircleContentViewHolder holder1 = (CircleContentViewHolder) holder;
            holder1.setTranspond(isLoggedIn);

            if (channelData != null) {
                holder1.setListTag(channelData.channel_name);
            }

            if (onItemClickListener != null) {
                holder1.setOnItemClickListener(onItemClickListener);
            }
            holder1.homeCallback = itemListener;
            holder1.setCheckDynamicVisible(hasSelection);

            CircleTabItem item = getItem(adapterPosition);
            itemBindtime = System.currentTimeMillis();
            // Identity is passed only when userId, userName and userAvatar are all non-empty;
            // otherwise bind receives nulls for both.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(userAvatar)) {
                holder1.bind(item, adapterPosition, circleType, null, null);
            } else {
                holder1.bind(item, adapterPosition, circleType, userId, userName);
            }
            itemBindtime = System.currentTimeMillis() - itemBindtime;
            if (tagList != null) {
                holder1.highlightKeywords(tagList);
            }

            View view = null;
            // Adapter position 1, counting the header row, gets the channel's feature entrance
            // view. The last view built is kept in channelView for getChannelView.
            if (position == 1) {
                view = createChannelView();
                channelView = view;
            }
            // In the channel named here, position 2 gets a second small-video entrance built with
            // argument 2. Other positions pass null to setFeatureEntrance.
            if (position == 2 && channelData != null && !TextUtils.isEmpty(channelData.channel_name) && TextUtils.equals("小视频", channelData.channel_name)) {
                view = new SmallViewChannelView(context, 2);
                channelView = view;
            }
            holder1.setFeatureEntrance(view);

            bindProductServiceTime = System.currentTimeMillis();
            holder1.bindProductService(item, divider, adapterPosition, attentionState, playerHelper);
            bindProductServiceTime = System.currentTimeMillis() - bindProductServiceTime;
        }
        super.onBindBaseViewHolder(holder, position);
        long costTime = (System.currentTimeMillis() - time);
        DyLog.logDebug("CircleTabAdapter onBindViewHolder", "itemType=" + viewType + ",costtime=" + costTime);
        // A bind longer than 16 ms, about one frame at 60 Hz, is logged as an error with the bind
        // and product-service timings. For example, a 20 ms bind logs both part timings and the
        // item's introduce text.
        if (costTime > 16) {
            int adapterPosition = position - headOffset;
            String introduce = "";
            if (adapterPosition >= 0) {
                CircleTabItem item = getItem(adapterPosition);
                if (item != null) {
                    introduce = item.introduce;
                }
            }
            DyLog.logErrorWith("CircleTabAdapter onBindViewHolder", String.format("costtime  = %s,loadDatatime = %s,attentionTime = %s,introduce>> %s", "" + costTime, "" + itemBindtime, "" + bindProductServiceTime, "" + introduce), null);
        }
    }


    /**
     * Returns null when logged in with circleType 1, when channelData is missing, or when the
     * channel name is empty or matches none of the listed names. The name is compared for equality
     * with fixed strings, and each match builds a new view.
     */
    private View createChannelView() {
        if (isLoggedIn && circleType == 1) {
            return null;
        }
        if (channelData == null) {
            return null;
        }
        String channelName = channelData.channel_name;
        if (TextUtils.isEmpty(channelName)) {
            return null;
        }
        if (TextUtils.equals(channelName, "游戏")) {
            return new CircleGmaeChannelView(context);
        } else if (TextUtils.equals(channelName, "世界杯")) {
            return new WorldCupChannelView(context);
        } else if (TextUtils.equals("影视", channelName)) {
            // For this channel the entrance view is built only when PackageVerifier reports the
            // package as not verified. Otherwise the method falls through to null.
            if (!PackageVerifier.Companion.isVerified(context)) {
                return new MovieChannelView(context);
            }
        } else if (TextUtils.equals("美女", channelName)) {
            return new BeautyChannelView(context);
        } else if (TextUtils.equals("小说", channelName)) {
            return new NovelChannelView(context);
        } else if (TextUtils.equals("小视频", channelName)) {
            return new SmallViewChannelView(context, 1);
        } else if (TextUtils.equals("深圳号", channelName)) {
            return new ShenzhenHaoChannelView(context);
        }
        return null;
    }

    /**
     * The incoming list is changed in place before the base adapter sees it. The type-104 item
     * goes in first, so the special-topic index counts that inserted item.
     */
    @Override
    public void setData(List datas) {
        insertAdItem(datas);
        insertSpecialItem(datas);
        super.setData(datas);
    }

    @Override
    public void addData(List datas) {
        insertAdItem(datas);
        insertSpecialItem(datas);
        super.addData(datas);
    }

    /**
     * Needs at least 12 items: size / 2 must be 6 or more. The new item goes at index 12, so a
     * batch of exactly 12 gets it at the end, and a batch of 11 gets nothing. Its objectType 104
     * maps to view type 7, the recommend-video row.
     */
    private void insertAdItem(List datas) {
        if (!insertAd) {
            return;
        }
        loadCount++;
        DyLog.logDebug("lee", "拉取到：" + datas.size() + "条数据");
        if ((datas.size() / 2) < 6) {
            return;
        }
        final CircleTabItem item = new CircleTabItem();
        item.objectType = 104;
        datas.add(12, item);
        DyLog.logDebug("lee", "插入广告数据");
    }

    private boolean hasSpecialTopic = false;
    private int specialTopicLocation = -1;
    public void setChannelLocation(int specialTopicLocation){
        this.specialTopicLocation = specialTopicLocation;
    }

    /**
     * Skips when the topic flag is off, no location is set, or the batch is empty.
     */
    private void insertSpecialItem(List datas) {
        DyLog.logDebug("jerry","CircleTabAdapter>>>>> mCGLocation:"+specialTopicLocation);
        if (!hasSpecialTopic || specialTopicLocation == -1 || datas.isEmpty()){
            return;
        }
        // A location past the end is clamped to size - 1. For example, location 20 in a 10-item
        // batch becomes 9, so the group item lands just before the last item.
        if (specialTopicLocation >= datas.size()){
            specialTopicLocation = datas.size()-1;
        }
        final CircleTabItem item = new CircleTabItem();
        item.objectType = 105;
        datas.add(specialTopicLocation,item);
        //重置
        specialTopicLocation = -1;
        DyLog.logDebug("jerry","CircleTabAdapter>>>>> insertSpecialData 插入专题分组数据");
    }

    public void setHeader(int headPosition, String headTitle) {
        this.headPosition = headPosition;
        this.headTitle = headTitle;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    /** Whether position 0 is the header row (new messages / sign-in prompt). */
    public void setShowHeader(boolean showHeader) {
        headOffset = showHeader ? 1 : 0;
    }

    /**
     * Ads delivered by onADLoaded, replaced as a whole on each load. It stays null until then.
     */
    private List<NativeExpressADView> adViews;
    private boolean adEnabled;

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }
    /**
     * Ties each feed item to the ad, group view or recommend view built for it, so a rebound row
     * reuses the same object. Entries are keyed by item identity as defined by CircleTabItem.
     */
    private HashMap<CircleTabItem, NativeExpressADView> adMap = new HashMap<>();

    private HashMap<CircleTabItem, CircleGroupVideoView> groupVideoMap = new HashMap<>();
    private HashMap<CircleTabItem, RecommadVideoView> recommendVideoMap = new HashMap<>();

    /**
     * Callbacks arrive after the constructor's load request. A load redraws the list, and a close
     * removes the ad's item from both the list and adMap. Clicks and exposures are reported under
     * event types "2" and "1" when the ad carries an ad_id.
     */
    private LoggingNativeExpressAdListener adListener = new LoggingNativeExpressAdListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            DyLog.logInfo("CircleTabAdapter","onADLoaded: " + adList.size());
            // Holds the loaded ads and rebinds every row, so ad rows that were hidden can now show
            // an ad.
            adViews = adList;
            notifyDataSetChanged();
        }

        @Override
        public void onADClosed(NativeExpressADView adView) {
            DyLog.logInfo("CircleTabAdapter","onADClosed: " + adView.toString());
            // The tag is set by bindAdTag. An ad that was never bound has no item tag, and its
            // close is ignored.
            Object tag = adView.getTag(R.id.mimeno_circle_ad_position_id);
            if (tag instanceof CircleTabItem) {
                CircleTabItem item = (CircleTabItem) tag;
                removeItem(item);
                adMap.remove(item);
            }
        }

        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            super.onADClicked(nativeExpressADView);
            AdData data = nativeExpressADView.getBoundData();
            if (data != null) {
                // The ad_id property is cast to String; null data or a missing id means nothing is
                // reported.
                String adId = (String) data.getProperty("ad_id");
                if (adId != null) {
                    reportAd(adId,"2");
                }
            }
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            super.onADExposure(nativeExpressADView);
            AdData data = nativeExpressADView.getBoundData();
            if (data != null) {
                String adId = (String) data.getProperty("ad_id");
                if (adId != null) {
                    reportAd(adId,"1");
                }
            }
        }
    };


    // Reuse the ad already bound to this item, otherwise pick one of the first five loaded ads
    public NativeExpressADView getAdView(CircleTabItem item) {
        // A cached entry wins. Otherwise, with no ads loaded, the row gets null and is hidden by
        // the caller.
        if (adMap.containsKey(item)) {
            return adMap.get(item);
        }
        if (adViews == null || adViews.isEmpty()) {
            return null;
        }
        int adNum = adViews.size();
        // Draws 0 to 4 and falls back to index 0 when the draw passes the last index. For example,
        // with 3 ads a draw of 4 exceeds index 2 and picks ad 0, while a draw of 1 picks ad 1.
        int random = randomInt(0, 4);
        --adNum;
        int pos;
        if (random < 0 || random > adNum) {
            pos = 0;
        } else {
            pos = random;
        }
        NativeExpressADView adView = adViews.get(pos);
        return adView;
    }

    private boolean hideTitle = false;
    private boolean hideFooter = false;

    /**
     * Builds the view on the item's first bind with that bind's position, and returns the cached
     * view on later binds.
     */
    private CircleGroupVideoView getGroupVideoView(CircleTabItem item, int position){
        if (groupVideoMap.containsKey(item)){
            return groupVideoMap.get(item);
        }
        CircleGroupVideoView groupView = new CircleGroupVideoView(context, position);
        groupVideoMap.put(item, groupView);
        return groupView;
    }

    private RecommadVideoView getRecommendVideoView(CircleTabItem item){
        if (recommendVideoMap.containsKey(item)){
            return recommendVideoMap.get(item);
        }
        RecommadVideoView videoView = new RecommadVideoView(context);
        recommendVideoMap.put(item, videoView);
        return videoView;
    }

    /**
     * Stores the item on the ad view, where onADClosed reads it back, and caches the ad for the
     * item.
     */
    private void bindAdTag(NativeExpressADView adView, CircleTabItem item) {
        if (adMap != null) {
            adView.setTag(R.id.mimeno_circle_ad_position_id, item);
            adMap.put(item, adView);
        }
    }

    /**
     * Most recent feature entrance view built during binding, or null if none has been built yet.
     */
    private View channelView;

    public View getChannelView() {
        return channelView;
    }

    /**
     * Reports only while channelData is set, passing the event type and the channel id along with
     * fixed parameters.
     */
    private void reportAd(String adId, String eventType) {
        if (channelData != null) {
            HttpClientCommon.advertiseStatistical("1", adId, "YOUR_AD_POSITION_ID","1","1","5",eventType,channelData.id);
        }
    }

    public void setHideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    public void setHideFooter(boolean hideFooter) {
        this.hideFooter = hideFooter;
    }

    public void setSpacing(int spacing) {
    }


}
