/*
 * Fills the slots of a CompositionAvatarView with up to five images loaded by Glide, one slot per
 * id in DEFAULT_DRAWABLES. Each public entry point builds an array or list of sources. Every slot
 * first gets a light grey ColorDrawable, and then a GlideAvatarTarget bound to that slot id
 * replaces it with the loaded, error or cleared drawable. The target keeps its Glide request as a
 * view tag under the slot id, so the five slots share one view without overwriting each other's
 * requests. It also starts or stops animated results as Glide's lifecycle calls arrive.
 */
package com.mimeno.common.util;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.view.CompositionAvatarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AvatarUtils {

    /**
     * Slot keys in order. The index into this array is the source position, so the cap of 5 used
     * below must never exceed its length.
     */
    private static final int[] DEFAULT_DRAWABLES = new int[]{ResourceIds.Id.composition_drawable_1, ResourceIds.Id.composition_drawable_2, ResourceIds.Id.composition_drawable_3, ResourceIds.Id.composition_drawable_4, ResourceIds.Id.composition_drawable_5};

    /**
     * 为头像合成View设置头像资源，最多5个
     *
     * @param avatars 头像资源
     */
    public static void setAvatars(CompositionAvatarView view, int... avatars) {
        int length = avatars.length;
        // Sources past the fifth are ignored. Unlike setAvatarUrls, this does not call
        // clearDrawables first.
        int maxIdLength = Math.min(length, 5);
        for (int i = 0; i < maxIdLength; i++) {
            view.putDrawable(DEFAULT_DRAWABLES[i], new ColorDrawable(0xffdddddd));
            com.bumptech.glide.Glide.with(view.getContext()).load(avatars[i]).into(new GlideAvatarTarget(view, DEFAULT_DRAWABLES[i]));
        }
    }

    private static void setAvatarUrls(CompositionAvatarView view, List<String> avatarList) {
        view.clearDrawables();
        int length = avatarList.size();
        int maxIdLength = Math.min(length, 5);
        for (int i = 0; i < maxIdLength; i++) {
            view.putDrawable(DEFAULT_DRAWABLES[i], new ColorDrawable(0xffdddddd));
            com.bumptech.glide.Glide.with(view.getContext()).load(avatarList.get(i)).into(new GlideAvatarTarget(view, DEFAULT_DRAWABLES[i]));
        }
    }

    public static void setAvatarsWithDefault(CompositionAvatarView view, List<String> avatarList, final String defUrl) {
        // A null or empty list becomes a single-entry list holding defUrl when it has text, or
        // else the built-in default image. An empty list from the caller is added to in place, so
        // the caller sees that entry too.
        if (avatarList == null || avatarList.isEmpty()) {
            if (avatarList == null) {
                avatarList = new ArrayList<>();
            }
            if (TextUtils.isEmpty(defUrl)) {
                avatarList.add("http://img.example/data/img/defaulthead/360_360/72c5cd5c59d3796f798dd657bbe7c02c.png");
            } else {
                avatarList.add(defUrl);
            }
        }
        setAvatarUrls(view, avatarList);
    }

    public static void setAvatarsFromString(CompositionAvatarView view, String urls) {
        List<String> avatarList = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            // Splitting follows String.split, which drops trailing empty pieces: "a,b" gives [a,
            // b], "a,,b" gives [a, "", b], and "a," gives [a]. A null or empty string takes the
            // built-in default image instead.
            if (urls.contains(",")) {
                avatarList.addAll(Arrays.asList(urls.split(",")));
            } else {
                avatarList.add(urls);
            }
        } else {
            avatarList.add("http://img.example/data/img/defaulthead/360_360/72c5cd5c59d3796f798dd657bbe7c02c.png");
        }

        setAvatarUrls(view, avatarList);

    }

    private static class GlideAvatarTarget extends com.bumptech.glide.request.target.BaseTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {
        private final CompositionAvatarView view;
        private final int tagKey;
        private com.bumptech.glide.load.resource.drawable.GlideDrawable gifDrawable;

        GlideAvatarTarget(CompositionAvatarView view, int tagKey) {
            this.view = view;
            this.tagKey = tagKey;
        }

        // 请求对象保存在view的tag中
        @Override
        public com.bumptech.glide.request.Request getRequest() {
            // Reads the request saved by setRequest. Every new target for the same slot reads the
            // same tag, so Glide finds and clears that slot's earlier request before starting a
            // new one.
            return (com.bumptech.glide.request.Request) view.getTag(tagKey);
        }

        @Override
        public void setRequest(com.bumptech.glide.request.Request request) {
            view.setTag(tagKey, request);
        }

        // 按原始尺寸加载
        @Override
        public void getSize(com.bumptech.glide.request.target.SizeReadyCallback sizeCallback) {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the load never waits for the
            // view to be measured.
            sizeCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            showPlaceholder(placeholder);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            showPlaceholder(errorDrawable);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            showPlaceholder(placeholder);
        }

        /**
         * A null drawable leaves the slot as it was, so the grey placeholder stays when Glide
         * supplies no placeholder or error image.
         */
        private void showPlaceholder(Drawable placeholder) {
            if (placeholder != null) {
                view.putDrawable(tagKey, placeholder);
            }
        }

        // 加载完成后无限循环播放
        @Override
        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
            // Kept so that onStart and onStop can resume and pause this same drawable when Glide
            // reports lifecycle changes.
            gifDrawable = resource;
            showPlaceholder(resource);
            resource.setLoopCount(-1);
            resource.start();
        }

        @Override
        public void onStart() {
            if (gifDrawable != null) {
                gifDrawable.start();
            }
        }

        @Override
        public void onStop() {
            if (gifDrawable != null) {
                gifDrawable.stop();
            }
        }
    }

}
