/*
 * Binds the layout zm_whiteboard_share_dcs_popup. inflate creates the layout, and bind looks up
 * its one required child, a ZmWhiteboardShareDCSView under R.id.mZmWhiteboardShareDCSView. The
 * root must be a FrameLayout and is returned by getRoot; a missing child throws
 * NullPointerException naming the id.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSView;

import us.zoom.videomeetings.R;

public final class WhiteboardShareDcsPopupBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ZmWhiteboardShareDCSView whiteboardShareDcsView;

    private WhiteboardShareDcsPopupBinding(@NonNull FrameLayout rootView,
            @NonNull ZmWhiteboardShareDCSView whiteboardShareDcsView) {
        this.rootView = rootView;
        this.whiteboardShareDcsView = whiteboardShareDcsView;
    }

    @NonNull
    public static WhiteboardShareDcsPopupBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates against viewGroup to get layout params but does not attach; attachToParent true
     * needs a non-null viewGroup for addView.
     */
    @NonNull
    public static WhiteboardShareDcsPopupBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_whiteboard_share_dcs_popup, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static WhiteboardShareDcsPopupBinding bind(@NonNull View view) {
        int id = R.id.mZmWhiteboardShareDCSView;
        ZmWhiteboardShareDCSView zmWhiteboardShareDCSView =
                (ZmWhiteboardShareDCSView) ViewBindings.findChildViewById(view, id);
        if (zmWhiteboardShareDCSView != null) {
            // The root cast runs only after the child is found, and throws ClassCastException if
            // the layout's root is not a FrameLayout.
            return new WhiteboardShareDcsPopupBinding((FrameLayout) view, zmWhiteboardShareDCSView);
        }
        // Reached only when the child is absent; the message ends with the id's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
