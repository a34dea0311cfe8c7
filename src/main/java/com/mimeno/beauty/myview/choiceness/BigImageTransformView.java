/*
 * Shows a horizontally swiping gallery of game cards that appears to loop forever. setListData
 * converts the module's simple game entries into full game beans on the AsyncTask thread pool. The
 * result reaches setData through GameListCallback, which fills the shared games list and installs
 * a fresh adapter. The adapter maps each pager position onto a real game with a modulo, and one
 * click listener opens the tapped game's page using the bean stored as a tag on the image.
 */
package com.mimeno.beauty.myview.choiceness;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.data.BeautyNavigator;
import com.mimeno.beauty.data.GameInfoConvertTask;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.beauty.entity.GameSimpleInfoBean;
import com.mimeno.common.movieorgirl.myview.ViewPagerTransform;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BigImageTransformView extends LinearLayout {
    /**
     * Backing list shared by the adapter and setData. setData appends to it, so entries from
     * earlier calls remain.
     */
    private List<GameInfoBean> games;
    private ViewPagerTransform pager;
    private View rootView;
    private GalleryAdapter adapter;
    private GalleryClickListener clickListener;
    private Context context;

    public BigImageTransformView(Context context) {
        super(context);
        initView(context);
    }

    public BigImageTransformView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BigImageTransformView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        games = new ArrayList<>();
        rootView = LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_beauty_choice_transfrom_img, this);
        pager = (ViewPagerTransform) rootView.findViewById(ResourceIds.Id.mimeno_movie_choice_viewpager);
        pager.setCurrentItem(1);
        initClickListener();
    }

    public void setListData(BeautyModouListSC.DataBean.PageBean.GameModeuleBean gameModeuleBean) {
        List<GameSimpleInfoBean> bars = gameModeuleBean.barGameList;
        // A null or empty bar list starts no conversion and leaves the pager without an adapter.
        if (null != bars && !bars.isEmpty()) {
            GameInfoConvertTask convertTask = new GameInfoConvertTask(context);
            convertTask.setListener(new GameListCallback());
            convertTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bars.toArray(new GameSimpleInfoBean[]{}));
        }
    }

    private void initClickListener() {
        clickListener = new GalleryClickListener();
    }

    private void setData(List<GameInfoBean> gall) {
        games.addAll(gall);
        adapter = new GalleryAdapter();
        pager.setAdapter(adapter);
        // Starting far from zero lets the user swipe backwards as well as forwards. With 5 games
        // the start is 5000, and 5000 % 5 is 0, so the first card shown is games[0].
        pager.setCurrentItem(gall.size() * 1000);
    }

    private class GalleryClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (v.getId() == ResourceIds.Id.mimeno_movie_choice_gallery_iv) {
                // The bean was stored under this same tag key in instantiateItem, and the two keys
                // must match for this lookup to work.
                GameInfoBean gele = (GameInfoBean) v.getTag(ResourceIds.Id.mimeno_movie_six_movie_view_movie_icon);
                BeautyNavigator.getInstance().openPage(v.getContext(), String.valueOf(gele.getCpaUserId()),gele.getServiceStatus());
                Map<String, String> map = new HashMap<String, String>();
                map.put("gameId", String.valueOf(gele.gameId));
                StatisticsManager.get().onDyEvent(getContext(), "moduleClickGame", map);
            }

        }
    }

    private class GameListCallback implements GameInfoConvertTask.ResultListener {

        @Override
        public void onResult(List<GameInfoBean> res) {
            setData(res);
        }
    }

    private class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With two or more games the count is effectively unbounded to fake looping. Zero or
            // one game uses the real size, so a lone card cannot be swiped.
            if (games.size() > 1) {
                return Integer.MAX_VALUE;
            } else {
                return games.size();
            }
        }

        @SuppressWarnings("ResourceType")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(container.getContext(), ResourceIds.Layout2.mimeno_beauty_choice_gallery_view, null);
            ImageView image = (ImageView) view.findViewById(ResourceIds.Id.mimeno_movie_choice_gallery_iv);
            TextView scroe = (TextView) view.findViewById(ResourceIds.Id.mimeno_item_movie_score);
            TextView name = (TextView) view.findViewById(ResourceIds.Id.mimeno_item_movie_name);
            ViewSizeUtils.applySizeByMode(context, image, 512, 286, 1);
            // position % games.size() maps the virtual position to a real game; with 3 games,
            // position 3001 shows games[1].
            ImageLoaderUtil.displayWithSize(context, CdnUrlUtils.resolveUrl(games.get(position % games.size()).logoPath), image, ResourceIds.Drawable2.img_loading_default_color, ResourceIds.Drawable2.mimeno_mg_lib_load_error_re);
            float sc = games.get(position % games.size()).average;
            // A zero average shows the text 8.0 instead of 0.0.
            if (sc == 0) {
                scroe.setText("8.0");
            } else {
                scroe.setText(sc + "");
            }
            name.setText(games.get(position % games.size()).gameName);
            // All cards share one listener, which tells them apart by the tag set next.
            image.setOnClickListener(clickListener);
            image.setTag(ResourceIds.Id.mimeno_movie_six_movie_view_movie_icon, games.get(position % games.size()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed when the pager discards them and rebuilt in instantiateItem, so no
            // card views are cached.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
