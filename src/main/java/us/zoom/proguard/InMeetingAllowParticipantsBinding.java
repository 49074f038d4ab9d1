/*
 * Binds the in-meeting settings panel inflated from zm_in_meeting_settings_allow_participants. The
 * inflate overloads delegate to bind, which resolves twenty child views by id one at a time. It
 * stops at the first id that yields null and reports it by resource name through a
 * NullPointerException. Views are exposed as public final fields set once in the private
 * constructor: six ZMCheckedTextView, seven ZMSettingsCategory and seven ZMCommonTextView fields.
 * The root LinearLayout is held twice, as rootView and as panelAllowParticipants.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class InMeetingAllowParticipantsBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same object is also held in panelAllowParticipants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCheckedTextView chkAllowPanelistCanEnterGRFreely;

  @NonNull
  public final ZMCheckedTextView chkAllowPanelistVideo;

  @NonNull
  public final ZMCheckedTextView chkAllowRename;

  @NonNull
  public final ZMCheckedTextView chkAllowUnmute;

  @NonNull
  public final ZMCheckedTextView chkShareScreen;

  @NonNull
  public final ZMCheckedTextView chkWhiteboards;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot always
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout panelAllowParticipants;

  @NonNull
  public final ZMSettingsCategory optionAllowPanelistCanEnterGRFreely;

  @NonNull
  public final ZMSettingsCategory optionAllowPanelistVideo;

  @NonNull
  public final ZMSettingsCategory optionAllowRename;

  @NonNull
  public final ZMSettingsCategory optionAllowUnmute;

  @NonNull
  public final ZMSettingsCategory optionShareScreen;

  @NonNull
  public final ZMSettingsCategory optionWhiteboards;

  @NonNull
  public final ZMSettingsCategory panelAllowParticipantsChatWith;

  @NonNull
  public final ZMCommonTextView txtAllowPanelistCanEnterGRFreely;

  @NonNull
  public final ZMCommonTextView txtAllowParticipants;

  @NonNull
  public final ZMCommonTextView txtAllowRename;

  @NonNull
  public final ZMCommonTextView txtAllowUnmute;

  @NonNull
  public final ZMCommonTextView txtCurParticipantsPrivilege;

  @NonNull
  public final ZMCommonTextView txtParticipantsControlAccess;

  @NonNull
  public final ZMCommonTextView txtWhiteboards;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned a non-null
   * view, so each field is set to a real view.
   */
  private InMeetingAllowParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull ZMCheckedTextView chkAllowPanelistCanEnterGRFreely,
      @NonNull ZMCheckedTextView chkAllowPanelistVideo, @NonNull ZMCheckedTextView chkAllowRename,
      @NonNull ZMCheckedTextView chkAllowUnmute, @NonNull ZMCheckedTextView chkShareScreen,
      @NonNull ZMCheckedTextView chkWhiteboards, @NonNull LinearLayout panelAllowParticipants,
      @NonNull ZMSettingsCategory optionAllowPanelistCanEnterGRFreely,
      @NonNull ZMSettingsCategory optionAllowPanelistVideo,
      @NonNull ZMSettingsCategory optionAllowRename,
      @NonNull ZMSettingsCategory optionAllowUnmute,
      @NonNull ZMSettingsCategory optionShareScreen,
      @NonNull ZMSettingsCategory optionWhiteboards,
      @NonNull ZMSettingsCategory panelAllowParticipantsChatWith,
      @NonNull ZMCommonTextView txtAllowPanelistCanEnterGRFreely,
      @NonNull ZMCommonTextView txtAllowParticipants, @NonNull ZMCommonTextView txtAllowRename,
      @NonNull ZMCommonTextView txtAllowUnmute,
      @NonNull ZMCommonTextView txtCurParticipantsPrivilege,
      @NonNull ZMCommonTextView txtParticipantsControlAccess,
      @NonNull ZMCommonTextView txtWhiteboards) {
    this.rootView = rootView;
    this.chkAllowPanelistCanEnterGRFreely = chkAllowPanelistCanEnterGRFreely;
    this.chkAllowPanelistVideo = chkAllowPanelistVideo;
    this.chkAllowRename = chkAllowRename;
    this.chkAllowUnmute = chkAllowUnmute;
    this.chkShareScreen = chkShareScreen;
    this.chkWhiteboards = chkWhiteboards;
    this.panelAllowParticipants = panelAllowParticipants;
    this.optionAllowPanelistCanEnterGRFreely = optionAllowPanelistCanEnterGRFreely;
    this.optionAllowPanelistVideo = optionAllowPanelistVideo;
    this.optionAllowRename = optionAllowRename;
    this.optionAllowUnmute = optionAllowUnmute;
    this.optionShareScreen = optionShareScreen;
    this.optionWhiteboards = optionWhiteboards;
    this.panelAllowParticipantsChatWith = panelAllowParticipantsChatWith;
    this.txtAllowPanelistCanEnterGRFreely = txtAllowPanelistCanEnterGRFreely;
    this.txtAllowParticipants = txtAllowParticipants;
    this.txtAllowRename = txtAllowRename;
    this.txtAllowUnmute = txtAllowUnmute;
    this.txtCurParticipantsPrivilege = txtCurParticipantsPrivilege;
    this.txtParticipantsControlAccess = txtParticipantsControlAccess;
    this.txtWhiteboards = txtWhiteboards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, the same instance as panelAllowParticipants.
    return rootView;
  }

  @NonNull
  public static InMeetingAllowParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InMeetingAllowParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can generate layout params; attaching happens explicitly
    // below when asked. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zm_in_meeting_settings_allow_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InMeetingAllowParticipantsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // id is set before each lookup so that breaking out leaves it naming the first view not found.
    // With the views checked in this order, a layout lacking both chkAllowRename and
    // txtWhiteboards reports chkAllowRename.
    missingId: {
      id = R.id.chkAllowPanelistCanEnterGRFreely;
      ZMCheckedTextView chkAllowPanelistCanEnterGRFreely = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowPanelistCanEnterGRFreely == null) {
        break missingId;
      }

      id = R.id.chkAllowPanelistVideo;
      ZMCheckedTextView chkAllowPanelistVideo = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowPanelistVideo == null) {
        break missingId;
      }

      id = R.id.chkAllowRename;
      ZMCheckedTextView chkAllowRename = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowRename == null) {
        break missingId;
      }

      id = R.id.chkAllowUnmute;
      ZMCheckedTextView chkAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (chkAllowUnmute == null) {
        break missingId;
      }

      id = R.id.chkShareScreen;
      ZMCheckedTextView chkShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (chkShareScreen == null) {
        break missingId;
      }

      id = R.id.chkWhiteboards;
      ZMCheckedTextView chkWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (chkWhiteboards == null) {
        break missingId;
      }

      // The panel is the root, so no lookup is needed. The root is cast here, before the option
      // and text lookups, so a root that is not a LinearLayout throws ClassCastException even if
      // later views are also missing.
      LinearLayout panelAllowParticipants = (LinearLayout) rootView;

      id = R.id.optionAllowPanelistCanEnterGRFreely;
      ZMSettingsCategory optionAllowPanelistCanEnterGRFreely = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowPanelistCanEnterGRFreely == null) {
        break missingId;
      }

      id = R.id.optionAllowPanelistVideo;
      ZMSettingsCategory optionAllowPanelistVideo = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowPanelistVideo == null) {
        break missingId;
      }

      id = R.id.optionAllowRename;
      ZMSettingsCategory optionAllowRename = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowRename == null) {
        break missingId;
      }

      id = R.id.optionAllowUnmute;
      ZMSettingsCategory optionAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (optionAllowUnmute == null) {
        break missingId;
      }

      id = R.id.optionShareScreen;
      ZMSettingsCategory optionShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (optionShareScreen == null) {
        break missingId;
      }

      id = R.id.optionWhiteboards;
      ZMSettingsCategory optionWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (optionWhiteboards == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment rather than through the missing-view path. The same
      // holds for every typed lookup here.
      id = R.id.panelAllowParticipantsChatWith;
      ZMSettingsCategory panelAllowParticipantsChatWith = ViewBindings.findChildViewById(rootView, id);
      if (panelAllowParticipantsChatWith == null) {
        break missingId;
      }

      id = R.id.txtAllowPanelistCanEnterGRFreely;
      ZMCommonTextView txtAllowPanelistCanEnterGRFreely = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowPanelistCanEnterGRFreely == null) {
        break missingId;
      }

      id = R.id.txtAllowParticipants;
      ZMCommonTextView txtAllowParticipants = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowParticipants == null) {
        break missingId;
      }

      id = R.id.txtAllowRename;
      ZMCommonTextView txtAllowRename = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowRename == null) {
        break missingId;
      }

      id = R.id.txtAllowUnmute;
      ZMCommonTextView txtAllowUnmute = ViewBindings.findChildViewById(rootView, id);
      if (txtAllowUnmute == null) {
        break missingId;
      }

      // The id looked up is spelled txtCurParticipantsPrivildge while the local and field use
      // Privilege, so a missing view here is reported under the id's spelling.
      id = R.id.txtCurParticipantsPrivildge;
      ZMCommonTextView txtCurParticipantsPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (txtCurParticipantsPrivilege == null) {
        break missingId;
      }

      id = R.id.txtParticipantsControlAccess;
      ZMCommonTextView txtParticipantsControlAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtParticipantsControlAccess == null) {
        break missingId;
      }

      id = R.id.txtWhiteboards;
      ZMCommonTextView txtWhiteboards = ViewBindings.findChildViewById(rootView, id);
      if (txtWhiteboards == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. rootView is cast again and passed alongside
      // panelAllowParticipants, which is the same object.
      return new InMeetingAllowParticipantsBinding((LinearLayout) rootView,
          chkAllowPanelistCanEnterGRFreely, chkAllowPanelistVideo, chkAllowRename, chkAllowUnmute,
          chkShareScreen, chkWhiteboards, panelAllowParticipants,
          optionAllowPanelistCanEnterGRFreely, optionAllowPanelistVideo, optionAllowRename,
          optionAllowUnmute, optionShareScreen, optionWhiteboards, panelAllowParticipantsChatWith,
          txtAllowPanelistCanEnterGRFreely, txtAllowParticipants, txtAllowRename, txtAllowUnmute,
          txtCurParticipantsPrivilege, txtParticipantsControlAccess, txtWhiteboards);
    }
    // Converts the numeric id left by the break into its package:type/entry name for the message.
    // It is thrown as an unchecked NullPointerException, so callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
