/*
 * Lets the user pick friends from a searchable, letter-indexed list while a horizontal strip above
 * it mirrors the current picks. initData builds the views first, then attaches the click handlers,
 * then asks FriendsListPresenter for friends, which arrive later through setFriendsListData. Each
 * tap flips the row bean's stateCode and keeps friendAdapter and selectedAdapter in step, with
 * actionType deciding which rows may change and which way a change moves the strip. The host hears
 * of every change through OnDataChangedListener and reads the result with getSelectedFriends or
 * getSelectedCount.
 */
package com.mimeno.im.ui.selectfriends.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.SideBar;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.friends.presenter.FriendsListPresenter;
import com.mimeno.common.friends.view.FriendsListView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.adapter.SelectFriendAdapter;
import com.mimeno.im.ui.groupmanagement.adapter.SelectedFriendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 选择好友时的界面
 * </p>
 */

public class SelectFriendsFragment extends BaseFragment implements FriendsListView {

    private TextView dialogText;
    private SideBar sideBar;
    private EditText searchEdit;

    private RecyclerView selectedListView;
    private SelectedFriendAdapter selectedAdapter;

    private RecyclerView friendListView;
    private SelectFriendAdapter friendAdapter;

    private FriendsListPresenter presenter;
    private int actionType;
    /**
     * Ids passed in by the host. In mode 2 taps on these ids are ignored, and in mode 3 only these
     * ids react to taps.
     */
    private ArrayList<Integer> selectedUserIds;

    /**
     * Full list from the last presenter callback. It stays null until the first load, so
     * filterFriends does nothing before then.
     */
    private List<FriendsListBean> allFriends;
    /**
     * Reused for every search: it is cleared and refilled on each keystroke instead of being
     * replaced.
     */
    private List<FriendsListBean> filteredFriends = new ArrayList<>();
    private OnDataChangedListener listener;

    /**
     * Callers must create the fragment here, because initViews reads getArguments() without a null
     * check. userBean is only used when actionType is neither 2 nor 3.
     */
    public static SelectFriendsFragment newInstance(int actionType, ArrayList<Integer> userIdList, FriendsListBean userBean) {
        SelectFriendsFragment instance = new SelectFriendsFragment();
        Bundle args = new Bundle();
        args.putInt("action_type", actionType);
        args.putIntegerArrayList("user_id_list", userIdList);
        args.putSerializable("user_bean", userBean);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View createView() {
        return inflateView(ImResource.ImLayout.mimeno_im_fragment_select_friends);
    }


    @Override
    protected void initData() {
        // Must run before initAdapterListeners, because both adapters are created in initViews.
        initViews();

        initAdapterListeners();
        presenter = new FriendsListPresenter(getActivity());
        presenter.attach(this);
        presenter.loadFriendsList();
    }

    private void initViews() {
        Bundle args = getArguments();
        // A missing action_type falls back to mode 1.
        actionType = args.getInt("action_type", 1);
        selectedUserIds = args.getIntegerArrayList("user_id_list");

        selectedListView = (RecyclerView) findView(ImResource.ImId.rv_selected_friend);
        friendListView = (RecyclerView) findView(ImResource.ImId.rv_friend_list);

        sideBar = (SideBar) findView(ImResource.ImId.mimeno_invite_phone_book_friend_sidebar);
        dialogText = (TextView) findView(ImResource.ImId.mimeno_invite_phone_book_friend_dialog);
        searchEdit = (EditText) findView(ImResource.ImId.edt_search_friends);

        sideBar.setDialogTextView(dialogText);

        selectedListView.setLayoutManager(RecyclerLayoutFactory.createHorizontalLayoutManager(getActivity()));
        selectedAdapter = new SelectedFriendAdapter();
        selectedListView.setAdapter(selectedAdapter);

        friendListView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(getActivity()));
        friendAdapter = new SelectFriendAdapter();

        // Modes 2 and 3 give the incoming ids to the friend adapter as locked ids. Any other mode
        // instead starts the strip with the passed user already selected.
        switch (actionType) {
            case 3:
            case 2:
                friendAdapter.setLockedIds(selectedUserIds);
                break;
            default:
                FriendsListBean userInfo = (FriendsListBean) args.getSerializable("user_bean");
                if (userInfo != null) {
                    selectedAdapter.addData(userInfo);
                    friendAdapter.select(userInfo.id);
                    // The listener is only set by the host, so this fires only if
                    // setOnDataChangedListener was called before initData ran.
                    if(listener!=null){
                        listener.onDataChanged();
                    }
                }
                break;
        }
        friendListView.setAdapter(friendAdapter);

        initListeners();
    }

    private void initListeners() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A result of -1 means the
                // list has no section for that letter, and the list stays where it is.
                int position = friendAdapter.findCatalogPosition(s.charAt(0));
                if (position != -1) {
                    friendListView.scrollToPosition(position);
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString();
                filterFriends(key);
            }
        });
    }

    private void filterFriends(String key) {
        // Typing before the friend list has loaded is ignored, and nothing is kept to replay
        // later.
        if (allFriends == null || allFriends.isEmpty() || friendAdapter == null) {
            return;
        }
        // An empty query shows the full list again instead of an empty filtered list.
        if (TextUtils.isEmpty(key)) {
            friendAdapter.setNewData(allFriends);
            return;
        }
        filteredFriends.clear();
        if (!allFriends.isEmpty()) {
            String name;
            for (FriendsListBean friend : allFriends) {
                if (friend != null) {
                    // Matching uses the name that RemarkNameManager returns for this id and
                    // userName, so a friend is found by the name the strip and list show.
                    name = RemarkNameManager.getInstance().getRemarkName(String.valueOf(friend.id), friend.userName);
                    // All three checks are plain case-sensitive substring tests. For example, key
                    // "12" matches a friend with id 3120 because "3120" contains "12", even if the
                    // name and mobile don't match.
                    if ((!TextUtils.isEmpty(name) && name.contains(key))
                            || (friend.id + "").contains(key)
                            || (!TextUtils.isEmpty(friend.userMobile) && friend.userMobile.contains(key))) {
                        filteredFriends.add(friend);
                    }
                }
            }
        }
        friendAdapter.setNewData(filteredFriends);
    }

    private void initAdapterListeners() {
        friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only taps on the row's content area toggle a selection; other child views fall
                // through.
                if (viewId == ImResource.ImId.rl_content) {
                    FriendsListBean data = friendAdapter.getItem(position);
                    if (data != null) {
                        if (actionType == 2
                                && selectedUserIds.contains(data.id)) {
                            return;
                        }
                        if (actionType == 3
                                && !selectedUserIds.contains(data.id)) {
                            return;
                        }
                        ImageView iv = (ImageView) view.findViewById(ImResource.ImId.cb_friend_selected_status);
                        // Looked up by id before the state changes, so it gives the bean's current
                        // slot in the strip, or -1 if the bean is not there.
                        int index = indexOfFriend(data);
                        // stateCode 1 means checked and 0 unchecked. Any other value changes
                        // nothing here, but the listener and width update below still run.
                        if (data.stateCode == 1) { // checked->unchecked
                            data.stateCode = 0;
                            // The checkbox image is set straight on the tapped row's view instead
                            // of rebinding the adapter.
                            iv.setImageResource(ImResource.Drawable2.mimeno_im_checkbox_not_checked);
                            //处理特殊情况
                            switch (actionType) {
                                case 1:
                                case 2:
                                    if (index != -1) {
                                        selectedAdapter.remove(index);
                                    }
                                    friendAdapter.deselect(data.id);
                                    break;
                                // In mode 3 the direction is reversed: unchecking a row adds it to
                                // the strip, and checking it (below) takes it out.
                                case 3:
                                    selectedAdapter.addData(data);
                                    friendAdapter.select(data.id);
                                    break;
                                default:
                                    break;
                            }
                        } else if (data.stateCode == 0) { // unchecked->checked
                            data.stateCode = 1;
                            iv.setImageResource(ImResource.Drawable2.mimeno_im_checkbox_checked);
                            switch (actionType) {
                                case 1:
                                case 2:
                                    selectedAdapter.addData(data);
                                    friendAdapter.select(data.id);
                                    break;
                                case 3:
                                    if (index != -1) {
                                        selectedAdapter.remove(index);
                                    }
                                    friendAdapter.deselect(data.id);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if(listener!=null){
                            listener.onDataChanged();
                        }
                        // Runs after the strip has changed, so the width check sees the new count.
                        updateSelectedWidth();
                    }
                }
            }
        });

        // A long press on a strip item deselects that friend without scrolling the main list to
        // it.
        selectedAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (friendAdapter == null || selectedAdapter == null) {
                    return true;
                }
                FriendsListBean data = selectedAdapter.getItem(position);
                if (data != null) {
                    int index = indexOfFriend(data);
                    // Beans put in the strip by the tap handler are the same instances shown in
                    // the friend list, so clearing stateCode here also clears that row.
                    data.stateCode = 0;

                    //处理特殊情况
                    switch (actionType) {
                        case 1:
                        case 2:
                            if (index != -1) {
                                selectedAdapter.remove(index);
                            }
                            friendAdapter.deselect(data.id);
                            break;
                        case 3:
                            selectedAdapter.addData(data);
                            friendAdapter.select(data.id);
                            break;
                        default:
                            break;
                    }
                    // Unlike the tap handler, there is no row view here to update directly, so the
                    // whole friend list is redrawn to refresh its checkbox.
                    friendAdapter.notifyDataSetChanged();
                    if(listener!=null){
                        listener.onDataChanged();
                    }
                    updateSelectedWidth();
                }
                // Returning true consumes the long press so no normal click fires after it.
                return true;
            }
        });
    }

    /**
     * 当选中的数量大于 6 时 设置横向列表宽度
     */
    private void updateSelectedWidth() {
        if (selectedListView == null || getActivity() == null || friendAdapter == null || selectedAdapter == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = selectedListView.getLayoutParams();
        // Past six picks the strip gets a fixed width so it scrolls instead of growing. The
        // multiply runs before the integer divide, so a 1280-pixel-tall screen gives 1280 * 300 /
        // 720 = 533 pixels.
        if (selectedAdapter.getDataCount() > 6) {
            layoutParams.width = getActivity().getResources().getDisplayMetrics().heightPixels * 300 / 720;
            selectedListView.setLayoutParams(layoutParams);
        } else {
            // Six or fewer picks let the strip shrink back to its content.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            selectedListView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showSuccess(String message) {
        showToast(message);
    }

    @Override
    public void showFailure(int error, String msg) {
        showToast(msg);
    }

    @Override
    public void setFriendsListData(List<FriendsListBean> list, int total) {
        // This replaces whatever is shown, so any search text still in the box no longer matches
        // the list until the user types again.
        allFriends = list;
        friendAdapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initData has run, because presenter is only created there.
        presenter.detach();
    }

    /**
     * Compares by id, not by reference, so a different bean object with the same id is still
     * found. Returns -1 when the strip has no such id.
     */
    private int indexOfFriend(FriendsListBean target) {
        List<FriendsListBean> data = selectedAdapter.getData();
        int count = data.size();
        for (int i = 0; i < count; i++) {
            if (data.get(i).id == target.id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Before the views exist this returns a fresh empty list; after that it returns the strip
     * adapter's own data list.
     */
    public List<FriendsListBean> getSelectedFriends() {
        if (selectedAdapter != null) {
            return selectedAdapter.getData();
        }
        return new ArrayList<>();
    }

    /**
     * Returns 0 until initViews has created the strip adapter.
     */
    public int getSelectedCount() {
        if (selectedAdapter != null) {
            return selectedAdapter.getItemCount();
        }
        return 0;
    }

    /**
     * Called after every change to the selection so the host can refresh its state, such as a
     * confirm button's count.
     */
    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
