/*
 * Pairs an int drawable id with a channel name for one game channel.
 */
package com.mimeno.circle.entity.home;

import java.io.Serializable;

public class GameChannelBean implements Serializable{
    public int drwableId;
    public String channelName;
}
