/*
 * Binds the zm_invite_by_phone layout, whose root is a LinearLayout, to typed references for its
 * twenty-two named child views. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which finds every
 * child by id and only then calls the private constructor. A binding is therefore never built with
 * a null child: a missing view ends the lookup with a NullPointerException naming the absent id.
 * All fields are final and set once, so a binding stays tied to the one view tree it was built
 * from.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class InviteByPhoneBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, returned by getRoot. bind casts the view it is given to
     * LinearLayout, so the view must be one.
     */
    private final LinearLayout rootView;

    /**
     * Each public child reference holds the view found under rootView for the id of the same name,
     * and bind checks it is non-null before the object exists.
     */
    public final Button btnBack;

    public final Button btnCall;

    public final Button btnHangup;

    public final LinearLayout btnSelectCountryCode;

    public final ImageView btnSelectPhoneNumber;

    public final LinearLayout callerId;

    public final ZMCheckedTextView chkGreeting;

    public final ZMCheckedTextView chkPressOne;

    public final EditText edtName;

    public final EditText edtNumber;

    public final ImageView icCallerDropdown;

    public final LinearLayout optionGreeting;

    public final LinearLayout optionPressOne;

    public final LinearLayout options;

    public final ScrollView panelOptions;

    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final TextView txtCallerLabel;

    public final TextView txtCallerNumber;

    public final TextView txtCountryCode;

    public final ZMAlertView txtMessage;

    public final ZMDynTextSizeTextView txtTitle;

    public final View viewRight;

    /**
     * Private, so bind is the only way to create a binding. It stores each argument without checks
     * and relies on bind to have rejected nulls.
     */
    private InviteByPhoneBinding(LinearLayout rootView, Button btnBack,
            Button btnCall, Button btnHangup,
            LinearLayout btnSelectCountryCode,
            ImageView btnSelectPhoneNumber, LinearLayout callerId,
            ZMCheckedTextView chkGreeting, ZMCheckedTextView chkPressOne,
            EditText edtName, EditText edtNumber,
            ImageView icCallerDropdown, LinearLayout optionGreeting,
            LinearLayout optionPressOne, LinearLayout options,
            ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar,
            TextView txtCallerLabel, TextView txtCallerNumber,
            TextView txtCountryCode, ZMAlertView txtMessage,
            ZMDynTextSizeTextView txtTitle, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCall = btnCall;
        this.btnHangup = btnHangup;
        this.btnSelectCountryCode = btnSelectCountryCode;
        this.btnSelectPhoneNumber = btnSelectPhoneNumber;
        this.callerId = callerId;
        this.chkGreeting = chkGreeting;
        this.chkPressOne = chkPressOne;
        this.edtName = edtName;
        this.edtNumber = edtNumber;
        this.icCallerDropdown = icCallerDropdown;
        this.optionGreeting = optionGreeting;
        this.optionPressOne = optionPressOne;
        this.options = options;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtCallerLabel = txtCallerLabel;
        this.txtCallerNumber = txtCallerNumber;
        this.txtCountryCode = txtCountryCode;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    /**
     * Meets the ViewBinding contract by exposing the root, which is the view to show or to add to
     * a container.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container; the caller must place getRoot() somewhere before it is shown.
     */
    public static InviteByPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it.
     */
    public static InviteByPhoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, so bind can search its
        // children. A parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.zm_invite_by_phone, parent, false);
        if (attachToParent) {
            // Adding after inflation, rather than letting the inflater attach, keeps root pointing
            // at the layout root; with attachToRoot true the inflater would return parent instead.
            parent.addView(root);
        }
        // Children are resolved after any attach, so a missing child still throws even when the
        // root is already inside parent.
        return bind(root);
    }

    public static InviteByPhoneBinding bind(View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its id.
        int id;
        // Any break out of this labeled block skips the return and falls through to the throw
        // below. Only the path on which every lookup succeeds returns a binding.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the descendants of rootView and yields null when rootView
            // is not a ViewGroup or has no match. A plain View passed as root therefore fails
            // here, on btnBack.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // Order decides only what is reported: if btnBack and btnCall were both absent, the
            // exception would name btnBack.
            id = R.id.btnCall;
            Button btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.btnHangup;
            Button btnHangup = ViewBindings.findChildViewById(rootView, id);
            if (btnHangup == null) {
                break missingId;
            }

            id = R.id.btnSelectCountryCode;
            // The result type comes from the variable it is assigned to. A view of a different
            // class carrying this id gives a ClassCastException here rather than null.
            LinearLayout btnSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectCountryCode == null) {
                break missingId;
            }

            id = R.id.btnSelectPhoneNumber;
            ImageView btnSelectPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectPhoneNumber == null) {
                break missingId;
            }

            id = R.id.callerId;
            LinearLayout callerId = ViewBindings.findChildViewById(rootView, id);
            if (callerId == null) {
                break missingId;
            }

            id = R.id.chkGreeting;
            ZMCheckedTextView chkGreeting = ViewBindings.findChildViewById(rootView, id);
            if (chkGreeting == null) {
                break missingId;
            }

            id = R.id.chkPressOne;
            ZMCheckedTextView chkPressOne = ViewBindings.findChildViewById(rootView, id);
            if (chkPressOne == null) {
                break missingId;
            }

            id = R.id.edtName;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.edtNumber;
            EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtNumber == null) {
                break missingId;
            }

            id = R.id.icCallerDropdown;
            ImageView icCallerDropdown = ViewBindings.findChildViewById(rootView, id);
            if (icCallerDropdown == null) {
                break missingId;
            }

            id = R.id.optionGreeting;
            LinearLayout optionGreeting = ViewBindings.findChildViewById(rootView, id);
            if (optionGreeting == null) {
                break missingId;
            }

            id = R.id.optionPressOne;
            LinearLayout optionPressOne = ViewBindings.findChildViewById(rootView, id);
            if (optionPressOne == null) {
                break missingId;
            }

            id = R.id.options;
            LinearLayout options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.panelOptions;
            ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelOptions == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtCallerLabel;
            TextView txtCallerLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtCallerLabel == null) {
                break missingId;
            }

            id = R.id.txtCallerNumber;
            TextView txtCallerNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtCallerNumber == null) {
                break missingId;
            }

            id = R.id.txtCountryCode;
            TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryCode == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            ZMAlertView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException when the root is another type,
            // even though every child was found.
            return new InviteByPhoneBinding((LinearLayout) rootView, btnBack, btnCall, btnHangup,
                    btnSelectCountryCode, btnSelectPhoneNumber, callerId, chkGreeting, chkPressOne,
                    edtName, edtNumber, icCallerDropdown, optionGreeting, optionPressOne, options,
                    panelOptions, panelTitleBar, txtCallerLabel, txtCallerNumber, txtCountryCode,
                    txtMessage, txtTitle, viewRight);
        }
        // getResourceName returns the id in "package:type/entry" form. It can itself throw
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown instead of returning null, so callers never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
