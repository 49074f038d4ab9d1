/*
 * Wraps the zm_sip_emergency_automation_fragment layout, whose root is a RelativeLayout. It holds
 * typed references to ten child views: the accept, end and ignore controls, the circular progress
 * bar, the button panels and the title and label texts. inflate creates the hierarchy and passes
 * it to bind. bind looks up each required child by ID and either returns a fully populated binding
 * or throws, naming the first view it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.SimpleAnimCloseView;

import us.zoom.uicommon.widget.bar.ZmCircleProgressbar;
import us.zoom.videomeetings.R;

/**
 * Binding for R.layout.zm_sip_emergency_automation_fragment
 */
public final class SipEmergencyAutomationFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView btnAcceptCall;

    @NonNull
    public final ImageView btnEndCall;

    @NonNull
    public final SimpleAnimCloseView btnIgnore;

    @NonNull
    public final ZmCircleProgressbar circleProgressBar;

    @NonNull
    public final LinearLayout panelAcceptCall;

    @NonNull
    public final LinearLayout panelCallBtns;

    @NonNull
    public final LinearLayout panelEndCall;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView txtAcceptCall;

    @NonNull
    public final TextView txtEndCall;

    /**
     * Only bind calls this, after every view has been found non-null, so each public field is
     * guaranteed non-null.
     */
    private SipEmergencyAutomationFragmentBinding(
        @NonNull RelativeLayout root,
        @NonNull ImageView btnAcceptCall,
        @NonNull ImageView btnEndCall,
        @NonNull SimpleAnimCloseView btnIgnore,
        @NonNull ZmCircleProgressbar circleProgressBar,
        @NonNull LinearLayout panelAcceptCall,
        @NonNull LinearLayout panelCallBtns,
        @NonNull LinearLayout panelEndCall,
        @NonNull TextView tvTitle,
        @NonNull TextView txtAcceptCall,
        @NonNull TextView txtEndCall
    ) {
        this.root = root;
        this.btnAcceptCall = btnAcceptCall;
        this.btnEndCall = btnEndCall;
        this.btnIgnore = btnIgnore;
        this.circleProgressBar = circleProgressBar;
        this.panelAcceptCall = panelAcceptCall;
        this.panelCallBtns = panelCallBtns;
        this.panelEndCall = panelEndCall;
        this.tvTitle = tvTitle;
        this.txtAcceptCall = txtAcceptCall;
        this.txtEndCall = txtEndCall;
    }

    public static SipEmergencyAutomationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SipEmergencyAutomationFragmentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The view is always inflated unattached and then added explicitly. When attachToParent is
        // true, parent must be non-null.
        final View view = inflater.inflate(R.layout.zm_sip_emergency_automation_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SipEmergencyAutomationFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order, and id is updated before each one. When a lookup
        // fails, breaking out of the block leaves id set to that view's resource. The exception
        // message therefore names the first missing view, even if later ones are also missing.
        missingId:
        {
            id = R.id.btnAcceptCall;
            ImageView btnAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (btnAcceptCall == null) {
                break missingId;
            }

            id = R.id.btnEndCall;
            ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCall == null) {
                break missingId;
            }

            id = R.id.btn_ignore;
            SimpleAnimCloseView btnIgnore = ViewBindings.findChildViewById(rootView, id);
            if (btnIgnore == null) {
                break missingId;
            }

            id = R.id.circleProgressBar;
            ZmCircleProgressbar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressBar == null) {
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

            id = R.id.panelEndCall;
            LinearLayout panelEndCall = ViewBindings.findChildViewById(rootView, id);
            if (panelEndCall == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.txtAccpetCall;
            TextView txtAcceptCall = ViewBindings.findChildViewById(rootView, id);
            if (txtAcceptCall == null) {
                break missingId;
            }

            id = R.id.txtEndCall;
            TextView txtEndCall = ViewBindings.findChildViewById(rootView, id);
            if (txtEndCall == null) {
                break missingId;
            }

            // The root view is cast to RelativeLayout. A root of any other type fails with a
            // ClassCastException, not the missing-view error.
            return new SipEmergencyAutomationFragmentBinding((RelativeLayout) rootView, btnAcceptCall,
                    btnEndCall, btnIgnore, circleProgressBar, panelAcceptCall, panelCallBtns,
                    panelEndCall, tvTitle, txtAcceptCall, txtEndCall);
        }
        // getResourceName turns the failed numeric ID into its resource name, so the message
        // identifies the missing view by name.
        final String missingId =
            rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
