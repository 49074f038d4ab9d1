/*
 * Binds the tablet meeting info layout to typed fields. The layout's children include a title bar,
 * a scrolling info panel of meeting details, and a set of action buttons. Both inflate overloads
 * build the tree and pass it to bind. bind looks up all twenty-four children in a fixed order and
 * returns a binding only when every one is found; otherwise it throws, naming the first missing
 * id. The root is a LinearLayout, reached through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmPairedRoomInfoPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MeetingInfoTabletBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and reached only through getRoot. Its type is LinearLayout because bind casts the
     * root to that class.
     */
    private final LinearLayout rootView;
    /**
     * Resolved from R.id.btnAddToCalendar. Like every public field here, it is non-null once bind
     * returns, because bind throws rather than leave a field unset.
     */
    public final Button addToCalendarButton;
    /**
     * Resolved from R.id.panelActions.
     */
    public final LinearLayout actionsPanel;
    /**
     * Resolved from R.id.panelDuration. It holds durationText, according to the field names only.
     */
    public final LinearLayout durationPanel;
    /**
     * Resolved from R.id.btnBack. It is the only ImageButton here; the other btn ids are cast to
     * Button.
     */
    public final ImageButton backButton;
    /**
     * Resolved from R.id.btnDeleteMeeting.
     */
    public final Button deleteMeetingButton;
    /**
     * Resolved from R.id.txtDuration.
     */
    public final ZMCommonTextView durationText;
    /**
     * Resolved from R.id.btnEdit.
     */
    public final Button editButton;
    /**
     * Resolved from R.id.panelInfo. It is the only NestedScrollView child, so that id must point
     * to a view of that class.
     */
    public final NestedScrollView infoPanel;
    /**
     * Resolved from R.id.btnJoinFromRoom.
     */
    public final Button joinFromRoomButton;
    /**
     * Resolved from R.id.txtMeetingId.
     */
    public final ZMCommonTextView meetingIdText;
    /**
     * Resolved from R.id.txtMeetingIdTitle. It is a separate view from meetingIdText, so the label
     * and value can be set independently.
     */
    public final ZMCommonTextView meetingIdTitleText;
    /**
     * Resolved from R.id.panelMeetingId.
     */
    public final LinearLayout meetingIdPanel;
    /**
     * Resolved from R.id.btnMsgParticipants.
     */
    public final Button msgParticipantsButton;
    /**
     * Resolved from R.id.txtPassword.
     */
    public final ZMCommonTextView passwordText;
    /**
     * Resolved from R.id.panelPassword.
     */
    public final LinearLayout passwordPanel;
    /**
     * Resolved from R.id.txtTitle.
     */
    public final ZMCommonTextView titleText;
    /**
     * Resolved from R.id.panelTitleBar and cast to the custom title bar layout class.
     */
    public final ZMIOSStyleTitlebarLayout titleBar;
    /**
     * Resolved from R.id.txtTopic.
     */
    public final ZMCommonTextView topicText;
    /**
     * Resolved from R.id.btnSendInvitation.
     */
    public final Button sendInvitationButton;
    /**
     * Resolved from R.id.btnStartMeeting.
     */
    public final Button startMeetingButton;
    /**
     * Resolved from R.id.panelPairedZR and cast to the custom paired room panel class.
     */
    public final ZmPairedRoomInfoPanel pairedRoomPanel;
    /**
     * Resolved from R.id.txtWhen.
     */
    public final ZMCommonTextView whenText;
    /**
     * Resolved from R.id.panelWhen.
     */
    public final LinearLayout whenPanel;
    /**
     * Resolved from R.id.zmEventTx. It is the last lookup in bind.
     */
    public final ZMCommonTextView eventText;

    /**
     * Parameters are positional and follow field order, not bind's lookup order. Many share a type
     * (Button, LinearLayout, ZMCommonTextView), so swapping two of them still compiles and
     * silently binds the wrong view to a field.
     */
    private MeetingInfoTabletBinding(LinearLayout rootView, Button addToCalendarButton,
            LinearLayout actionsPanel, LinearLayout durationPanel, ImageButton backButton,
            Button deleteMeetingButton, ZMCommonTextView durationText, Button editButton,
            NestedScrollView infoPanel, Button joinFromRoomButton, ZMCommonTextView meetingIdText,
            ZMCommonTextView meetingIdTitleText, LinearLayout meetingIdPanel,
            Button msgParticipantsButton, ZMCommonTextView passwordText, LinearLayout passwordPanel,
            ZMCommonTextView titleText, ZMIOSStyleTitlebarLayout titleBar, ZMCommonTextView topicText,
            Button sendInvitationButton, Button startMeetingButton,
            ZmPairedRoomInfoPanel pairedRoomPanel, ZMCommonTextView whenText,
            LinearLayout whenPanel, ZMCommonTextView eventText) {
        this.rootView = rootView;
        this.addToCalendarButton = addToCalendarButton;
        this.actionsPanel = actionsPanel;
        this.durationPanel = durationPanel;
        this.backButton = backButton;
        this.deleteMeetingButton = deleteMeetingButton;
        this.durationText = durationText;
        this.editButton = editButton;
        this.infoPanel = infoPanel;
        this.joinFromRoomButton = joinFromRoomButton;
        this.meetingIdText = meetingIdText;
        this.meetingIdTitleText = meetingIdTitleText;
        this.meetingIdPanel = meetingIdPanel;
        this.msgParticipantsButton = msgParticipantsButton;
        this.passwordText = passwordText;
        this.passwordPanel = passwordPanel;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.topicText = topicText;
        this.sendInvitationButton = sendInvitationButton;
        this.startMeetingButton = startMeetingButton;
        this.pairedRoomPanel = pairedRoomPanel;
        this.whenText = whenText;
        this.whenPanel = whenPanel;
        this.eventText = eventText;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    public static MeetingInfoTabletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view.
     */
    public static MeetingInfoTabletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attach as false even when attaching, so the call returns the layout root rather
        // than parent. The parent still supplies layout params, and the addView below attaches the
        // root.
        View root = inflater.inflate(R.layout.zm_meeting_info_tablet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in alphabetical order of id name: the eight btn ids, then the eight panel ids,
     * then the seven txt ids, then zmEventTx. Each nested check continues only if the previous
     * view was found. id is reassigned just before each lookup, so after any failure it holds the
     * id that was not found.
     */
    public static MeetingInfoTabletBinding bind(View rootView) {
        int id = R.id.btnAddToCalendar;
        Button addToCalendarButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (addToCalendarButton != null) {
            id = R.id.btnBack;
            // Cast to ImageButton, unlike the other btn ids, which are cast to Button. If the view
            // exists but is of another class, this throws ClassCastException, not the missing-view
            // error below.
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.btnDeleteMeeting;
                Button deleteMeetingButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (deleteMeetingButton != null) {
                    id = R.id.btnEdit;
                    Button editButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (editButton != null) {
                        id = R.id.btnJoinFromRoom;
                        Button joinFromRoomButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (joinFromRoomButton != null) {
                            id = R.id.btnMsgParticipants;
                            Button msgParticipantsButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (msgParticipantsButton != null) {
                                id = R.id.btnSendInvitation;
                                Button sendInvitationButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (sendInvitationButton != null) {
                                    id = R.id.btnStartMeeting;
                                    // Last of the btn lookups. From here on the panel ids are
                                    // resolved.
                                    Button startMeetingButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                    if (startMeetingButton != null) {
                                        id = R.id.panelActions;
                                        // First panel lookup. The panels are resolved after all
                                        // buttons regardless of where they sit in the layout.
                                        LinearLayout actionsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (actionsPanel != null) {
                                            id = R.id.panelDuration;
                                            LinearLayout durationPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (durationPanel != null) {
                                                id = R.id.panelInfo;
                                                // The cast requires R.id.panelInfo to be a
                                                // NestedScrollView or a subclass of it.
                                                NestedScrollView infoPanel = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (infoPanel != null) {
                                                    id = R.id.panelMeetingId;
                                                    LinearLayout meetingIdPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (meetingIdPanel != null) {
                                                        id = R.id.panelPairedZR;
                                                        // The cast requires R.id.panelPairedZR to be a
                                                        // ZmPairedRoomInfoPanel or a subclass of it. Finding
                                                        // a view of another class under this id throws
                                                        // ClassCastException.
                                                        ZmPairedRoomInfoPanel pairedRoomPanel = (ZmPairedRoomInfoPanel) ViewBindings.findChildViewById(rootView, id);
                                                        if (pairedRoomPanel != null) {
                                                            id = R.id.panelPassword;
                                                            LinearLayout passwordPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (passwordPanel != null) {
                                                                id = R.id.panelTitleBar;
                                                                // The cast requires R.id.panelTitleBar to be a
                                                                // ZMIOSStyleTitlebarLayout or a subclass of it.
                                                                ZMIOSStyleTitlebarLayout titleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleBar != null) {
                                                                    id = R.id.panelWhen;
                                                                    LinearLayout whenPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (whenPanel != null) {
                                                                        id = R.id.txtDuration;
                                                                        // First text lookup. All seven txt ids and zmEventTx
                                                                        // are cast to ZMCommonTextView.
                                                                        ZMCommonTextView durationText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (durationText != null) {
                                                                            id = R.id.txtMeetingId;
                                                                            ZMCommonTextView meetingIdText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (meetingIdText != null) {
                                                                                id = R.id.txtMeetingIdTitle;
                                                                                // Looked up after txtMeetingId; a missing title view
                                                                                // is reported only if txtMeetingId was found.
                                                                                ZMCommonTextView meetingIdTitleText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (meetingIdTitleText != null) {
                                                                                    id = R.id.txtPassword;
                                                                                    ZMCommonTextView passwordText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (passwordText != null) {
                                                                                        id = R.id.txtTitle;
                                                                                        ZMCommonTextView titleText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.txtTopic;
                                                                                            ZMCommonTextView topicText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (topicText != null) {
                                                                                                id = R.id.txtWhen;
                                                                                                ZMCommonTextView whenText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (whenText != null) {
                                                                                                    // Final lookup. Only when it also succeeds have all
                                                                                                    // twenty-four views been found.
                                                                                                    id = R.id.zmEventTx;
                                                                                                    ZMCommonTextView eventText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (eventText != null) {
                                                                                                        // rootView is cast to LinearLayout only at this
                                                                                                        // point. A root of another class therefore fails
                                                                                                        // with ClassCastException after every child lookup
                                                                                                        // has succeeded, not before.
                                                                                                        return new MeetingInfoTabletBinding((LinearLayout) rootView,
                                                                                                                addToCalendarButton,
                                                                                                                actionsPanel,
                                                                                                                durationPanel,
                                                                                                                backButton,
                                                                                                                deleteMeetingButton,
                                                                                                                durationText,
                                                                                                                editButton,
                                                                                                                infoPanel,
                                                                                                                joinFromRoomButton,
                                                                                                                meetingIdText,
                                                                                                                meetingIdTitleText,
                                                                                                                meetingIdPanel,
                                                                                                                msgParticipantsButton,
                                                                                                                passwordText,
                                                                                                                passwordPanel,
                                                                                                                titleText,
                                                                                                                titleBar,
                                                                                                                topicText,
                                                                                                                sendInvitationButton,
                                                                                                                startMeetingButton,
                                                                                                                pairedRoomPanel,
                                                                                                                whenText,
                                                                                                                whenPanel,
                                                                                                                eventText);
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
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup, and the views after it are never searched. For
        // example, if txtPassword is absent, every lookup through txtMeetingIdTitle succeeds, id
        // holds R.id.txtPassword, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored by the constructor, the same view passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
