/*
 * Shows searched users as Friend rows in a vlayout linear section, using one item layout and a
 * single view type. convert passes each row to bindUser, which loads the avatar, sets the name and
 * builds a description line from the nickname or username plus the account. Both texts go through
 * Html.fromHtml, so any markup they contain is rendered rather than shown as text.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class UnityUserAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder holder, Friend friend) {
        bindUser(holder,  friend);
    }

    public UnityUserAdapter() {
        super(MarketResources.Layout2.mimeno_market_item_unityuser);
    }

    protected void bindUser(BaseViewHolder holder, Friend friend) {
        // A null friend leaves the recycled row showing its previous content.
        if (friend == null) return;
        final ImageView iv_head = holder.getView(MarketResources.Id.mimeno_main_search_friend_iv_head);

        // With no head URL the default icon is set directly, so a recycled row never keeps another
        // user's avatar.
        if (!TextUtils.isEmpty(friend.getHeadUrl()))
            ImageLoaderUtil.displayBitmapWithSize(mContext, friend.getHeadUrl(), iv_head, MarketResources.DrawableRes.user_circle_defalut_icon, MarketResources.DrawableRes.user_circle_defalut_icon);
        else
            iv_head.setImageResource(MarketResources.DrawableRes.user_circle_defalut_icon);
        holder.setText(MarketResources.Id.mimeno_main_search_friend_tv_name, Html.fromHtml(friend.getUsername()));
        // The nickname is shown when present, otherwise the username. Example: empty nickname,
        // username Ann, account 42 gives Ann(ID:42).
        String desc = String.format("%s(ID:%s)",TextUtils.isEmpty(friend.getNickname()) ? friend.getUsername(): friend.getNickname() , friend.getAccount());
        holder.setText(MarketResources.Id.mimeno_main_search_friend_tv_desc, Html.fromHtml(desc));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new LinearLayoutHelper is created on each call.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 258, so all rows share one holder type.
        return 258;
    }
}
