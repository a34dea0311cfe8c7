/*
 * Shows the red-envelope income view as a bottom dialog covering most of the screen height, with
 * only its close and back controls active. onCreate applies the dialog style, onCreateView
 * inflates the layout, and onViewCreated finds the income view and switches it into dialog mode.
 * onStart sizes and positions the window each time the dialog starts. Either control dismisses the
 * dialog, ignoring taps that ClickGuard judges too fast, and any registered DismissListener is
 * told after each dismissal.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;

/**
 * 收入弹窗
 */
public class RedIncomeDialogFragment extends DialogFragment implements View.OnClickListener
{
    private DismissListener dismissListener;
    /** 收入展示界面 */
    private RedEnvelopeIncomeView incomeView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, RedEnvelopeRes.StyleRes.custom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are ignored and the
        // window size set in onStart governs.
        return inflater.inflate(RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelope_income_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first because updateContent reads incomeView.
        bindViews(view);
        onCreateDone();
        updateContent();
    }


    @Override
    public void onStart() {
        super.onStart();
        Activity activity = getActivity();
        // A fragment with no activity is left unsized and unstyled.
        if (activity == null)
        {
            return;
        }
        getDialog().setCanceledOnTouchOutside(false);
        // Height is 1080/1280 of the screen height, multiplied before dividing to keep integer
        // precision; a 1920-pixel screen gives 1920*1080/1280 = 1620 pixels.
        int height = activity.getResources().getDisplayMetrics().heightPixels * 1080 / 1280;
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(RedEnvelopeRes.StyleRes.mimeno_circle_dialogSlideAnim);
            // Color 0 is fully transparent, so only the content's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
        {
            dismissListener.onDismissed();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void onCreateDone()
    {

    }

    private void bindViews(View view)
    {
        incomeView = (RedEnvelopeIncomeView) view.findViewById(RedEnvelopeRes.ViewIds.income);
    }

    private void updateContent()
    {
        incomeView.setVisibility(View.VISIBLE);
        // Hides the parts not used in the dialog and shows the back image. The arrow becomes a
        // close icon, and both the arrow and the back image route taps to onClick; the padding
        // values are in pixels.
        incomeView.taskIncomeLayout.setVisibility(View.GONE);
        incomeView.homeDownImage.setVisibility(View.GONE);

        incomeView.dialogBackImage.setVisibility(View.VISIBLE);
        incomeView.currencyArrow.setImageResource(RedEnvelopeRes.DrawableRes.mimeno_common_dialog_close_icon);

        incomeView.currencyArrow.setOnClickListener(this);
        incomeView.dialogBackImage.setOnClickListener(this);
        incomeView.bannerImage.setPadding(0, 20, 0, 20);
        incomeView.playArrowAnimation();
    }

    @Override
    public void onClick(View v) {
        // Drops taps that ClickGuard judges too fast before any dismissal.
        if (ClickGuard.isFastClick())
        {
            return;
        }
        if (v == incomeView.dialogBackImage)
        {
            dismiss();
        }
        else if (v == incomeView.currencyArrow)
        {
            dismiss();
        }
    }

    /**
     * Lets the host react after the dialog closes. It is set through setDismissListener, and null
     * means no callback.
     */
    public interface DismissListener
    {
        public void onDismissed();
    }
}
