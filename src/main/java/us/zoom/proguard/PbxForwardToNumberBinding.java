/*
 * Inflates or wraps a layout and looks up ten required child views by ID, exposing each as a typed
 * public final field beside the LinearLayout root. Callers use inflate, which builds the tree and
 * hands it to bind, or call bind on a tree they already hold. The constructor is private, so bind
 * is the only way to get an instance. Lookups run in a fixed order and stop at the first absent
 * view, so an object exists only when every view was found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PbxForwardToNumberBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it typed as LinearLayout.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnClose;
    public final Button btnSave;
    public final LinearLayout btnSelectCountryCode;
    public final EditText editNumber;
    public final FrameLayout leftButton;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final TextView txtCountryCode;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Only bind calls this, after null-checking each argument, so no field is ever null on a
     * constructed object.
     */
    private PbxForwardToNumberBinding(LinearLayout linearLayout, ImageButton imageButton, Button button, Button button2, LinearLayout linearLayout2, EditText editText, FrameLayout frameLayout, ScrollView scrollView, ZMIOSStyleTitlebarLayout titlebarLayout, TextView textView, ZMDynTextSizeTextView dynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = imageButton;
        this.btnClose = button;
        this.btnSave = button2;
        this.btnSelectCountryCode = linearLayout2;
        this.editNumber = editText;
        this.leftButton = frameLayout;
        this.panelOptions = scrollView;
        this.panelTitleBar = titlebarLayout;
        this.txtCountryCode = textView;
        this.txtTitle = dynTextSizeTextView;
    }

    /**
     * Passes a null parent and no attaching, so the caller gets a detached tree from getRoot and
     * must add it somewhere itself.
     */
    public static PbxForwardToNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PbxForwardToNumberBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // false keeps the return value as the layout's own root rather than the parent, which is
        // what bind needs; a non-null root only lends layout parameters here.
        View inflate = inflater.inflate(R.layout.zm_fragment_pbx_setting_forward_to_number, root, false);
        // attachToRoot true needs a non-null root, because addView is called on it directly.
        if (attachToRoot) {
            root.addView(inflate);
        }
        return bind(inflate);
    }

    public static PbxForwardToNumberBinding bind(View rootView) {
        // i is reassigned before each lookup, so when a check fails it still holds that view's ID.
        // For example, if btnSave is absent, the chain stops at the third lookup with i equal to
        // R.id.btnSave and the message names btnSave.
        int i = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, i);
        if (btnBack != null) {
            i = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(rootView, i);
            if (btnClose != null) {
                i = R.id.btnSave;
                Button btnSave = (Button) ViewBindings.findChildViewById(rootView, i);
                if (btnSave != null) {
                    i = R.id.btnSelectCountryCode;
                    LinearLayout btnSelectCountryCode = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (btnSelectCountryCode != null) {
                        i = R.id.editNumber;
                        EditText editNumber = (EditText) ViewBindings.findChildViewById(rootView, i);
                        if (editNumber != null) {
                            i = R.id.leftButton;
                            FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                            if (leftButton != null) {
                                i = R.id.panelOptions;
                                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(rootView, i);
                                if (panelOptions != null) {
                                    i = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (panelTitleBar != null) {
                                        i = R.id.txtCountryCode;
                                        TextView txtCountryCode = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (txtCountryCode != null) {
                                            i = R.id.txtTitle;
                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (txtTitle != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root cast throws ClassCastException if the tree's
                                                // root is not a LinearLayout, and so does each child
                                                // cast if a view has the wrong class.
                                                return new PbxForwardToNumberBinding((LinearLayout) rootView, btnBack, btnClose, btnSave, btnSelectCountryCode, editNumber, leftButton, panelOptions, panelTitleBar, txtCountryCode, txtTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failure path lands here, so only the first missing view is reported even when
        // several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Narrows ViewBinding's View return type to the LinearLayout that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
