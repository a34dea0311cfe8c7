/*
 * Limits how often the current user can repost the same circle within ten minutes, using one JSON
 * record kept in CirclePrefs under the forward-more-times key. recordPublish reads that record,
 * updates or appends the entry for the bean's id, refreshes the record's own timestamp and writes
 * it back. isPublishAllowed reads the same record without changing it. Both treat a null bean, an
 * empty record or JSON that fails to parse as allowed. isContentOverLimit is separate and returns
 * true from character counts of the text or a stored flag.
 */
package com.mimeno.app.circle.playback;

import android.text.TextUtils;

import com.mimeno.app.circle.entity.CircleInspectManyTimesBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CircleInspectUtil {
    /**
     * 判断该圈子列表能否发圈子
     * @param bean 圈子实体
     * @return true 可以发, 否则不可以发
     */
    public static boolean isPublishAllowed(CircleInspectManyTimesBean.CircleDetailsBean bean) {
        // A null bean is never blocked, and nothing is read from storage.
        if (null == bean) {
            return true;
        }
        //存储多次bean的Str
        String forwardMoreTimesStr = CirclePrefs.getInstance().getForwardMoreTimesContent();
        // An empty stored string means nothing has been recorded yet for this user, so publishing
        // is allowed.
        if (!TextUtils.isEmpty(forwardMoreTimesStr)) {
            //解析bean实体
            CircleInspectManyTimesBean circleInspectManyTimesBean = JsonHelper.getInstance().fromJsonClass(forwardMoreTimesStr, CircleInspectManyTimesBean.class);
            // JSON that cannot be parsed also counts as allowed rather than blocking.
            if (circleInspectManyTimesBean == null) {
                return true;
            }
            //十分钟的毫秒数
            long time = 1000 * 60 * 10;
            // The record-wide newTime is refreshed on every recordPublish. Once it is ten minutes
            // (10 * 60 * 1000 = 600000 ms) or more old, every entry counts as expired and the loop
            // is skipped.
            if (System.currentTimeMillis() - circleInspectManyTimesBean.newTime < time) {
                List<CircleInspectManyTimesBean.CircleDetailsBean> circleDetailsBean = circleInspectManyTimesBean.circleDetailsBean;
                //判断10分钟内，转载的相同圈子不能超过2次
                for (int i = 0; i < circleDetailsBean.size(); i++) {
                    // Blocks only when an entry has the same id, its own time is under ten minutes
                    // old and counts is 3 or more. For example, counts 3 stored 4 minutes ago
                    // returns false. Unlike recordPublish, this check does not compare userId.
                    if (bean.id == circleDetailsBean.get(i).id
                            && System.currentTimeMillis() - circleDetailsBean.get(i).time < time
                            && circleDetailsBean.get(i).counts > 2) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 记录圈子的发圈次数
     * @param bean 圈子实体
     * @return false 表示10分钟内转发次数过多，否则为 true
     */
    public static boolean recordPublish(CircleInspectManyTimesBean.CircleDetailsBean bean) {
        // Id 0 is treated like no bean: it is allowed and not recorded.
        if (null == bean || bean.id == 0) {
            return true;
        }
        //存储

        String forwardMoreTimesStr = CirclePrefs.getInstance().getForwardMoreTimesContent();
        CircleInspectManyTimesBean forwardManyTimesBean = null;
        if (!TextUtils.isEmpty(forwardMoreTimesStr)) {
            forwardManyTimesBean = JsonHelper.getInstance().fromJsonClass(forwardMoreTimesStr, CircleInspectManyTimesBean.class);
            // Unparsable JSON returns true without writing, so the stored string stays as it was.
            if (forwardManyTimesBean == null) {
                return true;
            }
            List<CircleInspectManyTimesBean.CircleDetailsBean> circleDetailsBean = forwardManyTimesBean.circleDetailsBean;
            List<CircleInspectManyTimesBean.CircleDetailsBean> tempCircleDetails = new ArrayList<>();
            //十分钟的毫秒数
            long time = 1000 * 60 * 10;
            //判断时间是否小于10分钟
            if (System.currentTimeMillis() - forwardManyTimesBean.newTime > time) {//大于10分钟
                tempCircleDetails.add(bean);
            } else {
                //如果在10分钟内的话，则匹对存储的数据中是否有相同bean.id ,有则次数加1没有则创建
                boolean isData = true;
                //判断之前存储的还是10分钟内
                for (int i = 0; i < circleDetailsBean.size(); i++) {
                    DyLog.logDebug("ManyTimeBeanUtil", "alex CircleBeanUtil isCanPublishData>>>  time:" + (System.currentTimeMillis() - circleDetailsBean.get(i).time < time) + " count:" + circleDetailsBean.get(i).counts + " list.size():" + circleDetailsBean.size()
                            + " :" + circleDetailsBean.get(i).id);
                    // An entry matches only on the same id and when the bean's userId equals the
                    // current user id. Every stored entry, matched or not, is copied into the new
                    // list at the end of the loop body.
                    if (bean.id == circleDetailsBean.get(i).id
                            && CpaOwnedSdk.getCpaUserId().equals(bean.userId)) {

                        // An entry whose own time is over ten minutes old starts counting again
                        // from 0, so the +1 below makes it 1.
                        if (System.currentTimeMillis() - circleDetailsBean.get(i).time > time) {//判断时间是否大于10分钟
                            circleDetailsBean.get(i).counts = 0;
                        }

                        //判断时间是否小于10分钟，次数大于2次，本条不能再发
                        if (System.currentTimeMillis() - circleDetailsBean.get(i).time < time && circleDetailsBean.get(i).counts > 2) {
                            // Returning here leaves storage untouched, so the blocked attempt is
                            // not counted. For example, counts 3 set 4 minutes ago gives false.
                            return false;
                        }

                        //次数加1
                        circleDetailsBean.get(i).counts += 1;
                        //更新最新时间
                        circleDetailsBean.get(i).time = System.currentTimeMillis();
                        isData = false;
                    }
                    tempCircleDetails.add(circleDetailsBean.get(i));
                }

                //不是之前的圈子，则再次添加
                if (isData) {
                    // No entry matched, so the bean is appended with whatever counts and time it
                    // already carries.
                    tempCircleDetails.add(bean);
                }
            }
            //保存bean的时间
            forwardManyTimesBean.newTime = System.currentTimeMillis();
            forwardManyTimesBean.circleDetailsBean = tempCircleDetails;
        } else {
            //没有则创建
            forwardManyTimesBean = new CircleInspectManyTimesBean();
            forwardManyTimesBean.newTime = System.currentTimeMillis();
            List<CircleInspectManyTimesBean.CircleDetailsBean> circleDetailsBean = new CopyOnWriteArrayList<>();
            circleDetailsBean.add(bean);
            forwardManyTimesBean.circleDetailsBean = circleDetailsBean;
        }

        if (null == forwardManyTimesBean)
            return true;
        // The record is serialized and stored under the per-user key that both check methods read.
        CirclePrefs.getInstance().setForwardMoreTimesContent(JsonHelper.getInstance().toJson(forwardManyTimesBean));
        return true;
    }

    /**
     * 判断多次转发是否弹框
     */
    public static boolean isContentOverLimit(String congent) {
        // True when countChineseChars gives 4 or more, when countLetters gives 8 or more, or when
        // the stored isCheckTips flag is set. The flag alone is enough, whatever the text.
        return StringValidator.countChineseChars(congent) >= 4 || StringValidator.countLetters(congent) >= 8 || CirclePrefs.getInstance().isCheckTips();
    }

}
