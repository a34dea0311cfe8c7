/*
 * Holds two share targets, each a nested class with a single android string. The nested classes
 * are static, so they are created and serialized without an outer instance.
 */
package com.mimeno.app.redenvelope.entity.friend;

import java.io.Serializable;

public class ShareData implements Serializable {

    public ShareQQBean qqShareUrl;
    public ShareWeixinBean weixinShareUrl;

    public static class ShareQQBean implements Serializable {
        public String android;
    }

    public static class ShareWeixinBean implements Serializable {
        public String android;
    }
}
