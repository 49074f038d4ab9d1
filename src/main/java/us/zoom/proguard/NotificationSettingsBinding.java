/*
 * Holds typed references to the views of the R.layout.zm_notification layout so callers don't have
 * to look each one up by id. inflate builds the view tree from that layout and passes its root to
 * bind. bind looks up every required child id in a fixed order, and only when all are found does
 * it call the private constructor, which stores each reference in a final field. The root must be
 * a LinearLayout, and getRoot hands it back. A missing id ends bind with a NullPointerException
 * naming that id's resource name, so a partly filled binding is never returned.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Instances can only come from bind, because the constructor is private. Both inflate overloads
 * end in bind, so every instance has passed the full set of null checks.
 */
public final class NotificationSettingsBinding implements androidx.viewbinding.ViewBinding  {
    /**
     * The root that bind was given, already cast to LinearLayout; getRoot returns this same
     * object.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found through R.id.alertOptionTitle. Like every public view field here, it is final and
     * assigned once in the constructor, so it cannot change after bind returns and is non-null
     * whenever bind succeeded.
     */
    @NonNull
    public final ZMCommonTextView alertOptionTitle;
    /**
     * The only Button field. The view behind R.id.btnBack must be a Button or a subclass of it,
     * because the generic lookup result in bind is cast to the variable's type on assignment and a
     * mismatch throws ClassCastException there.
     */
    @NonNull
    public final Button btnBack;
    /**
     * The btn prefix does not set the type: this id is bound as a ZMCommonTextView, and the layout
     * must declare a view of that class for it.
     */
    @NonNull
    public final ZMCommonTextView btnTurnOnNotification;
    /**
     * First of seven ZMCheckedTextView fields, from chkAlertSound to chkUnreadCount. Each one's id
     * must map to that class in the layout for bind's cast to hold.
     */
    @NonNull
    public final ZMCheckedTextView chkAlertSound;
    @NonNull
    public final ZMCheckedTextView chkAlertVibrate;
    @NonNull
    public final ZMCheckedTextView chkCallAlertSound;
    @NonNull
    public final ZMCheckedTextView chkCallAlertVibrate;
    @NonNull
    public final ZMCheckedTextView chkDisableInMeeting;
    @NonNull
    public final ZMCheckedTextView chkUnreadAtTop;
    @NonNull
    public final ZMCheckedTextView chkUnreadCount;
    /**
     * First of five ImageView fields, from imgAllMsg to imgNotificationPrivate. Each is bound
     * under the R.id name that matches the field name.
     */
    @NonNull
    public final ImageView imgAllMsg;
    @NonNull
    public final ImageView imgNotificationIdle;
    @NonNull
    public final ImageView imgNotificationInstant;
    @NonNull
    public final ImageView imgNotificationNo;
    @NonNull
    public final ImageView imgNotificationPrivate;
    /**
     * Unlike most fields, this one is bound from a snake_case id,
     * R.id.message_notification_settings. Renaming the field does not change which view it gets;
     * only the id used in bind does.
     */
    @NonNull
    public final LinearLayout messageNotificationSettings;
    @NonNull
    public final LinearLayout optionAlertSound;
    @NonNull
    public final LinearLayout optionAlertVibrate;
    /**
     * One of three ZMSettingsCategory fields, with panelMessageNotificationSettings and
     * panelNotification.
     */
    @NonNull
    public final ZMSettingsCategory panelAlertOptions;
    @NonNull
    public final LinearLayout panelAllMsg;
    @NonNull
    public final LinearLayout panelDisturb;
    @NonNull
    public final LinearLayout panelExceptionGroups;
    @NonNull
    public final ZMSettingsCategory panelMessageNotificationSettings;
    @NonNull
    public final LinearLayout panelNoMsg;
    @NonNull
    public final ZMSettingsCategory panelNotification;
    @NonNull
    public final LinearLayout panelNotificationContacts;
    @NonNull
    public final LinearLayout panelNotificationIdle;
    @NonNull
    public final LinearLayout panelNotificationInstant;
    @NonNull
    public final LinearLayout panelNotificationKeywords;
    /**
     * One of two ZMSettingsLayout fields; the other is panelTurnOnNotification.
     */
    @NonNull
    public final ZMSettingsLayout panelNotificationSettings;
    /**
     * Bound as a ScrollView, so the view with this id in the layout must be a ScrollView or a
     * subclass.
     */
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final LinearLayout panelPrivateMsg;
    /**
     * Bound as ZMIOSStyleTitlebarLayout; the layout must use that class for R.id.panelTitleBar.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMSettingsLayout panelTurnOnNotification;
    @NonNull
    public final LinearLayout panelUnread;
    @NonNull
    public final LinearLayout panelUnreadAtTop;
    /**
     * Bound from R.id.textView, a generic id name, as a ZMCommonTextView.
     */
    @NonNull
    public final ZMCommonTextView textView;
    @NonNull
    public final ZMCommonTextView txtAlertOptionDes;
    @NonNull
    public final ZMCommonTextView txtDisturb;
    @NonNull
    public final ZMCommonTextView txtGroupNumber;
    @NonNull
    public final ZMCommonTextView txtNoteBubble;
    @NonNull
    public final ZMCommonTextView txtNotificationContacts;
    @NonNull
    public final ZMCommonTextView txtNotificationKeywords;
    /**
     * The only field typed ZMDynTextSizeTextView; every other text field uses ZMCommonTextView.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final ZMCommonTextView txtUnreadMessageCount;
    @NonNull
    public final ZMCommonTextView unreadLabel;
    /**
     * Typed as plain View, so the lookup accepts any view class for R.id.viewRight and no cast can
     * fail for this field.
     */
    @NonNull
    public final View viewRight;

    /**
     * Private and reached only from bind's return statement. It takes one argument per field in
     * declaration order and stores each without checks, because bind has already rejected nulls.
     */
    private NotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull ZMCommonTextView alertOptionTitle,
        @NonNull Button btnBack, @NonNull ZMCommonTextView btnTurnOnNotification,
        @NonNull ZMCheckedTextView chkAlertSound, @NonNull ZMCheckedTextView chkAlertVibrate,
        @NonNull ZMCheckedTextView chkCallAlertSound, @NonNull ZMCheckedTextView chkCallAlertVibrate,
        @NonNull ZMCheckedTextView chkDisableInMeeting, @NonNull ZMCheckedTextView chkUnreadAtTop,
        @NonNull ZMCheckedTextView chkUnreadCount, @NonNull ImageView imgAllMsg,
        @NonNull ImageView imgNotificationIdle, @NonNull ImageView imgNotificationInstant,
        @NonNull ImageView imgNotificationNo, @NonNull ImageView imgNotificationPrivate,
        @NonNull LinearLayout messageNotificationSettings, @NonNull LinearLayout optionAlertSound,
        @NonNull LinearLayout optionAlertVibrate, @NonNull ZMSettingsCategory panelAlertOptions,
        @NonNull LinearLayout panelAllMsg, @NonNull LinearLayout panelDisturb,
        @NonNull LinearLayout panelExceptionGroups,
        @NonNull ZMSettingsCategory panelMessageNotificationSettings, @NonNull LinearLayout panelNoMsg,
        @NonNull ZMSettingsCategory panelNotification, @NonNull LinearLayout panelNotificationContacts,
        @NonNull LinearLayout panelNotificationIdle, @NonNull LinearLayout panelNotificationInstant,
        @NonNull LinearLayout panelNotificationKeywords,
        @NonNull ZMSettingsLayout panelNotificationSettings, @NonNull ScrollView panelOptions,
        @NonNull LinearLayout panelPrivateMsg, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
        @NonNull ZMSettingsLayout panelTurnOnNotification, @NonNull LinearLayout panelUnread,
        @NonNull LinearLayout panelUnreadAtTop, @NonNull ZMCommonTextView textView,
        @NonNull ZMCommonTextView txtAlertOptionDes, @NonNull ZMCommonTextView txtDisturb,
        @NonNull ZMCommonTextView txtGroupNumber, @NonNull ZMCommonTextView txtNoteBubble,
        @NonNull ZMCommonTextView txtNotificationContacts,
        @NonNull ZMCommonTextView txtNotificationKeywords, @NonNull ZMDynTextSizeTextView txtTitle,
        @NonNull ZMCommonTextView txtUnreadMessageCount, @NonNull ZMCommonTextView unreadLabel,
        @NonNull View viewRight) {
      // rootView is typed LinearLayout here, so the cast in bind decides whether a binding can
      // exist for a given root.
      this.rootView = rootView;
      this.alertOptionTitle = alertOptionTitle;
      this.btnBack = btnBack;
      this.btnTurnOnNotification = btnTurnOnNotification;
      this.chkAlertSound = chkAlertSound;
      this.chkAlertVibrate = chkAlertVibrate;
      this.chkCallAlertSound = chkCallAlertSound;
      this.chkCallAlertVibrate = chkCallAlertVibrate;
      this.chkDisableInMeeting = chkDisableInMeeting;
      this.chkUnreadAtTop = chkUnreadAtTop;
      this.chkUnreadCount = chkUnreadCount;
      this.imgAllMsg = imgAllMsg;
      this.imgNotificationIdle = imgNotificationIdle;
      this.imgNotificationInstant = imgNotificationInstant;
      this.imgNotificationNo = imgNotificationNo;
      this.imgNotificationPrivate = imgNotificationPrivate;
      this.messageNotificationSettings = messageNotificationSettings;
      this.optionAlertSound = optionAlertSound;
      this.optionAlertVibrate = optionAlertVibrate;
      this.panelAlertOptions = panelAlertOptions;
      this.panelAllMsg = panelAllMsg;
      this.panelDisturb = panelDisturb;
      this.panelExceptionGroups = panelExceptionGroups;
      this.panelMessageNotificationSettings = panelMessageNotificationSettings;
      this.panelNoMsg = panelNoMsg;
      this.panelNotification = panelNotification;
      this.panelNotificationContacts = panelNotificationContacts;
      this.panelNotificationIdle = panelNotificationIdle;
      this.panelNotificationInstant = panelNotificationInstant;
      this.panelNotificationKeywords = panelNotificationKeywords;
      this.panelNotificationSettings = panelNotificationSettings;
      this.panelOptions = panelOptions;
      this.panelPrivateMsg = panelPrivateMsg;
      this.panelTitleBar = panelTitleBar;
      this.panelTurnOnNotification = panelTurnOnNotification;
      this.panelUnread = panelUnread;
      this.panelUnreadAtTop = panelUnreadAtTop;
      this.textView = textView;
      this.txtAlertOptionDes = txtAlertOptionDes;
      this.txtDisturb = txtDisturb;
      this.txtGroupNumber = txtGroupNumber;
      this.txtNoteBubble = txtNoteBubble;
      this.txtNotificationContacts = txtNotificationContacts;
      this.txtNotificationKeywords = txtNotificationKeywords;
      this.txtTitle = txtTitle;
      this.txtUnreadMessageCount = txtUnreadMessageCount;
      this.unreadLabel = unreadLabel;
      this.viewRight = viewRight;
    }

    /**
     * Satisfies the ViewBinding contract. The returned object is the exact view passed to bind,
     * not a copy or a wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. When attachToParent is true,
   * parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so parent only supplies layout
    // params for the root. Attaching happens in the next step, which lets this method keep a
    // reference to the inflated root rather than to the parent.
    View root = inflater.inflate(R.layout.zm_notification, parent, false);
    // The root is added only after it is fully inflated. bind runs whether or not it was attached,
    // because the lookups work on the root's own subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes this call throw. With attachToParent true, the root is already in
    // parent when that happens.
    return bind(root);
  }

  /**
   * Resolves all required views under rootView and builds the binding. On success, every field is
   * set and non-null; on the first missing id, it throws instead of returning.
   */
  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    // Labeled block used as a single exit for failures. Each null result breaks to the code after
    // the block, skipping the return, so only a fully resolved set reaches the constructor.
    missingId: {
      // Each lookup first stores its id in id, then searches. If two views are missing, only the
      // earlier one in this order is reported.
      id = R.id.alertOptionTitle;
      // findChildViewById returns null when no view with the id is found. Its generic return type
      // is inferred from this variable, so a wrongly typed view fails with ClassCastException here
      // rather than later.
      ZMCommonTextView alertOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertOptionTitle == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNotification;
      ZMCommonTextView btnTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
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

      // The snake_case id is read here and stored under the camelCase name
      // messageNotificationSettings.
      id = R.id.message_notification_settings;
      LinearLayout messageNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (messageNotificationSettings == null) {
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

      id = R.id.panelAlertOptions;
      ZMSettingsCategory panelAlertOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelAlertOptions == null) {
        break missingId;
      }

      id = R.id.panelAllMsg;
      LinearLayout panelAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelAllMsg == null) {
        break missingId;
      }

      id = R.id.panelDisturb;
      LinearLayout panelDisturb = ViewBindings.findChildViewById(rootView, id);
      if (panelDisturb == null) {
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
      LinearLayout panelNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelNoMsg == null) {
        break missingId;
      }

      id = R.id.panelNotification;
      ZMSettingsCategory panelNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelNotification == null) {
        break missingId;
      }

      id = R.id.panelNotificationContacts;
      LinearLayout panelNotificationContacts = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationContacts == null) {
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

      id = R.id.panelNotificationSettings;
      ZMSettingsLayout panelNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelNotificationSettings == null) {
        break missingId;
      }

      // The ScrollView lookup follows the same rule as the others: a null result stops the binding
      // with this id named.
      id = R.id.panelOptions;
      ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelOptions == null) {
        break missingId;
      }

      id = R.id.panelPrivateMsg;
      LinearLayout panelPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelPrivateMsg == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.panelTurnOnNotification;
      ZMSettingsLayout panelTurnOnNotification = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textView;
      ZMCommonTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtAlertOptionDes;
      ZMCommonTextView txtAlertOptionDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertOptionDes == null) {
        break missingId;
      }

      id = R.id.txtDisturb;
      ZMCommonTextView txtDisturb = ViewBindings.findChildViewById(rootView, id);
      if (txtDisturb == null) {
        break missingId;
      }

      id = R.id.txtGroupNumber;
      ZMCommonTextView txtGroupNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupNumber == null) {
        break missingId;
      }

      id = R.id.txtNoteBubble;
      ZMCommonTextView txtNoteBubble = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteBubble == null) {
        break missingId;
      }

      id = R.id.txtNotificationContacts;
      ZMCommonTextView txtNotificationContacts = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationContacts == null) {
        break missingId;
      }

      id = R.id.txtNotificationKeywords;
      ZMCommonTextView txtNotificationKeywords = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationKeywords == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtUnreadMessageCount;
      ZMCommonTextView txtUnreadMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (txtUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.unreadLabel;
      ZMCommonTextView unreadLabel = ViewBindings.findChildViewById(rootView, id);
      if (unreadLabel == null) {
        break missingId;
      }

      // Last lookup. Once it passes, all 47 view references exist and the constructor can run.
      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException. Arguments are positional and many share a type (for example, 18
      // ZMCommonTextView values), so swapping two would still compile but would bind the wrong
      // views.
      return new NotificationSettingsBinding((LinearLayout) rootView, alertOptionTitle, btnBack,
          btnTurnOnNotification, chkAlertSound, chkAlertVibrate, chkCallAlertSound,
          chkCallAlertVibrate, chkDisableInMeeting, chkUnreadAtTop, chkUnreadCount, imgAllMsg,
          imgNotificationIdle, imgNotificationInstant, imgNotificationNo, imgNotificationPrivate,
          messageNotificationSettings, optionAlertSound, optionAlertVibrate, panelAlertOptions,
          panelAllMsg, panelDisturb, panelExceptionGroups, panelMessageNotificationSettings,
          panelNoMsg, panelNotification, panelNotificationContacts, panelNotificationIdle,
          panelNotificationInstant, panelNotificationKeywords, panelNotificationSettings,
          panelOptions, panelPrivateMsg, panelTitleBar, panelTurnOnNotification, panelUnread,
          panelUnreadAtTop, textView, txtAlertOptionDes, txtDisturb, txtGroupNumber, txtNoteBubble,
          txtNotificationContacts, txtNotificationKeywords, txtTitle, txtUnreadMessageCount,
          unreadLabel, viewRight);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // resource name (package, type and entry), which makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced. Callers see a missing
    // view as this exception, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
