package com.mimeno.im.entity.trueword;

import java.io.Serializable;
import java.util.List;

/**
 * 发布真心话题目时的题目信息
 */
public class PublishTopicInfoData implements Serializable {
    public String questionId;
    public String questName;
    public List<AnswerBean> answers;
    /** 1 系统付费, 2 用户付费 */
    public int payType;
    public int sumSubNum;
    public int surplusSubNum;
}
