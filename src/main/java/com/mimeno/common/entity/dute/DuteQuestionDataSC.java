package com.mimeno.common.entity.dute;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the news API's "faqlist" module (the questions and answers) and of its "search"
 * module over them; created is a time in milliseconds.
 */
public class DuteQuestionDataSC {

    public boolean state;
    public Data data;

    public static class Data implements Serializable {
        public Faqlist faqlist;
        public Faqlist search;
    }

    public static class Faqlist implements Serializable {
        public String version;
        public String total;
        public ArrayList<FaqlistData> data;
    }

    public static class FaqlistData implements Serializable {
        public String id;
        public String question;
        public String answer;
        public String created;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getCreated() {
            return created;
        }
    }
}
