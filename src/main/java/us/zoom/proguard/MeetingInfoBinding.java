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
 * View binding for R.layout.zm_meeting_info. Every field is required, so bind either returns a
 * fully populated instance or throws; no field is ever null.
 */
public final class MeetingInfoBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnAddToCalendar;
    public final ImageButton btnBack;
    public final Button btnDeleteMeeting;
    public final Button btnEdit;
    public final Button btnJoinFromRoom;
    public final Button btnMsgParticipants;
    public final Button btnSendInvitation;
    public final Button btnStartMeeting;
    public final LinearLayout panelActions;
    public final LinearLayout panelDuration;
    public final ScrollView panelInfo;
    public final LinearLayout panelMeetingId;
    public final ZmPairedRoomInfoPanel panelPairedRoom;
    public final LinearLayout panelPassword;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelWhen;
    /**
     * The root must be a LinearLayout, because bind casts the passed view to it without checking.
     */
    private final LinearLayout rootView;
    public final ZMCommonTextView txtDuration;
    public final ZMCommonTextView txtMeetingId;
    public final ZMCommonTextView txtMeetingIdTitle;
    public final ZMCommonTextView txtPassword;
    public final ZMCommonTextView txtTitle;
    public final ZMCommonTextView txtTopic;
    public final ZMCommonTextView txtWhen;
    public final ZMCommonTextView zmEventTxt;

    /**
     * Argument order must match the order in which bind resolves the views. Several parameters
     * share a type, so a swapped pair would compile and silently wire the wrong widget.
     */
    private MeetingInfoBinding(LinearLayout linearLayout, Button button, ImageButton imageButton, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, LinearLayout linearLayout2, LinearLayout linearLayout3, ScrollView scrollView, LinearLayout linearLayout4, ZmPairedRoomInfoPanel zmPairedRoomInfoPanel, LinearLayout linearLayout5, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, LinearLayout linearLayout6, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2, ZMCommonTextView zMCommonTextView3, ZMCommonTextView zMCommonTextView4, ZMCommonTextView zMCommonTextView5, ZMCommonTextView zMCommonTextView6, ZMCommonTextView zMCommonTextView7, ZMCommonTextView zMCommonTextView8) {
        this.rootView = linearLayout;
        this.btnAddToCalendar = button;
        this.btnBack = imageButton;
        this.btnDeleteMeeting = button2;
        this.btnEdit = button3;
        this.btnJoinFromRoom = button4;
        this.btnMsgParticipants = button5;
        this.btnSendInvitation = button6;
        this.btnStartMeeting = button7;
        this.panelActions = linearLayout2;
        this.panelDuration = linearLayout3;
        this.panelInfo = scrollView;
        this.panelMeetingId = linearLayout4;
        // Resolved from R.id.panelPairedZR, not an id named panelPairedRoom, so renaming the
        // layout id must update bind, not this field.
        this.panelPairedRoom = zmPairedRoomInfoPanel;
        this.panelPassword = linearLayout5;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelWhen = linearLayout6;
        this.txtDuration = zMCommonTextView;
        this.txtMeetingId = zMCommonTextView2;
        this.txtMeetingIdTitle = zMCommonTextView3;
        this.txtPassword = zMCommonTextView4;
        this.txtTitle = zMCommonTextView5;
        this.txtTopic = zMCommonTextView6;
        this.txtWhen = zMCommonTextView7;
        this.zmEventTxt = zMCommonTextView8;
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied.
     */
    public static MeetingInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the view manually when z is true. This
     * keeps the inflated root as the returned view, since attaching during inflate would return
     * the parent instead. A null viewGroup with z true throws NullPointerException at addView.
     */
    public static MeetingInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_meeting_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup searches only the direct children of view, not deeper descendants. Any view
     * missing from that level ends the chain and throws with the id of the first missing view.
     */
    public static MeetingInfoBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception after the chain names
        // exactly the view that was absent.
        int i = R.id.btnAddToCalendar;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnAddToCalendar);
        if (button != null) {
            i = R.id.btnBack;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnBack);
            if (imageButton != null) {
                i = R.id.btnDeleteMeeting;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnDeleteMeeting);
                if (button2 != null) {
                    i = R.id.btnEdit;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btnEdit);
                    if (button3 != null) {
                        i = R.id.btnJoinFromRoom;
                        Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.btnJoinFromRoom);
                        if (button4 != null) {
                            i = R.id.btnMsgParticipants;
                            Button button5 = (Button) ViewBindings.findChildViewById(view, R.id.btnMsgParticipants);
                            if (button5 != null) {
                                i = R.id.btnSendInvitation;
                                Button button6 = (Button) ViewBindings.findChildViewById(view, R.id.btnSendInvitation);
                                if (button6 != null) {
                                    i = R.id.btnStartMeeting;
                                    Button button7 = (Button) ViewBindings.findChildViewById(view, R.id.btnStartMeeting);
                                    if (button7 != null) {
                                        i = R.id.panelActions;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelActions);
                                        if (linearLayout != null) {
                                            i = R.id.panelDuration;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelDuration);
                                            if (linearLayout2 != null) {
                                                i = R.id.panelInfo;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.panelInfo);
                                                if (scrollView != null) {
                                                    i = R.id.panelMeetingId;
                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelMeetingId);
                                                    if (linearLayout3 != null) {
                                                        // The layout id is panelPairedZR, while the field it
                                                        // fills is panelPairedRoom.
                                                        i = R.id.panelPairedZR;
                                                        ZmPairedRoomInfoPanel zmPairedRoomInfoPanel = (ZmPairedRoomInfoPanel) ViewBindings.findChildViewById(view, R.id.panelPairedZR);
                                                        if (zmPairedRoomInfoPanel != null) {
                                                            i = R.id.panelPassword;
                                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelPassword);
                                                            if (linearLayout4 != null) {
                                                                i = R.id.panelTitleBar;
                                                                ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                                                if (zMIOSStyleTitlebarLayout != null) {
                                                                    i = R.id.panelWhen;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelWhen);
                                                                    if (linearLayout5 != null) {
                                                                        i = R.id.txtDuration;
                                                                        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtDuration);
                                                                        if (zMCommonTextView != null) {
                                                                            i = R.id.txtMeetingId;
                                                                            ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMeetingId);
                                                                            if (zMCommonTextView2 != null) {
                                                                                i = R.id.txtMeetingIdTitle;
                                                                                ZMCommonTextView zMCommonTextView3 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMeetingIdTitle);
                                                                                if (zMCommonTextView3 != null) {
                                                                                    i = R.id.txtPassword;
                                                                                    ZMCommonTextView zMCommonTextView4 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtPassword);
                                                                                    if (zMCommonTextView4 != null) {
                                                                                        i = R.id.txtTitle;
                                                                                        ZMCommonTextView zMCommonTextView5 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                                                                        if (zMCommonTextView5 != null) {
                                                                                            i = R.id.txtTopic;
                                                                                            ZMCommonTextView zMCommonTextView6 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTopic);
                                                                                            if (zMCommonTextView6 != null) {
                                                                                                i = R.id.txtWhen;
                                                                                                ZMCommonTextView zMCommonTextView7 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtWhen);
                                                                                                if (zMCommonTextView7 != null) {
                                                                                                    // The layout id zmEventTx differs from the field
                                                                                                    // name zmEventTxt; keep this constant in step with
                                                                                                    // the layout.
                                                                                                    i = R.id.zmEventTx;
                                                                                                    ZMCommonTextView zMCommonTextView8 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.zmEventTx);
                                                                                                    if (zMCommonTextView8 != null) {
                                                                                                        // The unchecked cast throws ClassCastException if
                                                                                                        // the layout root is ever changed from a
                                                                                                        // LinearLayout.
                                                                                                        return new MeetingInfoBinding((LinearLayout) view, button, imageButton, button2, button3, button4, button5, button6, button7, linearLayout, linearLayout2, scrollView, linearLayout3, zmPairedRoomInfoPanel, linearLayout4, zMIOSStyleTitlebarLayout, linearLayout5, zMCommonTextView, zMCommonTextView2, zMCommonTextView3, zMCommonTextView4, zMCommonTextView5, zMCommonTextView6, zMCommonTextView7, zMCommonTextView8);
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
        // Reached only when a required child was null. getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
