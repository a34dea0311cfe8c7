/*
 * Holds a page-jump request built by PageInfoParser: its type, target page name, business id and
 * extra name-value pairs. PageNavigator uses these to choose how to jump and what to pass along.
 */
package com.mimeno.app.market.pageaction;

import java.util.List;

/**
 * NameValuePair here has no import, so it resolves to the type in this package, not the http.query
 * type the parsers receive.
 */
public class PageInfo extends BaseInfo {
        /**
         * 页面跳转标识
         */
        private String type;
        /**
         * 页面名称
         */
        private String pageName;

        /**
         * 业务ID
         **/
        private String busId;
        /**
         * 额外数据
         */
        private List<NameValuePair> extra;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }


        public String getBusId() {
            return busId;
        }

        public void setBusId(String busId) {
            this.busId = busId;
        }

        public List<NameValuePair> getExtra() {
            return extra;
        }

        public void setExtra(List<NameValuePair> extra) {
            this.extra = extra;
        }

    @Override
    public String toString() {
        return "PageInfo{" +
                "type='" + type + '\'' +
                ", pageName='" + pageName + '\'' +
                ", busId='" + busId + '\'' +
                ", extra=" + extra +
                '}';
    }
}
