/*
 * Binds the views of the zm_message_meet2chat_mynotes_item layout to typed fields. inflate
 * inflates the layout and passes the root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only if every one is found; otherwise it throws and names the first
 * missing id. getRoot returns the root LinearLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.MMMeetingCardInfoView;

import us.zoom.videomeetings.R;

public final class MeetToChatMyNotesItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView actionDescription;
    public final AvatarView avatarView;
    public final ImageView btnClose;
    public final Button btnPost;
    public final Button btnView;
    public final ImageView imgStatus;
    public final ViewStub messageHeader;
    public final TextView newMessage;
    public final LinearLayout panel1;
    public final FlexboxLayout panelBtns;
    public final MMMeetingCardInfoView panelMeetingInfo;
    public final RelativeLayout panelMessage;
    /**
     * Backs getRoot; bind passes this same LinearLayout object to rootLayout as well.
     */
    private final LinearLayout rootView;
    /**
     * Holds the same object as rootView, exposed publicly.
     */
    public final LinearLayout rootLayout;
    public final ZMSimpleEmojiTextView screenNameText;
    public final ImageView starredIcon;
    public final LinearLayout titleLinear;

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    public static MeetToChatMyNotesItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then passed to addView.
     */
    public static MeetToChatMyNotesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is never attached by the inflater itself: parent is passed only so layout
        // params are generated, and attachment is done explicitly below.
        View root = inflater.inflate(R.layout.zm_message_meet2chat_mynotes_item, parent, false);
        // Attaching here instead of through inflate keeps the returned root the inflated view
        // rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its resource id in id before searching, so when a view is null the
     * nesting falls through with id naming that view. For example, if btnPost is absent, id holds
     * R.id.btnPost, and the exception message carries its resource name.
     */
    public static MeetToChatMyNotesItemBinding bind(View rootView) {
        // The order of lookups fixes which missing view is reported when several are absent; it is
        // not the order of the fields or the constructor.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.btnPost;
                Button btnPost = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnPost != null) {
                    id = R.id.btnView;
                    Button btnView = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (btnView != null) {
                        id = R.id.imgStatus;
                        ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgStatus != null) {
                            id = R.id.messageHeader;
                            ViewStub messageHeader = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                            if (messageHeader != null) {
                                id = R.id.newMessage;
                                TextView newMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (newMessage != null) {
                                    id = R.id.panel1;
                                    LinearLayout panel1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (panel1 != null) {
                                        id = R.id.panelBtns;
                                        FlexboxLayout panelBtns = (FlexboxLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (panelBtns != null) {
                                            id = R.id.panelMeetingInfo;
                                            MMMeetingCardInfoView panelMeetingInfo = (MMMeetingCardInfoView) ViewBindings.findChildViewById(rootView, id);
                                            if (panelMeetingInfo != null) {
                                                id = R.id.panelMessage;
                                                RelativeLayout panelMessage = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (panelMessage != null) {
                                                    // The root must be a LinearLayout; any other root
                                                    // type makes this cast throw ClassCastException.
                                                    LinearLayout rootLinear = (LinearLayout) rootView;
                                                    id = R.id.txtActionDes;
                                                    TextView actionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (actionDescription != null) {
                                                        id = R.id.txtScreenName;
                                                        ZMSimpleEmojiTextView screenNameText = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (screenNameText != null) {
                                                            id = R.id.zm_message_list_item_title_linear;
                                                            LinearLayout titleLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleLinear != null) {
                                                                id = R.id.zm_mm_starred;
                                                                ImageView starredIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (starredIcon != null) {
                                                                    // rootLinear is passed twice, as rootView and as
                                                                    // rootLayout, so both fields refer to one view.
                                                                    return new MeetToChatMyNotesItemBinding(rootLinear, avatarView, btnClose, btnPost, btnView, imgStatus, messageHeader, newMessage, panel1, panelBtns, panelMeetingInfo, panelMessage, rootLinear, actionDescription, screenNameText, titleLinear, starredIcon);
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
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Arguments are in the same order as in bind.
     */
    private MeetToChatMyNotesItemBinding(LinearLayout rootView, AvatarView avatarView, ImageView btnClose, Button btnPost, Button btnView, ImageView imgStatus, ViewStub messageHeader, TextView newMessage, LinearLayout panel1, FlexboxLayout panelBtns, MMMeetingCardInfoView panelMeetingInfo, RelativeLayout panelMessage, LinearLayout rootLayout, TextView actionDescription, ZMSimpleEmojiTextView screenNameText, LinearLayout titleLinear, ImageView starredIcon) {
        // Only stores references; all lookups and checks happen in bind.
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnClose = btnClose;
        this.btnPost = btnPost;
        this.btnView = btnView;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panel1 = panel1;
        this.panelBtns = panelBtns;
        this.panelMeetingInfo = panelMeetingInfo;
        this.panelMessage = panelMessage;
        this.rootLayout = rootLayout;
        this.actionDescription = actionDescription;
        this.screenNameText = screenNameText;
        this.titleLinear = titleLinear;
        this.starredIcon = starredIcon;
    }

    /**
     * Returns the inflated root, which is the view to add to a list or parent.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
