/*
 * Wraps a native handle created in the constructor and relays start-send and stop-send events to a
 * listener held through a WeakReference, so this object does not keep the listener alive. release
 * frees the handle at most once, and finalize also calls it.
 */
package us.zoom.internal.event;

import java.lang.ref.WeakReference;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.NativeShareSender;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.sdk.ZoomSDKShareSender;

public class RTCShareRawDataEventHandler {
   private static final String TAG;
   private WeakReference<ShareRawDataListener> listenerRef;
   private long mNativeHandle;

   static {
      // The log tag is taken from RTCVideoRawDataDelegate's simple name, so this class's log lines
      // appear under that tag.
      TAG = RTCVideoRawDataDelegate.class.getSimpleName();
   }

   public RTCShareRawDataEventHandler(ShareRawDataListener listener) {
      this.listenerRef = new WeakReference<>(listener);
      this.mNativeHandle = this.nativeInit();
      ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("RTCShareRawDataEventHandler init: ").append(this.mNativeHandle).toString());
   }

   private native long nativeInit();

   private native void nativeUninit(long nativeHandle);

   protected void finalize() throws Throwable {
      this.release();
      super.finalize();
   }

   public long getNativeHandle() {
      return this.mNativeHandle;
   }

   /**
    * Wraps senderHandle in a new NativeShareSender on each call. If the listener has been
    * garbage-collected, the event is dropped.
    */
   protected void onStartSend(long senderHandle) {
      WeakReference<ShareRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         ShareRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onStartSend(new NativeShareSender(senderHandle));
         }
      }

   }

   protected void onStopSend() {
      WeakReference<ShareRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         ShareRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onStopSend();
         }
      }

   }

   /**
    * Zeroing the handle after nativeUninit makes repeated calls do nothing, including the one from
    * finalize after an explicit release.
    */
   public void release() {
      if (this.mNativeHandle != 0L) {
         ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("RTCShareRawDataEventHandler release: ").append(this.mNativeHandle).toString());
         this.nativeUninit(this.mNativeHandle);
         this.mNativeHandle = 0L;
      }

   }

   public interface ShareRawDataListener {
      void onStartSend(ZoomSDKShareSender sender);

      void onStopSend();
   }
}
