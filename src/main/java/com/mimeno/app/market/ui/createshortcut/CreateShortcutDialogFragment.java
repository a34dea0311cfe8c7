/*
 * Runs a multi-step, server-defined guide for adding a home-screen shortcut inside a dialog. After
 * the view exists, initData creates a presenter that loads the guide. showShortcut stores it, and
 * showStepInfo renders one step as either a single "next" button with a permission choice or a
 * no/yes pair, tagging each button with its step and button beans. onClick reads those tags, and
 * doClickButton picks the following step from the button type and the permission choice ps,
 * reporting each move to the presenter and to statistics. Buttons carrying a JSON protocol trigger
 * side actions, and onResume completes pending ones when the user returns.
 */
package com.mimeno.app.market.ui.createshortcut;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.FileObserver;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.business.shortcut.ShortcutHelper;
import com.mimeno.app.market.business.shortcut.ShortcutIntentFactory;
import com.mimeno.app.market.business.shortcut.util.AppDirResolver;
import com.mimeno.app.market.util.AppStartRecord;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.BitmapUtils2;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.CustomPackageUpdater;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.UpdateChecker;
import com.mimeno.app.redenvelope.util.ProtocolIntentHelper;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.helper.DeviceUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CreateShortcutDialogFragment extends DialogFragment implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        CreateShortcutView {
    /**
     * Set by the hosting activity, which finishes itself when this is called from onDismiss.
     */
    private ShortcutDismissListener dismissListener;

    public static CreateShortcutDialogFragment newInstance() {
        return new CreateShortcutDialogFragment();
    }

    public void setDismissListener(ShortcutDismissListener listener) {
        this.dismissListener = listener;
    }

    private ImageView close, help, service;
    private TextView title;
    private TextView content;
    private WebView webView;
    private RadioGroup permissionSelect;
    private RadioButton permissionClose, permissionOpen;
    private RelativeLayout yesNo;
    private TextView no, yes, next;
    private CreateShortcutPresenter presenter;

    /**
     * The guide loaded by the presenter, null until showShortcut sets it. showStepInfo
     * dereferences it without a check, so rendering must only be reached after showShortcut.
     */
    private CreateShortcutBean.CreateShortcutInfoBean guideInfo;

    /**
     * nextStep is the key into guideInfo.guideStepInfos used by the no-argument showStepInfo.
     * scStep is the id of the step currently on screen and is sent as "id" with every statistics
     * event.
     */
    private String nextStep;
    private String scStep;

    /**
     * The permission choice, "0" or "1", used as a key into a step's nextStep map. It is set by
     * the radio group, by steps with defineCode "1001", and by onResume after the permission page.
     */
    private String ps = "0";

    /**
     * JSON protocol of the last type-"1001" button pressed. It is kept so onResume can finish that
     * action once the user comes back.
     */
    private String msg;

    @Override
    public void onResume() {
        super.onResume();
        // Only acts after a protocol button has been pressed. msg is cleared at the end, so each
        // press is handled on a single resume.
        if(msg!= null) {
            JSONObject msgObj= JSONObject.parseObject(msg);
            String code = msgObj.getString("code");
            if("1".equals(code)){
                String value = msgObj.getString("value");
                // Back from the permission page, ps and the radio buttons are reset from the real
                // permission state, whatever was chosen before leaving. When the checked button
                // changes, setChecked also fires onCheckedChanged, which logs a selection event.
                if("go_authorization_page".equals(value)){
                    if(!ShortcutHelper.isPermissionDisabled(getActivity())) {
                        ps = "1";
                        permissionOpen.setChecked(true);
                    } else {
                        ps = "0";
                        permissionClose.setChecked(true);
                    }
                } else if("go_desktop".equals(value)){
                    DyLog.logDebug("CreateShortcutDialogFragment::onResume", "launchType:" + launchType);
                    // launchType is filled by the file observer while the user was on the home
                    // screen. The value 101 requests the reward and continues with nextStep;
                    // anything else, including no record, closes the dialog.
                    if(launchType !=null && launchType == 101) {
                        if(presenter != null && guideInfo != null) {
                            presenter.requestReward(nextStep, guideInfo.guideId);
                        }
                        // Cleared so a later go_desktop return cannot reuse an old record.
                        launchType = null;
                        showStepInfo();
                    } else {
                        dismiss();
                    }
                }
            }
            msg = null;
        }
    }

    /**
     * True only when onCreateView inflated the custom layout. It gates initData so the presenter
     * starts only when the bound views exist.
     */
    private boolean init = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
        // A running companion-app download still shows its loading dialog. Hide it and unhook the
        // callback so later states no longer reach this fragment.
        if (downloader != null) {
            if (downloader.isRunning()) {
                LoadingDialogManager.getInstance().dismiss();
            }
            downloader.setListener(null);
            downloader = null;
        }
        if (uc != null) {
            uc = null;
        }
        // Unregisters the install listener added in initListener so the registry stops calling
        // into a destroyed fragment.
        if (psl != null) {
            ListenerRegistry.getInstance().removeStatusListener(psl);
            psl = null;
        }
        if (presenter != null) {
            // Detaches the presenter so results arriving after destruction are not delivered to
            // this view.
            presenter.detach();
        }
        // Stops the files-directory observer started by a go_desktop button, if one was created.
        stopFileWatching();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates into the dialog window with a transparent background and a fixed width of
        // 280dp, the height wrapping the content. Without a window it falls back to the default
        // view and init stays false.
        Window window = getDialog().getWindow();
        if (window != null) {
            View view = inflater.inflate(AppResources.Layout2.mimeno_game_fragment_create_shortcut_dialog,
                    (ViewGroup) window.findViewById(android.R.id.content), false);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(280.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            init = true;
            return view;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is null when the fallback path returned no layout, and then nothing is bound or
        // wired.
        if (view != null) {
            bind(view);
            initListener();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading begins only once the view is built and the activity exists, because the
        // presenter needs the activity and its callbacks touch the views.
        if (init) {
            initData();
        }
    }

    private void bind(View view) {
        close = view.findViewById(AppResources.Id.iv_close_dialog);
        help = view.findViewById(AppResources.Id.iv_help);
        service = view.findViewById(AppResources.Id.iv_service);

        title = view.findViewById(AppResources.Id.tv_title);
        content = view.findViewById(AppResources.Id.tv_content);
        webView = view.findViewById(AppResources.Id.wv_content_desc);

        permissionSelect = view.findViewById(AppResources.Id.rg_permission_option);
        permissionClose = view.findViewById(AppResources.Id.rb_not_open_permission);
        permissionOpen = view.findViewById(AppResources.Id.rb_open_permission);

        yesNo = view.findViewById(AppResources.Id.ll_yes_no);
        no = view.findViewById(AppResources.Id.btn_no);
        yes = view.findViewById(AppResources.Id.btn_yes);
        next = view.findViewById(AppResources.Id.btn_next);
    }

    private void initListener() {
        close.setOnClickListener(this);
        help.setOnClickListener(this);
        service.setOnClickListener(this);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        next.setOnClickListener(this);
        permissionSelect.setOnCheckedChangeListener(this);

        // Notified through ListenerRegistry. A success status for the companion package clears its
        // red point and logs the install. The listener is registered once per view and removed in
        // onDestroy.
        psl = new ListenerRegistry.StatusListener() {
            @Override
            public void onStatus(boolean b, String s) {
                if (b && s.equals("com.mimeno.app.market.dyclient")) {
                    CustomPackageUpdater.setRedPointAndRefresh(false);
                    StatisticsManager.get().onDyEvent(getActivity(), "ShortcutGuide_InstallCustomAppSuccess");
                }
            }

            @Override
            public void onStatusText(String s) {

            }
        };
        ListenerRegistry.getInstance().addStatusListener(psl);
    }

    private void initData() {
        // The presenter answers loadShortcut through showShortcut or showFailure on this view.
        presenter = new CreateShortcutPresenter(getActivity());
        presenter.attach(this);
        presenter.loadShortcut();
    }

    private void itemDisplay(boolean isNext) {
        // Single-button steps show the "next" button together with the permission radio group.
        // Two-button steps show the no/yes pair and hide the radio group.
        if (isNext) {
            yesNo.setVisibility(View.GONE);
            next.setVisibility(View.VISIBLE);
            permissionSelect.setVisibility(View.VISIBLE);
        } else {
            yesNo.setVisibility(View.VISIBLE);
            next.setVisibility(View.GONE);
            permissionSelect.setVisibility(View.GONE);
        }
    }

    private void showStepInfo() {
        showStepInfo(nextStep);
    }

    private void showStepInfo(String step) {
        // An unknown step id, or a step with zero or more than two buttons, closes the dialog
        // instead of rendering.
        boolean flag = guideInfo.guideStepInfos.containsKey(step);
        if (flag) {
            CreateShortcutBean.CreateShortcutStepBean stepBean = guideInfo.guideStepInfos.get(step);
            scStep = stepBean.stepId;
            title.setText(stepBean.stepTitle);
            content.setText(Html.fromHtml(stepBean.stepContent));
            // stepContent is rendered as HTML in the text view, while stepDescribe is loaded into
            // the WebView as HTML with no base URL.
            webView.loadDataWithBaseURL(null, stepBean.stepDescribe, "text/html", "utf-8", null);
            // Steps with defineCode "1001" preselect the radio button from the actual permission
            // state, so ps is correct even if the user never touches it.
            if (stepBean.defineCode != null && stepBean.defineCode.equals("1001")) {
                if(!ShortcutHelper.isPermissionDisabled(getActivity())) {
                    ps = "1";
                    permissionOpen.setChecked(true);
                } else {
                    ps = "0";
                    permissionClose.setChecked(true);
                }
            }
            int btnSize = stepBean.buttons != null?stepBean.buttons.size():0;
            if (btnSize == 1) {
                itemDisplay(true);
                // Button beans and the step bean are stored as view tags and read back in onClick.
                CreateShortcutBean.CreateShortcutStepButtonBean nextBean = stepBean.buttons.get(0);
                next.setText(nextBean.buttonName);
                next.setTag(AppResources.Id.mimeno_game_cs_next, nextBean);
                next.setTag(AppResources.Id.mimeno_game_cs_step, stepBean);
            } else if (btnSize == 2) {
                itemDisplay(false);
                // With two buttons, index 0 always becomes "no" and index 1 becomes "yes". For
                // example, buttons ["Cancel", "Continue"] put "Continue" on the yes button.
                CreateShortcutBean.CreateShortcutStepButtonBean noBean = stepBean.buttons.get(0);
                CreateShortcutBean.CreateShortcutStepButtonBean yesBean = stepBean.buttons.get(1);
                no.setText(noBean.buttonName);
                yes.setText(yesBean.buttonName);
                no.setTag(AppResources.Id.mimeno_game_cs_no, noBean);
                no.setTag(AppResources.Id.mimeno_game_cs_step, stepBean);
                yes.setTag(AppResources.Id.mimeno_game_cs_yes, yesBean);
                yes.setTag(AppResources.Id.mimeno_game_cs_step, stepBean);
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        notifyDismiss();
    }

    private void notifyDismiss() {
        if (dismissListener != null) {
            dismissListener.onFinish();
        }
    }

    private void doClickButton(CreateShortcutBean.CreateShortcutStepBean step, CreateShortcutBean.CreateShortcutStepButtonBean button) {
        // Type "1000" cancels, "1001" moves forward and "1002" moves back, and any other type
        // closes the dialog. Each handled type reports to the presenter, passing the following
        // step id, or null when the guide ends.
        String type = button.buttonType;
        String name = button.buttonName;
        if ("1000".equals(type)) {
            championTracking("ShortcutGuide_ClickCancelBtn", name);
            presenter.requestShortcut(button.buttonId, type, step.stepId, null, guideInfo.guideId);
            dismiss();
        } else if ("1001".equals(type)) {
            // Assigned even when the button has no protocol, which clears any protocol left from
            // an earlier press.
            msg = button.buttonProtocol;
            Map<String, String> nexts = step.nextStep;
            // A step without transitions runs its protocol without continuing, then ends the
            // guide.
            if (nexts == null) {
                if (msg != null) {
                    handleButtonProtocol(false, name);
                } else {
                    championTracking("ShortcutGuide_ClickNextBtn", name);
                }
                presenter.requestShortcut(button.buttonId, type, step.stepId, null, guideInfo.guideId);
                dismiss();
            } else {
                // ps is tried first. For example, nextStep {"0":"s3","1":"s4"} with ps "1" goes to
                // s4. Otherwise "one" is followed regardless of ps, and with neither key the
                // dialog closes.
                if (nexts.containsKey(ps)) {
                    championTracking("ShortcutGuide_ClickNextBtn", name);
                    nextStep = nexts.get(ps);
                    presenter.requestShortcut(button.buttonId, type, step.stepId, nextStep, guideInfo.guideId);
                    showStepInfo();
                } else if (nexts.containsKey("one")) {
                    nextStep = nexts.get("one");
                    presenter.requestShortcut(button.buttonId, type, step.stepId, nextStep, guideInfo.guideId);
                    // With a protocol, handleButtonProtocol(true) decides whether to render now.
                    // For go_desktop it does not; onResume continues when the user returns.
                    if (msg == null) {
                        championTracking("ShortcutGuide_ClickNextBtn", name);
                        showStepInfo();
                    } else {
                        handleButtonProtocol(true, name);
                    }
                } else {
                    championTracking("ShortcutGuide_ClickNextBtn", name);
                    dismiss();
                }
            }
        } else if ("1002".equals(type)) {
            championTracking("ShortcutGuide_ClickPreviousBtn", name);
            // A step with an empty preStep has nowhere to go back to, so "previous" ends the
            // guide.
            if (TextUtils.isEmpty(step.preStep)) {
                presenter.requestShortcut(button.buttonId, type, step.stepId, null, guideInfo.guideId);
                dismiss();
            } else {
                nextStep = step.preStep;
                presenter.requestShortcut(button.buttonId, type, step.stepId, nextStep, guideInfo.guideId);
                showStepInfo();
            }
        } else {
            dismiss();
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void handleButtonProtocol(boolean continueFlow, String buttonName) {
        // Callers only get here with a non-null msg. Code "1" names an in-app action in value,
        // code "2" makes value a URI to open, and any other code only tracks and closes when the
        // flow continues. Code "2" never advances the step.
        JSONObject obj = JSONObject.parseObject(msg);
        String code = obj.getString("code");
        String value = obj.getString("value");
        if ("1".equals(code)) {
            if("go_desktop".equals(value)){
                // The files directory is watched before leaving, so a start record written while
                // the user is on the home screen is caught. The flow then resumes in onResume
                // instead of here.
                startFileWatching();
                championTracking("ShortcutGuide_ClickGoDesktopBtn", buttonName);
                goToDesktop(getActivity());
            } else if("go_authorization_page".equals(value)){
                championTracking("ShortcutGuide_ClickGoOpenBtn", buttonName);
                // Opens the permission page through a dypush URI whose host is the directory name
                // from AppDirResolver. onResume rechecks the permission on return.
                String authUri = String.format("dypush://%s/openpage?eyJmbGFncyI6MCwib3BlblBhZ2VUeXBlIjoxfQ==", AppDirResolver.getAppDirName(getActivity()));
                ProtocolIntentHelper.startActivityByUri(getActivity(), authUri);
                if (continueFlow) {
                    showStepInfo();
                }
            } else if("add_desktop".equals(value)){
                championTracking("ShortcutGuide_ClickAddToDesktopBtn", buttonName);
                // The icon is fetched in the background, and the shortcut is created only when
                // both icon URL and label are non-empty. The step advances immediately, without
                // waiting for that task.
                if (guideInfo != null) {
                    String iconUrl = guideInfo.desktopIcon;
                    String label = guideInfo.desktopName;
                    if (!TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(label)) {
                        // 使用异步创建快捷方式
                        new CreateShortcutIconTask(this, getActivity(), iconUrl, label).execute();
                    }
                }
                if (continueFlow) {
                    showStepInfo();
                }
            } else if("install_custom_app".equals(value)){
                // If the companion app is installed it is opened. Otherwise an APK already at the
                // saved download path is installed, or a forced update download starts unless one
                // is running. The downloader and callback are created once and reused across
                // presses. This branch never advances the step.
                if(DeviceUtil.isAppInstalled(getContext(), "com.mimeno.app.market.dyclient")){
                    FileAppUtil.openApp(getContext(), "com.mimeno.app.market.dyclient");
                } else{
                    String filePath = (String)CommonPrefs.getInstance().get("pf_install_app_download_path");
                    File packageFile = null;
                    if(!TextUtils.isEmpty(filePath) && (packageFile = new File(filePath)).exists()) {
                        CustomPackageUpdater.installApkFile(packageFile);
                    } else {
                        if(uc == null) uc = new UpdateCheckCallback();
                        if(downloader == null) {
                            downloader = CustomPackageUpdater.checkUpdate();
                        }
                        boolean downloading = downloader.isRunning();
                        if(!downloading){
                            downloader.setForceUpdate(true);
                            downloader.setListener(uc);
                            downloader.start();
                        }
                    }
                }
            } else {
                championTracking("ShortcutGuide_ClickNextBtn", buttonName);
            }
        } else if("2".equals(code)){
            championTracking("ShortcutGuide_ClickSeeBtn", buttonName);
            ProtocolIntentHelper.startActivityByUri(getActivity(), value);
        } else {
            championTracking("ShortcutGuide_ClickNextBtn", buttonName);
            if (continueFlow) {
                dismiss();
            }
        }
    }

    private void logEvent(String appEventId) {
        championTracking(appEventId, null);
    }

    private void championTracking(String appEventId, String clickName) {
        // Nothing is reported until scStep is set. buttonName is added only when non-empty, so
        // logEvent sends only the step id.
        if(!TextUtils.isEmpty(scStep)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", scStep);
            if(!TextUtils.isEmpty(clickName)){
                params.put("buttonName", clickName);
            }
            StatisticsManager.get().onDyEvent(getContext(), appEventId, params);
        }
    }

    @Override
    public void onClick(View v) {
        // ClickGuard drops rapid repeated taps, which keeps a double tap from running a step
        // transition twice.
        if (ClickGuard.isFastClick()) return;
        int vid = v.getId();
        if (vid == AppResources.Id.iv_close_dialog) { //关闭
            logEvent("ShortcutGuide_ClickCloseBtn");
            dismiss();
        } else if (vid == AppResources.Id.iv_help) { //帮助
            logEvent("ShortcutGuide_ClickHelpBtn");
            if (guideInfo != null) {
                PageRouter.openWebviewUrl(getContext(), guideInfo.guideDescribe);
            }
        } else if (vid == AppResources.Id.iv_service) { //客服
            logEvent("ShortcutGuide_ClickServiceBtn");
            if (LoginUtil.checkLogin(getActivity()) && guideInfo != null) {
                // extend is expected to be JSON whose code is "1" and whose value is itself a JSON
                // string carrying userId and userName. Any missing piece quietly returns without
                // opening the chat. The chat opens only for logged-in users.
                JSONObject sObj = JSONObject.parseObject(guideInfo.extend);
                if(sObj == null)  return;
                String code = sObj.getString("code");
                if(code != null && "1".equals(code)){
                    JSONObject vObj = JSONObject.parseObject(sObj.getString("value"));
                    if(vObj == null) return;
                    String userId = vObj.getString("userId");
                    String userName = vObj.getString("userName");
                    if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(userName)) return;
                    PageRouter.openChatPanelBasic(getActivity(), userId, userName);
                }
            }
        } else if (vid == AppResources.Id.btn_no) {
            // These tags are the ones set by showStepInfo for the step currently displayed.
            CreateShortcutBean.CreateShortcutStepBean step = (CreateShortcutBean.CreateShortcutStepBean) v.getTag(AppResources.Id.mimeno_game_cs_step);
            CreateShortcutBean.CreateShortcutStepButtonBean button = (CreateShortcutBean.CreateShortcutStepButtonBean) v.getTag(AppResources.Id.mimeno_game_cs_no);
            doClickButton(step, button);
        } else if (vid == AppResources.Id.btn_yes) {
            CreateShortcutBean.CreateShortcutStepBean step = (CreateShortcutBean.CreateShortcutStepBean) v.getTag(AppResources.Id.mimeno_game_cs_step);
            CreateShortcutBean.CreateShortcutStepButtonBean button = (CreateShortcutBean.CreateShortcutStepButtonBean) v.getTag(AppResources.Id.mimeno_game_cs_yes);
            doClickButton(step, button);
        } else if (vid == AppResources.Id.btn_next) {
            CreateShortcutBean.CreateShortcutStepBean step = (CreateShortcutBean.CreateShortcutStepBean) v.getTag(AppResources.Id.mimeno_game_cs_step);
            CreateShortcutBean.CreateShortcutStepButtonBean button = (CreateShortcutBean.CreateShortcutStepButtonBean) v.getTag(AppResources.Id.mimeno_game_cs_next);
            doClickButton(step, button);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Updates only ps. The chosen value takes effect on the next "next" press through the
        // nextStep lookup in doClickButton.
        if (checkedId == AppResources.Id.rb_not_open_permission) {
            logEvent("ShortcutGuide_SelectNo");
            ps = "0";
        } else if (checkedId == AppResources.Id.rb_open_permission) {
            logEvent("ShortcutGuide_SelectYes");
            ps = "1";
        }
    }

    @Override
    public void showShortcut(CreateShortcutBean data) {
        // A null response or missing payload closes the dialog.
        if (data == null || data.Data == null) {
            dismiss();
        } else {
            guideInfo = data.Data;
            // nextStep always starts at lastStep. A non-empty defaultStep only changes the first
            // step shown. For example, lastStep "s2" and defaultStep "s1" show s1 while nextStep
            // stays "s2".
            nextStep = guideInfo.lastStep;
            String stepId = guideInfo.defaultStep;
            if (TextUtils.isEmpty(stepId)) {
                scStep = guideInfo.lastStep;
                showStepInfo();
            } else {
                scStep = stepId;
                showStepInfo(scStep);
            }
            // Reports the guide's opening with button id and type "0", using the displayed step as
            // both the current and the next step.
            presenter.requestShortcut("0", "0", scStep, scStep, guideInfo.guideId);
        }
    }

    @Override
    public void showSuccess(String msg) {
    }

    @Override
    public void showFailure(int code, String msg) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the failure
        // arrives after the activity saved its state.
        dismissSilently();
    }

    private CustomPackageUpdater downloader = null;
    private ListenerRegistry.StatusListener psl;
    private UpdateCheckCallback uc;
    /**
     * Maps downloader states to the UI. -1 shows the checking dialog, and every other listed state
     * hides it. 0 adds an up-to-date toast with the version name, 2, 4, 5 and 6 a try-next-time
     * toast, 3 a no-network toast, and 1 and 9 nothing more. Unlisted states change nothing.
     */
    @SuppressWarnings("WeakerAccess")
    private class UpdateCheckCallback implements UpdateChecker.UpdateListener{

        @Override
        public void onState(int state) {
            switch(state) {
                case -1:
                    LoadingDialogManager.getInstance().show(getContext(), getString(AppResources.StringRes2.mimeno_version_update_check_doing), false, false);
                    break;
                case 0:
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showText("已是最新版本 " + AppUtils.getVersionName(getContext()));
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showTextRes(AppResources.StringRes2.mimeno_version_update_check_next_time);
                    break;
                case 1:
                case 9:
                    LoadingDialogManager.getInstance().dismiss();
                    break;
                case 3:
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showTextRes(AppResources.StringRes2.mimeno_game_str_no_network);
                    break;
            }
        }

        @Override
        public void onProgress(long progress, long max) {
        }
    }

    @SuppressWarnings("WeakerAccess")
    private static class CreateShortcutIconTask extends AsyncTask<Void, Void, Bitmap> {
        private WeakReference<CreateShortcutDialogFragment> fragmentRef;
        private WeakReference<Activity> activityRef;
        private String iconPath;
        private String shortcutName;

        public CreateShortcutIconTask(CreateShortcutDialogFragment fragment, Activity activity, String iconPath, String shortcutName) {
            fragmentRef = new WeakReference<>(fragment);
            activityRef = new WeakReference<>(activity);
            this.iconPath = iconPath;
            this.shortcutName = shortcutName;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            return loadIcon(params);
        }

        protected Bitmap loadIcon(Void... params){
            return BitmapUtils2.loadBitmap(iconPath);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
           createShortcut(bitmap);
        }

        protected void createShortcut(Bitmap bitmap){
            if(bitmap != null && fragmentRef != null && activityRef != null) {
                CreateShortcutDialogFragment fragment = fragmentRef.get();
                Activity activity = activityRef.get();
                if(fragment != null && activity != null) {
                    // The shortcut's target comes from ShortcutIntentFactory. The fragment
                    // reference is only checked for being alive, not used.
                    Intent intent = ShortcutIntentFactory.createLaunchIntent(activity);
                    ShortcutHelper.installShortcut(activity, this.shortcutName, bitmap, intent);
                }
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    private class ShortcutFileObserver extends FileObserver {

        public ShortcutFileObserver(String path) {
            super(path);
            DyLog.logDebug("CreateShortcutFileObserver", "path:" + path);
        }

        @Override
        public void onEvent(int event, @Nullable String path) {
            DyLog.logDebug("CreateShortcutFileObserver::onEvent", "event:" + event + ",path:" + path);
            switch (event) {
                case FileObserver.CLOSE_WRITE:
                    launchType = AppStartRecord.readStartRecord(getActivity());
                    break;
            }
        }
    }

    /**
     * Null until the observer reads a record, and reset to null after onResume uses it.
     */
    private Integer launchType;
    private void stopFileWatching() {
        if(fileWatcher != null) fileWatcher.stopWatching();
    }

    private ShortcutFileObserver fileWatcher;
    private void startFileWatching() {
        // Created once and reused. Every go_desktop press restarts watching, and nothing is
        // watched if the files directory is missing.
        if(fileWatcher == null) {
            File dir = getActivity().getFilesDir();
            DyLog.logDebug("CreateShortcutDialogFragment::startFileWatching", "file:" + dir);
            if(dir == null || !dir.exists()) return;
            fileWatcher = new ShortcutFileObserver(dir.getPath());
        }
        fileWatcher.startWatching();
    }

    private void dismissSilently() {
        dismissAllowingStateLoss();
    }

    /**
     * 跳转至桌面
     */
    private void goToDesktop(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Resolves the default home activity and targets it explicitly. If nothing resolves, the
        // intent stays implicit and the system picks the home screen.
        ResolveInfo result = activity.getPackageManager().resolveActivity(intent, 0);
        if(result != null){
            ActivityInfo info = result.activityInfo;
            ComponentName component = new ComponentName(info.packageName, info.name);
            intent.setComponent(component);
        }
        activity.startActivity(intent);
    }

    @SuppressWarnings("unused")
    public interface ShortcutDismissListener {
        void onFinish();
    }
}
