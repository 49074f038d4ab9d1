/*
 * Wraps an inflated diagnostics layout in a typed object with one final field per named child
 * view, so callers reach views through fields instead of repeated id lookups. The inflate
 * overloads turn the layout resource into a view tree and hand its root to bind. bind looks up 54
 * child ids in a fixed order and stops at the first one it cannot find, throwing an exception that
 * names the resource. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null view.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each field is assigned once and never changes.
 */
public final class SipDiagnosticsBinding implements ViewBinding {
  /**
   * Each public field points at a view inside the tree returned by getRoot, and its declared type
   * must match the element type in the layout, or the assignment in bind fails.
   */
  public final Button btnBack;

  /**
   * Declared as a LinearLayout rather than a Button, so any click handling is attached to the
   * whole row container.
   */
  public final LinearLayout btnCrashTime;

  public final Button btnDiagnoistic;

  /**
   * The two checked text views hold their own checked state; the binding stores the references and
   * keeps no copy of that state.
   */
  public final ZMCheckedTextView chkHaveTicketID;

  public final ZMCheckedTextView chkSendLog;

  /**
   * Both edit fields expose live widgets, so text read from them reflects whatever the user has
   * typed at the moment of the call.
   */
  public final EditText edtTicketId;

  public final EditText etBrief;

  /**
   * Twelve image views, twelve option rows and twelve text views share the same suffixes, from
   * AudioQuality to VideoQuality, so each suffix names one row. Adding a row means adding all
   * three fields, a lookup for each in bind and the matching constructor arguments.
   */
  public final ImageView imgAudioQuality;

  public final ImageView imgCalling;

  public final ImageView imgContacts;

  public final ImageView imgFileTransfer;

  public final ImageView imgJoinMeeting;

  public final ImageView imgMessage;

  public final ImageView imgNoFunction;

  public final ImageView imgOthers;

  public final ImageView imgRecord;

  public final ImageView imgRegister;

  public final ImageView imgScreenSharing;

  public final ImageView imgVideoQuality;

  public final ZMSettingsCategory layoutLogBrief;

  /**
   * Option rows are typed as LinearLayout, so the layout must declare each of these ids on a
   * LinearLayout or a subclass of it.
   */
  public final LinearLayout optAudioQuality;

  public final LinearLayout optCalling;

  public final LinearLayout optContacts;

  public final LinearLayout optFileTransfer;

  public final LinearLayout optJoinMeeting;

  public final LinearLayout optMessage;

  public final LinearLayout optNoFunction;

  public final LinearLayout optOthers;

  public final LinearLayout optRecord;

  public final LinearLayout optRegister;

  public final LinearLayout optScreenSharing;

  public final LinearLayout optVideoQuality;

  /**
   * The three option fields whose names start with "option" are separate from the twelve "opt"
   * rows and have no paired image or text field.
   */
  public final LinearLayout optionHaveTicketID;

  public final LinearLayout optionSendLog;

  public final LinearLayout optionTicketID;

  /**
   * ZMSettingsCategory and ZMIOSStyleTitlebarLayout are widget types from the imported uicommon
   * package; the binding only stores references to them.
   */
  public final ZMSettingsCategory panelReason;

  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  public final ScrollView svContent;

  /**
   * Text views for the option rows; tvReachMaximum below is bound from an id written in snake
   * case, unlike its neighbours.
   */
  public final TextView tvAudioQuality;

  public final TextView tvCalling;

  public final TextView tvContacts;

  public final TextView tvFileTransfer;

  public final TextView tvJoinMeeting;

  public final TextView tvMessage;

  public final TextView tvNoFunction;

  public final TextView tvOthers;

  public final TextView tvReachMaximum;

  public final TextView tvRecord;

  public final TextView tvRegister;

  public final TextView tvScreenSharing;

  public final TextView tvVideoQuality;

  /**
   * The last three fields are looked up last in bind, so a layout missing several ids reports
   * whichever comes first in bind's order, not these.
   */
  public final TextView txtCrashTime;

  public final TextView txtDesc;

  /**
   * Typed as ZMDynTextSizeTextView, so the title element in the layout must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  public final ZMDynTextSizeTextView txtTitle;

  /**
   * Takes the root and then the 54 child views in the same order that bind passes them; the
   * arguments are not checked here because bind has already rejected null lookups.
   */
  private SipDiagnosticsBinding(LinearLayout rootView, Button btnBack,
      LinearLayout btnCrashTime, Button btnDiagnoistic,
      ZMCheckedTextView chkHaveTicketID, ZMCheckedTextView chkSendLog,
      EditText edtTicketId, EditText etBrief, ImageView imgAudioQuality,
      ImageView imgCalling, ImageView imgContacts,
      ImageView imgFileTransfer, ImageView imgJoinMeeting,
      ImageView imgMessage, ImageView imgNoFunction,
      ImageView imgOthers, ImageView imgRecord, ImageView imgRegister,
      ImageView imgScreenSharing, ImageView imgVideoQuality,
      ZMSettingsCategory layoutLogBrief, LinearLayout optAudioQuality,
      LinearLayout optCalling, LinearLayout optContacts,
      LinearLayout optFileTransfer, LinearLayout optJoinMeeting,
      LinearLayout optMessage, LinearLayout optNoFunction,
      LinearLayout optOthers, LinearLayout optRecord,
      LinearLayout optRegister, LinearLayout optScreenSharing,
      LinearLayout optVideoQuality, LinearLayout optionHaveTicketID,
      LinearLayout optionSendLog, LinearLayout optionTicketID,
      ZMSettingsCategory panelReason, ZMIOSStyleTitlebarLayout panelTitleBar,
      ScrollView svContent, TextView tvAudioQuality, TextView tvCalling,
      TextView tvContacts, TextView tvFileTransfer,
      TextView tvJoinMeeting, TextView tvMessage, TextView tvNoFunction,
      TextView tvOthers, TextView tvReachMaximum, TextView tvRecord,
      TextView tvRegister, TextView tvScreenSharing,
      TextView tvVideoQuality, TextView txtCrashTime, TextView txtDesc,
      ZMDynTextSizeTextView txtTitle) {
    // Only assignments happen here, so creating a binding never changes the views themselves.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCrashTime = btnCrashTime;
    this.btnDiagnoistic = btnDiagnoistic;
    this.chkHaveTicketID = chkHaveTicketID;
    this.chkSendLog = chkSendLog;
    this.edtTicketId = edtTicketId;
    this.etBrief = etBrief;
    this.imgAudioQuality = imgAudioQuality;
    this.imgCalling = imgCalling;
    this.imgContacts = imgContacts;
    this.imgFileTransfer = imgFileTransfer;
    this.imgJoinMeeting = imgJoinMeeting;
    this.imgMessage = imgMessage;
    this.imgNoFunction = imgNoFunction;
    this.imgOthers = imgOthers;
    this.imgRecord = imgRecord;
    this.imgRegister = imgRegister;
    this.imgScreenSharing = imgScreenSharing;
    this.imgVideoQuality = imgVideoQuality;
    this.layoutLogBrief = layoutLogBrief;
    this.optAudioQuality = optAudioQuality;
    this.optCalling = optCalling;
    this.optContacts = optContacts;
    this.optFileTransfer = optFileTransfer;
    this.optJoinMeeting = optJoinMeeting;
    this.optMessage = optMessage;
    this.optNoFunction = optNoFunction;
    this.optOthers = optOthers;
    this.optRecord = optRecord;
    this.optRegister = optRegister;
    this.optScreenSharing = optScreenSharing;
    this.optVideoQuality = optVideoQuality;
    this.optionHaveTicketID = optionHaveTicketID;
    this.optionSendLog = optionSendLog;
    this.optionTicketID = optionTicketID;
    this.panelReason = panelReason;
    this.panelTitleBar = panelTitleBar;
    this.svContent = svContent;
    this.tvAudioQuality = tvAudioQuality;
    this.tvCalling = tvCalling;
    this.tvContacts = tvContacts;
    this.tvFileTransfer = tvFileTransfer;
    this.tvJoinMeeting = tvJoinMeeting;
    this.tvMessage = tvMessage;
    this.tvNoFunction = tvNoFunction;
    this.tvOthers = tvOthers;
    this.tvReachMaximum = tvReachMaximum;
    this.tvRecord = tvRecord;
    this.tvRegister = tvRegister;
    this.tvScreenSharing = tvScreenSharing;
    this.tvVideoQuality = tvVideoQuality;
    this.txtCrashTime = txtCrashTime;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, which is the top element of the
   * inflated layout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Typed as LinearLayout because bind casts the root to that type; a layout whose top element is
   * another type fails in that cast.
   */
  private final LinearLayout rootView;

  /**
   * Inflates with no parent, so layout parameters on the root element have no parent to resolve
   * against; callers then add the root to a container themselves.
   */
  public static SipDiagnosticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must only be true with a non-null parent, because the parent is dereferenced
   * directly when the flag is set.
   */
  public static SipDiagnosticsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because with true the inflater returns the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.zm_sip_diagnostics, parent, false);
    // The optional attach step is done by hand after inflation, which lets bind receive the
    // inflated root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces here as a NullPointerException from bind, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout containing all the required ids, so it also
   * works on views inflated elsewhere.
   */
  public static SipDiagnosticsBinding bind(View rootView) {
    // Holds the id currently being looked up; after a break it still holds the id that failed,
    // which is what the error message reports.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the code that builds the error.
    missingId: {
      // Each step sets id before the lookup, so the failing id is always the one recorded;
      // dropping one of these assignments would make the error name the previous id.
      id = R.id.btnBack;
      // findChildViewById returns null when no matching view is found under rootView, and the
      // result is assigned to the declared field type without an explicit cast.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so with two ids absent only the first one, in this order, is
      // reported.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCrashTime;
      LinearLayout btnCrashTime = ViewBindings.findChildViewById(rootView, id);
      if (btnCrashTime == null) {
        break missingId;
      }

      id = R.id.btnDiagnoistic;
      Button btnDiagnoistic = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagnoistic == null) {
        break missingId;
      }

      id = R.id.chkHaveTicketID;
      ZMCheckedTextView chkHaveTicketID = ViewBindings.findChildViewById(rootView, id);
      if (chkHaveTicketID == null) {
        break missingId;
      }

      id = R.id.chkSendLog;
      ZMCheckedTextView chkSendLog = ViewBindings.findChildViewById(rootView, id);
      if (chkSendLog == null) {
        break missingId;
      }

      id = R.id.edtTicketId;
      EditText edtTicketId = ViewBindings.findChildViewById(rootView, id);
      if (edtTicketId == null) {
        break missingId;
      }

      // The resource id here is et_brief while the field is etBrief, so renaming one does not
      // rename the other; both must stay in step with the layout.
      id = R.id.et_brief;
      EditText etBrief = ViewBindings.findChildViewById(rootView, id);
      if (etBrief == null) {
        break missingId;
      }

      id = R.id.imgAudioQuality;
      ImageView imgAudioQuality = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioQuality == null) {
        break missingId;
      }

      id = R.id.imgCalling;
      ImageView imgCalling = ViewBindings.findChildViewById(rootView, id);
      if (imgCalling == null) {
        break missingId;
      }

      id = R.id.imgContacts;
      ImageView imgContacts = ViewBindings.findChildViewById(rootView, id);
      if (imgContacts == null) {
        break missingId;
      }

      id = R.id.imgFileTransfer;
      ImageView imgFileTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgFileTransfer == null) {
        break missingId;
      }

      id = R.id.imgJoinMeeting;
      ImageView imgJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (imgJoinMeeting == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.imgNoFunction;
      ImageView imgNoFunction = ViewBindings.findChildViewById(rootView, id);
      if (imgNoFunction == null) {
        break missingId;
      }

      id = R.id.imgOthers;
      ImageView imgOthers = ViewBindings.findChildViewById(rootView, id);
      if (imgOthers == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      ImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.imgRegister;
      ImageView imgRegister = ViewBindings.findChildViewById(rootView, id);
      if (imgRegister == null) {
        break missingId;
      }

      id = R.id.imgScreenSharing;
      ImageView imgScreenSharing = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenSharing == null) {
        break missingId;
      }

      id = R.id.imgVideoQuality;
      ImageView imgVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoQuality == null) {
        break missingId;
      }

      id = R.id.layoutLogBrief;
      ZMSettingsCategory layoutLogBrief = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogBrief == null) {
        break missingId;
      }

      id = R.id.optAudioQuality;
      LinearLayout optAudioQuality = ViewBindings.findChildViewById(rootView, id);
      if (optAudioQuality == null) {
        break missingId;
      }

      id = R.id.optCalling;
      LinearLayout optCalling = ViewBindings.findChildViewById(rootView, id);
      if (optCalling == null) {
        break missingId;
      }

      id = R.id.optContacts;
      LinearLayout optContacts = ViewBindings.findChildViewById(rootView, id);
      if (optContacts == null) {
        break missingId;
      }

      id = R.id.optFileTransfer;
      LinearLayout optFileTransfer = ViewBindings.findChildViewById(rootView, id);
      if (optFileTransfer == null) {
        break missingId;
      }

      id = R.id.optJoinMeeting;
      LinearLayout optJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (optJoinMeeting == null) {
        break missingId;
      }

      id = R.id.optMessage;
      LinearLayout optMessage = ViewBindings.findChildViewById(rootView, id);
      if (optMessage == null) {
        break missingId;
      }

      id = R.id.optNoFunction;
      LinearLayout optNoFunction = ViewBindings.findChildViewById(rootView, id);
      if (optNoFunction == null) {
        break missingId;
      }

      id = R.id.optOthers;
      LinearLayout optOthers = ViewBindings.findChildViewById(rootView, id);
      if (optOthers == null) {
        break missingId;
      }

      id = R.id.optRecord;
      LinearLayout optRecord = ViewBindings.findChildViewById(rootView, id);
      if (optRecord == null) {
        break missingId;
      }

      id = R.id.optRegister;
      LinearLayout optRegister = ViewBindings.findChildViewById(rootView, id);
      if (optRegister == null) {
        break missingId;
      }

      id = R.id.optScreenSharing;
      LinearLayout optScreenSharing = ViewBindings.findChildViewById(rootView, id);
      if (optScreenSharing == null) {
        break missingId;
      }

      id = R.id.optVideoQuality;
      LinearLayout optVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (optVideoQuality == null) {
        break missingId;
      }

      id = R.id.optionHaveTicketID;
      LinearLayout optionHaveTicketID = ViewBindings.findChildViewById(rootView, id);
      if (optionHaveTicketID == null) {
        break missingId;
      }

      id = R.id.optionSendLog;
      LinearLayout optionSendLog = ViewBindings.findChildViewById(rootView, id);
      if (optionSendLog == null) {
        break missingId;
      }

      id = R.id.optionTicketID;
      LinearLayout optionTicketID = ViewBindings.findChildViewById(rootView, id);
      if (optionTicketID == null) {
        break missingId;
      }

      id = R.id.panelReason;
      ZMSettingsCategory panelReason = ViewBindings.findChildViewById(rootView, id);
      if (panelReason == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      // Another resource id in snake case, sv_content, mapped onto the camel case field svContent.
      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvAudioQuality;
      TextView tvAudioQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioQuality == null) {
        break missingId;
      }

      id = R.id.tvCalling;
      TextView tvCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvCalling == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvFileTransfer;
      TextView tvFileTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTransfer == null) {
        break missingId;
      }

      id = R.id.tvJoinMeeting;
      TextView tvJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinMeeting == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoFunction;
      TextView tvNoFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFunction == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      // The resource id tv_reach_maximum also differs in case style from its field name
      // tvReachMaximum.
      id = R.id.tv_reach_maximum;
      TextView tvReachMaximum = ViewBindings.findChildViewById(rootView, id);
      if (tvReachMaximum == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvScreenSharing;
      TextView tvScreenSharing = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSharing == null) {
        break missingId;
      }

      id = R.id.tvVideoQuality;
      TextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.txtCrashTime;
      TextView txtCrashTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCrashTime == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The last lookup; passing it means all 54 ids were found and the constructor can run.
      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new SipDiagnosticsBinding((LinearLayout) rootView, btnBack, btnCrashTime,
          btnDiagnoistic, chkHaveTicketID, chkSendLog, edtTicketId, etBrief, imgAudioQuality,
          imgCalling, imgContacts, imgFileTransfer, imgJoinMeeting, imgMessage, imgNoFunction,
          imgOthers, imgRecord, imgRegister, imgScreenSharing, imgVideoQuality, layoutLogBrief,
          optAudioQuality, optCalling, optContacts, optFileTransfer, optJoinMeeting, optMessage,
          optNoFunction, optOthers, optRecord, optRegister, optScreenSharing, optVideoQuality,
          optionHaveTicketID, optionSendLog, optionTicketID, panelReason, panelTitleBar, svContent,
          tvAudioQuality, tvCalling, tvContacts, tvFileTransfer, tvJoinMeeting, tvMessage,
          tvNoFunction, tvOthers, tvReachMaximum, tvRecord, tvRegister, tvScreenSharing,
          tvVideoQuality, txtCrashTime, txtDesc, txtTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing entry instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
