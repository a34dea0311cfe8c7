package com.mimeno.app.market.activity.center;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class SpecialAreaDetailWebviewActivity$$ARouter$$Autowired implements g {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.a().a(SerializationService.class);
        SpecialAreaDetailWebviewActivity substitute = (SpecialAreaDetailWebviewActivity)target;
        substitute.argsJson = substitute.getIntent().getStringExtra("arouter_object_key");
    }
}
