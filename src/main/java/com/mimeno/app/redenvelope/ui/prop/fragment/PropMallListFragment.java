/*
 * Shows one category of mall items, chosen by the prop type argument 1, 2 or 3, in a three-column
 * grid and opens a purchase dialog when an item is tapped. Arguments are read first, then
 * createView inflates the layout, and initData wires the list, attaches the presenter and requests
 * the list, which comes back through showMallList. Page statistics are started and ended under a
 * name built from the prop type. Visibility hints, resume and pause, and updateActiveState all
 * drive that tracking, and the hidden flag set by updateActiveState makes the first three skip it.
 */
package com.mimeno.app.redenvelope.ui.prop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.prop.PropMallDataEntity;
import com.mimeno.app.redenvelope.ui.prop.adpter.PropMallAdapter;
import com.mimeno.app.redenvelope.ui.prop.view.PropMallView;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropBoughtDialog;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;

/**
 * <p>道具商城列表</p>
 */

public class PropMallListFragment extends BaseFragment implements PropMallView{

    com.mimeno.app.redenvelope.ui.prop.presenter.PropMallPresenter listPresenter;
    /**
     * Defaults to 1 when no argument is given; it is passed to loadMallList and picks the
     * statistics page suffix, and values other than 1, 2 or 3 produce no statistics calls.
     */
    private int propType=1;

    private TextView testText;
    private RecyclerView recyclerView;
    private PropMallAdapter adapter;
    private PropBoughtDialog mallPresenter;

    private Context context;

    /**
     * Set only by updateActiveState; while true, visibility hints, onResume and onPause do no page
     * tracking.
     */
    private boolean hidden = false;
    private boolean hotStarted = false;
    private boolean giftStarted = false;
    private boolean propStarted = false;

    /**
     * The type is stored under "prop_type", the same key readArguments reads back.
     */
    public static PropMallListFragment newInstance(int propType){
        PropMallListFragment fragment = new PropMallListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("prop_type",propType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Reads getArguments() rather than the bundle parameter; a missing key falls back to 1.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            propType = mBundle.getInt("prop_type", 1);
        }
    }

    @Override
    public View createView() {
        // Captured here because initData builds the GridLayoutManager from it, so createView must
        // run before initData.
        context = getActivity();
        return inflateView(RedEnvelopeRes.layout.mimeno_fragment_prop_mall_list);
    }

    @Override
    protected void initData() {
        // Must run first: recyclerView is used right below.
        initViews();

        mallPresenter = new PropBoughtDialog(getActivity());
        adapter =new PropMallAdapter(getActivity(), RedEnvelopeRes.layout.mimeno_item_mall_prop_card);
        GridLayoutManager manager=new GridLayoutManager(context,3);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);

        listPresenter = new com.mimeno.app.redenvelope.ui.prop.presenter.PropMallPresenter(getActivity());
        // Attaching before loading lets the presenter's result reach showMallList.
        listPresenter.attach(this);
        listPresenter.loadMallList(propType);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the fragment's adapter field because the callback parameter of the same
                // name shadows it; the entity's id and tableType go to the dialog, and its id is
                // logged as "propId".
                PropMallDataEntity entity = (PropMallDataEntity) PropMallListFragment.this.adapter.getItem(position);
                mallPresenter.showBuyDialog(entity.id,entity.tableType);
                HashMap<String, String> prop = new HashMap<>();
                prop.put("propId", String.valueOf(entity.id));
                StatisticsManager.get().onDyEvent(getContext(), "HB_MallPropDetail", prop);
            }
        });

    }

    protected void initViews(){
        testText = (TextView) findView(RedEnvelopeRes.id.txt_test);
        recyclerView = (RecyclerView) findView(RedEnvelopeRes.id.rv_prop_mall_list);
    }

    @Override
    public void showMallList(List<PropMallDataEntity> entities) {
        DyLog.logInfo("req","刷新UI");
        // Replaces the whole list rather than appending.
        adapter.replaceData(entities);
    }

    @Override
    public void showFailure(int code, String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps presenter callbacks that arrive after destruction away from this
        // fragment.
        listPresenter.detach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only acts while resumed and not hidden; a hint change while paused is left for onResume
        // to track.
        if(isResumed() && !hidden) {
            trackPage(isVisibleToUser,true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume counts as a page start only if this fragment is the page the user sees.
        if (getUserVisibleHint() && !hidden) {
            trackPage(true,false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !hidden) {
            trackPage(false,false);
        }
    }

    /**
     * Only isVisibleToUser decides between start and end; the second argument is not read.
     */
    public void trackPage(boolean isVisibleToUser,boolean isHidden){
        if (isVisibleToUser) {
            startPageStats();
        } else {
            endPageStats();
        }
    }

    /**
     * Called from outside to mark the page active or inactive; it starts or ends statistics
     * directly, without checking the visibility hint.
     */
    public void updateActiveState(boolean active) {
        if (active) {
            hidden = false;
            startPageStats();
        } else {
            hidden = true;
            endPageStats();
        }
    }

    /**
     * The page name is the class name plus a suffix, e.g. type 2 gives
     * "…PropMallListFragment_GIFT".
     */
    private void startPageStats() {
        if (propType == 1) {
            hotStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_" + "HOT");
        } else if (propType == 2) {
            giftStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_" + "GIFT");
        } else if (propType == 3) {
            propStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_" + "PROP");
        }
    }

    /**
     * Must end under the same name startPageStats used for this type so the start and end calls
     * pair up.
     */
    private void endPageStats() {
        if (propType == 1) {
            hotStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_" + "HOT");
        } else if (propType == 2) {
            giftStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_" + "GIFT");
        } else if (propType == 3) {
            propStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_" + "PROP");
        }
    }

}
