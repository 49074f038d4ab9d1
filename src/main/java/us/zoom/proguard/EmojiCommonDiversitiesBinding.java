/*
 * Binds a layout whose only bound view is its LinearLayout root, exposed both as the root and as
 * the diversities field. bind does no child lookup; it only rejects a null view and casts it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class EmojiCommonDiversitiesBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout diversities;

    private EmojiCommonDiversitiesBinding(LinearLayout rootView, LinearLayout diversities) {
        this.rootView = rootView;
        this.diversities = diversities;
    }

    public static EmojiCommonDiversitiesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EmojiCommonDiversitiesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_mm_emoji_common_diversities, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static EmojiCommonDiversitiesBinding bind(View view) {
        // A null view fails here with a NullPointerException whose message is rootView, before the
        // cast is reached.
        Objects.requireNonNull(view, "rootView");
        LinearLayout rootView = (LinearLayout) view;
        // The same LinearLayout fills both fields, so diversities and getRoot return one object.
        return new EmojiCommonDiversitiesBinding(rootView, rootView);
    }

    @Override // us.zoom.proguard.UiContracts.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
