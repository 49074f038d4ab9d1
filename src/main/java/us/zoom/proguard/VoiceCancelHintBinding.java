/*
 * View binding for the voice-cancel hint, whose layout is inflated straight into a required
 * parent. Because that parent becomes the root, bind searches the parent for the image, the
 * background frame and the text by id. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class VoiceCancelHintBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView imgVoiceCancelHint;
    public final FrameLayout layoutBg;
    /**
     * A plain View and not a specific layout type, because it is whatever view was passed to bind.
     */
    private final View rootView;
    public final TextView txtVoiceCancelText;

    private VoiceCancelHintBinding(View view, ImageView imageView, FrameLayout frameLayout, TextView textView) {
        this.rootView = view;
        this.imgVoiceCancelHint = imageView;
        this.layoutBg = frameLayout;
        this.txtVoiceCancelText = textView;
    }

    public static VoiceCancelHintBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Fails early with "parent" as the message, because the layout is always added to a
        // parent.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches to viewGroup and returns it, so the children are bound
        // through the parent and getRoot returns viewGroup, not a newly created view.
        layoutInflater.inflate(R.layout.zm_mm_voice_talk_cancel_hint_view, viewGroup);
        return bind(viewGroup);
    }

    public static VoiceCancelHintBinding bind(View view) {
        int i = R.id.imgVoiceCancelHint;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.layout_bg;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
            if (frameLayout != null) {
                i = R.id.txtVoiceCancelText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    return new VoiceCancelHintBinding(view, imageView, frameLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
