/*
 * Inflates and binds the live-stream body of a feed item: a cover image plus a row of buttons
 * built from the item's interactBtnList. bind tags and loads the cover and wires the cover, and
 * every button whose label is not 玩一玩, to openLive. The 玩一玩 button instead searches the download
 * directory for the game apk with the highest version suffix and passes it to MimenoLancher.
 * openLive, also reached through bindObject, refuses ended streams. Depending on a stored
 * liveLibVersion value, it then opens either a component-download screen or the player activity,
 * passing the stream url, buttons and play parameters.
 */
package com.mimeno.circle.ui.home.viewholder.body;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.InteractBtnArgs;
import com.mimeno.app.market.myview.FilterImageView;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DrawableUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.ui.home.viewholder.BaseViewHolder2;
import com.mimeno.circle.ui.home.viewholder.CircleContentViewHolder;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.common.util.CommonPrefs;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播展示体
 * 对应布局@layout/mimeno_circle_tab_viewstub_live_body.xml
 */
public final class LiveBodyHolder extends BaseViewHolder2{

    private FilterImageView imageView;
    private ViewGroup buttonContainer;

    public LiveBodyHolder(CircleContentViewHolder holder) {
        super(holder);
    }

    /**
     * bodyType is not read; a ViewStub inflates once, and the cached views serve every later bind.
     */
    public void inflateBody(int bodyType, ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null...");
        }
        viewStub.setLayoutResource(CircleResources.Layout2.mimeno_circle_tab_viewstub_live_body);
        View root = viewStub.inflate();
        imageView = root.findViewById(CircleResources.Id.mimeno_circle_tab_live_img);
        buttonContainer =  root.findViewById(CircleResources.Id.mimeno_circle_tab_live_llbtn_container);
    }

    /**
     * Needs inflateBody to have run first. When the parent is a MomentsViewHolder, its nickname is
     * set here in a fixed color with fake bold; pos is not used.
     */
    public void bind(final CircleTabItem item, int pos) {
        final Resources resources = holder.getHostContext().getResources();
        if (holder instanceof MomentsViewHolder){
            MomentsViewHolder momentsViewHolder = (MomentsViewHolder) holder;
            momentsViewHolder.nicknameView.setText(item.userInfo.nickName);
            momentsViewHolder.nicknameView.setTextColor(resources.getColor(CircleResources.Color.mimeno_color_0bcf99));
            momentsViewHolder.nicknameView.getPaint().setFakeBoldText(true);
        }
        // The tag is an empty string when liveUrl is empty, otherwise the status text; liveStatus
        // 0 gives the ended text and any other value the in-progress text.
        boolean noLiveUrl = TextUtils.isEmpty(item.liveUrl);
        String liveStatusDesc = item.liveStatus == 0 ? "直播已结束" : "直播进行中";
        imageView.setTag(noLiveUrl ? "" : liveStatusDesc);
        imageView.setBackgroundColor(resources.getColor(CircleResources.Color.im_font_color_text_hint));
        ImageLoaderUtil.displayBitmap(holder.getHostContext(), CdnUrlUtils.resolveUrl(item.liveImageIcon), imageView);

        // The listener captures this bind's item, so a recycled holder always opens the item it
        // was bound to last.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLive(item);
            }
        });

        List<InteractBtnArgs> buttons = item.interactBtnList;
        if (buttons != null && !buttons.isEmpty()) {
            buttonContainer.setVisibility(View.VISIBLE);
            // Views are cleared before adding because holders are recycled; without this, buttons
            // from earlier items would accumulate.
            buttonContainer.removeAllViews();
            addInteractButtons(buttons, buttonContainer, item);
        } else {
            buttonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same dp sizing as the other body holders: 8dp horizontal padding, 26dp height, 3dp
     * vertical padding and margin, and 5dp side margin. All buttons share one listener created per
     * call.
     */
    private void addInteractButtons(List<InteractBtnArgs> buttons, ViewGroup container, final CircleTabItem item) {
        int hPadding = DensityUtil.dpToPx(holder.getHostContext(),8);
        int height = DensityUtil.dpToPx(holder.getHostContext(),26);
        int vPadding= DensityUtil.dpToPx(holder.getHostContext(),3);
        int vMargin = DensityUtil.dpToPx(holder.getHostContext(),5);

        Resources resources = holder.getHostContext().getResources();
        final int normalColor = resources.getColor(CircleResources.Color.mimeno_color_4dabf5);
        final int pressColor =resources.getColor(CircleResources.Color.mimeno_color_0bcf99);

        // Dispatch is by visible label: exactly 玩一玩 launches the game installer, and any other
        // label opens the live stream for this item.
        View.OnClickListener onButtonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = ((TextView)v).getText().toString();
                if ("玩一玩".equals(txt)){
                    installAndStartGame(v.getContext());
                }else {
                    openLive(item);
                }
            }
        };
        for (InteractBtnArgs args : buttons) {
            TextView btn = new TextView(holder.getHostContext());
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    ,height);
            lp.setMargins(vMargin,vPadding,vMargin,vPadding);
            btn.setPadding(hPadding,vPadding,hPadding,vPadding);
            btn.setText(args.name);
            // Overridden by styleButton, which sets 14sp, so the final size is 14sp.
            btn.setTextSize(12);
            btn.setGravity(Gravity.CENTER);
            styleButton(btn, normalColor,pressColor, 14,13);
            btn.setOnClickListener(onButtonClick);
            container.addView(btn,lp);
        }
    }

    private void installAndStartGame(Context context) {
        final String GAME_PKG = "com.tcs.game.qmdy";
        File gameDir = FileAppUtil.getDownloadFile(GAME_PKG);
        // Matches names that start with the package name and end with .apk.
        String[] gameFiles = gameDir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".apk") && name.startsWith(GAME_PKG);
            }
        });
        // File.list returns null when the directory cannot be read, so null and empty both mean
        // nothing is downloaded, and a toast is shown.
        if (gameFiles==null||gameFiles.length==0){
            ToastUtil.getInstance().showToast("游戏未下载");
            return;
        }
        String apkName = "";
        // A single match is used as is, without parsing a version.
        if (gameFiles.length==1){
            apkName = gameFiles[0];
        }else {
            // The version is the text between the last underscore and the last dot; only
            // digit-only values above 0 compete. For example, among com.tcs.game.qmdy_3.apk,
            // com.tcs.game.qmdy_12.apk and com.tcs.game.qmdy_x.apk, the suffixes are 3, 12 and x,
            // so the _12 file wins.
            int maxVer = 0;
            for (String fileName: gameFiles){
                // With no underscore, lastIndexOf gives -1, so the slice starts at index 0 and
                // contains the package name, which is not digit-only and is skipped.
                String temp  = fileName.substring(fileName.lastIndexOf("_")+1,fileName.lastIndexOf("."));
                if (TextUtils.isDigitsOnly(temp)){
                    int ver = Integer.parseInt(temp);
                    if (maxVer<ver){
                        maxVer = ver;
                        apkName = fileName;
                    }
                }
            }
        }
        // With no usable version suffix, the first match is used.
        if (TextUtils.isEmpty(apkName)){
            apkName = gameFiles[0];
        }
        // The chosen name is resolved inside the same directory, and its absolute path goes to
        // MimenoLancher with the tapped view's context.
        File apk = new File(gameDir,apkName);
        MimenoLancher.installAndStartApp(context,apk.getAbsolutePath());
    }

    /**
     * Sets a normal/pressed text color list and the size in sp. It then builds two rounded stroked
     * drawables that differ only in their last color argument, pressed and normal, and passes both
     * to DrawableUtils.setBackgroundSelector.
     */
    private void styleButton(TextView btn, int normalColor,int pressedColor,int textSizeSp,int radius) {
        btn.setTextColor(DrawableUtils.createColorStateList(normalColor,pressedColor));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSizeSp);
        Drawable bg = DrawableUtils.createStrokedRoundDrawable(holder.getHostContext(),radius,1
                ,Color.TRANSPARENT, pressedColor);
        Drawable themeDrawable = DrawableUtils.createStrokedRoundDrawable(holder.getHostContext(),radius,1
                ,Color.TRANSPARENT, normalColor);
        DrawableUtils.setBackgroundSelector(btn,bg,themeDrawable);
    }

    public void bindObject(Object object) {
        // instanceof is already false for null, so null and any non-CircleTabItem are ignored.
        if (object ==null||!(object instanceof CircleTabItem)){
            return;
        }
        openLive((CircleTabItem) object);
    }

    private void openLive(CircleTabItem item) {
        if (item ==null){
            return;
        }
        // Rapid repeat taps are dropped before any toast or navigation.
        if (ClickGuard.isFastClick()){
            return;
        }
        // liveStatus 0 means ended, the same rule bind uses for the status text; ended streams
        // only get a toast.
        if (item.liveStatus == 0) {
            ToastUtil.getInstance().showToast("直播已经结束");
            return;
        }

        // The buttons are copied into an ArrayList so the list can go into the intent as an
        // ArrayList extra; a null interactBtnList becomes an empty list.
        ArrayList<InteractBtnArgs> list = new ArrayList<>();
        if (item.interactBtnList != null) {
            list.addAll(item.interactBtnList);
        }
        // The player opens only when the stored liveLibVersion equals this exact value. An absent
        // preference falls back to the empty default and takes the download-screen route.
        if (!"c7c66298d6349b87d3e4142db5f7c2ca"
                .equals(CommonPrefs.getInstance().getOrDefault("liveLibVersion", ""))){
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(holder.getHostContext().getPackageName(),
                    "com.mimeno.im.ui.remotedemonstrate.activity.DownloadLiveComponentActivity"));
            holder.getHostContext().startActivity(intent);
        }else {
            try {
                Context context = holder.getHostContext();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(holder.getHostContext().getPackageName(),
                        "com.mimeno.circle.ui.home.activity.LivePlayerActivity"));
                intent.putExtra("pullUrl",item.liveUrl);
                intent.putExtra("button", list);
                intent.putExtra("liveId",item.liveId);
                intent.putExtra("psk", item.psk);
                intent.putExtra("playAttr", item.playAttr);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // so the flag is added only in that case.
                if (!(context instanceof Activity)){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }catch (Exception e) {
                DyLog.logException("to LivePlayerActivity",e);
            }
        }
    }
}
