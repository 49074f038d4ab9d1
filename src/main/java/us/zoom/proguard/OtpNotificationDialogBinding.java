/*
 * Binds the zm_otp_noti_dlg layout, a LinearLayout root with four ZMTextView children, to typed
 * fields. The inflate overloads inflate it detached, optionally add it to a parent and call bind.
 * bind finds each of the four ids, or throws a NullPointerException naming the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class OtpNotificationDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so a root of another type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each of the four text fields must be a ZMTextView in the layout, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ZMTextView txtBrowser;

    @NonNull
    public final ZMTextView txtLoc;

    @NonNull
    public final ZMTextView txtOS;

    @NonNull
    public final ZMTextView txtTime;

    private OtpNotificationDialogBinding(@NonNull LinearLayout rootView, @NonNull ZMTextView txtBrowser,
            @NonNull ZMTextView txtLoc, @NonNull ZMTextView txtOS, @NonNull ZMTextView txtTime) {
        this.rootView = rootView;
        this.txtBrowser = txtBrowser;
        this.txtLoc = txtLoc;
        this.txtOS = txtOS;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtpNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; the parent still
        // sets layout params.
        View root = inflater.inflate(R.layout.zm_otp_noti_dlg, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtpNotificationDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out with its id.
        int id;
        // id keeps the value of the last lookup tried, so after a break it names the missing view;
        // for example, a missing txtOS reports that id, and txtTime is never looked up.
        missingId: {
            id = R.id.txtBrowser;
            ZMTextView txtBrowser = ViewBindings.findChildViewById(rootView, id);
            if (txtBrowser == null) {
                break missingId;
            }

            id = R.id.txtLoc;
            ZMTextView txtLoc = ViewBindings.findChildViewById(rootView, id);
            if (txtLoc == null) {
                break missingId;
            }

            id = R.id.txtOS;
            ZMTextView txtOS = ViewBindings.findChildViewById(rootView, id);
            if (txtOS == null) {
                break missingId;
            }

            id = R.id.txtTime;
            ZMTextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            return new OtpNotificationDialogBinding((LinearLayout) rootView, txtBrowser, txtLoc,
                    txtOS, txtTime);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
