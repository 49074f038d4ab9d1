/*
 * Binds the zm_conf_control_view_center layout: a ConstraintLayout root and forty-five public
 * references, one of them a nested BackstagePromptBinding. inflate builds the view tree and passes
 * it to bind. bind looks up 44 children by id in a fixed order and calls the private constructor
 * only when every lookup succeeds, so a binding is either complete or never created. The root is
 * exposed twice, through getRoot and as constraintLayoutRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Every field is final and set once in the constructor, so a binding reflects the tree as it was
 * at bind time; views later removed or replaced in that tree are not looked up again.
 */
public final class ConfControlViewCenterBinding implements ViewBinding {
   /**
    * Same object as constraintLayoutRoot; getRoot returns it typed as ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final LinearLayout backstageOnAir;
   /**
    * Not a view but a nested binding, built by BackstagePromptBinding.bind from the child found
    * under the backstagePropmt id.
    */
   @NonNull
   public final BackstagePromptBinding backstagePrompt;
   @NonNull
   public final ZMCommonTextView backstageWatchWebinar;
   @NonNull
   public final ZMCommonTextView broadcastingVideoSignLanguageLabel;
   @NonNull
   public final LinearLayout btnBOHelp;
   @NonNull
   public final LinearLayout btnBreakout;
   @NonNull
   public final LinearLayout btnKubi;
   @NonNull
   public final ZMTextButton btnStopCameraControl;
   @NonNull
   public final LinearLayout btnSwitchSignLanguage;
   @NonNull
   public final ZMCommonTextView btnSwitchToShare;
   /**
    * Flow is a ConstraintLayout virtual helper: it arranges the views it references but does not
    * hold them as children, and bind looks it up like any other view.
    */
   @NonNull
   public final Flow centerControlPanel;
   /**
    * Not looked up: bind casts the root view itself into this field, so it is the same object
    * getRoot returns.
    */
   @NonNull
   public final ConstraintLayout constraintLayoutRoot;
   @NonNull
   public final ConstraintLayout constraintLayoutLeftBar;
   @NonNull
   public final Flow flowTop;
   @NonNull
   public final Flow flowTopLeft;
   @NonNull
   public final ImageView imgArchive;
   @NonNull
   public final ImageView imgAudioBroadcasting;
   @NonNull
   public final AppCompatImageView imgAudioWatermark;
   @NonNull
   public final AppCompatImageView imgBandwidthLimit;
   @NonNull
   public final AppCompatImageView imgGov;
   @NonNull
   public final ImageView imgKubi;
   @NonNull
   public final AppCompatImageView imgNDI;
   @NonNull
   public final ImageView imgRecordAnim;
   @NonNull
   public final AppCompatImageView imgUnmuteBtn;
   @NonNull
   public final AppCompatImageView imgViewApps;
   @NonNull
   public final LinearLayout panelBroadcastingVideo;
   @NonNull
   public final LinearLayout panelFocusMode;
   @NonNull
   public final LinearLayout panelLiveStream;
   @NonNull
   public final LinearLayout panelLobby;
   @NonNull
   public final ImageView panelPaired;
   @NonNull
   public final LinearLayout panelRecordBtn;
   @NonNull
   public final LinearLayout panelSwitchShareSource;
   @NonNull
   public final ImageView pollIndicator;
   /**
    * bind casts to AvatarView, so the layout must use this class or a subclass under this id.
    */
   @NonNull
   public final AvatarView presentingAvatar;
   @NonNull
   public final LinearLayout presentingPrompt;
   @NonNull
   public final ZMCommonTextView shareInfo;
   @NonNull
   public final AvatarView shareUserAvatar;
   @NonNull
   public final LinearLayout showInterpretationLanguage;
   @NonNull
   public final ZMCommonTextView showLanguageImg;
   @NonNull
   public final ZMCommonTextView showLanguageName;
   @NonNull
   public final ZMCommonTextView showSignInterpretationLanguage;
   @NonNull
   public final AppCompatImageView switchWithInterpretationIcon;
   @NonNull
   public final ZMCommonTextView switchWithInterpretationText;
   @NonNull
   public final ZMCommonTextView textLobby;
   @NonNull
   public final ZMCommonTextView txtKubiStatus;

   /**
    * Only bind calls this, after every lookup has succeeded, so no argument is null; rootView and
    * constraintLayoutRoot receive the same root.
    */
   private ConfControlViewCenterBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backstageOnAir, @NonNull BackstagePromptBinding backstagePrompt, @NonNull ZMCommonTextView backstageWatchWebinar, @NonNull ZMCommonTextView broadcastingVideoSignLanguageLabel, @NonNull LinearLayout btnBOHelp, @NonNull LinearLayout btnBreakout, @NonNull LinearLayout btnKubi, @NonNull ZMTextButton btnStopCameraControl, @NonNull LinearLayout btnSwitchSignLanguage, @NonNull ZMCommonTextView btnSwitchToShare, @NonNull Flow centerControlPanel, @NonNull ConstraintLayout constraintLayoutRoot, @NonNull ConstraintLayout constraintLayoutLeftBar, @NonNull Flow flowTop, @NonNull Flow flowTopLeft, @NonNull ImageView imgArchive, @NonNull ImageView imgAudioBroadcasting, @NonNull AppCompatImageView imgAudioWatermark, @NonNull AppCompatImageView imgBandwidthLimit, @NonNull AppCompatImageView imgGov, @NonNull ImageView imgKubi, @NonNull AppCompatImageView imgNDI, @NonNull ImageView imgRecordAnim, @NonNull AppCompatImageView imgUnmuteBtn, @NonNull AppCompatImageView imgViewApps, @NonNull LinearLayout panelBroadcastingVideo, @NonNull LinearLayout panelFocusMode, @NonNull LinearLayout panelLiveStream, @NonNull LinearLayout panelLobby, @NonNull ImageView panelPaired, @NonNull LinearLayout panelRecordBtn, @NonNull LinearLayout panelSwitchShareSource, @NonNull ImageView pollIndicator, @NonNull AvatarView presentingAvatar, @NonNull LinearLayout presentingPrompt, @NonNull ZMCommonTextView shareInfo, @NonNull AvatarView shareUserAvatar, @NonNull LinearLayout showInterpretationLanguage, @NonNull ZMCommonTextView showLanguageImg, @NonNull ZMCommonTextView showLanguageName, @NonNull ZMCommonTextView showSignInterpretationLanguage, @NonNull AppCompatImageView switchWithInterpretationIcon, @NonNull ZMCommonTextView switchWithInterpretationText, @NonNull ZMCommonTextView textLobby, @NonNull ZMCommonTextView txtKubiStatus) {
      this.rootView = rootView;
      this.backstageOnAir = backstageOnAir;
      this.backstagePrompt = backstagePrompt;
      this.backstageWatchWebinar = backstageWatchWebinar;
      this.broadcastingVideoSignLanguageLabel = broadcastingVideoSignLanguageLabel;
      this.btnBOHelp = btnBOHelp;
      this.btnBreakout = btnBreakout;
      this.btnKubi = btnKubi;
      this.btnStopCameraControl = btnStopCameraControl;
      this.btnSwitchSignLanguage = btnSwitchSignLanguage;
      this.btnSwitchToShare = btnSwitchToShare;
      this.centerControlPanel = centerControlPanel;
      this.constraintLayoutRoot = constraintLayoutRoot;
      this.constraintLayoutLeftBar = constraintLayoutLeftBar;
      this.flowTop = flowTop;
      this.flowTopLeft = flowTopLeft;
      this.imgArchive = imgArchive;
      this.imgAudioBroadcasting = imgAudioBroadcasting;
      this.imgAudioWatermark = imgAudioWatermark;
      this.imgBandwidthLimit = imgBandwidthLimit;
      this.imgGov = imgGov;
      this.imgKubi = imgKubi;
      this.imgNDI = imgNDI;
      this.imgRecordAnim = imgRecordAnim;
      this.imgUnmuteBtn = imgUnmuteBtn;
      this.imgViewApps = imgViewApps;
      this.panelBroadcastingVideo = panelBroadcastingVideo;
      this.panelFocusMode = panelFocusMode;
      this.panelLiveStream = panelLiveStream;
      this.panelLobby = panelLobby;
      this.panelPaired = panelPaired;
      this.panelRecordBtn = panelRecordBtn;
      this.panelSwitchShareSource = panelSwitchShareSource;
      this.pollIndicator = pollIndicator;
      this.presentingAvatar = presentingAvatar;
      this.presentingPrompt = presentingPrompt;
      this.shareInfo = shareInfo;
      this.shareUserAvatar = shareUserAvatar;
      this.showInterpretationLanguage = showInterpretationLanguage;
      this.showLanguageImg = showLanguageImg;
      this.showLanguageName = showLanguageName;
      this.showSignInterpretationLanguage = showSignInterpretationLanguage;
      this.switchWithInterpretationIcon = switchWithInterpretationIcon;
      this.switchWithInterpretationText = switchWithInterpretationText;
      this.textLobby = textLobby;
      this.txtKubiStatus = txtKubiStatus;
   }

   /**
    * Narrows the ViewBinding return type from View to ConstraintLayout, so callers need no cast.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   /**
    * Inflates with no parent, so the root is created detached and gets no layout params from a
    * parent.
    */
   @NonNull
   public static ConfControlViewCenterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * Always inflates with attachToRoot false and then adds the view itself when asked, so bind
    * runs on the inflated root either way.
    */
   @NonNull
   public static ConfControlViewCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.zm_conf_control_view_center, parent, false);
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after the optional addView, so if a child is missing the exception is thrown
      // while the root is already inside parent.
      return bind(root);
   }

   /**
    * Accepts any view already inflated from this layout. If rootView is not a ViewGroup, no child
    * can be found and the first lookup fails with the missing-view exception.
    */
   @NonNull
   public static ConfControlViewCenterBinding bind(@NonNull View rootView) {
      // Every child is required; the first one missing is reported by its resource name
      int missingId;
      // The labeled block lets any failed lookup jump straight to the throw after it, with
      // missingId still holding the id that was just tried.
      lookup: {
         // missingId is set before each lookup so that it names the view that failed. Example: if
         // backstageOnAir and backstagePropmt are found but backstageWatchWebinar is not, the
         // break leaves missingId equal to R.id.backstageWatchWebinar and the message names that
         // id.
         missingId = R.id.backstageOnAir;
         // findChildViewById searches the subtrees of the root's children, not the root itself,
         // and returns null when nothing matches. A match of another class throws
         // ClassCastException at the cast, not the missing-view exception.
         LinearLayout backstageOnAir = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (backstageOnAir == null) {
            break lookup;
         }

         missingId = R.id.backstagePropmt;
         // Kept as a plain View because it is handed to the nested binding rather than cast.
         View backstagePromptView = ViewBindings.findChildViewById(rootView, missingId);
         if (backstagePromptView == null) {
            break lookup;
         }
         // The nested bind runs before the remaining lookups, so any exception it throws
         // propagates from here before later ids are checked.
         BackstagePromptBinding backstagePrompt = BackstagePromptBinding.bind(backstagePromptView);

         missingId = R.id.backstageWatchWebinar;
         ZMCommonTextView backstageWatchWebinar = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (backstageWatchWebinar == null) {
            break lookup;
         }

         // This id uses underscores while the field is camel case, so searching the layout by
         // field name will not find it.
         missingId = R.id.broadcastingVideo_sign_language_label;
         ZMCommonTextView broadcastingVideoSignLanguageLabel = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (broadcastingVideoSignLanguageLabel == null) {
            break lookup;
         }

         missingId = R.id.btnBOHelp;
         LinearLayout btnBOHelp = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (btnBOHelp == null) {
            break lookup;
         }

         missingId = R.id.btnBreakout;
         LinearLayout btnBreakout = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (btnBreakout == null) {
            break lookup;
         }

         missingId = R.id.btnKubi;
         LinearLayout btnKubi = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (btnKubi == null) {
            break lookup;
         }

         // Cast to the ZMTextButton widget class, so the layout must declare that class or a
         // subclass here.
         missingId = R.id.btnStopCameraControl;
         ZMTextButton btnStopCameraControl = (ZMTextButton)ViewBindings.findChildViewById(rootView, missingId);
         if (btnStopCameraControl == null) {
            break lookup;
         }

         missingId = R.id.btnSwitchSignLanguage;
         LinearLayout btnSwitchSignLanguage = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (btnSwitchSignLanguage == null) {
            break lookup;
         }

         missingId = R.id.btnSwitchToShare;
         ZMCommonTextView btnSwitchToShare = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (btnSwitchToShare == null) {
            break lookup;
         }

         missingId = R.id.centerControlPanel;
         Flow centerControlPanel = (Flow)ViewBindings.findChildViewById(rootView, missingId);
         if (centerControlPanel == null) {
            break lookup;
         }

         // The root is cast, not looked up. A root that is not a ConstraintLayout throws
         // ClassCastException here, after the first eleven lookups have already passed.
         ConstraintLayout constraintLayoutRoot = (ConstraintLayout)rootView;

         missingId = R.id.constraintLayoutLeftBar;
         ConstraintLayout constraintLayoutLeftBar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (constraintLayoutLeftBar == null) {
            break lookup;
         }

         // The ids flowtop and flowtopleft are lowercase, unlike the flowTop and flowTopLeft
         // fields they fill.
         missingId = R.id.flowtop;
         Flow flowTop = (Flow)ViewBindings.findChildViewById(rootView, missingId);
         if (flowTop == null) {
            break lookup;
         }

         missingId = R.id.flowtopleft;
         Flow flowTopLeft = (Flow)ViewBindings.findChildViewById(rootView, missingId);
         if (flowTopLeft == null) {
            break lookup;
         }

         missingId = R.id.imgArchive;
         ImageView imgArchive = (ImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgArchive == null) {
            break lookup;
         }

         missingId = R.id.imgAudioBroadcasting;
         ImageView imgAudioBroadcasting = (ImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgAudioBroadcasting == null) {
            break lookup;
         }

         // Cast to AppCompatImageView, so a plain ImageView under this id fails the cast; the
         // ImageView-typed fields accept either, since AppCompatImageView extends ImageView.
         missingId = R.id.imgAudioWatermark;
         AppCompatImageView imgAudioWatermark = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgAudioWatermark == null) {
            break lookup;
         }

         missingId = R.id.imgBandwidthLimit;
         AppCompatImageView imgBandwidthLimit = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgBandwidthLimit == null) {
            break lookup;
         }

         missingId = R.id.imgGov;
         AppCompatImageView imgGov = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgGov == null) {
            break lookup;
         }

         missingId = R.id.imgKubi;
         ImageView imgKubi = (ImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgKubi == null) {
            break lookup;
         }

         missingId = R.id.imgNDI;
         AppCompatImageView imgNDI = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgNDI == null) {
            break lookup;
         }

         missingId = R.id.imgRecordAnim;
         ImageView imgRecordAnim = (ImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgRecordAnim == null) {
            break lookup;
         }

         missingId = R.id.imgUnmuteBtn;
         AppCompatImageView imgUnmuteBtn = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgUnmuteBtn == null) {
            break lookup;
         }

         missingId = R.id.imgViewApps;
         AppCompatImageView imgViewApps = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (imgViewApps == null) {
            break lookup;
         }

         missingId = R.id.panelBroadcastingVideo;
         LinearLayout panelBroadcastingVideo = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (panelBroadcastingVideo == null) {
            break lookup;
         }

         missingId = R.id.panelFocusMode;
         LinearLayout panelFocusMode = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (panelFocusMode == null) {
            break lookup;
         }

         missingId = R.id.panelLiveStream;
         LinearLayout panelLiveStream = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (panelLiveStream == null) {
            break lookup;
         }

         missingId = R.id.panelLobby;
         LinearLayout panelLobby = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (panelLobby == null) {
            break lookup;
         }

         // Despite its panel prefix, this child is cast to ImageView, not to a layout.
         missingId = R.id.panelPaired;
         ImageView panelPaired = (ImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (panelPaired == null) {
            break lookup;
         }

         missingId = R.id.panelRecordBtn;
         LinearLayout panelRecordBtn = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (panelRecordBtn == null) {
            break lookup;
         }

         missingId = R.id.panelSwitchShareSource;
         LinearLayout panelSwitchShareSource = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (panelSwitchShareSource == null) {
            break lookup;
         }

         missingId = R.id.pollIndicator;
         ImageView pollIndicator = (ImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (pollIndicator == null) {
            break lookup;
         }

         missingId = R.id.presentingAvatar;
         AvatarView presentingAvatar = (AvatarView)ViewBindings.findChildViewById(rootView, missingId);
         if (presentingAvatar == null) {
            break lookup;
         }

         // The id is spelled presentingPropmt, like backstagePropmt above; renaming either id in
         // the layout requires the same change here.
         missingId = R.id.presentingPropmt;
         LinearLayout presentingPrompt = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (presentingPrompt == null) {
            break lookup;
         }

         missingId = R.id.shareInfo;
         ZMCommonTextView shareInfo = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (shareInfo == null) {
            break lookup;
         }

         missingId = R.id.shareUserAvatar;
         AvatarView shareUserAvatar = (AvatarView)ViewBindings.findChildViewById(rootView, missingId);
         if (shareUserAvatar == null) {
            break lookup;
         }

         missingId = R.id.showInterpretationLanguage;
         LinearLayout showInterpretationLanguage = (LinearLayout)ViewBindings.findChildViewById(rootView, missingId);
         if (showInterpretationLanguage == null) {
            break lookup;
         }

         // Typed as a text view even though the name ends in Img, so the layout must hold a
         // ZMCommonTextView under this id.
         missingId = R.id.showLanguageImg;
         ZMCommonTextView showLanguageImg = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (showLanguageImg == null) {
            break lookup;
         }

         missingId = R.id.showLanguageName;
         ZMCommonTextView showLanguageName = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (showLanguageName == null) {
            break lookup;
         }

         missingId = R.id.showSignInterpretationLanguage;
         ZMCommonTextView showSignInterpretationLanguage = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (showSignInterpretationLanguage == null) {
            break lookup;
         }

         missingId = R.id.switchWithInterpretationIcon;
         AppCompatImageView switchWithInterpretationIcon = (AppCompatImageView)ViewBindings.findChildViewById(rootView, missingId);
         if (switchWithInterpretationIcon == null) {
            break lookup;
         }

         missingId = R.id.switchWithInterpretationText;
         ZMCommonTextView switchWithInterpretationText = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (switchWithInterpretationText == null) {
            break lookup;
         }

         missingId = R.id.textLobby;
         ZMCommonTextView textLobby = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (textLobby == null) {
            break lookup;
         }

         // This is the last lookup. If it fails, every earlier view was found and the message
         // names txtKubiStatus.
         missingId = R.id.txtKubiStatus;
         ZMCommonTextView txtKubiStatus = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, missingId);
         if (txtKubiStatus == null) {
            break lookup;
         }

         // Reached only when all lookups succeed. constraintLayoutRoot is passed twice, once as
         // the private root and once as the public field of the same name.
         return new ConfControlViewCenterBinding(constraintLayoutRoot, backstageOnAir, backstagePrompt, backstageWatchWebinar, broadcastingVideoSignLanguageLabel, btnBOHelp, btnBreakout, btnKubi, btnStopCameraControl, btnSwitchSignLanguage, btnSwitchToShare, centerControlPanel, constraintLayoutRoot, constraintLayoutLeftBar, flowTop, flowTopLeft, imgArchive, imgAudioBroadcasting, imgAudioWatermark, imgBandwidthLimit, imgGov, imgKubi, imgNDI, imgRecordAnim, imgUnmuteBtn, imgViewApps, panelBroadcastingVideo, panelFocusMode, panelLiveStream, panelLobby, panelPaired, panelRecordBtn, panelSwitchShareSource, pollIndicator, presentingAvatar, presentingPrompt, shareInfo, shareUserAvatar, showInterpretationLanguage, showLanguageImg, showLanguageName, showSignInterpretationLanguage, switchWithInterpretationIcon, switchWithInterpretationText, textLobby, txtKubiStatus);
      }
      // getResourceName turns the int id into a package:type/entry string for the message; it
      // throws Resources.NotFoundException if the root's resources do not know the id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
   }
}
