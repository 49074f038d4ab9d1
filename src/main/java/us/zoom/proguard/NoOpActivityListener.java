/*
 * Gives each listener method shown here an empty body, with onActivityResult always returning
 * false.
 */
package us.zoom.proguard;

import android.app.Activity;

public class NoOpActivityListener implements ActivityListener {

    @Override
    public boolean onActivityResult(int code, Activity activity) { return false; }

    @Override
    public void returnToMeeting() { }

    @Override
    public void showWithOverlayCheck(Activity activity) { }

    @Override
    public void onClick(Activity activity) { }

    @Override
    public void hideMiniWindow(boolean visible) { }
}
