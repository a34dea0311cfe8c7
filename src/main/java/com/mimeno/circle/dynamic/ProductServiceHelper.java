/*
 * Prepares, dispatches and reports the product-service buttons attached to circle content. An
 * instance holds a button list, from which ad-service protocols are dropped unless filtering is
 * turned off, plus an optional TranspondBean that supplies content data to some click branches.
 * onServiceClick routes a button by its protocol's URI path, may also start music playback, and
 * logs a statistics event. The static helpers parse service JSON, build a display model with
 * concatenated descriptions, bind a button's icon and text, and extract music beans from
 * musicservice protocols.
 */
package com.mimeno.circle.dynamic;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.circle.entity.CircleMusicServiceBean;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ProductServiceModel;
import com.mimeno.app.circle.entity.TranspondBean;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.util.SchemeRouter;
import com.mimeno.circle.ui.home.entity.CircleServiceTypeBean;
import com.mimeno.common.res.R;
import com.mimeno.common.util.CryptoUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.music.util.MusicJsonUtils;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductServiceHelper {

    protected Context context;
    /**
     * May stay null; the share and serviceId 16 branches of onServiceClick then skip their work,
     * though routing still happens.
     */
    private TranspondBean transpondBean;
    /**
     * Null until setServiceBtns runs. When filtering is off, it points at the caller's own list.
     */
    protected List<ProductServiceBtnArgs> serviceBtnList;
    /**
     * Read only inside setServiceBtns, so changing it later doesn't re-filter a list that is
     * already stored.
     */
    private boolean filterEnabled = true;

    public ProductServiceHelper(Context context) {
        this.context = context;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    /**
     * When filtering is on, a null list throws NullPointerException from the for-each. When
     * filtering is off, the same reference is stored as given.
     */
    protected void setServiceBtns(List<ProductServiceBtnArgs> serviceBtns) {
        if (filterEnabled) {
            filterAdServices(serviceBtns);
        } else {
            serviceBtnList = serviceBtns;
        }
    }

    /**
     * Builds a fresh list in the original order and leaves the caller's list unchanged.
     */
    private void filterAdServices(List<ProductServiceBtnArgs> serviceBtns) {
        serviceBtnList = new ArrayList<>();
        for (ProductServiceBtnArgs args : serviceBtns) {
            // This is a prefix test, so any protocol beginning with the ad-service prefix is
            // dropped, query or longer path included. A null protocol is kept.
            if (args.productProtocol != null
                    && args.productProtocol.startsWith("dycircle://defaultpackage/adservice")) {
                //完全屏蔽掉广告协议
                continue;
            }

            serviceBtnList.add(args);
        }
    }

    public void setTranspondBean(TranspondBean bean) {
        transpondBean = bean;
    }

    protected TranspondBean getTranspondBean() {
        return transpondBean;
    }

    /**
     * Sharing, decoded routing and plain routing are mutually exclusive. The music check and the
     * statistics event follow whichever branch ran.
     */
    public void onServiceClick(ProductServiceBtnArgs args) {
        String protocol = args.productProtocol;
        // An empty or null protocol returns before any routing, playback or statistics event.
        if (TextUtils.isEmpty(protocol)) {
            return;
        }
        Uri uri = Uri.parse(protocol);
        if (uri != null) {
            String path = uri.getPath();
            if ("/share2im".equals(path)) {
                TranspondBean bean = getTranspondBean();
                // Both login and a TranspondBean are needed; if either is missing, nothing is
                // shared.
                if (LoginUtil.checkLogin(context) && bean != null) {
                    PageRouter.shareToIm(context, bean.imgUrl, bean.nickName,
                            bean.dynamicContent, bean.circleContentId,
                            11, bean.objectType);
                }
            } else if ("/movieservice".equals(path)) {
                // The raw query goes through CryptoUtil.encrypt, and only a non-empty result is
                // routed. The protocol itself is never routed in this branch.
                String spiStr = uri.getQuery();
                String base64DecodeQuery = CryptoUtil.encrypt(spiStr);
                if (!TextUtils.isEmpty(base64DecodeQuery)) {
                    SchemeRouter.route(context, base64DecodeQuery);
                }
            } else {
                // For serviceId 16 with a TranspondBean, ad parameters are recorded before
                // routing. Recruit content also records the commenting user.
                if (args.serviceId == 16) {
                    TranspondBean bean = getTranspondBean();
                    if (bean != null) {
                        if (bean.isRecruit) {
                            DynamicDetailAdParams.getInstance().setFromServiceWithUser(String.valueOf(bean.circleContentId),
                                    String.valueOf(args.id), bean.commentUserId);
                        } else {
                            DynamicDetailAdParams.getInstance().setFromContentAndService(String.valueOf(bean.circleContentId),
                                    String.valueOf(args.id));
                        }
                    }
                }
                SchemeRouter.route(context, protocol);
            }
            // This runs after every branch, so a musicservice protocol, which falls into the
            // plain-routing branch, is both routed and played.
            CircleMusicServiceBean bean = buildMusicServiceBean(args);
            if (bean != null) {
                MusicPlayer.getInstance().playMusic(bean, 1);
            }
        }

        // Sent for any non-empty protocol, even when no branch acted.
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put("serviceDesc", args.serviceDesc);
        dataMap.put("serviceId", String.valueOf(args.serviceId));
        StatisticsManager.get().onDyEvent(context, "Circle_Product_Service", dataMap);
    }

    /**
     * An operateImageUrl takes priority. Otherwise, three exact descriptions map to built-in
     * icons, and any other description leaves the ImageView's current image untouched.
     */
    public static void bindServiceButton(Context context, TextView tvServiceDesc, ImageView imgService, ProductServiceBtnArgs args) {
        String serviceText = args.serviceDesc;
        // A null description becomes empty text. Matching uses the untrimmed text, so " 看全集" gets
        // no icon but is shown trimmed.
        if (TextUtils.isEmpty(serviceText)) {
            serviceText = "";
        }
        if (!TextUtils.isEmpty(args.operateImageUrl)) {
            ImageLoaderUtil.displayCircle(context, args.operateImageUrl, imgService);
        } else if ("看全集".equals(serviceText)) {
            imgService.setImageResource(R.drawable.mimeno_circle_fullset);
        } else if ("看影评".equals(serviceText)) {
            imgService.setImageResource(R.drawable.mimeno_circle_filmreview);
        } else if ("赠片".equals(serviceText)) {
            imgService.setImageResource(R.drawable.mimeno_circle_filmgive);
        }
        tvServiceDesc.setText(serviceText.trim());
    }

    /**
     * Returns null unless the protocol has the musicservice prefix and its encrypt-transformed
     * query parses to a CircleServiceTypeBean with type 2000 and a non-empty value.
     */
    private static CircleMusicServiceBean buildMusicServiceBean(ProductServiceBtnArgs args) {
        CircleMusicServiceBean bean = null;
        String protocol = args.productProtocol;
        if (protocol == null) return null;
        if (args.productProtocol.startsWith("dycircle://defaultpackage/musicservice")) {
            Uri uri = Uri.parse(args.productProtocol);
            if (uri == null) {
                return null;
            }
            String spiStr = uri.getQuery();
            String base64DecodeQuery = CryptoUtil.encrypt(spiStr);
            DyLog.logDebug("morgan", "BaseCircleService >>> base64DecodeQuery:" + base64DecodeQuery);
            if (!TextUtils.isEmpty(base64DecodeQuery)) {
                CircleServiceTypeBean serviceBean = JsonHelper.getInstance().fromJsonClass(base64DecodeQuery, CircleServiceTypeBean.class);

                if (serviceBean.type == 2000 && !TextUtils.isEmpty(serviceBean.value)) {
                    bean = MusicJsonUtils.parseMusicBean(serviceBean.value);
                }
            }
            if (bean != null) {
                // The button's userId and fromCode are copied onto the parsed bean, so playback
                // carries the button's origin.
                bean.user_id = String.valueOf(args.userId);
                bean.fromCode = args.fromCode;
            }
        }
        return bean;
    }

    /**
     * Keeps input order and skips buttons that yield no music bean. A null list throws.
     */
    public static List<CircleMusicServiceBean> buildMusicServiceBeans(List<ProductServiceBtnArgs> list) {
        List<CircleMusicServiceBean> result = new ArrayList<>();
        for (ProductServiceBtnArgs w : list) {
            CircleMusicServiceBean bean = buildMusicServiceBean(w);
            if (bean != null) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * Returns null when the flag isn't 1, the content is empty, or parsing fails. The exception is
     * printed and swallowed, so callers must null-check.
     */
    public static List<ProductServiceBtnArgs> parseServiceBtnArgs(int productServiceFlag, String productServiceContent) {
        if (productServiceFlag == 1 && !TextUtils.isEmpty(productServiceContent)) {
            try {
                List<ProductServiceBtnArgs> list = JsonHelper.getInstance().fromJson(productServiceContent, new TypeReference<List<ProductServiceBtnArgs>>() {
                });
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Always drops ad-service protocols, with no filterEnabled check, because this method is
     * static.
     */
    public static ProductServiceModel buildProductServiceModel(CircleTabItem bean) {
        List<ProductServiceBtnArgs> list = parseServiceBtnArgs(bean.productServiceFlag, bean.productServiceContent);
        if (list != null) {

            List<ProductServiceBtnArgs> newList = new ArrayList<>();

            //拼接字符串
            StringBuilder sb = new StringBuilder();
            for (ProductServiceBtnArgs args : list) {
                if (args.productProtocol != null
                        && args.productProtocol.startsWith("dycircle://defaultpackage/adservice")) {
                    //完全屏蔽掉广告协议
                    continue;
                }

                // Descriptions are joined with no separator, for example "看全集" and "赠片" give
                // "看全集赠片". A null description is appended as the text "null".
                sb.append(args.serviceDesc);
                newList.add(args);
            }

            ProductServiceModel pm = new ProductServiceModel();
            pm.productList = newList;
            pm.totalServiceDesc = sb.toString();
            // Taken from the item's productServiceCount, not from newList's size, so it can differ
            // from the number of buttons kept.
            pm.serviceNum = bean.productServiceCount;
            return pm;
        }
        return null;
    }
}
