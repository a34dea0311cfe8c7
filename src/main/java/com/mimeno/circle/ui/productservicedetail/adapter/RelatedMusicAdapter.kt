/*
 * Shows a list of song titles in the related-music layout, one title per row. The list calls
 * convert for each row, and convert passes the row to bindSongTitle, which sets the title text.
 */
package com.mimeno.circle.ui.productservicedetail.adapter

import com.mimeno.circle.CircleResources
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder

/**
 * 关联音乐item
 */
class RelatedMusicAdapter : BaseQuickAdapter<String, BaseViewHolder>(CircleResources.Layout.mimeno_circle_related_music_adapter_layout) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        bindSongTitle(helper, item)
    }

    /**
     * 绑定音乐名称数据
     */
    protected fun bindSongTitle(helper: BaseViewHolder?, item: String?) {
        // Nothing is bound when the holder is null.
        helper?.setText(CircleResources.Id.related_music_song_tv, item)
    }
}
