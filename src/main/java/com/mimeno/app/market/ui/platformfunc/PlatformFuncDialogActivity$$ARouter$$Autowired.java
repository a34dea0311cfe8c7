/*
 * Injects routing arguments into a PlatformFuncDialogActivity. It copies the intent's string extra
 * stored under "arouter_object_key" into the target's jsonParams field.
 */
package com.mimeno.app.market.ui.platformfunc;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PlatformFuncDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a PlatformFuncDialogActivity, otherwise this cast throws
    // ClassCastException.
    PlatformFuncDialogActivity substitute = (PlatformFuncDialogActivity)target;
    // getStringExtra returns null when the extra is absent.
    substitute.jsonParams = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
