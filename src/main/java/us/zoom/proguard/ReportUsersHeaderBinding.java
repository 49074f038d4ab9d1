/*
 * Builds a binding for a layout whose only required child is one TextView, found by ID under a
 * LinearLayout root. inflate creates the tree without letting the inflater attach it, adds it to
 * root when asked, then passes it to bind, which either returns the binding or throws.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ReportUsersHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView reportPrivacyDeclaration;

    private ReportUsersHeaderBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.reportPrivacyDeclaration = textView;
    }

    public static ReportUsersHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ReportUsersHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // false keeps the returned view as the inflated layout rather than root; attachToRoot true
        // still needs a non-null root for addView.
        View inflate = inflater.inflate(R.layout.zm_report_users_header_view, root, false);
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    public static ReportUsersHeaderBinding bind(View rootView2) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView2, R.id.ZMReportPrivacyDeclaration);
        if (textView != null) {
            return new ReportUsersHeaderBinding((LinearLayout) rootView2, textView);
        }
        // The message names R.id.ZMReportPrivacyDeclaration, the only ID checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.ZMReportPrivacyDeclaration)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
