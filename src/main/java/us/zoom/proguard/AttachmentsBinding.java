/*
 * Holds typed references to the views of the message-template attachments layout: a LinearLayout
 * root, a LinearLayout group and a size TextView. Both inflate overloads end in bind, and bind can
 * also take a view that is already inflated. Each child is looked up by id once, so the fields are
 * fixed at construction.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AttachmentsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout attachmentsGroup;

    @NonNull
    public final TextView attachmentsSize;

    private AttachmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout attachmentsGroup,
            @NonNull TextView attachmentsSize) {
        this.rootView = rootView;
        this.attachmentsGroup = attachmentsGroup;
        this.attachmentsSize = attachmentsSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so parent only supplies layout params; attaching
        // by addView below keeps the inflated root, not the parent, as the view given to bind.
        View root = inflater.inflate(R.layout.zm_mm_message_template_attachments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttachmentsBinding bind(@NonNull View rootView) {
        // Any missing child view leaves the block and reports its id below.
        int id;
        missingId: {
            id = R.id.attachments_group;
            LinearLayout attachmentsGroup = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsGroup == null) {
                break missingId;
            }

            id = R.id.attachments_size;
            TextView attachmentsSize = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsSize == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a LinearLayout itself; any other
            // root type fails with a ClassCastException.
            return new AttachmentsBinding((LinearLayout) rootView, attachmentsGroup,
                    attachmentsSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
