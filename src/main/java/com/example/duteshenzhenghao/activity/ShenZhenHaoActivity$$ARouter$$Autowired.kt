/*
 * Copies the route's JSON argument into ShenZhenHaoActivity when the activity calls
 * ARouter.getInstance().inject(this). The target is cast to ShenZhenHaoActivity, so it must be
 * one, and the string extra "arouter_object_key" becomes jsonArgs.
 */
package com.example.duteshenzhenghao.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ShenZhenHaoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ShenZhenHaoActivity
        substitute.jsonArgs = substitute.getIntent().getStringExtra("arouter_object_key")
    }
}
