/*
 * Fills ScanActivity.jsonData from the "arouter_object_key" string extra of its launching intent.
 * It runs when ScanActivity calls ARouter.getInstance().inject(this) in fetchArgsFromIntent.
 */
package com.mimeno.im.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanActivity substitute = (ScanActivity)target;
    substitute.jsonData = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
