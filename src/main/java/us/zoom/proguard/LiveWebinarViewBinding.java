/*
 * Binds the live-webinar layout to typed view fields. inflate builds the view tree, then bind
 * looks up every required child by id and throws, naming the resource, at the first one that is
 * absent. The root is itself the constraint layout, returned both by getRoot and through the
 * container field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Holds one final reference per view, each set once by the private constructor, which only bind
 * calls.
 */
public final class LiveWebinarViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView webinarAudio;

    @NonNull
    public final ImageView webinarCC;

    @NonNull
    public final ZMCommonTextView webinarInProgress;

    @NonNull
    public final ZMCommonTextView webinarTimeAndHost;

    @NonNull
    public final ZMCommonTextView webinarTopic;

    private LiveWebinarViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView webinarAudio,
            @NonNull ImageView webinarCC,
            @NonNull ZMCommonTextView webinarInProgress,
            @NonNull ZMCommonTextView webinarTimeAndHost,
            @NonNull ZMCommonTextView webinarTopic) {
        this.rootView = rootView;
        this.container = container;
        this.webinarAudio = webinarAudio;
        this.webinarCC = webinarCC;
        this.webinarInProgress = webinarInProgress;
        this.webinarTimeAndHost = webinarTimeAndHost;
        this.webinarTopic = webinarTopic;
    }

    @NonNull
    public static LiveWebinarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, so the root always receives the parent's layout params
     * and is added here only when asked; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static LiveWebinarViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_live_webinar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveWebinarViewBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException before any child lookup.
            ConstraintLayout container = (ConstraintLayout) rootView;
            // id is set before each lookup so that, after a break, it still holds the id of the
            // view that was not found.
            id = R.id.webinarAudio;
            ImageView webinarAudio = ViewBindings.findChildViewById(rootView, id);
            if (webinarAudio == null) {
                break missingId;
            }

            id = R.id.webinarCC;
            ImageView webinarCC = ViewBindings.findChildViewById(rootView, id);
            if (webinarCC == null) {
                break missingId;
            }

            id = R.id.webinarInProgress;
            ZMCommonTextView webinarInProgress = ViewBindings.findChildViewById(rootView, id);
            if (webinarInProgress == null) {
                break missingId;
            }

            id = R.id.webinarTimeAndHost;
            ZMCommonTextView webinarTimeAndHost = ViewBindings.findChildViewById(rootView, id);
            if (webinarTimeAndHost == null) {
                break missingId;
            }

            id = R.id.webinarTopic;
            ZMCommonTextView webinarTopic = ViewBindings.findChildViewById(rootView, id);
            if (webinarTopic == null) {
                break missingId;
            }

            return new LiveWebinarViewBinding((ConstraintLayout) rootView, container, webinarAudio,
                    webinarCC, webinarInProgress, webinarTimeAndHost, webinarTopic);
        }
        // getResourceName turns the numeric id into its resource name, so a missing webinarCC is
        // reported by that name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
