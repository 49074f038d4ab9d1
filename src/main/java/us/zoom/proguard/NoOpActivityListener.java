package us.zoom.proguard;

import android.app.Activity;

/**
 * Listener that ignores every activity event; onKeyDown returns false so the key is not consumed.
 */
public class NoOpActivityListener implements ActivityListener {

    @Override
    public boolean onKeyDown(int code, Activity activity) { return false; }

    @Override
    public void onRelease() { }

    @Override
    public void onActivityAttached(Activity activity) { }

    @Override
    public void onVisibilityChanged(boolean visible) { }
}
