package com.mimeno.circle.entity.msg;

import java.io.Serializable;

/**
 * How many circle messages the user has not read, and the avatar of the latest sender.
 */
public class CircleMsgCountData implements Serializable {
    public int count;
    public String headPath;
}
