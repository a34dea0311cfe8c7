/*
 * Three states, left open, right open and closed, for something that can open on either side.
 */
package com.mimeno.app.market.myview;

public enum  State {
	LEFTOPEN,RIGHTOPEN,CLOSE;
}
