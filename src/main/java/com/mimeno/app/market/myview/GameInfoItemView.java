/*
 * Inflates a game list row and routes its taps: tapping the row body or the icon opens the detail
 * screen for the bound bean, and tapping the status image or text inside the secondary action area
 * runs the action chosen by the show type. setBindData and setGameTool must be called before any
 * tap or before setShowTypeMode, because both values are used without null checks.
 * setOtherViewShowType stores the type and refreshes the status image and text at once. Only type
 * 0 (marked as launch) is handled, so other values leave the status views unchanged and their taps
 * do nothing.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.res.AppResources;

public class GameInfoItemView extends LinearLayout {
    private LinearLayout itemContent;
    private ImageView gameIcon;
    private TextView gameName;
    private TextView gameDesc;
    private RatingBar commentStar;
    private TextView commentNum;
    private ApkDownButton downloadView;

    private LinearLayout otherView;
    private ImageView otherViewStatusImg;
    private TextView otherViewStatusText;

    private Context context;
    private GameInfoBean bindData;
    private GameLaunchHelper gameTool;
    private int viewShowType;

    public GameInfoItemView(Context context) {
        super(context);
        init();
    }

    public GameInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameInfoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout, and
     * findViews must run before setListeners because the listeners are set on the views it finds.
     */
    private void init() {
        context = getContext();
        LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_game_info_item, this);
        findViews();
        setListeners();
    }

    private void findViews() {
        itemContent = (LinearLayout) findViewById(AppResources.Id.ll_item_content);
        gameIcon = (ImageView) findViewById(AppResources.Id.iv_game_icon);
        gameName = (TextView) findViewById(AppResources.Id.tv_game_name);
        gameDesc = (TextView) findViewById(AppResources.Id.tv_game_desc);
        commentStar = (RatingBar) findViewById(AppResources.Id.tv_comment_star);
        commentNum = (TextView) findViewById(AppResources.Id.tv_comment_num);
        downloadView = (ApkDownButton) findViewById(AppResources.Id.download_view);
        otherView = (LinearLayout) findViewById(AppResources.Id.other_view);
        // The status image and text are looked up inside otherView rather than the whole item, so
        // their ids only need to exist in that subtree, and otherView itself must exist in the
        // layout or this throws NullPointerException.
        otherViewStatusImg = (ImageView) otherView.findViewById(AppResources.Id.mimeno_apk_down_btn_iv_down_loader_status_img);
        otherViewStatusText = (TextView) otherView.findViewById(AppResources.Id.mimeno_apk_down_btn_iv_down_loader_status_text);
    }

    private void setListeners() {
        // One shared listener dispatches on the clicked view's id, and downloadView gets no
        // listener here, so its clicks are left to whatever the helper binds in setShowTypeMode.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickGuard reports a fast repeat tap, the tap is dropped entirely,
                // whichever view it came from.
                if (ClickGuard.isFastClick()) {// 防多击
                    return;
                }
                int id = v.getId();
                if (id == AppResources.Id.ll_item_content
                        || id == AppResources.Id.iv_game_icon) {
                    // bindData is still null if setBindData never received a non-null bean, and
                    // openGame would then throw when it reads the id.
                    openGame(bindData);
                } else if (id == AppResources.Id.mimeno_apk_down_btn_iv_down_loader_status_img
                        || id == AppResources.Id.mimeno_apk_down_btn_iv_down_loader_status_text) {
                    handleStatusClick();
                }
            }
        };

        itemContent.setOnClickListener(onClickListener);
        gameIcon.setOnClickListener(onClickListener);

        otherViewStatusImg.setOnClickListener(onClickListener);
        otherViewStatusText.setOnClickListener(onClickListener);
    }

    public void setBindData(GameInfoBean data) {
        // A null bean is ignored, so the previously bound bean stays in place rather than being
        // cleared.
        if (null == data)
            return;
        this.bindData = data;
    }

    public void setGameTool(GameLaunchHelper tool) {
        this.gameTool = tool;
    }

    public void setOtherViewShowType(int showType) {
        this.viewShowType = showType;
        // The status views are refreshed right away, so calling this after the item is shown
        // updates it without a rebind.
        updateOtherView();
    }

    public void setShowTypeMode() {
        // The helper gets the bean and both action views, so it decides which of downloadView and
        // otherView applies; gameTool and bindData must already be set.
        gameTool.bindDownButton(context, bindData, otherView, downloadView);
    }

    public void setApkDownButtonVisibility(boolean shouldShow) {
        if (shouldShow) {
            downloadView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the button from layout, so the row's other children take its space,
            // unlike INVISIBLE.
            downloadView.setVisibility(View.GONE);
        }
    }

    public void setOtherViewVisibility(boolean shouldShow) {
        if (shouldShow) {
            otherView.setVisibility(View.VISIBLE);
        } else {
            otherView.setVisibility(View.GONE);
        }
    }

    private void updateOtherView() {
        // Only case 0 sets the launch label and icon; any other type keeps whatever the layout or
        // an earlier call left there.
        switch (viewShowType) {
            case 0:// 启动
                otherViewStatusText
                        .setText(AppResources.StringRes2.mimeno_run);
                otherViewStatusImg
                        .setImageResource(AppResources.Drawable2.mimeno_run_icon_selector);
                break;
        }
    }

    private void openGame(GameInfoBean info) {
        ActivityNavigator.getInstance().openGameDetail(context,info.getId());
    }

    private void handleStatusClick() {
        // This switch must stay in step with updateOtherView so the action matches the label
        // shown; type 0 launches the bound game through gameTool.
        switch (viewShowType) {
            case 0:// 启动
                gameTool.launchGame(bindData);
                break;
        }
    }
}
