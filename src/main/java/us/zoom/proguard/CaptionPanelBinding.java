/*
 * Wraps a layout whose root view is itself a CaptionView and exposes that one view as both the
 * binding root and its captionView field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.widget.view.CaptionView;
import us.zoom.videomeetings.R;

public final class CaptionPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final CaptionView rootView;
    @NonNull
    public final CaptionView captionView;

    private CaptionPanelBinding(@NonNull CaptionView rootView, @NonNull CaptionView captionView) {
        this.rootView = rootView;
        this.captionView = captionView;
    }

    @Override
    @NonNull
    public CaptionView getRoot() {
        return rootView;
    }

    @NonNull
    public static CaptionPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no parent layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent build layout params for
        // the root, while the flag decides separately whether addView adds it below.
        View root = inflater.inflate(R.layout.zm_dynamic_caption_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionPanelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view bound, so rootView and captionView end up as the same object.
        CaptionView captionView = (CaptionView) rootView;

        return new CaptionPanelBinding((CaptionView) rootView, captionView);
    }
}
