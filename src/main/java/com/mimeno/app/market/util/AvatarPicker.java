package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/**
 * Lets the user pick a picture from the gallery and hands it back cut to the middle square and
 * scaled to the size given, ready to upload as the avatar.
 */
public class AvatarPicker {
    private static final int REQUEST_PICK = 0x5a1;
    private final Activity activity;
    private final int width;
    private final int height;
    private OnBitmapListener listener;

    public interface OnBitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public AvatarPicker(Activity activity, int width, int height) {
        this.activity = activity;
        this.width = width;
        this.height = height;
    }

    public void setOnBitmapListener(OnBitmapListener listener) {
        this.listener = listener;
    }

    /** Opens the gallery; the result comes back through onActivityResult. */
    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Handles only its own request; a cancelled pick or an unreadable picture gives nothing. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picked = decode(data.getData());
        if (picked != null && listener != null) {
            listener.onBitmapReady(cropToSize(picked));
        }
    }

    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                return in == null ? null : BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            DyLog.logException("AvatarPicker", e);
            return null;
        }
    }

    private int sampleSize(int srcWidth, int srcHeight) {
        int side = Math.min(srcWidth, srcHeight);
        int target = Math.max(width, height);
        int sample = 1;
        while (target > 0 && side / (sample * 2) >= target) {
            sample *= 2;
        }
        return sample;
    }

    private Bitmap cropToSize(Bitmap source) {
        int side = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - side) / 2;
        int y = (source.getHeight() - side) / 2;
        Bitmap square = Bitmap.createBitmap(source, x, y, side, side);
        return Bitmap.createScaledBitmap(square, width, height, true);
    }
}
