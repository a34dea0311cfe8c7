/*
 * Serializable record of a circle movie: a cId that starts at 0, plus a name and a URL.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class CircleMovieData implements Serializable {

	private static final long serialVersionUID = -142523582141636658L;
	public int cId = 0;

	public String movieName;
	public String movieUrl;
}
