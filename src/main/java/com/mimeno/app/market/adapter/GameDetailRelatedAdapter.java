/*
 * Shows related games on the detail page as icon, name and an optional discount badge. Tapping an
 * icon opens that game's detail page, and taps that ClickGuard reports as fast are ignored.
 * itemView holds only the most recently inflated row.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.base.BaseRecyclerAdapter;
import com.mimeno.app.market.adapter.base.BaseViewHolder;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;

/**
 * 游戏详情页相关游戏适配器
 */

public class GameDetailRelatedAdapter extends BaseRecyclerAdapter<GameInfoBean> {
    private Context context;
    private View itemView;

    public GameDetailRelatedAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public View getItemView() {
        return itemView;
    }

    @Override
    public BaseViewHolder<GameInfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on each inflate, so getItemView returns the last created row.
        itemView = mInflater.inflate(AppResources.Layout2.mimeno_game_detail_related_item, parent, false);
        return new RelatedViewHolder(itemView);
    }

    private class RelatedViewHolder extends BaseViewHolder<GameInfoBean> {
        private ImageView iconView;
        private TextView nameView;
        private TextView discountView;
        private RelativeLayout discountContent;

        public RelatedViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(AppResources.Id.game_detail_related_icon);
            nameView = (TextView) view.findViewById(AppResources.Id.game_detail_related_name);
            discountView = (TextView) view.findViewById(AppResources.Id.tv_discounted_text);
            discountContent = (RelativeLayout) view.findViewById(AppResources.Id.rl_discounted_content);
        }

        @Override
        public void bind(int position, final GameInfoBean bean) {
            ImageLoaderUtil.displayWithLoading(context, CdnUrlUtils.resolveUrl(bean.getLogoPath()), iconView, true);
            nameView.setText(bean.getGameName());
            // Set again on every bind so a recycled row opens its current bean.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    ActivityNavigator.getInstance().openGameDetail(GameDetailRelatedAdapter.this.mContext, bean.getId());
                }
            });
            // A discount of 1.0 or 0 hides the badge. Any other value is multiplied by 10 for the
            // "折" label, so 0.85 is passed to formatDecimal as 8.5.
            if (bean.getDiscount() != 1.0 && bean.getDiscount() != 0) {
                discountView.setText(String.format("%s折", AppUtils.formatDecimal(bean.getDiscount() * 10)));
                discountContent.setVisibility(View.VISIBLE);
            } else {
                discountContent.setVisibility(View.GONE);
            }
        }
    }
}
