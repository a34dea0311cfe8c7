package com.mimeno.app.market.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.redenvelope.ui.friend.fragment.FriendViewPagerFragment;

/**
 * 真心话房间的"好友"：显示好友列表（FriendViewPagerFragment），从中邀请好友。
 */
public class TruewordFriendsActivity extends AppCompatActivity {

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
    }
}
