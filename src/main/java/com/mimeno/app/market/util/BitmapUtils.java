/*
 * Static helpers for image files. They write a Bitmap as a JPEG and announce it to the media
 * scanner, decode files into bitmaps with failures turned into null, and turn sdcard and content
 * URIs into file paths. They also scale and rotate bitmaps. decodeScaled chains decodeFile into
 * scaleBitmap, and getExifRotation yields an angle in the form that rotateBitmap takes.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

	private static long maxBytes = 1024 * 256;
	public static void saveBitmap(Context context,String file, Bitmap bitmap, int quality) throws IOException {

		if (bitmap != null) {
			// The parent directory is the text before the last separator, so file must contain
			// File.separator or substring throws; mkdirs creates every missing level.
			File file0= new File(file.substring(0,file.lastIndexOf(File.separator)));
			if(!file0.exists()){
				file0.mkdirs();
			}

			BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));

			try {
				// The output is always JPEG, whatever the extension of file, and quality goes to
				// compress, which accepts 0 to 100.
				bitmap.compress(Bitmap.CompressFormat.JPEG,quality,stream);
				stream.flush();
			} finally {
				stream.close();
			}
			// With a null context the file is written but not scanned.
			if(context!=null)
				scanMediaFile(context,file);
		}

	}
	public static void scanMediaFile(Context context,String file){
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri contentUri = Uri.fromFile(new File(file));
		scanIntent.setData(contentUri);
		context.sendBroadcast(scanIntent);
	}

	public static Bitmap decodeFile(String targetPath) {
		return decodeFileWithOptions(targetPath, null);

	}

	/**
	 * Returns null when the file is missing or decoding runs out of memory, and the stream is
	 * closed on every path.
	 */
	public static Bitmap decodeFileWithOptions(String targetPath,
											   BitmapFactory.Options options) {
		FileInputStream fis = null;
		try {
			File file = new File(targetPath);

			fis = new FileInputStream(file);
			return BitmapFactory.decodeStream(fis, null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} finally {
			try {
				if (fis != null)
					fis.close();
			} catch (Exception e2) {
			}
		}
		return null;
	}

	public static String getPathFromSdcardUri(Uri sdcardUri) {
		String pathString = Uri.decode(sdcardUri.toString());
		String PrexAndroidPath = "file:///sdcard" + File.separator;
		String PrexAndroidPath1 = "file:///mnt/sdcard" + File.separator;

		if (pathString.startsWith(PrexAndroidPath)) {
			return Environment.getExternalStorageDirectory().getPath()
					+ File.separator + pathString.substring(PrexAndroidPath.length());
		} else if (pathString.startsWith(PrexAndroidPath1)) {
			return Environment.getExternalStorageDirectory().getPath()
					+ File.separator + pathString.substring(PrexAndroidPath1.length());
		}
		else
			return null;
	}
	public static String getRealPathFromUri(Activity activity,Uri uri) {
		String fileName = "";

		// Both branches name the same _data column, so the SDK check does not change the query.
		String[] hasMediaStore = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				? new String[]{MediaStore.Images.Media.DATA}
				: new String[]{MediaStore.MediaColumns.DATA};
		// managedQuery ties the cursor to the activity's lifecycle, so it is not closed here;
		// fileName stays "" when the cursor is null or empty.
		Cursor cursor = activity.managedQuery(uri, hasMediaStore,
				null, null, null);
		if (cursor != null) {
			int columnIndex = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
					? cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
					: cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
			if (cursor.getCount() > 0 && cursor.moveToFirst()) {
				fileName = cursor.getString(columnIndex);
			}
		}

		return fileName;
	}
	static Bitmap bitmap;

	public static Bitmap decodeScaled(String img, int w, int h)
	{
		Bitmap bitmap = decodeFile(img);
		return scaleBitmap(bitmap, w, h);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap,int w, int h)
	{
		Bitmap resizedBitmap = null;
		if(bitmap!=null)
		{
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();

			Matrix matrix = new Matrix();
			// Each axis is scaled on its own, so the aspect ratio is not kept: 200x100 with w=100
			// and h=100 gives factors 0.5 and 1.0; a null bitmap yields null.
			matrix.postScale((float)w / width, (float)h / height);
			resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

		}
		return resizedBitmap;
	}

	public static int getExifRotation(String imgPath)
	{
		try {
			ExifInterface exif = new ExifInterface(imgPath);
			// Only the three plain rotation tags map to angles, while flipped or transposed
			// orientations, a missing tag and read errors all give 0.
			int rotationParam = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (rotationParam) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * The rotation is built around the origin, and createBitmap with filtering produces the turned
	 * copy.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int angle)
	{
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap bm = null;
		try
		{
			bm = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
			bm = null;

		}

		// When memory runs out, the source comes back unrotated; otherwise the source is recycled
		// and must not be used afterwards, unless createBitmap returned source itself, as it may
		// for angle 0.
		if(bm==null)
			bm = source;
		if(source!=bm)
			source.recycle();

		return bm;
	}
}
