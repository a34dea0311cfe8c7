/*
 * Scans QR codes, either live from the camera or from a picture, and routes each decoded text to a
 * screen. Results reach onScanQRCodeSuccess. Text containing a URL first goes through
 * tryHandleSpecialUrl, which recognizes share-detail, payment-code and encrypted group codes by
 * their query string; other URLs open as links, and text with no URL goes to ScanResultActivity.
 * When the routed JSON carries a "picturePath", the activity decodes that picture on resume and
 * finishes once it has a result. The camera starts on every resume and stops on pause and stop.
 */
package com.mimeno.im.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.myview.CustomAlertDialog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.browser.util.LinkUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.ImResource;
import com.mimeno.im.dialog.ScanQrBottomDialog;
import com.mimeno.im.ui.PaymentCode.GiveMoneyActivity;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.ImNavigator;
import com.mimeno.im.util.config.ImRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private CommonTitleView commonTitle;
    private QRCodeView qrCodeView;
    /**
     * Package-private so the ARouter injector can write it. It holds the routed JSON string, or
     * null when the extra is absent.
     */
    String jsonData;
    private String picturePath;
    /**
     * Set when a picture path arrives. It switches the activity into a decode-once mode in which
     * either a result or a failure closes the screen.
     */
    private boolean fromPreviewImage = false;
    private ScanQrBottomDialog bottomDialog;

    @Override
    protected int getLayoutResId() {
        return ImResource.ImLayout.mimeno_im_activity_scan;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {
        super.fetchArgsFromIntent(intent);
        // Fills jsonData from the intent before it is parsed below. Without this call picture mode
        // would never turn on.
        ARouter.getInstance().inject(this);
        if (jsonData != null) {
            // Expects a flat JSON object of strings. Only the "picturePath" key is read, and an
            // empty value leaves picture mode off.
            Map<String,String> dataMap = JsonHelper.getInstance().fromJson(jsonData,new TypeReference<Map<String, String>>() {});
            if (dataMap != null) {
                picturePath = dataMap.get("picturePath");
                if (!TextUtils.isEmpty(picturePath)) {
                    fromPreviewImage = true;
                }
            }
        }
    }

    @Override
    protected void findViews() {
        titleView = commonTitle = (CommonTitleView) findView(ImResource.ImId.mimeno_scan_title);
        qrCodeView = (QRCodeView) findView(ImResource.ImId.mimeno_scan_zxingview);
        qrCodeView.setDelegate(this);
        commonTitle.setCenterTitle("群二维码");
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setRightTitle("更多");
    }

    @Override
    protected void setEvent() {
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                // A new bottom dialog is built on each click; the shared listener below dismisses
                // the one shown last.
                bottomDialog = new ScanQrBottomDialog(ScanActivity.this, true, true, bottomClickListener);
                bottomDialog.show();
            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    View.OnClickListener bottomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == ImResource.ImId.mimeno_dialog_scan_bottom_pic) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isScanCode", true);
                bundle.putInt("show_video", 0);
                // 32769 is the request code that onActivityResult checks. The picture picker is
                // opened with the "isScanCode" flag set.
                PageRouter.toPictureSelect(ScanActivity.this, bundle, 32769);
                bottomDialog.dismiss();
            }
        }
    };

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 32769) {
            // The picker returns paths under "data" and only the first one is decoded. The outcome
            // arrives through onScanQRCodeSuccess, just as a camera scan does.
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("data");
            String imagePath = stringArrayListExtra.get(0);
            qrCodeView.decodeQRCode(imagePath);
        }
    }

    /**
     * Restarts the preview and the scan frame, then begins detection after 100 ms. The null check
     * covers a call made before findViews has run.
     */
    private void restartScanner() {
        if (qrCodeView != null) {
            qrCodeView.startCamera();
            qrCodeView.showScanRect();
            qrCodeView.startSpotDelay(100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        restartScanner();
        // In picture mode the path is decoded again on each resume, while the camera also runs.
        if (fromPreviewImage) {
            if (picturePath.startsWith("http") || picturePath.startsWith("https")) {
                //网络图片需先下载再识别
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            FutureTarget<Bitmap> target = Glide.with(ScanActivity.this)
                                    .load(picturePath).asBitmap()
                                    .into(Integer.MIN_VALUE, Integer.MIN_VALUE);
                            Bitmap bitmap = target.get();
                            if (null != bitmap) {
                                qrCodeView.decodeQRCode(bitmap);
                            } else {
                                // If Glide yields no bitmap, the URL string itself is passed to
                                // the decoder.
                                qrCodeView.decodeQRCode(picturePath);
                            }
                        } catch (Exception e) {
                            DyLog.logException("ScanActivity", e);
                            // Sets the worker thread's interrupt flag after any failure, and the
                            // thread then ends without decoding.
                            Thread.currentThread().interrupt();
                        }
                    }
                }).start();
            } else {
                qrCodeView.decodeQRCode(picturePath);
            }
        }

        DyLog.logDebug("-------------", "======  picPath:" + picturePath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrCodeView.stopCamera();
    }

    @Override
    protected void onStop() {
        qrCodeView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The scanner view is released before the base class tears the activity down.
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            handleScanResult(result);
            if (fromPreviewImage) {
                finish();
            }
        } else if (result == null) {
            if (fromPreviewImage) {
                ToastUtil.getInstance().showToast("无法识别");
                finish();
            } else {
                showUnrecognizedDialog();//识别失败 弹窗
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        toast("打开相机出错");
        finish();
    }

    private void handleScanResult(String scanResult) {
        if (!TextUtils.isEmpty(scanResult)) {
            // A URL found anywhere in the text is enough, and the full scanned text, not just the
            // extracted URL, is passed on.
            if (!TextUtils.isEmpty(LinkUtil.extractUrl(scanResult))) {
                if (!tryHandleSpecialUrl(scanResult)) {
                    PageRouter.openLink(this, scanResult);
                }
            } else {
                ScanResultActivity.Companion.start(this,scanResult);
            }
        }
    }

    /**
     * Returns true only when it has opened a screen itself. A false result, which also follows any
     * exception from splitting, parsing or decrypting, makes the caller open the text as an
     * ordinary link. Each case needs exactly one "?" so that the split yields two parts.
     */
    private boolean tryHandleSpecialUrl(String scanResult) {
        try {
            String[] packetInfo_http = scanResult.split("\\?");
            // Share code: the second query parameter's value is a hex id. For example,
            // "?dyjt=1&gid=1f" yields "1f", which becomes 31 and is passed on as "31".
            if (packetInfo_http.length == 2 && packetInfo_http[1].startsWith("dyjt=1")) {
                String[] packetInfo_params = packetInfo_http[1].split("&");
                // With only one parameter this index is out of range; the exception is caught
                // below and the text opens as a link.
                String gidInfo = packetInfo_params[1];
                if (TextUtils.isEmpty(gidInfo)) {
                    return false;
                }

                String[] packetInfo_gid = gidInfo.split("=");
                if (packetInfo_gid.length != 2) {
                    return false;
                }
                String packetId = packetInfo_gid[1];

                // An empty id falls back to the link. So does an id that is not hex or is above
                // 7fffffff, because it throws NumberFormatException in the conversion below.
                if (TextUtils.isEmpty(packetId)) {
                    return false;
                }

                //16进制的字符串转化成10进制字符串
                packetId = String.valueOf(Integer.parseInt(packetId, 16));
                PageRouter.toShareDetail(this, packetId);
                return true;
            } else if (packetInfo_http.length == 2 && packetInfo_http[1].startsWith("dyjt=3")) {
                String[] packetInfo_params = packetInfo_http[1].split("&");
                if (packetInfo_params.length != 2) {
                    return false;
                }

                String dataInfo = packetInfo_params[1];
                if (TextUtils.isEmpty(dataInfo)) {
                    return false;
                }

                String[] packetInfo_encode = dataInfo.split("=");
                if (packetInfo_encode.length != 2) {
                    return false;
                }
                String encodeStr = packetInfo_encode[1];

                if (TextUtils.isEmpty(encodeStr)) {
                    return false;
                }
                String decodeStr = DesCipher.decryptWithKey(encodeStr, "YOUR_PAYMENT_CODE_KEY");//解码

                Intent intent = new Intent(ScanActivity.this, GiveMoneyActivity.class);
                intent.putExtra("data", decodeStr);
                startActivity(intent);
                return true;
            } else {
                //群二维码：前8位为密钥，其余为密文
                if (packetInfo_http.length == 2 && packetInfo_http[1].length() > 8) {
                    String keyStr = packetInfo_http[1].substring(0, 8);
                    String groupinfoStr = packetInfo_http[1].substring(8);
                    String groupinfoStr_decode = DesCipher.decryptWithKey(groupinfoStr, keyStr);//解码
                    if (TextUtils.isEmpty(groupinfoStr_decode)) {
                        return false;
                    }
                    // The decrypted text is read as &-separated key=value pairs. A pair without
                    // "=" throws on keyAndValue[1] and falls back through the catch.
                    String[] groupInfoParams = groupinfoStr_decode.split("&");
                    for (String groupinfo : groupInfoParams) {
                        String[] keyAndValue = groupinfo.split("=");
                        // Only a type=1 pair marks a group code, and the whole decrypted string,
                        // not the ciphertext, is sent to the server.
                        if (keyAndValue[0].equals("type") && keyAndValue[1].equals("1")) {
                            //扫码的是群二维码
                            queryGroupByScan(groupinfoStr_decode);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logException("ScanActivity", e);
        }
        return false;
    }

    /**
     * 根据扫码的群二维码查询群信息
     *
     * @param ciphertext 二维码Url参数
     */
    private void queryGroupByScan(String ciphertext) {
        // Without a network the user sees a toast and the activity stays open. Otherwise a loading
        // dialog covers the request, and both outcomes dismiss it.
        if (!NetworkUtil.isNetworkAvailable()) {
            toast(getResources().getString(ImResource.ImString.mimeno_network_not_available));
            return;
        }
        LoadingDialogManager.getInstance().show(this, false);
        ImRequests.checkGroupQrCode(ciphertext, new PageCallback<GroupManagementSC>() {
            @Override
            public void onSuccess(GroupManagementSC data) {
                handleGroupInfo(data);
            }

            @Override
            public void onFailure(Throwable throwable, int i, String msg, boolean isNetError) {
                LoadingDialogManager.getInstance().dismiss();
                DyLog.logDebug("dwj", "queryGroupInfoByScanQR-onFailure=" + msg);
                toast(msg);
            }


            public void handleGroupInfo(GroupManagementSC result) {
                LoadingDialogManager.getInstance().dismiss();
                GroupManagementSC.GroupManagementData data = result.Data;
                // A response without Data leaves the user on this screen with nothing opened.
                if (null == data) {
                    return;
                }
                List<GroupManagementSC.GroupMemberBean> groupMemberList = data.groupMemberList;
                GroupManagementSC.GroupInfoBean groupInfo = data.groupInfo;
                // A group that no longer exists, or whose member list or info is missing, leads to
                // the join screen, and this activity closes at once.
                if (null == groupMemberList || null == groupInfo || !data.isExist) {
                    ImNavigator.getInstance().startScanAddGroup(ScanActivity.this, result);
                    finish();
                } else {
                    //消息页
                    PageRouter.toGroupChat(ScanActivity.this, groupInfo.id, GroupChatInfoHelper.buildTitle(data), 0
                            , groupInfo.userId);
                    // The scanner closes 2000 ms after the chat screen is launched, through the
                    // application handler.
                    BaseApplication.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * 无法识别弹窗
     */
    private void showUnrecognizedDialog() {
        // Builds a new alert on each call. Back and outside touches cannot cancel it, and its
        // button handler only logs when button 0 is pressed.
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View customView = inflater.inflate(ImResource.ImLayout.mimeno_im_dialog_alert_custom, null);
        customAlertDialog.setCustomView(customView);
        customAlertDialog.setTitleText("提示");
        customAlertDialog.setContentText("无法识别");
        customAlertDialog.setButtonMode(1);
        customAlertDialog.setOkText("确定");
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setButtonClickListener(new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int button) {
                if (button == 0) {
                    DyLog.logDebug("----------", "============ isFromPreviewImage:" + fromPreviewImage);
                }
            }
        });
        if (customAlertDialog.isShowing()) {
            customAlertDialog.dismiss();
        }
        customAlertDialog.show();
    }

}
