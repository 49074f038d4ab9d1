/*
 * Inflates the top-bar layout R.layout.zm_conf_control_view_topbar_tablet, or wraps an already
 * inflated copy of it, and exposes its views as final fields. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and passes all of them to the private
 * constructor in one call. A binding therefore exists only when every child was found: the first
 * absent id stops the lookups and is reported by name in a NullPointerException. The fields are
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ConfControlTopbarTabletBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. It is typed ConstraintLayout because bind casts
     * the supplied root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLeave;

    @NonNull
    public final Button btnQA;

    @NonNull
    public final LinearLayout center;

    @NonNull
    public final ImageView dropDown;

    @NonNull
    public final ImageView encryption;

    @NonNull
    public final ImageView imgAudioSource;

    @NonNull
    public final ImageView imgMinimize;

    @NonNull
    public final LinearLayout left;

    @NonNull
    public final LinearLayout meetingTitle;

    @NonNull
    public final LinearLayout right;

    @NonNull
    public final FrameLayout rlQa;

    /**
     * Same object as the root view: bind fills it from the cast root instead of searching for a
     * child with its own id.
     */
    @NonNull
    public final ConstraintLayout topbar;

    @NonNull
    public final ZMCommonTextView txtCountdown;

    @NonNull
    public final ZMCommonTextView txtMeetingNumber;

    @NonNull
    public final ZMCommonTextView txtQAOpenNumber;

    @NonNull
    public final ZMCommonTextView txtTimer;

    private ConfControlTopbarTabletBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeave,
            @NonNull Button btnQA, @NonNull LinearLayout center, @NonNull ImageView dropDown,
            @NonNull ImageView encryption, @NonNull ImageView imgAudioSource, @NonNull ImageView imgMinimize,
            @NonNull LinearLayout left, @NonNull LinearLayout meetingTitle, @NonNull LinearLayout right,
            @NonNull FrameLayout rlQa, @NonNull ConstraintLayout topbar,
            @NonNull ZMCommonTextView txtCountdown, @NonNull ZMCommonTextView txtMeetingNumber,
            @NonNull ZMCommonTextView txtQAOpenNumber, @NonNull ZMCommonTextView txtTimer) {
        this.rootView = rootView;
        this.btnLeave = btnLeave;
        this.btnQA = btnQA;
        this.center = center;
        this.dropDown = dropDown;
        this.encryption = encryption;
        this.imgAudioSource = imgAudioSource;
        this.imgMinimize = imgMinimize;
        this.left = left;
        this.meetingTitle = meetingTitle;
        this.right = right;
        this.rlQa = rlQa;
        this.topbar = topbar;
        this.txtCountdown = txtCountdown;
        this.txtMeetingNumber = txtMeetingNumber;
        this.txtQAOpenNumber = txtQAOpenNumber;
        this.txtTimer = txtTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no parent-derived layout params and is not
     * attached anywhere.
     */
    @NonNull
    public static ConfControlTopbarTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfControlTopbarTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params for the root while the attach is done separately below.
        View root = inflater.inflate(R.layout.zm_conf_control_view_topbar_tablet, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind performs the child lookups, so a layout missing any required id fails here with the
        // exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ConfControlTopbarTabletBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // Each lookup stores its id in "id" before searching, so after a break that variable still
        // holds the id of the missing view for the message. The lookups run in the listed order,
        // so when several views are missing only the first in this order is reported.
        missingId: {
            id = R.id.btnLeave;
            // ViewBindings.findChildViewById searches the views under the root and returns null
            // when none has this id.
            Button btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.btnQA;
            Button btnQA = ViewBindings.findChildViewById(rootView, id);
            if (btnQA == null) {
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

            id = R.id.imgAudioSource;
            ImageView imgAudioSource = ViewBindings.findChildViewById(rootView, id);
            if (imgAudioSource == null) {
                break missingId;
            }

            id = R.id.imgMinimize;
            ImageView imgMinimize = ViewBindings.findChildViewById(rootView, id);
            if (imgMinimize == null) {
                break missingId;
            }

            id = R.id.left;
            LinearLayout left = ViewBindings.findChildViewById(rootView, id);
            if (left == null) {
                break missingId;
            }

            id = R.id.meetingTitle;
            LinearLayout meetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (meetingTitle == null) {
                break missingId;
            }

            id = R.id.right;
            LinearLayout right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.rlQa;
            FrameLayout rlQa = ViewBindings.findChildViewById(rootView, id);
            if (rlQa == null) {
                break missingId;
            }

            // There is no lookup for the top bar: the root itself is used, and this cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout topbar = (ConstraintLayout) rootView;

            id = R.id.txtCountdown;
            ZMCommonTextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountdown == null) {
                break missingId;
            }

            id = R.id.txtMeetingNumber;
            ZMCommonTextView txtMeetingNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingNumber == null) {
                break missingId;
            }

            id = R.id.txtQAOpenNumber;
            ZMCommonTextView txtQAOpenNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtQAOpenNumber == null) {
                break missingId;
            }

            id = R.id.txtTimer;
            ZMCommonTextView txtTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtTimer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so all constructor arguments are non-null
            // as their annotations require.
            return new ConfControlTopbarTabletBinding((ConstraintLayout) rootView, btnLeave, btnQA, center,
                    dropDown, encryption, imgAudioSource, imgMinimize, left, meetingTitle,
                    right, rlQa, topbar, txtCountdown, txtMeetingNumber, txtQAOpenNumber,
                    txtTimer);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
