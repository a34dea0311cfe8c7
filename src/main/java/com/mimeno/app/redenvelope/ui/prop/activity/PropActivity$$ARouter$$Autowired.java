/*
 * Fills PropActivity's jsonParams from the intent string extra "arouter_object_key" when ARouter
 * injects the activity, and keeps the SerializationService it looks up through ARouter in a field.
 */
package com.mimeno.app.redenvelope.ui.prop.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PropActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PropActivity substitute = (PropActivity)target;
    substitute.jsonParams = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
