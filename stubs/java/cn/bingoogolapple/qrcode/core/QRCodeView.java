/*
 * Stand-in for bga-qrcode-core's QRCodeView (cn.bingoogolapple): Maven Central serves the core
 * only at 1.1.7 and 1.1.9, which lack decodeQRCode. This one keeps the members the scan screen
 * calls: the delegate, the camera and spot switches, and decoding a QR code from a picture file
 * or a bitmap, whose result goes to the delegate on the main thread (null when none is found).
 * There is no camera preview here: startCamera only marks the scanner on.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean mCameraOn;
    protected boolean mSpotAble;
    protected boolean mScanRectShown;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        mCameraOn = false;
    }

    public void showScanRect() {
        mScanRectShown = true;
    }

    public void startSpotDelay(int delay) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSpotAble = mCameraOn;
            }
        }, delay);
    }

    public void stopSpot() {
        mSpotAble = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void decodeQRCode(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        deliver(bitmap == null ? null : processBitmapData(bitmap));
    }

    public void decodeQRCode(Bitmap bitmap) {
        deliver(bitmap == null ? null : processBitmapData(bitmap));
    }

    /** The text of the QR code in the bitmap, or null. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private void deliver(final String result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            }
        });
    }
}
