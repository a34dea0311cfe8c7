/*
 * Renders each FunctionEntity as an icon and a label in a cell, then replaces the label or sets
 * the badge according to the function code. Code 3 shows today's liveness from
 * PlatformFloatBallManager. Code 2 shows a unit price and its trend colour, parsed from JSON
 * stored in RedEnvelopePrefs. Code 1 sets the icon's badge from network state. Every bind attaches
 * a new QBadgeView to the icon, starting at 0.
 */
package com.mimeno.app.market.ui.platformfunc.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.common.entity.ECUnitEntity;
import com.mimeno.common.entity.FunctionEntity;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.res.R;

public class FunctionAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> {
    private Resources resources = BaseApplication.getInstance().getResources();

    public FunctionAdapter() {
        super(R.layout.mimeno_game_pf_item_function);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionEntity item) {
        renderFunction(helper, item);
    }

    protected void renderFunction(BaseViewHolder helper, FunctionEntity item) {
        TextView textView = (TextView) helper.itemView.findViewById(R.id.text);
        ImageView imageView = (ImageView) helper.itemView.findViewById(R.id.img);
        textView.setText(item.getName());
        textView.setTextColor(resources.getColor(R.color.mimeno_color_333333));
        // Resolves the icon by drawable name in the current activity's package; getIdentifier
        // returns 0 when no drawable has that name.
        int iconRes = resources.getIdentifier(item.getDrawableName(), "drawable", BaseApplication.getInstance().getCurrentActivity().getPackageName());
        Glide.with(mContext).load(iconRes).fitCenter().into(imageView);
        int offset = 0;
        QBadgeView badge = new QBadgeView(BaseApplication.getInstance());
        badge.setBadgeBackgroundColor(Color.parseColor("#FF0000"));
        badge.bindTarget(imageView);
        badge.setBadgeNumber(offset);
        if (item.getFunction() == 3) {
            UserTodayLivenessBean.UserTodayLivenessData data = PlatformFloatBallManager.getInstance().getLivenessData();
            // Without a box, the default liveness icon is loaded. The raw liveness count replaces
            // the label only when data itself exists; otherwise the function name stays.
            if (data == null || data.userLivenessBox == null) {
                Glide.with(mContext).load(R.drawable.mimeno_common_liveness).into(imageView);
                if (data != null) {
                    textView.setText(data.userTodayLiveness + "");
                }
            } else {
                Glide.with(mContext).load(data.userLivenessBox.boxImg).fitCenter().placeholder(R.drawable.mimeno_common_liveness).into(imageView);
                // boxStatus 1 shows progress toward the next box, 3 shows the plain count, and 2
                // or any other value clears the label.
                switch (data.userLivenessBox.boxStatus) {
                    case 1:
                        // For example, liveness 30 with 50 needed for the next box renders as
                        // 30/50, with the 30 in colour #ff5548.
                        String mCompareStr = "<font color=\"#ff5548\"> " + data.userTodayLiveness + "</font>" + "/" + data.userLivenessBox.nextBoxNeedLiveness;
                        textView.setText(Html.fromHtml(mCompareStr));
                        break;
                    case 2:
                        textView.setText("");
                        break;
                    case 3:
                        textView.setText(data.userTodayLiveness + "");
                        break;
                    default:
                        textView.setText("");
                        break;
                }
            }
        } else if (item.getFunction() == 2) {
            String etcContent = RedEnvelopePrefs.getInstance().getEtcInfo();
            // When no ETC info is stored, the label keeps the function name. Stored JSON that
            // parses to null, or that has no data, shows the fixed placeholder text instead.
            if (!TextUtils.isEmpty(etcContent)) {
                ECUnitEntity entity = JsonHelper.getInstance().fromJsonClass(etcContent, ECUnitEntity.class);
                if (entity != null && entity.getData() != null) {
                    textView.setText(entity.getData().getUnitPrice());
                    // Trend 1 uses mimeno_color_ff5548 for the price; every other trend value uses
                    // mimeno_color_1caa3d.
                    if (entity.getData().getTrend() == 1) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_ff5548));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_1caa3d));

                    }
                } else {
                    textView.setText("敬请期待");
                }
            }
        } else if (item.getFunction() == 1) {
            // Offline sets the badge to -1 and online sets it to 0. This reflects connectivity
            // only at bind time, until the item is bound again.
            if (NetworkUtil.isConnected(mContext)) {
                badge.setBadgeNumber(0);
            } else {
                badge.setBadgeNumber(-1);
            }
        }
    }

}
