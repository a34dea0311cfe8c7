/*
 * Dialog that shows a single image and optionally opens a URL when the image is tapped. Setters
 * store the source and URL, and initViews reads them in onCreate, so they must be called before
 * the first show. An existing File takes precedence over imagePath; otherwise a non-empty path is
 * loaded with Glide. Tapping the image dismisses and forwards clickUrl to UrlHandler.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimeno.app.market.pageaction.UrlHandler;

import java.io.File;

public class ImageDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout outlineLayout;
    private View closeView;
    private ImageView contentImage;
    private String imagePath;
    private File imageFile;
    private UrlHandler jumpHelper;
    private String clickUrl;

    public ImageDialog(Context context) {
        super(context, com.mimeno.common.resource.ResourceIds.Style.mimeno_CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.mimeno.common.resource.ResourceIds.Layout2.mimeno_dialog_image);

        initViews();
        // jumpHelper is created here and used only by clicks on the image.
        initHelper();
    }

    private void initViews() {
        outlineLayout = (RelativeLayout) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_dialog_image_outline);
        closeView = findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_dialog_close_imgview);
        contentImage = (ImageView) findViewById(com.mimeno.common.resource.ResourceIds.Id.mimeno_dialog_content_image);

        // The close view starts hidden, but onClick still dismisses if it is shown.
        closeView.setVisibility(View.GONE);
        contentImage.setOnClickListener(this);
        closeView.setOnClickListener(this);
        // The file wins only if it is non-null and exists on disk; otherwise the path is tried.
        if (imageFile != null && imageFile.exists()) {
            loadImage(imageFile);
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                // DiskCacheStrategy.ALL makes Glide cache both the source data and the transformed
                // result.
                com.bumptech.glide.Glide.with(getContext())
                        .load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(contentImage);
            }
        }
    }

    private void loadImage(File file) {
    }

    private void initHelper() {
        jumpHelper = new UrlHandler();
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageFile(File file) {
        this.imageFile = file;
    }

    public void setClickUrl(String url) {
        clickUrl = url;
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
        } else if (v == contentImage) {
            // The dialog closes on every image tap, and navigation happens only when a URL was
            // set.
            dismiss();
            if (!TextUtils.isEmpty(clickUrl)) {
                jumpHelper.handleUrl(v.getContext(), null, clickUrl);
            }
        }
    }
}
