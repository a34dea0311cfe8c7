/*
 * Wraps one page of messages in a single page field and adds no other data.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

public class GameCircleMsgDataBean implements Serializable {
    private static final long serialVersionUID = 6288389128131829167L;

    public GameCircleMsgData page;
}
