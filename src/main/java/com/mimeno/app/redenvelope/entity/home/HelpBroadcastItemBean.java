/*
 * One help broadcast line. It has the same two string fields as SystemBroadcastItemBean, which
 * adds more.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class HelpBroadcastItemBean implements Serializable {
    private static final long serialVersionUID = -6717327449203181438L;
    public String showDetail;
    public String broadcastContent;//广播内容
}
