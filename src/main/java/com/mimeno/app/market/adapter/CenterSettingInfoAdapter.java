/*
 * Binds settings rows that show a title and either an avatar or text content, chosen by the
 * entry's type. Type 1 treats the content as an image path, resolves it through the CDN utility
 * and loads it into the avatar view. Any other type shows the content as plain text.
 */
package com.mimeno.app.market.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.CenterSettingInfoEntity;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.List;

public class CenterSettingInfoAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (CenterSettingInfoEntity)item);
    }

    /**
     * The list is handed straight to the base adapter and may be null.
     */
    public CenterSettingInfoAdapter(@Nullable List data) {
        super(AppResources.Layout2.mimeno_game_item_center_setting_info, data);
    }

    protected void bindItem(BaseViewHolder holder, CenterSettingInfoEntity info){
        holder.setText(AppResources.Id.tv_title, info.getTitle());
        // Both views get their visibility set in each branch because a recycled row may still hold
        // the other layout's state.
        if (info.getType() == 1){
            holder.setVisible(AppResources.Id.tv_content, false);
            holder.setVisible(AppResources.Id.img_avatar, true);
            ImageLoaderUtil.displayBitmapWithSize(mContext,
                    CdnUrlUtils.resolveUrl(info.getCotent()),
                    (ImageView)holder.getView(AppResources.Id.img_avatar),
                    AppResources.Drawable2.user_circle_defalut_icon,
                    AppResources.Drawable2.user_circle_defalut_icon);
        }else {
            // Every type other than 1 shows the content string as text and hides the avatar.
            holder.setVisible(AppResources.Id.tv_content, true);
            holder.setVisible(AppResources.Id.img_avatar, false);
            holder.setText(AppResources.Id.tv_content, info.getCotent());
        }
    }
}
