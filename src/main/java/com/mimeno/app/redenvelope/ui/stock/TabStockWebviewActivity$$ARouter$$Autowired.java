/*
 * Copies the string extra stored under "arouter_object_key" into the activity's params field when
 * ARouter injects a TabStockWebviewActivity, and looks up ARouter's SerializationService each time
 * it injects.
 */
package com.mimeno.app.redenvelope.ui.stock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class TabStockWebviewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TabStockWebviewActivity substitute = (TabStockWebviewActivity)target;
    substitute.params = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
