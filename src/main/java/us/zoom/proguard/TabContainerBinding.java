package us.zoom.proguard;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the record screen's included tab container; it holds only the included root.
 */
public final class TabContainerBinding implements ViewBinding {
    private final View rootView;

    private TabContainerBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No child view is looked up, so binding never fails and any view is accepted as the root.
     */
    public static TabContainerBinding bind(View rootView) {
        return new TabContainerBinding(rootView);
    }
}
