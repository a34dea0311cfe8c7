/*
 * Fills MusicLyricListActivity.arouterObjectKey from the intent's "arouter_object_key" string
 * extra when ARouter injects that activity, after first resolving ARouter's SerializationService
 * into a field.
 */
package com.mimeno.app.market.activity.music;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MusicLyricListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MusicLyricListActivity substitute = (MusicLyricListActivity)target;
    substitute.arouterObjectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
