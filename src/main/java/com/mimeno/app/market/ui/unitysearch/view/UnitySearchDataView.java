/*
 * Result callbacks for a search view, each tagged with an int unityType: an error message, a
 * collection, or a list of T.
 */
package com.mimeno.app.market.ui.unitysearch.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.entity.home.UnitySearchDataListEntity;

public interface UnitySearchDataView<T> extends ResultListener {
    void showError(int unityType, String message);

    void showCollection(int unityType, UnitySearchCollectionEntity data);

    void showDataList(int unityType, UnitySearchDataListEntity<T> data);
}
