/*
 * Builds FriendViewModel instances for ViewModelProvider, handing each one the FriendDataSource
 * given at construction; any other requested class is rejected with IllegalArgumentException.
 */
package com.mimeno.common.db.ui;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.mimeno.common.db.FriendDataSource;

public class FriendViewModelFactory implements ViewModelProvider.Factory{
    private final FriendDataSource dataSource;

    public FriendViewModelFactory(FriendDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(FriendViewModel.class)) {
            return (T) new FriendViewModel(dataSource);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
