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

/**
 * View binding for the received text message row; holds the root and every required child view
 * found by ID in the inflated layout.
 */
public final class MessageTextReceiveBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView accessibilityTalkbackText;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    public final ViewStub messageHeader;
    public final TextView newMessage;
    /**
     * Same object as the root view: bind passes the root LinearLayout in for both rootView and
     * rootLayout.
     */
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

    private MessageTextReceiveBinding(LinearLayout linearLayout, TextView textView, AvatarView avatarView, ImageView imageView, ViewStub viewStub, TextView textView2, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView3, EmojiTextView emojiTextView, TextView textView4, TextView textView5, EmojiTextView emojiTextView2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, PListNameRoleLayout pListNameRoleLayout, ImageView imageView2) {
        this.rootView = linearLayout;
        this.accessibilityTalkbackText = textView;
        this.avatarView = avatarView;
        this.imgStatus = imageView;
        this.messageHeader = viewStub;
        this.newMessage = textView2;
        this.rootLayout = linearLayout2;
        this.panelTextMessage = linearLayout3;
        this.progressBar1 = progressBar;
        this.txtExternalUser = textView3;
        this.txtMessage = emojiTextView;
        this.txtMessageEditTimeNew = textView4;
        this.txtMessageEditTimeOld = textView5;
        this.txtMessageForBigEmoji = emojiTextView2;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.zmMessageListItemTitleLinear = pListNameRoleLayout;
        this.zmMmStarred = imageView2;
    }

    /**
     * Inflates without a parent, so layout params from the parent are not applied and nothing is
     * attached.
     */
    public static MessageTextReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the view is added to viewGroup after inflation, so viewGroup must then be
     * non-null. Inflating with attach false first keeps the returned view the row itself rather
     * than the parent.
     */
    public static MessageTextReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_text_receive, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Every listed child ID is required; the first one not found stops the lookup and throws. The
     * root is cast to LinearLayout, so binding any other root type fails with a
     * ClassCastException.
     */
    public static MessageTextReceiveBinding bind(View view) {
        // i always holds the ID currently being looked up, so the error message names the exact
        // missing view.
        int i = R.id.accessibility_talkback_text;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.avatarView;
            AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
            if (avatarView != null) {
                i = R.id.imgStatus;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.messageHeader;
                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                    if (viewStub != null) {
                        i = R.id.newMessage;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            // The root is cast only here, after the earlier children were found,
                            // so a missing child is reported before a root of the wrong type is
                            // noticed.
                            LinearLayout linearLayout = (LinearLayout) view;
                            i = R.id.panel_textMessage;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.progressBar1;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                if (progressBar != null) {
                                    i = R.id.txtExternalUser;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.txtMessage;
                                        EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(view, i);
                                        if (emojiTextView != null) {
                                            i = R.id.txtMessage_edit_time_new;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.txtMessage_edit_time_old;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = R.id.txtMessageForBigEmoji;
                                                    EmojiTextView emojiTextView2 = (EmojiTextView) ViewBindings.findChildViewById(view, i);
                                                    if (emojiTextView2 != null) {
                                                        i = R.id.txtScreenName;
                                                        ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, i);
                                                        if (zMSimpleEmojiTextView != null) {
                                                            i = R.id.zm_message_list_item_title_linear;
                                                            PListNameRoleLayout pListNameRoleLayout = (PListNameRoleLayout) ViewBindings.findChildViewById(view, i);
                                                            if (pListNameRoleLayout != null) {
                                                                i = R.id.zm_mm_starred;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                if (imageView2 != null) {
                                                                    return new MessageTextReceiveBinding(linearLayout, textView, avatarView, imageView, viewStub, textView2, linearLayout, linearLayout2, progressBar, textView3, emojiTextView, textView4, textView5, emojiTextView2, zMSimpleEmojiTextView, pListNameRoleLayout, imageView2);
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
        // Reached only when some lookup returned null; the resource name of the ID in i is put in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // us.zoom.proguard.ViewBindingHolder.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
