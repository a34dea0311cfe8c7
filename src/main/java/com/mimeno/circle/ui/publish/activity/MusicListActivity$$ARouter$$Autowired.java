/*
 * Copies the intent's "arouter_object_key" string extra into a MusicListActivity's routeArgsJson
 * when inject is given that activity, after fetching a SerializationService from ARouter into a
 * field.
 */
package com.mimeno.circle.ui.publish.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MusicListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MusicListActivity, or this cast throws ClassCastException.
    MusicListActivity substitute = (MusicListActivity)target;
    substitute.routeArgsJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
