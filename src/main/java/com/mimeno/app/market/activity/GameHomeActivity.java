/*
 * Opens the game center: it shows GameHomeFragment under a title bar and, shortly after startup,
 * broadcasts which tab to open. The tab comes from an ARouter JSON extra that fetchArgsFromIntent
 * parses into tabId, and initData sends it as an OpenPageBean. The title bar's right button opens
 * TabAddDialog, which offers to add or remove 游戏 as the fifth main tab depending on the
 * main_tab_fifth_tab preference. A tap there runs toggleFifthTab, which notifies ListenerRegistry.
 * onResume and onPause report page start and end to StatisticsManager.
 */
package com.mimeno.app.market.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.gamenew.GameHomeFragment;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.dialog.ConfirmDialog;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.Map;

/**
 * 游戏中心
 */
public class GameHomeActivity extends BaseActivity {

    private CommonTitleView titleBar;

    /**
     * Tab to open; it stays 0 unless the ARouter JSON gives a numeric game_tab_id.
     */
    private int tabId = 0;

    /**
     * Package-private so the generated ARouter injector in the same package can assign it; it is
     * null when the extra is absent.
     */
    String arouterTabJson;

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        // Must run before the null check below, because this injection is what fills
        // arouterTabJson.
        ARouter.getInstance().inject(this);
        if (arouterTabJson != null) {
            // The JSON is a map of strings, and game_tab_id picks the tab: {"game_tab_id":"2"}
            // gives tabId 2. An absent or non-numeric value keeps tabId 0.
            Map<String, String> map = JsonHelper.getInstance().fromJson(arouterTabJson, new TypeReference<Map<String, String>>() {
            });
            if (map != null) {
                try {
                    // Integer.parseInt throws NumberFormatException on null as well as on
                    // non-numeric text, so this one catch also covers a missing key.
                    tabId = Integer.parseInt(map.get("game_tab_id"));
                } catch (NumberFormatException e) {
                    tabId = 0;
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_game_home;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(AppResources.Id.mimeno_game_home_title);
        titleView = titleBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause; both are keyed by this class's name.
        StatisticsManager.get().onPageStart(this, "", this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(this, this.getClass().getName());
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(AppResources.Drawable2.mimeno_common_back_white_selector);
        titleBar.setBackgroundColor(getResources().getColor(AppResources.Color2.colorPrimary));
        titleBar.setshowImage(AppResources.Drawable2.mimeno_game_circle_publish);
        titleBar.setOtherViewVisibility(true);
        CommonTitleView.TitleClickListener mainTitleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                GameHomeActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {
            }

            @Override
            public void onRightClick() {
                TabAddDialog dialog = new TabAddDialog(GameHomeActivity.this);
                dialog.show();
            }

            @Override
            public void onSecondRightClick() {

            }
        };
        titleBar.setMainClickListener(mainTitleClickListener);

    }

    @Override
    protected void initUI() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        showTitle("游戏中心");
        GameHomeFragment fragment = new GameHomeFragment();
        Bundle bundle = new Bundle();
        // Marks the fragment as opened from this activity.
        bundle.putBoolean("is_from_gamehomeactivity", true);
        fragment.setArguments(bundle);
        // replace removes whatever is already in the container, so the container ends up holding
        // only this GameHomeFragment.
        ft.replace(AppResources.Id.mimeno_game_home_content_layout, fragment);
        ft.commit();
    }

    @Override
    protected void initData() {
        // Posted 100 ms later rather than sent at once, so the broadcast is not sent in the same
        // pass as the fragment commit queued in initUI, which runs asynchronously.
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                OpenPageBean openPageBean = new OpenPageBean();
                openPageBean.tabId = tabId;
                PageNavigator pageNavigator = new PageNavigator();
                // Only tabId is set on the bean, and it is sent under this action string.
                pageNavigator.sendOpenPageBroadcast(GameHomeActivity.this, "com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB", openPageBean);

            }
        },100);

    }


    private void showTitle(String title) {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle(title);
        titleBar.setCenterTextColor(getResources().getColor(AppResources.Color2.white));
    }

    /**
     * Reads the label stored for the fifth tab and handles three cases. If nothing is stored, it
     * adds 游戏 and shows a toast. If 游戏 is stored, it removes it with no toast. For any other
     * label, a ConfirmDialog asks whether to replace it, and only its confirm button sends the
     * add.
     */
    private void toggleFifthTab() {
        String key = "main_tab_fifth_tab";
        String replacedText = CommonPrefs.getInstance().getOrDefault(key, "");
        final String interestedText = "游戏";
        if (TextUtils.isEmpty(replacedText)) {
            ListenerRegistry.getInstance().notifyControlToggleText(true, interestedText);
            ToastUtil.getInstance().showToast("已经添加到导航栏!");
        } else {
            if (TextUtils.equals(interestedText, replacedText)) {
                ListenerRegistry.getInstance().notifyControlToggleText(false, interestedText);
            } else {
                final ConfirmDialog dialog = new ConfirmDialog(GameHomeActivity.this);
                dialog.show();
                dialog.titleView.setText("已有" + replacedText + "导航栏,是否替换为游戏？");
                dialog.confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListenerRegistry.getInstance().notifyControlToggleText(true, interestedText);
                        ToastUtil.getInstance().showToast("已经添加到导航栏!");
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }

    /**
     * Small popup anchored at the top right of the window; its single entry reflects the same
     * preference that toggleFifthTab reads.
     */
    public class TabAddDialog extends Dialog {
        public TabAddDialog(Context context) {
            super(context, AppResources.Style2.mimeno_CustomDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Places the window before the content is set; it only changes window attributes.
            adjustPosition();
            setContentView(AppResources.Layout2.mimeno_game_home_dialog);
            TextView tv_add_tab = (TextView) findViewById(AppResources.Id.mimeno_game_home_dialog_add_tab);
            Drawable addTabDrawable = GameHomeActivity.this.getResources().getDrawable(AppResources.Drawable2.mimeno_add_to_tab);
            Drawable deleteTabDrawable = GameHomeActivity.this.getResources().getDrawable(AppResources.Drawable2.mimeno_remove_from_tab);
            // setCompoundDrawables draws each drawable with the bounds it already has, and a new
            // drawable's bounds are empty. So each one is given its minimum size here.
            addTabDrawable.setBounds(0, 0, addTabDrawable.getMinimumWidth(),addTabDrawable.getMinimumHeight());
            deleteTabDrawable.setBounds(0, 0, deleteTabDrawable.getMinimumWidth(),deleteTabDrawable.getMinimumHeight());
            String key = "main_tab_fifth_tab";
            String replacedText = CommonPrefs.getInstance().getOrDefault(key, "");
            // When 游戏 is already the fifth tab, the entry reads as a removal in red; otherwise it
            // reads as an addition.
            if (TextUtils.equals("游戏", replacedText)){
                tv_add_tab.setText("从栏目移除");
                tv_add_tab.setTextColor(GameHomeActivity.this.getResources().getColor(AppResources.Color2.mimeno_color_ff0000));
                tv_add_tab.setCompoundDrawables(deleteTabDrawable,null,null,null);
            } else {
                tv_add_tab.setText("添加到栏目");
                tv_add_tab.setTextColor(GameHomeActivity.this.getResources().getColor(AppResources.Color2.mimeno_color_333333));
                tv_add_tab.setCompoundDrawables(addTabDrawable,null,null,null);
            }
            tv_add_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first; then toggleFifthTab decides between adding,
                    // removing or asking to replace.
                    dismiss();
                    toggleFifthTab();
                }
            });
        }

        /**
         * With top and right gravity, lp.x is measured in from the right edge and lp.y down from
         * the top. The dialog therefore sits 8 dp from the right and 38 dp from the top.
         */
        public void adjustPosition(){
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            lp.x = DensityUtil.dip2px(getContext(), 8.0F);
            lp.y = DensityUtil.dip2px(getContext(), 38.0F);
            window.setAttributes(lp);
        }
    }
}
