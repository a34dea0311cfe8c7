/*
 * Lets the user report a problem with one game, which arrives as a serializable "gameInfo" extra.
 * findViews binds the views, shows the game's icon and name, makes five reason buttons act as a
 * radio group and wires a click-guarded submit button. Tapping a reason stores a numeric code.
 * submitReport then checks the code and the text, and sendReport posts both with the game id
 * through HttpClient. A submitting flag stays set while the request runs. Success shows a toast
 * and closes the screen, and failure clears the flag so the user can retry.
 */
package com.mimeno.app.market.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportSubmissionActivity extends BaseActivity {
    private CommonTitleView titleBar;
    private ImageView gameIcon;
    private TextView appNameView;
    private EditText reportInput;
    private Button submitButton;
    private List<Button> reasonButtons;
    private Button downloadFailedButton;
    private Button installationFailedButton;
    private Button piracyButton;
    private Button illegalButton;
    private Button otherButton;
    /**
     * A value of 0 means no reason has been picked yet, and submitReport refuses to send while it
     * stays 0.
     */
    private int reasonCode;
    private String reportContent = "";
    /**
     * findViews and sendReport use this without a null check, so the launching intent must carry a
     * GameInfoBean under "gameInfo".
     */
    private GameInfoBean gameInfo;
    private boolean submitting;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_report_submission;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        gameInfo = (GameInfoBean) getIntent().getSerializableExtra("gameInfo");
    }

    @Override
    public void findViews() {
        // The title view is stored both in the inherited titleView field and in the local titleBar
        // field.
        titleView = titleBar = (CommonTitleView) findViewById(AppResources.Id.report_title_view);
        gameIcon = (ImageView) findViewById(AppResources.Id.iv_game_icon);
        appNameView = (TextView) findViewById(AppResources.Id.tv_appname);
        reportInput = (EditText) findViewById(AppResources.Id.submit_string);
        downloadFailedButton = (Button) findViewById(AppResources.Id.download_failed);
        installationFailedButton = (Button) findViewById(AppResources.Id.installation_failed);
        piracyButton = (Button) findViewById(AppResources.Id.piracy);
        illegalButton = (Button) findViewById(AppResources.Id.illegal);
        otherButton = (Button) findViewById(AppResources.Id.other);
        reasonButtons = new ArrayList<>();
        reasonButtons.add(downloadFailedButton);
        reasonButtons.add(installationFailedButton);
        reasonButtons.add(piracyButton);
        reasonButtons.add(illegalButton);
        reasonButtons.add(otherButton);
        submitButton = (Button) findViewById(AppResources.Id.submit_btn);
        setupTitleBar();
        // The logo path is resolved through CdnUrlUtils before the image is loaded.
        ImageLoaderUtil.display(this, CdnUrlUtils.resolveUrl(gameInfo.getLogoPath()), gameIcon);
        appNameView.setText(gameInfo.getGameName());
        View.OnClickListener reasonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop makes the buttons act as a radio group. Every button except the tapped
                // one gets the unchecked background, and the tapped one gets the checked
                // background and passes its id to selectReason. For example, tapping piracy
                // unchecks the other four and sets reasonCode to 203.
                for (Button button : reasonButtons) {
                    if (button != view) {
                        button.setBackgroundResource(AppResources.Drawable2.mimeno_radio_unchecked);
                        continue;
                    }
                    button.setBackgroundResource(AppResources.Drawable2.mimeno_radio_checked);
                    selectReason(view.getId());
                }
            }
        };
        downloadFailedButton.setOnClickListener(reasonClickListener);
        installationFailedButton.setOnClickListener(reasonClickListener);
        piracyButton.setOnClickListener(reasonClickListener);
        illegalButton.setOnClickListener(reasonClickListener);
        otherButton.setOnClickListener(reasonClickListener);
        // ClickGuard wraps only the submit listener. The reason buttons use the plain listener
        // above.
        View.OnClickListener listener = ClickGuard.wrapClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view == submitButton) {
                    submitReport();
                }
            }
        });
        submitButton.setOnClickListener(listener);
    }

    // Maps the selected reason button to the report type code sent to the server
    private void selectReason(int id) {
        if (id == AppResources.Id.download_failed) {
            reasonCode = 201;
        } else if (id == AppResources.Id.installation_failed) {
            reasonCode = 202;
        } else if (id == AppResources.Id.piracy) {
            reasonCode = 203;
        } else if (id == AppResources.Id.illegal) {
            reasonCode = 204;
        } else if (id == AppResources.Id.other) {
            reasonCode = 205;
        }
    }

    public void submitReport() {
        reportContent = reportInput.getText().toString();
        // The "other" check runs first. Code 205 with an empty box only shows a prompt. Code 201
        // with an empty box is sent with empty content.
        if (reasonCode == 205 && TextUtils.isEmpty(reportContent)) {
            toast("请填写补充说明");
            return;
        }
        if (reasonCode != 0) {
            sendReport();
        } else {
            toast("请选择提交反馈问题类型");
        }
    }

    private void sendReport() {
        // When the device is offline the method returns before the flag is set, so a later tap can
        // try again.
        if (!isNetworkConnected()) {
            return;
        }
        // Blocks a second request while one is in flight. The click wrapper adds another guard on
        // repeated taps. The flag is cleared on success and on any failure.
        if (submitting) {
            return;
        }
        submitting = true;
        HttpClient.reportSubmission(reasonCode, gameInfo.getId(), reportContent, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to ApiError, but handleSuccess does not read it.
                handleSuccess((com.mimeno.data.paging.ApiError) response);
            }

            public void handleSuccess(com.mimeno.data.paging.ApiError error) {
                ReportSubmissionActivity.this.toast("提交成功");
                ReportSubmissionActivity.this.finish();
                // finish() does not stop execution, so the flag is still cleared after the close
                // is requested.
                ReportSubmissionActivity.this.submitting = false;
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean flag) {
                ReportSubmissionActivity.this.submitting = false;
                // A failure with an empty message clears the flag but shows no toast. Any other
                // failure shows a generic toast, not the server's message.
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                ReportSubmissionActivity.this.toast("提交失败");
            }
        });
    }

    /**
     * Only the left (return) action does anything: it closes the screen without submitting. The
     * other title actions are empty.
     */
    private void setupTitleBar() {
        titleBar.setCenterTitle("报告问题");
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onSecondRightClick() {
            }
        };
        titleBar.setMainClickListener(clickListener);
    }

    /**
     * These base-class hooks stay empty because all setup happens in findViews.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void setEvent() {
    }
}
