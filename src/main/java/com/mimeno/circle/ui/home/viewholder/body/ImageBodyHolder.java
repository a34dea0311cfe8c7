/*
 * Inflates and binds the image body of a feed item. inflateBody swaps the ViewStub for the image
 * layout and caches the multi-image view, the button container and a single ImageClickListener, so
 * it must run before bind. bind refreshes that shared listener's item, applies any stored scale,
 * and shows or hides the image grid. It also rebuilds the button row, which holds one purchase
 * button only for items that pass isBuyButtonShown. A tapped image either opens the content
 * through the parent holder or starts an image preview built from the item's photo list.
 */
package com.mimeno.circle.ui.home.viewholder.body;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.myview.CircleMultiImageView;
import com.mimeno.circle.ui.home.viewholder.BaseViewHolder2;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.common.util.PageRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 承载图片body的ViewHolder
 * 对应布局 @layout/mimeno_circle_tab_viewstub_imgbody.xml
 */
public final class ImageBodyHolder extends BaseViewHolder2{

    private CircleMultiImageView imageView;
    private ViewGroup buttonContainer;
    private ImageClickListener clickListener;
    /**
     * -1f is a sentinel for no scale set; bind forwards the scale to the image view only when
     * setScale has stored another value.
     */
    private float scale = -1f;

    public ImageBodyHolder(CircleContentViewHolder holder) {
        super(holder);
    }

    /**
     * bodyType is not read. A ViewStub can be inflated only once, so this runs once per holder,
     * and the cached views are reused by every later bind.
     */
    public void inflateBody(int bodyType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_tab_viewstub_imgbody);
        View root = viewStub.inflate();
        imageView = root.findViewById(CircleResources.Id.multiImagView);
        buttonContainer = root.findViewById(CircleResources.Id.mimeno_circle_tab_img_llbtn_container);
        // One listener serves the holder for its whole life; bind swaps its item rather than
        // creating a new listener per item.
        clickListener =new ImageClickListener(holder);
    }

    /**
     * Needs inflateBody to have run, because imageView, buttonContainer and clickListener are only
     * assigned there; pos is not used.
     */
    public void bind(CircleTabItem item, int pos) {
        // The button row is rebuilt on every bind, whether or not the item has images.
        bindButton(item);
        List<CirclePhotoInfo> imageUrls = item.circleContentImageList;
        if (imageUrls != null&&!imageUrls.isEmpty()) {
            // The listener's item is only refreshed when images exist; an item without images
            // hides the grid, so the previous item left in the listener cannot be tapped.
            clickListener.setItem(item);
            // scale is never reset, so every later bind applies the last value given to setScale;
            // while it is still -1 the view keeps its own scale.
            if (scale!=-1f){
                imageView.setScale(scale);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setList(imageUrls);
            imageView.setOnItemClickListener(clickListener);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void bindButton(CircleTabItem item) {
        boolean shown = isBuyButtonShown(item);
        // Holders are recycled, so the old buttons are cleared first; without this, buttons from
        // earlier items would pile up.
        buttonContainer.removeAllViews();
        buttonContainer.setVisibility(shown?View.VISIBLE:View.GONE);
        if (shown){
            addBuyButton(buttonContainer,item);
        }
    }

    private void installBankApp() {
        // The apk path is fixed: youyang.apk inside the download directory FileAppUtil returns for
        // the given package name.
        File appDir = FileAppUtil.getDownloadFile("cn.com.bsb.db.BSDigitalBank");
        File apk = new File(appDir, "youyang.apk");
        MimenoLancher.installAndStartApp(holder.getHostContext(),apk.getAbsolutePath());
    }

    /**
     * Shown only when the poster's userId is one of the two listed ids and introduce equals the
     * given sentence exactly; userInfo must be non-null, and introduce too for a matching id.
     */
    private boolean isBuyButtonShown(CircleTabItem item){
        return ("3713".equals(item.userInfo.userId) || "3499".equals(item.userInfo.userId))
                && item.introduce.equals("我购买了有氧金融的理财产品，每天收益多多，大家快来和我一起购买啊");
    }

    /**
     * Sizes are in dp converted to pixels: 8dp horizontal padding, a fixed 26dp height, 3dp
     * vertical padding and 5dp side margins; the 3dp value also serves as top and bottom margin.
     */
    private void addBuyButton(ViewGroup container, CircleTabItem item) {
        int hPadding = DensityUtil.dpToPx(holder.getHostContext(),8);
        int height = DensityUtil.dpToPx(holder.getHostContext(),26);
        int vPadding= DensityUtil.dpToPx(holder.getHostContext(),3);
        int vMargin = DensityUtil.dpToPx(holder.getHostContext(),5);

        Resources resources = holder.getHostContext().getResources();
        int normalColor = resources.getColor(CircleResources.Color.mimeno_color_4dabf5);
        int pressColor =resources.getColor(CircleResources.Color.mimeno_color_0bcf99);
        TextView btn = new TextView(holder.getHostContext());
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                ,height);
        lp.setMargins(vMargin,vPadding,vMargin,vPadding);
        btn.setPadding(hPadding,vPadding,hPadding,vPadding);
        btn.setText("立即购买");
        // styleButton below sets the size again to 14sp, so the button ends up at 14sp, not 12.
        btn.setTextSize(12);
        btn.setGravity(Gravity.CENTER);
        styleButton(btn, normalColor,pressColor, 14,13);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installBankApp();
            }
        });
        container.addView(btn,lp);
    }

    private void styleButton(TextView btn, int normalColor,int pressedColor,int textSizeDp,int radius) {
        btn.setTextColor(DrawableUtils.createColorStateList(normalColor,pressedColor));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeDp);
    }

    /**
     * Only stored here; it takes effect on the next bind.
     */
    public void setScale(float imageScale) {
        this.scale =imageScale;
    }

    /**
     * 多图点击item
     */
    private class ImageClickListener implements CircleMultiImageView.OnItemClickListener{

        /**
         * Set from the constructor argument; inside this class it hides the outer holder field.
         */
        private final CircleContentViewHolder holder;
        private CircleTabItem item;

        ImageClickListener(CircleContentViewHolder holder){
            this.holder = holder;
        }

        void setItem(CircleTabItem item) {
            this.item = item;
        }

        @Override
        public void onItemClick(View view, int position) {
            // ClickGuard.isFastClick(1000) screens out rapid repeat taps; when it reports one,
            // nothing opens.
            if(ClickGuard.isFastClick(1000)){
                return;
            }
            Context context = view.getContext();
            // objectType 7 opens the whole content through the parent holder, whichever image was
            // tapped.
            if (item.objectType == 7) {
                holder.openContent(String.valueOf(item.id),this.item);
            } else {
                List<String> list = new ArrayList<>();
                List<String> showList = new ArrayList<>();
                List<CirclePhotoInfo> circleContentImageList = this.item.circleContentImageList;
                // Guards against an item whose list became null or empty after binding; with no
                // images there is nothing to preview.
                if (circleContentImageList ==null||circleContentImageList.isEmpty()){
                    return;
                }
                // Builds two parallel lists in the same order: list holds each original url,
                // showList the compressed url or, when that is empty, the original. A photo with
                // an empty compressImage thus puts its circleContentImage in both lists.
                for (CirclePhotoInfo info : circleContentImageList) {
                    list.add(info.circleContentImage);
                    String showUrl = info.compressImage;
                    if (TextUtils.isEmpty(showUrl)) {
                        showUrl = info.circleContentImage;
                    }
                    showList.add(showUrl);
                }
                // position is the tapped index, so it selects the same image in both lists.
                PageRouter.openImagePreviewWithUrls(context, list, showList, true, position);
            }
        }
    }
}
