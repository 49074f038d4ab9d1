/*
 * View binding for the disabled-meeting alert layout. inflate loads the layout, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up the required text view and
 * wraps it and the root in an immutable holder. The root LinearLayout is stored as both rootView
 * and rootLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingDisabledAlertBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final ZMCommonTextView disabledAlert;
    public final LinearLayout rootLayout;

    private MeetingDisabledAlertBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ZMCommonTextView disabledAlert) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.disabledAlert = disabledAlert;
    }

    public static MeetingDisabledAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static MeetingDisabledAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, using parent only for layout params, and is
        // added separately, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_meeting_disabled_alert_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static MeetingDisabledAlertBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException.
        LinearLayout rootLayout = (LinearLayout) rootView;
        ZMCommonTextView disabledAlert = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.txtDisabledAlert);
        // A missing txtDisabledAlert fails at once with the resource name in the message instead
        // of yielding a binding with a null field.
        if (disabledAlert == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txtDisabledAlert)));
        }

        return new MeetingDisabledAlertBinding(rootLayout, rootLayout, disabledAlert);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
