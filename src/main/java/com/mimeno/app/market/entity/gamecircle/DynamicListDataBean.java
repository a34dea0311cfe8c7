/*
 * Adds to ApiError a Data block that pairs a user's profile and follow counts with one page of
 * posts. curPage and endPage are strings, while totalPage and totalData are ints.
 */
package com.mimeno.app.market.entity.gamecircle;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class DynamicListDataBean extends ApiError {

  public static class DynamicInfo {
    public String headPath;
    public String endPage;
    public String nickName;
    public List<DynamicDetailInfo> dataList;
    public int loginUserAttFlag;//0 未关注 1已关注
    public String sex;
    public String fansNum;
    public int totalPage;
    public String idiograph;
    public int userType;
    public String curPage;
    public int totalData;
    public String attentionNum;
  }

  public DynamicInfo Data;
}
