/*
 * Fills ChatPanelActivity.mJsonText from the launching intent's "arouter_object_key" string extra
 * when ARouter injects that activity. The field stays null if the extra is missing.
 */
package com.mimeno.im.ui.chatpanel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatPanelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatPanelActivity substitute = (ChatPanelActivity)target;
    substitute.mJsonText = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
