/*
 * Lists the user's own gifts, one row each with game logo, game name and gift title. A tap opens
 * the gift's detail URL through ActivityNavigator and then records a statistics event carrying the
 * game id, gift id and URL.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.MyGiftsListSC;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class GiftsMyAdapter extends BaseQuickAdapter {

    /**
     * These fields hold the views of the row bound last; bindItem reads them straight after
     * bindHolder fills them.
     */
    protected ImageView iconView;
    protected TextView nameView;
    protected TextView descView;
    private Context context;

    public GiftsMyAdapter(Context context) {
        super(AppResources.Layout2.mimeno_item_my_gifts, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object t) {
        // The cast expects every data item to be a MyGiftBean.
        bindHolder(baseViewHolder, (MyGiftsListSC.DataBean.PageBean.MyGiftBean) t);
    }

    protected void bindHolder(BaseViewHolder holder, final MyGiftsListSC.DataBean.PageBean.MyGiftBean gift) {
        iconView = (ImageView) holder.getView(AppResources.Id.mimeno_item_hot_gifts_icon);
        nameView = (TextView) holder.getView(AppResources.Id.mimeno_item_hot_gifts_name);
        descView = (TextView) holder.getView(AppResources.Id.mimeno_item_hot_gifts_desc);
        bindItem(gift);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the detail URL, the game id as text and an empty string.
                ActivityNavigator.getInstance().forwardToCommonWithTitle(context,
                        gift.giftDetailUrl,
                        gift.game_id+"",
                        "");

                // The event is logged after navigation starts, under the name "Gifts", with all
                // three values turned into strings.
                Map<String,String> params = new HashMap<>();
                params.put("game_id",gift.game_id+"");
                params.put("object_id",gift.id+"");
                params.put("web_url",gift.giftDetailUrl);
                StatisticsManager.get().onDyEvent(context, "Gifts", params);
            }
        });
    }

    private void bindItem(MyGiftsListSC.DataBean.PageBean.MyGiftBean gift) {
        nameView.setText(gift.game_name);
        descView.setText(gift.title);
        // The logo URL goes through CdnUrlUtils first, and the same default drawable is passed for
        // both image resource arguments.
        ImageLoaderUtil.displayWithSize(context,
                CdnUrlUtils.resolveUrl(gift.logo_path),
                iconView, AppResources.Drawable2.img_loading_default_color, AppResources.Drawable2.img_loading_default_color);
    }

}
