/*
 * Callbacks through which a presenter toggles loading and delivers publish-topic info, plus
 * ResultListener's result callbacks.
 */
package com.mimeno.im.ui.trueword.publishtopic.contract;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.trueword.PublishTopicInfoData;

public interface PublishTopicView extends ResultListener {

    void showLoading();
    void hideLoading();

    void showTopicInfo(PublishTopicInfoData sc);

}
