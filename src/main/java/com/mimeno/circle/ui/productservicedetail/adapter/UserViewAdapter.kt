/*
 * Binds each UserViewDataSC to a row of the user-view layout. Its icon is loaded as a circular
 * image through ImageLoaderUtil, and its name and rank fill two text views. The list calls convert
 * for each row, and convert delegates all binding to bindUserView.
 */
package com.mimeno.circle.ui.productservicedetail.adapter

import android.widget.ImageView

import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.circle.CircleResources
import com.mimeno.circle.entity.UserViewDataSC
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder

/**
 * 名人观点收集业务 item
 */
class UserViewAdapter : BaseQuickAdapter<UserViewDataSC, BaseViewHolder>(CircleResources.Layout.mimeno_circle_user_view_adapter_layout) {

    override fun convert(helper: BaseViewHolder?, item: UserViewDataSC?) {
        bindUserView(helper, item)
    }

    /**
     * 绑定数据
     */
    protected fun bindUserView(helper: BaseViewHolder?, item: UserViewDataSC?) {
        // If the holder is null, the safe cast yields a null ImageView instead of throwing;
        // mContext comes from BaseQuickAdapter.
        ImageLoaderUtil.displayCircle(mContext, item?.icon, helper?.getView(CircleResources.Id.celebrity_iv_icon) as ImageView?)
        helper?.setText(CircleResources.Id.celebrity_tv_name, item?.name)
        helper?.setText(CircleResources.Id.celebrity_tv_rank, item?.rank)
    }
}
