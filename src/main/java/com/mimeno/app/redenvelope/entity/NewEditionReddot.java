/*
 * Serializable red-dot model. It holds one buff dot, which has a function type, a show flag and a
 * list of child dots, each with its own type and show flag, matching the sample JSON shape.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;
import java.util.List;

public class NewEditionReddot implements Serializable {


    /**
     * buffReddot : {"funcType":1,"isShow":true,"sonReddotVoList":[]}
     */

    private BuffReddotBean buffReddot;

    public BuffReddotBean getBuffReddot() {
        return buffReddot;
    }

    public void setBuffReddot(BuffReddotBean buffReddot) {
        this.buffReddot = buffReddot;
    }

    /**
     * State of the buff red dot: funcType, whether it is shown, and its child dots.
     */
    public static class BuffReddotBean implements Serializable{
        /**
         * funcType : 1
         * isShow : true
         * sonReddotVoList : []
         */

        private int funcType;
        private boolean isShow;
        /**
         * Null until set, and empty in the sample, so callers should handle both cases before
         * iterating.
         */
        private List<SonReddotVoListBean> sonReddotVoList;

        public int getFuncType() {
            return funcType;
        }

        public void setFuncType(int funcType) {
            this.funcType = funcType;
        }

        /**
         * Returns the isShow flag; the getter name repeats the "is" prefix.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public List<SonReddotVoListBean> getSonReddotVoList() {
            return sonReddotVoList;
        }

        public void setSonReddotVoList(List<SonReddotVoListBean> sonReddotVoList) {
            this.sonReddotVoList = sonReddotVoList;
        }

        /**
         * One child dot, identified by sonType, with its own show flag.
         */
        public static class SonReddotVoListBean implements Serializable{

            /**
             * sonType : 0
             * isShow : true
             */

            private int sonType;
            /**
             * Read through isIsShow and written through setIsShow, like the parent's flag.
             */
            private boolean isShow;

            public int getSonType() {
                return sonType;
            }

            public void setSonType(int sonType) {
                this.sonType = sonType;
            }

            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }
        }
    }
}
