/*
 * Screen for finding a user by typed ID and, when contacts access is granted, for opening the
 * phone-book invite page. Pressing the keyboard's search action sends the text to
 * FriendSearchPresenter, which answers through the UserSearchView callbacks. onUserSearched then
 * either shows the single match in the list or hides the list and shows the contacts panel again.
 * The searching flag is shared by the editor listener and every callback, so a new search action
 * is ignored while one is outstanding. Clearing the field returns the screen to the same
 * panel-only layout.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.MyClearEditText;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ListenerRegistry.StartListener;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.friend.UserSearchData;
import com.mimeno.app.redenvelope.ui.friend.adapter.UserSearchAdapter;
import com.mimeno.app.redenvelope.ui.friend.presenter.FriendSearchPresenter;
import com.mimeno.app.redenvelope.ui.friend.view.UserSearchView;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.common.library.floatwindow.permission.PermissionSettingsHelper;
import com.mimeno.common.util.ContactsPermissionHelper;

public class UserSearchActivity extends BaseActivity implements View.OnClickListener, UserSearchView {
    private LinearLayout permissionLayout;
    private TextView openButton;
    private TextView tipsView;

    private MyClearEditText searchEdit;
    private TextView cancelButton;
    private ListView resultList;
    private FriendSearchPresenter presenter;
    private StartListener adapterRefreshListener;
    private UserSearchAdapter adapter;
    /**
     * Set when a search is sent and cleared by onUserSearched, showSuccess and showFailure; while
     * it is set, further search actions are swallowed.
     */
    private boolean searching = false;
    private boolean hasPermission;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelope_user_search;
    }

    @Override
    protected void findViews() {
        titleView = findViewById(RedEnvelopeRes.ViewIds.title_layout);
        permissionLayout = (LinearLayout) this.findViewById(RedEnvelopeRes.ViewIds.ll_permission);
        openButton = (TextView) this.findViewById(RedEnvelopeRes.ViewIds.tv_open);
        tipsView = (TextView) this.findViewById(RedEnvelopeRes.ViewIds.tv_tips);
        searchEdit = (MyClearEditText) findViewById(RedEnvelopeRes.ViewIds.red_envelope_user_search_cancel_edt);
        cancelButton = (TextView) this.findViewById(RedEnvelopeRes.ViewIds.red_envelope_user_search_cancel);
        resultList = (ListView) this.findViewById(RedEnvelopeRes.ViewIds.red_envelope_user_search_ptr);

        adapter = new UserSearchAdapter(this, resultList, RedEnvelopeRes.LayoutRes2.mimeno_activity_user_search_item);
        if (adapter != null) {
            resultList.setAdapter(adapter);
        }

        // Read here and again in onResume. It sets both the labels and what openButton does.
        hasPermission = ContactsPermissionHelper.getInstance().hasContactsAccess();
        if (!hasPermission) {
            tipsView.setText(getString(RedEnvelopeRes.StringRes2.mimeno_common_contact_apply_permission_tips));
            openButton.setText("去开启");
        } else {
            tipsView.setText("添加或邀请通讯录的好友");
            openButton.setText("打开通讯录");
        }
    }

    @Override
    protected void initUI() {
        searchEdit.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on every resume, so coming back from the system permission settings updates
        // the panel texts and the button target without recreating the screen.
        hasPermission = ContactsPermissionHelper.getInstance().hasContactsAccess();
        if (!hasPermission) {
            tipsView.setText(getString(RedEnvelopeRes.StringRes2.mimeno_common_contact_apply_permission_tips));
            openButton.setText("去开启");
        } else {
            tipsView.setText("添加或邀请通讯录的好友");
            openButton.setText("打开通讯录");
        }
    }

    @Override
    protected void initData() {
        // The search listener registered in setEvent calls this presenter, so it must exist before
        // the first search action.
        presenter = new FriendSearchPresenter(this);
        presenter.attach(this);
    }

    @Override
    protected void setEvent() {
        cancelButton.setOnClickListener(this);
        // Registered with the shared ListenerRegistry so that onStart callbacks from elsewhere can
        // call markAsAdded on this adapter. It holds this screen's adapter, which is why onDestroy
        // removes it.
        adapterRefreshListener = new StartListener() {
            @Override
            public void onStart() {
                adapter.markAsAdded();
            }
        };
        ListenerRegistry.getInstance().addStartListener(adapterRefreshListener);

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The list is emptied on every search action, even one that is then ignored
                    // because a search is still in flight.
                    adapter.clear();
                    if (searching) {
                        return true;
                    }
                    // Only non-empty text is sent, and the flag blocks a second send until a
                    // callback clears it. Empty text goes to showFailure with code -1, which only
                    // shows the prompt toast.
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        searching = true;
                        presenter.searchUser(1, v.getText().toString());
                    } else {
                        showFailure(-1, "请输入ID搜索！");
                    }
                }
                // Returning false lets the default editor handling run as well. The in-flight case
                // above is the only one that consumes the action.
                return false;
            }
        });
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With access, the invite page opens. Without it, the system permission settings
                // open, and onResume re-reads the flag when the user returns.
                if (hasPermission) {
                    RedEnvelopeNavigator.getInstance().openInvitePhoneBook(UserSearchActivity.this);
                } else {
                    PermissionSettingsHelper.getInstance().openPermissionSettings(UserSearchActivity.this);
                }
            }
        });

        searchEdit.setOnTextChangeListener(new MyClearEditText.TextClearListener() {
            @Override
            public void onCleared() {
                // Clearing the field gives the same layout as a not-found result: the list is
                // hidden and the contacts panel is shown.
                resultList.setVisibility(View.GONE);
                permissionLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == RedEnvelopeRes.ViewIds.red_envelope_user_search_cancel) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For request code 17, the returned boolean extra
        // "status" must also be true before the adapter is told markAsAdded.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 17: request code of the add-contacts page
        if (requestCode == 17 && data.getBooleanExtra("status", false)) {
            adapter.markAsAdded();
        }
    }

    @Override
    public void onUserSearched(UserSearchData searchData) {
        // The flag is cleared first so a new search can start whatever the status. Status 1 shows
        // the not-found toast and the contacts panel. Status 2 replaces the list with this one
        // result and hides the panel. Any other status leaves the views as they are.
        searching = false;
        if (searchData.status == 1) {
            ToastUtil.getInstance().showToast("好友不存在");
            resultList.setVisibility(View.GONE);
            permissionLayout.setVisibility(View.VISIBLE);
        } else if (searchData.status == 2) {
            adapter.clear();
            adapter.add(searchData);
            resultList.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSuccess(String message) {
        searching = false;
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void showFailure(int code, String message) {
        searching = false;
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes initData's attach and setEvent's registration. The listener reference is nulled,
        // so a repeated call skips the removal.
        presenter.detach();
        if (adapterRefreshListener != null) {
            ListenerRegistry.getInstance().removeStartListener(adapterRefreshListener);
            adapterRefreshListener = null;
        }
    }
}
