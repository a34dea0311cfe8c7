/*
 * Modal loading spinner with a black progress drawable and an optional message, using the
 * translucent theme by default. setMessage has to come before the first show, because onCreate
 * reads the message and text color once when it builds the content. cancel then informs an
 * optional listener, and stopAnimation halts the spinner.
 */
package com.mimeno.app.redenvelope.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ProgressDialogManager;
import com.mimeno.common.library.smartrefresh.layout.internal.ProgressDrawable;
import com.mimeno.common.resources.ResourceIds;

public class WhiteLoadingDialog extends Dialog {
    private ProgressDrawable progressDrawable;
    private ImageView progressView;

    private String message;
    private ProgressDialogManager.ProgressDismissListener cancelListener;

    /**
     * Integer.MIN_VALUE marks that no custom text color was chosen, so the layout's own color is
     * kept.
     */
    private int textColor = Integer.MIN_VALUE;

    public WhiteLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public WhiteLoadingDialog(@NonNull Context context) {
        this(context, ResourceIds.Style.mimeno_TranslucentDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.mimeno_loadingdialog_white_bg_layout);
        TextView msgTextView = (TextView) findViewById(ResourceIds.Id.loadingdialog_msg);
        progressView = (ImageView) findViewById(ResourceIds.Id.mimeno_common_empty_progressbar_iv);
        progressDrawable = new ProgressDrawable();
        progressDrawable.setColor(getContext().getResources().getColor(ResourceIds.Color.mimeno_color_000000));
        progressView.setImageDrawable(progressDrawable);
        if (progressDrawable != null) {
            // The spinner runs from the moment the content is built until stopAnimation is called.
            progressDrawable.start();
        } else {
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                progressView.animate().rotation(36000).setDuration(100000);
            }
        }
        // A null or empty message hides the text view, so only the spinner shows.
        if (TextUtils.isEmpty(message)) {
            msgTextView.setVisibility(View.GONE);
        } else {
            msgTextView.setVisibility(View.VISIBLE);
            msgTextView.setText(message);
        }
        if (textColor != Integer.MIN_VALUE) {
            msgTextView.setTextColor(textColor);
        }
    }

    @Override
    public void cancel() {
        // The listener runs only after super.cancel has completed.
        super.cancel();
        if (cancelListener != null) {
            cancelListener.onDismiss();
        }
    }

    /**
     * Only stored; the value is shown solely if it is set before onCreate runs.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Depends on onCreate having run, because the drawable and the image view are created there.
     */
    public void stopAnimation() {
        if (progressDrawable != null) {
            progressDrawable.stop();
        } else {
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            } else {
                progressView.animate().rotation(0).setDuration(300);
            }
        }
    }
}
