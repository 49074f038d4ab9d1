/*
 * Implements NewMeetingUiController by delegating many calls to singletons of the meeting SDK
 * layer, and keeps a small amount of its own state. initConfApp prepares event handlers, storage
 * flags and caches for a meeting, while destroyConfApp tears that state down and resets the same
 * shared flags again. isReleaseBlocked and waitRunnable poll on the main thread every 50 ms while
 * the conference activity is alive, then hand off to ConfStatusMgr once it is gone or about 5000
 * ms have passed. startFlushLogging and releaseFlushLogThread own a background thread that flushes
 * the SDK log whenever any activity pauses. State listeners are held as weak references and told
 * of incoming video state changes.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;

import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.nydus.VideoCapturer;
import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.AttentionTrackEventSinkUI;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.ConfIPCPort;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.jni.ZmConfDefaultCallback;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.ZmDefaultConfInst;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sdk.SDKBridge;
import com.belrozo.videobox.share.ScreenShareServiceForSDK;
import com.belrozo.videobox.util.ZMPolicyDataHelper;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

import androidx.fragment.app.FragmentActivity;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.BOUI;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.internal.BOController;
import us.zoom.internal.RTCConference;
import us.zoom.internal.event.SDKBOUIEventHandler;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.event.SDKInterpretationUIEventHandler;
import us.zoom.internal.event.SDKLTTTextSinkEventHandler;
import us.zoom.internal.event.SDKQAUIEventHandler;
import us.zoom.internal.event.SDKShareUIEventHandler;
import us.zoom.internal.event.SDKSignInterpretationUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMemoryStorageHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKSettingHelper;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.sdk.I3DAvatarSettingContext;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.SDKNotificationMgr;
import us.zoom.sdk.VideoScene;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomUIDelegate;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingSdkModuleService implements NewMeetingUiController {
    private static final String TAG = "MeetingSDKModuleService";
    /**
     * Upper bound in milliseconds, compared against waitTimeCount; with a 50 ms step the poll runs
     * at most 100 times before releasing.
     */
    private static final long MAX_WAIT_MS = 5000L;
    /**
     * Background thread and its handler that run the log flush; startFlushLogging creates them
     * lazily, and releaseFlushLogThread quits the thread.
     */
    private HandlerThread flushThread;
    private Handler flushHandler;
    /**
     * Registered with the Application while flush logging is active; null means not registered.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Bound to the main looper, so waitRunnable always runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds of polling scheduled so far; isReleaseBlocked and initConfApp reset it to 0,
     * and each scheduleDelayedCheck raises it by 50.
     */
    private int waitTimeCount = 0;
    /**
     * When true, showFragment runs the callback directly and canJoinBeforeHost returns false;
     * initConfApp and destroyConfApp both reset it to false.
     */
    private boolean joinBeforeHostDisabled = false;
    /**
     * Weak references, so registration alone does not keep a listener alive; entries whose
     * listener was collected are pruned in addListener.
     */
    private List<WeakReference<NewMeetingUiController.StateListener>> listeners = new ArrayList();
    /**
     * Posted by scheduleDelayedCheck; on each run it either reschedules itself or triggers
     * resource release.
     */
    Runnable waitRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            // Looks up the live conference activity by the class name MeetingUiHelper reports.
            ZMActivity activity = ZMActivity.getActivity(MeetingUiHelper.getConfActivityImplClass2().getName());
            StringBuilder sb = new StringBuilder();
            sb.append("delayRun:");
            sb.append(activity != null ? activity : "null");
            sb.append(" waitTimeCount:");
            sb.append(MeetingSdkModuleService.this.waitTimeCount);
            ZMLog.e(MeetingSdkModuleService.TAG, sb.toString());
            // Keep polling while the conf activity is alive, until the wait limit is reached
            if (MeetingSdkModuleService.this.waitTimeCount < MAX_WAIT_MS && activity != null && !ZMActivity.isActivityDestroyed(activity)) {
                MeetingSdkModuleService.this.scheduleDelayedCheck();
            } else {
                // Reached when the activity is gone or destroyed, or once waitTimeCount hits
                // MAX_WAIT_MS, so release is attempted at most about 5 s after polling began.
                ConfStatusMgr.getInstance().checkReleaseConfResource();
            }
        }
    };

    private void scheduleDelayedCheck() {
        // Dropping any pending post first keeps at most one waitRunnable queued, even if
        // isReleaseBlocked is called again while polling.
        this.mainHandler.removeCallbacks(this.waitRunnable);
        this.mainHandler.postDelayed(this.waitRunnable, 50);
        // Counts scheduled delay rather than elapsed time; e.g. after a reset to 0 the first post
        // makes it 50, and the runnable stops rescheduling when it reads 5000, after 100 posts.
        this.waitTimeCount = (int) (((long) this.waitTimeCount) + 50);
    }

    @Override
    public String getExtraMenuTitle(Context context) {
        return context.getString(R.string.zm_sdk_lbl_min_meeting_cs_2094);
    }

    @Override
    public ShareVideoScene resolveSession(BaseZmPageAdapter host) {
        return new ShareVideoScene(host);
    }

    @Override
    public void setLayoutMode(int storageFlag) {
        // storageFlag 1 stores false under key 6030, and any other value stores true.
        ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValue(6030, storageFlag != 1, true);
    }

    @Override
    public void setVideoPreview(Context context, boolean isConfRunning) {
        SDKNotificationMgr.showConfNotificationForSDK(context, isConfRunning);
    }

    @Override
    public void showFragment(FragmentActivity activity, ActionCallback6 callback) {
        if (!(activity == null || callback == null)) {
            // With join-before-host disabled, the caller proceeds at once and no activity is
            // started.
            if (this.joinBeforeHostDisabled) {
                callback.onAction();
                return;
            }
            // Without a conf context or meeting item nothing happens, and the callback is not run
            // either.
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            if (context != null) {
                MeetingInfoProtos.MeetingInfoProto meetingInfoItem = context.getMeetingItem();
                if (meetingInfoItem != null) {
                    // canJoinBeforeHost checks for a handler of this same package-based action.
                    Intent intent = new Intent(activity.getPackageName() + ".intent.action.JoinBeforeHost");
                    intent.putExtra(ZmMimeTypeUtils.EXTRA_TOPIC, meetingInfoItem.getTopic());
                    intent.putExtra(ZmMimeTypeUtils.EXTRA_MEETING_NUMBER, meetingInfoItem.getMeetingNumber());
                    intent.putExtra(ZmMimeTypeUtils.EXTRA_IS_REPEAT, meetingInfoItem.getType() == MeetingInfoProtos.MeetingInfoProto.MeetingType.REPEAT);
                    // Start time is multiplied by 1000 before formatting, so it is read as seconds
                    // and passed on as milliseconds, e.g. 60 becomes 60000.
                    intent.putExtra(ZmMimeTypeUtils.EXTRA_DATE, TimeFormatUtils.formatDateSelective(activity, meetingInfoItem.getStartTime() * 1000L, false));
                    intent.putExtra(ZmMimeTypeUtils.EXTRA_TIME, TimeFormatUtils.formatTimeOnlyShort(activity, meetingInfoItem.getStartTime() * 1000L));
                    try {
                        // The result returns to the activity under request code 1019; a start
                        // failure is only logged, and the callback is not called on this path.
                        ActivityStarter.startActivityForResultSafely(activity, intent, 1019);
                    } catch (Exception e) {
                        ZMLog.w(TAG, e, "", new Object[0]);
                    }
                }
            }
        }
    }

    @Override
    public void setCameraCapture(AbsCameraCapture cameraCapture) {
        CameraResumeManager.getInstance().pauseCapture(cameraCapture);
    }

    @Override
    public void attachActivity(ConfActivityNormal activity) {
        ConfSceneController.getInstance().setActivityRef(activity);
    }

    @Override
    public void runOnConfReady(Runnable runnable) {
        // A null runnable is ignored.
        if (runnable != null) {
            ActivityLifecycleManager.getInstance().postWhenForeground(runnable);
        }
    }

    @Override
    public void setStatusMessage(String host, int port) {
        // The prompt is wrapped in a named task and handed to DeferredTaskQueue instead of being
        // shown directly; the task captures host and port.
        DeferredTaskQueue.getInstance().runOrQueue(new NamedTask("promptToInputUserNamePasswordForProxyServer") {
            @Override
            public void execute() {
                IntegrationActivity.showProxyAuthPrompt((Context) VideoBoxApplication.getNonNullInstance(), host, port);
            }
        });
    }

    @Override
    public void swapItems(AbsVideoScene before, AbsVideoScene after) {
        VideoScene videoScene = VideoSceneMapper.getVideoScene(before);
        VideoScene afterScene = VideoSceneMapper.getVideoScene(after);
        // Only a change in the mapped public VideoScene is reported; two internal scenes that map
        // to the same VideoScene produce no callback.
        if (videoScene != afterScene) {
            ZoomUIDelegate listener = ConfToolbarMgr.getInstance().getListener();
            if (listener != null) {
                listener.onVideoSceneChanged(videoScene, afterScene);
            }
        }
    }

    @Override
    public void addListener(NewMeetingUiController.StateListener listener) {
        if (listener != null) {
            // Duplicates are not checked, so a listener added twice is notified twice.
            this.listeners.add(new WeakReference<>(listener));
            // Walks backwards so that removing an entry does not shift the indices still to be
            // visited.
            for (int i = this.listeners.size() - 1; i >= 0; i--) {
                WeakReference<NewMeetingUiController.StateListener> wl = this.listeners.get(i);
                if (wl == null || wl.get() == null) {
                    this.listeners.remove(i);
                }
            }
        }
    }

    @Override
    public void setJoinConfirmed(boolean isDisabled) {
        this.joinBeforeHostDisabled = isDisabled;
    }

    @Override
    public boolean isVideoReady() {
        if (FoldableConfHelper.getInstance().isCcEnabled() && FoldableConfHelper.getInstance().isSpeakerViewEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean checkPermission(Context context, String uri) {
        return ConfUiPreloader.openConfUi(context, uri);
    }

    @Override
    public int getVideoModuleResId() {
        return R.raw.zm_modules_video_sdk;
    }

    @Override
    public void detachActivity(ConfActivityNormal activity) {
        ConfSceneController.getInstance().setActivityRef(null);
    }

    @Override
    public void removeListener(NewMeetingUiController.StateListener listener) {
        // Removes only the matching entry found last, so a listener added twice keeps one
        // registration.
        for (int i = this.listeners.size() - 1; i >= 0; i--) {
            if (this.listeners.get(i).get() == listener) {
                this.listeners.remove(i);
                return;
            }
        }
    }

    @Override
    public void setIncomingVideoStopped(boolean isOpen) {
        // Cleared references are skipped here and are pruned only on the next addListener.
        for (WeakReference<NewMeetingUiController.StateListener> rl : this.listeners) {
            if (rl.get() != null) {
                rl.get().onStateChanged(isOpen);
            }
        }
    }

    @Override
    public boolean isActive() {
        return ZoomMeetingSDKChatHelper.getInstance().isChatReady();
    }

    @Override
    public boolean isEnabled() {
        return InternalFlags.enabled;
    }

    @Override
    public void initBridge() {
        SDKBridge.getInstance().init();
    }

    @Override
    public void startScreenShareService() {
        VideoBoxApplication vbApp = VideoBoxApplication.getNonNullInstance();
        if (vbApp != null) {
            Intent intent = new Intent(vbApp, ScreenShareServiceForSDK.class);
            ServiceUtils.startService(vbApp, intent, true, false);
        }
    }

    @Override
    public ISDKVideoLayoutHelper getVideoSettings() {
        return SDKVideoLayoutHelperImpl.getInstance();
    }

    @Override
    public Class<? extends FragmentActivity> getConfActivityImplClass() {
        Class activityClass;
        // With the new UI the class name comes from preferences, falling back to
        // ZmFoldableConfActivity; otherwise it comes from the zm_config_conf_activity string
        // resource.
        boolean isNewMeetingUi = isNewMeetingUIEnabled();
        String className = null;
        if (isNewMeetingUi) {
            className = PreferenceUtil.readStringValue("sdk_zoom_ui_activity_new_meeting_ui", null);
            if (className == null) {
                className = ZmFoldableConfActivity.class.getName();
            }
        } else {
            className = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_config_conf_activity);
        }
        Class<?> activityClass2 = null;
        try {
            // Any exception from loading, including a missing class, is logged and falls through
            // to the built-in default below.
            activityClass2 = Class.forName(className);
        } catch (Exception e) {
            ZMLog.e(TAG, e, null);
        }
        // The fallback keeps the result non-null: ZmFoldableConfActivity for the new UI,
        // ConfActivityNormal for the old one.
        if (activityClass2 == null) {
            if (isNewMeetingUi) {
                activityClass = ZmFoldableConfActivity.class;
            } else {
                activityClass = ConfActivityNormal.class;
            }
            return activityClass;
        }
        return (Class) activityClass2;
    }

    @Override
    public boolean isInPtProcess() {
        return ConfUiPreloader.isSdkCustomUi();
    }

    @Override
    public boolean handleReturnToConfNotify(Context context, Intent intent) {
        // Without a notification handle, the intent is reported as not handled.
        if (ConfUiPreloader.getNotificationHandle() != null) {
            return ConfUiPreloader.getNotificationHandle().handleReturnToConfNotify(context, intent);
        }
        return false;
    }

    @Override
    public void stopScreenShareService() {
        Context context = VideoBoxApplication.getNonNullInstance();
        if (context != null) {
            context.stopService(new Intent(context, ScreenShareServiceForSDK.class));
        }
    }

    @Override
    public boolean isNewMeetingUIEnabled() {
        return PreferenceUtil.readBooleanValue("sdk_zoom_ui_enable_new_meeting_ui", false);
    }

    @Override
    public boolean isReleaseBlocked() {
        ZMActivity activity = ZMActivity.getActivity(MeetingUiHelper.getConfActivityImplClass2().getName());
        // No live conference activity means nothing blocks release, and no polling starts.
        if (activity == null || ZMActivity.isActivityDestroyed(activity)) {
            return false;
        }
        // Restarting the count gives each call a fresh MAX_WAIT_MS window before waitRunnable
        // falls back to releasing.
        this.waitTimeCount = 0;
        scheduleDelayedCheck();
        return true;
    }

    @Override
    public int getNeonModuleResId() {
        return R.raw.zm_modules_video_neon_sdk;
    }

    @Override
    public ActivityListener getExtraMenuHandler() {
        return MiniMeetingWindowMgr.getInstance();
    }

    @Override
    public void cleanupVideoResources() {
        ConfUiPreloader.preloadConfUi();
    }

    @Override
    public ActionListener getController() {
        return RTCConference.getInstance();
    }

    @Override
    public ObjectFactory getRenderer() {
        return InviteMenuFactory.getInstance();
    }

    @Override
    public void onAudioSourceTypeChanged(int type) {
        SDKConfUIEventHandler.getInstance().onAudioSourceTypeChanged(type);
    }

    @Override
    public boolean canJoinBeforeHost() {
        Context context = VideoBoxApplication.getNonNullInstance();
        // True only if some activity resolves the join-before-host action and the disable flag is
        // not set; showFragment starts that same action.
        return ZmIntentUtils.hasActivityFor(context, new Intent(context.getPackageName() + ".intent.action.JoinBeforeHost")) && !this.joinBeforeHostDisabled;
    }

    @Override
    public byte[] getFrameData() {
        // Builds an XML document with a root app element holding four module elements, each with
        // name and version attributes, the third also with a caps attribute.
        XmlSerializer serializer = Xml.newSerializer();
        byte[] data = null;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // Output is encoded as UTF-8, and the declaration marks the document standalone.
            serializer.setOutput(outputStream, "utf-8");
            serializer.startDocument("utf-8", true);
            serializer.startTag(null, "app");
            serializer.attribute(null, "name", "zChat");
            serializer.attribute(null, "version", "1.1");
            serializer.startTag(null, "module");
            serializer.attribute(null, "name", "zChatApp");
            serializer.attribute(null, "version", "2.0");
            serializer.endTag(null, "module");
            serializer.startTag(null, "module");
            serializer.attribute(null, "name", "zChatUI");
            serializer.attribute(null, "version", "2.0");
            serializer.endTag(null, "module");
            serializer.startTag(null, "module");
            serializer.attribute(null, "name", "zWebService");
            serializer.attribute(null, "version", "1.0");
            serializer.attribute(null, "caps", "IdleHandler");
            serializer.endTag(null, "module");
            serializer.startTag(null, "module");
            serializer.attribute(null, "name", "zData");
            serializer.attribute(null, "version", "1.0");
            serializer.endTag(null, "module");
            serializer.endTag(null, "app");
            serializer.endDocument();
            // On success the full serialized bytes are returned; any exception leaves data null,
            // so callers then get null.
            data = outputStream.toByteArray();
            return data;
        } catch (Exception e) {
            ZMLog.e(TAG, " getVideoXML, e = " + e.toString(), new Object[0]);
            return data;
        }
    }

    @Override
    public boolean isGlQueueEmpty() {
        return ActivityLifecycleManager.getInstance().isForeground();
    }

    @Override
    public void destroyConfApp() {
        // Clears annotation, share, breakout, event handler, status and conf instance state, then
        // resets the same flags and caches that initConfApp resets, so the next meeting starts
        // from defaults.
        ZMLog.d(TAG, "onDestoryConfAppForSDK", new Object[0]);
        ZmAnnotationMgr.clearInstance(1);
        ZmAnnotationMgr.clearInstance(0);
        ConfDisclaimerMgr.getInstance().unregister();
        ShareUiNotifier.resetInstance();
        SdkHelper.getInstance().release();
        BOController.getInstance().unInit();
        ZMConfComponentMgr.getInstance().clearInstance();
        CameraResumeManager.getInstance().release();
        BOUI.clearInstance();
        ZmDefaultConfInst.clearInstance();
        ConfIPCPort.clearInstance();
        VideoCapturer.clearInstance();
        ConfDataHelper.getInstance().clearInstance();
        SDKBOUIEventHandler.getInstance().clear();
        SDKCustomEventHandler.getInstance().clear();
        SDKInterpretationUIEventHandler.getInstance().clear();
        SDKSignInterpretationUIEventHandler.getInstance().clear();
        SDKQAUIEventHandler.getInstance().clear();
        SDKShareUIEventHandler.getInstance().clear();
        SDKConfUIEventHandler.getInstance().clear();
        ZmUiUtils.stopProximityScreenOffWakeLock();
        SDKConfUIEventHandler.getInstance().clear();
        SDKQAUIEventHandler.getInstance().clearInstance();
        ConfStatusMgr.getInstance().releaseCommonResource();
        AudioStatusMgr.getInstance().releaseResources();
        ZmVideoStatusMgr.getInstance().releaseConfResource();
        ConfStateHelper.getInstance().reset();
        BoStatusManager.getInstance().resetBoStatus();
        ZmConfDefaultCallback.clearInstance();
        CmmConfAppMgr.clearInstance();
        ConfAppListenerMgr.getInstance().clearAll();
        ConfInstMgr.getInstance().releaseConfResource();
        SDKLTTTextSinkEventHandler.getInstance().unInit();
        AttentionTrackEventSinkUI.getInstance().clearInstance();
        CameraIdHelper.setCameraId("");
        // Avatar settings are reset only when the SDK returns this package's
        // AvatarSettingContextImpl; any other implementation is left alone.
        I3DAvatarSettingContext settingContext = ZoomSDK.getInstance().get3DAvatarSettings();
        if (settingContext instanceof AvatarSettingContextImpl) {
            ((AvatarSettingContextImpl) settingContext).resetSettings();
        }
        SdkCacheManager.getInstance().clear();
        // Same defaults as initConfApp: join-before-host allowed, both watermark flags on, and the
        // gallery cache emptied.
        this.joinBeforeHostDisabled = false;
        WaterMarkHelper.setVideoEnabled(true);
        WaterMarkHelper.setDisplayEnabled(true);
        ZmGalleryDataCache.getInstance().cleanCache();
        ForegroundTaskManager.getInstance().clearTasks();
    }

    @Override
    public void releaseFlushLogThread() {
        Context context;
        // If callbacks are registered but no Application context is available, the method returns
        // here and the flush thread is not stopped either.
        if (this.lifecycleCallbacks != null) {
            context = VideoBoxApplication.getNonNullInstance();
            if (context == null || !(context.getApplicationContext() instanceof Application)) {
                return;
            }
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
        Handler handler = this.flushHandler;
        if (handler != null) {
            // Passing null removes every pending message and callback, so no queued flush runs
            // after this point.
            handler.removeCallbacksAndMessages(null);
        }
        HandlerThread handlerThread = this.flushThread;
        if (handlerThread != null) {
            // Clearing flushThread makes the next startFlushLogging create a fresh thread and
            // handler.
            handlerThread.quit();
            this.flushThread = null;
        }
    }

    @Override
    public void initConfApp() {
        ZMLog.d(TAG, "onCreateConfAppForSdk", new Object[0]);
        // The polling count restarts for the new meeting.
        this.waitTimeCount = 0;
        InMeetingService service = ZoomSDK.getInstance().getInMeetingService();
        // The returned controllers are discarded; only the act of fetching them takes effect here.
        if (service != null) {
            service.getInMeetingInterpretationController();
            service.getInMeetingAnnotationController();
            service.getInMeetingBOController();
            service.getInMeetingLiveStreamController();
            service.getInMeetingSignInterpretationController();
        }
        SDKConfUIEventHandler.getInstance().initialize();
        RtcVideoSourceHelper.getInstance().logActiveSource();
        SdkHelper.getInstance().initialize();
        BOUI.getInstance();
        BOController.getInstance().initialize();
        SDKBOUIEventHandler.getInstance().initialize();
        SDKCustomEventHandler.getInstance().initialize();
        SDKInterpretationUIEventHandler.getInstance().initialize();
        SDKSignInterpretationUIEventHandler.getInstance().initialize();
        SDKQAUIEventHandler.getInstance().initialize();
        SDKShareUIEventHandler.getInstance().initialize();
        boolean isUseCustomizedMeetingUi = PreferenceUtil.readBooleanValue("sdk_use_customized_meeting_ui", false);
        // Key 6022 always receives the preference value, while key 6021 is set true only when the
        // customized UI is on and is never cleared here.
        ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6022, isUseCustomizedMeetingUi, true, true);
        if (isUseCustomizedMeetingUi) {
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValue(6021, true, false);
        }
        ConfDisclaimerMgr.getInstance().register();
        boolean isEnable720pSetting = PreferenceUtil.readBooleanValue("sdk_enable_720p", false);
        // The HD support check runs only for this log line when 720p is enabled; policy 64
        // receives the preference value either way.
        if (isEnable720pSetting) {
            ZMLog.d(TAG, "isDeviceSupportHDVideo:" + ZmPTApp.getInstance().getCommonApp().isDeviceSupportHDVideo(), new Object[0]);
        }
        ZMPolicyDataHelper.getInstance().setBooleanValue(64, isEnable720pSetting);
        // A one-element array serves as an out parameter that the query fills in.
        boolean[] isDisableSpeakerView = {false};
        // Only when the query succeeds and reports true are key 6015 set true and key 6014 set
        // false; otherwise both keep their stored values.
        if (ZoomMeetingSDKMemoryStorageHelper.getInstance().queryIntKeyBooleanValue(6015, isDisableSpeakerView) && isDisableSpeakerView[0]) {
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6015, true, true, true);
            ZoomMeetingSDKMemoryStorageHelper.getInstance().setIntKeyBooleanValueWithFlag(6014, false, true, true);
        }
        ConfInstMgr.getInstance().getUiCtrl().setShareEnabled(false);
        if (isInPtProcess()) {
            MeetingCommonUtils.clearWebViewCacheAsync(VideoBoxApplication.getNonNullInstance());
        }
        SDKLTTTextSinkEventHandler.getInstance().init();
        // Tasks still pending from an earlier meeting are logged with their count and then
        // cancelled, so none of them runs during this meeting.
        int taskRemainCount = GlRenderGate.getPendingCount();
        if (taskRemainCount > 0) {
            ZMLog.e(TAG, StringHelper.concat("previous meeting not clean all gl run task, the remain task number is: ", taskRemainCount));
        }
        GlRenderGate.cancelRunTasks();
        this.joinBeforeHostDisabled = false;
        WaterMarkHelper.setVideoEnabled(true);
        WaterMarkHelper.setDisplayEnabled(true);
        ZmGalleryDataCache.getInstance().cleanCache();
        I3DAvatarSettingContext settingContext = ZoomSDK.getInstance().get3DAvatarSettings();
        if (settingContext instanceof AvatarSettingContextImpl) {
            ((AvatarSettingContextImpl) settingContext).resetSettings();
        }
        VideoEffectsMgr.releaseInstance();
        boolean hideMyVideosView = PreferenceUtil.readBooleanValue("hide_my_videos_view", false);
        // With the customized UI on, the gallery self-view setting is left unchanged; otherwise my
        // video shows unless hide_my_videos_view is true.
        if (!isUseCustomizedMeetingUi) {
            ConfDataHelper.getInstance().setmIsShowMyVideoInGalleryView(!hideMyVideosView);
        }
    }

    @Override
    public Bitmap captureFrame() {
        return ZoomMeetingSDKSettingHelper.getInstance().getWaterMark();
    }

    @Override
    public void stopBridge() {
        SDKBridge.getInstance().stop();
    }

    @Override
    public void startFlushLogging() {
        Context context = VideoBoxApplication.getNonNullInstance();
        // Does nothing when no Application context is available.
        if (context != null && (context.getApplicationContext() instanceof Application)) {
            Application application = (Application) context.getApplicationContext();
            // Thread and handler are created once and reused across calls until
            // releaseFlushLogThread quits the thread.
            if (this.flushThread == null) {
                this.flushThread = new HandlerThread("flush_log");
                this.flushThread.start();
                this.flushHandler = new Handler(this.flushThread.getLooper()) {
                    @Override // android.os.Handler
                    public void handleMessage(Message msg) {
                        ZmPTApp.getInstance().getSdkApp().flushLog();
                    }
                };
            }
            if (this.lifecycleCallbacks == null) {
                this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityPaused(Activity activity) {
                        if (MeetingSdkModuleService.this.flushHandler != null) {
                            MeetingSdkModuleService.this.flushHandler.sendEmptyMessage(0);
                        }
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override // android.app.Application.ActivityLifecycleCallbacks
                    public void onActivityDestroyed(Activity activity) {
                    }
                };
            }
            // Unregistering first stops a repeated call from registering the same callback object
            // twice, which would queue two flushes per pause.
            application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
        }
    }

    @Override
    public ConfSession getConfSession() {
        // The lambda looks up the default conf instance when it runs, not when the session object
        // is created.
        return () -> ConfInstMgr.getInstance().getDefaultConfInst().cleanupConf();
    }
}
