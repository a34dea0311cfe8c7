/*
 * Shows a guide dialog, 280dp wide, that explains how to enable location access in one of two
 * variants chosen by the "type" argument, and opens the matching settings screen. newInstance
 * stores the type in the arguments, and onCreateView reads it before onViewCreated binds the
 * texts, so bindViews depends on that order. A NotificationGuidePresenter is attached after the
 * activity is created and detached in onDestroy. It reports through the CreateShortcutListener
 * callbacks, and only onShortcutCreated keeps any data.
 */
package com.mimeno.common.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.StateLossDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.presenter.NotificationGuidePresenter;
import com.mimeno.common.view.CreateShortcutListener;

public class LocationPermissionGuideDialogFragment extends StateLossDialogFragment implements View.OnClickListener, CreateShortcutListener {
    /**
     * The type is kept in the arguments bundle so it survives fragment recreation; the code checks
     * for "system_setting" and "app_setting".
     */
    public static LocationPermissionGuideDialogFragment newInstance(String type) {
        LocationPermissionGuideDialogFragment dialog = new LocationPermissionGuideDialogFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        dialog.setArguments(args);
        return dialog;
    }

    private ImageView closeButton, gifImage;
    private TextView goSettingText, titleText, contentText;
    private NotificationGuidePresenter presenter;
    private CreateShortcutBean.CreateShortcutInfoBean shortcutInfo;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated against the window's content view without attaching, so the root
        // gets proper layout params. The transparent drawable replaces the theme's window
        // background, and the window is sized to 280dp wide with content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            View rootView = inflater.inflate(ResourceIds.Layout2.mimeno_dialog_location_dialog, (ViewGroup) window.findViewById(android.R.id.content), false);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(DensityUtil.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
            if (getArguments() != null) {
                type = getArguments().getString("type");
            }
            return rootView;
        }
        // Without a window, the superclass view is used and type stays unset.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null) {
            bindViews(view);
            bindListeners();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
    }

    private void bindViews(View view) {
        closeButton = (ImageView) view.findViewById(ResourceIds.Id.dialog_close);
        gifImage = (ImageView) view.findViewById(ResourceIds.Id.dialog_gif);
        goSettingText = (TextView) view.findViewById(ResourceIds.Id.dialog_go_setting);
        titleText = (TextView) view.findViewById(ResourceIds.Id.dialog_title);
        contentText = (TextView) view.findViewById(ResourceIds.Id.location);

        // Any type other than the two checked values leaves the layout's default title and text.
        if (type.equals("system_setting")) {
            titleText.setText("允许星河访问位置");
            contentText.setText("方便与好友分享你的地理位置信息，请在接下来的位置选项中选择:使用应用期间");
        } else if (type.equals("app_setting")) {
            titleText.setText("允许星河定位");
            contentText.setText("方便与好友分享你的地理位置信息，请在接下来的权限>定位选项中，选择允许或者开启");
        }

        // The animated guide is loaded as a GIF from a drawable resource, with the notification
        // drawable shown while loading or on failure.
        Glide.with(getActivity()).load(Integer.valueOf(ResourceIds.DrawableRes.mimeno_map_location)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(ResourceIds.DrawableRes.dialog_notify).error(ResourceIds.DrawableRes.dialog_notify).into(gifImage);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        gifImage.setOnClickListener(this);
        goSettingText.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new NotificationGuidePresenter(getContext());
        presenter.attach(this);
        presenter.loadNotificationGuide();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (v == closeButton) {
            dismiss();
        } else if (v == goSettingText) {
            // "system_setting" opens the system location settings (10002); "app_setting" opens
            // this app's details page (10003).
            if (type.equals("system_setting")) {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), 10002);
            } else if (type.equals("app_setting")) {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getActivity().getPackageName(), null)), 10003);
            }

            // An unrecognised type launches nothing but still dismisses. Taps on the GIF have a
            // listener but match no branch, so they do nothing.
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is detached and cleared so it no longer holds this fragment as its view.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showFailure(int errorCode, String errorMsg) {

    }

    @Override
    public void onShortcutCreated(CreateShortcutBean shortcutBean) {
        if (shortcutBean != null) {
            shortcutInfo = shortcutBean.Data;
        }
    }
}
