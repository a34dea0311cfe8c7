/*
 * Builds the friend store on the shared database instance and its FriendDao, and wraps it in a
 * view-model factory. Each call creates a new FriendDataSourceImpl, while the database and DAO
 * underneath are shared.
 */
package com.mimeno.common.db;

import android.content.Context;

import com.mimeno.common.db.persistence.MimenoDatabase;
import com.mimeno.common.db.persistence.FriendDataSourceImpl;
import com.mimeno.common.db.ui.FriendViewModelFactory;

public class FriendRepositoryFactory {

    public static FriendDataSource createDataSource(Context context) {
        final MimenoDatabase database = MimenoDatabase.getInstance(context);
        return new FriendDataSourceImpl(database.friendDao());
    }

    public static FriendViewModelFactory createListViewModel(final Context context){
        FriendDataSource dataSource = createDataSource(context);
        return new FriendViewModelFactory(dataSource);
    }
}
