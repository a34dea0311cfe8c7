/*
 * Response extending ApiError whose whole payload is the String Data, exposed through a getter and
 * setter.
 */
package com.mimeno.movie.entity;

import com.mimeno.data.paging.ApiError;

public class AddCollect extends ApiError {

    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
