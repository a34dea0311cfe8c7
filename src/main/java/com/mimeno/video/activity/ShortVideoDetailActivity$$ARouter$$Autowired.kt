/*
 * When ARouter injects an instance of ShortVideoDetailActivity, this syringe copies the launching
 * intent's "arouter_object_key" string extra into the activity's argsJson.
 */
package com.mimeno.video.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShortVideoDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val activity = target as ShortVideoDetailActivity

        // argsJson becomes null if the intent carries no such extra.
        activity.argsJson = activity.intent.getStringExtra("arouter_object_key")

    }
}
