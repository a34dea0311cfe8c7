/*
 * Shows a list of strings in the related-movie layout, writing one string into each row's text
 * view. The list calls convert for each row, and convert hands the row to bindMovieContent.
 */
package com.mimeno.circle.ui.productservicedetail.adapter

import com.mimeno.circle.CircleResources
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder

/**
 * 关联电影 item
 */
class RelatedMovieAdapter : BaseQuickAdapter<String, BaseViewHolder>(CircleResources.Layout.mimeno_circle_related_movie_adapter_layout) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        bindMovieContent(helper, item)
    }


    /**
     * 绑定电影内容数据
     */
    protected fun bindMovieContent(helper: BaseViewHolder?, item: String?) {
        // Nothing is bound when the holder is null.
        helper?.setText(CircleResources.Id.related_movie_content_iv, item)
    }
}
