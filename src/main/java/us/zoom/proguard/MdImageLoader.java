/*
 * Loads images by URL for views. It caches each decoded image's file path and size, not the
 * bitmap. loadImage keys pending requests by the view's identity hash. requestImage tries the path
 * remembered in the LRU cache first, then a file named after the URL's MD5 hex in the md_image
 * cache folder. Only if neither exists does it ask the messenger to download to that file. An
 * ImageRequest listens for download results while its view is attached. When the matching download
 * id arrives, it unregisters, decodes the file and passes the bitmap to the callback. All shared
 * state lives in the single instance returned by getInstance.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.IMainService;

public class MdImageLoader {

    private final static String TAG = "MdImage_TAG";

    /**
     * Keyed by the hex identity hash of the view, so each view has at most one pending request. A
     * new URL for the same view cancels the old request in loadImage and then replaces the entry.
     */
    private final HashMap<String, ImageRequest> requestMap = new HashMap<>();
    /**
     * Keeps up to 20 URLs, since entry size defaults to 1. Eviction forgets only the path and
     * size; the file on disk stays and is found again through its name.
     */
    private final androidx.collection.LruCache<String, BitmapInfo> bitmapCache = new androidx.collection.LruCache<>(20);

    private static class BitmapInfo {
        public String path;
        public int width;
        public int height;

        public BitmapInfo(String path, int width, int height) {
            this.path = path;
            this.width = width;
            this.height = height;
        }
    }

    public interface OnBitmapLoadedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }


    private static class ImageRequest implements View.OnAttachStateChangeListener {

        /**
         * Weak references keep a pending download from holding the view or callback alive. If the
         * callback has been collected, the image is still decoded and cached but nobody is told.
         */
        private final WeakReference<View> viewRef;
        private final WeakReference<OnBitmapLoadedListener> callbackRef;
        private final String url;
        private final String filePath;
        private final String downloadId;

        private final IZoomMessengerUIListener listener = new SimpleZoomMessengerUIListener() {
            @Override
            public void Indicate_DownloadFileByUrlIml(String downloadId, int result) {
                super.Indicate_DownloadFileByUrlIml(downloadId, result);
                // Every registered messenger listener receives every download result, so anything
                // but this request's own download id is ignored.
                if (!StringHelper.isSameString(ImageRequest.this.downloadId, downloadId)) {
                    return;
                }
                ZoomMessengerUIListenerMgr.getInstance().removeListener(this);
                if (viewRef.get() != null) {
                    viewRef.get().removeOnAttachStateChangeListener(ImageRequest.this);
                }
                // The key is recomputed from the view the same way loadImage built it, so the
                // entry goes away once the download completes.
                getInstance().requestMap.remove(Integer.toHexString(System.identityHashCode(viewRef.get())));
                // Decodes the downloaded file and caches its path and size. A failed decode calls
                // nothing and caches nothing.
                loadFromFile(url, filePath, callbackRef.get());

                ZMLog.d(TAG, String.format(Locale.CHINESE, "after request: mRequestHashMap size = %d", getInstance().requestMap.size()));
            }
        };

        public ImageRequest(View view, String url, String filePath, String downloadId, OnBitmapLoadedListener callback) {
            this.viewRef = new WeakReference<>(view);
            this.url = url;
            this.filePath = filePath;
            this.downloadId = downloadId;
            this.callbackRef = new WeakReference<>(callback);
            // The download-result listener is registered only while the view is attached. A view
            // that is still detached gets it later from onViewAttachedToWindow.
            if (view.isAttachedToWindow()) {
                ZoomMessengerUIListenerMgr.getInstance().addListener(listener);
            }
            view.addOnAttachStateChangeListener(this);
        }

        public void cancel() {
            ZoomMessengerUIListenerMgr.getInstance().removeListener(listener);
            if (this.viewRef.get() != null) {
                this.viewRef.get().removeOnAttachStateChangeListener(this);
            }
        }

        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
            ZoomMessengerUIListenerMgr.getInstance().addListener(listener);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {
            ZoomMessengerUIListenerMgr.getInstance().removeListener(listener);
            // Detaching ends the request for good: both listeners are removed and the map entry is
            // dropped, so reattaching does not resume it. Any later download result is ignored,
            // and loadImage must be called again.
            v.removeOnAttachStateChangeListener(this);
            getInstance().requestMap.remove(Integer.toHexString(System.identityHashCode(viewRef.get())));

            ZMLog.d(TAG, String.format(Locale.CHINESE, "leave context: mRequestHashMap size = %d", getInstance().requestMap.size()));
        }
    }

    private String getCacheFileName(String url) {
        String fileName = md5Hex(url);
        if (!StringHelper.isEmptyOrNull(fileName)) {
            return fileName;
        }
        int index = url.lastIndexOf(".");
        return index < 0 ? url : url.substring(index);
    }

    private void requestImage(String url, View view, OnBitmapLoadedListener callback) {
        // First check: a path remembered from an earlier load, used only if the file still exists.
        BitmapInfo cache = this.bitmapCache.get(url);
        String cachePath = cache == null ? null : cache.path;
        if (FileUtils2.fileExists(cachePath)) {
            loadFromFile(url, cachePath, callback);
            return;
        }
        String fileName = getCacheFileName(url);
        String filePath = AppUtil.getCachePath() + File.separator + "md_image" + File.separator + fileName;
        // Second check: a file from an earlier download can still be on disk after its LRU entry
        // was evicted, so no new download is needed.
        if (FileUtils2.fileExists(filePath)) {
            loadFromFile(url, filePath, callback);
            return;
        }
        File dir = new File(filePath).getParentFile();
        // Gives up without calling back if the cache folder cannot be created.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            ZMLog.e(TAG, "Create the parent dir failed.");
            return;
        }
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        // Without the main service or the messenger, the method returns silently and the callback
        // is never invoked.
        if (mainService == null) {
            return;
        }
        boolean isZoomWebset = mainService.isZoomWebService(url);
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        // The returned download id is how the request's listener recognises its own result among
        // all download notifications.
        String downloadId = zoomMessenger.downloadFileByUrl(url, filePath, true, isZoomWebset);
        this.requestMap.put(Integer.toHexString(System.identityHashCode(view)), new ImageRequest(view, url, filePath, downloadId, callback));
    }

    private static void loadFromFile(String url, String filePath, OnBitmapLoadedListener callback) {
        Bitmap bitmap = BitmapDecoder.decodeFile(filePath);
        if (bitmap != null) {
            if (callback != null) {
                callback.onBitmapLoaded(bitmap);
            }
            // The callback runs before the entry is cached. During that call, getImageBounds for
            // this URL still returns the previous entry or null.
            getInstance().bitmapCache.put(url, new BitmapInfo(filePath, bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    @Nullable
    private String md5Hex(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        char[] toDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] bytes = digest.digest();
            int byteCount = bytes.length;
            // Two hex characters per digest byte, so an MD5 digest of 16 bytes gives 32
            // characters.
            char[] out = new char[byteCount << 1];
            int index = 0;
            for (byte aByte : bytes) {
                // Masking before the unsigned shift keeps negative bytes from sign-extending. For
                // byte 0xAB (-85): 240 & -85 = 0xA0, shifted to 10, gives 'a', and 15 & -85 = 11
                // gives 'b'.
                out[index++] = toDigits[(240 & aByte) >>> 4];
                out[index++] = toDigits[15 & aByte];
            }
            return new String(out);
        } catch (Exception e) {
            // Any failure yields null, which makes getCacheFileName fall back to the URL's
            // extension.
            return null;
        }
    }

    public Rect getImageBounds(String url) {
        if (url == null) {
            return null;
        }
        BitmapInfo info = bitmapCache.get(url);
        // Bounds are known only after a successful load of this URL whose entry is still in the
        // LRU cache; otherwise the result is null.
        return info == null ? null : new Rect(0, 0, info.width, info.height);
    }

    public void loadImage(String url, View view, OnBitmapLoadedListener callback) {
        ZMLog.d(TAG, String.format(Locale.CHINESE, "add request: mRequestHashMap size = %d", requestMap.size()));
        // Looks up any pending request for this exact view instance, using the same identity-hash
        // key that requestImage stores under.
        ImageRequest request = this.requestMap.get(Integer.toHexString(System.identityHashCode(view)));
        if (request != null) {
            // 同一张图片不重复加载
            if (StringHelper.isSameString(request.url, url)) {
                return;
            }
            // 取消之前的下载
            request.cancel();
        }
        requestImage(url, view, callback);
    }

    /**
     * Private constructor. The single instance is created when getInstance first loads
     * InstanceHolder.
     */
    private MdImageLoader() {

    }

    private static final class InstanceHolder {
        static final MdImageLoader INSTANCE = new MdImageLoader();
    }

    public static MdImageLoader getInstance() {
        return MdImageLoader.InstanceHolder.INSTANCE;
    }
}
