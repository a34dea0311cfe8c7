/*
 * Fills MapActivity's routeObject field from the launching intent's "arouter_object_key" string
 * extra when ARouter injects the activity, and also looks up a SerializationService through
 * ARouter.
 */
package com.mimeno.sdk.amap.app.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapActivity substitute = (MapActivity)target;
    substitute.routeObject = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
