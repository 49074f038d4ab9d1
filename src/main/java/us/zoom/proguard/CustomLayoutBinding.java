/*
 * Maps the fragment_custom_layout view tree onto typed fields. inflate builds the tree from the
 * layout and passes its root to bind. bind finds the ZmImmersiveVideoView child and wraps it
 * together with the root, which must be a FrameLayout. Code that already holds an inflated tree
 * can call bind directly.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveVideoView;

import us.zoom.videomeetings.R;

public final class CustomLayoutBinding implements ViewBinding {
    public final ZmImmersiveVideoView videoView;
    private final FrameLayout rootView;

    private CustomLayoutBinding(FrameLayout frameLayout, ZmImmersiveVideoView zmImmersiveVideoView) {
        this.rootView = frameLayout;
        this.videoView = zmImmersiveVideoView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static CustomLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used here only for layout parameters and is attached separately below, so
        // passing attachToParent true with a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_custom_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CustomLayoutBinding bind(View view) {
        int i = R.id.videoView;
        ZmImmersiveVideoView zmImmersiveVideoView = (ZmImmersiveVideoView) ViewBindings.findChildViewById(view, i);
        if (zmImmersiveVideoView != null) {
            // The FrameLayout cast runs only after the child is found, so a root of the wrong type
            // fails here with ClassCastException.
            return new CustomLayoutBinding((FrameLayout) view, zmImmersiveVideoView);
        }
        // Reached only when no videoView child exists; the message carries the full resource name
        // of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
