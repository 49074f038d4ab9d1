/*
 * Inflates a layout whose root is itself a RecyclerView and wraps it, exposing the same object as
 * both the root and the recyclerView field; bind does no child lookup.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import us.zoom.videomeetings.R;

public final class SwitchAudioDialogBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private SwitchAudioDialogBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static SwitchAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchAudioDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is handled by addView below; the inflater uses parent only for layout
        // params.
        View root = inflater.inflate(R.layout.zm_recyclerview_dialog_switch_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchAudioDialogBinding bind(@NonNull View rootView) {
        // The explicit check keeps a null root from reaching the casts; the exception message is
        // the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view must be a RecyclerView, or this cast throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new SwitchAudioDialogBinding((RecyclerView) rootView, recyclerView);
    }
}
