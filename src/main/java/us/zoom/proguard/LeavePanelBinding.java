/*
 * Holds typed references to the views of the zm_normal_leave_panel layout, whose root is a
 * ScrollView. inflate builds the layout and hands it to bind, which looks up each required child
 * by ID and fails with the resource name of the first one missing.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LeavePanelBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as scrollView; the root is stored twice.
   */
  private final ScrollView rootView;

  public final Button btnEndMeeting;

  public final Button btnEndWebinarAttendees;

  public final Button btnEndWebinarAttendees3Times;

  public final Button btnLeaveMeeting;

  public final Button btnLeaveWithCall;

  public final LinearLayout endMeetingLayout;

  public final LinearLayout endWebinarAttendeesLayout;

  public final ScrollView scrollView;

  private LeavePanelBinding(ScrollView rootView, Button btnEndMeeting,
      Button btnEndWebinarAttendees, Button btnEndWebinarAttendees3Times,
      Button btnLeaveMeeting, Button btnLeaveWithCall,
      LinearLayout endMeetingLayout, LinearLayout endWebinarAttendeesLayout,
      ScrollView scrollView) {
    this.rootView = rootView;
    this.btnEndMeeting = btnEndMeeting;
    this.btnEndWebinarAttendees = btnEndWebinarAttendees;
    this.btnEndWebinarAttendees3Times = btnEndWebinarAttendees3Times;
    this.btnLeaveMeeting = btnLeaveMeeting;
    this.btnLeaveWithCall = btnLeaveWithCall;
    this.endMeetingLayout = endMeetingLayout;
    this.endWebinarAttendeesLayout = endWebinarAttendeesLayout;
    this.scrollView = scrollView;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static LeavePanelBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root's XML attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static LeavePanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_normal_leave_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LeavePanelBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // was not found.
    missingId: {
      id = R.id.btnEndMeeting;
      Button btnEndMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnEndMeeting == null) {
        break missingId;
      }

      id = R.id.btnEndWebinarAttendees;
      Button btnEndWebinarAttendees = ViewBindings.findChildViewById(rootView, id);
      if (btnEndWebinarAttendees == null) {
        break missingId;
      }

      id = R.id.btnEndWebinarAttendees3Times;
      Button btnEndWebinarAttendees3Times = ViewBindings.findChildViewById(rootView, id);
      if (btnEndWebinarAttendees3Times == null) {
        break missingId;
      }

      id = R.id.btnLeaveMeeting;
      Button btnLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveMeeting == null) {
        break missingId;
      }

      id = R.id.btnLeaveWithCall;
      Button btnLeaveWithCall = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveWithCall == null) {
        break missingId;
      }

      id = R.id.endMeetingLayout;
      LinearLayout endMeetingLayout = ViewBindings.findChildViewById(rootView, id);
      if (endMeetingLayout == null) {
        break missingId;
      }

      id = R.id.endWebinarAttendeesLayout;
      LinearLayout endWebinarAttendeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (endWebinarAttendeesLayout == null) {
        break missingId;
      }

      // The root itself must be a ScrollView; any other view type fails this cast with a
      // ClassCastException rather than the missing-view error.
      ScrollView scrollView = (ScrollView) rootView;

      return new LeavePanelBinding((ScrollView) rootView, btnEndMeeting, btnEndWebinarAttendees,
          btnEndWebinarAttendees3Times, btnLeaveMeeting, btnLeaveWithCall, endMeetingLayout,
          endWebinarAttendeesLayout, scrollView);
    }
    // For example, a layout without btnLeaveMeeting gives a message ending in the resource name of
    // R.id.btnLeaveMeeting, and later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
