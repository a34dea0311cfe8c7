package com.mimeno.circle.ui.favort.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The injector arouter-compiler generates for DynamicDetailActivity (the first commit lacks it):
 * the route's parameters, as PageRouter sends them, into argsJson.
 */
public class DynamicDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DynamicDetailActivity substitute = (DynamicDetailActivity) target;
        substitute.argsJson = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
