/*
 * Grid of prop rewards built from a list. Each item becomes a PropRewarView with its icon and
 * name, placed into horizontal rows of x_num_a_column items inside one inflated container. setData
 * rebuilds every row from scratch, so call setNum before setData for a new column count to take
 * effect.
 */
package com.mimeno.app.redenvelope.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.app.redenvelope.entity.PropRewarBeanEntity;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;

import java.util.List;

/**
 * 道具展示容器
 */
public class PropRewarViewGroup extends LinearLayout {

    /**
     * Holds the generated rows; it is cleared at the start of each non-null setData call.
     */
    LinearLayout rewardContainer;

    private Context context;
    /**
     * Items per row, 3 by default. It must be positive, because setData divides by it.
     */
    private int x_num_a_column = 3;

    public PropRewarViewGroup(Context context) {
        super(context);
        initView(context);
    }

    public PropRewarViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PropRewarViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(RedEnvelopeRes.LayoutRes2.mimeno_prop_reward_parent_layout, this);
        rewardContainer = (LinearLayout) view.findViewById(RedEnvelopeRes.ViewIds.ll_prop_reward_parent);
    }

    public void setData(List<PropRewarBeanEntity> list) {
        // A null list leaves the current rows untouched, while an empty list clears them and adds
        // no rows.
        if (list == null) {
            return;
        }
        rewardContainer.removeAllViews();

        // The row count rounds up: 7 items at 3 per row gives 7/3=2, plus one row for the
        // remainder of 1, so 3 rows.
        int total_row_num = list.size() / x_num_a_column;
        int last_row_have_num = list.size() % x_num_a_column;
        if (last_row_have_num != 0) {
            total_row_num++;
        }

        int item = 0;
        for (int x = 0; x < total_row_num; x++) {
            LinearLayout newLl = new LinearLayout(context);
            newLl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            newLl.setOrientation(HORIZONTAL);
            newLl.removeAllViews();
            // When everything fits in one row (for example, 2 items at 3 per row), all items go
            // into that row and the method returns at once.
            if (total_row_num == 1) {
                for (; item < list.size(); item++) {
                    PropRewarBeanEntity entity = list.get(item);
                    PropRewarView prv = new PropRewarView(context);
                    prv.setImgIcon(entity.propIcon);
                    prv.setViewText(entity.propName);
                    newLl.addView(prv);
                }
                rewardContainer.addView(newLl);
                return;
            }

            // A partial last row starts at index x * num and holds last_row_have_num items.
            if (x == total_row_num - 1 && last_row_have_num != 0) {
                // With 7 items at 3 per row, the last row (x=2) covers index 6 only.
                for (int m = x_num_a_column * x; m < x_num_a_column * x + last_row_have_num; m++) {
                    PropRewarBeanEntity entity = list.get(m);
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    PropRewarView prv = new PropRewarView(context);
                    prv.setLayoutParams(params);
                    prv.setImgIcon(entity.propIcon);
                    prv.setViewText(entity.propName);
                    newLl.addView(prv);
                }
            } else {
                // A full row takes indices num*x through num*x+num-1; for example, row 1 at 3 per
                // row holds items 3, 4 and 5.
                for (int k = x_num_a_column * x; k < x_num_a_column * x + x_num_a_column; k++) {
                    PropRewarBeanEntity entity = list.get(k);
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    PropRewarView prv = new PropRewarView(context);
                    prv.setLayoutParams(params);
                    prv.setImgIcon(entity.propIcon);
                    prv.setViewText(entity.propName);
                    newLl.addView(prv);
                }
            }

            rewardContainer.addView(newLl);
        }

    }

    public int getNum() {
        return x_num_a_column;
    }

    /**
     * Affects only the next setData call; rows already built keep their old layout.
     */
    public void setNum(int num) {
        x_num_a_column = num;
    }
}
