/*
 * Fills a WebActivity's objectKey with the "arouter_object_key" string extra of its launching
 * intent, through ARouter's ISyringe inject call.
 */
package com.mimeno.im.ui.web.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails with ClassCastException for any target that is not a WebActivity.
    WebActivity substitute = (WebActivity)target;
    substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
