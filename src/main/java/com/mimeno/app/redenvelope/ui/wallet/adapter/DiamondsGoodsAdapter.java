/*
 * Fills each diamond grid cell from a DiamondsGoodsBean: an optional title badge, the image, a
 * name and description split from goodsName, and the formatted price. The base class calls convert
 * with each raw item; convert casts it and passes it to bindGoods.
 */
package com.mimeno.app.redenvelope.ui.wallet.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimeno.app.market.adapter.base.BaseListAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsBean;

import java.text.DecimalFormat;

public class DiamondsGoodsAdapter extends BaseListAdapter {
    /**
     * Always two decimals: 6 becomes "6.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    protected void convert(ViewHolder holder, Object data, int position) {
        bindGoods(holder, (DiamondsGoodsBean) data, position);
    }

    public DiamondsGoodsAdapter(Activity act, AbsListView view) {
        super(act, view, RedEnvelopeRes.LayoutRes2.mimeno_itme_wallet_diamond);
    }

    protected void bindGoods(ViewHolder holder, DiamondsGoodsBean item, int pos) {
        // An empty or null title hides the badge with INVISIBLE, which keeps its space in the
        // cell.
        if (TextUtils.isEmpty(item.goodsTitle)) {
            holder.getView(RedEnvelopeRes.ViewIds.txt_cz_fb).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(RedEnvelopeRes.ViewIds.txt_cz_fb).setVisibility(View.VISIBLE);
            holder.setText(RedEnvelopeRes.ViewIds.txt_cz_fb, item.goodsTitle);
        }

        ImageView imageView = (ImageView) holder.getView(RedEnvelopeRes.ViewIds.img_prop);
        ImageLoaderUtil.display(activity, item.goodsImg, imageView);

        // Both texts are cleared first, so an empty name, or one with no second part, shows blank
        // fields.
        holder.setText(RedEnvelopeRes.ViewIds.txt_prop_name, "");
        holder.setText(RedEnvelopeRes.ViewIds.txt_prop_desc, "");
        if (!TextUtils.isEmpty(item.goodsName)) {
            // "100 Diamonds;Bonus 10" gives the name "100 Diamonds" and the description "Bonus
            // 10"; any parts after the second are ignored.
            String[] names = item.goodsName.split(";");
            if (names != null && names.length >= 1) {
                holder.setText(RedEnvelopeRes.ViewIds.txt_prop_name, names[0]);
                if (names.length >= 2) {
                    holder.setText(RedEnvelopeRes.ViewIds.txt_prop_desc, names[1]);
                }
            }
        }

        // The formatted price is inserted into the money_symbol_format string resource.
        holder.setText(RedEnvelopeRes.ViewIds.txt_prop_price,
                activity.getString(RedEnvelopeRes.StringRes2.money_symbol_format,
                        priceFormat.format(item.buyMoney)));
    }
}
