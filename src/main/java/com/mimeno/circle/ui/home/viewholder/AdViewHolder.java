package com.mimeno.circle.ui.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * The feed row of a native express ad: shows the loaded ad view, or hides the row until it loads.
 */
public class AdViewHolder extends BaseViewHolder2 {

    public AdViewHolder(View itemView) {
        super(itemView);
    }

    public void showAd(NativeExpressADView adView) {
        ViewGroup container = (ViewGroup) itemView;
        if (adView.getParent() != container) {
            container.removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
        itemView.setVisibility(View.VISIBLE);
    }

    public void hideAd() {
        ((ViewGroup) itemView).removeAllViews();
        itemView.setVisibility(View.GONE);
    }
}
