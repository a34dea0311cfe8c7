/*
 * Binds prop mall goods into the single item layout passed to the constructor: name, description,
 * diamond price, an icon with a default image, and a rebate badge.
 */
package com.mimeno.app.redenvelope.ui.prop.adpter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.entity.prop.PropMallDataEntity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.PropRebateFormatter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class PropMallAdapter extends BaseQuickAdapter {
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a PropMallDataEntity, or the cast throws.
        bindMallItem(helper, (PropMallDataEntity) item);
    }

    public PropMallAdapter(Context con, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = con;
    }

    protected void bindMallItem(BaseViewHolder viewHolder, final PropMallDataEntity data) {
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_prop_name, data.goodsName);
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_prop_card_desc, data.goodsDescribe);
        // Concatenating with "" turns the price into its string form, e.g. 100 becomes "100".
        viewHolder.setText(RedEnvelopeRes.ViewIds.tv_prop_price, "" + data.buyDiamondPrice);

        ImageView propImg = (ImageView) viewHolder.getView(RedEnvelopeRes.ViewIds.img_prop);
        ImageLoaderUtil.displayWithSize(context, data.goodsIcon, propImg, RedEnvelopeRes.DrawableRes2.icon_prop_mall_defaut, RedEnvelopeRes.DrawableRes2.icon_prop_mall_defaut);
        RelativeLayout rl_rebate = (RelativeLayout) viewHolder.getView(RedEnvelopeRes.ViewIds.rl_rebate);
        // The badge appears only for a rebate strictly between 0 and 10, e.g. 8.5 shows the
        // formatted value followed by 折; 0, or 10 and above, hides it with INVISIBLE, which keeps
        // its space in the layout.
        if (data.dBuyDiamondRebate > 0 && data.dBuyDiamondRebate < 10) {
            rl_rebate.setVisibility(View.VISIBLE);
            viewHolder.setText(RedEnvelopeRes.ViewIds.txt_rebate, PropRebateFormatter.format(data.dBuyDiamondRebate) + "折");
        } else {
            rl_rebate.setVisibility(View.INVISIBLE);
        }
    }
}
