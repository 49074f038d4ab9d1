package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for the fingerprint item layout; holds the root frame and its single fingerprint
 * text view.
 */
public final class EncryptDataFingerprintItemBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvFingerPrint;

    private EncryptDataFingerprintItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvFingerPrint) {
        this.rootView = rootView;
        this.tvFingerPrint = tvFingerPrint;
    }

    @NonNull
    public static EncryptDataFingerprintItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EncryptDataFingerprintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached so the returned root is the item view itself; attaching is done
        // by hand below. With attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.zm_item_encrypt_data_fingerprint_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EncryptDataFingerprintItemBinding bind(@NonNull View rootView) {
        int id = R.id.tvFingerPrint;
        TextView tvFingerPrint = ViewBindings.findChildViewById(rootView, id);
        if (tvFingerPrint != null) {
            return new EncryptDataFingerprintItemBinding((FrameLayout) rootView, tvFingerPrint);
        }
        // Reached only when the layout has no tvFingerPrint child, so a layout edit that drops or
        // renames it fails here at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
