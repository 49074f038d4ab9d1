/*
 * Implements InMeetingVideoController by delegating to the SDK video helper singleton and to a
 * VideoSessionMgr. Every camera method fetches the session afresh, with type 4 while GRMgr reports
 * being in GR and type 1 otherwise. Methods returning MobileRTCSDKError, once past any early
 * refusal, call the helper, log a non-success integer result under TAG, and convert it with
 * BridgeErrorCodeHelper.toSdkError. Camera switching first checks canSwitchCamera, then tells
 * renderers through notifySwitchCamera before and after the switch, then replays the stored
 * myRotation through rotateMyVideo, computeRotation and rotateDevice. When ConfUiPreloader reports
 * SDK custom UI, several methods either refuse with SDKERR_WRONG_USEAGE or route to
 * VideoRenderManager instead of ZMConfComponentMgr.
 */
package us.zoom.proguard;

import android.view.SurfaceHolder;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.MediaDevice;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.sdk.CameraDevice;
import us.zoom.sdk.ISetVideoOrderHelper;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDK;

public class VideoControllerImpl implements InMeetingVideoController {
   private static final String TAG = "InMeetingVideoControllerImpl";
   /**
    * Created by getSetVideoOrderHelper on the first request and reused after that.
    */
   private ISetVideoOrderHelper sortOrderHelper;
   /**
    * Last valid rotation index 0..3 passed to rotateMyVideo; the switch methods replay it.
    * rotateMyVideo rejects the initial -1, so nothing is replayed until a valid index has been
    * set.
    */
   private int myRotation = -1;
   /**
    * One callback instance is shared by every holder passed to setVideoCaptureSurfaceHolder.
    */
   private VideoControllerImpl.SurfaceHolderCallback surfaceCallback = new VideoControllerImpl.SurfaceHolderCallback();

   /**
    * Returns 0 when no session exists, which makes canSwitchCamera fail its two-camera test.
    */
   private int getCameraCount() {
      VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
      return sessionMgr == null ? 0 : sessionMgr.getNumberOfCameras();
   }

   // Combines the camera's sensor orientation with the device orientation rounded to a multiple of 90 degrees.
   private int computeRotation(String cameraId, int device_orientation) {
      // A null id yields 0 degrees. A non-numeric id such as "abc" leaves id at -1 and also yields
      // 0.
      if (cameraId == null) return 0;
      int id = -1;

      try {
         id = Integer.parseInt(cameraId);
      } catch (NumberFormatException ignored) {
      }

      if (id < 0) {
         return 0;
      } else {
         int sensor_orientation = ZMCameraMgr.getOrientationV1(cameraId);
         // Rounds to the nearest quarter turn using integer division. For example, 100 gives
         // 145/90*90 = 90, 300 gives 270, and 315 gives 360, which the modulo below turns back
         // into 0.
         device_orientation = (device_orientation + 45) / 90 * 90;
         int rotation;
         boolean is_front_camera;
         // When CameraFacingHelper reports this id's facing as inverted, the back-camera test
         // selects the front-camera formula instead, so the two formulas swap.
         if (!CameraFacingHelper.isFacingInverted(id)) {
            is_front_camera = ZMCameraMgr.isFrontCameraV1(cameraId);
         } else {
            is_front_camera = ZMCameraMgr.isBackCameraV1(cameraId);
         }

         if (true == is_front_camera) {
            // A front camera subtracts the device orientation; adding 360 keeps the result
            // non-negative before the modulo. For example, sensor 90 and device 270 give 180
            // rather than -180.
            rotation = sensor_orientation - device_orientation + 360;
         } else {
            // A back camera adds the two: sensor 90 and device 270 give 360, which the modulo
            // turns into 0.
            rotation = sensor_orientation + device_orientation;
         }

         rotation %= 360;
         return rotation;
      }
   }

   private void notifySwitchCamera(boolean bSwitched) {
      // In the default UI the before (false) and after (true) signal goes to the conference
      // component manager. In custom UI the user's own video views are deactivated before a switch
      // and refreshed after it.
      if (!ConfUiPreloader.isSdkCustomUi()) {
         ZMConfComponentMgr.getInstance().onSwitchToNextCamera(bSwitched);
      } else if (!bSwitched) {
         VideoRenderManager.getInstance().deactivateMyVideos();
      } else {
         VideoRenderManager.getInstance().refreshMyVideos();
      }

   }

   // Maps a rotation in degrees to the session's rotation index 0..3.
   private boolean rotateDevice(int degree) {
      boolean isOK = false;
      VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
      if (sessionMgr != null) {
         // Any degree other than 0, 90, 180 or 270, for example 45, leaves the index at 0.
         byte rotation = 0;
         if (degree == 0) {
            rotation = 0;
         } else if (degree == 90) {
            rotation = 1;
         } else if (degree == 180) {
            rotation = 2;
         } else if (degree == 270) {
            rotation = 3;
         }

         // The method returns false without rotating when no session exists.
         isOK = sessionMgr.rotateDevice(rotation, 0L);
      }

      return isOK;
   }

   public long activeVideoUserID() {
      // Returns -1 when MeetingUserInfoHelper does not allow the feature; otherwise returns the
      // helper's active user id.
      return !MeetingUserInfoHelper.canShowFeatureDefault() ? -1L : ZoomMeetingSDKMeetingHelper.getInstance().getActiveUserId(true);
   }

   public MobileRTCSDKError askAttendeeStartVideo(long userId) {
      final int result = ZoomMeetingSDKVideoHelper.getInstance().askAttendeeToStartVideo(userId);
      // A non-success code is logged but still mapped and returned, so callers get the error as an
      // SDK enum.
      if (!BridgeErrorCodeHelper.isSuccess(result)) {
         ZMLog.e(TAG, "askAttendeeStartVideo for user: " + userId + " result: " + result, new Object[0]);
      }

      return BridgeErrorCodeHelper.toSdkError(result);
   }

   public boolean canSwitchCamera() {
      if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else {
         CmmUser user = CurrentUserHelper.getCurrentUser();
         if (user == null) {
            return false;
         } else {
            ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
            if (videoStatus == null) {
               return false;
            } else {
               // All four conditions must hold: the user is sending video, at least two cameras
               // exist, the conference is connected, and ConfStatusMgr reports nothing in
               // progress. A single camera therefore always gives false.
               return videoStatus.getIsSending() && this.getCameraCount() >= 2 && ConfConnectionHelper.isConnected() && !ConfStatusMgr.getInstance().isConfInProgress();
            }
         }
      }
   }

   public boolean canUnmuteMyVideo() {
      return ZoomMeetingSDKVideoHelper.getInstance().canUnmuteMyVideo();
   }

   public List<CameraDevice> getCameraDeviceList() {
      List<CameraDevice> cameraDeviceList = new ArrayList();
      VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
      if (sessionMgr == null) {
         // Returns null rather than an empty list, both when no session exists and when the
         // session lists no cameras.
         return null;
      } else {
         List<MediaDevice> dList = sessionMgr.getCamList();
         if (dList != null && dList.size() != 0) {
            for(int i = 0; i < dList.size(); ++i) {
               MediaDevice mediaDevice = dList.get(i);
               CameraDevice cameraDevice;
               // Each device is labelled by its id: "Front Camera", "Back Camera", or otherwise
               // its own name, with "USB Camera" used when that name is null or empty. The
               // device's selected flag is carried over in every case.
               if (ZMCameraMgr.isFrontCameraV1(mediaDevice.getDeviceId())) {
                  cameraDevice = new CameraDevice(mediaDevice.getDeviceId(), "Front Camera", CameraDevice.CAMERA_TYPE_FRONT, mediaDevice.isSelectedDevice());
               } else if (ZMCameraMgr.isBackCameraV1(mediaDevice.getDeviceId())) {
                  cameraDevice = new CameraDevice(mediaDevice.getDeviceId(), "Back Camera", CameraDevice.CAMERA_TYPE_BACK, mediaDevice.isSelectedDevice());
               } else {
                  String deviceName = mediaDevice.getDeviceName();
                  if (StringUtils.isEmptyOrNull(deviceName)) {
                     deviceName = "USB Camera";
                  }

                  cameraDevice = new CameraDevice(mediaDevice.getDeviceId(), deviceName, CameraDevice.CAMERA_TYPE_UVC, mediaDevice.isSelectedDevice());
               }

               cameraDeviceList.add(cameraDevice);
            }

            return cameraDeviceList;
         } else {
            return null;
         }
      }
   }

   public long getPinnedUser() {
      return ZoomMeetingSDKVideoHelper.getInstance().getPinnedUser();
   }

   public String getSelectedCameraId() {
      VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
      // An empty string, not null, signals that no session exists.
      return sessionMgr == null ? "" : sessionMgr.getDefaultDevice();
   }

   public ISetVideoOrderHelper getSetVideoOrderHelper() {
      if (this.sortOrderHelper == null) {
         this.sortOrderHelper = new VideoOrderHelper();
      }

      return this.sortOrderHelper;
   }

   public boolean isBackCamera(String cameraId) {
      return ZMCameraMgr.isBackCamera(cameraId);
   }

   public boolean isFrontCamera(String cameraId) {
      return ZMCameraMgr.isFrontCamera(cameraId);
   }

   public boolean isIncomingVideoStopped() {
      // Always false under custom UI, without asking the helper.
      return ConfUiPreloader.isSdkCustomUi() ? false : ZoomMeetingSDKVideoHelper.getInstance().isStopIncomingVideo();
   }

   public boolean isMyVideoMuted() {
      return !ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo();
   }

   public boolean isShowAvatar() {
      // Device support is checked first, so an unsupported device reports false whatever the
      // helper's state.
      if (!ZoomSDK.getInstance().get3DAvatarSettings().is3DAvatarSupportedByDevice()) {
         return false;
      } else {
         return ZoomMeetingSDKVideoHelper.getInstance().isShowAvatar();
      }
   }

   public boolean isStopIncomingVideoSupported() {
      return ConfUiPreloader.isSdkCustomUi() ? false : ZoomMeetingSDKVideoHelper.getInstance().isStopIncomingVideoSupported();
   }

   public boolean isUserPinned(long userId) {
      return ZoomMeetingSDKVideoHelper.getInstance().isUserPinned(userId);
   }

   public boolean isUserVideoSpotLighted(long userId) {
      if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else {
         boolean inGR = GRMgr.getInstance().isInGR();
         // The spotlight state is looked up in ZmNativeUIMgr using the type of the current
         // conference instance.
         return ZmNativeUIMgr.getInstance().isUserSpotlighted(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType(), userId);
      }
   }

   public MobileRTCSDKError muteMyVideo(boolean mute) {
      int result;
      if (mute) {
         result = ZoomMeetingSDKVideoHelper.getInstance().muteVideo();
         if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "muteVideo result: " + result, new Object[0]);
         }
      } else {
         // Removes the "camera_is_freezed" preference before asking the helper to unmute. The
         // removal stands even if unmuting then fails.
         PreferenceUtil.removeValue("camera_is_freezed");
         result = ZoomMeetingSDKVideoHelper.getInstance().unMuteVideo();
         if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "unMuteVideo result: " + result, new Object[0]);
         }
      }

      return BridgeErrorCodeHelper.toSdkError(result);
   }

   public MobileRTCSDKError pinVideo(boolean bPin, long userId) {
      if (ConfUiPreloader.isSdkCustomUi()) {
         // Pinning and unpinning are refused under custom UI before the helper is called.
         return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
      } else {
         int result = 0;
         ZoomMeetingSDKVideoHelper videoHelper = ZoomMeetingSDKVideoHelper.getInstance();
         if (bPin) {
            result = videoHelper.pinVideo(userId);
         } else {
            result = videoHelper.unPinVideo(userId);
         }

         if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "pinVideo: " + bPin + " error: " + result, new Object[0]);
         }

         return BridgeErrorCodeHelper.toSdkError(result);
      }
   }

   // nRotation is an index 0..3 that is turned into degrees before the device rotation is computed.
   public boolean rotateMyVideo(int nRotation) {
      // An index outside 0..3 returns false and leaves myRotation unchanged. A valid index is
      // stored before any camera check, so it is kept for later replay even if this call returns
      // false.
      if (nRotation >= 0 && nRotation <= 3) {
         this.myRotation = nRotation;
         String selectCameraId = null;
         VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
         if (sessionMgr != null) {
            // The session's default device is used only while video is being sent or previewed.
            // Otherwise, or if that id is empty, CameraIdHelper supplies a fallback id.
            if (ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo() || sessionMgr.isPreviewing()) {
               selectCameraId = sessionMgr.getDefaultDevice();
            }

            if (StringUtils.isEmptyOrNull(selectCameraId)) {
               selectCameraId = CameraIdHelper.getFallbackCameraId();
            }
         } else {
            // With no session the front camera id is used, but rotateDevice then returns false if
            // it also finds no session.
            selectCameraId = ZMCameraMgr.getFrontCameraIdV1();
         }

         if (StringUtils.isEmptyOrNull(selectCameraId)) {
            return false;
         } else {
            int degree = 0;
            // The index and the degrees run in opposite directions: 1 maps to 270 and 3 to 90,
            // while 0 and 2 map to 0 and 180. For example, index 1 on a front camera with sensor
            // 270 gives 270-270+360 = 360, so rotation 0 and session index 0.
            if (nRotation == 0) {
               degree = 0;
            } else if (nRotation == 1) {
               degree = 270;
            } else if (nRotation == 2) {
               degree = 180;
            } else if (nRotation == 3) {
               degree = 90;
            }

            int rotation = this.computeRotation(selectCameraId, degree);
            return this.rotateDevice(rotation);
         }
      } else {
         return false;
      }
   }

   public void setVideoCaptureSurfaceHolder(SurfaceHolder holder) {
      // Registers the shared callback so the capturer receives each created and destroyed surface.
      // holder must be non-null.
      holder.addCallback(this.surfaceCallback);
      holder.setType(3);
   }

   public MobileRTCSDKError showAvatar(boolean show) {
      boolean is3DAvatarSupportedByDevice = ZoomSDK.getInstance().get3DAvatarSettings().is3DAvatarSupportedByDevice();
      // An unsupported device gets SDKERR_WRONG_USEAGE without the helper being called.
      if (!is3DAvatarSupportedByDevice) {
         return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
      } else {
         int nRet = ZoomMeetingSDKVideoHelper.getInstance().showAvatar(show);
         if (!BridgeErrorCodeHelper.isSuccess(nRet)) {
            ZMLog.e(TAG, "showAvatar show: " + show + ",result: " + nRet, new Object[0]);
         }

         return BridgeErrorCodeHelper.toSdkError(nRet);
      }
   }

   public MobileRTCSDKError spotLightVideo(boolean bSpotlight, long userId) {
      int result = 0;
      ZoomMeetingSDKVideoHelper videoHelper = ZoomMeetingSDKVideoHelper.getInstance();
      if (bSpotlight) {
         // Unlike pinVideo, this has no custom-UI refusal; it runs in both UI modes.
         result = videoHelper.spotLightVideo(userId);
      } else {
         result = videoHelper.unSpotLightVideo(userId);
      }

      if (!BridgeErrorCodeHelper.isSuccess(result)) {
         ZMLog.e(TAG, "spotLightVideo " + bSpotlight + " error " + result, new Object[0]);
      }

      return BridgeErrorCodeHelper.toSdkError(result);
   }

   public MobileRTCSDKError stopAttendeeVideo(long userId) {
      int result = ZoomMeetingSDKVideoHelper.getInstance().stopAttendeeVideo(userId);
      if (!BridgeErrorCodeHelper.isSuccess(result)) {
         ZMLog.e(TAG, "stopAttendeeVideo for user: " + userId + " result: " + result, new Object[0]);
      }

      return BridgeErrorCodeHelper.toSdkError(result);
   }

   public MobileRTCSDKError stopIncomingVideo(boolean bStop) {
      if (ConfUiPreloader.isSdkCustomUi()) {
         return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
      } else {
         final int result = ZoomMeetingSDKVideoHelper.getInstance().stopIncomingVideo(bStop);
         if (!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(TAG, "stopIncomingVideo bStop: " + bStop + ",result: " + result, new Object[0]);
         } else {
            // The stopped state is recorded in InstanceHolder only when the helper succeeds, so a
            // failed call leaves the stored state as it was.
            InstanceHolder.getInstance().setIncomingVideoStopped(bStop);
         }

         return BridgeErrorCodeHelper.toSdkError(result);
      }
   }

   public boolean switchCamera(String cameraId) {
      // Checks run in order: feature allowed, not a webinar with option, canSwitchCamera, then a
      // session present. Any failing check returns false with no notification.
      if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
         return false;
      } else if (!this.canSwitchCamera()) {
         return false;
      } else {
         VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
         if (sessionMgr == null) {
            return false;
         } else if (this.getCameraCount() < 1) {
            return false;
         } else if (StringUtils.isSameString(cameraId, sessionMgr.getDefaultDevice())) {
            return true;
         } else {
            // Renderers are told before the switch (false) and again after it (true).
            this.notifySwitchCamera(false);
            boolean isOK = sessionMgr.switchCamera(cameraId);
            // A failed switch counts as failure only when video is not being sent. If it failed
            // while video is still being sent, the method still notifies, replays the rotation and
            // returns true.
            if (!isOK && !ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo()) {
               return false;
            } else {
               this.notifySwitchCamera(true);
               // Replays the last rotation index on the new camera, because computeRotation
               // depends on that camera's sensor orientation and facing. The boolean result is
               // ignored.
               this.rotateMyVideo(this.myRotation);
               return true;
            }
         }
      }
   }

   public boolean switchToNextCamera() {
      if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
         return false;
      } else if (MeetingUserInfoHelper.isWebinarWithOption()) {
         return false;
      } else if (!this.canSwitchCamera()) {
         return false;
      } else {
         VideoSessionMgr sessionMgr = VideoSessionUtil.getVideoSession(GRMgr.getInstance().isInGR() ? 4 : 1);
         if (sessionMgr == null) {
            return false;
         } else if (this.getCameraCount() < 1) {
            return false;
         } else {
            boolean isOK;
            if (!ConfUiPreloader.isSdkCustomUi()) {
               // In the default UI the component manager performs the switch and true is returned
               // whatever it does; this method sends no notification and replays no rotation on
               // that path.
               ZMConfComponentMgr.getInstance().switchToNextCamera();
               return true;
            } else {
               this.notifySwitchCamera(false);
               // In custom UI the session switches to the next camera itself, with the same
               // failure rule and follow-up steps as switchCamera.
               isOK = sessionMgr.switchToNextCam(true);
               if (!isOK && !ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo()) {
                  return false;
               } else {
                  this.notifySwitchCamera(true);
                  this.rotateMyVideo(this.myRotation);
                  return true;
               }
            }
         }
      }
   }

   public MobileRTCSDKError unSpotlightAllVideos() {
      int result = ZoomMeetingSDKVideoHelper.getInstance().unSpotlightAllVideos();
      if (!BridgeErrorCodeHelper.isSuccess(result)) {
         ZMLog.e(TAG, "unSpotlightAllVideos result: " + result, new Object[0]);
      }

      return BridgeErrorCodeHelper.toSdkError(result);
   }

   class SurfaceHolderCallback implements SurfaceHolder.Callback {
      /**
       * Hands each newly created surface to the capture singleton.
       */
      public void surfaceCreated(SurfaceHolder holder) {
         VideoCapturer.getInstance().setSurfaceHolder(holder);
      }

      /**
       * Changes of format or size are ignored.
       */
      public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      }

      public void surfaceDestroyed(SurfaceHolder holder) {
         // Tells the capture singleton that this holder's surface is no longer valid.
         VideoCapturer.getInstance().onSurfaceInvalidated(holder);
      }
   }
}
