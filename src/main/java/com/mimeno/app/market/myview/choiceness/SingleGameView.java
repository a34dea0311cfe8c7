/*
 * Shows a module's single featured game: a large banner, the game's icon with an optional discount
 * badge, its name, the module name, its package size and a run button. setData converts the
 * module's oneGame into a GameInfoBean. bindGameInfo then fills in install state, download record
 * and completion before handing the bean to the run button. Tapping the view opens the game's
 * detail page and reports a moduleClick event. The converter, download DAO and launch helper are
 * created in the constructors, before setData can use them.
 */
package com.mimeno.app.market.myview.choiceness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.myview.ApkRunButton;
import com.mimeno.app.market.myview.DiscountedGameIconImageView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GameInfoConverter;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * Description 单个游戏
 */

public class SingleGameView extends LinearLayout implements View.OnClickListener{
    private Context context;
    private View rootView;

    private View contentLayout;
    private DiscountedGameIconImageView iconView;
    private ImageView bigImageView;
    private TextView nameText;
    private TextView descText1;
    private TextView descText2;
    private ApkRunButton runButton;
    /**
     * Rebuilt from module.oneGame on each setData that has a game. bindGameInfo changes this
     * object before passing it to the run button.
     */
    private GameInfoBean gameInfo;

    private GameInfoConverter gameInfoMapper;
    private DownloadFileDao downloadManager;
    private GameLaunchHelper downloadHelper;

    private GameModeuleListSC.DataBean.PageBean.GameModeuleBean module;

    public SingleGameView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SingleGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SingleGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(AppResources.Layout2.mimeno_item_game_big_single, this);
        findViews();
        setListeners();
    }

    private void findViews() {
        contentLayout = rootView.findViewById(AppResources.Id.mimeno_item_game_big_layout);
        iconView = (DiscountedGameIconImageView) rootView.findViewById(AppResources.Id.mimeno_item_game_icon);
        bigImageView = (ImageView) rootView.findViewById(AppResources.Id.mimeno_item_game_big_img_view);
        nameText = (TextView) rootView.findViewById(AppResources.Id.mimeno_item_game_name);
        runButton = (ApkRunButton) rootView.findViewById(AppResources.Id.mimeno_item_game_progress_btn);
        descText1 = (TextView) rootView.findViewById(AppResources.Id.mimeno_item_game_big_desc1);
        descText2 = (TextView) rootView.findViewById(AppResources.Id.mimeno_item_game_big_desc2);

        ViewSizeUtils.applyListSize(bigImageView.getContext(), contentLayout);
        // Sizes the run button from a 140 by 56 base with ViewSizeUtils mode 1.
        ViewSizeUtils.applySizeByMode(getContext(), runButton, 140, 56, 1);
    }

    /**
     * Besides setting the click listener, creates the collaborators that setData and bindGameInfo
     * rely on, so they exist before any data arrives.
     */
    private void setListeners() {
        rootView.setOnClickListener(this);
        gameInfoMapper = new GameInfoConverter();
        downloadManager = DaoFactory.createDownloadDao(context.getApplicationContext());
        downloadHelper = new GameLaunchHelper(getContext());
    }

    @Override
    public void onClick(View v) {
        if(v == rootView) {
            // ClickGuard is checked first, so a rapid second tap is dropped even when a game is
            // present.
            if(ClickGuard.isFastClick() || module.oneGame == null) {
                return;
            }
            // This assumes setData has already run; a module without oneGame ignores the click.
            ActivityNavigator.getInstance().openGameDetail(bigImageView.getContext(), "" + module.oneGame.id);
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("gameId", String.valueOf(module.oneGame.id));
            data.put("moduleId", String.valueOf(module.id));
            data.put("moduleName", module.templateName);
            data.put("moduleType", String.valueOf(module.templateType));
            StatisticsManager.get().onDyEvent(getContext(), "moduleClick", data);
        }
    }

    private void bindGameInfo() {
        // Install state is set first because the download record's available flag below copies it.
        gameInfo.setInstalled(FileAppUtil.isAppInstalled(gameInfo.getPackageName()));

        // A null record leaves the game's download data untouched. Otherwise the record is marked
        // available exactly when the package is installed.
        DownloadBean downBean = GameLaunchHelper.getOrCreateGameRecord(gameInfo, downloadManager);
        if (downBean != null) {
            downBean.setAvailable(gameInfo.isInstalled());
            gameInfo.setDownData(downBean);
        }

        // Counts as completed whenever the helper returns a running game record, regardless of
        // install state.
        boolean isDownloadCompleted = (downloadHelper.getRunningGame(gameInfo) != null);
        gameInfo.setDownloadCompleted(isDownloadCompleted);
        // Size is formatted from the raw oneGame package size, not from the converted bean.
        gameInfo.setSize(FileAppUtil.formatSize(module.oneGame.originalPackageSize));
        runButton.setGameInfoForUpdate(gameInfo);
    }

    public void setData(GameModeuleListSC.DataBean.PageBean.GameModeuleBean data) {

        this.module = data;

        // A module without oneGame leaves every view as it was, including content from an earlier
        // game.
        if(module.oneGame != null) {
            nameText.setText(module.oneGame.gameName);
            if (!TextUtils.isEmpty(module.imgUrl)
                    && !"".equals(module.imgUrl.trim())) {

                // Loads the banner as a bitmap into a plain target and sets it only on success. On
                // failure the image view is not touched, so any earlier image stays.
                Glide.with(context)
                        .load(CdnUrlUtils.resolveUrl(module.imgUrl))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                bigImageView.setImageBitmap(resource);
                            }
                        });
            }

            if (!TextUtils.isEmpty(module.oneGame.logoPath)
                    && !"".equals(module.oneGame.logoPath.trim())) {
                iconView.loadImage(module.oneGame.logoPath, false);
                // The badge is shown only for discounts other than 1.0 and 0; for example, 0.8
                // shows a badge while 1.0 does not. The check only runs when a logo path is
                // present.
                if(module.oneGame.discount != 1.0 && module.oneGame.discount != 0){
                    iconView.showDiscount(module.oneGame.discount);
                }
            }

            gameInfo = gameInfoMapper.toGameInfo(module.oneGame);
            bindGameInfo();

            descText1.setText(module.templateName);
            // Reads the size after bindGameInfo has called setSize with the formatted value, so
            // this line must stay after that call.
            descText2.setText(gameInfo.size);
        }
    }
}
