/*
 * Binds the image viewer page layout to typed view fields. inflate creates the layout and hands
 * its root to bind, which looks up each required child by id and builds the holder. The first
 * child that is not found stops the lookup, and an exception is thrown with that id's resource
 * name.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.uicommon.widget.view.TouchImageView;
import us.zoom.videomeetings.R;

public final class ImageViewerPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZMGifView gifView;

    @NonNull
    public final TouchImageView imageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final LinearLayout placeholderView;

    private ImageViewerPageBinding(@NonNull FrameLayout rootView, @NonNull ZMGifView gifView,
            @NonNull TouchImageView imageView, @NonNull ProgressBar progressBar,
            @NonNull TextView messageView, @NonNull LinearLayout placeholderView) {
        this.rootView = rootView;
        this.gifView = gifView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageViewerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageViewerPageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it. Attachment is deferred and
        // done explicitly only when attachToParent is set.
        View root = inflater.inflate(R.layout.zm_mm_image_viewer_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageViewerPageBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves the failing id for the
        // error message. When several children are missing, the first one in this order is
        // reported: gifview, imageview, progressBar1, txtMessage, viewPlaceHolder.
        missingId: {
            id = R.id.gifview;
            ZMGifView gifView = ViewBindings.findChildViewById(rootView, id);
            if (gifView == null) {
                break missingId;
            }

            id = R.id.imageview;
            TouchImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = R.id.viewPlaceHolder;
            LinearLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ImageViewerPageBinding((FrameLayout) rootView, gifView, imageView,
                    progressBar, messageView, placeholderView);
        }
        // Reached only through a break, after one lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
