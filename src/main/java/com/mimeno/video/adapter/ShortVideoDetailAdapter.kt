/*
 * Binds each VideoDetailEntity into one full-page short-video row: the player, thumbnail, author
 * header, caption, counters and a service selector. BaseQuickAdapter calls convert for each row,
 * and convert hands off to bindItem. Because holders are recycled, every visual state (rotation,
 * thumbnail, visibility) is written on both branches so a row never keeps a previous item's
 * values. Taps are reported through child click listeners registered at the end of bindItem. The
 * hosting screen reaches the selector through getServiceSelectView.
 */
package com.mimeno.video.adapter

import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mimeno.app.market.util.CdnUrlUtils
import com.mimeno.app.market.util.DyLog
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.app.market.util.RemarkNameManager
import com.mimeno.browser.view.SmallServiceSelectView
import com.mimeno.res.video.R
import com.mimeno.common.entity.VideoDetailEntity
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.common.util.ServiceSelectHelper
import com.mimeno.common.util.StringUtils
import com.mimeno.common.util.image.RotateTransformation
import com.mimeno.common.view.ShortVideoDetailView

class ShortVideoDetailAdapter: BaseQuickAdapter<VideoDetailEntity,BaseViewHolder>(R.layout.mimeno_video_item_short_video) {
    /**
     * Overwritten on every bind, so it holds the selector of the most recently bound row.
     */
    private var serviceSelectView:SmallServiceSelectView? = null

    override fun convert(holder: BaseViewHolder?, item: VideoDetailEntity?) {
        bindItem(holder,item)
    }

    protected fun bindItem(holder: BaseViewHolder?, entity: VideoDetailEntity?) {

        val videoView =holder?.getView<ShortVideoDetailView>(R.id.v_video)
        serviceSelectView = holder?.getView(R.id.view_service_select)

        // The selector is wired to the author's user id, which may be null when the entity or its
        // user info is null.
        ServiceSelectHelper(mContext).setupServiceView(serviceSelectView,21,entity?.userInfo?.userId,null)

        var videoUrl=entity?.videoInfo?.videoUrl
        // An empty or null video URL is replaced with a fixed fallback, so setUp always receives a
        // non-null value.
        videoUrl = if(!TextUtils.isEmpty(videoUrl)){ entity?.videoInfo?.videoUrl } else { "http://placeholder.example" }
        videoView?.setUp(videoUrl, 1,"")
        // Each bind attaches a fresh listener holding this row's entity, so position reports name
        // the item currently shown.
        videoView?.setVideoStatusListener(ShortVideoStatusListener(entity))

        // 判断视频宽高 是否符合竖排视频
        videoView!!.videoRotation = 0
        // Rotation was reset to 0 just above, and only landscape metadata turns it to 90. For
        // example, 1280x720 gives 90, while 720x1280 or a square image keeps 0.
        val videoImgInfo= entity?.videoInfo?.videoImgInfo
        videoImgInfo?.let{
            DyLog.logDebug("ShortVideoDetailAdapter","width: ${it.width} , height : ${it.height} ")
            if(it.width > it.height){
                videoView.videoRotation = 90
            }
            DyLog.logDebug("ShortVideoDetailAdapter", "onVideoSizeChanged :${videoView.videoRotation}")
        }

        // Called after the rotation is decided so the view lays out with the final value.
        videoView.onVideoSizeChanged()



        val videoImageUrl = entity?.videoInfo?.videoImgInfo?.circleContentImage
        if (!TextUtils.isEmpty(videoImageUrl)) {

            var rotate=0f
            // videoImgInfo is non-null here because the non-empty URL was read from it; the same
            // width-greater-than-height rule rotates the thumbnail to match the player.
            if(videoImgInfo!!.width >videoImgInfo.height){
                rotate=90f
            }

            val imgUrl = CdnUrlUtils.buildOssImageUrl(videoImageUrl, 75, videoImgInfo.width, videoImgInfo.height)
            mContext?.let {
                Glide.with(it)
                        .load(imgUrl)
                        .transform(RotateTransformation(mContext,rotate))
                        .into(videoView.thumbImageView)
            }
            DyLog.logDebug("ShortVideoDetailAdapter", "videoImageUrl: $imgUrl")
        } else {
            // Clearing stops a recycled row from showing the previous item's thumbnail.
            Glide.clear(videoView.thumbImageView)
        }


        val iv_head = holder?.getView<ImageView>(R.id.iv_head)
        //圈子详情相关属性
        val userInfo = entity?.userInfo
        // A user is anonymous only when isAnonymous is exactly 1; a null userInfo counts as not
        // anonymous.
        val isAnonymous: Boolean = userInfo?.isAnonymous == 1
        var userDisplayName: String? = null
        var headPath: String
        if (isAnonymous) {
            userDisplayName = "【匿名】 " + userInfo?.anonymousName
            headPath = userInfo?.anonymousIcon ?: ""
        } else {
            if (!TextUtils.isEmpty(userInfo?.userId)) {
                // When userId is empty, userDisplayName stays null, and the follow button is
                // hidden further down.
                userDisplayName = RemarkNameManager.getInstance().getRemarkName(userInfo?.userId, userInfo?.nickName)
            }
            headPath = userInfo?.headPath ?: ""
        }

        ImageLoaderUtil.displayBitmapWithSize(mContext, CdnUrlUtils.resolveUrl(headPath), iv_head,
                R.drawable.user_circle_defalut_icon, R.drawable.user_circle_defalut_icon)

        holder?.setText(R.id.tv_username, userDisplayName ?:  "")

        val tv_introduce = holder?.getView<TextView>(R.id.tv_introduce)
        if (!TextUtils.isEmpty(entity?.introduce)) {
            tv_introduce?.setText(StringUtils.stripHtmlTags(entity?.introduce))
        } else {
            tv_introduce?.setText("")
        }

        holder?.setText(R.id.tv_favor,""+entity?.praiseCount) //点赞
        holder?.setText(R.id.tv_comment, ""+entity?.commentCount) //评论

        if(TextUtils.isEmpty(userDisplayName) ){
            holder?.setVisible(R.id.tv_attention,false)
            ImageLoaderUtil.display(mContext,"",iv_head)
        }

        // Highlights the like counter when the logged-in user has already praised this item; a
        // null entity leaves it unselected.
        holder?.getView<TextView>(R.id.tv_favor)?.isSelected= entity?.isLoginUserPraiseFlag ?: false

        // Full-screen mode hides the overlay group and the follow button. Otherwise the follow
        // button shows only when there is a display name and follow is not 2.
        if(entity!= null && entity.isFullScreen){
            holder?.setVisible(R.id.group,false)
            holder?.setVisible(R.id.tv_attention,false)
        }else {
            holder?.setVisible(R.id.group,true)
            holder?.setVisible(R.id.tv_attention,!TextUtils.isEmpty(userDisplayName) && entity?.follow != 2)
        }

        // Taps on these child views go to the adapter's child-click callback with the view id, so
        // the host must handle each id listed here.
        holder?.addOnClickListener(R.id.v_video)
               ?.addOnClickListener(R.id.tv_favor)
                ?.addOnClickListener(R.id.tv_comment)
                ?.addOnClickListener(R.id.tv_transpond)
              ?.addOnClickListener(R.id.iv_head)
              ?.addOnClickListener(R.id.tv_username)
              ?.addOnClickListener(R.id.view_service_select)

    }

    /**
     * Must only be called after at least one row has been bound; until then the field is null and
     * !! throws.
     */
    fun getServiceSelectView() = serviceSelectView!!



}
