/*
 * Describes one post in detail: game logo, name and id, full and short text, times as strings
 * including a ready-made difference, a link icon and title, a top flag, user and type fields, and
 * an image list. Each ImageInfo pairs an original image address with a compressed one.
 */
package com.mimeno.app.market.entity.gamecircle;

import java.io.Serializable;
import java.util.List;

public class DynamicDetailInfo implements Serializable {
  private static final long serialVersionUID = -1261332322351681773L;
  public String logoPath;//游戏logo
  public String giftContent;
  public String gameId;
  public String id;
  public String createTime;
  public String timeDifference;//时间差
  public String gameName;
  public String currentTime;
  public String objectId;
  public String introduce;
  public String urlIcon;
  public String urlTitle;

  public String isTop;
  public String shortIntroduce;
  /**
   * 用户id
   */
  public String userId;
  /**
   * 动态类型 1普通动态，2专题活动帖
   */
  public String contentType;
  public String objectType;

  public List<ImageInfo> imgUrlList;

  public static class ImageInfo implements Serializable {
    private static final long serialVersionUID = -2855591175925509865L;

    public String originalImage;
    public String compressImage;
  }
}
