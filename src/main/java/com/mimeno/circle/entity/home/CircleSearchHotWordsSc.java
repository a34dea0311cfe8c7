/*
 * Response whose Data field holds a list of search hot-word beans.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class CircleSearchHotWordsSc extends ApiError {

    public List<CircleSearchHotWordsBean> Data;
}
