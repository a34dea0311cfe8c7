/*
 * Shows a bonus button that starts hidden and appears once setTag stores the guide content. A tap
 * checks whether the custom package is installed: if so it shows a toast, hides the button and
 * notifies the listener; if not it shows a guide dialog built from the stored content and reports
 * an "UpdateGetBonuses" event. setData must come before setTag, since the stored background is
 * only applied inside setTag. setVisibilityGone hides the button and recycles its background.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.CustompackGuideContentSC;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewRecycler;
import com.mimeno.common.conversation.CustomAppInstaller;
import com.mimeno.res.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 游戏更新视图
 */
public class GameUpdateGetBonusesView extends LinearLayout {


    private View bonusesButton;
    private View bonusesBg;
    private String from = "";
    /**
     * 0 means no background was given, and setTag then leaves bonusesBg's background unchanged.
     */
    private int bgResource = 0;
    private OnViewClickListener viewClickListener;


    public GameUpdateGetBonusesView(Context context) {
        this(context, null);
    }


    public GameUpdateGetBonusesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated without a parent and then added with full width and wrapped
        // height, so those sizes replace any root size set in the layout.
        View view = View.inflate(context, AppResources.Layout2.mimeno_choice_update_get_bonuses, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bonusesButton = findViewById(AppResources.Id.mimeno_game_choice_click_get_bonuses);
        // The button stays hidden until setTag supplies content, so nothing can be tapped before
        // the dialog text exists.
        bonusesButton.setVisibility(View.GONE);
        bonusesBg = findViewById(AppResources.Id.mimeno_game_choice_click_get_bonuses_bg);
        bonusesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean installed = CustomAppInstaller.isCustomPackageInstalled(getContext());
                if (installed) {
                    ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_game_choice_get_bonuses_installed);
                    bonusesButton.setVisibility(View.GONE);
                    if (viewClickListener != null) {
                        viewClickListener.onViewClick();
                    }
                } else {
                    // The content is read from the keyed tag that setTag sets; if it was never set
                    // the tap does nothing, with no dialog and no report.
                    CustompackGuideContentSC.GuideContent guideContent = (CustompackGuideContentSC.GuideContent) bonusesButton.getTag(AppResources.Id.dy_custompack_guideContent);
                    if (guideContent == null)
                        return;
                    DialogUtil.showAlert(getContext(),
                            guideContent.guideTitle,
                            guideContent.guideContent, "红包拿来",
                            new CustomAlertDialog.ButtonClickListener() {
                                @Override
                                public void onDialogButtonClickListener(int position) {
                                    // Only button position 0 acts: it starts the guide install
                                    // screen on the current activity and logs "ToGuideInstall";
                                    // other positions just close.
                                    switch (position) {
                                        case 0:
                                            CustomAppInstaller.startGuideInstallActivity(BaseApplication.getInstance().getCurrentActivity());
                                            StatisticsManager.get().onDyEvent(BaseApplication.getInstance().getCurrentActivity(), "ToGuideInstall");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                    // The report is sent when the dialog is shown, whichever button the user then
                    // picks.
                    reportUpdate();
                }
            }
        });
    }

    /**
     * 上报点击事件
     */
    private void reportUpdate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        StatisticsManager.get().onDyEvent(BaseApplication.getInstance().getCurrentActivity(), "UpdateGetBonuses", map);
    }

    public void setData(int bgResource, int width) {
        // Only the background id is stored; width is not used, and the background takes effect at
        // the next setTag call.
        this.bgResource = bgResource;
    }

    /**
     * 赋值
     * @param guideContent
     */
    public void setTag(CustompackGuideContentSC.GuideContent guideContent) {
        // This overloads View.setTag with a different parameter type rather than overriding it,
        // and it stores the content under a key id so the plain tag stays free.
        bonusesButton.setTag(AppResources.Id.dy_custompack_guideContent, guideContent);
        // Only a positive resource id is applied, so the default 0 leaves the layout's background.
        if (bgResource > 0)
            bonusesBg.setBackgroundResource(bgResource);
        bonusesButton.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏自身，并且回收背景
     */
    public void setVisibilityGone() {
        // The early return on an already hidden button keeps the background from being recycled
        // twice.
        if (bonusesButton.getVisibility() == GONE)
            return;
        bonusesButton.setVisibility(GONE);
        ViewRecycler.recycleBackground(bonusesBg);
    }

    public interface OnViewClickListener {
        void onViewClick();
    }

    /**
     * 设置监听
     * @param listener 监听事件
     */
    public void setOnViewClickListener(OnViewClickListener listener) {
        viewClickListener = listener;
    }
}
