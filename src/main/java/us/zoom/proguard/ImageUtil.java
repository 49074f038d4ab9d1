/*
 * Loads images from a URI or file path as bitmaps sized to a requested width, optionally keeping
 * the aspect ratio or center-cropping to a square. It also saves or streams those bitmaps as JPEG
 * or PNG, builds byte previews under a size limit, blurs or rounds bitmaps, and creates capture
 * file paths. Every load does a bounds-only decode first, then passes the dimensions to a private
 * decoder. That decoder picks a sample size, retries on OutOfMemoryError, applies the JPEG EXIF
 * rotation and then scales or crops. The save and compress helpers sit on top of those loaders,
 * and many public methods simply forward to ImageCompressUtils.
 */
package us.zoom.proguard;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;

public class ImageUtil {

	private final static String TAG = "ImageUtil";
	private static final int DECODE_LIMIT = 4262400;

	/**
	 * Maps an EXIF orientation constant to clockwise degrees. Any other value, including the
	 * mirrored orientations and undefined, yields 0.
	 */
	private static int getExifRotation(int i) {
		switch (i) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			return 90;
		case ExifInterface.ORIENTATION_ROTATE_180:
			return 180;
		case ExifInterface.ORIENTATION_ROTATE_270:
			return 270;
		}
		return 0;
	}

	/**
	 * Decodes the image behind imageUri so that its longer side ends near maxWidth. beginWidth and
	 * beginHeight must be the full-size dimensions from a prior bounds-only decode. Sampling
	 * happens first, then EXIF rotation for JPEG paths, then an optional exact resize or square
	 * crop. It returns null on bad arguments, a failed download, a failed decode or any caught
	 * Exception. An OutOfMemoryError outside the two guarded spots is not an Exception and reaches
	 * the caller.
	 */
	private static Bitmap decodeScaledBitmapFromUri(Context context, Uri imageUri, int beginWidth, int beginHeight,
			int maxWidth, boolean keepRatio, boolean needSquare) {
		ZMLog.i(TAG, "translateImageAsSmallBitmap: start");

		if (null == context || null == imageUri)
			return null;
		if (maxWidth <= 0)
			return null;

		try {
			int width = beginWidth;
			int height = beginHeight;
			int scale = 1;
			// Resolved from the URI as passed in, before the decode loop below may rewrite
			// imageUri to a file URI. It is only used to decide whether to look up a JPEG
			// rotation.
			String absPath = getPathFromUri(context, imageUri);
			// pick the sample size: stop when the next step would drop below 3/4 of the target,
			// or when the current size is already below 3/2 of it
			if (needSquare) {
				// In square mode the loop stops as soon as either side nears the target, so the
				// shorter side is still large enough to crop from. Example: 3000x2000 with
				// maxWidth 500 reaches scale 3, because 2000/3 = 666 is below 750.
				while (true) {
					if (scale < 3 && ((beginWidth / (scale + 1)) < (3 * maxWidth / 4)
							|| (beginHeight / (scale + 1)) < (3 * maxWidth / 4))) {
						break;
					}
					if (width < 3 * maxWidth / 2 || height < 3 * maxWidth / 2) {
						break;
					}
					scale++;
					width = beginWidth / scale;
					height = beginHeight / scale;
				}
			} else {
				// Here both sides must be near the target before stopping. Example: 4000x3000 with
				// maxWidth 1000 tests scale 1 and 2 and stops at scale 3, where 1333 and 1000 are
				// both below 1500.
				while (true) {
					if (scale < 3 && (beginWidth / (scale + 1)) < (3 * maxWidth / 4)
							&& (beginHeight / (scale + 1)) < (3 * maxWidth / 4)) {
						break;
					}
					if (width < 3 * maxWidth / 2 && height < 3 * maxWidth / 2) {
						break;
					}
					scale++;
					width = beginWidth / scale;
					height = beginHeight / scale;
				}
			}

			// width and height stay as beginWidth/scale and drive the resize decision later. The
			// target size itself uses the decoded bitmap's real dimensions.
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inSampleSize = scale;
			Bitmap unscaledBitmap = null;
			// Each pass opens a fresh stream. After an OutOfMemoryError the loop repeats with a
			// larger inSampleSize, and the finally block closes the stream on every exit.
			while (true) {
				InputStream input = null;
				try {
					String nowScheme = imageUri.getScheme();
					String nowAuthority = imageUri.toString();
					// For http(s) URIs the image is downloaded to a file and imageUri is repointed
					// to that file. A scheme-less URI string is treated as a plain file path. Any
					// other scheme goes through the ContentResolver.
					if ("http".equalsIgnoreCase(nowScheme) || "https".equalsIgnoreCase(nowScheme)) {
						nowAuthority = FileUtils2.downloadToFile(context, new URL(imageUri.toString()));
						if (nowAuthority != null) {
							input = new FileInputStream(nowAuthority);
							imageUri = Uri.parse("file://" + nowAuthority);
						} else {
							return null;
						}
					} else if (StringUtils.isEmpty(nowScheme)) {
						input = new FileInputStream(nowAuthority);
						imageUri = Uri.parse("file://" + nowAuthority);
					} else {
						input = context.getContentResolver().openInputStream(imageUri);
					}
					ZMLog.i(TAG, "translateImageAsSmallBitmap: decodeStream");
					unscaledBitmap = BitmapFactory.decodeStream(input, null, o);
					break;
				} catch (OutOfMemoryError e) {
					// Each out-of-memory failure raises the sample size by one. With maxWidth 1000
					// the method gives up once both computed sides fall below 250, for example a
					// 1000x800 source at scale 5 (200x160).
					ZMLog.w(TAG, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", scale,
							width, height);
					scale++;
					width = beginWidth / scale;
					height = beginHeight / scale;
					o.inSampleSize = scale;
					if (width < (maxWidth / 4) && height < (maxWidth / 4)) {
						ZMLog.w(TAG, "giveup loading this bitmap for target size is too small");
						return null;
					}
				} finally {
					FileIoUtils.closeQuietly(input);
				}
			}

			if (unscaledBitmap == null)
				return null;

			// Rotation runs before the resize, so the target dimensions below come from the
			// rotated bitmap. If the rotation lookup throws, the exception is reported and the
			// unrotated bitmap is kept.
			if (isJpegPath(absPath)) {
				try {
					int rotation;
					rotation = getImageRotation(absPath);
					if (rotation > 0) {
						ZMLog.i(TAG, "translateImageAsSmallBitmap: rotateBitmap");
						Bitmap rotatedBitmap = rotateBitmap(unscaledBitmap, rotation);
						if (rotatedBitmap != null && rotatedBitmap != unscaledBitmap) {
							unscaledBitmap.recycle();
							unscaledBitmap = rotatedBitmap;
						}
					}

				} catch (Exception e) {
					ZMLog.e(TAG, e, "get jpeg rotation failure");
					ExceptionReporter exceptionReporter = MainThreadFacade.getInstance()
							.getService(ExceptionReporter.class);
					if (exceptionReporter != null) {
						exceptionReporter.report(Thread.currentThread(), e, "ImageUtil get jpeg rotation failure");
					}
				}
			}

			// A resize happens only when keepRatio is set and a computed side exceeds maxWidth, or
			// when a square is requested and the computed sides differ. Otherwise the sampled
			// bitmap is returned as decoded.
			if ((keepRatio && (width > maxWidth || height > maxWidth)) || (needSquare && (width != height))) {
				int scaleWidth = 0;
				int scaleHeight = 0;

				int bitmapWidth = unscaledBitmap.getWidth();
				int bitmapHeight = unscaledBitmap.getHeight();
				// The longer side becomes maxWidth and the other side is scaled by integer math.
				// Example: 1333x1000 with maxWidth 1000 gives 1000x750.
				if (bitmapWidth >= bitmapHeight) {
					scaleWidth = maxWidth;
					scaleHeight = bitmapHeight * maxWidth / bitmapWidth;
				} else {
					scaleHeight = maxWidth;
					scaleWidth = bitmapWidth * maxWidth / bitmapHeight;
				}

				Bitmap scaledBitmap;
				int offsetW = 0;
				int offsetH = 0;
				// Centers a square of the shorter scaled side by drawing the full image into a
				// destination rect that overhangs both edges. Example: 1000x750 gives offsetW 125,
				// a 750x750 bitmap and a destination of (-125,0)-(875,750), so 125 columns are
				// lost on each side.
				if (needSquare) {
					if (scaleWidth > scaleHeight) {
						offsetW = (scaleWidth - scaleHeight) / 2;
					} else {
						offsetH = (scaleHeight - scaleWidth) / 2;
					}
					scaleWidth = Math.min(scaleWidth, scaleHeight);
					scaleHeight = scaleWidth;
				}

				try {
					scaledBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, unscaledBitmap.getConfig());
				} catch (OutOfMemoryError outOfMem) {
					ZMLog.w(TAG, "out of memory on translateImageAsSmallBitmap strictly.");
					return unscaledBitmap;
				}
				Canvas canvas = new Canvas(scaledBitmap);
				Paint paint = new Paint();
				ZMLog.i(TAG, "translateImageAsSmallBitmap: drawBitmap");
				canvas.drawBitmap(unscaledBitmap,
						new Rect(0, 0, unscaledBitmap.getWidth(), unscaledBitmap.getHeight()), new Rect(-offsetW,
								-offsetH, scaleWidth + offsetW, scaleHeight + offsetH), paint);

				// The source is recycled only after drawing, because the canvas reads its pixels
				// during drawBitmap.
				unscaledBitmap.recycle();

				return scaledBitmap;
			} else {
				return unscaledBitmap;
			}
		} catch (Exception e) {
			// ErrorLogger.logError returns a reporter looked up by class. The report is sent only
			// when that lookup yields one.
			ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, e,
					"decode bitmap failure", new Object[0], ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e, "ImageUtil decode bitmap failure");
			}
		}

		return null;
	}

	/**
	 * Same as the cropped variant with no square crop.
	 */
	public static Bitmap loadSmallBitmapFromUri(Context context, Uri imageUri, int smallestWidth, boolean keepRatio) {
		return loadSmallBitmapFromUriCropped(context, imageUri, smallestWidth, keepRatio, false);
	}

	/**
	 * Works in two passes. A bounds-only decode reads the full dimensions, then
	 * decodeScaledBitmapFromUri opens its own stream for the real decode. smallestWidth is passed
	 * on as the cap for the longer side.
	 */
	public static Bitmap loadSmallBitmapFromUriCropped(Context context, Uri imageUri, int smallestWidth,
			boolean keepRatio, boolean needSquare) {
		if (null == context || null == imageUri)
			return null;

		if (smallestWidth <= 0)
			return null;

		InputStream input = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			String nowScheme = imageUri.getScheme();
			String nowAuthority = imageUri.toString();
			if ("http".equalsIgnoreCase(nowScheme) || "https".equalsIgnoreCase(nowScheme)) {
				nowAuthority = FileUtils2.downloadToFile(context, new URL(imageUri.toString()));
				if (nowAuthority != null) {
					input = new FileInputStream(nowAuthority);
					// Rewriting the URI to the downloaded file means the second pass reads that
					// file and does not download again.
					imageUri = Uri.parse("file://" + nowAuthority);
				} else {
					return null;
				}
			} else if (StringUtils.isEmpty(nowScheme)) {
				input = new FileInputStream(nowAuthority);
				imageUri = Uri.parse("file://" + nowAuthority);
			} else {
				input = context.getContentResolver().openInputStream(imageUri);
			}

			// With inJustDecodeBounds set, this call fills outWidth and outHeight without
			// allocating pixels.
			BitmapFactory.decodeStream(input, null, o);
			return decodeScaledBitmapFromUri(context, imageUri, o.outWidth, o.outHeight, smallestWidth, keepRatio,
					needSquare);
		} catch (Exception e) {
			ZMLog.e(TAG, e, "decode bitmap failure");
			ExceptionReporter exceptionReporter = MainThreadFacade.getInstance()
					.getService(ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e, "ImageUtil decode bitmap failure=%s",
						imageUri.toString());
			}
			return null;
		} finally {
			FileIoUtils.closeQuietly(input);
		}
	}

	/**
	 * Path-based twin of decodeScaledBitmapFromUri, decoding straight from the file with the same
	 * sampling, retry, rotation and resize rules. The path must exist, and maxWidth must be
	 * positive.
	 */
	private static Bitmap decodeScaledBitmapFromPath(Context context, String path, int beginWidth, int beginHeight,
			int maxWidth, boolean keepRatio, boolean needSquare) {
		if (null == context || null == path || !FileUtils.fileExists(path))
			return null;
		if (maxWidth <= 0)
			return null;
		Bitmap unscaledBitmap;
		try {
			int width = beginWidth;
			int height = beginHeight;
			int scale = 1;
			// pick the sample size: stop when the next step would drop below 3/4 of the target,
			// or when the current size is already below 3/2 of it
			if (needSquare) {
				// Example: a decoded 1000x666 bitmap in square mode with maxWidth 500 is scaled to
				// 500x333 and then cropped to 333x333. The square side therefore comes from the
				// shorter side, not from maxWidth.
				while (true) {
					if (scale < 3 && ((beginWidth / (scale + 1)) < (3 * maxWidth / 4)
							|| (beginHeight / (scale + 1)) < (3 * maxWidth / 4))) {
						break;
					}
					if (width < 3 * maxWidth / 2 || height < 3 * maxWidth / 2) {
						break;
					}
					scale++;
					width = beginWidth / scale;
					height = beginHeight / scale;
				}
			} else {
				while (true) {
					if (scale < 3 && (beginWidth / (scale + 1)) < (3 * maxWidth / 4)
							&& (beginHeight / (scale + 1)) < (3 * maxWidth / 4)) {
						break;
					}
					if (width < 3 * maxWidth / 2 && height < 3 * maxWidth / 2) {
						break;
					}
					scale++;
					width = beginWidth / scale;
					height = beginHeight / scale;
				}
			}

			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inSampleSize = scale;
			// Only an OutOfMemoryError triggers a retry. A null result from decodeFile (unreadable
			// data) ends the loop and leads to the null return below.
			while (true) {
				try {
					unscaledBitmap = BitmapFactory.decodeFile(path, o);
					break;
				} catch (OutOfMemoryError e) {
					ZMLog.w(TAG, "out of memory on decodeStream. Reduce size. scale=%d, width=%d, height=%d", scale,
							width, height);
					scale++;
					width = beginWidth / scale;
					height = beginHeight / scale;
					o.inSampleSize = scale;
					if (width < (maxWidth / 4) && height < (maxWidth / 4)) {
						ZMLog.w(TAG, "giveup loading this bitmap for target size is too small");
						return null;
					}
				}
			}

			// The null check must come before rotation and resizing, which both dereference the
			// bitmap.
			if (unscaledBitmap == null)
				return null;

			if (isJpegPath(path)) {
				try {
					int rotation;
					rotation = getImageRotation(path);
					if (rotation > 0) {
						Bitmap rotatedBitmap = rotateBitmap(unscaledBitmap, rotation);
						if (rotatedBitmap != null && rotatedBitmap != unscaledBitmap) {
							unscaledBitmap.recycle();
							unscaledBitmap = rotatedBitmap;
						}
					}

				} catch (Exception e) {
					ZMLog.e(TAG, e, "get jpeg rotation failure");
					ExceptionReporter exceptionReporter = MainThreadFacade.getInstance()
							.getService(ExceptionReporter.class);
					if (exceptionReporter != null) {
						exceptionReporter.report(Thread.currentThread(), e, "ImageUtil get jpeg rotation failure");
					}
				}
			}

			if ((keepRatio && (width > maxWidth || height > maxWidth)) || (needSquare && (width != height))) {
				int scaleWidth = 0;
				int scaleHeight = 0;

				int bitmapWidth = unscaledBitmap.getWidth();
				int bitmapHeight = unscaledBitmap.getHeight();
				if (bitmapWidth >= bitmapHeight) {
					scaleWidth = maxWidth;
					scaleHeight = bitmapHeight * maxWidth / bitmapWidth;
				} else {
					scaleHeight = maxWidth;
					scaleWidth = bitmapWidth * maxWidth / bitmapHeight;
				}

				Bitmap scaledBitmap;
				int offsetW = 0;
				int offsetH = 0;
				if (needSquare) {
					if (scaleWidth > scaleHeight) {
						offsetW = (scaleWidth - scaleHeight) / 2;
					} else {
						offsetH = (scaleHeight - scaleWidth) / 2;
					}
					scaleWidth = Math.min(scaleWidth, scaleHeight);
					scaleHeight = scaleWidth;
				}

				try {
					scaledBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, unscaledBitmap.getConfig());
				} catch (OutOfMemoryError outOfMem) {
					ZMLog.w(TAG, "out of memory on translateImageAsSmallBitmap strictly.");
					return unscaledBitmap;
				}
				Canvas canvas = new Canvas(scaledBitmap);
				Paint paint = new Paint();
				canvas.drawBitmap(unscaledBitmap,
						new Rect(0, 0, unscaledBitmap.getWidth(), unscaledBitmap.getHeight()), new Rect(-offsetW,
								-offsetH, scaleWidth + offsetW, scaleHeight + offsetH), paint);

				unscaledBitmap.recycle();

				return scaledBitmap;
			} else {
				return unscaledBitmap;
			}
		} catch (Exception e) {
			ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, e,
					"decode bitmap failure", new Object[0], ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e, "ImageUtil decode bitmap failure");
			}
		}

		return null;
	}

	/**
	 * Plain variant with no square crop.
	 */
	public static Bitmap loadSmallBitmapFromPath(Context context, String path, int smallestWidth, boolean keepRatio) {
		return loadSmallBitmapFromPathCropped(context, path, smallestWidth, keepRatio, false);
	}

	/**
	 * Reads the full dimensions from a bounds-only decode of the file, then hands them to
	 * decodeScaledBitmapFromPath.
	 */
	public static Bitmap loadSmallBitmapFromPathCropped(Context context, String path, int smallestWidth,
			boolean keepRatio, boolean needSquare) {
		if (null == context || null == path || !FileUtils.fileExists(path))
			return null;

		if (smallestWidth <= 0)
			return null;

		int width, height;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			// An undecodable file does not throw here. It leaves non-positive bounds, and the next
			// step then produces null.
			BitmapFactory.decodeFile(path, o);
			width = o.outWidth;
			height = o.outHeight;
		} catch (Exception e) {
			ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, e,
					"decode bitmap failure", new Object[0], ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e,
						"ImageUtil translateImageAsSmallBitmap bitmap failure=%s", path);
			}
			return null;
		}

		return decodeScaledBitmapFromPath(context, path, width, height, smallestWidth, keepRatio, needSquare);
	}

	/**
	 * Returns a blurred mutable copy and leaves the input bitmap untouched. It returns null for a
	 * null or recycled input, or if any RenderScript step throws.
	 */
	public static Bitmap blurBitmap(Bitmap fromBitmap) {
		try {
			if (fromBitmap != null && !fromBitmap.isRecycled()) {
				// The copy is made mutable because the blurred pixels are written back into it.
				Bitmap bmp = fromBitmap.copy(fromBitmap.getConfig(), true);
				RenderScript rs = RenderScript.create(ZmBaseApplication.getInstance());
				Allocation allIn = Allocation.createFromBitmap(rs, bmp);
				ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, allIn.getElement());
				blurScript.setInput(allIn);
				blurScript.setRadius(10.f);
				// The blur reads and writes the same allocation, and copyTo then moves the result
				// into the copied bitmap.
				blurScript.forEach(allIn);
				allIn.copyTo(bmp);
				rs.destroy();
				return bmp;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Draws the bitmap through an anti-aliased rounded-rectangle mask into a new ARGB_8888 bitmap,
	 * so the clipped corners stay transparent.
	 */
	public static Bitmap roundCornerBitmap(Bitmap bitmap, float roundPx, float roundPy) {
		if (bitmap == null) {
			return null;
		}
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final RectF rectF = new RectF(rect);
		// The radii are fractions of the bitmap size. Example: 0.1 on a 200x100 bitmap gives radii
		// of 20 and 10, and 0.5 gives a full ellipse.
		roundPx *= bitmap.getWidth();
		roundPy *= bitmap.getHeight();

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		// The red color only makes the mask opaque; none of it shows in the output.
		paint.setColor(Color.RED);
		canvas.drawRoundRect(rectF, roundPx, roundPy, paint);

		// SRC_IN keeps the bitmap's pixels only where the mask was drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/**
	 * Rotate an image if required.
	 *
	 * @param image
	 *            The bitmap to rotate.
	 * @param rotationInDegrees
	 *            The angle of rotation.
	 * @return Rotated Bitmap.
	 */
	public static Bitmap rotateBitmap(Bitmap image, int rotationInDegrees) {

		return ImageCompressUtils.rotateBitmap(image, rotationInDegrees);
	}

	public static Bitmap transformBitmap(Bitmap image, Matrix transformMatrix) {
		return ImageCompressUtils.transformBitmap(image, transformMatrix);
	}

	/**
	 * Inserts an empty row into the MediaStore images table and returns the new content URI, or
	 * null when no application context exists. External storage is used when it is mounted,
	 * internal otherwise.
	 */
	public static Uri createMediaStoreImageUri() {
		Context context = ZmBaseApplication.getInstance();
		if (context == null) {
			return null;
		}
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		ContentResolver resolver = context.getContentResolver();
		Uri target;
		ContentValues contentValues;
		if (sdCardExist) {
			target = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			contentValues = new ContentValues();
		} else {
			target = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
			contentValues = new ContentValues();
		}
		return resolver.insert(target, contentValues);
	}

	/**
	 * Null-guards the arguments before delegating to FileUtils2.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (context == null || uri == null) {
			return null;
		}
		return FileUtils2.getPathFromUri(context, uri);
	}

	/**
	 * Returns whatever ImageCompressUtils.getImageMimeType gives for the path.
	 */
	public static String resolveImagePath(String pathName) {
		return ImageCompressUtils.getImageMimeType(pathName);
	}

	public static String scaleImagePath(String pathName, String fileName, int alternativeWidth, int quality) {
		return ImageCompressUtils.copyImageToTempPath(pathName, fileName, alternativeWidth, quality);
	}

	public static boolean saveSmallJpeg(Context context, Uri imageUri, int smallestWidth, String pathName)
			throws FileNotFoundException {
		return saveSmallImageFile(context, imageUri, smallestWidth, false, pathName);
	}

	/**
	 * Loads the image as a bitmap capped at smallestWidth and writes it to the stream as JPEG at
	 * quality 60. The stream is left open for the caller.
	 */
	public static boolean compressSmallBitmapToStream(Context context, Uri imageUri, int smallestWidth,
			boolean needSquare, OutputStream stream) {
		if (null == context || null == imageUri || null == stream)
			return false;

		if (smallestWidth <= 0)
			return false;

		int quality = 60;

		boolean compressed;
		try {
			// With keepRatio false, the only downscaling is sample-size decoding unless a square
			// crop forces an exact resize.
			Bitmap bitmapImage = loadSmallBitmapFromUriCropped(context, imageUri, smallestWidth, false, needSquare);

			if (null == bitmapImage) {
				return false;
			}

			compressed = bitmapImage.compress(Bitmap.CompressFormat.JPEG, quality, stream);
			// The bitmap is private to this method, so it is recycled right after compressing.
			bitmapImage.recycle();
		} catch (Exception e) {
			ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, e,
					"decode bitmap failure, imageUri=%s", new Object[] {imageUri.toString()},
					ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e, "ImageUtildecode bitmap failure, imageUri=%s",
						imageUri.toString());
			}
			return false;
		}
		return compressed;

	}

	/**
	 * Like compressSmallBitmapToStream, but it sizes by pixel area through
	 * loadAreaBitmapFromUriCropped and writes in the given format. For PNG the quality value has
	 * no effect because PNG is lossless.
	 */
	private static boolean compressSmallBitmapWithFormat(Context context, Uri imageUri, int smallestWidth,
			boolean needSquare, OutputStream stream, Bitmap.CompressFormat format) {
		ZMLog.i(TAG, "translateImageAsSmallImageInArea: start");

		if (null == context || null == imageUri || null == stream)
			return false;

		if (smallestWidth <= 0)
			return false;

		int quality = 60;

		boolean compressed;
		try {
			Bitmap bitmapImage = loadAreaBitmapFromUriCropped(context, imageUri, smallestWidth, false, needSquare);

			if (null == bitmapImage) {
				return false;
			}
			ZMLog.i(TAG, "translateImageAsSmallImageInArea: bitmap.compress");
			compressed = bitmapImage.compress(format, quality, stream);
			bitmapImage.recycle();
		} catch (Exception e) {
			ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, e,
					"decode bitmap failure, imageUri=%s", new Object[] {imageUri.toString()},
					ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e, "ImageUtildecode bitmap failure, imageUri=%s",
						imageUri.toString());
			}
			return false;
		}
		return compressed;

	}

	/**
	 * Opening the FileOutputStream creates or truncates the file before any decoding. That call
	 * throws FileNotFoundException when the path cannot be opened.
	 */
	public static boolean saveSmallImageFile(Context context, Uri imageUri, int smallestWidth, boolean needSquare,
			String pathName) throws FileNotFoundException {
		if (null == pathName)
			return false;

		OutputStream stream = new FileOutputStream(pathName);
		return compressSmallBitmapToStream(context, imageUri, smallestWidth, needSquare, stream);
	}

	/**
	 * compress image and save to destination file
	 *
	 * address: in ImageCompressUtils.compressUriToFile
	 */
	public static boolean saveScaledImage(Context context, Uri imageUri, String pathName, int alternativeWidth) {
		// Forwards to ImageCompressUtils.compressUriToFile.
		return ImageCompressUtils.compressUriToFile(context, imageUri, pathName, alternativeWidth);
	}

	public static boolean saveImageWithConfig(Context context, Uri imageUri, String pathName, int minWidth,
			int minHeight, boolean needRotate, boolean keepRatio, Bitmap.Config targetBitmapConfig) {
		return ImageCompressUtils.compressImageFromUri(context, imageUri, pathName, minWidth, minHeight, needRotate,
				keepRatio, targetBitmapConfig);
	}

	/**
	 * save bitmap to path
	 *
	 * address: in ImageCompressUtils.saveBitmapAsJpeg
	 */
	public static boolean saveBitmapToFile(Bitmap bitmap, String pathName, int quality) {
		return ImageCompressUtils.saveBitmapAsJpeg(bitmap, pathName, quality);
	}

	/**
	 * Checks readability only through a bounds-only decode via the ContentResolver. Any exception,
	 * or a zero or negative dimension, means false.
	 */
	public static boolean isValidImageUri(Uri imageUri) {
		if (imageUri == null)
			return false;
		
		Context context = ZmBaseApplication.getInstance();

		if (context == null)
			return false;

		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;

		try {
			BitmapFactory.decodeStream(context.getContentResolver().openInputStream(imageUri), null, o);
		} catch (Exception e) {
			ZMLog.w(TAG, e, "isValidImageFile, decode image bounds exception. Uri=%s", imageUri.toString());
			return false;
		}
		return (o.outWidth > 0 && o.outHeight > 0);
	}

	public static boolean isValidImageSize(String pathName, int smallestWidth) {
		return ImageCompressUtils.compressImageFile(pathName, smallestWidth);
	}

	/**
	 * True only when both paths are non-empty and each decodes to positive bounds.
	 */
	public static boolean isValidImagePair(String realPath, String thumbPath) {
		if (StringUtils.isEmpty(realPath) || !ImageUtil.isDecodableImageFile(realPath)) {
			return false;
		}
		if (StringUtils.isEmpty(thumbPath) || !ImageUtil.isDecodableImageFile(thumbPath)) {
			return false;
		}
		return true;
	}

	public static boolean saveImageFile(String fromImageFile, String toImageFile, int miniWidth) {
		return ImageCompressUtils.compressImageFileTo(fromImageFile, toImageFile, miniWidth);
	}

	/**
	 * save images path to another path
	 *
	 * address: in ImageCompressUtils.compressImageToPath
	 */
	public static boolean saveImageFileWithConfig(String fromImageFile, String toImageFile, int minWidth, int minHeight,
			Bitmap.Config targetBitmapConfig) {
		return ImageCompressUtils.compressImageToPath(fromImageFile, toImageFile, minWidth, minHeight,
				targetBitmapConfig);
	}

	/**
	 * get image jpeg rotation
	 *
	 * address: in ImageCompressUtils.getJpegRotation
	 */
	public static int getImageRotation(String absPath) throws IOException {
		return ImageCompressUtils.getJpegRotation(absPath);
	}

	/**
	 * load bitmap with square area
	 */
	public static Bitmap loadAreaBitmapFromUri(Context context, Uri imageUri, int area, boolean keepRatio) {
		return loadAreaBitmapFromUriCropped(context, imageUri, area, keepRatio, false);
	}

	/**
	 * Converts a pixel-area budget into a longer-side cap, then decodes through
	 * decodeScaledBitmapFromUri. It uses the same scheme handling and two-pass stream opening as
	 * loadSmallBitmapFromUriCropped.
	 */
	public static Bitmap loadAreaBitmapFromUriCropped(Context context, Uri imageUri, int area, boolean keepRatio,
			boolean needSquare) {
		ZMLog.i(TAG, "translateImageAsSmallBitmapInArea: start");

		if (null == context || null == imageUri)
			return null;

		if (area <= 0)
			return null;

		InputStream input = null;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			String nowScheme = imageUri.getScheme();
			String nowAuthority = imageUri.toString();
			if ("http".equalsIgnoreCase(nowScheme) || "https".equalsIgnoreCase(nowScheme)) {
				nowAuthority = FileUtils2.downloadToFile(context, new URL(imageUri.toString()));
				if (nowAuthority != null) {
					input = new FileInputStream(nowAuthority);
					imageUri = Uri.parse("file://" + nowAuthority);
				} else {
					return null;
				}
			} else if (StringUtils.isEmpty(nowScheme)) {
				input = new FileInputStream(nowAuthority);
				imageUri = Uri.parse("file://" + nowAuthority);
			} else {
				input = context.getContentResolver().openInputStream(imageUri);
			}
			ZMLog.i(TAG, "translateImageAsSmallBitmapInArea: decodeStream");
			BitmapFactory.decodeStream(input, null, o);
			// Example: 4000x3000 with area 1,000,000 gives ratio 1.333. The width of a box with
			// that ratio and area is sqrt(1,333,333) = 1154, and its height is 3000*1154/4000 =
			// 865.
			float ratio = (float) o.outWidth / (float) o.outHeight;
			int smallestWidth = (int) Math.sqrt(ratio * area);
			// Taking the larger of the two makes the cap apply to the longer side. Portrait images
			// therefore get their height as the cap.
			smallestWidth = Math.max(smallestWidth, o.outHeight * smallestWidth / o.outWidth);
			return decodeScaledBitmapFromUri(context, imageUri, o.outWidth, o.outHeight, smallestWidth, keepRatio,
					needSquare);
		} catch (Exception e) {
			ZMLog.e(TAG, e, "decode bitmap failure");
			ExceptionReporter exceptionReporter = MainThreadFacade.getInstance()
					.getService(ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e,
						"ImageUtil translateImageAsSmallBitmapInArea bitmap failure=%s", imageUri.toString());
			}
			return null;
		} finally {
			FileIoUtils.closeQuietly(input);
		}
	}


	/**
	 * Builds a timestamped .jpg path in the capture directory that no existing file uses. The
	 * method only picks the name and does not create the file.
	 */
	public static String createCaptureImagePath() {
		File dir = getCaptureDirectory();
		if (dir != null) {
			if (!dir.exists()) {
				// 尝试建立一次dir
				dir.mkdirs();
			}

			if (dir.exists()) {
				Date nowDate = new Date();
				// Locale.US keeps the digits ASCII whatever the device locale.
				String nowDateStr = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(nowDate);
				// we need ensure file name is unique.
				String newFileName = dir.getAbsolutePath() + File.separator + nowDateStr + ".jpg";
				boolean fileExists = FileUtils.fileExists(newFileName);
				int fileExistIndex = 1;
				// The index is raised before first use, so collisions yield names such as
				// 2024-...-ss(2).jpg, then (3), and so on.
				while (fileExists) {
					fileExistIndex++;
					newFileName = new StringBuilder().append(dir.getAbsolutePath()).append(File.separator)
							.append(nowDateStr).append("(").append(fileExistIndex).append(").jpg").toString();
					fileExists = FileUtils.fileExists(newFileName);
				}
				return newFileName;
			}
		}
		// 做最后尝试,不尝试用dir
		return StorageUtil.getAppDirectory() + "/capture.jpg";
	}

	/**
	 * JPEG save using the area-based loader with no square crop.
	 */
	public static boolean saveAreaJpeg(Context context, Uri imageUri, int smallestWidth, String pathName)
			throws FileNotFoundException {
		return saveAreaImageFile(context, imageUri, smallestWidth, false, pathName);
	}

	public static boolean compressAreaBitmapToStream(Context context, Uri imageUri, int smallestWidth,
			boolean needSquare, OutputStream stream) {
		return compressSmallBitmapWithFormat(context, imageUri, smallestWidth, needSquare, stream,
				Bitmap.CompressFormat.JPEG);
	}

	/**
	 * The file is opened for writing before decoding and throws FileNotFoundException if it cannot
	 * be opened.
	 */
	public static boolean saveAreaImageFile(Context context, Uri imageUri, int smallestWidth, boolean needSquare,
			String pathName) throws FileNotFoundException {
		if (null == pathName)
			return false;

		OutputStream stream = new FileOutputStream(pathName);
		return compressAreaBitmapToStream(context, imageUri, smallestWidth, needSquare, stream);
	}

	/**
	 * Decodes the source through BitmapDecoder, re-encodes it as JPEG at the given quality and
	 * recycles the bitmap. It returns false for null paths or a failed decode.
	 */
	public static boolean convertImageFile(String srcPath, String dstPath, int maxQuality) {
		if (srcPath == null)
			return false;

		if (dstPath == null)
			return false;

		Bitmap bitmap = BitmapDecoder.decodeBitmap(srcPath, -1, false, false);

		if (bitmap == null)
			return false;
		boolean ret = saveBitmapToFile(bitmap, dstPath, maxQuality);
		bitmap.recycle();

		return ret;
	}

	/**
	 * Returns image bytes no larger than maxLength. It returns null for an empty path, a
	 * non-positive limit, a missing file or a file whose bounds do not decode.
	 */
	public static byte[] getPreviewImageBytes(String localPath, int maxLength) {
		if (StringUtils.isEmpty(localPath) || maxLength <= 0) {
			return null;
		}
		File file = new File(localPath);
		if (!file.exists() || !file.isFile()) {
			return null;
		}

		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try {
			BitmapFactory.decodeFile(localPath, o);
		} catch (Exception e) {
			return null;
		}
		if(o.outHeight != 0 && o.outWidth != 0) {
							
			// A file already within the limit is returned byte for byte, unchanged.
			if (file.length() <= maxLength) {
			try (ByteArrayOutputStream os = new ByteArrayOutputStream(); InputStream is = new FileInputStream(file)) {
				byte[] bs = new byte[8192];
				int readSize = 0;
				while ((readSize = is.read(bs)) > 0) {
					os.write(bs, 0, readSize);
				}
				return os.toByteArray();
			} catch (Exception ex) {
				ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, ex,
						"getPreviewData read file failed", new Object[0], ExceptionReporter.class);
				if (exceptionReporter != null) {
					exceptionReporter.report(Thread.currentThread(), ex,
							"ImageUtil getPreviewData read file failed");
				}
			}
			return null;
		} else {
			// Larger files are decoded, rotated for JPEG and re-encoded at quality 75, repeating
			// until the output fits. Each pass divides the second decodeBitmap argument by 4:
			// 40000, 10000, 2500 and so on.
			int sampleCount = 1;
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			do {
				Bitmap bitmap = BitmapDecoder.decodeBitmap(localPath, 400 * 100 / (sampleCount), false, false);
				if (bitmap == null) {
					return null;
				}

				if (isJpegPath(localPath)) {
					try {
						int rotation = getImageRotation(localPath);
						if (rotation > 0 && bitmap != null) {
							Bitmap rotatedBitmap = rotateBitmap(bitmap, rotation);
							if (rotatedBitmap != null && rotatedBitmap != bitmap) {
								bitmap.recycle();
								bitmap = rotatedBitmap;
							}
						}
					} catch (Exception e) {
						ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG, e,
								"get jpeg rotation failure", new Object[0], ExceptionReporter.class);
						if (exceptionReporter != null) {
							exceptionReporter.report(Thread.currentThread(), e,
									"ImageUtil get jpeg rotation failure");
						}
					}
				}

				// reset discards the previous attempt, so only the last encoding is measured and
				// returned.
				outputStream.reset();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
				sampleCount *= 4;
			} while (outputStream.size() > maxLength);
		
			// sampleCount was multiplied after the final pass, so the logged value is four times
			// the one that produced the result.
			ZMLog.i(TAG, "getPreviewImgData with sample %d", sampleCount);
			byte[] result = outputStream.toByteArray();
			try {
				outputStream.close();
			} catch (IOException e) {
				return result;
			}
			return result;
		}
		}
		return null;
	}

	/**
	 * Returns the thumbnail embedded in the EXIF data, or null when there is none or reading
	 * fails. The full image is never decoded.
	 */
	public static Bitmap getJpegThumbnail(String localPath) {
		if (StringUtils.isEmpty(localPath)) {
			return null;
		}

		File file = new File(localPath);
		try {
			ExifInterface exif = new ExifInterface(file.getPath());
			if (!exif.hasThumbnail()) {
				return null;
			}
			byte[] jpegThumbnail = exif.getThumbnail();
			if (jpegThumbnail == null) {
				return null;
			}

			BitmapFactory.Options opts = new BitmapFactory.Options();
			return BitmapFactory.decodeByteArray(jpegThumbnail, 0, jpegThumbnail.length, opts);
		} catch (Exception e) {
			ExceptionReporter exceptionReporter = (ExceptionReporter) ErrorLogger.logError(TAG,
					e, "getJpegThumbnail, decode thumbnail failed", new Object[0], ExceptionReporter.class);
			if (exceptionReporter != null) {
				exceptionReporter.report(Thread.currentThread(), e,
						"ImageUtil getJpegThumbnail, decode thumbnail failed");
			}
			return null;
		}
	}


	/**
	 * Returns a subdirectory of the public DCIM directory, attempting to create it. The directory
	 * may still be missing if creation fails, so callers check exists().
	 */
	public static File getCaptureDirectory() {
		File publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		if (publicDirectory != null) {
			publicDirectory = new File(publicDirectory.getAbsolutePath() + "/zoom.us");
			// 必须尝试建立一次dir
			if (!publicDirectory.exists()) {
				publicDirectory.mkdirs();
			}
		}
		return publicDirectory;
	}

	/**
	 * save png image file
	 *
	 * @param context
	 * @param uri
	 * @param smallestWidth
	 * @param pathName
	 * @return whether save to file success
	 * @throws FileNotFoundException
	 */
	public static boolean savePngToFile(Context context, Uri uri, int smallestWidth, String pathName)
			throws FileNotFoundException {
		return savePngImageFile(context, uri, smallestWidth, false, pathName);
	}

	/**
	 * transfer png to stream
	 *
	 * @param context
	 * @param uri
	 * @param smallestWidth
	 * @param needSquare
	 * @param stream
	 */
	public static boolean compressPngToStream(Context context, Uri uri, int smallestWidth, boolean needSquare,
			OutputStream stream) {
		// Forwards to the area-based compressor with PNG output.
		return compressSmallBitmapWithFormat(context, uri, smallestWidth, needSquare, stream,
				Bitmap.CompressFormat.PNG);
	}

	/**
	 * save png image file
	 *
	 * @param context
	 * @param uri
	 * @param smallestWidth
	 * @param needSquare
	 * @param pathName
	 * @return whether save to file success
	 * @throws FileNotFoundException
	 */
	public static boolean savePngImageFile(Context context, Uri uri, int smallestWidth, boolean needSquare,
			String pathName) throws FileNotFoundException {
		if (pathName == null) {
			return false;
		}

		// The output stream is created here and passed on without being closed.
		return compressPngToStream(context, uri, smallestWidth, needSquare, new FileOutputStream(pathName));
	}

	/**
	 * Matches only the lowercase and uppercase .jpg and .jpeg suffixes, so a mixed-case suffix
	 * such as .Jpg is not treated as JPEG.
	 */
	private static boolean isJpegPath(String path) {
		return path != null && (path.endsWith(".jpg") || path.endsWith(".JPG") || path.endsWith(".jpeg")
				|| path.endsWith(".JPEG"));
	}

	/**
	 * Path-based counterpart of isValidImageUri, checking only that the bounds decode to positive
	 * dimensions.
	 */
	public static boolean isDecodableImageFile(String pathName) {
		if (StringUtils.isEmpty(pathName)) {
			return false;
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try {
			BitmapFactory.decodeFile(pathName, o);
		} catch (Exception e) {
			ZMLog.w(TAG, e, "isValidImageFile, decode image bounds exception. pathName=%s", pathName);
			return false;
		}
		return (o.outWidth > 0 && o.outHeight > 0);
	}
}
