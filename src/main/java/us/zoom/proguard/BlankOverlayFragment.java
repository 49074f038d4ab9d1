/*
 * Adds an empty dialog fragment over an activity's content view, and its click handler does
 * nothing.
 */
package us.zoom.proguard;

import android.view.View;

import us.zoom.uicommon.activity.ZMActivity;

public class BlankOverlayFragment extends ZMDialogFragment implements View.OnClickListener {
  public BlankOverlayFragment() {
  }

  public static void show(ZMActivity activity) {
    if (activity != null) {
      BlankOverlayFragment fragment = new BlankOverlayFragment();
      // Uses the class name as the tag, and a null activity adds nothing; commit schedules the add
      // rather than running it at once.
      activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, BlankOverlayFragment.class.getName()).commit();
    }
  }

  @Override
  public void onClick(View v) {
  }
}
