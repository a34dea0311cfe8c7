/*
 * JSON-mapped so list, where each entry carries md5, path, version and a numeric resourceType;
 * TYPE_RES is one value resourceType can be compared with.
 */
package com.mimeno.common.combineso.data;

import com.mimeno.app.market.util.JsonHelper;

import java.util.List;

/**
 * so 列表的数据对象
 */
public class SOListBean {

    public static final int TYPE_RES = 1;
    public List<SOBean> solist;


    public static class SOBean {
        public String md5;
        public String path;
        public String version;
        public int resourceType;

        @Override
        public String toString() {
            return JsonHelper.getInstance().toJson(this);
        }
    }


}
