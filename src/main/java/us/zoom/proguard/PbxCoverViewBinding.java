/*
 * Binds the zm_pbx_cover_view layout, whose root is itself a PhonePBXListCoverView, so rootView
 * and coverView hold the same object. inflate builds the view and passes it to bind, which does no
 * child lookups.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.view.sip.coverview.PhonePBXListCoverView;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class PbxCoverViewBinding implements ViewBinding {
    public final PhonePBXListCoverView coverView;
    private final PhonePBXListCoverView rootView;

    private PbxCoverViewBinding(PhonePBXListCoverView phonePBXListCoverView) {
        this.rootView = phonePBXListCoverView;
        this.coverView = phonePBXListCoverView;
    }

    public static PbxCoverViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PbxCoverViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view manually, so bind always receives the
        // layout root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_cover_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PbxCoverViewBinding bind(View view) {
        // Fails at once with NullPointerException on a null view. A non-null root of another type
        // fails at the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new PbxCoverViewBinding((PhonePBXListCoverView) view);
    }

    @Override
    public PhonePBXListCoverView getRoot() {
        return this.rootView;
    }
}
