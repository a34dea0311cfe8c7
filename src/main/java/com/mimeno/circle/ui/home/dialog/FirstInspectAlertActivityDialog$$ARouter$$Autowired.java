/*
 * Fills a FirstInspectAlertActivityDialog's inspectKey from the arouter_object_key extra of its
 * launching intent. inject must run after the activity has its intent, and the key stays null when
 * that extra is absent.
 */
package com.mimeno.circle.ui.home.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FirstInspectAlertActivityDialog$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FirstInspectAlertActivityDialog substitute = (FirstInspectAlertActivityDialog) target;
        substitute.inspectKey = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
