/*
 * Delivers the image file attached to a chat message to a caller's callback. If the messenger
 * reports the file already downloaded and it exists on disk, it is decoded at once; otherwise a
 * download is started through the chat session, and an ImageRequest waits for the messenger's
 * preview-download confirmation. Pending requests live in one map on the singleton, keyed by the
 * hex identity hash of the target view, so each view holds at most one entry. A new request for a
 * different cache key cancels the old one. ImageRequest ties its messenger listener to the view's
 * attach state.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;

public class FileImageManager {
   private static final String TAG = "FileImageManager_TAG";
   // Pending requests, keyed by the identity hash of the target view.
   @NonNull
   private final HashMap<String, FileImageManager.ImageRequest> requestMap = new HashMap();

   private FileImageManager() {
   }

   @NonNull
   public static FileImageManager getInstance() {
      // The holder class is loaded on first call, so the instance is created lazily, and JVM class
      // initialisation makes this thread-safe.
      return FileImageManager.InstanceHolder.INSTANCE;
   }

   /**
    * If decodeFile returns null (missing or undecodable file) or no callback was given, nothing is
    * delivered and no error is reported.
    */
   private static void decodeAndDeliver(String cacheKey, String filePath, @Nullable FileImageManager.ImageCallback callback) {
      Bitmap bitmap = BitmapFactory.decodeFile(filePath);
      if (bitmap != null && callback != null) {
         callback.onBitmapReady(bitmap);
      }

   }

   private void startDownload(@NonNull FileImageInfo.Entry info, @NonNull View view, @Nullable FileImageManager.ImageCallback callback) {
      String sessionId = info.getSessionId();
      String messageId = info.getMessageId();
      String cacheKey = info.getCacheKey();
      String filePath = info.getFilePath();
      long fileSize = info.getFileSize();
      // All four identifiers must be non-empty. Otherwise the request is dropped with no callback
      // and no map entry.
      if (!StringUtils.isEmpty(filePath) && !StringUtils.isEmpty(cacheKey) && !StringUtils.isEmpty(messageId) && !StringUtils.isEmpty(sessionId)) {
         ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
         if (messenger == null) {
            return;
         }

         ZoomChatSession session = messenger.getSessionById(sessionId);
         if (session != null) {
            ZoomMessage message = session.getMessageById(messageId);
            // Fast path: the message reports the file downloaded at this size and the file exists,
            // so it is decoded right away and no request is stored.
            if (message != null && message.isFileDownloaded(fileSize) && FileUtils.fileExists(filePath)) {
               decodeAndDeliver(cacheKey, filePath, callback);
               return;
            }
         }

         File parentDir = (new File(filePath)).getParentFile();
         // The target directory must exist before the download. If mkdirs fails, the request ends
         // with only a log line.
         if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
            ZMLog.e("FileImageManager_TAG", "Create the parent dir failed.");
         } else {
            if (session != null) {
               // Nothing is downloaded or stored when the session lookup failed, so a missing
               // session ends the request silently.
               session.downloadFileForMessage(messageId, filePath, fileSize, IMUtils.isFileTransferFinished(sessionId, messageId, fileSize), false);
               // Creating the ImageRequest registers its attach listener and, if the view is
               // attached, its messenger listener. Putting it under the view's key replaces
               // whatever was there.
               this.requestMap.put(Integer.toHexString(System.identityHashCode(view)), new FileImageManager.ImageRequest(view, sessionId, messageId, filePath, cacheKey, fileSize, callback));
            }

         }
      }
   }

   public void requestImage(@Nullable FileImageInfo.Entry info, @NonNull View view, @Nullable FileImageManager.ImageCallback callback) {
      if (info == null) {
      } else {
         ZMLog.d("FileImageManager_TAG", String.format(Locale.CHINESE, "add request: mRequestHashMap size = %d", this.requestMap.size()));
         // Same view and same cache key means this image is already pending, so nothing restarts.
         // A different key first cancels the old request's listeners and removes its entry.
         FileImageManager.ImageRequest existing = this.requestMap.get(Integer.toHexString(System.identityHashCode(view)));
         if (existing != null) {
            if (StringUtils.isEqual(existing.cacheKey, info.getCacheKey())) {
               return;
            }

            existing.cancel();
            this.requestMap.remove(Integer.toHexString(System.identityHashCode(view)));
         }

         this.startDownload(info, view, callback);
      }
   }

   private static final class InstanceHolder {
      static final FileImageManager INSTANCE = new FileImageManager();
   }

   public interface ImageCallback {
      void onBitmapReady(@NonNull Bitmap bitmap);
   }

   /**
    * Holds the view and the callback only weakly, so a pending download keeps neither alive. If
    * the callback is collected before the confirmation arrives, the decoded bitmap goes nowhere.
    */
   private static class ImageRequest implements View.OnAttachStateChangeListener {
      @NonNull
      private final WeakReference<View> viewRef;
      @NonNull
      private final String filePath;
      @NonNull
      private final String sessionId;
      @NonNull
      private final String messageId;
      @NonNull
      private final String cacheKey;
      private final long fileSize;
      @NonNull
      private final WeakReference<FileImageManager.ImageCallback> callbackRef;
      @NonNull
      private final IZoomMessengerUIListener listener = new SimpleZoomMessengerUIListener() {
         @Override
         public void onConfirmPreviewPicFileDownloaded(String sessionIdx, String messageIdx, long fileSize, int result) {
            super.onConfirmPreviewPicFileDownloaded(sessionIdx, messageIdx, fileSize, result);
            // Only the confirmation for this exact session, message and file size is handled.
            // Other downloads reported to the same listener are ignored.
            if (StringUtils.isEqual(sessionIdx, ImageRequest.this.sessionId) && StringUtils.isEqual(messageIdx, ImageRequest.this.messageId) && fileSize == ImageRequest.this.fileSize) {
               // Cleanup comes before decoding: messenger listener, attach listener, then map
               // entry. The request is therefore gone even when decoding yields nothing.
               ZoomMessengerUIListenerMgr.getInstance().removeListener(this);
               if (ImageRequest.this.viewRef.get() != null) {
                  ImageRequest.this.viewRef.get().removeOnAttachStateChangeListener(ImageRequest.this);
               }

               // If the view has been collected, viewRef.get() is null and identityHashCode(null)
               // is 0, so the key "0" is removed instead of this request's key.
               FileImageManager.getInstance().requestMap.remove(Integer.toHexString(System.identityHashCode(ImageRequest.this.viewRef.get())));
               FileImageManager.decodeAndDeliver(ImageRequest.this.cacheKey, ImageRequest.this.filePath, ImageRequest.this.callbackRef.get());
               ZMLog.d("FileImageManager_TAG", String.format(Locale.CHINESE, "after request: mRequestHashMap size = %d", FileImageManager.getInstance().requestMap.size()));
            }
         }
      };

      public ImageRequest(@NonNull View view, @NonNull String sessionId, @NonNull String messageId, @NonNull String filePath, @NonNull String cacheKey, long fileSize, @Nullable FileImageManager.ImageCallback callback) {
         this.viewRef = new WeakReference(view);
         this.filePath = filePath;
         this.sessionId = sessionId;
         this.messageId = messageId;
         this.cacheKey = cacheKey;
         this.fileSize = fileSize;
         this.callbackRef = new WeakReference(callback);
         // Listens to the messenger at once only when attached. An unattached view gets its
         // listener from the first onViewAttachedToWindow.
         if (view.isAttachedToWindow()) {
            ZoomMessengerUIListenerMgr.getInstance().addListener(this.listener);
         }

         view.addOnAttachStateChangeListener(this);
      }

      /**
       * Removes both listeners but leaves the map alone. requestImage removes the entry itself
       * after calling this.
       */
      public void cancel() {
         ZoomMessengerUIListenerMgr.getInstance().removeListener(this.listener);
         if (this.viewRef.get() != null) {
            this.viewRef.get().removeOnAttachStateChangeListener(this);
         }

      }

      @Override
      public void onViewAttachedToWindow(@NonNull View view) {
         String key = Integer.toHexString(System.identityHashCode(view));
         HashMap<String, FileImageManager.ImageRequest> map = FileImageManager.getInstance().requestMap;
         FileImageManager.ImageRequest holder = map.get(key);
         // If the map holds a different request for this view, that newer request owns the view,
         // so this one cancels itself instead of taking the slot back.
         if (holder != null && holder != this) {
            this.cancel();
            return;
         }

         // Puts itself back because detaching removed the entry, then listens to the messenger
         // again.
         map.put(key, this);
         ZoomMessengerUIListenerMgr.getInstance().addListener(this.listener);
      }

      @Override
      public void onViewDetachedFromWindow(@NonNull View view) {
         // Detaching stops listening and drops the map entry. The attach-state listener stays, so
         // reattaching registers the messenger listener again unless a newer request took the view.
         ZoomMessengerUIListenerMgr.getInstance().removeListener(this.listener);
         FileImageManager.getInstance().requestMap.remove(Integer.toHexString(System.identityHashCode(this.viewRef.get())));
         ZMLog.d("FileImageManager_TAG", String.format(Locale.CHINESE, "leave context: mRequestHashMap size = %d", FileImageManager.getInstance().requestMap.size()));
      }
   }
}
