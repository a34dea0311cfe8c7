/*
 * Lists functions for editing: each row shows an icon, a name and an operation button, and rows
 * with status 1 also show a drag handle. Clicks on the button and the handle go to the adapter's
 * child-click listener. onItemMove, from DragItemCallback, reorders the backing data while a row
 * is dragged.
 */
package com.mimeno.app.market.ui.platformfunc.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.DragItemCallback;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.entity.FunctionEntity;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.res.R;

import java.util.Collections;
import java.util.List;

public class FunctionListAdapter extends BaseQuickAdapter<FunctionEntity, BaseViewHolder> implements DragItemCallback.OnItemMoveListener {
    private Resources resources = BaseApplication.getInstance().getResources();

    public FunctionListAdapter(@Nullable List<FunctionEntity> data) {
        super(R.layout.mimeno_game_item_function,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionEntity item) {
        renderItem(helper, item);
    }

    protected void renderItem(BaseViewHolder helper, FunctionEntity item) {
        // Status 1 rows get the delete icon and a clickable drag handle; all other rows get the
        // add icon with the handle hidden.
        if (item.getStatus() == 1) {
            helper.setImageResource(R.id.fun_operation, R.drawable.mimeno_game_function_del);
            helper.setVisible(R.id.fun_drag, true);
            helper.addOnClickListener(R.id.fun_drag);
        } else {
            helper.setImageResource(R.id.fun_operation, R.drawable.mimeno_game_function_add);
            helper.setVisible(R.id.fun_drag, false);
        }
        int iconRes = resources.getIdentifier(item.getDrawableName(), "drawable", BaseApplication.getInstance().getCurrentActivity().getPackageName());
        helper.setImageResource(R.id.fun_icon, iconRes);
        helper.setText(R.id.fun_name, item.getName());
        helper.addOnClickListener(R.id.fun_operation);
    }

    @Override
    public boolean onItemMove(int formPos, int toPos) {
        DyLog.logDebug("onItemMove", "formPos:" + formPos + ", toPos:" + toPos);
        // Collections.swap exchanges only the two entries, which matches notifyItemMoved when the
        // positions are adjacent. Returning true accepts the move.
        Collections.swap(mData, formPos, toPos);
        notifyItemMoved(formPos, toPos);
        return true;
    }
}
