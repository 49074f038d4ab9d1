/*
 * Activity-bound callbacks: show with an overlay check, click handling, activity-result handling
 * with a boolean result, hiding a mini window, and returning to the meeting.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityListener {
    void showWithOverlayCheck(@NonNull Activity activity);
    void onClick(@NonNull Activity activity);
    boolean onActivityResult(int requestCode, @NonNull Activity resultAppAct);
    void hideMiniWindow(boolean isEnabled);
    void returnToMeeting();
}
