/*
 * Home page for "my games": it shows the current user's profile from CpaOwnedSdk and three entries
 * that open game history, game gifts and game management through ActivityNavigator. The base class
 * hooks split the work: findViews binds the views, setEvent wires the title and entry clicks,
 * initUI sets the title text, and initData fills in the profile. Opening game management also
 * records a statistics event.
 */
package com.mimeno.app.market.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 我的游戏（主页）
 */
public class MyGameActivity extends BaseActivity {

    private CommonTitleView commonTitle;

    //游戏历史
    private TextView playText;
    //游戏礼包
    private TextView giftText;
    //游戏管理
    private TextView managementText;

    private TextView nicknameText;
    private TextView idText;
    private ImageView photoImage;
    private ImageView genderImage;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_game_activity_my_game;
    }

    @Override
    protected void findViews() {
        // The title view is also stored as the base class's titleView.
        this.titleView=commonTitle = (CommonTitleView) findView(AppResources.Id.mimeno_game_my_game_title);

        playText = (TextView) findView(AppResources.Id.mimeno_game_my_game_tv_play);
        giftText = (TextView) findView(AppResources.Id.mimeno_game_my_game_tv_gift);
        managementText = (TextView) findView(AppResources.Id.mimeno_game_my_game_tv_management);

        nicknameText = (TextView) findView(AppResources.Id.mimeno_game_my_game_tv_name);
        idText = (TextView) findView(AppResources.Id.mimeno_game_my_game_tv_id);
        photoImage = (ImageView) findView(AppResources.Id.mimeno_game_my_game_iv_photo);
        genderImage = (ImageView) findView(AppResources.Id.mimeno_game_my_game_iv_gender);
    }

    @Override
    protected void setEvent() {

        // Only the left (back) button acts; the other title callbacks do nothing.
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                MyGameActivity.this.finish();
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
        });

        playText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //游戏历史
                ActivityNavigator.getInstance().openGameHistory((Context) MyGameActivity.this);
            }
        });

        giftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //游戏礼包
                ActivityNavigator.getInstance().openGameGift(MyGameActivity.this);
            }
        });

        managementText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //游戏管理
                ActivityNavigator.getInstance().openGameManagement((Context) MyGameActivity.this);
                // The statistics event is sent only for the management entry, after the navigation
                // call.
                StatisticsManager.get().onDyEvent(MyGameActivity.this,"ToGameMangement");
            }
        });
    }

    @Override
    protected void initUI() {
        commonTitle.setCenterTitle("我的游戏");
        commonTitle.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        showUserInfo();
    }

    private void showUserInfo() {
        // When the SDK returns no user info, every profile view keeps its appearance from the
        // layout.
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (pluginCPAUserInfo != null) {
            //昵称
            if (!TextUtils.isEmpty(pluginCPAUserInfo.nickname)) {
                nicknameText.setText(pluginCPAUserInfo.nickname);
            } else {
                // A missing nickname hides the view instead of showing an empty line; the ID line
                // does the same.
                nicknameText.setVisibility(View.GONE);
            }
            //ID
            if (!TextUtils.isEmpty(pluginCPAUserInfo.userCard)) {
                // For example, userCard "1024" is shown as "ID: 1024".
                idText.setText(String.format("ID: %s", pluginCPAUserInfo.userCard));
            } else {
                idText.setVisibility(View.GONE);
            }

            //头像
            if (!TextUtils.isEmpty(pluginCPAUserInfo.headPath)) {
                ImageLoaderUtil.displayCircle(this, CdnUrlUtils.resolveUrl(pluginCPAUserInfo.headPath), photoImage);
            } else {
                // Falls back to the default round avatar when there is no head image path.
                photoImage.setImageResource(AppResources.Drawable2.user_circle_defalut_icon);
            }

            // Any non-empty sex other than "M" shows the female icon, and an empty value or "M"
            // shows the male icon: "F" gives female, "" gives male.
            if (!TextUtils.isEmpty(pluginCPAUserInfo.sex) && !pluginCPAUserInfo.sex.equals("M")) {
                genderImage.setImageResource(AppResources.Drawable2.mimeno_game_ic_my_female);
            } else {
                genderImage.setImageResource(AppResources.Drawable2.mimeno_game_ic_my_male);
            }
        }
    }
}
