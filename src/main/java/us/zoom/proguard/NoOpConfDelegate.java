/*
 * Implements NewMeetingUiController with inert behavior: every void method does nothing, every
 * boolean method returns false, both resource id getters return 0, and the two frame getters
 * return null. The object-returning methods hand back new placeholder objects on each call.
 * Callers therefore get non-null controllers, factories and scenes, but nothing they register or
 * request is kept or acted on.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.videobox.ConfActivityNormal;

/**
 * Has no fields, so no call leaves any state behind for a later call.
 */
public class NoOpConfDelegate implements NewMeetingUiController {
    @Override // us.zoom.proguard.NewMeetingUiController
    public String getExtraMenuTitle(@NonNull Context context) {
        // Returns an empty string rather than null.
        return "";
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public ShareVideoScene resolveSession(BaseZmPageAdapter baseZmPageAdapter) {
        // Builds a new ShareVideoScene around the given adapter on each call.
        return new ShareVideoScene(baseZmPageAdapter);
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setLayoutMode(int mode) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setVideoPreview(Context context, boolean enabled) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void showFragment(FragmentActivity fragmentActivity, ActionCallback6 actionCallback6) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setCameraCapture(AbsCameraCapture absCameraCapture) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void attachActivity(ConfActivityNormal confActivityNormal) {
    }

    /**
     * The runnable is dropped and never run.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public void runOnConfReady(Runnable runnable) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setStatusMessage(String message, int type) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void swapItems(@Nullable AbsVideoScene sceneFrom, @Nullable AbsVideoScene sceneTo) {
    }

    /**
     * Listeners are not stored, so no state callbacks are delivered and removeListener has nothing
     * to remove.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public void addListener(NewMeetingUiController.StateListener listener) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setJoinConfirmed(boolean enabled) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isActive() {
        // Reports the controller as inactive; isEnabled, isNewMeetingUIEnabled and isVideoReady
        // likewise return false.
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean checkPermission(Context context, String permission) {
        // Reports every permission as not granted, whatever the context or permission name.
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public int getNeonModuleResId() {
        // Returns 0 as the resource id, as getVideoModuleResId also does.
        return 0;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void detachActivity(ConfActivityNormal confActivityNormal) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void removeListener(NewMeetingUiController.StateListener listener) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setIncomingVideoStopped(boolean visible) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isEnabled() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isInPtProcess() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void initBridge() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void stopBridge() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @NonNull
    public ISDKVideoLayoutHelper getVideoSettings() {
        // A new EmptyGalleryController per call, which keeps the @NonNull contract.
        return new EmptyGalleryController();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @NonNull
    public Class<? extends FragmentActivity> getConfActivityImplClass() {
        // Always returns ConfActivityNormal as the activity class.
        return ConfActivityNormal.class;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isReleaseBlocked() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean handleReturnToConfNotify(Context context, Intent intent) {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void initConfApp() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isNewMeetingUIEnabled() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isVideoReady() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public int getVideoModuleResId() {
        return 0;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public ActivityListener getExtraMenuHandler() {
        // Returns a new NoOpActivityListener on each call.
        return new NoOpActivityListener();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void destroyConfApp() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @NonNull
    public ActionListener getController() {
        return new NoOpActionListener();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @Nullable
    public ObjectFactory getRenderer() {
        // Annotated @Nullable, but this implementation always returns a new ConfComponentFactory.
        return new ConfComponentFactory();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void onAudioSourceTypeChanged(int audioSourceType) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean canJoinBeforeHost() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public byte[] getFrameData() {
        // Returns no frame data, like captureFrame, so callers must handle null.
        return null;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isGlQueueEmpty() {
        // Reports the GL queue as not empty.
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void cleanupVideoResources() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void stopScreenShareService() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void startScreenShareService() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public Bitmap captureFrame() {
        return null;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void releaseFlushLogThread() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void startFlushLogging() {
    }

    @Override
    public ConfSession getConfSession() {
        // Returns a new lambda with an empty body, so the single method of ConfSession does
        // nothing.
        return () -> {
        };
    }
}
