/*
 * Holds typed references to the views of the in-call layout, whose root is a RelativeLayout, plus
 * a nested SipTipsBinding for its tips panel. The inflate overloads build the view tree and pass
 * it to bind. bind resolves 45 child views by id in a fixed order, setting id before each lookup
 * so that a miss can be reported by name. The first missing view ends the search with a
 * NullPointerException. Only when every view is found does the private constructor run, so each
 * field holding a view is non-null on a returned instance. The binding keeps no state beyond these
 * final references.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.sip.DialKeyboardView;
import com.belrozo.videobox.view.sip.SipInCallPanelView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;

public final class SipInCallBinding implements ViewBinding {
    /**
     * Each public field is final and assigned once by the constructor from a view that bind found,
     * so a returned binding never changes which views it points at.
     */
    public final TextView btnCancelTransfer;
    public final Button btnCompleteMeetingInvite;
    public final Button btnCompleteTransfer;
    public final ImageView btnEndCall;
    public final TextView btnHideKeyboard;
    public final ImageView btnMinimize;
    /**
     * Fields with suffix 1 and 2 are distinct views bound from separate ids, for example
     * btnMultiAction1 from R.id.btnMultiAction1 and btnMultiAction2 from R.id.btnMultiAction2; the
     * binding links them in no way.
     */
    public final ImageView btnMultiAction1;
    public final ImageView btnMultiAction2;
    public final ImageView btnMultiMore1;
    public final ImageView btnMultiMore2;
    public final ImageView btnOneMore;
    public final DialKeyboardView keyboard;
    public final FrameLayout layoutMultiBuddyName1;
    public final FrameLayout layoutMultiBuddyName2;
    public final LinearLayout linearMultiActions1;
    public final LinearLayout linearMultiActions2;
    public final ConstraintLayout linearOneDialState;
    public final LinearLayout linearTop;
    public final RelativeLayout mainTopLayout;
    public final PresenceStateView multiPresenceStateView1;
    public final PresenceStateView multiPresenceStateView2;
    public final PresenceStateView onePresenceStateView;
    public final ConstraintLayout panelCallBtns;
    public final MMConnectAlertView panelConnectionAlert;
    /**
     * This is the stub itself, not the layout it stands for. Once inflated, a ViewStub removes
     * itself from its parent, so on a tree whose stub was already inflated, the lookup in bind no
     * longer returns the stub.
     */
    public final ViewStub panelEmergencyInfoStub;
    public final SipInCallPanelView panelInCall;
    public final ConstraintLayout panelMain;
    public final LinearLayout panelMultiBuddy;
    public final RelativeLayout panelMultiCall1;
    public final RelativeLayout panelMultiCall2;
    public final RelativeLayout panelOneBuddy;
    public final FrameLayout panelPopFragments;
    public final ZMAlertView panelSipError;
    /**
     * Unlike the other fields this is a nested binding, not a view: bind finds the R.id.panelTips
     * view and wraps it with SipTipsBinding.bind, so the tips panel's children are reached through
     * this object.
     */
    public final SipTipsBinding tipsPanel;
    public final LinearLayout panelTransferOption;
    public final TextView txtMultiBuddyName1;
    public final TextView txtMultiBuddyName2;
    public final TextView txtMultiDialState1;
    public final TextView txtMultiDialState2;
    /**
     * The three Chronometer fields are plain references; nothing in this binding sets a base time
     * or starts them.
     */
    public final Chronometer txtMultiDialTimer1;
    public final Chronometer txtMultiDialTimer2;
    public final TextView txtOneBuddyName;
    public final TextView txtOneDialState;
    public final Chronometer txtOneDialTimer;
    public final TextView txtOneE911DialState;
    /**
     * The view passed to bind, cast to RelativeLayout; it is private and returned only through
     * getRoot, which fixes the binding's root type as RelativeLayout.
     */
    private final RelativeLayout rootLayout;

    /**
     * Private, so bind is the only way to build an instance; it stores each argument unchanged in
     * the field of the same name and performs no checks of its own, relying on bind to pass only
     * found views. Argument order must match the call in bind exactly: many neighbours share a
     * type, so swapping two TextView or ImageView arguments would compile but bind the wrong
     * views.
     */
    private SipInCallBinding(RelativeLayout root, TextView btnCancelTransfer, Button btnCompleteMeetingInvite,
            Button btnCompleteTransfer, ImageView btnEndCall, TextView btnHideKeyboard,
            ImageView btnMinimize, ImageView btnMultiAction1, ImageView btnMultiAction2,
            ImageView btnMultiMore1, ImageView btnMultiMore2, ImageView btnOneMore,
            DialKeyboardView keyboard, FrameLayout layoutMultiBuddyName1,
            FrameLayout layoutMultiBuddyName2, LinearLayout linearMultiActions1,
            LinearLayout linearMultiActions2, ConstraintLayout linearOneDialState,
            LinearLayout linearTop, RelativeLayout mainTopLayout, PresenceStateView multiPresenceStateView1,
            PresenceStateView multiPresenceStateView2, PresenceStateView onePresenceStateView,
            ConstraintLayout panelCallBtns, MMConnectAlertView panelConnectionAlert,
            ViewStub panelEmergencyInfoStub, SipInCallPanelView panelInCall,
            ConstraintLayout panelMain, LinearLayout panelMultiBuddy,
            RelativeLayout panelMultiCall1, RelativeLayout panelMultiCall2,
            RelativeLayout panelOneBuddy, FrameLayout panelPopFragments,
            ZMAlertView panelSipError, SipTipsBinding tipsPanel,
            LinearLayout panelTransferOption, TextView txtMultiBuddyName1,
            TextView txtMultiBuddyName2, TextView txtMultiDialState1, TextView txtMultiDialState2,
            Chronometer txtMultiDialTimer1, Chronometer txtMultiDialTimer2,
            TextView txtOneBuddyName, TextView txtOneDialState, Chronometer txtOneDialTimer,
            TextView txtOneE911DialState) {
        this.rootLayout = root;
        this.btnCancelTransfer = btnCancelTransfer;
        this.btnCompleteMeetingInvite = btnCompleteMeetingInvite;
        this.btnCompleteTransfer = btnCompleteTransfer;
        this.btnEndCall = btnEndCall;
        this.btnHideKeyboard = btnHideKeyboard;
        this.btnMinimize = btnMinimize;
        this.btnMultiAction1 = btnMultiAction1;
        this.btnMultiAction2 = btnMultiAction2;
        this.btnMultiMore1 = btnMultiMore1;
        this.btnMultiMore2 = btnMultiMore2;
        this.btnOneMore = btnOneMore;
        this.keyboard = keyboard;
        this.layoutMultiBuddyName1 = layoutMultiBuddyName1;
        this.layoutMultiBuddyName2 = layoutMultiBuddyName2;
        this.linearMultiActions1 = linearMultiActions1;
        this.linearMultiActions2 = linearMultiActions2;
        this.linearOneDialState = linearOneDialState;
        this.linearTop = linearTop;
        this.mainTopLayout = mainTopLayout;
        this.multiPresenceStateView1 = multiPresenceStateView1;
        this.multiPresenceStateView2 = multiPresenceStateView2;
        this.onePresenceStateView = onePresenceStateView;
        this.panelCallBtns = panelCallBtns;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelEmergencyInfoStub = panelEmergencyInfoStub;
        this.panelInCall = panelInCall;
        this.panelMain = panelMain;
        this.panelMultiBuddy = panelMultiBuddy;
        this.panelMultiCall1 = panelMultiCall1;
        this.panelMultiCall2 = panelMultiCall2;
        this.panelOneBuddy = panelOneBuddy;
        this.panelPopFragments = panelPopFragments;
        this.panelSipError = panelSipError;
        this.tipsPanel = tipsPanel;
        this.panelTransferOption = panelTransferOption;
        this.txtMultiBuddyName1 = txtMultiBuddyName1;
        this.txtMultiBuddyName2 = txtMultiBuddyName2;
        this.txtMultiDialState1 = txtMultiDialState1;
        this.txtMultiDialState2 = txtMultiDialState2;
        this.txtMultiDialTimer1 = txtMultiDialTimer1;
        this.txtMultiDialTimer2 = txtMultiDialTimer2;
        this.txtOneBuddyName = txtOneBuddyName;
        this.txtOneDialState = txtOneDialState;
        this.txtOneDialTimer = txtOneDialTimer;
        this.txtOneE911DialState = txtOneE911DialState;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached; the caller must add getRoot() to a view tree itself.
     */
    public static SipInCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SipInCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps inflation from attaching the root early,
        // while parent still provides layout parameters. When attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.zm_sip_in_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of the in-call layout and a RelativeLayout, since the constructor
     * call casts it. Lookups run in the order written; the first null ends the search, so later
     * views are never examined.
     */
    public static SipInCallBinding bind(View rootView) {
        int id;
        // Set before the block because the first lookup uses it; every later step resets id just
        // before its own lookup so the failure path names the right view.
        id = R.id.btnCancelTransfer;
        // Leaving this block means a required view is missing; id then holds its resource id.
        missingView: {
            // Each lookup assigns to a typed local, so a view of another class under this id makes
            // the assignment throw ClassCastException rather than break out.
            TextView btnCancelTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelTransfer == null) {
                break missingView;
            }
            id = R.id.btnCompleteMeetingInvite;
            Button btnCompleteMeetingInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteMeetingInvite == null) {
                break missingView;
            }
            id = R.id.btnCompleteTransfer;
            Button btnCompleteTransfer = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteTransfer == null) {
                break missingView;
            }
            id = R.id.btnEndCall;
            ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCall == null) {
                break missingView;
            }
            id = R.id.btnHideKeyboard;
            TextView btnHideKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (btnHideKeyboard == null) {
                break missingView;
            }
            id = R.id.btnMinimize;
            ImageView btnMinimize = ViewBindings.findChildViewById(rootView, id);
            if (btnMinimize == null) {
                break missingView;
            }
            id = R.id.btnMultiAction1;
            ImageView btnMultiAction1 = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiAction1 == null) {
                break missingView;
            }
            id = R.id.btnMultiAction2;
            ImageView btnMultiAction2 = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiAction2 == null) {
                break missingView;
            }
            id = R.id.btnMultiMore1;
            ImageView btnMultiMore1 = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiMore1 == null) {
                break missingView;
            }
            id = R.id.btnMultiMore2;
            ImageView btnMultiMore2 = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiMore2 == null) {
                break missingView;
            }
            id = R.id.btnOneMore;
            ImageView btnOneMore = ViewBindings.findChildViewById(rootView, id);
            if (btnOneMore == null) {
                break missingView;
            }
            id = R.id.keyboard;
            DialKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingView;
            }
            id = R.id.layoutMultiBuddyName1;
            FrameLayout layoutMultiBuddyName1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMultiBuddyName1 == null) {
                break missingView;
            }
            id = R.id.layoutMultiBuddyName2;
            FrameLayout layoutMultiBuddyName2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutMultiBuddyName2 == null) {
                break missingView;
            }
            id = R.id.linearMultiActions1;
            LinearLayout linearMultiActions1 = ViewBindings.findChildViewById(rootView, id);
            if (linearMultiActions1 == null) {
                break missingView;
            }
            id = R.id.linearMultiActions2;
            LinearLayout linearMultiActions2 = ViewBindings.findChildViewById(rootView, id);
            if (linearMultiActions2 == null) {
                break missingView;
            }
            id = R.id.linearOneDialState;
            ConstraintLayout linearOneDialState = ViewBindings.findChildViewById(rootView, id);
            if (linearOneDialState == null) {
                break missingView;
            }
            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingView;
            }
            id = R.id.mainTopLayout;
            RelativeLayout mainTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTopLayout == null) {
                break missingView;
            }
            id = R.id.multiPresenceStateView1;
            PresenceStateView multiPresenceStateView1 = ViewBindings.findChildViewById(rootView, id);
            if (multiPresenceStateView1 == null) {
                break missingView;
            }
            id = R.id.multiPresenceStateView2;
            PresenceStateView multiPresenceStateView2 = ViewBindings.findChildViewById(rootView, id);
            if (multiPresenceStateView2 == null) {
                break missingView;
            }
            id = R.id.onePresenceStateView;
            PresenceStateView onePresenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (onePresenceStateView == null) {
                break missingView;
            }
            id = R.id.panelCallBtns;
            ConstraintLayout panelCallBtns = ViewBindings.findChildViewById(rootView, id);
            if (panelCallBtns == null) {
                break missingView;
            }
            id = R.id.panelConnectionAlert;
            MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingView;
            }
            id = R.id.panelEmergencyInfoStub;
            // Found like any other view as long as the stub is still in the hierarchy, which holds
            // until the stub is inflated.
            ViewStub panelEmergencyInfoStub = ViewBindings.findChildViewById(rootView, id);
            if (panelEmergencyInfoStub == null) {
                break missingView;
            }
            id = R.id.panelInCall;
            SipInCallPanelView panelInCall = ViewBindings.findChildViewById(rootView, id);
            if (panelInCall == null) {
                break missingView;
            }
            id = R.id.panelMain;
            ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
            if (panelMain == null) {
                break missingView;
            }
            id = R.id.panelMultiBuddy;
            LinearLayout panelMultiBuddy = ViewBindings.findChildViewById(rootView, id);
            if (panelMultiBuddy == null) {
                break missingView;
            }
            id = R.id.panelMultiCall1;
            RelativeLayout panelMultiCall1 = ViewBindings.findChildViewById(rootView, id);
            if (panelMultiCall1 == null) {
                break missingView;
            }
            id = R.id.panelMultiCall2;
            RelativeLayout panelMultiCall2 = ViewBindings.findChildViewById(rootView, id);
            if (panelMultiCall2 == null) {
                break missingView;
            }
            id = R.id.panelOneBuddy;
            RelativeLayout panelOneBuddy = ViewBindings.findChildViewById(rootView, id);
            if (panelOneBuddy == null) {
                break missingView;
            }
            id = R.id.panelPopFragments;
            FrameLayout panelPopFragments = ViewBindings.findChildViewById(rootView, id);
            if (panelPopFragments == null) {
                break missingView;
            }
            id = R.id.panelSipError;
            ZMAlertView panelSipError = ViewBindings.findChildViewById(rootView, id);
            if (panelSipError == null) {
                break missingView;
            }
            id = R.id.panelTips;
            // Looked up as a plain View because the tips panel is not kept as a field itself; it
            // is handed to SipTipsBinding.bind next.
            View panelTips = ViewBindings.findChildViewById(rootView, id);
            if (panelTips == null) {
                break missingView;
            }
            // Runs before panelTransferOption is looked up, so the tips panel's own binding
            // happens while later views are still unchecked; id still holds R.id.panelTips here
            // and is reset on the next line.
            SipTipsBinding tipsPanel = SipTipsBinding.bind(panelTips);
            id = R.id.panelTransferOption;
            LinearLayout panelTransferOption = ViewBindings.findChildViewById(rootView, id);
            if (panelTransferOption == null) {
                break missingView;
            }
            id = R.id.txtMultiBuddyName1;
            TextView txtMultiBuddyName1 = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiBuddyName1 == null) {
                break missingView;
            }
            id = R.id.txtMultiBuddyName2;
            TextView txtMultiBuddyName2 = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiBuddyName2 == null) {
                break missingView;
            }
            id = R.id.txtMultiDialState1;
            TextView txtMultiDialState1 = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDialState1 == null) {
                break missingView;
            }
            id = R.id.txtMultiDialState2;
            TextView txtMultiDialState2 = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDialState2 == null) {
                break missingView;
            }
            id = R.id.txtMultiDialTimer1;
            Chronometer txtMultiDialTimer1 = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDialTimer1 == null) {
                break missingView;
            }
            id = R.id.txtMultiDialTimer2;
            Chronometer txtMultiDialTimer2 = ViewBindings.findChildViewById(rootView, id);
            if (txtMultiDialTimer2 == null) {
                break missingView;
            }
            id = R.id.txtOneBuddyName;
            TextView txtOneBuddyName = ViewBindings.findChildViewById(rootView, id);
            if (txtOneBuddyName == null) {
                break missingView;
            }
            id = R.id.txtOneDialState;
            TextView txtOneDialState = ViewBindings.findChildViewById(rootView, id);
            if (txtOneDialState == null) {
                break missingView;
            }
            id = R.id.txtOneDialTimer;
            Chronometer txtOneDialTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtOneDialTimer == null) {
                break missingView;
            }
            id = R.id.txtOneE911DialState;
            TextView txtOneE911DialState = ViewBindings.findChildViewById(rootView, id);
            if (txtOneE911DialState == null) {
                break missingView;
            }
            // Every lookup succeeded; the cast requires the layout root to be a RelativeLayout,
            // and the arguments follow the constructor's parameter order one for one.
            return new SipInCallBinding((RelativeLayout) rootView, btnCancelTransfer, btnCompleteMeetingInvite,
                    btnCompleteTransfer, btnEndCall, btnHideKeyboard, btnMinimize, btnMultiAction1,
                    btnMultiAction2, btnMultiMore1, btnMultiMore2, btnOneMore, keyboard,
                    layoutMultiBuddyName1, layoutMultiBuddyName2, linearMultiActions1, linearMultiActions2,
                    linearOneDialState, linearTop, mainTopLayout, multiPresenceStateView1,
                    multiPresenceStateView2, onePresenceStateView, panelCallBtns, panelConnectionAlert,
                    panelEmergencyInfoStub, panelInCall, panelMain, panelMultiBuddy,
                    panelMultiCall1, panelMultiCall2, panelOneBuddy, panelPopFragments,
                    panelSipError, tipsPanel, panelTransferOption, txtMultiBuddyName1,
                    txtMultiBuddyName2, txtMultiDialState1, txtMultiDialState2,
                    txtMultiDialTimer1, txtMultiDialTimer2, txtOneBuddyName, txtOneDialState,
                    txtOneDialTimer, txtOneE911DialState);
        }
        // Example: if btnEndCall is missing after the first three views were found, id equals
        // R.id.btnEndCall here and the message is Missing required view with ID: followed by the
        // package:id/btnEndCall name; keyboard and later views are never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root stored by bind, the same object as the View that bind received; after
     * inflate(inflater, parent, true) it is already a child of parent.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
