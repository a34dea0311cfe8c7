/*
 * Copies the arouter_object_key string extra from the intent into GameHomeActivity.arouterTabJson
 * when ARouter.inject is called on that activity, after fetching the SerializationService from
 * ARouter.
 */
package com.mimeno.app.market.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GameHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GameHomeActivity substitute = (GameHomeActivity)target;
    substitute.arouterTabJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
