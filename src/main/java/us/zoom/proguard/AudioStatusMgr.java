/*
 * Keeps the meeting's audio in step with the device: it watches telephony call state, system
 * volume broadcasts, headset connections and audio focus, and in response stops or restarts the
 * audio session, picks between Bluetooth SCO, wired headset and loudspeaker, and publishes the
 * resulting source type. The state it shares lives in ConfInstMgr's ConfViewState: flags set on
 * one event (setSharing, setRecording, setInMeeting, setLocked, setPinned, setHandRaised,
 * setInfoFlag) are read on a later event to decide whether to resume. One Handler delays route
 * updates and debounces volume changes. startMonitoring registers the call state, headset and
 * focus listeners, and cleanup, unregisterVolumeReceiver and releaseConfResource undo them. Route
 * decisions go through updateAudioRoute or switchAudioSource, and both end in updateAudioSource.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.util.SkinToneHelper;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Eager singleton: INSTANCE is built when the class loads, and its constructor registers it with
 * ConfInstMgr as a child listener, which is why it implements ConfResourceReleaser.
 */
public class AudioStatusMgr implements HeadsetUtil.IHeadsetConnectionListener, ConfResourceReleaser {
   /**
    * Read and written only through isAudioFocusHeld and setMuteState; no other code in this class
    * uses it.
    */
   private boolean recordBannerShown;
   private static final String TAG = "ZmAudioStatusMgr";
   private static AudioStatusMgr INSTANCE = new AudioStatusMgr();
   /**
    * -1 means no volume seen yet. curVolume holds the latest broadcast value, and lastVolume holds
    * the value last passed to applyVolumeToSession. Comparing the two gives the direction of the
    * change.
    */
   private int curVolume = -1;
   private int lastVolume = -1;
   /**
    * The no-argument Handler binds to the Looper of the thread that first loads this class, so
    * every delayed runnable below runs on that thread.
    */
   private Handler handler = new Handler();
   /**
    * A single shared instance, so that abandonAudioFocus can cancel every pending post of it with
    * removeCallbacks. The conference instance type is read when the runnable runs, not when it is
    * posted.
    */
   private Runnable confUpdateRunnable = new Runnable() {
      @Override
      public void run() {
         AudioStatusMgr.this.updateAudioRoute(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
      }
   };
   /**
    * Kept so unregisterCallStateListener can pass the same object to TelephonyManager.listen.
    * releaseStatus clears it without unregistering.
    */
   private PhoneStateListener phoneStateListener;
   private BroadcastReceiver volumeReceiver;
   private Runnable volumeRunnable;
   /**
    * Platform AudioManager, filled lazily by several methods, each of which checks it for null on
    * its own.
    */
   private android.media.AudioManager audioManager;

   private AudioStatusMgr() {
      ConfInstMgr.getInstance().addChildListener(this);
   }

   /**
    * Undoes only a change made by silenceRinger, which the isMuted flag records. The mode goes
    * back from vibrate (1) to normal (2) only while it is still vibrate. If the user picked
    * another mode in the meantime, nothing changes and the flag stays set.
    */
   private void restoreRingerMode() {
      if (ConfInstMgr.getInstance().getAnnotationMgr().isMuted()) {
         try {
            AudioManager audioManager = this.getSystemAudioManager();
            if (audioManager != null && audioManager.getRingerMode() == 1) {
               audioManager.setRingerMode(2);
               ZMLog.d("ZmAudioStatusMgr", "Revert ringer mode to: 2");
               ConfInstMgr.getInstance().getAnnotationMgr().setMuted(false);
            }
         } catch (Exception e) {
            ZMLog.e("ZmAudioStatusMgr", e.toString());
         }
      }
   }

   /**
    * Never touches the ringer while a wired headset is plugged in. It switches normal (2) to
    * vibrate (1) only, and marks that with setMuted(true) before the switch so restoreRingerMode
    * can later undo just this change.
    */
   private void silenceRinger() {
      if (!HeadsetUtil.getInstance().isWiredHeadsetOn()) {
         try {
            AudioManager audioManager = this.getSystemAudioManager();
            if (audioManager != null && audioManager.getRingerMode() == 2) {
               ConfInstMgr.getInstance().getAnnotationMgr().setMuted(true);
               audioManager.setRingerMode(1);
               ZMLog.d("ZmAudioStatusMgr", "Set ringer mode to: 1");
            }
         } catch (Exception e) {
            ZMLog.e("ZmAudioStatusMgr", e.toString());
         }
      }
   }

   /**
    * Seeds the sharing flag (read by isAudioDisabled) from the current call state: true when it is
    * OFFHOOK (2). From Android S on without READ_PHONE_STATE, the state is not queried and the
    * flag starts false.
    */
   private void registerLegacyCallStateListener() {
      TelephonyManager telephonyMgr = (TelephonyManager)VideoBoxApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyMgr != null) {
         if (!ZmOsUtils.isAtLeastS()
            || PermissionHelper.hasPermission(VideoBoxApplication.getNonNullInstance(), Manifest.permission.READ_PHONE_STATE)) {
            ConfInstMgr.getInstance().getAnnotationMgr().setSharing(telephonyMgr.getCallState() == 2);
         } else {
            ConfInstMgr.getInstance().getAnnotationMgr().setSharing(false);
         }

         this.phoneStateListener = new PhoneStateListener() {
            @Override
            public void onDataConnectionStateChanged(int state, int networkType) {
            }

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
               super.onCallStateChanged(state, incomingNumber);
               switch (state) {
                  case 0:
                     AudioStatusMgr.this.onPhoneCallIdle();
                     break;
                  case 1:
                     AudioStatusMgr.this.onPhoneCallOffHook(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
                     break;
                  case 2:
                     if (!CallStateHelper.isInAppCall(VideoBoxApplication.getGlobalContext())) {
                        AudioStatusMgr.this.onPhoneCallOffHook(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
                     }
               }
            }
         };

         try {
            // 96 is LISTEN_CALL_STATE (32) plus LISTEN_DATA_CONNECTION_STATE (64). If listen
            // throws, the exception is only logged, and the field still holds the listener that
            // never got registered.
            telephonyMgr.listen(this.phoneStateListener, 96);
         } catch (Exception e) {
            ZMLog.e("ZmAudioStatusMgr", e, null);
         }
      }
   }

   /**
    * Same initial seeding as the legacy variant. The difference is in the callback: a ringing call
    * only silences the ringer and leaves meeting audio running. Audio is stopped only once the
    * call goes off hook.
    */
   private void registerCallStateListenerP() {
      TelephonyManager telephonyMgr = (TelephonyManager)VideoBoxApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyMgr != null) {
         if (!ZmOsUtils.isAtLeastS()
            || PermissionHelper.hasPermission(VideoBoxApplication.getNonNullInstance(), Manifest.permission.READ_PHONE_STATE)) {
            ConfInstMgr.getInstance().getAnnotationMgr().setSharing(telephonyMgr.getCallState() == 2);
         } else {
            ConfInstMgr.getInstance().getAnnotationMgr().setSharing(false);
         }

         this.phoneStateListener = new PhoneStateListener() {
            @Override
            public void onDataConnectionStateChanged(int state, int networkType) {
            }

            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
               super.onCallStateChanged(state, incomingNumber);
               switch (state) {
                  case 0:
                     // The ringer is restored before resuming on idle, and before stopping audio
                     // on off hook. Either way, a ringer switched to vibrate while ringing goes
                     // back to normal once the ringing ends.
                     AudioStatusMgr.this.restoreRingerMode();
                     AudioStatusMgr.this.onPhoneCallIdle();
                     break;
                  case 1:
                     AudioStatusMgr.this.silenceRinger();
                     break;
                  case 2:
                     AudioStatusMgr.this.restoreRingerMode();
                     AudioStatusMgr.this.onPhoneCallOffHook(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
               }
            }
         };

         try {
            telephonyMgr.listen(this.phoneStateListener, 96);
         } catch (Exception e) {
            ZMLog.e("ZmAudioStatusMgr", e, null);
         }
      }
   }

   /**
    * Clears the sharing flag first, so isAudioDisabled turns false even when nothing else runs.
    * Audio resumes only if onPhoneCallOffHook or an audio-disabled route update set isRecording.
    * An early return on a null user or status leaves isRecording true, so a later idle tries
    * again.
    */
   private void onPhoneCallIdle() {
      ZMLog.i("ZmAudioStatusMgr", "onPhoneCallIdle");
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      annotationMgr.setSharing(false);
      if (annotationMgr.isRecording()) {
         if (ConfConnectionHelper.isConnected() && this.isInCall()) {
            AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
            if (audioMgr != null) {
               CmmUser user = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
               if (user == null) {
                  return;
               }

               audioMgr.selectDefaultMicrophone();
               audioMgr.startPlayout();
               ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
               if (audioStatus == null) {
                  return;
               }

               // isInMeeting means the off-hook path stopped audio that was unmuted. The mic
               // restarts only if it is still reported muted, so audio the user has already
               // unmuted is not started twice.
               if (audioStatus.getAudiotype() == 0L && annotationMgr.isInMeeting() && audioStatus.getIsMuted()) {
                  audioMgr.startAudio();
               }

               // Both flags are cleared only once a session was found, so the resume runs at most
               // once per stop.
               annotationMgr.setRecording(false);
               annotationMgr.setInMeeting(false);
               BluetoothAudioMgr.getInstance().onAudioResumed();
               VoiceEngineCompat.blacklistBluetoothSco(false);
               // The route is recomputed two seconds later through the shared runnable, which
               // abandonAudioFocus or releaseConfResource can cancel before it fires.
               this.handler.postDelayed(this.confUpdateRunnable, 2000L);
            }
         }
      }
   }

   /**
    * Always records the focus state in setInfoFlag, which updateAudioRoute requires before
    * starting SCO. The remaining steps apply only when the instance's audio type is 0, a Bluetooth
    * headset is on and A2DP mode is off. A gain resumes Bluetooth playout, and a loss stops
    * playout and any unmuted mic.
    */
   private void handleAudioFocus(int confInst, boolean gain) {
      ZMLog.d(
         "ZmAudioStatusMgr",
         StringBuilderHelper.createStringBuilder("handleAudioFocus: audioType = ")
            .append(AudioBroadcastState.getAudioType(0))
            .append(", btOn = ")
            .append(HeadsetUtil.getInstance().isBluetoothHeadsetOn())
            .append(", gain = ")
            .append(gain)
            .toString()
      );
      ConfInstMgr.getInstance().getAnnotationMgr().setInfoFlag(gain);
      if (AudioBroadcastState.getAudioType(confInst) == 0L) {
         if (HeadsetUtil.getInstance().isBluetoothHeadsetOn()) {
            AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(confInst);
            if (audioMgr != null) {
               if (!BluetoothAudioMgr.getInstance().isUseA2dpMode()) {
                  ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
                  if (gain) {
                     BluetoothAudioMgr.getInstance().onAudioResumed();
                     VoiceEngineCompat.blacklistBluetoothSco(false);
                     audioMgr.startPlayout();
                     // setHandRaised(true) is set by the loss branch below when it stopped an
                     // unmuted mic, so a gain restarts the mic only in that case and then clears
                     // the flag.
                     if (annotationMgr.isHandRaised()) {
                        audioMgr.startAudio();
                        annotationMgr.setHandRaised(false);
                     }

                     if (VideoBoxApplication.getGlobalContext() != null) {
                        AudioManager am = (AudioManager)VideoBoxApplication.getGlobalContext().getSystemService(Context.AUDIO_SERVICE);
                        // stopBluetoothSco is called when the platform reports SCO off. The route
                        // update posted one second later decides whether to start SCO again.
                        if (!am.isBluetoothScoOn()) {
                           BluetoothAudioMgr.getInstance().stopBluetoothSco();
                        }
                     }

                     this.handler.postDelayed(this.confUpdateRunnable, 1000L);
                  } else {
                     audioMgr.stopPlayout();
                     CmmUser user = ConfInstMgr.getInstance().getConfInst(confInst).getMyself();
                     if (user == null) {
                        return;
                     }

                     ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
                     if (audioStatus == null) {
                        return;
                     }

                     // The mic is stopped only if it was live, and setHandRaised(true) records
                     // that so the next gain can restart it.
                     if (audioStatus.getAudiotype() == 0L && !audioStatus.getIsMuted()) {
                        AudioBroadcastState.stopAudio(audioMgr);
                        annotationMgr.setHandRaised(true);
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Two tasks: mirroring the music stream onto the voice call stream on the devices named below,
    * and forwarding changes of the stream chosen by RequestCodeHolder to the audio session after a
    * one-second debounce.
    */
   private void onVolumeChanged(final int streamType, int value) {
      ZMLog.d("ZmAudioStatusMgr", StringConcatHelper.concat("onVolumeChanged: streamType=", streamType, ", value=", value));
      // Amazon devices without an earpiece: mirror the music volume onto the voice call stream
      if (streamType == 3 && "Amazon".equals(Build.MANUFACTURER) && !DeviceUtils.isPhoneDevice(VideoBoxApplication.getInstance())) {
         if (this.audioManager == null) {
            this.audioManager = (android.media.AudioManager)VideoBoxApplication.getNonNullInstance().getSystemService(Context.AUDIO_SERVICE);
         }

         if (this.audioManager == null) {
            return;
         }

         // Stream 3 is STREAM_MUSIC and 0 is STREAM_VOICE_CALL. The level is scaled by ratio:
         // music 9 of 15 gives 0.6, and with a call maximum of 7 this gives (int) 4.2 = 4, which
         // is set with no UI flags.
         int maxVolume = this.audioManager.getStreamMaxVolume(streamType);
         float percent = value * 1.0F / maxVolume;
         int maxCallVolume = this.audioManager.getStreamMaxVolume(0);
         int callVolume = (int)(percent * maxCallVolume);
         this.audioManager.setStreamVolume(0, callVolume, 0);
      }

      // Only the stream returned by RequestCodeHolder.getRequestCode is forwarded, and a value
      // equal to the last seen one is dropped, so repeated broadcasts for the same level do
      // nothing.
      if (RequestCodeHolder.getRequestCode() == streamType) {
         if (value != this.curVolume) {
            this.curVolume = value;
            if (null == this.volumeRunnable) {
               // Created once and reused afterwards. It captures the streamType of the call that
               // created it.
               this.volumeRunnable = new Runnable() {
                  @Override
                  public void run() {
                     // The comparison is against the level last applied, not the previous
                     // broadcast. Because lastVolume starts at -1, the first change always counts
                     // as volume up.
                     boolean isVolumeUp = AudioStatusMgr.this.lastVolume < AudioStatusMgr.this.curVolume;
                     AudioStatusMgr.this.applyVolumeToSession(
                        ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType(),
                        isVolumeUp,
                        AudioStatusMgr.this.curVolume,
                        streamType
                     );
                  }
               };
            }

            // Removing before posting restarts the one-second window on each change, so during a
            // burst of key presses only the final level reaches the session.
            this.handler.removeCallbacks(this.volumeRunnable);
            this.handler.postDelayed(this.volumeRunnable, 1000L);
         }
      }
   }

   /**
    * Returns null when the application has no global context, and both ringer helpers check for
    * that.
    */
   private AudioManager getSystemAudioManager() {
      Context context = VideoBoxApplication.getGlobalContext();
      return context != null ? (AudioManager)context.getSystemService(Context.AUDIO_SERVICE) : null;
   }

   /**
    * Runs for event 23 in onUserStatusChangedBeforeNotifyUI. It first tells the UI the audio type
    * changed. For type 1 it restarts a mic stopped by the off-hook path and broadcasts IPC code
    * 17. It then reroutes for type 0, or releases the proximity wake lock for any other type.
    */
   private void onUserAudioTypeChanged(int confInst) {
      CmmUser user = ConfUserUtil.getUserAt(confInst);
      if (user == null) {
         return;
      }

      ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
      if (audioStatus == null) {
         return;
      }

      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(confInst);
      if (audioMgr == null) {
         return;
      }

      ConfStateManager.getInstance().getDispatcher().onConfStatusChanged2(
         new ConfUICmd(new ConfUICmdData(confInst, ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED), null)
      );
      long audioType = audioStatus.getAudiotype();
      if (audioType == 1L) {
         ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
         // Defaults to true, so if the IPC query throws, the broadcast below is still sent.
         boolean isAllowDisablePhoneAudio = true;
         ZMLog.d(
            "ZmAudioStatusMgr",
            "onUserAudioTypeChanged, my audio is switched to telephony. mIsAudioStoppedByCallOffHook=%b, isMuted=%b",
            new Object[]{annotationMgr.isInMeeting(), audioStatus.getIsMuted()}
         );
         // Same rule as the idle path: restart only audio the off-hook path stopped and that is
         // still reported muted, then clear the flag.
         if (annotationMgr.isInMeeting() && audioStatus.getIsMuted()) {
            audioMgr.startAudio();
            annotationMgr.setInMeeting(false);
         }

         try {
            isAllowDisablePhoneAudio = PTIPCHelper.getInstance().isAllowDisablePhoneAudio();
         } catch (Exception e) {
            ZMLog.e("ZmAudioStatusMgr", e, "isAllowDisablePhoneAudio");
         }

         if (isAllowDisablePhoneAudio) {
            ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(17, null));
         }
      }

      if (audioType == 0L) {
         this.updateAudioRoute(confInst);
      } else {
         ZmUiUtils.stopProximityScreenOffWakeLock();
      }
   }

   public static AudioStatusMgr getInstance() {
      return INSTANCE;
   }

   /**
    * setSharing(true) happens before any check, so isAudioDisabled turns true even when
    * disconnected. In a connected call, unmuted audio is stopped and remembered through
    * setInMeeting. Loudspeaker, playout and mic are always released, and setRecording(true) marks
    * the stop for onPhoneCallIdle.
    */
   private void onPhoneCallOffHook(int confInst) {
      ZMLog.i("ZmAudioStatusMgr", "onPhoneCallOffHook");
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      annotationMgr.setSharing(true);
      if (ConfConnectionHelper.isConnected() && this.isInCall()) {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(confInst);
         if (audioMgr != null) {
            if (this.isInCall()) {
               CmmUser user = ConfUserUtil.getUserAt(confInst);
               if (user == null) {
                  return;
               }

               ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
               if (audioStatus == null) {
                  return;
               }

               if (audioStatus.getAudiotype() == 0L && !audioStatus.getIsMuted()) {
                  AudioBroadcastState.stopAudio(audioMgr);
                  annotationMgr.setInMeeting(true);
                  ZMToast.showToast(R.string.zm_msg_audio_stopped_by_call_offhook, ZMToast.LENGTH_LONG);
               }

               audioMgr.setLoudSpeakerStatus(false);
               audioMgr.stopPlayout();
               audioMgr.unSelectMicrophone();
               annotationMgr.setRecording(true);
            }

            // Runs whenever a session exists, even if the in-call check failed, so the published
            // source type still reflects the current request code and headset state.
            updateAudioSource(confInst);
         }
      }
   }

   /**
    * Reads isVideoOn, which onConfStatusChanged sets true on command 5. No code in this class sets
    * it back to false.
    */
   private boolean isInCall() {
      return ConfInstMgr.getInstance().getAnnotationMgr().isVideoOn();
   }

   /**
    * Computes a primary type (setPageIndex) and a secondary type (setPageCount). Request code 3,
    * or neither a phone device nor a headset, gives 0 and -1. Loudspeaker off or usable SCO gives
    * 3, 2 or 1 for the primary and 0 for the secondary. Loudspeaker on without SCO gives 0 for the
    * primary and 0, 2 or 1 for the secondary. Example: phone device, wired headset only,
    * loudspeaker off gives primary 2, secondary 0.
    */
   private void updateAudioSource(int confInst) {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(confInst);
      if (audioMgr == null) {
         return;
      }

      boolean isStrVoiceCall = RequestCodeHolder.getRequestCode() == 3;
      boolean isOnSpeaker = DeviceUtils.isPhoneDevice(VideoBoxApplication.getInstance());
      HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
      boolean isENAudio = headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      int oldType = annotationMgr.getPageIndex();
      if (isStrVoiceCall || !isOnSpeaker && !isENAudio) {
         annotationMgr.setPageIndex(0);
         annotationMgr.setPageCount(-1);
      } else if (!audioMgr.getLoudSpeakerStatus() || headsetUtil.isBluetoothScoAvailable() && VoiceEngineCompat.isBluetoothScoSupported()) {
         // 3 is chosen when SCO is available and supported, or when a Bluetooth headset is on in
         // A2DP mode or with SCO already started. A wired headset gives 2, and the earpiece case
         // gives 1.
         if ((headsetUtil.isBluetoothScoAvailable() && VoiceEngineCompat.isBluetoothScoSupported()
            || headsetUtil.isBluetoothHeadsetOn()
               && (BluetoothAudioMgr.getInstance().isUseA2dpMode() || BluetoothAudioMgr.getInstance().isBluetoothScoStarted()))) {
            annotationMgr.setPageIndex(3);
         } else if (HeadsetUtil.getInstance().isWiredHeadsetOn()) {
            annotationMgr.setPageIndex(2);
         } else {
            annotationMgr.setPageIndex(1);
         }

         annotationMgr.setPageCount(0);
      } else {
         annotationMgr.setPageIndex(0);
         // On loudspeaker, the secondary type names the device the user could switch to: 0 with
         // Bluetooth, 2 with a wired headset, 1 otherwise.
         if (!headsetUtil.isBluetoothHeadsetOn()) {
            if (HeadsetUtil.getInstance().isWiredHeadsetOn()) {
               annotationMgr.setPageCount(2);
            } else {
               annotationMgr.setPageCount(1);
            }
         } else {
            annotationMgr.setPageCount(0);
         }
      }

      // The change event is sent only when the primary type changed, so a change in the secondary
      // type alone dispatches nothing. InstanceHolder is notified on every call.
      if (oldType != annotationMgr.getPageIndex()) {
         ConfStateManager.getInstance()
            .getDispatcher()
            .onConfStatusChanged2(
               new ZmConfNativeMsg(
                  new ZmConfNativeMsgTypeInfo(confInst, ZmConfNativeMsgType.MY_AUDIO_SOURCE_TYPE_CHANGED), annotationMgr.getPageIndex()
               )
            );
      }

      InstanceHolder.getInstance().onAudioSourceTypeChanged(annotationMgr.getPageIndex());
   }

   /**
    * Stops the current session's mic and playout, puts the platform into MODE_NORMAL (0) and sets
    * the request code to 3, which makes updateAudioSource publish 0 and -1. Loudspeaker is then
    * turned on even if an exception was thrown. The early return for a missing audio manager also
    * skips that loudspeaker step.
    */
   public void resetAudioModeToSpeaker() {
      try {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
         if (audioMgr != null) {
            audioMgr.stopAudio();
            audioMgr.stopPlayout();
         }

         if (this.audioManager == null) {
            this.audioManager = (android.media.AudioManager)VideoBoxApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
         }

         if (this.audioManager == null) {
            ZMLog.d("ZmAudioStatusMgr", "Could not set audio mode - no audio manager");
            return;
         }

         this.audioManager.setMode(0);
         RequestCodeHolder.setRequestCode(3);
      } catch (Exception e) {
         ZMLog.d("ZmAudioStatusMgr", "AudioManager - exception");
      }

      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
      if (audioMgr != null) {
         audioMgr.setLoudSpeakerStatus(true);
      }
   }

   public void registerCallStateListener() {
      // Android P and later on Google or OnePlus devices get the variant that silences the ringer
      // while ringing. Every other device uses the legacy listener.
      if (ZmOsUtils.isAtLeastP() && DeviceModelUtils.isGoogleOrOnePlus()) {
         this.registerCallStateListenerP();
      } else {
         this.registerLegacyCallStateListener();
      }
   }

   /**
    * Unregisters only the listener held in the field, so each registerCallStateListener call
    * should be matched by one call here. LISTEN_NONE (0) stops all events for that listener.
    */
   public void unregisterCallStateListener() {
      if (this.phoneStateListener != null) {
         TelephonyManager telephonyMgr = (TelephonyManager)VideoBoxApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
         if (telephonyMgr != null) {
            try {
               telephonyMgr.listen(this.phoneStateListener, 0);
            } catch (Exception e) {
               ZMLog.e("ZmAudioStatusMgr", e, null);
            }
         }
      }
   }

   /**
    * Clearing the info flag stops updateAudioRoute from starting SCO until focus is gained again.
    * Only the shared route runnable is cancelled. The volume runnable and resumeAudio's runnable
    * stay queued until releaseConfResource.
    */
   public void abandonAudioFocus() {
      ConfAudioFocusHelper helper = ConfInstMgr.getInstance().getAnnotationMgr().getInfo();
      if (helper != null) {
         helper.abandonFocus();
         ConfInstMgr.getInstance().getAnnotationMgr().setInfoFlag(false);
      }

      this.handler.removeCallbacks(this.confUpdateRunnable);
   }

   /**
    * The requested type is stored as the layout mode, which updateAudioRoute reads later. It
    * follows the same three branches as updateAudioRoute, with two differences: a Bluetooth type
    * (3) starts SCO without checking focus, and the loudspeaker choice does not check the
    * connection.
    */
   public void switchAudioSource(int instType, int audioType) {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      annotationMgr.setLayoutMode(audioType);
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
      if (audioMgr != null) {
         if (!this.isAudioDisabled()) {
            if (audioMgr.getPreferedLoudSpeakerStatus() != 1) {
               // Returns right after the SCO start because updateAudioSource has already run, and
               // the final call would repeat it.
               if (audioType == 3 && HeadsetUtil.getInstance().isBluetoothHeadsetOn()) {
                  BluetoothAudioMgr.getInstance().startBluetoothSco();
                  this.updateAudioSource(instType);
                  return;
               }

               BluetoothAudioMgr.getInstance().stopBluetoothSco();
               if (audioType == 2) {
                  BluetoothAudioMgr.getInstance().useWiredHeadset();
               }

               // Loudspeaker needs a preference other than 0 and no headset. Example: preference
               // -1, which onHeadsetStatusChanged sets on connect, with both headsets later
               // removed, gives loudspeaker on. Preference 0 always gives off.
               audioMgr.setLoudSpeakerStatus(audioMgr.getPreferedLoudSpeakerStatus() != 0
                  && !HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !HeadsetUtil.getInstance().isWiredHeadsetOn());
            } else {
               BluetoothAudioMgr.getInstance().stopBluetoothSco();
               audioMgr.setLoudSpeakerStatus(true);
            }
         } else if (this.isInCall() && !annotationMgr.isRecording()) {
            audioMgr.setLoudSpeakerStatus(false);
            CmmUser user = ConfInstMgr.getInstance().getConfInst(instType).getMyself();
            if (user != null) {
               ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
               if (audioStatus != null && audioStatus.getAudiotype() == 0L && !audioStatus.getIsMuted()) {
                  audioMgr.stopAudio();
                  annotationMgr.setInMeeting(true);
               }
            }

            audioMgr.stopPlayout();
            annotationMgr.setRecording(true);
         }
      }

      this.updateAudioSource(instType);
   }

   /**
    * lastVolume is updated before the audio manager check, so the debounce direction moves on even
    * if nothing is sent. The level becomes a rounded percentage of the stream maximum: 7 of 15
    * gives 46.67, rounded to 47.
    */
   public void applyVolumeToSession(int instType, boolean gain, int volume, int streamType) {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
      if (audioMgr != null) {
         this.lastVolume = volume;
         if (this.audioManager == null) {
            this.audioManager = (android.media.AudioManager)VideoBoxApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
         }

         if (this.audioManager == null) {
            return;
         }

         int maxVolume = this.audioManager.getStreamMaxVolume(streamType);
         audioMgr.notifyVolumeChanged(gain, Math.round(volume * 100.0F / maxVolume));
      }
   }

   /**
    * Does nothing while a receiver is already registered. It registers on the application context,
    * so the receiver outlives the calling activity until unregisterVolumeReceiver, which also uses
    * the application context.
    */
   public void registerVolumeReceiver(Context context) {
      if (this.volumeReceiver == null) {
         this.volumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
               if (intent != null) {
                  String action = intent.getAction();
                  if ("android.media.VOLUME_CHANGED_ACTION".equals(action)) {
                     // Missing extras default to -1, and onVolumeChanged then handles that stream
                     // and value like any other pair.
                     int streamType = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                     int value = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1);
                     AudioStatusMgr.this.onVolumeChanged(streamType, value);
                  }
               }
            }
         };
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.media.VOLUME_CHANGED_ACTION");
         context.getApplicationContext().registerReceiver(this.volumeReceiver, filter);
      }
   }

   /**
    * Acts only when the request code is 0, or positive while a phone call disables audio; a
    * negative code always blocks. It also needs a phone device or a headset, and uiOn 0 or audio
    * disabled. It then stores an earpiece or headset preference (0), or loudspeaker (1), and
    * reroutes through switchAudioSource.
    */
   public void selectAudioSource(Context context, long uiOn, int audioType) {
      int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
      if (audioMgr != null) {
         int requestCode = RequestCodeHolder.getRequestCode();
         boolean isStrVoiceCall = requestCode != 0 && (requestCode < 0 || !this.isAudioDisabled());
         boolean isOnSpeaker = DeviceUtils.isPhoneDevice(context);
         HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
         boolean isENAudio = headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
         if (!isStrVoiceCall && (isOnSpeaker || isENAudio) && (uiOn == 0L || this.isAudioDisabled())) {
            // Preference 0 is chosen for Bluetooth with a headset on, for wired (2) and for 1. Any
            // other type, including 3 without a Bluetooth headset, selects loudspeaker (1).
            if (audioType == 3 && headsetUtil.isBluetoothHeadsetOn() || audioType == 2 || audioType == 1) {
               audioMgr.setPreferedLoudSpeakerStatus(0);
            } else {
               audioMgr.setPreferedLoudSpeakerStatus(1);
            }

            this.switchAudioSource(instType, audioType);
         }
      }
   }

   public void setCaptionsOn(boolean isCaptionsOn) {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      annotationMgr.setCaptionsOn(isCaptionsOn);
   }

   @Override
   public void onHeadsetStatusChanged(boolean wiredOn, boolean btOn) {
      if (!this.isAudioDisabled()) {
         if (ConfConnectionHelper.isConnected()) {
            AudioSessionMgr audioSessionMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
            if (audioSessionMgr != null) {
               if (wiredOn || btOn) {
                  audioSessionMgr.setPreferedLoudSpeakerStatus(-1);
               }

               this.updateAudioRoute(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
               BluetoothAudioMgr.getInstance().updateHeadsetState(btOn, wiredOn);
            }
         }
      }
   }

   /**
    * The return value reports whether the event was consumed, and it does not depend on dowork.
    * Events 10, 84 and 23 return true, while 30 and 31 dispatch but still return false. The 30/31
    * command is sent for instance 1 rather than confInst, with evt as its argument.
    */
   protected boolean onUserStatusChangedBeforeNotifyUI(int confInst, int evt, boolean dowork, int activeUserId) {
      ZMLog.d("ZmAudioStatusMgr", "onUserStatusChangedBeforeNotifyUI cmd=%d,instType=%d,isMySelf=%b", evt, confInst, dowork);
      switch (evt) {
         case 10:
         case 84:
            if (dowork) {
               ConfStateManager.getInstance()
                  .getDispatcher()
                  .onConfStatusChanged2(
                     new ConfUICmd(new ConfUICmdData(confInst, ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED), activeUserId)
                  );
            }

            return true;
         case 23:
            if (dowork) {
               this.onUserAudioTypeChanged(confInst);
            }

            return true;
         case 30:
         case 31:
            if (dowork) {
               ConfStateManager.getInstance()
                  .getDispatcher()
                  .onConfStatusChanged2(
                     new ConfUICmd(new ConfUICmdData(1, ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED), evt)
                  );
            }

            return false;
         default:
            return false;
      }
   }

   /**
    * Always false on devices with telephony. Otherwise it is true only when own audio type is 2,
    * self telephony is off and the pure call-in count is above zero. In a webinar with no pure
    * call-in users, view-only telephony users are counted: 0 + 3 gives true.
    */
   public boolean hasOtherDialOutUserOrCallRooms(int instType, Context context) {
      if (ZmUiUtils.hasTelephony(context)) {
         return false;
      } else {
         CmmUser user = ConfUserUtil.getUserAt(instType);
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else {
               MeetingInfoProtos.MeetingInfoProto meetingItem = ZmAudioMultiInstHelper.getInstance().getDefault().getMeetingItem();
               if (meetingItem == null) {
                  return false;
               } else {
                  boolean hasOtherDialOutUserOrCallRooms = audioStatus.getAudiotype() == 2L && !meetingItem.getIsSelfTelephonyOn();
                  if (hasOtherDialOutUserOrCallRooms) {
                     IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
                     int pureCallinUserCount = confInst.getPureCallinUserCount();
                     if (pureCallinUserCount == 0 && ConfHelper.isWebinar()) {
                        pureCallinUserCount += confInst.getViewOnlyTelephonyUserCount();
                     }

                     if (pureCallinUserCount > 0) {
                        hasOtherDialOutUserOrCallRooms = true;
                     } else {
                        hasOtherDialOutUserOrCallRooms = false;
                     }
                  }

                  return hasOtherDialOutUserOrCallRooms;
               }
            }
         }
      }
   }

   /**
    * Command 5 marks the call active (isVideoOn, read by isInCall) before computing the first
    * route, so later phone-call handling sees an active call.
    */
   protected boolean onConfStatusChanged(ConfStatusEvent event) {
      if (event.getCmd() == 5) {
         ConfInstMgr.getInstance().getAnnotationMgr().setVideoOn(true);
         this.updateAudioRoute(event.getInstType());
         return true;
      } else {
         return false;
      }
   }

   /**
    * Mode 0 calls connectVoIPIfAllowed with contionFit false, which always returns false, so
    * nothing is connected. Mode 1 connects VoIP when allowed. Mode 2 joins by phone. Mode 3 chooses by network type: 1 uses
    * VoIP, 2 uses phone audio, and anything else does nothing.
    */
   public boolean tryAutoConnectAudio(ZMActivity activity) {
      int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
      ZMLog.i("ZmAudioStatusMgr", "tryAutoConnectAudio type=%d", instType);
      int autoConnectMode = SkinToneHelper.getAutoConnectAudioMode();
      if (autoConnectMode == 0) {
         return this.connectVoIPIfAllowed(instType, false);
      } else if (autoConnectMode == 1) {
         return this.connectVoIPIfAllowed(instType, true);
      } else if (autoConnectMode == 2) {
         return MeetingUtils.autoConnectPhoneAudio(instType, activity);
      } else if (autoConnectMode == 3) {
         // Network type 1 tries VoIP with its conditions met, type 2 joins by phone, and any other
         // value returns false without connecting.
         int networkType = NetworkUtils.getNetworkType(activity);
         if (networkType == 1) {
            return this.connectVoIPIfAllowed(instType, true);
         } else {
            return networkType == 2 ? MeetingUtils.autoConnectPhoneAudio(instType, activity) : false;
         }
      } else {
         return false;
      }
   }

   /**
    * Clears the field so a later registerVolumeReceiver registers again instead of returning
    * early.
    */
   public void unregisterVolumeReceiver(Context context) {
      if (this.volumeReceiver != null) {
         context.getApplicationContext().unregisterReceiver(this.volumeReceiver);
         this.volumeReceiver = null;
      }
   }

   /**
    * True only when connected, isConfInProgress is false, the request code is 0, a phone device or
    * headset is present, instance 0's audio type is 0 and no phone call disables audio. Instance 0
    * is used whatever the current instance is.
    */
   public boolean isAudioSourceSwitchable() {
      if (ConfConnectionHelper.isConnected() && !ConfStatusMgr.getInstance().isConfInProgress()) {
         int requestCode = RequestCodeHolder.getRequestCode();
         boolean isStrVoiceCall = requestCode == 0;
         boolean isOnSpeaker = DeviceUtils.isPhoneDevice(VideoBoxApplication.getNonNullInstance());
         HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
         boolean isENAudio = headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
         long type = AudioBroadcastState.getAudioType(0);
         boolean isCityAudioDisabled = type == 1L || getInstance().isAudioDisabled();
         return isStrVoiceCall && (isOnSpeaker || isENAudio) && type == 0L && !isCityAudioDisabled;
      } else {
         return false;
      }
   }

   /**
    * On command 5, initializes a new session: it pushes the current level of the request-code
    * stream as a non-increasing change, syncs headset state, and reports chip AEC support and
    * tablet status. A negative stream code or missing audio manager returns false before any of
    * this.
    */
   protected boolean onConfStatusChangedForVolume(ConfStatusEvent evt) {
      if (evt.getCmd() == 5) {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(evt.getInstType());
         if (audioMgr == null) {
            return false;
         } else {
            ContextWrapper context = VideoBoxApplication.getNonNullInstance();
            if (this.audioManager == null) {
               this.audioManager = (android.media.AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            }

            int streamType = RequestCodeHolder.getRequestCode();
            if (streamType < 0) {
               return false;
            } else if (this.audioManager == null) {
               return false;
            } else {
               int volume = this.audioManager.getStreamVolume(streamType);
               this.applyVolumeToSession(evt.getInstType(), false, volume, streamType);
               BluetoothAudioMgr.getInstance()
                  .updateHeadsetState(HeadsetUtil.getInstance().isBluetoothHeadsetOn(), HeadsetUtil.getInstance().isWiredHeadsetOn());
               audioMgr.notifyChipAECEnabled(VoiceEngineCompat.isChipAECSupported(context));
               audioMgr.notifyIsTablet(VoiceEngineCompat.isTablet(context));
               if (VoiceEngineCompat.shouldStartAECDetectMode()) {
                  audioMgr.setAECDetectMode();
               }

               return true;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Only drops the reference. Call unregisterCallStateListener before this, or the registered
    * listener can no longer be removed.
    */
   public void releaseStatus() {
      ConfInstMgr.getInstance().getAnnotationMgr().release();
      this.phoneStateListener = null;
   }

   /**
    * Central routing step. SCO starts only with a Bluetooth headset on, A2DP off, focus held, and
    * either layout mode 3 or -1 or no wired headset. Example: Bluetooth and wired both on with
    * layout mode 2 gives no SCO and loudspeaker off.
    */
   public void updateAudioRoute(int confInst) {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(confInst);
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      if (audioMgr != null) {
         if (!this.isAudioDisabled()) {
            if (audioMgr.getPreferedLoudSpeakerStatus() != 1) {
               ZMLog.d(
                  "ZmAudioStatusMgr",
                  StringBuilderHelper.createStringBuilder("isBluetoothHeadsetOn: ")
                     .append(HeadsetUtil.getInstance().isBluetoothHeadsetOn())
                     .append(", ismIsUseA2dpMode: ")
                     .append(BluetoothAudioMgr.getInstance().isUseA2dpMode())
                     .append(", mPreferAudioType: ")
                     .append(annotationMgr.getLayoutMode())
                     .toString()
               );
               if (HeadsetUtil.getInstance().isBluetoothHeadsetOn()
                  && !BluetoothAudioMgr.getInstance().isUseA2dpMode()
                  && (annotationMgr.getLayoutMode() == 3
                     || annotationMgr.getLayoutMode() == -1
                     || !HeadsetUtil.getInstance().isWiredHeadsetOn())
                  && ConfInstMgr.getInstance().getAnnotationMgr().isInfoFlag()) {
                  BluetoothAudioMgr.getInstance().startBluetoothSco();
                  this.updateAudioSource(confInst);
                  return;
               }

               BluetoothAudioMgr.getInstance().stopBluetoothSco();
               // Compared with switchAudioSource, loudspeaker also requires a live connection, so
               // a disconnected session never routes to the speaker.
               audioMgr.setLoudSpeakerStatus(audioMgr.getPreferedLoudSpeakerStatus() != 0
                  && !HeadsetUtil.getInstance().isBluetoothHeadsetOn() && !HeadsetUtil.getInstance().isWiredHeadsetOn()
                  && ConfConnectionHelper.isConnected());
            } else {
               BluetoothAudioMgr.getInstance().stopBluetoothSco();
               audioMgr.setLoudSpeakerStatus(true);
            }
         } else if (annotationMgr.isVideoOn() && !annotationMgr.isRecording()) {
            audioMgr.setLoudSpeakerStatus(false);
            CmmUser user = ConfInstMgr.getInstance().getConfInst(confInst).getMyself();
            if (user != null) {
               ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
               if (audioStatus != null && audioStatus.getAudiotype() == 0L && !audioStatus.getIsMuted()) {
                  audioMgr.stopAudio();
                  annotationMgr.setInMeeting(true);
               }
            }

            audioMgr.stopPlayout();
            annotationMgr.setRecording(true);
         }
      }

      this.updateAudioSource(confInst);
   }

   /**
    * Stores 1 or 0 as the session's preference, reroutes, and persists the choice. Nothing happens
    * if the instance has no session.
    */
   public void setPreferLoudSpeaker(int confInst, boolean isOn) {
      AudioSessionMgr audioSessionMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(confInst);
      if (audioSessionMgr != null) {
         audioSessionMgr.setPreferedLoudSpeakerStatus(isOn ? 1 : 0);
         this.updateAudioRoute(confInst);
         AnnotationSettingsTracker.saveLoudSpeakerStatus(isOn);
      }
   }

   /**
    * Uses the same gate as selectAudioSource, and also requires audio disabled or audio type 0. It
    * turns the speaker off only if it is on and SCO is unusable; in every other case it sets the
    * speaker preference on.
    */
   public void toggleLoudSpeaker(Context context) {
      int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
      if (audioMgr != null) {
         int requestCode = RequestCodeHolder.getRequestCode();
         boolean isStrVoiceCall = requestCode != 0 && (requestCode < 0 || !this.isAudioDisabled());
         boolean isOnSpeaker = DeviceUtils.isPhoneDevice(context);
         HeadsetUtil headsetUtil = HeadsetUtil.getInstance();
         boolean isENAudio = headsetUtil.isBluetoothHeadsetOn() || headsetUtil.isWiredHeadsetOn();
         if (!isStrVoiceCall && (isOnSpeaker || isENAudio)) {
            if (this.isAudioDisabled() || AudioBroadcastState.getAudioType(instType) == 0L) {
               if (audioMgr.getLoudSpeakerStatus()
                  && (!HeadsetUtil.getInstance().isBluetoothScoAvailable() || !VoiceEngineCompat.isBluetoothScoSupported())) {
                  this.setPreferLoudSpeaker(instType, false);
               } else {
                  this.setPreferLoudSpeaker(instType, true);
               }
            }
         }
      }
   }

   /**
    * Applies only outside new breakout meetings and while isMeetingFocusSuppressed holds. The flag
    * passed here is the on state from turnOnOffAudioSession2: instance 2's session is on only when
    * it is true and a share source is viewable or share audio is on.
    */
   public void setShareAudioSession(boolean warning) {
      if (!BoServiceHelper.isInNewBoMeeting()) {
         boolean isAppSharing = ConfHelper.isMeetingFocusSuppressed();
         if (isAppSharing) {
            Integer viewableShareSourceCount = ZmShareMultiInstHelper.getInstance()
               .getSettingsByInstType()
               .getViewableShareSourceCount(2);
            AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(2);
            if (viewableShareSourceCount != null && audioMgr != null) {
               audioMgr.turnOnOffAudioSession(
                  warning && (viewableShareSourceCount > 0 || AudioBroadcastState.isShareAudioOn())
               );
            }
         }
      }
   }

   /**
    * Only in GR. The default session is turned on and its mic stopped, so it stays connected but
    * silent. Each step that fails is logged and returns false.
    */
   public boolean connectDefaultVoIpForGreenZoom() {
      if (!GRMgr.getInstance().isInGR()) {
         return false;
      } else {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getDefaultAudioObj();
         if (audioMgr == null) {
            return false;
         } else if (!audioMgr.turnOnOffAudioSession(true)) {
            ZMLog.e(
               "ZmAudioStatusMgr", "connectDefaultVoIpForGreenZoom, turnOnOffAudioSession(true) for default session failed"
            );
            return false;
         } else if (!audioMgr.stopAudio()) {
            ZMLog.e("ZmAudioStatusMgr", "connectDefaultVoIpForGreenZoom, stopAudio for default session failed");
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Returns false when audio type is already 0, so it never reconnects an active VoIP session.
    * Type 1 hangs up the default conference status first. A successful session start also connects
    * the GR default session, whose own result is ignored.
    */
   public boolean connectVoIP(int instType) {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
      if (audioMgr == null) {
         ZMLog.e("ZmAudioStatusMgr", "connectVoIP: get audioMgr failed");
         return false;
      } else {
         CmmUser user = ConfUserUtil.getUserAt(instType);
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else {
               long audioType = audioStatus.getAudiotype();
               if (0L != audioType) {
                  if (1L == audioType) {
                     IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
                     if (defaultConfStatus != null) {
                        defaultConfStatus.hangUp();
                     }
                  }

                  boolean success = this.turnOnOffAudioSession2(instType, true);
                  ZMLog.e("ZmAudioStatusMgr", StringUtils.concat("turnOnOffAudioSession==", success));
                  if (success) {
                     this.connectDefaultVoIpForGreenZoom();
                     return true;
                  }
               }

               return false;
            }
         }
      }
   }

   /**
    * The flag must be true; with false this always returns false. VoIP must also be supported, MDM
    * policy 56 unavailable, and self telephony off.
    */
   public boolean connectVoIPIfAllowed(int instType, boolean contionFit) {
      boolean notSupportVoIP = ZmAudioMultiInstHelper.getInstance().getDefault().notSupportVoIP();
      if (!notSupportVoIP && !PolicyUIHelper.isMdmPolicy56Available() && contionFit) {
         MeetingInfoProtos.MeetingInfoProto meetingItem = ZmAudioMultiInstHelper.getInstance().getDefault().getMeetingItem();
         if (meetingItem != null && !meetingItem.getIsSelfTelephonyOn() && this.connectVoIP(instType)) {
            return true;
         }
      }

      return false;
   }

   /**
    * The GR default session is released first, whatever the audio type. Type 0 turns the current
    * session off. Type 1 hangs up, using the compliant auto-call hang-up when joining by phone
    * only through the client. Any other type does nothing more.
    */
   public void disconnectAudio() {
      CmmUser user = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
      if (user == null) {
         return;
      }

      ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
      if (audioStatus == null) {
         return;
      }

      long audioType = audioStatus.getAudiotype();
      this.disconnectDefaultAudioForGreenRoom();
      if (0L == audioType) {
         this.turnOnOffAudioSession2(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType(), false);
      } else if (1L == audioType) {
         if (MeetingUtils.isPSTNJoinWithZoomClientOnly()) {
            ZMLog.e("ZmAudioStatusMgr", "isPSTNJoinWithZoomClientOnly disconnectAudio");
            ConfInstMgr.getInstance().getDefaultConfInst().hangUpCompliantMeetingAutoCall();
         } else {
            IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (defaultConfStatus != null) {
               defaultConfStatus.hangUp();
            }
         }
      }
   }

   /**
    * Audio type 2 and a missing status both count as not unmuted.
    */
   public boolean isAudioUnMuted(int instType) {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
      if (audioMgr == null) {
         ZMLog.e("ZmAudioStatusMgr", "isAudioUnMuted: get audioMgr failed");
         return false;
      } else {
         CmmUser user = ConfUserUtil.getUserAt(instType);
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            return audioStatus != null && audioStatus.getAudiotype() != 2L ? !audioStatus.getIsMuted() : false;
         }
      }
   }

   /**
    * When turning on, the PT process is asked to disable phone audio first, and an exception
    * counts as not disabled. If it was disabled, restartAudioSession reselects the mic. Focus is
    * requested only after a successful start, but the share session follows the on flag whether or
    * not the start succeeded.
    */
   public boolean turnOnOffAudioSession2(int type, boolean on) {
      ZMLog.d("ZmAudioStatusMgr", "turnOnOffAudioSession type=" + type + ", on=" + on);
      boolean needDisable = false;
      if (on) {
         try {
            needDisable = PTIPCHelper.getInstance().disablePhoneAudio();
         } catch (Exception e) {
            ZMLog.e("ZmAudioStatusMgr", e, "disablePhoneAudio");
            needDisable = false;
         }
      }

      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(type);
      if (audioMgr == null) {
         ZMLog.e("ZmAudioStatusMgr", "turnOnOffAudioSession: get audioMgr failed");
         return false;
      } else {
         boolean succeeded = audioMgr.turnOnOffAudioSession(on);
         if (on) {
            if (needDisable) {
               this.restartAudioSession(type);
            }
         } else {
            audioMgr.unSelectMicrophone();
         }

         if (succeeded && on) {
            this.requestAudioFocus(type);
         }

         this.setShareAudioSession(on);
         return succeeded;
      }
   }

   public boolean disableConfAudio() {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
      if (audioMgr == null) {
         ZMLog.e("ZmAudioStatusMgr", "disableConfAudio: get audioMgr failed");
         return false;
      } else {
         CmmUser user = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            // With no status, the type defaults to 2, which skips the mic release and is what the
            // preemption command reports.
            long audioType = 2L;
            if (audioStatus != null) {
               audioType = audioStatus.getAudiotype();
            }

            if (audioType == 0L) {
               audioMgr.unSelectMicrophone();
            }

            // The type is read before disconnecting, so the dispatched command carries the type
            // that was just disconnected. The method returns true even when disconnectAudio
            // returned early.
            this.disconnectAudio();
            int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
            ConfStateManager.getInstance()
               .getDispatcher()
               .onConfStatusChanged2(
                  new ConfUICmd(new ConfUICmdData(instType, ZmConfUICmdType.ACTION_PREEMPTION_AUDIO), (int)audioType)
               );
            return true;
         }
      }
   }

   /**
    * Mirror of connectDefaultVoIpForGreenZoom: only in GR, and true only when the default session
    * turned off.
    */
   public boolean disconnectDefaultAudioForGreenRoom() {
      if (!GRMgr.getInstance().isInGR()) {
         return false;
      } else {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getDefaultAudioObj();
         if (audioMgr == null) {
            return false;
         } else if (!audioMgr.turnOnOffAudioSession(false)) {
            ZMLog.e(
               "ZmAudioStatusMgr",
               "disconnectDefaultAudioForGreenRoom, turnOnOffAudioSession(false) for default session failed"
            );
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * The session only has to exist. The mute itself goes to the current conference instance
    * through handleUserCmd(57, 0).
    */
   public void muteAudio() {
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
      if (audioMgr == null) {
         ZMLog.e("ZmAudioStatusMgr", "muteAudio: get audioMgr failed");
      } else {
         ZmConfMultiInstHelper.getInstance().getCurrentSetting().getConfInst().handleUserCmd(57, 0L);
      }
   }

   @Override
   public void onBluetoothScoAudioStatus(boolean connectivityOn) {
      int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
      if (!connectivityOn) {
         this.updateAudioRoute(instType);
      }

      this.updateAudioSource(instType);
      AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
      if (audioMgr != null) {
         boolean isAudioDisabled = this.isAudioDisabled();
         BluetoothAudioMgr.getInstance().updateScoAudioState(connectivityOn, isAudioDisabled);
      }
   }

   /**
    * Returns the primary type last computed by updateAudioSource.
    */
   public int getAudioSourceType() {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      return annotationMgr.getPageIndex();
   }

   /**
    * Returns the secondary type, -1 when the voice-call request code or the lack of a phone device
    * or headset applies.
    */
   public int getSecondaryAudioSourceType() {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      return annotationMgr.getPageCount();
   }

   /**
    * Uses its own flags (setLocked, setPinned), separate from the phone-call flags, and does
    * nothing while isRecording shows a phone call already stopped audio. setPinned records that an
    * unmuted mic was stopped, and setLocked enables resumeAudio.
    */
   public void pauseAudio(int instType) {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      ZMLog.d("ZmAudioStatusMgr", "pauseAudio, mIsAudioStoppedByCallOffHook=%b", annotationMgr.isRecording());
      if (!annotationMgr.isRecording()) {
         if (this.isInCall()) {
            AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
            if (audioMgr == null) {
               return;
            }

            CmmUser user = ConfUserUtil.getUserAt(instType);
            if (user == null) {
               return;
            }

            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus == null) {
               return;
            }

            if (audioStatus.getAudiotype() == 0L && !audioStatus.getIsMuted()) {
               audioMgr.stopAudio();
               annotationMgr.setPinned(true);
            }

            audioMgr.setLoudSpeakerStatus(false);
            audioMgr.stopPlayout();
            annotationMgr.setLocked(true);
         }

         this.updateAudioSource(instType);
      }
   }

   /**
    * Needs a connection, a status and a default conference context. Audio type 2 also needs VoIP,
    * call-me or dial-in enabled, and every other type returns true.
    */
   public boolean canConnectAudio() {
      int instType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
      if (!ConfConnectionHelper.isConnected()) {
         return false;
      } else {
         CmmUser user = ConfUserUtil.getUserAt(instType);
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus == null) {
               return false;
            } else if (ConfInstMgr.getInstance().getDefaultConfContext() == null) {
               return false;
            } else if (2L == audioStatus.getAudiotype()) {
               if (!this.isVoIPEnabled() && !this.isCallMeEnabled() && !this.isDialInEnabled()) {
                  return false;
               } else {
                  return true;
               }
            } else {
               return true;
            }
         }
      }
   }

   /**
    * The focus helper is created once and kept in ConfViewState. Its listener captures the
    * instType of that first call, and later calls reuse it. A focus grant calls handleAudioFocus
    * right away, and a helper left not enabled is asked again on each call.
    */
   public void requestAudioFocus(final int instType) {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      ConfAudioFocusHelper helper = annotationMgr.getInfo();
      if (helper == null) {
         AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
               ZMLog.d("ZmAudioStatusMgr", StringHelper.concat("onAudioFocusChange: ", focusChange));
               switch (focusChange) {
                  // -1, -2 and -3 are the platform's loss, transient loss and can-duck loss. 1 to
                  // 4 are the gain variants. Any other value is ignored.
                  case -3:
                  case -2:
                  case -1:
                     AudioStatusMgr.this.handleAudioFocus(instType, false);
                     break;
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                     AudioStatusMgr.this.handleAudioFocus(instType, true);
               }
            }
         };
         helper = new ConfAudioFocusHelper(listener);
         annotationMgr.setInfo(helper);
         if (helper.requestFocus()) {
            this.handleAudioFocus(instType, true);
         }
      }

      if (!helper.enabled && helper.requestFocus()) {
         this.handleAudioFocus(instType, true);
      }
   }

   public boolean isCaptionsOn() {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      return annotationMgr.isCaptionsOn();
   }

   /**
    * Order: call state listener, then headset listener, then focus for the current instance. The
    * focus grant sets the info flag that SCO routing needs.
    */
   public void startMonitoring() {
      this.registerCallStateListener();
      HeadsetUtil.getInstance().addListener(this);
      this.requestAudioFocus(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
   }

   /**
    * Counterpart of pauseAudio: it needs isLocked and an active call. It restarts the mic only
    * when pauseAudio stopped it and it is still reported muted. An early return leaves isLocked
    * set, so a later call retries. The delayed reroute uses a new runnable that only
    * releaseConfResource cancels.
    */
   public void resumeAudio(final int instType) {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      ZMLog.d("ZmAudioStatusMgr", "resumeAudio, mIsAudioStoppedByCallOffHook=%b", annotationMgr.isInMeeting());
      if (annotationMgr.isLocked()) {
         if (annotationMgr.isVideoOn()) {
            AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
            if (audioMgr == null) {
               return;
            }

            CmmUser user = ConfUserUtil.getUserAt(instType);
            if (user == null) {
               return;
            }

            audioMgr.startPlayout();
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus == null) {
               return;
            }

            if (audioStatus.getAudiotype() == 0L && annotationMgr.isPinned() && audioStatus.getIsMuted()) {
               audioMgr.startAudio();
            }

            annotationMgr.setLocked(false);
            annotationMgr.setPinned(false);
            this.handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                  AudioStatusMgr.this.updateAudioRoute(instType);
               }
            }, 2000L);
         }
      }
   }

   /**
    * Needs a connection and an active call. Audio types other than 0 only reselect the mic. Type 0
    * stops a live mic, reselects the default microphone, and restarts the mic only if it was live,
    * returning startAudio's result.
    */
   public boolean restartAudioSession(int instType) {
      if (ConfConnectionHelper.isConnected() && this.isInCall()) {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
         if (audioMgr == null) {
            return false;
         } else {
            CmmUser user = ConfUserUtil.getUserAt(instType);
            if (user == null) {
               return false;
            } else {
               ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
               if (audioStatus == null) {
                  return false;
               } else if (audioStatus.getAudiotype() != 0L) {
                  audioMgr.unSelectMicrophone();
                  audioMgr.selectDefaultMicrophone();
                  return true;
               } else {
                  boolean isMuted = audioStatus.getIsMuted();
                  if (!isMuted) {
                     audioMgr.stopAudio();
                  }

                  audioMgr.unSelectMicrophone();
                  if (!audioMgr.selectDefaultMicrophone()) {
                     return false;
                  } else {
                     return !isMuted ? audioMgr.startAudio() : true;
                  }
               }
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Unlike turnOnOffAudioSession2, it ignores the session result, does not touch phone audio and
    * does not request focus.
    */
   public void tryTurnOnAudioSession(int instType) {
      if (ConfConnectionHelper.isConnected() && this.isInCall()) {
         AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getAudioObj(instType);
         if (audioMgr == null) {
            ZMLog.e("ZmAudioStatusMgr", "tryTurnOnAudioSession: get audioMgr failed");
         } else {
            audioMgr.turnOnOffAudioSession(true);
            this.setShareAudioSession(true);
         }
      }
   }

   @Override
   public void releaseConfResource() {
      // Removes every pending runnable on the handler, including the volume debounce and
      // resumeAudio's delayed reroute.
      this.handler.removeCallbacksAndMessages(null);
   }

   public boolean isCallMeEnabled() {
      return MeetingCommonUtils.isCallMeEnabled2();
   }

   /**
    * The sharing flag is set by the call state listener's initial state and by the off-hook path,
    * and cleared when the call goes idle.
    */
   public boolean isAudioDisabled() {
      ConfViewState annotationMgr = ConfInstMgr.getInstance().getAnnotationMgr();
      return annotationMgr.isSharing();
   }

   public boolean isDialInEnabled() {
      return MeetingCommonUtils.isDialInEnabled2();
   }

   /**
    * True only when VoIP, dial-in and call-me are all off and joining by phone only through the
    * client is not in effect.
    */
   public boolean isAllAudioOptionsDisabled() {
      return !this.isVoIPEnabled() && !this.isDialInEnabled() && !this.isCallMeEnabled() && !MeetingUtils.isPSTNJoinWithZoomClientOnly();
   }

   /**
    * False while isConfInProgress holds, otherwise true only for audio type 0.
    */
   public boolean isComputerAudioConnected() {
      int curInstType = ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType();
      if (ConfStatusMgr.getInstance().isConfInProgress()) {
         return false;
      } else {
         CmmUser user = ConfUserUtil.getUserAt(curInstType);
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            return audioStatus == null ? false : 0L == audioStatus.getAudiotype();
         }
      }
   }

   /**
    * Missing context or meeting item counts as enabled. Otherwise VoIP must be on in the meeting
    * and device audio allowed by policy.
    */
   public boolean isVoIPEnabled() {
      IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
      if (defaultConfContext != null) {
         MeetingInfoProtos.MeetingInfoProto meetingItem = defaultConfContext.getMeetingItem();
         if (meetingItem != null) {
            ZMLog.d(
               "ZmAudioStatusMgrAudio",
               StringBuilderHelper.createStringBuilder("isVoIPEnabled() meetingItem.getVoipOff()==")
                  .append(meetingItem.getVoipOff())
                  .append(" ZMPolicyUIHelper.isDisableDeviceAudio()==")
                  .append(MeetingCommonUtils.isDeviceAudioDisabled())
                  .toString()
            );
            return !meetingItem.getVoipOff() && !MeetingCommonUtils.isDeviceAudioDisabled();
         } else {
            return true;
         }
      } else {
         ZMLog.d("ZmAudioStatusMgr", "isVoIPEnabled() confContext==null");
         return true;
      }
   }

   /**
    * Releases the call state listener and audio focus only. The headset listener and volume
    * receiver stay registered.
    */
   protected void cleanup() {
      this.unregisterCallStateListener();
      this.abandonAudioFocus();
   }

   public boolean handleAudioCommand(ConfStatusEvent event) {
      return this.onConfStatusChanged(event);
   }

   public boolean handleAudioSessionReady(ConfStatusEvent event) {
      return this.onConfStatusChangedForVolume(event);
   }

   /**
    * Raising a hand without audio while pure call-in users are present asks to connect audio
    * first; true means the raise was stopped.
    */
   public boolean interceptRaiseHand(int instType, ZMActivity activity) {
      CmmUser myself = ConfUserUtil.getUserAt(instType);
      if (myself == null || !this.hasOtherDialOutUserOrCallRooms(instType, activity)) {
         return false;
      }
      // The dialog gets the user's node id, and the true return tells the caller to stop the
      // raise.
      ConfUserActionDialog.show(activity, myself.getNodeId());
      return true;
   }

   public boolean isAudioConnected() {
      return this.isComputerAudioConnected();
   }

   public boolean isAvailable() {
      return this.canConnectAudio();
   }

   public boolean needsAudioReconnect() {
      return this.isAudioSourceSwitchable();
   }

   /** True once the recording banner was shown for the current recording. */
   public boolean isAudioFocusHeld() {
      return this.recordBannerShown;
   }

   public void setMuteState(boolean shown) {
      this.recordBannerShown = shown;
   }

   public boolean retrieveMicrophone(int instType) {
      // Delegates to restartAudioSession, so its preconditions and return value apply unchanged.
      return this.restartAudioSession(instType);
   }

   public void releaseResources() {
      this.releaseStatus();
   }

   public void unregisterAllListeners() {
      this.cleanup();
   }

   /**
    * Delegates to toggleLoudSpeaker, so each call can change the loudspeaker preference.
    */
   public void refreshLoudSpeakerStatus(ZMActivity activity) {
      this.toggleLoudSpeaker(activity);
   }

   public void unbindActivity(ZMActivity activity) {
      // The activity is only used to reach the application context that the receiver was
      // registered on.
      this.unregisterVolumeReceiver(activity);
   }
}
