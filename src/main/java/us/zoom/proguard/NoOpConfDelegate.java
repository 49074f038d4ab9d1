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
 * Inert NewMeetingUiController: every callback does nothing, queries report false, zero, empty or
 * null, and factories return no-op or default objects.
 */
public class NoOpConfDelegate implements NewMeetingUiController {
    @Override // us.zoom.proguard.NewMeetingUiController
    public String getTitle(@NonNull Context context) {
        // An empty title rather than null, so callers can use the value without a null check.
        return "";
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public ShareVideoScene createShareVideoScene(BaseZmPageAdapter baseZmPageAdapter) {
        // Unlike the no-op hooks, this builds a real scene around the given adapter.
        return new ShareVideoScene(baseZmPageAdapter);
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setMode(int mode) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void init(Context context, boolean enabled) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void attach(FragmentActivity fragmentActivity, ActionCallback6 actionCallback6) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setCameraCapture(AbsCameraCapture absCameraCapture) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void onActivityCreated(ConfActivityNormal confActivityNormal) {
    }

    /**
     * The runnable is dropped and never executed, so callers must not rely on it running.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public void post(Runnable runnable) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void onEvent(String str, int i) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void onSceneChanged(@Nullable AbsVideoScene absVideoScene, @Nullable AbsVideoScene absVideoScene2) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void addListener(NewMeetingUiController.StateListener listener) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setEnabled(boolean enabled) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isActive() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean handleAction(Context context, String str) {
        return false;
    }

    /**
     * Type 0 identifies this no-op controller.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public int getType() {
        return 0;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void onActivityDestroyed(ConfActivityNormal confActivityNormal) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void removeListener(NewMeetingUiController.StateListener listener) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void setVisible(boolean visible) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isShowing() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isReady() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void start() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void stop() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @NonNull
    public ISDKVideoLayoutHelper createGalleryController() {
        // Returns a fresh empty controller, honoring the NonNull contract instead of returning
        // null.
        return new EmptyGalleryController();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @NonNull
    public Class<? extends FragmentActivity> getConfActivityImplClass() {
        // Still names the normal conference activity so launching code has a concrete class to
        // start.
        return ConfActivityNormal.class;
    }

    /**
     * Reports unsupported, so callers checking this should skip the other methods entirely.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isSupported() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean handleReturnToConfNotify(Context context, Intent intent) {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void refresh() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isNewMeetingUIEnabled() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isRunning() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public int getCount() {
        return 0;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public ActivityListener createActivityListener() {
        return new NoOpActivityListener();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void reset() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    @NonNull
    public ActionListener createActionListener() {
        return new NoOpActionListener();
    }

    /**
     * Declared Nullable, but this implementation always returns a new factory.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    @Nullable
    public ObjectFactory createObjectFactory() {
        return new ConfComponentFactory();
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void onAudioSourceTypeChanged(int i) {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isVisible() {
        return false;
    }

    /**
     * Returns null, not an empty array; callers must check for null.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public byte[] getData() {
        return null;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public boolean isPending() {
        return false;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void clear() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void pause() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void resume() {
    }

    /**
     * Returns null; callers must handle the absence of a bitmap.
     */
    @Override // us.zoom.proguard.NewMeetingUiController
    public Bitmap getBitmap() {
        return null;
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void release() {
    }

    @Override // us.zoom.proguard.NewMeetingUiController
    public void update() {
    }
}
