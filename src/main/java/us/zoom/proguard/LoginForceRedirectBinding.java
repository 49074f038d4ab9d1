/*
 * View binding for the zm_login_force_redirect layout that inflates the layout or wraps an already
 * inflated root, then looks up five required child views by ID and holds them in final fields.
 * Both inflate overloads end in bind, the only place where child lookups and the missing-view
 * check happen. The root must be a LinearLayout, because bind casts it to one.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LoginForceRedirectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final LinearLayout redirectLayout;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView subTitleText;
    @NonNull
    public final TextView titleText;

    private LoginForceRedirectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelLayout, @NonNull LinearLayout redirectLayout, @NonNull TextView okText, @NonNull TextView subTitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancelLayout = cancelLayout;
        this.redirectLayout = redirectLayout;
        this.okText = okText;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginForceRedirectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginForceRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by the addView call
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_login_force_redirect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginForceRedirectBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. When a lookup returns null and breaks out of the
        // labeled block, id still holds the ID of the missing view.
        int id;
        missingId: {
            id = R.id.llCancel;
            LinearLayout cancelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cancelLayout == null) {
                break missingId;
            }

            id = R.id.llRedirect;
            LinearLayout redirectLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (redirectLayout == null) {
                break missingId;
            }

            id = R.id.txtOk;
            TextView okText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            id = R.id.txtSubTitle;
            TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed.
            return new LoginForceRedirectBinding((LinearLayout) rootView, cancelLayout,
                    redirectLayout, okText, subTitleText, titleText);
        }
        // Turns the missing numeric ID into its resource name. For example, a null txtOk lookup
        // arrives here with id equal to R.id.txtOk, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
