package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A dynamic waiting to be published by PublishCircleDynamicService.
 */
public class PublishCircleDynamicBean implements Serializable {
    public int beanId;
    public String userId;
    public String content;
    public List<String> pathList;
    public boolean isVideo;
    public boolean isUploadFile;
    public boolean isQuestion;
    public String objectType;
    public String objectId;
    public int productServiceFlag;
    public String circleContentServices;
}
