/*
 * Wraps a faqpost result holding a version, a data string and an int sensitive-word marker, next
 * to a state flag; the outer class is not Serializable.
 */
package com.mimeno.common.entity.dute;

import java.io.Serializable;

public class DuteQuestDataSC {

    public Data data;
    public boolean state;

    public static class Data implements Serializable {
        public Faqpost faqpost;
    }

    public static class Faqpost implements Serializable {
        public String version; // 版本号
        public String data;
        public int hasSensitive;    //是否含有敏感字
    }
}
