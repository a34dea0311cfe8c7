/*
 * Shows a list of news source strings in the related-news layout, one per row. The list calls
 * convert for each row, and convert passes the row to bindSourceText, which writes the string into
 * the source text view.
 */
package com.mimeno.circle.ui.productservicedetail.adapter

import com.mimeno.circle.CircleResources
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder

/**
 * 关联新闻简介item
 */
class RelatedNewsViewAdapter : BaseQuickAdapter<String, BaseViewHolder>(CircleResources.Layout.mimeno_circle_related_news_view_adapter_layout) {


    override fun convert(helper: BaseViewHolder?, item: String?) {
        bindSourceText(helper, item)
    }


    /**
     * 绑定新闻资源
     */
    protected fun bindSourceText(helper: BaseViewHolder?, item: String?) {
        // Nothing is bound when the holder is null.
        helper?.setText(CircleResources.Id.news_view_from_tv, item)
    }
}
