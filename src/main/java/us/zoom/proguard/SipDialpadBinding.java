/*
 * Binds the zm_sip_dialpad layout to a holder of typed view references. inflate inflates the
 * layout without attaching it, optionally adds the root to the parent, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and stops at the first one missing,
 * throwing with that id's resource name. When every child is found, it builds an immutable binding
 * whose public final fields point at those views. The root must be a RelativeLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.ConnectAlertView;
import com.belrozo.videobox.view.sip.DialKeyboardView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public final class SipDialpadBinding implements ViewBinding {

    /**
     * The root is private and reachable only through getRoot, which returns it typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnClose;

    @NonNull
    public final ImageView btnDial;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final ImageView ivLocWarning;

    @NonNull
    public final ImageView ivNoEmergencyCall;

    @NonNull
    public final ImageView ivOutOfRange;

    @NonNull
    public final LinearLayout panelCallBtns;

    @NonNull
    public final ConnectAlertView panelConnectionAlert;

    @NonNull
    public final DialKeyboardView panelKeybord;

    @NonNull
    public final LinearLayout panelRegisterSipNo;

    /**
     * This holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this
     * field does not point at the inflated title bar.
     */
    @NonNull
    public final ViewStub titlebarStub;

    @NonNull
    public final EditText txtDialNum;

    @NonNull
    public final TextView txtDialUserName;

    @NonNull
    public final TextView txtRegisterSipNo;

    @NonNull
    public final ZMAlertView txtSipUnavailable;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only bind calls this constructor, and the argument order there must match these parameters
     * exactly.
     */
    private SipDialpadBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
            @NonNull ImageView btnDial, @NonNull LinearLayout content, @NonNull ImageView imgDelete,
            @NonNull ImageView imgSearch, @NonNull ImageView ivLocWarning,
            @NonNull ImageView ivNoEmergencyCall, @NonNull ImageView ivOutOfRange,
            @NonNull LinearLayout panelCallBtns, @NonNull ConnectAlertView panelConnectionAlert,
            @NonNull DialKeyboardView panelKeybord, @NonNull LinearLayout panelRegisterSipNo,
            @NonNull ViewStub titlebarStub, @NonNull EditText txtDialNum,
            @NonNull TextView txtDialUserName, @NonNull TextView txtRegisterSipNo,
            @NonNull ZMAlertView txtSipUnavailable, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDial = btnDial;
        this.content = content;
        this.imgDelete = imgDelete;
        this.imgSearch = imgSearch;
        this.ivLocWarning = ivLocWarning;
        this.ivNoEmergencyCall = ivNoEmergencyCall;
        this.ivOutOfRange = ivOutOfRange;
        this.panelCallBtns = panelCallBtns;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelKeybord = panelKeybord;
        this.panelRegisterSipNo = panelRegisterSipNo;
        this.titlebarStub = titlebarStub;
        this.txtDialNum = txtDialNum;
        this.txtDialUserName = txtDialUserName;
        this.txtRegisterSipNo = txtRegisterSipNo;
        this.txtSipUnavailable = txtSipUnavailable;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SipDialpadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's
        // layout_ attributes have no effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipDialpadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so that layout params are generated, but attaching is deferred.
        // inflate with attach set to true would return the parent, and bind needs the layout's own
        // root.
        View root = inflater.inflate(R.layout.zm_sip_dialpad, parent, false);
        if (attachToParent) {
            // Passing attachToParent as true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipDialpadBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // A failed lookup breaks out of this labeled block, while full success returns from inside
        // it. The code after the block therefore runs only when a view is missing.
        missingId: {
            id = R.id.btnClose;
            // findChildViewById searches the views below rootView and returns null when nothing
            // matches.
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnDial;
            ImageView btnDial = ViewBindings.findChildViewById(rootView, id);
            if (btnDial == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imgDelete;
            ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.iv_loc_warning;
            ImageView ivLocWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivLocWarning == null) {
                break missingId;
            }

            id = R.id.iv_no_emergency_call;
            ImageView ivNoEmergencyCall = ViewBindings.findChildViewById(rootView, id);
            if (ivNoEmergencyCall == null) {
                break missingId;
            }

            id = R.id.iv_out_of_range;
            ImageView ivOutOfRange = ViewBindings.findChildViewById(rootView, id);
            if (ivOutOfRange == null) {
                break missingId;
            }

            id = R.id.panelCallBtns;
            LinearLayout panelCallBtns = ViewBindings.findChildViewById(rootView, id);
            if (panelCallBtns == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            ConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingId;
            }

            id = R.id.panelKeybord;
            DialKeyboardView panelKeybord = ViewBindings.findChildViewById(rootView, id);
            if (panelKeybord == null) {
                break missingId;
            }

            id = R.id.panelRegisterSipNo;
            LinearLayout panelRegisterSipNo = ViewBindings.findChildViewById(rootView, id);
            if (panelRegisterSipNo == null) {
                break missingId;
            }

            id = R.id.titlebarStub;
            // The stub can be found only before it is inflated. Binding a root whose stub has
            // already been inflated ends in the missing view exception.
            ViewStub titlebarStub = ViewBindings.findChildViewById(rootView, id);
            if (titlebarStub == null) {
                break missingId;
            }

            id = R.id.txtDialNum;
            EditText txtDialNum = ViewBindings.findChildViewById(rootView, id);
            if (txtDialNum == null) {
                break missingId;
            }

            id = R.id.txtDialUserName;
            TextView txtDialUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtDialUserName == null) {
                break missingId;
            }

            id = R.id.txtRegisterSipNo;
            TextView txtRegisterSipNo = ViewBindings.findChildViewById(rootView, id);
            if (txtRegisterSipNo == null) {
                break missingId;
            }

            id = R.id.txtSipUnavailable;
            ZMAlertView txtSipUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (txtSipUnavailable == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // If the root is not a RelativeLayout, this cast throws ClassCastException even though
            // every child was found.
            return new SipDialpadBinding((RelativeLayout) rootView, btnClose, btnDial, content,
                    imgDelete, imgSearch, ivLocWarning, ivNoEmergencyCall, ivOutOfRange,
                    panelCallBtns, panelConnectionAlert, panelKeybord, panelRegisterSipNo,
                    titlebarStub, txtDialNum, txtDialUserName, txtRegisterSipNo, txtSipUnavailable,
                    txtTitle);
        }
        // getResourceName returns the package-qualified name, so the message ends with something
        // like id/txtTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
