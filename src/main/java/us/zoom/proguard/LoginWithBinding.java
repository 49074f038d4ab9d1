/*
 * Binds the views of the zm_loginwith layout to typed fields so callers reach them without their
 * own ID lookups. The inflate methods build the view tree and pass its root to bind, which looks
 * up each required child by ID in a fixed order. A binding is built only when every lookup
 * succeeds. Otherwise bind throws, naming the first ID that was not found, so a layout missing any
 * of these views never yields a half-filled binding.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class LoginWithBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; the public rootLayout field holds the same view.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnLoginZoom;
    public final Button btnSignup;
    public final EditText edtPassword;
    public final EditText edtUserName;
    public final Button linkCnForgetPassword;
    public final Button linkForgetPassword;
    public final Button linkSmsSign;
    public final ZMSettingsCategory panelLoginEmail;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RelativeLayout rlCnSignForgotPasswdPanel;
    public final RelativeLayout title;
    public final TextView titleDomain;
    public final ImageView titleDropDown;
    public final RelativeLayout titleText;
    public final TextView titleTextView;
    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child.
     */
    public final LinearLayout rootLayout;
    public final ViewStub viewStubChina;
    public final ViewStub viewStubInternational;
    public final TextView zmSigninEmailTitle;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * view was found.
     */
    private LoginWithBinding(LinearLayout rootView, ImageButton btnBack, Button btnLoginZoom, Button btnSignup, EditText edtPassword, EditText edtUserName, Button linkCnForgetPassword, Button linkForgetPassword, Button linkSmsSign, ZMSettingsCategory panelLoginEmail, ZMIOSStyleTitlebarLayout panelTitleBar, RelativeLayout rlCnSignForgotPasswdPanel, RelativeLayout title, TextView titleDomain, ImageView titleDropDown, RelativeLayout titleText, TextView titleTextView, LinearLayout rootLayout, ViewStub viewStubChina, ViewStub viewStubInternational, TextView zmSigninEmailTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLoginZoom = btnLoginZoom;
        this.btnSignup = btnSignup;
        this.edtPassword = edtPassword;
        this.edtUserName = edtUserName;
        this.linkCnForgetPassword = linkCnForgetPassword;
        this.linkForgetPassword = linkForgetPassword;
        this.linkSmsSign = linkSmsSign;
        this.panelLoginEmail = panelLoginEmail;
        this.panelTitleBar = panelTitleBar;
        this.rlCnSignForgotPasswdPanel = rlCnSignForgotPasswdPanel;
        this.title = title;
        this.titleDomain = titleDomain;
        this.titleDropDown = titleDropDown;
        this.titleText = titleText;
        this.titleTextView = titleTextView;
        this.rootLayout = rootLayout;
        this.viewStubChina = viewStubChina;
        this.viewStubInternational = viewStubInternational;
        this.zmSigninEmailTitle = zmSigninEmailTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LoginWithBinding inflate(LayoutInflater inflater) {
        // No parent: the layout is built without parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static LoginWithBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root, which bind
        // needs; attaching here instead would return the parent. The parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.zm_loginwith, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginWithBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup fails it still holds the ID of the view
        // that could not be found, and the error message below uses it.
        int id = R.id.btnBack;
        // Each following lookup is nested inside the previous non-null check, so the first missing
        // view ends the search and all later lookups are skipped.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnLoginZoom;
            Button btnLoginZoom = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLoginZoom != null) {
                id = R.id.btnSignup;
                Button btnSignup = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnSignup != null) {
                    id = R.id.edtPassword;
                    EditText edtPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtPassword != null) {
                        id = R.id.edtUserName;
                        EditText edtUserName = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (edtUserName != null) {
                            id = R.id.linkCnForgetPassword;
                            Button linkCnForgetPassword = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (linkCnForgetPassword != null) {
                                id = R.id.linkForgetPassword;
                                Button linkForgetPassword = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (linkForgetPassword != null) {
                                    id = R.id.linkSmsSign;
                                    Button linkSmsSign = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (linkSmsSign != null) {
                                        id = R.id.panelLoginEmail;
                                        // Expects a ZMSettingsCategory at this ID; a view of
                                        // another class here makes the cast throw
                                        // ClassCastException rather than report a missing ID.
                                        ZMSettingsCategory panelLoginEmail = (ZMSettingsCategory) ViewBindings.findChildViewById(rootView, id);
                                        if (panelLoginEmail != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (panelTitleBar != null) {
                                                id = R.id.rlCnSignForgotPasswdPanel;
                                                RelativeLayout rlCnSignForgotPasswdPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (rlCnSignForgotPasswdPanel != null) {
                                                    id = R.id.title;
                                                    RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (title != null) {
                                                        id = R.id.titleDomain;
                                                        TextView titleDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleDomain != null) {
                                                            id = R.id.titleDropDown;
                                                            ImageView titleDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleDropDown != null) {
                                                                id = R.id.titleText;
                                                                RelativeLayout titleText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleText != null) {
                                                                    id = R.id.titleTextView;
                                                                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (titleTextView != null) {
                                                                        // Not a lookup: the root itself must be a
                                                                        // LinearLayout, and any other root type makes this
                                                                        // cast throw ClassCastException.
                                                                        LinearLayout rootLayout = (LinearLayout) rootView;
                                                                        // Both view stubs are required even though only
                                                                        // their presence is checked; they are bound
                                                                        // uninflated.
                                                                        id = R.id.viewStubChina;
                                                                        ViewStub viewStubChina = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                        if (viewStubChina != null) {
                                                                            id = R.id.viewStubInternational;
                                                                            ViewStub viewStubInternational = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                                            if (viewStubInternational != null) {
                                                                                // The resource ID name zm_signin_email_title differs
                                                                                // from the field name zmSigninEmailTitle, so a
                                                                                // search for the field name will not find the layout
                                                                                // entry.
                                                                                id = R.id.zm_signin_email_title;
                                                                                TextView zmSigninEmailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (zmSigninEmailTitle != null) {
                                                                                    // Reached only when all twenty lookups returned a
                                                                                    // view; the root is passed both as rootView and as
                                                                                    // rootLayout.
                                                                                    return new LoginWithBinding((LinearLayout) rootView, btnBack, btnLoginZoom, btnSignup, edtPassword, edtUserName, linkCnForgetPassword, linkForgetPassword, linkSmsSign, panelLoginEmail, panelTitleBar, rlCnSignForgotPasswdPanel, title, titleDomain, titleDropDown, titleText, titleTextView, rootLayout, viewStubChina, viewStubInternational, zmSigninEmailTitle);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. For example, if btnSignup is missing, id
        // still equals R.id.btnSignup, and getResourceName turns it into the full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
