/*
 * Typed view holder for one in-meeting chat message row. It is built by inflating the row layout
 * or by passing an existing root to bind, and bind resolves each child by ID. bind throws a
 * NullPointerException naming the first missing child. The root is exposed twice, as the private
 * rootView behind getRoot and as the public rootLayout, so callers can reach it through the field
 * as well.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MeetingChatMessageItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView accessibilityTalkbackText;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final LinearLayout panelTextMessage;
    /**
     * Same object as rootView; bind takes it from the root cast rather than a child lookup, so it
     * can never be missing.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView txtExternalUser;
    @NonNull
    public final EmojiTextView txtMessage;
    @NonNull
    public final EmojiTextView txtMessageForBigEmoji;
    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;
    @NonNull
    public final PListNameRoleLayout titleLinear;

    /**
     * Parameter order differs from field order (rootLayout comes before panelTextMessage); bind
     * passes arguments in this order.
     */
    private MeetingChatMessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accessibilityTalkbackText, @NonNull AvatarView avatarView,
            @NonNull LinearLayout rootLayout, @NonNull LinearLayout panelTextMessage,
            @NonNull TextView txtExternalUser, @NonNull EmojiTextView txtMessage,
            @NonNull EmojiTextView txtMessageForBigEmoji, @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull PListNameRoleLayout titleLinear) {
        this.rootView = rootView;
        this.accessibilityTalkbackText = accessibilityTalkbackText;
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.panelTextMessage = panelTextMessage;
        this.txtExternalUser = txtExternalUser;
        this.txtMessage = txtMessage;
        this.txtMessageForBigEmoji = txtMessageForBigEmoji;
        this.txtScreenName = txtScreenName;
        this.titleLinear = titleLinear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingChatMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand when attachToParent is true, which then
     * requires a non-null parent.
     */
    @NonNull
    public static MeetingChatMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_meeting_chat_message_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every child except the root-derived rootLayout must exist, and the root must be a
     * LinearLayout.
     */
    @NonNull
    public static MeetingChatMessageItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its ID.
        int id;
        // id tracks the lookup in progress, so after a break the error message can name the
        // missing view.
        missingId: {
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

            // No lookup happens here, so id still holds the avatar ID, but no break can occur at
            // this step.
            LinearLayout rootLayout = (LinearLayout) rootView;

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

            // The title row is looked up by its layout ID and stored under the shorter name
            // titleLinear.
            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            // Reached only after all eight child lookups succeed.
            return new MeetingChatMessageItemBinding((LinearLayout) rootView, accessibilityTalkbackText,
                    avatarView, rootLayout, panelTextMessage, txtExternalUser, txtMessage,
                    txtMessageForBigEmoji, txtScreenName, titleLinear);
        }
        // Converts the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
