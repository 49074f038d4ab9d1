/*
 * Binds the meeting security options layout, which has a LinearLayout root, into an object holding
 * sixteen required child views: option rows, checkable items, a passcode EditText and status
 * texts. Both inflate overloads create the view tree and hand it to bind. bind looks up each child
 * by resource id in a fixed order and returns a binding only when all of them are found; otherwise
 * it throws NullPointerException naming the first missing id. All fields are final and set once by
 * the private constructor, so a binding never changes which views it points to.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingSecurityOptionsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from the view id ZmPanelPasscodeDes, whose name differs from this field's.
     */
    @NonNull
    public final LinearLayout panelPasscodeDesc;

    /**
     * Bound from the view id ZmPasscodeDes.
     */
    @NonNull
    public final ZMCommonTextView passcodeDesc;

    @NonNull
    public final ZMCheckedTextView chkEnableWaitingRoom;

    @NonNull
    public final ZMCheckedTextView chkMeetingPasscode;

    @NonNull
    public final ZMCheckedTextView chkOnlyAllowAuthUser;

    /**
     * bind casts the found view to EditText; a view of another type under this id fails with
     * ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final EditText editPasscode;

    @NonNull
    public final LinearLayout linearPasscodeInput;

    @NonNull
    public final LinearLayout optionChooseUserType;

    @NonNull
    public final LinearLayout optionE2EEncryption;

    @NonNull
    public final LinearLayout optionEnableWaitingRoom;

    @NonNull
    public final LinearLayout optionMeetingPasscode;

    @NonNull
    public final LinearLayout optionOnlyAllowAuthUser;

    @NonNull
    public final LinearLayout optionWRAndJbh;

    @NonNull
    public final ZMCommonTextView txtE2EEncryption;

    @NonNull
    public final ZMCommonTextView txtJoinUserType;

    @NonNull
    public final ZMCommonTextView txtWRAndJbhStatus;

    /**
     * Private, so instances come only from bind, after every view has been checked for null.
     */
    private MeetingSecurityOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout panelPasscodeDesc,
            @NonNull ZMCommonTextView passcodeDesc,
            @NonNull ZMCheckedTextView chkEnableWaitingRoom,
            @NonNull ZMCheckedTextView chkMeetingPasscode,
            @NonNull ZMCheckedTextView chkOnlyAllowAuthUser,
            @NonNull EditText editPasscode,
            @NonNull LinearLayout linearPasscodeInput,
            @NonNull LinearLayout optionChooseUserType,
            @NonNull LinearLayout optionE2EEncryption,
            @NonNull LinearLayout optionEnableWaitingRoom,
            @NonNull LinearLayout optionMeetingPasscode,
            @NonNull LinearLayout optionOnlyAllowAuthUser,
            @NonNull LinearLayout optionWRAndJbh,
            @NonNull ZMCommonTextView txtE2EEncryption,
            @NonNull ZMCommonTextView txtJoinUserType,
            @NonNull ZMCommonTextView txtWRAndJbhStatus) {
        this.rootView = rootView;
        this.panelPasscodeDesc = panelPasscodeDesc;
        this.passcodeDesc = passcodeDesc;
        this.chkEnableWaitingRoom = chkEnableWaitingRoom;
        this.chkMeetingPasscode = chkMeetingPasscode;
        this.chkOnlyAllowAuthUser = chkOnlyAllowAuthUser;
        this.editPasscode = editPasscode;
        this.linearPasscodeInput = linearPasscodeInput;
        this.optionChooseUserType = optionChooseUserType;
        this.optionE2EEncryption = optionE2EEncryption;
        this.optionEnableWaitingRoom = optionEnableWaitingRoom;
        this.optionMeetingPasscode = optionMeetingPasscode;
        this.optionOnlyAllowAuthUser = optionOnlyAllowAuthUser;
        this.optionWRAndJbh = optionWRAndJbh;
        this.txtE2EEncryption = txtE2EEncryption;
        this.txtJoinUserType = txtJoinUserType;
        this.txtWRAndJbhStatus = txtWRAndJbhStatus;
    }

    /**
     * Returns the LinearLayout type instead of View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingSecurityOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingSecurityOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given; the parent only supplies layout
        // parameters here, and adding is done separately below.
        View root = inflater.inflate(R.layout.zm_meeting_security_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetingSecurityOptionsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and leaves id holding the view id that
        // was not found.
        missingId: {
            // Lookups run in the order of the constructor's parameters; if several views are
            // missing, only the first in this order is reported.
            id = R.id.ZmPanelPasscodeDes;
            LinearLayout panelPasscodeDesc = ViewBindings.findChildViewById(rootView, id);
            if (panelPasscodeDesc == null) {
                break missingId;
            }

            id = R.id.ZmPasscodeDes;
            ZMCommonTextView passcodeDesc = ViewBindings.findChildViewById(rootView, id);
            if (passcodeDesc == null) {
                break missingId;
            }

            id = R.id.chkEnableWaitingRoom;
            ZMCheckedTextView chkEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
            if (chkEnableWaitingRoom == null) {
                break missingId;
            }

            id = R.id.chkMeetingPasscode;
            ZMCheckedTextView chkMeetingPasscode = ViewBindings.findChildViewById(rootView, id);
            if (chkMeetingPasscode == null) {
                break missingId;
            }

            id = R.id.chkOnlyAllowAuthUser;
            ZMCheckedTextView chkOnlyAllowAuthUser = ViewBindings.findChildViewById(rootView, id);
            if (chkOnlyAllowAuthUser == null) {
                break missingId;
            }

            id = R.id.editPasscode;
            EditText editPasscode = ViewBindings.findChildViewById(rootView, id);
            if (editPasscode == null) {
                break missingId;
            }

            id = R.id.linearPasscodeInput;
            LinearLayout linearPasscodeInput = ViewBindings.findChildViewById(rootView, id);
            if (linearPasscodeInput == null) {
                break missingId;
            }

            // Reaching the option rows means every earlier view in the sequence was found.
            id = R.id.optionChooseUserType;
            LinearLayout optionChooseUserType = ViewBindings.findChildViewById(rootView, id);
            if (optionChooseUserType == null) {
                break missingId;
            }

            id = R.id.optionE2EEncryption;
            LinearLayout optionE2EEncryption = ViewBindings.findChildViewById(rootView, id);
            if (optionE2EEncryption == null) {
                break missingId;
            }

            id = R.id.optionEnableWaitingRoom;
            LinearLayout optionEnableWaitingRoom = ViewBindings.findChildViewById(rootView, id);
            if (optionEnableWaitingRoom == null) {
                break missingId;
            }

            id = R.id.optionMeetingPasscode;
            LinearLayout optionMeetingPasscode = ViewBindings.findChildViewById(rootView, id);
            if (optionMeetingPasscode == null) {
                break missingId;
            }

            id = R.id.optionOnlyAllowAuthUser;
            LinearLayout optionOnlyAllowAuthUser = ViewBindings.findChildViewById(rootView, id);
            if (optionOnlyAllowAuthUser == null) {
                break missingId;
            }

            id = R.id.optionWRAndJbh;
            LinearLayout optionWRAndJbh = ViewBindings.findChildViewById(rootView, id);
            if (optionWRAndJbh == null) {
                break missingId;
            }

            id = R.id.txtE2EEncryption;
            ZMCommonTextView txtE2EEncryption = ViewBindings.findChildViewById(rootView, id);
            if (txtE2EEncryption == null) {
                break missingId;
            }

            id = R.id.txtJoinUserType;
            ZMCommonTextView txtJoinUserType = ViewBindings.findChildViewById(rootView, id);
            if (txtJoinUserType == null) {
                break missingId;
            }

            id = R.id.txtWRAndJbhStatus;
            ZMCommonTextView txtWRAndJbhStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtWRAndJbhStatus == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new MeetingSecurityOptionsBinding((LinearLayout) rootView, panelPasscodeDesc,
                    passcodeDesc, chkEnableWaitingRoom, chkMeetingPasscode, chkOnlyAllowAuthUser,
                    editPasscode, linearPasscodeInput, optionChooseUserType, optionE2EEncryption,
                    optionEnableWaitingRoom, optionMeetingPasscode, optionOnlyAllowAuthUser,
                    optionWRAndJbh, txtE2EEncryption, txtJoinUserType, txtWRAndJbhStatus);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies the id by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
