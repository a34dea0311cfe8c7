/*
 * Hosts GiftsMyFragment under a title bar reading 我的礼包, whose back button finishes the activity.
 * findViews binds the title bar, initUI sets up the title, and initData attaches the fragment.
 */
package com.mimeno.app.market.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.benefits.GiftsMyFragment;
import com.mimeno.app.market.myview.CommonTitleView;

/**
 * 游戏礼包
 */
public class GameGiftActivity extends BaseActivity {

    private CommonTitleView titleBar;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_game_gift;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.game_mygift_title);
        // The same view is also stored in the base class's titleView field.
        titleView = titleBar;
    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void initUI() {
        initTitle();
    }

    @Override
    protected void initData() {
        // add puts a new GiftsMyFragment into gift_content_layout when no fragment is
        // there yet. The argument 2 is passed to newInstance as given.
        FragmentManager fm = getSupportFragmentManager();
        // When the activity is recreated, the FragmentManager restores the earlier fragment into
        // this container. This check keeps a second copy from being added on top of it.
        if (fm.findFragmentById(AppResources.Id.gift_content_layout) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(AppResources.Id.gift_content_layout, GiftsMyFragment.newInstance(2));
            ft.commit();
        }
    }

    private void initTitle() {
        titleBar.setCenterTitle("我的礼包");
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener mainTitleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                // Finishing is the only title action; the other title buttons do nothing here.
                GameGiftActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        titleBar.setMainClickListener(mainTitleClickListener);
    }

}
