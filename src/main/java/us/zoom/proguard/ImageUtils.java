/*
 * Sizes an ImageView for a picture file before its pixels are loaded, and checks whether an
 * Activity, Context or Fragment is still usable. loadImage reads only the image bounds, swaps them
 * for 90 or 270 degree EXIF rotation and shrinks them to fit maxSize. It then multiplies them by a
 * power-of-two factor from calculateInSampleSize, capped by screen density, writes the result into
 * the view's layout params and hands the path to the callback, which loads the pixels. The
 * Fragment and Context checks both defer to isActivityAlive.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.io.InputStream;

import us.zoom.core.helper.ZMLog;

public class ImageUtils {
    private static final String TAG = "ZmImageUtils";

    /**
     * Doubles sampleSize while the doubled width and height still fit in maxSize, stopping before
     * maxRatio. With 300x200, maxSize 1000 and maxRatio 3, the first pass doubles to 600x400 and
     * sampleSize becomes 2. The next doubling would give 1200, so 2 is returned.
     */
    private static int calculateInSampleSize(int origW, int origH, int maxSize, int maxRatio) {
        int sampleSize;
        for (sampleSize = 1; sampleSize < maxRatio; sampleSize <<= 1) {
            if ((origW << 1) > maxSize || (origH << 1) > maxSize) {
                break;
            }

            origW = origW << 1;
            origH = origH << 1;
        }

        return sampleSize;
    }

    /**
     * Falls back to ORIENTATION_NORMAL when the file's EXIF data can't be read, and only logs the
     * IOException.
     */
    private static int getExifOrientation(String picFile) {
        int exifOrientation = ExifInterface.ORIENTATION_NORMAL;

        try {
            ExifInterface exif = new ExifInterface(picFile);
            exifOrientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            ZMLog.d(TAG, e.getMessage());
        }

        return exifOrientation;
    }

    public static void loadImage(Context context, ImageView imageView, String pictureFile,
            int maxSize, int placeHolder, ImageLoadCallback imageLoadCompletedListener) {
        // With no path, the placeholder is shown and the callback still fires, with null as the
        // picture.
        if (pictureFile == null || pictureFile.isEmpty()) {
            // no picture
            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(placeHolder);

            if (imageLoadCompletedListener != null) {
                imageLoadCompletedListener.onImageLoaded(imageView, null);
            }

            return;
        }

        // Prefixes the raw path with the file scheme so the content resolver can open a local
        // file.
        Uri uri = Uri.parse("file://" + pictureFile);

        int w = 0;
        int h = 0;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds, decodeStream only fills outWidth and outHeight and
            // allocates no bitmap.
            options.inJustDecodeBounds = true;

            try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(inputStream, null, options);
            }

            w = options.outWidth;
            h = options.outHeight;

            boolean needFlip = false;

            int exifOrientation = getExifOrientation(pictureFile);
            // For a photo rotated by 90 or 270 degrees, the displayed width is the stored height,
            // so the two are swapped.
            if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90
                    || exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                needFlip = true;
            }

            if (needFlip) {
                int temp = w;
                w = h;
                h = temp;
            }

            // Scales both sides by the larger overflow ratio, which keeps the aspect ratio. For
            // 4000x3000 with maxSize 1000, maxVal is 4 and the result is 1000x750.
            if (w > maxSize || h > maxSize) {
                float maxVal = Math.max(w / (maxSize * 1f), h / (maxSize * 1f));
                w = (int)(w / maxVal);
                h = (int)(h / maxVal);
            }
        } catch (Exception e) {
            // Any failure while opening or decoding leaves w and h at nonpositive values, so the
            // placeholder branch below takes over.
            ZMLog.w(TAG, "setPic, decode bitmap bounds failed. pic=%s", pictureFile);
        }

        // A failed bounds decode reports nonpositive sizes, which is also handled here.
        if (w <= 0 || h <= 0) {
            imageView.setBackground(null);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setImageResource(placeHolder);

            if (imageLoadCompletedListener != null) {
                imageLoadCompletedListener.onImageLoaded(imageView, null);
            }

            return;
        }

        imageView.setBackgroundResource(0);
        imageView.setPadding(0, 0, 0, 0);

        final float DENSITY = context.getResources().getDisplayMetrics().density;
        // Rounding density plus one half gives the cap for calculateInSampleSize. Density 2 gives
        // 3, which allows a factor of 2, and density 3 gives 4.
        int maxRatio = Math.round(DENSITY + 0.5f);
        int sampleSize = calculateInSampleSize(w, h, maxSize, maxRatio);

        // The final view size is the fitted size times the power-of-two factor, for example
        // 600x400 from 300x200 with factor 2.
        final int width = w * sampleSize;
        final int height = h * sampleSize;
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        // Clears any previous drawable; the image itself is left to the callback, which receives
        // the path.
        imageView.setImageResource(0);

        if (imageLoadCompletedListener != null) {
            imageLoadCompletedListener.onImageLoaded(imageView, pictureFile);
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return true;
        }
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return true;
        }

        // Uses a pattern-matching instanceof; a Context that is not an Activity counts as alive.
        if (!(context instanceof Activity activity)) {
            return true;
        }

        return isActivityAlive(activity);
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        // A fragment is judged by its host activity.
        return isActivityAlive(fragment.getActivity());
    }

    /**
     * Callback for loadImage.
     */
    public interface ImageLoadCallback {

        /**
         * Called when loadImage has sized the view; pic is null when the placeholder is shown.
         */
        void onImageLoaded(ImageView imageView, String pic);

    }
}
