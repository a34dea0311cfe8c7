/*
 * When ARouter injects a FriendSearchActivityNew, copies the launch intent's "arouter_object_key"
 * string extra into its keyword field.
 */
package com.mimeno.app.market.ui.unitysearch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FriendSearchActivityNew$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FriendSearchActivityNew substitute = (FriendSearchActivityNew)target;
    // Stays null when the extra is absent; findViews checks for that.
    substitute.keyword = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
