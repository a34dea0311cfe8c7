/*
 * Fills the route argument field of RedEnvelopesTaskListActivity when ARouter injects it, copying
 * an intent string extra into argsJson for the activity to parse.
 */
package com.mimeno.app.redenvelope.ui.task.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RedEnvelopesTaskListActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RedEnvelopesTaskListActivity substitute = (RedEnvelopesTaskListActivity)target;
    // Left null when the intent lacks this extra.
    substitute.argsJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
