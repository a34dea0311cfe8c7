/*
 * Copies the routed JSON argument into DuteDynamicDetailsActivity: inject casts the target to that
 * activity and stores the intent's string extra under arouter_object_key in its argsJson field.
 */
package com.example.duteshenzhenghao.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `DuteDynamicDetailsActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val de = target as DuteDynamicDetailsActivity
        de.argsJson = de.intent.getStringExtra("arouter_object_key")
    }
}
