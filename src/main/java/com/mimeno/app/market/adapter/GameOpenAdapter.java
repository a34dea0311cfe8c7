/*
 * Lists recently opened games with a run button, a delete action and a tap that opens the game's
 * detail page. The run button opens an installed app directly or launches a showType 2 or 3 game
 * through GameLaunchHelper. Any other game that is not installed gets no run button. Deleting a
 * row removes only its game-history record and its list entry.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.res.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameOpenAdapter extends CommonAdapter {

    /**
     * One helper, built from the activity in the constructor, serves the launches of every row.
     */
    private GameLaunchHelper gameOps;

    public GameOpenAdapter(Activity activity, AbsListView view, int layoutId, List<GameInfoBean> data) {
        super(activity, view, layoutId, data);
        gameOps = new GameLaunchHelper(getActivity());
    }

    @Override
    protected void convert(ViewHolder bh, Object item, int position) {
        bindItem(bh, (GameInfoBean) item, position);
    }

    protected void bindItem(ViewHolder bh, final GameInfoBean bean, int position) {

        bh.setText(AppResources.Id.tv_appname, bean.getGameName());
        bh.setImageUrl(AppResources.Id.iv_game_icon, bean.getLogoPath());
        // The info text is shown when present, and the version otherwise.
        bh.setText(AppResources.Id.tv_app_desc, TextUtils.isEmpty(bean.getInfo()) ? bean.version : bean.getInfo());

        TextView tv_run = (TextView) bh.getView(AppResources.Id.run);

        // Each branch sets the run button's visibility, so a reused row never keeps the state of
        // the game it showed before.
        if(FileAppUtil.isAppInstalled(bean.getPackageName())) {
            tv_run.setVisibility(View.VISIBLE);
            tv_run.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens through the application's current activity rather than this adapter's
                    // activity.
                    FileAppUtil.openApp(BaseApplication.getInstance().
                            getCurrentActivity(), bean.getPackageName());

                    // Each open also records an Open_Game statistics event carrying the game id as
                    // a string.
                    Map<String,String> param = new HashMap<>();
                    param.put("game_id",""+bean.id);
                    StatisticsManager.get().onDyEvent(getActivity(),
                            "Open_Game",param);
                }
            });
        } else {

            if (bean.getShowType() == 2 || bean.getShowType() == 3) {
                tv_run.setVisibility(View.VISIBLE);
                tv_run.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gameOps.launchGame(bean);
                    }
                });
            } else {
                tv_run.setVisibility(View.GONE);
            }

        }


        bh.setOnClickListener(AppResources.Id.delete, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtil.showUpdateNowConfirm(getActivity(), "是否删除？",
                        new UpdateAppDialog.UpdateListener() {
                    @Override
                    public void onButtonClick(int result) {
                        // Only result 2 deletes. No files are touched; the change is limited to
                        // the history row and the list entry.
                        if(result == 2) {
                            //数据库只存在 游戏启动版本信息
                            DaoFactory.createGameHistoryDao(getActivity().getApplicationContext())
                                    .deleteByAppId(bean.getId());
                            remove(bean);
                        }
                    }
                });
            }
        });

        bh.setOnClickListener(AppResources.Id.itemClick, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps that ClickGuard judges too fast are dropped, so repeated taps do not open
                // the detail page again.
                if(ClickGuard.isFastClick()) return;

                ActivityNavigator activityNavigator = ActivityNavigator.getInstance();
                activityNavigator.openGameDetail(getActivity(), bean.getId());
            }
        });
    }


}
