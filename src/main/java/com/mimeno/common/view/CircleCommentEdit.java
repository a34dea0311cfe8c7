/*
 * Builds a bottom comment bar that switches between two layouts: an idle row of praise, share,
 * collect and comment-count icons, and a focused input row with a send label, an optional emoticon
 * toggle and a flow of attached service tags. The constructor reads two styled attributes and then
 * calls initViews, which inflates the layout, binds every child view and wires the listeners.
 * Focus changes on the input drive both updateFocusState and setInputViewLayout, unless the
 * emoticon panel set up by bindKeyboard is open. The service tags live in serviceBeans, where an
 * entry whose serviceTypeId is 0 acts as the add-service button. Hosts can instead turn the bar
 * into a plain click trigger with bindClickListener or resetClickListener.
 */
package com.mimeno.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.flowlayout.FlowLayoutNew;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.library.flowlayout.ServiceTagAdapter;
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import com.mimeno.common.res.R;
import com.mimeno.common.util.ContextUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.smallvideo.list.ShortVideoLauncher;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused,unchecked")
public class CircleCommentEdit extends LinearLayout {

    private LinearLayout rootLayout;
    private ImageView faceIcon;
    private ImageView pariseIcon;
    private ImageView shareIcon;
    private ImageView commentIcon;
    private ImageView commentWriteIcon;
    private ImageView collectIcon;
    private TextView sendTextView;
    private TextView checkTranspondView;
    private RelativeLayout tagLayout;
    private LinearLayout addServiceLayout;
    private TagFlowLayoutNew serviceFlowLayout;
    private TextView qualityInitiativeView;
    private EditText commentEdit;
    private LinearLayout iconLayout;
    private LinearLayout editLayout;

    private TextView editIncome;
    private TextView shareIncome;

    private ImageView awardIcon;
    private ImageView cashIcon;

    private LinearLayout shareLayout;
    private LinearLayout pariseLayout;
    private LinearLayout collectLayout;
    private FrameLayout flContainer;
    public LinearLayout commentIconLayout;

    private boolean collectShown = false;
    private boolean isCommentDetail = false;

    private boolean inputHasFocus = false;
    private boolean  shareIncomeHidden = false;

    private int bgColor = Color.WHITE;
    private String hintText = "";

    private int fromType = 0;

    private View lineView;

    public ServiceTagAdapter<CircleContentServicesBean> tagAdapter;
    /**
     * Backing list handed to tagAdapter; it starts with one add-service entry, and index 2 holding
     * a real service (serviceTypeId > 0) means the three-service limit is reached.
     */
    private List<CircleContentServicesBean> serviceBeans;
    private boolean showEmoticon = false;

    /**
     * Optional gate checked before tag clicks and long clicks; while it is null, those gestures
     * are always allowed.
     */
    private CommentService commentService;

    //评论条目
    private QBadgeView commentNumBadge;

    public CircleCommentEdit(Context context) {
        this(context, null);
    }

    public CircleCommentEdit(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only attributes actually set in XML or the style are visited, so bgColor keeps Color.WHITE
     * and hintText keeps "" when they are absent. initViews must run after this loop because it
     * applies both values to the inflated views.
     */
    public CircleCommentEdit(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CommentEdit, defStyleAttr, 0);

        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.CommentEdit_backgroundbg) {
                bgColor = a.getColor(attr, Color.WHITE);
            } else if (attr == R.styleable.CommentEdit_commentHint) {
                hintText = a.getString(attr);
            }
        }
        // The TypedArray has to be recycled before the method returns; reading from it afterwards
        // is not allowed.
        a.recycle();
        initViews(context);

    }


    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.mimeno_common_comment_edit, this);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        rootLayout.setBackgroundColor(bgColor);

        commentWriteIcon = (ImageView) findViewById(R.id.mimeno_circle_comment_iv);
        commentEdit = (EditText) findViewById(R.id.mimeno_game_circle_comment_edittext);
        commentEdit.setHint(hintText);
        faceIcon = (ImageView) findViewById(R.id.mimeno_circle_face_iv);
        pariseIcon = (ImageView) findViewById(R.id.mimeno_circle_bottom_parise_icon);
        shareIcon = (ImageView) findViewById(R.id.mimeno_circle_bottom_share_icon);
        commentIcon = (ImageView) findViewById(R.id.mimeno_circle_bottom_comment_icon);
        collectIcon = (ImageView) findViewById(R.id.mimeno_circle_bottom_collect_icon);
        sendTextView = (TextView) findViewById(R.id.mimeno_circle_comment_send_txt);

        checkTranspondView = (TextView) findViewById(R.id.tv_check_transpond);
        qualityInitiativeView = (TextView) findViewById(R.id.tv_quality_comment_initiative);

        addServiceLayout = (LinearLayout) findViewById(R.id.mimeno_game_circle_edittext_add_service_ll);
        flContainer = (FrameLayout) findViewById(R.id.container);

        iconLayout = (LinearLayout) findViewById(R.id.icon_layout);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        commentIconLayout = (LinearLayout) findViewById(R.id.comment_icon_layout);

        // The badge is created in code rather than inflated and attached over flContainer, so
        // hiding flContainer in the focused layout also hides the area the badge sits on.
        commentNumBadge = new QBadgeView(getContext());
        commentNumBadge.setShowShadow(false);
        commentNumBadge.setBadgeTextSize(9.0F, true);
        commentNumBadge.setMaxNum(999);

        commentNumBadge.bindTarget(flContainer);

        editIncome = (TextView)findViewById(R.id.edit_income);
        shareIncome = (TextView)findViewById(R.id.share_income);

        awardIcon = (ImageView)findViewById(R.id.mimeno_circle_award_iv);
        cashIcon = (ImageView)findViewById(R.id.mimeno_circle_cash_iv);

        shareLayout = (LinearLayout)findViewById(R.id.share_layout);
        pariseLayout = (LinearLayout)findViewById(R.id.parise_layout);
        collectLayout = (LinearLayout)findViewById(R.id.collect_layout);

        lineView = findViewById(R.id.v_line);

        if (serviceBeans != null && serviceBeans.size() >= 3) {
            addServiceLayout.setVisibility(GONE);
        }


        checkTranspondView.setSelected(false);
        // Focus events are ignored while the emoticon panel is open, so moving between the soft
        // keyboard and the panel does not collapse the bar back to its idle layout.
        commentEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (faceKeyboardShown) {
                    return;
                }
                updateFocusState(hasFocus);
                setInputViewLayout(hasFocus);
            }
        });

        commentEdit.addTextChangedListener(textWatcher);

        // In comment-detail mode the button only shows a toast. Otherwise it opens the service
        // search, but only if UnityServiceDataHelper reports remaining budget for page 2. The same
        // budget check and search call appear again in the tag click handler below.
        addServiceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCommentDetail) {
                    ToastUtil.getInstance().showToast("");
                } else {
                    if (!UnityServiceDataHelper.hasRemainingBudget(2)) {
                        ToastUtil.getInstance().showToast(getResources().getString(R.string.mimeno_main_services_add_fail_tips));
                        return;
                    }
                    UnityServiceDataHelper.setServiceLimit(1);
                    PageRouter.openUnitySearchForResult(ContextUtil.getActivity(context), 1, "", 13);
                }
            }
        });
        tagLayout = (RelativeLayout) findViewById(R.id.tag_layout);
        serviceFlowLayout = (TagFlowLayoutNew) findViewById(R.id.mimeno_circle_publish_tfl_service);

        //最多添加三个服务
        serviceBeans = new ArrayList<>();
        serviceBeans.add(getAddServiceBean());//也得加个添加服务的按钮

        tagAdapter = new ServiceTagAdapter<CircleContentServicesBean>(serviceBeans) {
            @Override
            public View getView(FlowLayoutNew parent, int position, CircleContentServicesBean s) {
                return getServiceView(parent, position, s);
            }

            // An entry with serviceTypeId 0 is drawn as the red add button with a fixed icon.
            // Every other entry loads its image from imageUrl on a light background.
            public View getServiceView(FlowLayoutNew parent, int position, CircleContentServicesBean s) {
                View tagView = LayoutInflater.from(context)
                        .inflate(R.layout.mimeno_common_home_item_service, serviceFlowLayout, false);

                View layout = tagView.findViewById(R.id.add_service_layout);
                TextView serviceNameTv = (TextView) tagView.findViewById(R.id.mimeno_circle_home_tv_service);
                ImageView serviceImg = (ImageView) tagView.findViewById(R.id.mimeno_circle_home_iv_service);

                serviceNameTv.setText(s.serviceName);
                if (s.serviceTypeId == 0) {
                    serviceNameTv.setTextColor(getResources().getColor(R.color.white));
                    serviceImg.setImageResource(R.drawable.mimeno_circle_publish_ic_add_service);
                    layout.setBackgroundResource(R.drawable.mimeno_common_rectangle_solid_fb5858_r12);
                } else {
                    ImageLoaderUtil.display(context, s.imageUrl, serviceImg);
                    layout.setBackgroundResource(R.drawable.dianyou_common_rectangle_solid_f7f7f7_r12);
                }
                return tagView;
            }
        };

        serviceFlowLayout.setAdapter(tagAdapter);
        serviceFlowLayout.setOnTagClickListener(new TagFlowLayoutNew.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayoutNew parent) {
                // Taps arriving inside the ClickGuard window of 1000 are dropped, so a double tap
                // cannot open two search pages.
                if (ClickGuard.isFastClick(1000)) {
                    return false;
                }

                if (commentService != null) {
                    if (!commentService.canComment()) {
                        return false;
                    }
                }

                UnityServiceDataHelper.setCurrentPage(2);
                CircleContentServicesBean item = tagAdapter.getItem(position);
                // A tapped real service opens its manager page with the bean serialised to JSON
                // and its position. Only the add entry, or a null item, goes on to the budget
                // check and the search.
                if (item != null && item.serviceTypeId > 0) {
                    PageRouter.openSearchServiceManager(ContextUtil.getActivity(context), JsonHelper.getInstance().toJson(item), item.content, position, "", 13);
                    return true;
                }
                if (!UnityServiceDataHelper.hasRemainingBudget(2)) {
                    ToastUtil.getInstance().showToast(getResources().getString(R.string.mimeno_main_services_add_fail_tips));
                    return true;
                }
                UnityServiceDataHelper.setServiceLimit(1);
                PageRouter.openUnitySearchForResult(ContextUtil.getActivity(context), 1, "", 13);
                return false;
            }
        });

        // A long press on a real service removes it from the cache and the adapter. If the list
        // then no longer ends with the add entry, a new one is appended. Example: [A, B, C] with B
        // long-pressed becomes [A, C], whose last item C is a service, so it ends as [A, C, add].
        // [A, add] with A pressed becomes [add] and gets nothing more.
        serviceFlowLayout.setOnTagLongClickListener(new TagFlowLayoutNew.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayoutNew parent) {
                if (commentService != null) {
                    if (!commentService.canComment()) {
                        return false;
                    }
                }

                CircleContentServicesBean serviceBean = tagAdapter.getItem(position);

                if (serviceBean.serviceTypeId > 0) {
                    UnityServiceDataHelper.removeSearchServicesCache(position);
                    tagAdapter.remove(position);
                    // getCount() - 1 assumes at least one entry is left after the removal; a
                    // pressed real service plus the add entry normally guarantees that.
                    CircleContentServicesBean bean = tagAdapter.getItem(tagAdapter.getCount() - 1);
                    if (bean.serviceTypeId != 0) {
                        tagAdapter.add(getAddServiceBean());
                    }
                    tagAdapter.notifyDataChanged();
                    return true;

                } else {
                    return false;
                }
            }
        });

        qualityInitiativeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShortVideoLauncher.launchContentWithOptions(getContext(), "", false, v);
            }
        });
    }

    /**
     * Only afterTextChanged does work. It greys the send label while the input is empty and
     * switches it to the active colour once any text is present; bindClickListener and
     * resetClickListener detach this watcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s.toString())) {
                sendTextView.setTextColor(getContext().getResources().getColor(R.color
                        .mimeno_color_999999));
            } else {
                sendTextView.setTextColor(getContext().getResources().getColor(R.color
                        .mimeno_circle_gray_green_select));
            }
        }
    };

    /**
     * Both branches reapply the hint. Focus hides the add-service row and forces a white
     * background. Losing focus restores bgColor and shows the add-service row unless index 2
     * already holds a real service. Example: [A, B, C] keeps it hidden, while [A, add] shows it.
     */
    private void updateFocusState(boolean flag) {
        if (flag) {
            commentEdit.setHint(TextUtils.isEmpty(hintText) ? "" : hintText);
            inputHasFocus = true;
            //获取焦点隐藏
            addServiceLayout.setVisibility(GONE);

            rootLayout.setBackgroundColor(Color.WHITE);
        } else {
            commentEdit.setHint(TextUtils.isEmpty(hintText) ? "" : hintText);
            addServiceLayout.setVisibility(VISIBLE);
            inputHasFocus = false;

            if (serviceBeans != null && serviceBeans.size() >= 3) {
                CircleContentServicesBean bean = serviceBeans.get(2);
                if (bean.serviceTypeId > 0) {

                    addServiceLayout.setVisibility(GONE);
                } else {
                    addServiceLayout.setVisibility(VISIBLE);
                }
            } else {
                addServiceLayout.setVisibility(VISIBLE);
            }

            rootLayout.setBackgroundColor(bgColor);
        }

    }

    /**
     * Set by bindKeyboard's switch callback and cleared on touch-up or in resetInputState; while
     * it is true, the focus listener does nothing.
     */
    private boolean faceKeyboardShown = false;

    /**
     * Must be called by the host after construction with the panel container and the emoticon
     * content view. faceIcon becomes the trigger that switches the panel, and the flag and icon
     * are updated on every switch.
     */
    public void bindKeyboard(View panelView , final View contentView) {
        KPSwitchConflictUtil.SubPanelAndTrigger[] panelViews = new KPSwitchConflictUtil.SubPanelAndTrigger[]{
                new KPSwitchConflictUtil.SubPanelAndTrigger(contentView, faceIcon)};
        //绑定
        KPSwitchConflictUtil.attach(panelView, commentEdit, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(View next, boolean show) {
                if (show) {
                    setFaceKeyboard(true);
                    faceKeyboardShown = true;
                } else {
                    setFaceKeyboard(false);
                    faceKeyboardShown = false;
                }
            }
        }, panelViews);

        // Tapping the input hides the emoticon content and restores the face icon. Returning false
        // leaves the touch unconsumed, so the EditText still places the cursor and takes focus.
        // This replaces any touch listener set earlier on the input.
        commentEdit.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    contentView.setVisibility(View.GONE);
                    setFaceKeyboard(false);
                    faceKeyboardShown = false;
                }
                return false;
            }
        });
    }


    /**
     * Inserts the span at the current cursor position, not at the end of the text, which is how
     * the emoticon panel places images inside existing text.
     */
    public void insertText(SpannableString spannableString) {
        int start = commentEdit.getSelectionStart();
        Editable et = commentEdit.getText();
        et.insert(start, spannableString);
    }

    /**
     * Deletes the character just before the cursor. Nothing happens when the cursor is at position
     * 0.
     */
    public void deleteLastChar() {
        int start = commentEdit.getSelectionStart();
        if (start > 0) {
            String content = commentEdit.getText().toString();
            int end = start - 1;
            String c = content.substring(end);
            if ("".equals(c)) {
                int index = content.lastIndexOf('[');
                commentEdit.getText().delete(index, start);
                return;
            }
            commentEdit.getText().delete(end, start);
        }
    }

    public void setIsCommentDetail(boolean isDetail) {
        isCommentDetail = isDetail;
    }

    /**
     * Does nothing until initViews has created tagAdapter. Afterwards the shared list is reduced
     * to the single add entry and the flow layout is redrawn.
     */
    public void resetServices() {
        if (tagAdapter != null) {
            serviceBeans.clear();
            serviceBeans.add(getAddServiceBean());
            tagAdapter.notifyDataChanged();
        }
    }

    public void showLineView() {
        if (lineView != null) {
            lineView.setVisibility(VISIBLE);
        }
    }

    /**
     * The focused layout hides every action icon, the comment-count badge and the add-service row,
     * and shows the send label and the tag flow. faceIcon appears only if setIsShowEmoticon(true)
     * was called earlier. The soft keyboard is then requested explicitly, because focus gained in
     * code does not open it.
     */
    private void setInputViewLayout(boolean hasFocus) {
        if (hasFocus) {
            commentWriteIcon.setVisibility(GONE);
            sendTextView.setVisibility(VISIBLE);
            sendTextView.setSelected(true);

            pariseIcon.setVisibility(GONE);

            collectIcon.setVisibility(GONE);
            shareIcon.setVisibility(GONE);
            shareLayout.setVisibility(GONE);
            pariseLayout.setVisibility(GONE);
            collectLayout.setVisibility(GONE);

            awardIcon.setVisibility(GONE);

            if (showEmoticon) {
                faceIcon.setVisibility(VISIBLE);
            }

            commentIconLayout.setVisibility(GONE);
            commentNumBadge.setVisibility(GONE);

            flContainer.setVisibility(GONE);
            addServiceLayout.setVisibility(GONE);

            tagLayout.setVisibility(VISIBLE);

            InputMethodManager imm = (InputMethodManager) commentEdit.getContext().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentEdit, 0);
        } else {
            commentWriteIcon.setVisibility(VISIBLE);
            sendTextView.setVisibility(GONE);
            sendTextView.setSelected(false);
            pariseIcon.setVisibility(VISIBLE);

            shareIcon.setVisibility(VISIBLE);
            shareLayout.setVisibility(VISIBLE);

            commentIconLayout.setVisibility(VISIBLE);
            commentNumBadge.setVisibility(VISIBLE);

            flContainer.setVisibility(VISIBLE);
            faceIcon.setVisibility(GONE);

            if (collectShown) {
                collectLayout.setVisibility(VISIBLE);
                collectIcon.setVisibility(VISIBLE);
            }else {
                collectIcon.setVisibility(GONE);
                collectLayout.setVisibility(GONE);
            }

            tagLayout.setVisibility(GONE);
        }
    }

    public void hideTagLayout() {
        tagLayout.setVisibility(GONE);
    }

    public void hideShareIncome () {
        shareIncome.setVisibility(GONE);
        shareIncomeHidden = true;
    }

    /**
     * Both income labels are made visible even after hideShareIncome; shareIncomeHidden is not
     * consulted here. Concatenating with "" gives Double's string form, so 1.5 shows "1.5" and 2
     * shows "2.0".
     */
    public void setIncomeData (double extra, double share) {
        editIncome.setVisibility(VISIBLE);
        shareIncome.setVisibility(VISIBLE);
        editIncome.setText("" + extra);
        shareIncome.setText("" + share);
    }

    /**
     * When the third slot holds a real service, this only hides the add-service row and does not
     * focus. Otherwise it focuses only when the first entry is a real service. Example: [A, add]
     * focuses with the cursor at the end of the text, while [add] alone does nothing.
     * serviceBeans.get(0) relies on the list never being empty.
     */
    public void requestEditFocus () {
        if (null != serviceBeans && serviceBeans.size() >= 3 && serviceBeans.get(2).serviceTypeId > 0) {
            addServiceLayout.setVisibility(GONE);
        } else if (null != serviceBeans) {
            CircleContentServicesBean bean = serviceBeans.get(0);
            if (bean.serviceTypeId > 0) {
                commentEdit.setFocusable(true);
                commentEdit.setFocusableInTouchMode(true);
                commentEdit.requestFocus();
                // The length is used directly when text exists; an empty input maps to 0, which is
                // the same index.
                commentEdit.setSelection(commentEdit.getText().toString().isEmpty() ? 0 : commentEdit.getText().length());
                setInputViewLayout(true);
            }
        }
    }

    /**
     * The new bean's serviceTypeId is left unset, and getView and the long-click handler compare
     * it with 0 to recognise the add button.
     */
    private CircleContentServicesBean getAddServiceBean() {
        CircleContentServicesBean circleContentServicesBean = new CircleContentServicesBean();
        circleContentServicesBean.serviceName = "";
        return circleContentServicesBean;
    }

    public ServiceTagAdapter<CircleContentServicesBean> getTagAdapter() {
        return tagAdapter;
    }

    public QBadgeView getCommentNumView() {
        return commentNumBadge;
    }

    public void hideCollectIcon() {
        collectShown = false;
        collectIcon.setVisibility(GONE);
    }

    public void hideIconLayout () {
        if (iconLayout != null) {
            iconLayout.setVisibility(GONE);
        }
    }

    public void hideTranspondView() {
        if (checkTranspondView != null) {
            checkTranspondView.setVisibility(GONE);
        }
    }

    /**
     * Turns the bar into a tap target that styles the input for a dark background. The focus
     * listener and the text watcher are removed, so focusing the input no longer switches layouts.
     * Taps on the input, the edit row and the add-service row all go to clickListener.
     */
    public void bindClickListener (OnClickListener clickListener) {
        if (commentEdit != null) {
            commentEdit.setHint(hintText);
            commentEdit.setHintTextColor(Color.WHITE);
            commentEdit.setOnFocusChangeListener(null);
            commentEdit.removeTextChangedListener(textWatcher);
            commentEdit.setOnClickListener(clickListener);
            editLayout.setOnClickListener(clickListener);
            addServiceLayout.setVisibility(VISIBLE);
            editLayout.setBackgroundResource(R.drawable.mimeno_common_video_comment_bg);
            commentWriteIcon.setImageResource(R.drawable.mimeno_common_comment_icon_white);
        }
        if (tagLayout != null) {
            tagLayout.setVisibility(GONE);
        }
        if (addServiceLayout != null) {
            addServiceLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Same rerouting as bindClickListener but without changing hint colour, background or icon.
     */
    public void resetClickListener(OnClickListener clickListener) {
        if (commentEdit != null) {
            commentEdit.setHint(hintText);
            commentEdit.setOnFocusChangeListener(null);
            commentEdit.removeTextChangedListener(textWatcher);
            commentEdit.setOnClickListener(clickListener);
            editLayout.setOnClickListener(clickListener);
            addServiceLayout.setVisibility(VISIBLE);
        }
        if (tagLayout != null) {
            tagLayout.setVisibility(GONE);
        }
        if (addServiceLayout != null) {
            addServiceLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * Swaps the face icon to a keyboard icon while the emoticon panel is showing, and back again
     * when it closes.
     */
    public void setFaceKeyboard(boolean isKeyboard) {
        if (isKeyboard) {
            faceIcon.setImageResource(R.drawable.mimeno_common_keyboard_icon);
        } else {
            faceIcon.setImageResource(R.drawable.mimeno_circle_face_icon);
        }
    }


    public void setQualityInitiativeTv(boolean canShow) {
    }

    public ImageView getIv_comment_icon() {
        return commentIcon;
    }

    /**
     * Replaces only the field reference; listeners and layout logic already attached to the
     * inflated view stay on the original view. The same holds for the other setters below.
     */
    public void setIv_comment_icon(ImageView iv_comment_icon) {
        this.commentIcon = iv_comment_icon;
    }

    public void setICommentService(CommentService commentService) {
        this.commentService = commentService;
    }

    public ImageView getIv_comment_write() {
        return commentWriteIcon;
    }

    public void setIv_comment_write(ImageView iv_comment_write) {
        this.commentWriteIcon = iv_comment_write;
    }

    public TextView getTv_check_transpond() {
        return checkTranspondView;
    }

    public TextView getQualityInitiativeTv() {
        return qualityInitiativeView;
    }

    public void setTv_check_transpond(TextView tv_check_transpond) {
        this.checkTranspondView = tv_check_transpond;
    }

    public EditText getEdt_input() {
        return commentEdit;
    }

    public void setEdt_input(EditText edt_input) {
        this.commentEdit = edt_input;
    }

    public ImageView getIv_face() {
        return faceIcon;
    }

    public void setIv_face(ImageView iv_face) {
        this.faceIcon = iv_face;
    }

    public ImageView getIv_parise() {
        return pariseIcon;
    }

    public void setIv_parise(ImageView iv_parise) {
        this.pariseIcon = iv_parise;
    }

    public ImageView getIv_share() {
        return shareIcon;
    }

    public void setIv_share(ImageView iv_share) {
        this.shareIcon = iv_share;
    }

    public TextView getTv_send() {
        return sendTextView;
    }

    public void setTv_send(TextView tv_send) {
        this.sendTextView = tv_send;
    }

    /**
     * Returns the current text of commentEdit, or of whatever view setEdt_input last stored.
     */
    public String getInput_content() {
        return commentEdit.getText().toString();
    }

    public ImageView getIv_collect() {
        return collectIcon;
    }

    public void setIv_collect(ImageView iv_collect) {
        this.collectIcon = iv_collect;
    }

    public boolean getInputHasFocus() {
        return inputHasFocus;
    }

    public LinearLayout getAddServicell() {
        return addServiceLayout;
    }

    public TagFlowLayoutNew getFlowLayout() {
        return serviceFlowLayout;
    }

    public LinearLayout getLlEdit() {
        return editLayout;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setIsShowEmoticon(boolean show) {
        showEmoticon = show;
    }

    /**
     * Brings the bar back to its idle state in code. The panel flag is cleared first so that later
     * focus events are handled again, then both the focus-driven updates and the icon reset are
     * applied directly.
     */
    public void resetInputState() {
        faceKeyboardShown = false;
        updateFocusState(false);
        setInputViewLayout(false);
        setFaceKeyboard(false);
    }

    /**
     * Lets the host veto service-tag clicks and long clicks; returning false makes both handlers
     * return false without doing anything.
     */
    public interface CommentService {
        boolean canComment();
    }
}
