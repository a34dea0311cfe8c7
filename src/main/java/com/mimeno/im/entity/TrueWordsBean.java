/*
 * Question shown in a red-packet dialog, with its answer options, countdown length, amount and
 * display flags; heartQuestionId ties the cached answer state to the group.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 用来发现红包弹框信息对应的bean类
 */

public class TrueWordsBean implements Serializable {
    public int questionType; //1 单选问题，2 多选问题
    public String questionName;
    public String recordId; //答案记录id
    public List<TrueWordsOptionBean> answerList;

    //倒计时时长
    public int seconds;
    //红包金额
    public double money;
    //用来记录群聊和对应该真话问题，缓存回答状态
    public int heartQuestionId;
    //是否显示红包图标 '1：显示 0：隐藏',
    public int isRed;
    //是否回答了该问题，0：未回答  1：已回答
    public int showType;

    /**
     * One answer option; questionId links it back to its question, and id identifies the chosen
     * answer.
     */
    public static class TrueWordsOptionBean implements Serializable {
        public String id;
        public String answer;
        public String questionId;
    }
}
