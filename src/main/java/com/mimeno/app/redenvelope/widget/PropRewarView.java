/*
 * Single reward cell holding an icon and a text line, both inflated from one layout. Callers fill
 * it with an image URL and a name, and can adjust the text color, text size and icon size.
 */
package com.mimeno.app.redenvelope.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;

/**
 * 道具--图标+描述
 */
public class PropRewarView extends LinearLayout {
    private ImageView iconView;
    /**
     * 道具文字
     */
    private TextView rewardText;
    /**
     * Kept for the image loader and for resource lookups in the setters.
     */
    private Context context;

    public PropRewarView(Context context) {
        super(context);
        initView(context);
    }

    public PropRewarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropRewarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_task_proprewar, this);
        iconView = (ImageView) findViewById(RedEnvelopeRes.ViewIds.iv_prop_rewar_icon);
        rewardText = (TextView) findViewById(RedEnvelopeRes.ViewIds.tv_prop_rewar);
    }

    /**
     * 设置图片--道具url
     */
    public void setImgIcon(String url) {
        // The image is loaded from the URL through ImageLoaderUtil into the icon view.
        ImageLoaderUtil.display(context, url, iconView);
    }

    /**
     * 设置文字--道具名字
     */
    public void setViewText(String text) {
        rewardText.setText(text);
    }

    /**
     * 设置颜色
     */
    public void setTextColor(int color) {
        // color is a color resource id, not an ARGB value; it is resolved through the resources
        // here.
        rewardText.setTextColor(context.getResources().getColor(color));
    }

    /**
     * 设置文字大小
     */
    public void setTextSize(int size) {
        // The single-argument setTextSize reads the value in sp, so 12 means 12sp.
        rewardText.setTextSize(size);
    }

    /**
     * 设置图片宽高
     */
    public void setImageWH(int width, int heigth) {
        // Width and height are in pixels. The icon's params from the inflated layout are changed
        // in place and then set again so the new size is laid out.
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = heigth;
        iconView.setLayoutParams(layoutParams);
    }
}
