package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of the meeting screen (toolbar, status strip) bound to a view group of the activity's
 * layout. The screen creates it, hands it its view group (initContainer) and passes on the
 * meeting's status changes, configuration changes, touches, keys and results; it lets the part go
 * with onDestroyContainer.
 */
public abstract class BaseConfContainer extends ZmBaseContainer {
    /** The view group the part was bound to. */
    protected ViewGroup rootView;
    /** Bound and not yet destroyed. */
    protected boolean isCreated = false;

    /**
     * rootView is set before attaching and isCreated only after it, so code run during the attach
     * sees the root but not yet a created part.
     */
    public void initContainer(ViewGroup container) {
        rootView = container;
        attachToContainer(container);
        isCreated = true;
    }

    public void onDestroyContainer() {
        // Cleared before uninit, so callbacks made during teardown see the part as gone.
        isCreated = false;
        uninit();
    }

    @Override
    public void onRefresh() {
    }

    /** The meeting's UI status changed; mainVisible says whether the main content shows. */
    public void onConfStatusChanged(Context context, ZmUIStatusInfo statusInfo, boolean mainVisible) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onInsetsChanged(SafeInsets insets) {
    }

    public void onContainerStarted() {
    }

    /** True when the touch was used up here. */
    public boolean handleTouchEvent(View view, MotionEvent event) {
        return false;
    }

    /**
     * Returning false leaves the result to be handled elsewhere.
     */
    public boolean handleRequestPermissionResult(int requestCode, String permission, int grantResult) {
        return false;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** The screen's status strip, which the toolbar refreshes along with itself. */
    @androidx.annotation.Nullable
    protected ConfStatusContainer getMeetingStatusContainer() {
        // Null unless the activity is a ConfActivity.
        return getActivity() instanceof com.belrozo.videobox.ConfActivity
                ? ((com.belrozo.videobox.ConfActivity) getActivity()).getMeetingStatusContainer() : null;
    }

    /** The screen's toolbar part. */
    @androidx.annotation.Nullable
    protected BaseMeetingControlContainer getMeetingControlContainer() {
        return getActivity() instanceof com.belrozo.videobox.ConfActivity
                ? ((com.belrozo.videobox.ConfActivity) getActivity()).getMeetingControlContainer() : null;
    }
}
