/*
 * Serializable file record with an id, URLs, a message id, a time length as a long and a size as a
 * String.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class FileInfo implements Serializable {

    public long time_length;

    public String Id;

    public String size;

    public String url;

    public String view_image_url;

    public String messageId;
}
