/*
 * Gives typed access to the child views of one inflated message-row layout that shows a received
 * file, with its avatar, name labels, file icon, status icon, size text, download progress bar and
 * cancel button. The inflate methods build the view tree from the layout resource and hand its
 * root to bind, which finds every required child by ID and fails with the name of the first one it
 * cannot find. Each field is final and set once, so a binding always refers to the views of one
 * tree.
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

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MessageFileIntegrationReceiveBinding implements androidx.viewbinding.ViewBinding {
    public final AvatarView avatarView;

    public final Button btnCancel;

    public final ProgressBar downloadPercent;

    public final ImageView imgFileIcon;

    public final ImageView imgFileStatus;

    public final ViewStub messageHeader;

    public final TextView newMessage;

    public final RelativeLayout panelContent;

    public final RelativeLayout panelMessage;

    /**
     * Not a child lookup: bind passes the bound root itself here, so this is the same object that
     * getRoot returns.
     */
    public final LinearLayout panelRoot;

    public final TextView externalUserText;

    public final ZMSimpleEmojiTextView fileNameText;

    public final TextView fileSizeText;

    public final ZMSimpleEmojiTextView screenNameText;

    public final PListNameRoleLayout titleLayout;

    public final ImageView starredIcon;

    private final LinearLayout rootView;

    /**
     * Only bind calls this, after it has checked that every view argument is non-null, so no field
     * of a built binding is null.
     */
    private MessageFileIntegrationReceiveBinding(
            LinearLayout rootView,
            AvatarView avatarView,
            Button btnCancel,
            ProgressBar downloadPercent,
            ImageView imgFileIcon,
            ImageView imgFileStatus,
            ViewStub messageHeader,
            TextView newMessage,
            RelativeLayout panelContent,
            RelativeLayout panelMessage,
            LinearLayout panelRoot,
            TextView externalUserText,
            ZMSimpleEmojiTextView fileNameText,
            TextView fileSizeText,
            ZMSimpleEmojiTextView screenNameText,
            PListNameRoleLayout titleLayout,
            ImageView starredIcon) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.downloadPercent = downloadPercent;
        this.imgFileIcon = imgFileIcon;
        this.imgFileStatus = imgFileStatus;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.panelRoot = panelRoot;
        this.externalUserText = externalUserText;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.screenNameText = screenNameText;
        this.titleLayout = titleLayout;
        this.starredIcon = starredIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MessageFileIntegrationReceiveBinding inflate(LayoutInflater inflater) {
        // With no parent the layout is inflated and left detached, and the root's layout
        // parameters are not resolved against any container, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static MessageFileIntegrationReceiveBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment it would return the
        // parent instead of the layout root, and bind needs the root; the parent still lets it
        // build the root's layout parameters.
        View root = inflater.inflate(R.layout.zm_message_file_integration_receive, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The rootView must be a LinearLayout, or the cast below throws ClassCastException after all
     * earlier lookups have succeeded.
     */
    public static MessageFileIntegrationReceiveBinding bind(View rootView) {
        // Look up each required child view; stop at the first one that is missing.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code after it, and
        // id keeps the last ID tried, so the error names exactly the view that was missing; views
        // are checked in a fixed order, so only the first of several missing views is reported.
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.downloadPercent;
            ProgressBar downloadPercent = ViewBindings.findChildViewById(rootView, id);
            if (downloadPercent == null) {
                break missingId;
            }

            id = R.id.imgFileIcon;
            ImageView imgFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgFileIcon == null) {
                break missingId;
            }

            id = R.id.imgFileStatus;
            ImageView imgFileStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgFileStatus == null) {
                break missingId;
            }

            id = R.id.messageHeader;
            ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.newMessage;
            TextView newMessage = ViewBindings.findChildViewById(rootView, id);
            if (newMessage == null) {
                break missingId;
            }

            id = R.id.panelContent;
            RelativeLayout panelContent = ViewBindings.findChildViewById(rootView, id);
            if (panelContent == null) {
                break missingId;
            }

            id = R.id.panelMessage;
            RelativeLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelMessage == null) {
                break missingId;
            }

            // The root is not looked up among its children but cast and reused, so there is no
            // null check for this view.
            LinearLayout panelRoot = (LinearLayout) rootView;

            id = R.id.txtExternalUser;
            TextView externalUserText = ViewBindings.findChildViewById(rootView, id);
            if (externalUserText == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            ZMSimpleEmojiTextView fileNameText = ViewBindings.findChildViewById(rootView, id);
            if (fileNameText == null) {
                break missingId;
            }

            id = R.id.txtFileSize;
            TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
            if (fileSizeText == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
            if (screenNameText == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
            if (starredIcon == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as the public panelRoot
            // field.
            return new MessageFileIntegrationReceiveBinding(panelRoot, avatarView,
                    btnCancel, downloadPercent, imgFileIcon, imgFileStatus, messageHeader,
                    newMessage, panelContent, panelMessage, panelRoot, externalUserText,
                    fileNameText, fileSizeText, screenNameText, titleLayout, starredIcon);
        }
        // If txtFileName were the first missing view, id still holds R.id.txtFileName here and the
        // resource name ends in id/txtFileName; an ID with no resource entry would instead make
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException rather than a null return tells the caller that the inflated
        // layout does not match the views this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
