package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.ApiError;

public class PublishTopicInfoSC extends ApiError {
    public PublishTopicInfoData Data;
}
