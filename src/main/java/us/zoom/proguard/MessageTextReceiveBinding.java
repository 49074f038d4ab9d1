/*
 * Binds the children of the zm_message_text_receive layout to typed public fields, so callers
 * reach them without repeated ID lookups. Either inflate overload produces the row view and hands
 * it to bind. bind looks up each required child by ID in a fixed order and builds the binding only
 * if every lookup succeeds. Otherwise it throws a NullPointerException naming the first ID it
 * could not find. The root must itself be a LinearLayout. It is kept both as the private root
 * returned by getRoot and as the public rootLayout field.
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

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MessageTextReceiveBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the inflated row, the same object as rootLayout. It stays private so that getRoot is
     * the single accessor the ViewBinding interface sees.
     */
    private final LinearLayout rootView;
    public final TextView accessibilityTalkbackText;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    /**
     * This is still a ViewStub, so the header view only exists after a caller inflates the stub.
     * Until then this field is the placeholder, not the header.
     */
    public final ViewStub messageHeader;
    public final TextView newMessage;
    public final LinearLayout rootLayout;
    public final LinearLayout panelTextMessage;
    public final ProgressBar progressBar1;
    public final TextView txtExternalUser;
    public final EmojiTextView txtMessage;
    public final TextView txtMessageEditTimeNew;
    public final TextView txtMessageEditTimeOld;
    public final EmojiTextView txtMessageForBigEmoji;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final PListNameRoleLayout zmMessageListItemTitleLinear;
    public final ImageView zmMmStarred;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded. That means no field is ever null. The first and seventh parameters receive the
     * same root LinearLayout.
     */
    private MessageTextReceiveBinding(LinearLayout linearLayout, TextView textView, AvatarView avatarView, ImageView imageView, ViewStub viewStub, TextView newMessage, LinearLayout rootLayout, LinearLayout panelTextMessage, ProgressBar progressBar, TextView txtExternalUser, EmojiTextView emojiTextView, TextView txtMessageEditTimeNew, TextView txtMessageEditTimeOld, EmojiTextView txtMessageForBigEmoji, ZMSimpleEmojiTextView zMSimpleEmojiTextView, PListNameRoleLayout pListNameRoleLayout, ImageView zmMmStarred) {
        this.rootView = linearLayout;
        this.accessibilityTalkbackText = textView;
        this.avatarView = avatarView;
        this.imgStatus = imageView;
        this.messageHeader = viewStub;
        this.newMessage = newMessage;
        this.rootLayout = rootLayout;
        this.panelTextMessage = panelTextMessage;
        this.progressBar1 = progressBar;
        this.txtExternalUser = txtExternalUser;
        this.txtMessage = emojiTextView;
        this.txtMessageEditTimeNew = txtMessageEditTimeNew;
        this.txtMessageEditTimeOld = txtMessageEditTimeOld;
        this.txtMessageForBigEmoji = txtMessageForBigEmoji;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.zmMessageListItemTitleLinear = pListNameRoleLayout;
        this.zmMmStarred = zmMmStarred;
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the returned root to a
     * container itself, and the root's XML layout parameters get no parent type to resolve
     * against.
     */
    public static MessageTextReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true the view is added to viewGroup after inflation, so viewGroup must then be
     * non-null. Inflating with attach false first keeps the returned view the row itself rather
     * than the parent.
     */
    public static MessageTextReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // A null viewGroup is accepted at this point because attach is false. When a parent is
        // given, it only supplies the layout parameters generated for the root.
        View inflate = layoutInflater.inflate(R.layout.zm_message_text_receive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MessageTextReceiveBinding bind(View view) {
        // id always holds the ID currently being looked up, so the error message names the exact
        // missing view.
        int id = R.id.accessibility_talkback_text;
        // Each result is cast to its expected widget type. A child that has the right ID but is of
        // another class therefore throws ClassCastException rather than reaching the missing-view
        // error below.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.avatarView;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.imgStatus;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.messageHeader;
                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                    if (viewStub != null) {
                        id = R.id.newMessage;
                        TextView newMessage = (TextView) ViewBindings.findChildViewById(view, id);
                        if (newMessage != null) {
                            // The root is cast directly rather than looked up. A layout whose root
                            // is not a LinearLayout fails here with ClassCastException, but only
                            // after the first five lookups have passed.
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.panel_textMessage;
                            LinearLayout panelTextMessage = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelTextMessage != null) {
                                id = R.id.progressBar1;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.txtExternalUser;
                                    TextView txtExternalUser = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtExternalUser != null) {
                                        id = R.id.txtMessage;
                                        EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                        if (emojiTextView != null) {
                                            id = R.id.txtMessage_edit_time_new;
                                            TextView txtMessageEditTimeNew = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtMessageEditTimeNew != null) {
                                                id = R.id.txtMessage_edit_time_old;
                                                TextView txtMessageEditTimeOld = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (txtMessageEditTimeOld != null) {
                                                    id = R.id.txtMessageForBigEmoji;
                                                    EmojiTextView txtMessageForBigEmoji = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                                    if (txtMessageForBigEmoji != null) {
                                                        id = R.id.txtScreenName;
                                                        ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                        if (zMSimpleEmojiTextView != null) {
                                                            id = R.id.zm_message_list_item_title_linear;
                                                            PListNameRoleLayout pListNameRoleLayout = (PListNameRoleLayout) ViewBindings.findChildViewById(view, id);
                                                            if (pListNameRoleLayout != null) {
                                                                id = R.id.zm_mm_starred;
                                                                ImageView zmMmStarred = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (zmMmStarred != null) {
                                                                    // Reached only when all fifteen child lookups
                                                                    // returned a view, so every field of the new binding
                                                                    // is set.
                                                                    return new MessageTextReceiveBinding(linearLayout, textView, avatarView, imageView, viewStub, newMessage, linearLayout, panelTextMessage, progressBar, txtExternalUser, emojiTextView, txtMessageEditTimeNew, txtMessageEditTimeOld, txtMessageForBigEmoji, zMSimpleEmojiTextView, pListNameRoleLayout, zmMmStarred);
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
            }
        }
        // Reached only when some lookup returned null; the resource name of the ID in id is put in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // us.zoom.proguard.ViewBindingHolder.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
