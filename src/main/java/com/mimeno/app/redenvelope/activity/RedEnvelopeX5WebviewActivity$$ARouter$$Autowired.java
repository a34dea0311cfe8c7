/*
 * Fills RedEnvelopeX5WebviewActivity's routed field. inject first looks up a SerializationService
 * through ARouter. It then copies the intent's string extra "arouter_object_key" into pageDataKey,
 * which the activity's fetchArgsFromIntent parses as JSON.
 */
package com.mimeno.app.redenvelope.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedEnvelopeX5WebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedEnvelopeX5WebviewActivity substitute = (RedEnvelopeX5WebviewActivity)target;
    substitute.pageDataKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
