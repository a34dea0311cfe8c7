/*
 * Serializable holder of a question, with its answer list, title and id, plus a friend name,
 * phone, message, question type and price.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

public class SendYouSayInfo implements Serializable{
    public QuestionInfo data;

    public String friendsName;
    public String tellPhone;
    public String message;
    public String questType;
    public int price;

    public static class QuestionInfo implements Serializable{
        public String answerList;
        public String questionTitle;
        public int questionId;
    }
}
