/*
 * Binding for the fragment_pbx_video_effects layout. inflate builds the view tree and bind looks
 * up its one required RecyclerView. The resulting object holds the root and that list for its
 * owner.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Both fields are set once in the private constructor and never change.
 */
public final class FragmentPbxVideoEffectsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView recyclerView;

    private FragmentPbxVideoEffectsBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static FragmentPbxVideoEffectsBinding inflate(LayoutInflater inflater) {
        // Without a parent the root gets no layout params from one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentPbxVideoEffectsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is done by
        // hand below, so attachToParent true with a null parent throws.
        View inflatedView = inflater.inflate(R.layout.fragment_pbx_video_effects, parent, false);
        if (attachToParent) {
            parent.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    public static FragmentPbxVideoEffectsBinding bind(View rootView) {
        int viewId = R.id.recyclerView;
        // Only the direct lookup result is checked; a missing RecyclerView fails binding at once
        // instead of later at first use.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
        if (recyclerView == null) {
            // getResourceName gives the full package:type/name form for the error text.
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException.
        return new FragmentPbxVideoEffectsBinding((ConstraintLayout) rootView, recyclerView);
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that was passed to bind.
        return rootView;
    }
}
