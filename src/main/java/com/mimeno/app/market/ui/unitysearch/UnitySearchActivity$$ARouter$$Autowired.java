/*
 * When ARouter injects a UnitySearchActivity, this casts the target and copies its intent's
 * "arouter_object_key" string extra into routeKey. getStringExtra gives null when that extra is
 * absent.
 */
package com.mimeno.app.market.ui.unitysearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnitySearchActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UnitySearchActivity substitute = (UnitySearchActivity)target;
        substitute.routeKey = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
