/*
 * Shows a guide dialog, 280dp wide, with an animated illustration and a button that opens settings
 * through NetworkUtil.openSettings. Views are inflated in onCreateView and bound with their
 * listeners in onViewCreated. A NotificationGuidePresenter is created in onActivityCreated and
 * detached in onDestroy. The presenter reports back through the CreateShortcutListener methods,
 * and only onShortcutCreated stores anything.
 */
package com.mimeno.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.view.CreateShortcutListener;

public class NotificationPermissionGuideDialogFragment extends StateLossDialogFragment implements View.OnClickListener, CreateShortcutListener {
    public static NotificationPermissionGuideDialogFragment newInstance() {
        return new NotificationPermissionGuideDialogFragment();
    }

    private ImageView closeButton, gifImage;
    private TextView goSettingText;
    private NotificationGuidePresenter presenter;
    private CreateShortcutBean.CreateShortcutInfoBean shortcutInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog window is styled here: the layout is inflated against the window's content
        // view without attaching, the background is made transparent, and the width is fixed at
        // 280dp converted to pixels, with content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            View rootView = inflater.inflate(ResourceIds.Layout2.mimeno_dialog_new_float_lock, (ViewGroup) window.findViewById(android.R.id.content), false);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(DensityUtil.dp2px(280), ViewGroup.LayoutParams.WRAP_CONTENT);
            return rootView;
        }
        // Without a window, the superclass view is returned and no styling is applied.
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

        // The same drawable serves as the GIF source, the placeholder and the error image, so a
        // failed decode still shows it; SOURCE caching stores the original data on disk.
        Glide.with(getActivity()).load(Integer.valueOf(ResourceIds.DrawableRes.dialog_notify)).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(ResourceIds.DrawableRes.dialog_notify).error(ResourceIds.DrawableRes.dialog_notify).into(gifImage);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        gifImage.setOnClickListener(this);
        goSettingText.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new NotificationGuidePresenter(getContext());
        presenter.attach(this);
        // Loading starts right after attach, so callbacks may arrive at any time while the
        // fragment is alive.
        presenter.loadNotificationGuide();
    }

    @Override
    public void onClick(View v) {
        // Repeat taps flagged by ClickGuard are dropped. The GIF has a listener but matches
        // neither branch, so tapping it does nothing.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (v == closeButton) {
            dismiss();
        } else if (v == goSettingText) {

            NetworkUtil.openSettings(getContext());
            // Dismissal follows the settings launch, so the dialog is already gone when the user
            // returns.
            dismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching and clearing the presenter here pairs with the attach in initPresenter.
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
