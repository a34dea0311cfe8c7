/*
 * Keeps the system items and the help items in two separate lists; both item types share two
 * string fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;
import java.util.List;

public class RollBroadcastBean implements Serializable {
    private static final long serialVersionUID = 4841296120666350314L;

    public List<SystemBroadcastItemBean> userBroadcastList;//滚动条的系统的广播信息
    public List<HelpBroadcastItemBean> userHelpBroadcastList;//滚动条的好友助力的广播信息
}
