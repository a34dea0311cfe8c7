/*
 * Fills a container from the inflated layout with one GameTopButtonView per GameShowBean, ordered
 * by ascending sort_num with 0 placed first. setData rebuilds the row from scratch on each call,
 * so the buttons always match the last list passed. Each button gets weight 1 so the buttons share
 * the container's space evenly.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.beauty.entity.GameShowBean;
import com.mimeno.res.AppResources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameTopView extends LinearLayout {
    private Context context;
    private LinearLayout rootView;

    private List<GameShowBean> buttonBeans;

    public GameTopView(Context context) {
        super(context);
        init(context);
    }

    public GameTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameTopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // View.inflate with this as root attaches the layout to this view, so rootView can be
        // found among its children.
        View.inflate(context, AppResources.Layout2.mimeno_game_top_view, this);
        findViews();
        afterInflate();
    }

    private void findViews() {
        rootView = (LinearLayout) findViewById(AppResources.Id.ll_mimeno_game_top_root_view);


    }

    private void afterInflate() {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * Orders by ascending sort_num. Beans with sort_num 0 come first, and equal values compare
     * as equal.
     */
    private void sortButtons() {
        // A raw Comparator casts each element, so the list must hold only GameShowBean objects or
        // sorting throws ClassCastException.
        Collections.sort(buttonBeans, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareBySortNum((GameShowBean) lhs, (GameShowBean) rhs);
            }


            // Zero is checked first so it ranks below every other value, negatives included: for
            // sort_nums [3, -2, 0, 1] the result is [0, -2, 1, 3]. Collections.sort is stable, so
            // beans with equal numbers keep their input order.
            public int compareBySortNum(GameShowBean lhs, GameShowBean rhs) {
                if (lhs.getSort_num() == 0 || rhs.getSort_num() == 0) {
                    if (lhs.getSort_num() == rhs.getSort_num()) {
                        return 0;
                    }
                    return lhs.getSort_num() == 0 ? -1 : 1;
                }

                if (lhs.getSort_num() > rhs.getSort_num()) {
                    return 1;
                }
                if (lhs.getSort_num() < rhs.getSort_num()) {
                    return -1;
                }
                return 0;
            }
        });
    }

    public void setData(List<GameShowBean> buttonBeans) {

        // Old buttons are removed first so repeated setData calls replace the row instead of
        // appending to it.
        if (rootView.getChildCount() > 0) {
            rootView.removeAllViews();
        }
        // Sorting works on a copy, so the caller's list order is untouched; a null argument makes
        // addAll throw.
        this.buttonBeans = new ArrayList<>();
        this.buttonBeans.addAll(buttonBeans);

        sortButtons();

        for (int i = 0; i < this.buttonBeans.size(); i++) {
            // The stored context must be an Activity, because GameTopButtonView casts it in its
            // constructor.
            GameTopButtonView buttonView = new GameTopButtonView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Weight 1 on every button splits the container evenly, e.g. four buttons each take a
            // quarter.
            params.weight = 1;
            buttonView.bindData(this.buttonBeans.get(i));
            buttonView.setLayoutParams(params);
            rootView.addView(buttonView, i, params);
        }


    }


}
