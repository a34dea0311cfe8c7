/*
 * Binds BanSpeakBean options, each shown as a text with a checkbox, and keeps at most one of them
 * checked. Checkbox taps reach the owner through the adapter's child-click listener, and
 * setCheckedPosition then rewrites every item's flag and redraws the list.
 */
package com.mimeno.im.ui.mention.adapter;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.userinfo.activity.BanSpeakBean;

import java.util.List;

public class BanSpeakAdapter extends BaseQuickAdapter<BanSpeakBean, BaseViewHolder> {


    public BanSpeakAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_ban_speak);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanSpeakBean item) {
        bindBean(helper,item);
    }

    protected void bindBean(BaseViewHolder helper, BanSpeakBean item) {
        helper.setText(ImResource.ImId.mimeno_im_banspeak_time,item.text);
        helper.setChecked(ImResource.ImId.mimeno_im_cb_banspeak,item.isChecked);
        // Registering the checkbox as a child click target reports its taps separately from row
        // clicks.
        helper.addOnClickListener(ImResource.ImId.mimeno_im_cb_banspeak);
    }

    /**
     * For example, position 2 in a four-item list sets only index 2 to true, and a position
     * outside 0..size-1 clears every item.
     */
    public void setCheckedPosition(int position) {
        List<BanSpeakBean> tempData = getData();
        for (int i = 0; i < tempData.size(); i++) {
            if (i == position) {
                tempData.get(i).isChecked=true;
            }else{
                tempData.get(i).isChecked=false;
            }
        }
        notifyDataSetChanged();
    }
}
