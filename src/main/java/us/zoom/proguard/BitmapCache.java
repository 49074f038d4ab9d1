/*
 * Renders drawable resources into ARGB_8888 bitmaps through one shared instance, checking a sparse
 * array keyed by drawable resource ID before rendering.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import us.zoom.libtools.ZmBaseApplication;

public class BitmapCache {
    private static BitmapCache instance = new BitmapCache();
    private SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();

    public void prepare() {

    }

    /**
     * Draws the drawable at its intrinsic width and height onto a new bitmap of the same size.
     * Returns null when no application context is available.
     */
    private Bitmap drawableToBitmap(int drawableID) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        Drawable drawable = context.getResources().getDrawable(drawableID);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapCache getInstance() {
        return instance;
    }

    /**
     * A bitmap already held under this ID is returned as is. Otherwise a new one is rendered,
     * which is null if there is no application context.
     */
    public Bitmap getBitmap(int drawableID) {
        Bitmap bitmap = bitmaps.get(drawableID);
        if (bitmap == null) {
            bitmap = drawableToBitmap(drawableID);
        }
        return bitmap;
    }

    public void clear() {
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
