/*
 * Binds each CommonSimpleInfoBean in a grid list to an item layout showing a cover image, name,
 * rating and episode-count label, and reports image and comment taps to one registered
 * ItemActionListener. convert casts each item and hands it to bindItem. bindItem looks up the
 * item's views into shared fields and then calls bindData and setClickListeners, both of which
 * read those fields. The fields therefore describe only the holder bound most recently, so the
 * lookup must come first.
 */
package com.mimeno.common.movieorgirl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.movieorgirl.b.StringUtils;
import com.mimeno.common.movieorgirl.entity.CommonSimpleInfoBean;
import com.mimeno.movie.res.R;

public class CommonListGridAdapter extends BaseQuickAdapter {

    private ImageView commentImgView;
    private Context context;

    public CommonListGridAdapter(Context context) {
        super(R.layout.mimeno_mg_lib_grid_item_view, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be CommonSimpleInfoBean instances; any other type fails this cast with a
        // ClassCastException.
        bindItem(baseViewHolder,(CommonSimpleInfoBean)o);
    }


    /**
     * Overwritten on every bind, so they are valid only between the lookup in bindItem and the end
     * of that call.
     */
    private ImageView imgView;
    private TextView seriesView;
    private TextView nameView;
    private TextView updateView;
    private View bgLine;

    protected void bindItem(BaseViewHolder holder, final CommonSimpleInfoBean bean) {
        imgView = (ImageView) holder.getView(R.id.mimeno_mg_lib_item_img);
        seriesView = (TextView) holder.getView(R.id.mimeno_mg_lib_item_series);
        nameView = (TextView) holder.getView(R.id.mimeno_mg_lib_item_name);
        updateView = (TextView) holder.getView(R.id.mimeno_mg_lib_item_update_fields);
        commentImgView = (ImageView) holder.getView(R.id.mimeno_mg_lib_comment_img);
        bgLine = holder.getView(R.id.mimeno_mg_lib_item_bg_line);

        bindData(bean);
        setClickListeners(bean);
    }

    private void bindData(CommonSimpleInfoBean bean) {

        // Sizes the image view through the shared helper before the image loads; the same
        // placeholder drawable serves for both loading and error.
        ViewSizeUtils.applySizeByMode(mContext,
                imgView, 200, 276, 1);
        ImageLoaderUtil.displayWithSize(context,
                CdnUrlUtils.resolveUrl(bean.logoPath),
                imgView, R.drawable.mimeno_mg_lib_load_error_small, R.drawable.mimeno_mg_lib_load_error_small);
        nameView.setText(bean.gameName);
        // A zero average leaves the rating blank; any other value prints as is, so 8.5 shows as
        // 8.5.
        if (bean.average == 0.0) {
            seriesView.setText("");
        } else {
            seriesView.setText("" + bean.average);
        }
        StringUtils.getQueryParam(bean.thirdOperUrl, "id");
        commentImgView.setVisibility(View.GONE);
        // With 12 episodes and isFinish 0 the label reads as updated to episode 12, and any other
        // isFinish value gives the 12-episodes-complete form; a count of 0 clears the label.
        if (bean.updateNum != 0) {
            if (bean.isFinish == 0) {
                updateView.setText("更新至" + bean.updateNum + "集");
            } else {
                updateView.setText(bean.updateNum + "集全");
            }

        } else {
            updateView.setText("");
        }
        // The line shows only when a positive episode count or a nonzero rating is present.
        if (bean.updateNum > 0 || bean.average != 0.0F) {
            bgLine.setVisibility(View.VISIBLE);
        } else {
            bgLine.setVisibility(View.GONE);
        }

        DyLog.logDebug("alex", "--------  :" + imgView.getWidth() + " h:" + imgView.getHeight());
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Read when a tap happens, not when the item is bound, so a listener set after binding still
     * receives taps; while it is null, taps are ignored.
     */
    private ItemActionListener listener;

    /**
     * Each click handler captures the bean passed in, not the shared fields, so a tap reports the
     * item that view was bound to.
     */
    private void setClickListeners(final CommonSimpleInfoBean bean) {
        if (imgView != null) {
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(bean);
                    }
                }
            });
        }
        if (commentImgView != null) {
            commentImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCommentClick(bean);
                    }
                }
            });
        }
    }

    public interface ItemActionListener {

        void onImageClick(CommonSimpleInfoBean bean);

        void onCommentClick(CommonSimpleInfoBean bean);

    }
}
