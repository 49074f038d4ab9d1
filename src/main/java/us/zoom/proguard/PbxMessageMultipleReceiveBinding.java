/*
 * Binds the zm_pbx_message_multiple_receive layout into typed fields. inflate builds the view
 * tree, optionally adds it to a parent, and passes it to bind. bind finds nine required children
 * by id in a fixed order and returns a binding only when every lookup succeeds; otherwise the
 * first missing id is named in a NullPointerException. The root LinearLayout is stored twice: as
 * the private rootView returned by getRoot and as the public contentRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.sip.sms.PBXMessageMultiFileLayout;
import com.belrozo.videobox.view.sip.sms.PBXMessageMultiImageLayout;

import us.zoom.videomeetings.R;

public final class PbxMessageMultipleReceiveBinding implements ViewBinding {
    public final PBXMessageMultiFileLayout multiFileLayout;
    public final PBXMessageMultiImageLayout multiImageLayout;
    public final TextView newMessageText;
    public final ProgressBar progressBar;
    /**
     * Holds the same object as contentRoot; bind passes the cast root view for both.
     */
    private final LinearLayout rootView;
    public final ImageView statusImage;
    public final LinearLayout textMessagePanel;
    public final EmojiTextView txtMessage;
    public final ZMSimpleEmojiTextView txtScreenName;
    public final LinearLayout titleLinear;
    /**
     * Not found by id but taken from the root itself, so it can never be the view reported
     * missing.
     */
    public final LinearLayout contentRoot;

    /**
     * Parameters do not follow field order: the status ImageView comes second and contentRoot
     * sixth, so any call must match this signature rather than the field list.
     */
    private PbxMessageMultipleReceiveBinding(LinearLayout linearLayout, ImageView imageView, PBXMessageMultiFileLayout pBXMessageMultiFileLayout, PBXMessageMultiImageLayout pBXMessageMultiImageLayout, TextView textView, LinearLayout contentRoot, LinearLayout textMessagePanel, ProgressBar progressBar, EmojiTextView emojiTextView, ZMSimpleEmojiTextView zMSimpleEmojiTextView, LinearLayout titleLinear) {
        this.rootView = linearLayout;
        this.statusImage = imageView;
        this.multiFileLayout = pBXMessageMultiFileLayout;
        this.multiImageLayout = pBXMessageMultiImageLayout;
        this.newMessageText = textView;
        this.contentRoot = contentRoot;
        this.textMessagePanel = textMessagePanel;
        this.progressBar = progressBar;
        this.txtMessage = emojiTextView;
        this.txtScreenName = zMSimpleEmojiTextView;
        this.titleLinear = titleLinear;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and without attaching; the root's XML layout params have no
     * container to resolve against.
     */
    public static PbxMessageMultipleReceiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is added before binding.
     */
    public static PbxMessageMultipleReceiveBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only so the root can get layout params from it; attachToRoot stays
        // false and the add happens below.
        View inflate = layoutInflater.inflate(R.layout.zm_pbx_message_multiple_receive, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PbxMessageMultipleReceiveBinding bind(View view) {
        // id holds the id of the view being looked up, so a missing one can be reported
        int id = R.id.imgStatus;
        // Each cast assumes the view with that id has this class; a mismatch throws
        // ClassCastException instead of reporting a missing view.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.multiFileLayout;
            PBXMessageMultiFileLayout pBXMessageMultiFileLayout = (PBXMessageMultiFileLayout) ViewBindings.findChildViewById(view, id);
            if (pBXMessageMultiFileLayout != null) {
                id = R.id.multiImageLayout;
                PBXMessageMultiImageLayout pBXMessageMultiImageLayout = (PBXMessageMultiImageLayout) ViewBindings.findChildViewById(view, id);
                if (pBXMessageMultiImageLayout != null) {
                    id = R.id.newMessage;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast only after four lookups have succeeded; a root that is
                        // not a LinearLayout throws ClassCastException here rather than the
                        // missing-view exception.
                        LinearLayout linearLayout = (LinearLayout) view;
                        id = R.id.panel_textMessage;
                        LinearLayout textMessagePanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (textMessagePanel != null) {
                            id = R.id.progressBar1;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = R.id.txtMessage;
                                EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(view, id);
                                if (emojiTextView != null) {
                                    id = R.id.txtScreenName;
                                    ZMSimpleEmojiTextView zMSimpleEmojiTextView = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                    if (zMSimpleEmojiTextView != null) {
                                        // This lookup is last, so its id is reported only when all
                                        // eight earlier views were found.
                                        id = R.id.zm_message_list_item_title_linear;
                                        LinearLayout titleLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (titleLinear != null) {
                                            // linearLayout fills both the rootView and contentRoot
                                            // parameters, and statusImage comes from imageView,
                                            // the first lookup.
                                            return new PbxMessageMultipleReceiveBinding(linearLayout, imageView, pBXMessageMultiFileLayout, pBXMessageMultiImageLayout, textView, linearLayout, textMessagePanel, progressBar, emojiTextView, zMSimpleEmojiTextView, titleLinear);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id whose lookup failed, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
