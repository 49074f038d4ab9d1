/*
 * Turns background erasing on or off for the current video session through one shared instance. If
 * DeviceCapabilities.isVbAvailable() is true, the session's smart erase is toggled. Otherwise
 * erasing is switched with a mask image: its pixels are decoded from a drawable once, kept in
 * maskHolder and reused on later calls. Every path does nothing when VideoSessionUtils returns no
 * session manager. setEraseBackground is the entry point, and it reports the session's resulting
 * state.
 */
package us.zoom.proguard;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrozo.videobox.confapp.VideoSessionMgr;

import us.zoom.videomeetings.R;

public class EraseBackgroundHelper {
    /**
     * Created on the first applyEraseOn that takes the mask path, and kept for the singleton's
     * lifetime so the decoded pixels are reused instead of decoded again.
     */
    private EraseMaskBitmap maskHolder;

    private EraseBackgroundHelper() {
    }

    private static final EraseBackgroundHelper INSTANCE = new EraseBackgroundHelper();

    private void applyEraseOff() {
        VideoSessionMgr zoomVideoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (zoomVideoSessionMgr == null) {
            return;
        }

        if (DeviceCapabilities.isVbAvailable()) {
            zoomVideoSessionMgr.enableSmartEraseBackground(false);
            return;
        }

        // The mask path is switched off with zero width, zero height and null pixels.
        zoomVideoSessionMgr.enableEraseBackgroundWithMask(false, 0, 0, null);
    }

    private void applyEraseOn() {
        VideoSessionMgr zoomVideoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (zoomVideoSessionMgr == null) {
            return;
        }

        if (DeviceCapabilities.isVbAvailable()) {
            zoomVideoSessionMgr.enableSmartEraseBackground(true);
            return;
        }

        if (maskHolder == null) {
            maskHolder = new EraseMaskBitmap(R.drawable.zm_ic_erase_background_mask);
        }
        // The constructor has already tried loadMask once, so this is a retry for the cases where
        // that attempt returned early and left isLoaded false (no resources, failed decode, zero
        // size or failed allocation).
        if (!maskHolder.isLoaded) {
            maskHolder.loadMask();
        }
        zoomVideoSessionMgr.enableEraseBackgroundWithMask(
                true,
                maskHolder.maskWidth,
                maskHolder.maskHeight,
                maskHolder.maskPixels);
    }

    public static EraseBackgroundHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Example: (false, any) turns erasing off and returns false without asking the session. (true,
     * false) also turns it off but returns the queried state. (true, true) turns it on and returns
     * what the session reports.
     */
    public boolean setEraseBackground(boolean bOpen, boolean bApply) {
        if (!bOpen) {
            applyEraseOff();
            return false;
        } else {
            if (bApply) {
                applyEraseOn();
            } else {
                applyEraseOff();
            }
        }

        return isEraseBackgroundOpened();
    }

    public boolean isEraseBackgroundOpened() {
        VideoSessionMgr zoomVideoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (zoomVideoSessionMgr == null) {
            return false;
        }

        return zoomVideoSessionMgr.isEraseBackgroundOpened();
    }

    /**
     * Holds the mask as a row-major ARGB int array, plus its size, for
     * enableEraseBackgroundWithMask.
     */
    private static class EraseMaskBitmap {
        /**
         * Starts as an empty array rather than null, so the field always holds an array.
         */
        private int[] maskPixels = new int[0];
        private int resourceId;
        private boolean isLoaded;
        private int maskWidth;
        private int maskHeight;

        public EraseMaskBitmap(int resId) {
            resourceId = resId;
            loadMask();
        }

        /**
         * Each early return leaves isLoaded false, so applyEraseOn tries again on its next call.
         */
        public void loadMask() {
            Resources resources = ZmMeetingResUtils.getResources();
            if (resources == null) {
                return;
            }

            Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
            if (bitmap == null) {
                return;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width == 0 || height == 0) {
                return;
            }

            maskWidth = width;
            maskHeight = height;
            try {
                // One int per pixel: a 100x50 bitmap needs 5000 ints. A large bitmap can make this
                // allocation throw OutOfMemoryError, which is caught so the bitmap can still be
                // recycled.
                maskPixels = new int[width * height];
            } catch (OutOfMemoryError error) {
                bitmap.recycle();
                return;
            }
            bitmap.getPixels(maskPixels, 0, width, 0, 0, width, height);
            // The bitmap is recycled once its pixels have been copied, because only the array is
            // used after this point.
            bitmap.recycle();
            isLoaded = true;
        }
    }
}
