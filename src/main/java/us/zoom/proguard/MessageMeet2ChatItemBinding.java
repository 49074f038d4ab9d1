/*
 * Binds the meeting card chat item layout to typed references for its avatar, status and starred
 * icons, header stub, new-message label, meeting info panel, screen name and title row. The
 * inflate overloads always inflate the layout detached, add it to the parent by hand when asked,
 * and hand the root to bind. bind resolves nine required children in a fixed order and throws on
 * the first one missing, naming its resource ID. The root itself serves as the content layout.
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
import com.belrozo.videobox.view.mm.MMMeetingCardInfoView;

import us.zoom.videomeetings.R;

public final class MessageMeet2ChatItemBinding implements androidx.viewbinding.ViewBinding {
    public final AvatarView avatarView;
    public final RelativeLayout avatarPanel;
    /**
     * Holds the same LinearLayout as rootView, because bind passes the root for both.
     */
    public final LinearLayout contentLayout;
    public final MMMeetingCardInfoView meetingInfoView;
    public final TextView newMessageView;
    /**
     * A ViewStub, so the header it stands for is not inflated until a caller inflates the stub.
     */
    public final ViewStub messageHeaderStub;
    public final ZMSimpleEmojiTextView screenNameView;
    public final ImageView starredImage;
    public final ImageView statusImage;
    private final LinearLayout rootView;
    public final LinearLayout titleLayout;

    private MessageMeet2ChatItemBinding(LinearLayout rootView, AvatarView avatarView, ImageView statusImage, ViewStub messageHeaderStub, TextView newMessageView, RelativeLayout avatarPanel, MMMeetingCardInfoView meetingInfoView, LinearLayout contentLayout, ZMSimpleEmojiTextView screenNameView, LinearLayout titleLayout, ImageView starredImage) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.statusImage = statusImage;
        this.messageHeaderStub = messageHeaderStub;
        this.newMessageView = newMessageView;
        this.avatarPanel = avatarPanel;
        this.meetingInfoView = meetingInfoView;
        this.contentLayout = contentLayout;
        this.screenNameView = screenNameView;
        this.titleLayout = titleLayout;
        this.starredImage = starredImage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static MessageMeet2ChatItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated unattached and added by hand when attachToParent is true, so viewGroup must be
     * non-null in that case.
     */
    public static MessageMeet2ChatItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_message_meet2chat_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MessageMeet2ChatItemBinding bind(View view) {
        // Each lookup reassigns id before it runs, so if any returns null the nested checks fall
        // through and the exception names that lookup; for example, a missing starred icon leaves
        // id at R.id.zm_mm_starred.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imgStatus;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.messageHeader;
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (viewStub != null) {
                    id = R.id.newMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.panelAvatar;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = R.id.panelMeetingInfo;
                            MMMeetingCardInfoView panelMeetingInfo = (MMMeetingCardInfoView) ViewBindings.findChildViewById(view, id);
                            if (panelMeetingInfo != null) {
                                // The root is cast to LinearLayout and reused as the content
                                // layout instead of being looked up as a child; a root of another
                                // view type throws ClassCastException here.
                                LinearLayout linearLayout = (LinearLayout) view;
                                id = R.id.txtScreenName;
                                ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (txtScreenName != null) {
                                    id = R.id.zm_message_list_item_title_linear;
                                    LinearLayout titleLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (titleLinear != null) {
                                        id = R.id.zm_mm_starred;
                                        ImageView starredView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (starredView != null) {
                                            // The argument order follows the private constructor,
                                            // not the field declaration order, and linearLayout is
                                            // passed twice, as the root and as the content layout.
                                            return new MessageMeet2ChatItemBinding(linearLayout, avatarView, imageView, viewStub, textView, relativeLayout, panelMeetingInfo, linearLayout, txtScreenName, titleLinear, starredView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
