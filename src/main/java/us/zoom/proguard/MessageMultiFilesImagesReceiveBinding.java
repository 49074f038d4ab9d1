/*
 * Holds typed references to every view in the received multi-file and multi-image message row, so
 * callers look each one up only once. inflate inflates the row layout and passes its root to bind.
 * bind finds each required child by id in a fixed order; at the first one that is missing, it
 * throws a NullPointerException naming that id. The private constructor only stores the
 * references, and getRoot returns the root LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.message.MessageMultiFileImprovementsLayout;
import com.belrozo.videobox.view.mm.message.MessageMultiImageImprovementsLayout;
import com.belrozo.videobox.view.mm.message.WhiteboardPreviewLayout;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private. Every view field is final and
 * is checked non-null before construction.
 */
public final class MessageMultiFilesImagesReceiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView accessibilityTalkbackText;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView imgStatus;

    @NonNull
    public final LinearLayout messageAttachmentsLayout;

    /**
     * Holds the ViewStub itself. Once the stub is inflated it leaves the hierarchy, so this field
     * keeps pointing at the stub, not at the inflated header.
     */
    @NonNull
    public final ViewStub messageHeader;

    @NonNull
    public final LinearLayout messageIndicatorsLayout;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final MessageMultiFileImprovementsLayout multiFileLayout;

    @NonNull
    public final MessageMultiImageImprovementsLayout multiLayout;

    @NonNull
    public final TextView newMessage;

    @NonNull
    public final LinearLayout panelLinkPreview;

    /**
     * Not looked up by id: bind sets it to the root view, so it is the same LinearLayout that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout panelLinkPreviewRoot;

    @NonNull
    public final LinearLayout panelTextMessage;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final TextView txtExternalUser;

    @NonNull
    public final EmojiTextView txtMessage;

    @NonNull
    public final TextView txtMessageEditTime;

    @NonNull
    public final EmojiTextView txtMessageForBigEmoji;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    @NonNull
    public final WhiteboardPreviewLayout whiteboardPreviewLayout;

    @NonNull
    public final PListNameRoleLayout zmMessageListItemTitleLinear;

    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Arguments arrive in bind's lookup order, which matches the field order. Many neighbors share
     * a type (several LinearLayouts and TextViews), so two swapped arguments would still compile
     * and would bind the wrong views.
     */
    private MessageMultiFilesImagesReceiveBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accessibilityTalkbackText, @NonNull AvatarView avatarView,
            @NonNull ImageView imgStatus, @NonNull LinearLayout messageAttachmentsLayout,
            @NonNull ViewStub messageHeader, @NonNull LinearLayout messageIndicatorsLayout,
            @NonNull LinearLayout messageLayout, @NonNull MessageMultiFileImprovementsLayout multiFileLayout,
            @NonNull MessageMultiImageImprovementsLayout multiLayout, @NonNull TextView newMessage,
            @NonNull LinearLayout panelLinkPreview, @NonNull LinearLayout panelLinkPreviewRoot,
            @NonNull LinearLayout panelTextMessage, @NonNull ProgressBar progressBar1,
            @NonNull TextView txtExternalUser, @NonNull EmojiTextView txtMessage,
            @NonNull TextView txtMessageEditTime, @NonNull EmojiTextView txtMessageForBigEmoji,
            @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout,
            @NonNull PListNameRoleLayout zmMessageListItemTitleLinear, @NonNull ImageView zmMmStarred) {
        this.rootView = rootView;
        this.accessibilityTalkbackText = accessibilityTalkbackText;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.messageAttachmentsLayout = messageAttachmentsLayout;
        this.messageHeader = messageHeader;
        this.messageIndicatorsLayout = messageIndicatorsLayout;
        this.messageLayout = messageLayout;
        this.multiFileLayout = multiFileLayout;
        this.multiLayout = multiLayout;
        this.newMessage = newMessage;
        this.panelLinkPreview = panelLinkPreview;
        this.panelLinkPreviewRoot = panelLinkPreviewRoot;
        this.panelTextMessage = panelTextMessage;
        this.progressBar1 = progressBar1;
        this.txtExternalUser = txtExternalUser;
        this.txtMessage = txtMessage;
        this.txtMessageEditTime = txtMessageEditTime;
        this.txtMessageForBigEmoji = txtMessageForBigEmoji;
        this.txtScreenName = txtScreenName;
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageMultiFilesImagesReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so layout_ attributes on the layout's root element are not applied
        // when it is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageMultiFilesImagesReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; attaching is done by addView below. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.zm_message_multiple_files_images_improvements_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, and searches only under root, so the parent does not affect
        // the lookups.
        return bind(root);
    }

    @NonNull
    public static MessageMultiFilesImagesReceiveBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup currently being tried, so that after a break the error can
        // name the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below and skips
        // construction; the block returns only when all 21 lookups succeed.
        missingId: {
            id = R.id.accessibility_talkback_text;
            // findChildViewById searches the descendants of rootView for the id and returns null
            // when none matches.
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

            id = R.id.message_attachments_layout;
            LinearLayout messageAttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageAttachmentsLayout == null) {
                break missingId;
            }

            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.message_indicators_layout;
            LinearLayout messageIndicatorsLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageIndicatorsLayout == null) {
                break missingId;
            }

            id = R.id.messageLayout;
            LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = R.id.multiFileLayout;
            MessageMultiFileImprovementsLayout multiFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiFileLayout == null) {
                break missingId;
            }

            id = R.id.multiLayout;
            MessageMultiImageImprovementsLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiLayout == null) {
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

            // rootView must be a LinearLayout. Otherwise this cast throws ClassCastException here,
            // before any NullPointerException for a missing id, and id is left unchanged.
            LinearLayout panelLinkPreviewRoot = (LinearLayout) rootView;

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

            id = R.id.txtExternalUser;
            TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            EmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtMessage_edit_time;
            TextView txtMessageEditTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageEditTime == null) {
                break missingId;
            }

            id = R.id.txtMessageForBigEmoji;
            EmojiTextView txtMessageForBigEmoji = ViewBindings.findChildViewById(rootView, id);
            if (txtMessageForBigEmoji == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.whiteboardPreviewLayout;
            WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (whiteboardPreviewLayout == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmMessageListItemTitleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only when all 21 lookups return views. The root cast is repeated for the
            // private rootView field.
            return new MessageMultiFilesImagesReceiveBinding((LinearLayout) rootView, accessibilityTalkbackText,
                    avatarView, imgStatus, messageAttachmentsLayout, messageHeader, messageIndicatorsLayout, messageLayout,
                    multiFileLayout, multiLayout, newMessage, panelLinkPreview, panelLinkPreviewRoot, panelTextMessage,
                    progressBar1, txtExternalUser, txtMessage, txtMessageEditTime, txtMessageForBigEmoji, txtScreenName,
                    whiteboardPreviewLayout, zmMessageListItemTitleLinear, zmMmStarred);
        }
        // Example: if txtMessage is missing, id still equals R.id.txtMessage, and the message
        // becomes the prefix followed by a resource name of the form package:id/txtMessage.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is thrown here instead of returning null, which keeps the @NonNull
        // contract on bind and on both inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
