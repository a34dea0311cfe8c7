/*
 * Shows a dimmed popup at the bottom of the screen where the user ticks one or more reasons for
 * disliking a content item and confirms with a finish button. The list starts with the fixed
 * reasons from resources, followed by up to three reasons built from the comma-separated tags
 * passed in. Tapping a row toggles its tick. Confirming checks that something is ticked, then
 * notifies the registry with the item when there is one, dismisses the popup and shows a toast.
 */
package com.mimeno.circle.ui.favort.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.entity.favort.CircleNoInterestingBean;
import com.mimeno.circle.ui.favort.presenter.DynamicDetailPresenter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.view.DimmedPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 完成按钮 PopupWindow 不感兴趣
 */
public class NoInterestingPopup {

    private DimmedPopupWindow popup;
    private DynamicDetailPresenter listener;
    private String contentId;
    private CircleTabItem tabItem;
    /**
     * Comma-separated tags; each of the first three becomes an extra reason row.
     */
    private String tags;


    public NoInterestingPopup(View view, Context context, String tags, CircleTabItem tabItem, DynamicDetailPresenter listener, String contentId) {
        this.tags = tags;
        this.tabItem = tabItem;
        this.listener = listener;
        this.contentId = contentId;

        View popupView = LayoutInflater.from(context).inflate(R.layout.mimeno_circle_no_interesting_detail_pop, null);

        popup = new DimmedPopupWindow(popupView, ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setDimColor(Color.parseColor("#a0000000"));
        popup.reset();
        popup.resetBounds();

        // The list is fully built and wired before the popup is shown.
        initReasonList(popupView, context);
        //显示PopupWindow
        popup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void initReasonList(View view, Context context) {
        RecyclerView recyclerView = view.findViewById(R.id.noInterestingRV);
        String[] noIntrList = context.getResources().getStringArray(R.array.mimeno_circle_no_interesting_reason);
        // Ids pair by index with the resource strings; the third becomes the author's user id, or
        // falls back when there is no item. The loop below expects at most three strings.
        String[] resaunIds = new String[]{"1", "1", tabItem == null ? "" : tabItem.userInfo.userId};
        List<CircleNoInterestingBean> reasons = new ArrayList<>();
        for (int i = 0; i < noIntrList.length; i++) {
            CircleNoInterestingBean bean = new CircleNoInterestingBean();
            bean.reasonName = noIntrList[i];
            bean.isSelect = false;
            bean.id = resaunIds[i];
            reasons.add(bean);
        }
        //添加标签
        if (!TextUtils.isEmpty(tags)) {
            // Same three-tag cap as the list popup: "x,y,z,w" adds rows for x, y and z only.
            String[] tagArray = tags.split(",");
            int tagsLength = tagArray.length;
            for (int i = 0; i < tagsLength; i++) {

                if (i < 3) {
                    CircleNoInterestingBean bean = new CircleNoInterestingBean();
                    bean.reasonName = "不喜欢\"" + tagArray[i] + "\"";
                    bean.id = tagArray[i];
                    reasons.add(bean);
                }
            }
        }

        BaseQuickAdapter<CircleNoInterestingBean, BaseViewHolder> adapter = new BaseQuickAdapter<CircleNoInterestingBean, BaseViewHolder>(R.layout.mimeno_circle_detail_item_no_interesting, reasons) {
            @Override
            protected void convert(BaseViewHolder helper, CircleNoInterestingBean item) {
                bind(helper, item);
            }

            protected void bind(BaseViewHolder helper, CircleNoInterestingBean bean) {
                helper.setText(R.id.noInterestingReason, bean.reasonName);
                helper.setVisible(R.id.noInterestingTick, bean.isSelect);
                // Hides the divider on the last row; with five rows, row 4 has no line. The list
                // is not changed after it is built, so the size stays valid.
                helper.setVisible(R.id.noInterestingTitleLine, helper.getAdapterPosition() != (reasons.size() - 1));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleNoInterestingBean clickBean = reasons.get(position);
                // Only the tapped row is rebound, which is enough to show or hide its tick.
                clickBean.isSelect = !clickBean.isSelect;
                adapter.notifyItemChanged(position);
            }
        });

        view.findViewById(R.id.noInterestingFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReasons(reasons);
            }
        });

    }

    private void submitReasons(List<CircleNoInterestingBean> reasons) {
        // Reading indexes 0 to 2 requires at least three reasons; a shorter list throws
        // IndexOutOfBoundsException.
        CircleNoInterestingBean bean = reasons.get(0);
        CircleNoInterestingBean bean2 = reasons.get(1);
        CircleNoInterestingBean bean3 = reasons.get(2);
        StringBuilder builder = new StringBuilder();
        boolean isHided = true;
        int size = reasons.size();
        // One pass marks whether anything is ticked and joins the ids of ticked tag rows, index 3
        // and up, with commas; ticking tags A and C gives "A,C".
        for (int i = 0; i < size; i++) {
            CircleNoInterestingBean bean1 = reasons.get(i);
            if (bean1.isSelect) {
                isHided = false;
            }


            if (i >= 3 && bean1.isSelect) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(bean1.id);
            }
        }

        //请选择不喜欢的原因
        if (isHided) {
            // Returning here keeps the popup open so the user can still tick a reason.
            ToastUtil.getInstance().showWarning("请选择不喜欢的原因");
            return;
        }
        if (this.tabItem != null) {
            // The registry is told only when an item exists, but the popup closes either way.
            ListenerRegistry.getInstance().notifyTabItem(0, tabItem);
        }
        popup.dismiss();
        ToastUtil.getInstance().showToast("将为您减少此类内容推荐");
    }
}
