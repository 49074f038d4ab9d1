/*
 * Binds the views of the R.layout.zm_setting_meeting layout to typed final fields, so callers can
 * reach each one without their own findViewById calls. Control runs from inflate(inflater) to
 * inflate(inflater, parent, attachToParent), which inflates the layout, optionally adds it to the
 * parent and hands the new root to bind. bind can also be called directly on a view tree inflated
 * elsewhere. It looks up each required child id under that root in a fixed order, stops at the
 * first one that is absent and throws, and otherwise passes every found view to the private
 * constructor. An instance has no mutable state: every field is final and set once, so it refers
 * to the views as they were when bind ran.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class MeetingSettingBinding implements ViewBinding {
  /**
   * The root of the bound layout, which getRoot returns. bind casts the root it is given to
   * LinearLayout, so a layout whose top element is some other class fails there rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout animatedReactionModeView;

  /**
   * btnBack and btnClose are declared as ImageButton and Button. The layout must give those ids
   * views of these classes, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ZMCommonTextView btnTurnOnNotification;

  /**
   * categoryVirtualBackground and messageNotificationSettings are looked up by snake_case ids,
   * unlike most fields here. Their names do not follow from the ids.
   */
  @NonNull
  public final LinearLayout categoryVirtualBackground;

  @NonNull
  public final LinearLayout chatSetting;

  /**
   * The ZMCheckedTextView fields form one group, in the same alphabetical order as the constructor
   * parameters and as the lookups in bind. Keeping that order in all three places makes a missing
   * or extra entry easy to spot.
   */
  @NonNull
  public final ZMCheckedTextView chkAnimatedReaction;

  @NonNull
  public final ZMCheckedTextView chkAutoMuteMic;

  @NonNull
  public final ZMCheckedTextView chkClosedCaption;

  @NonNull
  public final ZMCheckedTextView chkDriveMode;

  @NonNull
  public final ZMCheckedTextView chkEnableAskLeave;

  @NonNull
  public final ZMCheckedTextView chkEnableKubiRobot;

  @NonNull
  public final ZMCheckedTextView chkHDVideo;

  @NonNull
  public final ZMCheckedTextView chkMeetingControl;

  @NonNull
  public final ZMCheckedTextView chkMirrorEffect;

  @NonNull
  public final ZMCheckedTextView chkNotOpenCamera;

  @NonNull
  public final ZMCheckedTextView chkOriginalAudio;

  @NonNull
  public final ZMCheckedTextView chkPip;

  @NonNull
  public final ZMCheckedTextView chkShowAvatarInmeetingChat;

  @NonNull
  public final ZMCheckedTextView chkShowJoinLeaveTip;

  @NonNull
  public final ZMCheckedTextView chkShowNoVideo;

  @NonNull
  public final ZMCheckedTextView chkShowTimer;

  @NonNull
  public final ZMCheckedTextView chkTurnOnAutoCopyMeetingLink;

  @NonNull
  public final ZMCheckedTextView chkTurnOnVideoWithoutPreview;

  /**
   * driveModeView and animatedReactionModeView are LinearLayout containers, held in the same way
   * as the option rows below them.
   */
  @NonNull
  public final LinearLayout driveModeView;

  /**
   * Both ImageView fields must be ImageView subclasses in the layout, since bind assigns each
   * lookup result to a typed local.
   */
  @NonNull
  public final ImageView imgNotificationIdle;

  @NonNull
  public final ImageView imgNotificationInstant;

  /**
   * leftButton is held as a FrameLayout, not a Button. Any click handling goes through that
   * container, and the layout must declare it with a class compatible with FrameLayout.
   */
  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final LinearLayout messageNotificationSettings;

  /**
   * The option LinearLayout fields run alphabetically, from optionAnimatedReaction through
   * optionVirtualBackgroundLifecycle. A new option row needs a field, a constructor parameter, an
   * assignment, a lookup in bind and an argument in the constructor call, all in matching
   * positions.
   */
  @NonNull
  public final LinearLayout optionAnimatedReaction;

  @NonNull
  public final LinearLayout optionAutoConnectAudio;

  @NonNull
  public final LinearLayout optionAutoMuteMic;

  @NonNull
  public final LinearLayout optionCloseCaption;

  @NonNull
  public final LinearLayout optionDriveMode;

  @NonNull
  public final LinearLayout optionEnableAskLeaving;

  @NonNull
  public final LinearLayout optionEnableKubiRobot;

  @NonNull
  public final LinearLayout optionEnableOriginalAudio;

  @NonNull
  public final LinearLayout optionHDVideo;

  @NonNull
  public final LinearLayout optionMeetingControls;

  @NonNull
  public final LinearLayout optionMirrorEffect;

  @NonNull
  public final LinearLayout optionNotOpenCamera;

  @NonNull
  public final LinearLayout optionPip;

  @NonNull
  public final LinearLayout optionReactionSkinTone;

  @NonNull
  public final LinearLayout optionShowAvatarInmeetingChat;

  @NonNull
  public final LinearLayout optionShowJoinLeaveTip;

  @NonNull
  public final LinearLayout optionShowNoVideo;

  @NonNull
  public final LinearLayout optionShowTimer;

  @NonNull
  public final LinearLayout optionTurnOnAutoCopyMeetingLink;

  @NonNull
  public final LinearLayout optionTurnOnVideoWithoutPreview;

  @NonNull
  public final LinearLayout optionVideoAspectRatio;

  @NonNull
  public final LinearLayout optionVirtualBackgroundLifecycle;

  /**
   * panelAvailableKubis is the only ZMSettingsLayout field. Several other panel fields are
   * ZMSettingsCategory, and the rest are plain LinearLayout, so the declared type has to match
   * each panel's element in the layout.
   */
  @NonNull
  public final ZMSettingsLayout panelAvailableKubis;

  @NonNull
  public final LinearLayout panelEnableAskLeaving;

  @NonNull
  public final ZMSettingsCategory panelEnableKubiRobot;

  @NonNull
  public final ZMSettingsCategory panelKubisContainer;

  @NonNull
  public final ZMSettingsCategory panelMessageNotificationSettings;

  @NonNull
  public final LinearLayout panelNotificationIdle;

  @NonNull
  public final LinearLayout panelNotificationInstant;

  @NonNull
  public final ZMSettingsCategory panelNotificationWhen;

  /**
   * panelOptions is a ScrollView. Views nested inside it are still found, because bind searches
   * the whole subtree under the root and not only its direct children.
   */
  @NonNull
  public final ScrollView panelOptions;

  /**
   * The title bar is held as ZMIOSStyleTitlebarLayout, while txtTitle inside the same layout is a
   * separate ZMDynTextSizeTextView field. Both are looked up independently from the root.
   */
  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMSettingsCategory panelTurnOnNotification;

  /**
   * progressScanKubi is the only ProgressBar field, and like every field it must be present in the
   * layout even if it is hidden at runtime.
   */
  @NonNull
  public final ProgressBar progressScanKubi;

  /**
   * The txt fields are ZMCommonTextView, except txtTitle, which is ZMDynTextSizeTextView. Changing
   * one of these classes in the layout means changing the field type here too.
   */
  @NonNull
  public final ZMCommonTextView txtAutoConnectAudioSelection;

  @NonNull
  public final ZMCommonTextView txtAvailableKubis;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final ZMCommonTextView txtTurnOnNotification;

  @NonNull
  public final ZMCommonTextView txtVideoAspectRatioSelection;

  @NonNull
  public final ZMCommonTextView txtVirtualBackgroundLifecycleSelection;

  /**
   * viewRight is typed as plain View, so any view class with that id satisfies the lookup in bind.
   */
  @NonNull
  public final View viewRight;

  /**
   * Private, and called only from bind after every lookup has returned non-null. It takes one
   * parameter per field in declaration order and does nothing but store them.
   */
  private MeetingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animatedReactionModeView, @NonNull ImageButton btnBack,
      @NonNull Button btnClose, @NonNull ZMCommonTextView btnTurnOnNotification,
      @NonNull LinearLayout categoryVirtualBackground, @NonNull LinearLayout chatSetting,
      @NonNull ZMCheckedTextView chkAnimatedReaction, @NonNull ZMCheckedTextView chkAutoMuteMic,
      @NonNull ZMCheckedTextView chkClosedCaption, @NonNull ZMCheckedTextView chkDriveMode,
      @NonNull ZMCheckedTextView chkEnableAskLeave, @NonNull ZMCheckedTextView chkEnableKubiRobot,
      @NonNull ZMCheckedTextView chkHDVideo, @NonNull ZMCheckedTextView chkMeetingControl,
      @NonNull ZMCheckedTextView chkMirrorEffect, @NonNull ZMCheckedTextView chkNotOpenCamera,
      @NonNull ZMCheckedTextView chkOriginalAudio, @NonNull ZMCheckedTextView chkPip,
      @NonNull ZMCheckedTextView chkShowAvatarInmeetingChat,
      @NonNull ZMCheckedTextView chkShowJoinLeaveTip, @NonNull ZMCheckedTextView chkShowNoVideo,
      @NonNull ZMCheckedTextView chkShowTimer,
      @NonNull ZMCheckedTextView chkTurnOnAutoCopyMeetingLink,
      @NonNull ZMCheckedTextView chkTurnOnVideoWithoutPreview,
      @NonNull LinearLayout driveModeView, @NonNull ImageView imgNotificationIdle,
      @NonNull ImageView imgNotificationInstant, @NonNull FrameLayout leftButton,
      @NonNull LinearLayout messageNotificationSettings,
      @NonNull LinearLayout optionAnimatedReaction, @NonNull LinearLayout optionAutoConnectAudio,
      @NonNull LinearLayout optionAutoMuteMic, @NonNull LinearLayout optionCloseCaption,
      @NonNull LinearLayout optionDriveMode, @NonNull LinearLayout optionEnableAskLeaving,
      @NonNull LinearLayout optionEnableKubiRobot, @NonNull LinearLayout optionEnableOriginalAudio,
      @NonNull LinearLayout optionHDVideo, @NonNull LinearLayout optionMeetingControls,
      @NonNull LinearLayout optionMirrorEffect, @NonNull LinearLayout optionNotOpenCamera,
      @NonNull LinearLayout optionPip, @NonNull LinearLayout optionReactionSkinTone,
      @NonNull LinearLayout optionShowAvatarInmeetingChat,
      @NonNull LinearLayout optionShowJoinLeaveTip, @NonNull LinearLayout optionShowNoVideo,
      @NonNull LinearLayout optionShowTimer, @NonNull LinearLayout optionTurnOnAutoCopyMeetingLink,
      @NonNull LinearLayout optionTurnOnVideoWithoutPreview,
      @NonNull LinearLayout optionVideoAspectRatio,
      @NonNull LinearLayout optionVirtualBackgroundLifecycle,
      @NonNull ZMSettingsLayout panelAvailableKubis,
      @NonNull LinearLayout panelEnableAskLeaving,
      @NonNull ZMSettingsCategory panelEnableKubiRobot,
      @NonNull ZMSettingsCategory panelKubisContainer,
      @NonNull ZMSettingsCategory panelMessageNotificationSettings,
      @NonNull LinearLayout panelNotificationIdle,
      @NonNull LinearLayout panelNotificationInstant,
      @NonNull ZMSettingsCategory panelNotificationWhen, @NonNull ScrollView panelOptions,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMSettingsCategory panelTurnOnNotification, @NonNull ProgressBar progressScanKubi,
      @NonNull ZMCommonTextView txtAutoConnectAudioSelection,
      @NonNull ZMCommonTextView txtAvailableKubis, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull ZMCommonTextView txtTurnOnNotification,
      @NonNull ZMCommonTextView txtVideoAspectRatioSelection,
      @NonNull ZMCommonTextView txtVirtualBackgroundLifecycleSelection, @NonNull View viewRight) {
    // Plain assignments with no copying or checks. Each field refers to the same view object that
    // is live in the inflated tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.animatedReactionModeView = animatedReactionModeView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.categoryVirtualBackground = categoryVirtualBackground;
    this.chatSetting = chatSetting;
    this.chkAnimatedReaction = chkAnimatedReaction;
    this.chkAutoMuteMic = chkAutoMuteMic;
    this.chkClosedCaption = chkClosedCaption;
    this.chkDriveMode = chkDriveMode;
    this.chkEnableAskLeave = chkEnableAskLeave;
    this.chkEnableKubiRobot = chkEnableKubiRobot;
    this.chkHDVideo = chkHDVideo;
    this.chkMeetingControl = chkMeetingControl;
    this.chkMirrorEffect = chkMirrorEffect;
    this.chkNotOpenCamera = chkNotOpenCamera;
    this.chkOriginalAudio = chkOriginalAudio;
    this.chkPip = chkPip;
    this.chkShowAvatarInmeetingChat = chkShowAvatarInmeetingChat;
    this.chkShowJoinLeaveTip = chkShowJoinLeaveTip;
    this.chkShowNoVideo = chkShowNoVideo;
    this.chkShowTimer = chkShowTimer;
    this.chkTurnOnAutoCopyMeetingLink = chkTurnOnAutoCopyMeetingLink;
    this.chkTurnOnVideoWithoutPreview = chkTurnOnVideoWithoutPreview;
    this.driveModeView = driveModeView;
    this.imgNotificationIdle = imgNotificationIdle;
    this.imgNotificationInstant = imgNotificationInstant;
    this.leftButton = leftButton;
    this.messageNotificationSettings = messageNotificationSettings;
    this.optionAnimatedReaction = optionAnimatedReaction;
    this.optionAutoConnectAudio = optionAutoConnectAudio;
    this.optionAutoMuteMic = optionAutoMuteMic;
    this.optionCloseCaption = optionCloseCaption;
    this.optionDriveMode = optionDriveMode;
    this.optionEnableAskLeaving = optionEnableAskLeaving;
    this.optionEnableKubiRobot = optionEnableKubiRobot;
    this.optionEnableOriginalAudio = optionEnableOriginalAudio;
    this.optionHDVideo = optionHDVideo;
    this.optionMeetingControls = optionMeetingControls;
    this.optionMirrorEffect = optionMirrorEffect;
    this.optionNotOpenCamera = optionNotOpenCamera;
    this.optionPip = optionPip;
    this.optionReactionSkinTone = optionReactionSkinTone;
    this.optionShowAvatarInmeetingChat = optionShowAvatarInmeetingChat;
    this.optionShowJoinLeaveTip = optionShowJoinLeaveTip;
    this.optionShowNoVideo = optionShowNoVideo;
    this.optionShowTimer = optionShowTimer;
    this.optionTurnOnAutoCopyMeetingLink = optionTurnOnAutoCopyMeetingLink;
    this.optionTurnOnVideoWithoutPreview = optionTurnOnVideoWithoutPreview;
    this.optionVideoAspectRatio = optionVideoAspectRatio;
    this.optionVirtualBackgroundLifecycle = optionVirtualBackgroundLifecycle;
    this.panelAvailableKubis = panelAvailableKubis;
    this.panelEnableAskLeaving = panelEnableAskLeaving;
    this.panelEnableKubiRobot = panelEnableKubiRobot;
    this.panelKubisContainer = panelKubisContainer;
    this.panelMessageNotificationSettings = panelMessageNotificationSettings;
    this.panelNotificationIdle = panelNotificationIdle;
    this.panelNotificationInstant = panelNotificationInstant;
    this.panelNotificationWhen = panelNotificationWhen;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.panelTurnOnNotification = panelTurnOnNotification;
    this.progressScanKubi = progressScanKubi;
    this.txtAutoConnectAudioSelection = txtAutoConnectAudioSelection;
    this.txtAvailableKubis = txtAvailableKubis;
    this.txtTitle = txtTitle;
    this.txtTurnOnNotification = txtTurnOnNotification;
    this.txtVideoAspectRatioSelection = txtVideoAspectRatioSelection;
    this.txtVirtualBackgroundLifecycleSelection = txtVirtualBackgroundLifecycleSelection;
    // The last of the assignments. Adding a field means adding both a parameter and an assignment,
    // or the final field stays unassigned and the class does not compile.
    this.viewRight = viewRight;
  }

  /**
   * Implements ViewBinding.getRoot, returning the LinearLayout that bind received. Callers pass
   * this to setContentView or return it from a fragment's view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same object that was passed to bind or created by inflate, not a copy or a
    // wrapper.
    return rootView;
  }

  /**
   * Convenience form for when there is no parent container. It delegates with a null parent and no
   * attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static MeetingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false here is required, because the three-argument form calls
    // parent.addView when the flag is true and the parent is null in this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it and binds it. A true attachToParent requires a
   * non-null parent, since addView is then called on it. A parent with a false flag only supplies
   * layout params for the root.
   */
  @NonNull
  public static MeetingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching is wanted. With
    // true, LayoutInflater returns the parent instead of the new root, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.zm_setting_meeting, parent, false);
    // Attachment is done here by hand, after inflation, so the returned binding still wraps the
    // inflated root and not the parent.
    if (attachToParent) {
      // The root is added as the parent's last child, using the layout params it received from
      // inflating with this parent.
      parent.addView(root);
    }
    // All view lookups and the null checks happen in bind. An inflate call fails in the same way
    // as a direct bind call when a required id is absent.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists. rootView must be the layout's root
   * LinearLayout, and every required id must occur below it. When several ids are absent, the
   * exception names only the first one in lookup order.
   */
  @NonNull
  public static MeetingSettingBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found leaves the block with its id set.
    int id;
    // The labeled block lets each failed lookup jump past the construction straight to the throw
    // at its end. id, declared outside the block, still holds the id that failed when control
    // arrives there.
    missingId: {
      // id is updated before each lookup so that, after a break, it names exactly the view that
      // was not found.
      id = R.id.animatedReactionModeView;
      // findChildViewById is generic, so the result is cast to the variable's declared type on
      // assignment. A view with this id but of a class unrelated to LinearLayout throws
      // ClassCastException here, not the missing-view exception below.
      LinearLayout animatedReactionModeView = ViewBindings.findChildViewById(rootView, id);
      // null means no view under rootView carries this id. The check stops the lookups at the
      // first gap and reports it, instead of carrying on and building a binding with a null field.
      if (animatedReactionModeView == null) {
        break missingId;
      }

      // Example: if btnBack were absent, id would equal R.id.btnBack at the break. The message
      // would then name btnBack, and no later id would be searched.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      ZMCommonTextView btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      // The id is snake_case while the local and field are camelCase. Renaming the field does not
      // change which view is looked up, but renaming the id in the layout does.
      id = R.id.category_virtual_background;
      LinearLayout categoryVirtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (categoryVirtualBackground == null) {
        break missingId;
      }

      id = R.id.chatSetting;
      LinearLayout chatSetting = ViewBindings.findChildViewById(rootView, id);
      if (chatSetting == null) {
        break missingId;
      }

      // From here to chkTurnOnVideoWithoutPreview, each lookup is typed ZMCheckedTextView. Every
      // one of those ids must resolve to that class or a subclass.
      id = R.id.chkAnimatedReaction;
      ZMCheckedTextView chkAnimatedReaction = ViewBindings.findChildViewById(rootView, id);
      if (chkAnimatedReaction == null) {
        break missingId;
      }

      id = R.id.chkAutoMuteMic;
      ZMCheckedTextView chkAutoMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (chkAutoMuteMic == null) {
        break missingId;
      }

      id = R.id.chkClosedCaption;
      ZMCheckedTextView chkClosedCaption = ViewBindings.findChildViewById(rootView, id);
      if (chkClosedCaption == null) {
        break missingId;
      }

      id = R.id.chkDriveMode;
      ZMCheckedTextView chkDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (chkDriveMode == null) {
        break missingId;
      }

      id = R.id.chkEnableAskLeave;
      ZMCheckedTextView chkEnableAskLeave = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableAskLeave == null) {
        break missingId;
      }

      id = R.id.chkEnableKubiRobot;
      ZMCheckedTextView chkEnableKubiRobot = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableKubiRobot == null) {
        break missingId;
      }

      id = R.id.chkHDVideo;
      ZMCheckedTextView chkHDVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkHDVideo == null) {
        break missingId;
      }

      id = R.id.chkMeetingControl;
      ZMCheckedTextView chkMeetingControl = ViewBindings.findChildViewById(rootView, id);
      if (chkMeetingControl == null) {
        break missingId;
      }

      id = R.id.chkMirrorEffect;
      ZMCheckedTextView chkMirrorEffect = ViewBindings.findChildViewById(rootView, id);
      if (chkMirrorEffect == null) {
        break missingId;
      }

      id = R.id.chkNotOpenCamera;
      ZMCheckedTextView chkNotOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (chkNotOpenCamera == null) {
        break missingId;
      }

      id = R.id.chkOriginalAudio;
      ZMCheckedTextView chkOriginalAudio = ViewBindings.findChildViewById(rootView, id);
      if (chkOriginalAudio == null) {
        break missingId;
      }

      id = R.id.chkPip;
      ZMCheckedTextView chkPip = ViewBindings.findChildViewById(rootView, id);
      if (chkPip == null) {
        break missingId;
      }

      id = R.id.chkShowAvatarInmeetingChat;
      ZMCheckedTextView chkShowAvatarInmeetingChat = ViewBindings.findChildViewById(rootView, id);
      if (chkShowAvatarInmeetingChat == null) {
        break missingId;
      }

      id = R.id.chkShowJoinLeaveTip;
      ZMCheckedTextView chkShowJoinLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (chkShowJoinLeaveTip == null) {
        break missingId;
      }

      id = R.id.chkShowNoVideo;
      ZMCheckedTextView chkShowNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkShowNoVideo == null) {
        break missingId;
      }

      id = R.id.chkShowTimer;
      ZMCheckedTextView chkShowTimer = ViewBindings.findChildViewById(rootView, id);
      if (chkShowTimer == null) {
        break missingId;
      }

      id = R.id.chkTurnOnAutoCopyMeetingLink;
      ZMCheckedTextView chkTurnOnAutoCopyMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (chkTurnOnAutoCopyMeetingLink == null) {
        break missingId;
      }

      id = R.id.chkTurnOnVideoWithoutPreview;
      ZMCheckedTextView chkTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (chkTurnOnVideoWithoutPreview == null) {
        break missingId;
      }

      id = R.id.driveModeView;
      LinearLayout driveModeView = ViewBindings.findChildViewById(rootView, id);
      if (driveModeView == null) {
        break missingId;
      }

      id = R.id.imgNotificationIdle;
      ImageView imgNotificationIdle = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationIdle == null) {
        break missingId;
      }

      id = R.id.imgNotificationInstant;
      ImageView imgNotificationInstant = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationInstant == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // Another snake_case id bound to a camelCase field. The layout must keep this exact id for
      // the binding to find the view.
      id = R.id.message_notification_settings;
      LinearLayout messageNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationSettings == null) {
        break missingId;
      }

      // The option row lookups follow in the same alphabetical order as the fields, so the first
      // one missing from the layout is the one reported.
      id = R.id.optionAnimatedReaction;
      LinearLayout optionAnimatedReaction = ViewBindings.findChildViewById(rootView, id);
      if (optionAnimatedReaction == null) {
        break missingId;
      }

      id = R.id.optionAutoConnectAudio;
      LinearLayout optionAutoConnectAudio = ViewBindings.findChildViewById(rootView, id);
      if (optionAutoConnectAudio == null) {
        break missingId;
      }

      id = R.id.optionAutoMuteMic;
      LinearLayout optionAutoMuteMic = ViewBindings.findChildViewById(rootView, id);
      if (optionAutoMuteMic == null) {
        break missingId;
      }

      id = R.id.optionCloseCaption;
      LinearLayout optionCloseCaption = ViewBindings.findChildViewById(rootView, id);
      if (optionCloseCaption == null) {
        break missingId;
      }

      id = R.id.optionDriveMode;
      LinearLayout optionDriveMode = ViewBindings.findChildViewById(rootView, id);
      if (optionDriveMode == null) {
        break missingId;
      }

      id = R.id.optionEnableAskLeaving;
      LinearLayout optionEnableAskLeaving = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableAskLeaving == null) {
        break missingId;
      }

      id = R.id.optionEnableKubiRobot;
      LinearLayout optionEnableKubiRobot = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableKubiRobot == null) {
        break missingId;
      }

      id = R.id.optionEnableOriginalAudio;
      LinearLayout optionEnableOriginalAudio = ViewBindings.findChildViewById(rootView, id);
      if (optionEnableOriginalAudio == null) {
        break missingId;
      }

      id = R.id.optionHDVideo;
      LinearLayout optionHDVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionHDVideo == null) {
        break missingId;
      }

      id = R.id.optionMeetingControls;
      LinearLayout optionMeetingControls = ViewBindings.findChildViewById(rootView, id);
      if (optionMeetingControls == null) {
        break missingId;
      }

      id = R.id.optionMirrorEffect;
      LinearLayout optionMirrorEffect = ViewBindings.findChildViewById(rootView, id);
      if (optionMirrorEffect == null) {
        break missingId;
      }

      id = R.id.optionNotOpenCamera;
      LinearLayout optionNotOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (optionNotOpenCamera == null) {
        break missingId;
      }

      id = R.id.optionPip;
      LinearLayout optionPip = ViewBindings.findChildViewById(rootView, id);
      if (optionPip == null) {
        break missingId;
      }

      id = R.id.optionReactionSkinTone;
      LinearLayout optionReactionSkinTone = ViewBindings.findChildViewById(rootView, id);
      if (optionReactionSkinTone == null) {
        break missingId;
      }

      id = R.id.optionShowAvatarInmeetingChat;
      LinearLayout optionShowAvatarInmeetingChat = ViewBindings.findChildViewById(rootView, id);
      if (optionShowAvatarInmeetingChat == null) {
        break missingId;
      }

      id = R.id.optionShowJoinLeaveTip;
      LinearLayout optionShowJoinLeaveTip = ViewBindings.findChildViewById(rootView, id);
      if (optionShowJoinLeaveTip == null) {
        break missingId;
      }

      id = R.id.optionShowNoVideo;
      LinearLayout optionShowNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionShowNoVideo == null) {
        break missingId;
      }

      id = R.id.optionShowTimer;
      LinearLayout optionShowTimer = ViewBindings.findChildViewById(rootView, id);
      if (optionShowTimer == null) {
        break missingId;
      }

      id = R.id.optionTurnOnAutoCopyMeetingLink;
      LinearLayout optionTurnOnAutoCopyMeetingLink = ViewBindings.findChildViewById(rootView, id);
      if (optionTurnOnAutoCopyMeetingLink == null) {
        break missingId;
      }

      id = R.id.optionTurnOnVideoWithoutPreview;
      LinearLayout optionTurnOnVideoWithoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (optionTurnOnVideoWithoutPreview == null) {
        break missingId;
      }

      id = R.id.optionVideoAspectRatio;
      LinearLayout optionVideoAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (optionVideoAspectRatio == null) {
        break missingId;
      }

      id = R.id.optionVirtualBackgroundLifecycle;
      LinearLayout optionVirtualBackgroundLifecycle = ViewBindings.findChildViewById(rootView, id);
      if (optionVirtualBackgroundLifecycle == null) {
        break missingId;
      }

      // The panel lookups use several declared types (ZMSettingsLayout, ZMSettingsCategory,
      // LinearLayout, ScrollView). Each must match its layout element, or the assignment fails
      // with a ClassCastException.
      id = R.id.panelAvailableKubis;
      ZMSettingsLayout panelAvailableKubis = ViewBindings.findChildViewById(rootView, id);
      if (panelAvailableKubis == null) {
        break missingId;
      }

      id = R.id.panelEnableAskLeaving;
      LinearLayout panelEnableAskLeaving = ViewBindings.findChildViewById(rootView, id);
      if (panelEnableAskLeaving == null) {
        break missingId;
      }

      id = R.id.panelEnableKubiRobot;
      ZMSettingsCategory panelEnableKubiRobot = ViewBindings.findChildViewById(rootView, id);
      if (panelEnableKubiRobot == null) {
        break missingId;
      }

      id = R.id.panelKubisContainer;
      ZMSettingsCategory panelKubisContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelKubisContainer == null) {
        break missingId;
      }

      id = R.id.panelMessageNotificationSettings;
      ZMSettingsCategory panelMessageNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelMessageNotificationSettings == null) {
        break missingId;
      }

      id = R.id.panelNotificationIdle;
      LinearLayout panelNotificationIdle = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationIdle == null) {
        break missingId;
      }

      id = R.id.panelNotificationInstant;
      LinearLayout panelNotificationInstant = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationInstant == null) {
        break missingId;
      }

      id = R.id.panelNotificationWhen;
      ZMSettingsCategory panelNotificationWhen = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationWhen == null) {
        break missingId;
      }

      // The ScrollView itself is found here, and the views inside it were already found by the
      // earlier lookups, because the search covers the whole subtree.
      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTurnOnNotification;
      ZMSettingsCategory panelTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.progressScanKubi;
      ProgressBar progressScanKubi = ViewBindings.findChildViewById(rootView, id);
      if (progressScanKubi == null) {
        break missingId;
      }

      id = R.id.txtAutoConnectAudioSelection;
      ZMCommonTextView txtAutoConnectAudioSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoConnectAudioSelection == null) {
        break missingId;
      }

      id = R.id.txtAvailableKubis;
      ZMCommonTextView txtAvailableKubis = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableKubis == null) {
        break missingId;
      }

      // txtTitle is the one text lookup typed ZMDynTextSizeTextView rather than ZMCommonTextView.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTurnOnNotification;
      ZMCommonTextView txtTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.txtVideoAspectRatioSelection;
      ZMCommonTextView txtVideoAspectRatioSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoAspectRatioSelection == null) {
        break missingId;
      }

      id = R.id.txtVirtualBackgroundLifecycleSelection;
      ZMCommonTextView txtVirtualBackgroundLifecycleSelection = ViewBindings.findChildViewById(rootView, id);
      if (txtVirtualBackgroundLifecycleSelection == null) {
        break missingId;
      }

      // Last lookup. Because viewRight is a plain View, only its absence can fail here, not its
      // class.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to LinearLayout runs
      // only now, so a non-LinearLayout root with all its ids present fails with
      // ClassCastException, not the missing-view exception.
      return new MeetingSettingBinding((LinearLayout) rootView, animatedReactionModeView, btnBack,
          btnClose, btnTurnOnNotification, categoryVirtualBackground, chatSetting,
          chkAnimatedReaction, chkAutoMuteMic, chkClosedCaption, chkDriveMode, chkEnableAskLeave,
          chkEnableKubiRobot, chkHDVideo, chkMeetingControl, chkMirrorEffect, chkNotOpenCamera,
          chkOriginalAudio, chkPip, chkShowAvatarInmeetingChat, chkShowJoinLeaveTip, chkShowNoVideo,
          chkShowTimer, chkTurnOnAutoCopyMeetingLink, chkTurnOnVideoWithoutPreview, driveModeView,
          imgNotificationIdle, imgNotificationInstant, leftButton, messageNotificationSettings,
          optionAnimatedReaction, optionAutoConnectAudio, optionAutoMuteMic, optionCloseCaption,
          optionDriveMode, optionEnableAskLeaving, optionEnableKubiRobot, optionEnableOriginalAudio,
          optionHDVideo, optionMeetingControls, optionMirrorEffect, optionNotOpenCamera, optionPip,
          optionReactionSkinTone, optionShowAvatarInmeetingChat, optionShowJoinLeaveTip,
          optionShowNoVideo, optionShowTimer, optionTurnOnAutoCopyMeetingLink,
          optionTurnOnVideoWithoutPreview, optionVideoAspectRatio, optionVirtualBackgroundLifecycle,
          panelAvailableKubis, panelEnableAskLeaving, panelEnableKubiRobot, panelKubisContainer,
          panelMessageNotificationSettings, panelNotificationIdle, panelNotificationInstant,
          panelNotificationWhen, panelOptions, panelTitleBar, panelTurnOnNotification,
          progressScanKubi, txtAutoConnectAudioSelection, txtAvailableKubis, txtTitle,
          txtTurnOnNotification, txtVideoAspectRatioSelection,
          txtVirtualBackgroundLifecycleSelection, viewRight);
    }
    // Reached only through a break, with id set to the first missing view. getResourceName turns
    // it into the package:type/entry form, for example ending in id/btnClose. The local String
    // shares its name with the block label, which Java allows because labels and variables have
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message carries the resource name, so the log
    // shows which id the layout lacks without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
