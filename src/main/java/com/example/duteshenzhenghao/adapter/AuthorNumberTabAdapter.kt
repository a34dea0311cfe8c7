/*
 * Binds author-account rows in a list. Each row shows a round avatar, the account name and a
 * subscribe button whose text, background and text colour depend on whether the item is already
 * subscribed. Taps on the button are registered as child clicks so the adapter's owner can handle
 * them.
 */
package com.example.duteshenzhenghao.adapter

import android.support.v4.content.ContextCompat
import android.widget.ImageView
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.common.entity.dute.AuthorNumDataSC
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.example.duteshenzhenghao.ResourceIds

class AuthorNumberTabAdapter : BaseQuickAdapter<AuthorNumDataSC.SubscribelistData, BaseViewHolder> {
    constructor() : super(ResourceIds.LayoutIds.mimeno_author_number_tab_item_layout)

    override fun convert(helper: BaseViewHolder?, item: AuthorNumDataSC.SubscribelistData?) {
        convertItem(helper, item)
    }

    protected fun convertItem(helper: BaseViewHolder?, data: AuthorNumDataSC.SubscribelistData?) {
        var iconImg = helper!!.getView<ImageView>(ResourceIds.ViewIds.author_num_icon)
        // Registers subscribe_tv for the adapter's child-click callback instead of handling the
        // tap here.
        helper!!.addOnClickListener(ResourceIds.ViewIds.subscribe_tv)
        //判断是否显示已关注
        if ("1" == data!!.issubscribed) {
            helper!!.setText(ResourceIds.ViewIds.subscribe_tv, "已关注")
            helper!!.setBackgroundRes(ResourceIds.ViewIds.subscribe_tv, ResourceIds.Drawable2.mimeno_common_r4_cccccc_backdrop)
            helper!!.setTextColor(ResourceIds.ViewIds.subscribe_tv, ContextCompat.getColor(mContext, ResourceIds.Color2.mimeno_color_cccccc))
        } else {
            helper!!.setText(ResourceIds.ViewIds.subscribe_tv, "关注")
            helper!!.setBackgroundRes(ResourceIds.ViewIds.subscribe_tv, ResourceIds.Drawable2.mimeno_common_r4_ff5548_backdrop)
            helper!!.setTextColor(ResourceIds.ViewIds.subscribe_tv, ContextCompat.getColor(mContext, ResourceIds.Color2.mimeno_color_ff5548))
        }
        val uri = "https://cdn.media.example"
        // Relative avatar paths get the CDN base prepended. The item itself is changed, so a later
        // rebind sees the full URL and does not add the prefix again: "/a.png" becomes base +
        // "/a.png" once.
        if (data!!.getAvatar().startsWith(uri)) {
        } else {
            data.setAvatar("https://cdn.media.example" + data.getAvatar())
        }
        helper!!.setText(ResourceIds.ViewIds.author_num_name, data!!.accountName)
        ImageLoaderUtil.displayCircle(mContext, data!!.getAvatar(), iconImg)
    }
}
