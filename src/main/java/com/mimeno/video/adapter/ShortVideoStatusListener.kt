/*
 * Each time the video position changes, uploads this entity's circle content id, as an integer, to
 * BadLinkReporter with type "3", unless the id is empty.
 */
package com.mimeno.video.adapter

import android.text.TextUtils
import com.mimeno.app.market.util.BadLinkReporter
import com.mimeno.common.entity.VideoDetailEntity
import com.mimeno.common.view.PositionListener

internal class ShortVideoStatusListener(private val entity: VideoDetailEntity?) : PositionListener {
    override fun onPositionChanged(oldPosition: Int, newPosition: Int) {
        if(!TextUtils.isEmpty(entity?.circleContentId)){
            val contentId=Integer.valueOf(entity?.circleContentId)
            BadLinkReporter.uploadBadLink("3",contentId)
        }
    }
}
