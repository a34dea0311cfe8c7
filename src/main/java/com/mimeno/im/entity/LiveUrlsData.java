/*
 * Serializable push and play URLs for a live stream, along with a uid.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class LiveUrlsData implements Serializable {

    public String uid;
    public String pushURL;
    public String playURL;

}
