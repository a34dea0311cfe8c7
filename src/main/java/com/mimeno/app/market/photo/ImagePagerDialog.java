/*
 * Shows a centered dialog, 65% of the screen width, with two actions for one image: saving it into
 * the public DCIM folder, or opening a scan page for it. Callers fill the fields through the
 * setters before the user taps, and onClick reads them at that point. Saving prefers imageUrl,
 * which Glide downloads and the code copies, and falls back to the in-memory bitmap, encoded as
 * JPEG. Both save paths do their file work in an AsyncTaskUtil callback, register the new file
 * with the media scanner and toast the outcome. Either button dismisses the dialog right after
 * starting its action.
 */
package com.mimeno.app.market.photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;

import java.io.File;
import java.io.FileOutputStream;

public class ImagePagerDialog extends Dialog implements View.OnClickListener {
    /**
     * When non-empty, the save action uses this source and ignores bitmap.
     */
    private String imageUrl;
    /**
     * Read only by the scan action, as the target passed when scanUrl does not start with "http".
     */
    private String localPath;
    private Context context;
    /**
     * Fallback image for saving, used only when imageUrl is empty.
     */
    private Bitmap bitmap = null;
    /**
     * When this is empty the scan action only dismisses the dialog; its prefix decides whether
     * this value or localPath is opened.
     */
    private String scanUrl;

    /**
     * Keeps the context for the display lookup, Glide and the media scanner.
     */
    public ImagePagerDialog(Context context) {
        super(context, ResourceIds.Style.mimeno_game_circle_comment_dialog);
        this.context = context;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScanUrl(String scanUrl) {
        this.scanUrl = scanUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout.mimeno_game_circle_dialog_image_pager);
        // Runs after setContentView so the window already holds its attributes; the width becomes
        // 65% of the default display width, e.g. 1080 px gives (int) 702.0 = 702 px.
        applyWindowLayout();
        bindViews();
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
    }

    private void bindViews() {
        TextView saveLocalView = (TextView) findViewById(ResourceIds.Id.mimeno_game_circle_dialog_image_pager_save);
        TextView scanView = (TextView) findViewById(ResourceIds.Id.mimeno_game_circle_dialog_image_pager_scan);
        saveLocalView.setOnClickListener(this);
        scanView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.mimeno_game_circle_dialog_image_pager_save) {
            if (!TextUtils.isEmpty(imageUrl)) {
                // Passing Integer.MIN_VALUE for both sizes asks Glide for the original file rather
                // than a resized one; the FutureTarget is created here but only resolved inside
                // run.
                final FutureTarget<File> request = Glide.with(context)
                        .load(imageUrl).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                AsyncTaskUtil.executeWithCallback(new AsyncTaskUtil.ResultCallback() {
                    // run writes this and onResult reads it, so the downloaded file is carried
                    // from one callback to the other.
                    private File imageFile = null;
                    @Override
                    public void run() {
                        try {
                            // get() blocks until Glide has the file. Any exception leaves
                            // imageFile null, and onResult then saves nothing and shows the failure toast.
                            imageFile = request.get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResult(Object result) {
                        if (null != imageFile && imageFile.exists()) {
                            // The current millisecond time names the copy, so a time of 1234 gives
                            // DCIM/1234.gif; every copy made in this branch ends in .gif.
                            long time = System.currentTimeMillis();
                            String destFile = Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + time + ".gif";
                            File file = new File(destFile);
                            FileAppUtil.copyFile(imageFile, file);
                            // Scanning the new file makes it show up in gallery apps; the
                            // completion listener is empty, so the success toast appears without
                            // waiting for the scan.
                            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });
                            ToastUtil.getInstance().showToast("图片已保存至本地相册");
                        } else {
                            ToastUtil.getInstance().showToast("图片保存失败");
                        }
                    }
                });
            } else if (null != bitmap) {
                // The path is fixed before the background work starts, so run writes and onResult
                // scans the same .jpg file.
                long time = System.currentTimeMillis();
                final String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + time + ".jpg";
                AsyncTaskUtil.executeWithCallback(new AsyncTaskUtil.ResultCallback() {
                    // Becomes true only when compress succeeds and the flush and close throw
                    // nothing; otherwise onResult shows the failure toast and scans nothing.
                    private boolean saved = false;
                    @Override
                    public void run() {
                        FileOutputStream fileOutputStream = null;
                        try {
                            File file = new File(path);
                            fileOutputStream = new FileOutputStream(file);
                            // Quality 100 is the top JPEG setting; the boolean from compress
                            // decides whether the save counts as done.
                            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            saved = ok;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closes the stream on the exception path as well; after a normal run
                            // it is already closed, and any error from this second close is
                            // swallowed.
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (Exception ignored) {
                                }
                            }
                        }

                    }

                    @Override
                    public void onResult(Object result) {
                        if (!saved) {
                            ToastUtil.getInstance().showToast("图片保存失败");
                            return;
                        }
                        File file = new File(path);
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
                        ToastUtil.getInstance().showToast("图片已保存至本地相册");
                    }
                });
            } else {
                // Neither a URL nor a bitmap was set, so the save fails at once.
                ToastUtil.getInstance().showToast("图片保存失败");
            }
            // No cancellation is issued here, so a save already started still reaches its callback
            // and shows its toast after the dialog is gone.
            dismiss();
        } else if (v.getId() == ResourceIds.Id.mimeno_game_circle_dialog_image_pager_scan) {
            if (!TextUtils.isEmpty(scanUrl)) {
                // A scanUrl that begins with "http", including an "https" one, goes to the scan
                // page; any other non-empty value sends localPath instead.
                if (scanUrl.startsWith("http") || scanUrl.startsWith("https")) {
                    PageRouter.openScanPage(getContext(), scanUrl);
                } else {
                    PageRouter.openScanPage(getContext(), localPath);
                }
            }
            dismiss();
        }
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
