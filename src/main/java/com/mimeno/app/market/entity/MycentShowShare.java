/*
 * Plain holder of a share prompt: message, visibility flag, title and link.
 */
package com.mimeno.app.market.entity;

public class MycentShowShare {
    public String msg;
    public boolean show;
    public String title;
    public String url;
}
