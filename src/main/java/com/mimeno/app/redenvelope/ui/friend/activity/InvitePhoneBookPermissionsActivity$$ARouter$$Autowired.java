/*
 * ARouter injector for InvitePhoneBookPermissionsActivity. inject fetches the SerializationService
 * and copies the intent's "arouter_object_key" string extra into serializedArgs, which
 * fetchArgsFromIntent later parses for the "fromType" argument.
 */
package com.mimeno.app.redenvelope.ui.friend.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

// Generated code. Do not modify!
public class InvitePhoneBookPermissionsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target type.
    InvitePhoneBookPermissionsActivity substitute = (InvitePhoneBookPermissionsActivity)target;
    substitute.serializedArgs = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
