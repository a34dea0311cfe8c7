/*
 * Shows one downloadable big-emoticon pack, chosen by face type 1 or 2 from the arguments. The
 * pack appears as pages, or as a download panel while no faces are loaded. A click locks the
 * progress button, then either unzips an archive already on disk or downloads it first while
 * reporting progress. Unzipping, renaming, creating the scaled directory and reloading the pack
 * through ChatRuntime all run on an io thread. The result code comes back on the main thread,
 * which shows the pages and unlocks the button. Subscriptions are collected in a list and disposed
 * in onDestroy.
 */
package com.mimeno.common.library.chat.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.HttpDownloadUtil;
import com.mimeno.common.adapter.ViewPagerAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon;
import com.mimeno.common.library.chat.util.ChatRuntime;
import com.mimeno.common.library.chat.util.FileUtil;
import com.mimeno.common.library.chat.util.ZipExtractor;
import com.mimeno.common.library.chat.view.ButtonProgressView;
import com.mimeno.common.library.chat.view.CustomFacePageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：自定义表情
 */

public class CustomFaceFragment extends BaseFaceFragment implements ButtonProgressView.ProgressClickListener {

    private View downloadLayout;
    private TextView downloadText;
    private ImageView downloadImage;
    private ButtonProgressView downloadButton;
    private ViewPager viewPager;

    /**
     * Stays null unless the face type is 1 or 2, and in that case onProgressClick does nothing.
     */
    private String zipUrl = null;
    private int faceType;
    /**
     * Handed to each page view; it also makes the download text white.
     */
    private boolean trueWordRoom;
    /**
     * Set by loadFaceConfig before any page view is built, and passed to each one.
     */
    private String faceDirectory;
    private List<Disposable> disposables;

    /**
     * The arguments keep the pack type and room flag across fragment re-creation; initData reads
     * them back with the defaults 0 and false.
     */
    public static CustomFaceFragment newInstance(int faceType, boolean trueWordRoom) {
        CustomFaceFragment fragment = new CustomFaceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("face_type", faceType);
        bundle.putBoolean("is_true_word_room", trueWordRoom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView() {
        return inflateView(ResourceIds.Layout2.mimeno_im_fragment_custom_face);
    }

    @Override
    protected void initData() {
        viewPager = (ViewPager) findView(ResourceIds.Id.mimeno_im_custom_face_view_pager);
        pointLayout = (LinearLayout) findView(ResourceIds.Id.mimeno_im_custom_face_ll_point);
        downloadLayout = findView(ResourceIds.Id.mimeno_im_custom_face_rl_download);
        downloadText = (TextView) findView(ResourceIds.Id.mimeno_im_custom_face_tv_download_text);
        downloadImage = (ImageView) findView(ResourceIds.Id.mimeno_im_custom_face_iv_download_image);
        downloadButton = (ButtonProgressView) findView(ResourceIds.Id.mimeno_im_custom_face_tv_download_progress);

        viewPager.addOnPageChangeListener(pageChangeListener);
        downloadButton.setOnProgressButtonClickListener(this);

        // When arguments are missing, faceType stays 0, so loadFaceConfig sets no URL and shows no
        // pages.
        Bundle bundle = getArguments();
        if (bundle != null) {
            faceType = bundle.getInt("face_type", 0);
            trueWordRoom = bundle.getBoolean("is_true_word_room", false);
            if (trueWordRoom) {
                downloadText.setTextColor(getResources().getColor(ResourceIds.ColorRes.mimeno_color_ffffff));
            }
        }

        // The list must exist before any click reaches unzipAndLoad, which adds each subscription
        // to it.
        disposables = new ArrayList<>();
        loadFaceConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.removeOnPageChangeListener(pageChangeListener);
        // Disposes only the subscriptions that are still live, then empties the list.
        if (disposables != null && !disposables.isEmpty()) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }

    @Override
    public void onProgressClick() {
        // With no URL configured the click is ignored, and the button stays touchable.
        if (!TextUtils.isEmpty(zipUrl)) {
            // 下载或解压期间禁止再次点击
            downloadButton.setOnTouchable(false);
            // The local archive path is the download directory plus the URL's file name, the same
            // rule downloadZip and unzipAndLoad use. An archive saved earlier is therefore
            // unzipped instead of being fetched again.
            String savePath = ChatRuntime.getInstance().getDownloadDir() + File.separator + FileUtil.getFileName(zipUrl);
            if (FileUtil.fileExists(savePath)) {
                unzipAndLoad(zipUrl);
            } else {
                downloadZip(zipUrl);
            }
        }
    }

    private void loadFaceConfig() {
        if (faceType == 1) { // 微笑大表情
            faceDirectory = ChatRuntime.getInstance().getSmileFaceDir();
            zipUrl = "http://cdn.example/emoticons/smile.zip";
            downloadImage.setImageResource(ResourceIds.DrawableRes.mimeno_im_emoji_undownload_big);
            // Shows the pages ChatRuntime already holds; if none are loaded yet, the download
            // panel appears instead.
            showFacePages(ChatRuntime.getInstance().getSmileFacePages());
        } else if (faceType == 2) { // 惊吓大表情
            faceDirectory = ChatRuntime.getInstance().getFrightingFaceDir();
            zipUrl = "http://cdn.example/emoticons/frighting.zip";
            downloadImage.setImageResource(ResourceIds.DrawableRes.mimeno_im_emoji_undownload_frighting);
            showFacePages(ChatRuntime.getInstance().getFrightingFacePages());
        }
    }

    private void showFacePages(List<List<ImChatChildEmoticon>> list) {
        // An empty pack leaves the pager as it is and shows the download panel. A non-empty pack
        // hides the panel and builds one CustomFacePageView per page.
        if (list.isEmpty()) {
            downloadLayout.setVisibility(View.VISIBLE);
        } else {
            downloadLayout.setVisibility(View.GONE);
            if (getContext() != null) {
                List<View> pageViews = new ArrayList<>();
                for (List<ImChatChildEmoticon> emoticonList : list) {
                    CustomFacePageView pageView = new CustomFacePageView(getContext(), faceType, faceDirectory,
                            trueWordRoom, emoticonList, faceListener);
                    pageViews.add(pageView);
                }
                ViewPagerAdapter mFaceViewPagerAdapter = new ViewPagerAdapter(pageViews);
                viewPager.setAdapter(mFaceViewPagerAdapter);
                // 初始化点
                addPointViews(mFaceViewPagerAdapter.getCount());
            }
        }
    }

    private void downloadZip(String url) {
        final String savePath = ChatRuntime.getInstance().getDownloadDir() + File.separator + FileUtil.getFileName(url);
        HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(url, savePath);
        new HttpDownloadUtil().download(downloadInfo, new HttpDownloadUtil.DownloadListener2() {
            @Override
            public void onProgress(long totalSize, long downloadSize) {
                // Integer percentage, multiplied before dividing to keep precision: 512 of 2048
                // bytes gives 100*512/2048 = 25. The long result goes through a string to become
                // an int.
                int progress = Integer.parseInt(String.valueOf(100 * downloadSize / totalSize));
                downloadButton.setProgress(progress);
            }

            @Override
            public void onFailure(Throwable t, String strMsg) {
                // On failure the button gets back its undownloaded label and is unlocked. The
                // partial file is deleted so the next click downloads again instead of unzipping a
                // broken archive.
                downloadButton.setText(ResourceIds.StringRes.mimeno_im_chat_face_undownload_btn_text);
                downloadButton.setOnTouchable(true);
                FileUtil.deleteFile(savePath);
            }

            @Override
            public void onSuccess(File file) {
                downloadButton.setText(ResourceIds.StringRes.mimeno_im_chat_face_downloading_success);
                // Unzipping starts straight from the success callback with the same URL, which
                // unzipAndLoad uses to pick the pack.
                unzipAndLoad(url);
            }
        });
    }

    /**
     * 解压 zip 并加载表情,压缩包下载完成和已经下载过都会有此操作
     */
    private void unzipAndLoad(final String url) {
        // The URL selects the pack; a URL matching neither pack emits 0, which only unlocks the
        // button.
        Observable observable = Observable.create(new ObservableOnSubscribe<Integer>() {

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                int result = 0;
                if (url.equals("http://cdn.example/emoticons/smile.zip")) {
                    File zipFile = new File(ChatRuntime.getInstance().getDownloadDir() + File.separator + FileUtil.getFileName(url));
                    boolean isUnzipSuccess = ZipExtractor.unzip(zipFile, ChatRuntime.getInstance().getSmileFaceDir());
                    // 对解压出的图片文件进行重命名
                    renameFaceFiles(ChatRuntime.getInstance().getSmileFaceDir());
                    // 创建保存缩放后图片的目录
                    File file = new File(ChatRuntime.getInstance().getSmileScaledDir());
                    // The scaled directory is created here so CustomFacePageAdapter can save its
                    // 100x100 copies into it.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The pack is reloaded from disk even when unzipping failed, but then the
                    // result stays 0 and no pages are shown.
                    ChatRuntime.getInstance().loadSmileFaces();
                    if (isUnzipSuccess) {
                        result = 1;
                    }
                } else if (url.equals("http://cdn.example/emoticons/frighting.zip")) {
                    File zipFile = new File(ChatRuntime.getInstance().getDownloadDir() + File.separator + FileUtil.getFileName(url));
                    boolean isUnzipSuccess = ZipExtractor.unzip(zipFile, ChatRuntime.getInstance().getFrightingFaceDir());
                    // 对解压出的图片文件进行重命名
                    renameFaceFiles(ChatRuntime.getInstance().getFrightingFaceDir());
                    // 创建保存缩放后图片的目录
                    File file = new File(ChatRuntime.getInstance().getFrightingScaledDir());
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    ChatRuntime.getInstance().loadFrightingFaces();
                    if (isUnzipSuccess) {
                        result = 2;
                    }
                }
                // Emits one result: 1 for smile, 2 for frighting, or 0 if the unzip failed or the
                // URL matched neither pack.
                emitter.onNext(result);
            }
        });

        Consumer consumer = new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleResult((Integer) o);
            }

            // Runs on the main thread because of observeOn, so it may touch views. The button is
            // unlocked whatever the result is.
            public void handleResult(Integer result) throws Exception {
                if (result == 1) {
                    // 解压成功显示微笑大表情
                    showFacePages(ChatRuntime.getInstance().getSmileFacePages());
                } else if (result == 2) {
                    // 解压成功显示惊吓大表情
                    showFacePages(ChatRuntime.getInstance().getFrightingFacePages());
                }
                downloadButton.setOnTouchable(true);
            }
        };
        // Unzipping runs on the io scheduler, and results are delivered on the main thread.
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        // Kept so onDestroy can dispose it if the fragment goes away mid-unzip, which stops
        // results from reaching detached views.
        disposables.add(disposable);
    }

    /**
     * Moves each .png or .jpg in the directory to the path ChatRuntime.getFaceFilePath gives for
     * its name, so unpacked files land where the adapters look them up. Other files are left
     * alone, and an unreadable directory gives a null listing, in which case nothing happens.
     */
    private void renameFaceFiles(String faceFileDirectory) {
        File faceDirectory = new File(faceFileDirectory);
        File[] faceFileArray = faceDirectory.listFiles();
        if (faceFileArray != null) {
            for (File faceFile : faceFileArray) {
                String faceFileName = faceFile.getName();
                if (faceFileName.endsWith(".png") || faceFileName.endsWith(".jpg")) {
                    faceFile.renameTo(new File(ChatRuntime.getInstance().getFaceFilePath(faceFileDirectory, faceFileName)));
                }
            }
        }
    }
}
