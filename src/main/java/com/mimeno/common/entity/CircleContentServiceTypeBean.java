/*
 * Response holding a list of circle content service types. Each DataBean describes one type with
 * display names, plain and focused image URLs, a parameter template with a default value, a
 * protocol string and an id, plus a local clicked flag. The accessors are plain getters and
 * setters with no validation or copying, so callers share the same list and objects.
 */
package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class CircleContentServiceTypeBean extends ApiError implements Serializable {

    /**
     * Null until it is set or filled from a response; getData returns this reference as is, so
     * check for null before iterating.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Stores the caller's list directly, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One service type entry; every field is private and reached only through the accessors below.
     */
    public static class DataBean implements Serializable{

        /**
         * paramTemplate, defaultValue and paramTitle are held as raw strings; nothing here parses
         * or checks them.
         */
        private String paramTemplate;
        private String defaultValue;
        private String paramTitle;
        private String typeName;
        private String defaultShowText;
        private String productProtocol;
        /**
         * objectType and id are primitive ints, so an entry that never sets them reads 0.
         */
        private int objectType;
        /**
         * The four image URL strings come in plain and Focus-suffixed pairs for type and operate;
         * nothing in this class chooses between them.
         */
        private String typeFocusImageUrl;
        private String name;
        private String typeImageUrl;
        private int id;
        private String operateFocusImageUrl;
        private String defaultName;
        private String operateImageUrl;
        private String masterName;
        /**
         * Starts false on construction and changes only through setClicked; it is not transient,
         * so it is serialized with the rest of the entry.
         */
        private boolean clicked = false;
        private String displayImageUrl;
        /**
         * An int rather than a boolean, so callers compare it against numbers; it is 0 when unset.
         */
        private int isHide;

        public String getParamTemplate() {
            return paramTemplate;
        }

        public void setParamTemplate(String paramTemplate) {
            this.paramTemplate = paramTemplate;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getParamTitle() {
            return paramTitle;
        }

        public void setParamTitle(String paramTitle) {
            this.paramTitle = paramTitle;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getDefaultShowText() {
            return defaultShowText;
        }

        public void setDefaultShowText(String defaultShowText) {
            this.defaultShowText = defaultShowText;
        }

        public String getProductProtocol() {
            return productProtocol;
        }

        public void setProductProtocol(String productProtocol) {
            this.productProtocol = productProtocol;
        }

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public String getTypeFocusImageUrl() {
            return typeFocusImageUrl;
        }

        public void setTypeFocusImageUrl(String typeFocusImageUrl) {
            this.typeFocusImageUrl = typeFocusImageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeImageUrl() {
            return typeImageUrl;
        }

        public void setTypeImageUrl(String typeImageUrl) {
            this.typeImageUrl = typeImageUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOperateFocusImageUrl() {
            return operateFocusImageUrl;
        }

        public void setOperateFocusImageUrl(String operateFocusImageUrl) {
            this.operateFocusImageUrl = operateFocusImageUrl;
        }

        public String getDefaultName() {
            return defaultName;
        }

        public void setDefaultName(String defaultName) {
            this.defaultName = defaultName;
        }

        public String getOperateImageUrl() {
            return operateImageUrl;
        }

        public void setOperateImageUrl(String operateImageUrl) {
            this.operateImageUrl = operateImageUrl;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }

        /**
         * Uses the is-prefix because the field is a boolean.
         */
        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        public String getDisplayImageUrl() {
            return displayImageUrl;
        }

        public void setDisplayImageUrl(String displayImageUrl) {
            this.displayImageUrl = displayImageUrl;
        }

        /**
         * Named getIsHide because the field is an int, not a boolean.
         */
        public int getIsHide() {
            return isHide;
        }

        public void setIsHide(int isHide) {
            this.isHide = isHide;
        }
    }
}
