package com.mimeno.im.entity;

import java.io.Serializable;

public class FileCheckResult implements Serializable {

    //  id 该文件存在在文件服务的id(isexist=true 才返回)
    //  url 该文件存在在文件服务的url(isexist=true 才返回)
    //  size 该文件存在在文件服务的大小(isexist=true 才返回)

    public String id;
    public String url;
    /**
     * size is an int, so it cannot hold more than 2,147,483,647.
     */
    public int size;
    public int time_length;
    public String compress_image_url;
    public String view_image_url;


}
