/*
 * Binds game entries into large-image list rows and lets the user collect or uncollect a game from
 * a row. convert casts each item to GameInfoBean, and bindViews then looks up the row's views,
 * sizes them, wires the collect click and calls fillInfo to show text, images, size and collect
 * state. A collect tap checks network and login, then calls either the add or the cancel request.
 * The reply writes the bean's collect id and swaps the icon. updateCollectId lets outside code
 * push a collect id into the matching item and rebind it. The nested decoration spaces rows
 * vertically.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.AddCollect;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.CommonResources;

/**
 * Items are expected to be GameInfoBean; any other type fails the cast in convert.
 */
public class ModuleGameListBigImgAdapter extends BaseQuickAdapter {
    private Context context;

    public ModuleGameListBigImgAdapter(Context context) {
        // Passing null data lets the base adapter start with its own empty list, filled later.
        super(CommonResources.Layout2.mimeno_item_game_big, null);
        this.context = context;
    }

    /**
     * These view fields are shared by all rows and are reassigned on every bind, so they only
     * point at the row bound most recently; fillInfo depends on bindViews having set them first.
     */
    protected ImageView bigImage; //大图
    protected ImageView icon;//游戏icon
    protected TextView nameText;//游戏名称
    protected TextView descText;//游戏介绍
    protected TextView sizeText;//游戏大小
    protected ApkRunButton runButton;//启动游戏按钮
    protected ImageView collectionIcon;//游戏收藏
    private ViewGroup nameLayout;//游戏名字布局

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        GameInfoBean gameInfoBean = (GameInfoBean) item;
        bindViews(helper, gameInfoBean);
    }


    /**
     * The lookups must come before fillInfo, which writes through the shared fields rather than
     * through the holder.
     */
    protected void bindViews(BaseViewHolder holder, GameInfoBean info) {
        bigImage = holder.getView(CommonResources.Id.mimeno_item_game_big_img);
        icon = holder.getView(CommonResources.Id.mimeno_item_game_icon);
        nameText = holder.getView(CommonResources.Id.mimeno_item_game_name);
        descText = holder.getView(CommonResources.Id.mimeno_item_game_big_desc);
        sizeText = holder.getView(CommonResources.Id.mimeno_item_game_size);
        runButton = holder.getView(CommonResources.Id.mimeno_item_game_progress_btn);
        collectionIcon = holder.getView(CommonResources.Id.mimeno_item_game_collection);
        nameLayout = holder.getView(CommonResources.Id.mimeno_item_game_big_name_rl);

        // Sizes are reapplied on every bind because a recycled row may have had its views resized
        // elsewhere.
        ViewSizeUtils.applyListSize(bigImage.getContext(), bigImage);
        ViewSizeUtils.applySizeByMode(context, runButton, 140, 56, 1);
        ViewSizeUtils.applySizeByMode(context, icon, 144, 144, 1);
        //设置游戏名称在大图中的位置
        DensityUtil.setMargins(nameLayout, 0, ViewSizeUtils.scaleByMode(context, 314, 1), 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the collect icon gets this listener, so the id check matches on every tap;
                // the bean comes from the view tag, which fillInfo sets for the row's current
                // item.
                if (view.getId() == CommonResources.Id.mimeno_item_game_collection) {
                    toggleCollect((ImageView) view, (GameInfoBean) view.getTag());

                }
            }
        };
        collectionIcon.setOnClickListener(clickListener);
        fillInfo(info);
    }

    private void fillInfo(GameInfoBean bean) {
        nameText.setText(bean.gameName);
        descText.setText(bean.shortIntroduce);

        //图片
        ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(bean.focusPath), bigImage,
                CommonResources.Drawable2.img_loading_default_color, CommonResources.Drawable2.img_loading_default_color);
        ImageLoaderUtil.displayRounded(context, CdnUrlUtils.resolveUrl(bean.logoPath), icon,
                CommonResources.Drawable2.img_loading_default_color, CommonResources.Drawable2.img_loading_default_color, 6);
        //游戏大小
        sizeText.setText(FileAppUtil.formatSize(bean.originalPackageSize));
        runButton.setGameInfo(bean);


        // The icon shows as collected only when the collect id is non-empty and not just
        // whitespace, so an id of "  " shows the outline icon.
        setCollectIcon(collectionIcon, !TextUtils.isEmpty(bean.getCollectId()) && !"".equals(bean.getCollectId().trim()));
        // The tag must be refreshed on each bind so that a recycled row toggles its new game, not
        // the one it showed before.
        collectionIcon.setTag(bean);
    }


    /**
     * This is a linear scan that stops at the first item with the given game id and skips null
     * items. If nothing matches, position stays -1 and no row is notified.
     */
    public void updateCollectId(int gameId, String collectId) {
        int position = -1;
        for (int i = 0; i < getData().size(); i++) {
            Object o = getItem(i);
            if (null != o) {
                GameInfoBean gameInfoBean = (GameInfoBean) o;
                if (gameInfoBean.getGameId() == gameId) {
                    gameInfoBean.setCollectId(collectId);
                    position = i;
                    break;
                }
            }
        }
        if (position > -1) {
            // notifyItemChanged rebinds the row, and fillInfo then redraws the icon from the
            // updated collect id.
            notifyItemChanged(position);
        }

    }


    private void toggleCollect(final ImageView view, final GameInfoBean gameInfoBean) {

        // Without a network or a login the tap is silently ignored. LoginUtil.checkLogin is given
        // the context and may start its own login flow.
        if (!NetworkUtil.isAvailable()) {
            return;
        }
        if (!LoginUtil.checkLogin(context)) {
            return;
        }
        // An empty collect id means the game is not collected yet. Any other value, including
        // whitespace, goes to cancel with that id.
        if ((TextUtils.isEmpty(gameInfoBean.getCollectId()))) {
            addCollect(view, gameInfoBean);
        } else {
            cancelCollect(view, gameInfoBean);
        }


    }


    private void addCollect(final ImageView view, final GameInfoBean bean) {

        // The loading dialog is attached to the current activity and must be dismissed in both
        // callbacks, or it stays on screen.
        LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        HttpClient.addCollect(bean.getGameId(), new PageCallback<AddCollect>() {
            @Override
            public void onSuccess(AddCollect data) {
                LoadingDialogManager.getInstance().dismiss();
                // The server's returned id is stored in the bean so that the next tap cancels with
                // it and later rebinds show the filled icon.
                bean.setCollectId(data.getData());
                setCollectIcon(view, true);
                ToastUtil.getInstance().show("收藏成功");

            }

            @Override
            public void onFailure(Throwable error, int code, String msg, boolean netWork) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().show(msg);

            }
        });
    }


    private void cancelCollect(final ImageView view, final GameInfoBean bean) {

        LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        HttpClient.cancelCollectGame(bean.getCollectId(), new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError data) {
                LoadingDialogManager.getInstance().dismiss();
                // Clearing to "" makes toggleCollect treat the next tap as an add.
                bean.setCollectId("");
                setCollectIcon(view, false);
                ToastUtil.getInstance().show("取消收藏");

            }

            // On failure the bean and the icon are left as they were, and the server message is
            // shown.
            @Override
            public void onFailure(Throwable error, int code, String msg, boolean netWork) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().show(msg);
            }
        });


    }

    /**
     * The filled green icon means collected and the outline icon means not collected.
     */
    private void setCollectIcon(ImageView view, boolean hasCollect) {

        if (hasCollect) {
            view.setImageResource(CommonResources.Drawable2.mimeno_game_detail_collection_green_solid_icon);

        } else {
            view.setImageResource(CommonResources.Drawable2.mimeno_game_detail_collection_green_icon);
        }
    }


    /**
     * Gives every row the same top and bottom gap, and doubles the top gap of adapter position 0.
     */
    public static class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

        int space;

        public SpaceItemDecoration2(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.bottom = space;
            // 第一项顶部间距加倍
            if (parent.getChildAdapterPosition(view) == 0) {
                // For example, with space 10, each row gets 10 px above and below, and the first
                // row gets 20 px above.
                outRect.top = space * 2;
            }
        }
    }
}
