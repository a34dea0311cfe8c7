/*
 * Copies the launching intent's "arouter_object_key" string extra into AddFriendActivity.jsonText
 * when ARouter injects that activity. That JSON text later supplies the user_id for the friend
 * request.
 */
package com.mimeno.im.ui.chatpanel.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFriendActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFriendActivity substitute = (AddFriendActivity)target;
    substitute.jsonText = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
