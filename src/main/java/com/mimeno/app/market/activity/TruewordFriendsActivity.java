package com.mimeno.app.market.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.ui.friend.fragment.FriendViewPagerFragment;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.presenter.FriendsListPresenter;
import com.mimeno.common.friends.view.FriendsListView;

import java.util.List;

/**
 * 真心话房间的"好友"：显示好友列表（FriendViewPagerFragment），从中邀请好友。The fragment takes
 * its rows from the friends the list presenter loads, handed on as the contacts page does.
 */
public class TruewordFriendsActivity extends AppCompatActivity implements FriendsListView {

    private FriendsListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MarketResources.Layout2.mimeno_activity_trueword_friends);
        findViewById(MarketResources.Id.mimeno_trueword_friends_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(MarketResources.Id.mimeno_trueword_friends_content, new FriendViewPagerFragment())
                    .commit();
        }
        presenter = new FriendsListPresenter(this);
        presenter.attach(this);
        presenter.loadFriendsList();
    }

    @Override
    public void setFriendsListData(List<FriendsListBean> dataList, int beUserInviteFriendUnreadNum) {
        ListenerRegistry.getInstance().notifyFriends(dataList);
    }

    @Override
    public void showSuccess(String resultObj) {
    }

    @Override
    public void showFailure(int resultCode, String resultMsg) {
        ToastUtil.getInstance().showToast(resultMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
