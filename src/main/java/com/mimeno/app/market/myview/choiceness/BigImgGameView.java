/*
 * Shows one module as a large image with its template name. When tapped, it opens that module's
 * game list and reports a moduleClick statistics event. The layout is inflated straight into this
 * view at construction, sized, and given the click listener. setData later fills in the name and
 * image and stores the module that onClick depends on.
 */
package com.mimeno.app.market.myview.choiceness;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * Description 大图模块
 */

public class BigImgGameView extends LinearLayout implements View.OnClickListener{
    private View rootView;
    private ImageView imageView;
    private TextView nameText;

    private Context context;
    /**
     * Null until setData runs; onClick ignores taps while it is null.
     */
    private GameModeuleListSC.DataBean.PageBean.GameModeuleBean module;

    public BigImgGameView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BigImgGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public BigImgGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children to this view, and inflate then
        // returns this view itself, so rootView and this are the same object.
        rootView = LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_item_game_big_img, this);
        findViews();
        setListeners();
    }

    private void findViews() {
        View layout = rootView.findViewById(AppResources.Id.mimeno_item_game_big_img_layout);
        imageView = (ImageView) rootView.findViewById(AppResources.Id.mimeno_item_game_big_img_view);
        nameText = (TextView) rootView.findViewById(AppResources.Id.mimeno_item_game_name);

        ViewSizeUtils.applyListSize(context, layout);
    }

    private void setListeners() {
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == rootView) {
            if(module != null) {
                ActivityNavigator.getInstance().openGameModuleList(imageView.getContext(),module);
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("moduleId", String.valueOf(module.id));
                data.put("moduleName", module.templateName);
                data.put("moduleType", String.valueOf(module.templateType));
                // A module-level tap has no single game, so gameId is sent as an empty string,
                // keeping the same keys as the single-game click event in SingleGameView.
                data.put("gameId", "");
                StatisticsManager.get().onDyEvent(getContext(), "moduleClick", data);
            }
        }
    }

    public void setData(GameModeuleListSC.DataBean.PageBean.GameModeuleBean data) {
        this.module = data;

        // data must be non-null, because its template name is read right away.
        nameText.setText(module.templateName);

        // TextUtils.isEmpty rules out null before trim is called. A blank or missing URL skips
        // loading, so the image view is left as it was.
        if(!TextUtils.isEmpty(module.imgUrl) && !"".equals(module.imgUrl.trim())) {
            ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(module.imgUrl),
                    imageView, AppResources.Drawable2.img_loading_default_color, AppResources.Drawable2.img_loading_default_color);
        }

    }
}
