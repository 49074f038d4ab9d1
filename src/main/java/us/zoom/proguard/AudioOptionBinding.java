/*
 * Holds typed references to the views of the audio option item layout: a RecyclerView and a
 * dial-in description text under a LinearLayout root. Both inflate overloads end in bind, and bind
 * can also be called on a view that was inflated elsewhere. bind looks up each required child by
 * id. It either returns a binding whose fields stay fixed or throws naming the first missing id.
 */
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

public final class AudioOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerViewAudioOption;
    @NonNull
    public final TextView txtDialInSelectDesc;

    private AudioOptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewAudioOption,
            @NonNull TextView txtDialInSelectDesc) {
        this.rootView = rootView;
        this.recyclerViewAudioOption = recyclerViewAudioOption;
        this.txtDialInSelectDesc = txtDialInSelectDesc;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container.
     */
    @NonNull
    public static AudioOptionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AudioOptionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, the caller must pass a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_item_audio_option, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AudioOptionBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the error names the id that was missing.
        int id = R.id.recyclerViewAudioOption;
        RecyclerView recyclerViewAudioOption = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerViewAudioOption != null) {
            id = R.id.txtDialInSelectDesc;
            TextView txtDialInSelectDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (txtDialInSelectDesc != null) {
                // The root must be a LinearLayout; any other root type fails this cast with
                // ClassCastException.
                return new AudioOptionBinding((LinearLayout) view, recyclerViewAudioOption, txtDialInSelectDesc);
            }
        }
        // getResourceName turns the numeric id of the failed lookup into a readable name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.ViewBindingSupport.RootBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
