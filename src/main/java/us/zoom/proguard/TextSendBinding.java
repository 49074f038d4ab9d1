/*
 * Wraps an inflated zm_message_text_send view tree in a holder with typed fields for the parts of
 * a sent text message. These include the avatar, the status and starred icons, the message and
 * big-emoji texts, the edit-time labels, the screen name, the progress bar and the talkback text.
 * The inflate overloads build the tree and pass it to bind. bind looks up thirteen child ids in a
 * fixed order and constructs the holder only when every one exists. The LinearLayout root serves
 * as both rootView and contentLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class TextSendBinding implements ViewBinding {
    public final EmojiTextView bigEmojiText;
    /**
     * Always the same object as rootView, since bind passes the root for both.
     */
    public final LinearLayout contentLayout;
    public final TextView editTimeNewText;
    public final TextView editTimeOldText;
    public final AvatarView avatarView;
    public final EmojiTextView messageText;
    public final TextView newMessage;
    public final ProgressBar progressBar;
    private final LinearLayout rootView;
    public final ZMSimpleEmojiTextView screenNameText;
    public final ImageView starredImage;
    public final ImageView statusImage;
    public final TextView talkbackText;
    public final LinearLayout textMessagePanel;
    /**
     * A plain LinearLayout here, although the giphy-receive binding reads the same id as a
     * PListNameRoleLayout.
     */
    public final LinearLayout titleLayout;

    public static TextSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static TextSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself when asked, so attachToParent
        // true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_message_text_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Parameters map to fields by position, and several share a type. textView is talkbackText and
     * textView2 is newMessage; textView3 and textView4 are the new and old edit times.
     * emojiTextView is messageText and emojiTextView2 is bigEmojiText. linearLayout2 is
     * contentLayout, linearLayout3 is textMessagePanel and linearLayout4 is titleLayout. Swapping
     * two same-typed arguments still compiles and silently rebinds the fields.
     */
    private TextSendBinding(LinearLayout linearLayout, TextView textView, AvatarView avatarView, ImageView imageView, TextView textView2, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, EmojiTextView emojiTextView, TextView textView3, TextView textView4, EmojiTextView emojiTextView2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout linearLayout4, ImageView imageView2) {
        this.rootView = linearLayout;
        this.talkbackText = textView;
        this.avatarView = avatarView;
        this.statusImage = imageView;
        this.newMessage = textView2;
        this.contentLayout = linearLayout2;
        this.textMessagePanel = linearLayout3;
        this.progressBar = progressBar;
        this.messageText = emojiTextView;
        this.editTimeNewText = textView3;
        this.editTimeOldText = textView4;
        this.bigEmojiText = emojiTextView2;
        this.screenNameText = zMSimpleEmojiTextView;
        this.titleLayout = linearLayout4;
        this.starredImage = imageView2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TextSendBinding bind(View view) {
        // id is reassigned before every lookup, so on the first null result the exception at the
        // end names exactly that id, and the remaining lookups never run.
        int id = R.id.accessibility_talkback_text;
        TextView talkbackText = (TextView) ViewBindings.findChildViewById(view, id);
        if (talkbackText != null) {
            id = R.id.avatarView;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.imgStatus;
                ImageView statusImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (statusImage != null) {
                    id = R.id.newMessage;
                    TextView newMessage = (TextView) ViewBindings.findChildViewById(view, id);
                    if (newMessage != null) {
                        // The root is cast only after talkback text, avatar, status icon and
                        // new-message label are found. A non-LinearLayout root therefore throws
                        // ClassCastException at this point, but only when those four exist.
                        LinearLayout linearLayout = (LinearLayout) view;
                        id = R.id.panel_textMessage;
                        LinearLayout textMessagePanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (textMessagePanel != null) {
                            id = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.txtMessage;
                                EmojiTextView messageText = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (messageText != null) {
                                    // Both edit-time labels are required; a layout lacking either
                                    // fails the whole bind even when the message text exists.
                                    id = R.id.txtMessage_edit_time_new;
                                    TextView editTimeNewText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (editTimeNewText != null) {
                                        id = R.id.txtMessage_edit_time_old;
                                        TextView editTimeOldText = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (editTimeOldText != null) {
                                            id = R.id.txtMessageForBigEmoji;
                                            EmojiTextView bigEmojiText = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                            if (bigEmojiText != null) {
                                                id = R.id.txtScreenName;
                                                ZMSimpleEmojiTextView screenNameText = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                if (screenNameText != null) {
                                                    // Cast to LinearLayout, so a layout that declares
                                                    // this id with an unrelated view type fails with
                                                    // ClassCastException.
                                                    id = R.id.zm_message_list_item_title_linear;
                                                    LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (titleLayout != null) {
                                                        id = R.id.zm_mm_starred;
                                                        ImageView starredImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (starredImage != null) {
                                                            return new TextSendBinding(linearLayout, talkbackText, avatarView, statusImage, newMessage, linearLayout, textMessagePanel, progressBar, messageText, editTimeNewText, editTimeOldText, bigEmojiText, screenNameText, titleLayout, starredImage);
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
                }
            }
        }
        // Reached only from a failed lookup. getResourceName yields the full package:type/name, so
        // a missing progress bar reports a name ending in id/progressBar1.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
