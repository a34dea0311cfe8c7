/*
 * RecyclerView adapter that binds each PhotoFolder to a folder-list row, showing its name, its
 * count followed by the "张" unit, its checked state and its cover image from local storage. The
 * base adapter calls convert for each row, and convert hands off to convertFolder so that a
 * subclass can change the binding.
 */
package com.mimeno.app.market.photo.imageloader;

import android.widget.ImageView;

import com.mimeno.app.market.photo.bean.PhotoFolder;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.ArrayList;

public class CameraImageFolderAdapter extends BaseQuickAdapter<PhotoFolder,BaseViewHolder> {

    public CameraImageFolderAdapter() {
        super(ResourceIds.Layout2.mimeno_common_photo_list_dir_item, new ArrayList<PhotoFolder>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PhotoFolder data) {
        convertFolder(baseViewHolder, data);
    }

    protected void convertFolder(BaseViewHolder helper, PhotoFolder item) {
        helper.setText(ResourceIds.Id.id_dir_item_name, item.getName());
        helper.setText(ResourceIds.Id.id_dir_item_count, item.getCount()+"张");
        helper.setChecked(ResourceIds.Id.id_dir_item_checked, item.isChecked());

        ImageView iv = (ImageView) helper.getView(ResourceIds.Id.id_dir_item_image);
        ImageLoaderUtil.display(mContext, "file://" + item.getCoverPath(), iv);
    }
}
