/*
 * Binds a layout holding an AvatarView, call type and status images, a new-message label, a
 * message panel, a progress bar, message and screen-name texts, a title row and a starred icon.
 * inflate builds the layout and passes it to bind, which resolves ten children by ID one after
 * another. The binding is constructed only if none of them is null. A missing child ends the
 * chain, and a NullPointerException reports its resource name. The root LinearLayout fills both
 * rootView, returned by getRoot, and the public rootLayout field.
 */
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

public final class MessageCallSendBinding implements androidx.viewbinding.ViewBinding {
    public final AvatarView avatarView;
    public final ImageView imgCallType;
    public final ImageView imgStatus;
    public final TextView newMessage;
    /**
     * Found by ID as a child of the root, so unlike rootLayout it is a separate object from
     * rootView.
     */
    public final LinearLayout panelMessage;
    public final ProgressBar progressBar1;
    public final LinearLayout rootLayout;
    public final ImageView starredIcon;
    public final TextView txtMessage;
    public final ZMSimpleEmojiTextView txtScreenName;
    /**
     * Bound from R.id.zm_message_list_item_title_linear, so the field name does not match its
     * resource ID. The same holds for starredIcon and R.id.zm_mm_starred.
     */
    public final LinearLayout titleLinear;
    private final LinearLayout rootView;

    /**
     * panelMessage must be passed sixth and the root seventh, before progressBar. Both are
     * LinearLayout, so swapping them would still compile.
     */
    private MessageCallSendBinding(LinearLayout linearLayout, AvatarView avatarView, ImageView imageView, ImageView imgStatus, TextView textView, LinearLayout panelMessage, LinearLayout rootLayout, ProgressBar progressBar, TextView txtMessage, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout titleLinear, ImageView starredIcon) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.imgCallType = imageView;
        this.imgStatus = imgStatus;
        this.newMessage = textView;
        this.panelMessage = panelMessage;
        this.rootLayout = rootLayout;
        this.progressBar1 = progressBar;
        this.txtMessage = txtMessage;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.titleLinear = titleLinear;
        this.starredIcon = starredIcon;
    }

    /**
     * Inflates without a parent, so the root is not attached anywhere.
     */
    public static MessageCallSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Attaching happens only after inflation with attachToParent false, and only when attachToParent is true,
     * which requires viewGroup to be non-null.
     */
    public static MessageCallSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Giving viewGroup with attachToRoot false lets the inflater create layout parameters for
        // that parent while the view stays detached until the optional addView below.
        View inflate = layoutInflater.inflate(R.layout.zm_message_call_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MessageCallSendBinding bind(View view) {
        // id holds the ID currently being looked up so a missing view can be reported by name
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imgCallType;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.imgStatus;
                ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgStatus != null) {
                    id = R.id.newMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.panelMessage;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            // This cast runs mid-chain, after panelMessage is found. A root that
                            // is not a LinearLayout throws ClassCastException here, before the
                            // remaining five lookups run.
                            LinearLayout rootLayout = (LinearLayout) view;
                            id = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.txtMessage;
                                TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtMessage != null) {
                                    id = R.id.txtScreenName;
                                    ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                    if (zMSimpleEmojiTextView != null) {
                                        // If this lookup fails, the message names
                                        // zm_message_list_item_title_linear rather than
                                        // titleLinear, because the resource ID is reported, not
                                        // the field.
                                        id = R.id.zm_message_list_item_title_linear;
                                        LinearLayout titleLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (titleLinear != null) {
                                            id = R.id.zm_mm_starred;
                                            ImageView starredIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (starredIcon != null) {
                                                // rootLayout, the root, is passed as both
                                                // rootView and rootLayout, while linearLayout is
                                                // panelMessage.
                                                return new MessageCallSendBinding(rootLayout, avatarView, imageView, imgStatus, textView, linearLayout, rootLayout, progressBar, txtMessage, zMSimpleEmojiTextView, titleLinear, starredIcon);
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
        // Reached only after a null lookup, with id still holding the last ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
