/*
 * Decoding is lazy and done at most once. The first call to draw, isValid or an intrinsic-size
 * query decodes the file and caches the result, a null one included. A maxPixels limit therefore
 * only has effect if it is set before that first call. Alpha and color filter go to the one paint
 * used for drawing.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Draws a picture file from local storage, scaled into its bounds. The file is decoded on first
 * draw, sampled down to at most maxPixels pixels when a limit is set; a missing or unreadable
 * file draws nothing and is not valid.
 */
public class LocalImageDrawable extends Drawable {
    private final String path;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int maxPixels;
    private Bitmap bitmap;
    private boolean decoded;

    public LocalImageDrawable(String path) {
        this.path = path;
    }

    public void setMaxPixels(int maxPixels) {
        this.maxPixels = maxPixels;
    }

    public boolean isValid() {
        return getBitmap() != null;
    }

    private Bitmap getBitmap() {
        // The flag stops a file that failed to decode from being read again, since the bitmap
        // stays null.
        if (!decoded) {
            decoded = true;
            if (path != null && new File(path).isFile()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass reads only the image's size and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int sample = 1;
                // The sample doubles until the sampled size fits. For example, 4000x3000 with a
                // limit of 1,000,000 gives 3,000,000 at sample 2 and 750,000 at sample 4, so
                // sample 4 is used. The long cast keeps the product from overflowing an int.
                while (maxPixels > 0 && (long) (options.outWidth / sample) * (options.outHeight / sample) > maxPixels) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                // inSampleSize is used as a power of two, and the doubling always yields one.
                bitmap = BitmapFactory.decodeFile(path, options);
            }
        }
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap b = getBitmap();
        if (b != null) {
            canvas.drawBitmap(b, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Bitmap b = getBitmap();
        // -1 means no intrinsic size, so an undecodable file takes its size from its container.
        return b == null ? -1 : b.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        Bitmap b = getBitmap();
        return b == null ? -1 : b.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // This is always reported as translucent, whatever the picture or alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
