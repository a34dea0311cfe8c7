/*
 * Lets an object carry an arbitrary scope value through a setter and getter.
 */
package com.mimeno.im.opensource.greenrobot.event.util;

/**
 * 事件的执行范围
 */
public interface HasExecutionScope {

    public void setExecutionScope(Object scope);

    public Object getExecutionScope();
}
