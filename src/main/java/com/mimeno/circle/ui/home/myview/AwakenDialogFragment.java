/*
 * A dialog fragment that slides up from the bottom. It holds a ViewPager of child fragments, two
 * tab labels above the pager and a close button. newInstance stores the share string in the
 * arguments, and onViewCreated reads it back before it finds the views, wires the clicks and
 * builds the pager. The pager's single AwakenApprenticeFragment page receives that string. Tab
 * clicks move the pager and page changes recolour the tabs, which keeps the selected state in step
 * in both directions.
 */
package com.mimeno.circle.ui.home.myview;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.fragment.AwakenApprenticeFragment;

import java.util.ArrayList;
import java.util.List;

public class AwakenDialogFragment extends DialogFragment implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView apprenticeNameView;
    private TextView customerNameView;
    private ImageView closeView;
    private List<Fragment> fragments;
    private List<String> titles;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Stays null when the arguments lack the "ShareData" key, and is then passed on as null to the
     * pager page.
     */
    private String shareData;

    /**
     * Keeps the string in the arguments Bundle rather than a field, so onViewCreated can read it
     * again after the fragment is recreated.
     */
    public static AwakenDialogFragment newInstance(String shareData) {

        AwakenDialogFragment fragment = new AwakenDialogFragment();

        Bundle data = new Bundle();
        data.putString("ShareData", shareData);
        fragment.setArguments(data);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because setStyle must come before the dialog is created.
        setStyle(STYLE_NORMAL, CircleResources.StyleRes2.custom_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params are ignored and the window
        // size set in onStart decides the dialog's size.
        View view = inflater.inflate(CircleResources.Layout2.mimeno_circle_dialog_awaken_main, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read here, before initPager, because initPager hands shareData to the
        // child fragment.
        Bundle data = getArguments();
        if (data != null && data.containsKey("ShareData")) {
            shareData = data.getString("ShareData");
        }

        initViews(view);
        bindClickListeners();
        initPager();
    }

    @Override
    public void onStart() {
        super.onStart();

        // A tap outside the dialog does not close it; only the close button does, or whatever else
        // dismisses a dialog.
        getDialog().setCanceledOnTouchOutside(false);

        int screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        // Multiplies before dividing so integer division keeps precision. A 1920-pixel screen
        // gives 1920 * 980 / 1280 = 1470 pixels, about 77% of the height.
        int dialogHeight = screenHeight * 980 / 1280;

        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(CircleResources.StyleRes2.mimeno_circle_dialogSlideAnim);
            // A fully transparent window background, so only the inflated layout is drawn above
            // the bottom edge.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View container) {
        closeView = (ImageView) container.findViewById(CircleResources.Id.awaken_dialog_close);
        apprenticeNameView = (TextView) container.findViewById(CircleResources.Id.mimeno_circle_awaken_dialog_name_apprentice);
        customerNameView = (TextView) container.findViewById(CircleResources.Id.mimeno_circle_awaken_dialog_name_customer);
        viewPager = (ViewPager) container.findViewById(CircleResources.Id.mimeno_circle_awaken_dialog_viewpager);

        // Sets up the first tab as selected in the same way onPageSelected does for position 0,
        // because the pager opens on page 0 and fires no selection event for that first page.
        apprenticeNameView.setSelected(true);
        customerNameView.setSelected(false);
        apprenticeNameView.setTextColor(getResources().getColor(CircleResources.ColorRes2.mimeno_color_ff5548));
        customerNameView.setTextColor(getResources().getColor(CircleResources.ColorRes2.mimeno_color_222222));
    }

    private void bindClickListeners() {
        closeView.setOnClickListener(this);
        apprenticeNameView.setOnClickListener(this);
        customerNameView.setOnClickListener(this);
    }

    /**
     * getCount uses titles while getItem uses fragments, so the two lists must keep the same
     * length. Right now each holds one entry.
     */
    private void initPager() {
        titles = new ArrayList<>();
        titles.add("");
        fragments = new ArrayList<>();
        fragments.add(AwakenApprenticeFragment.newInstance(shareData));
        // The child fragment manager ties the page fragments to this dialog's lifecycle instead of
        // the activity's.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Guards against a null list, though initPager always fills titles before the
                // adapter is set.
                return titles == null ? "" : titles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 change the tab styling. Any other position leaves the
                // tabs as they were.
                if (position == 0) {
                    apprenticeNameView.setSelected(true);
                    customerNameView.setSelected(false);
                    apprenticeNameView.setTextColor(getResources().getColor(CircleResources.ColorRes2.mimeno_color_ff5548));
                    customerNameView.setTextColor(getResources().getColor(CircleResources.ColorRes2.mimeno_color_222222));
                } else if (position == 1) {
                    apprenticeNameView.setSelected(false);
                    customerNameView.setSelected(true);
                    customerNameView.setTextColor(getResources().getColor(CircleResources.ColorRes2.mimeno_color_ff5548));
                    apprenticeNameView.setTextColor(getResources().getColor(CircleResources.ColorRes2.mimeno_color_222222));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click that ClickGuard reports as too fast is dropped before any action runs.
        if (ClickGuard.isFastClick()) {
            return;
        }

        if (v == closeView) {
            dismiss();
        } else if (v == apprenticeNameView) {
            // Moves the pager only when it is not already on that page, so a repeat tap on the
            // active tab does nothing.
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            }
        } else if (v == customerNameView) {
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }


}
