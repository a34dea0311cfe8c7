/*
 * Declares an empty type with no fields or methods.
 */
package com.mimeno.common.movieorgirl.entity;

public class CommonLabelBean {
}
