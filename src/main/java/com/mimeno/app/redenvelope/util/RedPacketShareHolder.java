/*
 * Keeps a share payload and a shared flag in memory in one instance created on the first
 * getInstance call; neither is saved, so each new process starts with null and false.
 */
package com.mimeno.app.redenvelope.util;

import com.mimeno.app.redenvelope.entity.RedPacketShare;

public class RedPacketShareHolder {
  private static RedPacketShareHolder instance = null;
  private boolean shared = false;
  private RedPacketShare redPacketShare;

  public static RedPacketShareHolder getInstance() {
    if (instance == null) {
      instance = new RedPacketShareHolder();
    }
    return instance;
  }

  public RedPacketShare getRedPacketShare() {
    return redPacketShare;
  }

  public void setRedPacketShare(RedPacketShare redPacketShare) {
    this.redPacketShare = redPacketShare;
  }

  public boolean isShared() {
    return shared;
  }

  public void setShared(boolean shared) {
    this.shared = shared;
  }

}
