/*
 * Bottom-anchored, full-width dialog that lists coupons in a RefreshRecyclerView through
 * CouponAdapter and closes from its close text. The window is set up in the constructor, before
 * the dialog is shown, while the content and the list are built in onCreate. onCreate fills the
 * coupon list before building views, because the adapter receives that list when it is created; a
 * tap on the close view dismisses the dialog.
 */
package com.mimeno.im.ui.trueword.roomlist.coupon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.CouponBean;
import com.mimeno.im.ui.trueword.roomlist.adapter.CouponAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 优惠券dialog
 */

public class CouponDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private List<CouponBean> coupons;
    private RefreshRecyclerView couponList;
    private TextView closeView;

    public CouponDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;

        Window window = getWindow();
        // Removing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ImResource.ImLayout.mimeno_im_coupon_dialog);
        initCoupons();
        initViews();
        bindEvents();
    }

    private void initViews() {
        setTitle("使用优惠券");
        couponList = (RefreshRecyclerView) findViewById(ImResource.ImId.coupon_dialog_refresh_recyclerview);
        closeView = (TextView) findViewById(ImResource.ImId.coupon_dialog_close);

        initAdapter();
    }

    private void initAdapter() {
        // The adapter gets the same list object, so it shows whatever initCoupons put into it.
        CouponAdapter adapter = new CouponAdapter(context, ImResource.ImLayout.mimeno_im_coupon_dialog_item, coupons);
        couponList.setLayoutManager(new LinearLayoutManager(context));
        couponList.setAdapter(adapter);
    }

    private void initCoupons() {
        // The list is created lazily and entries are appended, so any coupons it already holds are
        // kept.
        if (coupons == null) {
            coupons = new ArrayList<CouponBean>();
        }
        Random random = new Random();
        for (int i = 0; i < 3; i++) {
            int discount = random.nextInt(10);
            CouponBean couponBean = new CouponBean();
            couponBean.money = discount;
            coupons.add(couponBean);
        }
    }

    private void bindEvents() {
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this listener, so no other view reaches this
        // handler.
        if (v == closeView) {
            dismiss();
        }
    }
}
