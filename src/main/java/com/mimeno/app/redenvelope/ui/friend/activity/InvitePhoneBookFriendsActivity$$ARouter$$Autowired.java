/*
 * ARouter injector for InvitePhoneBookFriendsActivity. inject fetches the SerializationService and
 * copies the launching intent's "arouter_object_key" string extra into the activity's
 * serializedArgs, which fetchArgsFromIntent then parses as JSON.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

// Generated code. Do not modify!
public class InvitePhoneBookFriendsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any target that is not this activity.
    InvitePhoneBookFriendsActivity substitute = (InvitePhoneBookFriendsActivity)target;
    substitute.serializedArgs = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
