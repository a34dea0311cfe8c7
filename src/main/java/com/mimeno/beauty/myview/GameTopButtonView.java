/*
 * Renders one shortcut button with a label and an optional icon, and routes its click to a
 * destination chosen by the bean's relation type. The constructors cast the context to Activity,
 * so the view must be created with an Activity context or construction throws ClassCastException.
 * bind must be called to fill the views and install the click handler, and each call replaces the
 * previous handler.
 */
package com.mimeno.beauty.myview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.beauty.entity.GameShowBean;
import com.mimeno.beauty.push.PushLauncher;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class GameTopButtonView extends RelativeLayout {

    private Activity activity;
    private ImageView icon;
    private TextView contentText;

    public GameTopButtonView(Context context) {
        super(context);
        activity = (Activity) context;
        initView();
    }

    public GameTopButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initView();
    }

    public GameTopButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(activity).inflate(ResourceIds.Layout2.mimeno_beauty_top_button_view, this);
        findViews();
    }

    private void findViews() {
        icon = (ImageView) findViewById(ResourceIds.Id.iv_mimeno_game_top_button_icon);
        contentText = (TextView) findViewById(ResourceIds.Id.tv_mimeno_game_top_button_content);
    }

    public void bind(final GameShowBean show) {
        // A null or empty name shows as empty text instead of the word null.
        contentText.setText(TextUtils.isEmpty(show.getButton_name()) ? "" : show.getButton_name());

        // With no image URL, the icon keeps whatever the layout or an earlier bind put there.
        if (!TextUtils.isEmpty(show.getImg_url())) {
            ImageLoaderUtil.display(activity, CdnUrlUtils.resolveUrl(show.getImg_url()), icon);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any navigation or logging happens.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // Types 1 to 4 open a template list, a web URL, a detail page, or an in-app
                // target. Any other value navigates nowhere but is still logged below.
                switch (show.getRelation_type()) {
                    case 1:
                        // The special template is copied field by field into a module bean because
                        // openMoreList takes that type. A missing template makes the click do
                        // nothing apart from logging.
                        if (show.specialTemplate != null) {
                            BeautyModouListSC.DataBean.PageBean.GameModeuleBean moduleBean = new BeautyModouListSC.DataBean.PageBean.GameModeuleBean();
                            moduleBean.id = show.specialTemplate.id;
                            moduleBean.templateType = show.specialTemplate.templateType;
                            moduleBean.imgUrl = show.specialTemplate.imgUrl;
                            moduleBean.templateName = show.specialTemplate.templateName;
                            moduleBean.shortIntroduce = show.specialTemplate.shortIntroduce;
                            BeautyNavigator.getInstance().openMoreList(getContext(),moduleBean);
                        }
                        break;
                    case 2:
                        BeautyNavigator.getInstance().openUrl(getContext(),show.getWeb_url());
                        break;
                    case 3:
                        BeautyNavigator.getInstance().openMovieDetail(getContext(),show.getGame_id());
                        break;
                    case 4:
                        PushLauncher.getInstance().pushToApp(activity, show.getGo_url());
                        break;
                }

                // The event fires after navigation for every click that passes the throttle, with
                // index taken from sort_num.
                HashMap<String,String> map = new HashMap<>();
                map.put("type",String.valueOf(show.getRelation_type()));
                map.put("index",String.valueOf(show.getSort_num()));
                // String.valueOf turns a null name into the text null in the event.
                map.put("name", String.valueOf(show.getButton_name()));
                StatisticsManager.get().onDyEvent(activity, "Click_Menu",map);
            }
        });
    }
}
