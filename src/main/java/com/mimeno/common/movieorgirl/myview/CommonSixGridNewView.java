/*
 * Renders a module's sixGameList as a three-column grid of cards inside a RecyclerView and reports
 * image and comment taps to one listener. The outer view inflates a layout that holds the
 * RecyclerView, then installs a GridLayoutManager, the inner GridAdapter and a fixed-offset
 * GridItemDecoration. setData hands the list to the adapter, which rebinds through
 * notifyDataSetChanged. Each GridItemHolder fills its card from one CommonSimpleInfoBean and reads
 * the outer clickListener when tapped, so a listener set after binding still takes effect.
 */
package com.mimeno.common.movieorgirl.myview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.movieorgirl.b.StringUtils;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.movie.res.R;

import java.util.List;

public class CommonSixGridNewView extends LinearLayout {

    private View rootView;

    /**
     * Set by the (Context, int) constructor; the other constructors leave it at 0.
     */
    private int columnCount = 0;

    private GridAdapter adapter;
    private OnGridItemClickListener clickListener;

    private Context context;
    public CommonSixGridNewView(Context context, int column) {
        super(context);
        this.context = context;
        this.columnCount = column;
        init();
    }

    public CommonSixGridNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public CommonSixGridNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.mimeno_mg_lib_item_type_grid_view, this);
        initRecycler();
        initEmpty();
    }

    private void initRecycler(){
        RecyclerView sixRecyclerView = rootView.findViewById(R.id.mimeno_common_item_type_grid);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context,3);
        sixRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new GridAdapter();
        sixRecyclerView.setAdapter(adapter);
        // Every cell gets the same offsets (15 left, 15 right, 0 top, 32 bottom), so neighbouring
        // cells end up 30 apart horizontally while the outer edges of the grid get only 15.
        sixRecyclerView.addItemDecoration(new GridItemDecoration(15,15,0,32));
    }

    public void setClickListener(OnGridItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void initEmpty(){

    }

    public void setData(CommonlModuleListSC.DataBean.PageBean.GameModeuleBean gameModule){
        // A null or empty list leaves the adapter untouched, so the grid keeps showing its
        // previous items instead of clearing.
        if(gameModule.sixGameList != null && !gameModule.sixGameList.isEmpty()){
            adapter.setItems(gameModule.sixGameList);
        }
    }

    private class GridAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;

        /**
         * Holds the caller's list reference as assigned in setItems; getItemCount treats null as
         * zero cells.
         */
        private List<CommonSimpleInfoBean> items;

        GridAdapter(){
            this.inflater = LayoutInflater.from(context);
        }

        public void setItems(List<CommonSimpleInfoBean> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createItemHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because createItemHolder, the holder factory this adapter uses,
            // returns a GridItemHolder.
            bindItemHolder((GridItemHolder) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @NonNull
        public GridItemHolder createItemHolder(ViewGroup parent, int position){
            return new GridItemHolder(inflater.inflate(R.layout.mimeno_mg_lib_grid_item_view, null));
        }

        public void bindItemHolder(@NonNull final GridItemHolder viewHolder, int position){
            // bindData installs click handlers that read the position field only when tapped, so
            // setting the position right after binding still gives the correct value at click
            // time.
            viewHolder.bindData(items.get(position));
            viewHolder.setPosition(position);
        }

    }

    private class GridItemDecoration extends RecyclerView.ItemDecoration{

        int left,right,top,bottom;

        GridItemDecoration(int left,int right,int top,int bottom){
            this.left = left;
            this.right = right;
            this.bottom = bottom;
            this.top = top;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);

            // The offsets are the same for every position; the position is used only in the debug
            // log line.
            outRect.top = top;
            outRect.bottom = bottom;
            outRect.left = left;
            outRect.right = right;
            DyLog.logDebug("GridDebug","===========  position:" + position % 3);
        }
    }

    private class GridItemHolder extends BaseViewHolder2 {
        private ImageView logoImage,commentImage;
        private TextView seriesText,nameText,updateText;
        private View bgLine;

        /**
         * Position last bound to this holder; it is passed to the listener on each tap.
         */
        private int position;

        /**
         * Entry point for BaseViewHolder2 callers: it casts and forwards to bindData, which calls
         * the superclass setData rather than this override, so there is no recursion.
         */
        @Override
        public void setData(Object data) {
            CommonSimpleInfoBean bean = (CommonSimpleInfoBean) data;
            bindData(bean);
        }

        GridItemHolder(View itemView) {
            super(itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Caches the card's child views in the fields that bindData fills.
         */
        @Override
        public void onInitializeView() {
            logoImage = (ImageView) findViewById(R.id.mimeno_mg_lib_item_img);
            seriesText = (TextView) findViewById(R.id.mimeno_mg_lib_item_series);
            nameText = (TextView) findViewById(R.id.mimeno_mg_lib_item_name);
            updateText = (TextView) findViewById(R.id.mimeno_mg_lib_item_update_fields);
            commentImage = (ImageView) findViewById(R.id.mimeno_mg_lib_comment_img);
            bgLine = findViewById(R.id.mimeno_mg_lib_item_bg_line);
        }

        public void bindData(final CommonSimpleInfoBean bean){
            super.setData(bean);
            ViewSizeUtils.applySizeByMode(context,logoImage,200,276,1);
            //设置大图
            ImageLoaderUtil.displayWithSize(context,
                    CdnUrlUtils.resolveUrl(bean.logoPath),
                    logoImage,
                    R.drawable.mimeno_mg_lib_load_error_small,
                    R.drawable.mimeno_mg_lib_load_error_small);

            // An average of exactly 0 is shown as blank instead of printing the zero.
            if(bean.average == 0){
                seriesText.setText("");
            } else {
                seriesText.setText("" + bean.average);
            }

            nameText.setText(bean.gameName);
            StringUtils.getQueryParam(bean.thirdOperUrl, "id");
            // The comment icon is hidden on every bind, so onCommentClick can only be reached if
            // something else makes the icon visible again.
            commentImage.setVisibility(View.GONE);

            // When updateNum is 0 the update text is cleared.
            if(bean.updateNum != 0){
                // An isFinish of 0 selects the in-progress label with the current count, and any
                // other value selects the completed-series label; for example, updateNum 12 with
                // isFinish 1 gives the completed form with 12.
                if(bean.isFinish == 0){
                    updateText.setText("更新至" + bean.updateNum + "集");
                } else {
                    updateText.setText(bean.updateNum + "集全");
                }
            } else {
                updateText.setText("");
            }

            // The background strip is shown when updateNum is positive or average is nonzero,
            // which matches the cases where the overlay texts above usually have content.
            if(bean.updateNum > 0 || bean.average != 0){
                bgLine.setVisibility(View.VISIBLE);
            } else{
                bgLine.setVisibility(View.GONE);
            }

            // New listeners are attached on every bind and replace those from the holder's
            // previous bean, so a recycled card reports the bean it currently shows.
            logoImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onItemClick(position, bean);
                    }
                }
            });

            commentImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onCommentClick(position, bean);
                    }
                }
            });
        }
    }

    public interface OnGridItemClickListener{
        void onItemClick(int position, CommonSimpleInfoBean itemInfo);

        void onCommentClick(int position, CommonSimpleInfoBean itemInfo);
    }
}
