/*
 * View binding for the zm_sip_income_pop layout: avatar, accept, decline and end-call buttons,
 * their panels and labels, line and buddy name texts, and a presence view. inflate creates the
 * layout without attaching it, optionally adds it to a parent, then hands the root to bind. bind
 * looks up each required view in a fixed order, stops at the first one that is missing, and throws
 * a NullPointerException naming that resource. Only when all lookups succeed does it build the
 * binding.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.sip.SipIncomeAvatar;

import us.zoom.videomeetings.R;

public final class SipIncomeBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind casts the passed view to LinearLayout to fill
     * it.
     */
    private final LinearLayout rootView;
    /**
     * Every public field is non-null once a binding exists, because bind throws before the
     * constructor runs if any lookup fails.
     */
    public final SipIncomeAvatar avatar;
    public final ImageView btnAcceptCall;
    public final TextView btnDeclineWithMes;
    public final ImageView btnEndAcceptCall;
    public final ImageView btnEndCall;
    public final ImageView ivClose;
    /**
     * The fields from here on follow the snake_case ids converted to camelCase, so last_from_line
     * becomes lastFromLine and to_line_name becomes toLineName.
     */
    public final TextView lastFromLine;
    public final LinearLayout panelAcceptCall;
    public final LinearLayout panelCallBtns;
    public final LinearLayout panelCallType;
    public final LinearLayout panelDeclineWithMes;
    public final LinearLayout panelEndAcceptCall;
    public final LinearLayout panelEndCall;
    public final PresenceStateView presenceStateView;
    public final TextView toLineName;
    public final TextView toLineNumber;
    public final TextView tvBuddyName;
    public final TextView tvStatus;
    public final TextView txtAcceptCall;
    public final TextView txtEndAcceptCall;
    public final TextView txtEndCall;

    /**
     * Private, so bind is the only way to get an instance; arguments arrive in the same order as
     * the lookups in bind.
     */
    private SipIncomeBinding(LinearLayout rootView, SipIncomeAvatar avatar,
        ImageView btnAcceptCall, TextView btnDeclineWithMes,
        ImageView btnEndAcceptCall, ImageView btnEndCall,
        ImageView ivClose, TextView lastFromLine,
        LinearLayout panelAcceptCall, LinearLayout panelCallBtns,
        LinearLayout panelCallType, LinearLayout panelDeclineWithMes,
        LinearLayout panelEndAcceptCall, LinearLayout panelEndCall,
        PresenceStateView presenceStateView, TextView toLineName,
        TextView toLineNumber, TextView tvBuddyName, TextView tvStatus,
        TextView txtAcceptCall, TextView txtEndAcceptCall,
        TextView txtEndCall) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnAcceptCall = btnAcceptCall;
        this.btnDeclineWithMes = btnDeclineWithMes;
        this.btnEndAcceptCall = btnEndAcceptCall;
        this.btnEndCall = btnEndCall;
        this.ivClose = ivClose;
        this.lastFromLine = lastFromLine;
        this.panelAcceptCall = panelAcceptCall;
        this.panelCallBtns = panelCallBtns;
        this.panelCallType = panelCallType;
        this.panelDeclineWithMes = panelDeclineWithMes;
        this.panelEndAcceptCall = panelEndAcceptCall;
        this.panelEndCall = panelEndCall;
        this.presenceStateView = presenceStateView;
        this.toLineName = toLineName;
        this.toLineNumber = toLineNumber;
        this.tvBuddyName = tvBuddyName;
        this.tvStatus = tvStatus;
        this.txtAcceptCall = txtAcceptCall;
        this.txtEndAcceptCall = txtEndAcceptCall;
        this.txtEndCall = txtEndCall;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SipIncomeBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the view is inflated without parent layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static SipIncomeBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here. Attaching is done by hand below, so the root is
        // never added twice.
        View root = inflater.inflate(R.layout.zm_sip_income_pop, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SipIncomeBinding bind(View rootView) {
        int id;
        // The labeled block works as a single exit for every failed lookup; id is reassigned
        // before each search, so after a break it holds the id that failed.
        missingId: {
            id = R.id.avatar;
            // findChildViewById searches the root's descendants, so the views may sit at any depth
            // under the root.
            SipIncomeAvatar avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btnAcceptCall;
            ImageView btnAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptCall == null) {
                break missingId;
            }

            id = R.id.btnDeclineWithMes;
            TextView btnDeclineWithMes = ViewBindings.findChildViewById(rootView, id);
            if (btnDeclineWithMes == null) {
                break missingId;
            }

            id = R.id.btnEndAcceptCall;
            ImageView btnEndAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndAcceptCall == null) {
                break missingId;
            }

            id = R.id.btnEndCall;
            ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCall == null) {
                break missingId;
            }

            // The layout id iv_close differs in form from the field name ivClose; searches by
            // field name will not find it in the layout.
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.last_from_line;
            TextView lastFromLine = ViewBindings.findChildViewById(rootView, id);
            if (lastFromLine == null) {
                break missingId;
            }

            id = R.id.panelAcceptCall;
            LinearLayout panelAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (panelAcceptCall == null) {
                break missingId;
            }

            id = R.id.panelCallBtns;
            LinearLayout panelCallBtns = ViewBindings.findChildViewById(rootView, id);
            if (panelCallBtns == null) {
                break missingId;
            }

            id = R.id.panelCallType;
            LinearLayout panelCallType = ViewBindings.findChildViewById(rootView, id);
            if (panelCallType == null) {
                break missingId;
            }

            id = R.id.panelDeclineWithMes;
            LinearLayout panelDeclineWithMes = ViewBindings.findChildViewById(rootView, id);
            if (panelDeclineWithMes == null) {
                break missingId;
            }

            id = R.id.panelEndAcceptCall;
            LinearLayout panelEndAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (panelEndAcceptCall == null) {
                break missingId;
            }

            id = R.id.panelEndCall;
            LinearLayout panelEndCall = ViewBindings.findChildViewById(rootView, id);
            if (panelEndCall == null) {
                break missingId;
            }

            // Custom view type; the cast is implied by the assignment, so a different view type
            // with this id fails at runtime rather than at build time.
            id = R.id.presence_state_view;
            PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
            if (presenceStateView == null) {
                break missingId;
            }

            id = R.id.to_line_name;
            TextView toLineName = ViewBindings.findChildViewById(rootView, id);
            if (toLineName == null) {
                break missingId;
            }

            id = R.id.to_line_number;
            TextView toLineNumber = ViewBindings.findChildViewById(rootView, id);
            if (toLineNumber == null) {
                break missingId;
            }

            id = R.id.tvBuddyName;
            TextView tvBuddyName = ViewBindings.findChildViewById(rootView, id);
            if (tvBuddyName == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The id is spelled txtAccpetCall while the field is txtAcceptCall; a rename in the
            // layout must keep this reference in step.
            id = R.id.txtAccpetCall;
            TextView txtAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (txtAcceptCall == null) {
                break missingId;
            }

            id = R.id.txtEndAcceptCall;
            TextView txtEndAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (txtEndAcceptCall == null) {
                break missingId;
            }

            id = R.id.txtEndCall;
            TextView txtEndCall = ViewBindings.findChildViewById(rootView, id);
            if (txtEndCall == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Argument order must match the
            // constructor, since several parameters share a type and a swap would still compile.
            return new SipIncomeBinding((LinearLayout) rootView, avatar, btnAcceptCall,
                    btnDeclineWithMes, btnEndAcceptCall, btnEndCall, ivClose, lastFromLine,
                    panelAcceptCall, panelCallBtns, panelCallType, panelDeclineWithMes,
                    panelEndAcceptCall, panelEndCall, presenceStateView, toLineName, toLineNumber,
                    tvBuddyName, tvStatus, txtAcceptCall, txtEndAcceptCall, txtEndCall);
        }
        // The order of the lookups decides which id is reported. If both avatar and tvStatus are
        // missing, only avatar is named, with getResourceName giving the package:id/avatar form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
