/*
 * Builds a group avatar for an ImageView: each name is loaded through Glide as a square bitmap, up
 * to nine are drawn in a layout over a background colour, and the result is cached as a JPEG under
 * the app's files directory in .groupImg, named by a hash of the names. Callers fill the names
 * through getData, call setSize, then call refresh. refresh sizes the cells, shows a placeholder,
 * and then either passes the cached file to the callback or starts a worker thread that loads,
 * renders, saves and posts the bitmap back through the application handler. A generation counter
 * drops results from older refreshes.
 */
package com.mimeno.im.opensource.teamhead.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.im.opensource.teamhead.model.TeamHeadData;
import com.mimeno.im.opensource.teamhead.storage.BitmapSaver;
import com.mimeno.im.opensource.teamhead.storage.StringHashUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class TeamHeadDrawer {

    /**
     * Names and loaded bitmaps; the count stored here is used as a drawable resource id for the
     * placeholder and for cells with no bitmap.
     */
    TeamHeadData data;
    int width;
    int height;
    int backgroundColor = Color.GRAY;
    /**
     * Spacing in pixels between cells, and between cells and the edges.
     */
    private int gap = 6;
    private int rows;
    private int columns;
    /**
     * Edge length of each square cell; refresh sets it, loadAvatars uses it as the Glide target
     * size, and drawLayout uses it to place cells.
     */
    int cellSize;
    Context context;
    ImageView imageView;
    /**
     * Last flag passed to the callback: true for a cache hit, and on the render path whether every
     * avatar loaded.
     */
    boolean fromCache;
    /**
     * Each refresh increments this; the worker compares its own captured value with it before
     * saving and again before updating the view, so only the newest refresh takes effect.
     */
    private volatile int refreshGeneration;

    /**
     * Starts with an empty TeamHeadData, so names must be set through getData before refresh.
     */
    public TeamHeadDrawer(Context context,ImageView imageView){
        this.context = context;
        this.imageView = imageView;
        initData();
    }

    /**
     * Shows a cached File through Glide or a newly rendered Bitmap directly, and ignores other
     * objects. On the render path it runs on the handler's thread; on a cache hit it runs on the
     * thread that called refresh.
     */
    ImageCallback imageCallback = new ImageCallback() {
        @Override
        public void onLoaded(Object obj,String url,boolean fromCache) {
            TeamHeadDrawer.this.fromCache = fromCache;
            if (obj instanceof File){
                Glide.with(TeamHeadDrawer.this.context).load((File)obj).into(imageView);
            } else if (obj instanceof Bitmap){
                imageView.setImageBitmap((Bitmap)obj);
            }
        }
    };

    private void initData(){
        data = new TeamHeadData();
    }

    public void setSize(int width,int height){
        this.width = width;
        this.height = height;
    }

    public TeamHeadData getData(){
        return data;
    }
    public void setCount(int count){
        data.setCount(count);
    }
    public void setBackgroundColor(int color){
        backgroundColor = color;
    }
    public void setGap(int gap){
        this.gap = gap;
    }

    /**
     * Returns {rows, columns}. Under 3 cells it gives one row of count columns, so 0 gives zero
     * columns. For 3 or 4 cells it gives a 2 by 2 grid. Otherwise it gives three columns and
     * enough rows: 7 gives 7/3 = 2, plus 1 for the remainder, so 3 rows.
     */
    protected int[] computeGrid(int count) {
        int[] dim = new int[2];
        if (count < 3
                ) {
            dim[0] = 1; // rows
            dim[1] = count; // columns
        } else if (count <= 4) {
            dim[0] = 2;
            dim[1] = 2;
        } else {
            dim[0] = count / 3 + (count % 3==0 ? 0 : 1);
            dim[1] = 3;
        }
        return dim;
    }

    public Bitmap renderBitmap() {
        // Needs a positive width and height from setSize, because Bitmap.createBitmap rejects zero
        // or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.drawLayout(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Each Glide load blocks, so this runs on the worker thread from refresh. Every name is
     * loaded, not just the nine that are drawn; empty names are skipped and get no bitmap. The
     * first failure stores null at that index and returns false, so later names stay unloaded and
     * the result is not cached.
     */
    public boolean loadAvatars(){
        List<String> names = data.getNames();
        int size = names.size();
        //加载所有图片
        Bitmap bitmap = null;
        for (int index=0;index<size;index++){
            String name = names.get(index);
            if (!TextUtils.isEmpty(name)){
                try {
                    bitmap = fetchBitmap(name,cellSize);
                    data.putBitmap(bitmap,index);
                } catch (Exception e) {
                    data.putBitmap(null,index);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The loop first computes a default grid position for each cell, and the branch for each cell
     * count then overrides it; only the first getDisplayCount bitmaps are drawn.
     */
    public void drawLayout(Canvas canvas) {
        canvas.drawColor(this.backgroundColor);
        // Get max drawable count
        int size = data.getDisplayCount();

        // Edges around the centre gap: for a 120 by 120 bitmap with gap 6, the lower row starts at
        // 63, the upper row ends at 57, the right column starts at 63 and the left column ends at
        // 57.
        int rowRight = (this.height + this.gap) / 2;
        int rowBottom = (this.height - this.gap) / 2;
        int columnCenter = (this.width + this.gap) / 2;
        int columnMiddle = (this.width - this.gap) / 2;

        // Offset that centres one cell; it is also used horizontally, which assumes a square
        // bitmap. At 120 with cellSize 32 it is 44.
        int centerY = (this.height - cellSize) / 2 ;

        // Draw every cell
        for (int i = 0; i < size; i++) {
            int rowIndex = i / columns;
            int colIndex = i % columns;

            // Compute start and end point
            int paddingLeft = (int) (cellSize * (columns == 1 ? colIndex + 0.5 : colIndex) + gap * (colIndex + 1));
            int paddingTop = (int) (cellSize * (columns == 1 ? rowIndex + 0.5 : rowIndex) + gap * (rowIndex + 1));
            int paddingRight = paddingLeft + cellSize;
            int paddingBottom = paddingTop + cellSize;

            // 获取对应的图像
            Bitmap bitmap = data.getBitmap(i);
            // A single cell keeps the default position, which the half-cell shift already centres.
            if (size==1){
                this.drawCell(
                        canvas,
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        paddingBottom,
                        bitmap
                );

            } else{
                // Two cells sit side by side and are centred vertically: at 120 with cellSize 51
                // the lefts are 6 and 63 and the top is 34.
                if (size==2) {
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            centerY,
                            paddingRight,
                            centerY+cellSize,
                            bitmap
                    );
                } else if (size==3) {
                    // Three cells: one is centred on top and two sit below, starting at rowRight.
                    // At 120 with cellSize 51 the top cell spans 34 to 85, and the lower cells
                    // start at 6 and 63.
                    if (i==0){
                        paddingLeft = centerY;
                        paddingRight = centerY + cellSize;
                        this.drawCell(
                                canvas,
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                paddingBottom,
                                bitmap
                        );
                    } else{
                        paddingLeft = gap * i + cellSize * (i-1) ;
                        paddingTop = rowRight;
                        paddingRight = gap * i + cellSize * i ;
                        paddingBottom = rowRight + cellSize;
                        this.drawCell(
                                canvas,
                                paddingLeft,
                                paddingTop,
                                paddingRight,
                                paddingBottom,
                                bitmap
                        );
                    }
                } else if (size==4) {
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom,
                            bitmap
                    );
                } else if (size==5) {
                    //    [a0][a1]
                    //[a2?] [a3?] [a4?]
                    int rightBottom = columnMiddle;
                    // Five cells in three columns: the top pair meets at the centre gap, and three
                    // cells sit below it. At 120 with cellSize 32 the top pair starts at 25 and
                    // 63, and the bottom row starts at 6, 44 and 82 from a top of 63.
                    if (i == 0) {
                        paddingLeft = rightBottom - cellSize;
                        paddingTop = rightBottom - cellSize;
                        paddingRight = rightBottom;
                        paddingBottom = rightBottom;
                    } else if (i == 1) {
                        paddingLeft = columnCenter;
                        paddingTop = rightBottom - cellSize;
                        paddingRight = columnCenter + cellSize;
                        paddingBottom = rightBottom;
                    } else {
                        paddingLeft = gap * (i - 1) + cellSize * (i - 2);
                        paddingTop = rowRight;
                        paddingRight = gap * (i - 1) + cellSize * (i - 1);
                        paddingBottom = rowRight + cellSize;
                    }
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom,
                            bitmap
                    );
                } else if (size == 6) {
                    //[a0?] [a1?] [a2?]
                    //[a3?] [a4?] [a5?]

                    if (i < 3) {
                        // Six cells: the top row ends at rowBottom and the bottom row starts at
                        // rowRight, so the two rows meet at the centre gap; at 120 their tops are
                        // 25 and 63.
                        paddingLeft = gap * (i + 1) + cellSize * i;
                        paddingTop = rowBottom - cellSize;
                        paddingRight = gap * (i + 1) + cellSize * (i + 1);
                        paddingBottom = rowBottom;
                    } else {
                        paddingLeft = gap * (i - 2) + cellSize * (i - 3);
                        paddingTop = rowRight;
                        paddingRight = gap * (i - 2) + cellSize * (i - 2);
                        paddingBottom = rowRight + cellSize;
                    }
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom,
                            bitmap
                    );
                } else if (size == 7) {
                    // [a0?]
                    // [a1?] [a2?] [a3?]
                    //  [a4?][a5?][a6?]
                    if (i == 0) {
                        // Seven cells: the top cell is centred horizontally, one gap below the top
                        // edge. The middle row is centred vertically, and the bottom row starts
                        // half a cell below rowRight. At 120 with cellSize 32 the rows start at 6,
                        // 44 and 79.
                        paddingLeft = centerY;
                        paddingTop = gap;
                        paddingRight = centerY + cellSize;
                        paddingBottom = gap + cellSize;
                    } else if (i > 0 && i < 4) {
                        paddingLeft = gap * i + cellSize * (i - 1);
                        paddingTop = centerY;
                        paddingRight = gap * i + cellSize * i;
                        paddingBottom = centerY + cellSize;
                    } else {
                        paddingLeft = gap * (i - 3) + cellSize * (i - 4);
                        paddingTop = rowRight + cellSize / 2;
                        paddingRight = gap * (i - 3) + cellSize * (i - 3);
                        paddingBottom = rowRight + cellSize / 2 + cellSize;
                    }
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom,
                            bitmap
                    );
                } else if (size == 8) {
                    // [a0?][a1?]
                    // [a2?] [a3?] [a4?]
                    //  [a5?][a6?][a7?]
                    if (i == 0) {
                        // Eight cells: the top pair meets at the centre gap as in the five-cell
                        // case, and the middle and bottom rows follow the seven-cell layout; at
                        // 120 the top pair starts at 25 and 63.
                        paddingLeft = columnMiddle - cellSize;
                        paddingTop = gap;
                        paddingRight = columnMiddle;
                        paddingBottom = gap + cellSize;

                    } else if (i == 1) {
                        paddingLeft = columnCenter;
                        paddingTop = gap;
                        paddingRight = columnCenter + cellSize;
                        paddingBottom = gap + cellSize;
                    } else if (i > 1 && i < 5) {
                        paddingLeft = gap * (i - 1) + cellSize * (i - 2);
                        paddingTop = centerY;
                        paddingRight = gap * (i - 1) + cellSize * (i - 1);
                        paddingBottom = centerY + cellSize;
                    } else {
                        paddingLeft = gap * (i - 4) + cellSize * (i - 5);
                        paddingTop = rowRight + cellSize / 2;
                        paddingRight = gap * (i - 4) + cellSize * (i - 4);
                        paddingBottom = rowRight + cellSize / 2 + cellSize;
                    }
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom,
                            bitmap
                    );
                } else if (size == 9) {
                    // [a0?] [a1?] [a2?]]
                    // [a3?] [a4?] [a5?]]
                    // [a6?] [a7?] [a8?]]
                    this.drawCell(
                            canvas,
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            paddingBottom,
                            bitmap
                    );
                }
            }

        }
    }

    public void drawCell(
            Canvas canvas,
            int paddingLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            Bitmap bitmap
    ) {
        // Fallback when no avatar was loaded: a positive count is decoded as a drawable resource
        // id. If there is still no bitmap, the cell keeps the background colour.
        if (bitmap==null) {
            if (data.getCount() > 0) {
                //如果没有元素，采用设定的默认图片
                Resources res = context.getResources();
                bitmap = BitmapFactory.decodeResource(res, data.getCount());
            }
        }
        if (bitmap!=null) {
            // A null source rect scales the whole bitmap into the cell rectangle.
            canvas.drawBitmap(bitmap, null, new Rect(paddingLeft,paddingTop,paddingRight,paddingBottom), null);
        }
    }

    /**
     * Blocking Glide load, centre-cropped to a size by size bitmap; an interruption or a failed
     * load comes out as an exception, which loadAvatars catches.
     */
    private Bitmap fetchBitmap(String url,int size) throws InterruptedException, ExecutionException {
        Bitmap myBitmap =
                Glide.with(context)
                        .load(url)
                        .asBitmap().centerCrop()
                        .into(size, size)
                        .get();
        return myBitmap;
    }

    public void refresh(){
        // The key is built before the generation is incremented; it covers the first nine names
        // with their positions, so the same list maps to the same cache file.
        String cacheKey = buildCacheKey();
        final int generation = ++refreshGeneration;

        int[] grid = computeGrid(data.getDisplayCount());
        rows = grid[0];
        columns = grid[1];
        // Cells fill the width minus columns+1 gaps; one or zero columns divides by 2, so a single
        // avatar gets about half the width. At width 120 and gap 6, three columns give 32, two
        // give 51 and one gives 54.
        cellSize = (width-(columns+1)*gap)/(columns <= 1 ? 2 : columns);

        //先设置默认图片
        imageView.setImageResource(data.getCount());

        File avatarDir = new File(context.getFilesDir().getAbsolutePath()+File.separator + ".groupImg");
        final File cacheFile = new File(avatarDir,cacheKey);
        // A cache hit needs an existing regular file; otherwise the avatars are loaded and drawn
        // off the calling thread.
        if (!cacheFile.exists()||!cacheFile.isFile()){
            new Thread(){
                @Override
                public void run() {
                  boolean success = loadAvatars();
                  final Bitmap bitmap = renderBitmap();
                  // Only a complete load from the newest refresh is written to the cache. After a
                  // failed load the partial image is still shown, and the next refresh tries
                  // again.
                  if (success && generation == refreshGeneration){
                      BitmapSaver.saveBitmap(cacheFile,bitmap);
                  }
                  // The view update is posted to the application handler, and the generation is
                  // checked again there because another refresh may have started during rendering.
                  BaseApplication.getInstance().getHandler().post(new Runnable() {
                      @Override
                      public void run() {
                          if (generation == refreshGeneration) {
                              imageCallback.onLoaded(bitmap,cacheKey,success);
                          }
                      }
                  });
                }
            }.start();

        } else {
            imageCallback.onLoaded(cacheFile,cacheKey,true);
        }
    }

    /**
     * Joins each displayed cell's index and name, so names a and b give 0a1b, then hashes that
     * string with StringHashUtil.
     */
    public String buildCacheKey() {
        int size = data.getDisplayCount();
        StringBuffer keyBuffer = new StringBuffer();
        for(int i=0; i<size; i++){
            keyBuffer.append(i+data.getNames().get(i));
        }
        String s = StringHashUtil.hash(keyBuffer.toString());
        return s;
    }

    /**
     * Receives the final image, the cache key and the flag that is stored in fromCache.
     */
    interface ImageCallback{
        public void onLoaded(Object obj,String url,boolean fromCache);
    }


}
