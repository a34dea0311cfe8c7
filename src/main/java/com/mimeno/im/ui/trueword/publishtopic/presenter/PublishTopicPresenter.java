/*
 * Runs the network requests for the publish screen and reports back through PublishTopicView. Each
 * request first checks connectivity, shows the shared loading dialog and dismisses it in both
 * callbacks. publishTopic and loadTopicInfo each have their own in-flight flag, so a repeated call
 * is ignored until the answer arrives, but one does not block the other. Results map to view
 * calls: a loaded question goes to showTopicInfo, a successful publish to showLoading, a
 * successful changeQuestion to hideLoading, and failures to showFailure.
 */
package com.mimeno.im.ui.trueword.publishtopic.presenter;

import android.content.Context;
import android.widget.Button;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.PublishTopicInfoSC;
import com.mimeno.im.ui.trueword.publishtopic.contract.PublishTopicView;
import com.mimeno.im.util.config.ImRequests;

/**
 * 发真心话和切换等逻辑
 */
public class PublishTopicPresenter extends BasePresenter<PublishTopicView> {

    /**
     * True while a payForQuestion request is pending; reset in both callbacks, so a failure still
     * lets the user retry.
     */
    boolean isSending = false;
    /**
     * True while a topic-info request is pending; it is separate from isSending.
     */
    boolean isSendingInfo = false;
    Context context;

    public PublishTopicPresenter(Context context) {
        this.context = context;
    }

    /**
     * 提交信息
     */
    public void publishTopic(String sourceType, String orderNo, String questionId, String questionName, String roomId,
                             String payMoney, int payType, int answerMode, int isReplyVisible, final Button confirmButton){

        // When offline, the view gets error code -1 with the localized "network not available"
        // text, and no request or dialog starts.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        if (isSending){
            return;
        }
        isSending = true;
        LoadingDialogManager.getInstance().show(context);
        ImRequests.payForQuestion(sourceType, orderNo, questionId, questionName, roomId, payMoney,
                payType, answerMode, isReplyVisible,new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError result) {
                isSending = false;
                LoadingDialogManager.getInstance().dismiss();
                // A null result only clears the flag and the dialog; the view is told of success
                // only when a result object arrives.
                if((mView != null) & (result != null)){
                    mView.showLoading();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String error, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                isSending = false;
                // Restores the payment dialog's confirm button so the user can try again; it is
                // null for unpaid publishes.
                if(confirmButton != null){
                    confirmButton.setClickable(true);
                }
                if (mView != null) {
                    mView.showFailure(code, error);
                }
            }
        });
    }

    public void loadTopicInfo(String roomId,int answerMode) {

        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(ImResource.ImString.mimeno_network_not_available));
            }
            return;
        }
        if (isSendingInfo){
            return;
        }
        isSendingInfo = true;
        LoadingDialogManager.getInstance().show(context);
        // answerMode goes to the server; the activity uses 3 for choice questions and 4 for free
        // answers.
        ImRequests.getPublishTopicInfo(roomId, answerMode,new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((PublishTopicInfoSC) result);
            }

            public void handleResult(PublishTopicInfoSC result) {
                isSendingInfo = false;
                LoadingDialogManager.getInstance().dismiss();
                // A response without Data leaves the view unchanged, so the screen keeps the
                // previous question.
                if((mView != null) && (result != null) && (result.Data != null)){
                    mView.showTopicInfo(result.Data);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String error, boolean isNetError) {
                isSendingInfo = false;
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, error);
                }
            }
        });
    }

    /**
     * 发送前的请求，成功后通知视图提交题目
     */
    public void changeQuestion(String roomId) {
        // No in-flight flag here, and this method itself calls showFailure only on a request
        // failure, not when offline.
        if (!isNetworkConnected()) {
            return;
        }
        LoadingDialogManager.getInstance().show(context);
        // The request is made with the room id only; success is what lets the activity go on to
        // submitTopic.
        ImRequests.disbandGroup(roomId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError result) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String error, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                if (mView != null) {
                    mView.showFailure(code, error);
                }
            }
        });
    }
}
