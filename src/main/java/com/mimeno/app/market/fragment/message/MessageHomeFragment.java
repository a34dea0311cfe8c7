package com.mimeno.app.market.fragment.message;

import android.view.View;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.AppStartupTimer;
import com.mimeno.im.ui.TabChildImFragment;

/**
 * 主页面的"消息"标签：承载会话列表 TabChildImFragment
 */
public class MessageHomeFragment extends BaseFragment {

    @Override
    protected View createView() {
        AppStartupTimer.getInstance().recordMessageFragmentStart(getActivity());
        View view = inflateView(MarketResources.Layout2.mimeno_message_home_fragment);
        AppStartupTimer.getInstance().logMessageFragmentLayoutResId(getActivity());
        return view;
    }

    @Override
    protected void initData() {
        if (getChildFragmentManager().findFragmentById(MarketResources.Id.mimeno_message_home_content) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(MarketResources.Id.mimeno_message_home_content, new TabChildImFragment())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStartupTimer.getInstance().logMessageFragmentResumed(getActivity());
    }
}
