/*
 * Serializable episode entry whose isSelect flag starts out false.
 */
package com.mimeno.movie.entity;

import java.io.Serializable;

public class MovieNextBean implements Serializable {

    public boolean isSelect = false;
    public String playSource;
    public int id;
    public int number;

}
