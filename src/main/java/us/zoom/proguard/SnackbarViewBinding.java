/*
 * Wraps the zm_snackbar_view layout, whose root view is itself the ZMSnackbarView. bind()
 * therefore needs no child lookup, and rootView and snackbar refer to the same object.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.view.mm.ZMSnackbarView;

import us.zoom.videomeetings.R;

public final class SnackbarViewBinding implements ViewBinding {
    @NonNull
    private final ZMSnackbarView rootView;
    @NonNull
    public final ZMSnackbarView snackbar;
    private SnackbarViewBinding(@NonNull ZMSnackbarView rootView, @NonNull ZMSnackbarView snackbar) {
        this.rootView = rootView;
        this.snackbar = snackbar;
    }
    @Override
    @NonNull
    public ZMSnackbarView getRoot() {
        return rootView;
    }
    @NonNull
    public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static SnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root view is returned. A non-null parent is required
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_snackbar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static SnackbarViewBinding bind(@NonNull View rootView) {
        // An explicit null check. Any non-null root that is not a ZMSnackbarView fails at the cast
        // below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ZMSnackbarView snackbar = (ZMSnackbarView) rootView;
        return new SnackbarViewBinding(snackbar, snackbar);
    }
}
