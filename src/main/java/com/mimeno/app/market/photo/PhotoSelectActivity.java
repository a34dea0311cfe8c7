/*
 * Lets the user pick an album: after storage permission is granted it scans external storage on an
 * IO thread, groups images by parent directory (and, if enabled, all videos into one group) into
 * folderMediaMap and folders, then shows the folders in a list on the main thread. Tapping a
 * folder collects its media, or every folder's media for the "All" entry, into selectedMedia,
 * stores them as JSON in a shared holder and opens SelectPicActivity with request code 102. A
 * non-empty "data" path list returned from that screen is passed back unchanged to this activity's
 * caller. initData relies on permissionChecker from findViews, and startScan relies on disposables
 * created just before it.
 */
package com.mimeno.app.market.photo;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.photo.bean.MediaBean;
import com.mimeno.app.market.photo.bean.PhotoFolder;
import com.mimeno.app.market.photo.imageloader.CameraImageFolderAdapter;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.PendingApkHolder;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.common.resource.ResourceIds;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.LastModifiedComparator;
import com.mimeno.common.util.VideoScanner;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 照片选择的Activity
 */

public class PhotoSelectActivity extends BaseActivity {

    /**
     * Media handed to the next screen; rebuilt after each scan and on every folder tap, and set to
     * null in onDestroy.
     */
    private List<MediaBean> selectedMedia = new ArrayList<>();
    /**
     * 所有的图片文件夹
     */
    private Map<String, List<MediaBean>> folderMediaMap = new LinkedHashMap<>();
    /**
     * 已经选中的图片列表(路径)
     */
    private ArrayList<String> imagePathList = null;
    /**
     * List rows: the synthetic "All" entry at index 0 (added only when the image query returns
     * rows), then the video entry if any, then one entry per image directory in the order they
     * were first met.
     */
    private List<PhotoFolder> folders = new ArrayList<>();
    /**
     * Only the value 1 turns on the video scan; 0 and any other value skip it.
     */
    private int showVideo = 0;
    private int fromType = 0;
    private ImageFileFilter imageFilter;
    private CommonTitleView commonTitleView;
    private RecyclerView recyclerView;
    private CameraImageFolderAdapter adapter;
    private PermissionHelper permissionChecker;
    private List<Disposable> disposables;
    /**
     * Image files counted across listed directories plus the video count, shown on the "All"
     * entry; it is never reset, so it accumulates across scans.
     */
    private int totalCount = 0;
    private boolean shenZhenHao = false;


    /**
     * Matches by lower-cased suffix, so "IMG_01.JPG" is accepted as well as "a.jpeg".
     */
    private static class ImageFileFilter implements FilenameFilter {
        @Override
        public boolean accept(File dir, String name) {
            String lowerCaseName = name.toLowerCase();
            return lowerCaseName.endsWith(".jpg") || lowerCaseName.endsWith(".png") || lowerCaseName.endsWith(".jpeg") || lowerCaseName.endsWith(".gif");
        }
    }


    @Override
    protected int getLayoutResId() {
        return ResourceIds.Layout.photo_activity_main;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // The passed bundle is replaced by the launching Intent's extras; missing keys fall back
        // to 0, 0 and false.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            imagePathList = bundle.getStringArrayList("image_path_list");
            showVideo = bundle.getInt("show_video", 0);
            fromType = bundle.getInt("from_type", 0);
            shenZhenHao = bundle.getBoolean("isShenZhenHao");
        }
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void findViews() {
        permissionChecker = new PermissionHelper(this);
        DisplayMetrics dm = new DisplayMetrics();// 获取显示器的宽高
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initTitleView();
        adapter = new CameraImageFolderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setEvent() {
        // Closing the permission dialog ends the screen.
        permissionChecker.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                finish();
            }
        });
        setListeners();
    }

    @Override
    protected void initData() {
        disposables = new ArrayList<>();
        // The scan starts here only when requestStoragePermissions returns true; the filter is
        // created first because scanImages uses it to list directories.
        if (permissionChecker.requestStoragePermissions(this)) {
            imageFilter = new ImageFileFilter();
            startScan();
        }
    }

    private void onScanFinished() {
        // A video-only result still passes this check, since scanVideos also fills folderMediaMap.
        if (hasNoImages()) {
            return;
        }
        refreshMediaList();
        updateFolderAdapter();
    }

    private void refreshMediaList() {
        selectedMedia.clear();
        for (PhotoFolder photoFolder : folders) {
            // The "All" entry has no map key of its own, so it is skipped to avoid a null lookup
            // and double counting.
            if ("All".equals(photoFolder.getPath())) {
                continue;
            }
            selectedMedia.addAll(folderMediaMap.get(photoFolder.getPath()));
        }
        Collections.sort(selectedMedia, new LastModifiedComparator());
        // Scrolls to index size - 1, so an empty list gives -1.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(selectedMedia.size() - 1);
        }
    }

    private void updateFolderAdapter() {
        adapter.setNewData(folders);
    }

    /**
     * 开始扫描
     */
    private void startScan() {
        // Without mounted external storage nothing is scanned and only a toast is shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            LoadingDialogManager.getInstance().show(this, "正在扫描...");

            Observable<Integer> observableFetcher =
                    Observable.create((ObservableOnSubscribe<Integer>) subscriber -> {
                        // Videos are scanned before images so their count is already in totalCount
                        // when the "All" entry is built.
                        if (showVideo == 1) {
                            scanVideos();
                        }
                        scanImages();
                        // Emits a single value after both scans; the consumer below then runs on
                        // the main thread.
                        subscriber.onNext(1);
                    });

            Consumer<Integer> subscriber = new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    LoadingDialogManager.getInstance().dismiss();
                    onScanFinished();
                }
            };

            Disposable disposable = observableFetcher
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
            // Kept so onDestroy can dispose it and stop onScanFinished from running on a destroyed
            // activity.
            disposables.add(disposable);
        } else {
            toast("暂无外部存储");
        }
    }

    private void scanImages() {
        Map<String, List<MediaBean>> mediaMap = folderMediaMap;
        List<PhotoFolder> folderList = folders;
        // The fields are set to null only in onDestroy, so this returns early if the activity was
        // destroyed while the scan was pending.
        if (mediaMap == null || folderList == null) {
            return;
        }
        Cursor mCursor = null;
        ContentResolver mContentResolver = getContentResolver();
        //指定获取JPEG和PNG(包括GIF)两种类型的图片格式
        String[] mimeType = {"image/jpeg", "image/jpg", "image/png", "image/gif"};
        // Returns size and file path for JPEG, PNG and GIF images, newest DATE_ADDED first.
        mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA},
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                        + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                mimeType, MediaStore.Images.Media.DATE_ADDED + " desc ");
        if (mCursor == null || mCursor.getCount() <= 0) {
            if (mCursor != null && !mCursor.isClosed()) {
                mCursor.close();
            }
            return;
        }
        Set<String> mDirPaths = new HashSet<>();
        String coverPath = null;
        try {
        // getCount() > 0 was checked above, so moveToFirst lands on a row and the do/while reads
        // at least one.
        mCursor.moveToFirst();
        do {
            // 获取图片的大小
            long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
            // 获取图片的路径
            String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Rows with no path, a zero size or a file that no longer exists are skipped, as are
            // their directories unless another row names them.
            if (TextUtils.isEmpty(path) || size <= 0 || !new File(path).exists()) {
                continue;
            }
            int lastIndexOf = path.lastIndexOf('/');
            // Skips paths with no slash or with only the leading root slash, such as "/a.jpg",
            // where lastIndexOf is 0.
            if (lastIndexOf <= 0) {
                continue;
            }
            // 获取该图片的父路径名
            if (coverPath == null) {
                // Because rows are newest first, the first usable row becomes the "All" cover.
                coverPath = path;
            }
            String dirPath = path.substring(0, lastIndexOf);
            // 利用一个HashSet防止多次扫描同一个文件夹（不加这个判断，图片多起来还是相当恐怖的~~）
            if (containsDirPath(mDirPaths, dirPath)) {
                continue;
            }
            DyLog.logDebug("PhotoSelectActivity", "dirPath:" + dirPath);
            mDirPaths.add(dirPath);
            // 初始化imageFolder
            File directoryFile = new File(dirPath);
            // The folder's contents come from listing the directory with the extension filter, not
            // from the cursor, so the count can include files the query did not return.
            String[] fileArray = directoryFile.list(imageFilter);
            if (fileArray == null || fileArray.length == 0) {
                continue;
            }
            List<MediaBean> files = new ArrayList<>();
            for (String filePath : fileArray) {
                File f = new File(dirPath, filePath);
                MediaBean mediaBean = new MediaBean(f.getPath());
                mediaBean.setLastModified(f.lastModified());
                files.add(mediaBean);
            }
            Collections.sort(files, new LastModifiedComparator());
            mediaMap.put(dirPath, files);
            int picSize = fileArray.length;
            // Example: directories with 12 and 3 images after 5 videos give totalCount 20.
            totalCount += picSize;
            // 把当前循环的父路径及图片数目保存到一个对象中
            PhotoFolder photoFolder = new PhotoFolder();
            photoFolder.setPath(dirPath);
            // The first row met for this directory is its newest added image, used as the cover.
            photoFolder.setCoverPath(path);
            photoFolder.setCount(picSize);
            folderList.add(photoFolder);
        } while (mCursor.moveToNext());
        PhotoFolder allPhotoFolder = new PhotoFolder();
        allPhotoFolder.setPath("All");
        allPhotoFolder.setName("图片和视频");
        allPhotoFolder.setCount(totalCount);
        allPhotoFolder.setCoverPath(coverPath);
        allPhotoFolder.setChecked(true);
        // Inserted at index 0 so "All" heads the list and starts checked.
        folderList.add(0, allPhotoFolder);
        } finally {
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        }
    }

    /**
     * Case-insensitive linear scan: "/sdcard/DCIM" and "/sdcard/dcim" count as the same directory.
     */
    private boolean containsDirPath(Collection<String> mDirPaths, String dirPath) {
        for (String tempPath :
                mDirPaths) {
            if (tempPath.equalsIgnoreCase(dirPath)) {
                return true;
            }
        }
        return false;
    }

    private void scanVideos() {
        List<MediaBean> videos = VideoScanner.scanVideos(this);
        if (videos.isEmpty() || folderMediaMap == null || folders == null) {
            return;
        }
        // The same string serves as map key and folder path, so the tap handler can find the video
        // list by path.
        folderMediaMap.put("所有视频", videos);
        int videoCount = videos.size();
        totalCount += videoCount;
        PhotoFolder folder = new PhotoFolder();
        folder.setPath("所有视频");
        folder.setName("所有视频");
        // Safe to read index 0 because an empty video list returned above.
        folder.setCoverPath(videos.get(0).getOriginalPath());
        folder.setCount(videoCount);
        folders.add(folder);
    }

    private void initTitleView() {
        // Sets both the inherited titleView and the local field; recyclerView is also looked up
        // here, before findViews configures it.
        titleView = commonTitleView = (CommonTitleView) findViewById(ResourceIds.Id.mimeno_game_photo_common_title);
        commonTitleView.setTitleReturnVisibility(true);
        commonTitleView.setCenterTitle("照片");
        commonTitleView.setRightTitle("取消");
        commonTitleView.setOtherViewVisibility(false);
        recyclerView = (RecyclerView) findView(ResourceIds.Id.rv_camera_roll_list);
    }

    private void setListeners() {

        commonTitleView.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                finish();
            }

            @Override
            public void onSecondRightClick() {

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is used, not the callback parameter, to get a typed
                // PhotoFolder.
                PhotoFolder photoFolder = PhotoSelectActivity.this.adapter.getItem(position);
                if (photoFolder == null) {
                    return;
                }
                // "All" merges every real folder's media and sorts it; any other entry copies that
                // folder's list as stored.
                if ("All".equals(photoFolder.getPath())) {
                    selectedMedia.clear();
                    for (PhotoFolder photoFolder1 : folders) {
                        if ("All".equals(photoFolder1.getPath())) {
                            continue;
                        }
                        selectedMedia.addAll(folderMediaMap.get(photoFolder1.getPath()));
                    }
                    Collections.sort(selectedMedia, new LastModifiedComparator());
                } else {
                    selectedMedia.clear();
                    selectedMedia.addAll(folderMediaMap.get(photoFolder.getPath()));
                }
                Intent intent = new Intent(PhotoSelectActivity.this, SelectPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("from_type", fromType);
                // isShenZhenHao is forwarded only together with an existing image_path_list.
                if (null != imagePathList) {
                    bundle.putStringArrayList("image_path_list", imagePathList);
                    bundle.putBoolean("isShenZhenHao", shenZhenHao);
                }
                // 媒体列表以JSON形式交给下一个页面
                String mediaJson = JsonHelper.getInstance().toJson(selectedMedia);
                // The JSON goes through this singleton holder instead of the bundle; onDestroy
                // clears it.
                PendingApkHolder.getInstance().setApkPath(mediaJson);
                intent.putExtras(bundle);
                // Request code 102 is matched in onActivityResult.
                startActivityForResult(intent, 102);
            }
        });
    }

    /**
     * Reports empty only when the map has no keys; it also shows the toast.
     */
    private boolean hasNoImages() {
        boolean noImage = false;
        if (folderMediaMap.isEmpty()) {
            toast("没有扫描到图片!");
            noImage = true;
        }
        return noImage;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending scan result from reaching onScanFinished after destruction.
        if (disposables != null && !disposables.isEmpty()) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
        // Nulling these makes a still-running scanImages or scanVideos return early at their null
        // checks.
        if (folderMediaMap != null) {
            folderMediaMap.clear();
            folderMediaMap = null;
        }
        if (selectedMedia != null) {
            selectedMedia.clear();
            selectedMedia = null;
        }
        if (folders != null) {
            folders.clear();
            folders = null;
        }
        PendingApkHolder.getInstance().clear();
        System.gc();
        System.runFinalization();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // Only a non-empty list closes this screen with RESULT_OK; an empty or missing one
                // leaves the user on the folder list.
                ArrayList<String> list = data.getStringArrayListExtra("data");
                if (list != null && !list.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("data", list);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

}
