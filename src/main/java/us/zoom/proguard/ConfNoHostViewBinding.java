/*
 * Inflates R.layout.zm_conf_no_host_view, or wraps an existing copy of it, and exposes eleven of
 * its views plus the root as final fields. Both inflate overloads lead to bind. bind finds each
 * child by id in a fixed order and passes them to the private constructor together, so a binding
 * is built only when all of them are present. The first absent id stops the lookups and is
 * reported by its resource name in a NullPointerException.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ConfNoHostViewBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to ConstraintLayout only when constructing,
     * so a root of another class throws ClassCastException after all lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancelLeaveMeeting;

    @NonNull
    public final Button btnLeave;

    @NonNull
    public final LinearLayout center;

    @NonNull
    public final ImageView dropDown;

    @NonNull
    public final ImageView encryption;

    /**
     * A constraint-layout Group, found by id like the ordinary views.
     */
    @NonNull
    public final Group leaveCancelGroup;

    /**
     * Bound from the id R.id.placehoder, so the layout must keep that exact id name.
     */
    @NonNull
    public final View placeholder;

    /**
     * Bound from the id R.id.textView4. The field name and the layout id differ, so renaming one
     * does not rename the other.
     */
    @NonNull
    public final ZMCommonTextView txtHeader;

    /**
     * Looked up as a child by R.id.topbar rather than taken from the root, so the layout needs a
     * nested view with this id.
     */
    @NonNull
    public final ConstraintLayout topbar;

    @NonNull
    public final ZMCommonTextView txtMeetingNumber;

    @NonNull
    public final ZMCommonTextView txtMeetingTopic;

    private ConfNoHostViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCancelLeaveMeeting, @NonNull Button btnLeave,
            @NonNull LinearLayout center, @NonNull ImageView dropDown,
            @NonNull ImageView encryption, @NonNull Group leaveCancelGroup,
            @NonNull View placeholder, @NonNull ZMCommonTextView txtHeader,
            @NonNull ConstraintLayout topbar, @NonNull ZMCommonTextView txtMeetingNumber,
            @NonNull ZMCommonTextView txtMeetingTopic) {
        this.rootView = rootView;
        this.btnCancelLeaveMeeting = btnCancelLeaveMeeting;
        this.btnLeave = btnLeave;
        this.center = center;
        this.dropDown = dropDown;
        this.encryption = encryption;
        this.leaveCancelGroup = leaveCancelGroup;
        this.placeholder = placeholder;
        this.txtHeader = txtHeader;
        this.topbar = topbar;
        this.txtMeetingNumber = txtMeetingNumber;
        this.txtMeetingTopic = txtMeetingTopic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfNoHostViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfNoHostViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params. addView below
        // attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_conf_no_host_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfNoHostViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // "id" holds the id being searched when break leaves the block, so the message names the
        // first missing view in lookup order.
        missingId: {
            id = R.id.btnCancelLeaveMeeting;
            Button btnCancelLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelLeaveMeeting == null) {
                break missingId;
            }

            id = R.id.btnLeave;
            Button btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.center;
            LinearLayout center = ViewBindings.findChildViewById(rootView, id);
            if (center == null) {
                break missingId;
            }

            id = R.id.dropDown;
            ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
            if (dropDown == null) {
                break missingId;
            }

            id = R.id.encryption;
            ImageView encryption = ViewBindings.findChildViewById(rootView, id);
            if (encryption == null) {
                break missingId;
            }

            id = R.id.leaveCancelGroup;
            // The lookup is generic, so the view is cast to Group at this assignment; a view of
            // another class under this id throws ClassCastException here.
            Group leaveCancelGroup = ViewBindings.findChildViewById(rootView, id);
            if (leaveCancelGroup == null) {
                break missingId;
            }

            id = R.id.placehoder;
            View placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }

            id = R.id.textView4;
            ZMCommonTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.topbar;
            ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.txtMeetingNumber;
            ZMCommonTextView txtMeetingNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingNumber == null) {
                break missingId;
            }

            id = R.id.txtMeetingTopic;
            ZMCommonTextView txtMeetingTopic = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTopic == null) {
                break missingId;
            }

            // All eleven lookups passed, so every argument is non-null.
            return new ConfNoHostViewBinding((ConstraintLayout) rootView, btnCancelLeaveMeeting,
                    btnLeave, center, dropDown, encryption, leaveCancelGroup, placeholder, txtHeader,
                    topbar, txtMeetingNumber, txtMeetingTopic);
        }
        // Builds the exception message from the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
