/*
 * Binds the zm_fragment_home layout, rooted at a ConstraintLayout, to typed references. These are
 * three guidelines, a meeting toolbar view and an upcoming-meetings view, plus contentLayout. Both
 * inflate overloads funnel into bind, which checks each child in order. bind throws a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null
 * field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.fragment.tablet.home.ZmHomeUpcomingMeetingView;
import com.belrozo.videobox.view.schedule.ZmTabletMeetingToolbar;

import us.zoom.videomeetings.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final ZmTabletMeetingToolbar meetingTools;

  @NonNull
  public final ZmHomeUpcomingMeetingView upcomingMeetings;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline middleGuideline,
      @NonNull ZmTabletMeetingToolbar meetingTools,
      @NonNull ZmHomeUpcomingMeetingView upcomingMeetings) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.middleGuideline = middleGuideline;
    this.meetingTools = meetingTools;
    this.upcomingMeetings = upcomingMeetings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives correct layout params. The root is
    // added manually only when asked, so bind always receives the inflated view.
    View root = inflater.inflate(R.layout.zm_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the failure message below can name whichever view was
    // absent.
    int id;
    missingId: {
      // contentLayout is the root itself rather than a child lookup, so contentLayout and getRoot
      // return the same view. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Field names differ from their IDs: guideline1 becomes leftGuideline, guideline2 becomes
      // rightGuideline, guidlineMiddle becomes middleGuideline and upCommingMeetings becomes
      // upcomingMeetings. Those spellings must match the layout exactly.
      id = R.id.guideline1;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.guidlineMiddle;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.meetingTools;
      ZmTabletMeetingToolbar meetingTools = ViewBindings.findChildViewById(rootView, id);
      if (meetingTools == null) {
        break missingId;
      }

      id = R.id.upCommingMeetings;
      ZmHomeUpcomingMeetingView upcomingMeetings = ViewBindings.findChildViewById(rootView, id);
      if (upcomingMeetings == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, contentLayout, leftGuideline,
          rightGuideline, middleGuideline, meetingTools, upcomingMeetings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
