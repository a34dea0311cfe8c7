/*
 * Fills in a CircleVideoPlayerActivity's routeParams from its intent's "arouter_object_key" string
 * extra when ARouter injects it; any other target object fails the cast.
 */
package com.mimeno.circle.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CircleVideoPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CircleVideoPlayerActivity substitute = (CircleVideoPlayerActivity)target;
    substitute.routeParams = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
