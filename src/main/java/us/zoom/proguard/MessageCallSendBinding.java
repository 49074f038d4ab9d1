package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

/**
 * Binds R.layout.zm_message_call_send; the field titleLinear is bound from
 * zm_message_list_item_title_linear and starredIcon from zm_mm_starred.
 */
public final class MessageCallSendBinding implements androidx.viewbinding.ViewBinding {
    public final AvatarView avatarView;
    public final ImageView imgCallType;
    public final ImageView imgStatus;
    public final TextView newMessage;
    public final LinearLayout panelMessage;
    public final ProgressBar progressBar1;
    public final LinearLayout rootLayout;
    public final ImageView starredIcon;
    public final TextView txtMessage;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final LinearLayout titleLinear;
    private final LinearLayout rootView;

    /**
     * The parameter order is not the field order: panelMessage and rootLayout come before
     * progressBar, and starredIcon comes last.
     */
    private MessageCallSendBinding(LinearLayout linearLayout, AvatarView avatarView2, ImageView imageView, ImageView imageView2, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView2, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout linearLayout4, ImageView imageView3) {
        this.rootView = linearLayout;
        this.avatarView = avatarView2;
        this.imgCallType = imageView;
        this.imgStatus = imageView2;
        this.newMessage = textView;
        this.panelMessage = linearLayout2;
        this.rootLayout = linearLayout3;
        this.progressBar1 = progressBar;
        this.txtMessage = textView2;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.titleLinear = linearLayout4;
        this.starredIcon = imageView3;
    }

    public static MessageCallSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Attaching happens only after inflation with attachToParent false, and only when z is true,
     * which requires viewGroup to be non-null.
     */
    public static MessageCallSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_message_call_send, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Ten child views are required; the first missing one ends the chain and is reported by
     * resource name in the NullPointerException.
     */
    public static MessageCallSendBinding bind(View view) {
        // i holds the ID currently being looked up so a missing view can be reported by name
        int i = R.id.avatarView;
        AvatarView avatarView2 = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView2 != null) {
            i = R.id.imgCallType;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.imgStatus;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.newMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.panelMessage;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            // The root is cast without a check; a root that is not a LinearLayout
                            // throws ClassCastException instead of the missing-view exception.
                            LinearLayout linearLayout2 = (LinearLayout) view;
                            i = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (progressBar != null) {
                                i = R.id.txtMessage;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.txtScreenName;
                                    ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, i);
                                    if (zMSimpleEmojiTextView != null) {
                                        i = R.id.zm_message_list_item_title_linear;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout3 != null) {
                                            i = R.id.zm_mm_starred;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView3 != null) {
                                                // linearLayout2, the root, is passed as both
                                                // rootView and rootLayout, while linearLayout is
                                                // panelMessage.
                                                return new MessageCallSendBinding(linearLayout2, avatarView2, imageView, imageView2, textView, linearLayout, linearLayout2, progressBar, textView2, zMSimpleEmojiTextView, linearLayout3, imageView3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
