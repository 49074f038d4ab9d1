/*
 * Binds the views of the sent voice-message list item layout, rooted at a LinearLayout, to final
 * fields so message-list code can set the avatar, sender name, voice length, status, progress and
 * starred state directly. The inflate methods inflate the layout and hand the root to bind, and
 * bind can also wrap a root inflated elsewhere. bind looks up each required child in a fixed order
 * and throws on the first one missing, so a returned instance has every field set. The root view
 * is exposed twice: through getRoot and as containerLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class AudioSendMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView statusImage;

    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final TextView newMessageText;

    @NonNull
    public final LinearLayout messagePanel;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ZMSimpleEmojiTextView screenNameText;

    @NonNull
    public final TextView voiceLengthText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final ImageView starredIcon;

    /**
     * Private, so bind is the only way to build an instance; bind passes the same object as
     * rootView and containerLayout.
     */
    private AudioSendMessageBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
            @NonNull ImageView statusImage, @NonNull ImageView voiceImage,
            @NonNull TextView newMessageText, @NonNull LinearLayout messagePanel,
            @NonNull LinearLayout containerLayout, @NonNull ProgressBar progressBar,
            @NonNull ZMSimpleEmojiTextView screenNameText,
            @NonNull TextView voiceLengthText, @NonNull LinearLayout titleLayout,
            @NonNull ImageView starredIcon) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.statusImage = statusImage;
        this.voiceImage = voiceImage;
        this.newMessageText = newMessageText;
        this.messagePanel = messagePanel;
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.screenNameText = screenNameText;
        this.voiceLengthText = voiceLengthText;
        this.titleLayout = titleLayout;
        this.starredIcon = starredIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioSendMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so bind receives the item's own
        // root rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.zm_message_audio_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioSendMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // Each break carries control out of this block to the error path below, with id left at
        // the value that failed.
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            id = R.id.imgVoice;
            ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
            if (voiceImage == null) {
                break missingId;
            }

            id = R.id.newMessage;
            TextView newMessageText = ViewBindings.findChildViewById(rootView, id);
            if (newMessageText == null) {
                break missingId;
            }

            id = R.id.panelMessage;
            LinearLayout messagePanel = ViewBindings.findChildViewById(rootView, id);
            if (messagePanel == null) {
                break missingId;
            }

            // Not looked up by id: the root itself serves as the container, so there is no null
            // check and id keeps the previous value. A root that is not a LinearLayout fails here
            // with ClassCastException rather than with a missing-view error.
            LinearLayout containerLayout = (LinearLayout) rootView;

            // Lookup order decides which id is reported when several views are absent. Example:
            // with both the progress bar and the voice length text missing, only the progress bar
            // id appears in the message.
            id = R.id.progressBar1;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
            if (screenNameText == null) {
                break missingId;
            }

            id = R.id.txtVoicelength;
            TextView voiceLengthText = ViewBindings.findChildViewById(rootView, id);
            if (voiceLengthText == null) {
                break missingId;
            }

            id = R.id.zm_message_list_item_title_linear;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.zm_mm_starred;
            ImageView starredIcon = ViewBindings.findChildViewById(rootView, id);
            if (starredIcon == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the root is cast again for rootView, so
            // it is the same object as containerLayout.
            return new AudioSendMessageBinding((LinearLayout) rootView, avatarView, statusImage,
                    voiceImage, newMessageText, messagePanel, containerLayout, progressBar,
                    screenNameText, voiceLengthText, titleLayout, starredIcon);
        }
        // getResourceName converts the id that failed into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
