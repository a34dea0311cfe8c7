/*
 * Shows the user's blacklist as a letter-indexed list with a side bar for jumping between letters.
 * BlackListPresenter loads the data and reports back through the BlackListCallback methods;
 * onBlackListData tags each entry with its index letter, sorts the list and hands it to
 * BlacklistAdapter. A listener added to the shared ListenerRegistry reloads the list whenever it
 * fires, and onDestroy removes it again. Tapping a row's content view opens that user's profile.
 */
package com.mimeno.app.market.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.BlacklistAdapter;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.presenter.BlackListPresenter;
import com.mimeno.app.market.myview.BlackListCallback;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.friends.comparator.BlackListComparator;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.StringUtils;
import com.mimeno.cpa.entity.BlackListDataSC;

import java.util.Collections;

public class ContactBlacklistActivity extends BaseActivity implements BlackListCallback{

    private CommonTitleView titleBar;
    private RecyclerView blacklistRecycler;
    private SideBar sideBar;
    private TextView letterHint;
    private BlacklistAdapter adapter;
    private BlackListPresenter presenter;
    private ListenerRegistry.ClickListener dataChangeListener;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_game_contact_black_list;
    }

    @Override
    protected void findViews() {
        presenter = new BlackListPresenter(this);
        // The activity is both the presenter's context and its attached callback, so loadBlackList
        // results arrive at onBlackListData and showFailure.
        presenter.attach(this);
        titleView = titleBar = (CommonTitleView) findView(AppResources.id.blacklist_title);
        blacklistRecycler = (RecyclerView) findView(AppResources.id.blacklist_rv);
        sideBar = (SideBar) findView(AppResources.id.blacklist_sb);
        letterHint = (TextView) (findView(AppResources.id.blacklist_tv));
        sideBar.setDialogTextView(letterHint);
        adapter = new BlacklistAdapter();
        blacklistRecycler.setLayoutManager(new LinearLayoutManager(this));
        blacklistRecycler.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.findCatalogPosition(s.charAt(0));
                // A result of -1 means no entry is filed under that letter, and the list does not
                // move.
                if (position != -1) {
                    blacklistRecycler.scrollToPosition(position+1);
                }
            }
        });

        // Any component firing the registry's click listeners triggers a full reload of the
        // blacklist through the presenter.
        dataChangeListener = new ListenerRegistry.ClickListener() {
            @Override
            public void onClick() {
                presenter.loadBlackList();
            }
        };
        ListenerRegistry.getInstance().addClickListener(dataChangeListener);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BlackListDataSC.UserBlackList info = (BlackListDataSC.UserBlackList) ContactBlacklistActivity.this.adapter.getItem(position);
                // Only taps on the row's content view open a profile, and only when the position
                // maps to an entry; the id is passed as a string.
                if (view.getId() == AppResources.id.red_envelope_friend_list_item_content && null != info) {
                    PageRouter.openUserInfoById(ContactBlacklistActivity.this,String.valueOf(info.id));
                }
            }
        });
    }

    @Override
    protected void initUI() {
        titleBar.setCenterTitle("黑名单");
        titleBar.setTitleReturnVisibility(true);
    }

    @Override
    protected void initData() {
        presenter.loadBlackList();
    }

    @Override
    public void onBlackListData(BlackListDataSC blacklistData) {
        // A null response, payload or list leaves the displayed rows unchanged.
        if(null!=blacklistData && null!=blacklistData.Data && null!=blacklistData.Data.userBlackList){
            for (BlackListDataSC.UserBlackList element : blacklistData.Data.userBlackList) {
                // Each entry's catalog is derived from its pinyin name before the list is sorted
                // and handed to the adapter.
                element.catalog = StringUtils.getIndexLetter(element.userNamePinYin);
            }
            Collections.sort(blacklistData.Data.userBlackList, new BlackListComparator());
            adapter.setNewData(blacklistData.Data.userBlackList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the shared registry from calling into this activity after it
        // is destroyed.
        ListenerRegistry.getInstance().removeClickListener(dataChangeListener);
    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFailure(int errorNo, String strMsg) {
        // Failures show the server message as a toast; showSuccess does nothing.
        toast(strMsg);
    }
}
