/*
 * Shows a four-column grid of local photos and videos and lets the user tick up to maxSelectCount
 * items under mixing, count and length rules. When the user submits, it returns the chosen paths
 * to the caller in the "data" extra. The media list arrives as JSON, either in the intent or
 * through PendingApkHolder, and earlier picks arrive in the "image_path_list" extra; the adapter
 * holds the current selection. Tapping a cell or the preview button opens a pager, which reports
 * back through onActivityResult with request code 100 and may ask for an immediate submit.
 * Submitting compresses large images on an io thread, then sets the result and finishes; onDestroy
 * disposes any submit still pending.
 */
package com.mimeno.app.market.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.photo.bean.ImagePreviewBean;
import com.mimeno.app.market.photo.bean.MediaBean;
import com.mimeno.app.market.photo.imageloader.CameraRollAdapter;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.Md5Utils2;
import com.mimeno.app.market.util.PendingApkHolder;
import com.mimeno.common.library.compressor.ImageCompressor;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.util.PageRouter;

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

public class SelectPicActivity extends BaseActivity implements View.OnClickListener {
    private static final String LOG_TAG = "SelectPicActivity";
    private int pendingIndex = 0;
    private boolean pendingFlag = false;
    /**
     * Entries shown in the grid; submitSelection refuses to run while this is null or empty.
     */
    private List<MediaBean> mediaList;
    private CameraRollAdapter cameraRollAdapter;
    private RecyclerView recyclerView;
    private CommonTitleView commonTitleView;
    private TextView sendView;
    private TextView previewView;
    /**
     * Created in initUI; each submit subscription is added here so onDestroy can dispose those
     * still running.
     */
    private List<Disposable> disposables;
    /**
     * 0 caps videos at 30 seconds and gives the send button its "完成" text; 1 caps videos at 30 MB,
     * uses "发送" and shows the original-picture checkbox.
     */
    private int fromType = 0;
    /**
     * Taken from the pager's result; like the checkbox, it makes compressSelectedImages return an
     * empty list, so the original files are sent.
     */
    private boolean isUserOriginalPic = false;//用户是否选择原图
    private RelativeLayout bottomLayout;
    private CheckBox originalCheckBox;//原图
    private ArrayList<String> imagePathList;
    private String mediaJson;
    /**
     * Read from the "isShenZhenHao" extra; when true, no video can be ticked.
     */
    private boolean qaMode = false;
    /**
     * Upper bound on ticked items, also shown in the preview label.
     */
    private int maxSelectCount = 9;

    @Override
    protected void fetchArgsFromIntent(Bundle args) {
        super.fetchArgsFromIntent(args);
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            imagePathList = extra.getStringArrayList("image_path_list");
            fromType = extra.getInt("from_type", 0);
            // initData later overwrites mediaJson from PendingApkHolder, and only a non-null value
            // there replaces the list parsed here.
            mediaJson = extra.getString("list_image_data");
            qaMode = extra.getBoolean("isShenZhenHao");
            if (mediaJson != null)
                mediaList = JsonHelper.getInstance().fromJson(mediaJson, new TypeReference<List<MediaBean>>() {
                });
        }
    }

    @Override
    protected int getLayoutResId() {
        return ResourceIds.Layout.photo_activity_main;
    }

    @Override
    protected void findViews() {
        commonTitleView = (CommonTitleView) findViewById(ResourceIds.Id.mimeno_game_photo_common_title);
        this.titleView = commonTitleView;
        bottomLayout = (RelativeLayout) this.findViewById(ResourceIds.Id.id_bottom_ly);
        recyclerView = (RecyclerView) findView(ResourceIds.Id.rv_camera_roll_list);

        sendView = (TextView) findViewById(ResourceIds.Id.mimeno_common_send);
        originalCheckBox = (CheckBox) findViewById(ResourceIds.Id.cb_original);
        previewView = (TextView) findViewById(ResourceIds.Id.mimeno_common_preview);

        cameraRollAdapter = new CameraRollAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(cameraRollAdapter);
    }

    @Override
    protected void setEvent() {
        previewView.setOnClickListener(this);
        sendView.setOnClickListener(this);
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
        // 图片列表预览
        cameraRollAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick(1000))
                    return;
                ImagePreviewBean imagePreviewBean = new ImagePreviewBean();
                List<ImagePreviewBean.ImageBean> imageBeans = new ArrayList<>();
                // Builds a preview entry for every grid item, not just the ticked ones, so the
                // pager can move through the whole roll from the tapped position; .mp4 entries
                // show their cover and carry the video path, duration and size.
                for (MediaBean mediaBean : cameraRollAdapter.getData()) {
                    ImagePreviewBean.ImageBean imageBean = new ImagePreviewBean.ImageBean();
                    if (mediaBean.getOriginalPath().toLowerCase().endsWith(".mp4")) {
                        imageBean.imageUrl = mediaBean.getVideoCoverPath();
                        imageBean.videoUrl = mediaBean.getOriginalPath();
                        imageBean.videoTimeInSec = mediaBean.getVideoTimeInSec();
                        imageBean.size = mediaBean.getSize();
                    } else {
                        imageBean.imageUrl = mediaBean.getOriginalPath();
                    }
                    imageBean.isNetImage = false;
                    imageBean.isSelect = cameraRollAdapter.isSelected(mediaBean.getOriginalPath());
                    imageBeans.add(imageBean);
                }
                imagePreviewBean.imageList = imageBeans;
                imagePreviewBean.position = position;
                imagePreviewBean.isFromPhotoSelect = true;
                imagePreviewBean.outCheckedCount = cameraRollAdapter.getSelectedCount();
                // The preview JSON travels through the PendingApkHolder singleton rather than the
                // intent; the pager answers through onActivityResult with request code 100.
                PendingApkHolder.getInstance().setDownloadUrl(JsonHelper.getInstance().toJson(imagePreviewBean));
                PageRouter.openImagePagerForResult(SelectPicActivity.this, 100);
            }
        });
        //图片列表中的CheckBox控件点击
        cameraRollAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == ResourceIds.Id.cb_status) {
                    CheckBox checkBox = (CheckBox) view.findViewById(ResourceIds.Id.cb_status);
                    MediaBean mediaBean = cameraRollAdapter.getItem(position);
                    if (mediaBean == null) return;
                    String path = mediaBean.getOriginalPath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }
                    // The mixing rules apply only once something is ticked: with a video ticked,
                    // only that same video may be toggled, which unticks it; with images ticked,
                    // no video may be added.
                    if (cameraRollAdapter.getSelectedCount() > 0) {
                        if (cameraRollAdapter.hasVideo()) {
                            if (!path.toLowerCase().endsWith(".mp4")) {
                                checkBox.setChecked(false);
                                toast("不支持视频与图片同时选择");
                                return;
                            }
                            if (!path.equals(cameraRollAdapter.getSelectedPaths().get(0))) {
                                checkBox.setChecked(false);
                                toast("不支持多视频选择");
                                return;
                            }
                        } else {
                            if (path.toLowerCase().endsWith(".mp4") && cameraRollAdapter.getSelectedCount() > 0) {
                                checkBox.setChecked(false);
                                toast("不支持视频与图片同时选择");
                                return;
                            }
                        }
                    }
                    // Video limits: QA mode allows none, fromType 0 refuses clips over 30 s, and
                    // fromType 1 refuses clips over 30 * 1024 * 1024 = 31,457,280 bytes; any other
                    // fromType sets no duration or size limit.
                    if (path.toLowerCase().endsWith(".mp4")) {
                        if (qaMode) {
                            checkBox.setChecked(false);
                            toast("问答不支持视频");
                            return;
                        }
                        if (fromType == 0 && mediaBean.getVideoTimeInSec() > 30) {
                            checkBox.setChecked(false);
                            toast("目前只支持小于30秒的视频");
                            return;
                        }
                        if (fromType == 1 && mediaBean.getSize() > (30 * 1024 * 1024)) {
                            checkBox.setChecked(false);
                            toast("目前只支持小于30MB的视频");
                            return;
                        }
                    }
                    // The checkbox is always set from the adapter's result rather than left as the
                    // click toggled it, so a refused tick never shows as checked.
                    if (cameraRollAdapter.isSelected(path)) {
                        cameraRollAdapter.removePath(path);
                        checkBox.setChecked(false);
                    } else {
                        // Adding stops once the count reaches maxSelectCount, so with 9 already
                        // ticked a tenth tick is refused and toasted.
                        if (cameraRollAdapter.getSelectedCount() == maxSelectCount) {
                            checkBox.setChecked(false);
                            toast("您最多可以选择 " + maxSelectCount + " 张图片");
                            return;
                        } else {
                            cameraRollAdapter.addPath(path);
                            checkBox.setChecked(true);
                        }
                    }
                    // A video gives a plain preview label; images show the count, e.g. three
                    // ticked gives 预览(3/9).
                    updatePreviewButton(path.toLowerCase().endsWith(".mp4"));
                }
            }
        });
    }

    @Override
    protected void initUI() {
        initTitleBar();
        bottomLayout.setVisibility(View.VISIBLE);
        // Must exist before submitSelection adds to it and before onDestroy walks it.
        disposables = new ArrayList<>();
        if (fromType == 1) {
            sendView.setText("发送");
            originalCheckBox.setVisibility(View.VISIBLE);
        } else {
            sendView.setText("完成");
            originalCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The media JSON held by PendingApkHolder takes precedence over the intent's
        // list_image_data; a null there keeps the list parsed in fetchArgsFromIntent.
        mediaJson = PendingApkHolder.getInstance().getApkPath();
        if (mediaJson != null)
            mediaList = JsonHelper.getInstance().fromJson(mediaJson, new TypeReference<List<MediaBean>>() {
            });
        // The earlier picks from image_path_list go into the adapter before the media list is set.
        if (imagePathList != null && cameraRollAdapter != null)
            cameraRollAdapter.replacePaths(imagePathList);
        if (mediaList != null && cameraRollAdapter != null)
            cameraRollAdapter.setNewData(mediaList);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        commonTitleView.setTitleReturnVisibility(true);
        commonTitleView.setCenterTitle("照片");
        commonTitleView.setRightTitle("取消");
        commonTitleView.setOtherViewVisibility(false);
    }


    @Override
    public void onClick(View v) {
        // The fast-click guard runs before either action, so a repeated tap cannot start a second
        // submit with its own loading dialog and subscription.
        if (ClickGuard.isFastClick(1500))
            return;
        if (v == sendView) {
            submitSelection();
        } else if (v == previewView) {
            previewSelected();
        }
    }

    private void previewSelected() {
        // isSelectionEmpty toasts on an empty selection; with a video ticked, the single selected
        // file is played, otherwise the ticked images open in the pager with request code 100.
        if (isSelectionEmpty() || cameraRollAdapter == null) return;
        if (cameraRollAdapter.hasVideo()) {
            if (!cameraRollAdapter.getSelectedPaths().isEmpty()) {
                final String filePath = cameraRollAdapter.getSelectedPaths().get(0);
                if (!TextUtils.isEmpty(filePath)) {
                    PageRouter.playVideo(this, filePath, "");
                }
            }
        } else {
            PageRouter.openImagePagerFromSelect(this, cameraRollAdapter.getSelectedPaths(), false, 0, false, cameraRollAdapter.getSelectedCount(), 100);
        }
    }

    /**
     * 检查图片是否为空
     *
     * @return true if empty, otherwise false
     */
    private boolean isSelectionEmpty() {
        if (cameraRollAdapter.getSelectedPaths().isEmpty()) {
            toast("请选择图片");
            return true;
        }
        return false;
    }

    private void updatePreviewButton(boolean isVideo) {
        // The send button is enabled only while at least one item is ticked.
        boolean hasSelection = cameraRollAdapter.getSelectedCount() > 0;
        sendView.setEnabled(hasSelection);
        if (isVideo) {
            previewView.setText("预览");
        } else {
            previewView.setText(String.format("预览(%d/%d)", cameraRollAdapter.getSelectedCount(), maxSelectCount));
        }
    }

    /**
     * 检查mediaList是否为空
     *
     * @return true if empty, otherwise false
     */
    private boolean isMediaEmpty() {
        if (mediaList == null || mediaList.isEmpty()) {
            toast("没有扫描到图片!");
            return true;
        }
        return false;
    }

    /**
     * 提交选中的图片
     */
    private void submitSelection() {
        // Each check toasts its own message before returning, so the loading dialog appears only
        // when there is media and a selection.
        if (isMediaEmpty()) {
            return;
        }
        if (isSelectionEmpty()) {
            return;
        }
        LoadingDialogManager.getInstance().show(this);
        // subscribeOn moves compressSelectedImages onto an io thread, and observeOn delivers the
        // list to the consumer on the main thread, where it hides the loading dialog and finishes.
        Observable<ArrayList<String>> observable = Observable.create(new ObservableOnSubscribe<ArrayList<String>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<String>> emitter) throws Exception {
                emitter.onNext(compressSelectedImages());
            }
        });
        Consumer<ArrayList<String>> consumer = new Consumer<ArrayList<String>>() {
            @Override
            public void accept(ArrayList<String> result) throws Exception {
                handleResult(result);
            }

            public void handleResult(ArrayList<String> result) throws Exception {
                LoadingDialogManager.getInstance().dismiss();
                // An empty list means compression was skipped or failed, so the selected original
                // paths are returned; a non-empty one already holds exactly one path per selected
                // image.
                if (result.isEmpty()) {
                    result.addAll(cameraRollAdapter.getSelectedPaths());
                }
                Intent intent = new Intent();
                // The caller reads the chosen paths from the "data" extra along with RESULT_OK.
                intent.putStringArrayListExtra("data", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        Disposable disposable = observable.subscribeOn(Schedulers.io()) // 指定subscribe()发生在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 指定Subscriber的回调发生在主线程
                .subscribe(consumer);// 实现Subscriber
        disposables.add(disposable);
    }

    //压缩图片
    private ArrayList<String> compressSelectedImages() {
        // Returns one path per selected image, in selection order, or an empty list, which tells
        // the consumer to send the originals.
        ArrayList<String> compressedImages = new ArrayList<>();
        //如果用户原图，则不压缩
        if (originalCheckBox.isChecked() || isUserOriginalPic) {
            return compressedImages;
        }
        if (cameraRollAdapter == null) return compressedImages;
        // Videos are never compressed; the empty list makes the consumer return the video path as
        // it is.
        if (cameraRollAdapter.hasVideo()) return compressedImages;
        if (cameraRollAdapter.getSelectedPaths().isEmpty()) return compressedImages;
        try {
            String storageBasePath = FileManager.getHostPublicDataPath(FileManager.DyMarketStoragePathEnum.resource);
            storageBasePath += File.separator + "upload_tmp_pic";
            for (String imagePath : cameraRollAdapter.getSelectedPaths()) {
                File file = new File(imagePath);
                DyLog.logDebug(LOG_TAG, "file.length:" + file.length());
                // Files under 1024 * 1024 = 1,048,576 bytes and paths ending in ".gif" are kept as
                // they are; a 900,000-byte jpg passes through, while a 2,000,000-byte one is
                // compressed.
                if (file.length() < 1024 * 1024 || imagePath.endsWith(".gif")) {
                    compressedImages.add(imagePath);
                    continue;
                }
                // The output is named from Md5Utils2.md5String of the source path plus the
                // lowercased extension, so "/a/b.JPG" yields a name ending in ".jpg" under
                // upload_tmp_pic.
                String extentStr = imagePath.substring(imagePath.lastIndexOf(".") + 1).toLowerCase();
                String imageName = Md5Utils2.md5String(imagePath) + "." + extentStr;
                ImageCompressor compressor = new ImageCompressor(this);
                File outFile = compressor.setQuality(80)//质量
                        .setDestinationDirectoryPath(storageBasePath)//路径
                        .compressToFile(new File(imagePath), imageName);
                compressedImages.add(outFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // 出错时返回空列表，由调用方发送全部原图
            compressedImages.clear();
        }
        return compressedImages;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid-tap pager and the preview pager share request code 100, so both results are
        // handled here.
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<String> paths = data.getStringArrayListExtra("data");
            boolean isSubmit = data.getBooleanExtra("done", false);
            isUserOriginalPic = data.getBooleanExtra("isUserOriginalPic", false);
            if (paths != null && cameraRollAdapter != null) {
                // The pager's paths replace the whole selection, and the label is refreshed as it
                // is for images.
                cameraRollAdapter.replacePaths(paths);
                updatePreviewButton(false);
            }
            // When the pager sets "done", the selection is submitted at once, with
            // isUserOriginalPic already taken from the same result.
            if (isSubmit) {
                submitSelection();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing unfinished submits keeps their consumers from calling setResult and finish on
        // an activity that is already destroyed.
        if (disposables != null && !disposables.isEmpty()) {
            for (Disposable disposable : disposables) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            disposables.clear();
        }
    }
}
