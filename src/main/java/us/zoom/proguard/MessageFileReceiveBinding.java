/*
 * Holds typed references to the views of the zm_message_file_receive layout, so callers avoid
 * repeated findViewById calls. inflate builds the view tree from that layout, optionally attaches
 * it to a parent and passes it to bind. bind looks up each required child by id and calls the
 * private constructor, which only stores them, once all are found. A missing child makes bind
 * throw a NullPointerException naming the absent resource, so a built binding has no null fields.
 * The root must itself be a LinearLayout and also serves as rootLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class MessageFileReceiveBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root; getRoot returns it, and it is the same object as rootLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ProgressBar downloadPercent;

    @NonNull
    public final RelativeLayout fileLayout;

    @NonNull
    public final ImageView imgFileIcon;

    @NonNull
    public final ImageView imgFileStatus;

    /**
     * Still a ViewStub at bind time: callers must inflate it before its content exists, and this
     * field keeps pointing at the stub, not at the view it inflates.
     */
    @NonNull
    public final ViewStub messageHeader;

    @NonNull
    public final TextView newMessage;

    @NonNull
    public final RelativeLayout panelContent;

    @NonNull
    public final RelativeLayout panelMessage;

    /**
     * Not looked up by id; bind assigns the root view itself here.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar pbFileStatus;

    @NonNull
    public final TextView txtExternalUser;

    @NonNull
    public final ZMSimpleEmojiTextView txtFileName;

    @NonNull
    public final TextView txtFileSize;

    @NonNull
    public final TextView txtFromZR;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    /**
     * Like messageHeader, a stub that callers inflate on demand.
     */
    @NonNull
    public final ViewStub videoLayout;

    @NonNull
    public final PListNameRoleLayout zmMessageListItemTitleLinear;

    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Private, so bind is the only way to build a binding, which guarantees each argument was
     * found.
     */
    private MessageFileReceiveBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
            @NonNull Button btnCancel, @NonNull ProgressBar downloadPercent,
            @NonNull RelativeLayout fileLayout, @NonNull ImageView imgFileIcon,
            @NonNull ImageView imgFileStatus, @NonNull ViewStub messageHeader,
            @NonNull TextView newMessage, @NonNull RelativeLayout panelContent,
            @NonNull RelativeLayout panelMessage,
            @NonNull LinearLayout rootLayout, @NonNull ProgressBar pbFileStatus,
            @NonNull TextView txtExternalUser, @NonNull ZMSimpleEmojiTextView txtFileName,
            @NonNull TextView txtFileSize,
            @NonNull TextView txtFromZR, @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull ViewStub videoLayout,
            @NonNull PListNameRoleLayout zmMessageListItemTitleLinear,
            @NonNull ImageView zmMmStarred) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnCancel = btnCancel;
        this.downloadPercent = downloadPercent;
        this.fileLayout = fileLayout;
        this.imgFileIcon = imgFileIcon;
        this.imgFileStatus = imgFileStatus;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panelContent = panelContent;
        this.panelMessage = panelMessage;
        this.rootLayout = rootLayout;
        this.pbFileStatus = pbFileStatus;
        this.txtExternalUser = txtExternalUser;
        this.txtFileName = txtFileName;
        this.txtFileSize = txtFileSize;
        this.txtFromZR = txtFromZR;
        this.txtScreenName = txtScreenName;
        this.videoLayout = videoLayout;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the layout's root do not become
     * LayoutParams at this point.
     */
    @NonNull
    public static MessageFileReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageFileReceiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams. Attachment
        // happens below via addView, and bind still receives the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.zm_message_file_receive, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView is called on
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageFileReceiveBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // Each step stores the id before its lookup, so when a break leaves the labeled block, id
        // still names the missing view. Swapping those two lines in any step would report the
        // previous resource instead.
        missingId: {
            id = R.id.avatarView;
            // findChildViewById searches beneath rootView and returns null when no descendant has
            // the id.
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

            id = R.id.fileLayout;
            RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
            if (fileLayout == null) {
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
            // A ViewStub removes itself from the hierarchy when inflated, so binding a tree whose
            // stub was already inflated breaks out here.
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

            // The root is cast rather than searched for, so a root of another type throws
            // ClassCastException instead of the NullPointerException below.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.pbFileStatus;
            ProgressBar pbFileStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbFileStatus == null) {
                break missingId;
            }

            id = R.id.txtExternalUser;
            TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
                break missingId;
            }

            id = R.id.txtFileName;
            ZMSimpleEmojiTextView txtFileName = ViewBindings.findChildViewById(rootView, id);
            if (txtFileName == null) {
                break missingId;
            }

            id = R.id.txtFileSize;
            TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
            if (txtFileSize == null) {
                break missingId;
            }

            id = R.id.txtFromZR;
            TextView txtFromZR = ViewBindings.findChildViewById(rootView, id);
            if (txtFromZR == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            ViewStub videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            // Looked up by resource id zm_message_list_item_title_linear; the field name is a
            // camel-case form of that id.
            PListNameRoleLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmMessageListItemTitleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; rootView is passed both as the private
            // root and, through rootLayout, as a public field.
            return new MessageFileReceiveBinding((LinearLayout) rootView, avatarView, btnCancel,
                    downloadPercent, fileLayout, imgFileIcon,
                    imgFileStatus, messageHeader, newMessage,
                    panelContent, panelMessage, rootLayout,
                    pbFileStatus, txtExternalUser, txtFileName,
                    txtFileSize, txtFromZR, txtScreenName,
                    videoLayout, zmMessageListItemTitleLinear, zmMmStarred);
        }
        // getResourceName gives the full package:type/name form, e.g. "<package>:id/btnCancel"
        // when the btnCancel lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
