/*
 * Fills the target activity's objectKey field from the "arouter_object_key" string extra of its
 * launching intent, after looking up ARouter's serialization service. The target passed in must be
 * a MovieChoiceSearchActivity, or the cast fails.
 */
package com.mimeno.movie.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MovieChoiceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MovieChoiceSearchActivity substitute = (MovieChoiceSearchActivity)target;
    substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
