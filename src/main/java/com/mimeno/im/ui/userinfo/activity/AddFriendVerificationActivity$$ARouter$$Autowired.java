/*
 * Injects AddFriendVerificationActivity's payload field from the launching intent's
 * "arouter_object_key" string extra whenever ARouter inject is called on that activity.
 */
package com.mimeno.im.ui.userinfo.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFriendVerificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFriendVerificationActivity substitute = (AddFriendVerificationActivity)target;
    // A missing extra leaves payload null, which findViews checks before it parses anything.
    substitute.payload = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
