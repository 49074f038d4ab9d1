/*
 * Binds the zm_message_file_send layout to typed fields for its avatar, file icon and status
 * images, file name and size texts, progress bars, cancel button, title row and a video ViewStub.
 * Inflate parses the layout detached, optionally attaches it, then bind resolves each child by id
 * in a fixed order. The binding is built only when every lookup succeeds; the first missing id
 * aborts with an exception naming that id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class MessageFileSendBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Same LinearLayout object as rootContainer, because bind passes the root view for both.
     */
    private final LinearLayout rootView;
    public final AvatarView avatarView;
    public final Button btnCancel;
    public final ProgressBar downloadPercent;
    public final RelativeLayout fileLayout;
    public final ImageView imgFileIcon;
    public final ImageView imgFileStatus;
    public final ImageView imgStatus;
    public final TextView messageRestriction;
    public final TextView newMessage;
    public final RelativeLayout panelContent;
    public final RelativeLayout panelMessage;
    public final LinearLayout rootContainer;
    public final ProgressBar fileStatusProgress;
    public final ProgressBar progressBar;
    public final LinearLayout titleLinear;
    public final ZMSimpleEmojiTextView txtFileName;
    public final TextView txtFileSize;
    public final TextView txtFromZR;
    public final ZMSimpleEmojiTextView txtScreenName;
    /**
     * Stays a ViewStub placeholder after binding; its content exists only once a caller inflates
     * the stub, and that inflation replaces the stub in the view hierarchy.
     */
    public final ViewStub videoLayout;
    public final ImageView starredIcon;

    /**
     * Parameter order differs from field declaration order, with titleLinear, messageRestriction
     * and starredIcon last, so the call in bind must follow this signature; several parameters
     * share a type (TextView, ImageView, ProgressBar, RelativeLayout), so swapping two of them
     * would still compile and silently mis-wire the fields.
     */
    private MessageFileSendBinding(LinearLayout rootView, AvatarView avatarView, Button btnCancel, ProgressBar downloadPercent, RelativeLayout fileLayout, ImageView imgFileIcon, ImageView imgFileStatus, ImageView imgStatus, TextView newMessage, RelativeLayout panelContent, RelativeLayout panelMessage, LinearLayout rootContainer, ProgressBar fileStatusProgress, ProgressBar progressBar, ZMSimpleEmojiTextView txtFileName, TextView txtFileSize, TextView txtFromZR, ZMSimpleEmojiTextView txtScreenName, ViewStub videoLayout, LinearLayout titleLinear, TextView messageRestriction, ImageView starredIcon) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.downloadPercent = downloadPercent;
        this.fileLayout = fileLayout;
        this.imgFileIcon = imgFileIcon;
        this.imgFileStatus = imgFileStatus;
        this.imgStatus = imgStatus;
        this.newMessage = newMessage;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.rootContainer = rootContainer;
        this.fileStatusProgress = fileStatusProgress;
        this.progressBar = progressBar;
        this.txtFileName = txtFileName;
        this.txtFileSize = txtFileSize;
        this.txtFromZR = txtFromZR;
        this.txtScreenName = txtScreenName;
        this.videoLayout = videoLayout;
        this.titleLinear = titleLinear;
        this.messageRestriction = messageRestriction;
        this.starredIcon = starredIcon;
    }

    /**
     * Overload with no parent: the root gets no layout params from a parent and is never attached.
     */
    public static MessageFileSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflating with attach false makes inflate return the layout's own root rather than the
     * parent, which bind needs; when attachToParent is true the root is added afterwards, so
     * viewGroup must then be non-null.
     */
    public static MessageFileSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_message_file_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
     * yields null for every id when the root is not a ViewGroup. Each step stores its id in id
     * before searching, so when the nested chain falls through, id still holds the first id that
     * was not found.
     */
    public static MessageFileSendBinding bind(View view) {
        int id = R.id.avatarView;
        // Each found view is cast, so a view with the right id but a different class fails here
        // with ClassCastException rather than with the missing-view exception.
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.btnCancel;
            Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
            if (btnCancel != null) {
                id = R.id.downloadPercent;
                ProgressBar downloadPercent = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (downloadPercent != null) {
                    id = R.id.fileLayout;
                    RelativeLayout fileLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (fileLayout != null) {
                        id = R.id.imgFileIcon;
                        ImageView imgFileIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imgFileIcon != null) {
                            id = R.id.imgFileStatus;
                            ImageView imgFileStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (imgFileStatus != null) {
                                id = R.id.imgStatus;
                                ImageView imgStatus = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (imgStatus != null) {
                                    id = R.id.newMessage;
                                    TextView newMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (newMessage != null) {
                                        id = R.id.panelContent;
                                        RelativeLayout panelContent = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (panelContent != null) {
                                            id = R.id.panelMessage;
                                            RelativeLayout panelMessage = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (panelMessage != null) {
                                                // From here ids and field names differ: pbFileStatus
                                                // feeds fileStatusProgress and progressBar1 feeds
                                                // progressBar, so a search of the layout for these
                                                // fields must use the ids.
                                                id = R.id.pbFileStatus;
                                                ProgressBar fileStatusProgress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (fileStatusProgress != null) {
                                                    id = R.id.progressBar1;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                    if (progressBar != null) {
                                                        id = R.id.txtFileName;
                                                        ZMSimpleEmojiTextView txtFileName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                        if (txtFileName != null) {
                                                            id = R.id.txtFileSize;
                                                            TextView txtFileSize = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (txtFileSize != null) {
                                                                id = R.id.txtFromZR;
                                                                TextView txtFromZR = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtFromZR != null) {
                                                                    id = R.id.txtScreenName;
                                                                    ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtScreenName != null) {
                                                                        id = R.id.videoLayout;
                                                                        ViewStub videoLayout = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                        if (videoLayout != null) {
                                                                            // The last three lookups use zm_-prefixed ids that
                                                                            // end up in titleLinear, messageRestriction and
                                                                            // starredIcon.
                                                                            id = R.id.zm_message_list_item_title_linear;
                                                                            LinearLayout titleLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (titleLinear != null) {
                                                                                id = R.id.zm_message_restriction;
                                                                                TextView messageRestriction = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (messageRestriction != null) {
                                                                                    id = R.id.zm_mm_starred;
                                                                                    ImageView starredIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                    if (starredIcon != null) {
                                                                                        // Reached only when all twenty lookups found a view.
                                                                                        // The root is cast to LinearLayout twice, as
                                                                                        // rootView and as rootContainer, so a root of
                                                                                        // another class throws ClassCastException even
                                                                                        // though every child was found.
                                                                                        return new MessageFileSendBinding((LinearLayout) view, avatarView, btnCancel, downloadPercent, fileLayout, imgFileIcon, imgFileStatus, imgStatus, newMessage, panelContent, panelMessage, (LinearLayout) view, fileStatusProgress, progressBar, txtFileName, txtFileSize, txtFromZR, txtScreenName, videoLayout, titleLinear, messageRestriction, starredIcon);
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
                        }
                    }
                }
            }
        }
        // Runs after the first failed lookup; for example, with avatarView and btnCancel present
        // but downloadPercent absent, id still holds R.id.downloadPercent and the message ends
        // with that resource's full name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the same object as rootContainer.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
