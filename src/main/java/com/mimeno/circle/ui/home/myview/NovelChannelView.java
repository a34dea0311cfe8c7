/*
 * Entry row for the novel channel with three text buttons, all routing to "/novel/toNovelHomePage"
 * with a typeTitle of "0", "1" or "2" in the JSON parameters. ClickGuard drops taps it reports as
 * too fast.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.util.PageRouter;

/**
 * Only a one-argument constructor exists, so this view is created in code, not from layout XML.
 */
public class NovelChannelView extends LinearLayout implements View.OnClickListener{
    public NovelChannelView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(CircleResources.Layout2.mimeno_circle_novel_channel_view, this);
        findViewById(CircleResources.Id.tv_bookrack).setOnClickListener(this);
        findViewById(CircleResources.Id.tv_choiceness).setOnClickListener(this);
        findViewById(CircleResources.Id.tv_classify).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        // Matched by view id; the branches differ only in the typeTitle value.
        if(v.getId()==CircleResources.Id.tv_bookrack){
            PageRouter.openRouteWithParams(getContext(), "/novel/toNovelHomePage", "{\"typeTitle\":\"0\"}");
        }else if(v.getId()==CircleResources.Id.tv_choiceness){
            PageRouter.openRouteWithParams(getContext(), "/novel/toNovelHomePage", "{\"typeTitle\":\"1\"}");
        }else if(v.getId()==CircleResources.Id.tv_classify){
            PageRouter.openRouteWithParams(getContext(), "/novel/toNovelHomePage", "{\"typeTitle\":\"2\"}");
        }
    }
}
