/*
 * Holds a list of thumbnail entries, each an url and an id string; only the nested type is
 * Serializable.
 */
package com.mimeno.common.entity.dute;

import java.io.Serializable;
import java.util.List;

public class DuteThumbs {

    public List<Thumbs> thumbs;

    public static class Thumbs implements Serializable {
        public String url;
        public String id;
    }

}
