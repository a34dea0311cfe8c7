/*
 * Grid adapter for a camera roll that shows each MediaBean as a square thumbnail with a checkbox.
 * The selection is kept as a list of path strings, not on the beans, so callers add, remove or
 * replace paths, and each bound row reads its checkbox state from that list. Videos (.mp4) show
 * their cover image and a duration tag, GIFs show a tag, and other images show none. Clicks on the
 * checkbox are routed to the adapter's child click listener.
 */
package com.mimeno.app.market.photo.imageloader;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.mimeno.app.market.photo.bean.MediaBean;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CameraRollAdapter extends BaseQuickAdapter<MediaBean,BaseViewHolder> {

    /**
     * Thumbnail edge in pixels, computed on the first bind as a quarter of the screen width. For
     * example, a screen 1080 px wide gives 270.
     */
    private int thumbSize = 0;

    /**
     * Ordered list of selected paths. Duplicates are not rejected, so adding a path twice counts
     * it twice, and removePath drops only one copy.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    public CameraRollAdapter() {
        super(ResourceIds.Layout2.mimeno_common_item_camera_roll);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaBean data) {
        convertItem(baseViewHolder, data);
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public boolean isSelected(String path) {
        return selectedPaths.contains(path);
    }

    /**
     * True when any selected path ends in .mp4, ignoring case. Other video extensions are not
     * counted.
     */
    public boolean hasVideo(){
        for(String path : selectedPaths){
            if(path.toLowerCase().endsWith(".mp4")){
                return true;
            }
        }

        return false;
    }

    /**
     * Unlike replacePaths, the add and remove methods do not refresh rows, so callers must notify
     * the adapter themselves for the checkboxes to update.
     */
    public void addPath(String path) {
        selectedPaths.add(path);
    }

    public void addPaths(List<String> path) {
        selectedPaths.addAll(path);
    }

    public void removePath(String path) {
        selectedPaths.remove(path);
    }

    public int getSelectedCount() {
        return selectedPaths.size();
    }

    /**
     * Replaces the whole selection with picData and rebinds every row so that each checkbox
     * matches the new list.
     */
    public void replacePaths(List<String> picData) {
        if(selectedPaths==null){
            return;
        }
        selectedPaths.clear();
        selectedPaths.addAll(picData);
        notifyDataSetChanged();
    }

    protected void convertItem(BaseViewHolder helper, MediaBean item) {
        helper.addOnClickListener(ResourceIds.Id.cb_status);
        if(thumbSize == 0){
            thumbSize = (mContext.getResources().getDisplayMetrics().widthPixels)/4;
        }
        // A null path skips the whole binding, so a recycled row keeps its previous image, tag and
        // checkbox.
        String path = item.getOriginalPath();
        if(path != null) {
            String lowerPath = path.toLowerCase();
            if (lowerPath.endsWith(".mp4")) {
                helper.setVisible(ResourceIds.Id.rl_tag, true);
                helper.setVisible(ResourceIds.Id.tv_tag, false);
                helper.setVisible(ResourceIds.Id.tv_video_tag, true);
                ImageView iv = (ImageView) helper.getView(ResourceIds.Id.iv_pic);
                ImageLoaderUtil.displayWithOverride(mContext, item.getVideoCoverPath(), thumbSize, thumbSize, iv);
                //转换成分秒
                int videoTimeInSec = item.getVideoTimeInSec();
                // Splits the duration into zero-padded minutes and seconds. For example, 125 gives
                // min 2 and s 5, shown as 02:05. Minutes are not capped, so 6000 seconds shows
                // 100:00.
                int s = videoTimeInSec % 60 ;
                int min = videoTimeInSec / 60 ;
                String secStr = s > 9  ? String.valueOf(s) : ("0"+s);
                String minStr = min > 9  ? String.valueOf(min) : ("0"+min);
                String timeStr = String.format("%s:%s",minStr,secStr);

                helper.setText(ResourceIds.Id.tv_video_tag,timeStr);
            } else {
                if (lowerPath.endsWith(".gif")) {
                    helper.setVisible(ResourceIds.Id.rl_tag, true);
                    helper.setVisible(ResourceIds.Id.tv_tag, true);
                    helper.setVisible(ResourceIds.Id.tv_video_tag, false);
                }else{
                    // Each branch sets the tag visibility explicitly because rows are recycled and
                    // may still show a tag from an earlier video or GIF.
                    helper.setVisible(ResourceIds.Id.rl_tag, false);
                }
                ImageView iv = (ImageView) helper.getView(ResourceIds.Id.iv_pic);
                ImageLoaderUtil.displayWithOverride(mContext, path, thumbSize, thumbSize, iv);
            }
            CheckBox cb = (CheckBox) helper.getView(ResourceIds.Id.cb_status);
            // The checkbox is rewritten on every bind from selectedPaths, so a recycled row never
            // keeps another item's checked state.
            cb.setChecked(selectedPaths.contains(path));
        }
    }
}
