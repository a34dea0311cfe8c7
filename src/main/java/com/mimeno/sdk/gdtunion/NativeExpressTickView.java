/*
 * A frame layout that inflates the native express ad layout into itself and keeps a reference to
 * its ad container. It implements the native express listener interface, so an instance can be
 * passed wherever that listener is expected, for example to AdLoader.loadNativeExpressAd.
 */
package com.mimeno.sdk.gdtunion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressTickView extends FrameLayout implements NativeExpressAD.NativeExpressADListener {

    private FrameLayout taskIncomeLayout;
    public NativeExpressTickView(Context context) {
        // Delegates to the attribute constructor with null attributes, so both constructors
        // inflate the layout.
        this(context, null);
    }

    public NativeExpressTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated layout to this view, which lets findViewById in
        // initViews find the container. For that reason initViews must run after inflation.
        LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_gdt_view_native_express_ad, this, true);
        initViews();
    }

    private void initViews() {
        // The cast assumes the view with this ID in the layout is a FrameLayout.
        taskIncomeLayout = (FrameLayout) findViewById(ResourceIds.Id.ad_container);
    }


    @Override
    public void onNoAD(AdError adError) {

    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
