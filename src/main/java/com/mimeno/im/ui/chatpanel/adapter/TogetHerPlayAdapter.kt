/*
 * Binds TogetHerPlayDataSC entries as a name plus an icon in a quick-adapter list.
 */
package com.mimeno.im.ui.chatpanel.adapter

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.im.R
import com.mimeno.im.ui.chatpanel.entity.TogetHerPlayDataSC

class TogetHerPlayAdapter : BaseQuickAdapter<Any,BaseViewHolder>(R.layout.mimeno_im_activity_together_play_item){
    override fun convert(helper: BaseViewHolder?, item: Any?) {
        bindItem(helper,item as TogetHerPlayDataSC?)
    }

    protected fun bindItem(helper: BaseViewHolder?, item: TogetHerPlayDataSC?){
        // A null helper, item or icon throws NullPointerException. The icon value is used as a
        // drawable resource id.
        helper!!.setText(R.id.item_name,item!!.name)
        helper.setImageResource(R.id.item_icon,item.icon!!)
    }
}
