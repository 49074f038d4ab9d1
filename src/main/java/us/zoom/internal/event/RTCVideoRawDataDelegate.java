/*
 * Holds a native receiver handle together with a WeakReference to one RTCVideoRawDataListener, and
 * forwards each video event to it with the arguments unchanged. The handle comes from nativeInit
 * in the constructor and is freed by release, which finalize also calls. Zeroing the handle makes
 * nativeUninit run at most once. Every forwarding method copies listenerRef into a local, checks
 * the reference and its referent for null, and drops the event silently once the listener has been
 * collected. SimpleRTCVideoRawDataListener gives callers empty defaults for all callbacks.
 */
package us.zoom.internal.event;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

import us.zoom.internal.jni.bean.VideoCapabilityItem;

public class RTCVideoRawDataDelegate {
   private static final String TAG = "RTCVideoRawDataDelegate";
   /**
    * Package-private and not final, so code in this package can replace or null it. Each
    * forwarding method reads it once into a local, so a replacement between the null check and the
    * call cannot be seen halfway.
    */
   WeakReference<RTCVideoRawDataListener> listenerRef;
   /**
    * Zero means no native receiver is held, either before nativeInit returns or after release.
    */
   private long recevHandle = 0L;

   /**
    * The listener is held only weakly, so the caller must keep its own strong reference or events
    * stop once the listener is collected.
    */
   public RTCVideoRawDataDelegate(RTCVideoRawDataListener listener) {
      this.listenerRef = new WeakReference<>(listener);
      this.recevHandle = this.nativeInit();
      this.toString();
   }

   private native long nativeInit();

   private native void nativeUninit(long handle);

   /**
    * Calls release so that a delegate dropped without release still passes its handle to
    * nativeUninit. After an explicit release, the zero handle makes this call do nothing.
    */
   protected void finalize() throws Throwable {
      this.release();
      super.finalize();
   }

   /**
    * Returns 0 once release has run.
    */
   public long getRecevHandle() {
      return this.recevHandle;
   }

   /**
    * Package-private, like onDeviceUninitialize, onStartSendData and onStopSendData. The other
    * forwarding methods are protected, so subclasses can also see them.
    */
   void onDeviceInitialize(long deviceHandle) {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onDeviceInitialize(deviceHandle);
         }
      }

   }

   void onDeviceUninitialize() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onDeviceUninitialize();
         }
      }

   }

   /**
    * Passes the capability list and the suggested item by reference. The delegate neither copies
    * nor checks them, so a null or empty list reaches the listener as given.
    */
   protected void onInitialize(long deviceHandle, List<VideoCapabilityItem> capabilities, VideoCapabilityItem suggestedItem) {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onInitialize(deviceHandle, capabilities, suggestedItem);
         }
      }

   }

   /**
    * Carries frame size, per-plane strides, rotation, range flag and a handle instead of pixel
    * buffers, unlike onVideoRawDataReceived.
    */
   protected void onPreProcessRawData(int width, int height, int yStride, int uStride, int vStride, int rotation, boolean limitedRange, long handle) {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onPreProcessRawData(width, height, yStride, uStride, vStride, rotation, limitedRange, handle);
         }
      }

   }

   /**
    * Same capability pair as onInitialize, but without a device handle.
    */
   protected void onPropertyChange(List<VideoCapabilityItem> capabilities, VideoCapabilityItem suggestedItem) {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onPropertyChange(capabilities, suggestedItem);
         }
      }

   }

   /**
    * Y, U and V planes arrive as three separate ByteBuffers and are forwarded as the same objects,
    * so the listener sees whatever position and limit they carry.
    */
   protected void onShareRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean limitedRange, int width, int height, int rotation, long timestamp) {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onShareRawDataReceived(yBuffer, uBuffer, vBuffer, limitedRange, width, height, rotation, timestamp);
         }
      }

   }

   /**
    * Unlike RTCShareRawDataEventHandler.onStartSend, this callback carries no sender handle.
    */
   protected void onStartSend() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onStartSend();
         }
      }

   }

   void onStartSendData() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onStartSendData();
         }
      }

   }

   protected void onStopSend() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onStopSend();
         }
      }

   }

   void onStopSendData() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onStopSendData();
         }
      }

   }

   /**
    * The three share-subscription callbacks (data off, data on, user left) take no arguments, so
    * they carry no user or subscription identifier to the listener.
    */
   protected void onSubscribedShareUserDataOff() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onSubscribedShareUserDataOff();
         }
      }

   }

   protected void onSubscribedShareUserDataOn() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onSubscribedShareUserDataOn();
         }
      }

   }

   protected void onSubscribedShareUserLeft() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onSubscribedShareUserLeft();
         }
      }

   }

   /**
    * The video-subscription callbacks mirror the share ones and likewise take no arguments.
    */
   protected void onSubscribedVideoUserDataOff() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onSubscribedVideoUserDataOff();
         }
      }

   }

   protected void onSubscribedVideoUserDataOn() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onSubscribedVideoUserDataOn();
         }
      }

   }

   protected void onSubscribedVideoUserLeft() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onSubscribedVideoUserLeft();
         }
      }

   }

   /**
    * Carries no device handle, unlike onInitialize. It does not touch recevHandle, which only
    * release frees.
    */
   protected void onUninitialize() {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onUninitialize();
         }
      }

   }

   /**
    * Same plane layout and argument order as onShareRawDataReceived. The two differ only in which
    * listener method they reach.
    */
   protected void onVideoRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean limitedRange, int width, int height, int rotation, long timestamp) {
      WeakReference<RTCVideoRawDataListener> listenerRef = this.listenerRef;
      if (listenerRef != null) {
         RTCVideoRawDataListener listener = listenerRef.get();
         if (listener != null) {
            listener.onVideoRawDataReceived(yBuffer, uBuffer, vBuffer, limitedRange, width, height, rotation, timestamp);
         }
      }

   }

   /**
    * Reads the field into a local so the zero test and nativeUninit use one value. Clearing the
    * field afterwards turns later calls, including finalize's, into no-ops.
    */
   public void release() {
      long recevHandle = this.recevHandle;
      if (recevHandle != 0L) {
         this.nativeUninit(recevHandle);
         this.recevHandle = 0L;
      }

   }

   /**
    * Empty bodies for every callback, so a subclass overrides only the events it handles.
    */
   public static class SimpleRTCVideoRawDataListener implements RTCVideoRawDataListener {
      public void onDeviceInitialize(long deviceHandle) {
      }

      public void onDeviceUninitialize() {
      }

      public void onInitialize(long deviceHandle, List<VideoCapabilityItem> capabilities, VideoCapabilityItem suggestedItem) {
      }

      public void onPreProcessRawData(int width, int height, int yStride, int uStride, int vStride, int rotation, boolean limitedRange, long handle) {
      }

      public void onPropertyChange(List<VideoCapabilityItem> capabilities, VideoCapabilityItem suggestedItem) {
      }

      public void onShareRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean limitedRange, int width, int height, int rotation, long timestamp) {
      }

      public void onStartSend() {
      }

      public void onStartSendData() {
      }

      public void onStopSend() {
      }

      public void onStopSendData() {
      }

      public void onSubscribedShareUserDataOff() {
      }

      public void onSubscribedShareUserDataOn() {
      }

      public void onSubscribedShareUserLeft() {
      }

      public void onSubscribedVideoUserDataOff() {
      }

      public void onSubscribedVideoUserDataOn() {
      }

      public void onSubscribedVideoUserLeft() {
      }

      public void onUninitialize() {
      }

      public void onVideoRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean limitedRange, int width, int height, int rotation, long timestamp) {
      }
   }

   /**
    * Unlike IRTCConferenceEventUIListener, this does not extend IListener and is never stored in a
    * ListenerList. The delegate holds exactly one implementation, through a weak reference.
    */
   public interface RTCVideoRawDataListener {
      void onDeviceInitialize(long deviceHandle);

      void onDeviceUninitialize();

      void onInitialize(long deviceHandle, List<VideoCapabilityItem> capabilities, VideoCapabilityItem suggestedItem);

      void onPreProcessRawData(int width, int height, int yStride, int uStride, int vStride, int rotation, boolean limitedRange, long handle);

      void onPropertyChange(List<VideoCapabilityItem> capabilities, VideoCapabilityItem suggestedItem);

      void onShareRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean limitedRange, int width, int height, int rotation, long timestamp);

      void onStartSend();

      void onStartSendData();

      void onStopSend();

      void onStopSendData();

      void onSubscribedShareUserDataOff();

      void onSubscribedShareUserDataOn();

      void onSubscribedShareUserLeft();

      void onSubscribedVideoUserDataOff();

      void onSubscribedVideoUserDataOn();

      void onSubscribedVideoUserLeft();

      void onUninitialize();

      void onVideoRawDataReceived(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, boolean limitedRange, int width, int height, int rotation, long timestamp);
   }
}
