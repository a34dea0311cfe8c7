/*
 * Copies the launching intent's "arouter_object_key" string extra into VipActivity.jsonArgs when
 * ARouter calls inject on the activity.
 */
package com.mimeno.app.redenvelope.ui.vip.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a VipActivity; any other object throws ClassCastException.
    VipActivity substitute = (VipActivity)target;
    substitute.jsonArgs = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
