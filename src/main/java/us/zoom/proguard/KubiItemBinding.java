/*
 * Binds the Kubi setting row layout, a LinearLayout with a name text and a status text, to typed
 * fields. The inflate methods create the row unattached, optionally add it to the parent, and then
 * call bind. bind looks up the two children in order and throws an exception naming the first one
 * that is missing.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class KubiItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMDynTextSizeTextView kubiName;
    @NonNull
    public final ZMCommonTextView kubiStatus;

    private KubiItemBinding(@NonNull LinearLayout rootView,
                            @NonNull ZMDynTextSizeTextView kubiName,
                            @NonNull ZMCommonTextView kubiStatus) {
        this.rootView = rootView;
        this.kubiName = kubiName;
        this.kubiStatus = kubiStatus;
    }

    @NonNull
    public static KubiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KubiItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflation never attaches the row. When attachToParent is true, the parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_setting_meeting_kubi_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KubiItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a missing txtKubiStatus is reported by its own name
        // rather than as txtKubiName.
        int id = R.id.txtKubiName;
        ZMDynTextSizeTextView kubiName = ViewBindings.findChildViewById(rootView, id);
        if (kubiName != null) {
            id = R.id.txtKubiStatus;
            ZMCommonTextView kubiStatus = ViewBindings.findChildViewById(rootView, id);
            if (kubiStatus != null) {
                // The root must be a LinearLayout, or this cast throws a ClassCastException.
                return new KubiItemBinding((LinearLayout) rootView, kubiName, kubiStatus);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
