/*
 * Turns a list of name-value pairs from a URL into a DialogInfo by matching each name, ignoring
 * case, against a fixed set of keys.
 */
package com.mimeno.app.market.pageaction;

import com.mimeno.app.market.http.query.NameValuePair;

import java.util.List;

public class DialogInfoParser extends UrlParser {

    @Override
    public BaseInfo buildAction(List<NameValuePair> params) {
        return parseDialogInfo(params);
    }

    /**
     * Returns null for an empty list and otherwise a DialogInfo, even if no name matched. Names
     * and values are trimmed first; a null name matches no key, and unknown names are skipped.
     * When a key repeats, the later value wins: title=A then title=B leaves B. The message comes
     * from "msgContent", not "msg". The list must not be null.
     */
    public DialogInfo parseDialogInfo(List<NameValuePair> extra) {
        DialogInfo info = null;
        if (extra.size() > 0) {
            info = new DialogInfo();
            for (NameValuePair urlParam : extra) {
                String name = null;
                String value = null;
                if (urlParam.getName() != null) {
                    name = urlParam.getName().trim();
                }
                if (urlParam.getValue() != null) {
                    value = urlParam.getValue().trim();
                }
                if ("type".equalsIgnoreCase(name)) {
                    info.setType(value);
                } else if ("dialogType".equalsIgnoreCase(name)) {
                    info.setDialogType(value);
                } else if ("title".equalsIgnoreCase(name)) {
                    info.setTitle(value);
                } else if ("msgContent".equalsIgnoreCase(name)) {
                    info.setMsg(value);
                } else if ("defaultText".equalsIgnoreCase(name)) {
                    info.setDefaultText(value);
                } else if ("pBtnText".equalsIgnoreCase(name)) {
                    info.setPBtnText(value);
                } else if ("cBtnText".equalsIgnoreCase(name)) {
                    info.setCBtnText(value);
                } else if ("pBtnCallback".equalsIgnoreCase(name)) {
                    info.setPBtnCallback(value);
                } else if ("cBtnCallback".equalsIgnoreCase(name)) {
                    info.setCBtnCallback(value);
                }

            }
        }
        return info;
    }

}
