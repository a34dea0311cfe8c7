/*
 * Shows a side panel for picking an episode or a play source. newInstance stores the mode in the
 * arguments, and onViewCreated reads it and builds either an episode grid or a source list, with
 * one adapter and one click listener for that mode. A tap on an unselected item marks it selected,
 * saves the whole list as JSON in MovieListCache and tells EventDispatcher listeners to switch. On
 * resume the list is reloaded from that cache, and onStart sizes the window as a right-hand panel
 * relative to screen width.
 */
package com.mimeno.movie.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.SpaceItemDecoration;
import com.mimeno.common.movieorgirl.b.EventDispatcher;
import com.mimeno.movie.R;
import com.mimeno.movie.adapter.MovieDialogFullAdapter;
import com.mimeno.movie.adapter.MovieDialogFullSourceAdapter;
import com.mimeno.movie.entity.MovieNextBean;
import com.mimeno.movie.util.MovieListCache;

import java.util.List;

public class VideoAnthologyDialog extends DialogFragment {

    private RecyclerView recyclerView;
    private MovieDialogFullAdapter fullAdapter;
    private MovieDialogFullSourceAdapter sourceAdapter;
    /**
     * Points at whichever of the two adapters is active, so one setAdapter call serves both modes;
     * the inactive typed field stays null.
     */
    private BaseQuickAdapter baseAdapter;

    /**
     * 0： 全集，1：播放源
     */
    private int anthologyType;

    /**
     * The type goes in the arguments bundle so it survives fragment recreation; pass 1 for play
     * sources and anything else for episodes.
     */
    public static VideoAnthologyDialog newInstance(int type) {
        VideoAnthologyDialog fragment = new VideoAnthologyDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.mimeno_movie_dimenabled_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mimeno_movie_video_tv_full_view, null);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments or no type key, anthologyType stays 0 and the episode grid is built.
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                anthologyType = bundle.getInt("type");
            }
        }
        initRecyclerView(view);
        setupItemClickListeners();
    }

    /**
     * Any type other than 1 takes the episode branch. Sources get a single-column list at full
     * width, and episodes get a 5-column grid with item spacing and a width that wraps its
     * content.
     */
    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.mimeno_movie_detail_recycleview);
        if (anthologyType == 1) {
            sourceAdapter = new MovieDialogFullSourceAdapter();
            baseAdapter = sourceAdapter;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            fullAdapter = new MovieDialogFullAdapter();
            baseAdapter = fullAdapter;
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            recyclerView.addItemDecoration(new SpaceItemDecoration(10, 20, 10, 20));
            recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setAdapter(baseAdapter);
    }

    /**
     * Only the adapter created for the current mode is non-null, so exactly one listener is
     * attached.
     */
    private void setupItemClickListeners() {
        if (fullAdapter != null) {
            fullAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MovieNextBean next = (MovieNextBean) fullAdapter.getItem(position);
                    switchEpisode(next, position);
                }
            });
        }
        if (sourceAdapter != null) {
            sourceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MovieNextBean next = (MovieNextBean) sourceAdapter.getItem(position);
                    switchPlaySource(next);
                }
            });
        }
    }

    /**
     * Listeners receive the adapter position, while the selection is matched by next.number. A tap
     * on the item already playing only shows a toast.
     */
    private void switchEpisode(MovieNextBean next, int position) {
        if (next != null) {
            if (!next.isSelect) {
                updateSelection(next.number);
                //切换剧集
                EventDispatcher.getInstance().notifyIntListeners(position);
                ToastUtil.getInstance().showToast("正在为您切换播放，请耐心等待");
            }else{
                ToastUtil.getInstance().showToast("该集正在播放");
            }
        }

    }

    /**
     * Listeners here receive the item's playSource string instead of a position.
     */
    private void switchPlaySource(MovieNextBean next) {
        if (next != null) {
            if (!next.isSelect) {
                updateSelection(next.number);
                //切换播放源
                EventDispatcher.getInstance().notifyValueListeners(next.playSource);
                ToastUtil.getInstance().showToast("正在为您切换其他播放来源，请耐心等待");
            }else{
                ToastUtil.getInstance().showToast("该播放源正在播放");
            }
        }
    }

    /**
     * Every item whose number equals the given one is marked selected and the rest are cleared, so
     * with numbers 1 to 10 and number 3 only item 3 ends up selected, and duplicate numbers would
     * all be selected. The list is written to MovieListCache as JSON before the adapter redraws,
     * so restoreSelection can bring the same state back later.
     */
    private void updateSelection(int number) {
        if (anthologyType == 1) {
            if (sourceAdapter != null) {
                List<MovieNextBean> data = sourceAdapter.getData();
                for (MovieNextBean next : data) {
                    next.isSelect = next.number == number;
                }
                MovieListCache.getInstance().setValue(JsonHelper.getInstance().toJson(data));
                sourceAdapter.notifyDataSetChanged();
            }
        } else {
            if (fullAdapter != null) {
                List<MovieNextBean> data = fullAdapter.getData();
                for (MovieNextBean next : data) {
                    next.isSelect = next.number == number;
                }
                MovieListCache.getInstance().setValue(JsonHelper.getInstance().toJson(data));
                fullAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the active adapter's data with the list parsed from the JSON that updateSelection
     * stored. A null cached value or a null parse result leaves the adapter unchanged, and both
     * modes read this same cached value.
     */
    private void restoreSelection() {
        String listStr = MovieListCache.getInstance().getValue();
        if (listStr != null) {
            List<MovieNextBean> myList = JsonHelper.getInstance().fromJson(listStr,new TypeReference<List<MovieNextBean>>(){});
            if (anthologyType == 1) {
                if (sourceAdapter != null&&myList!=null) {
                    sourceAdapter.replaceData(myList);
                }
            } else {
                if (fullAdapter != null&&myList!=null) {
                    fullAdapter.replaceData(myList);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an attached activity there are no display metrics to size from, so window setup
        // is skipped.
        if(getActivity()==null){
            return;
        }
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Width scales with screen width: on a 1080-pixel screen the episode panel is 400*1080/720
        // = 600 pixels, and the source panel is 367*1080/720 = 550 pixels after integer division
        // drops the .5.
        int width = 400 * displayMetrics.widthPixels / 720;
        if (anthologyType == 1) {
            width = 367 * displayMetrics.widthPixels / 720;
        }
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        Window window = getDialog().getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.mimeno_mg_lib_dialogSlideAnim);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows,
            // and right gravity with full height pins the panel to the right edge.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.RIGHT);
            window.setLayout(width, height);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getUserVisibleHint is true by default, so this normally reloads the cached list each
        // time the dialog resumes.
        if (getUserVisibleHint()) {
            restoreSelection();
        }
    }
}
