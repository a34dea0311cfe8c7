/*
 * Binds a list of PopupItem rows for a chat panel popup into one row layout. For each row, convert
 * hands off to bindItem, which sets the row's label from the item's text and sets the visibility
 * of the row's divider view.
 */
package com.mimeno.im.widget.popupwindow;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;

public class ChatPanelPopupWindowAdapter extends BaseQuickAdapter<PopupItem, BaseViewHolder> {
    public ChatPanelPopupWindowAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_chat_panel_popup_window);
    }
    @Override
    protected void convert(BaseViewHolder helper, PopupItem item) {
        // Binding is routed through the protected bindItem so that a subclass overriding it
        // changes how every row is drawn without touching convert.
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, PopupItem popupItem) {
        // Only the item's text field is read here; its type field plays no part in binding.
        helper.setText(ImResource.ImId.mimeno_im_popup_window_tv_name, popupItem.text);
        // hide the divider line on the last item
        helper.setVisible(ImResource.ImId.mimeno_im_popup_window_view_line, helper.getClickPosition() != getDataCount() - 1);
    }
}
