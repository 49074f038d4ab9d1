/*
 * View binding for the participant-list row layout zm_plist_item, whose root must be a
 * LinearLayout. inflate creates the row and hands it to bind, which looks up every required child
 * by id and passes them positionally to the private constructor. bind throws NullPointerException
 * naming the first id it cannot find, so a returned binding always has every field set. The public
 * final fields expose the row's avatar, name, role, status icons and counters for the adapter code
 * that fills them.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class PlistItemBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final View expandAxView;

    @NonNull
    public final ImageView archiveImage;

    @NonNull
    public final ImageView attentionImage;

    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final ImageView cmrRecordingImage;

    @NonNull
    public final ImageView ccImage;

    /**
     * Bound from R.id.txtEmoji.
     */
    @NonNull
    public final EmojiTextView emojiText;

    /**
     * Bound from R.id.imgEmoji.
     */
    @NonNull
    public final ImageView emojiImage;

    /**
     * Bound from R.id.txtLeftCount.
     */
    @NonNull
    public final ZMCommonTextView leftCountText;

    @NonNull
    public final ImageView expandImage;

    @NonNull
    public final ImageView idpImage;

    /**
     * A text view although its id is R.id.imgLan.
     */
    @NonNull
    public final ZMCommonTextView lanText;

    /**
     * Bound from R.id.imgLocalLive; declared as AppCompatImageView, so the layout must use that
     * class or a subclass.
     */
    @NonNull
    public final AppCompatImageView localLiveImage;

    @NonNull
    public final ImageView nvfImage;

    /**
     * Bound from R.id.llExpand and typed as the name-and-role layout.
     */
    @NonNull
    public final PListNameRoleLayout llExpand;

    @NonNull
    public final ImageView pureAudioImage;

    @NonNull
    public final ImageView raiseHandImage;

    @NonNull
    public final ImageView recordingImage;

    /**
     * A text view although its field and id names (R.id.txtInBo) differ in style.
     */
    @NonNull
    public final ZMTextView inBoImage;

    /**
     * Bound from R.id.imgpair, lower-case p, and typed as AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageView pairImage;

    @NonNull
    public final ZMCommonTextView pronounsText;

    @NonNull
    public final ZMCommonTextView roleText;

    @NonNull
    public final ZMCommonTextView screenNameText;

    @NonNull
    public final ImageView videoImage;

    @NonNull
    public final ZMCommonTextView unreadMessageText;

    /**
     * Bound from R.id.vUserItemLeftSpace; kept as a plain View.
     */
    @NonNull
    public final View userItemLeftSpace;

    /**
     * Parameters are positional and many share the type ImageView or ZMCommonTextView, so a
     * swapped pair in the bind call would still compile but wire the wrong views. Their order
     * differs from the field order, so match the call in bind rather than the declarations.
     */
    private PlistItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView,
                @NonNull View expandAxView, @NonNull ImageView archiveImage, 
                @NonNull ImageView attentionImage, @NonNull ImageView audioImage, 
                @NonNull ImageView cmrRecordingImage, @NonNull ImageView ccImage,
                @NonNull ImageView emojiImage, @NonNull ImageView expandImage, 
                @NonNull ImageView idpImage, @NonNull ZMCommonTextView lanText, 
                @NonNull AppCompatImageView localLiveImage, @NonNull ImageView nvfImage, 
                @NonNull ImageView pureAudioImage, @NonNull ImageView raiseHandImage, 
                @NonNull ImageView recordingImage, @NonNull ImageView videoImage,
                @NonNull AppCompatImageView pairImage, @NonNull PListNameRoleLayout llExpand,
                @NonNull EmojiTextView emojiText,
                @NonNull ZMTextView inBoImage, @NonNull ZMCommonTextView leftCountText, 
                @NonNull ZMCommonTextView pronounsText, @NonNull ZMCommonTextView roleText, 
                @NonNull ZMCommonTextView screenNameText, 
                @NonNull ZMCommonTextView unreadMessageText, 
                @NonNull View userItemLeftSpace) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.expandAxView = expandAxView;
        this.archiveImage = archiveImage;
        this.attentionImage = attentionImage;
        this.audioImage = audioImage;
        this.cmrRecordingImage = cmrRecordingImage;
        this.ccImage = ccImage;
        this.emojiText = emojiText;
        this.emojiImage = emojiImage;
        this.leftCountText = leftCountText;
        this.expandImage = expandImage;
        this.idpImage = idpImage;
        this.lanText = lanText;
        this.localLiveImage = localLiveImage;
        this.nvfImage = nvfImage;
        this.llExpand = llExpand;
        this.pureAudioImage = pureAudioImage;
        this.raiseHandImage = raiseHandImage;
        this.recordingImage = recordingImage;
        this.inBoImage = inBoImage;
        this.pairImage = pairImage;
        this.pronounsText = pronounsText;
        this.roleText = roleText;
        this.screenNameText = screenNameText;
        this.videoImage = videoImage;
        this.unreadMessageText = unreadMessageText;
        this.userItemLeftSpace = userItemLeftSpace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static PlistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlistItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
                boolean attachToParent) {
        // Inflation never attaches directly; the parent is used only for layout params, and the
        // root is added by hand when asked. attachToParent true with a null parent fails at
        // addView, so callers must pass a parent when attaching.
        View root = inflater.inflate(R.layout.zm_plist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlistItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup sets id first and breaks out of this labeled block on null, so lookups stop
        // at the first missing view. Example: if R.id.imgCc is absent, the seven lookups through
        // imgCc run, id is imgCc, and the exception names it.
        missingId: {
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.expandAxView;
            View expandAxView = ViewBindings.findChildViewById(rootView, id);
            if (expandAxView == null) {
                break missingId;
            }

            id = R.id.imgArchive;
            ImageView archiveImage = ViewBindings.findChildViewById(rootView, id);
            if (archiveImage == null) {
                break missingId;
            }

            id = R.id.imgAttention;
            ImageView attentionImage = ViewBindings.findChildViewById(rootView, id);
            if (attentionImage == null) {
                break missingId;
            }

            id = R.id.imgAudio;
            ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.imgCMRRecording;
            ImageView cmrRecordingImage = ViewBindings.findChildViewById(rootView, id);
            if (cmrRecordingImage == null) {
                break missingId;
            }

            id = R.id.imgCc;
            ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
            if (ccImage == null) {
                break missingId;
            }

            id = R.id.imgEmoji;
            ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
            if (emojiImage == null) {
                break missingId;
            }

            id = R.id.imgExpand;
            ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
            if (expandImage == null) {
                break missingId;
            }

            id = R.id.imgIdp;
            ImageView idpImage = ViewBindings.findChildViewById(rootView, id);
            if (idpImage == null) {
                break missingId;
            }

            id = R.id.imgLan;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view of another class under this id throws ClassCastException here,
            // not NullPointerException.
            ZMCommonTextView lanText = ViewBindings.findChildViewById(rootView, id);
            if (lanText == null) {
                break missingId;
            }

            id = R.id.imgLocalLive;
            AppCompatImageView localLiveImage = ViewBindings.findChildViewById(rootView, id);
            if (localLiveImage == null) {
                break missingId;
            }

            id = R.id.imgNVF;
            ImageView nvfImage = ViewBindings.findChildViewById(rootView, id);
            if (nvfImage == null) {
                break missingId;
            }

            id = R.id.imgPureAudio;
            ImageView pureAudioImage = ViewBindings.findChildViewById(rootView, id);
            if (pureAudioImage == null) {
                break missingId;
            }

            id = R.id.imgRaiseHand;
            ImageView raiseHandImage = ViewBindings.findChildViewById(rootView, id);
            if (raiseHandImage == null) {
                break missingId;
            }

            id = R.id.imgRecording;
            ImageView recordingImage = ViewBindings.findChildViewById(rootView, id);
            if (recordingImage == null) {
                break missingId;
            }

            id = R.id.imgVideo;
            ImageView videoImage = ViewBindings.findChildViewById(rootView, id);
            if (videoImage == null) {
                break missingId;
            }

            id = R.id.imgpair;
            AppCompatImageView pairImage = ViewBindings.findChildViewById(rootView, id);
            if (pairImage == null) {
                break missingId;
            }

            id = R.id.llExpand;
            PListNameRoleLayout llExpand = ViewBindings.findChildViewById(rootView, id);
            if (llExpand == null) {
                break missingId;
            }

            id = R.id.txtEmoji;
            EmojiTextView emojiText = ViewBindings.findChildViewById(rootView, id);
            if (emojiText == null) {
                break missingId;
            }

            id = R.id.txtInBo;
            ZMTextView inBoImage = ViewBindings.findChildViewById(rootView, id);
            if (inBoImage == null) {
                break missingId;
            }

            id = R.id.txtLeftCount;
            ZMCommonTextView leftCountText = ViewBindings.findChildViewById(rootView, id);
            if (leftCountText == null) {
                break missingId;
            }

            id = R.id.txtPronouns;
            ZMCommonTextView pronounsText = ViewBindings.findChildViewById(rootView, id);
            if (pronounsText == null) {
                break missingId;
            }

            id = R.id.txtRole;
            ZMCommonTextView roleText = ViewBindings.findChildViewById(rootView, id);
            if (roleText == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMCommonTextView screenNameText = ViewBindings.findChildViewById(rootView, id);
            if (screenNameText == null) {
                break missingId;
            }

            id = R.id.txtUnreadMessageCount;
            ZMCommonTextView unreadMessageText = ViewBindings.findChildViewById(rootView, id);
            if (unreadMessageText == null) {
                break missingId;
            }

            id = R.id.vUserItemLeftSpace;
            View userItemLeftSpace = ViewBindings.findChildViewById(rootView, id);
            if (userItemLeftSpace == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root cast to LinearLayout runs only
            // then, so a wrong root type surfaces after the children are checked.
            return new PlistItemBinding((LinearLayout) rootView, avatarView, expandAxView, archiveImage, 
                    attentionImage, audioImage, cmrRecordingImage, ccImage, emojiImage, expandImage, 
                    idpImage, lanText, localLiveImage, nvfImage, pureAudioImage, raiseHandImage, 
                    recordingImage, videoImage, pairImage, llExpand, emojiText, inBoImage, leftCountText,
                    pronounsText, roleText, screenNameText, unreadMessageText, userItemLeftSpace);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
