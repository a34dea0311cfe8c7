/*
 * When ARouter injects into a VideoHomeActivity, this copies the launching intent's
 * "arouter_object_key" string extra into its tabArgs field, after first fetching ARouter's
 * SerializationService into its own field.
 */
package com.mimeno.video.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class VideoHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoHomeActivity substitute = (VideoHomeActivity)target;
    substitute.tabArgs = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
