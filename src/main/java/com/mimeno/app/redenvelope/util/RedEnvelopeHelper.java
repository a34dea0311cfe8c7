/*
 * Holds a shared friends list and maps a stored partner level to a drawable pair or an evaluation
 * label. Every method is static, and the icon methods read the level from CommonPrefs on each
 * call.
 */
package com.mimeno.app.redenvelope.util;

import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.util.CommonPrefs;

import java.util.List;

public class RedEnvelopeHelper {
    /**
     * Static, so it is shared app-wide. setFriends stores the given reference as is, and it may be
     * null.
     */
    private static List<FriendsListBean> friends;

    public static void setFriends(List<FriendsListBean> friends) {
        RedEnvelopeHelper.friends = friends;
    }

    public static List<FriendsListBean> getFriends(){
        return friends;
    }

    public static int[] getPartnerIconAndLevel(){
        int[] iconAndLevel = new int[2];
        int preLevel = CommonPrefs.getInstance().getHomePartnerState();
        // Levels 1 to 4 map to their own icons; any other value, such as 0 or 5, falls back to the
        // last one. The result is {drawable id, level}.
        iconAndLevel[0] = preLevel == 1 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_junior_partner :
                preLevel == 2 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_middle_partner :
                        preLevel == 3 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_senior_partner :
                                preLevel == 4 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_lifelong_partner :
                                        RedEnvelopeRes.DrawableRes.mimeno_red_envelope_teacher_master;
        iconAndLevel[1] = preLevel;
        return iconAndLevel;
    }

    public static int[] getIncomeIconAndLevel(){
        int level = CommonPrefs.getInstance().getHomePartnerState();
        // Same level mapping as getPartnerIconAndLevel, but with income icons and a different
        // fallback icon.
        int icon = level == 1 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_income_junior_partner :
                level == 2 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_income_middle_partner :
                        level == 3 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_income_senior_partner :
                                level == 4 ? RedEnvelopeRes.DrawableRes.mimeno_red_envelope_income_lifelong_partner :
                                RedEnvelopeRes.DrawableRes.red_envelope_home_master_income;
        return new int[]{icon, level};
    }

    public static String getEvaluationText(float rate){
        String text = "";
        // Buckets are upper-inclusive: 95 gives "很好" and 95.5 gives "完美". Rates above 100, or NaN,
        // match none of them and return an empty string.
        if (95 < rate && rate <= 100){
            text = "评价: " + "完美";
        }else if (75 < rate && rate <= 95){
            text = "评价: " + "很好";
        }else if (60 < rate && rate <= 75){
            text = "评价: " + "一般";
        }else if (rate <= 60){
            text = "评价: " + "较差";
        }

        return text;
    }
}
