/*
 * Copies the string extra stored under "arouter_object_key" in the target activity's launching
 * intent into its balanceJson field. ARouter's inject call passes the activity in as target, so
 * the target must be a RechargeActivity.
 */
package com.mimeno.app.market.activity.recharge;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RechargeActivity substitute = (RechargeActivity)target;
        substitute.balanceJson = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
