package com.example.duteshenzhenghao.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.TypeReference
import com.mimeno.app.circle.entity.CircleTabItem
import com.mimeno.app.circle.entity.CircleUserInfo
import com.mimeno.app.circle.entity.DynamicDetailData
import com.mimeno.app.circle.entity.TranspondBean
import com.mimeno.app.market.base.DyBaseActivity
import com.mimeno.app.market.entity.dute.LoginDataSC
import com.mimeno.app.market.photo.bean.ImagePreviewBean
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.app.market.util.LoginUtil
import com.mimeno.app.market.util.TimeFormatter
import com.mimeno.circle.common.CircleNavigator
import com.mimeno.circle.ui.favort.myview.CircleDetailTopHeaderView
import com.mimeno.common.entity.MediaMessageBean
import com.mimeno.common.entity.ShareDialogItemBean
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC
import com.mimeno.common.entity.dute.SubscribeDataSC
import com.mimeno.common.library.threadpool.ThreadPoolHolder
import com.mimeno.common.util.CommonPrefs
import com.mimeno.common.util.JsonUtil
import com.mimeno.common.util.PageRouter
import com.mimeno.common.util.WeiXinUtil
import com.mimeno.common.view.ShareDialog
import com.mimeno.component.share.modelmsg.CGProtocolObject
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil
import com.example.duteshenzhenghao.ResourceIds
import com.example.duteshenzhenghao.entity.ImageDataSC
import com.example.duteshenzhenghao.presenter.DynamicDetailsPresenter
import com.example.duteshenzhenghao.view.DuteDynamicDetailsView
import com.example.duteshenzhenghao.view.DynamicWebView
import com.example.duteshenzhenghao.view.MyScrollView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI

class DuteDynamicDetailsActivity : DyBaseActivity(), DuteDynamicDetailsView {
    /**
     * Exposed as a plain field so the ARouter injector can assign it directly; holds the raw JSON
     * map passed through the route.
     */
    @JvmField
    var argsJson: String? = null

    /**
     * Set only in fetchArgsFromIntent when argsJson and its map are non-null; findViews, initData
     * and the share paths read it, and they throw UninitializedPropertyAccessException if it was
     * never set.
     */
    private lateinit var dynamicDetailBean: CircleTabItem
    private lateinit var presenter: DynamicDetailsPresenter
    private lateinit var titleHeader: CircleDetailTopHeaderView
    private lateinit var contentLayout: LinearLayout
    /**
     * Assigned only in showDetails when the response carries a detail; the user-info click checks
     * isInitialized before reading it.
     */
    private lateinit var detailBean: DuteDynamicDetailsDataSC.Detail
    private lateinit var titleText: TextView
    private lateinit var timeText: TextView
    private lateinit var authorIcon: ImageView
    private lateinit var authorName: TextView
    private lateinit var authorAutograph: TextView
    private lateinit var subscribeText: TextView
    private lateinit var webView: DynamicWebView
    private lateinit var scrollView: MyScrollView
    private lateinit var userInfoLayout: RelativeLayout
    /**
     * Login parsed from stored preferences; when it is null, requests send an empty string as the
     * member id.
     */
    private var loginInfo: LoginDataSC.LoginDataCloudlogin? = null
    /**
     * Built in findViews with only the author fields from the routed item, then passed to the
     * header on every scroll to drive its title.
     */
    private var dynamicDetailData: DynamicDetailData? = null
    /**
     * Message type handed to WeiXinUtil.buildModel for WeChat shares.
     */
    private val webpageType = "webpage"
    private var wxApi: IWXAPI? = null
    /**
     * Taken from the loaded details; the WeChat share items dereference it, so they need
     * showDetails to have run first.
     */
    private var shareUrl: String? = null
    /**
     * Created on first use by getShareDialog and reused on later share taps.
     */
    private var shareDialog: ShareDialog? = null

    /**
     * Runs ARouter injection to fill argsJson, parses it as a map, and decodes the circle_tab_item
     * entry, itself a JSON string, into dynamicDetailBean; a null argsJson or map leaves the bean
     * unset.
     */
    override fun fetchArgsFromIntent(args: Bundle?) {
        super.fetchArgsFromIntent(args)
        ARouter.getInstance().inject(this)
       if (argsJson != null){
            val map = JsonUtil.fromJson(argsJson, HashMap::class.java)
           if (map != null) {
               // The value is cast to String, so a missing key or a non-string value throws here.
               dynamicDetailBean = JsonHelper.getInstance().fromJsonClass(
                       map["circle_tab_item"] as String, CircleTabItem::class.java)
           }
       }
    }


    override fun getLayoutResId(): Int {
        return ResourceIds.LayoutIds.mimeno_activity_dute_dynamic_details_layout
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun findViews() {
        // Created and attached before any request so that presenter results call back into this
        // view.
        presenter = DynamicDetailsPresenter(this)
        presenter.attach(this)
        loginInfo = JsonHelper.getInstance().fromJsonClass(CommonPrefs.getInstance().duteUserInfo,
                LoginDataSC.LoginDataCloudlogin::class.java)
        contentLayout = findView(ResourceIds.ViewIds.dynamic_detail_content)
        titleHeader = findView(ResourceIds.ViewIds.dynamic_detail_title)
        titleView = titleHeader
        titleText = findView(ResourceIds.ViewIds.title_tv)
        timeText = findView(ResourceIds.ViewIds.time_tv)
        authorIcon = findView(ResourceIds.ViewIds.dynamic_detail_author_icon)
        authorName = findView(ResourceIds.ViewIds.dynamic_detail_author_name)
        authorAutograph = findView(ResourceIds.ViewIds.author_autograph)
        subscribeText = findView(ResourceIds.ViewIds.dynamic_detail_subscribe_tv)
        webView = findView(ResourceIds.ViewIds.web_view)
        scrollView = findView(ResourceIds.ViewIds.scroll_view)
        userInfoLayout = findView(ResourceIds.ViewIds.user_info_rl)
        // The header's scroll data gets the routed item's author and is flagged isShenZhenHao; the
        // later detail response does not replace it.
        dynamicDetailData = DynamicDetailData()
        val circleUserInfo = CircleUserInfo()
        circleUserInfo.headPath = dynamicDetailBean.userInfo.headPath
        circleUserInfo.nickName = dynamicDetailBean.userInfo.nickName
        circleUserInfo.userId = dynamicDetailBean.userInfo.userId
        circleUserInfo.isShenZhenHao = true
        dynamicDetailData!!.userInfo = circleUserInfo
        resetAdapter()
    }


    /**
     * Applies the WebView settings: wide viewport with overview mode, JavaScript and DOM storage,
     * cache-first loading, zoom controls, automatic images and an extended user agent. It is
     * called once, from findViews, after webView has been found.
     */
    fun resetAdapter() {
        val webSetting = webView.settings
        webSetting.useWideViewPort = true
        //设置布局方式支持一个页面双击相应尺寸
        webSetting.loadWithOverviewMode = true
        //各种功能开启，不细说了
        webSetting.javaScriptEnabled = true
        //缓存
        webSetting.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        //开启 DOM storage API 功能
        webSetting.domStorageEnabled = true
        //设置是否允许主动加载弹窗
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        // 缓存
        webSetting.setAppCacheEnabled(true)
        webSetting.loadsImagesAutomatically = true
        val ua = webSetting.userAgentString
        // 设置自定义 user-agent
        val add_ua = ";mediacloud;mediacloudclient"
        // Appends to the current string, so every extra call would add the suffix again.
        webSetting.userAgentString = ua + add_ua
        // mixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            // webView 加载https和http混合的页面
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setEvent() {
        // Opens the author's personal circle page; until details load this does nothing, because
        // the account id comes from detailBean.
        userInfoLayout.setOnClickListener {
            if (dynamicDetailData != null && this::detailBean.isInitialized){
                PageRouter.openPersonalCircleWithFlag(this,detailBean.account!!.accountId!!,dynamicDetailData!!.userInfo.nickName,true)
            }
        }
        // Sends the current issubscribed value with the account id so the presenter can toggle it,
        // and the reply arrives in showSubscribe; detailBean and its account fields are
        // dereferenced, so details must already be loaded.
        subscribeText.setOnClickListener {
            if (loginInfo != null){
               presenter.subscribe(detailBean.account!!.issubscribed!!, detailBean.account!!.accountId!!, loginInfo!!.memberid)
            }else{
                presenter.subscribe(detailBean.account!!.issubscribed!!, detailBean.account!!.accountId!!, "")
            }
        }

        // Only the back and share-more callbacks do anything; the other header callbacks are
        // empty.
        titleHeader.setTopHeaderClickListener(object : CircleDetailTopHeaderView.TopHeaderListener {
            override fun onUserInfoClick(
                userInfo: View
            ) {
            }

            override fun onAttentionClick(attention: TextView) {

            }

            override fun onBackClick(back: ImageView) {
                finish()
            }

            override fun onShareMoreClick(viewById: ImageView, shareMore: TextView) {
                showShareDialog()
            }

            override fun onAttentionShown(attention: TextView) {
            }

        })


        // On each scroll, reads the author row's on-screen position and lets the header update its
        // title from that position and the author data.
        scrollView.setOnScrollListener(object : MyScrollView.OnScrollListener {
            override fun onScrolled(scrollY: Int) {
                val location = IntArray(2)
                userInfoLayout?.getLocationOnScreen(location)
                // getLocationOnScreen fills the array as x then y, so index 1 is the row's screen
                // y.
                val titleUserTop = location[1]
                titleHeader.updateTitleByScroll(titleUserTop, dynamicDetailData)
            }
        })

        webView.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return when {
                    handleCloudJsUrl(view, url) -> true
                    else -> super.shouldOverrideUrlLoading(view, url)
                }
            }

            // Request-based overload used from API 21; it passes the WebView's current url, read
            // from view, to handleCloudJsUrl.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return when {
                    handleCloudJsUrl(view, view!!.url) -> true
                    else -> super.shouldOverrideUrlLoading(view, request)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
            }
        })
    }

    override fun showFailure(code: Int, message: String?) {
    }

    override fun showSuccess(message: String?) {
    }

    /**
     * Gets the WeChat API later used by sendWechatMessage and sets the fixed header title.
     */
    override fun initUI() {
        wxApi = WeiXinUtil.getApi()
        titleHeader.setTitle("动态详情")

    }

    /**
     * Requests details by the routed item's id, with the logged-in member id or an empty string
     * when no login is stored.
     */
    override fun initData() {
        if (loginInfo != null){
            presenter.loadDynamicDetails(dynamicDetailBean!!.id.toString() , loginInfo!!.memberid)
        }else{
            presenter.loadDynamicDetails(dynamicDetailBean!!.id.toString() , "")
        }
    }


    /**
     * Does nothing unless both data and detail are present. The avatar and release time come from
     * the routed item; title, author name, description, share URL and subscribe state come from
     * the response.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun showDetails(dataSC: DuteDynamicDetailsDataSC) {
        if (dataSC.data != null) {
            if (dataSC.data!!.detail != null) {
                detailBean = dataSC.data!!.detail!!
                shareUrl = detailBean.content!!.shareurl
                titleHeader.setShareMoreVisibility(View.VISIBLE)
                titleText.text = detailBean.content!!.title
                authorName.text = detailBean.account!!.accountName
                authorAutograph.text = detailBean.account!!.desc
                ImageLoaderUtil.displayBitmapWithSize(this,
                        dynamicDetailBean.userInfo.headPath,
                        authorIcon,
                        ResourceIds.Drawable2.mimeno_game_circle_default_head,
                        ResourceIds.Drawable2.mimeno_game_circle_default_head)
                timeText.text = TimeFormatter.formatTime(dynamicDetailBean!!.releaseTime)
                if (detailBean.content != null) {
                    contentLayout.visibility = View.VISIBLE
                    // issubscribed is a string flag: exactly "0" shows the follow label in the
                    // accent colour, and any other value is shown as already followed.
                    if (detailBean.account!!.issubscribed!! == "0") {
                        subscribeText.text = "关注"
                        subscribeText.setTextColor(ContextCompat.getColor(this, ResourceIds.Color2.mimeno_color_ff5548))
                    } else {
                        subscribeText.text = "已关注"
                        subscribeText.setTextColor(ContextCompat.getColor(this, ResourceIds.Color2.mimeno_color_cccccc))
                    }
                    // With about:blank as the base URL, relative links inside the HTML have no
                    // server to resolve against.
                    webView.loadDataWithBaseURL("about:blank", detailBean!!.content!!.content, "text/html", "utf-8", null)
                }

            }
        }
    }

    /**
     * Ignores replies whose state is false. A non-null subscribe part marks the account followed
     * with "1"; otherwise a non-null unsubscribe part marks it unfollowed with "0". Writing the
     * flag back into detailBean makes the next tap send the new state.
     */
    override fun showSubscribe(subscribe: SubscribeDataSC) {
        if (!subscribe.state!!){
            return
        }

        if (subscribe.data != null){
            if (subscribe.data!!.subscribe != null){
                subscribeText.text = "已关注"
                subscribeText.setTextColor(ContextCompat.getColor(this, ResourceIds.Color2.mimeno_color_cccccc))
                detailBean.account!!.issubscribed = "1"
            }else if(subscribe.data!!.unsubscribe != null){
                subscribeText.text = "关注"
                subscribeText.setTextColor(ContextCompat.getColor(this, ResourceIds.Color2.mimeno_color_ff5548))
                detailBean.account!!.issubscribed = "0"
            }
        }
    }

    fun handleCloudJsUrl(view: WebView?, url: String?): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        if (url!!.contains("cloudjs://")) {
            var url = url
            url = url.replace("cloudjs://", "")
            if (url.contains("photoPreview")) {
                url = url.subSequence(20, url.length).toString()
                val imageDataSC = JsonHelper.getInstance().fromJsonClass(url,
                        ImageDataSC::class.java)
                val data = ImagePreviewBean()
                val imgUrls = imageDataSC.imgs
                val listBean = ArrayList<ImagePreviewBean.ImageBean>()
                // The list is attached before the loop fills it; data holds the same list object,
                // so every later add shows up in data.
                data.imageList = listBean
                // The pager opens at the JSON id value; a null id or a null imgs list throws.
                data.position =imageDataSC.id!!
                for (imgUrl in imgUrls!!) {
                    val imageBean = ImagePreviewBean.ImageBean()
                    imageBean.imageUrl = imgUrl
                    imageBean.view_image_url = imgUrl
                    imageBean.isNetImage = true
                    listBean.add(imageBean)
                }
                PageRouter.openImagePager(this, data)
                return true
            }
            return false
        }
        return false
    }


    /**
     * Both calls go through getShareDialog, so the WeChat items are added to the same cached
     * dialog that was just shown.
     */
    private fun showShareDialog() {
        getShareDialog().showDialog(false)
        getShareDialog().addWechatItems(1)
    }

    /**
     * 获取分享dialog
     *
     * @return ShareDialog
     */
    private fun getShareDialog(): ShareDialog {
        if (shareDialog != null) {
            return shareDialog!!
        }
        shareDialog = ShareDialog(this)
        // Type ids outside the listed four do nothing, and the dialog is cancelled after every
        // tap, handled or not.
        shareDialog!!.setItemClickListener(ShareDialog.ShareItemClickListener { parent, view, position, id ->
            val itemBean = parent.adapter.getItem(position) as ShareDialogItemBean
            val type = itemBean.typeId
            //1:转发给朋友 2:添加到自己朋友圈 3:转发到微信好友 4:转发到微信朋友圈
            when (type) {
                1 -> transpondToFriends()
                2 -> openCommentPage()
                3 -> sendWechatMessage(shareUrl!!, SendMessageToWX.Req.WXSceneSession)
                4 -> sendWechatMessage(shareUrl!!, SendMessageToWX.Req.WXSceneTimeline)

            }
            shareDialog!!.cancel()
        })
        return shareDialog!!
    }

    /**
     * 构造参数
     *
     * @return 构造完成后的参数实体
     */
    fun buildTranspondBean(): TranspondBean {
        val transpond = TranspondBean()
        // Returns an empty bean when the routed item has no userInfo.
        val userInfo = dynamicDetailBean.userInfo ?: return transpond
        transpond.circleContentId = dynamicDetailBean.id
        transpond.nickName = userInfo.nickName
        transpond.dynamicContent = dynamicDetailBean.articleTitle
        transpond.imgUrl = shareUrl
        transpond.toUserId = userInfo.userId
        transpond.objectType = 8
        transpond.transpondInfo = dynamicDetailBean.transpondInfo
        transpond.shareType = -1
        // This branch always overwrites the shareUrl written above: the first content image if it
        // is non-empty, else the author's avatar. For example, with an empty image list, imgUrl
        // ends up as userInfo.headPath.
        if (TextUtils.isEmpty(dynamicDetailBean.circleContentImageList?.getOrNull(0)?.circleContentImage)) {
            transpond.imgUrl = userInfo.headPath
        } else {
            transpond.imgUrl = dynamicDetailBean.circleContentImageList[0].circleContentImage
        }
        return transpond
    }

    /**
     * Runs on the shared thread pool, where the thumbnail bytes are loaded from the first
     * compressed image. It sends only when that image path or the article title is non-empty,
     * using the given url and scene, the item's title and a fixed string resource as the
     * description.
     */
    private fun sendWechatMessage(url: String, scene: Int) {
        ThreadPoolHolder.ThreadPool.getInstance().executor.execute(Runnable {
            if (!TextUtils.isEmpty(dynamicDetailBean!!.circleContentImageList?.getOrNull(0)?.compressImage) || !TextUtils.isEmpty(dynamicDetailBean!!.articleTitle)) {
                val bytes = WeiXinUtil.loadImageBytes(dynamicDetailBean.circleContentImageList?.getOrNull(0)?.compressImage)
                val title = dynamicDetailBean.articleTitle
                val content = resources!!.getString(ResourceIds.StringIds.mimeno_circle_view_full_information)
                val sendMessageModel = WeiXinUtil.buildModel(title, url, content, bytes, webpageType, scene)
                wxApi!!.sendReq(WeiXinUtil.toRequest(sendMessageModel))
            }
        })
    }

    /**
     * 转发给朋友
     */
    fun transpondToFriends() {
        val activity = this
        // Does nothing unless LoginUtil reports a login. If introduce decodes to a media message
        // with a mediaObject, that protocol object is shared to a chat and the method returns.
        // Otherwise the people selector opens with fields taken from buildTranspondBean.
        if (LoginUtil.checkLogin(activity)) {
            if (!TextUtils.isEmpty(dynamicDetailBean!!.introduce)) {
                // The TypeReference subclass keeps the generic type, so the JSON decodes into
                // MediaMessageBean<CGProtocolObject>.
                val mediaBean = JsonHelper.getInstance().fromJson<MediaMessageBean<CGProtocolObject>>(dynamicDetailBean!!.introduce, MediaMessageTypeReference())
                if (mediaBean?.mediaObject != null) {
                    val protocol = CGMediaMessageAssembleUtil.getProtocolObject(mediaBean!!.title, "",
                            "", mediaBean.mediaObject.path, mediaBean!!.mediaObject.params)
                    PageRouter.shareMediaToSession(activity, protocol)
                    return
                }
            }
            //构造分享要用的参数
            val transpond = buildTranspondBean()
            val fromUrl = transpond.imgUrl
            val type = transpond.nickName
            val starName = transpond.dynamicContent
            val id = transpond.circleContentId
            // The arguments are the bean's image URL, the nickname held in type, the article title
            // held in starName and the content id; 11 and the item's objectType are passed through
            // unchanged.
            PageRouter.openShareSelectorPeopleWithComment(activity, fromUrl, type, starName, id, 11,
                    dynamicDetailBean.objectType)
            Log.i("动态详情页", transpond!!.introduce + "转发给朋友时")

        }
    }

    /**
     * 打开评论页
     */
    private fun openCommentPage() {

        //构造分享要用的参数
        val transpond = buildTranspondBean()
        // Passes the item's comment count, a fixed 0, its productServiceContent and the freshly
        // built bean to the repost flow.
        CircleNavigator.getInstance().transpondWithParams(this, dynamicDetailBean!!.commentCount, 0, dynamicDetailBean.productServiceContent, transpond)
    }


    /**
     * Subclassing TypeReference records the full generic type for fastjson, which a plain class
     * literal would lose to erasure.
     */
    internal class MediaMessageTypeReference

        : TypeReference<MediaMessageBean<CGProtocolObject>>()


}
