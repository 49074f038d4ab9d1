/*
 * Holds a LinearLayout root and its four meeting TextViews as typed fields, made either by
 * inflating the zm_meetings layout or by binding a view that already exists. Both inflate methods
 * end in bind, which looks up each required child by id and throws with the missing child's
 * resource name rather than return a binding with null fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvMeeting;

  @NonNull
  public final TextView tvMeetingDate;

  @NonNull
  public final TextView tvMeetingNow;

  @NonNull
  public final TextView tvMeetingTime;

  /**
   * linearLayout and rootView hold the same view, since bind passes the cast root for both.
   */
  private MeetingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvMeeting, @NonNull TextView tvMeetingDate,
      @NonNull TextView tvMeetingNow, @NonNull TextView tvMeetingTime) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tvMeeting = tvMeeting;
    this.tvMeetingDate = tvMeetingDate;
    this.tvMeetingNow = tvMeetingNow;
    this.tvMeetingTime = tvMeetingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.zm_meetings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MeetingsBinding.bind(root);
  }

  @NonNull
  public static MeetingsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // child is looked up.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = R.id.tv_meeting;
      TextView tvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvMeeting == null) {
        break missingId;
      }

      id = R.id.tv_meeting_date;
      TextView tvMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_meeting_now;
      TextView tvMeetingNow = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingNow == null) {
        break missingId;
      }

      id = R.id.tv_meeting_time;
      TextView tvMeetingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingTime == null) {
        break missingId;
      }

      return new MeetingsBinding((LinearLayout) rootView, linearLayout, tvMeeting, tvMeetingDate,
          tvMeetingNow, tvMeetingTime);
    }
    // id still holds the child that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
