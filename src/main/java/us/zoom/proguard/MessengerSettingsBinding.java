/*
 * Typed view binding for the zm_setting_messenger layout: it inflates or wraps that view tree and
 * exposes each required child as a final field. bind looks the children up by id in a fixed order,
 * and the first one not found ends the lookup with a NullPointerException that names that id. A
 * returned binding therefore never holds a null field. inflate always inflates without attaching,
 * attaches by hand when asked, and then delegates to bind. getRoot returns the root that bind
 * obtained by casting the given view to LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class MessengerSettingsBinding implements ViewBinding {
  /**
   * Root of the tree, private and reached only through getRoot; bind casts the view it is given,
   * so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id that bind checks, so a layout without it fails before any other child is examined.
   */
  @NonNull
  public final Button btnBack;

  /**
   * Each ZMCheckedTextView field is resolved by the id of the same name and checked only for
   * presence; bind reads none of their checked states.
   */
  @NonNull
  public final ZMCheckedTextView chkAlertImMsg;

  @NonNull
  public final ZMCheckedTextView chkAlertSound;

  @NonNull
  public final ZMCheckedTextView chkAlertVibrate;

  @NonNull
  public final ZMCheckedTextView chkDisableAddonNotification;

  /**
   * Unlike most check views here, it has no option container field of its own; it is bound only by
   * its own id.
   */
  @NonNull
  public final ZMCheckedTextView chkEnableAddrBook;

  @NonNull
  public final ZMCheckedTextView chkShowLinkPreviewDetail;

  @NonNull
  public final ZMCheckedTextView chkShowOfflineBuddies;

  /**
   * The two image views are located right after the check views; a layout that lacks them fails
   * with their id, whatever comes later.
   */
  @NonNull
  public final ImageView imgNotificationIdle;

  @NonNull
  public final ImageView imgNotificationInstant;

  /**
   * The option containers are plain LinearLayout fields; bind requires all six to exist.
   */
  @NonNull
  public final LinearLayout optionAlertImMsg;

  @NonNull
  public final LinearLayout optionAlertSound;

  @NonNull
  public final LinearLayout optionAlertVibrate;

  @NonNull
  public final LinearLayout optionDisableAddonNotification;

  @NonNull
  public final LinearLayout optionShowLinkPreviewDetail;

  @NonNull
  public final LinearLayout optionShowOfflineBuddies;

  /**
   * Three ZMSettingsCategory panels, each required and looked up in the order declared here.
   */
  @NonNull
  public final ZMSettingsCategory panelAlertImMsg;

  @NonNull
  public final ZMSettingsCategory panelAlertOptions;

  @NonNull
  public final ZMSettingsCategory panelNotification;

  @NonNull
  public final LinearLayout panelNotificationIdle;

  @NonNull
  public final LinearLayout panelNotificationInstant;

  /**
   * The only ScrollView in the binding; a view with this id but another class would fail with a
   * ClassCastException at the assignment in bind rather than being reported as missing.
   */
  @NonNull
  public final ScrollView panelOptions;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView txtAlertOptionDes;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Typed only as View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewRight;

  private MessengerSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull ZMCheckedTextView chkAlertImMsg, @NonNull ZMCheckedTextView chkAlertSound,
      @NonNull ZMCheckedTextView chkAlertVibrate,
      @NonNull ZMCheckedTextView chkDisableAddonNotification,
      @NonNull ZMCheckedTextView chkEnableAddrBook,
      @NonNull ZMCheckedTextView chkShowLinkPreviewDetail,
      @NonNull ZMCheckedTextView chkShowOfflineBuddies, @NonNull ImageView imgNotificationIdle,
      @NonNull ImageView imgNotificationInstant, @NonNull LinearLayout optionAlertImMsg,
      @NonNull LinearLayout optionAlertSound, @NonNull LinearLayout optionAlertVibrate,
      @NonNull LinearLayout optionDisableAddonNotification,
      @NonNull LinearLayout optionShowLinkPreviewDetail,
      @NonNull LinearLayout optionShowOfflineBuddies,
      @NonNull ZMSettingsCategory panelAlertImMsg,
      @NonNull ZMSettingsCategory panelAlertOptions,
      @NonNull ZMSettingsCategory panelNotification, @NonNull LinearLayout panelNotificationIdle,
      @NonNull LinearLayout panelNotificationInstant, @NonNull ScrollView panelOptions,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView txtAlertOptionDes, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull View viewRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.chkAlertImMsg = chkAlertImMsg;
    this.chkAlertSound = chkAlertSound;
    this.chkAlertVibrate = chkAlertVibrate;
    this.chkDisableAddonNotification = chkDisableAddonNotification;
    this.chkEnableAddrBook = chkEnableAddrBook;
    this.chkShowLinkPreviewDetail = chkShowLinkPreviewDetail;
    this.chkShowOfflineBuddies = chkShowOfflineBuddies;
    this.imgNotificationIdle = imgNotificationIdle;
    this.imgNotificationInstant = imgNotificationInstant;
    this.optionAlertImMsg = optionAlertImMsg;
    this.optionAlertSound = optionAlertSound;
    this.optionAlertVibrate = optionAlertVibrate;
    this.optionDisableAddonNotification = optionDisableAddonNotification;
    this.optionShowLinkPreviewDetail = optionShowLinkPreviewDetail;
    this.optionShowOfflineBuddies = optionShowOfflineBuddies;
    this.panelAlertImMsg = panelAlertImMsg;
    this.panelAlertOptions = panelAlertOptions;
    this.panelNotification = panelNotification;
    this.panelNotificationIdle = panelNotificationIdle;
    this.panelNotificationInstant = panelNotificationInstant;
    this.panelOptions = panelOptions;
    this.panelTitleBar = panelTitleBar;
    this.txtAlertOptionDes = txtAlertOptionDes;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on each call; no view is created here.
    return rootView;
  }

  @NonNull
  public static MessengerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessengerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the inflated root itself; with
    // attach set to true, inflate would return the parent instead, and bind would cast the wrong
    // view.
    View root = inflater.inflate(R.layout.zm_setting_messenger, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessengerSettingsBinding bind(@NonNull View rootView) {
    // Always holds the id tried most recently, so after a break it names the missing view for the
    // error message.
    int id;
    // Each failed lookup breaks out of this labelled block instead of returning, so every failure
    // shares the single throw after it. Only the first missing view, in declaration order, is
    // reported.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches beneath the root and returns null when nothing
      // carries the id; the result is cast to the local variable's type.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.chkAlertImMsg;
      ZMCheckedTextView chkAlertImMsg = ViewBindings.findChildViewById(rootView, id);
      if (chkAlertImMsg == null) {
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

      id = R.id.chkDisableAddonNotification;
      ZMCheckedTextView chkDisableAddonNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkDisableAddonNotification == null) {
        break missingId;
      }

      id = R.id.chkEnableAddrBook;
      ZMCheckedTextView chkEnableAddrBook = ViewBindings.findChildViewById(rootView, id);
      if (chkEnableAddrBook == null) {
        break missingId;
      }

      id = R.id.chkShowLinkPreviewDetail;
      ZMCheckedTextView chkShowLinkPreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (chkShowLinkPreviewDetail == null) {
        break missingId;
      }

      id = R.id.chkShowOfflineBuddies;
      ZMCheckedTextView chkShowOfflineBuddies = ViewBindings.findChildViewById(rootView, id);
      if (chkShowOfflineBuddies == null) {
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

      id = R.id.optionAlertImMsg;
      LinearLayout optionAlertImMsg = ViewBindings.findChildViewById(rootView, id);
      if (optionAlertImMsg == null) {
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

      id = R.id.optionDisableAddonNotification;
      LinearLayout optionDisableAddonNotification = ViewBindings.findChildViewById(rootView, id);
      if (optionDisableAddonNotification == null) {
        break missingId;
      }

      id = R.id.optionShowLinkPreviewDetail;
      LinearLayout optionShowLinkPreviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (optionShowLinkPreviewDetail == null) {
        break missingId;
      }

      id = R.id.optionShowOfflineBuddies;
      LinearLayout optionShowOfflineBuddies = ViewBindings.findChildViewById(rootView, id);
      if (optionShowOfflineBuddies == null) {
        break missingId;
      }

      id = R.id.panelAlertImMsg;
      ZMSettingsCategory panelAlertImMsg = ViewBindings.findChildViewById(rootView, id);
      if (panelAlertImMsg == null) {
        break missingId;
      }

      id = R.id.panelAlertOptions;
      ZMSettingsCategory panelAlertOptions = ViewBindings.findChildViewById(rootView, id);
      if (panelAlertOptions == null) {
        break missingId;
      }

      id = R.id.panelNotification;
      ZMSettingsCategory panelNotification = ViewBindings.findChildViewById(rootView, id);
      if (panelNotification == null) {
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

      id = R.id.txtAlertOptionDes;
      ZMCommonTextView txtAlertOptionDes = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertOptionDes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when all 26 lookups have succeeded; the cast of rootView fails if the layout
      // root is not a LinearLayout.
      return new MessengerSettingsBinding((LinearLayout) rootView, btnBack, chkAlertImMsg,
          chkAlertSound, chkAlertVibrate, chkDisableAddonNotification, chkEnableAddrBook,
          chkShowLinkPreviewDetail, chkShowOfflineBuddies, imgNotificationIdle,
          imgNotificationInstant, optionAlertImMsg, optionAlertSound, optionAlertVibrate,
          optionDisableAddonNotification, optionShowLinkPreviewDetail, optionShowOfflineBuddies,
          panelAlertImMsg, panelAlertOptions, panelNotification, panelNotificationIdle,
          panelNotificationInstant, panelOptions, panelTitleBar, txtAlertOptionDes, txtTitle,
          viewRight);
    }
    // getResourceName turns the numeric id into its full package:type/name form; if chkAlertSound
    // is absent, for example, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing layout child as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
