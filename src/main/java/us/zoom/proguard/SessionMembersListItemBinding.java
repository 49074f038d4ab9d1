/*
 * View binding for one row of the session members list. It holds typed references to the row's
 * LinearLayout root and ten child views: an avatar, three images, a presence indicator and five
 * text views, two of them emoji-capable. Instances are created through the inflate overloads,
 * which pass the row to bind. bind resolves each child by id in a fixed order and throws as soon
 * as one is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class SessionMembersListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AvatarView avatarView;
    public final ImageView imageCall;
    public final ImageView imgBell;
    public final ImageView imgChecked;
    public final PresenceStateView presenceStateView;
    public final ZMCommonTextView txtCustomMessage;
    public final ZMCommonTextView txtExternalUser;
    public final ZMSimpleEmojiTextView txtRole;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final ZMCommonTextView waitApproval;

    /**
     * The constructor is private, so a binding can only be obtained through bind, which supplies
     * every view non-null.
     */
    private SessionMembersListItemBinding(LinearLayout rootView, AvatarView avatarView, ImageView imageCall, ImageView imgBell, ImageView imgChecked, PresenceStateView presenceStateView, ZMCommonTextView txtCustomMessage, ZMCommonTextView txtExternalUser, ZMSimpleEmojiTextView txtRole, ZMSimpleEmojiTextView txtScreenName, ZMCommonTextView waitApproval) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imageCall = imageCall;
        this.imgBell = imgBell;
        this.imgChecked = imgChecked;
        this.presenceStateView = presenceStateView;
        this.txtCustomMessage = txtCustomMessage;
        this.txtExternalUser = txtExternalUser;
        this.txtRole = txtRole;
        this.txtScreenName = txtScreenName;
        this.waitApproval = waitApproval;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SessionMembersListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SessionMembersListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // The row is inflated unattached and then added by hand when requested. The binding
        // therefore wraps the row root itself, not the parent list container.
        View root = layoutInflater.inflate(R.layout.zm_session_members_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SessionMembersListItemBinding bind(View view) {
        // Lookups run from avatarView through waitApproval in the order nested below. id is
        // overwritten before each search, so it always holds the view currently being looked for.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imageCall;
            ImageView imageCall = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageCall != null) {
                id = R.id.imgBell;
                ImageView imgBell = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgBell != null) {
                    id = R.id.imgChecked;
                    ImageView imgChecked = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgChecked != null) {
                        id = R.id.presenceStateView;
                        PresenceStateView presenceStateView = (PresenceStateView) ViewBindings.findChildViewById(view, id);
                        if (presenceStateView != null) {
                            id = R.id.txtCustomMessage;
                            ZMCommonTextView txtCustomMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (txtCustomMessage != null) {
                                id = R.id.txtExternalUser;
                                ZMCommonTextView txtExternalUser = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                if (txtExternalUser != null) {
                                    id = R.id.txtRole;
                                    // txtRole and txtScreenName are cast to ZMSimpleEmojiTextView,
                                    // while the other three text views use ZMCommonTextView. A
                                    // layout that uses a different class for one of these ids
                                    // fails here with ClassCastException rather than the
                                    // missing-view exception.
                                    ZMSimpleEmojiTextView txtRole = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtRole != null) {
                                        id = R.id.txtScreenName;
                                        ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtScreenName != null) {
                                            id = R.id.waitApproval;
                                            ZMCommonTextView waitApproval = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (waitApproval != null) {
                                                // This line is reached only when all ten lookups
                                                // succeed. The outer view is cast to LinearLayout
                                                // and becomes the root returned by getRoot.
                                                return new SessionMembersListItemBinding((LinearLayout) view, avatarView, imageCall, imgBell, imgChecked, presenceStateView, txtCustomMessage, txtExternalUser, txtRole, txtScreenName, waitApproval);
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
        // Control reaches the throw on the first missing child. For example, a layout without
        // imgBell stops right after imageCall is found, and the message carries the resource name
        // of R.id.imgBell.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
