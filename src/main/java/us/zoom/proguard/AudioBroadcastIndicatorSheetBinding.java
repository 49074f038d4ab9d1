/*
 * Binds the audio broadcast indicator sheet layout, a NestedScrollView root with one ImageView and
 * one TextView child. inflate builds the view tree and passes it to bind, which checks that both
 * children exist before returning a binding that exposes them as final fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class AudioBroadcastIndicatorSheetBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final ImageView pollIndicator;
    @NonNull
    public final TextView pollText;

    private AudioBroadcastIndicatorSheetBinding(@NonNull NestedScrollView rootView,
                                                @NonNull ImageView pollIndicator,
                                                @NonNull TextView pollText) {
        this.rootView = rootView;
        this.pollIndicator = pollIndicator;
        this.pollText = pollText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioBroadcastIndicatorSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioBroadcastIndicatorSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout root. When attachToParent is true,
        // the root is added to parent afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.zm_audio_broadcast_indicator_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioBroadcastIndicatorSheetBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.pollIndicator;
            // If both children are absent, pollIndicator is checked first, so the exception names
            // pollIndicator.
            ImageView pollIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pollIndicator == null) {
                break missingId;
            }

            id = R.id.pollText;
            TextView pollText = ViewBindings.findChildViewById(rootView, id);
            if (pollText == null) {
                break missingId;
            }

            // Requires a NestedScrollView root; any other root type fails this cast with
            // ClassCastException.
            return new AudioBroadcastIndicatorSheetBinding((NestedScrollView) rootView,
                    pollIndicator, pollText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
