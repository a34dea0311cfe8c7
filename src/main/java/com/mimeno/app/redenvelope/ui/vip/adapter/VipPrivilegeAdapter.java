/*
 * Binds VipPrivilegeEntity items into rows built by CommonAdapter for a list or grid. Each row
 * shows the privilege name, its description and an image loaded from a URL, and the name is dark
 * when the privilege is valid and light grey otherwise.
 */
package com.mimeno.app.redenvelope.ui.vip.adapter;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.mimeno.app.market.adapter.common.CommonAdapter;
import com.mimeno.app.market.adapter.common.CommonViewHolder;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.entity.vip.VipPrivilegeEntity;
import com.mimeno.app.redenvelope.resource.RedEnvelopeRes;

public class VipPrivilegeAdapter extends CommonAdapter{


    public VipPrivilegeAdapter(Activity mActivity, AbsListView gridView, int item_layout) {
        super(mActivity, gridView, item_layout);
    }

    @Override
    protected void convert(CommonViewHolder helper, Object item, int position) {
        // Every item must be a VipPrivilegeEntity; any other type throws ClassCastException.
        VipPrivilegeEntity entity = (VipPrivilegeEntity) item;
        bindPrivilege(helper, entity, position);
    }

    /**
     * Protected, so a subclass can change how a row is bound while convert still does the cast.
     */
    protected void bindPrivilege(CommonViewHolder viewHolder, VipPrivilegeEntity privilege, int position) {
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_privilege_name, privilege.privilegeName);
        viewHolder.setText(RedEnvelopeRes.ViewIds.txt_privilege_desc, privilege.privilegeDescribe);
        ImageView imgPrivilege = (ImageView) viewHolder.getView(RedEnvelopeRes.ViewIds.img_privilege);
        ImageLoaderUtil.display(activity,privilege.imgUrl,imgPrivilege);

        // Only isValid == 1 counts as valid; 0 or any other value gives the grey name.
        if (privilege.isValid == 1)
            viewHolder.setTextColor(RedEnvelopeRes.ViewIds.txt_privilege_name, RedEnvelopeRes.Colors.mimeno_color_222222);
        else
            viewHolder.setTextColor(RedEnvelopeRes.ViewIds.txt_privilege_name, RedEnvelopeRes.Colors.mimeno_color_cccccc);
    }
}
