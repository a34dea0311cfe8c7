package com.mimeno.app.market.myview.gameclassify;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.entity.GameclassifyTag;
import com.mimeno.res.AppResources;

import java.util.List;

/**
 * 分类游戏列表右上角的"更多分类"：以网格列出同组的分类标签，点一个即切换到该分类。
 */
public class GameClassifyDialog extends Dialog {

    public interface OnTagSelectedListener {
        void onTagSelected(GameclassifyTag tag);
    }

    private final CommonAdapter<GameclassifyTag> adapter;
    private OnTagSelectedListener listener;

    public GameClassifyDialog(Activity activity) {
        super(activity);
        setContentView(AppResources.Layout2.mimeno_dialog_game_classify);
        GridView grid = (GridView) findViewById(AppResources.Id.mimeno_game_classify_dialog_grid);
        adapter = new CommonAdapter<GameclassifyTag>(activity, grid, AppResources.Layout2.mimeno_item_classify_tag) {
            @Override
            protected void convert(ViewHolder holder, final GameclassifyTag tag, int position) {
                holder.setText(AppResources.Id.keyWordText, tag.getTagName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (listener != null) {
                            listener.onTagSelected(tag);
                        }
                    }
                });
            }
        };
        grid.setAdapter(adapter);
    }

    public void setTags(List<GameclassifyTag> tags) {
        adapter.replaceAll(tags);
    }

    public void setOnTagSelectedListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }
}
