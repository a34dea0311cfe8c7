package com.mimeno.app.market.fragment.gamenew;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.adapter.holder.game_classify_modeule.GameClassifyViewHolder;
import com.mimeno.app.market.adapter.holder.game_classify_modeule.RecommendGameGridViewHolder;
import com.mimeno.app.market.adapter.holder.game_classify_modeule.SpecTopicViewHolder;
import com.mimeno.app.market.entity.CommonGameDataBean;
import com.mimeno.app.market.entity.GameClassifyListSC;
import com.mimeno.app.market.entity.SpecTopicListSC;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.recyclerview.holder.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.res.R;

/**
 * 游戏商店首页的分类 tab：特殊专题、游戏分类、为你推荐三个模块，
 * 每个模块由 game_classify_modeule 中对应的 holder 显示，下拉时三个模块一起重新拉取
 */
public class GameClassifyFragment extends BaseFragment {
    private static final int MODULE_SPEC_TOPIC = 0;
    private static final int MODULE_CLASSIFY = 1;
    private static final int MODULE_RECOMMEND = 2;

    private RefreshRecyclerView refreshView;
    private ModuleAdapter moduleAdapter;

    public static GameClassifyFragment newInstance() {
        return new GameClassifyFragment();
    }

    @Override
    public View createView() {
        return View.inflate(getActivity(), R.layout.mimeno_refresh_recyclerview_layout, null);
    }

    @Override
    protected void initData() {
        refreshView = (RefreshRecyclerView) findView(R.id.mimeno_refresh_recyclerview);
        refreshView.setLayoutManager(new LinearLayoutManager(getContext()));
        moduleAdapter = new ModuleAdapter();
        refreshView.getRecyclerView().setAdapter(moduleAdapter);
        refreshView.setRefreshListener(new ActionListener() {
            @Override
            public void onActionListener() {
                loadModules();
            }
        });
        loadModules();
    }

    @Override
    protected void onNetworkConnected(int type) {
        // 断网时没有拉到的模块，联网后补拉
        if (moduleAdapter != null && !moduleAdapter.isLoaded()) {
            loadModules();
        }
    }

    private void loadModules() {
        long timestamp = System.currentTimeMillis();
        HttpClient.getSpecTopicList(timestamp, new ModuleCallback<SpecTopicListSC>(MODULE_SPEC_TOPIC));
        HttpClient.getGameClassifyList(timestamp, new ModuleCallback<GameClassifyListSC>(MODULE_CLASSIFY));
        HttpClient.getRecommendYouGameList(timestamp, new ModuleCallback<CommonGameDataBean>(MODULE_RECOMMEND));
    }

    /**
     * 一个模块的请求结果：成功时交给该模块的 holder，失败时保留已显示的内容
     */
    private class ModuleCallback<T> implements PageCallback<T> {
        private final int module;

        ModuleCallback(int module) {
            this.module = module;
        }

        @Override
        public void onSuccess(T data) {
            if (moduleAdapter != null) {
                moduleAdapter.setModule(module, data);
            }
            dismissRefresh();
        }

        @Override
        public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
            dismissRefresh();
        }
    }

    private void dismissRefresh() {
        if (refreshView != null && refreshView.getRefreshAble()) {
            refreshView.dismissSwipeRefresh();
        }
    }

    /**
     * 固定三行，每行一个模块；模块数据未到时 holder 显示空的模块
     */
    private static class ModuleAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private final Object[] modules = new Object[3];

        void setModule(int module, Object data) {
            modules[module] = data;
            notifyItemChanged(module);
        }

        boolean isLoaded() {
            for (Object data : modules) {
                if (data == null) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case MODULE_SPEC_TOPIC:
                    return new SpecTopicViewHolder(parent);
                case MODULE_CLASSIFY:
                    return new GameClassifyViewHolder(parent);
                default:
                    return new RecommendGameGridViewHolder(parent);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (modules[position] != null) {
                holder.setData(modules[position]);
            }
        }

        @Override
        public int getItemCount() {
            return modules.length;
        }
    }
}
