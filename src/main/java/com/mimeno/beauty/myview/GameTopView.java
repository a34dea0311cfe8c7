/*
 * Lays out a row of GameTopButtonView buttons built from a list of beans, ordered by sort number.
 * setData clears any previous buttons, copies and sorts the input, then adds one equally weighted
 * button per bean.
 */
package com.mimeno.beauty.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.entity.GameShowBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GameTopView extends LinearLayout {

    private Context context;
    /**
     * Container that receives the buttons. It is a child found in the inflated layout, not this
     * view itself.
     */
    private LinearLayout rootView;

    private List<GameShowBean> buttons;

    public GameTopView(Context context) {
        super(context);
        initView(context);
    }

    public GameTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(context, ResourceIds.Layout2.mimeno_beauty_top_view, this);
        findRootView();
        setupExtras();
    }

    private void findRootView() {
        rootView = (LinearLayout) findViewById(ResourceIds.Id.ll_mimeno_game_top_root_view);
    }

    private void setupExtras() {
    }

    private void sortButtons(){
        Collections.sort(buttons, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareSort((GameShowBean) o1, (GameShowBean) o2);
            }

            public int compareSort(GameShowBean po1, GameShowBean po2) {
                // Zero is treated as the smallest key, even against negative numbers. For example,
                // sort numbers -2, 0, 5 end up ordered 0, -2, 5. Otherwise the order is ascending.
                if(po1.getSort_num() == 0 || po2.getSort_num() ==0){
                    return po1.getSort_num() == po2.getSort_num() ? 0 : (po1.getSort_num() == 0 ? -1 : 1);
                }
                return po1.getSort_num() == po2.getSort_num() ? 0 : (po1.getSort_num() > po2.getSort_num() ? 1 : -1);
            }
        });
    }

    public void setData(List<GameShowBean> list) {
        if(rootView.getChildCount() > 0){
            rootView.removeAllViews();
        }

        // Sorting a copy leaves the caller's list order untouched; a null list throws at addAll.
        buttons = new ArrayList<>();
        buttons.addAll(list);
        sortButtons();

        for (int i = 0 ; i < buttons.size(); i++){
            // Buttons use this view's context, and GameTopButtonView casts it to Activity, so this
            // view also needs an Activity context whenever setData receives items.
            GameTopButtonView topButtonView = new GameTopButtonView(context);
            LayoutParams itemLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Weight 1 on every button gives each an equal share of the row's space.
            itemLp.weight = 1;
            topButtonView.bind(buttons.get(i));
            topButtonView.setLayoutParams(itemLp);
            rootView.addView(topButtonView, i,itemLp);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
