/*
 * Copies the "arouter_object_key" string extra from the launching Intent into
 * MyQuestionActivity.objectArg during ARouter injection.
 */
package com.example.duteshenzhenghao.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyQuestionActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type fails this cast.
        val substitute = target as MyQuestionActivity
        // objectArg becomes null when the Intent carries no such extra.
        substitute.objectArg = substitute . getIntent ().getStringExtra("arouter_object_key")

    }
}
