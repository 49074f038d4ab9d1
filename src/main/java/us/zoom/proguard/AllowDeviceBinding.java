/*
 * Holds typed references to the views of the zm_layout_allow_device layout, under a LinearLayout
 * root. Both inflate overloads end in bind. bind looks up each required child by ID and throws on
 * the first one that is missing, so once an instance exists every public field holds a non-null
 * view. Callers create the binding once, then read its fields and use getRoot to get the whole
 * hierarchy.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class AllowDeviceBinding implements ViewBinding {
    /**
     * Holds the exact view that was passed to bind, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final LinearLayout btnLeft;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtAllowDesc;

    @NonNull
    public final ZMCommonTextView txtNotification;

    @NonNull
    public final ZMCommonTextView txtResend;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public final ZMCommonTextView txtVerifyOTP;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private AllowDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull Button btnCancel, @NonNull LinearLayout btnLeft, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtAllowDesc, @NonNull ZMCommonTextView txtNotification, @NonNull ZMCommonTextView txtResend, @NonNull ZMCommonTextView txtTitle, @NonNull ZMCommonTextView txtVerifyOTP) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnLeft = btnLeft;
        this.panelTitleBar = panelTitleBar;
        this.txtAllowDesc = txtAllowDesc;
        this.txtNotification = txtNotification;
        this.txtResend = txtResend;
        this.txtTitle = txtTitle;
        this.txtVerifyOTP = txtVerifyOTP;
    }

    @NonNull
    public static AllowDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent and no attachment. Without a parent, the inflater ignores the layout_*
        // attributes on the layout's root element.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static AllowDeviceBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout params that
        // suit that parent. It still returns the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_layout_allow_device, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AllowDeviceBinding bind(@NonNull View view) {
        // id always holds the ID being looked up. When a lookup returns null, the message
        // therefore names that view. For example, if btnLeft is missing, id was last set to
        // R.id.btnLeft.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        Button btnCancel;
        LinearLayout btnLeft;
        ZMIOSStyleTitlebarLayout panelTitleBar;
        ZMCommonTextView txtAllowDesc;
        ZMCommonTextView txtNotification;
        ZMCommonTextView txtResend;
        ZMCommonTextView txtTitle;
        ZMCommonTextView txtVerifyOTP;
        // The || chain runs the lookups in field order and stops at the first null. Later locals
        // are then left unassigned, but they are never read, because the throw follows.
        if (btnBack == null || (btnCancel = (Button) ViewBindings.findChildViewById(view, (id = R.id.btnCancel))) == null || (btnLeft = (LinearLayout) ViewBindings.findChildViewById(view, (id = R.id.btnLeft))) == null || (panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, (id = R.id.panelTitleBar))) == null || (txtAllowDesc = (ZMCommonTextView) ViewBindings.findChildViewById(view, (id = R.id.txtAllowDesc))) == null || (txtNotification = (ZMCommonTextView) ViewBindings.findChildViewById(view, (id = R.id.txtNotification))) == null || (txtResend = (ZMCommonTextView) ViewBindings.findChildViewById(view, (id = R.id.txtResend))) == null || (txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, (id = R.id.txtTitle))) == null || (txtVerifyOTP = (ZMCommonTextView) ViewBindings.findChildViewById(view, (id = R.id.txtVerifyOTP))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
        return new AllowDeviceBinding((LinearLayout) view, btnBack, btnCancel, btnLeft, panelTitleBar, txtAllowDesc, txtNotification, txtResend, txtTitle, txtVerifyOTP);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
