/*
 * Possible outcomes of a shortcut permission check; the checkers shown return ENABLE, DISABLE,
 * QUERY or UNKNOW, never DEFAULT.
 */
package com.mimeno.app.market.business.shortcut.perm;

public enum Permission {
    DEFAULT, ENABLE, DISABLE, QUERY, UNKNOW
}
