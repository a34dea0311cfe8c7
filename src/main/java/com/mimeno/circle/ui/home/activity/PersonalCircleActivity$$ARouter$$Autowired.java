/*
 * Fills PersonalCircleActivity.userInfoJson from the launching intent's "arouter_object_key"
 * string extra when ARouter injection runs on that activity. The activity then parses that JSON
 * for the user's id, nickname and account kind.
 */
package com.mimeno.circle.ui.home.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalCircleActivity substitute = (PersonalCircleActivity)target;
    substitute.userInfoJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
