/*
 * Maps the zm_meeting_schedule layout, rooted in a ConstraintLayout, onto thirteen typed view
 * fields. inflate builds the tree and hands its root to bind. bind resolves every field by id in
 * declaration order and throws on the first one absent, so a constructed binding never holds a
 * null field. getRoot returns the same ConstraintLayout that bind received.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingScheduleBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView btnAction;

  @NonNull
  public final LinearLayout panelAvatars;

  @NonNull
  public final LinearLayout panelMembers;

  @NonNull
  public final ImageView recurring;

  @NonNull
  public final LinearLayout timerPanel;

  /**
   * The ZMCommonTextView fields come from a generic lookup. If the layout declares a different
   * class for one of these ids, the assignment in bind fails with ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  public final ZMCommonTextView txtDate;

  /**
   * A ConstraintLayout container nested below the root ConstraintLayout, not a text view.
   */
  @NonNull
  public final ConstraintLayout txtDatePanel;

  @NonNull
  public final ZMCommonTextView txtDuration;

  @NonNull
  public final ZMCommonTextView txtJoinedCount;

  @NonNull
  public final ZMCommonTextView txtMeetingTime;

  @NonNull
  public final ZMCommonTextView txtMeetingTitle;

  @NonNull
  public final ZMCommonTextView txtMoreCount;

  @NonNull
  public final TextView txtStatus;

  private MeetingScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
                                 @NonNull LinearLayout panelAvatars, @NonNull LinearLayout panelMembers,
                                 @NonNull ImageView recurring, @NonNull LinearLayout timerPanel,
                                 @NonNull ZMCommonTextView txtDate, @NonNull ConstraintLayout txtDatePanel,
                                 @NonNull ZMCommonTextView txtDuration,
                                 @NonNull ZMCommonTextView txtJoinedCount,
                                 @NonNull ZMCommonTextView txtMeetingTime,
                                 @NonNull ZMCommonTextView txtMeetingTitle,
                                 @NonNull ZMCommonTextView txtMoreCount, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.panelAvatars = panelAvatars;
    this.panelMembers = panelMembers;
    this.recurring = recurring;
    this.timerPanel = timerPanel;
    this.txtDate = txtDate;
    this.txtDatePanel = txtDatePanel;
    this.txtDuration = txtDuration;
    this.txtJoinedCount = txtJoinedCount;
    this.txtMeetingTime = txtMeetingTime;
    this.txtMeetingTitle = txtMeetingTitle;
    this.txtMoreCount = txtMoreCount;
    this.txtStatus = txtStatus;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs. With true the
    // inflater would return the parent, and bind's lookups and root cast would target the wrong
    // view.
    View root = inflater.inflate(R.layout.zm_meeting_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingScheduleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks out with id still set to that lookup's id, so the
    // single throw below names the first missing view. For example, if txtDate is absent, the five
    // earlier lookups succeed, id is R.id.txtDate at the break, and the remaining seven lookups
    // are never attempted.
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.panelAvatars;
      LinearLayout panelAvatars = ViewBindings.findChildViewById(rootView, id);
      if (panelAvatars == null) {
        break missingId;
      }

      id = R.id.panelMembers;
      LinearLayout panelMembers = ViewBindings.findChildViewById(rootView, id);
      if (panelMembers == null) {
        break missingId;
      }

      id = R.id.recurring;
      ImageView recurring = ViewBindings.findChildViewById(rootView, id);
      if (recurring == null) {
        break missingId;
      }

      id = R.id.timerPanel;
      LinearLayout timerPanel = ViewBindings.findChildViewById(rootView, id);
      if (timerPanel == null) {
        break missingId;
      }

      id = R.id.txtDate;
      ZMCommonTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDatePanel;
      // findChildViewById searches only the root's descendants, so this container must be nested
      // inside the root rather than be the root itself.
      ConstraintLayout txtDatePanel = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePanel == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      ZMCommonTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtJoinedCount;
      ZMCommonTextView txtJoinedCount = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinedCount == null) {
        break missingId;
      }

      id = R.id.txtMeetingTime;
      ZMCommonTextView txtMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTime == null) {
        break missingId;
      }

      id = R.id.txtMeetingTitle;
      ZMCommonTextView txtMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeetingTitle == null) {
        break missingId;
      }

      id = R.id.txtMoreCount;
      ZMCommonTextView txtMoreCount = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreCount == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share the ZMCommonTextView type, so a swap would still compile and bind the wrong views to
      // the wrong fields.
      return new MeetingScheduleBinding((ConstraintLayout) rootView, btnAction, panelAvatars,
          panelMembers, recurring, timerPanel, txtDate, txtDatePanel, txtDuration, txtJoinedCount,
          txtMeetingTime, txtMeetingTitle, txtMoreCount, txtStatus);
    }
    // Reached only through a break; the last id assigned is the one whose lookup failed, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
