/*
 * Binds each RafflePrizeListBean to one prize item layout in a list. It loads the prize image from
 * prizeImg, sets the name, and shows the count as "x" followed by prizeValue. convert hands all
 * binding to the protected fillPrizeView, which a subclass can override.
 */
package com.mimeno.app.redenvelope.dialog.adapter;

import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * <p>
 * 类描述:抽奖 奖品展示
 */
public class PropAwardAdapter extends BaseQuickAdapter<RafflePrizeListBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, RafflePrizeListBean item) {
        fillPrizeView(helper, item);
    }

    public PropAwardAdapter() {
        super(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_prop_award);
    }

    /**
     * The image view is looked up on the item view and filled by ImageLoaderUtil with the
     * adapter's context. For example, a prizeValue of 3 shows "x3".
     */
    protected void fillPrizeView(BaseViewHolder helper, RafflePrizeListBean item) {
        ImageView ivProp = helper.itemView.findViewById(RedEnvelopeRes.ViewIds.iv_prop);
        ImageLoaderUtil.display(mContext,item.prizeImg,ivProp);
        helper.setText(RedEnvelopeRes.ViewIds.tv_prop_name,item.prizeName);
        helper.setText(RedEnvelopeRes.ViewIds.tv_prop_count,"x"+item.prizeValue);
    }
}
