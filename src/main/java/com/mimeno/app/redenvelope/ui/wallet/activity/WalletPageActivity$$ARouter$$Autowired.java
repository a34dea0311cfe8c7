/*
 * Copies the string extra "arouter_object_key" from the launching Intent into
 * WalletPageActivity.objectKey when ARouter injects that activity.
 */
package com.mimeno.app.redenvelope.ui.wallet.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalletPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any object that is not a
    // WalletPageActivity.
    WalletPageActivity substitute = (WalletPageActivity)target;
    substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
