/*
 * Binds a list of platform function entries into a RecyclerView, with each row showing one, up to
 * three, or up to two function slots depending on its item type. For each slot, convert fills an
 * icon, a name and optional extra text. It stores the slot's PlatformFuncBean as a view tag and
 * registers a child click on the slot container, so a click handler can read the bean back from
 * the clicked view. Badges are created lazily by addBadge once the icon has been laid out, and
 * they are cached by bean id. setBadgeCount can only update a badge after that first layout has
 * happened, and clearBadges empties the cache so the next bind builds new badges.
 */
package com.mimeno.app.market.ui.platformfunc;

import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.badgeview.Badge;
import com.mimeno.common.library.badgeview.DisplayUtil;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PlatformFuncDialogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Maps a bean id to its badge. An entry appears only inside a layout callback, after the icon
     * anchor has been measured, so the map can lag behind the beans that have been bound.
     */
    private SparseArray<Badge> badgeViews = new SparseArray<>();

    /**
     * Clearing the cache makes addBadge treat every bean as new on its next bind. That bind
     * attaches a fresh layout listener and builds a new badge for it.
     */
    public void clearBadges() {
        if (badgeViews != null) {
            badgeViews.clear();
        }
    }

    /**
     * functionType is looked up as a bean id, the same key addBadge uses. If the badge has not
     * been created yet, the count is dropped. For example, setBadgeCount(7, 3) made before bean id
     * 7's icon is first laid out changes nothing.
     */
    public void setBadgeCount(int functionType, int count) {
        if (badgeViews == null) {
            return;
        }
        Badge qBadgeView = badgeViews.get(functionType);
        if (qBadgeView != null) {
            qBadgeView.setBadgeNumber(count);
        }
    }

    /**
     * Starts with an empty backing list and maps item types 1 to 4 to their layouts. convert binds
     * content only for types 1, 2 and 3.
     */
    public PlatformFuncDialogAdapter() {
        super(new ArrayList<>());
        addItemType(1, AppResources.Layout2.mimeno_game_item_platform_func_single);
        addItemType(2, AppResources.Layout2.mimeno_game_item_platform_func_multi);
        addItemType(3, AppResources.Layout2.mimeno_game_item_platform_func_two);
        addItemType(4, AppResources.Layout2.mimeno_game_item_platform_func_scroll);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts the item to the bean class for its type, so an item whose getItemType
        // does not match its class fails with a ClassCastException.
        switch (item.getItemType()) {
            case 1: {
                final PlatformFuncSingleBean singleBean = (PlatformFuncSingleBean) item;
                // A null or empty list returns before any view in the holder is touched.
                if (singleBean.list == null || singleBean.list.isEmpty()) {
                    return;
                }
                // Only the first entry is shown in a single row; the rest of the list is ignored.
                PlatformFuncBean bean = singleBean.list.get(0);
                ImageView ivImage = helper.getView(AppResources.Id.mimeno_game_pf_single_iv_image);
                loadIcon(ivImage, bean);
                helper.setText(AppResources.Id.mimeno_game_pf_single_tv_name, bean.stringResId1);
                TextView tvExtra = (TextView) helper.getView(AppResources.Id.mimeno_game_pf_single_tv_extra);
                tvExtra.setText(Html.fromHtml(bean.str1));
                // Holders are recycled, so the left drawable is cleared explicitly when the bean
                // has none. Otherwise an icon from a previous row would stay on the text.
                if (bean.drawableResId2 != 0) {
                    tvExtra.setCompoundDrawablesWithIntrinsicBounds(bean.drawableResId2, 0, 0, 0);
                } else {
                    tvExtra.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The bean is stored under a dedicated tag key on the clickable container. A child
                // click listener can then recover which function was tapped without relying on the
                // adapter position.
                helper.setTag(AppResources.Id.mimeno_game_pf_single_ll_func, AppResources.Id.mimeno_game_pf_func_type, bean);
                helper.addOnClickListener(AppResources.Id.mimeno_game_pf_single_ll_func);
                addBadge(bean, helper.getView(AppResources.Id.mimeno_game_pf_single_fl_badge), ivImage);
                break;
            }
            case 2: {
                PlatformFuncMultiBean multiBean = (PlatformFuncMultiBean) item;
                if (multiBean.list == null || multiBean.list.isEmpty()) {
                    return;
                }
                LinearLayout llFunc1 = helper.getView(AppResources.Id.mimeno_game_pf_multi_ll_func1);
                LinearLayout llFunc2 = helper.getView(AppResources.Id.mimeno_game_pf_multi_ll_func2);
                LinearLayout llFunc3 = helper.getView(AppResources.Id.mimeno_game_pf_multi_ll_func3);
                // All three slots are hidden before filling so that, in a recycled holder, slots
                // beyond the list size stay hidden. INVISIBLE keeps their space, so a list of two
                // still leaves the third column's width empty.
                llFunc1.setVisibility(View.INVISIBLE);
                llFunc2.setVisibility(View.INVISIBLE);
                llFunc3.setVisibility(View.INVISIBLE);
                List<PlatformFuncBean> list = multiBean.list;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PlatformFuncBean bean = list.get(i);
                    // Entries past index 2 have no slot and fall to the default branch, so only
                    // the first three are shown.
                    switch (i) {
                        case 0: {
                            ImageView ivImage = helper.getView(AppResources.Id.mimeno_game_pf_multi_iv_image1);
                            loadIcon(ivImage, bean);
                            helper.setText(AppResources.Id.mimeno_game_pf_multi_tv_name1, bean.stringResId1);
                            llFunc1.setVisibility(View.VISIBLE);
                            helper.setTag(AppResources.Id.mimeno_game_pf_multi_ll_func1, AppResources.Id.mimeno_game_pf_func_type, bean);
                            helper.addOnClickListener(AppResources.Id.mimeno_game_pf_multi_ll_func1);
                            addBadge(bean, helper.getView(AppResources.Id.mimeno_game_pf_multi_fl_badge1), ivImage);
                            break;
                        }
                        case 1: {
                            ImageView ivImage = helper.getView(AppResources.Id.mimeno_game_pf_multi_iv_image2);
                            loadIcon(ivImage, bean);
                            helper.setText(AppResources.Id.mimeno_game_pf_multi_tv_name2, bean.stringResId1);
                            llFunc2.setVisibility(View.VISIBLE);
                            helper.setTag(AppResources.Id.mimeno_game_pf_multi_ll_func2, AppResources.Id.mimeno_game_pf_func_type, bean);
                            helper.addOnClickListener(AppResources.Id.mimeno_game_pf_multi_ll_func2);
                            addBadge(bean, helper.getView(AppResources.Id.mimeno_game_pf_multi_fl_badge2), ivImage);

                            break;
                        }
                        case 2: {
                            ImageView ivImage = helper.getView(AppResources.Id.mimeno_game_pf_multi_iv_image3);
                            loadIcon(ivImage, bean);
                            helper.setText(AppResources.Id.mimeno_game_pf_multi_tv_name3, bean.stringResId1);
                            llFunc3.setVisibility(View.VISIBLE);
                            helper.setTag(AppResources.Id.mimeno_game_pf_multi_ll_func3, AppResources.Id.mimeno_game_pf_func_type, bean);
                            helper.addOnClickListener(AppResources.Id.mimeno_game_pf_multi_ll_func3);
                            addBadge(bean, helper.getView(AppResources.Id.mimeno_game_pf_multi_fl_badge3), ivImage);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                break;
            }
            case 3: {
                PlatformFuncTwoBean twoBean = (PlatformFuncTwoBean) item;
                if (twoBean.list == null || twoBean.list.isEmpty()) {
                    return;
                }
                RelativeLayout llFunc1 = helper.getView(AppResources.Id.mimeno_game_pf_two_ll_func1);
                RelativeLayout llFunc2 = helper.getView(AppResources.Id.mimeno_game_pf_two_ll_func2);
                // The same hide-then-reveal reset as the multi row, here for two slots; entries
                // past index 1 are ignored.
                llFunc1.setVisibility(View.INVISIBLE);
                llFunc2.setVisibility(View.INVISIBLE);
                List<PlatformFuncBean> list = twoBean.list;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    PlatformFuncBean bean = list.get(i);
                    switch (i) {
                        case 0: {
                            ImageView ivImage = helper.getView(AppResources.Id.mimeno_game_pf_two_iv_image1);
                            loadIcon(ivImage, bean);
                            helper.setText(AppResources.Id.mimeno_game_pf_two_tv_name1, bean.stringResId1);
                            TextView tvExtra = helper.getView(AppResources.Id.mimeno_game_pf_two_tv_extra1);
                            // In the first slot, str1 is parsed as HTML, as in the single row.
                            tvExtra.setText(Html.fromHtml(bean.str1));
                            if (bean.drawableResId2 != 0) {
                                tvExtra.setCompoundDrawablesWithIntrinsicBounds(bean.drawableResId2, 0, 0, 0);
                            } else {
                                tvExtra.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            llFunc1.setVisibility(View.VISIBLE);
                            helper.setTag(AppResources.Id.mimeno_game_pf_two_ll_func1, AppResources.Id.mimeno_game_pf_func_type, bean);
                            helper.addOnClickListener(AppResources.Id.mimeno_game_pf_two_ll_func1);
                            addBadge(bean, helper.getView(AppResources.Id.mimeno_game_pf_two_fl_badge1), ivImage);
                            break;
                        }
                        case 1: {
                            ImageView ivImage = helper.getView(AppResources.Id.mimeno_game_pf_two_iv_image2);
                            loadIcon(ivImage, bean);
                            // The second slot differs from the first: the name comes from str1
                            // rather than stringResId1, and the extra line is str2 set as plain
                            // text without HTML parsing.
                            TextView tvName = (TextView) helper.getView(AppResources.Id.mimeno_game_pf_two_tv_name2);
                            tvName.setText(bean.str1);
                            TextView tvExtra2 = (TextView) helper.getView(AppResources.Id.mimeno_game_pf_two_tv_extra2);
                            // The text colour is set on every bind, so this view always shows that
                            // colour whatever a recycled holder had before.
                            tvExtra2.setTextColor(mContext.getResources().getColor(AppResources.Color2.mimeno_color_333333));
                            tvExtra2.setText(bean.str2);
                            if (bean.drawableResId2 != 0) {
                                tvExtra2.setCompoundDrawablesWithIntrinsicBounds(bean.drawableResId2, 0, 0, 0);
                            } else {
                                tvExtra2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            llFunc2.setVisibility(View.VISIBLE);
                            helper.setTag(AppResources.Id.mimeno_game_pf_two_ll_func2, AppResources.Id.mimeno_game_pf_func_type, bean);
                            helper.addOnClickListener(AppResources.Id.mimeno_game_pf_two_ll_func2);
                            addBadge(bean, helper.getView(AppResources.Id.mimeno_game_pf_two_fl_badge2), ivImage);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * An empty or null url falls back to the local drawable in drawableResId1. Otherwise the image
     * is fetched through ImageLoaderUtil into the same view.
     */
    private void loadIcon(ImageView ivImage, PlatformFuncBean bean) {
        if (TextUtils.isEmpty(bean.url)) {
            ivImage.setImageResource(bean.drawableResId1);
        } else {
            ImageLoaderUtil.display(mContext, bean.url, ivImage);
        }
    }

    // Badge type 1 shows a corner-mark drawable; other types show a red badge, as a dot for type 2.
    private void addBadge(final PlatformFuncBean bean, final View target, final View anchor) {
        // This check stops a badge from being rebuilt on every bind once it exists. Before the
        // first layout, repeated binds can still register several listeners, and the re-check
        // inside the callback keeps only the first badge.
        if (badgeViews.get(bean.id) == null) {
            if (bean.badgeType == 1) {
                // Placement needs the anchor's window position and measured width, which are only
                // meaningful after layout. The listener therefore waits for a layout pass and
                // removes itself so it runs once.
                anchor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        anchor.removeOnLayoutChangeListener(this);
                        if (badgeViews.get(bean.id) != null) return;
                        int[] location = new int[2];
                        // The horizontal offset is the anchor's window x plus half its width. For
                        // an icon at x = 100 px that is 48 px wide, the badge sits 124 px from the
                        // target's start edge and 4 dp from its top. The dp value is converted
                        // with dp2px, which is why false is passed to mark both offsets as pixels.
                        anchor.getLocationInWindow(location);
                        badgeViews.put(bean.id, new QBadgeView(mContext)
                                .bindTarget(target)
                                .setGravityOffset(location[0] + anchor.getMeasuredWidth() / 2F, DisplayUtil.dp2px(mContext, 4), false)
                                .setBadgeGravity(Gravity.START | Gravity.TOP)
                                .setBadgeBackground(mContext.getResources().getDrawable(AppResources.Drawable2.mimeno_game_platform_func_corner_mark1))
                                .setBadgeTextColor(mContext.getResources().getColor(AppResources.Color2.mimeno_color_ffffff))
                                .setBadgeTextSize(9f, true)
                                .setShowShadow(false)
                                .setBadgeText(bean.badgeDesc));
                    }
                });
            } else {
                // Same one-shot layout listener as above. Here the badge uses a red colour
                // background instead of the corner-mark drawable.
                anchor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        anchor.removeOnLayoutChangeListener(this);
                        if (badgeViews.get(bean.id) != null) return;
                        int[] location = new int[2];
                        anchor.getLocationInWindow(location);
                        // After badgeDesc is set as the text, setBadgeNumber is applied last: -1
                        // for type 2 and 0 for every other non-1 type. A later setBadgeCount call
                        // replaces this number.
                        badgeViews.put(bean.id, new QBadgeView(mContext)
                                .bindTarget(target)
                                .setGravityOffset(location[0] + anchor.getMeasuredWidth() / 2F, DisplayUtil.dp2px(mContext, 4), false)
                                .setBadgeGravity(Gravity.START | Gravity.TOP)
                                .setBadgeBackgroundColor(mContext.getResources().getColor(AppResources.Color2.status_color_red))
                                .setBadgeText(bean.badgeDesc)
                                .setBadgeNumber(bean.badgeType == 2 ? -1 : 0));
                    }
                });
            }
        }
    }
}
