/*
 * Wraps an optional View so that its visibility is set through one place. That place logs each
 * call and reports, through ErrorReporter, calls made while detached or with no view. The last
 * visibility applied is cached and shown by toString.
 */
package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

public class ViewPipProxy {

    private final String tag;
    /**
     * Last visibility applied through this proxy, or the view's value at construction.
     */
    private int visibility;
    private boolean attached;
    private ViewPipListener viewPipListener;
    private final View view;
    private final int initialVisibility;

    public ViewPipProxy(@NonNull String logTag, @Nullable View view) {
        this(logTag, view, null, View.GONE);
    }

    public ViewPipProxy(@NonNull String logTag, @Nullable View view, int initialVisibility) {
        this(logTag, view, null, initialVisibility);
    }

    public ViewPipProxy(@NonNull String logTag, @Nullable View view, ViewPipListener viewPipListener) {
        this(logTag, view, viewPipListener, View.GONE);
    }

    public ViewPipProxy(@NonNull String logTag, @Nullable View view, ViewPipListener viewPipListener, int initialVisibility) {
        // GONE stands as the cached visibility when no view is given; otherwise the view's current
        // value is read.
        this.visibility = View.GONE;
        this.view = view;
        this.tag = logTag;
        this.viewPipListener = viewPipListener;
        if (view != null) {
            this.visibility = view.getVisibility();
        }
        this.initialVisibility = initialVisibility;
        // Every constructor ends here, so a new proxy starts attached.
        attach();
    }

    public void attach() {
        ZMLog.d(tag, "attach");
        attached = true;
    }

    public void setVisibility(int visibility) {
        ZMLog.d(tag, "setVisibility visibility=%d,mIsAttach =%b ", visibility, attached);
        if (!attached) {
            // Reports through ErrorReporter but does not return, so the visibility is still
            // applied when not attached.
            ErrorReporter.rethrowAsRuntime(new IllegalStateException(tag + " setVisibility the view is not attched"));
        }
        // With no view, the return leaves the cached visibility unchanged if the report does not
        // throw.
        if (view == null) {
            ErrorReporter.rethrowAsRuntime(new IllegalStateException(tag + " setVisibility mView is null"));
            return;
        }
        // The cache changes only on this path, alongside the view itself.
        this.visibility = visibility;
        view.setVisibility(visibility);
    }

    @Override
    public String toString() {
        return "ZmViewPipProxy{" +
                "mView=" + view +
                ", mTag='" + tag + '\'' +
                ", mViewPipListener=" + viewPipListener +
                ", mIsAttach=" + attached +
                ", mVisible=" + visibility +
                '}';
    }
}
