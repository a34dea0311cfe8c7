/*
 * Copies the launch parameters into GroupManagementActivity: ARouter's inject call runs this
 * class, which copies the intent's "arouter_object_key" string extra into the activity field that
 * findViews later parses as JSON.
 */
package com.mimeno.im.ui.groupmanagement.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class GroupManagementActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupManagementActivity substitute = (GroupManagementActivity)target;
    // getStringExtra yields null when the extra is absent, and findViews checks for that before
    // parsing.
    substitute.arouterObjectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
