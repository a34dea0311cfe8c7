/*
 * Copies the string extra stored under "arouter_object_key" into a BeautyHomeActivity's argsJson
 * field when ARouter injects into that activity.
 */
package com.mimeno.beauty.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BeautyHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BeautyHomeActivity substitute = (BeautyHomeActivity)target;
    // Leaves argsJson null when the intent carries no such extra.
    substitute.argsJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
