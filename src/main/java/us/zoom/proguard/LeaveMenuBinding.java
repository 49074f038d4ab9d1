/*
 * Binds the zm_bo_leave_menu layout to typed fields. inflate builds the view tree, optionally
 * attaches it, and hands it to bind, which looks up four buttons and two panels by ID. Binding
 * either succeeds with every field non-null or throws, naming the first ID it could not find. The
 * root view itself must be a ScrollView.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LeaveMenuBinding implements
        androidx.viewbinding.ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnConfirmEndMeeting;

    @NonNull
    public final Button btnEndMeeting;

    @NonNull
    public final Button btnLeaveBO;

    @NonNull
    public final Button btnLeaveMeeting;

    @NonNull
    public final LinearLayout panelConfirmEndMeeting;

    @NonNull
    public final LinearLayout panelNormalEndBO;

    private LeaveMenuBinding(
            @NonNull ScrollView rootView,
            @NonNull Button btnConfirmEndMeeting,
            @NonNull Button btnEndMeeting,
            @NonNull Button btnLeaveBO,
            @NonNull Button btnLeaveMeeting,
            @NonNull LinearLayout panelConfirmEndMeeting,
            @NonNull LinearLayout panelNormalEndBO
    ) {
        this.rootView = rootView;
        this.btnConfirmEndMeeting = btnConfirmEndMeeting;
        this.btnEndMeeting = btnEndMeeting;
        this.btnLeaveBO = btnLeaveBO;
        this.btnLeaveMeeting = btnLeaveMeeting;
        this.panelConfirmEndMeeting = panelConfirmEndMeeting;
        this.panelNormalEndBO = panelNormalEndBO;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LeaveMenuBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Passes no parent, so the inflated root gets no layout params generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeaveMenuBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Always inflates unattached and adds the view itself afterwards; passing parent still
        // lets the inflater build matching layout params. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.zm_bo_leave_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeaveMenuBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // Each step stores its ID before the lookup, so a break leaves id holding the first
        // missing view's ID. Lookups run in field order, so an absent btnConfirmEndMeeting is
        // reported even if later views are also missing.
        missingId: {
            id = R.id.btnConfirmEndMeeting;
            Button btnConfirmEndMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirmEndMeeting == null) {
                break missingId;
            }

            id = R.id.btnEndMeeting;
            Button btnEndMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnEndMeeting == null) {
                break missingId;
            }

            id = R.id.btnLeaveBO;
            Button btnLeaveBO = ViewBindings.findChildViewById(rootView, id);
            if (btnLeaveBO == null) {
                break missingId;
            }

            id = R.id.btnLeaveMeeting;
            Button btnLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnLeaveMeeting == null) {
                break missingId;
            }

            id = R.id.panelConfirmEndMeeting;
            LinearLayout panelConfirmEndMeeting = ViewBindings.findChildViewById(rootView, id);
            if (panelConfirmEndMeeting == null) {
                break missingId;
            }

            id = R.id.panelNormalEndBO;
            LinearLayout panelNormalEndBO = ViewBindings.findChildViewById(rootView, id);
            if (panelNormalEndBO == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; rootView must be a ScrollView or the
            // cast throws.
            return new LeaveMenuBinding((ScrollView) rootView, btnConfirmEndMeeting, btnEndMeeting,
                    btnLeaveBO, btnLeaveMeeting, panelConfirmEndMeeting, panelNormalEndBO);
        }
        // getResourceName turns the numeric ID into its resource name for the message, and the
        // failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
