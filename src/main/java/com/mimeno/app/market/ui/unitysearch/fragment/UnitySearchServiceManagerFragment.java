/*
 * Lets the user choose, configure and return one content service: a bean with a type id, a display
 * name, a content string and a JSON array of parameters. With entrance 1 it also offers a search
 * view with hot words and recent services. readArguments decodes the incoming service, and
 * initData binds views and presenters, then takes service types from the UnityServiceDataHelper
 * cache or from ContentTypePresenter. onServiceTypesLoaded groups the types into categories, and
 * restoreSavedService reselects the incoming service. Picking a category routes to another page or
 * a search, and picking an operation type reshapes the inputs through configureInputForType.
 * Confirming validates, builds a fresh bean with fillServiceParams, checks type conflicts, stores
 * it in history and returns it as the activity result.
 */
package com.mimeno.app.market.ui.unitysearch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.DeepLinkUtil;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.myview.MyClearEditText;
import com.mimeno.app.market.ui.unitysearch.presenter.HotWordsPresenter;
import com.mimeno.app.market.ui.unitysearch.presenter.ShortUrlPresenter;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchKeywordView;
import com.mimeno.app.market.ui.unitysearch.view.UnitySearchHotWordsView;
import com.mimeno.app.market.ui.unitysearch.listener.SearchListener;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.RecentListUtils;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.app.market.util.SimpleTextWatcher;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.UnitySearchClickHelper;
import com.mimeno.app.market.util.StringValidator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.browser.manager.BrowserPageManager;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleViewUtils;
import com.mimeno.circle.entity.CircleContentBean;
import com.mimeno.circle.entity.MusicListBean;
import com.mimeno.circle.entity.home.CircleSearchHotWordsBean;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.ui.publish.adapter.CircleServiceOperationAdapter;
import com.mimeno.circle.ui.publish.adapter.CircleServiceTypeAdapter;
import com.mimeno.circle.ui.publish.presenter.ContentTypePresenter;
import com.mimeno.circle.ui.publish.view.ServiceTypeView;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.common.entity.CircleContentServiceTypeBean;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.ShortVideoEntity;
import com.mimeno.common.library.flowlayout.FlowLayout;
import com.mimeno.common.library.flowlayout.TagFlowLayout;
import com.mimeno.common.library.flowlayout.TagAdapter;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.StringUtils;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.view.FullyGridLayoutManager;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.movie.entity.WeSearchDataBean;
import com.mimeno.music.adapter.SearchHotAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 服务管理的fragment
 */
public class UnitySearchServiceManagerFragment extends BaseFragment implements View.OnClickListener, UnitySearchKeywordView, UnitySearchHotWordsView,ServiceTypeView {
    //服务类型集合
    private List<CircleContentServiceTypeBean.DataBean> serviceTypes = new ArrayList<>();
    //服务分类集合
    private List<CircleContentBean> contentTypes = new ArrayList<>();
    /**
     * Keyword taken from the first parameter of a restored type-1 service. configureInputForType
     * uses it to pick the anchor tips, and fillServiceParams writes it back as the only parameter.
     */
    private String keyword = "";//关键词
    /**
     * First parameter of a restored type-16 service. fillServiceParams writes it back unchanged,
     * and only when it is non-empty.
     */
    private String contentParam = "";
    /**
     * Content text shown in typeInput for types 1 and 18 and on restore. It is set from the
     * arguments or from a service returned by a sub-page.
     */
    private String content = "";

    /**
     * Index of the edited service in the caller's list; -1 means a new service. It is passed back
     * with the result and feeds the name budget in initRecyclerViews.
     */
    private int position = -1;

    /**
     * Set in onAttach so initData can log how long attach-to-data took.
     */
    private long startTime = 0;
    /**
     * Byte budget for the service name, from calcRemainingCharBudget. The tips show maxLength / 2
     * Chinese characters (20 gives 10), matching the two-byte GBK truncation in nameTextWatcher.
     */
    private int maxLength = 0;
    /**
     * Request code passed in the arguments. A value of 14 makes a tap on typeInputTips close the
     * page instead of opening the service action.
     */
    private int requestCode = -1;
    /**
     * Service name as it was after the last restore. isServiceNameValid and configureInputForType
     * compare it with the current input to detect an unedited name containing "|".
     */
    private String originalServiceName = "";
    /**
     * Makes the delayed soft-keyboard request in configureInputForType fire at most once per
     * fragment.
     */
    private boolean keyboardShown = false;
    /**
     * Set by showKeyword after a link has been shortened, so checkLinkValid lets the simulated
     * publish click through without validating again.
     */
    private boolean linkConfirmed = false;

    /**
     * Packs the serialized service map and the entrance flag into the arguments that readArguments
     * reads. Entrance 1 selects search mode; any other value gives the manager layout.
     */
    public static UnitySearchServiceManagerFragment newInstance(String serviceString, int entrance) {

        UnitySearchServiceManagerFragment fragment = new UnitySearchServiceManagerFragment();
        Bundle args = new Bundle();
        args.putString("ContentServices", serviceString);
        args.putInt("ENTRANCE", entrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        startTime = System.currentTimeMillis();
    }


    @Override
    protected View createView() {
        return super.inflateView(MarketResources.Layout2.mimeno_market_fragment_service_manager);
    }

    @Override
    protected void readArguments(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String serviceString = bundle.getString("ContentServices", "");
        // entrance is read before the early return, so search mode works even when no service
        // payload was passed.
        entrance = bundle.getInt("ENTRANCE", 0);
        if (TextUtils.isEmpty(serviceString)) {
            return;
        }
        // The payload is a flat string-to-string map. The service is itself a JSON string under
        // "circleContentServicesBean", and position and requestCode are decimal strings; for
        // example "position":"2" gives position 2.
        Map<String, String> map = JsonHelper.getInstance().fromJson(serviceString, new TypeReference<Map<String, String>>() {
        });
        if(map != null) {
            if (map.containsKey("circleContentServicesBean")) {
                selectedService = JsonHelper.getInstance().fromJsonClass(map.get("circleContentServicesBean"), CircleContentServicesBean.class);
            }
            if (map.containsKey("content")) {
                content = map.get("content");
            }
            if (map.containsKey("position")) {
                position = Integer.parseInt(map.get("position"));
            }
            if (map.containsKey("group")) {
                group = map.get("group");
            }
            // An absent or empty requestCode keeps the default -1.
            if (map.containsKey("requestCode") && !TextUtils.isEmpty(map.get("requestCode"))) {
                requestCode = Integer.parseInt(map.get("requestCode"));
            }
        }
    }

    @Override
    protected void initData() {
        // Order matters: views must be bound before visibility and listeners touch them, and
        // initRecyclerViews must create typeAdapter before onServiceTypesLoaded notifies it.
        bindViews();
        updateViewVisibility(true);
        bindListeners();
        initRecyclerViews();
        // Only search mode builds the hot-word and history lists, their adapters and the
        // HotWordsPresenter. In other modes these fields stay null.
        if (entrance == 1) {
            hotWords = new ArrayList<>();
            hotWordsAdapter = new SearchHotAdapter(hotFlowLayout, hotWords);
            hotFlowLayout.setAdapter(hotWordsAdapter);
            inflater = LayoutInflater.from(getActivity());
            historyList = new ArrayList<CircleContentServicesBean>();
            // Fills historyList from stored records before the adapter wraps it, and shows or
            // hides the history group to match.
            loadSearchHistory();
            historyFlowLayout.setMaxLines(3);
            historyAdapter = new TagAdapter<CircleContentServicesBean>(historyList) {
                @Override
                public View getView(FlowLayout parent, int position, CircleContentServicesBean circleRecentSearchBean) {
                    //加载布局
                    View view = inflater.inflate(MarketResources.Layout2.mimeno_market_item_service, historyFlowLayout,
                            false);

                    View serviceAddLayout = view.findViewById(MarketResources.Id.add_service_layout);
                    TextView mContentServiceTextView = view.findViewById(MarketResources.Id.mimeno_circle_home_tv_service);
                    ImageView mContentServiceImageView = view.findViewById(MarketResources.Id.mimeno_circle_home_iv_service);

                    mContentServiceTextView.setText(circleRecentSearchBean.serviceName);
                    // Entries with type id 0 are drawn in add style (white text, add icon, red
                    // background); every other entry loads its imageUrl into the icon.
                    if (circleRecentSearchBean.serviceTypeId == 0) {
                        mContentServiceTextView.setTextColor(getResources().getColor(CircleResources.ColorRes.white));
                        mContentServiceImageView.setImageResource(CircleResources.DrawableRes.mimeno_circle_publish_ic_add_service);
                        serviceAddLayout.setBackgroundResource(CircleResources.DrawableRes.mimeno_common_rectangle_solid_fb5858_r12);
                    } else {
                        ImageLoaderUtil.display(UnitySearchServiceManagerFragment.this.getActivity(), circleRecentSearchBean.imageUrl, mContentServiceImageView);
                        serviceAddLayout.setBackgroundResource(CircleResources.DrawableRes.dianyou_common_rectangle_solid_f7f7f7_r12);
                    }

                    return view;
                }
            };
            historyFlowLayout.setAdapter(historyAdapter);
            searchPresenter = new HotWordsPresenter(getActivity());
            searchPresenter.attach(this);
            searchPresenter.loadHotWords();
        }
        // Shortens links for checkLinkValid and delivers the result through showKeyword.
        hotWordsPresenter = new ShortUrlPresenter();
        hotWordsPresenter.attach(this);

        servicePresenter = new ContentTypePresenter(getActivity());
        servicePresenter.attach(this);

        // A missing group falls back to "9", the same key restoreSavedService queries when a
        // service has no parameters.
        if(TextUtils.isEmpty(group)){
            group = "9";
        }
        // Cached types are applied synchronously. Otherwise the presenter loads them and
        // onServiceTypesLoaded, and with it the restore of the selected service, runs later.
        CircleContentServiceTypeBean typeBeanList = UnityServiceDataHelper.getServiceType(group);
        if(typeBeanList == null){
            servicePresenter.loadServiceTypes(group);
        }else{
            onServiceTypesLoaded(typeBeanList);
        }
        placeCursorAtEnd();
        DyLog.logDebug("UnitySearchServiceManagerFragment","COST TIME : " +
                (System.currentTimeMillis() - startTime));
    }

    /**
     * In search mode, isSearch true shows history and hides the editing controls, and false shows
     * the operation and name editors. For any other entrance isSearch is ignored and the title bar
     * with the editors is shown.
     */
    private void updateViewVisibility(boolean isSearch) {
        if (entrance == 1) {
            titleGroup.setVisibility(View.GONE);
            featureGroup.setVisibility(View.VISIBLE);
            if (isSearch) {
                historyGroup.setVisibility(View.VISIBLE);
                operationGroup.setVisibility(View.GONE);
                operationLine.setVisibility(View.GONE);
                typeInputGroup.setVisibility(View.GONE);
                typeTipsGroup.setVisibility(View.GONE);
                serviceNameTips.setVisibility(View.GONE);
                nameLayoutGroup.setVisibility(View.GONE);

                buttonGroup.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                redPoint.setVisibility(View.GONE);
                // History is hidden only for a non-null empty list; a null list leaves the group
                // visible.
                if (historyList != null && historyList.isEmpty()) {
                    historyGroup.setVisibility(View.GONE);
                }
                talkRadioGroup.setVisibility(View.GONE);
                anonymityTips.setVisibility(View.GONE);
                anonymityTip.setVisibility(View.GONE);
            } else {
                operationGroup.setVisibility(View.VISIBLE);
                operationLine.setVisibility(View.VISIBLE);
                nameLayoutGroup.setVisibility(View.VISIBLE);

                buttonGroup.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                redPoint.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            }

        } else {
            titleGroup.setVisibility(View.VISIBLE);


            featureGroup.setVisibility(View.GONE);
            historyGroup.setVisibility(View.GONE);
            hotGroup.setVisibility(View.GONE);

            operationGroup.setVisibility(View.VISIBLE);//初始化的时候就要进行显示
            operationLine.setVisibility(View.GONE);

            typeInputGroup.setVisibility(View.VISIBLE);
            nameLayoutGroup.setVisibility(View.VISIBLE);
        }
    }

    private void bindViews() {
        titleGroup = findView(MarketResources.Id.titlebar_group);
        returnButton = findView(MarketResources.Id.tv_title_return);
        publishButton = findView(MarketResources.Id.tv_publish);
        featureGroup = findView(MarketResources.Id.service_feature_layout_group);
        featureList = findView(MarketResources.Id.service_feature_list);

        nameLayoutGroup = findView(MarketResources.Id.service_name_layout_group);
        operationGroup = findView(MarketResources.Id.service_operation_layout_group);
        operationList = findView(MarketResources.Id.operation_type_list);
        serviceNameInput = findView(MarketResources.Id.ed_service_name);
        serviceTipsText = findView(MarketResources.Id.tv_service_tips);

        operationLine = findView(MarketResources.Id.v_operation_line);
        typeInputGroup = findView(MarketResources.Id.service_type_input_layout_group);
        typeInputTitle = findView(MarketResources.Id.tx_service_type_input);
        typeInput = findView(MarketResources.Id.ed_service_type_input);
        redPoint = findView(MarketResources.Id.tx_red_point);
        actionButton = findView(MarketResources.Id.tx_action);
        anonymityTip = findView(MarketResources.Id.anony_tip);

        historyGroup = findView(MarketResources.Id.service_history_group);
        hotGroup = findView(MarketResources.Id.service_hot_group);

        hotFlowLayout = findView(MarketResources.Id.unity_search_hot_record);
        historyFlowLayout = findView(MarketResources.Id.unity_search_history_record);
        historyDeleteButton = findView(MarketResources.Id.unity_search_history_del);

        buttonGroup = findView(MarketResources.Id.service_button_group);
        takeUpButton = findView(MarketResources.Id.tv_take_up);
        confirmButton = findView(MarketResources.Id.tv_confirm);
        anonymityTips = findView(MarketResources.Id.tv_anonymity_tips);

        talkRadioGroup = findView(MarketResources.Id.rg_talk);
        scrollView = findView(MarketResources.Id.scrollView);

        typeTipsGroup = findView(MarketResources.Id.service_tips_layout_group);
        typeInputTips = findView(MarketResources.Id.tx_service_type_input_tips);
        appointHow = findView(MarketResources.Id.tv_appoint_how);

        serviceNameTips = findView(MarketResources.Id.tv_service_name_tips);
    }


    /**
     * Returns "1" when the rb_tohim button is checked and "0" otherwise; fillServiceParams appends
     * it as the third type-4 parameter.
     */
    private String getTalkType() {
        return talkRadioGroup.getCheckedRadioButtonId() == MarketResources.Id.rb_tohim ? "1" : "0";
    }

    /**
     * 初始化服务类型集合和服务方式集合
     */
    private void initRecyclerViews() {
        // Category grid of four columns. Scrolling is handed to the outer ScrollView through the
        // disabled nested scrolling.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        typeAdapter = new CircleServiceTypeAdapter(contentTypes);
        featureList.setLayoutManager(gridLayoutManager);
        featureList.setAdapter(typeAdapter);
        featureList.setNestedScrollingEnabled(false);

        // Puts 25 px gaps between columns and none at the outer edges. For example, item 5 is
        // column 1 and gets left 25 and right 25, while item 7 is column 3 and gets left 25 and
        // right 0.
        featureList.addItemDecoration(new SpaceItemDecoration(0) {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childAdapterPosition = parent.getChildLayoutPosition(view);
                if (childAdapterPosition % 4 == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = 25;
                }
                if (childAdapterPosition % 4 == 3) {
                    outRect.right = 0;
                } else {
                    outRect.right = 25;
                }
                outRect.top = 0;
                outRect.bottom = 0;
            }
        });

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 3);
        operationAdapter = new CircleServiceOperationAdapter(serviceTypes);
        operationList.setLayoutManager(layoutManager);
        operationList.setAdapter(operationAdapter);
        operationList.setNestedScrollingEnabled(false);

        // The name budget depends on the current page, the edited position and whether the service
        // is new; a missing service or position -1 counts as new.
        boolean isNew = selectedService == null || position == -1;
        maxLength = UnityServiceDataHelper.calcRemainingCharBudget(
                UnityServiceDataHelper.getCurrentPage(), position, isNew);

        serviceTipsText.setText("能输入" + maxLength / 2 + "个汉字");

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: only the tapped category is marked clicked, and all others are
                // cleared.
                for (int i = 0; i < contentTypes.size(); i++) {
                    if (position == i) {
                        contentTypes.get(i).setClicked(true);
                    } else {
                        contentTypes.get(i).setClicked(false);
                    }
                }
                UnitySearchServiceManagerFragment.this.typeAdapter.notifyDataSetChanged();//更新ui
                // A category is identified by the id of its first service type.
                int typeId = contentTypes.get(position).getDataBeanList().get(0).getId();

                // The first group of ids opens another manager page with an empty service of that
                // type under request code 13, whose result onActivityResult restores. The second
                // group starts a search, and any other id shows a "not supported yet" toast.
                switch (typeId) {
                    case 10:
                    case 14:
                    case 4:
                    case 19:
                    case 15:
                        CircleContentServicesBean serviceData = new CircleContentServicesBean();
                        serviceData.serviceTypeId = typeId;
                        PageRouter.openSearchServiceManager(getActivity(),
                                JsonHelper.getInstance().toJson(serviceData), serviceData.content, -1, "9", 13);
                        break;
                    case 16:
                    case 18:
                    case 1:
                    case 20:
                    case 21:
                        submitSearch(typeId);
                        break;
                    default:
                        ToastUtil.getInstance().showToast("暂不支持该操作类型");
                        break;
                }
            }
        });

        operationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In manager mode under RESULT_TAG the operation list is locked, and taps are
                // ignored.
                if (entrance == 0 && UnityServiceDataHelper.getSearchTagKey().equals("RESULT_TAG")) {
                    return;
                }
                for (int i = 0; i < serviceTypes.size(); i++) {
                    if (position == i) {
                        serviceTypes.get(i).setClicked(true);
                    } else {
                        serviceTypes.get(i).setClicked(false);
                    }
                }
                operationAdapter.notifyDataSetChanged();
                // Choosing a type replaces the service name with its default name. A type without
                // a parameter title hides the parameter input and marks it as not required.
                serviceNameInput.setText(serviceTypes.get(position).getDefaultName());
                if (TextUtils.isEmpty(serviceTypes.get(position).getParamTitle())) {
                    typeInputGroup.setVisibility(View.GONE);
                    actionButton.setVisibility(View.GONE);
                    redPoint.setVisibility(View.GONE);
                } else {
                    typeInputGroup.setVisibility(View.VISIBLE);
                    typeInputTitle.setText(serviceTypes.get(position).getParamTitle());
                }

                configureInputForType(serviceTypes.get(position).getId(), serviceTypes.get(position).getParamTitle());
                updateConfirmState();
            }
        });
    }

    private void bindListeners() {
        actionButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        historyDeleteButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        takeUpButton.setOnClickListener(this);
        typeInputTips.setOnClickListener(this);
        appointHow.setOnClickListener(this);

        // nameTextWatcher enforces the byte budget and refreshes the confirm buttons on every name
        // change.
        serviceNameInput.addTextChangedListener(nameTextWatcher);
        typeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmState();
            }
        });

        hotFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped hot word goes to the registered SearchListener; with no listener the
                // tap does nothing.
                String searchWord = hotWordsAdapter.getItem(position);
                if (searchCallback != null) {
                    searchCallback.onHotWordSelected(searchWord);
                }
                return false;
            }
        });

        historyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tapping a history entry returns that stored service directly, with position -1,
                // after the duplicate, type-conflict and name-length checks. It skips the confirm
                // step and fillServiceParams.
                selectedService = historyList.get(position);
                if (UnityServiceDataHelper.isDuplicateOfCache(selectedService)) {
                    ToastUtil.getInstance().showToast("同一个内容只能使用一次");
                    return false;
                }
                if (checkAddRestriction()) {
                    return false;
                }
                if (selectedService != null && !TextUtils.isEmpty(selectedService.serviceName)) {
                    // The check uses byte length against maxLength, and the toast states the limit
                    // in characters as maxLength / 2.
                    if (StringUtils.getByteLength(selectedService.serviceName) > maxLength) {
                        ToastUtil.getInstance().showToast(String.format(getResources().getString(MarketResources.StringRes.mimeno_main_services_history_add_fail_tips), (maxLength / 2) + ""));
                        return false;
                    }
                }
                RecentListUtils.updateRecentService("search_services_history_record", selectedService);
                Intent data = new Intent();
                data.putExtra("ContentServices", selectedService);
                data.putExtra("position", -1);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
                return false;
            }
        });

    }

    /**
     * Both buttons are disabled when the name is empty, or when the parameter input is visible,
     * empty and required. redPoint being visible is what marks the input as required. Otherwise
     * isServiceNameValid decides.
     */
    private void updateConfirmState() {
        if (serviceNameInput.getText().toString().length() == 0 || (typeInputGroup.getVisibility() == View.VISIBLE && typeInput.getText().toString().length() == 0 && redPoint.getVisibility() == View.VISIBLE)) {
            publishButton.setEnabled(false);
            confirmButton.setEnabled(false);
            return;
        }


        if (isServiceNameValid()) {
            publishButton.setEnabled(true);
            confirmButton.setEnabled(true);
        } else {
            publishButton.setEnabled(false);
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Rejects an unedited name for types 1 and 18 when the original contains and ends with "|".
     * For example, an original of "Title|" with input "Title|" gives false. Only the input is
     * trimmed before comparing.
     */
    private boolean isServiceNameValid() {
        if (selectedService != null
                && (selectedService.serviceTypeId == 1 || selectedService.serviceTypeId == 18)
                && !TextUtils.isEmpty(originalServiceName)
                && originalServiceName.contains("|")
                && serviceNameInput.getText().toString().trim().equals(originalServiceName)
                && originalServiceName.endsWith("|")) {
            return false;
        }
        return true;
    }

    /**
     * 标记选中的服务类型
     *
     * @param datas 服务类型集合
     * @param id    服务id用来判断被标记的服务id
     */
    private void markSelectedType(List<CircleContentServiceTypeBean.DataBean> datas, int id) {
        // Rebuilds serviceTypes from one category's list. In manager mode under RESULT_TAG only
        // the matching type is kept, so the list holds zero or one entry. Otherwise all types are
        // kept and only the matching one is marked clicked. With no categories loaded, the list
        // stays empty.
        serviceTypes.clear();
        if (contentTypes.size() > 0) {
            for (CircleContentServiceTypeBean.DataBean data : datas) {
                if (entrance == 0 && UnityServiceDataHelper.getSearchTagKey().equals("RESULT_TAG")) {
                    if (data.getId() == id) {
                        selectServiceType(data);
                        serviceTypes.add(data);
                        break;
                    }
                } else {
                    if (data.getId() == id) {
                        selectServiceType(data);
                    } else {
                        data.setClicked(false);
                    }
                    serviceTypes.add(data);
                }

            }
        }
        operationAdapter.notifyDataSetChanged();
    }

    private void selectServiceType(CircleContentServiceTypeBean.DataBean data) {
        data.setClicked(true);
        // configureInputForType clears typeInput and resets the tips first, so the default name
        // and input visibility have to be set after it.
        configureInputForType(data.getId(), data.getParamTitle());
        //填充默认名称
        serviceNameInput.setText(data.getDefaultName());
        if (TextUtils.isEmpty(data.getParamTitle())) {
            typeInputGroup.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            redPoint.setVisibility(View.GONE);
        } else {
            typeInputGroup.setVisibility(View.VISIBLE);
            typeInputTitle.setText(data.getParamTitle());
        }

    }

    /**
     * 根据服务类型动态配置输入框和按钮的显示状态
     *
     * @param id         服务类型ID
     * @param paramTitle 输入框提示
     */
    private void configureInputForType(int id, String paramTitle) {
        // Outside SEARCH_TAG the operation list is hidden once a type is configured, leaving only
        // the chosen type's inputs.
        if (!UnityServiceDataHelper.getSearchTagKey().equals("SEARCH_TAG")) {
            operationGroup.setVisibility(View.GONE);
        }
        // Resets to defaults before the per-type switch: optional tips hidden, input marked
        // required, cleared and editable, click handler removed, and the mirroring watcher
        // detached. This way nothing from a previously chosen type carries over.
        talkRadioGroup.setVisibility(View.GONE);//默认不对他说
        anonymityTips.setVisibility(View.GONE);
        typeTipsGroup.setVisibility(View.GONE);
        serviceNameTips.setVisibility(View.GONE);
        redPoint.setVisibility(View.VISIBLE);
        typeInput.setText("");
        CircleViewUtils.setEditTextEnabled(typeInput, true);
        typeInput.setOnClickListener(null);
        typeInput.removeTextChangedListener(typeInputWatcher);

        switch (id) {
            case 5:
            case 6:
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                redPoint.setVisibility(View.GONE);
                break;
            case 10:
                redPoint.setVisibility(View.GONE);
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                break;

            // Type 4 shows the talk-target radio group, leaves the input optional and prefills a
            // default mood question.
            case 4:
                anonymityTip.setVisibility(View.GONE);
                talkRadioGroup.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                redPoint.setVisibility(View.GONE);
                typeInput.setHint("请输入" + paramTitle + "...");
                typeInput.setText("今天的心情美丽吗？");
                break;
            case 14:
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                typeInput.setHint("请输入" + paramTitle + "...");
                break;

            // Types 16, 20 and 21 make the input a read-only picker. Tapping it goes through
            // onClick to submitSearch, and the chosen item comes back through onActivityResult.
            case 16:
            case 20:
            case 21:
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                typeInput.setHint("");
                typeInput.setOnClickListener(this);
                CircleViewUtils.setEditTextEnabled(typeInput, false);
                break;

            // Type 15 mirrors every non-empty input into the service name through
            // typeInputWatcher.
            case 15:
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                typeInput.setHint("请输入" + paramTitle + "...");
                typeInput.addTextChangedListener(typeInputWatcher);
                break;
            case 17:
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                redPoint.setVisibility(View.GONE);
                CircleViewUtils.setEditTextEnabled(typeInput, false);
                typeInput.setHint("自动添加广告内容(收益按广告点击量计算)");
                break;
            // For type 18 with a restored song, a non-negative anchor shows the "appoint" badge,
            // plus the name tip when the original name has no "|". A negative anchor shows the
            // "unappoint" badge instead.
            case 18:
                if (selectedMusic != null) {
                    typeTipsGroup.setVisibility(View.VISIBLE);
                    if (selectedMusic.getAnchor() >= 0) {
                        if (!TextUtils.isEmpty(originalServiceName) && !originalServiceName.contains("|")) {
                            serviceNameTips.setVisibility(View.VISIBLE);
                            typeInputTips.setBackgroundResource(MarketResources.DrawableRes.mimeno_common_anchor_appoint);
                        }
                    } else {
                        typeInputTips.setBackgroundResource(MarketResources.DrawableRes.mimeno_common_anchor_unappoint);
                    }
                    serviceNameTips.setBackgroundResource(MarketResources.DrawableRes.mimeno_common_music_service_name_tips);
                }
                if (!TextUtils.isEmpty(content)) {
                    typeInput.setText(content);
                }
                actionButton.setVisibility(View.VISIBLE);
                CircleViewUtils.setEditTextEnabled(typeInput, false);
                typeInput.setHint("请选择一首歌曲...");
                typeInput.setOnClickListener(this);
                break;
            case 19:
                // The anonymity tip is shown until the stored record reaches 3, and it is never
                // shown under NULL_TAG.
                if (CirclePrefs.getInstance().getAnonymityRecord() < 3 && !UnityServiceDataHelper.getSearchTagKey().equals("NULL_TAG")) {
                    anonymityTip.setVisibility(View.VISIBLE);
                } else {
                    anonymityTip.setVisibility(View.GONE);
                }
                talkRadioGroup.setVisibility(View.GONE);
                anonymityTips.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                redPoint.setVisibility(View.GONE);
                break;
            case 1:

                if (!TextUtils.isEmpty(keyword)) {
                    typeTipsGroup.setVisibility(View.VISIBLE);
                    // Same badge logic as type 18, but the anchor comes from the keyword. The name
                    // tip needs an original name that ends with "|" or has no "|".
                    if (DeepLinkUtil.getVideoAnchor(keyword) >= 0) {
                        if (!TextUtils.isEmpty(originalServiceName) && (originalServiceName.endsWith("|") || !originalServiceName.contains("|"))) {
                            serviceNameTips.setVisibility(View.VISIBLE);
                            typeInputTips.setBackgroundResource(MarketResources.DrawableRes.mimeno_common_anchor_appoint);
                        }
                    } else {
                        typeInputTips.setBackgroundResource(MarketResources.DrawableRes.mimeno_common_anchor_unappoint);
                    }
                    serviceNameTips.setBackgroundResource(MarketResources.DrawableRes.mimeno_common_movie_service_name_tips);
                }

                if (!TextUtils.isEmpty(content)) {
                    typeInput.setText(content);
                }
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                typeInput.setHint("");
                typeInput.setOnClickListener(this);
                CircleViewUtils.setEditTextEnabled(typeInput, false);
                break;
            default:
                redPoint.setVisibility(View.GONE);
                anonymityTip.setVisibility(View.GONE);
                actionButton.setVisibility(View.GONE);
                typeInput.setHint("请输入" + paramTitle + "...");
                break;
        }

        // When search mode runs inside the activity whose class name contains the checked text,
        // the action button and the input's click-through are disabled.
        Activity activity = BaseApplication.getInstance().getCurrentActivity();
        String currentActivityName = "";
        if (activity != null) {
            currentActivityName = activity.getClass().getCanonicalName();
        }
        if (entrance == 1 && !TextUtils.isEmpty(currentActivityName) && currentActivityName.contains("UnitySearchServiceManagerActivty")) {
            actionButton.setVisibility(View.GONE);
            typeInput.setOnClickListener(null);
        }

        // Under RESULT_TAG the inputs are greyed out. After 100 ms the keyboard opens on the name
        // field, unless the activity is gone or the keyboard is already up or was shown before;
        // isDestroyed is only checked on API 17 and later.
        if (UnityServiceDataHelper.getSearchTagKey().equals("RESULT_TAG")) {
            typeInput.setTextColor(getActivity().getResources().getColor(MarketResources.ColorRes.mimeno_color_999999));
            typeInputTitle.setTextColor(getActivity().getResources().getColor(MarketResources.ColorRes.mimeno_color_999999));
            serviceNameInput.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getActivity().isDestroyed()){
                            return;
                        }
                    } else {
                        return;
                    }
                    if (!keyboardShown && !CircleViewUtils.isKeyboardVisible(getActivity())) {
                        DyLog.logDebug("UnitySearchServiceManagerFragment","openKeyBoard");
                        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        serviceNameInput.requestFocus();
                        inputMethodManager.showSoftInput(serviceNameInput, 0);
                        keyboardShown = true;
                    }

                }
            }, 100);
        }
    }

    /**
     * 搜索数据
     */
    private void submitSearch(int typeId) {
        // A clicked operation type overrides the passed id. onClick passes -1, so with nothing
        // clicked the mode stays "all". For example, clicked type 18 gives "music", and types 1
        // and 20 both give "movie".
        for (CircleContentServiceTypeBean.DataBean data : serviceTypes) {
            if (data.isClicked()) {
                typeId = data.getId();
            }
        }
        String modeType = "all";
        switch (typeId) {
            case 1:
                modeType = "movie"; //电影
                break;
            case 18:
                modeType = "music";//音乐
                break;
            case 14:
                modeType = "baidu";
                break;
            case 16:
                modeType = "content";
                break;
            case 20:
                modeType = "movie";
                break;
            case 21:
                modeType = "smallVideo";
                break;
        }

        // Search mode broadcasts the input text and mode to the registered listeners, then returns
        // to the search layout with every selection cleared.
        if (entrance == 1) {
            String searchText = typeInput.getText().toString();
            ListenerRegistry.getInstance().notifyPairTextBoth(searchText, modeType);
            updateViewVisibility(true);
            clearSelections();
        } else {
            String searchText = typeInput.getText().toString();
            // Under SEARCH_TAG the page just closes. For "baidu" mode the text is forwarded to the
            // registered listeners 100 ms later on the main thread.
            if (UnityServiceDataHelper.getSearchTagKey().equals("SEARCH_TAG")) {
                getActivity().finish();
                if (modeType.equals("baidu")) {
                    final String linkText = searchText;
                    MainHandler.postToMainDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ListenerRegistry.getInstance().notifyPairTextSingle(linkText);
                        }
                    }, 100);
                }

            } else {

                // Otherwise a search page opens under RESULT_TAG with request code 13. The global
                // current text is preferred over the input, and the searching flag and a service
                // limit of 1 are set beforehand.
                String currentText = GlobalState.getCurrentText();
                if (!TextUtils.isEmpty(currentText)) {
                    searchText = GlobalState.getCurrentText();
                }
                UnityServiceDataHelper.setSearching(true);
                UnityServiceDataHelper.setServiceLimit(1);
                PageRouter.openUnitySearchActivity(getActivity(), 1, group, "RESULT_TAG", modeType, searchText, 13);
            }
        }
    }

    private void clearSelections() {
        if(contentTypes != null && !contentTypes.isEmpty() && typeAdapter != null){
            for (int i = 0; i < contentTypes.size(); i++) {
                contentTypes.get(i).setClicked(false);
            }
            typeAdapter.notifyDataSetChanged();
        }

        if(serviceTypes != null && !serviceTypes.isEmpty() && operationAdapter != null){
            for(CircleContentServiceTypeBean.DataBean data : serviceTypes){
                data.setClicked(false);
            }
            operationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 校验添加链接格式正确性
     */
    private boolean checkLinkValid() {
        // Only type 14 is validated, and without a break the last clicked type wins. A valid URL
        // whose host lacks the short-link domain starts shortening and returns false. showKeyword
        // then fills in the short link and repeats the publish click, which linkConfirmed lets
        // through.
        int id = -1;
        for (CircleContentServiceTypeBean.DataBean data : serviceTypes) {
            if (data.isClicked()) {
                id = data.getId();
            }
        }
        if (id == 14) {
            if (linkConfirmed) {
                return true;
            }
            String url = typeInput.getText().toString();
            if (StringValidator.isUrl(url)) {
                Uri uri = Uri.parse(url);
                if (!uri.getHost().contains("dwz.cn")) {
                    if (hotWordsPresenter != null) {
                        hotWordsPresenter.shortenUrl(getActivity(), url);
                    }
                    return false;
                }
                return true;
            } else {
                ToastUtil.getInstance().showToast("链接地址格式不对");
                return false;
            }
        }
        return true;
    }

    /**
     * 动态设置参数
     */
    private void fillServiceParams() {
        // Builds a positional parameter list whose order restoreSavedService relies on. For type
        // 18 this is icon, name, url, an empty slot, singer, id, musicId and anchor; type 20
        // stores id, type and part, and type 21 stores content id and "3".
        List<String> params = new ArrayList<>();
        int id = -1;
        String icon = null;
        for (CircleContentServiceTypeBean.DataBean data : serviceTypes) {
            if (data.isClicked()) {
                id = data.getId();
                icon = data.getDisplayImageUrl();
                break;
            }
        }
        switch (id) {
            case 19:
                break;
            case 5:
                params.add("2");
                break;
            case 17:
                params.add("1");
                break;
            case 10:
                params.add(CpaOwnedSdk.getCpaUserId());
                params.add(id + "");
                break;
            case 16:
                if (!TextUtils.isEmpty(contentParam)) {
                    params.add(contentParam);
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(keyword)) {
                    params.add(keyword);
                }
                break;
            case 6:
                params.add("1");
                break;
            case 14:
                // Type 14 stores the trimmed link encoded by CryptoUtil, followed by "1".
                params.add(CryptoUtil.encode(typeInput.getText().toString().trim()));
                params.add("1");
                break;
            case 15:
                try {
                    // Type 15 stores the trimmed input URL-encoded as UTF-8, so "a b" becomes
                    // "a+b".
                    params.add(URLEncoder.encode(typeInput.getText().toString().trim(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case 18:
                if (selectedMusic != null) {
                    params.add(selectedMusic.getMusicIcon());
                    params.add(selectedMusic.getMusicName());
                    params.add(selectedMusic.getMusicUrl());
                    params.add("");
                    params.add(selectedMusic.getSingerName());
                    params.add(selectedMusic.getId() + "");
                    params.add(selectedMusic.getMusicId() + "");
                    params.add(selectedMusic.getAnchor() + "");
                }
                break;
            case 20:
                if (selectedMovie != null) {
                    params.add(String.valueOf(selectedMovie.getId()));
                    params.add(String.valueOf(selectedMovie.getType()));
                    params.add(String.valueOf(selectedMovie.getMoviePart()));

                }
                break;
            case 21:
                if (selectedVideo != null) {
                    params.add(selectedVideo.getContentId());
                    params.add("3");

                }
                break;
            // Type 4 with non-blank text stores "/api", the text and the talk type. With blank
            // text it stores "/router", the user id and the user name when user info is available,
            // and nothing otherwise.
            case 4:
                String chat = typeInput.getText().toString();
                if (!TextUtils.isEmpty(chat.trim())) {
                    params.add("/api");
                    params.add(chat);
                    params.add(getTalkType());
                } else {
                    PluginCPAUserInfo user = CpaOwnedSdk.getPluginCPAUserInfo();
                    if (user != null) {
                        params.add("/router");
                        params.add(user.userId);
                        params.add(user.userName);
                    }
                }
                break;
        }

        // selectedService must already exist; onClick creates it just before. With no clicked type
        // the id stays -1, which the caller rejects.
        selectedService.param = JsonHelper.getInstance().toJson(params);
        selectedService.serviceTypeId = id;
        String serviceName = serviceNameInput.getText().toString().trim();
        selectedService.serviceName = serviceName;
        selectedService.imageUrl = icon;


    }


    /**
     * Marks the category that contains the saved type, then rebuilds the operation list, which
     * fills the default name. It then overwrites that with the saved name and remembers it as
     * originalServiceName.
     */
    private void restoreSavedService() {
        if (selectedService != null) {
            CircleContentServiceTypeBean.DataBean selectedServiceData = null;
            CircleContentBean selectedContentBean = null;
            for (CircleContentBean contentBean : contentTypes) {
                contentBean.setClicked(false);
                for (CircleContentServiceTypeBean.DataBean data : contentBean.getDataBeanList()) {
                    if (data.getId() == selectedService.serviceTypeId) {
                        contentBean.setClicked(true);
                        selectedContentBean = contentBean;
                    }
                }
            }
            typeAdapter.notifyDataSetChanged();
            if (selectedContentBean != null) {
                markSelectedType(selectedContentBean.getDataBeanList(), selectedService.serviceTypeId);
            }
            serviceNameInput.setText(selectedService.serviceName);
            originalServiceName = selectedService.serviceName;
            // typeInput prefers the content string and falls back to the service name.
            if (!TextUtils.isEmpty(content)) {
                typeInput.setText(content);
            } else if (!TextUtils.isEmpty(selectedService.serviceName)) {
                typeInput.setText(selectedService.serviceName);
            }
            if (!TextUtils.isEmpty(selectedService.param)) {
                List<String> params = JsonHelper.getInstance().fromJson(selectedService.param, new TypeReference<List<String>>() {
                });
                // A null or empty parameter list maps to -1, so no case runs.
                switch (params == null || params.isEmpty() ? -1 : selectedService.serviceTypeId) {
                    case 21:
                        selectedVideo = new ShortVideoEntity();
                        if (!TextUtils.isEmpty(params.get(0))) {
                            selectedVideo.setContentId(params.get(0));
                        }
                        if (!TextUtils.isEmpty(params.get(1))) {
                            selectedVideo.setScene(Integer.parseInt(params.get(1)));
                        }
                        break;
                    case 20:
                        selectedMovie = new UnitySearchCollectionEntity.DataBean.MovieListBean();
                        if (!TextUtils.isEmpty(params.get(0))) {
                            selectedMovie.setId(Integer.parseInt(params.get(0)));
                        }
                        if (!TextUtils.isEmpty(params.get(1))) {
                            selectedMovie.setType(Integer.parseInt(params.get(1)));
                        }
                        if (!TextUtils.isEmpty(params.get(2))) {
                            selectedMovie.setMoviePart(Integer.parseInt(params.get(2)));
                        }
                        break;
                    // Types 1 and 18 run configureInputForType again after their state is rebuilt,
                    // so the anchor tips see the new keyword or song.
                    case 1:
                        if (params != null && params.size() > 0) {
                            keyword = params.get(0);
                            configureInputForType(1, "");
                        }

                        break;
                    case 16:
                        contentParam = params.get(0);
                        break;
                    case 18:
                        selectedMusic = new MusicListBean.DataBean.DataListBean();
                        selectedMusic.setMusicIcon(params.get(0));
                        selectedMusic.setMusicName(params.get(1));
                        selectedMusic.setMusicUrl(params.get(2));
                        selectedMusic.setSingerName(params.get(4));
                        selectedMusic.setId(Integer.parseInt(params.get(5)));
                        selectedMusic.setMusicId(Integer.parseInt(params.get(6)));
                        selectedMusic.setAnchor(Long.valueOf(params.get(7)));
                        configureInputForType(18, "");
                        break;
                }
            } else {
                // A service with no parameters is matched against the cached types of group "9".
                // If its type is missing there, nothing more is restored.
                CircleContentServiceTypeBean typeBean = UnityServiceDataHelper.getServiceType("9");
                if (typeBean != null) {
                    for (CircleContentServiceTypeBean.DataBean d : typeBean.getData()) {
                        if (d.getId() == selectedService.serviceTypeId) {
                            selectedServiceData = d;
                            break;
                        }
                    }
                    if (selectedServiceData == null) {
                        return;
                    }
                    serviceNameInput.setText(selectedServiceData.getDefaultName());
                    if (TextUtils.isEmpty(selectedServiceData.getParamTitle())) {
                        typeInputGroup.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        redPoint.setVisibility(View.GONE);
                    } else {
                        typeInputGroup.setVisibility(View.VISIBLE);
                        typeInputTitle.setText(selectedServiceData.getParamTitle());
                    }
                    configureInputForType(selectedServiceData.getId(), selectedServiceData.getParamTitle());

                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The action button and the read-only input both start a search using the clicked
        // operation type.
        if(v == actionButton || v == typeInput){
            submitSearch(-1);
        }else if(v == returnButton){
            CircleViewUtils.hideKeyboard(getActivity(), typeInput);
            getActivity().finish();
        }else if(v == publishButton || v == confirmButton){
            // Publish order: validate the inputs, build a fresh bean from the input, fill its
            // parameters, reject an unknown type, check type conflicts and, in search mode,
            // duplicates. Only then is the bean stamped, saved to history and returned with the
            // edited position.
            if (!checkNewServiceInput()) {
                return;
            }
            CircleViewUtils.hideKeyboard(getActivity(), typeInput);

            selectedService = new CircleContentServicesBean();
            selectedService.content = typeInput.getText().toString().trim();
            fillServiceParams();
            if (selectedService.serviceTypeId == -1) {
                ToastUtil.getInstance().showToast("该服务类型暂时不能添加");
                return;
            }
            if (checkAddRestriction()) {
                return;
            }
            if(entrance == 1 && UnityServiceDataHelper.isDuplicateOfCache(selectedService)){
                ToastUtil.getInstance().showToast("同一个内容只能使用一次");
                return;
            }

            selectedService.createTime = System.currentTimeMillis();
            RecentListUtils.addRecentSetItem(6, JsonHelper.getInstance().toJson(selectedService), "search_services_history_record");
            Intent data = new Intent();
            data.putExtra("ContentServices", selectedService);
            data.putExtra("position", position);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            BrowserPageManager.getInstance().reset();
        }else if(v == takeUpButton){
            updateViewVisibility(true);
        }else if(v == historyDeleteButton){
            LinkifyUtil.showSimpleConfirmDialog(
                    getActivity(),
                    true,
                    "温馨提示",
                    "确定清除历史搜索吗？",
                    "",
                    "关闭",
                    "确定",
                    clearHistoryListener,
                    null
            );
        }else if(v == typeInputTips){
            // When opened with request code 14, tapping the tips only closes the page.
            if(requestCode == 14){
                getActivity().finish();
                return;
            }
            if(ClickGuard.isFastClick()){
                return;
            }
            if(selectedService != null){
                UnityServiceDataHelper.setSearching(true);
                UnitySearchClickHelper clickHelper = new UnitySearchClickHelper(getActivity());
                clickHelper.handleServiceAction(
                        selectedService.serviceTypeId,
                        selectedService.content,
                        keyword,
                        selectedMusic
                );
            }
        }else if(v == appointHow){
            // The service limit drops to 0 while the detail page is open, and onActivityResult
            // sets it back for request 16 according to the tag.
            UnityServiceDataHelper.setServiceLimit(0);
            PageRouter.openDynamicDetailForResult(getActivity(), "40580923", "", 16);
        }
    }

    private boolean checkNewServiceInput() {
        if (serviceNameInput.getText().toString().trim().length() == 0) {
            ToastUtil.getInstance().showToast("服务名称格式输入错误");
            return false;
        }
        if (typeInputGroup.getVisibility() == View.VISIBLE && typeInput.getText().toString().trim().length() == 0 && redPoint.getVisibility() == View.VISIBLE) {
            ToastUtil.getInstance().showToast(typeInputTitle.getText().toString() + "格式输入错误");
            return false;
        }

        if (!checkLinkValid()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true, after showing a toast, when the chosen type conflicts with existing ones. In
     * manager mode under NULL_TAG, type 19 is blocked by more than one existing type-19 service or
     * by a type-4 one. Otherwise an existing 19 blocks 19, 4 and 10, and an existing 4 or 10
     * blocks 19. For example, an existing 10 blocks 19 but allows 4.
     */
    private boolean checkAddRestriction() {
        if (entrance != 1 && UnityServiceDataHelper.getSearchTagKey().equals("NULL_TAG")) {
            if (UnityServiceDataHelper.countType19Services() > 1) {
                if (selectedService.serviceTypeId == 19) {
                    ToastUtil.getInstance().showToast(getActivity().getResources().getString(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips));
                    return true;
                }
            } else {
                if (UnityServiceDataHelper.hasType4Service()) {
                    if(selectedService.serviceTypeId == 19){
                        ToastUtil.getInstance().showToast(getActivity().getResources().getString(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips));
                        return true;
                    }
                }
            }
            return false;
        }


        if (UnityServiceDataHelper.hasType19Service()) {
            if (selectedService.serviceTypeId == 19) {
                ToastUtil.getInstance().showToastRes(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips);
                return true;
            } else if (selectedService.serviceTypeId == 4) {
                ToastUtil.getInstance().showToastRes(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips);
                return true;
            } else if (selectedService.serviceTypeId == 10) {
                ToastUtil.getInstance().showToastRes(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips);
                return true;
            }
        } else if (UnityServiceDataHelper.hasType4Service()) {
            if (selectedService.serviceTypeId == 19) {
                ToastUtil.getInstance().showToast(getActivity().getResources().getString(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips));
                return true;
            }

        } else if (UnityServiceDataHelper.hasType10Service()) {
            if (selectedService.serviceTypeId == 19) {
                ToastUtil.getInstance().showToast(getActivity().getResources().getString(MarketResources.StringRes.mimeno_main_anonymity_add_fail_tips));
                return true;
            }
        }

        return false;
    }

    @Override
    public void onServiceTypesLoaded(CircleContentServiceTypeBean typeBeans) {
        // Caches the types under the group, then groups them by type name in first-seen order. For
        // example, types 1 and 18 named "Media" and type 4 named "Chat" give two categories: Media
        // [1, 18] and Chat [4].
        UnityServiceDataHelper.putServiceType(group, typeBeans);
        Map<String, List<CircleContentServiceTypeBean.DataBean>> map = new LinkedHashMap<>();
        for (CircleContentServiceTypeBean.DataBean data : typeBeans.getData()) {
            if (map.containsKey(data.getTypeName())) {
                map.get(data.getTypeName()).add(data);
            } else {
                List<CircleContentServiceTypeBean.DataBean> list = new LinkedList<>();
                list.add(data);
                map.put(data.getTypeName(), list);
            }
        }

        contentTypes.clear();
        for (String key : map.keySet()) {
            CircleContentBean circleContentBean = new CircleContentBean();
            circleContentBean.setTypeName(key);
            circleContentBean.setDataBeanList(map.get(key));
            contentTypes.add(circleContentBean);
        }

        typeAdapter.notifyDataSetChanged();
        // The confirm state is computed before restoring, and restoring may change it again
        // through the name and input watchers.
        updateConfirmState();
        //已经选中的服务类型
        restoreSavedService();
        placeCursorAtEnd();
    }

    private void placeCursorAtEnd(){
        if(serviceNameInput != null){
            serviceNameInput.setSelection(serviceNameInput.getText().toString().length());
        }
    }

    @Override
    public void showSuccess(String message) {

    }

    @Override
    public void showFailure(int code, String message) {

    }

    @Override
    public void showHotWords(List<CircleSearchHotWordsBean> hotTopList) {
        // An empty or null list hides the hot-word group and leaves the existing words as they
        // are.
        if (hotTopList != null && !hotTopList.isEmpty()) {
            hotWords.clear();
            hotWords.addAll(extractHotWords(hotTopList));
            hotWordsAdapter.notifyDataChanged();
        } else if (hotGroup != null) {
            hotGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSearchData(WeSearchDataBean weSearchData) {

    }


    private List<String> extractHotWords(List<CircleSearchHotWordsBean> dataList) {
        List<String> hotWordList = new ArrayList<>();
        for (CircleSearchHotWordsBean item : dataList) {
            hotWordList.add(item.searchContent);
        }
        return hotWordList;
    }

    /**
     * Each stored record is a service JSON string, decoded in the order returned by
     * getSortedRecentSet.
     */
    private void loadSearchHistory() {
        historyList.clear();
        List<String> records = RecentListUtils.getSortedRecentSet("search_services_history_record");
        if (records != null && !records.isEmpty()) {
            for (String record : records) {
                CircleContentServicesBean recentSearchBean = JsonHelper.getInstance().fromJsonClass(record, CircleContentServicesBean.class);
                historyList.add(recentSearchBean);
            }
            if(historyGroup != null){
                historyGroup.setVisibility(View.VISIBLE);
            }
        } else {
            if (historyGroup != null) {
                historyGroup.setVisibility(View.GONE);
            }
        }
    }

    public void setSearchCallback(SearchListener callback) {
        this.searchCallback = callback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnityServiceDataHelper.setSearching(false);
        // Results for requests 13 and 15 are handled the same way. originalServiceName is read
        // only after the restore, so isServiceNameValid compares against the restored name.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            UnityServiceDataHelper.setSearching(false);
            selectedService = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
            content = selectedService.content;
            restoreSavedService();
            placeCursorAtEnd();
            originalServiceName = serviceNameInput.getText().toString();
            updateConfirmState();
        } else if (requestCode == 15 && resultCode == Activity.RESULT_OK) {
            selectedService = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
            content = selectedService.content;
            restoreSavedService();
            placeCursorAtEnd();
            originalServiceName = serviceNameInput.getText().toString();
            updateConfirmState();
        } else if (requestCode == 16) {
            if (UnityServiceDataHelper.getSearchTagKey().equals("NULL_TAG")) {
                UnityServiceDataHelper.setServiceLimit(0);
            } else {
                UnityServiceDataHelper.setServiceLimit(1);
            }
        }
    }

    @Override
    public void showKeyword(String keyword) {
        // Receives the shortened link, marks it as confirmed and replays the publish click with
        // it.
        linkConfirmed = true;
        if (typeInput != null) {
            typeInput.setText(keyword);
        }
        onClick(publishButton);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three presenters are detached so that late callbacks no longer reach this fragment.
        if(searchPresenter != null){
            searchPresenter.detach();
        }
        if(servicePresenter != null){
            servicePresenter.detach();
        }
        if(hotWordsPresenter != null){
            hotWordsPresenter.detach();
        }
    }

    private TextView anonymityTip;
    private TextView anonymityTips;
    private RadioGroup talkRadioGroup;
    private ScrollView scrollView;
    private TextView typeInputTips;
    private TextView serviceNameTips;
    private TextView appointHow;
    /**
     * 1 selects search mode; any other value selects manager mode.
     */
    private int entrance;


    private HotWordsPresenter searchPresenter;
    private ShortUrlPresenter hotWordsPresenter;
    private ContentTypePresenter servicePresenter;

    private CircleServiceTypeAdapter typeAdapter;
    private CircleServiceOperationAdapter operationAdapter;
    /**
     * The service being edited or returned. It is replaced by history taps, by sub-page results
     * and by a fresh bean on publish.
     */
    private CircleContentServicesBean selectedService;
    private MusicListBean.DataBean.DataListBean selectedMusic;
    private UnitySearchCollectionEntity.DataBean.MovieListBean selectedMovie;
    private ShortVideoEntity selectedVideo;
    private String group;

    private ImageView historyDeleteButton;
    private TextView confirmButton;
    private RecyclerView featureList;
    private Group featureGroup;
    private Group titleGroup;
    private TextView returnButton;
    private TextView publishButton;
    private View operationLine;
    private Group operationGroup;
    private Group nameLayoutGroup;

    private RecyclerView operationList;
    private MyClearEditText serviceNameInput;
    private TextView serviceTipsText;
    private Group typeInputGroup;
    private TextView typeInputTitle;
    private EditText typeInput;
    private TextView redPoint;
    private TextView actionButton;

    private Group historyGroup;
    private Group hotGroup;
    private TagFlowLayout historyFlowLayout;
    private TagFlowLayout hotFlowLayout;
    private Group buttonGroup;
    private TextView takeUpButton;

    private Group typeTipsGroup;
    private List<String> hotWords;
    private List<CircleContentServicesBean> historyList;
    private SearchHotAdapter hotWordsAdapter;
    private TagAdapter<CircleContentServicesBean> historyAdapter;
    private SearchListener searchCallback;
    private LayoutInflater inflater;

    /**
     * Copies non-empty parameter text into the service name. configureInputForType attaches it
     * only for type 15.
     */
    private TextWatcher typeInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                serviceNameInput.setText(s.toString());
            }
        }
    };

    CommonRemindDialog.RemindCallback clearHistoryListener = new CommonRemindDialog.RemindCallback(){
        @Override
        public void onButtonClick(int flag) {
            // Only flag 1 clears the stored history and the shown list, and hides the group.
            if (flag == 1) {
                RecentListUtils.clearRecent("search_services_history_record");
                historyList.clear();
                historyAdapter.notifyDataChanged();
                if(historyGroup != null){
                    historyGroup.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Truncates the name to maxLength GBK bytes. The watcher removes itself around setText so the
     * change does not re-enter it. For example, with maxLength 10, six Chinese characters (12
     * bytes) become five, and a cursor at 6 is clamped to 5.
     */
    private SimpleTextWatcher nameTextWatcher = new SimpleTextWatcher(){
        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (!TextUtils.isEmpty(content)) {
                if(StringUtils.getByteLength(content) > maxLength){
                    serviceNameInput.removeTextChangedListener(nameTextWatcher);
                    int cursorPosition = serviceNameInput.getSelectionStart();
                    String newText = StringUtils.truncateToBytes(content,maxLength,"GBK");
                    serviceNameInput.setText(newText);
                    if(cursorPosition < newText.length()){
                        serviceNameInput.setSelection(cursorPosition);
                    }else{
                        serviceNameInput.setSelection(newText.length());
                    }
                    serviceNameInput.addTextChangedListener(nameTextWatcher);
                }
            }
            updateConfirmState();
        }
    };
}
