/*
 * Keeps one process-wide object that owns a native handle and passes audio and device events to
 * every registered IRTCConferenceEventUIListener. getInstance builds the object lazily. It also
 * retries nativeInit until it yields a nonzero handle, because init swallows any failure and
 * leaves the handle at 0. Each on...Impl method reads the array from ListenerList and calls the
 * matching listener method in array order, with the arguments unchanged. addListener and
 * removeListener edit that list, and the static setThreadPriorityAudio raises a given thread's
 * scheduling priority for audio work.
 */
package us.zoom.internal.event;

import android.os.Handler;
import android.os.Process;

import java.nio.ByteBuffer;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;

public class RTCConferenceEventUI {
   private static final String TAG;
   /**
    * Lazily created singleton, assigned only inside getInstance's lock on the class object.
    */
   private static RTCConferenceEventUI instance;
   private Handler mHandler;
   private ListenerList mListenerList = new ListenerList();
   /**
    * Zero means nativeInit has not succeeded yet, and initialized() tests exactly that.
    */
   private long mNativeHandle;

   static {
      TAG = RTCConferenceEventUI.class.getSimpleName();
   }

   private RTCConferenceEventUI() {
      this.mHandler = new Handler();
      this.init();
   }

   /**
    * The class lock lets only one thread at a time create the instance or retry init, so two
    * threads cannot both build an instance or call nativeInit concurrently.
    */
   public static RTCConferenceEventUI getInstance() {
      synchronized(RTCConferenceEventUI.class) {
         if (instance == null) {
            instance = new RTCConferenceEventUI();
         }

         // A new instance already ran init in its constructor. This retry matters when that
         // attempt threw, for example an UnsatisfiedLinkError from nativeInit, which leaves the
         // handle at 0 until a later call succeeds.
         if (!instance.initialized()) {
            instance.init();
         }
      }

      return instance;
   }

   private void init() {
      // Any Throwable is dropped, so a failure shows only as mNativeHandle staying 0.
      try {
         this.mNativeHandle = this.nativeInit();
      } catch (Throwable e) {
         ;
      }

   }

   private boolean initialized() {
      return this.mNativeHandle != 0L;
   }

   private native long nativeInit();

   private native void nativeUninit(long nativeHandle);

   private void onDeviceRunning(long deviceHandle) {
      this.onDeviceRunningImpl(deviceHandle);
   }

   /**
    * A null array from getAll skips dispatch. The cast cannot fail for entries added through
    * addListener, which accepts only IRTCConferenceEventUIListener.
    */
   private void onDeviceRunningImpl(long deviceHandle) {
      IListener[] all = this.mListenerList.getAll();
      if (all != null) {
         IListener[] listeners = all;
         int count = all.length;

         for(int i = 0; i < count; ++i) {
            IRTCConferenceEventUIListener listener = (IRTCConferenceEventUIListener)listeners[i];
            listener.onDeviceRunning(deviceHandle);
         }
      }

   }

   private void onMixedAudioRawDataReceived(ByteBuffer data, int length, int sampleRate, int channelNum, long timestamp) {
      this.onMixedAudioRawDataReceivedImpl(data, length, sampleRate, channelNum, timestamp);
   }

   /**
    * The same ByteBuffer object goes to every listener in turn, so a listener that moves its
    * position or limit changes what later listeners see.
    */
   private void onMixedAudioRawDataReceivedImpl(ByteBuffer data, int length, int sampleRate, int channelNum, long timestamp) {
      IListener[] all = this.mListenerList.getAll();
      if (all != null) {
         IListener[] listeners = all;
         int count = all.length;

         for(int i = 0; i < count; ++i) {
            IRTCConferenceEventUIListener listener = (IRTCConferenceEventUIListener)listeners[i];
            listener.onMixedAudioRawDataReceived(data, length, sampleRate, channelNum, timestamp);
         }
      }

   }

   private void onOneWayAudioRawDataReceived(ByteBuffer data, int length, int sampleRate, int channelNum, int userId, long timestamp) {
      this.onOneWayAudioRawDataReceivedImpl(data, length, sampleRate, channelNum, userId, timestamp);
   }

   /**
    * Forwards to the listener method named onOneWayAudioRawDataReceivedImpl, passing userId in
    * addition to the mixed-audio arguments.
    */
   private void onOneWayAudioRawDataReceivedImpl(ByteBuffer data, int length, int sampleRate, int channelNum, int userId, long timestamp) {
      IListener[] all = this.mListenerList.getAll();
      if (all != null) {
         IListener[] listeners = all;
         int count = all.length;

         for(int i = 0; i < count; ++i) {
            IRTCConferenceEventUIListener listener = (IRTCConferenceEventUIListener)listeners[i];
            listener.onOneWayAudioRawDataReceivedImpl(data, length, sampleRate, channelNum, userId, timestamp);
         }
      }

   }

   /**
    * Tries -19, the value of Process.THREAD_PRIORITY_URGENT_AUDIO. On any exception it logs the
    * error and falls back to -16, THREAD_PRIORITY_AUDIO. A second failure is only logged and
    * leaves the thread's priority as it was.
    */
   private static void setThreadPriorityAudio(int tid) {
      try {
         Process.setThreadPriority(tid, -19);
      } catch (Exception e) {
         ZMLog.e(TAG, e.toString());

         try {
            Process.setThreadPriority(tid, -16);
         } catch (Exception e1) {
            ZMLog.e(TAG, e1.toString());
         }
      }

   }

   /**
    * Null is ignored. Any entry identical (==) to listener is removed before the add, so adding
    * the same object twice leaves one registration rather than a duplicate that would receive each
    * event twice.
    */
   public void addListener(IRTCConferenceEventUIListener listener) {
      if (listener != null) {
         IListener[] all = this.mListenerList.getAll();

         for(int i = 0; i < all.length; ++i) {
            if (all[i] == listener) {
               this.removeListener((IRTCConferenceEventUIListener)all[i]);
            }
         }

         this.mListenerList.add(listener);
      }
   }

   public long getNativeHandle() {
      return this.mNativeHandle;
   }

   public void removeListener(IRTCConferenceEventUIListener listener) {
      this.mListenerList.remove(listener);
   }

   /**
    * Empty implementations of every callback, so a subclass overrides only the events it needs.
    */
   public static class SimpleRTCConferenceEventUIListener implements IRTCConferenceEventUIListener {
      public void onDeviceRunning(long deviceHandle) {
      }

      public void onMixedAudioRawDataReceived(ByteBuffer data, int length, int sampleRate, int channelNum, long timestamp) {
      }

      public void onOneWayAudioRawDataReceivedImpl(ByteBuffer data, int length, int sampleRate, int channelNum, int userId, long timestamp) {
      }
   }

   public interface IRTCConferenceEventUIListener extends IListener {
      void onDeviceRunning(long deviceHandle);

      void onMixedAudioRawDataReceived(ByteBuffer data, int length, int sampleRate, int channelNum, long timestamp);

      void onOneWayAudioRawDataReceivedImpl(ByteBuffer data, int length, int sampleRate, int channelNum, int userId, long timestamp);
   }
}
