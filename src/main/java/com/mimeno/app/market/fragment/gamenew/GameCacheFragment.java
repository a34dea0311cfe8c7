package com.mimeno.app.market.fragment.gamenew;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.adapter.CacheManageAdapter;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.res.AppResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏管理的"游戏缓存"页：列出玩过的游戏留在本机的资源，逐个清除。
 */
public class GameCacheFragment extends BaseFragment {

    private ListView listView;
    private TextView emptyText;
    private CacheManageAdapter adapter;

    @Override
    protected View createView() {
        return inflateView(AppResources.Layout2.mimeno_fragment_game_cache);
    }

    @Override
    protected void initData() {
        listView = findView(AppResources.Id.mimeno_game_cache_list);
        emptyText = findView(AppResources.Id.mimeno_game_cache_empty);
        adapter = new CacheManageAdapter(getActivity(), listView, AppResources.Layout2.mimeno_item_game_cache_manage, new ArrayList<GameInfoBean>());
        listView.setAdapter(adapter);
        adapter.setListener(new CacheManageAdapter.OnCleanClickListener() {
            @Override
            public void onCleanClick(View view, GameInfoBean data, int position) {
                clean(data);
            }
        });
        new LoadTask().execute();
    }

    private void showGames(List<GameInfoBean> games) {
        adapter.clear();
        adapter.addAll(games);
        emptyText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void clean(GameInfoBean game) {
        if (game == null) {
            return;
        }
        MimenoLancher.apklUnInstallApp(getActivity(), game.getPackageName());
        DaoFactory.createGameHistoryDao(getActivity()).deleteByAppId(game.getId());
        ListenerRegistry.getInstance().notifyGameInfo(game);
        adapter.remove(game);
        emptyText.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 玩过的游戏里，安装包仍在本机的那些
     */
    private class LoadTask extends AsyncTask<Void, Void, List<GameInfoBean>> {
        @Override
        protected List<GameInfoBean> doInBackground(Void... voids) {
            List<GameInfoBean> games = new ArrayList<>();
            List<GameInfoBean> played = DaoFactory.createGameHistoryDao(hostActivity).queryAll();
            if (played != null) {
                for (GameInfoBean game : played) {
                    String path = game.getInstall_Path();
                    if (path != null && new File(path).exists()) {
                        game.setFileLength((int) new File(path).length());
                        games.add(game);
                    }
                }
            }
            return games;
        }

        @Override
        protected void onPostExecute(List<GameInfoBean> games) {
            if (isAdded()) {
                showGames(games);
            }
        }
    }
}
