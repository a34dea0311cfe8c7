/*
 * Fills a target ActGiftsWebviewActivity's objectKey from the "arouter_object_key" string extra of
 * its intent, which the activity then parses as JSON. Each inject call also looks up ARouter's
 * SerializationService.
 */
package com.mimeno.app.market.activity.center;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ActGiftsWebviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        ActGiftsWebviewActivity substitute = (ActGiftsWebviewActivity)target;
        substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");

    }
}
