/*
 * Callback contract given a possibly null Activity, then told to release.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface ActivityCallback {

    void onAttach(@Nullable Activity activity);

    void onRelease();
}
