/*
 * Shows the signed-in user's profile and lets them edit parts of it. Each draw reads the cached
 * GameUserInfo from StoreGameUserDatas in showUserInfo, which runs on every resume and after each
 * server reply. fetchUserInfo asks the server for fresh data, and applyUserInfo merges it into the
 * cache before redrawing. Taps on rows open other pages, a sex popup, a verification dialog or a
 * logout. Two listeners registered in setEvent let other code trigger a redraw or a refetch, and
 * onDestroy removes them again.
 */
package com.mimeno.app.market.activity.center;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeno.res.R;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.VerifiedDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

public class PersonDetailActivity extends BaseActivity {
    private ImageView userIconImage;
    private RelativeLayout portraitLayout, nicknameLayout, usernameLayout, phoneLayout;
    private RelativeLayout alterPwdLayout, sexLayout, signatureLayout;
    private RelativeLayout verifiedContentLayout;
    private Button exitLoginButton;
    private TextView usernameText, nicknameText, mobileText, sexTitleText, ghostText, sexText, signatureText;
    private TextView verifyText, trueNameText, idNumberText;
    /**
     * Last snapshot read from the store; null until showUserInfo finds cached data, and updateSex
     * reads its sex field directly, so it expects showUserInfo to have run with data present.
     */
    private GameUserInfo userInfo;
    /**
     * True from the moment requestSexUpdate sends until either callback runs, so a second choice
     * made while a request is pending is dropped rather than sent twice.
     */
    private boolean sexUpdating;
    /**
     * Both listeners are held in fields so onDestroy can unregister the exact instances that were
     * added.
     */
    private ListenerRegistry.FinishListener userDataListener;
    private ListenerRegistry.RequestListener serverSyncListener;
    private CommonTitleView commonTitleView;

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_activity_person_detail;
    }

    @Override
    protected void findViews() {
        userIconImage = (ImageView) findViewById(R.id.iv_user_icon);
        portraitLayout = (RelativeLayout) findViewById(R.id.rl_portrait);
        usernameLayout = (RelativeLayout) findViewById(R.id.rl_username);
        nicknameLayout = (RelativeLayout) findViewById(R.id.rl_nickname);
        phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
        alterPwdLayout = (RelativeLayout) findViewById(R.id.rl_alter_pwd);
        signatureLayout = (RelativeLayout) findViewById(R.id.rl_signature);
        sexLayout = (RelativeLayout) findViewById(R.id.rl_sex);
        exitLoginButton = (Button) findViewById(R.id.btn_exit_login);
        usernameText = (TextView) findViewById(R.id.tv_username);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        mobileText = (TextView) findViewById(R.id.tv_mobile);
        sexTitleText = (TextView) findViewById(R.id.tv_sex_title);
        ghostText = (TextView) findViewById(R.id.tv_ghost);
        sexText = (TextView) findViewById(R.id.tv_user_sex);
        signatureText = (TextView) findViewById(R.id.tv_user_signature);
        verifyText = (TextView) findViewById(R.id.tv_to_verified);
        verifiedContentLayout = (RelativeLayout) findViewById(R.id.rl_verified_content);
        trueNameText = (TextView) findViewById(R.id.tv_true_name);
        idNumberText = (TextView) findViewById(R.id.tv_id_number);
        commonTitleView = (CommonTitleView) findViewById(R.id.person_detail_title);
        titleView = commonTitleView;

    }

    @Override
    protected void setEvent() {
        // One listener serves every row and tells them apart by comparing v against the fields by
        // identity, so a new clickable view must be both registered below and given a branch here.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == portraitLayout) {
                    PageRouter.openSelectPicture(PersonDetailActivity.this);
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToHeadIcon");
                } else if (v == nicknameLayout) {
                    PageRouter.openAlterNickName(PersonDetailActivity.this);
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToNickName");
                } else if (v == alterPwdLayout) {
                    // 1001 is the request code that onActivityResult checks for when this page
                    // returns.
                    ActivityNavigator.getInstance().openAlterPwdOne(PersonDetailActivity.this, 1001);
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToAlterPwd");
                } else if (v == exitLoginButton) {
                    // Logout is started, then the login-state change is broadcast with 4, then the
                    // page closes; the logout callbacks are empty, so nothing waits for the SDK to
                    // answer.
                    logout();
                    ListenerRegistry.getInstance().notifyUserLoginStateChange(4);
                    finish();
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToLogout");
                } else if (v == phoneLayout) {
                    PageRouter.openBindPhoneOrGame(PersonDetailActivity.this);
                } else if (v == usernameLayout) {
                    ActivityNavigator.getInstance().openEditAccount(PersonDetailActivity.this);
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToEditAccount");
                } else if (v == sexLayout) {
                    // The tapped row is passed in, but the popup anchors itself to ghostText
                    // instead.
                    showSexPopup(v);
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToSexPopupWindow");
                } else if (v == signatureLayout) {
                    ActivityNavigator.getInstance().openAlterSignature(PersonDetailActivity.this);
                    StatisticsManager.get().onDyEvent(PersonDetailActivity.this, "ToAlterSignature");
                } else if (v == verifyText) {
                    VerifiedDialog verifiedDialog = new VerifiedDialog(PersonDetailActivity.this);
                    verifiedDialog.setVerified(true);
                    verifiedDialog.show();
                }
            }
        };
        portraitLayout.setOnClickListener(clickListener);
        nicknameLayout.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        alterPwdLayout.setOnClickListener(clickListener);
        exitLoginButton.setOnClickListener(clickListener);
        usernameLayout.setOnClickListener(clickListener);
        sexLayout.setOnClickListener(clickListener);
        signatureLayout.setOnClickListener(clickListener);
        verifyText.setOnClickListener(clickListener);
        // When the registry fires finish actions, the page redraws from the local cache without a
        // network call.
        userDataListener = new ListenerRegistry.FinishListener() {
            @Override
            public void onFinishAction() {
                showUserInfo();
            }
        };
        ListenerRegistry.getInstance().addFinishListener(userDataListener);

        // When the registry fires request actions, the page asks the server again, and the reply
        // redraws the page through applyUserInfo.
        serverSyncListener = new ListenerRegistry.RequestListener() {
            @Override
            public void onRequest() {
                fetchUserInfo();
            }
        };
        ListenerRegistry.getInstance().addRequestListener(serverSyncListener);

    }

    @Override
    protected void initUI() {
        initTitleBar();
    }

    @Override
    protected void initData() {
        // onResume draws the cached values at once; this fetch replaces them when the server
        // replies.
        fetchUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUserInfo();
    }

    /**
     * Reads the store on every call instead of trusting the userInfo field, so changes saved by
     * other pages appear. Empty nickname, userCard and signature values leave the previous text in
     * place.
     */
    private void showUserInfo() {
        userInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (userInfo == null)
            return;
        if (!TextUtils.isEmpty(userInfo.nickname))
            nicknameText.setText(userInfo.nickname);
        if (!TextUtils.isEmpty(userInfo.userCard))
            usernameText.setText(userInfo.userCard);
        String mobile = userInfo.mobile;
        // A non-empty number is drawn at size 16 in the title colour; an empty one shows a prompt
        // at size 14 in a different colour. applyUserInfo copies mobile even when it is empty, so
        // a number cleared on the server brings the prompt back.
        if (!TextUtils.isEmpty(mobile)) {
            mobileText.setTextSize(16);
            mobileText.setText(mobile);
            mobileText.setTextColor(getResources().getColor(R.color.common_title));
        } else {
            mobileText.setTextSize(14);
            mobileText.setText("绑定手机号");
            mobileText.setTextColor(getResources().getColor(R.color.game_score_progress));
        }
        // Glide loads the resolved path and falls back to the default head both while loading and
        // on error; an empty path sets that default directly.
        if (!TextUtils.isEmpty(userInfo.headPath)) {
            Glide.with(this).load(CdnUrlUtils.resolveUrl(userInfo.headPath)).placeholder(R.drawable.mimeno_game_circle_default_head).error(R.drawable.mimeno_game_circle_default_head).into(userIconImage);

        } else {
            userIconImage.setImageResource(R.drawable.mimeno_game_circle_default_head);
        }

        if (!TextUtils.isEmpty(userInfo.idiograph))
            signatureText.setText(userInfo.idiograph);
        showSexText(userInfo.sex);

        // The verified block only shows when both the ID number and the real name are non-empty;
        // if either is empty, the verify link shows instead.
        if (!TextUtils.isEmpty(userInfo.userIdcard) && !TextUtils.isEmpty(userInfo.userRealname)) {
            trueNameText.setText(userInfo.userRealname);
            idNumberText.setText(userInfo.userIdcard);
            verifyText.setVisibility(View.GONE);
            verifiedContentLayout.setVisibility(View.VISIBLE);
        } else {
            verifyText.setVisibility(View.VISIBLE);
            verifiedContentLayout.setVisibility(View.GONE);
        }
    }

    private void logout() {
        CpaOwnedSdk.cpaLogout(1, new MOwnedCallBack() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancel(Throwable e, int flag, String msg, boolean whetherToDebug) {

            }
        });
    }

    private void initTitleBar() {
        commonTitleView.setCenterTitle("个人设置");
        commonTitleView.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener listener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                PersonDetailActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        };
        commonTitleView.setMainClickListener(listener);
    }

    private void showSexPopup(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.mimeno_select_sex, null);
        // Width is fixed at 450 pixels and height wraps the content. A background, focusability
        // and outside-touchable are set together so that a tap outside closes the popup.
        final PopupWindow popupWindow = new PopupWindow(contentView, 450, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(ghostText);
        ((TextView) contentView.findViewById(R.id.tv_sex_man)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                updateSex("M");
            }
        });
        ((TextView) contentView.findViewById(R.id.tv_sex_man_woman)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                updateSex("F");
            }
        });
    }

    /**
     * Skips a request that would not change anything. With current sex "M", choosing "M" does
     * nothing and choosing "F" sends "F"; with no sex stored, any choice is sent.
     */
    private void updateSex(String sex) {
        if (TextUtils.isEmpty(userInfo.sex)) {
            requestSexUpdate(sex);
            return;
        }
        if (userInfo.sex.equals(sex))
            return;
        requestSexUpdate(sex);
    }

    private void requestSexUpdate(final String sex) {
        // Returns without feedback when the base-class check reports no network, or when an
        // earlier request is still pending.
        if (!isNetworkConnected())
            return;
        if (sexUpdating)
            return;
        sexUpdating = true;
        LoadingDialogManager.getInstance().show(this);
        // The loading dialog opened just above is closed in both callbacks, together with clearing
        // sexUpdating, so neither can stay stuck after a reply.
        HttpClient.updateSex("7", sex, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError resData) {
                sexUpdating = false;
                LoadingDialogManager.getInstance().dismiss();
                // Re-reads the store so the new sex is written onto the currently cached object,
                // then saves it and redraws only the sex label.
                userInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
                userInfo.sex = sex;
                StoreGameUserDatas.getInstance().saveGameUserInfo(userInfo);
                showSexText(sex);
            }

            @Override
            public void onFailure(Throwable e, int flag, String msg, boolean whetherToDebug) {
                sexUpdating = false;
                LoadingDialogManager.getInstance().dismiss();
                // Shows the server's message when there is one; otherwise it shows a generic
                // failure text.
                if (TextUtils.isEmpty(msg)) {
                    toast("修改失败");
                    return;
                }
                toast(msg);
            }
        });
    }

    /**
     * An empty value or "M" shows the male label and "F" shows the female label; any other value
     * leaves the label unchanged.
     */
    private void showSexText(String sex) {
        if (TextUtils.isEmpty(sex) || sex.equals("M")) {
            sexText.setText("男");
        } else if (sex.equals("F"))
            sexText.setText("女");
    }

    /**
     * Does nothing when offline or logged out, and a failed request is only logged, so the page
     * keeps showing cached data.
     */
    public void fetchUserInfo() {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        HttpClientCommon.getUserInfo(new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC userInfoSC) {
                applyUserInfo(userInfoSC);
            }

            @Override
            public void onFailure(Throwable e, int flag, String msg, boolean whetherToDebug) {
                DyLog.logVerbose("updateUserInfo", "" + msg);
            }
        });
    }

    /**
     * Merges the reply into the cache field by field. Empty strings and zero counts from the
     * server keep the cached values: a reply with nickname "" and attentionNum 0 over a cache
     * holding "abc" and 12 leaves "abc" and 12. Mobile is the one field copied unconditionally.
     */
    private void applyUserInfo(UserInfoSC userInfoSC) {
        if (userInfoSC == null || userInfoSC.Data == null) return;
        UserInfoSC.UserInfoData newUserInfoData = userInfoSC.Data;
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo != null) {
            if (!TextUtils.isEmpty(newUserInfoData.headPath)) {
                gameUserInfo.headPath = newUserInfoData.headPath;
            }
            gameUserInfo.mobile = newUserInfoData.mobile;
            if (!TextUtils.isEmpty(newUserInfoData.nickname)) {
                gameUserInfo.nickname = newUserInfoData.nickname;
            }
            if (!TextUtils.isEmpty(newUserInfoData.idiograph)) {
                gameUserInfo.idiograph = newUserInfoData.idiograph;
            }
            if (!TextUtils.isEmpty(newUserInfoData.sex)) {
                gameUserInfo.sex = newUserInfoData.sex;
            }
            if (newUserInfoData.attentionNum != 0) {
                gameUserInfo.attentionNum = newUserInfoData.attentionNum;
            }
            if (newUserInfoData.fansNum != 0) {
                gameUserInfo.fansNum = newUserInfoData.fansNum;
            }

            if (!TextUtils.isEmpty(newUserInfoData.userIdcard)) {
                gameUserInfo.userIdcard = newUserInfoData.userIdcard;
            }
            if (!TextUtils.isEmpty(newUserInfoData.userRealname)) {
                gameUserInfo.userRealname = newUserInfoData.userRealname;
            }
        }
        StoreGameUserDatas.getInstance().saveGameUserInfo(gameUserInfo);
        // A reply that comes after the page is gone is only stored, not drawn.
        if (!isDestroyed()) {
            showUserInfo();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 1001 (from the password row) and result 1002 sends the
        // user to the login page and closes this one.
        if (requestCode == 1001 && resultCode == 1002) {
            PageRouter.openLoginPage(this);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both listeners so the registry no longer calls into a destroyed page;
        // nulling the fields makes a repeated call skip the removal.
        if (userDataListener != null) {
            ListenerRegistry.getInstance().removeFinishListener(userDataListener);
            userDataListener = null;
        }
        if (serverSyncListener != null) {
            ListenerRegistry.getInstance().removeRequestListener(serverSyncListener);
            serverSyncListener = null;
        }
    }
}
