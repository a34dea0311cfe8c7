/*
 * Implements ARouter's ISyringe for AttentionFansActivity: inject casts the target and copies its
 * intent's "arouter_object_key" string extra into relationKey, which the activity parses
 * afterwards.
 */
package com.mimeno.app.market.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AttentionFansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService ;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AttentionFansActivity substitute = (AttentionFansActivity)target;
    substitute.relationKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
