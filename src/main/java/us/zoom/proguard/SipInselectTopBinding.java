/*
 * Binds the in-select top bar layout, a LinearLayout root holding a Done button that callers reach
 * through btnDone. Both inflate overloads build the view and pass it to bind.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipInselectTopBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnDone;

    private SipInselectTopBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.btnDone = button;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static SipInselectTopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated with attachToRoot false and added by hand only when attachToParent is true,
     * so attachToParent true needs a non-null viewGroup.
     */
    public static SipInselectTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_sip_inselect_top, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up btnDone under the given root and casts the root itself to LinearLayout. If the
     * button is absent, it throws a NullPointerException naming that id's resource name instead of
     * returning null.
     */
    public static SipInselectTopBinding bind(View view) {
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnDone);
        if (button != null) {
            return new SipInselectTopBinding((LinearLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnDone)));
    }
}
