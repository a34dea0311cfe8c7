/*
 * Lets the user change their avatar, either by picking and cropping a local image or by choosing a
 * preset picture fetched from the server and shown in a grid in a bottom popup. A cropped bitmap
 * is kept in memory as a JPEG stream in imageStream and clears headPathReady. Choosing a preset,
 * or finishing an upload, stores the server path in headPath and sets headPathReady. The title
 * bar's save button reads this state: when headPathReady is set it calls alterPortrait directly,
 * otherwise it uploads imageStream first and then calls alterPortrait with the returned url. After
 * the server accepts the change, the new path is written to the local user caches, listeners are
 * notified and the activity finishes.
 */
package com.mimeno.app.market.activity.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.SystemPhotoAddress;
import com.mimeno.app.market.entity.SystemPhotoDataBean;
import com.mimeno.app.market.entity.UploadFileDataBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.AvatarPicker;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.helper.CpaUserCache;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * 上传图片
 */

public class SelectPictureActivity extends BaseActivity {

    private CommonTitleView commonTitleView;
    private RelativeLayout selectPhotoLayout;
    private RelativeLayout systemPhotoLayout;
    private ImageView myPicView;

    /**
     * Created in setEvent, so it exists before any click or onActivityResult reaches it.
     */
    private AvatarPicker pictureCropper;
    /**
     * JPEG bytes of the most recently cropped bitmap; stays null until the user crops one, which
     * is how save detects that nothing was chosen.
     */
    private InputStream imageStream;
    /**
     * Server path of the avatar to save, taken from either a finished upload or a chosen preset.
     */
    private String headPath;
    /**
     * True when headPath already matches the current choice, so save can skip the upload; a new
     * crop resets it to false.
     */
    private boolean headPathReady;
    private TextView cancelView;
    private TextView selectedView;
    private LinearLayout photoContent;
    private GridView photoGrid;
    /**
     * Recreated on every showPopupWindow call, together with the views below that are found inside
     * it.
     */
    private PopupWindow popupWindow;
    private PhotoAdapter photoAdapter;
    private CommonEmptyView emptyView;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_select_pic;
    }

    @Override
    protected void findViews() {
        commonTitleView = findViewById(AppResources.Id.game_select_picture_title);
        selectPhotoLayout = findViewById(AppResources.Id.rl_select);
        systemPhotoLayout = findViewById(AppResources.Id.rl_select_system);
        myPicView = findViewById(AppResources.Id.iv_my_pic);
        titleView = commonTitleView;
    }

    @Override
    protected void setEvent() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == selectPhotoLayout) {
                    // The picked and cropped image comes back later through onActivityResult,
                    // which forwards to the picker and ends in onBitmapReady.
                    pictureCropper.pickImage();
                }
                if (v == systemPhotoLayout) {
                    showPopupWindow();
                }
            }
        };

        // The same value is used for both crop width and height, so the crop result is square.
        int pixel = AppUtils.dpToPx(this, 120.0F);
        pictureCropper = new AvatarPicker(this, pixel, pixel);
        AvatarPicker.OnBitmapListener onBitmapListener = new AvatarPicker.OnBitmapListener() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                myPicView.setVisibility(View.VISIBLE);
                myPicView.setImageBitmap(bitmap);
                imageStream = toStream(bitmap);
                // Clearing the flag makes the next save upload this bitmap instead of reusing an
                // older headPath from a preset or an earlier upload.
                headPathReady = false;
            }
        };
        pictureCropper.setOnBitmapListener(onBitmapListener);

        selectPhotoLayout.setOnClickListener(onClickListener);
        systemPhotoLayout.setOnClickListener(onClickListener);
    }

    @Override
    protected void initUI() {
        // Shows the current avatar, falling back to the default circle head both when no path is
        // stored and when loading fails.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (!TextUtils.isEmpty(userInfo.headPath)) {
            ImageLoaderUtil.displayWithSize(this, CdnUrlUtils.resolveUrl(userInfo.headPath), myPicView, AppResources.Drawable2.mimeno_game_circle_default_head,
                    AppResources.Drawable2.mimeno_game_circle_default_head);
        } else {
            myPicView.setImageResource(AppResources.Drawable2.mimeno_game_circle_default_head);
        }
    }

    @Override
    protected void initData() {
        initTitleBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picker receives the results of the intents it started.
        pictureCropper.onActivityResult(requestCode, resultCode, data);
    }

    private InputStream toStream(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 keeps the full image; the whole encoded image is held in memory and wrapped
        // as a stream for the upload call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        byte[] bitmapByte = bos.toByteArray();
        return new ByteArrayInputStream(bitmapByte);
    }

    /**
     * 上传图像
     */
    private void uploadPicture() {
        // When offline, this returns before the loading dialog is shown, so nothing is left open.
        if (!isNetworkConnected()) {
            return;
        }
        // The dialog stays open through both the upload and alterPortrait; each failure or
        // empty-result path below dismisses it.
        LoadingDialogManager.getInstance().show(this);
        HttpClient.uploadFile(imageStream, new PageCallback<UploadFileDataBean>() {
            @Override
            public void onSuccess(UploadFileDataBean uploadFileDataBean) {
                handleUploadResult(uploadFileDataBean);
            }

            public void handleUploadResult(UploadFileDataBean uploadFileDataBean) {
                // A null or url-less response closes the dialog quietly; headPathReady stays
                // false, so the next save uploads again.
                if (uploadFileDataBean == null || uploadFileDataBean.Data == null ||
                        TextUtils.isEmpty(uploadFileDataBean.Data.url)) {
                    LoadingDialogManager.getInstance().dismiss();
                    return;
                }
                headPath = uploadFileDataBean.Data.url;
                // Set before alterPortrait so that if the portrait change fails, pressing save
                // again skips the upload and reuses this url.
                headPathReady = true;
                alterPortrait(headPath);
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWork) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, netWork);
            }
        });
    }

    /**
     * 更改头像
     */
    private void alterPortrait(final String headUrl) {
        // Any success callback counts as accepted; the ApiError content is not examined.
        HttpClient.alterPortrait(headUrl, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError apiError) {
                handleAlterResult(apiError);
            }

            public void handleAlterResult(ApiError apiError) {
                LoadingDialogManager.getInstance().dismiss();
                // Updates both local user stores with the new path, then notifies registered
                // listeners with the string "1" before closing.
                CpaUserCache.setHeadPath(headUrl);
                UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
                userInfo.userIcon = headUrl;
                UserDataStore.getInstance().saveUserInfo(userInfo);
                ListenerRegistry.getInstance().notifyString("1");
                finish();
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWork) {
                LoadingDialogManager.getInstance().dismiss();
                toastError(errorNo, strMsg, netWork);
            }
        });
    }

    private void initTitleBar() {
        commonTitleView.setCenterTitle("修改头像");
        commonTitleView.setTitleReturnVisibility(true);
        commonTitleView.setSubmitShowText("保存");
        commonTitleView.setSubmitViewTextColor(this, AppResources.Color2.white);
        commonTitleView.setSubmitViewVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
                // Order matters: a chosen preset or a finished upload goes straight to
                // alterPortrait, a cropped image is uploaded first, and with neither the user gets
                // a "please select a picture" toast.
                if (headPathReady) {
                    alterPortrait(headPath);
                    return;
                }
                if (imageStream == null) {
                    toast("请选中图片");
                    return;
                }
                uploadPicture();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        };
        commonTitleView.setMainClickListener(titleClickListener);
    }

    /**
     * Builds a fresh popup on each call, shows it at the bottom of the window and dims the
     * activity to half alpha until it is dismissed, then starts loading the preset list.
     */
    protected void showPopupWindow() {
        View popupWindowView = getLayoutInflater().inflate(AppResources.Layout2.mimeno_select_system, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(AppResources.Color2.black));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so they still reach the popup's child
                // views.
                return false;
            }
        });

        cancelView = popupWindowView.findViewById(AppResources.Id.tv_cancl);
        selectedView = popupWindowView.findViewById(AppResources.Id.tv_selected);
        photoContent = popupWindowView.findViewById(AppResources.Id.ll_photot_content);
        photoGrid = popupWindowView.findViewById(AppResources.Id.gridview_photo);
        emptyView = popupWindowView.findViewById(AppResources.Id.empty_view);

        // Must run after photoContent is found, because it resizes that view's layout params.
        adjustPopupHeight();
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                if (!isNetworkConnected()) {
                    emptyView.setStatus(3);
                    return;
                }
                loadSystemPhotos();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // When offline, the empty view is set to status 3 and nothing is loaded; its refresh
        // listener retries the load later.
        if (!isNetworkConnected()) {
            emptyView.setStatus(3);
            return;
        }
        loadSystemPhotos();
    }

    /**
     * 设置高度为手机屏幕高度的60%
     */
    private void adjustPopupHeight() {
        // For example, a display 2000 px high gives the photo area a height of 1200 px.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoContent.getLayoutParams();
        layoutParams.height = (int) (height * 0.6);
        photoContent.setLayoutParams(layoutParams);
    }

    /**
     * Called with 0.5 while the popup is shown and with 1 when it is dismissed.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * 加载系统预设头像
     */
    private void loadSystemPhotos() {
        // Checked again here because the refresh listener calls this method directly.
        if (!isNetworkConnected()) {
            emptyView.setStatus(3);
            return;
        }
        emptyView.setStatus(1);
        HttpClient.getSystemPhoto(new PageCallback<SystemPhotoDataBean>() {
            @Override
            public void onSuccess(SystemPhotoDataBean systemPhotoDataBean) {
                handleSystemPhotos(systemPhotoDataBean);
            }

            public void handleSystemPhotos(SystemPhotoDataBean systemPhotoDataBean) {
                // A null at any level or an empty list shows status 2 and leaves the grid without
                // a new adapter.
                if (systemPhotoDataBean == null || systemPhotoDataBean.Data == null || systemPhotoDataBean.Data.dataList == null || systemPhotoDataBean.Data.dataList.size() < 1) {
                    emptyView.setStatus(2);
                    return;
                }
                emptyView.setStatus(4);
                // A new adapter replaces the old one on every successful load.
                photoAdapter = new PhotoAdapter(SelectPictureActivity.this, systemPhotoDataBean.Data.dataList);
                photoGrid.setAdapter(photoAdapter);
                photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking a preset stores its path and marks it ready, so save calls
                        // alterPortrait without uploading; imageStream is left as it was.
                        headPath = ((SystemPhotoAddress) photoAdapter.getItem(position)).head_path;
                        headPathReady = true;
                        Glide.with(SelectPictureActivity.this).load(CdnUrlUtils.resolveUrl(headPath)).placeholder(AppResources.Drawable2.mimeno_game_circle_default_head)
                                .error(AppResources.Drawable2.mimeno_game_circle_default_head)
                                .into(myPicView);
                        popupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWork) {
                // On failure the empty view shows status 2 and the error is also shown as a toast.
                emptyView.setStatus(2);
                toastError(errorNo, strMsg, netWork);
            }
        });
    }


    /**
     * Grid adapter over the preset photo list; item ids are simply positions, and getItem returns
     * the SystemPhotoAddress that the click handler casts back.
     */
    private static class PhotoAdapter extends BaseAdapter {

        private Context context;
        private List<SystemPhotoAddress> photos;
        private LayoutInflater inflater;

        private PhotoAdapter(Context context, List<SystemPhotoAddress> photos) {
            this.context = context;
            this.photos = photos;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // ViewHolder pattern: a new cell is inflated only when no recycled view is given, and
            // the holder is kept in the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(AppResources.Layout2.mimeno_item_photo_image, parent, false);
                holder = new ViewHolder();
                holder.imageView = convertView.findViewById(AppResources.Id.item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SystemPhotoAddress systemPhoto = photos.get(position);
            // The image is loaded again for every bind, because a recycled cell may still show
            // another position's photo.
            Glide.with(context).load(CdnUrlUtils.resolveUrl(systemPhoto.head_path)).placeholder(AppResources.Drawable2.mimeno_game_circle_default_head)
                    .error(AppResources.Drawable2.mimeno_game_circle_default_head)
                    .into(holder.imageView);

            return convertView;
        }

        private class ViewHolder {
            ImageView imageView;
        }
    }
}
