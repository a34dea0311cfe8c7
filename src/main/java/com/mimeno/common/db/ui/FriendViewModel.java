/*
 * Exposes friend search to the UI layer by delegating to an injected FriendDataSource;
 * FriendViewModelFactory supplies that data source when it builds the view model.
 */
package com.mimeno.common.db.ui;

import android.arch.lifecycle.ViewModel;

import com.mimeno.common.db.FriendDataSource;
import com.mimeno.common.db.persistence.Friend;

import java.util.List;

public class FriendViewModel extends ViewModel{
    private final FriendDataSource dataSource;

    public FriendViewModel(FriendDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public List<Friend> queryFriends(String name) {
        return dataSource.searchFriends(name, -1);
    }
}
