/*
 * Binds blacklisted users into rows with an avatar, a name and a catalog-letter header. The header
 * is shown only on the row whose position matches the first entry with the same catalog letter,
 * found by a scan in findCatalogPosition. Clicks on the row content are registered with the holder
 * so that the adapter's child click listener receives them.
 */
package com.mimeno.app.market.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.cpa.entity.BlackListDataSC;

public class BlacklistAdapter extends BaseQuickAdapter{

    /**
     * Holds the avatar view of the row currently being bound.
     */
    private ImageView headIcon;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (BlackListDataSC.UserBlackList)item);
    }

    public BlacklistAdapter() {
        super(AppResources.Layout2.mimeno_activity_black_list_item);
    }

    protected void bindItem(BaseViewHolder holder,BlackListDataSC.UserBlackList list){
        headIcon = (ImageView) holder.getView(AppResources.Id.red_envelope_friends_list_item_head_icon);
        holder.addOnClickListener(AppResources.Id.red_envelope_friend_list_item_content);

        // Compares the holder's click position with the index of the first entry whose upper-cased
        // catalog starts with this entry's first catalog character. The catalog must be non-empty,
        // because charAt(0) is read.
        if(holder.getClickPosition() == findCatalogPosition(list.catalog.charAt(0))) {
            holder.setVisible(AppResources.Id.red_envelope_friend_list_item_catalog_title_ll,true);
            holder.setText(AppResources.Id.red_envelope_friend_list_item_catalog,list.catalog);
        }else{
            holder.setVisible(AppResources.Id.red_envelope_friend_list_item_catalog_title_ll,false);
        }

        // A null or empty image path falls back to the default circular head resource.
        if(!TextUtils.isEmpty(list.userImages)){
            ImageLoaderUtil.displayBitmapWithSize(mContext, list.userImages, headIcon,
                    AppResources.Drawable2.mimeno_game_circle_default_head,
                    AppResources.Drawable2.mimeno_game_circle_default_head);
        }else{
            ImageLoaderUtil.displayResourceWithSize(mContext, AppResources.Drawable2.mimeno_game_circle_default_head, headIcon,
                    AppResources.Drawable2.mimeno_game_circle_default_head,
                    AppResources.Drawable2.mimeno_game_circle_default_head);
        }

        holder.setText(AppResources.Id.red_envelope_friends_list_item_name,list.userName);
    }

    /**
     * Linear scan that returns the first matching index, or -1 when nothing matches, so each bind
     * costs one pass over the data.
     */
    public int findCatalogPosition(int catalog){
        int dataCount = getDataCount();
        for (int i = 0; i < dataCount; i++){
            BlackListDataSC.UserBlackList data = (BlackListDataSC.UserBlackList) getData().get(i);
            if (data.catalog.toUpperCase().charAt(0) == catalog){
                return i;
            }
        }
        return -1;
    }


}
