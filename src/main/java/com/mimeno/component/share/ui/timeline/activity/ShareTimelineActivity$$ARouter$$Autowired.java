/*
 * Copies the launching Intent's "arouter_object_key" string extra into
 * ShareTimelineActivity.mJsonText when ARouter injection runs on it; the activity calls inject in
 * findViews before parsing that field, so the value is ready there.
 */
package com.mimeno.component.share.ui.timeline.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ShareTimelineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareTimelineActivity substitute = (ShareTimelineActivity)target;
    substitute.mJsonText = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
