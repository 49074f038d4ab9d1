/*
 * Holds typed references to the child views of the zm_message_pic_receive layout so callers skip
 * repeated lookups. Both inflate overloads inflate that layout and pass the root to bind. bind
 * finds each required child by ID and builds the instance through the private constructor. bind
 * can also be called on its own for a view inflated elsewhere. If any required child is absent,
 * bind throws instead of returning a partly filled binding, and every field is final and set once.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

/**
 * Meets the ViewBinding contract by returning the LinearLayout root from getRoot.
 */
public final class MessagePicReceiveBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The inflated root. Every lookup in bind searches under it, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final TextView fileUnavailableTextView;

    @NonNull
    public final RelativeLayout imgBackground;

    @NonNull
    public final ZMGifView imgPic;

    @NonNull
    public final ImageView imgStatus;

    /**
     * Kept as the ViewStub itself, since bind only checks that it exists and does not inflate it;
     * users must inflate the stub to get the header view.
     */
    @NonNull
    public final ViewStub messageHeader;

    @NonNull
    public final TextView newMessage;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout panelProgress;

    @NonNull
    public final ProgressBar progressBarDownload;

    @NonNull
    public final TextView txtExternalUser;

    @NonNull
    public final TextView txtFromZR;

    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;

    @NonNull
    public final PListNameRoleLayout zmMessageListItemTitleLinear;

    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private MessagePicReceiveBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
                                     @NonNull TextView fileUnavailableTextView, @NonNull RelativeLayout imgBackground, @NonNull ZMGifView imgPic,
                                     @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader, @NonNull TextView newMessage,
                                     @NonNull LinearLayout contentLayout, @NonNull LinearLayout panelProgress,
                                     @NonNull ProgressBar progressBarDownload, @NonNull TextView txtExternalUser, @NonNull TextView txtFromZR,
                                     @NonNull ZMSimpleEmojiTextView txtScreenName, @NonNull PListNameRoleLayout zmMessageListItemTitleLinear,
                                     @NonNull ImageView zmMmStarred) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.fileUnavailableTextView = fileUnavailableTextView;
        this.imgBackground = imgBackground;
        this.imgPic = imgPic;
        this.imgStatus = imgStatus;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.contentLayout = contentLayout;
        this.panelProgress = panelProgress;
        this.progressBarDownload = progressBarDownload;
        this.txtExternalUser = txtExternalUser;
        this.txtFromZR = txtFromZR;
        this.txtScreenName = txtScreenName;
        this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes get no LayoutParams, and the view comes back
     * unattached.
     */
    @NonNull
    public static MessagePicReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the parent can still supply LayoutParams, then
     * attaches with addView only when asked. Passing attachToParent true therefore requires a
     * non-null parent.
     */
    @NonNull
    public static MessagePicReceiveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_message_pic_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order and stops at the first missing one. For example, if
     * both imgPic and txtFromZR are absent, the exception names only imgPic because its lookup
     * runs first. The root must be a LinearLayout, since it is cast for both rootView and
     * contentLayout.
     */
    @NonNull
    public static MessagePicReceiveBinding bind(@NonNull View rootView) {

        @IdRes
        int id;

        // Each lookup records its id so a missing view can be reported below.
        missingId:
        {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.file_unavailable_text_view;
            TextView fileUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
            if (fileUnavailableTextView == null) {
                break missingId;
            }

            id = R.id.imgBackground;
            RelativeLayout imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            id = R.id.imgPic;
            ZMGifView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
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

            // The root is cast rather than looked up, so a root of another type raises
            // ClassCastException instead of the missing-view exception.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.panelProgress;
            LinearLayout panelProgress = ViewBindings.findChildViewById(rootView, id);
            if (panelProgress == null) {
                break missingId;
            }

            id = R.id.progressBarDownload;
            ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressBarDownload == null) {
                break missingId;
            }

            id = R.id.txtExternalUser;
            TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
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

            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
            if (zmMessageListItemTitleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views.
            return new MessagePicReceiveBinding((LinearLayout) rootView, avatarView, fileUnavailableTextView,
                    imgBackground, imgPic, imgStatus, messageHeader, newMessage, contentLayout, panelProgress,
                    progressBarDownload, txtExternalUser, txtFromZR, txtScreenName, zmMessageListItemTitleLinear,
                    zmMmStarred);
        }

        // id still holds the last ID assigned, which belongs to the lookup that returned null.
        // getResourceName turns it into a readable package:id/entry form, such as one ending in
        // id/imgPic.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, the exception passes through both inflate overloads without any
        // declaration.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
