/*
 * A bubble-shaped RelativeLayout for the chat panel popup. It holds a listener set through
 * setListener and exposes a BubbleFrameLayout reference through getBubbleView. Its only
 * constructor is protected, so instances come from this package or from subclasses.
 */
package com.mimeno.im.widget.popupwindow;

import android.content.Context;

import com.mimeno.common.library.bubbleview.BubbleFrameLayout;
import com.mimeno.common.library.bubbleview.BubbleRelativeLayout;

public class ChatPanelPopupWindowView extends BubbleRelativeLayout {

    private BubbleFrameLayout bubbleFrame;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

    }

    public BubbleFrameLayout getBubbleView() {
        return bubbleFrame;
    }

    /**
     * Protected; passes the given Context to the parent.
     */
    protected ChatPanelPopupWindowView(Context context) {
        super(context);
    }
}
