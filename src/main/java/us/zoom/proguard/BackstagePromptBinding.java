package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the included backstage prompt; callers only bind the included view.
 */
public final class BackstagePromptBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Private; instances come only from bind.
     */
    private BackstagePromptBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BackstagePromptBinding bind(@NonNull View rootView) {
        // Wraps the view as it is, with no child lookups.
        return new BackstagePromptBinding(rootView);
    }
}
