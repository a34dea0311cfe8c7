/*
 * When ARouter injects a RecruitActivity, this copies the "arouter_object_key" string extra from
 * the activity's intent into its argsJson field. RecruitActivity.fetchArgsFromIntent triggers the
 * injection just before it parses that field.
 */
package com.mimeno.circle.ui.favort.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecruitActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RecruitActivity substitute = (RecruitActivity) target;
        substitute.argsJson = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
