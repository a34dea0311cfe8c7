/*
 * ARouter injector for ShareSelectorPeopleActivity. When that activity calls ARouter inject in
 * findViews, this copies the launching intent's "arouter_object_key" string extra into its
 * shareDataKey field.
 */
package com.mimeno.im.ui.share.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareSelectorPeopleActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareSelectorPeopleActivity substitute = (ShareSelectorPeopleActivity)target;
    // getStringExtra returns null when the extra is absent, which leaves shareDataKey null.
    substitute.shareDataKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
