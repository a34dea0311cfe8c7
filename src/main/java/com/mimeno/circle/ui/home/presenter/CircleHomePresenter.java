/*
 * Presenter for a PersonalCircleView: each public method sends one request through CircleRequests
 * or DuteRequestHelper and, in the callback, passes the result or the error text to mView, which
 * is null-checked first on most paths. The loaders for the Dute endpoints rebuild those response
 * shapes into the CircleTabItemSC or PersonalCircleListSC containers the view already renders.
 * They create the nested Data, pageObject and dataList objects by hand and map each record into a
 * CircleTabItem. Two boolean flags drop duplicate calls: isRequesting for loadCircleTabs, and
 * isLoading, shared by submitComment, submitReply and loadItemTags, so while one of those three is
 * in flight the other two are ignored as well. Many methods check NetworkUtil first and report
 * code -1 with a localized message instead of sending.
 */
package com.mimeno.circle.ui.home.presenter;

import android.content.Context;
import android.view.View;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemData;
import com.mimeno.app.circle.entity.CircleTabItemDataBean;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.dute.api.DuteRequestHelper;
import com.mimeno.circle.dute.entity.DuteShenZhenHaoDataSC;
import com.mimeno.circle.entity.favort.CircleItemTagBean;
import com.mimeno.circle.entity.home.CircleTabCommentsBean;
import com.mimeno.circle.entity.home.PersonalCircleListData;
import com.mimeno.circle.entity.home.PersonalCircleListDataBean;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.ui.home.view.PersonalCircleView;
import com.mimeno.common.entity.dute.AttentionTabDataSC;
import com.mimeno.common.entity.dute.DutePersonalDetailsDataSC;
import com.mimeno.common.entity.dute.DuteSearchDataSC;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CircleHomePresenter extends BasePresenter<PersonalCircleView>{

    /**
     * Set by submitComment, submitReply and loadItemTags before their request and cleared in both
     * the success and failure callbacks. Because the three share it, a pending comment also blocks
     * a reply or a tag load.
     */
    private boolean isLoading = false;
    /**
     * Used to resolve string resources, to show the loading dialog and as an argument to each
     * DuteRequestHelper call.
     */
    private Context context;
    /**
     * Guards only loadCircleTabs; it is set before the request and cleared in both callbacks.
     */
    private boolean isRequesting = false;

    public CircleHomePresenter(Context context){
        this.context = context;
    }

    /**
     * Loads one page of a circle tab and reports it through onTabItemLoaded or onListLoadFailed,
     * both keyed by tabId so the view can tell tabs apart. The network check comes before the
     * isRequesting guard, so an offline call still reports a failure while another request is
     * pending.
     */
    public void loadCircleTabs(final int tabId , int page, int pageSize, String extraId, int contentType, String type){
        if(NetworkUtil.isNetworkAvailable()) {
            // A second call made while a tab request is pending returns with no view callback at
            // all, so the caller gets no result for those arguments.
            if (this.isRequesting) {
                return;
            }
            this.isRequesting = true;
            // Stored favorite ids are sent along with the tab request. Both callbacks then
            // overwrite the preference with an empty string, so one set of ids goes out with a
            // single completed request.
            String favortIds = CommonPrefs.getInstance().getFavortIds();
            CircleRequests.getCircleTabList(tabId, page, pageSize, extraId, contentType,favortIds, type, new PageCallback<CircleTabItemSC>() {
                private void handleResult(CircleTabItemSC result) {
                    if(mView != null){
                        mView.onTabItemLoaded(tabId, result);
                    }
                    // Cleared only after the view has been notified, so a reload started from
                    // inside onTabItemLoaded is still dropped by the guard.
                    isRequesting = false;
                    CommonPrefs.getInstance().setFavortIds("");
                }
                @Override
                public void onSuccess(CircleTabItemSC result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code
                        , String errorMessage, boolean isRequestCached) {
                    if(mView != null){
                        mView.onListLoadFailed(tabId, errorMessage);
                    }
                    isRequesting = false;
                    CommonPrefs.getInstance().setFavortIds("");
                }
            });
        }else{
            // Offline path: code -1 and the network-unavailable text go to showFailure, not to the
            // tab-keyed onListLoadFailed.
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * 加载深圳号广场列表
     */
    public void loadShenZhenHaoList(int tabId, int pageIndex, int pageSize) {
        // Unlike loadCircleTabs, this method has no network check and no duplicate guard. Failures
        // go to showFailure without the tabId.
        DuteRequestHelper.getShenZhenHaoList(context, pageIndex, pageSize,
                new PageCallback<DuteShenZhenHaoDataSC>() {
            private void handleResult(DuteShenZhenHaoDataSC result) {
                // If data or common is missing, the view gets neither a list nor a failure call.
                if(mView == null || result.data == null || result.data.common == null)
                    return;
                // A missing lists block becomes an empty list, so the loop over regular entries
                // simply adds nothing.
                List<DuteShenZhenHaoDataSC.CommonData> commonDatas = result.data.common.lists != null && result.data.common.lists.data != null
                        ? result.data.common.lists.data : new ArrayList<DuteShenZhenHaoDataSC.CommonData>();
                // A null recommendation list is tolerated by the size check below.
                List<DuteShenZhenHaoDataSC.CommonData> mainRecommends = result.data.common.edittui.data;
                // The four objects are linked so that itemData.Data.pageObject.dataList is the
                // dataList local. Every item appended below therefore ends up inside itemData.
                CircleTabItemSC itemData = new CircleTabItemSC();
                CircleTabItemDataBean dataBean = new CircleTabItemDataBean();
                CircleTabItemData pageObject = new CircleTabItemData();
                List<CircleTabItem> dataList = new ArrayList<>();
                dataBean.pageObject = pageObject;
                itemData.Data = dataBean;
                pageObject.dataList = dataList;

                // Recommended entries are added before regular ones. For example, 2
                // recommendations and 3 regular entries give 5 items, with the recommendations at
                // indices 0 and 1.
                if(mainRecommends != null && mainRecommends.size() > 0){
                    CircleTabItem item;
                    CircleUserInfo userInfo;
                    for (DuteShenZhenHaoDataSC.CommonData recommend : mainRecommends) {
                        item = new CircleTabItem();
                        // Ids arrive as strings; Integer.parseInt throws NumberFormatException if
                        // one is not decimal integer text.
                        item.id = Integer.parseInt(recommend.id);
                        item.articleTitle = recommend.title;
                        item.introduce = recommend.description;
                        // A single thumb becomes a one-image list used for both the full and the
                        // compressed image. contentType is set to 1 only when an image exists.
                        if (recommend.thumb != null) {
                            List<CirclePhotoInfo> photoList = new ArrayList<>();
                            CirclePhotoInfo photoInfo = new CirclePhotoInfo();
                            photoInfo.circleContentImage = recommend.thumb;
                            photoInfo.compressImage = recommend.thumb;
                            photoList.add(photoInfo);
                            item.circleContentImageList = photoList;
                            item.contentType = 1;
                        }
                        // model 0 maps to objectType 402; any other model maps to 0.
                        if(recommend.model == 0){
                            item.objectType = 402;
                        }else{
                            item.objectType = 0;
                        }
                        userInfo = new CircleUserInfo();
                        userInfo.headPath = recommend.avatar;
                        userInfo.nickName = recommend.account_name;
                        userInfo.idiograph = recommend.desc;
                        item.userInfo = userInfo;
                        item.releaseTime = recommend.created;
                        item.isShenZhenHaoFragment = true;
                        item.duteUrl = recommend.url;
                        dataList.add(item);
                    }
                }

                // Regular entries get the same mapping as recommendations, and in addition read
                // the thumbs list.
                for (DuteShenZhenHaoDataSC.CommonData item : commonDatas) {
                    CircleTabItem tabItem = new CircleTabItem();
                    tabItem.id = Integer.parseInt(item.id);
                    tabItem.articleTitle = item.title;
                    tabItem.introduce = item.description;
                    if (item.thumb != null) {
                        List<CirclePhotoInfo> photoList = new ArrayList<>();
                        CirclePhotoInfo photoInfo = new CirclePhotoInfo();
                        photoInfo.circleContentImage = item.thumb;
                        photoInfo.compressImage = item.thumb;
                        photoList.add(photoInfo);
                        tabItem.circleContentImageList = photoList;
                        tabItem.contentType = 1;
                    }

                    // A non-empty thumbs list replaces the single-thumb list built just above. For
                    // example, thumb "a" with thumbs ["b","c"] leaves only b and c.
                    if (item.thumbs != null && item.thumbs.size() > 0) {
                        List<CirclePhotoInfo> imgs = new ArrayList<>();
                        CirclePhotoInfo info;
                        for (String img : item.thumbs) {
                            info = new CirclePhotoInfo();
                            info.circleContentImage = img;
                            info.compressImage = img;
                            imgs.add(info);
                        }
                        tabItem.circleContentImageList = imgs;
                        tabItem.contentType = 1;
                    }
                    if(item.model == 0){
                        tabItem.objectType = 402;
                    }else{
                        tabItem.objectType = 0;
                    }
                    CircleUserInfo userInfo = new CircleUserInfo();
                    userInfo.headPath = item.avatar;
                    userInfo.nickName = item.account_name;
                    userInfo.idiograph = item.desc;
                    tabItem.userInfo = userInfo;
                    tabItem.releaseTime = item.created;
                    tabItem.isShenZhenHaoFragment = true;
                    tabItem.duteUrl = item.url;
                    dataList.add(tabItem);
                }
                // Called once after mapping, even when both source lists were empty; in that case
                // the view receives an empty dataList.
                mView.onTabItemLoaded(tabId, itemData);
            }

            @Override
            public void onSuccess(DuteShenZhenHaoDataSC result) {
                handleResult(result);
            }

            @Override
            public void onFailure(Throwable error, int code,
                                  String errorMessage, boolean isRequestCached) {
                if(mView != null)mView.showFailure(code,errorMessage);
            }
        });
    }

    /**
     * 加载首页深圳号我的关注列表
     */
    public void loadAttentionList(int tabId, int pageIndex, int pageSize, String sortType) {

        // Each missing level of the response (data, mysubcontent, list, list data) still calls
        // onTabItemLoaded, but with a null result. By contrast, loadShenZhenHaoList makes no call
        // at all in that case.
        DuteRequestHelper.getAttentionTab(context, pageIndex,pageSize,sortType,
                new PageCallback<AttentionTabDataSC>() {
                    private void handleResult(AttentionTabDataSC result) {
                        if(mView == null) return;
                        if(result.data == null || result.data.mysubcontent == null){
                            mView.onTabItemLoaded(tabId,(CircleTabItemSC)null);
                            return;
                        }
                        AttentionTabDataSC.MysubcontentList mysubcontentList =  result.data.mysubcontent.list;
                        if(mysubcontentList == null){
                            mView.onTabItemLoaded(tabId,(CircleTabItemSC)null);
                            return;
                        }

                        List<AttentionTabDataSC.ListData> dataLists =  mysubcontentList.data;
                        if(dataLists == null){
                            mView.onTabItemLoaded(tabId,(CircleTabItemSC)null);
                            return;
                        }
                        CircleTabItemSC itemData = new CircleTabItemSC();
                        CircleTabItemDataBean dataBean = new CircleTabItemDataBean();
                        CircleTabItemData pageObject = new CircleTabItemData();
                        List<CircleTabItem> dataList = new ArrayList<>();
                        dataBean.pageObject = pageObject;
                        itemData.Data = dataBean;
                        pageObject.dataList = dataList;

                        CircleTabItem item;
                        for (AttentionTabDataSC.ListData data : dataLists) {
                            item = new CircleTabItem();
                            // contentId is parsed with Integer.parseInt, so it must be decimal
                            // integer text.
                            item.id = Integer.parseInt(data.contentId);
                            if (data.thumb != null) {
                                List<CirclePhotoInfo> photoList = new ArrayList<>();
                                CirclePhotoInfo photoInfo = new CirclePhotoInfo();
                                photoInfo.circleContentImage = data.thumb;
                                photoInfo.compressImage = data.thumb;
                                photoList.add(photoInfo);
                                item.circleContentImageList = photoList;
                                item.contentType = 1;
                            }

                            // As in the other loaders, a non-empty thumbs list overrides the
                            // single-thumb image list.
                            if (data.thumbs != null && data.thumbs.size() > 0) {
                                List<CirclePhotoInfo> imgs = new ArrayList<>();
                                CirclePhotoInfo info;
                                for (String img : data.thumbs) {
                                    info = new CirclePhotoInfo();
                                    info.circleContentImage = img;
                                    info.compressImage = img;
                                    imgs.add(info);
                                }
                                item.circleContentImageList = imgs;
                                item.contentType = 1;
                            }
                            // The title fills both articleTitle and introduce; this response has
                            // no separate description mapped.
                            item.articleTitle = data.title;
                            item.introduce = data.title;
                            item.isShenZhenHaoFragment = true;
                            // created is parsed as a long with Long.parseLong; text that is not a
                            // number throws NumberFormatException.
                            item.releaseTime = Long.parseLong(data.created);
                            CircleUserInfo userInfo = new CircleUserInfo();
                            userInfo.headPath = data.avatar;
                            userInfo.nickName = data.account_name;
                            // userId comes from accountId. Neither idiograph nor objectType is set
                            // on this path.
                            userInfo.userId = data.accountId;

                            item.userInfo = userInfo;
                            dataList.add(item);
                        }

                        mView.onTabItemLoaded(tabId,itemData);
                    }

                    @Override
                    public void onSuccess(AttentionTabDataSC result) {
                        handleResult(result);
                    }

                    @Override
                    public void onFailure(Throwable error, int code, String errorMessage,
                                          boolean isRequestCached) {
                        if(mView != null)mView.showFailure(code,errorMessage);
                    }
                });
    }

    /**
     * Search results are reshaped into the same tab container. Any missing level (result, data,
     * search, search data) returns without notifying the view.
     */
    public void loadTitleSearchList(int tabId, int page, int pageSize, String param, String
            title, String created) {
        DuteRequestHelper.searchContent(context, page, pageSize, param, title, created,
                new PageCallback<DuteSearchDataSC>() {
            private void handleResult(DuteSearchDataSC result) {
                if(mView == null) return;
                if(result == null || result.getData() == null){
                    return;
                }
                DuteSearchDataSC.DuteSearch search = result.getData().getSearch();
                if(search == null || search.getData() == null){
                    return;
                }
                // This re-reads the same list through the getters that the null check above
                // already tested.
                List<DuteSearchDataSC.SearchData>data = result.getData().getSearch().getData();
                if(data == null){
                    return;
                }
                CircleTabItemSC itemData = new CircleTabItemSC();
                CircleTabItemDataBean dataBean = new CircleTabItemDataBean();
                CircleTabItemData pageObject = new CircleTabItemData();
                List<CircleTabItem> dataList = new ArrayList<>();
                dataBean.pageObject = pageObject;
                itemData.Data = dataBean;
                pageObject.dataList = dataList;

                CircleTabItem item;
                CircleUserInfo userInfo;
                for (DuteSearchDataSC.SearchData searchData : data) {
                    item = new CircleTabItem();
                    item.introduce = searchData.getTitle();
                    item.articleTitle = searchData.getTitle();
                    // Both the id and the created time below are parsed from strings, so
                    // non-numeric text throws.
                    item.id = Integer.parseInt(searchData.getId());
                    if (searchData.getThumb() != null) {
                        List<CirclePhotoInfo> photoList = new ArrayList<>();
                        CirclePhotoInfo photoInfo = new CirclePhotoInfo();
                        photoInfo.circleContentImage = searchData.getThumb();
                        photoInfo.compressImage = searchData.getThumb();
                        photoList.add(photoInfo);
                        item.circleContentImageList = photoList;
                        item.contentType = 1;
                    }

                    if (searchData.getThumbs() != null && searchData.getThumbs().size() > 0) {
                        List<CirclePhotoInfo> imgs = new ArrayList<>();
                        CirclePhotoInfo info;
                        for (String img : searchData.getThumbs()) {
                            info = new CirclePhotoInfo();
                            info.circleContentImage = img;
                            info.compressImage = img;
                            imgs.add(info);
                        }
                        item.circleContentImageList = imgs;
                        item.contentType = 1;
                    }
                    item.isShenZhenHaoFragment = true;
                    // releaseTime comes from the created text via Long.parseLong.
                    item.releaseTime = Long.parseLong(searchData.getCreated());
                    // Here idiograph comes from the item description, whereas loadShenZhenHaoList
                    // uses the account desc field.
                    userInfo = new CircleUserInfo();
                    userInfo.nickName = searchData.getAccount_name();
                    userInfo.idiograph = searchData.getDescription();
                    userInfo.headPath = searchData.getAvatar();
                    userInfo.userId = searchData.getAccount_id();
                    item.userInfo = userInfo;

                    dataList.add(item);
                }
                mView.onTabItemLoaded(tabId, itemData);
            }

            @Override
            public void onSuccess(DuteSearchDataSC result) {
                handleResult(result);
            }

            @Override
            public void onFailure(Throwable error, int code, String errorMessage,
                                  boolean isRequestCached) {
                if(mView != null)mView.showFailure(code,errorMessage);
            }
        });
    }

    /**
     * Sends praiseContent with flag 1. On success only objectId is passed to onKeywordChanged; the
     * response body is not read.
     */
    public void likeDynamic(final String id,final String objectId) {
        if(NetworkUtil.isNetworkAvailable()) {
            CircleRequests.praiseContent(id, objectId, 1, new PageCallback<ApiError>() {
                private void handleResult(ApiError result) {
                    if(mView != null){
                        mView.onKeywordChanged(objectId);
                    }
                }

                @Override
                public void onSuccess(ApiError result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code
                        , String errorMessage, boolean isRequestCached) {
                    if(mView != null)mView.showFailure(code,errorMessage);
                }
            });
        }else{
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * Sends praiseContent with flag 0, the counterpart of likeDynamic. On success it calls
     * showErrorMessage with objectId.
     */
    public void unlikeDynamic(final String id,final String objectId) {
        if(NetworkUtil.isNetworkAvailable()) {
            CircleRequests.praiseContent(id, objectId, 0, new PageCallback<ApiError>() {
                private void handleResult(ApiError result) {
                    if(mView != null){
                        mView.showErrorMessage(objectId);
                    }
                }

                @Override
                public void onSuccess(ApiError result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code
                        , String errorMessage, boolean isRequestCached) {
                    if(mView != null)mView.showFailure(code,errorMessage);
                }
            });
        }else{
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * Deletes by id and, on success, passes that same id to showEmptyMessage. Failures go to
     * showFailure with the server code.
     */
    public void removeDynamic(final String id) {
        if(NetworkUtil.isNetworkAvailable()) {
            CircleRequests.deleteDynamic(id, new PageCallback<ApiError>() {
                private void handleResult(ApiError result) {
                    if(mView != null){
                        mView.showEmptyMessage(id);
                    }
                }

                @Override
                public void onSuccess(ApiError result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code
                        , String errorMessage, boolean isRequestCached) {
                    if(mView != null)mView.showFailure(code,errorMessage);
                }
            });
        }else{
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * Delivers the response unchanged to setPersonalCircleListData. A null result or a null Data
     * field is dropped without a view call, while a request failure goes to onListLoadFailed for
     * the tab.
     */
    public void loadPersonalDynamics(int tabId,String userId, int page, int pageSize) {
        if (NetworkUtil.isNetworkAvailable()) {
            CircleRequests.fetchPersonalCircles(userId,page, pageSize, new PageCallback<PersonalCircleListSC>() {
                private void handleResult(PersonalCircleListSC result) {
                    // Serializes the whole response to JSON for a debug log on every success.
                    DyLog.logDebug("dev","个人动态页onSuccess="+ JsonHelper.getInstance().toJson(result));
                    if (result != null&&result.Data!=null&&mView != null) {
                        mView.setPersonalCircleListData(tabId, result);
                    }
                }

                @Override
                public void onSuccess(PersonalCircleListSC result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code, String errorMessage, boolean isRequestCached) {
                    DyLog.logDebug("dev", "个人动态页onFailure="+ errorMessage);
                    if(mView != null)mView.onListLoadFailed(tabId,errorMessage);
                }
                });
        }else{
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * Converts an account-details response into the same PersonalCircleListSC shape that
     * loadPersonalDynamics delivers, so the view handles both through setPersonalCircleListData.
     * Unlike that method, it has no network check.
     */
    public void loadPersonalDetails(final int tabId, String userId, int page, int pageSize, String existing_id) {
        DuteRequestHelper.getPersonalDetails(context,userId, page, pageSize, existing_id, new PageCallback<DutePersonalDetailsDataSC>() {
            private void handleResult(DutePersonalDetailsDataSC result) {
                if(mView == null) return;
                // With no account block the method returns without any view call.
                if(result.data == null || result.data.account == null){
                    return;
                }

                //结构设置开始
                PersonalCircleListSC psl = new PersonalCircleListSC();
                PersonalCircleListData personalData;
                // The chained assignments store each new object both in a local and in the parent
                // field, building psl.Data.pageObject.dataList.
                psl.Data = personalData = new PersonalCircleListData();
                PersonalCircleListDataBean summaryData;
                personalData.pageObject = summaryData = new PersonalCircleListDataBean();
                personalData.userInfo = new CircleUserInfo();
                List<CircleTabItem> dataList;
                summaryData.dataList = dataList = new ArrayList<>();
                //结构设置结束,数据填充开始
                DutePersonalDetailsDataSC.Account account;
                account = result.data.account.account;
                // A null issubscribed is treated as "0" and the parsed value is shifted by one. So
                // "0" gives a loginUserAttFlag of 1 and "1" gives 2.
                personalData.loginUserAttFlag = Integer.parseInt(
                        (account.issubscribed == null ? "0" : account.issubscribed)) + 1;
                personalData.userInfo.headPath = account.avatar;
                personalData.userInfo.nickName = account.accountName;
                personalData.userInfo.idiograph = account.desc;
                personalData.userInfo.attentionNum = account.subscribeNum;
                personalData.userInfo.userId = account.accountId;
                // Every profile built here gets userType 2.
                personalData.userInfo.userType = 2;

                // nextpage defaults to false when the content block is absent, so the view sees no
                // further pages.
                if(result.data.account.content != null) {
                    personalData.nextpage = result.data.account.content.nextpage;
                }else{
                    personalData.nextpage = false;
                }
                List<DutePersonalDetailsDataSC.ContentData> contentDataList = result.data.account.content != null
                        ? result.data.account.content.data : null;
                if(contentDataList != null && contentDataList.size() > 0){
                    CircleTabItem item;
                    for(DutePersonalDetailsDataSC.ContentData contentData:contentDataList){
                        item = new CircleTabItem();
                        item.articleTitle = contentData.title;
                        item.introduce = contentData.title;
                        item.isShenZhenHaoFragment = true;
                        // id, praise and created are each parsed from strings, so any non-numeric
                        // value throws before the item is added.
                        item.id = Integer.parseInt(contentData.id);
                        item.praiseCount = Integer.parseInt(contentData.praise);
                        item.releaseTime = Long.parseLong(contentData.created);
                        item.content = contentData.content;
                        // All items share the one userInfo instance of the profile, so changing an
                        // author field on one item changes it on every item.
                        item.userInfo = personalData.userInfo;
                        // contentType is always 2 on this path, even when images are attached. The
                        // other loaders set 1 only when an image exists.
                        item.contentType = 2;
                        item.objectType = 0;
                        if(contentData.thumb != null){
                            List<CirclePhotoInfo> photoList = new ArrayList<>();
                            CirclePhotoInfo photoInfo = new CirclePhotoInfo();
                            photoInfo.circleContentImage = contentData.thumb;
                            photoInfo.compressImage = contentData.thumb;
                            photoList.add(photoInfo);
                            item.circleContentImageList = photoList;
                        }
                        // A non-empty thumbs list replaces the single-thumb list assigned just
                        // above.
                        if (contentData.thumbs != null && contentData.thumbs.size() > 0) {
                            List<CirclePhotoInfo> imgs = new ArrayList<>();
                            CirclePhotoInfo info;
                            for (String img : contentData.thumbs) {
                                info = new CirclePhotoInfo();
                                info.circleContentImage = img;
                                info.compressImage = img;
                                imgs.add(info);
                            }
                            item.circleContentImageList = imgs;
                        }
                        dataList.add(item);
                    }
                }
                // Called even when the content list is empty, so the view still gets the profile
                // with an empty dataList.
                mView.setPersonalCircleListData(tabId,psl);
            }

            @Override
            public void onSuccess(DutePersonalDetailsDataSC result) {
                handleResult(result);
            }

            @Override
            public void onFailure(Throwable error, int code, String errorMessage,
                                  boolean isRequestCached) {
                if(mView != null)mView.showFailure(code,errorMessage);
            }
        });
    }

    /**
     * Same flow as loadPersonalDynamics but with a different request, and the result goes to
     * setPersonalCollectDynamicListData.
     */
    public void loadPersonalCollections(int tabId,String userId, int page, int pageSize) {
        if (NetworkUtil.isNetworkAvailable()) {
            CircleRequests.getPersonalCollectList(userId, page, pageSize, new PageCallback<PersonalCircleListSC>() {
                private void handleResult(PersonalCircleListSC result) {
                    DyLog.logDebug("dev","个人动态收藏页onSuccess="+ JsonHelper.getInstance().toJson(result));
                    if (result != null&&result.Data!=null&&mView != null) {
                        mView.setPersonalCollectDynamicListData(tabId, result);
                    }
                }

                @Override
                public void onSuccess(PersonalCircleListSC result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code, String errorMessage, boolean isRequestCached) {
                    DyLog.logDebug("dev", "个人动态页onFailure="+ errorMessage);
                    if(mView != null)mView.onListLoadFailed(tabId,errorMessage);
                }
            });
        }else{
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * Differs from loadPersonalCollections only in calling getPersonalFavoriteList; both feed
     * setPersonalCollectDynamicListData.
     */
    public void loadPersonalFavorites(int tabId,String userId, int page, int pageSize) {
        if (NetworkUtil.isNetworkAvailable()) {
            CircleRequests.getPersonalFavoriteList(userId, page, pageSize, new PageCallback<PersonalCircleListSC>() {
                private void handleResult(PersonalCircleListSC result) {
                    DyLog.logDebug("dev","个人动态收藏页onSuccess="+ JsonHelper.getInstance().toJson(result));
                    if (result != null&&result.Data!=null&&mView != null) {
                        mView.setPersonalCollectDynamicListData(tabId, result);
                    }
                }

                @Override
                public void onSuccess(PersonalCircleListSC result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code, String errorMessage, boolean isRequestCached) {
                    DyLog.logDebug("dev", "个人动态页onFailure="+ errorMessage);
                    if(mView != null)mView.onListLoadFailed(tabId,errorMessage);
                }
            });
        }else{
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * The offline check runs before the shared isLoading guard, so an offline call always reports
     * a failure, while a call made during a pending request is dropped silently.
     */
    public void submitComment(String objectId, String content) {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
            return;
        }
        if(isLoading){
            return;
        }
        // The dialog is shown before the flag is set. Both callbacks dismiss it and clear the
        // flag, so the dialog and the guard stay paired.
        LoadingDialogManager.getInstance().show(context);
        isLoading = true;
        // operateContent is called with operation 0 and the comment text. On success the view only
        // gets onRefreshComplete; the response is not read.
        CircleRequests.operateContent(objectId, 0, content, new PageCallback<ApiError>() {
            private void handleResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                isLoading = false;
                if(mView != null)mView.onRefreshComplete();
            }

            @Override
            public void onSuccess(ApiError result) {
                handleResult(result);
            }

            @Override
            public void onFailure(Throwable error, int code, String errorMessage
                    , boolean isRequestCached) {
                LoadingDialogManager.getInstance().dismiss();
                isLoading = false;
                if(mView != null)mView.showFailure(code,errorMessage);
            }
        });
    }

    /**
     * Mirrors submitComment, including the shared isLoading guard and the loading dialog, but
     * sends itemId and content through fetchContentPraises.
     */
    public void submitReply(String itemId, String content) {
        if(!NetworkUtil.isNetworkAvailable()) {
            if(mView != null)
                mView.showFailure(-1,context.getResources().getString(R.string.mimeno_network_not_available));
            return;
        }
        if(isLoading){
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        isLoading = true;
        CircleRequests.fetchContentPraises(itemId,content, new PageCallback<ApiError>() {
            private void handleResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                isLoading = false;
                if(mView != null)mView.onRefreshComplete();
            }

            @Override
            public void onSuccess(ApiError result) {
                handleResult(result);
            }

            @Override
            public void onFailure(Throwable error, int code, String errorMessage
                    , boolean isRequestCached) {
                LoadingDialogManager.getInstance().dismiss();
                isLoading = false;
                if(mView != null)mView.showFailure(code,errorMessage);
            }
        });
    }

    /**
     * Uses an RxJava Observer rather than a PageCallback. There is no network check, and errors
     * are ignored, so a failure leaves the view unchanged.
     */
    public void loadCommentsCount(String fwtId){
        CircleRequests.loadTabComments(fwtId,new Observer<CircleTabCommentsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CircleTabCommentsBean t) {
                // The count is applied only when the response carries repost_params; it supplies
                // the fw_id that tells the view which item the total belongs to.
                if(t == null || mView == null || t.getRepost_params() == null)return;
                mView.onFollowStateChanged(t.getRepost_params().getFw_id(),t.getTotal_number());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Converts the numeric fwtId to a string for the request. Unlike most methods here, the
     * offline path reports through the tab-keyed onListLoadFailed rather than showFailure.
     */
    public void loadDynamicComments(int tabId, int pageIndex, int pageSize, int fwtId){
        if(NetworkUtil.isNetworkAvailable()) {
            String fwtIdStr = String.valueOf(fwtId);
            CircleRequests.fetchSubjectItems(pageIndex, pageSize, fwtIdStr, new PageCallback<CircleTabItemSC>() {
                @Override
                public void onSuccess(CircleTabItemSC result) {
                    handleResult(result);
                }

                @Override
                public void onFailure(Throwable error, int code
                        , String errorMessage, boolean isRequestCached) {
                    if(mView != null)
                        mView.onListLoadFailed(tabId, errorMessage);
                }

                private void handleResult(CircleTabItemSC result) {
                    // A null result is dropped without notifying the view.
                    if(result != null && mView != null){
                        mView.onTabItemLoaded(tabId, result);
                    }
                }
            });
        }else{
            if(mView != null)
                mView.onListLoadFailed(tabId, context.getResources()
                        .getString(R.string.mimeno_network_not_available));
        }
    }

    /**
     * Uses the shared isLoading flag, so it is skipped while a comment or reply is pending, and
     * vice versa. The item id is sent as its decimal string.
     */
    public void loadItemTags(View view, final CircleTabItem item, int taskType, int taskId){
        if(isLoading){
            return;
        }
        isLoading = true;
        CircleRequests.fetchContentTags(item.id + "", new PageCallback<CircleItemTagBean>() {
            private void handleResult(CircleItemTagBean result) {
                isLoading = false;
                // The tags go to the ListenerRegistry rather than to mView. The failure path only
                // clears the flag and notifies nothing.
                ListenerRegistry.getInstance().notifyResult(result.Data.result);
            }

            @Override
            public void onSuccess(CircleItemTagBean result) {
                handleResult(result);
            }

            @Override
            public void onFailure(Throwable error, int code, String errorMessage, boolean isRequestCached) {
                isLoading = false;
            }
        });
    }
}
