/*
 * Binds the recent-meeting layout to typed view fields. inflate creates the layout and hands it to
 * bind. bind looks up the clear-history button and the meeting-number panel by id and builds the
 * binding, or throws an exception naming the first id it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RecentMeetingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button clearHistoryButton;

  public final LinearLayout meetingNoPanel;

  private RecentMeetingBinding(LinearLayout rootView, Button clearHistoryButton,
      LinearLayout meetingNoPanel) {
    this.rootView = rootView;
    this.clearHistoryButton = clearHistoryButton;
    this.meetingNoPanel = meetingNoPanel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecentMeetingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecentMeetingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent itself; attaching happens through addView afterwards,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_recent_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentMeetingBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that was not found, and
    // the error message turns that id into its resource name.
    missingId: {
      id = R.id.btnClearHistory;
      Button clearHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.panelMeetingNo;
      LinearLayout meetingNoPanel = ViewBindings.findChildViewById(rootView, id);
      if (meetingNoPanel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new RecentMeetingBinding((LinearLayout) rootView, clearHistoryButton,
          meetingNoPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
