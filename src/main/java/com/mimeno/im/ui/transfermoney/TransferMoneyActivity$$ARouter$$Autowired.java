/*
 * Fills TransferMoneyActivity.infoJson from the intent extra "arouter_object_key" when ARouter
 * injects into the activity. fetchArgsFromIntent then parses that JSON.
 */
package com.mimeno.im.ui.transfermoney;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TransferMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferMoneyActivity substitute = (TransferMoneyActivity)target;
    // getStringExtra returns null when the extra is absent, and fetchArgsFromIntent checks for
    // that before parsing.
    substitute.infoJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
