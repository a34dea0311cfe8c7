package com.mimeno.common.entity.dute;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the news API's "faq" module: the questions a member asked, each with the asker and,
 * once answered, the answering account, its avatar, the answer and when it came.
 */
public class MyQuestionDataSC {

    public boolean state;
    public Data data;

    public static class Data implements Serializable {
        public Faq faq;
    }

    public static class Faq implements Serializable {
        public String version;
        public String total;
        public ArrayList<FaqData> data;
    }

    public static class FaqData implements Serializable {
        public String id;
        public String question;
        public String nickname;
        public String memberAvatar;
        public String createdStr;
        public String answer;
        public String account_name;
        public String avatar;
        public String answertimeStr;

        public String getQuestion() {
            return question;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMemberAvatar() {
            return memberAvatar;
        }

        public String getCreatedStr() {
            return createdStr;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAnswertimeStr() {
            return answertimeStr;
        }
    }
}
