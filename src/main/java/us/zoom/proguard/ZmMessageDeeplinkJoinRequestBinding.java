/*
 * Binds the deeplink join-request message layout. inflate builds the view tree and bind finds the
 * child views by id, keeping typed references for the avatar, the approve and decline buttons, the
 * message panels and texts, and the name-and-role header.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class ZmMessageDeeplinkJoinRequestBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final Button btnApprove;
    public final Button btnDecline;
    public final LinearLayout messageBody;
    public final TextView newMessage;
    public final LinearLayout panelButton;
    public final LinearLayout panelMessage;
    private final LinearLayout root;
    /**
     * Not a looked-up child: bind assigns the root view itself here, so content and getRoot()
     * refer to the same view.
     */
    public final LinearLayout content;
    public final EmojiTextView txtMessage;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final PListNameRoleLayout zmMessageListItemTitleLinear;

    private ZmMessageDeeplinkJoinRequestBinding(LinearLayout rootView, AvatarView avatarView, Button btnApprove, Button btnDecline,
            LinearLayout messageBody, TextView newMessage, LinearLayout panelButton, LinearLayout panelMessage, LinearLayout content,
            EmojiTextView txtMessage, ZMSimpleEmojiTextView txtScreenName, PListNameRoleLayout zmMessageListItemTitleLinear) {
        this.root = rootView;
        this.avatarView = avatarView;
        this.btnApprove = btnApprove;
        this.btnDecline = btnDecline;
        this.messageBody = messageBody;
        this.newMessage = newMessage;
        this.panelButton = panelButton;
        this.panelMessage = panelMessage;
        this.content = content;
        this.txtMessage = txtMessage;
        this.txtScreenName = txtScreenName;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
    }

    public static ZmMessageDeeplinkJoinRequestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater always receives attachToRoot false, and the view is added by hand only when
     * asked. That path needs a non-null viewGroup.
     */
    public static ZmMessageDeeplinkJoinRequestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_deeplink_join_request, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Ten children are looked up in a fixed order, with id updated before each lookup. A missing
     * view raises the exception for the first absent id only, and the lookups after it never run.
     */
    public static ZmMessageDeeplinkJoinRequestBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnApprove;
            Button btnApprove = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApprove != null) {
                id = R.id.btnDecline;
                Button btnDecline = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnDecline != null) {
                    id = R.id.message_body;
                    LinearLayout messageBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (messageBody != null) {
                        id = R.id.newMessage;
                        TextView newMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (newMessage != null) {
                            id = R.id.panelButton;
                            LinearLayout panelButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panelButton != null) {
                                id = R.id.panelMessage;
                                LinearLayout panelMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (panelMessage != null) {
                                    // The root is cast here instead of being found by id, and is
                                    // cast again in the constructor call. A root that is not a
                                    // LinearLayout throws ClassCastException.
                                    LinearLayout content = (LinearLayout) rootView;
                                    id = R.id.txtMessage;
                                    EmojiTextView txtMessage = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtMessage != null) {
                                        id = R.id.txtScreenName;
                                        ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtScreenName != null) {
                                            id = R.id.zm_message_list_item_title_linear;
                                            PListNameRoleLayout zmMessageListItemTitleLinear = (PListNameRoleLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (zmMessageListItemTitleLinear != null) {
                                                return new ZmMessageDeeplinkJoinRequestBinding((LinearLayout) rootView, avatarView, btnApprove, btnDecline, messageBody, newMessage, panelButton, panelMessage, content, txtMessage, txtScreenName, zmMessageListItemTitleLinear);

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
        // Reached only after a lookup returned null; id still holds the id of that failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
