/*
 * Screen for choosing which functions appear and in what order, using two lists from the
 * FunctionDataHelper singleton. The "exist" list can be reordered by dragging a handle. Tapping an
 * item's operation button in either list moves the item to the other list and sets its status: 2
 * when it goes to "more", 1 when it goes to "exist". initUI uses the recycler views that findViews
 * looks up. Leaving through back or the title's back arrow calls the helper's save, then notifies
 * ListenerRegistry, before the activity closes.
 */
package com.mimeno.app.market.ui.platformfunc;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.ui.platformfunc.adapter.FunctionListAdapter;
import com.mimeno.app.market.util.DragItemCallback;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.entity.FunctionEntity;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.FunctionDataHelper;
import com.mimeno.common.view.FullyLinearLayoutManager;

import java.util.List;

public class FloatBallFunctionConfigActivity extends BaseActivity {


    private RecyclerView existRecycler, moreRecycler;
    private FunctionListAdapter existAdapter, moreAdapter;
    private CommonTitleView titleBar;
    /**
     * These are the lists the two adapters display. The click handlers change them directly and
     * then refresh the adapters.
     */
    private List<FunctionEntity> existItems, moreItems;
    /**
     * Created in initUI. startDrag relies on it having been set.
     */
    private ItemTouchHelper touchHelper;
    private DragItemCallback callback;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_game_floatball_fuction_config;
    }

    @Override
    protected void findViews() {
        // Sets both the inherited titleView field and the local titleBar reference to the same
        // view.
        titleView = titleBar = findView(AppResources.Id.titleView);
        existRecycler = findView(AppResources.Id.recycler_view_exist);
        moreRecycler = findView(AppResources.Id.recycler_view_more);

    }

    @Override
    protected void setEvent() {
        setSwipeBackEnable(false);
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle("自定义配置");
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                // The back arrow goes through onBackPressed so the save and notify steps there
                // still run.
                onBackPressed();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        existItems = FunctionDataHelper.getInstance().getExistList();
        moreItems = FunctionDataHelper.getInstance().getNonExistList();
        existAdapter = new FunctionListAdapter(existItems);
        existRecycler.setLayoutManager(new FullyLinearLayoutManager(this,FullyLinearLayoutManager.VERTICAL,false));
        existRecycler.setNestedScrollingEnabled(false);
        existRecycler.setAdapter(existAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(FloatBallFunctionConfigActivity.this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(AppResources.Drawable2.mimeno_common_list_divider));
        existRecycler.addItemDecoration(decoration);

        // The touch helper is attached only to the exist list, so only that list can be reordered
        // by dragging.
        callback = new DragItemCallback(existAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(existRecycler);
        existRecycler.setLayoutManager(new FullyLinearLayoutManager(FloatBallFunctionConfigActivity.this, RecyclerView.VERTICAL, false));
        existAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == AppResources.Id.fun_drag) {
                    // A tap on the drag handle starts a drag of the row's view holder at that
                    // layout position.
                    startDrag(existRecycler.findViewHolderForLayoutPosition(position));
                } else if (view.getId() == AppResources.Id.fun_operation) {
                    // Example: tapping operation on exist row 0 marks it status 2 and appends it
                    // to the end of "more". Only then is index 0 removed from "exist". The item is
                    // read before the removal, so the index still points at it.
                    existItems.get(position).setStatus(2);
                    moreItems.add(existItems.get(position));
                    // Both lists are fully refreshed with notifyDataSetChanged instead of per-item
                    // notifications.
                    moreAdapter.notifyDataSetChanged();
                    existItems.remove(position);
                    existAdapter.notifyDataSetChanged();
                }
            }
        });
        moreAdapter = new FunctionListAdapter(moreItems);
        moreRecycler.setLayoutManager(new FullyLinearLayoutManager(this, FullyLinearLayoutManager.VERTICAL, false));
        moreRecycler.setNestedScrollingEnabled(false);
        moreRecycler.setAdapter(moreAdapter);
        DividerItemDecoration moreDecoration = new DividerItemDecoration(FloatBallFunctionConfigActivity.this, DividerItemDecoration.VERTICAL);
        moreDecoration.setDrawable(getResources().getDrawable(AppResources.Drawable2.mimeno_common_list_divider));
        // the second list shares the first list's divider decoration
        moreRecycler.addItemDecoration(decoration);
        moreRecycler.setLayoutManager(new FullyLinearLayoutManager(FloatBallFunctionConfigActivity.this, RecyclerView.VERTICAL, false));
        moreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == AppResources.Id.fun_operation) {
                    // Reverse move: the entity gets status 1, is appended to the end of "exist",
                    // and is then removed from "more" at the tapped position.
                    FunctionEntity entity = moreItems.get(position);
                    entity.setStatus(1);
                    existItems.add(entity);
                    existAdapter.notifyDataSetChanged();
                    moreItems.remove(position);
                    moreAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Hands the holder to the ItemTouchHelper, which then tracks the drag through
     * DragItemCallback.
     */
    public void startDrag(RecyclerView.ViewHolder holder) {
        touchHelper.startDrag(holder);

    }

    @Override
    public void onBackPressed() {
        // Saving and notifying happen before super.onBackPressed finishes the activity.
        FunctionDataHelper.getInstance().save();
        ListenerRegistry.getInstance().notifyTimer();
        super.onBackPressed();
    }
}
