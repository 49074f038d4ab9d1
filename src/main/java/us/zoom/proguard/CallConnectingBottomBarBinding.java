/*
 * Holds typed references to the views of the zm_call_connecting_bottom_bar layout. inflate creates
 * the layout and hands it to bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class CallConnectingBottomBarBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnEndCall;

    @NonNull
    public final Button btnSpeaker;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout panelBottomBar;

    @NonNull
    public final ImageView speakerDivider;

    private CallConnectingBottomBarBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndCall,
                                           @NonNull Button btnSpeaker, @NonNull LinearLayout container,
                                           @NonNull LinearLayout panelBottomBar, @NonNull ImageView speakerDivider) {
        this.rootView = rootView;
        this.btnEndCall = btnEndCall;
        this.btnSpeaker = btnSpeaker;
        this.container = container;
        this.panelBottomBar = panelBottomBar;
        this.speakerDivider = speakerDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallConnectingBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallConnectingBottomBarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent for its layout parameters but is never
        // attached by the inflater. When attachToParent is true the view is added here instead, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.zm_call_connecting_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallConnectingBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. When a lookup returns null and control
        // leaves this labeled block, id still holds the id that failed, and that value feeds the
        // error message below.
        missingId:
        {
            id = R.id.btnEndCall;
            Button btnEndCall = ViewBindings.findChildViewById(rootView, id);
            if (btnEndCall != null) {
                id = R.id.btnSpeaker;
                Button btnSpeaker = ViewBindings.findChildViewById(rootView, id);
                if (btnSpeaker != null) {
                    // container is the root view itself cast to LinearLayout, not a looked-up
                    // child, so it and getRoot() return the same object; a root of any other type
                    // throws ClassCastException here.
                    LinearLayout container = (LinearLayout) rootView;

                    id = R.id.panelBottomBar;
                    LinearLayout panelBottomBar = ViewBindings.findChildViewById(rootView, id);
                    if (panelBottomBar != null) {
                        id = R.id.speakerDivider;
                        ImageView speakerDivider = ViewBindings.findChildViewById(rootView, id);
                        if (speakerDivider != null) {
                            return new CallConnectingBottomBarBinding((LinearLayout) rootView, btnEndCall,
                                    btnSpeaker, container, panelBottomBar, speakerDivider);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name, so a missing speaker button
        // is reported by the btnSpeaker entry name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
