/*
 * ARouter field injector for PaymentSettingMoneyActivity: inject casts the target and copies its
 * "arouter_object_key" string extra straight into the package-private objectKey field, which must
 * stay non-private for this assignment.
 */
package com.mimeno.im.ui.PaymentCode;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentSettingMoneyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentSettingMoneyActivity substitute = (PaymentSettingMoneyActivity)target;
    substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
