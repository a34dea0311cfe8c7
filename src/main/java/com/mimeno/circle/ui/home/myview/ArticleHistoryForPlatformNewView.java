/*
 * A list row that inflates a fixed layout, shows the title and the article name in a grey color,
 * and opens a circle page through PageRouter when tapped. Each of the three constructors stores
 * the context and then runs initView. initView also starts a request for one personal circle when
 * the network is connected. Both the response and any error are written only to the debug log, so
 * the request does not change what the row shows.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;

public class ArticleHistoryForPlatformNewView extends LinearLayout {

    private Context context;
    private TextView articleNameView;

    public ArticleHistoryForPlatformNewView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ArticleHistoryForPlatformNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ArticleHistoryForPlatformNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated with this view as its parent, so its children are added directly
        // to this LinearLayout before findViewById looks them up.
        LayoutInflater.from(getContext()).inflate(CircleResources.Layout2.mimeno_common_platform_new_record_view, this);
        LinearLayout rootLl = (LinearLayout) findViewById(CircleResources.Id.mimeno_common_new_platform_root_ll);
        ImageView iconView = (ImageView) findViewById(CircleResources.Id.mimeno_common_new_icon);
        TextView titleView = (TextView) findViewById(CircleResources.Id.mimeno_common_new_title);
        articleNameView = (TextView) findViewById(CircleResources.Id.mimeno_common_new_article_name);
        TextView playTimeView = (TextView) findViewById(CircleResources.Id.mimeno_common_new_play_time);
        // The title is forced visible and the play-time label hidden, whatever the layout
        // declares, so this row never shows a play time.
        titleView.setVisibility(VISIBLE);
        playTimeView.setVisibility(GONE);
        iconView.setImageResource(CircleResources.ColorRes.mimeno_common_platfrom_classroom);

        //拉取数据
        getPersonalCircleList();

        // This runs after the request has been started. The network call is asynchronous, so the
        // styling below is applied before any callback can arrive.
        titleView.setText("");
        articleNameView.setTextColor(getContext().getResources().getColor(CircleResources.ColorRes2.mimeno_color_999999));
        // The whole root layout acts as the tap target, not only the text or the icon.
        rootLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The router is handed the current foreground activity when one is known, and
                // otherwise the view's own context.
                Context currActivity = BaseApplication.getInstance().getCurrentActivity();
                PageRouter.openCircleSpecialChigua(currActivity != null ? currActivity : context);
            }
        });

    }

    private void getPersonalCircleList() {
        // With no network the method returns at once, so no request is made and nothing is logged.
        if (!NetworkUtil.isNetworkConnected()) {
            return;
        }
        // Asks for page 1 with a page size of 1, so at most one circle comes back.
        CircleRequests.fetchPersonalCircles("", 1, 1, new PageCallback() {
            @Override
            public void onSuccess(Object obj) {
                PersonalCircleListSC personalCircleListSC = (PersonalCircleListSC) obj;
                showCircleList(personalCircleListSC);
            }

            // A plain method of the anonymous callback, not an override. It serialises the result
            // to JSON only to write it to the debug log.
            public void showCircleList(PersonalCircleListSC personalCircleListSC) {
                DyLog.logDebug("", "" + JsonHelper.getInstance().toJson(personalCircleListSC));
            }

            @Override
            public void onFailure(Throwable throwable, int code, String errorMsg, boolean isPageEmpty) {
                DyLog.logDebug("", "" + errorMsg);
            }
        });
    }

}
