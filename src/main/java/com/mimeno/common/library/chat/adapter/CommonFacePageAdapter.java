/*
 * Binds each emoji of one emoji page to an item view by showing its drawable resource, or an empty
 * icon when it has none.
 */
package com.mimeno.common.library.chat.adapter;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatEmoji;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 描述：通用表情的分页适配器
 */

public class CommonFacePageAdapter extends BaseQuickAdapter<ImChatEmoji, BaseViewHolder> {

    public CommonFacePageAdapter() {
        super(ResourceIds.Layout2.mimeno_im_chat_face_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImChatEmoji item) {
        convertFace(helper, item);
    }

    protected void convertFace(BaseViewHolder helper, ImChatEmoji emoji) {
        // An id of 0 is treated as no drawable, so the icon is set to null instead of loading
        // resource 0. Clearing it also matters because a reused holder would otherwise keep the
        // previous emoji's icon.
        if (emoji.getId() == 0) {
            helper.setImageDrawable(ResourceIds.Id.dev_iclap_im_chat_face_item_faceIcon, null);
        } else {
            helper.setImageResource(ResourceIds.Id.dev_iclap_im_chat_face_item_faceIcon, emoji.getId());
        }
    }
}
