package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Binds the audio-option item. Both the recycler view and the description text are required.
 */
public final class AudioOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewAudioOption;
    @NonNull
    public final TextView txtDialInSelectDesc;

    private AudioOptionBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.recyclerViewAudioOption = recyclerView;
        this.txtDialInSelectDesc = textView;
    }

    @NonNull
    public static AudioOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AudioOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching. When z is true, the caller must pass a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_item_audio_option, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AudioOptionBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the error names the id that was missing.
        int i = R.id.recyclerViewAudioOption;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.txtDialInSelectDesc;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The root view is cast to LinearLayout, and any other type throws.
                return new AudioOptionBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
