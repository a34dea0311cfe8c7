/*
 * Entry activity started by a VIEW intent whose URI holds a Base64-encoded JSON share request in
 * its query and a mode in its path. onCreate passes the URI to initData, which reads scene,
 * message, type and desc and finishes the activity if a required value is missing. The "/im" and
 * "/circle" paths open the session or timeline share page and finish at once. "/dialog" shows a
 * ShareDialog and keeps the activity alive until the dialog is cancelled, because onCancel
 * finishes it. Item clicks in the dialog open the same share pages or use desc as a link.
 */
package com.mimeno.component.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.SendMessageToCG.Req;
import com.mimeno.component.share.utils.Base64Util;

import org.json.JSONObject;

public class DyShareEntryActivity extends FragmentActivity
        implements DialogInterface.OnCancelListener, ShareDialog.ShareItemClickListener {
    public static final String TAG = "DyShareEntryActivity";

    private ShareDialog mShareDialog;

    /**
     * -1 means the value was never read. initData finishes the activity if scene or type still
     * holds -1 after parsing.
     */
    private int mScene = -1;
    private int mType = -1;
    private String mContent;
    private String mDesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Anything other than a VIEW intent carrying a data URI ends the activity at once.
        if (intent != null) {
            String action = intent.getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    initData(uri);
                    return;
                }
            }
        }
        finish();
    }

    private void initData(Uri uri) {
        String query = uri.getQuery();
        if (TextUtils.isEmpty(query)) {
            finish();
            return;
        }
        try {
            // The whole query string is the Base64 payload, matching the URI built by
            // MessageAct.send. Any decoding or JSON error is logged and left to the check below.
            String base64Str = Base64Util.base64Decode(query);
            JSONObject obj = new JSONObject(base64Str);
            mScene = obj.getInt("scene");

            // getString returns the nested message object as JSON text. That text is kept in
            // mContent to pass to the share pages, and it is parsed again here to get type and
            // desc.
            mContent = obj.getString("message");
            if (!TextUtils.isEmpty(mContent)) {
                JSONObject msgObj = new JSONObject(mContent);
                mType = msgObj.getInt("type");
                // A missing desc throws only after type has been set, so the request still passes
                // the check below, with mDesc left null.
                mDesc = msgObj.getString("desc");
            }
        } catch (Exception e) {
            DyLog.logException(TAG, e);
        }

        // For example, if "message" is missing, scene is read but mContent stays null, so the
        // activity finishes.
        if (mScene == -1 || mType == -1 || TextUtils.isEmpty(mContent)) {
            finish();
            return;
        }

        String mode = uri.getPath();
        if ("/dialog".equals(mode)) {
            showShareDialog();
        } else {
            if ("/im".equals(mode)) {
                toShareSessionActivity();
            } else if ("/circle".equals(mode)) {
                toShareTimeLineActivity();
            }
            finish();
        }
    }

    private void showShareDialog() {
        mShareDialog = new ShareDialog(this);
        mShareDialog.setOnCancelListener(this);
        mShareDialog.setItemClickListener(this);
        mShareDialog.showDialog(true);
        // Extra items from addBrowserItems are added only when the request's scene is
        // CGSceneWebView.
        if (mScene == Req.CGSceneWebView) {
            mShareDialog.addBrowserItems();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof ShareDialogItemBean) {
            // Type ids 1 and 2 open the session and timeline pages, and 15 and 16 use desc as a
            // link. These four cases leave the dialog open. Any other id, or an item that is not a
            // ShareDialogItemBean, cancels the dialog.
            switch (((ShareDialogItemBean) obj).getTypeId()) {
                case 1://会话
                    toShareSessionActivity();
                    break;
                case 2://朋友圈
                    toShareTimeLineActivity();
                    break;
                case 15://浏览器查看
                    if (!TextUtils.isEmpty(mDesc)) {
                        Uri webUri = Uri.parse(mDesc);
                        // Only http or https links are opened, so a desc with any other scheme
                        // does nothing. The BROWSABLE category limits the target to activities
                        // that accept browser links.
                        if (isWebUri(webUri)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(intent);
                        }
                    }
                    break;
                case 16://复制链接
                    if (!TextUtils.isEmpty(mDesc)) {
                        ClipboardUtils.copyToClipboard(this, mDesc, "已复制链接到剪贴板!");
                    }
                    break;
                default:
                    dismissDialog();
                    break;
            }
        } else {
            dismissDialog();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the dialog ends the activity, since the dialog is its only UI.
        finish();
    }

    private static boolean isWebUri(Uri uri) {
        // Case is ignored, so "HTTPS" matches. A null scheme fails both checks.
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private void dismissDialog() {
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }

    /**
     * Both share pages receive the full message JSON text together with the type read from it.
     */
    private void toShareSessionActivity() {
        PageRouter.openShareSessionPage(this, mType, mContent);
    }

    private void toShareTimeLineActivity() {
        PageRouter.openShareTimeLinePage(this, mType, mContent);
    }
}
