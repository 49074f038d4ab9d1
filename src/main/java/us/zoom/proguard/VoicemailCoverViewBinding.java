/*
 * Holds typed references to every identified view of the voicemail cover layout so callers can use
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated tree to bind; both paths end in bind, which looks
 * up each required view by resource id and builds the instance through the private constructor.
 * The lookups run in a fixed order and stop at the first absent view, which is reported by
 * resource name in a NullPointerException. The root must be a ScrollView, and it is stored twice:
 * as the root and as the scrollView field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.sip.AudioPlayerControllerButton;
import com.belrozo.videobox.view.sip.ZMSeekBar;

import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; every public
 * field is final and set once in the constructor, so an instance never points at views from a
 * different inflation.
 */
public final class VoicemailCoverViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ScrollView; it is
   * the same object as scrollView because bind casts the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView btnAudioShare;

  @NonNull
  public final ImageView btnCallback;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final AudioPlayerControllerButton btnToggle;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final LinearLayout decryptPromptPanel;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  /**
   * The Group fields are ConstraintLayout helpers rather than containers: a visibility or
   * elevation change on a Group is applied to each view it references, so a set of views can be
   * shown or hidden with one call on the group.
   */
  @NonNull
  public final Group gpOtherInfo;

  @NonNull
  public final Group gpSharedBy;

  @NonNull
  public final Group gpSharing;

  @NonNull
  public final Group gpTo;

  @NonNull
  public final Group gpTranscription;

  @NonNull
  public final PresenceStateView imgPresence;

  @NonNull
  public final ImageView imgVoicemailState;

  @NonNull
  public final ConstraintLayout infoPanel;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final ZMSeekBar seekBar;

  /**
   * Same instance as rootView, taken from the root by cast in bind rather than looked up by id, so
   * it is never searched for and can never trigger the missing-view error.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * A Barrier draws nothing; ConstraintLayout places it at the outer edge of the views it
   * references, so views constrained to it move as those views grow or shrink.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final View tagPlaceHolder;

  @NonNull
  public final TextView tvAsrEngine;

  @NonNull
  public final ZMSimpleEmojiTextView tvBuddyName;

  @NonNull
  public final TextView tvCallNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTag;

  @NonNull
  public final TextView tvDecryptPrompt;

  @NonNull
  public final TextView tvEncryption;

  @NonNull
  public final TextView tvEncryptionTag;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvOtherInfoTag;

  @NonNull
  public final TextView tvProgressCurrent;

  @NonNull
  public final TextView tvProgressTotal;

  @NonNull
  public final TextView tvSharedBy;

  @NonNull
  public final TextView tvSharedByTag;

  @NonNull
  public final TextView tvSharing;

  @NonNull
  public final TextView tvSharingTag;

  @NonNull
  public final TextView tvSpeakerStatus;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToTag;

  @NonNull
  public final TextView tvTranscription;

  @NonNull
  public final TextView tvTranscriptionTag;

  @NonNull
  public final TextView tvVerification;

  @NonNull
  public final TextView tvVerificationTag;

  @NonNull
  public final TextView tvViewDevices;

  @NonNull
  public final FrameLayout videoPlayerViewContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor only stores the references and does no validation of its own.
   */
  private VoicemailCoverViewBinding(@NonNull ScrollView rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView btnAudioShare, @NonNull ImageView btnCallback,
      @NonNull ImageView btnDelete, @NonNull AudioPlayerControllerButton btnToggle,
      @NonNull ConstraintLayout clContentView, @NonNull LinearLayout decryptPromptPanel,
      @NonNull View divider0, @NonNull View divider1, @NonNull Group gpOtherInfo,
      @NonNull Group gpSharedBy, @NonNull Group gpSharing, @NonNull Group gpTo,
      @NonNull Group gpTranscription, @NonNull PresenceStateView imgPresence,
      @NonNull ImageView imgVoicemailState, @NonNull ConstraintLayout infoPanel,
      @NonNull RelativeLayout layoutAvatar, @NonNull ZMSeekBar seekBar,
      @NonNull ScrollView scrollView, @NonNull Barrier tagBarrier, @NonNull View tagPlaceHolder,
      @NonNull TextView tvAsrEngine, @NonNull ZMSimpleEmojiTextView tvBuddyName,
      @NonNull TextView tvCallNo, @NonNull TextView tvDate, @NonNull TextView tvDateTag,
      @NonNull TextView tvDecryptPrompt, @NonNull TextView tvEncryption,
      @NonNull TextView tvEncryptionTag, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvOtherInfoTag, @NonNull TextView tvProgressCurrent,
      @NonNull TextView tvProgressTotal, @NonNull TextView tvSharedBy,
      @NonNull TextView tvSharedByTag, @NonNull TextView tvSharing, @NonNull TextView tvSharingTag,
      @NonNull TextView tvSpeakerStatus, @NonNull TextView tvTo, @NonNull TextView tvToTag,
      @NonNull TextView tvTranscription, @NonNull TextView tvTranscriptionTag,
      @NonNull TextView tvVerification, @NonNull TextView tvVerificationTag,
      @NonNull TextView tvViewDevices, @NonNull FrameLayout videoPlayerViewContainer
      ) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnAudioShare = btnAudioShare;
    this.btnCallback = btnCallback;
    this.btnDelete = btnDelete;
    this.btnToggle = btnToggle;
    this.clContentView = clContentView;
    this.decryptPromptPanel = decryptPromptPanel;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.gpOtherInfo = gpOtherInfo;
    this.gpSharedBy = gpSharedBy;
    this.gpSharing = gpSharing;
    this.gpTo = gpTo;
    this.gpTranscription = gpTranscription;
    this.imgPresence = imgPresence;
    this.imgVoicemailState = imgVoicemailState;
    this.infoPanel = infoPanel;
    this.layoutAvatar = layoutAvatar;
    this.seekBar = seekBar;
    this.scrollView = scrollView;
    this.tagBarrier = tagBarrier;
    this.tagPlaceHolder = tagPlaceHolder;
    this.tvAsrEngine = tvAsrEngine;
    this.tvBuddyName = tvBuddyName;
    this.tvCallNo = tvCallNo;
    this.tvDate = tvDate;
    this.tvDateTag = tvDateTag;
    this.tvDecryptPrompt = tvDecryptPrompt;
    this.tvEncryption = tvEncryption;
    this.tvEncryptionTag = tvEncryptionTag;
    this.tvOtherInfo = tvOtherInfo;
    this.tvOtherInfoTag = tvOtherInfoTag;
    this.tvProgressCurrent = tvProgressCurrent;
    this.tvProgressTotal = tvProgressTotal;
    this.tvSharedBy = tvSharedBy;
    this.tvSharedByTag = tvSharedByTag;
    this.tvSharing = tvSharing;
    this.tvSharingTag = tvSharingTag;
    this.tvSpeakerStatus = tvSpeakerStatus;
    this.tvTo = tvTo;
    this.tvToTag = tvToTag;
    this.tvTranscription = tvTranscription;
    this.tvTranscriptionTag = tvTranscriptionTag;
    this.tvVerification = tvVerification;
    this.tvVerificationTag = tvVerificationTag;
    this.tvViewDevices = tvViewDevices;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
  }

  /**
   * Returns the outermost view of the layout, the one to pass to setContentView or add to a
   * parent; it is the view given to bind, not a child of it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any parent and the view is left detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static VoicemailCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only for resolving layout parameters and always with false,
   * then attaches by hand with addView when asked; this keeps the value handed to bind equal to
   * the layout root, since inflating with true would return the parent instead. A true
   * attachToParent therefore needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static VoicemailCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_pbx_voicemail_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is absent the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ScrollView, including one produced elsewhere. Each
   * required view is looked up with ViewBindings.findChildViewById, which searches the children of
   * the root rather than the root itself, and the first one not found ends the search. A root that
   * is not a ScrollView fails with ClassCastException at the cast, after the lookups before it
   * have already run.
   */
  @NonNull
  public static VoicemailCoverViewBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; it is assigned before each lookup so
    // that, after a break, it still names the view that was missing.
    int id;
    // A labeled block used as the single failure exit: every null check breaks out of it, and the
    // success path returns from inside, so code after the block runs only when some view was not
    // found.
    missingId: {
      // Lookups run in field declaration order; the order only decides which view is reported when
      // several are absent at once.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnAudioShare;
      ImageView btnAudioShare = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioShare == null) {
        break missingId;
      }

      id = R.id.btnCallback;
      ImageView btnCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnCallback == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      AudioPlayerControllerButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.clContentView;
      ConstraintLayout clContentView = ViewBindings.findChildViewById(rootView, id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.decryptPromptPanel;
      LinearLayout decryptPromptPanel = ViewBindings.findChildViewById(rootView, id);
      if (decryptPromptPanel == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.gpOtherInfo;
      Group gpOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpOtherInfo == null) {
        break missingId;
      }

      id = R.id.gpSharedBy;
      Group gpSharedBy = ViewBindings.findChildViewById(rootView, id);
      if (gpSharedBy == null) {
        break missingId;
      }

      id = R.id.gpSharing;
      Group gpSharing = ViewBindings.findChildViewById(rootView, id);
      if (gpSharing == null) {
        break missingId;
      }

      id = R.id.gpTo;
      Group gpTo = ViewBindings.findChildViewById(rootView, id);
      if (gpTo == null) {
        break missingId;
      }

      id = R.id.gpTranscription;
      Group gpTranscription = ViewBindings.findChildViewById(rootView, id);
      if (gpTranscription == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      PresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.imgVoicemailState;
      ImageView imgVoicemailState = ViewBindings.findChildViewById(rootView, id);
      if (imgVoicemailState == null) {
        break missingId;
      }

      id = R.id.infoPanel;
      ConstraintLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      ZMSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root itself serves as the scrollView field, so no id is assigned here and id still
      // holds R.id.seekBar; that is harmless because no break can happen before id is reassigned
      // on the next lookup.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tagBarrier;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.tagPlaceHolder;
      View tagPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tagPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvAsrEngine;
      TextView tvAsrEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvAsrEngine == null) {
        break missingId;
      }

      id = R.id.tvBuddyName;
      ZMSimpleEmojiTextView tvBuddyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuddyName == null) {
        break missingId;
      }

      id = R.id.tvCallNo;
      TextView tvCallNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallNo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTag;
      TextView tvDateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTag == null) {
        break missingId;
      }

      id = R.id.tvDecryptPrompt;
      TextView tvDecryptPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvDecryptPrompt == null) {
        break missingId;
      }

      id = R.id.tvEncryption;
      TextView tvEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryption == null) {
        break missingId;
      }

      id = R.id.tvEncryptionTag;
      TextView tvEncryptionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptionTag == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvOtherInfoTag;
      TextView tvOtherInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfoTag == null) {
        break missingId;
      }

      id = R.id.tvProgressCurrent;
      TextView tvProgressCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressCurrent == null) {
        break missingId;
      }

      id = R.id.tvProgressTotal;
      TextView tvProgressTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTotal == null) {
        break missingId;
      }

      id = R.id.tvSharedBy;
      TextView tvSharedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedBy == null) {
        break missingId;
      }

      id = R.id.tvSharedByTag;
      TextView tvSharedByTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedByTag == null) {
        break missingId;
      }

      id = R.id.tvSharing;
      TextView tvSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvSharing == null) {
        break missingId;
      }

      id = R.id.tvSharingTag;
      TextView tvSharingTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSharingTag == null) {
        break missingId;
      }

      id = R.id.tvSpeakerStatus;
      TextView tvSpeakerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakerStatus == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToTag;
      TextView tvToTag = ViewBindings.findChildViewById(rootView, id);
      if (tvToTag == null) {
        break missingId;
      }

      id = R.id.tvTranscription;
      TextView tvTranscription = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscription == null) {
        break missingId;
      }

      id = R.id.tvTranscriptionTag;
      TextView tvTranscriptionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscriptionTag == null) {
        break missingId;
      }

      id = R.id.tvVerification;
      TextView tvVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvVerification == null) {
        break missingId;
      }

      id = R.id.tvVerificationTag;
      TextView tvVerificationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationTag == null) {
        break missingId;
      }

      id = R.id.tvViewDevices;
      TextView tvViewDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDevices == null) {
        break missingId;
      }

      id = R.id.videoPlayerViewContainer;
      FrameLayout videoPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerViewContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the arguments follow the constructor's parameter
      // order exactly, so adding a view means updating the field, the constructor and this call
      // together.
      return new VoicemailCoverViewBinding((ScrollView) rootView, avatarView, btnAudioShare,
          btnCallback, btnDelete, btnToggle, clContentView, decryptPromptPanel, divider0, divider1,
          gpOtherInfo, gpSharedBy, gpSharing, gpTo, gpTranscription, imgPresence, imgVoicemailState,
          infoPanel, layoutAvatar, seekBar, scrollView, tagBarrier, tagPlaceHolder, tvAsrEngine,
          tvBuddyName, tvCallNo, tvDate, tvDateTag, tvDecryptPrompt, tvEncryption, tvEncryptionTag,
          tvOtherInfo, tvOtherInfoTag, tvProgressCurrent, tvProgressTotal, tvSharedBy,
          tvSharedByTag, tvSharing, tvSharingTag, tvSpeakerStatus, tvTo, tvToTag, tvTranscription,
          tvTranscriptionTag, tvVerification, tvVerificationTag, tvViewDevices,
          videoPlayerViewContainer);
    }
    // Example: if btnCallback is absent, id still holds R.id.btnCallback when the break fires,
    // getResourceName turns it into a name of the form package:id/btnCallback, and the message
    // reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null and never hands back a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
