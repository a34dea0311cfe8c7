/*
 * Looks up the router's SerializationService, then copies the "arouter_object_key" string extra
 * from the target activity's intent into its pageParams field.
 */
package com.mimeno.circle.ui.msg.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleMsgListActivity$$ARouter$$Autowired implements ISyringe {


    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CircleMsgListActivity substitute = (CircleMsgListActivity) target;
        substitute.pageParams = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
