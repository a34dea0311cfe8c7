/*
 * Shows a bottom-anchored sheet that lists report reasons. The user ticks one or more reasons, and
 * tapping the close control joins their codes and sends them through the presenter. The
 * presenter's success callback then dismisses the dialog and shows a toast. A separate free-text
 * path hides this dialog, opens a NeedTalkDialog, and waits for the text to come back through a
 * listener registered in the shared ListenerRegistry; the ready flag limits that path to one round
 * at a time. Both paths fill in and submit the same finishData object, and dismissal detaches the
 * presenter and unregisters the listener.
 */
package com.mimeno.app.market.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.circle.entity.ReportFinishData;
import com.mimeno.app.market.presenter.ReportPresenter;
import com.mimeno.app.market.presenter.ReportView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.resources.ResourceIds;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 描述：评论举报弹窗
 */

public class ReportDialog extends Dialog implements View.OnClickListener, ReportView {

    private Context context;
    private ListView reportList;
    /**
     * Full reason list from the caller; the constructor replaces this initial empty list with the
     * one passed in.
     */
    private List<ReportDataSC.ChildReportBean> reports = new ArrayList<>();
    /**
     * Rows the adapter shows: every entry of reports except the last (see initData).
     */
    private List<ReportDataSC.ChildReportBean> visibleReports;
    private TextView otherProblemText, closeText;
    private LinearLayout otherProblemLayout;
    private ReportAdapter adapter;
    private String commentContent = null;
    /**
     * True while no free-text input is pending. onClick sets it false when it opens the input
     * dialog, and the first listener callback that sees false handles the text and sets it back to
     * true. Callbacks that arrive while it is true are ignored.
     */
    private AtomicBoolean ready = new AtomicBoolean(true);
    private ListenerRegistry.DualTextListener inputListener;
    private ReportPresenter presenter;
    private ReportFinishData finishData;
    /**
     * Dictionary codes of checked rows, updated by ReportAdapter.getView as rows are drawn rather
     * than by the item-click handler.
     */
    private List<Integer> selectedCodes;

    /**
     * Window setup runs here, before onCreate. Zero decor padding plus MATCH_PARENT width make the
     * sheet span the screen, and the gravity pins it to the bottom edge.
     */
    public ReportDialog(@NonNull Context context, @StyleRes int themeResId, List<ReportDataSC.ChildReportBean> reports,ReportFinishData finishData) {
        super(context, themeResId);
        this.context = context;
        this.reports = reports;
        this.finishData=finishData;
        this.selectedCodes = new ArrayList<>();
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(ResourceIds.Style.mimeno_circle_dialogSlideAnim);
        }
    }

    /**
     * Views come first, then listeners, then data: the listeners need the views found in
     * initViews, and initData builds the adapter that the item-click handler reads through the
     * adapter field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.mimeno_circle_report_dialog);
        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        // The presenter is created here and set to null on dismiss, so report submission works
        // only while the dialog has not been dismissed.
        presenter = new ReportPresenter(getContext());
        presenter.attach(this);
        reportList = (ListView) findViewById(ResourceIds.Id.listview);
        // Multiple-choice mode lets the ListView track which rows are checked; getView reads that
        // state with isItemChecked.
        reportList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        otherProblemText = (TextView) findViewById(ResourceIds.Id.report_dialog_other_problem);
        otherProblemLayout = (LinearLayout) findViewById(ResourceIds.Id.report_dialog_other_problem_ll);
        closeText = (TextView) findViewById(ResourceIds.Id.report_dialog_close);
    }

    private void initAdapter() {
        adapter = new ReportAdapter();
        reportList.setAdapter(adapter);
    }

    private void initListeners() {
        otherProblemLayout.setOnClickListener(this);
        otherProblemText.setOnClickListener(this);
        closeText.setOnClickListener(this);
        inputListener = new ListenerRegistry.DualTextListener() {
            @Override
            public void onPrimaryText(String str) {
                // Primary text means the input dialog returned a draft: this dialog is shown again
                // and the text is kept, so the next input dialog opens with it.
                if (!ready.get()) {
                    show();
                    commentContent = str;
                    ready.set(true);
                }
            }

            @Override
            public void onSecondaryText(String str) {
                // Secondary text is URL-encoded as UTF-8 and submitted as a free-text report with
                // type 116. Empty text encodes to an empty string and is not submitted, but ready
                // is reset either way.
                if (!ready.get()) {
                    commentContent = str;
                    try {
                        String content= URLEncoder.encode(str, "utf-8");
                       finishData.complainContent = content;
                       finishData.complainType=String.valueOf("116");
                        if (!TextUtils.isEmpty(content)){
                            submitReport(finishData);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    ready.set(true);
                }
            }
        };
        // This registration is global; the dismiss listener below removes it again.
        ListenerRegistry.getInstance().addDualTextListener(inputListener);
        reportList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReportDataSC.ChildReportBean bean = adapter.getReport(position);
                if (bean != null) {
                    // The entry with code 108 is never left checked: the tap is undone and a
                    // ReportHintDialog opens instead. An outside click closes both dialogs, option
                    // 2 closes only the hint, and option 3 dismisses this dialog.
                    if (bean.complainDictionaryCode == 108) {
                        reportList.setItemChecked(position, false);
                        final ReportHintDialog hintDialog = new ReportHintDialog(getContext());
                        hintDialog.setListener(new ReportHintDialog.ReportListener() {
                            @Override
                            public void onOutsideClick() {
                                hintDialog.dismiss();
                                dismiss();
                            }

                            @Override
                            public void onOptionSelected(int option) {
                                if (option == 2) {

                                    hintDialog.dismiss();

                                } else if (option == 3) {
                                    dismiss();
                                }
                            }
                        });
                        hintDialog.show();
                    } else {
                        // Redraws the rows so getView picks up the new checked state, updating the
                        // labels and selectedCodes.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Runs on every dismissal path, including the dismiss in showReportSuccess.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (presenter != null) {
                    presenter.detach();
                    presenter = null;
                }
                if (inputListener != null) {
                    ListenerRegistry.getInstance().removeDualTextListener(inputListener);
                    inputListener = null;
                }
            }
        });
    }

    private void submitReport(ReportFinishData data){
        presenter.reportCircleContent(data);
    }

    private void initData() {
        visibleReports = new ArrayList<>();
        // The loop stops at size() - 1, so the last entry of reports is never shown; for example,
        // five reasons give four rows. With an empty list the loop does not run.
        for (int i = 0; i < reports.size() - 1; i++) {
            visibleReports.add(reports.get(i));
        }
        initAdapter();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps before either branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (v == otherProblemLayout || v == otherProblemText) {
            if (ready.get()) {//准备状态下才可以拉起输入
                // hide() is used rather than dismiss(), so the dismiss listener does not run. The
                // presenter and the registry listener therefore stay in place for the text
                // callbacks.
                hide();
                final NeedTalkDialog dialog = new NeedTalkDialog(context, ResourceIds.Style.mimeno_circle_comment_dialog, commentContent);
                dialog.show();
                // The keyboard is requested 200 ms after the input dialog shows, and the timer
                // cancels itself after that single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        dialog.showKeyboard();
                        timer.cancel();
                    }
                }, 200);
                ready.set(false);
            }
        } else if (v == closeText) {
            // With nothing checked, the tap does nothing. Otherwise the codes are joined in the
            // order they were added, so [101, 105] becomes "101,105", and that string replaces
            // complainType before submitting.
            if (selectedCodes != null && selectedCodes.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0;i<selectedCodes.size();i++){
                    if (i==selectedCodes.size()-1){
                        builder.append(selectedCodes.get(i));
                    }else {
                        builder.append(selectedCodes.get(i));
                        builder.append(",");
                    }

                }
                finishData.complainType=builder.toString();
                submitReport(finishData);
            }
        }
    }

    @Override
    public void showSuccess(String message) {

    }

    /**
     * Called by the presenter after a successful submission; dismiss() also triggers the cleanup
     * in the dismiss listener.
     */
    @Override
    public void showReportSuccess() {
        dismiss();
        ToastUtil.getInstance().showToast("举报成功");
    }

    @Override
    public void showFailure(int code, String message) {

    }
    /**
     * Adapter over visibleReports; each position is an index into that list and also serves as the
     * item id.
     */
    class ReportAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return visibleReports.size();
        }

        @Override
        public Object getItem(int position) {
            return getReport(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public ReportDataSC.ChildReportBean getReport(int position) {
            return visibleReports.get(position);
        }

        /**
         * Rows are recycled through the ViewHolder tag. Each bind reads the ListView's checked
         * state. A checked row gets the "已选择" prefix, grey text and the visible undo label, and
         * adds its code to selectedCodes if the code is not already there. An unchecked row gets
         * plain dark text with the undo label hidden.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new ViewHolder();
                view = View.inflate(getContext(), ResourceIds.Layout2.mimeno_circle_dialog_report_item, null);
                holder.titleText = (TextView) view.findViewById(ResourceIds.Id.report_dialog_text);
                holder.undoText = (TextView) view.findViewById(ResourceIds.Id.report_dialog_undo);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            ReportDataSC.ChildReportBean bean = visibleReports.get(position);
            holder.titleText.setText(bean.complainDictionaryContent);
            holder.undoText.setVisibility(View.GONE);
            if (reportList.isItemChecked(position)) {
                holder.titleText.setText("已选择  " + bean.complainDictionaryContent);
                holder.titleText.setTextColor(getContext().getResources().getColor(ResourceIds.Color.mimeno_color_aaaaaa));
                holder.undoText.setVisibility(View.VISIBLE);
                if (!selectedCodes.contains(bean.complainDictionaryCode)){
                    selectedCodes.add(bean.complainDictionaryCode);
                }

            } else {
                holder.titleText.setText(bean.complainDictionaryContent);
                holder.titleText.setTextColor(getContext().getResources().getColor(ResourceIds.Color.mimeno_color_333333));
                holder.undoText.setVisibility(View.GONE);
                if (selectedCodes.contains(bean.complainDictionaryCode)){
                    selectedCodes.remove(bean.complainDictionaryCode);
                }
            }
            return view;
        }

        class ViewHolder {
            TextView titleText;
            TextView undoText;
        }
    }



}
