package com.mimeno.app.market.pageaction;

/**
 * Empty base type returned by buildAction, covering PageInfo and DialogInfo.
 */
public class BaseInfo {

}
