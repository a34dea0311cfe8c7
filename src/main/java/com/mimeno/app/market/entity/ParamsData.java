/*
 * Holds an existence flag, an md5 string and a FileInfo result.
 */
package com.mimeno.app.market.entity;

public class ParamsData {

    public boolean isexist;
    public String md5;
    public FileInfo result;

    /**
     * Prints only isexist and md5; result is left out.
     */
    @Override
    public String toString() {
        return "ParamsData [isexist=" + isexist + ", md5=" + md5 + "]";
    }

}
