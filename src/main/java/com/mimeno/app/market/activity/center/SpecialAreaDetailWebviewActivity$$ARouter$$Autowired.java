/*
 * ARouter injector that, through ARouter.inject, fills SpecialAreaDetailWebviewActivity.argsJson
 * from the launching intent's "arouter_object_key" string extra.
 */
package com.mimeno.app.market.activity.center;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SpecialAreaDetailWebviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SpecialAreaDetailWebviewActivity substitute = (SpecialAreaDetailWebviewActivity)target;
        substitute.argsJson = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
