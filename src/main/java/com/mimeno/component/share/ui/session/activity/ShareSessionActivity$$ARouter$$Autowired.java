/*
 * Injects ShareSessionActivity's fields when ARouter's inject is called on it. It looks up the
 * SerializationService, then copies the intent extra "arouter_object_key" into the activity's
 * mJsonText as a plain string.
 */
package com.mimeno.component.share.ui.session.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareSessionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareSessionActivity substitute = (ShareSessionActivity)target;
    // A missing extra leaves mJsonText null, which findViews treats as no share data.
    substitute.mJsonText = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
