/*
 * Binds CircleTabItem rows in a quick-adapter list, each with a text line and a thumbnail. It also
 * registers two child views for the adapter's child-click handling. Items are typed as Any and
 * cast in convert, so the list may only hold CircleTabItem or null.
 */
package com.mimeno.im.ui.chatpanel.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.mimeno.app.circle.entity.CircleTabItem
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.im.R

class ChiGuaClassroomAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.mimeno_im_chigua_classroom_adapter_layout) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The cast throws ClassCastException for any non-null item of another type.
        bindItem(helper, item as CircleTabItem?)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: CircleTabItem?) {
        helper?.addOnClickListener(R.id.to_dynamic_tv)
        helper?.addOnClickListener(R.id.dynamic_ll)
        // The title takes priority: when articleTitle is null or empty, introduce is shown
        // instead.
        if (TextUtils.isEmpty(item?.articleTitle)) {
            helper?.setText(R.id.dynamic_content_tv, item?.introduce)
        } else {
            helper?.setText(R.id.dynamic_content_tv, item?.articleTitle)
        }
        val dynamic_icon_iv: ImageView = helper!!.getView(R.id.dynamic_icon_iv)
        // The path starts empty, so an item with no images still passes a path to the loader.
        // Otherwise the first image's compressImage is used.
        var imagePath = ""
        if (item?.circleContentImageList != null && !item.circleContentImageList.isEmpty()) {
            imagePath = item.circleContentImageList.get(0).compressImage
        }
        ImageLoaderUtil.display(mContext, imagePath, dynamic_icon_iv)
    }
}
