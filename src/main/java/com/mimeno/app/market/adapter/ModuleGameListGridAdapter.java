/*
 * Binds game entries into grid or list rows with icon, discount badge, star rating, run button and
 * an optional rank marker. convert casts each item to GameInfoBean, bindViews looks up the row
 * views and sizes the button, and bindItem fills them using the row's layout position for ranking.
 * The rank display depends on the showRank flag, which is set from outside.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.myview.DiscountedGameIconImageView;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.res.CommonResources;

public class ModuleGameListGridAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * These view fields are reassigned on every bind and only refer to the most recently bound
     * row.
     */
    private TextView rankText;
    private DiscountedGameIconImageView iconView;
    private TextView nameText;
    private TextView descText;
    private RatingBar ratingBar;
    private ApkRunButton runButton;
    private boolean showRank;
    private boolean testMode = false;

    public ModuleGameListGridAdapter(Context context) {
        super(CommonResources.Layout2.mimeno_item_module_game, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GameInfoBean gameInfoBean = (GameInfoBean) item;
        bindViews(helper, gameInfoBean);
    }

    /**
     * The flag is only read during binding, so rows already on screen change only after they are
     * rebound or the data is notified.
     */
    public void setShowRank(boolean showRank) {
        this.showRank = showRank;
    }

    protected void bindViews(BaseViewHolder holder, GameInfoBean info) {
        rankText = holder.getView(CommonResources.Id.tv_num);
        iconView = holder.getView(CommonResources.Id.iv_discounted_game_icon_view);
        nameText = holder.getView(CommonResources.Id.tv_appname);
        descText = holder.getView(CommonResources.Id.tv_app_desc);
        ratingBar = holder.getView(CommonResources.Id.star);
        runButton = holder.getView(CommonResources.Id.mimeno_item_game_progress_btn);
        ViewSizeUtils.applySizeByMode(context, runButton, 140, 56, 1);
        // The layout position drives the rank number, so the rank follows the row's place in the
        // list, not a value stored in the bean.
        bindItem(info,holder.getLayoutPosition());
    }

    private void bindItem(GameInfoBean bean,int position) {
        nameText.setText(bean.gameName);
        descText.setText(bean.shortIntroduce);
        iconView.loadImage(bean.logoPath, false);
        // A badge shows only for a discount strictly between 0 and 1. For example, 0.8 shows it,
        // while 0 or 1 hides it, and the badge is cleared on recycled rows.
        if(bean.getDiscount()<1 && bean.getDiscount()> 0){
            iconView.showDiscount(bean.getDiscount());
        }else{
            iconView.hideDiscount();
        }
        // The average is halved to fit the bar, so an average of 8 gives 4 stars.
        ratingBar.setRating(bean.average / 2f);
        runButton.setGameInfo(bean);
        runButton.setUpTest(testMode);
        if (showRank) {
            rankText.setVisibility(View.VISIBLE);
            // The first three positions show medal backgrounds with empty text. From position 3
            // on, the number is position + 1 (position 3 shows "4"), and the background is cleared
            // so that a recycled medal row does not keep its image.
            if (position == 0) {
                rankText.setBackgroundResource(CommonResources.Drawable2.mimeno_paiming_1);
                rankText.setText("");
            } else if (position == 1) {
                rankText.setBackgroundResource(CommonResources.Drawable2.mimeno_paiming_2);
                rankText.setText("");
            } else if (position == 2) {
                rankText.setBackgroundResource(CommonResources.Drawable2.mimeno_paiming_3);
                rankText.setText("");
            } else {
                rankText.setText(String.valueOf(position + 1));
                rankText.setBackgroundDrawable(null);
            }

        } else {
            rankText.setVisibility(View.GONE);
        }
    }

}
