/*
 * Binds the zm_private_sticker_item layout: a LinearLayout root with a progress bar and a sticker
 * image. inflate inflates without attaching, optionally adds the root to the parent, and calls
 * bind. bind resolves progressBar then stickerImage and throws a NullPointerException naming the
 * first ID not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class StickerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView stickerImage;

    private StickerItemBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull ImageView stickerImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.stickerImage = stickerImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_private_sticker_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * id keeps the ID of the lookup in progress. On a null result the labeled break skips
     * construction and the message names that ID, for example the stickerImage resource when only
     * the progress bar exists.
     */
    @NonNull
    public static StickerItemBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.stickerImage;
            ImageView stickerImage = ViewBindings.findChildViewById(view, id);
            if (stickerImage == null) {
                break missingId;
            }

            return new StickerItemBinding((LinearLayout) view, progressBar, stickerImage);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
