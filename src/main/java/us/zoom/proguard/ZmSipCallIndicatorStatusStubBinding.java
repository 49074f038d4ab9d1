/*
 * View binding for the SIP call status stub layout. inflate builds the layout unattached, adds it
 * to the parent only on request, and hands the root to bind. bind casts the root and keeps it as
 * both the root and the status view.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.sip.SipCallIndicatorStatusView;

import java.util.Objects;

import us.zoom.videomeetings.R;

/**
 * Binding for a layout whose root view is itself the status view, so rootView and statusView
 * always refer to the same object.
 */
public final class ZmSipCallIndicatorStatusStubBinding implements ViewBinding {
    @NonNull
    private final SipCallIndicatorStatusView rootView;
    @NonNull
    public final SipCallIndicatorStatusView statusView;

    /**
     * Private, so instances come only from bind, after the cast has succeeded.
     */
    private ZmSipCallIndicatorStatusStubBinding(@NonNull SipCallIndicatorStatusView rootView, @NonNull SipCallIndicatorStatusView statusView) {
        this.rootView = rootView;
        this.statusView = statusView;
    }

    @NonNull
    public static ZmSipCallIndicatorStatusStubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the caller must add the returned root to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSipCallIndicatorStatusStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the inflated view, not the parent. When attachToParent is
        // true, parent must be non-null.
        View root=inflater.inflate(R.layout.zm_sip_call_indicator_status_stub, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmSipCallIndicatorStatusStubBinding bind(@NonNull View rootView) {
        // A null rootView fails here with a message naming the argument, instead of failing later
        // in the cast.
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup is done, so the view is bound as long as the root has the right type.
        // Any other type throws ClassCastException.
        SipCallIndicatorStatusView statusView=(SipCallIndicatorStatusView) rootView;
        // The second cast repeats the first one on the same object, so it cannot fail once the
        // first has passed.
        return new ZmSipCallIndicatorStatusStubBinding((SipCallIndicatorStatusView) rootView, statusView);
    }

    @Override
    @NonNull
    public SipCallIndicatorStatusView getRoot() {
        return rootView;
    }
}
