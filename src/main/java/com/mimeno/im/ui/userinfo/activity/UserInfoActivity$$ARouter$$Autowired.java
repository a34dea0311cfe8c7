/*
 * Copies the "arouter_object_key" string extra from the launching Intent into the
 * UserInfoActivity's userInfoJson field when ARouter injects that activity. Before that, it looks
 * up a SerializationService through ARouter navigation.
 */
package com.mimeno.im.ui.userinfo.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserInfoActivity substitute = (UserInfoActivity)target;
    substitute.userInfoJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
