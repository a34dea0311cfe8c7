package com.mimeno.im.entity.trueword;

import java.io.Serializable;

/**
 * 真心话历史题目
 */
public class TrueWordHistoryBean implements Serializable {
    public String anonyIcon;
    public String anonyName;
    public String money;
    public String createTime;
    public String questionName;
    public String redpackId;
    public String groupId;
    public String heartQuestionId;
    public int showType;
}
