/*
 * Two button lists split by position. They are declared as ArrayList rather than List, so assigned
 * lists must be ArrayList instances.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;
import java.util.ArrayList;

public class RightButtonInfoData implements Serializable {
    private static final long serialVersionUID = 3500696595616274654L;

    public ArrayList<RightButtonInfoBean> upUserModuleList;
    public ArrayList<RightButtonInfoBean> downUserModuleList;
}
