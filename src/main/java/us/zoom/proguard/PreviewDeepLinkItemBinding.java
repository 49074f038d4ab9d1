/*
 * Typed holder for a message preview item whose root is a PreviewDeepLinkView, exposing eleven
 * child views for the preview's text, type, image and collapse controls. inflate creates the
 * layout and passes its root to bind, which resolves each child in a fixed order and builds the
 * holder only when all of them are found, throwing on the first one missing. Fields are final and
 * set once in the private constructor, so a holder always refers to the views found at bind time.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.message.PreviewDeepLinkView;

import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public final class PreviewDeepLinkItemBinding implements ViewBinding {
    /**
     * Typed as the custom root view so getRoot needs no cast by callers.
     */
    @NonNull
    private final PreviewDeepLinkView rootView;

    @NonNull
    public final ZMImageButton collapseButton;

    @NonNull
    public final ConstraintLayout collapseLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final ZMGifView imagePreview;

    @NonNull
    public final CardView imageShape;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView previewSender;

    @NonNull
    public final TextView previewTitle;

    @NonNull
    public final ImageView previewType;

    @NonNull
    public final TextView previewTypeText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private PreviewDeepLinkItemBinding(@NonNull PreviewDeepLinkView rootView,
                                       @NonNull ZMImageButton collapseButton,
                                       @NonNull ConstraintLayout collapseLayout,
                                       @NonNull TextView description,
                                       @NonNull TextView fileName,
                                       @NonNull ZMGifView imagePreview,
                                       @NonNull CardView imageShape,
                                       @NonNull ConstraintLayout layout,
                                       @NonNull TextView previewSender,
                                       @NonNull TextView previewTitle,
                                       @NonNull ImageView previewType,
                                       @NonNull TextView previewTypeText) {
        this.rootView = rootView;
        this.collapseButton = collapseButton;
        this.collapseLayout = collapseLayout;
        this.description = description;
        this.fileName = fileName;
        this.imagePreview = imagePreview;
        this.imageShape = imageShape;
        this.layout = layout;
        this.previewSender = previewSender;
        this.previewTitle = previewTitle;
        this.previewType = previewType;
        this.previewTypeText = previewTypeText;
    }

    @Override
    @NonNull
    public PreviewDeepLinkView getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviewDeepLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root's layout_ attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewDeepLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true a non-null parent
        // is required because addView is called on it.
        View root = inflater.inflate(R.layout.zm_mm_message_preview_deeplink_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewDeepLinkItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id at the first missing
        // view and every later lookup is skipped.
        missingId: {
            id = R.id.collapse_button;
            ZMImageButton collapseButton = ViewBindings.findChildViewById(rootView, id);
            if (collapseButton == null) {
                break missingId;
            }

            id = R.id.collapse_layout;
            ConstraintLayout collapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapseLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.file_name;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.image_preview;
            // The image preview must be a ZMGifView; a view of another type under this id fails
            // the assignment with a ClassCastException rather than the missing-view error.
            ZMGifView imagePreview = ViewBindings.findChildViewById(rootView, id);
            if (imagePreview == null) {
                break missingId;
            }

            id = R.id.image_shape;
            CardView imageShape = ViewBindings.findChildViewById(rootView, id);
            if (imageShape == null) {
                break missingId;
            }

            // The generic id "layout" still has to resolve to a ConstraintLayout below the root
            // for the assignment to succeed.
            id = R.id.layout;
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.preview_sender;
            TextView previewSender = ViewBindings.findChildViewById(rootView, id);
            if (previewSender == null) {
                break missingId;
            }

            id = R.id.preview_title;
            TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
            if (previewTitle == null) {
                break missingId;
            }

            id = R.id.preview_type;
            ImageView previewType = ViewBindings.findChildViewById(rootView, id);
            if (previewType == null) {
                break missingId;
            }

            id = R.id.preview_type_text;
            TextView previewTypeText = ViewBindings.findChildViewById(rootView, id);
            if (previewTypeText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a PreviewDeepLinkView; bind on any other
            // root throws ClassCastException.
            return new PreviewDeepLinkItemBinding((PreviewDeepLinkView) rootView, collapseButton,
                    collapseLayout, description, fileName, imagePreview, imageShape, layout,
                    previewSender, previewTitle, previewType, previewTypeText);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
