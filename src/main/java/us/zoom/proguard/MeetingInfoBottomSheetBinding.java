/*
 * Holds typed references to the views of the zm_in_meeting_info_bottom_sheet layout, whose root is
 * a NestedScrollView. Either inflate overload builds the tree and passes it to bind. bind looks up
 * 21 required children by id in field order and returns a binding only when it finds every one;
 * otherwise it throws a NullPointerException naming the first missing id. Containers are typed as
 * LinearLayout and every text or button-like child as ZMCommonTextView.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingInfoBottomSheetBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The scroll view that every other field sits under; returned by getRoot and kept private so
     * callers reach it only through that method.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final LinearLayout e2eContainer;
    /**
     * Declared as a ZMCommonTextView rather than a Button, so only text-view methods are available
     * on it without a cast.
     */
    @NonNull
    public final ZMCommonTextView e2eVerifyBtn;
    @NonNull
    public final ZMCommonTextView encryptionExceptions;
    @NonNull
    public final ZMCommonTextView encryptionType;
    @NonNull
    public final LinearLayout eventPageContainer;
    @NonNull
    public final LinearLayout inviteLinkContainer;
    @NonNull
    public final ZMCommonTextView lowVersionClients;
    @NonNull
    public final LinearLayout meetingIdContainer;
    @NonNull
    public final LinearLayout participantIdContainer;
    @NonNull
    public final LinearLayout passwordContainer;
    @NonNull
    public final ZMCommonTextView txtDataCenter;
    @NonNull
    public final ZMCommonTextView txtEventPageContent;
    @NonNull
    public final ZMCommonTextView txtHostContent;
    @NonNull
    public final ZMCommonTextView txtHostTitle;
    @NonNull
    public final ZMCommonTextView txtInviteLinkContent;
    @NonNull
    public final ZMCommonTextView txtMeetingIdContent;
    @NonNull
    public final ZMCommonTextView txtMeetingIdTitle;
    /**
     * Bound from the id R.id.txtMeetingTtitle, spelled the same way.
     */
    @NonNull
    public final ZMCommonTextView txtMeetingTtitle;
    @NonNull
    public final ZMCommonTextView txtParticipantIdContent;
    @NonNull
    public final ZMCommonTextView txtPasswordContent;
    @NonNull
    public final ZMCommonTextView txtSecuritySettingOverview;

    /**
     * Private; bind is the only caller and passes each view only after its null check, so every
     * public field is non-null and, being final, stays so for the binding's lifetime.
     */
    private MeetingInfoBottomSheetBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout e2eContainer, @NonNull ZMCommonTextView e2eVerifyBtn, @NonNull ZMCommonTextView encryptionExceptions, @NonNull ZMCommonTextView encryptionType, @NonNull LinearLayout eventPageContainer, @NonNull LinearLayout inviteLinkContainer, @NonNull ZMCommonTextView lowVersionClients, @NonNull LinearLayout meetingIdContainer, @NonNull LinearLayout participantIdContainer, @NonNull LinearLayout passwordContainer, @NonNull ZMCommonTextView txtDataCenter, @NonNull ZMCommonTextView txtEventPageContent, @NonNull ZMCommonTextView txtHostContent, @NonNull ZMCommonTextView txtHostTitle, @NonNull ZMCommonTextView txtInviteLinkContent, @NonNull ZMCommonTextView txtMeetingIdContent, @NonNull ZMCommonTextView txtMeetingIdTitle, @NonNull ZMCommonTextView txtMeetingTtitle, @NonNull ZMCommonTextView txtParticipantIdContent, @NonNull ZMCommonTextView txtPasswordContent, @NonNull ZMCommonTextView txtSecuritySettingOverview) {
        this.rootView = rootView;
        this.e2eContainer = e2eContainer;
        this.e2eVerifyBtn = e2eVerifyBtn;
        this.encryptionExceptions = encryptionExceptions;
        this.encryptionType = encryptionType;
        this.eventPageContainer = eventPageContainer;
        this.inviteLinkContainer = inviteLinkContainer;
        this.lowVersionClients = lowVersionClients;
        this.meetingIdContainer = meetingIdContainer;
        this.participantIdContainer = participantIdContainer;
        this.passwordContainer = passwordContainer;
        this.txtDataCenter = txtDataCenter;
        this.txtEventPageContent = txtEventPageContent;
        this.txtHostContent = txtHostContent;
        this.txtHostTitle = txtHostTitle;
        this.txtInviteLinkContent = txtInviteLinkContent;
        this.txtMeetingIdContent = txtMeetingIdContent;
        this.txtMeetingIdTitle = txtMeetingIdTitle;
        this.txtMeetingTtitle = txtMeetingTtitle;
        this.txtParticipantIdContent = txtParticipantIdContent;
        this.txtPasswordContent = txtPasswordContent;
        this.txtSecuritySettingOverview = txtSecuritySettingOverview;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and attachToParent false, so
        // the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is passed to inflation, but attaching is left to the explicit
        // addView below; attachToParent true with a null parent ends in a NullPointerException
        // there.
        View root = inflater.inflate(R.layout.zm_in_meeting_info_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static MeetingInfoBottomSheetBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that the failure path can report which id was being
        // searched.
        int id;
        // A break from any null check skips the constructor call and lands on the throw after the
        // block.
        missingId: {
            // Lookups run in the same order as the constructor parameters; the first one that
            // returns null decides the error, and the views after it are not searched.
            id = R.id.e2eContainer;
            LinearLayout e2eContainer = ViewBindings.findChildViewById(rootView, id);
            if (e2eContainer == null) {
                break missingId;
            }
            id = R.id.e2eVerifyBtn;
            ZMCommonTextView e2eVerifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (e2eVerifyBtn == null) {
                break missingId;
            }
            id = R.id.encryptionExceptions;
            ZMCommonTextView encryptionExceptions = ViewBindings.findChildViewById(rootView, id);
            if (encryptionExceptions == null) {
                break missingId;
            }
            id = R.id.encryptionType;
            ZMCommonTextView encryptionType = ViewBindings.findChildViewById(rootView, id);
            if (encryptionType == null) {
                break missingId;
            }
            id = R.id.eventPageContainer;
            LinearLayout eventPageContainer = ViewBindings.findChildViewById(rootView, id);
            if (eventPageContainer == null) {
                break missingId;
            }
            id = R.id.inviteLinkContainer;
            LinearLayout inviteLinkContainer = ViewBindings.findChildViewById(rootView, id);
            if (inviteLinkContainer == null) {
                break missingId;
            }
            // Same check as the others; this layout has no optional views, so a layout variant
            // lacking any of these ids cannot be bound.
            id = R.id.lowVersionClients;
            ZMCommonTextView lowVersionClients = ViewBindings.findChildViewById(rootView, id);
            if (lowVersionClients == null) {
                break missingId;
            }
            id = R.id.meetingIdContainer;
            LinearLayout meetingIdContainer = ViewBindings.findChildViewById(rootView, id);
            if (meetingIdContainer == null) {
                break missingId;
            }
            id = R.id.participantIdContainer;
            LinearLayout participantIdContainer = ViewBindings.findChildViewById(rootView, id);
            if (participantIdContainer == null) {
                break missingId;
            }
            id = R.id.passwordContainer;
            LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
            if (passwordContainer == null) {
                break missingId;
            }
            id = R.id.txtDataCenter;
            ZMCommonTextView txtDataCenter = ViewBindings.findChildViewById(rootView, id);
            if (txtDataCenter == null) {
                break missingId;
            }
            id = R.id.txtEventPageContent;
            ZMCommonTextView txtEventPageContent = ViewBindings.findChildViewById(rootView, id);
            if (txtEventPageContent == null) {
                break missingId;
            }
            id = R.id.txtHostContent;
            ZMCommonTextView txtHostContent = ViewBindings.findChildViewById(rootView, id);
            if (txtHostContent == null) {
                break missingId;
            }
            id = R.id.txtHostTitle;
            ZMCommonTextView txtHostTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtHostTitle == null) {
                break missingId;
            }
            // Each lookup is typed by the local variable it is assigned to; a view with this id
            // but a different class fails with ClassCastException instead of breaking to the error
            // path.
            id = R.id.txtInviteLinkContent;
            ZMCommonTextView txtInviteLinkContent = ViewBindings.findChildViewById(rootView, id);
            if (txtInviteLinkContent == null) {
                break missingId;
            }
            id = R.id.txtMeetingIdContent;
            ZMCommonTextView txtMeetingIdContent = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingIdContent == null) {
                break missingId;
            }
            id = R.id.txtMeetingIdTitle;
            ZMCommonTextView txtMeetingIdTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingIdTitle == null) {
                break missingId;
            }
            id = R.id.txtMeetingTtitle;
            ZMCommonTextView txtMeetingTtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTtitle == null) {
                break missingId;
            }
            id = R.id.txtParticipantIdContent;
            ZMCommonTextView txtParticipantIdContent = ViewBindings.findChildViewById(rootView, id);
            if (txtParticipantIdContent == null) {
                break missingId;
            }
            id = R.id.txtPasswordContent;
            ZMCommonTextView txtPasswordContent = ViewBindings.findChildViewById(rootView, id);
            if (txtPasswordContent == null) {
                break missingId;
            }
            id = R.id.txtSecuritySettingOverview;
            ZMCommonTextView txtSecuritySettingOverview = ViewBindings.findChildViewById(rootView, id);
            if (txtSecuritySettingOverview == null) {
                break missingId;
            }
            // The root is cast to NestedScrollView only after all lookups succeed, so a root of
            // another type throws ClassCastException here rather than the missing-view error.
            return new MeetingInfoBottomSheetBinding((NestedScrollView) rootView, e2eContainer, e2eVerifyBtn, encryptionExceptions, encryptionType, eventPageContainer, inviteLinkContainer, lowVersionClients, meetingIdContainer, participantIdContainer, passwordContainer, txtDataCenter, txtEventPageContent, txtHostContent, txtHostTitle, txtInviteLinkContent, txtMeetingIdContent, txtMeetingIdTitle, txtMeetingTtitle, txtParticipantIdContent, txtPasswordContent, txtSecuritySettingOverview);
        }
        // Example: if the layout lacked passwordContainer, the checks up to participantIdContainer
        // pass, id then holds R.id.passwordContainer, and getResourceName turns it into the full
        // resource name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so the message identifies
        // the view by name rather than by its numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
