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

/**
 * View binding for the meet-to-chat "my notes" message item. The root layout is exposed both
 * through getRoot and through rootLayout.
 */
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
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final ZMSimpleEmojiTextView screenNameText;
    public final ImageView starredIcon;
    public final LinearLayout titleLinear;

    public static MeetToChatMyNotesItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and then adds the root to the parent by hand, so
     * that bind receives the item root itself and not the parent. A null parent with
     * attachToParent true fails.
     */
    public static MeetToChatMyNotesItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_message_meet2chat_mynotes_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in order. The first missing one ends the chain, and its id is
     * the one named in the exception. The root must be a LinearLayout, or the cast fails.
     */
    public static MeetToChatMyNotesItemBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClose != null) {
                id = R.id.btnPost;
                Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.btnView;
                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.imgStatus;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.messageHeader;
                            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                            if (viewStub != null) {
                                id = R.id.newMessage;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView != null) {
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
                                                    // The same root is passed as both rootView and
                                                    // rootLayout.
                                                    LinearLayout rootLinear = (LinearLayout) rootView;
                                                    id = R.id.txtActionDes;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView2 != null) {
                                                        id = R.id.txtScreenName;
                                                        ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (zMSimpleEmojiTextView != null) {
                                                            id = R.id.zm_message_list_item_title_linear;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.zm_mm_starred;
                                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (imageView2 != null) {
                                                                    return new MeetToChatMyNotesItemBinding(rootLinear, avatarView, btnClose, button, button2, imageView, viewStub, textView, panel1, panelBtns, panelMeetingInfo, panelMessage, rootLinear, textView2, zMSimpleEmojiTextView, linearLayout2, imageView2);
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
        // id still holds the last id looked up, which is the missing view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Arguments are in the same order as in bind; textView_1 is the action description and
     * imageView_1 is the starred icon.
     */
    private MeetToChatMyNotesItemBinding(LinearLayout linearLayout, AvatarView avatarView, ImageView imageView, Button button, Button button_1, ImageView imageView2, ViewStub viewStub, TextView textView2, LinearLayout linearLayout_1, FlexboxLayout flexboxLayout, MMMeetingCardInfoView mMMeetingCardInfoView, RelativeLayout relativeLayout, LinearLayout linearLayout_2, TextView textView_1, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout linearLayout_4, ImageView imageView_1) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.btnClose = imageView;
        this.btnPost = button;
        this.btnView = button_1;
        this.imgStatus = imageView2;
        this.messageHeader = viewStub;
        this.newMessage = textView2;
        this.panel1 = linearLayout_1;
        this.panelBtns = flexboxLayout;
        this.panelMeetingInfo = mMMeetingCardInfoView;
        this.panelMessage = relativeLayout;
        this.rootLayout = linearLayout_2;
        this.actionDescription = textView_1;
        this.screenNameText = zMSimpleEmojiTextView;
        this.titleLinear = linearLayout_4;
        this.starredIcon = imageView_1;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
