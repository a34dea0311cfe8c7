/*
 * Turns URL query pairs into a PageInfo. The "Extra" parameter's value is itself a query string
 * and is split into its own pairs.
 */
package com.mimeno.app.market.pageaction;


import java.util.ArrayList;
import java.util.List;

public class PageInfoParser extends UrlParser {


    /**
     * 参数处理
     */
    @Override
    public BaseInfo buildAction(List<com.mimeno.app.market.http.query.NameValuePair> params) {
        return parsePageInfo(params);
    }

    /**
     * Returns null for an empty list. Otherwise trimmed names are matched, ignoring case, to type,
     * pageName, Extra and busId, and a later duplicate overwrites an earlier one. A null Extra
     * value leaves extra unset.
     */
    public PageInfo parsePageInfo(List<com.mimeno.app.market.http.query.NameValuePair> extra) {
        PageInfo info = null;
        if (extra.size() > 0) {
            info = new PageInfo();
            for (com.mimeno.app.market.http.query.NameValuePair urlParam : extra) {
                String name = null;
                String value = null;
                if (urlParam.getName() != null) {
                    name = urlParam.getName().trim();
                }
                if (urlParam.getValue() != null) {
                    value = urlParam.getValue().trim();
                }
                if ("type".equalsIgnoreCase(name)){
                    info.setType(value);
                }else if ("pageName".equalsIgnoreCase(name)){
                    info.setPageName(value);
                }else if ("Extra".equalsIgnoreCase(name)) {
                    if(value!=null){
                        List<NameValuePair> paramsList=parseExtra(value);
                        info.setExtra(paramsList);
                    }
                } else if ("busId".equalsIgnoreCase(name)) {
                    info.setBusId(value);
                }

            }
        }
        return info;
    }


    /**
     * Splits on & and then on the first = only, so "gameId=7&url=a=b" gives gameId→7 and url→a=b,
     * and "k=" gives k with an empty value. Pieces without = are dropped, so an empty string
     * yields an empty list. Nothing is URL-decoded.
     */
    private List<NameValuePair> parseExtra(String extra){
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        try {
            String[] result = extra.split("&");
            if (result != null && result.length > 0) {
                for (String param : result) {
                    String[] p = param.split("=", 2);
                    if (p != null && p.length > 1) {
                        NameValuePair nameValuePair = new NameValuePair(p[0],
                                p[1]);
                        params.add(nameValuePair);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
