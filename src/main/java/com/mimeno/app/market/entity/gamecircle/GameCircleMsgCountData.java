/*
 * Holds a head image path and an int message count, which is zero until set.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;

public class GameCircleMsgCountData implements Serializable {
    private static final long serialVersionUID = -1654007683715726847L;

    public String headPath;
    public int count;
}
