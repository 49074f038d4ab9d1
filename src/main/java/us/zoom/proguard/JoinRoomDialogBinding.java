/*
 * Wraps the inflated join-room dialog layout so callers get typed references to its three buttons,
 * two text labels, three panels and progress bar instead of looking each one up by ID. Callers
 * either go through an inflate overload, which builds the view and hands it to bind, or call bind
 * on a view they already have. bind resolves every child once and throws if any is absent, so a
 * returned binding always holds all ten views. The views are final fields, and the root is reached
 * through getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class JoinRoomDialogBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view given to bind; it stays private and is reachable only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final Button btnCancel;

  public final Button btnJoinFromRoom;

  public final Button btnJoinMeeting;

  public final ZMCommonTextView lblHandingOff;

  public final LinearLayout panelActions;

  public final FrameLayout panelCenter;

  public final LinearLayout panelProcess;

  public final ProgressBar processBar;

  public final ZMCommonTextView tvPairedRoom;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private JoinRoomDialogBinding(ConstraintLayout rootView, Button btnCancel,
      Button btnJoinFromRoom, Button btnJoinMeeting,
      ZMCommonTextView lblHandingOff, LinearLayout panelActions,
      FrameLayout panelCenter, LinearLayout panelProcess,
      ProgressBar processBar, ZMCommonTextView tvPairedRoom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnJoinFromRoom = btnJoinFromRoom;
    this.btnJoinMeeting = btnJoinMeeting;
    this.lblHandingOff = lblHandingOff;
    this.panelActions = panelActions;
    this.panelCenter = panelCenter;
    this.panelProcess = panelProcess;
    this.processBar = processBar;
    this.tvPairedRoom = tvPairedRoom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static JoinRoomDialogBinding inflate(LayoutInflater inflater) {
    // With no parent the new view stays detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  public static JoinRoomDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so this method can add the view itself and still
    // return a binding for the inflated root rather than for the parent. parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.zm_join_room_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JoinRoomDialogBinding bind(View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the block is left with id still
    // naming that view, and the error message uses it.
    int id;
    // Each lookup breaks out of this labeled block at the first missing view, so later views are
    // never searched. Only a complete set reaches the return.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnJoinFromRoom;
      Button btnJoinFromRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFromRoom == null) {
        break missingId;
      }

      id = R.id.btnJoinMeeting;
      Button btnJoinMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinMeeting == null) {
        break missingId;
      }

      id = R.id.lblHandingOff;
      ZMCommonTextView lblHandingOff = ViewBindings.findChildViewById(rootView, id);
      if (lblHandingOff == null) {
        break missingId;
      }

      id = R.id.panelActions;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, id);
      if (panelActions == null) {
        break missingId;
      }

      id = R.id.panelCenter;
      FrameLayout panelCenter = ViewBindings.findChildViewById(rootView, id);
      if (panelCenter == null) {
        break missingId;
      }

      id = R.id.panelProcess;
      LinearLayout panelProcess = ViewBindings.findChildViewById(rootView, id);
      if (panelProcess == null) {
        break missingId;
      }

      id = R.id.processBar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.tvPairedRoom;
      ZMCommonTextView tvPairedRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedRoom == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new JoinRoomDialogBinding((ConstraintLayout) rootView, btnCancel, btnJoinFromRoom,
          btnJoinMeeting, lblHandingOff, panelActions, panelCenter, panelProcess, processBar,
          tvPairedRoom);
    }
    // Example: if btnJoinMeeting is absent, id equals R.id.btnJoinMeeting and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
