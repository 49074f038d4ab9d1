package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the SIP in-call tips panel; only its root is bound. */
public final class SipTipsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private SipTipsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SipTipsBinding bind(@NonNull View rootView) {
        // No child views are looked up, so bind cannot fail; it only wraps the root it is given.
        return new SipTipsBinding(rootView);
    }
}
