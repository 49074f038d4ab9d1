/*
 * Binds the live transcript search bar layout: a search field, up and down image buttons, a cancel
 * text, and a constraint group over the right-side controls. Both inflate overloads end in bind.
 * bind checks the five children in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.videomeetings.R;

public final class LiveTranscriptSearchBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group, so visibility set on it applies to every view it references at
     * once.
     */
    public final Group rightBarGroup;
    public final ImageView downButton;
    public final ImageView upButton;
    public final ZMSearchBar searchBar;
    public final TextView cancelButton;

    private LiveTranscriptSearchBarBinding(ConstraintLayout rootView, Group rightBarGroup, ImageView downButton, ImageView upButton, ZMSearchBar searchBar, TextView cancelButton) {
        this.rootView = rootView;
        this.rightBarGroup = rightBarGroup;
        this.downButton = downButton;
        this.upButton = upButton;
        this.searchBar = searchBar;
        this.cancelButton = cancelButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LiveTranscriptSearchBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LiveTranscriptSearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true; parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.zm_pbx_live_transcript_search_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static LiveTranscriptSearchBarBinding bind(View rootView) {
        Group rightBarGroup;
        // id always holds the ID of the lookup in progress. If gp_right_bar and iv_down are found
        // but iv_up is not, id is R.id.iv_up when the exception below is built.
        int id = R.id.gp_right_bar;
        rightBarGroup = (Group)ViewBindings.findChildViewById(rootView, id);
        if (rightBarGroup != null) {
            id = R.id.iv_down;
            ImageView downButton = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (downButton != null) {
                id = R.id.iv_up;
                ImageView upButton = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (upButton != null) {
                    id = R.id.search_bar;
                    ZMSearchBar searchBar = (ZMSearchBar)ViewBindings.findChildViewById(rootView, id);
                    if (searchBar != null) {
                        id = R.id.tv_cancel;
                        TextView cancelButton = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (cancelButton != null) {
                            // The root is cast only here, after all five children are found; a
                            // non-ConstraintLayout root throws ClassCastException instead of the
                            // missing-view exception.
                            return new LiveTranscriptSearchBarBinding((ConstraintLayout)rootView, rightBarGroup, downButton, upButton, searchBar, cancelButton);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The numeric ID is turned into its resource
        // name so the message identifies the view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
