/*
 * Binds the voicemail transcript layout. inflate creates the view tree, and bind resolves five
 * required children by ID, throwing on the first one that is missing. The LinearLayout root is
 * stored twice, as the private root returned by getRoot and as the public rootContainer field, so
 * both refer to the same view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * ViewBinding for fragment_sip_voicemail_transcript.xml
 */
public final class SipVoicemailTranscriptBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Public fields are final and set only by the private constructor, which bind alone calls.
     */
    public final RelativeLayout panelTranscriptLoading;

    public final LinearLayout rootContainer;

    public final ProgressBar loadingProgress;

    public final LinearLayout seeMore;

    public final TextView transcript;

    public final TextView loadingText;

    private SipVoicemailTranscriptBinding(LinearLayout rootView,
                                          RelativeLayout panelTranscriptLoading,
                                          LinearLayout rootContainer,
                                          ProgressBar loadingProgress,
                                          LinearLayout seeMore,
                                          TextView transcript,
                                          TextView loadingText) {
        this.rootView = rootView;
        this.panelTranscriptLoading = panelTranscriptLoading;
        this.rootContainer = rootContainer;
        this.loadingProgress = loadingProgress;
        this.seeMore = seeMore;
        this.transcript = transcript;
        this.loadingText = loadingText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the layout and return a binding object
     */
    public static SipVoicemailTranscriptBinding inflate(LayoutInflater inflater) {
        // Parentless inflate: nothing is attached, and the root's XML layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and return a binding object
     */
    public static SipVoicemailTranscriptBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflates detached and adds the view afterwards only on request, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sip_voicemail_transcript,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind to an existing view hierarchy
     */
    public static SipVoicemailTranscriptBinding bind(View rootView) {
        // Holds the ID being looked up, so each failure message names the missing resource.
        int id;

        // Find panelTranscriptLoading
        id = R.id.panelTranscriptLoading;
        RelativeLayout panelTranscriptLoading = ViewBindings.findChildViewById(rootView, id);
        if (panelTranscriptLoading == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // rootContainer is not looked up by ID; the passed root is cast instead. A root of another
        // type throws ClassCastException here, after panelTranscriptLoading has been found and
        // before the remaining lookups run.
        LinearLayout rootContainer = (LinearLayout) rootView;

        // Find loadingProgress
        id = R.id.pbTranscriptLoadingProgress;
        // Here the field names differ from the IDs: loadingProgress comes from
        // pbTranscriptLoadingProgress, and loadingText comes from tvTranscriptLoading.
        ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
        if (loadingProgress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find seeMore
        id = R.id.seeMore;
        LinearLayout seeMore = ViewBindings.findChildViewById(rootView, id);
        if (seeMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find transcript
        id = R.id.transcript;
        TextView transcript = ViewBindings.findChildViewById(rootView, id);
        if (transcript == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // Find loadingText
        id = R.id.tvTranscriptLoading;
        TextView loadingText = ViewBindings.findChildViewById(rootView, id);
        if (loadingText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }

        // The same cast root fills both the rootView and rootContainer parameters.
        return new SipVoicemailTranscriptBinding(
                rootContainer,
                panelTranscriptLoading,
                rootContainer,
                loadingProgress,
                seeMore,
                transcript,
                loadingText
        );
    }
}
