/*
 * ARouter calls inject on ShareActivityDialog to copy the intent's "arouter_object_key" string
 * extra into its paramsJson field.
 */
package com.mimeno.app.market.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareActivityDialog$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
      serializationService = ARouter.getInstance().navigation(SerializationService.class);
      ShareActivityDialog substitute = (ShareActivityDialog)target;
      // Leaves paramsJson null when the extra is missing, which makes parseParams finish the
      // activity.
      substitute.paramsJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
