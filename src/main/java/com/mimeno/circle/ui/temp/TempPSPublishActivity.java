/*
 * Lets the user enter a circle id, attach up to three content services to it, and send the list to
 * the server. The services live in serviceAdapter, whose list ends with a placeholder item
 * (serviceTypeId 0) that acts as the add button while fewer than three services are present.
 * Tapping the placeholder opens a search, and tapping a service opens the search-service manager,
 * both with request code 13. onActivityResult writes the chosen service into the adapter and into
 * UnityServiceDataHelper's search cache at the matching position, and a long press removes it from
 * both. The sure button posts the list without the placeholder, and onDestroy clears the cache.
 */
package com.mimeno.circle.ui.temp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.common.entity.CircleContentServicesBean;
import com.mimeno.common.entity.SearchServicesCacheEntity;
import com.mimeno.common.library.flowlayout.FlowLayoutNew;
import com.mimeno.common.library.flowlayout.ServiceTagAdapter;
import com.mimeno.common.library.flowlayout.TagFlowLayoutNew;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.UnityServiceDataHelper;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * Description: 上传内容服务页
 */
public class TempPSPublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Prefilled into the id field by initData when non-empty.
     */
    private String circleId;

    /**
     * JSON map of strings; only its circleId key is read.
     */
    String objectKey;

    private CommonTitleView titleBar;
    private EditText idInput;
    private LayoutInflater inflater;
    private TagFlowLayoutNew serviceTagLayout;
    private ServiceTagAdapter<CircleContentServicesBean> serviceAdapter;

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (objectKey != null) {
            Map<String, String> params = JsonHelper.getInstance().fromJson(objectKey, new TypeReference<Map<String, String>>() {
            });
            if (params != null) {
                // A missing key just leaves circleId null.
                circleId = params.get("circleId");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return CircleResources.Layout2.mimeno_circle_activity_temp_ps_publish;
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView) findView(CircleResources.Id.mimeno_circle_temp_ps_publish_titlebar);
        idInput = (EditText) findView(CircleResources.Id.mimeno_circle_temp_ps_publish_et_id);
        serviceTagLayout = (TagFlowLayoutNew) findView(CircleResources.Id.mimeno_circle_temp_ps_publish_tfl_service);
        inflater = LayoutInflater.from(this);
        // The list starts with only the add placeholder, so a fresh screen shows just the add
        // button.
        List<CircleContentServicesBean> list = new ArrayList<>();
        list.add(createAddServiceItem());
        serviceAdapter = new ServiceTagAdapter<CircleContentServicesBean>(list) {
            @Override
            public View getView(FlowLayoutNew parent, int position, CircleContentServicesBean entity) {
                return createServiceView(parent, position, entity);
            }

            /**
             * 设置 tag 对应的 view
             */
            public View createServiceView(FlowLayoutNew parent, int position, CircleContentServicesBean bean) {
                View itemView = inflater.inflate(CircleResources.Layout2.mimeno_common_home_item_service, serviceTagLayout, false);
                View addServiceLayout = itemView.findViewById(CircleResources.Id.add_service_layout);
                TextView serviceNameText = (TextView) itemView.findViewById(CircleResources.Id.mimeno_circle_home_tv_service);
                ImageView serviceImage = (ImageView) itemView.findViewById(CircleResources.Id.mimeno_circle_home_iv_service);
                serviceNameText.setText(bean.serviceName);
                // serviceTypeId 0 marks the add placeholder, drawn with white text, the add icon
                // and the placeholder background; any other value loads the service image from
                // imageUrl on the plain item background.
                if (bean.serviceTypeId == 0) {
                    serviceNameText.setTextColor(getResources().getColor(CircleResources.ColorRes.white));
                    serviceImage.setImageResource(CircleResources.Drawable.mimeno_circle_publish_ic_add_service);
                    addServiceLayout.setBackgroundResource(CircleResources.Drawable.mimeno_common_rectangle_solid_fb5858_r12);
                } else {
                    ImageLoaderUtil.display(TempPSPublishActivity.this, bean.imageUrl, serviceImage);
                    addServiceLayout.setBackgroundResource(CircleResources.Drawable.dianyou_common_rectangle_solid_f7f7f7_r12);

                }
                return itemView;
            }
        };
        serviceTagLayout.setAdapter(serviceAdapter);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        findView(CircleResources.Id.mimeno_circle_temp_ps_publish_btn_detail).setOnClickListener(this);
        findView(CircleResources.Id.mimeno_circle_temp_ps_publish_btn_sure).setOnClickListener(this);
        serviceTagLayout.setOnTagClickListener(new TagFlowLayoutNew.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayoutNew parent) {
                // Page 1 is set before either branch opens a screen or shows a toast.
                UnityServiceDataHelper.setCurrentPage(1);
                CircleContentServicesBean temp = serviceAdapter.getItem(position);
                // A real service opens the manager with the item as JSON, its content and its
                // position; a result that carries that position makes onActivityResult replace the
                // item instead of adding one.
                if (temp != null && temp.serviceTypeId > 0) {
                    PageRouter.openSearchServiceManager(TempPSPublishActivity.this, JsonHelper.getInstance().toJson(temp), temp.content, position, "", 13);
                    return true;
                }

                // A new service needs room for one more in the shared budget; without it a toast
                // is shown and nothing opens.
                if (!UnityServiceDataHelper.hasRemainingBudget(1)) {
                    ToastUtil.getInstance().showMessage(getResources().getString(CircleResources.CircleStrings.mimeno_main_services_add_fail_tips));
                    return true;
                }
                // The shared limit is set to 1 just before the search opens with request code 13.
                UnityServiceDataHelper.setServiceLimit(1);
                PageRouter.openUnitySearchForResult(TempPSPublishActivity.this, 1, "", 13);
                return false;
            }
        });
        serviceTagLayout.setOnTagLongClickListener(new TagFlowLayoutNew.OnTagLongClickListener() {
            @Override
            public boolean onTagLongClick(View view, int position, FlowLayoutNew parent) {
                // A long press on a service removes it at the same index from both the cache and
                // the adapter; a long press on the placeholder does nothing.
                CircleContentServicesBean temp = serviceAdapter.getItem(position);
                if (temp.serviceTypeId > 0) {
                    UnityServiceDataHelper.removeSearchServicesCache(position);
                    serviceAdapter.remove(position);
                    // A full list holds three services and no placeholder, so after a removal the
                    // last item is a service and the placeholder is appended again. Example: [A,
                    // B, C] minus B gives [A, C]; the last item is C, so the list becomes [A, C,
                    // add].
                    CircleContentServicesBean last = serviceAdapter.getItem(serviceAdapter.getCount() - 1);
                    if (last.serviceTypeId != 0) {
                        serviceAdapter.add(createAddServiceItem());
                    }
                    serviceAdapter.notifyDataChanged();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initUI() {
        titleBar.setShowText("");
        titleBar.setTitleReturnVisibility(true);

    }

    @Override
    protected void initData() {
        // A circle id from the arguments fills the field; the user can still edit it.
        if (!TextUtils.isEmpty(circleId)) {
            idInput.setText(circleId);
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == CircleResources.Id.mimeno_circle_temp_ps_publish_btn_detail) {
            // Opens the detail page for the typed id; an empty field does nothing.
            if (idInput.length() > 0) {
                PageRouter.openDynamicDetailByCircleId(this, idInput.getText().toString());
            }
        } else if (view.getId() == CircleResources.Id.mimeno_circle_temp_ps_publish_btn_sure) {
            // Submitting needs a typed id and more than one item, which excludes a list holding
            // only the placeholder.
            if (idInput.length() > 0 && (serviceAdapter != null && serviceAdapter.getCount() > 1)) {
                publishServices();
            }
        }
    }

    private void publishServices() {
        String content = "";
        int actionType;
        // With a single item the request goes out with actionType 0 and empty content; otherwise
        // actionType 1 carries the services as JSON.
        int count = serviceAdapter.getCount();
        if (count == 1) {
            actionType = 0;
        } else {
            actionType = 1;
            // the trailing "add" placeholder item is not sent
            List<CircleContentServicesBean> contentServicesBeanList = serviceAdapter
                    .getItem(serviceAdapter.getCount() - 1).serviceTypeId == 0 ? serviceAdapter.subList(0, serviceAdapter.getCount() - 1) : serviceAdapter.getList();
            content = JsonHelper.getInstance().toJson(contentServicesBeanList);
        }
        // The id is read from the field at send time, not taken from circleId. A failure toasts
        // the server message and keeps the screen open; success casts the result to ApiError,
        // toasts its message and finishes.
        CircleRequests.updateContentServices(idInput.getText().toString(), actionType, content, new PageCallback() {
            @Override
            public void onFailure(Throwable throwable, int i, String s, boolean b) {
                toast(s);
            }

            @Override
            public void onSuccess(Object object) {
                handleResponse((ApiError) object);
            }

            private void handleResponse(ApiError response) {
                toast(response.message);
                finish();
            }
        });
    }

    /**
     * Only serviceName is set, so serviceTypeId keeps the bean's default; the rest of this screen
     * treats 0 as the placeholder mark.
     */
    private CircleContentServicesBean createAddServiceItem() {
        CircleContentServicesBean bean = new CircleContentServicesBean();
        bean.serviceName = "";
        return bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results and other request codes are ignored.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 13) {
            CircleContentServicesBean service = (CircleContentServicesBean) data.getSerializableExtra("ContentServices");
            // The cache entry keeps only the service type id and its param, stored at the same
            // position as the adapter item.
            SearchServicesCacheEntity entity = new SearchServicesCacheEntity();
            entity.setServiceTypeId(service.serviceTypeId);
            entity.setUniqueParam(service.param);
            // A position of 0 or more comes from editing an existing service and replaces it in
            // place; a missing position reads as -1 and adds a new service.
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                if (service != null) {
                    UnityServiceDataHelper.setSearchServicesCache(position, entity);
                    serviceAdapter.set(position, service);
                    serviceAdapter.notifyDataChanged();
                }
            } else {
                if (service != null) {
                    UnityServiceDataHelper.addSearchServicesCache(entity);
                    // A new service goes just before the trailing placeholder. When the list
                    // reaches four items, three services plus the placeholder, the placeholder is
                    // dropped so nothing more can be added. Example: [A, B, add] plus C gives [A,
                    // B, C, add], four items, trimmed to [A, B, C].
                    serviceAdapter.add(serviceAdapter.getCount() - 1, service);
                    if (serviceAdapter.getCount() == 4) {
                        serviceAdapter.remove(serviceAdapter.getCount() - 1);
                    }
                    serviceAdapter.notifyDataChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache mirrors this screen's adapter positions, so it is emptied when the screen is
        // destroyed.
        UnityServiceDataHelper.clearSearchServicesCache();
    }
}
