/*
 * Copies the "arouter_object_key" string extra of the launching intent into the target
 * GameDetailNewActivity's objectKey field when ARouter injects it, after looking up ARouter's
 * SerializationService.
 */
package com.mimeno.app.market.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameDetailNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameDetailNewActivity substitute = (GameDetailNewActivity)target;
    substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
