/*
 * Copies the launching intent's "arouter_object_key" string extra into
 * X5WebViewActivity.jsonParams when ARouter injects that activity. The target is cast, so passing
 * any other object type throws ClassCastException.
 */
package com.mimeno.circle.x5webview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class X5WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    X5WebViewActivity substitute = (X5WebViewActivity)target;
    substitute.jsonParams = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
