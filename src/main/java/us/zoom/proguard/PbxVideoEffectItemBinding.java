/*
 * Binds the zm_view_pbx_video_effect_item layout and exposes its delete button, rounded image,
 * name text, name icon and progress bar as typed fields on a ConstraintLayout root. Both inflate
 * overloads route the new view through bind. bind looks up the five children in order and either
 * returns a binding or throws, naming the first missing ID.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.roundedview.RoundedImageView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class PbxVideoEffectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView deleteButton;

    /**
     * RoundedImageView is a custom class, so the view with ID image must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView image;

    /**
     * Filled from R.id.name; the field name differs from the ID.
     */
    @NonNull
    public final ZMCommonTextView nameText;

    @NonNull
    public final ImageView nameIcon;

    @NonNull
    public final ProgressBar progressBar;

    private PbxVideoEffectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView deleteButton, @NonNull RoundedImageView image,
            @NonNull ZMCommonTextView nameText, @NonNull ImageView nameIcon,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.image = image;
        this.nameText = nameText;
        this.nameIcon = nameIcon;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbxVideoEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbxVideoEffectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is consulted here only for layout params; when attachToParent is true, addView
        // below needs it to be non-null.
        View root = inflater.inflate(R.layout.zm_view_pbx_video_effect_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbxVideoEffectItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a check breaks out, the throw below reports the
        // view that was just missing; if both btnDelete and nameIcon are absent, only btnDelete is
        // named.
        missingId: {
            id = R.id.btnDelete;
            ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.image;
            RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            ZMCommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.nameIcon;
            ImageView nameIcon = ViewBindings.findChildViewById(rootView, id);
            if (nameIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Built only after all five lookups returned views, which is why every field can be
            // @NonNull; the root cast throws if the layout's root is not a ConstraintLayout.
            return new PbxVideoEffectItemBinding((ConstraintLayout) rootView, deleteButton, image,
                    nameText, nameIcon, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
