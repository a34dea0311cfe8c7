package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <p>
 * This is location info chat model class
 */

public class LocationModel implements Serializable {

    public String name;

    public String address;

    /**
     * Coordinates are doubles. The name and address are text kept alongside them.
     */
    public double latitude;

    public double longitude;
}
