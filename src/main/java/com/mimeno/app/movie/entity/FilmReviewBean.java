/*
 * Serializable holder for a video title and its play URL, both public fields.
 */
package com.mimeno.app.movie.entity;

import java.io.Serializable;

public class FilmReviewBean implements Serializable {
    public String videotitle;
    public String playurl;
}
