/*
 * Copies the "arouter_object_key" string extra from the target PublishActivity's launch intent
 * into its objectKey field. PublishActivity.fetchArgsFromIntent runs this through ARouter.inject
 * and reads objectKey right afterwards.
 */
package com.mimeno.circle.ui.publish.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PublishActivity substitute = (PublishActivity) target;
        substitute.objectKey = substitute.getIntent().getStringExtra("arouter_object_key");

    }
}
