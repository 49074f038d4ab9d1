/*
 * Decodes image files with BitmapFactory in two passes. The first pass reads only the bounds, to
 * pick a power-of-two sample size whose reduced width times height fits maxPixels. The second pass
 * decodes the pixels and can apply the file's rotation through ImageUtil. The other overloads
 * forward to this one or decode with a fixed config and sample size.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files, halving the size until the picture fits a pixel limit (-1: no limit).
 */
public class BitmapDecoder {
    // Pixel limit of a small avatar.
    private static final int SMALL_AVATAR_PIXELS = 256 * 256;

    public static Bitmap decodeFile(String path) {
        return decodeFile(path, -1, false, false);
    }

    /**
     * With rotate the JPEG orientation is applied to the result; mutable asks for a bitmap that
     * can be drawn on.
     */
    public static Bitmap decodeFile(String path, int maxPixels, boolean rotate, boolean mutable) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file leaves the bounds unset, so this returns null before the
        // full decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // Example: 4000x3000 with limit 65536 doubles to 16, since 250*187 = 46750 fits; the long
        // cast keeps the product from overflowing int.
        while (maxPixels > 0 && (long) (options.outWidth / sampleSize) * (options.outHeight / sampleSize) > maxPixels) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = mutable;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || !rotate) {
            return bitmap;
        }
        try {
            int rotation = ImageUtil.getImageRotation(path);
            // A rotation error falls back to the unrotated bitmap.
            return rotation > 0 ? ImageUtil.rotateBitmap(bitmap, rotation) : bitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    public static Bitmap decodeFile(String path, Bitmap.Config config, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        options.inSampleSize = sampleSize;
        // No bounds pass here; the sample size is used exactly as given.
        return path == null ? null : BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decode(String path, int maxPixels, boolean rotate, boolean mutable) {
        return decodeFile(path, maxPixels, rotate, mutable);
    }

    public static Bitmap decodeBitmap(String path, int maxPixels, boolean rotate, boolean mutable) {
        return decodeFile(path, maxPixels, rotate, mutable);
    }

    public static Bitmap decode(String path, boolean big) {
        // big means no limit; otherwise the 256x256 limit applies, and rotation is always applied.
        return decodeFile(path, big ? -1 : SMALL_AVATAR_PIXELS, true, false);
    }
}
