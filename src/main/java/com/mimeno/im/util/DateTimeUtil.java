/*
 * Turns millisecond timestamps into the Chinese time labels shown in chat screens and conversation
 * lists, plus a few week, duration and deadline helpers. formatChatTime and formatChatListTime
 * both first decide whether the time is today, yesterday or further back, then pick a format,
 * falling back to week or date forms. Every formatter is a new SimpleDateFormat built per call in
 * the default time zone, so none is shared between threads. The week checks read
 * Calendar.WEEK_OF_YEAR, whose numbering follows the default locale.
 */
package com.mimeno.im.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    /**
     * Declared to throw Exception, so callers such as formatChatTime wrap it in try/catch.
     */
    public static String formatFullDate(long time) throws Exception{
        Date date = new Date( time );
        SimpleDateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        return formatter.format(date);
    }


    public static String formatShortDateTime(long time) throws Exception{
        Date date = new Date( time );
        SimpleDateFormat formatter = new SimpleDateFormat( "MM-dd HH:mm" );
        return formatter.format( date );
    }

    /**
     * 会话时间的显示形式：
     * 1.超出间隔的消息显示 yyyy-MM-dd HH:mm:ss
     * 2.今天的消息显示 HH:mm
     * 3.昨天的消息显示 昨天 HH:mm
     * 4.同一周内的消息显示 星期X HH:mm
     * 5.其他显示 MM月dd日 上午/下午/晚上HH:mm
     * @param time   消息时间戳
     * @return String 格式化处理后的会话列表显示时间
     */
    public static String formatChatTime(long time ) {
        String sDate = "";
        try {
            // 间隔约为17天
            long del = 1471228928;
            // Positive when time is older than now minus del, which selects the full yyyy-MM-dd
            // HH:mm:ss form.
            long days = System.currentTimeMillis() - time - del;
            if (days > 0) {  // 超出间隔
                sDate = formatFullDate( time );
            }else {
                // The MM-dd HH:mm text is split on the space and then on '-' and ':' so that
                // month, day and hour can be rebuilt into the other formats.
                String sTemp = formatShortDateTime( time );
                String[] sFormatDate = sTemp.split(" ");
                String[] sDateList = sFormatDate[0].split("-");
                String[] sTimeList = sFormatDate[1].split(":");

                // 上午 6-11   下午 12-17  其余为晚上
                String dayTimePart = getDayPeriod(sTimeList[0]);
                sDate = sDateList[0] + "月" + sDateList[1] + "日 " + dayTimePart + sFormatDate[1];

                // Each of the three results compareDayOffset can return, 0, 1 or -1, picks its own
                // format below.
                int diff = compareDayOffset(time);
                switch (diff)
                {
                    case 0: // 今天
                        sDate = sFormatDate[1];
                        break;
                    case 1:  // 昨天
                        sDate = "昨天 "+sFormatDate[1];
                        break;
                    case -1:  // 其他天
                        // 判断是否在一周内
                        if (isSameDay(time)) {
                            sDate = getWeekdayName(time) + " " + sFormatDate[1];
                        } else {
                            sDate = sDateList[0] + "月" + sDateList[1] + "日 " + dayTimePart + sFormatDate[1];
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // On any exception the stack trace is printed and the empty string set at the start is
            // returned.
            e.printStackTrace();
        }
        return sDate;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which the chain maps to 星期天
     * through 星期六.
     */
    private static String getWeekdayName(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        String mWay = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if("1".equals(mWay)){
            mWay ="星期天";
        }else if("2".equals(mWay)){
            mWay ="星期一";
        }else if("3".equals(mWay)){
            mWay ="星期二";
        }else if("4".equals(mWay)){
            mWay ="星期三";
        }else if("5".equals(mWay)){
            mWay ="星期四";
        }else if("6".equals(mWay)){
            mWay ="星期五";
        }else if("7".equals(mWay)){
            mWay ="星期六";
        }
        return mWay;
    }

    /**
     * Compares now and time by week of year, month and year; all three must be equal for true, so
     * a week that straddles a month boundary gives false for days in the other month.
     */
    private static boolean isSameDay(long time) {
        long curTime = System.currentTimeMillis();

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(curTime);
        int curWeekOfYear = cal1.get((Calendar.WEEK_OF_YEAR));
        int curMonthOfYear = cal1.get(Calendar.MONTH);
        int curYear = cal1.get(Calendar.YEAR);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(time);
        int weekOfYear = cal2.get((Calendar.WEEK_OF_YEAR));
        int MonthOfYear = cal2.get(Calendar.MONTH);
        int year = cal2.get(Calendar.YEAR);
        if (weekOfYear == curWeekOfYear && curMonthOfYear == MonthOfYear  && curYear == year) {
            return true;
        }
        return false;
    }


    /**
     * 比较与今天相差天数
     * @param time
     * @return 0: 今天, 1: 昨天, -1: 其他天
     */
    private static int compareDayOffset(long time) {
        // Only the two-digit day of month is compared: with now on day 12, a message on day 12
        // gives 0 and one on day 11 gives 1, in any month; other differences give -1.
        SimpleDateFormat formatDay = new SimpleDateFormat("dd", Locale.getDefault());
        Date nowDate = new Date(System.currentTimeMillis());
        Date date = new Date(time);//传入的时间，即消息的时间
        int dateDiff = Integer.parseInt(formatDay.format(nowDate)) - Integer.parseInt(formatDay.format(date));
        switch (dateDiff)
        {
            case 0:
                // 今天
                return 0;
            case 1:
                // 昨天
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Parses the hour as a number, so "08" gives 上午, "12" gives 下午, and "18" or "05" gives 晚上; a
     * non-numeric string throws NumberFormatException.
     */
    public static String getDayPeriod(String hourStr) {
        // 上午 6-11   下午 12-17  其余为晚上
        long hour = Long.parseLong(hourStr);
        String part = "晚上";
        if (hour >= 6 && hour < 12) {
            part = "上午";
        } else if (hour >= 12 && hour < 18) {
            part = "下午";
        }
        return part;
    }

    /* 判断两个时间值是否在同一周
     *@param date1 与date2比较的时间
     *@param date2 同date1
     *@return true  同周
     */
    public static boolean isSameWeek(Date date1, Date date2){
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // Year of date1 minus year of date2; a difference of 1 or -1 is still checked when the
        // earlier date falls in December, because late-December days can carry the next year's
        // first week number.
        int relavent = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (relavent == 0) {
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
        }
        // 解决跨年
        else if (relavent == 1 && cal2.get(Calendar.MONTH) == Calendar.DECEMBER) {
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
        } else if (relavent == -1 && cal1.get(Calendar.MONTH) == Calendar.DECEMBER ) {
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
        } else {
            return false;
        }
    }

    public static String getWeekdayLabel(Date date){
        String[] labels = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

        return labels[getDayOfWeekIndex(date)];
    }

    /**
     * DAY_OF_WEEK 1 (Sunday) to 7 (Saturday) becomes index 0 to 6, matching the labels array in
     * getWeekdayLabel, where 0 is 周日; the clamp keeps the index non-negative.
     */
    public static int getDayOfWeekIndex(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int index = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return index < 0 ? 0 : index;
    }

    public static String formatChatListTime(long timeStamp) {
        // A zero timestamp is treated as now, so it always shows as today's HH:mm.
        if (timeStamp == 0) {
            timeStamp = System.currentTimeMillis();
        }

        SimpleDateFormat formatDay = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date nowDate = new Date(System.currentTimeMillis());
        Date date = new Date(timeStamp);//传入的时间，即消息的时间
        // Yesterday is found by moving a calendar back one day rather than by subtracting 24
        // hours, so Calendar handles month and year boundaries.
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(nowDate);
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The same calendar date gives HH:mm and the previous calendar date gives 昨天. Anything
        // else falls through to the week or date formats below.
        String msgDay = formatDay.format(date);
        int dateDiff = msgDay.equals(formatDay.format(nowDate)) ? 0
                : msgDay.equals(formatDay.format(yesterday.getTime())) ? 1 : -1;

        String timeText = null;
        switch (dateDiff) {
            case 0:
                // 今天
                timeText = new SimpleDateFormat("HH:mm").format(date);
                break;
            case 1:
                // 昨天
                timeText = "昨天";
                break;
        }

        if (timeText == null) {
            if (isSameWeek(nowDate, date)) {
                timeText = DateTimeUtil.getWeekdayLabel(date);
            } else {
                // Date.getYear is deprecated, but both sides use it, so comparing them still tells
                // whether the two dates share a calendar year.
                if (nowDate.getYear() == date.getYear()) {
                    timeText = new SimpleDateFormat("M月d日").format(date);
                } else {
                    timeText = new SimpleDateFormat("yyyy年M月d日").format(date);
                }
            }
        }

        return timeText;
    }

    /**
     * 获取时间差
     * @param time1 时间1
     * @param time2 时间2
     * @return 时间差
     */
    public static String formatTimeDiff(long time1, long time2) {
        // Works on the absolute difference, so argument order does not matter. For example,
        // 5,400,000 ms gives days 0, hours 1 and minutes 30, and the result is 1小时 because only
        // the largest non-zero unit is shown; anything under one minute gives 刚刚.
        long delta = time1 < time2 ? time2 - time1 : time1 - time2;

        long days = delta / (1000 * 60 * 60 * 24);
        long hours = (delta / (1000 * 60 * 60) - days * 24);
        long minutes = delta / (1000 * 60) - days * 24 * 60 - hours * 60;
        long seconds = delta / (1000);

        String diffText = "刚刚";
        if (days != 0) {
            diffText = days + "天";
        } else if (hours != 0) {
            diffText = hours + "小时";
        } else if (minutes != 0) {
            diffText = minutes + "分钟";
        }

        return diffText;
    }

    public static int remainingSeconds(long timeStamp, int deadline) {
        // delta is the server time gap value minus timeStamp; once it exceeds deadline * 1000 the
        // result is -1. Otherwise the remainder is returned in the same unit, for example deadline
        // 60 and delta 15000 give 45000.
        long delta = ImPreferences.getInstance().getServerTimeGap() - timeStamp;
        long originTime = deadline * 1000;
        if (delta > originTime) return -1;

        return (int)(originTime - delta);
    }

    /**
     * True when time is at least 60000 later than time1; a negative difference gives false.
     */
    public static boolean isOverOneMinute(long time, long time1) {
        return (time - time1) >= 60000;
    }
}
