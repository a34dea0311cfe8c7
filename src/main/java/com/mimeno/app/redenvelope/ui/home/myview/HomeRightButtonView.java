/*
 * Shows a home-screen button built from a RightButtonInfoBean: an icon with an optional
 * background, a click that opens the button's target through RedEnvelopeNavigator, and a badge
 * driven by red-dot JSON stored in RedEnvelopePrefs. The click handler and the badge updates exist
 * only after setButtonInfo runs. That call registers a listener with the RedEnvelopeManager
 * singleton, and the listener re-runs refreshRedDot. The attach and detach callbacks remove and
 * re-add this listener so that it stays registered only while the view is in a window. Before
 * navigating, buildJumpUrl swaps the marker query parameters for the credentials they request. For
 * module type 2, the view also writes its logo URL and icon screen position into static fields of
 * ReceiveAwardAnimation.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.entity.AllRedDot;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.home.RightButtonInfoBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.ReceiveAwardAnimation;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.cash.preference.CashPreferences;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.im.util.ImPrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class HomeRightButtonView extends RelativeLayout {

    private Activity activity;
    private RightButtonInfoBean buttonInfo;
    private ImageView functionIcon;
    private ImageView bkgIcon;
    private QBadgeView badgeView;
    private RedEnvelopeManager.OnRedDotChangedListener redEnvelopeListener;

    public HomeRightButtonView(Context context) {
        super(context);
        // The context must be an Activity; any other context makes this cast throw a
        // ClassCastException.
        this.activity = (Activity) context;
        initView();
    }

    public HomeRightButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initView();
    }

    public HomeRightButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(activity).inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_right_button_view, this);
        findViews();
        // Each constructor calls initView once, so the badge is created here and attached to the
        // function icon rather than to the whole button.
        if (badgeView == null) {
            badgeView = new QBadgeView(activity);
            badgeView.bindTarget(functionIcon);
            badgeView.setBadgeTextSize(9f, true);
        }
    }

    private void findViews() {
        functionIcon = this.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_right_function_icon);
        bkgIcon = this.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_right_function_icon_bkg);
    }

    /**
     * A null argument is ignored, so the previous info, click handler and listener stay in place.
     */
    public void setButtonInfo(final RightButtonInfoBean buttonInfo) {
        if (buttonInfo != null) {
            this.buttonInfo = buttonInfo;
            if (!TextUtils.isEmpty(buttonInfo.logoUrl)) {
                // "icon,background" when two images are given
                if (buttonInfo.logoUrl.contains(",")) {
                    // The string is split on commas and only the first two parts are used: the
                    // first is the icon and the second the background.
                    ImageLoaderUtil.display(activity, buttonInfo.logoUrl.split(",")[0], functionIcon);
                    ImageLoaderUtil.display(activity, buttonInfo.logoUrl.split(",")[1], bkgIcon);
                    bkgIcon.setVisibility(View.VISIBLE);
                } else {
                    ImageLoaderUtil.display(activity, buttonInfo.logoUrl, functionIcon);
                }
            }
            // Runs after this.buttonInfo is assigned, because refreshRedDot reads its moduleType.
            refreshRedDot();
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickGuard.isFastClick())
                        return;
                    if (buttonInfo != null) {
                        if (!TextUtils.isEmpty(buttonInfo.jumpUrl)) {
                            String finalUrl = buildJumpUrl(buttonInfo.jumpUrl);
                            // When jumpUrl is empty, the navigator still receives the moduleType
                            // together with an empty URL.
                            RedEnvelopeNavigator.getInstance().handleUrlAction(activity, buttonInfo.moduleType, finalUrl);
                        } else {
                            RedEnvelopeNavigator.getInstance().handleUrlAction(activity, buttonInfo.moduleType, "");
                        }
                    }
                    // Clears the badge only in the view. The stored red-dot JSON is unchanged, so
                    // a later refresh can show the dot again.
                    badgeView.setBadgeNumber(0);
                }
            });
            // Drops the listener from any earlier call, so that repeated setButtonInfo calls leave
            // only one registration with the manager.
            if (redEnvelopeListener != null) {
                RedEnvelopeManager.getInstance().removeRedDotListener(redEnvelopeListener);
            }
            redEnvelopeListener = new RedEnvelopeManager.OnRedDotChangedListener() {

                @Override
                public void onRedDotChanged() {
                    refreshRedDot();
                }
            };
            RedEnvelopeManager.getInstance().addRedDotListener(redEnvelopeListener);
        }
    }

    /**
     * Example: for "page?userCertificateType=2&isUseJwtToken=1&a=b", with a stored user
     * certificate and a CPA jwtToken, both marker parameters are removed and userCertificate and
     * jwtToken are appended to the remaining "page?a=b".
     */
    private String buildJumpUrl(String url) {
        String urlType = UrlUtils.getQueryParam(url, "userCertificateType");
        String useJwt = UrlUtils.getQueryParam(url, "isUseJwtToken");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(urlType)) {
            String cId = "";
            // Certificate sources by type: 1 is the CPA user id, 2 the UserDataStore certificate,
            // 3 or 6 the game user certificate, 4 the cash session and 5 the IM setting. Any other
            // type adds nothing.
            if (urlType.equals("1")) {
                cId = CpaOwnedSdk.getCpaUserId();
            } else if (urlType.equals("2")) {
                UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.userCertificate)) {
                    cId = UserDataStore.getInstance().getUserInfo().userCertificate;
                }
            } else if (urlType.equals("3") || urlType.equals("6")) {
                GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
                if (gameUserInfo != null && !TextUtils.isEmpty(gameUserInfo.userCertificate)) {
                    cId = gameUserInfo.userCertificate;
                }
            } else if (urlType.equals("4")) {
                cId = CashPreferences.getInstance().getSession();
            } else if (urlType.equals("5")) {
                cId = ImPrefsUtil.getSetting();
            }
            // An empty credential is left out, so the parameter is omitted rather than sent blank.
            if (!TextUtils.isEmpty(cId))
                map.put("userCertificate", cId);
        }
        if (!TextUtils.isEmpty(useJwt) && useJwt.equals("1")) {
            PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
            if (pluginCPAUserInfo != null) {
                if (!TextUtils.isEmpty(pluginCPAUserInfo.jwtToken))
                    map.put("jwtToken", pluginCPAUserInfo.jwtToken);
            }
        }
        // The marker parameters are stripped even when no credential was found.
        url = UrlUtils.removeParams(url, new String[]{"userCertificateType", "isUseJwtToken"});
        return UrlUtils.appendParams(url, map);
    }

    private void refreshRedDot() {
        String allRedPoint = (String) RedEnvelopePrefs.getInstance().get("red_envelope_red_point");
        // With no stored JSON, the method returns early and the badge keeps its current number.
        if (TextUtils.isEmpty(allRedPoint)) {
            return;
        }
        AllRedDot allRedDot = JsonHelper.getInstance().fromJsonClass(allRedPoint, AllRedDot.class);
        if (allRedDot != null) {
            // Only module types 14, 1 and 13 touch the badge. Types 14 and 1 pass -1 when their
            // count is positive. Type 13 passes the actual count, so taskCardButtonReddot 3 sets
            // 3. A count that is not positive sets 0.
            if (buttonInfo.moduleType == 14) {
                if (allRedDot.turntableReddot > 0) {
                    badgeView.setBadgeNumber(-1);
                } else {
                    badgeView.setBadgeNumber(0);
                }
            }
            if (buttonInfo.moduleType == 1) {
                if (allRedDot.unlockRedpacketPositionReddot > 0) {
                    badgeView.setBadgeNumber(-1);
                } else {
                    badgeView.setBadgeNumber(0);
                }
            }
            if (buttonInfo.moduleType == 13) {
                if (allRedDot.taskCardButtonReddot > 0) {
                    badgeView.setBadgeNumber(allRedDot.taskCardButtonReddot);
                } else {
                    badgeView.setBadgeNumber(0);
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes the listener before adding it, so it is never registered twice. Refreshes the
        // badge because dots may have changed while the view was detached.
        if (redEnvelopeListener != null) {
            RedEnvelopeManager.getInstance().removeRedDotListener(redEnvelopeListener);
            RedEnvelopeManager.getInstance().addRedDotListener(redEnvelopeListener);
            refreshRedDot();
        }
        if (buttonInfo != null) {
            if (buttonInfo.moduleType == 2) {
                if (!TextUtils.isEmpty(buttonInfo.logoUrl)) {
                    ReceiveAwardAnimation.sharedTag = buttonInfo.logoUrl;
                }
                // The icon position is read 300 after attachment rather than at once, when the
                // icon may not be laid out yet; it is written into the shared static array.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        functionIcon.getLocationOnScreen(ReceiveAwardAnimation.propTargetPos);
                    }
                }, 300);
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so that the singleton manager stops calling back into a detached view.
        if (redEnvelopeListener != null) {
            RedEnvelopeManager.getInstance().removeRedDotListener(redEnvelopeListener);
        }
    }
}
