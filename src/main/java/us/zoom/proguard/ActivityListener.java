package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Callbacks for a component tied to an Activity: attach, result handling, enabled state and
 * refresh.
 */
public interface ActivityListener {
    void onActivityAttached(@NonNull Activity activity);
    boolean handleResult(int requestCode, @NonNull Activity resultAppAct);
    void setEnabledState(boolean isEnabled);
    void onRefresh();
}
