/*
 * Reports whether AAN is available, and shows its panel in a FragmentActivity or hides it.
 */
package us.zoom.sdk;

import androidx.fragment.app.FragmentActivity;

public interface InMeetingAANController {
    boolean isAanAvailable();
    MobileRTCSDKError hideAANPanel();
    MobileRTCSDKError showAANPanel(FragmentActivity fragmentActivity);
}

