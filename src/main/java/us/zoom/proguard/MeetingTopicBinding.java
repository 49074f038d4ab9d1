/*
 * Typed references to the meeting topic editor's root, back and save buttons, topic field, clear
 * icon and title. The object is built by inflating the topic layout and resolving each child in
 * bind. Binding throws a NullPointerException naming the first missing child, so all five views
 * must exist under a LinearLayout root.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class MeetingTopicBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText edtMeetingTopic;
    @NonNull
    public final ImageView imgClear;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private; only bind creates instances, after checking that every argument is non-null.
     */
    private MeetingTopicBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnSave, @NonNull EditText edtMeetingTopic, @NonNull ImageView imgClear,
            @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.edtMeetingTopic = edtMeetingTopic;
        this.imgClear = imgClear;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so parent only supplies layout params, then attaches by hand if asked;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static MeetingTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_meeting_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the first failure ends the labelled block.
     */
    @NonNull
    public static MeetingTopicBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id keeps the ID being looked up, so after a break it identifies the missing view.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtMeetingTopic;
            EditText edtMeetingTopic = ViewBindings.findChildViewById(rootView, id);
            if (edtMeetingTopic == null) {
                break missingId;
            }

            id = R.id.imgClear;
            ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
            if (imgClear == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // All five children were found; the cast requires the layout's root to be a
            // LinearLayout.
            return new MeetingTopicBinding((LinearLayout) rootView, btnBack, btnSave, edtMeetingTopic,
                    imgClear, txtTitle);
        }
        // Resolves the ID to a resource name for a readable message; an ID the resources do not
        // know makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
