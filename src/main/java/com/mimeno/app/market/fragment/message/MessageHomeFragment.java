package com.mimeno.app.market.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.AppStartupTimer;
import com.mimeno.app.redenvelope.ui.friend.fragment.BlankContactsFragment;
import com.mimeno.im.ui.TabChildImFragment;

/**
 * 主页面的"消息"标签：会话列表 TabChildImFragment 与通讯录 BlankContactsFragment 两页，
 * MainTabActivity 以 RECEIVER_MESSAGE_HOME_TAB 广播的 tabId 选页
 */
public class MessageHomeFragment extends BaseFragment {

    private ViewPager viewPager;
    private BroadcastReceiver tabReceiver;

    @Override
    protected View createView() {
        AppStartupTimer.getInstance().recordMessageFragmentStart(getActivity());
        View view = inflateView(MarketResources.Layout2.mimeno_message_home_fragment);
        AppStartupTimer.getInstance().logMessageFragmentLayoutResId(getActivity());
        return view;
    }

    @Override
    protected void initData() {
        final String[] titles = {getString(MarketResources.StringRes.mimeno_message_home_chats),
                getString(MarketResources.StringRes.mimeno_message_home_contacts)};
        viewPager = findView(MarketResources.Id.mimeno_message_home_content);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new TabChildImFragment() : new BlankContactsFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                viewPager.setCurrentItem(intent.getIntExtra("tabId", 0));
                getActivity().removeStickyBroadcast(intent);
            }
        };
        getActivity().registerReceiver(tabReceiver, new IntentFilter("com.mimeno.app.market.activity.RECEIVER_MESSAGE_HOME_TAB"));
    }

    @Override
    public void onResume() {
        super.onResume();
        AppStartupTimer.getInstance().logMessageFragmentResumed(getActivity());
    }

    @Override
    public void onDestroy() {
        if (tabReceiver != null) {
            getActivity().unregisterReceiver(tabReceiver);
        }
        super.onDestroy();
    }
}
