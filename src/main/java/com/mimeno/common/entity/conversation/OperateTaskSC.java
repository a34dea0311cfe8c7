/*
 * Holds one response carrying a list of operation task entries, with the error fields inherited
 * from ApiError. Each entry groups a task content block, a time window and a list of conditions,
 * and each condition has its own attribute block. Every type is Serializable and exposes public
 * mutable fields, and nothing here fills or validates them. Boxed Integer and Long fields can be
 * null when unset, while primitive fields such as taskStatus or popWide default to 0.
 */
package com.mimeno.common.entity.conversation;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class OperateTaskSC extends ApiError implements Serializable {

    /**
     * Nothing here initializes this list, so it stays null until assigned.
     */
    public List<OperateTaskData> Data;

    public static class OperateTaskData implements Serializable {
        /**
         * taskType and taskTypeId are boxed, so reading them into an int throws
         * NullPointerException when they are unset; updateTime and taskStatus read as 0 instead.
         */
        public Integer taskType;//任务类型
        public long updateTime;
        public int taskStatus;//状态
        public Integer taskTypeId;//任务类型id
        /**
         * TaskContent has its own acceptType field, and nothing here keeps the two values equal.
         */
        public Integer acceptType;//投放场景
        public TaskContent taskContent;
        public TaskTimeInfo taskTimeInfo;
        public List<TaskCondition> taskConditionList;
    }

    public static class TaskTimeInfo implements Serializable {
        /**
         * The four bounds are boxed Long, so an absent bound reads as null rather than 0.
         */
        public Long startTime;
        public Long endTime;
        public Long startDate;
        public Long endDate;
        public List<Integer> cycles;
        public Long noteNum;
    }

    public static class TaskContent implements Serializable {
        public Integer acceptType;
        public String floatColour;
        public Integer floatEffect;
        public Integer floatHigh;
        public Integer floatImgMode;
        public String floatImgUrl;
        public Integer floatShowLocation;
        public float floatShowLocationPer;
        public Integer floatSizeType;
        public Integer floatWide;
        public Integer goType;
        public Integer hideTime;
        public Integer userType;
        public String executionScope;
        public String goUrl;
        public String playSet;
        public String playRule;
        public String animationMusic;//动画音乐地址
        public int appearPosition;//浮窗位置
        public int popWide;//弹窗宽
        public int popHigh;//弹窗高
        public int popType;//弹窗类型
        public int popSizeType;//弹窗大小类型
        public String popUrl;//弹框目标地址
        public String menuGoUrl;//菜单目标地址
        public int showRule;//弹窗出现点
        public long gameId;//游戏ID
    }

    public static class TaskCondition implements Serializable {
        public Integer conditionUnid;//条件id
        public ConditionAttribute conditionAttribute;
    }

    public static class ConditionAttribute implements Serializable {
        public Integer runNum;//指定次数
        public Integer useDuration;//持续时间
        public Integer stopDuration;//暂停时长
    }

    /**
     * No field of this class refers to MenuInfo; it stands alone as a nested type.
     */
    public static class MenuInfo implements Serializable {
        public int menuIndex;
        public String menuName;
        public String menuUrl;
    }
}
