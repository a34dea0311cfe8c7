/*
 * Shows a dimmed, focusable popup beside a list item that offers reasons for hiding it, drawn with
 * one of four arrow images depending on where the popup lands. The constructor stores the item and
 * its list position, registers this object as a registry result listener, then positions the popup
 * and fills a two-column grid with the fixed reasons from resources. Tags that arrive later
 * through onResult are appended, at most three of them, to the same shared reasons list and pushed
 * into the adapter if it still exists. Picking any reason reports the stored list position,
 * dismisses the popup and shows a toast. Dismissal unregisters the listener and empties the list.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.favort.CircleNoInterestingBean;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.PopupPositionUtil;
import com.mimeno.common.view.DimmedPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击列表中弹框中的 不感兴趣
 */
public class NoInterestingListPopup implements ListenerRegistry.ResultListener{

    private CircleHomePresenter presenter;
    private DimmedPopupWindow popup;
    private CircleTabItem tabItem;
    private BaseQuickAdapter<CircleNoInterestingBean, BaseViewHolder> adapter;
    /**
     * Shared by the grid, onResult and the dismiss cleanup; it is emptied whenever the popup
     * closes.
     */
    private List<CircleNoInterestingBean> reasons = new ArrayList<>();
    private String sourceTag;
    /**
     * List position of the item the popup was opened for, reported on a pick; not the index of the
     * tapped reason.
     */
    private int position;

    public NoInterestingListPopup(View anchorView, int sourcId, CircleTabItem circleTabItem,
                                  String sourceTag, CircleHomePresenter presenter, int position) {
        this.tabItem = circleTabItem;
        this.sourceTag = sourceTag;
        this.presenter = presenter;
        this.position = position;

        View popupView = LayoutInflater.from(anchorView.getContext()).
                inflate(R.layout.mimeno_circle_no_interesting_list_pop, null);
        popup = new DimmedPopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        // A background drawable together with focusability lets taps outside the popup and the
        // back key dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setDimColor(Color.parseColor("#a0000000"));
        popup.reset();
        popup.resetBounds();
        // Cleanup runs however the popup is dismissed.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ListenerRegistry.getInstance().removeResultListener(NoInterestingListPopup.this);
                adapter = null;
                reasons.clear();
            }
        });
        // Registered before the grid is built. If onResult runs first, the adapter is still null,
        // so the tags only go into the list and the fixed reasons are appended after them.
        ListenerRegistry.getInstance().addResultListener(this);
        showPopup(popupView, anchorView, sourcId);//显示弹出
    }

    //显示弹出
    private void showPopup(View popupView, View anchorView, int sourceId) {

        ImageView rightArrowUp = popupView.findViewById(R.id.popRightArrowUp);
        ImageView middleArrowUp = popupView.findViewById(R.id.popMiddleArrowUp);

        ImageView rightArrowDown = popupView.findViewById(R.id.popRightArrowDown);
        ImageView middleArrowDown = popupView.findViewById(R.id.popMiddleArrowDown);
        // The result gives the vertical position in index 1 and an arrow flag in index 2; a flag
        // of 1 selects the downward arrows, any other value the upward ones.
        int[] params = PopupPositionUtil.calculatePopupPosition(anchorView, popupView);

        if (params[2] == 1) {

            // Source 56 uses the middle arrow shifted to the anchor's right edge; other sources
            // show the right-hand arrow.
            if (sourceId == 56) {//使用中间的三角

                ConstraintLayout.LayoutParams rightLayoutParam = (ConstraintLayout.LayoutParams) middleArrowDown.getLayoutParams();
                // getRight() is measured from the anchor's parent, not from the screen.
                rightLayoutParam.leftMargin = anchorView.getRight();
                middleArrowDown.setLayoutParams(rightLayoutParam);
                middleArrowDown.setVisibility(View.VISIBLE);


            } else {

                rightArrowDown.setVisibility(View.VISIBLE);
            }

        } else {

            if (sourceId == 56) {//使用中间的三角

                ConstraintLayout.LayoutParams rightLayoutParam = (ConstraintLayout.LayoutParams) middleArrowUp.getLayoutParams();
                rightLayoutParam.leftMargin = anchorView.getRight();
                middleArrowUp.setLayoutParams(rightLayoutParam);
                middleArrowUp.setVisibility(View.VISIBLE);
                // Only this upward branch hides the right arrow explicitly; the other branches
                // only make their chosen arrow visible.
                rightArrowUp.setVisibility(View.INVISIBLE);
            } else {

                rightArrowUp.setVisibility(View.VISIBLE);
            }
        }
        // Placed from the top of the window with a 20 px horizontal offset and the computed
        // vertical position.
        popup.showAtLocation(anchorView, Gravity.TOP, 20, params[1]);
        // The grid is filled after the popup is already on screen.
        initReasonGrid(popupView);

    }

    private void initReasonGrid(View view) {
        Resources resources = view.getResources();
        String[] noIntrList = resources.getStringArray(R.array.mimeno_circle_no_interesting_reason);

        // Ids pair by index with the resource strings, the third being the item author's user id.
        // The loop expects at most three strings and an item with user info.
        String[] reasonIdArray = new String[]{"1", "1", tabItem.userInfo.userId};
        for (int i = 0; i < noIntrList.length; i++) {
            CircleNoInterestingBean bean = new CircleNoInterestingBean();
            bean.reasonName = noIntrList[i];
            bean.isSelect = false;
            bean.id = reasonIdArray[i];
            reasons.add(bean);
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv);
        adapter = new BaseQuickAdapter<CircleNoInterestingBean, BaseViewHolder>(
                R.layout.mimeno_circle_list_no_interesting_item, reasons) {
            @Override
            protected void convert(BaseViewHolder helper, CircleNoInterestingBean item) {
                bind(helper, item);

            }

            protected void bind(BaseViewHolder helper, CircleNoInterestingBean item) {
                helper.setText(R.id.mimeno_circle_reason, item.reasonName);
            }
        };
        // Two reasons per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A single tap on any reason ends the popup; nothing is toggled or confirmed
                // first.
                dismissAndReport(reasons, position);

            }
        });

    }

    private void dismissAndReport(List<CircleNoInterestingBean> reasons, int position) {

        // Sends the list position stored at construction, so every reason in the grid reports the
        // same value.
        ListenerRegistry.getInstance().notifyTabIndex(this.position);

        // The dismiss listener unregisters, drops the adapter and empties the shared reasons list.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ListenerRegistry.getInstance().removeResultListener(NoInterestingListPopup.this);
                adapter = null;
                reasons.clear();

            }
        });
        popup.dismiss();

        // Shown after dismissal, whichever reason was picked.
        ToastUtil.getInstance().showToast("将为您减少此类内容推荐");
    }


    @Override
    public void onResult(String tags) {

        Log.e("PBL", "tags=" + tags);
        if (!TextUtils.isEmpty(tags)) {
            // For tags "a,b,c,d" the loop adds the rows 不喜欢"a", 不喜欢"b" and 不喜欢"c"; "d" is passed
            // over.
            String[] tagArray = tags.split(",");
            int tagsLength = tagArray.length;

            for (int i = 0; i < tagsLength; i++) {

                if (i < 3) {//最多添加前三个tag
                    CircleNoInterestingBean bean = new CircleNoInterestingBean();
                    bean.reasonName = "不喜欢\"" + tagArray[i] + "\"";
                    bean.id = tagArray[i];
                    reasons.add(bean);
                }
            }

            if (adapter != null) {
                // Passes back the list the adapter already holds, which makes it redraw with the
                // new rows.
                adapter.setNewData(reasons);
            }
        }
    }
}
