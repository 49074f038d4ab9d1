/*
 * Draws annotation content from an AnnoViewMgr into an offscreen ARGB_8888 bitmap that is kept
 * between calls and replaced only when the manager's size changes. renderAnnotations runs
 * prepareBitmap, which refreshes width and height through updateSize and then reuses, recycles or
 * allocates the bitmap and its canvas before the manager draws onto that canvas. The returned
 * bitmap is the held instance, so a later call at a different size recycles it.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;

public class AnnotationBitmapRenderer {

    @Nullable
    private Bitmap bitmap;
    @Nullable
    private Canvas canvas;

    /**
     * Last size read from a manager; stays 0 until a non-null manager is seen, and prepareBitmap
     * allocates nothing while either side is 0 or less.
     */
    private int width = 0;
    private int height = 0;

    private void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        canvas = null;
    }

    private boolean prepareBitmap(@Nullable AnnoViewMgr annoViewMgr) {
        updateSize(annoViewMgr);
        if (width <= 0 || height <= 0) {
            return false;
        }

        // Example: a held 800x600 bitmap with the manager now reporting 1024x768 is recycled here,
        // and a new one is allocated below.
        if (bitmap != null
                && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            recycleBitmap();
        }
        if (bitmap == null) {
            try {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                return false;
            }
            if (bitmap == null) {
                return false;
            }
            canvas = new Canvas(bitmap);
        }
        return true;
    }

    public static void disableAnnotateOnStopShare() {
        ZmShareMultiInstHelper.getInstance().getCurrentSettings().setAnnotateDisableWhenStopShare();
    }

    private void updateSize(@Nullable AnnoViewMgr annoViewMgr) {
        if (annoViewMgr == null) {
            return;
        }
        width = annoViewMgr.getWidth();
        height = annoViewMgr.getHeight();
    }

    @Nullable
    public Bitmap renderAnnotations(@Nullable AnnoViewMgr annoViewMgr) {
        if (annoViewMgr == null) {
            return null;
        }
        if (!prepareBitmap(annoViewMgr)) {
            return null;
        }
        annoViewMgr.drawShareContent(canvas);
        return bitmap;
    }
}
