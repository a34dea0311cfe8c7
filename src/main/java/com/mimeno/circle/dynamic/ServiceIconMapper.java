/*
 * A lazily built singleton that maps a service ID to the icon resource drawn on a service tag. The
 * constructor fills the table once for IDs 1 to 21, and afterwards it is only read. Several IDs
 * share the search icon.
 */
package com.mimeno.circle.dynamic;

import android.util.SparseArray;

import com.mimeno.circle.CircleResources;

public class ServiceIconMapper {

    /**
     * A SparseArray keyed by service ID, holding resource ints boxed as Integer.
     */
    private SparseArray<Integer> iconResByType;

    public static ServiceIconMapper getInstance() {
        return ServiceIconMapper.InstanceHolder.instance;
    }

    private static class InstanceHolder {

        private static final ServiceIconMapper instance = new ServiceIconMapper();
    }

    /**
     * populateIcons runs before the holder class publishes the instance, so getIconRes never sees
     * an empty table.
     */
    private ServiceIconMapper() {
        populateIcons();
    }

    private void populateIcons() {
        iconResByType = new SparseArray<>();

        // These entries decide the icon for ServiceTagBinder's default branch; adding an ID means
        // one more put in this method.
        iconResByType.put(1, CircleResources.ColorRes.mimeno_circle_ps_ic_movie);
        iconResByType.put(2, CircleResources.ColorRes.mimeno_circle_ps_ic_read_film_review);
        iconResByType.put(3, CircleResources.ColorRes.mimeno_circle_ps_ic_zengpian);
        iconResByType.put(4, CircleResources.ColorRes.mimeno_circle_ps_ic_image_text_chat);
        iconResByType.put(5, CircleResources.ColorRes.mimeno_circle_ps_ic_video_chat);
        iconResByType.put(6, CircleResources.ColorRes.mimeno_circle_ps_ic_audio_chat);
        iconResByType.put(7, CircleResources.ColorRes.mimeno_circle_ps_ic_search);
        iconResByType.put(8, CircleResources.ColorRes.mimeno_circle_ps_ic_search);
        iconResByType.put(9, CircleResources.ColorRes.mimeno_circle_ps_ic_join_group);
        iconResByType.put(10, CircleResources.ColorRes.mimeno_circle_ps_ic_qiufu);
        iconResByType.put(11, CircleResources.ColorRes.mimeno_circle_ps_ic_cifu);
        iconResByType.put(12, CircleResources.ColorRes.mimeno_circle_ps_ic_game_center);
        iconResByType.put(13, CircleResources.ColorRes.mimeno_circle_ps_ic_game);
        iconResByType.put(14, CircleResources.ColorRes.mimeno_circle_ps_ic_link);
        iconResByType.put(15, CircleResources.ColorRes.mimeno_circle_ps_ic_search);
        iconResByType.put(16, CircleResources.ColorRes.mimeno_circle_ps_ic_news);
        iconResByType.put(17, CircleResources.ColorRes.mimeno_circle_ps_ic_advertisement);
        iconResByType.put(18, CircleResources.ColorRes.mimeno_circle_ps_ic_music);
        iconResByType.put(19,CircleResources.ColorRes.mimeno_circle_ps_ic_anonymity_chat);
        iconResByType.put(20, CircleResources.ColorRes.mimeno_circle_ps_ic_tv);
        iconResByType.put(21, CircleResources.ColorRes.mimeno_circle_ps_ic_small_video);

    }

    /**
     * IDs outside 1 to 21 fall back to the search icon. For example, getIconRes(4) gives the
     * image-text chat icon, while getIconRes(99) gives the search icon, as do IDs 7, 8 and 15.
     */
    public int getIconRes(int serviceId) {
        return iconResByType.get(serviceId, CircleResources.ColorRes.mimeno_circle_ps_ic_search);
    }

}
