/*
 * Binds downloaded big emoticons to grid items, showing each one from a 100x100 copy cached
 * separately from the unpacked original. For face type 1 or 2 it resolves the scaled path through
 * ChatRuntime. On first display it creates that file from the original image, then hands a file
 * URI to ImageLoaderUtil with a placeholder image. Any other type passes a null URI. The item
 * label is the emoticon description, drawn white when highlightName is set.
 */
package com.mimeno.common.library.chat.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.util.BitmapUtil;
import com.mimeno.common.library.chat.util.ChatRuntime;
import com.mimeno.common.library.chat.util.FileUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 描述：自定义表情的分页适配器
 */

public class CustomFacePageAdapter extends BaseQuickAdapter<ImChatChildEmoticon, BaseViewHolder> {

    /**
     * Selects the directory pair: 1 uses the smile directories and 2 the frighting ones. Other
     * values produce no image path.
     */
    private int faceType;
    private boolean highlightName;

    public CustomFacePageAdapter(int faceType, boolean highlightName) {
        super(ResourceIds.Layout2.mimeno_im_chat_big_emoticon_item);
        this.faceType = faceType;
        this.highlightName = highlightName;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImChatChildEmoticon item) {
        convertEmoticon(helper, item);
    }

    protected void convertEmoticon(BaseViewHolder helper, ImChatChildEmoticon emoticon) {
        String faceIcon = null;
        if (faceType == 1) { // 微笑大表情
            String scaledBitmapPath = ChatRuntime.getInstance().getFaceFilePath(ChatRuntime.getInstance().getSmileScaledDir(), emoticon.icon);
            // Once the scaled file exists, later binds skip decoding the original and load the
            // cached copy directly.
            if (!FileUtil.fileExists(scaledBitmapPath)) {
                // 保存微笑经过缩放后图片
                String faceFilePath = ChatRuntime.getInstance().getFaceFilePath(ChatRuntime.getInstance().getSmileFaceDir(), emoticon.icon);
                saveScaledBitmap(faceFilePath, scaledBitmapPath);
            }
            faceIcon = "file://" + scaledBitmapPath;
        } else if (faceType == 2) { // 惊吓大表情
            String scaledBitmapPath = ChatRuntime.getInstance().getFaceFilePath(ChatRuntime.getInstance().getFrightingScaledDir(), emoticon.icon);
            if (!FileUtil.fileExists(scaledBitmapPath)) {
                // 保存惊吓经过缩放后图片
                String faceFilePath = ChatRuntime.getInstance().getFaceFilePath(ChatRuntime.getInstance().getFrightingFaceDir(), emoticon.icon);
                saveScaledBitmap(faceFilePath, scaledBitmapPath);
            }
            faceIcon = "file://" + scaledBitmapPath;
        }
        ImageView faceIconView = helper.getView(ResourceIds.Id.dev_iclap_im_chat_big_emoticon_item_faceIcon);
        ImageLoaderUtil.displayWithSize(mContext, faceIcon, faceIconView,
                ResourceIds.DrawableRes.mimeno_im_ic_default_pic, ResourceIds.DrawableRes.mimeno_im_ic_default_pic);

        // White is applied only when highlightName is true; otherwise the text color from the
        // layout is kept.
        if (highlightName) {
            helper.setTextColor(ResourceIds.Id.dev_iclap_im_chat_big_emoticon_item_name,
                    mContext.getResources().getColor(ResourceIds.ColorRes.mimeno_color_ffffff));
        }
        helper.setText(ResourceIds.Id.dev_iclap_im_chat_big_emoticon_item_name, emoticon.desc);
    }

    // 将原图缩放为 100x100 后保存到指定路径
    private void saveScaledBitmap(String originalPath, String savePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4, which halves the decoded bitmap's memory.
        // inPurgeable and inInputShareable are older platform hints for reclaimable pixel memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(originalPath, options);
        // A missing or undecodable original gives null, so nothing is written and the next bind
        // tries again.
        if (bitmap != null) {
            Bitmap compressedBitmap = BitmapFactory.decodeFile(originalPath, options);
            // Scales to 100 by 100 before saving, so later binds load only this small file.
            Bitmap scaledBitmap = BitmapUtil.scaleBitmap(compressedBitmap, 100.0F, 100.0F);
            BitmapUtil.saveBitmap(savePath, scaledBitmap);
        }
    }
}
