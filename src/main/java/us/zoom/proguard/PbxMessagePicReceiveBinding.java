/*
 * Inflates R.layout.zm_pbx_message_pic_receive, or wraps an existing copy of it, and exposes its
 * views, including the root, as final fields. Both inflate overloads end in bind. bind looks up
 * each required child by id in a fixed order and builds the binding only when all of them are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class PbxMessagePicReceiveBinding implements ViewBinding {
    /**
     * Returned by getRoot. The root must be a LinearLayout, because bind casts it both for this
     * field and for linearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMGifView imgPic;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final TextView newMessage;

    /**
     * Same object as the root view: bind takes it from the cast root rather than searching by an
     * id.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout panelProgress;

    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    /**
     * Bound from R.id.zm_message_list_item_title_linear, which differs from the field name.
     */
    @NonNull
    public final LinearLayout titleLinear;

    private PbxMessagePicReceiveBinding(@NonNull LinearLayout rootView, @NonNull ZMGifView imgPic,
            @NonNull ImageView imgStatus, @NonNull TextView newMessage,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout panelProgress,
            @NonNull ProgressBar progressBarDownload, @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull LinearLayout titleLinear) {
        this.rootView = rootView;
        this.imgPic = imgPic;
        this.imgStatus = imgStatus;
        this.newMessage = newMessage;
        this.linearLayout = linearLayout;
        this.panelProgress = panelProgress;
        this.progressBarDownload = progressBarDownload;
        this.txtScreenName = txtScreenName;
        this.titleLinear = titleLinear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbxMessagePicReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbxMessagePicReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only provides layout params. The optional
        // attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_pbx_message_pic_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbxMessagePicReceiveBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id left in "id".
        int id;
        // "id" is assigned before each lookup, so after a break it holds the first id in this
        // order that has no matching view.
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

            // The cast runs before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException even when later views are missing.
            LinearLayout linearLayout = (LinearLayout) rootView;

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

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            LinearLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            // Every lookup succeeded by this point, so no argument is null.
            return new PbxMessagePicReceiveBinding((LinearLayout) rootView, imgPic, imgStatus,
                    newMessage, linearLayout, panelProgress, progressBarDownload, txtScreenName,
                    titleLinear);
        }
        // The missing id is turned into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
