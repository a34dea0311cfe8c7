/*
 * Binds backpack prop items in a multi-type RecyclerView list. Type 2 rows use the prop card
 * layout and show an icon, a name and a count. Type 3 rows use the empty placeholder layout and
 * bind nothing. The list starts empty and is filled later through the base adapter. convert casts
 * each item to MultiItemEntity and switches on its item type.
 */
package com.mimeno.app.market.ui.myassets.adapter;

import android.widget.ImageView;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardEntity;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.util.ArrayList;

public class MyAssetspropAdapter extends BaseMultiItemQuickAdapter {

    public MyAssetspropAdapter() {
        super(new ArrayList<Object>());
        // 2: prop card, 3: empty placeholder
        addItemType(2, AppResources.Layout2.mimeno_game_my_assets_backpack_prop_card);
        addItemType(3, AppResources.Layout2.mimeno_game_item_empty_prop_card);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object itemData) {
        convertPropItem(baseViewHolder, (MultiItemEntity) itemData);
    }

    protected void convertPropItem(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 2:
                // The cast assumes every type 2 item is a BackpackPropCardEntity. Type 3 and any
                // other type fall through with no binding.
                bindPropCard(helper, (BackpackPropCardEntity) item);
                break;
        }
    }
    private void  bindPropCard(BaseViewHolder helper, BackpackPropCardEntity item){
        ImageView imgProp = helper.getView(AppResources.Id.mimeno_game_my_assets_img_backpack_prop);
        // The same default prop icon is passed for both fallback drawable arguments.
        ImageLoaderUtil.displayWithSize(mContext,item.propGoodsIcon,imgProp,
                AppResources.Drawable2.mimeno_assets_game_icon_prop_defaut,
                AppResources.Drawable2.mimeno_assets_game_icon_prop_defaut);
        helper.setText(AppResources.Id.mimeno_game_my_assets_txt_prop_name,item.propGoodsName);
        // The count is shown as "x" plus ruckSackNum, so 3 shows as "x3".
        helper.setText(AppResources.Id.mimeno_game_my_assets_txt_backpack_prop_number,"x"+item.ruckSackNum);
    }

}
