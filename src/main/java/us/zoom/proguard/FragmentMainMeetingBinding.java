/*
 * View binding for the fragment_main_meeting layout. It inflates the layout, optionally adds it to
 * a parent, and wraps the root ConstraintLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import us.zoom.videomeetings.R;

public final class FragmentMainMeetingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout containerLayout;

    private FragmentMainMeetingBinding(ConstraintLayout rootView,
            ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentMainMeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view manually afterwards. A true attachToParent
        // therefore requires a non-null parent, which the one-argument overload never passes.
        View root = inflater.inflate(R.layout.fragment_main_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMainMeetingBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself, so both fields refer to the same ConstraintLayout.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;

        return new FragmentMainMeetingBinding((ConstraintLayout) rootView, containerLayout);
    }
}
