/*
 * Hosts one of two circle fragments full screen, chosen by the circle type id carried in a JSON
 * string. fetchArgsFromIntent parses objectKey into fields. initUI normalizes the type id, builds
 * the matching fragment with a listener that finishes the activity, copies the non-empty fields
 * into its arguments and swaps it into the container. onDestroy resets the shared service limit in
 * UnityServiceDataHelper to 0 and tells CircleEventDispatcher to stop, whichever fragment was
 * shown.
 */
package com.mimeno.circle.ui.temp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.ui.temp.fragment.CircleSpecialFragment;
import com.mimeno.circle.ui.temp.fragment.CircleSpecialGroupFragment;
import com.mimeno.common.util.UnityServiceDataHelper;

import java.util.Map;

public class CircleSpecialActivity extends BaseActivity {

    //圈子类型
    private String circleTypeDataId;
    /**
     * Forwarded to the fragment under the key firstCircleTabItem rather than content.
     */
    private String content;
    //标题
    private String title;
    private String tabId;
    private String userId;
    private String isGroup;
    private CircleSpecialFragment circleFragment;
    //群Fragment
    private CircleSpecialGroupFragment groupFragment;
    /**
     * Whichever of the two fragments was created; it receives the arguments and goes into the
     * container.
     */
    private Fragment currentFragment;

    /**
     * Holds a JSON object of string-to-string pairs; it is read only after ARouter injection has
     * run on this activity, and while it is null every parsed field stays null.
     */
    String objectKey;

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_activity_temp_special;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        super.fetchArgsFromIntent(bundle);
        ARouter.getInstance().inject(this);
        if (objectKey != null) {
            // Only keys present in the map overwrite a field, so an absent key leaves its field
            // null; a null parse result skips them all.
            Map<String, String> params = JsonHelper.getInstance().fromJson(objectKey, new TypeReference<Map<String, String>>() {
            });
            if (params != null) {
                if (params.containsKey("circleTypeDataId")) {
                    circleTypeDataId = params.get("circleTypeDataId");
                }

                if (params.containsKey("content")) {
                    content = params.get("content");
                }

                if (params.containsKey("title")) {
                    title = params.get("title");
                }

                if (params.containsKey("tabId")) {
                    tabId = params.get("tabId");
                }

                if (params.containsKey("userId")) {
                    userId = params.get("userId");
                }

                if (params.containsKey("isGroup")) {
                    isGroup = params.get("isGroup");
                }
            }
        }
    }

    @Override
    protected void initUI() {
        // The ids 1003 and 241 are folded into 8 before the choice below, so they also get the
        // group fragment, and the fragment is handed 8 rather than the id that arrived.
        if (!TextUtils.isEmpty(circleTypeDataId)) {
            if (circleTypeDataId.equals("1003") || circleTypeDataId.equals("241")) {
                circleTypeDataId = "8";
            }
        }
        // Ids 8 and 15 select the group fragment; any other id, including null or empty, falls to
        // the plain fragment. Exactly one branch runs, so exactly one fragment exists below and
        // currentFragment is set.
        if (!TextUtils.isEmpty(circleTypeDataId) && (circleTypeDataId.equals("8") || circleTypeDataId.equals("15"))) {
            groupFragment = new CircleSpecialGroupFragment();
            groupFragment.setBackListener(new CircleSpecialGroupFragment.BackClickListener() {
                @Override
                public void onLeftClick2() {
                    finish();
                }
            });
        } else {
            circleFragment = new CircleSpecialFragment();
            circleFragment.setCloseListener(new CircleSpecialFragment.CloseListener() {
                @Override
                public void onClose() {
                    finish();
                }
            });
        }
        if (circleFragment != null) {
            currentFragment = circleFragment;
        }
        if (groupFragment != null) {
            currentFragment = groupFragment;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The type id is put even when null or empty, unlike the optional keys below, which are
        // added only when non-empty.
        bundle.putString("currentCircleTypeDataId", circleTypeDataId);
        if (!TextUtils.isEmpty(content)) {
            bundle.putString("firstCircleTabItem", content);
        }
        if(!TextUtils.isEmpty(title)){
            bundle.putString("title", title);
        }
        if(!TextUtils.isEmpty(tabId)){
            bundle.putString("tabId", tabId);
        }
        if(!TextUtils.isEmpty(userId)){
            bundle.putString("userId", userId);
        }
        if(!TextUtils.isEmpty(isGroup)){
            bundle.putString("isGroup", isGroup);
        }
        currentFragment.setArguments(bundle);
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(CircleResources.Id.mimeno_common_special_frament, currentFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setEvent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the limit to 0 whatever value was set while this screen was open, after
        // super.onDestroy has run.
        UnityServiceDataHelper.setServiceLimit(0);
        CircleEventDispatcher.getInstance().notifyStop();
    }
}
