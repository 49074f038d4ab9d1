/*
 * View binding for a received-message preview layout rooted at a LinearLayout. The inflate
 * overloads inflate the layout resource and pass its root to bind. bind looks up fourteen child
 * views by id in a fixed order. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that id; otherwise every view is stored in a public final field.
 * Callers reach the views through these fields and the root through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.message.WhiteboardPreviewLayout;

import us.zoom.videomeetings.R;

public final class MessagePreviewReceiveBinding implements androidx.viewbinding.ViewBinding {
    /**
     * rootView and rootLayout point to the same object, because bind casts the root once for each
     * field.
     */
    private final LinearLayout rootView;
    public final TextView accessibilityTalkbackText;
    public final AvatarView avatarView;
    /**
     * Kept as a ViewStub. After ViewStub.inflate the stub leaves the view hierarchy, so this field
     * does not point to the inflated header.
     */
    public final ViewStub messageHeader;
    public final TextView newMessage;
    public final LinearLayout panelLinkPreview;
    /**
     * Not a child view: it is filled from the root, so it always equals getRoot.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout panelPreviewContain;
    public final LinearLayout panelTextMessage;
    public final TextView txtExternalUser;
    public final EmojiTextView txtMessage;
    public final TextView txtMessageEditTimeNew;
    public final TextView txtMessageEditTimeOld;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final WhiteboardPreviewLayout whiteboardPreviewLayout;
    public final ImageView zmMmStarred;

    /**
     * Private so instances come only from bind, which checks every view for null before
     * constructing.
     */
    private MessagePreviewReceiveBinding(LinearLayout rootView,
            TextView accessibilityTalkbackText, AvatarView avatarView,
            ViewStub messageHeader, TextView newMessage,
            LinearLayout panelLinkPreview, LinearLayout rootLayout, LinearLayout panelPreviewContain,
            LinearLayout panelTextMessage, TextView txtExternalUser,
            EmojiTextView txtMessage, TextView txtMessageEditTimeNew,
            TextView txtMessageEditTimeOld, ZMSimpleEmojiTextView txtScreenName,
            WhiteboardPreviewLayout whiteboardPreviewLayout, ImageView zmMmStarred) {
        this.rootView = rootView;
        this.accessibilityTalkbackText = accessibilityTalkbackText;
        this.avatarView = avatarView;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panelLinkPreview = panelLinkPreview;
        this.rootLayout = rootLayout;
        this.panelPreviewContain = panelPreviewContain;
        this.panelTextMessage = panelTextMessage;
        this.txtExternalUser = txtExternalUser;
        this.txtMessage = txtMessage;
        this.txtMessageEditTimeNew = txtMessageEditTimeNew;
        this.txtMessageEditTimeOld = txtMessageEditTimeOld;
        this.txtScreenName = txtScreenName;
        this.whiteboardPreviewLayout = whiteboardPreviewLayout;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessagePreviewReceiveBinding inflate(LayoutInflater inflater) {
        // Passing no parent means nothing is attached and the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static MessagePreviewReceiveBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root, which
        // bind must cast to LinearLayout. With attachToRoot true, inflate would return the parent
        // instead. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.zm_message_preview_recevice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessagePreviewReceiveBinding bind(View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a lookup breaks out, id names exactly
        // the view that was missing.
        missingId: {
            // Lookups run in this order. If several views are missing, only the first one in this
            // order is reported.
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

            id = R.id.messageHeader;
            // A ViewStub is still found by id here, since the stub has not been inflated yet.
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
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

            // Taken straight from the root rather than looked up, so it can never be the missing
            // view. The cast throws ClassCastException if the root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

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
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.whiteboardPreviewLayout;
            WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (whiteboardPreviewLayout == null) {
                break missingId;
            }

            // Last lookup; passing it means all fourteen child views were found.
            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a non-null view. The same root is
            // passed twice, as rootView and as rootLayout.
            return new MessagePreviewReceiveBinding((LinearLayout) rootView,
                    accessibilityTalkbackText, avatarView, messageHeader, newMessage,
                    panelLinkPreview, rootLayout, panelPreviewContain, panelTextMessage,
                    txtExternalUser, txtMessage, txtMessageEditTimeNew, txtMessageEditTimeOld,
                    txtScreenName, whiteboardPreviewLayout, zmMmStarred);
        }
        // Reached only by a break. getResourceName turns the numeric id left by the failed lookup
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with its name, instead of a null field failing later
        // when a caller touches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
