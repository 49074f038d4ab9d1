/*
 * Holds the views of the sign-language gallery layout, whose root FrameLayout also serves as the
 * container field. Both inflate overloads inflate that layout and pass the result to bind, which
 * casts the root and builds the binding.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public final class SignLanguageGalleryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private SignLanguageGalleryBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignLanguageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignLanguageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView means bind always receives
        // the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.fragment_main_signlanguage_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignLanguageGalleryBinding bind(@NonNull View rootView) {
        // @NonNull isn't enforced at runtime, so a null root fails here with a message that names
        // it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout container = (FrameLayout) rootView;
        return new SignLanguageGalleryBinding((FrameLayout) rootView, container);
    }
}
