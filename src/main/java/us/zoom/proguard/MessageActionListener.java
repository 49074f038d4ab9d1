/*
 * Callbacks for a named action raised at an integer position, one variant also receiving the view.
 */
package us.zoom.proguard;

import android.view.View;

public interface MessageActionListener {

  boolean consumeAction(String action, int position);

  void notifyAction(String action, int position);

  void onViewAction(View v, String action, int position);
}
