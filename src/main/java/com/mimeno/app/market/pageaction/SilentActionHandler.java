/*
 * Runs page actions that open no page, chosen by page name. downloadGame fetches game info for the
 * first extra's value and broadcasts a download, copy puts the first extra's value on the
 * clipboard, and finishedActivity closes the activity or broadcasts a request to close it. Other
 * names are ignored.
 */
package com.mimeno.app.market.pageaction;

import android.app.Activity;
import android.content.Context;

import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;

import java.util.List;

public class SilentActionHandler {

    public void handle(Context context, PageInfo info) {
        if (info == null) return;

        if ("downloadGame".equalsIgnoreCase(info.getPageName())) {
            // When offline, a toast is shown and no request is made.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToast(ResourceIds.string.mimeno_game_str_no_network);
                return;
            }
            List<NameValuePair> extras = info.getExtra();
            if (extras != null && extras.size() > 0) {
                // Only the first extra's value is used as the game id, whatever its name.
                HttpClientCommon.getGameRunInfo(extras.get(0).getValue(), new PageCallback<CommonGameDataDetail>() {
                    @Override
                    public void onSuccess(CommonGameDataDetail data) {
                        showGameDetail(data);
                    }

                    // Broadcasts the Data field of the reply; a null reply sends nothing.
                    public void showGameDetail(CommonGameDataDetail object) {
                        if (object != null) {
                            GameInfoBean info = object.Data;
                            PageRouter.broadcastDownloadGame(context, info);
                        }
                    }

                    // Failures are swallowed, so the user sees no message when the fetch fails.
                    @Override
                    public void onFailure(Throwable error, int errorCode, String errorMsg, boolean result) {

                    }
                });
            }
            return;
        }
        if ("copy".equalsIgnoreCase(info.getPageName())) {
            List<NameValuePair> extras = info.getExtra();
            if (extras != null && extras.size() > 0) {
                // Copies the first extra's value and passes a string resource as the third
                // argument.
                ClipboardUtils.copyToClipboard(context, extras.get(0).getValue(),
                        context.getString(ResourceIds.string.mimeno_web_silencepro_copy_exc_code));
            }
            return;
        }
        if ("finishedActivity".equalsIgnoreCase(info.getPageName())) {//结束Activity
            if (context != null){
                // An Activity context is finished directly. Any other context has no activity to
                // finish, so a broadcast is sent instead; a null context does nothing.
                if(context instanceof Activity){
                    ((Activity)context).finish();
                }else{
                    PageRouter.broadcastFinishedActivity(context);
                }
            }
            return;
        }
    }
}
