package com.mimeno.im.ui.chatpanel.myview;

import com.mimeno.im.entity.TrueWordsBean;

public interface TrueWordsQuestionListener extends CloseListener {

    /**
     * 交互
     * @param heartQuestionId 爱心问题id
     * @param sendUserId      问题发起人ID
     * @param clickOption          选择的选项
     */
    void answerOption(int heartQuestionId,String sendUserId, TrueWordsBean.TrueWordsOptionBean clickOption);

    /**
     * checked is true when a reply should start and false when the current one should be
     * cancelled.
     */
    void answerStatus(boolean checked, String msgId,String sendUserId,TrueWordsBean trueWordsBean);
}
