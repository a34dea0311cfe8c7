/*
 * Fills a MovieDetailActivity's paramsJson from the "arouter_object_key" string extra of its
 * intent, and fetches the router's SerializationService into a field before the target is cast.
 */
package com.mimeno.movie.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MovieDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MovieDetailActivity substitute = (MovieDetailActivity)target;
    substitute.paramsJson = substitute.getIntent().getStringExtra("arouter_object_key");
  }
}
