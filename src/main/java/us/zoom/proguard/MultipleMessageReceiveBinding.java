/*
 * Binds the received multiple-content message row, a LinearLayout root whose children include text
 * and big-emoji text views, multi-file and multi-image layouts, a link preview panel, a whiteboard
 * preview, a progress bar and the name, role and starred views. bind is the only path to an
 * instance. Both inflate overloads build the view tree and pass it there, and bind checks eighteen
 * children by id in a fixed order before calling the private constructor. Any absent child aborts
 * binding with an exception naming that child, so a layout edit that drops or renames an id fails
 * at the first bind.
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
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.message.MessageMultiFileLayout;
import com.belrozo.videobox.view.mm.message.MessageMultiImageLayout;
import com.belrozo.videobox.view.mm.message.WhiteboardPreviewLayout;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

/**
 * Implements the ViewBinding interface by its full name, since the file imports ViewBindings but
 * not ViewBinding.
 */
public final class MultipleMessageReceiveBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView talkbackText;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final ViewStub messageHeader;
    @NonNull
    public final MessageMultiFileLayout multiFileLayout;
    @NonNull
    public final MessageMultiImageLayout multiLayout;
    @NonNull
    public final TextView newMessage;
    @NonNull
    public final LinearLayout panelLinkPreview;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout panelTextMessage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView txtExternalUser;
    /**
     * txtMessage and txtMessageForBigEmoji are separate EmojiTextView children, and bind requires
     * both.
     */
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
    public final PListNameRoleLayout titleLinear;
    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Takes twenty arguments in the exact order bind passes them. Several share a type, so
     * swapping two TextView or EmojiTextView arguments would still compile but wire the wrong
     * views to the fields.
     */
    private MultipleMessageReceiveBinding(@NonNull LinearLayout rootView,
                                          @NonNull TextView talkbackText,
                                          @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
                                          @NonNull ViewStub messageHeader,
                                          @NonNull MessageMultiFileLayout multiFileLayout,
                                          @NonNull MessageMultiImageLayout multiLayout,
                                          @NonNull TextView newMessage,
                                          @NonNull LinearLayout panelLinkPreview,
                                          @NonNull LinearLayout contentLayout,
                                          @NonNull LinearLayout panelTextMessage,
                                          @NonNull ProgressBar progressBar,
                                          @NonNull TextView txtExternalUser,
                                          @NonNull EmojiTextView txtMessage,
                                          @NonNull TextView txtMessageEditTime,
                                          @NonNull EmojiTextView txtMessageForBigEmoji,
                                          @NonNull ZMSimpleEmojiTextView txtScreenName,
                                          @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout,
                                          @NonNull PListNameRoleLayout titleLinear,
                                          @NonNull ImageView zmMmStarred) {
        this.rootLayout = rootView;
        this.talkbackText = talkbackText;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.multiFileLayout = multiFileLayout;
        this.multiLayout = multiLayout;
        this.newMessage = newMessage;
        this.panelLinkPreview = panelLinkPreview;
        this.contentLayout = contentLayout;
        this.panelTextMessage = panelTextMessage;
        this.progressBar = progressBar;
        this.txtExternalUser = txtExternalUser;
        this.txtMessage = txtMessage;
        this.txtMessageEditTime = txtMessageEditTime;
        this.txtMessageForBigEmoji = txtMessageForBigEmoji;
        this.txtScreenName = txtScreenName;
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.titleLinear = titleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MultipleMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultipleMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the layout root rather than parent.
        // Attaching happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.zm_message_multiple_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MultipleMessageReceiveBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.accessibility_talkback_text;
            // First lookup. When several children are missing, the exception names the earliest in
            // this order; with both newMessage and txtMessage absent, for example, it names
            // newMessage.
            TextView talkbackText = ViewBindings.findChildViewById(rootView, id);
            if (talkbackText == null) {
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

            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.multiFileLayout;
            MessageMultiFileLayout multiFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (multiFileLayout == null) {
                break missingId;
            }

            id = R.id.multiLayout;
            MessageMultiImageLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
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

            // Direct cast with no lookup: a root that is not a LinearLayout throws
            // ClassCastException here, before panel_textMessage and the later ids are checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.panel_textMessage;
            LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelTextMessage == null) {
                break missingId;
            }

            // Earlier lookups may already have succeeded, but if a later one fails, none of the
            // views found so far is kept.
            id = R.id.progressBar1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            // The id txtMessage_edit_time maps to the field txtMessageEditTime.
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
            PListNameRoleLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order; the root is cast again
            // and passed as both rootView and contentLayout.
            return new MultipleMessageReceiveBinding((LinearLayout) rootView, talkbackText,
                    avatarView, imgStatus, messageHeader, multiFileLayout, multiLayout, newMessage,
                    panelLinkPreview, contentLayout, panelTextMessage, progressBar, txtExternalUser,
                    txtMessage, txtMessageEditTime, txtMessageForBigEmoji, txtScreenName,
                    whiteboardPreviewLayout, titleLinear, zmMmStarred);
        }
        // id holds the value assigned just before the break, which is the missing child's id, and
        // its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
