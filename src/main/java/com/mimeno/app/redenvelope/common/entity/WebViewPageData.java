/*
 * Web view page settings: a URL, optional headers, reward beans and view id lists, with
 * isLoadWithHeader and webBussiness defaulting to 0 and billType to change.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WebViewPageData implements Serializable{
    public String url;

    public String receiveFriendRedEnvelopeData;

    public List<ReceiveAwardBean> beanList;

    public Map<String, String> header;

    public int isLoadWithHeader = 0;

    public String type;

    public int webBussiness = 0;

    public String billType = "change";

    public Map<String, List<Integer>> viewMap;
}
