/*
 * Callback through which a view receives one page of dirty-question data and its refresh flag.
 */
package com.mimeno.im.ui.trueword.roomlist.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.im.entity.trueword.DirtyQuestionBean;

public interface DirtyQuestionView extends ResultListener {
    void showDirtyQuestions(boolean isRefresh, DirtyQuestionBean bean);
}
