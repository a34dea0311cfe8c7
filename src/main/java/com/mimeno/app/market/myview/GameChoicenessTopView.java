/*
 * Header for the game-picks page that inflates its layout into itself, finds the banner carousel,
 * search banner, update-bonus view and top view, hides the carousel, makes sure the banner map
 * exists, and registers the bonus view with the shared GameUpdateBonusManager instance. initView
 * fixes the order: the layout must be inflated before findViews can find its children, and
 * setupUpdateView depends on the reference findViews stored.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.util.GameUpdateBonusManager;
import com.mimeno.res.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏精选逻辑处理
 */

public class GameChoicenessTopView extends LinearLayout {

    private CommonBannerSearch searchBanner;
    private GameUpdateGetBonusesView updateBonusesView;
    private GameTopView topView;
    private ImageCycleView bannerView;
    private Activity activity;
    private Map<String,GameModeuleListSC.DataBean.BannerBean> banners;

    public GameChoicenessTopView(Context context) {
        super(context);
        // Casts the context to Activity, so this constructor needs an Activity context or it
        // throws ClassCastException; the other constructors leave activity null.
        activity = (Activity) context;
        initView(context);
    }

    public GameChoicenessTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameChoicenessTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mimeno_item_choiceness_top, this);
        findViews();
        ensureBannerMap();
        setupUpdateView();
    }

    private void findViews() {
        bannerView = (ImageCycleView) findViewById(R.id.autoViewPager);
        bannerView.setVisibility(View.GONE);
        searchBanner = (CommonBannerSearch) findViewById(R.id.game_common_banner_search);
        updateBonusesView = (GameUpdateGetBonusesView) findViewById(R.id.mimeno_center_update_get_bonuses);
        topView = (GameTopView) findViewById(R.id.mimeno_game_show_top_view);
    }

    private void setupUpdateView() {
        // Skipped when the layout has no bonus view; otherwise the view gets its background
        // drawable and title colour before it is registered.
        if(updateBonusesView != null) {
            updateBonusesView.setData(R.drawable.mimeno_guide_install_bkg1, R.color.font_color_title);
            GameUpdateBonusManager.getInstance().registerView(updateBonusesView);
        }
    }

    /**
     * 保证banners map 已分配内存
     */
    public synchronized void ensureBannerMap() {
        // Creates the map only on the first call; because the method is synchronized on this view,
        // two threads calling at once cannot each install a separate map.
        if(banners == null) banners = new HashMap<>();
    }
}
