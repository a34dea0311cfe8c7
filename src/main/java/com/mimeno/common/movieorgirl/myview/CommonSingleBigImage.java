/*
 * Shows a single large image for one module entry and forwards taps to a listener. Each
 * constructor inflates the layout into this view and wires the click handler. setData then stores
 * the module and loads its image URL, resolved through CdnUrlUtils, into the image view with
 * loading and error placeholders. A tap reaches the listener only after setData has supplied a
 * module whose oneGame field is set, so taps before data arrives are ignored.
 */
package com.mimeno.common.movieorgirl.myview;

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
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.movie.res.R;

/**
 * 单一一张大图
 */

public class CommonSingleBigImage extends LinearLayout {

    /**
     * Kept so that the image loader and the size helper get the same context that was passed to
     * the constructor.
     */
    private Context context;

    private View rootView;

    private ImageView bigImage;

    private CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModule;
    private OnSingleClickListener clickListener;

    public CommonSingleBigImage(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CommonSingleBigImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CommonSingleBigImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        // Inflating with this as the root attaches the layout directly under this LinearLayout, so
        // rootView is this view itself and its click listener covers the whole widget.
        rootView = LayoutInflater.from(context).inflate(R.layout.mimeno_mg_lib_item_single_big_img, this);
        initViews();
        initListeners();
    }

    private void initViews(){
        View mainLayout = rootView.findViewById(R.id.mimeno_item_game_big_img_layout);
        bigImage = rootView.findViewById(R.id.mimeno_item_game_big_img_view);
        ViewSizeUtils.applySizeByMode(context,mainLayout,720,404,1);
    }

    private void initListeners(){
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three checks guard the callback; a module whose oneGame is null reports no
                // tap even after setData.
                if(clickListener != null && gameModule != null && gameModule.oneGame != null){
                    clickListener.onGameClick(gameModule);
                }
            }
        });
    }

    public void setOnSingleClickListener(OnSingleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModeule){
        this.gameModule = gameModeule;
        // Image loading is skipped when the URL is null, empty or only whitespace; the view then
        // keeps whatever image it showed before, which matters when the widget is given another
        // module.
        if(!TextUtils.isEmpty(this.gameModule.imgUrl)
                && !"".equals(this.gameModule.imgUrl.trim()))
            ImageLoaderUtil.displayWithSize(context,
                    CdnUrlUtils.resolveUrl(this.gameModule.imgUrl),
                    bigImage,
                    R.drawable.img_loading_default_color,
                    R.drawable.mimeno_mg_lib_load_error_big);
    }

    public interface OnSingleClickListener {
        void onGameClick(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean itemInfo);
    }


}
