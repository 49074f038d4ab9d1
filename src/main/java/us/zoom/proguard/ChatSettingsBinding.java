/*
 * Builds a typed holder for the view tree of layout R.layout.zm_chat_settings. It either inflates
 * that layout or accepts a root that is already inflated, then finds each required child view by
 * its resource ID and keeps a direct reference to it. Control flows from inflate(LayoutInflater)
 * to inflate(LayoutInflater, ViewGroup, boolean), then to bind(View), then to the private
 * constructor, so every instance comes out of bind. bind fails fast with a NullPointerException
 * naming the first absent ID, so a returned binding never holds a null view. Callers read the
 * public final fields instead of calling findViewById themselves, and use getRoot() as the view to
 * display.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Implements the androidx ViewBinding contract, whose single method is getRoot(). Instances cannot
 * change once built, because every field is final and is assigned exactly once in the private
 * constructor.
 */
public final class ChatSettingsBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is typed LinearLayout because bind casts the given root
   * to that class, so a root of any other class fails in bind with a ClassCastException and no
   * binding is created.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is a descendant of rootView found in bind by the resource ID of the same
   * name. bind rejects a null lookup for every one of them, so code holding a binding can use
   * these fields without null checks. The declared type of each field is enforced by the cast on
   * its lookup, so changing a view's class in the layout means changing its type here, in the
   * constructor and in bind together.
   */
  public final TextView alertOptionTitle;

  public final ImageButton btnBack;

  public final TextView btnTurnOnNotification;

  /**
   * The ZMCheckedTextView fields, from chkAlertSound down to chkUnreadCount, each need a view of
   * that class or a subclass at their ID. A view that has the right ID but a different class makes
   * bind throw ClassCastException, not the missing-ID error.
   */
  public final ZMCheckedTextView chkAlertSound;

  public final ZMCheckedTextView chkAlertVibrate;

  public final ZMCheckedTextView chkCallAlertSound;

  public final ZMCheckedTextView chkCallAlertVibrate;

  public final ZMCheckedTextView chkDisableInMeeting;

  public final ZMCheckedTextView chkDropMode;

  public final ZMCheckedTextView chkNotification4Follow;

  public final ZMCheckedTextView chkShowLinkPreviewDetail;

  public final ZMCheckedTextView chkShowMessagePreviewDetail;

  public final ZMCheckedTextView chkUnreadAtTop;

  public final ZMCheckedTextView chkUnreadCount;

  public final ImageView imgAllMsg;

  public final ImageView imgNotificationIdle;

  public final ImageView imgNotificationInstant;

  public final ImageView imgNotificationNo;

  public final ImageView imgNotificationPrivate;

  public final ImageView imgStartEnd;

  public final ImageView imgStartFirst;

  /**
   * This field keeps the underscore spelling of its resource ID,
   * R.id.message_notification_settings, unlike the camel-case names around it. Renaming it means
   * updating the constructor parameter and the lookup in bind as well.
   */
  public final LinearLayout message_notification_settings;

  public final LinearLayout optionAlertSound;

  public final LinearLayout optionAlertVibrate;

  public final LinearLayout optionCallAlertSound;

  public final LinearLayout optionCallAlertVibrate;

  public final LinearLayout optionShowLinkPreviewDetail;

  public final LinearLayout optionShowMessagePreviewDetail;

  public final ZMSettingsCategory panelAlertOptions;

  public final ConstraintLayout panelAllMsg;

  public final TextView panelAllMsgSubTitle;

  public final TextView panelAllMsgTitle;

  public final LinearLayout panelDisableInMeeting;

  public final LinearLayout panelDropMode;

  public final LinearLayout panelExceptionGroups;

  public final ZMSettingsCategory panelMessageNotificationSettings;

  public final ConstraintLayout panelNoMsg;

  public final TextView panelNoMsgSubTitle;

  public final TextView panelNoMsgTitle;

  public final LinearLayout panelNotification4Follow;

  public final LinearLayout panelNotificationContacts;

  public final ZMSettingsCategory panelNotificationFor;

  public final LinearLayout panelNotificationIdle;

  public final LinearLayout panelNotificationInstant;

  public final LinearLayout panelNotificationKeywords;

  public final ZMSettingsCategory panelNotificationOtherSettings;

  public final ZMSettingsCategory panelNotificationWhen;

  public final ScrollView panelOptions;

  public final ConstraintLayout panelPrivateMsg;

  public final TextView panelPrivateMsgSubTitle;

  public final TextView panelPrivateMsgTitle;

  public final LinearLayout panelStartEnd;

  public final LinearLayout panelStartFirst;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ZMSettingsCategory panelTurnOnNotification;

  public final LinearLayout panelUnread;

  public final LinearLayout panelUnreadAtTop;

  public final ZMSettingsCategory panelUnreadHint;

  public final ZMSettingsCategory panelViewUnreadMsg;

  public final TextView txtDropMode;

  public final TextView txtGroupNumber;

  public final TextView txtNoteBubble;

  public final TextView txtNotificationContacts;

  public final TextView txtNotificationFor;

  public final TextView txtNotificationKeywords;

  public final TextView txtNotificationWhen;

  public final ZMDynTextSizeTextView txtTitle;

  public final TextView txtTurnOnNotification;

  public final TextView txtUnreadHintDes;

  public final TextView txtViewUnreadMsg;

  public final TextView unreadLabel;

  /**
   * Typed as plain View, the widest type of any field here, so any view class at this ID satisfies
   * the lookup; bind only requires that it exists.
   */
  public final View viewRight;

  /**
   * Private, so bind is the only way to create a binding. It takes the root plus all 72 child
   * views in the same order as the field declarations and checks nothing itself, relying on bind
   * to have rejected nulls already. Many parameters share a type, for example the TextViews, so
   * swapping two such arguments at the call site still compiles but wires a view to the wrong
   * field.
   */
  private ChatSettingsBinding(LinearLayout rootView, TextView alertOptionTitle,
      ImageButton btnBack, TextView btnTurnOnNotification,
      ZMCheckedTextView chkAlertSound, ZMCheckedTextView chkAlertVibrate,
      ZMCheckedTextView chkCallAlertSound, ZMCheckedTextView chkCallAlertVibrate,
      ZMCheckedTextView chkDisableInMeeting, ZMCheckedTextView chkDropMode,
      ZMCheckedTextView chkNotification4Follow,
      ZMCheckedTextView chkShowLinkPreviewDetail,
      ZMCheckedTextView chkShowMessagePreviewDetail,
      ZMCheckedTextView chkUnreadAtTop, ZMCheckedTextView chkUnreadCount,
      ImageView imgAllMsg, ImageView imgNotificationIdle,
      ImageView imgNotificationInstant, ImageView imgNotificationNo,
      ImageView imgNotificationPrivate, ImageView imgStartEnd,
      ImageView imgStartFirst, LinearLayout message_notification_settings,
      LinearLayout optionAlertSound, LinearLayout optionAlertVibrate,
      LinearLayout optionCallAlertSound, LinearLayout optionCallAlertVibrate,
      LinearLayout optionShowLinkPreviewDetail,
      LinearLayout optionShowMessagePreviewDetail,
      ZMSettingsCategory panelAlertOptions, ConstraintLayout panelAllMsg,
      TextView panelAllMsgSubTitle, TextView panelAllMsgTitle,
      LinearLayout panelDisableInMeeting, LinearLayout panelDropMode,
      LinearLayout panelExceptionGroups,
      ZMSettingsCategory panelMessageNotificationSettings,
      ConstraintLayout panelNoMsg, TextView panelNoMsgSubTitle,
      TextView panelNoMsgTitle, LinearLayout panelNotification4Follow,
      LinearLayout panelNotificationContacts,
      ZMSettingsCategory panelNotificationFor,
      LinearLayout panelNotificationIdle,
      LinearLayout panelNotificationInstant,
      LinearLayout panelNotificationKeywords,
      ZMSettingsCategory panelNotificationOtherSettings,
      ZMSettingsCategory panelNotificationWhen, ScrollView panelOptions,
      ConstraintLayout panelPrivateMsg, TextView panelPrivateMsgSubTitle,
      TextView panelPrivateMsgTitle, LinearLayout panelStartEnd,
      LinearLayout panelStartFirst, ZMIOSStyleTitlebarLayout panelTitleBar,
      ZMSettingsCategory panelTurnOnNotification, LinearLayout panelUnread,
      LinearLayout panelUnreadAtTop, ZMSettingsCategory panelUnreadHint,
      ZMSettingsCategory panelViewUnreadMsg, TextView txtDropMode,
      TextView txtGroupNumber, TextView txtNoteBubble,
      TextView txtNotificationContacts, TextView txtNotificationFor,
      TextView txtNotificationKeywords, TextView txtNotificationWhen,
      ZMDynTextSizeTextView txtTitle, TextView txtTurnOnNotification,
      TextView txtUnreadHintDes, TextView txtViewUnreadMsg,
      TextView unreadLabel, View viewRight) {
    // These are plain reference assignments. The views stay part of the hierarchy under rootView,
    // and the binding keeps them reachable for as long as the binding itself is referenced.
    this.rootView = rootView;
    this.alertOptionTitle = alertOptionTitle;
    this.btnBack = btnBack;
    this.btnTurnOnNotification = btnTurnOnNotification;
    this.chkAlertSound = chkAlertSound;
    this.chkAlertVibrate = chkAlertVibrate;
    this.chkCallAlertSound = chkCallAlertSound;
    this.chkCallAlertVibrate = chkCallAlertVibrate;
    this.chkDisableInMeeting = chkDisableInMeeting;
    this.chkDropMode = chkDropMode;
    this.chkNotification4Follow = chkNotification4Follow;
    this.chkShowLinkPreviewDetail = chkShowLinkPreviewDetail;
    this.chkShowMessagePreviewDetail = chkShowMessagePreviewDetail;
    this.chkUnreadAtTop = chkUnreadAtTop;
    this.chkUnreadCount = chkUnreadCount;
    this.imgAllMsg = imgAllMsg;
    this.imgNotificationIdle = imgNotificationIdle;
    this.imgNotificationInstant = imgNotificationInstant;
    this.imgNotificationNo = imgNotificationNo;
    this.imgNotificationPrivate = imgNotificationPrivate;
    this.imgStartEnd = imgStartEnd;
    this.imgStartFirst = imgStartFirst;
    this.message_notification_settings = message_notification_settings;
    this.optionAlertSound = optionAlertSound;
    this.optionAlertVibrate = optionAlertVibrate;
    this.optionCallAlertSound = optionCallAlertSound;
    this.optionCallAlertVibrate = optionCallAlertVibrate;
    this.optionShowLinkPreviewDetail = optionShowLinkPreviewDetail;
    this.optionShowMessagePreviewDetail = optionShowMessagePreviewDetail;
    this.panelAlertOptions = panelAlertOptions;
    this.panelAllMsg = panelAllMsg;
    this.panelAllMsgSubTitle = panelAllMsgSubTitle;
    this.panelAllMsgTitle = panelAllMsgTitle;
    this.panelDisableInMeeting = panelDisableInMeeting;
    this.panelDropMode = panelDropMode;
    this.panelExceptionGroups = panelExceptionGroups;
    this.panelMessageNotificationSettings = panelMessageNotificationSettings;
    this.panelNoMsg = panelNoMsg;
    this.panelNoMsgSubTitle = panelNoMsgSubTitle;
    this.panelNoMsgTitle = panelNoMsgTitle;
    this.panelNotification4Follow = panelNotification4Follow;
    this.panelNotificationContacts = panelNotificationContacts;
    this.panelNotificationFor = panelNotificationFor;
    this.panelNotificationIdle = panelNotificationIdle;
    this.panelNotificationInstant = panelNotificationInstant;
    this.panelNotificationKeywords = panelNotificationKeywords;
    this.panelNotificationOtherSettings = panelNotificationOtherSettings;
    this.panelNotificationWhen = panelNotificationWhen;
    this.panelOptions = panelOptions;
    this.panelPrivateMsg = panelPrivateMsg;
    this.panelPrivateMsgSubTitle = panelPrivateMsgSubTitle;
    this.panelPrivateMsgTitle = panelPrivateMsgTitle;
    this.panelStartEnd = panelStartEnd;
    this.panelStartFirst = panelStartFirst;
    this.panelTitleBar = panelTitleBar;
    this.panelTurnOnNotification = panelTurnOnNotification;
    this.panelUnread = panelUnread;
    this.panelUnreadAtTop = panelUnreadAtTop;
    this.panelUnreadHint = panelUnreadHint;
    this.panelViewUnreadMsg = panelViewUnreadMsg;
    this.txtDropMode = txtDropMode;
    this.txtGroupNumber = txtGroupNumber;
    this.txtNoteBubble = txtNoteBubble;
    this.txtNotificationContacts = txtNotificationContacts;
    this.txtNotificationFor = txtNotificationFor;
    this.txtNotificationKeywords = txtNotificationKeywords;
    this.txtNotificationWhen = txtNotificationWhen;
    this.txtTitle = txtTitle;
    this.txtTurnOnNotification = txtTurnOnNotification;
    this.txtUnreadHintDes = txtUnreadHintDes;
    this.txtViewUnreadMsg = txtViewUnreadMsg;
    this.unreadLabel = unreadLabel;
    this.viewRight = viewRight;
  }

  /**
   * Returns the LinearLayout that was passed to bind, narrowing ViewBinding's View return type so
   * callers can use LinearLayout methods without a cast. When the binding was built through
   * inflate, this is the freshly inflated layout root.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view. It passes a null parent and false, so the result has
   * no parent and the caller must place getRoot() in a container itself. With no parent, the
   * inflater has no parent from which to build LayoutParams for the root.
   */
  public static ChatSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false: the
   * attach branch calls parent.addView directly, and a null parent there throws
   * NullPointerException.
   */
  public static ChatSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asks for attachment. With a
    // non-null parent, the inflater still uses it to generate LayoutParams for the new root. The
    // call returns the inflated root itself rather than the parent, which is what bind needs to
    // search.
    View root = inflater.inflate(R.layout.zm_chat_settings, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view. addView(View)
    // reuses the LayoutParams that inflation set on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required ID is missing, the exception is thrown here while
    // the inflated tree is already added to parent (when attachToParent was true).
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and that contains every required ID,
   * whether inflate produced it or the caller did. It checks the 72 IDs one by one, in the
   * alphabetical order of their field names, and builds the binding only when all are found.
   */
  public static ChatSettingsBinding bind(View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the ID whose lookup returned null; the error message at the end depends on this.
    int id;
    // The label marks a plain block, not a loop. The first null lookup breaks out of it to the
    // throw at the end, while a full pass returns from inside the block and never reaches that
    // code. The label and the String declared after the block share the name missingId, but Java
    // keeps labels and variables in separate namespaces, so they do not clash.
    missingId: {
      id = R.id.alertOptionTitle;
      // findChildViewById returns null when no view under rootView carries the ID. Its generic
      // result is cast to the declared local type on assignment, so a view of the wrong class here
      // throws ClassCastException instead of breaking out.
      TextView alertOptionTitle = ViewBindings.findChildViewById(rootView, id);
      // The checks stop at the first failure, so when several IDs are absent only the earliest in
      // this sequence is reported. For example, if both panelUnread and txtTitle are absent, id
      // ends as R.id.panelUnread and the message names that one.
      if (alertOptionTitle == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      TextView btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.chkAlertSound;
      ZMCheckedTextView chkAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (chkAlertSound == null) {
        break missingId;
      }

      id = R.id.chkAlertVibrate;
      ZMCheckedTextView chkAlertVibrate = ViewBindings.findChildViewById(rootView, id);
      if (chkAlertVibrate == null) {
        break missingId;
      }

      id = R.id.chkCallAlertSound;
      ZMCheckedTextView chkCallAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (chkCallAlertSound == null) {
        break missingId;
      }

      id = R.id.chkCallAlertVibrate;
      ZMCheckedTextView chkCallAlertVibrate = ViewBindings.findChildViewById(rootView, id);
      if (chkCallAlertVibrate == null) {
        break missingId;
      }

      id = R.id.chkDisableInMeeting;
      ZMCheckedTextView chkDisableInMeeting = ViewBindings.findChildViewById(rootView, id);
      if (chkDisableInMeeting == null) {
        break missingId;
      }

      id = R.id.chkDropMode;
      ZMCheckedTextView chkDropMode = ViewBindings.findChildViewById(rootView, id);
      if (chkDropMode == null) {
        break missingId;
      }

      id = R.id.chkNotification4Follow;
      ZMCheckedTextView chkNotification4Follow = ViewBindings.findChildViewById(rootView, id);
      if (chkNotification4Follow == null) {
        break missingId;
      }

      id = R.id.chkShowLinkPreviewDetail;
      ZMCheckedTextView chkShowLinkPreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (chkShowLinkPreviewDetail == null) {
        break missingId;
      }

      id = R.id.chkShowMessagePreviewDetail;
      ZMCheckedTextView chkShowMessagePreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (chkShowMessagePreviewDetail == null) {
        break missingId;
      }

      id = R.id.chkUnreadAtTop;
      ZMCheckedTextView chkUnreadAtTop = ViewBindings.findChildViewById(rootView, id);
      if (chkUnreadAtTop == null) {
        break missingId;
      }

      id = R.id.chkUnreadCount;
      ZMCheckedTextView chkUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (chkUnreadCount == null) {
        break missingId;
      }

      id = R.id.imgAllMsg;
      ImageView imgAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgAllMsg == null) {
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

      id = R.id.imgNotificationNo;
      ImageView imgNotificationNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationNo == null) {
        break missingId;
      }

      id = R.id.imgNotificationPrivate;
      ImageView imgNotificationPrivate = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificationPrivate == null) {
        break missingId;
      }

      id = R.id.imgStartEnd;
      ImageView imgStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgStartEnd == null) {
        break missingId;
      }

      id = R.id.imgStartFirst;
      ImageView imgStartFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgStartFirst == null) {
        break missingId;
      }

      id = R.id.message_notification_settings;
      LinearLayout message_notification_settings = ViewBindings.findChildViewById(rootView, id);
      if (message_notification_settings == null) {
        break missingId;
      }

      id = R.id.optionAlertSound;
      LinearLayout optionAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (optionAlertSound == null) {
        break missingId;
      }

      id = R.id.optionAlertVibrate;
      LinearLayout optionAlertVibrate = ViewBindings.findChildViewById(rootView, id);
      if (optionAlertVibrate == null) {
        break missingId;
      }

      id = R.id.optionCallAlertSound;
      LinearLayout optionCallAlertSound = ViewBindings.findChildViewById(rootView, id);
      if (optionCallAlertSound == null) {
        break missingId;
      }

      id = R.id.optionCallAlertVibrate;
      LinearLayout optionCallAlertVibrate = ViewBindings.findChildViewById(rootView, id);
      if (optionCallAlertVibrate == null) {
        break missingId;
      }

      id = R.id.optionShowLinkPreviewDetail;
      LinearLayout optionShowLinkPreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (optionShowLinkPreviewDetail == null) {
        break missingId;
      }

      id = R.id.optionShowMessagePreviewDetail;
      LinearLayout optionShowMessagePreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (optionShowMessagePreviewDetail == null) {
        break missingId;
      }

      // The first of several lookups typed ZMSettingsCategory; panelNotificationFor and
      // panelViewUnreadMsg are others. Each view at these IDs must be that class or a subclass, or
      // its assignment throws ClassCastException.
      id = R.id.panelAlertOptions;
      ZMSettingsCategory panelAlertOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelAlertOptions == null) {
        break missingId;
      }

      id = R.id.panelAllMsg;
      ConstraintLayout panelAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsg == null) {
        break missingId;
      }

      id = R.id.panelAllMsgSubTitle;
      TextView panelAllMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.panelAllMsgTitle;
      TextView panelAllMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsgTitle == null) {
        break missingId;
      }

      id = R.id.panelDisableInMeeting;
      LinearLayout panelDisableInMeeting = ViewBindings.findChildViewById(rootView, id);
      if (panelDisableInMeeting == null) {
        break missingId;
      }

      id = R.id.panelDropMode;
      LinearLayout panelDropMode = ViewBindings.findChildViewById(rootView, id);
      if (panelDropMode == null) {
        break missingId;
      }

      id = R.id.panelExceptionGroups;
      LinearLayout panelExceptionGroups = ViewBindings.findChildViewById(rootView, id);
      if (panelExceptionGroups == null) {
        break missingId;
      }

      id = R.id.panelMessageNotificationSettings;
      ZMSettingsCategory panelMessageNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelMessageNotificationSettings == null) {
        break missingId;
      }

      id = R.id.panelNoMsg;
      ConstraintLayout panelNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsg == null) {
        break missingId;
      }

      id = R.id.panelNoMsgSubTitle;
      TextView panelNoMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.panelNoMsgTitle;
      TextView panelNoMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsgTitle == null) {
        break missingId;
      }

      id = R.id.panelNotification4Follow;
      LinearLayout panelNotification4Follow = ViewBindings.findChildViewById(rootView, id);
      if (panelNotification4Follow == null) {
        break missingId;
      }

      id = R.id.panelNotificationContacts;
      LinearLayout panelNotificationContacts = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationContacts == null) {
        break missingId;
      }

      id = R.id.panelNotificationFor;
      ZMSettingsCategory panelNotificationFor = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationFor == null) {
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

      id = R.id.panelNotificationKeywords;
      LinearLayout panelNotificationKeywords = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationKeywords == null) {
        break missingId;
      }

      id = R.id.panelNotificationOtherSettings;
      ZMSettingsCategory panelNotificationOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationOtherSettings == null) {
        break missingId;
      }

      id = R.id.panelNotificationWhen;
      ZMSettingsCategory panelNotificationWhen = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationWhen == null) {
        break missingId;
      }

      // The local type must stay ScrollView to match the field and the constructor parameter. A
      // view at this ID that is not a ScrollView fails the cast with ClassCastException.
      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsg;
      ConstraintLayout panelPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsg == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsgSubTitle;
      TextView panelPrivateMsgSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsgSubTitle == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsgTitle;
      TextView panelPrivateMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsgTitle == null) {
        break missingId;
      }

      id = R.id.panelStartEnd;
      LinearLayout panelStartEnd = ViewBindings.findChildViewById(rootView, id);
      if (panelStartEnd == null) {
        break missingId;
      }

      id = R.id.panelStartFirst;
      LinearLayout panelStartFirst = ViewBindings.findChildViewById(rootView, id);
      if (panelStartFirst == null) {
        break missingId;
      }

      // The only lookup typed ZMIOSStyleTitlebarLayout. Replacing that container in the layout
      // with another class means changing this local, the field and the constructor parameter
      // together.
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

      id = R.id.panelUnread;
      LinearLayout panelUnread = ViewBindings.findChildViewById(rootView, id);
      if (panelUnread == null) {
        break missingId;
      }

      id = R.id.panelUnreadAtTop;
      LinearLayout panelUnreadAtTop = ViewBindings.findChildViewById(rootView, id);
      if (panelUnreadAtTop == null) {
        break missingId;
      }

      id = R.id.panelUnreadHint;
      ZMSettingsCategory panelUnreadHint = ViewBindings.findChildViewById(rootView, id);
      if (panelUnreadHint == null) {
        break missingId;
      }

      id = R.id.panelViewUnreadMsg;
      ZMSettingsCategory panelViewUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelViewUnreadMsg == null) {
        break missingId;
      }

      id = R.id.txtDropMode;
      TextView txtDropMode = ViewBindings.findChildViewById(rootView, id);
      if (txtDropMode == null) {
        break missingId;
      }

      id = R.id.txtGroupNumber;
      TextView txtGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupNumber == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      TextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteBubble == null) {
        break missingId;
      }

      id = R.id.txtNotificationContacts;
      TextView txtNotificationContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationContacts == null) {
        break missingId;
      }

      id = R.id.txtNotificationFor;
      TextView txtNotificationFor = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationFor == null) {
        break missingId;
      }

      id = R.id.txtNotificationKeywords;
      TextView txtNotificationKeywords = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationKeywords == null) {
        break missingId;
      }

      id = R.id.txtNotificationWhen;
      TextView txtNotificationWhen = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationWhen == null) {
        break missingId;
      }

      // The only lookup typed ZMDynTextSizeTextView. A plain TextView at this ID would be found by
      // findChildViewById but would fail the cast on this assignment.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTurnOnNotification;
      TextView txtTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtTurnOnNotification == null) {
        break missingId;
      }

      id = R.id.txtUnreadHintDes;
      TextView txtUnreadHintDes = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadHintDes == null) {
        break missingId;
      }

      id = R.id.txtViewUnreadMsg;
      TextView txtViewUnreadMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtViewUnreadMsg == null) {
        break missingId;
      }

      id = R.id.unreadLabel;
      TextView unreadLabel = ViewBindings.findChildViewById(rootView, id);
      if (unreadLabel == null) {
        break missingId;
      }

      // The last check in the sequence, so reaching the return below means every lookup succeeded.
      // Because the local is plain View, this check tests only that the view exists, never its
      // class.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups. A tree that has every ID
      // but a different root class therefore fails with ClassCastException rather than the
      // missing-view error. The arguments must follow the constructor's parameter order exactly.
      return new ChatSettingsBinding((LinearLayout) rootView, alertOptionTitle, btnBack,
          btnTurnOnNotification, chkAlertSound, chkAlertVibrate, chkCallAlertSound,
          chkCallAlertVibrate, chkDisableInMeeting, chkDropMode, chkNotification4Follow,
          chkShowLinkPreviewDetail, chkShowMessagePreviewDetail, chkUnreadAtTop, chkUnreadCount,
          imgAllMsg, imgNotificationIdle, imgNotificationInstant, imgNotificationNo,
          imgNotificationPrivate, imgStartEnd, imgStartFirst, message_notification_settings,
          optionAlertSound, optionAlertVibrate, optionCallAlertSound, optionCallAlertVibrate,
          optionShowLinkPreviewDetail, optionShowMessagePreviewDetail, panelAlertOptions,
          panelAllMsg, panelAllMsgSubTitle, panelAllMsgTitle, panelDisableInMeeting, panelDropMode,
          panelExceptionGroups, panelMessageNotificationSettings, panelNoMsg, panelNoMsgSubTitle,
          panelNoMsgTitle, panelNotification4Follow, panelNotificationContacts,
          panelNotificationFor, panelNotificationIdle, panelNotificationInstant,
          panelNotificationKeywords, panelNotificationOtherSettings, panelNotificationWhen,
          panelOptions, panelPrivateMsg, panelPrivateMsgSubTitle, panelPrivateMsgTitle,
          panelStartEnd, panelStartFirst, panelTitleBar, panelTurnOnNotification, panelUnread,
          panelUnreadAtTop, panelUnreadHint, panelViewUnreadMsg, txtDropMode, txtGroupNumber,
          txtNoteBubble, txtNotificationContacts, txtNotificationFor, txtNotificationKeywords,
          txtNotificationWhen, txtTitle, txtTurnOnNotification, txtUnreadHintDes, txtViewUnreadMsg,
          unreadLabel, viewRight);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, of the form package:type/entry, so the message shows a readable ID. It throws
    // Resources.NotFoundException itself if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object. For
    // example, a layout without btnBack yields "Missing required view with ID: " followed by the
    // resource name of R.id.btnBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
