/*
 * Binds the views of the zm_mm_content_file_item2 layout into typed final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds each of nine child views by
 * ID and throws at the first one that is absent. Otherwise it builds the binding around the root
 * cast to ConstraintLayout. Fields are set once in the private constructor and never change, so a
 * binding stays tied to the one view tree it was built from.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

/**
 * Holds the root and nine children of one inflated tree; instances come only from bind, since the
 * constructor is private.
 */
public final class ContentFileItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView externalFileLinkIndicator;
    @NonNull
    public final FrameLayout iconFrame;
    @NonNull
    public final ImageView iconVideo;
    @NonNull
    public final ZMGifView fileLogo;
    @NonNull
    public final ZMSimpleEmojiTextView senderNameView;
    @NonNull
    public final View separatorLine;
    @NonNull
    public final FrameLayout titleFrame;
    @NonNull
    public final TextView fileFromView;
    @NonNull
    public final ZMSimpleEmojiTextView fileNameView;

    private ContentFileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView externalFileLinkIndicator,
            @NonNull FrameLayout iconFrame, @NonNull ImageView iconVideo, @NonNull ZMGifView fileLogo,
            @NonNull ZMSimpleEmojiTextView senderNameView, @NonNull View separatorLine, @NonNull FrameLayout titleFrame,
            @NonNull TextView fileFromView, @NonNull ZMSimpleEmojiTextView fileNameView) {
        this.rootView = rootView;
        this.externalFileLinkIndicator = externalFileLinkIndicator;
        this.iconFrame = iconFrame;
        this.iconVideo = iconVideo;
        this.fileLogo = fileLogo;
        this.senderNameView = senderNameView;
        this.separatorLine = separatorLine;
        this.titleFrame = titleFrame;
        this.fileFromView = fileFromView;
        this.fileNameView = fileNameView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets LayoutInflater build layout params from it and
        // still return the layout's own root rather than the parent. Attaching is done by hand
        // below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.zm_mm_content_file_item2, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentFileItemBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when the labeled block is left early it still names
        // the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in a fixed order; if several views are absent, only the first in this
            // order is reported.
            id = R.id.externalFileLinkIndicatorImageView;
            ImageView externalFileLinkIndicator = ViewBindings.findChildViewById(rootView, id);
            if (externalFileLinkIndicator != null) {
                id = R.id.iconFrameLayout;
                FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
                if (iconFrame != null) {
                    id = R.id.iconVideo;
                    ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
                    if (iconVideo != null) {
                        id = R.id.imgFileLogo;
                        ZMGifView fileLogo = ViewBindings.findChildViewById(rootView, id);
                        if (fileLogo != null) {
                            id = R.id.senderNameTextView;
                            ZMSimpleEmojiTextView senderNameView = ViewBindings.findChildViewById(rootView, id);
                            if (senderNameView != null) {
                                id = R.id.separatorLine;
                                View separatorLine = ViewBindings.findChildViewById(rootView, id);
                                if (separatorLine != null) {
                                    id = R.id.titleFrameLayout;
                                    FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
                                    if (titleFrame != null) {
                                        id = R.id.txtFileFrom;
                                        TextView fileFromView = ViewBindings.findChildViewById(rootView, id);
                                        if (fileFromView != null) {
                                            id = R.id.txtFileName;
                                            ZMSimpleEmojiTextView fileNameView = ViewBindings.findChildViewById(rootView, id);
                                            if (fileNameView != null) {
                                                // Reached only when all nine views were found; the
                                                // cast throws ClassCastException if the layout root
                                                // is not a ConstraintLayout.
                                                return new ContentFileItemBinding((ConstraintLayout) rootView, externalFileLinkIndicator,
                                                        iconFrame, iconVideo, fileLogo, senderNameView, separatorLine,
                                                        titleFrame, fileFromView, fileNameView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message; for example, an absent
        // txtFileName lookup reports that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
