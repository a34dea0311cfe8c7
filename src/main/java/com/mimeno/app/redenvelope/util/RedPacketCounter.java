/*
 * Holds one in-memory int count in a single eagerly created instance; it starts at 0 and is not
 * persisted.
 */
package com.mimeno.app.redenvelope.util;

public class RedPacketCounter {
  private int count = 0;
  private static RedPacketCounter instance = new RedPacketCounter();

  private RedPacketCounter() {
  }

  public static RedPacketCounter getInstance() {
    return instance;
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }
}
