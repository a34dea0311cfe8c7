/*
 * Binds a simple user list in which every row shows an avatar and a display name. A row shows the
 * user's idiograph under the name when it has one, and only the name when it does not. Names come
 * from RemarkNameManager based on userId and nickName. Each row's background is given a ripple
 * built from a grey colour read once in the constructor.
 */
package com.mimeno.circle.ui.favort.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.favort.FavortInfoBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class FavortAdapter  extends BaseQuickAdapter<FavortInfoBean,BaseViewHolder>{
    /**
     * Read from resources once in the constructor and reused as the ripple colour for every row.
     */
    int grayColor;
    /**
     * Set to -1 in the constructor and never changed here; it is passed unchanged to
     * setRippleBackground.
     */
    int highlightIndex;
    public FavortAdapter(Activity context) {
        // Starts with no data; the items are supplied later through the adapter's data methods.
        super(CircleResources.Layout2.mimeno_circle_favort_list_item, null);
        grayColor = context.getResources().getColor(CircleResources.Color.text_little_gray_color);
        highlightIndex = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, FavortInfoBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, FavortInfoBean info){
        LinearLayout llContent = helper.getView(CircleResources.Id.ll_favort_list_item);
        ImageView iv_user_icon = helper.getView(CircleResources.Id.iv_user_icon);
        TextView tvNoIdiograph = helper.getView(CircleResources.Id.tv_no_idiograph_username);
        LinearLayout llWithIdiograph = helper.getView(CircleResources.Id.ll_with_idiograph);
        TextView tvWIUserName = helper.getView(CircleResources.Id.tv_with_idiograph_username);
        TextView tvWIContent = helper.getView(CircleResources.Id.tv_with_idiograph_content);
        // There are two layouts: a non-empty idiograph uses the container with name and idiograph,
        // and an empty or null one uses the single name view. Each branch hides the other layout,
        // so recycled rows stay consistent.
        if(!TextUtils.isEmpty(info.idiograph)){
            llWithIdiograph.setVisibility(View.VISIBLE);
            tvNoIdiograph.setVisibility(View.GONE);
            tvWIUserName.setText(RemarkNameManager.getInstance().getRemarkName(info.userId, info.nickName));
            tvWIContent.setText(info.idiograph);
        }else{
            llWithIdiograph.setVisibility(View.GONE);
            tvNoIdiograph.setVisibility(View.VISIBLE);
            tvNoIdiograph.setText(RemarkNameManager.getInstance().getRemarkName(info.userId, info.nickName));
        }
        String photo = info.headPath;
        if (!TextUtils.isEmpty(photo)) {
            // The default head resource is given for both fallback image arguments.
            ImageLoaderUtil.displayBitmapWithSize(mContext, CdnUrlUtils.resolveUrl(photo),
                    iv_user_icon, CircleResources.ColorRes.mimeno_game_circle_default_head,
                    CircleResources.ColorRes.mimeno_game_circle_default_head );
        } else {
            iv_user_icon.setImageResource(CircleResources.ColorRes.mimeno_game_circle_default_head);
        }
        // Reapplied on every bind so each recycled row gets the same ripple background.
        DrawableUtils.setRippleBackground(llContent, grayColor, highlightIndex);
    }

}
