/*
 * When ARouter injects into a GroupChatListActivity, copies the launching intent's
 * "arouter_object_key" extra into its arouterKey field.
 */
package com.mimeno.im.ui.groupchatlist.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupChatListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a GroupChatListActivity; any other object fails this cast.
    GroupChatListActivity substitute = (GroupChatListActivity)target;
    substitute.arouterKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
