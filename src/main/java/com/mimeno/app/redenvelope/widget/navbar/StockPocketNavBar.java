/*
 * Navigation bar with an image back button, a title and a right text label. Back taps go to the
 * listener's onBackClick when one is set. Right taps open the stock bill URL in a web page without
 * involving the listener, so onRightClick is never fired from here. getBottomView returns null.
 */
package com.mimeno.app.redenvelope.widget.navbar;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.common.util.PageRouter;

public class StockPocketNavBar extends BaseNavBar implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;


    public StockPocketNavBar(Context context) {
        // Delegates so initView runs once for either constructor.
        this(context, null);
    }

    public StockPocketNavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_nav_stockpocket, this);
        backImage = (ImageView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_back);
        titleText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_title_name);
        // The right id is cast to TextView here but to ImageView in DefaultNavBar, so this layout
        // must supply a TextView under it.
        rightText = (TextView) view.findViewById(RedEnvelopeRes.ViewIds.transparent_title_webview_right);
        backImage.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }


    @Override
    public TextView getTitleView() {
        return titleText;
    }

    @Override
    public View getBackView() {
        return backImage;
    }

    @Override
    public View getRightView() {
        return rightText;
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the right text are registered for clicks. Taps on the title are
        // ignored.
        if (v == backImage) {
            if (listener != null) {
                listener.onBackClick();
            }
        } else if (v == rightText) {
            // Opens the page on BaseApplication's current activity rather than this view's own
            // context, so it works even with no listener attached.
            PageRouter.openWebUrl(BaseApplication.getInstance().getCurrentActivity(), RedEnvelopeUrls.getBillUrl("stock"), 6, null);
        }
    }

    @Override
    public TextView getBottomView() {
        return null;
    }
}
