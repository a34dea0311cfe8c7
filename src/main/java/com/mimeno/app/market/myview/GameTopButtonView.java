/*
 * Shows one menu button of the game center's top bar, filling its label and optional image from a
 * GameShowBean. A tap navigates by the bean's relation type, then logs a "Click_Menu" statistics
 * event with the type, sort number and name. The constructors cast the context to Activity, so the
 * view must be created with an Activity context. Each bindData call replaces the click listener,
 * so the last bound bean decides what a tap does.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.beauty.entity.GameShowBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.conversation.task.PushBroadcaster;
import com.mimeno.res.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class GameTopButtonView extends RelativeLayout {

    private ImageView icon;
    private TextView content;

    private Activity activity;

    public GameTopButtonView(Context context) {
        super(context);
        // This cast throws ClassCastException if the view is inflated or created with a
        // non-Activity context such as the application context.
        activity = (Activity) context;
        init();
    }

    public GameTopButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        init();
    }

    public GameTopButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        init();
    }

    private void init() {
        LayoutInflater.from(activity).inflate(AppResources.Layout2.mimeno_game_top_button_view, this);
        findViews();
    }

    private void findViews() {
        icon = (ImageView) findViewById(AppResources.Id.iv_mimeno_game_top_button_icon);
        content = (TextView) findViewById(AppResources.Id.tv_mimeno_game_top_button_content);
    }

    public void bindData(final GameShowBean showBean) {
        // A null or empty button name is shown as empty text.
        content.setText(TextUtils.isEmpty(showBean.getButton_name()) ? "" : showBean.getButton_name());
        // The image is only loaded when a URL is present, after CdnUrlUtils resolves it; otherwise
        // the icon is left as it was.
        if (!TextUtils.isEmpty(showBean.getImg_url())) {
            ImageLoaderUtil.display(activity, CdnUrlUtils.resolveUrl(showBean.getImg_url()), icon);
        }

        // The listener captures the final showBean, so it acts on the bean given to this call even
        // if the bean is later reused elsewhere.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {// 防多击
                    return;
                }
                // Relation types 1 to 4 are topic, link, game and in-app target; any other value
                // navigates nowhere but is still logged below.
                switch (showBean.getRelation_type()) {
                    case 1://专题
                        if (showBean.specialTemplate != null) {
                            // The topic template's fields are copied one by one into a module bean
                            // for the list screen; when specialTemplate is null nothing is opened.
                            GameModeuleListSC.DataBean.PageBean.GameModeuleBean test = new GameModeuleListSC.DataBean.PageBean.GameModeuleBean();
                            test.id = showBean.specialTemplate.id;
                            test.templateType = showBean.specialTemplate.templateType;
                            test.imgUrl = showBean.specialTemplate.imgUrl;
                            test.templateName = showBean.specialTemplate.templateName;
                            test.shortIntroduce = showBean.specialTemplate.shortIntroduce;
                            ActivityNavigator.getInstance().openGameModuleList(getContext(), test);
                        }
                        break;
                    case 2://链接
                        ActivityNavigator.getInstance().forwardToCommon(getContext(), showBean.getWeb_url());
                        break;
                    case 3://游戏
                        ActivityNavigator.getInstance().openGameDetail(getContext(), showBean.getGame_id());
                        break;
                    case 4://app内
                        PushBroadcaster.getInstance().sendGameCenterLaunch(activity, showBean.getGo_url());
                        break;
                    default:
                        break;
                }
                // Logging runs after navigation for every tap that passes the click guard,
                // including unhandled types, and String.valueOf turns a null name into "null".
                HashMap<String, String> map = new HashMap<>();
                map.put("type", String.valueOf(showBean.getRelation_type()));
                map.put("index", String.valueOf(showBean.getSort_num()));
                map.put("name", String.valueOf(showBean.getButton_name()));
                StatisticsManager.get().onDyEvent(activity, "Click_Menu", map);
            }
        });


    }


}
