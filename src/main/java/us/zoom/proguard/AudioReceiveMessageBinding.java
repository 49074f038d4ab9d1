/*
 * Binds the received audio message row layout, whose root is a LinearLayout, to typed fields for
 * its avatar, status and voice icons, header stub, name and role views, voice length text and
 * starred icon. Callers inflate it, optionally attaching it to a parent, or pass an existing view
 * to bind. bind resolves eleven children by id in a fixed order and fails fast on the first absent
 * one. The root itself is exposed twice, through getRoot and through the contentLayout field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class AudioReceiveMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final ImageView imgStatus;
    @NonNull
    public final ImageView imgVoice;
    /**
     * Holds the ViewStub found at bind time. Once a stub is inflated, Android replaces it in the
     * hierarchy, so this field keeps pointing at the stub, not at the inflated view.
     */
    @NonNull
    public final ViewStub messageHeader;
    @NonNull
    public final TextView newMessage;
    @NonNull
    public final LinearLayout panelMessage;
    /**
     * Not a child lookup: bind stores the root LinearLayout here, so this field and getRoot return
     * the same view.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView txtExternalUser;
    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;
    @NonNull
    public final TextView txtVoicelength;
    /**
     * Looked up under the id zm_message_list_item_title_linear, not under a name matching the
     * field.
     */
    @NonNull
    public final PListNameRoleLayout titleLinear;
    @NonNull
    public final ImageView zmMmStarred;

    /**
     * Takes the root as a LinearLayout and stores it in rootLayout. Every argument is non-null
     * because bind calls this only after all lookups succeed.
     */
    private AudioReceiveMessageBinding(@NonNull LinearLayout rootView,
                                       @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
                                       @NonNull ImageView imgVoice, @NonNull ViewStub messageHeader,
                                       @NonNull TextView newMessage,
                                       @NonNull LinearLayout panelMessage,
                                       @NonNull LinearLayout contentLayout,
                                       @NonNull TextView txtExternalUser,
                                       @NonNull ZMSimpleEmojiTextView txtScreenName,
                                       @NonNull TextView txtVoicelength,
                                       @NonNull PListNameRoleLayout titleLinear,
                                       @NonNull ImageView zmMmStarred) {
        this.rootLayout = rootView;
        this.avatarView = avatarView;
        this.imgStatus = imgStatus;
        this.imgVoice = imgVoice;
        this.messageHeader = messageHeader;
        this.newMessage = newMessage;
        this.panelMessage = panelMessage;
        this.contentLayout = contentLayout;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
        this.txtVoicelength = txtVoicelength;
        this.titleLinear = titleLinear;
        this.zmMmStarred = zmMmStarred;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AudioReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row with default layout params; use the three-argument form to get
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded, because the inflater returns the layout root, which
        // bind needs, only when given false. With attachToParent true, the root is added
        // afterwards and parent must be non-null.
        View root = inflater.inflate(R.layout.zm_message_audio_receive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioReceiveMessageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.avatarView;
            // Lookup order decides which id is reported. If imgVoice and newMessage are both
            // missing, bind breaks at imgVoice and the exception names only imgVoice.
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.imgVoice;
            ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
            if (imgVoice == null) {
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

            id = R.id.panelMessage;
            LinearLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
            if (panelMessage == null) {
                break missingId;
            }

            // No lookup and no null check: the root is cast directly, so a root that is not a
            // LinearLayout throws ClassCastException here, before the remaining lookups run.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.txtExternalUser;
            TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (txtExternalUser == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.txtVoicelength;
            TextView txtVoicelength = ViewBindings.findChildViewById(rootView, id);
            if (txtVoicelength == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            PListNameRoleLayout titleLinear = ViewBindings.findChildViewById(rootView, id);
            if (titleLinear == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
            if (zmMmStarred == null) {
                break missingId;
            }

            // The same cast repeats for the root argument, so contentLayout and rootView are one
            // object.
            return new AudioReceiveMessageBinding((LinearLayout) rootView, avatarView, imgStatus,
                    imgVoice, messageHeader, newMessage, panelMessage, contentLayout,
                    txtExternalUser, txtScreenName, txtVoicelength, titleLinear, zmMmStarred);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
