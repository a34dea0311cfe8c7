/*
 * Shows one large module image that opens the module's single featured game when tapped and logs a
 * module click event. setData must be called before the view can be clicked, because onClick reads
 * the stored module bean.
 */
package com.mimeno.beauty.myview.choiceness;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class OneBigImgView extends LinearLayout implements View.OnClickListener {

    private View rootView;
    private ImageView bigImage;
    private BeautyModouListSC.DataBean.PageBean.GameModeuleBean moduleData;
    private Context context;

    public OneBigImgView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OneBigImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OneBigImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_beauty_item_movie_big_img, this);
        initImage();
        setupClick();
    }

    private void initImage() {
        View image_layout = rootView.findViewById(ResourceIds.Id.mimeno_item_game_big_img_layout);
        bigImage = (ImageView) rootView.findViewById(ResourceIds.Id.mimeno_item_game_big_img_view);
        // Sizing is applied to the surrounding layout rather than to bigImage itself.
        ViewSizeUtils.applySizeByMode(context, image_layout, 720, 404, 1);
    }

    private void setupClick() {
        rootView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a prior setData, moduleData is null and this check throws. A module with no
        // oneGame ignores the tap and logs nothing.
        if (v == rootView && moduleData.oneGame != null ) {
            BeautyNavigator.getInstance().openPage(context, String.valueOf(moduleData.oneGame.cpaUserId),moduleData.oneGame.serviceStatus);

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("moduleId", String.valueOf(moduleData.id));
            map.put("moduleName", moduleData.templateName);
            map.put("moduleType", String.valueOf(moduleData.templateType));
            // gameId is always logged as an empty string for this module.
            map.put("gameId", "");
            StatisticsManager.get().onDyEvent(getContext(), "moduleClick", map);
        }
    }

    public void setData(BeautyModouListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean) {
        // Stored for onClick; later calls replace it.
        moduleData = gameModeuleBean;
        // A null, empty or whitespace-only URL loads nothing, so the image keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(moduleData.imgUrl) && !"".equals(moduleData.imgUrl.trim())) {
            ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(moduleData.imgUrl), bigImage, ResourceIds.Drawable2.img_loading_default_color, ResourceIds.Drawable2.mimeno_mg_lib_load_error_big);
        }
    }

}
