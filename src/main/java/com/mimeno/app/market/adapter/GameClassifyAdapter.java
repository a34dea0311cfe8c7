package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.adapter.base.AdapterHelper;
import com.mimeno.app.market.adapter.base.BaseListAdapter;
import com.mimeno.app.market.entity.GameClassifyItemSC;
import com.mimeno.app.market.entity.GameclassifyTag;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for game categories. Each row shows an icon, a coloured title, a count in
 * parentheses and a grid of tag chips. Rows are filled from the items list, which addItems and
 * clearItems change without notifying the view, so callers have to refresh it themselves. A tap on
 * the title area goes to the listener set by setTagListener. A tap on a chip goes to the listener
 * set by setItemListener, together with that row's grid adapter. The activity is held weakly and
 * is passed on to the image loader and to each grid adapter.
 */
public class GameClassifyAdapter extends RecyclerView.Adapter {
    /**
     * Held weakly so the adapter does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    private WeakReference<Activity> activityRef;
    private LayoutInflater inflater;

    private List<GameClassifyItemSC> items;
    private ClassifyClickListener tagListener;
    private ClassifyTagClickListener itemListener;
    private ClassifyItemClickListener clickListener;

    /**
     * Title colour used whenever an item's fontColor is empty or cannot be parsed.
     */
    private int titleColor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is a ClassifyViewHolder, so the cast holds for all holders this adapter
        // creates.
        bindViewHolder((ClassifyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createClassifyViewHolder(parent, viewType);
    }

    public GameClassifyAdapter(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.inflater = LayoutInflater.from(activity.getBaseContext());
        this.clickListener = new ClassifyItemClickListener();
        this.titleColor = activity.getResources().getColor(AppResources.Color2.common_title); // R.color.common_title
    }

    /**
     * Creates the list lazily and appends, so repeated calls add to earlier data; it does not call
     * notifyDataSetChanged.
     */
    public void addItems(List<GameClassifyItemSC> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(data);
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    public ClassifyViewHolder createClassifyViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(AppResources.Layout2.mimeno_item_game_classify_new, parent, false);
        return new ClassifyViewHolder(itemView);
    }

    public void bindViewHolder(ClassifyViewHolder holder, int position) {
        holder.item = items.get(position);

        holder.titleView.setText(holder.item.classifyName);
        // The count is shown in parentheses, for example 12 becomes "(12)".
        holder.numberView.setText(String.format("(%d)", holder.item.classifyNumber));

        ImageLoaderUtil.display(activityRef.get(), CdnUrlUtils.resolveUrl(holder.item.icon), holder.iconView);

        holder.titleView.setTextColor(parseColor(holder.item.fontColor, this.titleColor));

        // The bound item is stored as the layout's tag so that the one shared clickListener can
        // tell which category was tapped.
        holder.itemLayout.setTag(holder.item);
        holder.itemLayout.setOnClickListener(clickListener);

        if (holder.item.mGameTagList != null && !holder.item.mGameTagList.isEmpty()) {

            // A new grid adapter is built on every bind from this item's tag list, so a recycled
            // row always shows the tags of its current item.
            BaseListAdapter adapter = new BaseListAdapter<GameclassifyTag>(activityRef.get(), holder.gridView, AppResources.Layout2.mimeno_item_classify_tag, holder.item.mGameTagList) {
                @Override
                protected void convert(AdapterHelper helper, GameclassifyTag item, int position) {
                    bindTag(helper, item, position);
                }

                protected void bindTag(AdapterHelper helper, GameclassifyTag item, int position) {
                    helper.setText(AppResources.Id.keyWordText, item.tagName);
                }
            };
            holder.gridView.setAdapter(adapter);
            AdapterView.OnItemClickListener gridViewListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        DyLog.logDebug("jdoe_onclick", "" + position);
                        if (itemListener != null) {
                            // The tag is read back from the grid's own adapter at the tapped
                            // position. Any exception thrown here or by the listener is caught and
                            // printed, so it does not reach the click dispatch.
                            itemListener.onClick(adapter, (GameclassifyTag) parent.getAdapter().getItem(position));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            holder.gridView.setOnItemClickListener(gridViewListener);
        } else {
            // Items without tags clear both the adapter and the click handler, so a recycled row
            // does not keep showing or reacting to an earlier item's tags.
            holder.gridView.setAdapter(null);
            holder.gridView.setOnItemClickListener(null);
        }
    }

    public GameClassifyItemSC getItem2(int position) {
        return items.get(position);
    }

    public int getItemTotal() {
        return getItemCount();
    }

    /**
     * Returns 0 until addItems has first been called.
     */
    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setTagListener(ClassifyClickListener l) {
        this.tagListener = l;
    }

    public void setItemListener(ClassifyTagClickListener l) {
        this.itemListener = l;
    }

    public interface ClassifyClickListener {
        void onClick(GameClassifyItemSC item);
    }

    public interface ClassifyTagClickListener {
        void onClick(BaseListAdapter<GameclassifyTag> adapter, GameclassifyTag item);
    }

    /**
     * Adds the same spacing on all four sides, so two neighbouring items end up 2 × spacing apart.
     */
    public static class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        int spacing;

        public ItemSpaceDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.top = spacing;
            outRect.bottom = spacing;
            outRect.right = spacing;
        }
    }

    /**
     * Shared by every row; it reads the category from the view's tag, which bindViewHolder sets.
     */
    private class ClassifyItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (tagListener != null) {
                tagListener.onClick((GameClassifyItemSC) v.getTag());
            }
        }
    }

    protected class ClassifyViewHolder extends RecyclerView.ViewHolder {
        protected GameClassifyItemSC item;
        protected View itemLayout;
        protected ImageView iconView;
        protected TextView titleView;
        protected TextView numberView;
        protected GridView gridView;

        public ClassifyViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(AppResources.Id.game_classify_item_title_layout);   // 游戏商店首页游戏分类title部分
            iconView = (ImageView) itemView.findViewById(AppResources.Id.game_classify_item_title_icon);
            titleView = (TextView) itemView.findViewById(AppResources.Id.game_classify_item_title);
            numberView = (TextView) itemView.findViewById(AppResources.Id.game_classify_item_number);
            gridView = (GridView) itemView.findViewById(AppResources.Id.game_classify_item_gridview);
        }
    }

    /**
     * 判断Color是不是符合，不符合时返回defaultColor
     */
    private int parseColor(String colorStr, int defaultColor) {
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                colorStr = colorStr.startsWith("#") ? colorStr : ("#" + colorStr);
                return Color.parseColor(colorStr);
            }
        } catch (Exception e) {

        }
        return defaultColor;
    }
}
