/*
 * Fills the chat input's bottom tool grid with one icon and label per tool bean, optionally in
 * white text.
 */
package com.mimeno.common.library.chat.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatBottomToolBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.List;

public class FunctionAdapter extends BaseQuickAdapter<ImChatBottomToolBean, BaseViewHolder> {

    private boolean whiteText;

    public FunctionAdapter(@Nullable List<ImChatBottomToolBean> data, boolean whiteText) {
        super(ResourceIds.Layout2.mimeno_im_chat_bottom_gridview_item, data);
        this.whiteText = whiteText;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImChatBottomToolBean item) {
            convertTool(helper, item);
    }

    protected void convertTool(BaseViewHolder helper, ImChatBottomToolBean tool) {
        ImageView imageView = helper.getView(ResourceIds.Id.dev_iclap_ig_im_chat_bottom_add_item);
        // The text turns white only when requested; otherwise the layout's color stays.
        if (whiteText) {
            helper.setTextColor(ResourceIds.Id.dev_iclap_tv_im_chat_bottom_add_item, mContext.getResources().getColor(ResourceIds.ColorRes.mimeno_color_ffffff));
        }
        // A bean with either resource id set to 0 counts as an empty cell. Both the image and the
        // text are cleared so that a reused view shows nothing.
        if (tool.stringResId != 0 && tool.drawableResId != 0) {
            // The together-play tool's drawable is loaded through ImageLoaderUtil. Every other
            // tool sets its drawable directly on the ImageView.
            if (tool.stringResId == ResourceIds.StringRes.mimeno_im_together_play) {
                ImageLoaderUtil.displayResourceSource(mContext, tool.drawableResId, imageView);
            } else {
                imageView.setImageResource(tool.drawableResId);
            }
            helper.setText(ResourceIds.Id.dev_iclap_tv_im_chat_bottom_add_item, tool.stringResId);
        } else {
            helper.setImageBitmap(ResourceIds.Id.dev_iclap_ig_im_chat_bottom_add_item, null);
            helper.setText(ResourceIds.Id.dev_iclap_tv_im_chat_bottom_add_item, "");
        }
    }
}
