/*
 * Binds the views of the zm_pbx_message_pic_send layout: a picture view, a status image, text
 * views, a download progress bar and nested panels. bind looks up eight children by ID. The ninth
 * view, panelContainer, is the root itself and is taken without a lookup. The first missing ID
 * makes bind throw a NullPointerException that names it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

/**
 * getRoot() and panelContainer return the same LinearLayout object.
 */
public final class PbxPicMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMGifView imgPic;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView newMessage;

    /**
     * Holds the root view, not a child found by ID.
     */
    @NonNull
    public final LinearLayout panelContainer;

    @NonNull
    public final LinearLayout panelProgress;

    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public final TextView txtRatio;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    @NonNull
    public final LinearLayout titleLinear;

    private PbxPicMessageBinding(@NonNull LinearLayout rootView, @NonNull ZMGifView imgPic,
            @NonNull ImageView imgStatus, @NonNull TextView newMessage,
            @NonNull LinearLayout panelContainer, @NonNull LinearLayout panelProgress,
            @NonNull ProgressBar progressBarDownload, @NonNull TextView txtRatio,
            @NonNull ZMSimpleEmojiTextView txtScreenName, @NonNull LinearLayout titleLinear) {
        this.rootView = rootView;
        this.imgPic = imgPic;
        this.imgStatus = imgStatus;
        this.newMessage = newMessage;
        this.panelContainer = panelContainer;
        this.panelProgress = panelProgress;
        this.progressBarDownload = progressBarDownload;
        this.txtRatio = txtRatio;
        this.txtScreenName = txtScreenName;
        this.titleLinear = titleLinear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbxPicMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbxPicMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, and the optional attach follows. A null parent with
        // attachToParent true throws in addView.
        View root = inflater.inflate(R.layout.zm_pbx_message_pic_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbxPicMessageBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when the block is left early it names the view
        // that was not found.
        missingId: {
            id = R.id.imgPic;
            ZMGifView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.newMessage;
            TextView newMessage = ViewBindings.findChildViewById(rootView, id);
            if (newMessage == null) {
                break missingId;
            }

            // The child search never checks rootView itself, so the container is taken by casting
            // the root directly. This cast runs before the remaining lookups, so a root of the
            // wrong type throws a ClassCastException even if later views are missing.
            LinearLayout panelContainer = (LinearLayout) rootView;

            id = R.id.panelProgress;
            LinearLayout panelProgress = ViewBindings.findChildViewById(rootView, id);
            if (panelProgress == null) {
                break missingId;
            }

            id = R.id.progressBarDownload;
            ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownload == null) {
                break missingId;
            }

            id = R.id.txtRatio;
            TextView txtRatio = ViewBindings.findChildViewById(rootView, id);
            if (txtRatio == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            // The field is titleLinear but the layout ID is zm_message_list_item_title_linear;
            // renaming either side means updating this line too.
            id = R.id.zm_message_list_item_title_linear;
            LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as panelContainer.
            return new PbxPicMessageBinding((LinearLayout) rootView, imgPic, imgStatus, newMessage,
                    panelContainer, panelProgress, progressBarDownload, txtRatio, txtScreenName,
                    titleLinear);
        }
        // For example, if every view up to txtRatio is found but txtScreenName is not, id is
        // R.id.txtScreenName and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
