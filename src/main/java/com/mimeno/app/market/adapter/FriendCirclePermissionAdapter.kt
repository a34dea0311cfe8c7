/*
 * Binds friend-circle permission entries into icon-plus-name cells, using the row layout given to
 * the base adapter. Each row's type picks either a fixed add or remove action icon or the member's
 * loaded avatar. The type also decides whether the per-member delete mark shows.
 */
package com.mimeno.app.market.adapter

import android.widget.ImageView
import com.mimeno.app.R
import com.mimeno.app.market.entity.FriendCirclePermissionDataSC
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder

class FriendCirclePermissionAdapter:
        BaseQuickAdapter<FriendCirclePermissionDataSC, BaseViewHolder>(R.layout.mimeno_activity_friend_circle_permission_item){

    /**
     * The base adapter calls this for each row to be shown, and all the binding happens in
     * bindItem.
     */
    override fun convert(holder: BaseViewHolder?, item: FriendCirclePermissionDataSC?) {
        bindItem(holder, item)
    }

    /**
     * Both holder and item must be non-null, since both are dereferenced with !! and a null
     * throws. The action rows pass the same drawable as the image, the placeholder and the error
     * image, so that icon shows in every case.
     */
    protected fun bindItem(holder: BaseViewHolder?, sc: FriendCirclePermissionDataSC?) {
        val imageView = holder!!.getView<ImageView>(R.id.user_icon_iv)
        //type:2加成员 3减成员 其余为普通成员
        when (sc!!.type) {
            2 -> {
                ImageLoaderUtil.displayResourceWithSize(mContext,
                        R.drawable.mimeno_friend_circle_permission_add_member,
                        imageView, R.drawable.mimeno_friend_circle_permission_add_member,
                        R.drawable.mimeno_friend_circle_permission_add_member)
                holder.setVisible(R.id.delete_user_iv, false)
            }
            3 -> {
                ImageLoaderUtil.displayResourceWithSize(mContext,
                        R.drawable.mimeno_friend_circle_permission_delete_member,
                        imageView, R.drawable.mimeno_friend_circle_permission_delete_member,
                        R.drawable.mimeno_friend_circle_permission_delete_member)
                holder.setVisible(R.id.delete_user_iv, false)
            }
            else -> {
                ImageLoaderUtil.displayBitmapWithSize(mContext, sc.icon,
                        imageView, R.drawable.user_circle_defalut_icon,
                        R.drawable.user_circle_defalut_icon)
                holder.setVisible(R.id.delete_user_iv, true)
            }
        }
        // The name is set for every type, including the add and remove action rows.
        holder.setText(R.id.user_name_tv, sc.name)
    }
}
