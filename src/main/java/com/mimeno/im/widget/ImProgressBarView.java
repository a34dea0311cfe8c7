/*
 * Loading indicator that toggles between a progress bar and a failure icon inside an inflated
 * layout. Both constructors inflate it and start in the progress state, and showFailed and
 * showProgress each leave exactly one of the two views visible.
 */
package com.mimeno.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mimeno.im.ImResource;

public class ImProgressBarView extends RelativeLayout {

    private ProgressBar progressBar;
    private ImageView failedIcon;

    public ImProgressBarView(Context context) {
        super(context);
        initView();
    }

    public ImProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // Inflating with this as root attaches the layout, which findViews then searches.
        LayoutInflater.from(getContext()).inflate(ImResource.ImLayout.mimeno_im_loading_process_dialog,this);
        findViews();
        showProgress();
    }

    private void findViews(){
        progressBar = (ProgressBar) findViewById(ImResource.ImId.dev_iclap_loading_process_dialog_progressBar);
        failedIcon = (ImageView) findViewById(ImResource.ImId.dev_iclap_iv_failed);
    }

    public void showFailed(){
        progressBar.setVisibility(GONE);
        failedIcon.setVisibility(VISIBLE);
    }

    public void showProgress(){
        progressBar.setVisibility(VISIBLE);
        failedIcon.setVisibility(GONE);
    }

    /**
     * Exposes the bar so callers can adjust it directly, outside the two visibility states.
     */
    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
