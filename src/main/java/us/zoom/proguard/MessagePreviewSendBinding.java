/*
 * Binds the zm_message_preview_send layout to typed fields. inflate turns the XML into a view
 * tree. bind then walks that tree, looks up each child view by its resource id and hands them all
 * to the private constructor. One absent child makes bind throw rather than return a partly filled
 * binding, so every public field of a returned instance holds a found view. The root LinearLayout
 * is held twice: as the private root that getRoot returns, and as panelMessage.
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
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.message.WhiteboardPreviewLayout;

import us.zoom.videomeetings.R;

public final class MessagePreviewSendBinding implements androidx.viewbinding.ViewBinding {
    public final TextView accessibilityTalkbackText;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    public final TextView newMessage;
    public final LinearLayout panelLinkPreview;
    /**
     * Returned by getRoot. bind passes in the same object it casts for panelMessage, so both
     * fields point to the outermost layout.
     */
    private final LinearLayout rootView;
    /**
     * Not looked up by id: it is the root view itself, so changes made through it apply to the
     * whole inflated tree.
     */
    public final LinearLayout panelMessage;
    public final LinearLayout panelPreviewContain;
    public final LinearLayout panelTextMessage;
    public final ProgressBar progressBar1;
    public final EmojiTextView txtMessage;
    public final TextView txtMessageEditTimeNew;
    public final TextView txtMessageEditTimeOld;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final WhiteboardPreviewLayout whiteboardPreviewLayout;
    /**
     * Filled from the constructor's last parameter, myStarredImage, which bind finds under
     * R.id.zm_mm_starred.
     */
    public final ImageView zmMmStarred;

    /**
     * Private, so bind is the only way to build an instance. The arguments arrive in the order
     * bind collects them, with the root first.
     */
    private MessagePreviewSendBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView accessibilityTalkbackText,
            @NonNull AvatarView avatarView,
            @NonNull ImageView imgStatus,
            @NonNull TextView newMessage,
            @NonNull LinearLayout panelLinkPreview,
            @NonNull LinearLayout panelMessage,
            @NonNull LinearLayout panelPreviewContain,
            @NonNull LinearLayout panelTextMessage,
            @NonNull ProgressBar progressBar1,
            @NonNull EmojiTextView txtMessage,
            @NonNull TextView txtMessageEditTimeNew,
            @NonNull TextView txtMessageEditTimeOld,
            @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout, ImageView myStarredImage) {
        this.rootView = rootView;
        this.accessibilityTalkbackText = accessibilityTalkbackText;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.newMessage = newMessage;
        this.panelLinkPreview = panelLinkPreview;
        this.panelMessage = panelMessage;
        this.panelPreviewContain = panelPreviewContain;
        this.panelTextMessage = panelTextMessage;
        this.progressBar1 = progressBar1;
        this.txtMessage = txtMessage;
        this.txtMessageEditTimeNew = txtMessageEditTimeNew;
        this.txtMessageEditTimeOld = txtMessageEditTimeOld;
        this.txtScreenName = txtScreenName;
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.zmMmStarred = myStarredImage;
    }

    @NonNull
    public static MessagePreviewSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessagePreviewSendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left out here and done by hand below. Passing true with a null parent fails
        // at addView, so attachToParent needs a parent.
        View root = inflater.inflate(R.layout.zm_message_preview_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Hands off to bind, so trees inflated here and trees supplied from outside go through the
        // same checks.
        return bind(root);
    }

    @NonNull
    public static MessagePreviewSendBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When a lookup fails, control leaves the labeled
        // block with this value still set, so the error names exactly the view that was absent.
        int id;
        // Each failed lookup breaks out of this block, so reaching the code after it means a
        // required view was missing. Only the first missing view in lookup order is reported.
        missingId:
        {
            id = R.id.accessibility_talkback_text;
            TextView accessibilityTalkbackText = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityTalkbackText == null) {
                break missingId;
            }

            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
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

            id = R.id.panelLinkPreview;
            LinearLayout panelLinkPreview = ViewBindings.findChildViewById(rootView, id);
            if (panelLinkPreview == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout. Any other root type makes this cast throw
            // ClassCastException before the remaining lookups run.
            LinearLayout panelMessage = (LinearLayout) rootView;

            id = R.id.panelPreviewContain;
            LinearLayout panelPreviewContain = ViewBindings.findChildViewById(rootView, id);
            if (panelPreviewContain == null) {
                break missingId;
            }

            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelTextMessage == null) {
                break missingId;
            }

            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            EmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtMessage_edit_time_new;
            TextView txtMessageEditTimeNew = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageEditTimeNew == null) {
                break missingId;
            }

            id = R.id.txtMessage_edit_time_old;
            TextView txtMessageEditTimeOld = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageEditTimeOld == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName =
                    ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.whiteboardPreviewLayout;
            WhiteboardPreviewLayout whiteboardPreviewLayout =
                    ViewBindings.findChildViewById(rootView, id);
            if (whiteboardPreviewLayout == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView myStarredImage =
                    ViewBindings.findChildViewById(rootView, id);
            if (myStarredImage == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded, so none of the constructor
            // arguments is null.
            return new MessagePreviewSendBinding((LinearLayout) rootView, accessibilityTalkbackText,
                    avatarView, imgStatus, newMessage, panelLinkPreview, panelMessage,
                    panelPreviewContain, panelTextMessage, progressBar1, txtMessage,
                    txtMessageEditTimeNew, txtMessageEditTimeOld, txtScreenName,
                    whiteboardPreviewLayout, myStarredImage);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view, for example ending in id/txtMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same root view that was passed to bind.
        return rootView;
    }
}
