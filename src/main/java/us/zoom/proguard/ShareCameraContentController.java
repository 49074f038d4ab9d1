/*
 * Base controller that forwards share-view lifecycle and display events to its current
 * ZmBaseShareCameraContentView, and ignores each event while no content view is set. attach
 * records the container and context. Subclasses set contentView and handle actions in
 * handleAction. stop stops the view and drops it, so later events are ignored until a new one is
 * set.
 */
package us.zoom.proguard;

import android.content.Context;
import android.widget.FrameLayout;

import com.belrozo.videobox.confapp.component.sink.share.IShareViewActionSink;
import com.belrozo.videobox.conference.ui.view.share.ZmBaseShareCameraContentView;

public abstract class ShareCameraContentController implements IShareViewActionSink {
    protected Context context;
    protected FrameLayout container;
    protected ZmBaseShareCameraContentView contentView;
    /**
     * Set by setActive and read by isActive; start and stop don't change it.
     */
    protected boolean active = false;

    /**
     * Only stores references; nothing is created or added to the container here.
     */
    public void attach(FrameLayout container, Context context) {
        this.container = container;
        this.context = context;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public abstract boolean handleAction(String action);

    @Override
    public void resume() {
        if (contentView == null) {
            return;
        }
        contentView.resume();
    }

    @Override
    public void start() {
        if (contentView == null) {
            return;
        }
        contentView.start();
    }

    @Override
    public void stop() {
        if (contentView == null) {
            return;
        }
        contentView.stop();
        // Cleared after stopping, so start, resume, pause and the other forwards do nothing until
        // a new content view is assigned.
        contentView = null;
    }

    @Override
    public void pause() {
        if (contentView == null) {
            return;
        }
        contentView.pause();
    }

    @Override
    public void onToolbarVisibilityChanged(boolean visible) {
        if (contentView == null) {
            return;
        }
        contentView.onToolbarVisibilityChanged(visible);
    }

    @Override
    public void onMyVideoRotationChanged(int rotation) {
        if (contentView == null) {
            return;
        }
        contentView.onMyVideoRotationChanged(rotation);
    }
}
