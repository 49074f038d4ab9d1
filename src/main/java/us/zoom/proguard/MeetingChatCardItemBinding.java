/*
 * Holds typed references to the views of the zm_message_meeting_chat_card_item layout so callers
 * avoid repeated lookups. The inflate overloads build the layout and hand its root to bind. bind
 * looks up each required child by ID, one at a time, and fails fast on the first one that is
 * absent. A successful bind yields an immutable holder whose getRoot returns the LinearLayout that
 * was bound.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingChatCardItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView accessibilityTalkbackText;
    public final AvatarView avatarView;
    public final ImageView imgStatus;
    /**
     * Kept as the ViewStub itself. Android's ViewStub replaces itself in the hierarchy when it is
     * inflated, so bind has to see the layout before that happens.
     */
    public final ViewStub messageHeader;
    public final TextView newMessage;
    public final RelativeLayout panelAvatar;
    public final LinearLayout panelAvatars;
    public final LinearLayout panelMeetingChat;
    public final LinearLayout panelMembers;
    /**
     * Holds the same view as panelRoot, because bind passes the root for both parameters. This
     * private copy is the one getRoot returns.
     */
    private final LinearLayout panelRoot_;
    public final LinearLayout panelRoot;
    public final TextView txtExternalUser;
    public final ZMCommonTextView txtMeetingDate;
    public final ZMCommonTextView txtMeetingTime;
    public final ZMCommonTextView txtMeetingTitle;
    public final ZMCommonTextView txtMoreCount;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final TextView viewMeetingChat;
    public final PListNameRoleLayout zmMessageListItemTitleLinear;
    public final ImageView zmMmStarred;


    /**
     * Only assigns fields. Every view is located and null-checked in bind, so this constructor
     * never receives a missing view.
     */
    private MeetingChatCardItemBinding(final LinearLayout rootView, final TextView accessibilityTalkbackText, final AvatarView avatarView, final ImageView imgStatus, final ViewStub messageHeader, final TextView newMessage, final RelativeLayout panelAvatar, final LinearLayout panelAvatars, final LinearLayout panelMeetingChat, final LinearLayout panelMembers, final LinearLayout panelRoot, final TextView txtExternalUser, final ZMCommonTextView txtMeetingDate, final ZMCommonTextView txtMeetingTime, final ZMCommonTextView txtMeetingTitle, final ZMCommonTextView txtMoreCount, final ZMSimpleEmojiTextView txtScreenName, final TextView viewMeetingChat, final PListNameRoleLayout zmMessageListItemTitleLinear, final ImageView zmMmStarred) {
        this.panelRoot_ = rootView;
        this.accessibilityTalkbackText = accessibilityTalkbackText;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panelAvatar = panelAvatar;
        this.panelAvatars = panelAvatars;
        this.panelMeetingChat = panelMeetingChat;
        this.panelMembers = panelMembers;
        this.panelRoot = panelRoot;
        this.txtExternalUser = txtExternalUser;
        this.txtMeetingDate = txtMeetingDate;
        this.txtMeetingTime = txtMeetingTime;
        this.txtMeetingTitle = txtMeetingTitle;
        this.txtMoreCount = txtMoreCount;
        this.txtScreenName = txtScreenName;
        this.viewMeetingChat = viewMeetingChat;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    public LinearLayout getRoot() {
        // The root is the top-level view of the inflated layout, and bind casts it to
        // LinearLayout.
        return this.panelRoot_;
    }

    public static MeetingChatCardItemBinding inflate(final LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout params come only from
        // the XML.
        final ViewGroup parent = null;
        final boolean attachToParent = false;
        return inflate(inflater, parent, attachToParent);
    }

    public static MeetingChatCardItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attachToRoot=false and attaches by hand below. This way the
        // returned view is the layout root, not the parent.
        final View root = inflater.inflate(R.layout.zm_message_meeting_chat_card_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetingChatCardItemBinding bind(final View rootView) {
        // Before each lookup, id is set to the ID about to be searched for. If a lookup breaks
        // out, id still names the view that failed, and the error message reports it.
        int id;
        // The labelled block stands in for a separate check-and-throw after every lookup. Any
        // missing view jumps to the single throw after the block.
        missingId:
        {
            // ViewBindings.findChildViewById searches beneath rootView and returns null rather
            // than throwing when the ID is absent.
            id = R.id.accessibility_talkback_text;
            final TextView accessibilityTalkbackText = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityTalkbackText == null) {
                break missingId;
            }

            id = R.id.avatarView;
            final AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            final ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.messageHeader;
            final ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.newMessage;
            final TextView newMessage = ViewBindings.findChildViewById(rootView, id);
            if (newMessage == null) {
                break missingId;
            }

            id = R.id.panelAvatar;
            final RelativeLayout panelAvatar = ViewBindings.findChildViewById(rootView, id);
            if (panelAvatar == null) {
                break missingId;
            }

            id = R.id.panelAvatars;
            final LinearLayout panelAvatars = ViewBindings.findChildViewById(rootView, id);
            if (panelAvatars == null) {
                break missingId;
            }

            id = R.id.panelMeetingChat;
            final LinearLayout panelMeetingChat = ViewBindings.findChildViewById(rootView, id);
            if (panelMeetingChat == null) {
                break missingId;
            }

            id = R.id.panelMembers;
            final LinearLayout panelMembers = ViewBindings.findChildViewById(rootView, id);
            if (panelMembers == null) {
                break missingId;
            }

            // The root needs no lookup, but the cast throws ClassCastException if the view handed
            // to bind is not a LinearLayout.
            final LinearLayout panelRoot = (LinearLayout) rootView;

            id = R.id.txtExternalUser;
            final TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
                break missingId;
            }

            id = R.id.txtMeetingDate;
            final ZMCommonTextView txtMeetingDate = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingDate == null) {
                break missingId;
            }

            id = R.id.txtMeetingTime;
            final ZMCommonTextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTime == null) {
                break missingId;
            }

            id = R.id.txtMeetingTitle;
            final ZMCommonTextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMeetingTitle == null) {
                break missingId;
            }

            id = R.id.txtMoreCount;
            final ZMCommonTextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
            if (txtMoreCount == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            final ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.viewMeetingChat;
            final TextView viewMeetingChat = ViewBindings.findChildViewById(rootView, id);
            if (viewMeetingChat == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            final PListNameRoleLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmMessageListItemTitleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            final ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only when all required views were found. The root appears twice, filling
            // both panelRoot_ and panelRoot.
            return new MeetingChatCardItemBinding(panelRoot,
                    accessibilityTalkbackText,
                    avatarView,
                    imgStatus,
                    messageHeader,
                    newMessage,
                    panelAvatar,
                    panelAvatars,
                    panelMeetingChat,
                    panelMembers,
                    panelRoot,
                    txtExternalUser,
                    txtMeetingDate,
                    txtMeetingTime,
                    txtMeetingTitle,
                    txtMoreCount,
                    txtScreenName,
                    viewMeetingChat,
                    zmMessageListItemTitleLinear,
                    zmMmStarred);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception says which
        // view the layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
