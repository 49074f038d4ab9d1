/*
 * Binds the message template image layout. inflate creates the view tree, and bind finds the one
 * required image view under a LinearLayout root. If the image view is absent, bind throws with the
 * resource name of its ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MessageTemplateImageBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    private final LinearLayout rootView;

    private MessageTemplateImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageTemplateImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageTemplateImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the root is
        // added here instead, so a non-null parent is required in that case.
        View root = inflater.inflate(R.layout.zm_mm_message_template_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageTemplateImageBinding bind(@NonNull View rootView) {
        int id = R.id.img;
        // A missing image view throws a NullPointerException naming the resource, and a root that
        // is not a LinearLayout fails the cast below.
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new MessageTemplateImageBinding((LinearLayout) rootView, img);
    }
}
