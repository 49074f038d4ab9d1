package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.videobox.ConfActivityNormal;

/**
 * Controller contract for the meeting UI. Every member is abstract, so behaviour comes from the
 * implementation.
 */
public interface NewMeetingUiController {
    /**
     * Listeners added here are taken off again through removeListener with the same instance.
     */
    void addListener(StateListener listener);

    void attachActivity(ConfActivityNormal activity);

    boolean checkPermission(Context context, String permission);

    void clearState();

    void close();

    boolean handleReturnToConfNotify(Context context, Intent intent);

    void detachActivity(ConfActivityNormal confActivityNormal);

    int getCount();

    byte[] getFrameData();

    ActionListener getController();

    ObjectFactory getRenderer();

    Class<? extends FragmentActivity> getConfActivityImplClass();

    int getOrientation();

    ISDKVideoLayoutHelper getVideoSettings();

    ActivityListener getPresenter();

    ShareVideoScene resolveSession(BaseZmPageAdapter pages);

    String getTitleText(Context context);

    void onAudioSourceTypeChanged(int type);

    void onStart();

    boolean isActive();

    boolean isConnected();

    boolean isRecording();

    boolean isInitialized();

    boolean isNewMeetingUIEnabled();

    boolean isPaused();

    boolean isRoomReady();

    void pause();

    void prepare();

    void refresh();

    void releaseResources();

    void removeListener(StateListener listener);

    void resume();

    void runOnConfReady(Runnable runnable);

    void setCameraCapture(AbsCameraCapture cameraCapture);

    void setLayoutMode(int layoutMode);

    void setSharingState(boolean sharingState);

    void setMuted(boolean muted);

    void setStatusMessage(String message, int type);

    boolean isEnabled();

    void reset();

    void setVideoPreview(Context context, boolean show);

    void showFragment(FragmentActivity activity, ActionCallback6 callback);

    void swapItems(AbsVideoScene sceneFrom, AbsVideoScene sceneTo);

    Bitmap captureFrame();

    /**
     * Ignores every state change. It can serve where a StateListener is required but no reaction
     * is needed.
     */
    public static class NoOpStateListener implements StateListener {
        @Override
        public void onStateChanged(boolean newState) {
        }
    }

    /**
     * Nested in an interface, so it is implicitly public and static. newState is the boolean value
     * after the change.
     */
    interface StateListener {
        void onStateChanged(boolean newState);
    }
}
