/*
 * Plain holder of paging fields: page numbers, page count and item totals.
 */
package com.mimeno.data.paging;

public class PageInfo {
    public int firstPage;
    public int prePage;
    public int nextPage;
    public int totalPage;
    public int totalData;
    public int curPage;
    public int endPage;
    public int pageData;
}
