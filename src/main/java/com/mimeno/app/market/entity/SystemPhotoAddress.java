/*
 * Holds one head_path string; it is the list element of SystemPhotoData.
 */
package com.mimeno.app.market.entity;

public class SystemPhotoAddress {
    public String head_path;
}
