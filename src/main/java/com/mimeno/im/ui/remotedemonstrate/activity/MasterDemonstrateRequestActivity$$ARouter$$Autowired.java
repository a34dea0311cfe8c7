/*
 * Injector used by ARouter for MasterDemonstrateRequestActivity. inject looks up a
 * SerializationService and then copies the intent extra "arouter_object_key" into the activity's
 * package-private userInfoJson, which is null when the extra is absent.
 */
package com.mimeno.im.ui.remotedemonstrate.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MasterDemonstrateRequestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MasterDemonstrateRequestActivity substitute = (MasterDemonstrateRequestActivity)target;
    substitute.userInfoJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
