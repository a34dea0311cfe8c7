/*
 * Copies the string extra "arouter_object_key" from the launching intent into the activity's
 * objectKey field when ARouter injects it. It also fetches the serialization service first, and
 * nothing here uses that service.
 */
package com.mimeno.app.market.activity.music;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MusicPlayListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MusicPlayListActivity substitute = (MusicPlayListActivity)target;
        substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");
      
    }
}
