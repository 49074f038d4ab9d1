/*
 * Binds the zm_in_meeting_info_verify_sheet layout to typed fields, so callers reach its back
 * button, title, hint, time text, two code rows, container and eight number views without repeated
 * lookups. The inflate overloads create the view tree and delegate to bind. bind looks up every
 * required child by ID and then either builds the holder or throws an exception naming the first
 * missing ID. The root must be a NestedScrollView, and the private constructor sets every field
 * once.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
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

public final class InMeetingInfoVerifySheetBinding implements ViewBinding {
    /**
     * This is the inflated root, exposed only through getRoot as the ViewBinding contract
     * requires.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * Bound to R.id.back, so this field's name differs from its layout ID.
     */
    @NonNull
    public final ZMCommonTextView btnBack;
    @NonNull
    public final LinearLayout firstLineCode;
    /**
     * num11 through num24 are bound to R.id.num11 through R.id.num24, and bind looks them up in
     * that order.
     */
    @NonNull
    public final ZMCommonTextView num11;
    @NonNull
    public final ZMCommonTextView num12;
    @NonNull
    public final ZMCommonTextView num13;
    @NonNull
    public final ZMCommonTextView num14;
    @NonNull
    public final ZMCommonTextView num21;
    @NonNull
    public final ZMCommonTextView num22;
    @NonNull
    public final ZMCommonTextView num23;
    @NonNull
    public final ZMCommonTextView num24;
    @NonNull
    public final LinearLayout secondLineCode;
    @NonNull
    public final ZMCommonTextView time;
    @NonNull
    public final ZMCommonTextView txtVerifyHint;
    @NonNull
    public final LinearLayout verifyCodeContainer;
    @NonNull
    public final ZMCommonTextView verifyTitle;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private InMeetingInfoVerifySheetBinding(@NonNull NestedScrollView rootView, @NonNull ZMCommonTextView btnBack,
            @NonNull LinearLayout firstLineCode, @NonNull ZMCommonTextView num11,
            @NonNull ZMCommonTextView num12, @NonNull ZMCommonTextView num13,
            @NonNull ZMCommonTextView num14, @NonNull ZMCommonTextView num21,
            @NonNull ZMCommonTextView num22, @NonNull ZMCommonTextView num23,
            @NonNull ZMCommonTextView num24, @NonNull LinearLayout secondLineCode,
            @NonNull ZMCommonTextView time, @NonNull ZMCommonTextView txtVerifyHint,
            @NonNull LinearLayout verifyCodeContainer,
            @NonNull ZMCommonTextView verifyTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.firstLineCode = firstLineCode;
        this.num11 = num11;
        this.num12 = num12;
        this.num13 = num13;
        this.num14 = num14;
        this.num21 = num21;
        this.num22 = num22;
        this.num23 = num23;
        this.num24 = num24;
        this.secondLineCode = secondLineCode;
        this.time = time;
        this.txtVerifyHint = txtVerifyHint;
        this.verifyCodeContainer = verifyCodeContainer;
        this.verifyTitle = verifyTitle;
    }

    @NonNull
    public static InMeetingInfoVerifySheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InMeetingInfoVerifySheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always uses attach false, so parent only supplies layout params and the root
        // is added at most once, by the addView below. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_in_meeting_info_verify_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InMeetingInfoVerifySheetBinding bind(@NonNull View rootView) {
        // id always holds the ID requested last, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block; reaching the return inside it means
        // all fifteen children were found.
        missingId: {
            id = R.id.back;
            ZMCommonTextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.first_line_code;
            LinearLayout firstLineCode = ViewBindings.findChildViewById(rootView, id);
            if (firstLineCode == null) {
                break missingId;
            }

            id = R.id.num11;
            ZMCommonTextView num11 = ViewBindings.findChildViewById(rootView, id);
            if (num11 == null) {
                break missingId;
            }

            id = R.id.num12;
            ZMCommonTextView num12 = ViewBindings.findChildViewById(rootView, id);
            if (num12 == null) {
                break missingId;
            }

            id = R.id.num13;
            ZMCommonTextView num13 = ViewBindings.findChildViewById(rootView, id);
            if (num13 == null) {
                break missingId;
            }

            id = R.id.num14;
            ZMCommonTextView num14 = ViewBindings.findChildViewById(rootView, id);
            if (num14 == null) {
                break missingId;
            }

            id = R.id.num21;
            ZMCommonTextView num21 = ViewBindings.findChildViewById(rootView, id);
            if (num21 == null) {
                break missingId;
            }

            id = R.id.num22;
            ZMCommonTextView num22 = ViewBindings.findChildViewById(rootView, id);
            if (num22 == null) {
                break missingId;
            }

            id = R.id.num23;
            ZMCommonTextView num23 = ViewBindings.findChildViewById(rootView, id);
            if (num23 == null) {
                break missingId;
            }

            id = R.id.num24;
            ZMCommonTextView num24 = ViewBindings.findChildViewById(rootView, id);
            if (num24 == null) {
                break missingId;
            }

            id = R.id.second_line_code;
            LinearLayout secondLineCode = ViewBindings.findChildViewById(rootView, id);
            if (secondLineCode == null) {
                break missingId;
            }

            id = R.id.time;
            ZMCommonTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.txtVerifyHint;
            ZMCommonTextView txtVerifyHint = ViewBindings.findChildViewById(rootView, id);
            if (txtVerifyHint == null) {
                break missingId;
            }

            id = R.id.verifyCodeContainer;
            LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (verifyCodeContainer == null) {
                break missingId;
            }

            id = R.id.verifyTitle;
            ZMCommonTextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
            if (verifyTitle == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a NestedScrollView.
            return new InMeetingInfoVerifySheetBinding((NestedScrollView) rootView, btnBack, firstLineCode, num11,
                    num12, num13, num14, num21, num22, num23, num24, secondLineCode, time, txtVerifyHint,
                    verifyCodeContainer, verifyTitle);
        }
        // Example: if R.id.time is absent, the lookups stop there and the message ends with that
        // ID's resource name, so the views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type so callers get the NestedScrollView without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
