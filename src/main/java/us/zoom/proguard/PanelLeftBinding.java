package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the large IM view's left panel; only its root is bound. */
public final class PanelLeftBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Only bind creates instances.
     */
    private PanelLeftBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelLeftBinding bind(@NonNull View rootView) {
        // The view is wrapped as it is, with no child lookup, so bind cannot fail on a missing id.
        return new PanelLeftBinding(rootView);
    }
}
