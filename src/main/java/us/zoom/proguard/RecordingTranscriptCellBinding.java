/*
 * Turns a recording transcript cell layout into an object with typed references to its content,
 * name and time text views and its title row. The inflate methods build the view tree and pass it
 * to bind, which looks up each child and throws if any is absent, so a returned binding always
 * holds non-null views.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RecordingTranscriptCellBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView content;
    public final TextView name;
    public final TextView time;
    public final LinearLayout title;

    @NonNull
    public static RecordingTranscriptCellBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordingTranscriptCellBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach false lets the inflater build layout params for that parent,
        // while adding the view is done only on the next step when requested.
        View view = layoutInflater.inflate(R.layout.zm_pbx_recording_transcript_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return RecordingTranscriptCellBinding.bind(view);
    }

    @NonNull
    public static RecordingTranscriptCellBinding bind(@NonNull View view) {
        // The id holds the last lookup tried, so the exception names the first missing child; if
        // name is absent, the message reports R.id.name.
        int id;
        id = R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(view, id);
                if (time != null) {
                    id = R.id.title;
                    LinearLayout title = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The root is cast to LinearLayout, so bind expects a LinearLayout as the
                        // view it is given.
                        return new RecordingTranscriptCellBinding((LinearLayout) view, content, name, time, title);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private RecordingTranscriptCellBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull TextView name, @NonNull TextView time, @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.content = content;
        this.name = name;
        this.time = time;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
