/*
 * Binds the views of the zm_login_block_fragment layout to typed fields. The inflate overloads
 * build the view tree and then hand it to bind, which looks up each required child by ID in a
 * fixed order and returns a binding holding them. If any child is missing, bind stops at the first
 * one and throws a NullPointerException naming that ID's resource. The root LinearLayout is stored
 * twice: as rootLayout, which getRoot returns, and as the public containerLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class LoginBlockFragmentBinding implements ViewBinding {
    public final Button btnBack;
    public final Button btnSubmit;
    public final LinearLayout containerLayout;
    public final EditText edtEmail;
    public final EditText edtFullName;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * Kept private and exposed only through getRoot; bind stores the same LinearLayout here and in
     * containerLayout.
     */
    private final LinearLayout rootLayout;
    public final ZMCommonTextView txtEmail;
    public final ZMCommonTextView txtName;
    public final ZMCommonTextView txtPrivacy;
    public final ZMCommonTextView txtTitle;

    /**
     * The parameter order differs from the field order: the root comes first and containerLayout
     * last, and bind passes the same view for both.
     */
    private LoginBlockFragmentBinding(LinearLayout rootLayout, Button btnBack, Button btnSubmit, EditText edtEmail, EditText edtFullName, ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView txtEmail, ZMCommonTextView txtName, ZMCommonTextView txtPrivacy, ZMCommonTextView txtTitle, LinearLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.edtEmail = edtEmail;
        this.edtFullName = edtFullName;
        this.panelTitleBar = panelTitleBar;
        this.txtEmail = txtEmail;
        this.txtName = txtName;
        this.txtPrivacy = txtPrivacy;
        this.txtTitle = txtTitle;
        this.containerLayout = containerLayout;
    }

    /**
     * Uses a null parent and no attachment, so the inflated root is not added to any view group.
     */
    public static LoginBlockFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LoginBlockFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here because LayoutInflater returns the parent instead of the
        // inflated root when asked to attach. Passing false keeps the returned view the layout
        // root, and attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.zm_login_block_fragment, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView fails before bind
        // runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LoginBlockFragmentBinding bind(View view) {
        // id always holds the ID of the lookup about to be checked, so the exception names the
        // view that was missing. For example, if btnBack and btnSubmit are found but edtEmail is
        // not, id is R.id.edtEmail when the throw is reached.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (btnSubmit != null) {
                id = R.id.edtEmail;
                EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, R.id.edtEmail);
                if (edtEmail != null) {
                    id = R.id.edtFullName;
                    EditText edtFullName = (EditText) ViewBindings.findChildViewById(view, R.id.edtFullName);
                    if (edtFullName != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                        if (panelTitleBar != null) {
                            id = R.id.txtEmail;
                            ZMCommonTextView txtEmail = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtEmail);
                            if (txtEmail != null) {
                                id = R.id.txtName;
                                ZMCommonTextView txtName = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtName);
                                if (txtName != null) {
                                    id = R.id.txtPrivacy;
                                    ZMCommonTextView txtPrivacy = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtPrivacy);
                                    if (txtPrivacy != null) {
                                        id = R.id.txtTitle;
                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                        if (txtTitle != null) {
                                            // Reached only after all nine children are found; the
                                            // cast requires the bound view itself to be a
                                            // LinearLayout, otherwise a ClassCastException is
                                            // thrown.
                                            LinearLayout linearLayout = (LinearLayout) view;
                                            return new LoginBlockFragmentBinding(linearLayout, btnBack, btnSubmit, edtEmail, edtFullName, panelTitleBar, txtEmail, txtName, txtPrivacy, txtTitle, linearLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
