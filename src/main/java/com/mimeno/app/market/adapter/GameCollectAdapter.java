package com.mimeno.app.market.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏/玩过的游戏列表。普通模式每行有"开始游戏"和"删除"，编辑模式每行有勾选框；
 * 勾选按游戏条目的 id 记录。
 */
public class GameCollectAdapter extends BaseQuickAdapter<GameInfoBean, BaseViewHolder> {
    private boolean editMode;
    private final List<String> selectedIds = new ArrayList<>();

    public GameCollectAdapter() {
        super(MarketResources.Layout2.mimeno_item_game_collect, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfoBean item) {
        ImageLoaderUtil.display(mContext, CdnUrlUtils.resolveUrl(item.logoPath),
                (ImageView) helper.getView(MarketResources.Id.mimeno_game_collect_iv_icon));
        helper.setText(MarketResources.Id.mimeno_game_collect_tv_name, item.gameName);
        helper.setText(MarketResources.Id.mimeno_game_collect_tv_size, FileAppUtil.formatSize(item.originalPackageSize));
        helper.setVisible(MarketResources.Id.mimeno_game_collect_ll_check, editMode);
        helper.setVisible(MarketResources.Id.mimeno_game_collect_tv_start_game, !editMode);
        helper.setVisible(MarketResources.Id.mimeno_game_collect_tv_delete_game, !editMode);
        CheckBox check = (CheckBox) helper.getView(MarketResources.Id.mimeno_game_collect_cb_edit);
        check.setChecked(item.isSeclected || selectedIds.contains(item.id));
        helper.addOnClickListener(MarketResources.Id.mimeno_game_collect_tv_start_game);
        helper.addOnClickListener(MarketResources.Id.mimeno_game_collect_tv_delete_game);
        helper.addOnClickListener(MarketResources.Id.mimeno_game_collect_ll_check);
        helper.addOnClickListener(MarketResources.Id.mimeno_game_collect_cb_edit);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void selectItem(String id) {
        if (!selectedIds.contains(id)) {
            selectedIds.add(id);
        }
    }

    public void deselectItem(String id) {
        selectedIds.remove(id);
    }

    public void clearSelection() {
        selectedIds.clear();
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public List<String> getSelectedIds() {
        return new ArrayList<>(selectedIds);
    }

    /**
     * 选中的 id，以逗号分隔
     */
    public String getSelectedIdsText() {
        return TextUtils.join(",", selectedIds);
    }
}
