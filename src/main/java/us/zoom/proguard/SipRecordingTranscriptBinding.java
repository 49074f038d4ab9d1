/*
 * Typed view holder for the fragment_sip_recording_transcript layout. inflate builds the view tree
 * and hands it to bind. bind looks up each required child by ID in a fixed order and either
 * returns a binding or throws, naming the first ID it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SipRecordingTranscriptBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the same object as the root view, cast to LinearLayout.
     */
    public final LinearLayout transcriptRoot;

    public final RelativeLayout panelTranscriptLoading;

    public final ProgressBar pbTranscriptLoadingProgress;

    public final RecyclerView recordingTranscript;

    public final TextView tvTranscriptLoading;

    private SipRecordingTranscriptBinding(LinearLayout rootView,
            LinearLayout transcriptRoot,
            RelativeLayout panelTranscriptLoading,
            ProgressBar pbTranscriptLoadingProgress,
            RecyclerView recordingTranscript,
            TextView tvTranscriptLoading) {
        this.rootView = rootView;
        this.transcriptRoot = transcriptRoot;
        this.panelTranscriptLoading = panelTranscriptLoading;
        this.pbTranscriptLoadingProgress = pbTranscriptLoadingProgress;
        this.recordingTranscript = recordingTranscript;
        this.tvTranscriptLoading = tvTranscriptLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SipRecordingTranscriptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SipRecordingTranscriptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards makes the call return
        // the inflated root rather than the parent, while the parent still supplies layout params;
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.fragment_sip_recording_transcript, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SipRecordingTranscriptBinding bind(View rootView) {
        // id always holds the last ID attempted, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            // The root cast runs before any lookup, so a root that is not a LinearLayout fails
            // with ClassCastException rather than the missing-view error.
            LinearLayout transcriptRoot = (LinearLayout) rootView;

            id = R.id.panelTranscriptLoading;
            RelativeLayout panelTranscriptLoading = ViewBindings.findChildViewById(rootView, id);
            if (panelTranscriptLoading == null) {
                break missingId;
            }

            id = R.id.pbTranscriptLoadingProgress;
            ProgressBar pbTranscriptLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbTranscriptLoadingProgress == null) {
                break missingId;
            }

            id = R.id.recordingTranscript;
            RecyclerView recordingTranscript = ViewBindings.findChildViewById(rootView, id);
            if (recordingTranscript == null) {
                break missingId;
            }

            id = R.id.tvTranscriptLoading;
            TextView tvTranscriptLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvTranscriptLoading == null) {
                break missingId;
            }

            return new SipRecordingTranscriptBinding((LinearLayout) rootView, transcriptRoot, panelTranscriptLoading,
                    pbTranscriptLoadingProgress, recordingTranscript, tvTranscriptLoading);
        }
        // Example: if tvTranscriptLoading is absent, the first three lookups succeed, id is
        // R.id.tvTranscriptLoading, and its resource name appears in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
