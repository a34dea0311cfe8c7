package com.mimeno.common.combineso.loader;

import com.mimeno.common.combineso.data.SOListBean;

import java.util.List;

public class SoPathMatcher {
    /**
     * Exact path match against any entry whose resourceType is 1.
     */
    public static boolean containsBasePath(String path,List<SOListBean.SOBean> list) {
        for (SOListBean.SOBean b : list) {
            if (b.resourceType == 1 && b.path.equals(path)) {
                return true;
            }
        }
        return false;
    }
}
