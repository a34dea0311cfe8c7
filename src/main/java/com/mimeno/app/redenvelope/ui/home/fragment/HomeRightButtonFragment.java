/*
 * Fragment that fills a LinearLayout with HomeRightButtonView buttons built from
 * RightButtonInfoData. initData looks up the container once, and showButtons then rebuilds it from
 * scratch: first at most four entries from the up list, then at most three from the down list.
 * Each button gets wrap-content size with 7dp top and bottom margins. showButtons needs initData
 * to have run first, because it uses the container that initData stores.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.entity.home.RightButtonInfoData;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.myview.HomeRightButtonView;

public class HomeRightButtonFragment extends BaseFragment {
    /**
     * Set by findViews; it stays null until initData has run.
     */
    private LinearLayout rightButtonContainer;

    @Override
    public View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_home_right_button);
    }

    @Override
    protected void initData() {
        findViews();
    }

    private void findViews() {
        rightButtonContainer = (LinearLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_fragment_home_right_ll);
    }

    public void showButtons(RightButtonInfoData data) {
        // Clearing first makes repeated calls replace the buttons instead of appending to them.
        rightButtonContainer.removeAllViews();
        // A null or empty list is skipped, but data itself must be non-null.
        if (data.upUserModuleList != null && data.upUserModuleList.size() > 0) {
            // The i <= 3 bound allows indices 0 to 3, so a list of six entries yields four
            // buttons.
            for (int i = 0; i < data.upUserModuleList.size() && i <= 3; i++) {
                HomeRightButtonView view = new HomeRightButtonView(getActivity());
                view.setButtonInfo(data.upUserModuleList.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are converted from 7dp to pixels for the current screen density.
                params.topMargin = DensityUtil.dip2px(getContext(), 7);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 7);
                view.setLayoutParams(params);
                rightButtonContainer.addView(view);
            }
        }
        if (data.downUserModuleList != null && data.downUserModuleList.size() > 0) {
            // The i <= 2 bound allows three down buttons, and they are added after the up buttons,
            // so they follow them in the container.
            for (int i = 0; i < data.downUserModuleList.size() && i <= 2; i++) {
                HomeRightButtonView view = new HomeRightButtonView(getActivity());
                view.setButtonInfo(data.downUserModuleList.get(i));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = DensityUtil.dip2px(getContext(), 7);
                params.bottomMargin = DensityUtil.dip2px(getContext(), 7);
                view.setLayoutParams(params);
                rightButtonContainer.addView(view);
            }
        }
    }
}
