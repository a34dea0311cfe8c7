package com.mimeno.common.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CreateShortcutBean extends ApiError {

    public CreateShortcutInfoBean Data;

    public static class CreateShortcutInfoBean implements Serializable{

        public String guideId;//String 指引id
        public String guideDescribe;//String 指引描述
        public String defaultStep;//String 默认展示步骤ID
        public String desktopIcon;//String 桌面图标
        public String desktopName;//String 桌面名称
        public String extend;//String 扩展说明
        public String lastStep;//String 最后一步 ID   最后一个步骤的情况才会有值

        /**
         * Steps are looked up here by ID. defaultStep, lastStep, preStep and the nextStep keys all
         * refer to keys of this map.
         */
        public Map<String,CreateShortcutStepBean> guideStepInfos;//Object 所有步骤的说明 map的key  就是步骤ID

    }

    public static class CreateShortcutStepBean implements Serializable{

        public String stepId;//String 步骤id
        public String stepDescribe;//String 描述
        public String stepTitle;//String 步骤标题
        public String stepContent;//String 步骤内容
        public String preStep;//String 上一步 ID   第一个步骤的情况才会没有值
        /**
         * Keys are step IDs and values describe the condition for taking that step. Empty or
         * absent at the last step.
         */
        public Map<String,String> nextStep;//String 	下一步 ID列表   最后一个步骤的情况才会没有值 列表(步骤id,条件描述)
        public String defineCode;//String 媒体文件
        public List<CreateShortcutStepButtonBean> buttons;//List(Object) 列表
    }

    public static class CreateShortcutStepButtonBean implements Serializable{

        public String buttonId;//String 按钮ID
        public String buttonName;//String 按钮名称
        /**
         * A String, so compare with "0" or "1", not with ints.
         */
        public String buttonType;//String 按钮类型(0:沉浸式浏览器/1:协议)
        public String buttonProtocol;//String 按钮协议
    }

}
