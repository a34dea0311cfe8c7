/*
 * Shows a single-choice list of mute durations in a RecyclerView. findViews builds the list and
 * its adapter. setEvent sends both row taps and taps on a row's checkbox to
 * adapter.setCheckedPosition. initData fills the adapter with five fixed options, with the first
 * one pre-checked. The chosen position lives only in the adapter, and the submit and right title
 * buttons have empty handlers.
 */
package com.mimeno.im.ui.userinfo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.mention.adapter.BanSpeakAdapter;

import java.util.ArrayList;
import java.util.List;

public class BanSpeakActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private BanSpeakAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_banspeak;
    }

    @Override
    protected void findViews() {
        titleBar = findView(ImResource.ImId.user_info_title_bar1);
        titleView = titleBar;
        RecyclerView banSpeakRecyclerView = findView(ImResource.ImId.mimeno_im_banspeak_recyclerview);
        banSpeakRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BanSpeakAdapter();
        banSpeakRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's typed adapter field, because the callback parameter is the
                // raw BaseQuickAdapter type, which has no setCheckedPosition.
                BanSpeakActivity.this.adapter.setCheckedPosition(position);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the checkbox child change the choice; taps on other child views are
                // ignored.
                if (view.getId() == ImResource.ImId.mimeno_im_cb_banspeak) {
                    BanSpeakActivity.this.adapter.setCheckedPosition(position);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle("禁言时长");
        titleBar.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        // strArrays and isqChecked are parallel arrays. The loop is bounded by strArrays.length,
        // so isqChecked must be at least as long or the loop throws
        // ArrayIndexOutOfBoundsException.
        String[] strArrays = new String[]{"10分钟", "1小时", "12小时", "1天", "永久"};
        boolean[] isqChecked = new boolean[]{true, false, false, false, false};
        List<BanSpeakBean> banSpeakBeanList = new ArrayList<>();
        for (int i = 0; i < strArrays.length; i++) {
            BanSpeakBean bean = new BanSpeakBean();
            bean.text = strArrays[i];
            bean.isChecked = isqChecked[i];
            banSpeakBeanList.add(bean);
        }
        // setNewData replaces any earlier list, so "10分钟" starts out as the only checked option.
        adapter.setNewData(banSpeakBeanList);
    }
}
