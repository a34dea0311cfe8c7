/*
 * Binds each game gift to an expandable row: an icon, a title, a receive or copy button, a
 * description, hidden content and two time ranges. bindGift looks up the row's views into fields,
 * wires the row toggle and then calls showGift, which fills the views and wires the arrow and
 * button clicks. A receive click checks login and then calls isGameReady, which uses packageName
 * and gameType from the chained setters and may look up the installed-game DAO. After that,
 * requestReceiveGift fetches a code over HTTP. On success it writes the code back into the gift,
 * relabels the button and copies the code to the clipboard.
 */
package com.mimeno.app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.entity.GameDetailGift;
import com.mimeno.app.market.entity.ReceiveGift;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.InstalledGameDao;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClipboardUtils;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.data.paging.PageCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GameDetailsGiftRefreshAdapter extends BaseQuickAdapter {

    /**
     * Set through the chained setters and read only by isGameReady. They apply to every row, not
     * to one gift.
     */
    private String packageName;
    private int gameType;

    /**
     * Each bind overwrites these fields with the views of the row being bound, so they always
     * point at the row bound most recently. showGift reads them straight after bindGift fills
     * them.
     */
    private ImageView titleIcon;
    private TextView titleView;
    private TextView receiveView;
    private ImageView switchIcon;
    private TextView detailView;
    private LinearLayout switchContent;
    private TextView detailContentView;
    private TextView changeTimeView;
    private TextView takeTimeView;

    /**
     * Used for image loading, the login check, clipboard text, string lookups and creating the
     * DAO.
     */
    private Context context;

    /**
     * The layout id given to super is the one inflated for every row.
     */
    public GameDetailsGiftRefreshAdapter(Context context) {
        super(AppResources.Layout2.mimeno_gift_new_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object t) {
        // The cast expects every data item to be a GameDetailGift; any other type throws
        // ClassCastException here.
        bindGift(baseViewHolder, (GameDetailGift) t);
    }

    protected void bindGift(BaseViewHolder holder, final GameDetailGift gift) {
        titleIcon = (ImageView) holder.getView(AppResources.Id.iv_game_detail_gift_title_icon);
        titleView = (TextView) holder.getView(AppResources.Id.tv_game_detail_gift_title);
        receiveView = (TextView) holder.getView(AppResources.Id.tv_game_detail_receive_gift);
        switchIcon = (ImageView) holder.getView(AppResources.Id.iv_game_detail_gift_switch);
        detailView = (TextView) holder.getView(AppResources.Id.tv_game_detail_gift_detail);
        switchContent = (LinearLayout) holder.getView(AppResources.Id.ll_switch_content);
        detailContentView = (TextView) holder.getView(AppResources.Id.tv_game_detail_gift_detail_content);
        changeTimeView = (TextView) holder.getView(AppResources.Id.tv_game_detail_gift_detail_time);
        takeTimeView = (TextView) holder.getView(AppResources.Id.tv_game_detail_gift_detail_real_time);
        // The listener keeps these final copies because by click time the fields may already point
        // at a row bound later.
        final LinearLayout rowContent = switchContent;
        final ImageView rowIcon = switchIcon;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click shows this row's hidden content with the up arrow, or hides it again.
                if (rowContent.getVisibility() != View.VISIBLE) {
                    rowContent.setVisibility(View.VISIBLE);
                    rowIcon.setImageResource(AppResources.Drawable2.mimeno_gift_up);
                } else {
                    rowContent.setVisibility(View.GONE);
                    rowIcon.setImageResource(AppResources.Drawable2.mimeno_gift_down);
                }
            }
        });
        // Must run after the lookups above, since showGift reads the view fields they set.
        showGift(gift);
    }

    private void showGift(final GameDetailGift gift) {
        // The icon loads only for a non-empty URL. Otherwise the ImageView keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(gift.getIconUrl())) {
            ImageLoaderUtil.display(context, CdnUrlUtils.resolveUrl(gift.getIconUrl()), titleIcon);
        }
        titleView.setText(gift.getTitle());
        // canTake 0 means the code is already held and the button copies it. 1 means it can still
        // be received. Any other value clears the label.
        if (gift.getCanTake() == 0) {
            receiveView.setText("复制");
        } else if (gift.getCanTake() == 1) {
            receiveView.setText("领取");
        } else {
            receiveView.setText("");
        }

        detailView.setText(gift.getDescription());
        detailContentView.setText(gift.getContent());
        // Both ranges print as "start——end", each end in yyyy-MM-dd HH:mm form through formatTime.
        changeTimeView.setText(String.format("%s——%s", formatTime(gift.getChange_start_time()), formatTime(gift.getChange_end_time())));
        takeTimeView.setText(String.format("%s——%s", formatTime(gift.getTake_start_time()), formatTime(gift.getTake_end_time())));
        // As in bindGift, these finals pin this row's views for the listeners below. rowReceive
        // lets the later network reply relabel this row's button.
        final LinearLayout rowContent = switchContent;
        final ImageView rowIcon = switchIcon;
        final TextView rowReceive = receiveView;
        // Tapping the arrow flips the same content and arrow image as the row click does.
        switchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowContent.getVisibility() != View.VISIBLE) {
                    rowContent.setVisibility(View.VISIBLE);
                    rowIcon.setImageResource(AppResources.Drawable2.mimeno_gift_up);
                } else {
                    rowContent.setVisibility(View.GONE);
                    rowIcon.setImageResource(AppResources.Drawable2.mimeno_gift_down);
                }
            }
        });
        // Nothing happens unless LoginUtil.checkLogin returns true. canTake is read at click time,
        // so once a receive succeeds and sets it to 0, the next click on the same gift copies
        // instead of requesting again.
        receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.checkLogin(context)) {
                    // Copies the stored cdkey, passing a string resource as the third argument.
                    if (gift.getCanTake() == 0) {
                        ClipboardUtils.copyToClipboard(context,
                                gift.getCdkey(),
                                context.getString(AppResources.StringRes2.mimeno_web_silencepro_copy_exc_code));
                    }
                    if (gift.getCanTake() == 1) {
                        // Receiving needs isGameReady to be true. Otherwise a toast asks the user
                        // to install or run the game first, and no request is sent.
                        if (isGameReady()) {
                            requestReceiveGift(gift, rowReceive);
                        } else {
                            ToastUtil.getInstance().showToast("请安装/运行游戏后再领取");
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds a new SimpleDateFormat on each call, in the default locale and time zone; time is
     * epoch milliseconds, as Date expects.
     */
    private String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(0 + time));
    }

    private void requestReceiveGift(final GameDetailGift info, final TextView tvReceiveGift) {
        // When offline, a toast is shown and the method returns before any request is made.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
            return;
        }
        // The gift id goes as a string, and the callback below runs when the reply arrives.
        HttpClient.getNewGameReceiveGiftInfo(
                String.valueOf(info.getId()),
                new PageCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleReceive((ReceiveGift) object);
                    }

                    private void handleReceive(ReceiveGift receiveGift) {
                        // A null reply, null Data or empty cdkey ends silently: no toast is shown
                        // and the gift stays receivable.
                        if (receiveGift == null || receiveGift.Data == null || TextUtils.isEmpty(receiveGift.Data.getCdkey())) {
                            return;
                        }
                        // Updating the gift itself means a later rebind shows the copy label and
                        // later clicks copy. The label is then set on the captured view, and the
                        // new code is copied at once.
                        info.setCdkey(receiveGift.Data.getCdkey());
                        info.setCanTake(0);
                        tvReceiveGift.setText("复制");
                        ClipboardUtils.copyToClipboard(context,
                                receiveGift.Data.getCdkey(),
                                context.getString(AppResources.StringRes2.mimeno_web_silencepro_copy_exc_code));
                    }

                    @Override
                    public void onFailure(Throwable throwable, int errorNo, String strMsg, boolean onFailureCalled) {
                        // A failure shows a toast only when strMsg is non-empty; with an empty
                        // message the user sees nothing.
                        if (!TextUtils.isEmpty(strMsg)) {
                            ToastUtil.getInstance().showError(strMsg);
                        }
                    }
                });
    }


    /**
     * Returns false for an empty packageName. Type 1 asks FileAppUtil whether the package is
     * installed. Any other type looks up a record by package and type: install state 1 means
     * ready. Otherwise, if the record's file path exists on disk, the record is marked installed
     * in memory and in the DAO, and the method returns true. Every other case falls through to
     * false.
     */
    private boolean isGameReady() {
        if (!TextUtils.isEmpty(packageName)) {
            // type 1: installed apk, checked by package name
            if (gameType == 1) {
                if (FileAppUtil.isAppInstalled(packageName)) {
                    return true;
                }
            } else {
                // A DAO is created on each call, built from the application context rather than
                // the adapter's context.
                InstalledGameDao installedGameDao = DaoFactory.createInstalledGameDao(context.getApplicationContext());
                GameInstalledBean installedGame = installedGameDao.findByPackageAndShowType(packageName, gameType);
                if (installedGame != null) {
                    if (installedGame.getInstallState() == 1) {
                        return true;
                    } else {
                        if (!TextUtils.isEmpty(installedGame.getFilePath())) {
                            File file = new File(installedGame.getFilePath());
                            if (file.exists()) {
                                // For example, a record in state 0 whose file is present is stored
                                // as 1, so the next check returns true at the state test without
                                // touching the file.
                                installedGame.setInstallState(1);
                                installedGameDao.updateInstallState(installedGame.getId(), 1);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Both setters return this for chaining, as in new
     * GameDetailsGiftRefreshAdapter(ctx).setPackageName(p).setGameType(1). An unset gameType is 0,
     * which takes the DAO branch.
     */
    public GameDetailsGiftRefreshAdapter setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public GameDetailsGiftRefreshAdapter setGameType(int gameType) {
        this.gameType = gameType;
        return this;
    }
}
