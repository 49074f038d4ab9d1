/*
 * Binds the zm_meeting_info layout to typed fields. inflate creates the tree without attaching it
 * during inflation, optionally adds it to a parent, and passes it to bind. bind looks up
 * twenty-four required children one after another in a fixed order. It builds the binding through
 * the private constructor only when all of them are found. The first absent child stops the chain
 * with a NullPointerException naming its resource, so removing or renaming any of these ids in the
 * layout makes bind throw.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmPairedRoomInfoPanel;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind through the private constructor; the public final fields refer to
 * views inside the root.
 */
public final class MeetingInfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * First lookup in bind; its local and constructor parameter are named button, not after the
     * field.
     */
    public final Button btnAddToCalendar;
    /**
     * Looked up by R.id.btnBack; an ImageButton, unlike the other seven button fields.
     */
    public final ImageButton btnBack;
    public final Button btnDeleteMeeting;
    public final Button btnEdit;
    public final Button btnJoinFromRoom;
    public final Button btnMsgParticipants;
    public final Button btnSendInvitation;
    public final Button btnStartMeeting;
    /**
     * Held in bind as the local linearLayout, while the constructor uses a parameter of that same
     * name for the root, not for this panel.
     */
    public final LinearLayout panelActions;
    public final LinearLayout panelDuration;
    /**
     * A ScrollView under R.id.panelInfo, held in bind as scrollView.
     */
    public final ScrollView panelInfo;
    public final LinearLayout panelMeetingId;
    /**
     * Looked up by R.id.panelPairedZR, not by an id matching this field name.
     */
    public final ZmPairedRoomInfoPanel panelPairedRoom;
    public final LinearLayout panelPassword;
    /**
     * Looked up by R.id.panelTitleBar; held in bind and the constructor as
     * zMIOSStyleTitlebarLayout.
     */
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelWhen;
    /**
     * The view handed to bind, cast to LinearLayout; exposed through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Looked up by R.id.txtDuration; its local and parameter are named zMCommonTextView even
     * though seven other fields share that type.
     */
    public final ZMCommonTextView txtDuration;
    public final ZMCommonTextView txtMeetingId;
    public final ZMCommonTextView txtMeetingIdTitle;
    public final ZMCommonTextView txtPassword;
    public final ZMCommonTextView txtTitle;
    public final ZMCommonTextView txtTopic;
    public final ZMCommonTextView txtWhen;
    /**
     * Looked up by R.id.zmEventTx, which lacks the final t of the field name; this is the last
     * check in bind.
     */
    public final ZMCommonTextView zmEventTxt;

    /**
     * Arguments are matched by position and many share a type: seven Buttons, six LinearLayouts
     * counting the root, and eight ZMCommonTextViews. Swapping two of them in the call from bind
     * still compiles and binds the wrong views, so keep this parameter order and that call in
     * step.
     */
    private MeetingInfoBinding(LinearLayout linearLayout, Button button, ImageButton imageButton, Button btnDeleteMeeting, Button btnEdit, Button btnJoinFromRoom, Button btnMsgParticipants, Button btnSendInvitation, Button btnStartMeeting, LinearLayout panelActions, LinearLayout panelDuration, ScrollView scrollView, LinearLayout panelMeetingId, ZmPairedRoomInfoPanel zmPairedRoomInfoPanel, LinearLayout panelPassword, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, LinearLayout panelWhen, ZMCommonTextView zMCommonTextView, ZMCommonTextView txtMeetingId, ZMCommonTextView txtMeetingIdTitle, ZMCommonTextView txtPassword, ZMCommonTextView txtTitle, ZMCommonTextView txtTopic, ZMCommonTextView txtWhen, ZMCommonTextView zmEventTxt) {
        // The first parameter, linearLayout, is the root, not panelActions.
        this.rootView = linearLayout;
        this.btnAddToCalendar = button;
        this.btnBack = imageButton;
        this.btnDeleteMeeting = btnDeleteMeeting;
        this.btnEdit = btnEdit;
        this.btnJoinFromRoom = btnJoinFromRoom;
        this.btnMsgParticipants = btnMsgParticipants;
        this.btnSendInvitation = btnSendInvitation;
        this.btnStartMeeting = btnStartMeeting;
        this.panelActions = panelActions;
        this.panelDuration = panelDuration;
        this.panelInfo = scrollView;
        this.panelMeetingId = panelMeetingId;
        this.panelPairedRoom = zmPairedRoomInfoPanel;
        this.panelPassword = panelPassword;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelWhen = panelWhen;
        this.txtDuration = zMCommonTextView;
        this.txtMeetingId = txtMeetingId;
        this.txtMeetingIdTitle = txtMeetingIdTitle;
        this.txtPassword = txtPassword;
        this.txtTitle = txtTitle;
        this.txtTopic = txtTopic;
        this.txtWhen = txtWhen;
        this.zmEventTxt = zmEventTxt;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        // Returns the inflated root; when inflate attached it, this is the child just added, not
        // the parent.
        return this.rootView;
    }

    public static MeetingInfoBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the view manually when attachToParent is true. This
     * keeps the inflated root as the returned view, since attaching during inflate would return
     * the parent instead. A null viewGroup with attachToParent true throws NullPointerException at addView.
     */
    public static MeetingInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is still passed so the inflater can build the root's layout params from it; a
        // null viewGroup skips that without error.
        View inflate = layoutInflater.inflate(R.layout.zm_meeting_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MeetingInfoBinding bind(View view) {
        // id always holds the id currently being looked up, so the exception after the chain names
        // exactly the view that was absent.
        int id = R.id.btnAddToCalendar;
        // Each lookup searches only the descendants of view and returns null on no match. A match
        // of another type fails its cast with ClassCastException rather than reaching the
        // missing-view exception.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnAddToCalendar);
        if (button != null) {
            id = R.id.btnBack;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (imageButton != null) {
                id = R.id.btnDeleteMeeting;
                Button btnDeleteMeeting = (Button) ViewBindings.findChildViewById(view, R.id.btnDeleteMeeting);
                if (btnDeleteMeeting != null) {
                    id = R.id.btnEdit;
                    Button btnEdit = (Button) ViewBindings.findChildViewById(view, R.id.btnEdit);
                    if (btnEdit != null) {
                        id = R.id.btnJoinFromRoom;
                        Button btnJoinFromRoom = (Button) ViewBindings.findChildViewById(view, R.id.btnJoinFromRoom);
                        if (btnJoinFromRoom != null) {
                            id = R.id.btnMsgParticipants;
                            Button btnMsgParticipants = (Button) ViewBindings.findChildViewById(view, R.id.btnMsgParticipants);
                            if (btnMsgParticipants != null) {
                                id = R.id.btnSendInvitation;
                                Button btnSendInvitation = (Button) ViewBindings.findChildViewById(view, R.id.btnSendInvitation);
                                if (btnSendInvitation != null) {
                                    id = R.id.btnStartMeeting;
                                    Button btnStartMeeting = (Button) ViewBindings.findChildViewById(view, R.id.btnStartMeeting);
                                    if (btnStartMeeting != null) {
                                        id = R.id.panelActions;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelActions);
                                        if (linearLayout != null) {
                                            id = R.id.panelDuration;
                                            LinearLayout panelDuration = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelDuration);
                                            if (panelDuration != null) {
                                                id = R.id.panelInfo;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.panelInfo);
                                                if (scrollView != null) {
                                                    id = R.id.panelMeetingId;
                                                    LinearLayout panelMeetingId = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelMeetingId);
                                                    if (panelMeetingId != null) {
                                                        // The id here, panelPairedZR, differs from the field
                                                        // name panelPairedRoom, so searching the layout for
                                                        // the field name will not find this view.
                                                        id = R.id.panelPairedZR;
                                                        ZmPairedRoomInfoPanel zmPairedRoomInfoPanel = (ZmPairedRoomInfoPanel) ViewBindings.findChildViewById(view, R.id.panelPairedZR);
                                                        if (zmPairedRoomInfoPanel != null) {
                                                            id = R.id.panelPassword;
                                                            LinearLayout panelPassword = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelPassword);
                                                            if (panelPassword != null) {
                                                                id = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                                                if (zMIOSStyleTitlebarLayout != null) {
                                                                    id = R.id.panelWhen;
                                                                    LinearLayout panelWhen = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelWhen);
                                                                    if (panelWhen != null) {
                                                                        id = R.id.txtDuration;
                                                                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtDuration);
                                                                        if (zMCommonTextView != null) {
                                                                            id = R.id.txtMeetingId;
                                                                            ZMCommonTextView txtMeetingId = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMeetingId);
                                                                            if (txtMeetingId != null) {
                                                                                id = R.id.txtMeetingIdTitle;
                                                                                ZMCommonTextView txtMeetingIdTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMeetingIdTitle);
                                                                                if (txtMeetingIdTitle != null) {
                                                                                    id = R.id.txtPassword;
                                                                                    ZMCommonTextView txtPassword = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtPassword);
                                                                                    if (txtPassword != null) {
                                                                                        id = R.id.txtTitle;
                                                                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                                        if (txtTitle != null) {
                                                                                            id = R.id.txtTopic;
                                                                                            ZMCommonTextView txtTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTopic);
                                                                                            if (txtTopic != null) {
                                                                                                id = R.id.txtWhen;
                                                                                                ZMCommonTextView txtWhen = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtWhen);
                                                                                                if (txtWhen != null) {
                                                                                                    id = R.id.zmEventTx;
                                                                                                    ZMCommonTextView zmEventTxt = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.zmEventTx);
                                                                                                    if (zmEventTxt != null) {
                                                                                                        // Reached only when all twenty-four lookups
                                                                                                        // succeeded; casting view to LinearLayout throws
                                                                                                        // ClassCastException if the layout root is another
                                                                                                        // type.
                                                                                                        return new MeetingInfoBinding((LinearLayout) view, button, imageButton, btnDeleteMeeting, btnEdit, btnJoinFromRoom, btnMsgParticipants, btnSendInvitation, btnStartMeeting, linearLayout, panelDuration, scrollView, panelMeetingId, zmPairedRoomInfoPanel, panelPassword, zMIOSStyleTitlebarLayout, panelWhen, zMCommonTextView, txtMeetingId, txtMeetingIdTitle, txtPassword, txtTitle, txtTopic, txtWhen, zmEventTxt);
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
        // Example: if btnEdit is absent, id is R.id.btnEdit and getResourceName returns its
        // package:id/btnEdit form, which follows the fixed text in the message. A null or
        // non-ViewGroup view also ends up here, because findChildViewById returns null for it. A
        // null view then throws from view.getResources() instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
