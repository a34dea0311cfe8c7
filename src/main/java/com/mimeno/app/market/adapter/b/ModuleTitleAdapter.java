/*
 * Renders the title row of one module as a single item in a vlayout DelegateAdapter. bindTitle
 * shows the module's templateName in bold and makes the row open the module's full game list. The
 * same click then sends a "moduleClick" event carrying the module's id, name and type, with an
 * empty gameId. When ClickGuard.isFastClick() returns true, the click is dropped before either
 * step runs.
 */
package com.mimeno.app.market.adapter.b;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.resources.R;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class ModuleTitleAdapter extends DelegateAdapter.Adapter {
    private Context context ;
    private GameModeuleListSC.DataBean.PageBean.GameModeuleBean module;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TitleViewHolder instances.
        bindTitle((TitleViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTitleViewHolder(parent,viewType);
    }

    public ModuleTitleAdapter(Context context, GameModeuleListSC.DataBean.PageBean.GameModeuleBean module) {
        this.context = context;
        this.module = module;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public TitleViewHolder createTitleViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder (LayoutInflater.from(context).inflate(R.layout.mimeno_item_game_title, parent, false));
    }

    public void bindTitle(TitleViewHolder holder, int position) {
        Paint paint = holder.titleView.getPaint();
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        paint.setStrokeWidth(2);
        holder.titleView.setText(module.templateName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning here skips both the navigation and the event, so a dropped click
                // leaves no statistics entry.
                if(ClickGuard.isFastClick()){
                    return;
                }
                ActivityNavigator.getInstance().openGameModuleList(v.getContext(), module);

                // A fresh map is built for each click, so no value carries over from an earlier
                // one. gameId is an empty string because this click targets the module, not a
                // game.
                HashMap<String, String> statParams = new HashMap<>();
                statParams.put("moduleId", String.valueOf(module.id));
                statParams.put("moduleName", module.templateName);
                statParams.put("moduleType", String.valueOf(module.templateType));
                statParams.put("gameId", "");

                StatisticsManager.get().onDyEvent(context, "moduleClick", statParams);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one title row per module.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private View parentView ;

        private TitleViewHolder(View itemView) {
            super(itemView);
            // parentView takes the click and titleView holds the text, both found in the inflated
            // mimeno_item_game_title layout.
            parentView = itemView.findViewById(R.id.mimeno_game_home_item_type_gridview_title_parent);
            titleView = (TextView) itemView.findViewById(R.id.mimeno_game_home_item_type_gridview_title);
        }
    }
}
