/*
 * Circular avatar view that adds only size constants read from dimension resources. MAX_SIZE and
 * NOTIFICATION_SIZE are static and read AVChatGlobals.getContext(), so that context must be set,
 * as YunXingUtils.init does, before this class is first loaded.
 */
package com.mimeno.sdk.yunxing.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.mimeno.cpa.login.view.CircleImageView;
import com.mimeno.sdk.yunxing.AVChatGlobals;
import com.mimeno.sdk.yunxing.YunXingResources;

public class HeadImageView extends CircleImageView {

    // 原始头像的最大尺寸
    public static final int MAX_SIZE = (int) AVChatGlobals.getContext().getResources().getDimension(YunXingResources.Dimen.avatar_max_size);

    // 通知栏的头像尺寸
    public static final int NOTIFICATION_SIZE = (int) AVChatGlobals.getContext().getResources().getDimension(YunXingResources.Dimen.avatar_notification_size);

    private static final int DEFAULT_AVATAR = YunXingResources.Drawable2.nim_avatar_default;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
