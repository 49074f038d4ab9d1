/*
 * Holds typed references to the two text views of the zm_view_meeting_download_progress layout,
 * whose root must be a LinearLayout. inflate builds the view tree and passes it to bind. bind
 * resolves each child by ID and throws a NullPointerException naming the first missing one.
 * Because the constructor is private, an instance exists only after bind succeeds.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDownloadProgressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView displayText;
    public final TextView percentage;

    private ZmDownloadProgressBinding(LinearLayout rootView, TextView displayText,
            TextView percentage) {
        this.rootView = rootView;
        this.displayText = displayText;
        this.percentage = percentage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmDownloadProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching and added afterwards, so passing attachToParent true
     * with a null parent fails at addView.
     */
    public static ZmDownloadProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_view_meeting_download_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmDownloadProgressBinding bind(View rootView) {
        // Looks up each child view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = R.id.displayText;
            TextView displayText = ViewBindings.findChildViewById(rootView, id);
            if (displayText == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound view is not a LinearLayout.
            return new ZmDownloadProgressBinding((LinearLayout) rootView, displayText, percentage);
        }
        // id still holds the ID whose lookup failed; for example, if displayText is found but
        // percentage is not, it is R.id.percentage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
