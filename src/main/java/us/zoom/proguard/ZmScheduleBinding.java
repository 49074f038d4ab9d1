/*
 * Holds typed references to the views of the zm_schedule layout so callers can reach each control
 * without their own id lookups. inflate builds the view tree from the layout resource and hands
 * its root to bind, which finds each required child by id and passes them all to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. If any listed id is
 * absent, bind throws instead of returning a partial binding, so every public field is non-null
 * once an instance exists. An instance holds nothing else and is never updated after construction.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.panel.ZmAlertDisablePmiPanel;
import com.belrozo.videobox.view.panel.ZmAlertUseWebSettingPanel;
import com.belrozo.videobox.view.schedule.ZMScheduleMeetingOptionLayout;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmScheduleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object bind received and cast, not
   * a copy.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields let callers read controls directly, and a binding cannot be re-pointed at
   * another tree; binding a new tree means calling bind again for a new instance.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSchedule;

  @NonNull
  public final ZMCheckedTextView chkAddToCalendar;

  @NonNull
  public final ZMCheckedTextView chkAddToGoogleCalendar;

  @NonNull
  public final ZMCheckedTextView chkPMC;

  @NonNull
  public final ZMCheckedTextView chkUsePMI;

  @NonNull
  public final EditText edtTopic;

  @NonNull
  public final LinearLayout optionAddToCalendar;

  @NonNull
  public final LinearLayout optionAddToGoogleCalendar;

  @NonNull
  public final LinearLayout optionDate;

  @NonNull
  public final LinearLayout optionEndRepeat;

  @NonNull
  public final LinearLayout optionInvitees;

  @NonNull
  public final LinearLayout optionPMC;

  @NonNull
  public final LinearLayout optionRepeat;

  @NonNull
  public final LinearLayout optionTimeFrom;

  @NonNull
  public final LinearLayout optionTimeTo;

  @NonNull
  public final LinearLayout optionTimeZone;

  @NonNull
  public final LinearLayout optionUsePMI;

  /**
   * Filled from the resource id panelAlertDisablePMI, whose casing differs from this field's name,
   * so renaming either side needs a matching edit in bind.
   */
  @NonNull
  public final ZmAlertDisablePmiPanel panelAlertDisablePmi;

  @NonNull
  public final ZmAlertUseWebSettingPanel panelAlertUseWebSetting;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMSettingsCategory pmcView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ZMCommonTextView txtDate;

  @NonNull
  public final ZMCommonTextView txtEndRepeat;

  @NonNull
  public final ZMCommonTextView txtInvitees;

  @NonNull
  public final ZMCommonTextView txtPMIAlert;

  @NonNull
  public final ZMCommonTextView txtRepeatType;

  @NonNull
  public final ZMCommonTextView txtTimeFrom;

  @NonNull
  public final ZMCommonTextView txtTimeTo;

  @NonNull
  public final ZMCommonTextView txtTimeZone;

  @NonNull
  public final ZMCommonTextView txtTip;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final ZMCommonTextView txtTopicCannotEditTip;

  @NonNull
  public final ZMCommonTextView txtUsePMI;

  @NonNull
  public final ZMScheduleMeetingOptionLayout zmMeetingOptions;

  @NonNull
  public final FrameLayout zmSecurityPanel;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself validates nothing.
   */
  private ZmScheduleBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSchedule, @NonNull ZMCheckedTextView chkAddToCalendar,
      @NonNull ZMCheckedTextView chkAddToGoogleCalendar, @NonNull ZMCheckedTextView chkPMC,
      @NonNull ZMCheckedTextView chkUsePMI, @NonNull EditText edtTopic,
      @NonNull LinearLayout optionAddToCalendar, @NonNull LinearLayout optionAddToGoogleCalendar,
      @NonNull LinearLayout optionDate, @NonNull LinearLayout optionEndRepeat,
      @NonNull LinearLayout optionInvitees, @NonNull LinearLayout optionPMC,
      @NonNull LinearLayout optionRepeat, @NonNull LinearLayout optionTimeFrom,
      @NonNull LinearLayout optionTimeTo, @NonNull LinearLayout optionTimeZone,
      @NonNull LinearLayout optionUsePMI, @NonNull ZmAlertDisablePmiPanel panelAlertDisablePmi,
      @NonNull ZmAlertUseWebSettingPanel panelAlertUseWebSetting,
      @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMSettingsCategory pmcView,
      @NonNull ScrollView scrollView, @NonNull ZMCommonTextView txtDate,
      @NonNull ZMCommonTextView txtEndRepeat, @NonNull ZMCommonTextView txtInvitees,
      @NonNull ZMCommonTextView txtPMIAlert, @NonNull ZMCommonTextView txtRepeatType,
      @NonNull ZMCommonTextView txtTimeFrom, @NonNull ZMCommonTextView txtTimeTo,
      @NonNull ZMCommonTextView txtTimeZone, @NonNull ZMCommonTextView txtTip,
      @NonNull ZMDynTextSizeTextView txtTitle, @NonNull ZMCommonTextView txtTopicCannotEditTip,
      @NonNull ZMCommonTextView txtUsePMI, @NonNull ZMScheduleMeetingOptionLayout zmMeetingOptions,
      @NonNull FrameLayout zmSecurityPanel) {
    // Plain assignment of the references as given, in the same order as the parameter list.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSchedule = btnSchedule;
    this.chkAddToCalendar = chkAddToCalendar;
    this.chkAddToGoogleCalendar = chkAddToGoogleCalendar;
    this.chkPMC = chkPMC;
    this.chkUsePMI = chkUsePMI;
    this.edtTopic = edtTopic;
    this.optionAddToCalendar = optionAddToCalendar;
    this.optionAddToGoogleCalendar = optionAddToGoogleCalendar;
    this.optionDate = optionDate;
    this.optionEndRepeat = optionEndRepeat;
    this.optionInvitees = optionInvitees;
    this.optionPMC = optionPMC;
    this.optionRepeat = optionRepeat;
    this.optionTimeFrom = optionTimeFrom;
    this.optionTimeTo = optionTimeTo;
    this.optionTimeZone = optionTimeZone;
    this.optionUsePMI = optionUsePMI;
    this.panelAlertDisablePmi = panelAlertDisablePmi;
    this.panelAlertUseWebSetting = panelAlertUseWebSetting;
    this.panelTitleBar = panelTitleBar;
    this.pmcView = pmcView;
    this.scrollView = scrollView;
    this.txtDate = txtDate;
    this.txtEndRepeat = txtEndRepeat;
    this.txtInvitees = txtInvitees;
    this.txtPMIAlert = txtPMIAlert;
    this.txtRepeatType = txtRepeatType;
    this.txtTimeFrom = txtTimeFrom;
    this.txtTimeTo = txtTimeTo;
    this.txtTimeZone = txtTimeZone;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
    this.txtTopicCannotEditTip = txtTopicCannotEditTip;
    this.txtUsePMI = txtUsePMI;
    this.zmMeetingOptions = zmMeetingOptions;
    this.zmSecurityPanel = zmSecurityPanel;
  }

  /**
   * Typed as LinearLayout rather than View, which ViewBinding allows, so callers get LinearLayout
   * methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree, the same as the three-argument form with no parent and no
   * attaching; null is accepted here only because that form touches parent solely when attaching.
   */
  @NonNull
  public static ZmScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set to true LayoutInflater returns
    // parent instead of the layout's root, and bind would then search and cast the wrong view.
    // parent, when given, still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.zm_schedule, parent, false);
    // Attaching is done by hand after inflation, adding the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first that is absent, so the
   * order decides which id the error names. For example, if both btnSchedule and txtTip are
   * missing, the message names btnSchedule, because its lookup comes first.
   */
  @NonNull
  public static ZmScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any break jumps past the return to the throw below, with id still set to the id of the
    // failed lookup. The block ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when rootView is not a ViewGroup, so a non-ViewGroup root
      // fails here and the error names btnBack. Otherwise it searches each direct child and that
      // child's descendants, but never rootView itself. Because the result takes the variable's
      // type, a view of another class under this id fails with ClassCastException at the
      // assignment, not with the missing-view error.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSchedule;
      Button btnSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.chkAddToCalendar;
      ZMCheckedTextView chkAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (chkAddToCalendar == null) {
        break missingId;
      }

      id = R.id.chkAddToGoogleCalendar;
      ZMCheckedTextView chkAddToGoogleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (chkAddToGoogleCalendar == null) {
        break missingId;
      }

      id = R.id.chkPMC;
      ZMCheckedTextView chkPMC = ViewBindings.findChildViewById(rootView, id);
      if (chkPMC == null) {
        break missingId;
      }

      id = R.id.chkUsePMI;
      ZMCheckedTextView chkUsePMI = ViewBindings.findChildViewById(rootView, id);
      if (chkUsePMI == null) {
        break missingId;
      }

      id = R.id.edtTopic;
      EditText edtTopic = ViewBindings.findChildViewById(rootView, id);
      if (edtTopic == null) {
        break missingId;
      }

      id = R.id.optionAddToCalendar;
      LinearLayout optionAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (optionAddToCalendar == null) {
        break missingId;
      }

      id = R.id.optionAddToGoogleCalendar;
      LinearLayout optionAddToGoogleCalendar = ViewBindings.findChildViewById(rootView, id);
      if (optionAddToGoogleCalendar == null) {
        break missingId;
      }

      id = R.id.optionDate;
      LinearLayout optionDate = ViewBindings.findChildViewById(rootView, id);
      if (optionDate == null) {
        break missingId;
      }

      id = R.id.optionEndRepeat;
      LinearLayout optionEndRepeat = ViewBindings.findChildViewById(rootView, id);
      if (optionEndRepeat == null) {
        break missingId;
      }

      id = R.id.optionInvitees;
      LinearLayout optionInvitees = ViewBindings.findChildViewById(rootView, id);
      if (optionInvitees == null) {
        break missingId;
      }

      id = R.id.optionPMC;
      LinearLayout optionPMC = ViewBindings.findChildViewById(rootView, id);
      if (optionPMC == null) {
        break missingId;
      }

      id = R.id.optionRepeat;
      LinearLayout optionRepeat = ViewBindings.findChildViewById(rootView, id);
      if (optionRepeat == null) {
        break missingId;
      }

      id = R.id.optionTimeFrom;
      LinearLayout optionTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (optionTimeFrom == null) {
        break missingId;
      }

      id = R.id.optionTimeTo;
      LinearLayout optionTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (optionTimeTo == null) {
        break missingId;
      }

      id = R.id.optionTimeZone;
      LinearLayout optionTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (optionTimeZone == null) {
        break missingId;
      }

      id = R.id.optionUsePMI;
      LinearLayout optionUsePMI = ViewBindings.findChildViewById(rootView, id);
      if (optionUsePMI == null) {
        break missingId;
      }

      // The id is spelled panelAlertDisablePMI while the local and the field use
      // panelAlertDisablePmi; the two names are kept in step only by hand.
      id = R.id.panelAlertDisablePMI;
      ZmAlertDisablePmiPanel panelAlertDisablePmi = ViewBindings.findChildViewById(rootView, id);
      if (panelAlertDisablePmi == null) {
        break missingId;
      }

      id = R.id.panelAlertUseWebSetting;
      ZmAlertUseWebSettingPanel panelAlertUseWebSetting = ViewBindings.findChildViewById(rootView, id);
      if (panelAlertUseWebSetting == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.pmcView;
      ZMSettingsCategory pmcView = ViewBindings.findChildViewById(rootView, id);
      if (pmcView == null) {
        break missingId;
      }

      // Only presence is checked, not position: if this view were moved elsewhere in the tree, the
      // lookup would still succeed as long as it stays below rootView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtDate;
      ZMCommonTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtEndRepeat;
      ZMCommonTextView txtEndRepeat = ViewBindings.findChildViewById(rootView, id);
      if (txtEndRepeat == null) {
        break missingId;
      }

      id = R.id.txtInvitees;
      ZMCommonTextView txtInvitees = ViewBindings.findChildViewById(rootView, id);
      if (txtInvitees == null) {
        break missingId;
      }

      id = R.id.txtPMIAlert;
      ZMCommonTextView txtPMIAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtPMIAlert == null) {
        break missingId;
      }

      id = R.id.txtRepeatType;
      ZMCommonTextView txtRepeatType = ViewBindings.findChildViewById(rootView, id);
      if (txtRepeatType == null) {
        break missingId;
      }

      id = R.id.txtTimeFrom;
      ZMCommonTextView txtTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeFrom == null) {
        break missingId;
      }

      id = R.id.txtTimeTo;
      ZMCommonTextView txtTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeTo == null) {
        break missingId;
      }

      id = R.id.txtTimeZone;
      ZMCommonTextView txtTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeZone == null) {
        break missingId;
      }

      id = R.id.txtTip;
      ZMCommonTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Unlike the other text views, this one is typed ZMDynTextSizeTextView, so the layout must
      // declare that exact class (or a subclass) under txtTitle to avoid a ClassCastException.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTopicCannotEditTip;
      ZMCommonTextView txtTopicCannotEditTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTopicCannotEditTip == null) {
        break missingId;
      }

      id = R.id.txtUsePMI;
      ZMCommonTextView txtUsePMI = ViewBindings.findChildViewById(rootView, id);
      if (txtUsePMI == null) {
        break missingId;
      }

      id = R.id.zmMeetingOptions;
      ZMScheduleMeetingOptionLayout zmMeetingOptions = ViewBindings.findChildViewById(rootView, id);
      if (zmMeetingOptions == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local is non-null, which the constructor
      // call below relies on.
      id = R.id.zmSecurityPanel;
      FrameLayout zmSecurityPanel = ViewBindings.findChildViewById(rootView, id);
      if (zmSecurityPanel == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed, rather than the missing-view
      // exception below.
      return new ZmScheduleBinding((LinearLayout) rootView, btnBack, btnSchedule,
          chkAddToCalendar, chkAddToGoogleCalendar, chkPMC, chkUsePMI, edtTopic, optionAddToCalendar,
          optionAddToGoogleCalendar, optionDate, optionEndRepeat, optionInvitees, optionPMC,
          optionRepeat, optionTimeFrom, optionTimeTo, optionTimeZone, optionUsePMI,
          panelAlertDisablePmi, panelAlertUseWebSetting, panelTitleBar, pmcView, scrollView, txtDate,
          txtEndRepeat, txtInvitees, txtPMIAlert, txtRepeatType, txtTimeFrom, txtTimeTo,
          txtTimeZone, txtTip, txtTitle, txtTopicCannotEditTip, txtUsePMI, zmMeetingOptions,
          zmSecurityPanel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, in the form package:type/entry, and throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so code that wants
    // to handle this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
