/*
 * Declares what a meeting UI implementation provides to the conference activity. This covers
 * attaching and detaching a ConfActivityNormal, starting and stopping a bridge and a screen-share
 * service, setting up and destroying the conference app, and handing out video, rendering, layout
 * and menu helpers. Only signatures are declared, so the order of calls and the state behind them
 * belong to each implementation. It also nests a ConfSession cleanup hook and a StateListener
 * callback that comes with a do-nothing implementation.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.videobox.ConfActivityNormal;

public interface NewMeetingUiController {
    /**
     * Takes the same StateListener type as removeListener, so the instance passed here is the one
     * to pass there.
     */
    void addListener(StateListener listener);

    void attachActivity(ConfActivityNormal activity);

    boolean checkPermission(Context context, String permission);

    void initBridge();

    void startScreenShareService();

    boolean handleReturnToConfNotify(Context context, Intent intent);

    void detachActivity(ConfActivityNormal confActivityNormal);

    int getVideoModuleResId();

    byte[] getFrameData();

    ActionListener getController();

    ObjectFactory getRenderer();

    Class<? extends FragmentActivity> getConfActivityImplClass();

    int getNeonModuleResId();

    ISDKVideoLayoutHelper getVideoSettings();

    ActivityListener getExtraMenuHandler();

    ShareVideoScene resolveSession(BaseZmPageAdapter pages);

    String getExtraMenuTitle(Context context);

    void onAudioSourceTypeChanged(int type);

    void stopScreenShareService();

    boolean isActive();

    boolean isInPtProcess();

    boolean canJoinBeforeHost();

    boolean isReleaseBlocked();

    boolean isNewMeetingUIEnabled();

    boolean isVideoReady();

    boolean isGlQueueEmpty();

    void cleanupVideoResources();

    void destroyConfApp();

    void releaseFlushLogThread();

    void initConfApp();

    void removeListener(StateListener listener);

    void stopBridge();

    void runOnConfReady(Runnable runnable);

    void setCameraCapture(AbsCameraCapture cameraCapture);

    void setLayoutMode(int layoutMode);

    void setIncomingVideoStopped(boolean stopped);

    void setJoinConfirmed(boolean confirmed);

    void setStatusMessage(String message, int type);

    boolean isEnabled();

    void startFlushLogging();

    void setVideoPreview(Context context, boolean show);

    void showFragment(FragmentActivity activity, ActionCallback6 callback);

    void swapItems(AbsVideoScene sceneFrom, AbsVideoScene sceneTo);

    Bitmap captureFrame();

    ConfSession getConfSession();

    /**
     * The meeting's state that is cleaned up once the meeting is left.
     */
    interface ConfSession {
        void cleanup();
    }

    /**
     * Its onStateChanged has an empty body, so a caller can register it and every state change is
     * ignored.
     */
    public static class NoOpStateListener implements StateListener {
        @Override
        public void onStateChanged(boolean newState) {
        }
    }

    /**
     * One boolean is all the callback receives. A listener learns only the new state, not what it
     * was before.
     */
    interface StateListener {
        void onStateChanged(boolean newState);
    }
}
