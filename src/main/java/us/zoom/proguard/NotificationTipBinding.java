/*
 * Binds the four required TextViews of the notification_tip layout around a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind looks each child up by ID and either
 * returns a binding or throws, naming the first ID it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class NotificationTipBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView acceptButton;
    @NonNull
    public final TextView declineButton;
    @NonNull
    public final TextView callActionView;
    @NonNull
    public final TextView callNameView;

    private NotificationTipBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptButton,
            @NonNull TextView declineButton, @NonNull TextView callActionView, @NonNull TextView callNameView) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.callActionView = callActionView;
        this.callNameView = callNameView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately so the value passed to bind is always the inflated root,
        // not the parent; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationTipBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, so after an early exit from the labeled block it is the missing
        // one.
        int id;
        missingId:
        {
            id = R.id.btnAccept;
            TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton != null) {
                id = R.id.btnDecline;
                TextView declineButton = ViewBindings.findChildViewById(rootView, id);
                if (declineButton != null) {
                    id = R.id.call_action;
                    TextView callActionView = ViewBindings.findChildViewById(rootView, id);
                    if (callActionView != null) {
                        id = R.id.call_name;
                        TextView callNameView = ViewBindings.findChildViewById(rootView, id);
                        if (callNameView != null) {
                            // The cast throws ClassCastException when the root is not a
                            // LinearLayout.
                            return new NotificationTipBinding((LinearLayout) rootView, acceptButton, declineButton,
                                    callActionView, callNameView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
