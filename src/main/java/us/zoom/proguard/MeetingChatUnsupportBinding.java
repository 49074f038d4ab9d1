/*
 * Binds the views of the zm_pmc_meeting_chat_unsupport layout, whose root is a LinearLayout, into
 * final typed fields. inflate creates the tree and calls bind. bind looks up thirteen child ids in
 * a fixed order and throws a NullPointerException naming the first id not found. The root itself
 * is never looked up. It is cast and stored twice: as the private root that getRoot returns and as
 * the public contentLayout field.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MeetingChatUnsupportBinding implements androidx.viewbinding.ViewBinding {
    public final TextView accessibilityTalkbackText;
    public final AvatarView avatarView;
    public final TextView newMessage;
    /**
     * Same object as the root returned by getRoot, because bind passes the root view for both.
     */
    public final LinearLayout contentLayout;
    public final ConstraintLayout panelTextMessage;
    /**
     * Found under the id progressBar1, and the constructor parameter keeps that name.
     */
    public final ProgressBar progressBar;
    public final TextView txtExternalUser;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final TextView unsupportMessageContent;
    public final TextView unsupportViewInTeamchat;
    public final View verticalBar;

    private final LinearLayout rootLayout;

    /**
     * Looked up by the id zm_message_list_item_title_linear, so the field name does not match its
     * id.
     */
    public final PListNameRoleLayout titleLinear;

    /**
     * Looked up by the id zm_mm_starred.
     */
    public final ImageView starredIcon;


    /**
     * Holds the ViewStub itself. Once a caller inflates it, ViewStub removes itself from the tree,
     * and this field keeps pointing at the detached stub.
     */
    public final ViewStub messageHeader;

    /**
     * The parameter order differs from the field order, with messageHeader fourth and contentView
     * sixth. Calls must follow this signature, not the field list.
     */
    private MeetingChatUnsupportBinding(LinearLayout rootView, TextView accessibilityTalkbackText,
                                        AvatarView avatarView, ViewStub messageHeader, TextView newMessage,
                                        LinearLayout contentView, ConstraintLayout panelTextMessage,
                                        ProgressBar progressBar1, TextView txtExternalUser,
                                        ZMSimpleEmojiTextView txtScreenName, TextView unsupportMessageContent,
                                        TextView unsupportViewInTeamchat, View verticalBar, PListNameRoleLayout titleLinear, ImageView starredIcon) {
        this.rootLayout = rootView;
        this.accessibilityTalkbackText = accessibilityTalkbackText;
        this.avatarView = avatarView;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.contentLayout = contentView;
        this.panelTextMessage = panelTextMessage;
        this.progressBar = progressBar1;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.unsupportMessageContent = unsupportMessageContent;
        this.unsupportViewInTeamchat = unsupportViewInTeamchat;
        this.verticalBar = verticalBar;
        this.titleLinear = titleLinear;
        this.starredIcon = starredIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static MeetingChatUnsupportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeetingChatUnsupportBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_pmc_meeting_chat_unsupport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. The cast runs after the first four lookups, so a root of
     * another type throws ClassCastException there, before the later views are checked.
     */
    public static MeetingChatUnsupportBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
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
            // The stub must still be in the tree. Binding after it has been inflated would fail
            // here, because inflation removes the stub.
            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if(messageHeader == null){
                break missingId;
            }
            id = R.id.newMessage;
            TextView newMessage = ViewBindings.findChildViewById(rootView, id);
            if (newMessage == null) {
                break missingId;
            }

            // The content view is the root itself, with no lookup, so it can never be the id
            // reported as missing.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.panel_textMessage;
            ConstraintLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.unsupportMessageContent;
            TextView unsupportMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (unsupportMessageContent == null) {
                break missingId;
            }

            id = R.id.unsupportViewInTeamchat;
            TextView unsupportViewInTeamchat = ViewBindings.findChildViewById(rootView, id);
            if (unsupportViewInTeamchat == null) {
                break missingId;
            }

            id = R.id.verticalBar;
            View verticalBar = ViewBindings.findChildViewById(rootView, id);
            if (verticalBar == null) {
                break missingId;
            }
            // The ids of the last two views are named differently from their fields.
            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
            if (starredIcon == null) {
                break missingId;
            }

            // contentLayout is passed twice, once as the root and once as the contentView
            // argument.
            return new MeetingChatUnsupportBinding(contentLayout, accessibilityTalkbackText, avatarView, messageHeader,
                    newMessage, contentLayout, panelTextMessage, progressBar1, txtExternalUser, txtScreenName,
                    unsupportMessageContent, unsupportViewInTeamchat, verticalBar, titleLinear, starredIcon);
        }
        // id still holds whichever lookup failed, and it is turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
