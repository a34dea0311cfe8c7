/*
 * Page of FavortInfoBean entries, with its paging fields taken from PageInfo.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class FavortListBean extends PageInfo implements Serializable {

    private static final long serialVersionUID = -2936112257644105153L;

    public List<FavortInfoBean> dataList;
}
