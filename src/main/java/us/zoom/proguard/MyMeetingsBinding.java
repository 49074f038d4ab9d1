/*
 * Holds typed references to the views of the my-meetings layout: a LinearLayout root and fourteen
 * required children, among them toolbars, panels, the scheduled meetings view and title texts.
 * inflate builds the layout and passes its root to bind, which looks up each child by id in a
 * fixed order. bind then either constructs the binding or throws, naming the first id not found.
 * All fields are final and set once by the private constructor, so a binding only exists when
 * every view was found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ChatMeetToolbar;
import com.belrozo.videobox.view.ScheduledMeetingsView;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.panel.ZmPairRoomPanel;
import com.belrozo.videobox.view.schedule.MeetingToolbar;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class MyMeetingsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout's own root, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatImageView btnPMI;

  /**
   * Both toolbar fields, grid and linear, must exist in the layout; bind fails if either id is
   * absent.
   */
  @NonNull
  public final MeetingToolbar gridMeetingToolbar;

  @NonNull
  public final ChatMeetToolbar linearMeetToolbar;

  @NonNull
  public final LinearLayout meetingListContainer;

  @NonNull
  public final MMConnectAlertView panelConnectionAlert;

  @NonNull
  public final ZmPairRoomPanel panelPairRoom;

  @NonNull
  public final FrameLayout panelPairedZR;

  @NonNull
  public final LinearLayout panelTitleLeft;

  @NonNull
  public final ScheduledMeetingsView scheduledMeetingsView;

  @NonNull
  public final ZMIOSStyleTitlebarLayout titleBar;

  @NonNull
  public final TextView tvPairedZR;

  @NonNull
  public final TextView txtCalAuthExpiredMsg;

  @NonNull
  public final TextView txtTitle;

  private MyMeetingsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull AppCompatImageView btnPMI, @NonNull MeetingToolbar gridMeetingToolbar,
      @NonNull ChatMeetToolbar linearMeetToolbar, @NonNull LinearLayout meetingListContainer,
      @NonNull MMConnectAlertView panelConnectionAlert, @NonNull ZmPairRoomPanel panelPairRoom,
      @NonNull FrameLayout panelPairedZR, @NonNull LinearLayout panelTitleLeft,
      @NonNull ScheduledMeetingsView scheduledMeetingsView,
      @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull TextView tvPairedZR,
      @NonNull TextView txtCalAuthExpiredMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPMI = btnPMI;
    this.gridMeetingToolbar = gridMeetingToolbar;
    this.linearMeetToolbar = linearMeetToolbar;
    this.meetingListContainer = meetingListContainer;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelPairRoom = panelPairRoom;
    this.panelPairedZR = panelPairedZR;
    this.panelTitleLeft = panelTitleLeft;
    this.scheduledMeetingsView = scheduledMeetingsView;
    this.titleBar = titleBar;
    this.tvPairedZR = tvPairedZR;
    this.txtCalAuthExpiredMsg = txtCalAuthExpiredMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static MyMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned View is the layout root
    // that bind expects, not the parent. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.zm_my_meetings, parent, false);
    // Attaching is manual, so attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMeetingsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last assigned value survives a break and
    // identifies the missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup. If btnPMI is absent, id holds R.id.btnPMI at the
      // break and the later twelve lookups are never made.
      id = R.id.btnBack;
      // findChildViewById searches the children beneath rootView, so a matching id on the root
      // itself is not picked up.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPMI;
      AppCompatImageView btnPMI = ViewBindings.findChildViewById(rootView, id);
      if (btnPMI == null) {
        break missingId;
      }

      id = R.id.gridMeetingToolbar;
      MeetingToolbar gridMeetingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (gridMeetingToolbar == null) {
        break missingId;
      }

      id = R.id.linearMeetToolbar;
      ChatMeetToolbar linearMeetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (linearMeetToolbar == null) {
        break missingId;
      }

      id = R.id.meetingListContainer;
      LinearLayout meetingListContainer = ViewBindings.findChildViewById(rootView, id);
      if (meetingListContainer == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      id = R.id.panelPairRoom;
      ZmPairRoomPanel panelPairRoom = ViewBindings.findChildViewById(rootView, id);
      if (panelPairRoom == null) {
        break missingId;
      }

      id = R.id.panelPairedZR;
      FrameLayout panelPairedZR = ViewBindings.findChildViewById(rootView, id);
      if (panelPairedZR == null) {
        break missingId;
      }

      id = R.id.panelTitleLeft;
      LinearLayout panelTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleLeft == null) {
        break missingId;
      }

      id = R.id.scheduledMeetingsView;
      ScheduledMeetingsView scheduledMeetingsView = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMeetingsView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPairedZR;
      TextView tvPairedZR = ViewBindings.findChildViewById(rootView, id);
      if (tvPairedZR == null) {
        break missingId;
      }

      id = R.id.txtCalAuthExpiredMsg;
      TextView txtCalAuthExpiredMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCalAuthExpiredMsg == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MyMeetingsBinding((LinearLayout) rootView, btnBack, btnPMI, gridMeetingToolbar,
          linearMeetToolbar, meetingListContainer, panelConnectionAlert, panelPairRoom,
          panelPairedZR, panelTitleLeft, scheduledMeetingsView, titleBar, tvPairedZR,
          txtCalAuthExpiredMsg, txtTitle);
    }
    // Turns the numeric id into its resource name for the exception message, so the error names
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
