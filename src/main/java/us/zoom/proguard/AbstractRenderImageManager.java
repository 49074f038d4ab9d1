/*
 * Defines the image-layer operations a render manager performs on a ZmBaseRenderUnit, and leaves
 * the per-unit work to subclasses: init, release, adding and removing pictures, z-order, aspect
 * mode and surface size. The helpers addRenderImage and addAlphaFilter turn a Bitmap into a pixel
 * array. Each first removes whatever image holds the same index at the default z-order, then
 * passes the pixels to addPic and recycles the bitmap. The two-argument remove helpers target that
 * same default z-order, so images added by these helpers are removed by them too.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import us.zoom.common.render.units.ZmBaseRenderUnit;

public abstract class AbstractRenderImageManager {
    /**
     * Z-order used by every add and remove helper in this class; images placed at any other
     * z-order must be removed through the three-argument removeRenderImage.
     */
    protected static final int DEFAULT_IMAGE_ZORDER = 2;
    
    
    public abstract long initRender(ZmBaseRenderUnit zmBaseRenderUnit);

    public abstract boolean releaseRender(ZmBaseRenderUnit zmBaseRenderUnit);

    public abstract void clearRender(ZmBaseRenderUnit zmBaseRenderUnit);

    public abstract boolean removeRenderImage(ZmBaseRenderUnit zmBaseRenderUnit, int imageIndex, int zOrder);
    
    public boolean removeRenderImage(ZmBaseRenderUnit zmBaseRenderUnit, int imageIndex) {
        return removeRenderImage(zmBaseRenderUnit, imageIndex, DEFAULT_IMAGE_ZORDER);
    }

    public abstract boolean updateRenderImage(ZmBaseRenderUnit zmBaseRenderUnit, int imageIndex, Rect rect);
    
    public long addRenderImage(ZmBaseRenderUnit zmBaseRenderUnit, Bitmap bitmap, Rect rect, int imageIndex) {
        int[] bitmapPixels = RenderingUtils.getBitmapPixels(bitmap);
        // An empty pixel array returns 0 without removing the existing image at imageIndex and
        // without recycling the bitmap.
        if (bitmapPixels.length <= 0) {
            return 0L;
        }
        removeRenderImage(zmBaseRenderUnit, imageIndex, DEFAULT_IMAGE_ZORDER);
        // Alpha is passed as 255 and the rect is passed edge by edge; the bitmap is recycled
        // afterwards, so callers must not reuse it.
        long addPic = addPic(zmBaseRenderUnit, imageIndex, bitmapPixels, bitmap.getWidth(), bitmap.getHeight(), 255, 0, rect.left, rect.top, rect.right, rect.bottom, DEFAULT_IMAGE_ZORDER, false);
        bitmap.recycle();
        return addPic;
    }
    public abstract long addPic(ZmBaseRenderUnit zmBaseRenderUnit, int imageIndex, int[] pixels, int width, int height, int alpha, int i10, int left, int top, int right, int bottom, int zOrder, boolean isAlphaFilter);

    public abstract boolean bringToTop(ZmBaseRenderUnit zmBaseRenderUnit);

    public abstract boolean insertUnder(ZmBaseRenderUnit zmBaseRenderUnit, ZmBaseRenderUnit ceilUnit);

    public abstract void updateRenderInfo(ZmBaseRenderUnit zmBaseRenderUnit);

    public boolean removeAlphaFilter(ZmBaseRenderUnit zmBaseRenderUnit, int imageIndex) {
        return removeRenderImage(zmBaseRenderUnit, imageIndex, DEFAULT_IMAGE_ZORDER);
    }

    public long addAlphaFilter(ZmBaseRenderUnit zmBaseRenderUnit, Bitmap bitmap, Rect rect, int imageIndex) {
        // For a unit whose needPostProcess is false, an error is reported and 0 is returned, and
        // nothing is removed or added.
        if (!zmBaseRenderUnit.needPostProcess()) {
            IllegalStateReporter.report("cannot add filter on this render!");
            return 0;
        }
        int[] bitmapPixels = RenderingUtils.getBitmapPixels(bitmap);
        if (bitmapPixels.length <= 0) {
            return 0;
        }
        removeRenderImage(zmBaseRenderUnit, imageIndex, DEFAULT_IMAGE_ZORDER);
        long addPic = addPic(zmBaseRenderUnit, imageIndex, bitmapPixels, bitmap.getWidth(), bitmap.getHeight(), 255, 0, rect.left, rect.top, rect.right, rect.bottom, DEFAULT_IMAGE_ZORDER, true);
        bitmap.recycle();
        return addPic;
    }

    public abstract void setRendererBackgroudColor(ZmBaseRenderUnit zmBaseRenderUnit, int color);

    public abstract boolean setAspectMode(ZmBaseRenderUnit zmBaseRenderUnit, int aspectMode);

    public abstract void associatedSurfaceSizeChanged(ZmBaseRenderUnit zmBaseRenderUnit, int width, int height);
}
