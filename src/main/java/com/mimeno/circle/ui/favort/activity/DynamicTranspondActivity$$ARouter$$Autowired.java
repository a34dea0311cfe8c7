/*
 * Copies the launching intent's "arouter_object_key" string extra into
 * DynamicTranspondActivity.argsKey; ARouter locates this class by the "$$ARouter$$Autowired"
 * suffix when that activity calls ARouter.getInstance().inject(this).
 */
package com.mimeno.circle.ui.favort.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DynamicTranspondActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DynamicTranspondActivity substitute = (DynamicTranspondActivity) target;
        substitute.argsKey = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
