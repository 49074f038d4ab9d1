/*
 * View binding for the zm_suspicious_link_alert_bottom_sheet layout that inflates the layout or
 * wraps an existing root, resolves four required children and holds them in final fields. Both
 * inflate overloads delegate to bind, which holds every lookup and the missing-view error. The
 * root must be a NestedScrollView, because bind casts it to one.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class SuspiciousLinkAlertBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnVisit;
    @NonNull
    public final ZMCheckedTextView chkNotRemind;
    @NonNull
    public final TextView textDesc;

    private SuspiciousLinkAlertBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel, @NonNull Button btnVisit, @NonNull ZMCheckedTextView chkNotRemind, @NonNull TextView textDesc) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnVisit = btnVisit;
        this.chkNotRemind = chkNotRemind;
        this.textDesc = textDesc;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SuspiciousLinkAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuspiciousLinkAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.zm_suspicious_link_alert_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuspiciousLinkAlertBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break out of the labeled block leaves it naming the
        // child that was not found.
        int id;
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnVisit;
            Button btnVisit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnVisit == null) {
                break missingId;
            }

            id = R.id.chkNotRemind;
            // Cast to ZMCheckedTextView, so a view with this ID of another type fails with
            // ClassCastException instead of the missing-view error.
            ZMCheckedTextView chkNotRemind = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (chkNotRemind == null) {
                break missingId;
            }

            id = R.id.textDesc;
            TextView textDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDesc == null) {
                break missingId;
            }

            return new SuspiciousLinkAlertBinding((NestedScrollView) rootView, btnCancel, btnVisit,
                    chkNotRemind, textDesc);
        }
        // For example, if textDesc is absent, the checks break with id equal to R.id.textDesc and
        // the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
